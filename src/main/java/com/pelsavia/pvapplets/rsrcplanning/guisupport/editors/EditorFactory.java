package com.pelsavia.pvapplets.rsrcplanning.guisupport.editors;

import javax.swing.table.TableCellEditor;

/** Supplies the cell editors of the resource planning grid. */
public interface EditorFactory
{
    /**
     * Each getter returns the editor for one kind of grid cell; MultiSpanEditorFactory builds a
     * new one per call.
     */
    TableCellEditor getDateEditor();
    TableCellEditor getBooleanEditor();
    TableCellEditor getResourceRoleCellEditor();
    TableCellEditor getStatusCellEditor();
    TableCellEditor getQtyEditor();
    TableCellEditor getPercentEditor();
    TableCellEditor getSpreadCellEditor();
}
