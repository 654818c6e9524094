/*
 * Reacts to the header checkbox of a PM delegate table by setting or clearing the active flag on
 * the model's nodes, marking changed nodes dirty, updating the model's default and refreshing the
 * table; the table's model must be a PmDelegateTableModel.
 */
package com.pelsavia.pvapplets.timesheetapproval.delegate;

import com.pelsavia.pvapplets.common.widgets.renderers.CheckboxHeaderSelectionHandler;

import java.util.List;

import javax.swing.JTable;

public class PmDelegateActivateHeaderHandler implements
    CheckboxHeaderSelectionHandler
{
    private final JTable m_delegateTable;
    
    /**
     * Constructor
     * @param delegateTable
     *            The delegate table
     */
    public PmDelegateActivateHeaderHandler(final JTable delegateTable)
    {
        super();
        m_delegateTable = delegateTable;
    }
    
    @Override
    public void deselectAll()
    {
        PmDelegateTableModel model =
            (PmDelegateTableModel)m_delegateTable.getModel();
        List<PmDelegateNode> nodes = model.getPmDelegateNodes();
        for (PmDelegateNode node : nodes)
        {
            // Only nodes that were active change, so rows that were already inactive stay clean.
            if (node.isActive())
            {
                node.setDirty(true);
                node.setActive(Boolean.FALSE);
            }
        }
        model.setActiveByDefault(false);
        model.fireTableDataChanged();
    }
    
    @Override
    public void selectAll()
    {
        PmDelegateTableModel model =
            (PmDelegateTableModel)m_delegateTable.getModel();
        List<PmDelegateNode> nodes = model.getPmDelegateNodes();
        for (PmDelegateNode node : nodes)
        {
            // Rows without a nonblank delegate user id are left inactive; only inactive rows that
            // have a delegate change.
            if (node.getDelegateUserId() != null
                && node.getDelegateUserId().trim().length() > 0
                && !node.isActive())
            {
                node.setActive(Boolean.TRUE);
                node.setDirty(true);
            }
        }
        model.setActiveByDefault(true);
        model.fireTableDataChanged();
    }
    
    @Override
    public void setPartSelected()
    {
        // Clears the header value of column 0 and repaints, so the header is redrawn for the mixed
        // state.
        m_delegateTable.getColumnModel().getColumn(0).setHeaderValue(null);
        m_delegateTable.getTableHeader().repaint();
    }
    
}
