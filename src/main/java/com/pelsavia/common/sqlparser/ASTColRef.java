package com.pelsavia.common.sqlparser;

/** Parse tree node built by the filter grammar's rule for ColRef. */
public class ASTColRef extends PrimaSimpleNode
{
    /**
     * Filter creates it with id SQL_COL_REF, passed on unchanged.
     */
    public ASTColRef(int id) { super(id); }
}
