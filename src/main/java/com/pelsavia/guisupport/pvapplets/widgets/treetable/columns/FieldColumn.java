package com.pelsavia.guisupport.pvapplets.widgets.treetable.columns;

/**
 * A table column bound to one field: the field's name, the header shown and the class of its values.
 */
public interface FieldColumn
{
    /**
     * Name of the bound field; the header text comes separately from getHeaderValue.
     */
    String getFieldName();

    String getHeaderValue();

    Class<?> getColumnClass();
}
