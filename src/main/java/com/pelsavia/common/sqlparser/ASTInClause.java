package com.pelsavia.common.sqlparser;

/** Parse tree node built by the filter grammar's rule for InClause. */
public class ASTInClause extends PrimaSimpleNode
{
    /**
     * Filter creates it with id SQL_IN_CLAUSE, passed on unchanged.
     */
    public ASTInClause(int id) { super(id); }
}
