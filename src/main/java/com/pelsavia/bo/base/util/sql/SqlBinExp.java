/*
 * A binary AND or OR node; its op code is also the type getExprType reports.
 */
package com.pelsavia.bo.base.util.sql;

/**
 * AND (op 1) or OR (op 2) of two expressions; getExprType() reports the op.
 */
public class SqlBinExp extends SqlExpr
{
    SqlExpr left;
    SqlExpr right;
    int op;

    public SqlBinExp(SqlExpr left, SqlExpr right, int op)
    {
        this.left = left;
        this.right = right;
        this.op = op;
    }

    public int getExprType()
    {
        return op;
    }

    public SqlExpr getLeft()
    {
        return left;
    }

    public SqlExpr getRight()
    {
        return right;
    }

    public String toString()
    {
        // Only OR is bracketed, so an OR under an AND prints as (a OR b) AND c; any op but TYPE_OR
        // prints as AND.
        return op == Expression.TYPE_OR ? "(" + left + " OR " + right + ")" : left + " AND " + right;
    }
}
