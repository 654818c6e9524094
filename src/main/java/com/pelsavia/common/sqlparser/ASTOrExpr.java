package com.pelsavia.common.sqlparser;

/** Parse tree node built by the filter grammar's rule for OrExpr. */
public class ASTOrExpr extends PrimaSimpleNode
{
    /**
     * Filter creates it with id SQL_OR_EXPR, passed on unchanged.
     */
    public ASTOrExpr(int id) { super(id); }
}
