/*
 * SQL tree node kind rendered by the inherited concatenating toSql.
 */
package com.pelsavia.common.sqlparser;

public class Comparison extends SqlExpression {
  public Comparison(int kind) {
    super(kind);
  }

  public Comparison(Filter f, int kind) {
    super(f, kind);
  }

}
