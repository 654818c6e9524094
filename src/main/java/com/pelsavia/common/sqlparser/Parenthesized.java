/*
 * SQL tree node kind with no behavior beyond SqlExpression's own.
 */
package com.pelsavia.common.sqlparser;

public class Parenthesized extends SqlExpression {

    public Parenthesized(int kind) {
        super(kind);
    }

    public Parenthesized(Filter f, int kind) {
        super(f, kind);
    }
}
