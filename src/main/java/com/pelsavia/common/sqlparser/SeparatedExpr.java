/*
 * Renders its children with the node's name placed verbatim between each pair.
 */
package com.pelsavia.common.sqlparser;

public class SeparatedExpr extends SqlExpression {
  
  public SeparatedExpr(int kind) {
    super(kind);  
  }
  
  public SeparatedExpr(Filter f, int kind) {
    super(f, kind);
  }
  
  /**
   * Needs at least one child. The name must include any spaces, so name " - " with children a, b
   * gives "a - b".
   */
  public String toSql() {
    StringBuffer retval = new StringBuffer(
                             ((SqlExpression)children[0]).toSql());
    for (int i = 1; i < children.length; ++i) {
      retval.append(name);
      retval.append(((SqlExpression)children[i]).toSql());
    }
    
    return retval.toString();
  }
}
