package com.pelsavia.bo.base.util.sql;

/**
 * Literal leaf: kind() is 5 for a String, 6 for an Integer and 0 otherwise. Strings print without
 * quotes, and a null value throws NullPointerException in toString().
 */
public class LiteralExpression extends SqlExpression
{
    Object value;
    public LiteralExpression(Object val){value=val;}
    public Object getValue(){return value;}
    public int kind()
    {
        if(value instanceof String)
            return 5;
        if(value instanceof Integer)
            return 6;
        return 0;
    }
    public String toString()
    {
        return value.toString();
    }
}
