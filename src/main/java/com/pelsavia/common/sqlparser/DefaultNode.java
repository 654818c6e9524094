/*
 * Node rendered by the inherited toSql; the no-argument constructor fixes its kind.
 */
package com.pelsavia.common.sqlparser;

public class DefaultNode extends SqlExpression {

  public DefaultNode(int kind) {
    super(kind);

  }

  public DefaultNode(Filter f, int kind) {
    super(f, kind);
  }

  public DefaultNode() {
    this(23);
  }

}
