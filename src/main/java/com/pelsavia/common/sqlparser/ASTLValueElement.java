package com.pelsavia.common.sqlparser;

/** Parse tree node built by the filter grammar's rule for LValueElement. */
public class ASTLValueElement extends PrimaSimpleNode
{
    /**
     * Filter creates it with id SQL_LVALUE_ELEMENT, passed on unchanged.
     */
    public ASTLValueElement(int id) { super(id); }
}
