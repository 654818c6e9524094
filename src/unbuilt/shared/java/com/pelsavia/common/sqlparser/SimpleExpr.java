/*
 * Adds no behaviour; both constructors just pass their arguments to CollaborationUser2.
 */
package com.pelsavia.common.sqlparser;

public class SimpleExpr extends CollaborationUser2
{
  public SimpleExpr(int nodeType) { super(nodeType); }

  public SimpleExpr(Filter filter, int nodeType) { super(filter, nodeType); }
}
