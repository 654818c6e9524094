/*
 * Renders the name, then " IN (", the first child's SQL and ")"; later children are not rendered,
 * so name "d" with child "1 , 2" gives "d IN (1 , 2)".
 */
package com.pelsavia.common.sqlparser;

public class InExpr extends SqlExpression {

  public InExpr(int kind) {
    super(kind);
  }

  public InExpr(Filter f, int kind) {
    super(f, kind);
  }

  public String toSql() {
    String retval = "";
    if (name != null) {
      retval += name;
    }

    retval += " IN (" + ( (SqlExpression) children[0]).toSql() + ")";

    return retval;
  }
}
