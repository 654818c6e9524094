package com.pelsavia.bo.base.util.sql;

/**
 * Base class of parsed SQL expressions.
 */
public abstract class SqlExpression
{
    /**
     * Subclasses report their node type through kind(), which callers switch on.
     */
    public SqlExpression(){}
    public abstract int kind();
}
