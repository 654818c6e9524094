package com.pelsavia.common.sqlparser;

/** Parse tree node built by the filter grammar's rule for LikeClause. */
public class ASTLikeClause extends PrimaSimpleNode
{
    /**
     * Filter creates it with id SQL_LIKE_CLAUSE, passed on unchanged.
     */
    public ASTLikeClause(int id) { super(id); }
}
