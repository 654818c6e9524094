package com.pelsavia.common.sqlparser;

/** Parse tree node built by the filter grammar's rule for IsClause. */
public class ASTIsClause extends PrimaSimpleNode
{
    /**
     * Filter creates it with id SQL_IS_CLAUSE, passed on unchanged.
     */
    public ASTIsClause(int id) { super(id); }
}
