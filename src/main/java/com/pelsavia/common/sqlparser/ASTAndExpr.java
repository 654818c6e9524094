package com.pelsavia.common.sqlparser;

/** Parse tree node built by the filter grammar's rule for AndExpr. */
public class ASTAndExpr extends PrimaSimpleNode
{
    /**
     * Filter creates it with id SQL_AND_EXPR, passed on unchanged.
     */
    public ASTAndExpr(int id) { super(id); }
}
