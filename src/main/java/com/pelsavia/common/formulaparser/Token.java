package com.pelsavia.common.formulaparser;

/**
 * A token of the formula input: its kind, its text and where it stands.
 */
public class Token {

  public int kind;
  public int beginLine, beginColumn, endLine, endColumn;
  public String image;
  public Token next;
  public Token specialToken;

  public Token() {
  }

  public Token(int kind, String image) {
    this.kind = kind;
    this.image = image;
  }

  @Override
  public String toString() {
    return image;
  }

  public static Token newToken(int ofKind, String image) {
    return new Token(ofKind, image);
  }
}
