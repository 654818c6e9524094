/*
 * Wraps an expression in a null test; the not flag switches both the reported type and the text to
 * the IS NOT NULL form.
 */
package com.pelsavia.bo.base.util.sql;

public class SqlIsNullExpr extends SqlExpr
{
    boolean not;
    SqlExpr expr;

    public SqlIsNullExpr( SqlExpr expr, boolean not )
    {
	this.expr=expr;
	this.not=not;
    }

    public int getExprType()
    {
	if( not )
	    return Expression.TYPE_IS_NOT_NULL;
	else
	    return Expression.TYPE_IS_NULL;
    }

    public SqlExpr getLeftExpr()
    {
	return expr;
    }

    public String toString()
    {
	if( not )
	    return expr.toString() + " IS NOT NULL";
	else
	    return expr.toString() + " IS NULL";
    }
}
