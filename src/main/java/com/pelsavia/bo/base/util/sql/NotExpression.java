/*
 * Node negating one subexpression; it prints as (NOT x), keeping the negation grouped when nested
 * in AND or OR.
 */
package com.pelsavia.bo.base.util.sql;

public class NotExpression extends SqlExpression
{
    SqlExpression operand;
    public NotExpression(SqlExpression expr)
    {
        operand  = expr;
    }
    public int kind()
    {
        return Expression.TYPE_NOT;
    }
    public String toString()
    {
        return "(NOT "+ operand.toString() + ")";
    }
}
