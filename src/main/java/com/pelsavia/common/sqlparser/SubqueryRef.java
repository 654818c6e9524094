package com.pelsavia.common.sqlparser;

/**
 * In translateColumns, a node of this type causes its parent to be translated as a whole.
 */
public class SubqueryRef extends SqlExpression {

  public SubqueryRef(int kind) {
    super(kind);
  }

  public SubqueryRef(Filter f, int kind) {
    super(f, kind);
  }
}
