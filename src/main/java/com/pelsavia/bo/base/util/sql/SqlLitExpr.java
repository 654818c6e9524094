/*
 * Wraps a literal value and types it by its Java class.
 */
package com.pelsavia.bo.base.util.sql;

public class SqlLitExpr extends SqlExpr
{
    Object value;

    public SqlLitExpr( Object val )
    {
	this.value=val;
    }

    public Object getValue()
    {
	return this.value;
    }

    public int getExprType()
    {
	// Only String and Integer are typed; a Long or Double gives TYPE_NONE.
	if( value instanceof String )
	    return Expression.TYPE_STRING;
	else if( value instanceof Integer )
	    return Expression.TYPE_NUMBER;
	else
	    return Expression.TYPE_NONE;
    }

    public String toString()
    {
	return value.toString();
    }
}
