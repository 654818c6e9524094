package com.pelsavia.common.sqlparser;

/** Parse tree node built by the filter grammar's rule for UnaryExpr. */
public class ASTUnaryExpr extends PrimaSimpleNode
{
    /**
     * Filter creates it with id SQL_UNARY_EXPR, passed on unchanged.
     */
    public ASTUnaryExpr(int id) { super(id); }
}
