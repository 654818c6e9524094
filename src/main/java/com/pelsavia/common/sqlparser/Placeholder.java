/*
 * SQL tree node kind rendered by SqlExpression's concatenating toSql.
 */
package com.pelsavia.common.sqlparser;

public class Placeholder extends SqlExpression {

  public Placeholder(int kind) {
    super(kind);
  }

  public Placeholder (Filter f, int kind) {
    super(f, kind);
  }

}
