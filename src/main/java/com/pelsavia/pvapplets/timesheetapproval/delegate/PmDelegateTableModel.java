/*
 * Presents a list of PmDelegateNode objects as four columns: active flag, project short name,
 * project name and delegate. Edits write straight into the nodes and mark them dirty, and the
 * dialog's save sends only the dirty ones. The project columns are read-only, and the active
 * checkbox is editable only when the row has a non-blank delegate user id. An optional header
 * handler and an active-by-default flag link row edits to the checkbox in the column header.
 */
package com.pelsavia.pvapplets.timesheetapproval.delegate;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.pvapplets.common.picklist.MutableItemGroup;

import java.util.List;

import javax.swing.table.AbstractTableModel;

public class PmDelegateTableModel extends AbstractTableModel
{

    /**
     * The column count must agree with the four index constants below.
     */
    private static final int TOTAL_PM_DELEGATE_TABLE_COLUMNS = 4;

    private static final int ACTIVE_COL_INDEX = 0;

    private static final int PROJ_SHORTNAME_COL_INDEX = 1;

    private static final int PROJNAME_COL_INDEX = 2;

    private static final int DELEGATE_USER_COL_INDEX = 3;

    /**
     * The list is shared with the dialog, which reads it through getPmDelegateNodes when it saves.
     */
    private List<PmDelegateNode> m_pmDelegateNodes;

    private final transient StringLocalizer m_localizer;

    /**
     * May be null; setValueAt checks it before using it.
     */
    private transient PmDelegateActivateHeaderHandler m_activateHeaderHandler;

    /**
     * When true, picking a non-blank delegate also checks that row. Unchecking any row sets it
     * back to false.
     */
    private boolean m_activeByDefault;

    protected PmDelegateTableModel(List<PmDelegateNode> delegateNodes,
            StringLocalizer localizer)
    {
        this.m_pmDelegateNodes = delegateNodes;
        this.m_localizer = localizer;
    }

    @Override
    public Class getColumnClass(int column)
    {
        switch(column)
        {
        case ACTIVE_COL_INDEX:
            return Boolean.class;
        case PROJ_SHORTNAME_COL_INDEX:
        case PROJNAME_COL_INDEX:
            return java.lang.String.class;
        case DELEGATE_USER_COL_INDEX:
            // The delegate column holds Item values, matching the MutableItemGroup built in
            // getValueAt.
            return Item.class;
        default:
            return java.lang.String.class;
        }
    }

    public void setValueAt(Object value, int rowIndex, int columnIndex)
    {
        PmDelegateNode delegateNode = m_pmDelegateNodes.get(rowIndex);
        if(columnIndex == ACTIVE_COL_INDEX)
        {
            Boolean active = (Boolean) value;
            // Only a real change marks the node dirty; setting the same value again does nothing.
            // The unboxing means both values must be non-null.
            if(delegateNode.isActive().booleanValue() != active.booleanValue())
            {
                delegateNode.setActive(active);
                delegateNode.setDirty(true);
                // After a change, if any row is still inactive, the header handler is told the
                // header is part-selected; the loop stops at the first inactive row. If every row
                // is active, the header is left as it is here.
                for(PmDelegateNode node : m_pmDelegateNodes)
                {
                    if(!node.isActive())
                    {
                        if(this.m_activateHeaderHandler != null)
                            this.m_activateHeaderHandler.setPartSelected();
                        break;
                    }

                }
                if(!active)
                    m_activeByDefault = false;

            }
        }
        else if(columnIndex == DELEGATE_USER_COL_INDEX)
        { // when delegates are active by default, picking a delegate also activates the row
            // The value must be an Item, such as the one picked in PmDelegatePickerEditor; its
            // properties supply the email address.
            Item i = (Item) value;
            delegateNode.setDelegateUserId(i.getIdentifier());
            delegateNode.setDelegateName(i.getDisplayValue());
            delegateNode
                    .setEmailAddress((String) i.getProperties().get("userEmailAddress"));
            delegateNode.setDirty(true);
            // The whole table is refreshed because this row's active cell changes along with its
            // delegate.
            if(this.m_activeByDefault && i.getIdentifier() != null
                    && i.getIdentifier().trim().length() > 0)
            {
                delegateNode.setActive(Boolean.TRUE);
                this.fireTableDataChanged();
            }
        }
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        if(columnIndex == PROJ_SHORTNAME_COL_INDEX
                || columnIndex == PROJNAME_COL_INDEX)
            return false;
        else if(columnIndex == ACTIVE_COL_INDEX)
        {
            PmDelegateNode pmDelegateNode = m_pmDelegateNodes.get(rowIndex);

            // A null or blank id keeps the checkbox locked; for example, an id of "  " trims to
            // empty and the cell is not editable.
            return (pmDelegateNode.getDelegateUserId() != null
                    && pmDelegateNode.getDelegateUserId().trim().length() > 0);
        }
        else
            return true;
    }

    @Override
    public String getColumnName(int column)
    {
        switch(column)
        {
        case ACTIVE_COL_INDEX:
            // The header of this column shows a checkbox instead of text.
            return ""; // NLS-EXEMPT
        case PROJ_SHORTNAME_COL_INDEX:
            return this.m_localizer.getLocalString("tsa.delegate.pm.projectid");
        case PROJNAME_COL_INDEX:
            return this.m_localizer
                    .getLocalString("tsa.delegate.pm.project.name");
        case DELEGATE_USER_COL_INDEX:
            return this.m_localizer.getLocalString("tsa.delegate");
        default:
            return ""; // NLS-EXEMPT

        }
    }

    public int getColumnCount()
    {
        return TOTAL_PM_DELEGATE_TABLE_COLUMNS;
    }

    public int getRowCount()
    {
        // The node list must not be null.
        return this.m_pmDelegateNodes.size();
    }

    public Object getValueAt(int rowIndex, int columnIndex)
    {
        PmDelegateNode pmDelegateNode = this.m_pmDelegateNodes.get(rowIndex);
        switch(columnIndex)
        {
        case ACTIVE_COL_INDEX:
            return pmDelegateNode.isActive();
        case PROJ_SHORTNAME_COL_INDEX:
            return pmDelegateNode.getProjectShortName();
        case PROJNAME_COL_INDEX:
            return pmDelegateNode.getProjectName();
        case DELEGATE_USER_COL_INDEX:
            // A new item is built from the node fields on every call, and the email address goes
            // into its properties so that an edit keeps it.
            MutableItemGroup item = new MutableItemGroup(pmDelegateNode.getDelegateUserId(), pmDelegateNode.getDelegateName());
            item.getProperties()
                    .put("userEmailAddress", pmDelegateNode.getEmailAddress());
            return item;
        default:
            return null;

        }
    }

    public List<PmDelegateNode> getPmDelegateNodes()
    {
        return this.m_pmDelegateNodes;
    }

    /**
     * @param pmDelegateNodes
     *        the m_pmDelegateNodes to set
     */
    public void setPmDelegateNodes(List<PmDelegateNode> pmDelegateNodes)
    {
        // The list is replaced without an event; callers fire fireTableDataChanged afterwards.
        this.m_pmDelegateNodes = pmDelegateNodes;
    }

    public void setActiveByDefault(boolean activeByDefault)
    {
        this.m_activeByDefault = activeByDefault;
    }

    /**
     * @param activateHeaderHandler
     *        the activateHeaderHandler to set
     */
    public void setActivateHeaderHandler(
            PmDelegateActivateHeaderHandler activateHeaderHandler)
    {
        this.m_activateHeaderHandler = activateHeaderHandler;
    }
}
