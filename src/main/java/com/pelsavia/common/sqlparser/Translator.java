package com.pelsavia.common.sqlparser;

import com.pelsavia.PrimaveraException;

/**
 * Generic interface for a class that translates filter strings and filter elements.
 */

public interface Translator
{
  /**
   * Translates a string.
   * @param input the string to be translated
   * @return the resulting string
   * @throws PrimaveraException if the translation fails.
   */
  String translate(String input) throws PrimaveraException;

  /**
   * Overload for parse-tree elements; it throws PrimaveraException when translation fails, like
   * the String form.
   */
  SqlExpression translate(SqlExpression element) throws PrimaveraException;
}
