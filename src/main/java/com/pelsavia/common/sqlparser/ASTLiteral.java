package com.pelsavia.common.sqlparser;

/** Parse tree node built by the filter grammar's rule for Literal. */
public class ASTLiteral extends PrimaSimpleNode
{
    /**
     * Filter creates it with id SQL_LITERAL, passed on unchanged.
     */
    public ASTLiteral(int id) { super(id); }
}
