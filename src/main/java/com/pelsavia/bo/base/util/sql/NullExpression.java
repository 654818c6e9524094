/*
 * Node for an IS NULL or IS NOT NULL test on one operand; the negated flag decides both the kind
 * reported and the text printed, such as "x IS NOT NULL".
 */
package com.pelsavia.bo.base.util.sql;

public class NullExpression extends SqlExpression
{
    SqlExpression operand;
    boolean negated;
    public NullExpression(SqlExpression expr,boolean not)
    {
        operand = expr;
        negated = not;
    }
    public int kind()
    {
        if(negated)
        return Expression.TYPE_IS_NOT_NULL;
        return Expression.TYPE_IS_NULL;
    }
    public SqlExpression getOperand()
    {
        return operand;
    }

    public String toString()
    {
        if(negated)
           return operand.toString() + " IS NOT NULL";
        return operand.toString() + " IS NULL";
    }

}
