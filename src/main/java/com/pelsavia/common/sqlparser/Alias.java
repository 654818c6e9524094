/*
 * SQL tree node kind that adds no behavior to SqlExpression.
 */
package com.pelsavia.common.sqlparser;

public class Alias extends SqlExpression {

  public Alias(int kind) {
    super(kind);
  }

  public Alias(Filter f, int kind) {
    super(f, kind);
  }
}
