/*
 * SQL tree node that renders its children joined by OR.
 */
package com.pelsavia.common.sqlparser;

public class OrExpr extends SqlExpression {

  public OrExpr(int kind) {
    super(kind);
  }


  public OrExpr(Filter f, int kind) {
    super(f, kind);
  }


  /**
   * Needs at least one child. Operands are written as they are, with no parentheses added, so
   * children a, b give "a OR b".
   */
  public String toSql() {
    StringBuffer buf = new StringBuffer(
                        ( (SqlExpression) children[0]).toSql());
      for (int i = 1; i < children.length; i++) {
        buf.append(" OR ");
        String expString = ( (SqlExpression) children[i]).toSql();
        buf.append(expString);
      }
    return buf.toString();
  }

}
