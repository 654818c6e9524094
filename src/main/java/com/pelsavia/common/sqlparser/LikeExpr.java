/*
 * Renders a LIKE test as the name, " LIKE ", then the first child's SQL.
 */
package com.pelsavia.common.sqlparser;

public class LikeExpr extends SqlExpression {

    public LikeExpr(int kind) {
        super(kind);
    }

    public LikeExpr(Filter f,int kind) {
        super(f,kind);
    }


    /**
     * A null name or a missing child drops that part, so name "c" with child "'a%'" gives "c LIKE
     * 'a%'"; later children are ignored.
     */
    public String toSql() {
        String retval = "";
        if (name != null) {
            retval += name;
        }

        retval += " LIKE ";

        if (children != null && children.length > 0) {
            retval += ( (SqlExpression) children[0]).toSql();
        }

        return retval;
    }
}
