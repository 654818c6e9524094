package com.pelsavia.common.sqlparser;

/** Parse tree node built by the filter grammar's rule for LValueList. */
public class ASTLValueList extends PrimaSimpleNode
{
    /**
     * Filter creates it with id SQL_LVALUE_LIST, passed on unchanged.
     */
    public ASTLValueList(int id) { super(id); }
}
