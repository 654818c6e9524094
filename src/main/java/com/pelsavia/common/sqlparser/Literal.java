/*
 * Leaf whose name translateColumns replaces with the translator's result.
 */
package com.pelsavia.common.sqlparser;

public class Literal extends SqlExpression {

  public Literal(int kind) {
    super(kind);
  }

  public Literal(Filter f, int kind) {
    super(f, kind);
  }

}
