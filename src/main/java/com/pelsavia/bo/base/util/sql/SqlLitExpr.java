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
	// Only String and Integer values get their own codes; any other type reports 0.
	if( value instanceof String )
	    return 5;
	else if( value instanceof Integer )
	    return 6;
	else
	    return 0;
    }

    public String toString()
    {
	// Throws if the value is null.
	return value.toString();
    }
}
