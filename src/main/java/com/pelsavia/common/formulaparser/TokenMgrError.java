/*
 * Lexical error of the formula token manager, with a ready message or one built from where
 * scanning stopped. The reason code is kept in errorCode. addEscapes makes the offending character
 * and the text before it printable inside the message.
 */
package com.pelsavia.common.formulaparser;

/**
 * A lexical error of the formula token manager.
 */
public class TokenMgrError extends Error {

  private static final long serialVersionUID = 1L;

  int errorCode;

  public TokenMgrError(String message, int reason) {
    super(message);
    errorCode = reason;
  }

  public TokenMgrError(boolean EOFSeen, int lexState, int errorLine, int errorColumn, String errorAfter, char curChar, int reason) {
    this("Lexical error at line " + errorLine + ", column " + errorColumn + ".  Encountered: "
        + (EOFSeen ? "<EOF> " : "\"" + addEscapes(String.valueOf(curChar)) + "\"" + " (" + (int) curChar + "), ")
        + "after : \"" + addEscapes(errorAfter) + "\"", reason);
  }

  /** @return str with control characters, quotes and backslashes escaped as in Java source. */
  protected static String addEscapes(String str) {
    StringBuilder sb = new StringBuilder();
    for (char ch : str.toCharArray()) {
      switch (ch) {
        // NUL characters are dropped from the message, not escaped.
        case 0: continue;
        case '\b': sb.append("\\b"); continue;
        case '\t': sb.append("\\t"); continue;
        case '\n': sb.append("\\n"); continue;
        case '\f': sb.append("\\f"); continue;
        case '\r': sb.append("\\r"); continue;
        case '"': sb.append("\\\""); continue;
        case '\'': sb.append("\\'"); continue;
        case '\\': sb.append("\\\\"); continue;
        default:
          if (ch < 0x20 || ch > 0x7e) {
            String s = "0000" + Integer.toString(ch, 16);
            sb.append("\\u").append(s.substring(s.length() - 4));
          } else {
            sb.append(ch);
          }
      }
    }
    return sb.toString();
  }
}
