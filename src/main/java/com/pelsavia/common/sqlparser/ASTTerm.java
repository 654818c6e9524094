package com.pelsavia.common.sqlparser;

/** Parse tree node built by the filter grammar's rule for Term. */
public class ASTTerm extends PrimaSimpleNode
{
    /**
     * Filter creates it with id SQL_TERM, passed on unchanged.
     */
    public ASTTerm(int id) { super(id); }
}
