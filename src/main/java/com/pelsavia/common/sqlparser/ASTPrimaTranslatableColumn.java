package com.pelsavia.common.sqlparser;

/** Parse tree node built by the filter grammar's rule for PrimaTranslatableColumn. */
public class ASTPrimaTranslatableColumn extends PrimaSimpleNode
{
    /**
     * Filter creates it with id PRIMA_TRANSLATABLE_COLUMN, passed on unchanged.
     */
    public ASTPrimaTranslatableColumn(int id) { super(id); }
}
