/*
 * Node joining two subexpressions with AND or OR; kind maps the operator to the matching type and
 * any other operator to none.
 */
package com.pelsavia.bo.base.util.sql;

public class LogicalExpression extends SqlExpression
{
    SqlExpression left;
    SqlExpression right;
    int op;
    public LogicalExpression(SqlExpression left,SqlExpression right,int op)
    {
        this.left=left;
        this.right=right;
        this.op=op;
    }

    public int kind()
    {
        if(op==SqlToken.kwAND)
            return Expression.TYPE_AND;
        if(op==SqlToken.kwOR)
            return Expression.TYPE_OR;
        return Expression.TYPE_NONE;
    }

    public SqlExpression getLeft()
    {
        return left;
    }

    public SqlExpression getRight()
    {
        return right;
    }
    public String toString()
    {
        return render(false);
    }

    /**
     * AND prints both sides bare; OR adds parentheses, and the flag marks a call made for the left
     * side of an outer OR. Parsing a OR b OR c nests to the left, and toString gives ((a OR b) OR
     * c).
     */
    String render(boolean bIsInORClause)
    {
        String opText = " **** ";
        switch (op)
        {
            case SqlToken.kwAND: return left.toString()+" AND "+right.toString();

            case SqlToken.kwOR:
                if(left instanceof LogicalExpression)
                {
                    if(bIsInORClause)
                        return ((LogicalExpression)left).render(true) + " OR "+right.toString();
                    else return "("+((LogicalExpression)left).render(true) + " OR "+right.toString()+")";
                }
                return "("+left.toString() + " OR "+ right.toString()+ ")";
        }

        // Reached only for an operator other than AND or OR, which prints as " **** ".
        return left.toString() + opText + right.toString();
    }
}
