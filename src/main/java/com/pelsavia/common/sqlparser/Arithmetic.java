/*
 * SQL tree node kind rendered by SqlExpression's concatenating toSql.
 */
package com.pelsavia.common.sqlparser;

public class Arithmetic extends SqlExpression {

  public Arithmetic(int kind) {
    super(kind);
  }

  public Arithmetic(Filter f, int kind) {
    super(f, kind);
  }

}
