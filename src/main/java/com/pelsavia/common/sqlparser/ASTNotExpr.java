package com.pelsavia.common.sqlparser;

/** Parse tree node built by the filter grammar's rule for NotExpr. */
public class ASTNotExpr extends PrimaSimpleNode
{
    /**
     * Filter creates it with id SQL_NOT_EXPR, passed on unchanged.
     */
    public ASTNotExpr(int id) { super(id); }
}
