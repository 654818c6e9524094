/*
 * Represents a LIKE test of an expression against a pattern string, or a NOT LIKE test when not is
 * set.
 */
package com.pelsavia.bo.base.util.sql;

public class SqlLikeExpr extends SqlExpr
{
    boolean not;
    SqlExpr expr;
    String value;


    public SqlLikeExpr( SqlExpr expr, boolean not , String val)
    {
	this.expr=expr;
	this.not=not;
	this.value = val;
    }

    public int getExprType()
    {
	if( not )
	    return Expression.TYPE_NOT_LIKE;
	else
	    return Expression.TYPE_LIKE;
    }

    public SqlExpr getLeftExpr()
    {
	return expr;
    }

    public String toString()
    {
	// The pattern is appended verbatim, so any quotes must already be part of value.
	if( not )
	    return expr.toString() + " NOT LIKE " + value;
	else
	    return expr.toString() + " LIKE " + value;
    }
}
