package com.pelsavia.pvapplets.timesheetapproval.delegate;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.common.Item;

import javax.swing.table.AbstractTableModel;

/**
 * TableModel for RmDelegateDialog that allows delegate users to 
 * be selected by user when in edit mode.
 */
public class RmDelegateTableModel extends AbstractTableModel
{    
    /**
     * The model always has one row and two columns: the active flag and the delegate item.
     */
    private Item m_delegateItem;
    private final transient StringLocalizer m_localizer;
    private boolean m_active;

    // constructor to set up group item id and name contained in the item
    public RmDelegateTableModel(StringLocalizer localizer, boolean bIsActive, Item item)
    {
        super();
        m_active= bIsActive;
        m_delegateItem = item;
        m_localizer = localizer;
    }

    public Class<?> getColumnClass(int column)
    {
        if(column == 0)
        {
            return(Boolean.class);
        }
        else
        {
            return(Item.class);
        }
    }

    public void setValueAt(Object value, int rowIndex, int columnIndex)
    {
        if(columnIndex == 0)
        {
            // A null value in column 0 would throw on unboxing; the checkbox editor sends Boolean
            // values.
            m_active =  ((Boolean)value).booleanValue();
        }
        else
        {
            m_delegateItem = (Item)value;
        }
        // Every edit marks the current item dirty, so a null item here would throw.
        m_delegateItem.getProperties().put("dirty", Boolean.TRUE);
    }
    
    @Override   
    public boolean isCellEditable(int rowIndex, int columnIndex)
    {        
        // If an II delegate exists, allow a combination of changes made to the checkbox label and/or the assigned user
        // Otherwise, selected item name will be empty and no item to work with so allow only a selection of the delegate person for this row
        if(m_delegateItem != null && m_delegateItem.getIdentifier() != null && m_delegateItem.getIdentifier().trim().length() != 0 || columnIndex != 0)
        {
            return true;
        }
        return false;
        
    }
    
    @Override
    public String getColumnName(int column)
    {
        if (column == 0)
        {
            return "";
        }
        else
        {
            return m_localizer.getLocalString("tsa.delegate");
        }
    }

    @Override
    public int getColumnCount()
    {
        return 2;
    }

    @Override
    public int getRowCount()
    {
        return 1;
    }

    @Override    
    public Object getValueAt(int nRow, int nColumn)
    {
        Object result = null;

        if (nColumn == 0)
        {
            result = m_active;
        }
        else
        {
            result = m_delegateItem;
        }

        return( result );
    }
       
    /**
     * Counts as dirty only if the current item holds a TRUE "dirty" property; a missing property
     * means clean.
     */
    public boolean isDirty()
    {
        Object obj = m_delegateItem == null ? null : m_delegateItem.getProperties().get("dirty");

        if (obj != null)
        {
            return ((Boolean) obj).booleanValue();
        }
        return false;
    }
}
