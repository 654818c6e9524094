package com.pelsavia.common.sqlparser;

/** Parse tree node built by the filter grammar's rule for CompareOp. */
public class ASTCompareOp extends PrimaSimpleNode
{
    /**
     * Filter creates it with id SQL_COMPARE_OP, passed on unchanged.
     */
    public ASTCompareOp(int id) { super(id); }
}
