/*
 * Renders its name followed directly by each child's SQL, without separators.
 */
package com.pelsavia.common.sqlparser;

public class ConcatExpr extends SqlExpression {

  public ConcatExpr(int kind) {
    super(kind);
  }

  public ConcatExpr(Filter f, int kind) {
    super(f, kind);
  }

  public String toSql() {
    StringBuffer buf = new StringBuffer(name != null ? name : "");
    // Null slots are skipped, and with no children no fallback text is produced.
    for (int i = 0; i < children.length; ++i) {
      if (children[i] != null) {
        buf.append( ( (SqlExpression) children[i]).toSql());
      }
    }
    return buf.toString();
  }

}
