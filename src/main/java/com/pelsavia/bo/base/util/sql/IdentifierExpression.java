/*
 * Leaf node for a bare identifier; it reports the identifier kind and prints the name unchanged.
 */
package com.pelsavia.bo.base.util.sql;

public class IdentifierExpression extends SqlExpression
{
    String name;
    public IdentifierExpression(String ident)
    {
        name=ident;
    }
    public int kind(){return Expression.TYPE_IDENTIFIER;}
    public String getName(){return name;}
    public String toString()
    {
        return name;
    }
}
