package com.pelsavia.common.sqlparser;

/** Parse tree node built by the filter grammar's rule for Pattern. */
public class ASTPattern extends PrimaSimpleNode
{
    /**
     * Filter creates it with id SQL_PATTERN, passed on unchanged.
     */
    public ASTPattern(int id) { super(id); }
}
