/*
 * Negates a subexpression and renders it in parentheses as "(NOT expr)".
 */
package com.pelsavia.bo.base.util.sql;

public class SqlNotExpr extends SqlExpr
{
    SqlExpr expr;

    public SqlNotExpr(SqlExpr expr)
    {
	this.expr=expr;
    }

    public int getExprType()
    {
	return Expression.TYPE_NOT;
    }

    public String toString()
    {
	return "(NOT "+ expr.toString() + ")";
    }

}
