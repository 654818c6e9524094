/*
 * Table model for an activity's notebook rows, where cells are editable only while activity
 * editing is allowed and the first column, the topic, never is. Sorting uses the comparator
 * supplied at construction, and setCanEditActivity lets the owner change the edit permission
 * later.
 */
package com.pelsavia.pvapplets.activities.model;

import com.pelsavia.guisupport.pvapplets.widgets.treetable.columns.FieldColumn;
import com.pelsavia.pvapplets.common.widgets.table.BOTableModel;
import com.pelsavia.pvapplets.common.widgets.table.BOTableRow;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ActivityNotebookTableModel extends BOTableModel
{
    public ActivityNotebookTableModel(List<FieldColumn> columns,
            Comparator<BOTableRow> comparator, boolean canEditActivity)
    {
        super(columns);

        m_comparator = comparator;
        m_canEdit = canEditActivity;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        if(m_canEdit)
        {
            // Can never edit the topic
            if(columnIndex == 0)
                return false;

            return true;
        }

        return false;
    }

    @Override
    public void sortList()
    {
        // Sorts the row list in place, then fires a full data change so the view redraws every
        // row.
        Collections.sort(m_rows, m_comparator);
        fireTableDataChanged();
    }

    public void setCanEditActivity(boolean canEdit)
    {
        m_canEdit = canEdit;
    }

    private boolean m_canEdit = false;

    private final Comparator<BOTableRow> m_comparator;

    private static final long serialVersionUID = 7363554330919419787L;
}
