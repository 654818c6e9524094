/*
 * SQL tree node that renders its children as a comma-separated list.
 */
package com.pelsavia.common.sqlparser;

public class CommaList extends SqlExpression {

  public CommaList(int kind) {
    super(kind);
  }

  public CommaList(Filter f, int kind) {
    super(f, kind);
  }

  /**
   * A null or empty child array yields an empty string; otherwise children a, b, c give "a , b ,
   * c", with spaces around each comma.
   */
  public String toSql() {
    StringBuffer retval = new StringBuffer(64);
    if (children != null && children.length > 0) {
      retval.append( ( (SqlExpression) children[0]).toSql());
      for (int i = 1; i < children.length; ++i) {
        retval.append(" , ");
        retval.append( ( (SqlExpression) children[i]).toSql());
      }
    }

    return retval.toString();
  }

}
