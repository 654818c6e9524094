package com.pelsavia.common.sqlparser;

/** Parse tree node built by the filter grammar's rule for PrimaCodeColumn. */
public class ASTPrimaCodeColumn extends PrimaSimpleNode
{
    /**
     * Filter creates it with id PRIMA_CODE_COLUMN, passed on unchanged.
     */
    public ASTPrimaCodeColumn(int id) { super(id); }
}
