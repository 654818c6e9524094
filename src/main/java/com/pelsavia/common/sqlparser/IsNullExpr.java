/*
 * Renders a null test on its first child's SQL.
 */
package com.pelsavia.common.sqlparser;

public class IsNullExpr extends SqlExpression {

  public IsNullExpr(int kind) {
    super(kind);
  }

  public IsNullExpr(Filter f,int kind) {
    super(f,kind);
  }


  /**
   * Any non-null name, whatever its text, selects IS NOT NULL. With no first child only the padded
   * keyword is returned, such as " IS NULL ".
   */
  public String toSql() {

    String retval = "";
    if (name != null) {
      retval += " IS NOT NULL ";
    }
    else {
      retval += " IS NULL ";
    }

    if(children != null &&  children[0] != null){
      retval = ( (SqlExpression) children[0]).toSql() + retval;
    }


    return retval;
  }
}
