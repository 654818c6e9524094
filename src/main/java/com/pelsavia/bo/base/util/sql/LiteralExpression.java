/*
 * Leaf node for a constant; a String value reports the string kind, an Integer the number kind,
 * and any other type none.
 */
package com.pelsavia.bo.base.util.sql;

public class LiteralExpression extends SqlExpression
{
    Object value;
    public LiteralExpression(Object val){value=val;}
    public Object getValue(){return value;}
    public int kind()
    {
        if(value instanceof String)
            return Expression.TYPE_STRING;
        if(value instanceof Integer)
            return Expression.TYPE_NUMBER;
        return Expression.TYPE_NONE;
    }
    public String toString()
    {
        return value.toString();
    }
}
