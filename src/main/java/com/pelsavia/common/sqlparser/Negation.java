/*
 * SQL tree node kind rendered by the inherited concatenating toSql.
 */
package com.pelsavia.common.sqlparser;

public class Negation extends SqlExpression {

    public Negation(int kind) {
        super(kind);
    }

    public Negation(Filter f, int kind) {
        super(f, kind);
    }

}
