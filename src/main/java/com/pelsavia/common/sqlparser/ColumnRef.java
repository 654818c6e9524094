/*
 * Leaf whose name collectNames gathers and translateColumns rewrites.
 */
package com.pelsavia.common.sqlparser;

public class ColumnRef extends SqlExpression {
  
  public ColumnRef(int kind) {
    super(kind);
  }
  
  public ColumnRef(Filter f, int kind) {
    super(f, kind);
  }
  
}
