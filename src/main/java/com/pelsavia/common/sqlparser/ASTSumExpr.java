package com.pelsavia.common.sqlparser;

/** Parse tree node built by the filter grammar's rule for SumExpr. */
public class ASTSumExpr extends PrimaSimpleNode
{
    /**
     * Filter creates it with id SQL_SUM_EXPR, passed on unchanged.
     */
    public ASTSumExpr(int id) { super(id); }
}
