package com.pelsavia.common.sqlparser;

/** Parse tree node built by the filter grammar's rule for Filter. */
public class ASTFilter extends PrimaSimpleNode
{
    /**
     * Filter creates it with id SQL_FILTER, passed on unchanged.
     */
    public ASTFilter(int id) { super(id); }
}
