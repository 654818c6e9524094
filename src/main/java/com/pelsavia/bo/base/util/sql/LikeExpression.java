/*
 * Node for a LIKE or NOT LIKE test; the negated flag picks both the kind reported and the keyword
 * printed, and the pattern is printed as stored.
 */
package com.pelsavia.bo.base.util.sql;

public class LikeExpression extends SqlExpression
{
    SqlExpression operand;
    boolean negated;
    String pattern;
    public LikeExpression(SqlExpression expr,boolean not,String val)
    {
        operand = expr;
        negated = not;
        pattern = val;
    }

    public int kind()
    {
        if(negated)
        return Expression.TYPE_NOT_LIKE;
        return Expression.TYPE_LIKE;
    }
    public String toString()
     {
         if(negated)
            return operand.toString() + " NOT LIKE "+pattern;
         return operand.toString() + " LIKE "+pattern;
     }
}
