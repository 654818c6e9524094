/*
 * Scanner token holding its kind, position span, text and links to the next token and to a special
 * token.
 */
package com.pelsavia.common.sqlparser;

public class Token {
  
  public int kind;
  public int beginLine, beginColumn, endLine, endColumn;
  public String image;
  public Token next;
  public Token specialToken;

  /**
   * Returns the image.
   */
  public String toString()
  {
     return image;
  }

  public static Token newToken(int ofKind, String image)
  {
     Token t = newToken(ofKind);
     t.kind = ofKind;
     t.image = image;
     return t;
  }

  /**
   * The switch has only a default branch, so each kind gets a plain Token.
   */
  public static final Token newToken(int ofKind)
  {
     switch(ofKind)
     {
       default : return new Token();
     }
  }
}
