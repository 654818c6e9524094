/*
 * Declares the integer node-type codes 0 through 23 for SQL parse-tree nodes, plus a parallel
 * array of display names. Each code's value is its index into nodeTypeNames, so the constants and
 * the array must stay in the same order and have the same length.
 */
package com.pelsavia.common.sqlparser;

/**
 * Constants representing the types of nodes which are created for a SQL statement.
 */
public interface SqlNodeTypes
{
  /**
   * Codes start at zero so they index nodeTypeNames directly, for example
   * nodeTypeNames[SQL_AND_EXPR] is nodeTypeNames[1], which is "SQLAndExpr".
   */
  public static final int SQL_FILTER = 0;
  public static final int SQL_AND_EXPR = 1;
  public static final int SQL_BETWEEN_CLAUSE = 2;
  /**
   * This code's display name is the lowercase "void", not a "SQL" name.
   */
  public static final int SQL_VOID = 3;
  public static final int PRIMA_COLUMN = 4;
  public static final int PRIMA_TRANSLATABLE_COLUMN = 5;
  public static final int PRIMA_OP = 6;
  public static final int SQL_COMPARE_OP = 7;
  public static final int SQL_FUNCTION = 8;
  public static final int SQL_IN_CLAUSE = 9;
  public static final int SQL_IS_CLAUSE = 10;
  public static final int SQL_LIKE_CLAUSE = 11;
  public static final int SQL_LITERAL = 12;
  public static final int SQL_COL_REF = 13;
  public static final int SQL_NOT_EXPR = 14;
  public static final int SQL_OR_EXPR = 15;
  public static final int SQL_PATTERN = 16;
  public static final int SQL_PRODUCT_EXPR = 17;
  public static final int SQL_SUM_EXPR = 18;
  public static final int SQL_TERM = 19;
  public static final int SQL_UNARY_EXPR = 20;
  public static final int SQL_LVALUE_ELEMENT = 21;
  public static final int SQL_LVALUE_LIST = 22;
  /**
   * This is the highest code and its name is last in the array; a new type would take 24 and need
   * its name appended at the end, or lookups by that code run past the array.
   */
  public static final int PRIMA_CODE_COLUMN = 23;


  /** Node names corresponding to each node type */
  public static final String[] nodeTypeNames =
      {
          "SQLFilter",
          "SQLAndExpr",
          "SQLBetweenClause",
          "void",
          "PrimaColumn",
          "PrimaTranslatableColumn",
          "PrimaOP",
          "SQLCompareOp",
          "SQLFunction",
          "SQLInClause",
          "SQLIsClause",
          "SQLLikeClause",
          "SQLLiteral",
          "SQLColRef",
          "SQLNotExpr",
          "SQLOrExpr",
          "SQLPattern",
          "SQLProductExpr",
          "SQLSumExpr",
          "SQLTerm",
          "SQLUnaryExpr",
          "SQLLValueElement",
          "SQLLValueList",
          "PrimaCodeColumn"
      };
}
