package com.pelsavia.common.sqlparser;

/** Parse tree node built by the filter grammar's rule for BetweenClause. */
public class ASTBetweenClause extends PrimaSimpleNode
{
    /**
     * Filter creates it with id SQL_BETWEEN_CLAUSE, passed on unchanged.
     */
    public ASTBetweenClause(int id) { super(id); }
}
