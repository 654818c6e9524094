package com.pelsavia.common.formulaparser;

/**
 * Token kinds of the formula grammar, as FormulaTokenManager numbers them, and their images for
 * error messages.
 */
public interface FormulaConstants {

  int EOF = 0;
  int DEFAULT = 0;

  /**
   * Indexed by token kind, so the order must follow FormulaTokenManager's numbering: entry 0 is
   * EOF's image and entry 17 is "+".
   */
  String[] tokenImage = {
    "<EOF>", "<token 1>", "<token 2>", "<token 3>", "<token 4>", "<token 5>", "<token 6>",
    "<token 7>", "<token 8>", "<number>", "<number with time unit>",
    "\">\"", "\">=\"", "\"<\"", "\"<=\"", "\"=\"", "\"<>\"", "\"+\"", "\"-\"", "\"*\"", "\"/\"",
    "\"(\"", "\")\"", "\"[\"", "\"]\"", "\"AND\"", "\"OR\"", "<text literal>", "<token 28>",
    "<bracketed variable>", "\"IF\"", "\"THEN\"", "\"ELSE\"",
  };
}
