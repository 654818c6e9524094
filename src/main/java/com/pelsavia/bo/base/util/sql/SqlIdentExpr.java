/*
 * Wraps an identifier string as an expression node whose text form is the identifier unchanged.
 */
package com.pelsavia.bo.base.util.sql;

public class SqlIdentExpr extends SqlExpr
{
    String ident;

    public SqlIdentExpr(String ident)
    {
	this.ident = ident;
    }

    public int getExprType()
    {
	return Expression.TYPE_IDENTIFIER;
    }

    public String getIdent()
    {
	return this.ident;
    }

    public String toString()
    {
	return this.ident;
    }
}
