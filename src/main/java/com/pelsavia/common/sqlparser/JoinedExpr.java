/*
 * Renders its children joined by the node's name, which is used verbatim as the separator.
 */
package com.pelsavia.common.sqlparser;

public class JoinedExpr extends SqlExpression {

  public JoinedExpr(int kind) {
    super(kind);
  }

  public JoinedExpr(Filter f, int kind) {
    super(f, kind);
  }

  /**
   * Needs at least one child. The name must carry its own spaces, so name " , " with children a, b
   * gives "a , b".
   */
  public String toSql() {
    StringBuffer retval = new StringBuffer((
        (SqlExpression) children[0]).toSql());
    for (int i = 1; i < children.length; ++i) {
      retval.append(name);
      retval.append( ( (SqlExpression) children[i]).toSql());
    }

    return retval.toString();
  }

}
