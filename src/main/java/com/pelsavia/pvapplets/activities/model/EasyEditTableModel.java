package com.pelsavia.pvapplets.activities.model;

import com.pelsavia.guisupport.pvapplets.widgets.treetable.columns.FieldColumn;
import com.pelsavia.pvapplets.common.widgets.table.BOTableModel;
import com.pelsavia.pvapplets.common.widgets.table.BOTableRow;

import java.util.Comparator;
import java.util.List;

/**
 * Table model whose cells are editable whenever the containing panel
 * allows editing.
 */
public class EasyEditTableModel extends BOTableModel
{
    /**
     * Constructs a new instance.
     *
     * @param columns Contains the columns to be shown in the table.
     * @param comparator When the table is sorted, this comparator will be used
     *                      to compare the rows.
     * @param canEdit whether the user can edit the cells
     */
    public EasyEditTableModel(List<FieldColumn> columns,
                               Comparator<BOTableRow> comparator,
                               boolean canEdit)
    {
        super(columns, comparator);

        m_canEdit = canEdit;
    }

    /**
     * Sets if the user can edit. If can edit is false, all cell editing
     * is disabled.
     */
    public void setCanEdit(boolean canEdit)
    {
        m_canEdit = canEdit;
    }

    /**
     * Returns true if the cell at the specified row and column is editable.
     */
    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        // Every cell follows the single flag; row and column are ignored here.
        if (m_canEdit)
        {
            return true;
        }
        else
            return false;
    }

    /** can edit? Set by the containing panel. */
    protected boolean m_canEdit;

    private static final long serialVersionUID = -4458191758253689435L;
}
