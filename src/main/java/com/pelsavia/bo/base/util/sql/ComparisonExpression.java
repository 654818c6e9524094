package com.pelsavia.bo.base.util.sql;

public class ComparisonExpression extends SqlExpression
{
    SqlExpression left;
    SqlExpression right;
    int op;
    public ComparisonExpression(SqlExpression left,SqlExpression right,int op)
    {
        this.left=left;
        this.right=right;
        this.op=op;
    }
    public int kind()
    {
        return Expression.TYPE_COMPARE;
    }
    public SqlExpression getLeft(){return left;}
    public SqlExpression getRight(){return right;}
    public int getOp(){return op;}

    /**
     * Only ops EQUAL, NOTEQ, LESS and GREATER map to =, <>, < and >. Any other op, such as IS or
     * IN, prints as " **** ".
     */
    public String toString()
    {
        String opText = " **** ";
        switch (op)
        {
            case SqlToken.EQUAL: opText = " = "; break;
            case SqlToken.NOTEQ: opText = " <> "; break;
            case SqlToken.LESS: opText = " < "; break;
            case SqlToken.GREATER: opText = " > "; break;
        }
        return left.toString() + opText + right.toString();
    }
}
