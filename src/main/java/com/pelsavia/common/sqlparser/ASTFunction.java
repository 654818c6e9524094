package com.pelsavia.common.sqlparser;

/** Parse tree node built by the filter grammar's rule for Function. */
public class ASTFunction extends PrimaSimpleNode
{
    /**
     * Filter creates it with id SQL_FUNCTION, passed on unchanged.
     */
    public ASTFunction(int id) { super(id); }
}
