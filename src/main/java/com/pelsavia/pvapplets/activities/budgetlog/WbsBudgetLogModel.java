/*
 * Table model for the WBS budget log. Every cell is editable exactly when the canEdit flag is set,
 * and that flag can be changed after construction. sortList orders the rows with the comparator
 * given to the constructor and then notifies listeners that all data changed.
 */
package com.pelsavia.pvapplets.activities.budgetlog;

import com.pelsavia.guisupport.pvapplets.widgets.treetable.columns.FieldColumn;
import com.pelsavia.pvapplets.common.widgets.table.BOTableModel;
import com.pelsavia.pvapplets.common.widgets.table.BOTableRow;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Model for the WBS Budget Log table
 * 
 * 
 */
public class WbsBudgetLogModel extends BOTableModel
{

    public WbsBudgetLogModel(List<FieldColumn> columns, Comparator<BOTableRow> comparator, boolean canEditWbs)
    {
        super(columns);
        m_comparator = comparator;
        m_canEdit = canEditWbs;
    }

    /**
     * Ignores the row and column: either the whole table is editable or none of it is.
     */
    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        return m_canEdit;
    }

    public void setCanEditWbs(boolean canEditWbs)
    {
        m_canEdit = canEditWbs;
    }

    /**
     * Sorts the list.
     */
    @Override
    public void sortList()
    {
        // Sorts the inherited row list in place; the comparator must accept every row in it.
        Collections.sort(m_rows, m_comparator);
        // Fires a full data change, because sorting can move any row.
        fireTableDataChanged();
    }

    private final Comparator<BOTableRow> m_comparator;
    private boolean m_canEdit = false;
    
	
    private static final long serialVersionUID = -5759052090258666355L;


}
