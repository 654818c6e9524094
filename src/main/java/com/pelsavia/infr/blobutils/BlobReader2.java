/*
 * Splits a decoded character buffer into open-paren, close-paren, '|' delimiter and atom tokens.
 * Callers check the next kind with peekTokenType and consume it with readToken; both share one
 * read position that runs from zero up to limit. Atom reads decode backslash-hex escapes and, when
 * parentheses are allowed, keep balanced nested groups as part of the atom text.
 */
package com.pelsavia.infr.blobutils;

import com.pelsavia.PhoenixException;

/**
 * An optimized reader for blob data.
 * 
 */
class BlobReader2 {
  //
  // Public Constants.
  //
  /** Open Parenthesis. */
  public static final int TKN_OPEN = 0;
  /** Closing Parenthesis. */
  public static final int TKN_CLOSE = 1;
  /** A Token. */
  public static final int TKN_ATOM = 2;
  /** The | separator. */
  public static final int TKN_DELIM = 3;
  /** End of Token List. */
  public static final int TKN_END = 4;

  //
  // Protected Constants.
  //
  /** Open Parenthesis. */
  protected static final char PAREN_CHAR = '(';
  /** Closing Parenthesis. */
  protected static final char CPAREN_CHAR = ')';
  /** | Character. */
  protected static final char ATOM_CHAR = '|';
  /** Estimated size of token used for buffer size. */
  protected static final int TOKEN_SIZE = 50;

  private final char[] buffer;
  private int position;
  /**
   * Reads stop at limit rather than the array length, so any unused tail of the buffer is ignored;
   * at or past limit peekTokenType reports TKN_END.
   */
  private final int limit;

  /**
   * Reused for every atom and cleared at the start of each atom read.
   */
  private final StringBuilder tokenBuilder;

  public BlobReader2(char[] decodedBuffer, int len) {
    this.buffer = decodedBuffer;
    this.position = 0;
    this.limit = len;

    this.tokenBuilder = new StringBuilder(TOKEN_SIZE);
  }

  public String readToken (int type, boolean allowParens) throws PhoenixException {
    // Check for end or end of list
    int nextType = this.peekTokenType();
    
    if (type != nextType) {
      if (type != TKN_ATOM) {
        // Asking for ')' at the end of the buffer succeeds without consuming anything, so a
        // missing final close is tolerated.
        if (type == TKN_CLOSE && nextType == TKN_END) {
          return ")";
        }
        throw new PhoenixException("The blob to be decoded is in an invalid format near position: " + position);
      }
      // An atom requested where another token kind comes next reads as an empty string unless
      // parentheses are allowed.
      if (!allowParens) {
        return "";
      }
    }

    switch (type) {
    case TKN_END :
      throw new PhoenixException("The blob to be decoded is in an invalid format near position: " + position);

    case TKN_DELIM :
      position++;
      return String.valueOf(ATOM_CHAR);
      
    case TKN_CLOSE :
      position++;
      return String.valueOf(CPAREN_CHAR);
      
    case TKN_OPEN :
      position++;
      return String.valueOf(PAREN_CHAR);
      
    case TKN_ATOM :
      int parenCount = 0;
      
      // A leading '(' is counted here so its matching ')' stays inside the atom instead of ending
      // it.
      if (nextType == TKN_OPEN) {
        parenCount++;
      }
      this.tokenBuilder.setLength(0);
      // A leading '(' is copied literally (it was counted above); a leading escape is left for
      // the loop to decode.
      if (this.buffer[this.position] != '\\') {
        this.tokenBuilder.append(this.buffer[this.position]);
        this.position++;
      }
      
      while (this.position < this.limit) {
        char ch = (this.buffer[this.position++]);
        
        if (ch == ATOM_CHAR) {
          // Stepping back leaves the '|' unread for the caller's next delimiter read.
          this.position--;
          return this.tokenBuilder.toString();
        } 
        
        if (ch == '\\') {
          // An escape needs two hex digits after the backslash; for example "\7c" decodes to 0x7c,
          // the '|' character, which is appended as text rather than ending the atom.
          if (this.position + 1 >= this.limit)
            throw new PhoenixException("The blob to be decoded is in an invalid format near position: " + position);
          
          String s = new String(this.buffer, this.position, 2);
          this.position +=2;
          ch = (char)Integer.parseInt(s, 16);
        } else if (ch == PAREN_CHAR) {
          if (!allowParens) {
            this.position--;
            return this.tokenBuilder.toString();
          }
          parenCount++;
        } else if (ch == CPAREN_CHAR) {
          parenCount--;
          // An unmatched ')' ends the atom and is left unread for the caller.
          if (parenCount < 0) {
            this.position--;
            return this.tokenBuilder.toString();
          }
        }
        this.tokenBuilder.append(ch);
      }
    }
    
    // Reached when the buffer runs out inside an atom that has no closing '|' or ')'.
    throw new PhoenixException("The blob to be decoded is in an invalid format near position: " + position);
  }

  final public int peekTokenType() {
    if (this.position >= this.limit) {
      return TKN_END;
    }

    switch (this.buffer[this.position]) {
    case PAREN_CHAR: // (
      return TKN_OPEN;
    
    case CPAREN_CHAR: // )
      return TKN_CLOSE;
    
    case ATOM_CHAR: // |
      return TKN_DELIM;
    
    default:
      return TKN_ATOM;
    }
  }
}
