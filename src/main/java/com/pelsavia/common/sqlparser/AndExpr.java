/*
 * SQL tree node that renders its children joined by AND.
 */
package com.pelsavia.common.sqlparser;

public class AndExpr extends SqlExpression {

  public AndExpr(int kind) {
    super(kind);
  }

  public AndExpr(Filter f, int kind) {
    super(f, kind);
  }

  /**
   * Needs at least one child, and operands get no parentheses, so children a, b, c give "a AND b
   * AND c".
   */
  public String toSql() {
    StringBuilder buf = new StringBuilder(
        ( (SqlExpression) children[0]).toSql());
    for (int i = 1; i < children.length; ++i) {
      buf.append(" AND ");
      buf.append( ( (SqlExpression) children[i]).toSql());
    }

    return buf.toString();
  }

}
