package com.pelsavia.common.sqlparser;

/** Parse tree node built by the filter grammar's rule for ProductExpr. */
public class ASTProductExpr extends PrimaSimpleNode
{
    /**
     * Filter creates it with id SQL_PRODUCT_EXPR, passed on unchanged.
     */
    public ASTProductExpr(int id) { super(id); }
}
