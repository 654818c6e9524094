/*
 * Presents the header part of the spreadsheet as a Swing table, reading every value from
 * SpreadData on demand. The first columns show each row's header labels, and one extra last column
 * shows the row's cell labels. Radio header cells are the only editable cells. Editing one checks
 * it, unchecks the rest of its column, refreshes the table and calls the page's selection handler
 * function in the browser window.
 */
package com.pelsavia.pvapplets.hogs;

import java.util.List;
import java.util.Vector;

import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

import com.pelsavia.pvapplets.common.PApplet;
import netscape.javascript.JSObject;

/**
 * Table model for the header columns of the spreadsheet.
 * Selecting a radio header notifies the page's selection handler.
 */
public class SpreadsheetHeaderModel extends AbstractTableModel
{
    private static final long serialVersionUID = 8917564868268631021L;
    /**
     * Header column whose label is passed to the page as the selected row's name.
     */
    private static final int RESOURCE_NAME_COLUMN = 1;

    private final SpreadData m_data;
    private final List<TableModelListener> m_listeners;
    /**
     * Read once in the constructor, so the header column count must be set on SpreadData before
     * this model is built; later changes are not picked up.
     */
    private final int m_iLastColumn;
    
    public SpreadsheetData getData()
    {
        return m_data.getSpreadsheetData();
    }

    public SpreadsheetHeaderModel(SpreadData data)
    {
        m_data = data;
        m_listeners = new Vector<TableModelListener>();
        // Last column In spreadsheet data
        m_iLastColumn = m_data.getHeaderColumnCount();
    }

    @Override
    public void addTableModelListener(TableModelListener l)
    {
        super.addTableModelListener(l);
        m_listeners.add(l);
    }

    @Override
    public Class<?> getColumnClass(int columnIndex)
    {
        if(columnIndex != m_iLastColumn)
        {
            // Only row 0 is inspected, so every row of a column is assumed to hold the same label
            // type as its first row.
            if(getData().getHeaderAt(0, columnIndex).getClass() == RadioHeaderLabel.class)
            {
                return RadioHeaderLabel.class;
            } else
            {
                return SpreadLabel.class;
            }
        } else
        {
            return SpreadsheetDataCell.class;
        }
    }

    @Override
    public int getColumnCount()
    {
        // For example, 3 header columns use indices 0 to 2 for headers and index 3 for the labels
        // column, 4 columns in all.
        return 1 + m_iLastColumn;
    }

    @Override
    public String getColumnName(int columnIndex)
    {
        return m_data.getHeaderLabel(columnIndex);
    }

    @Override
    public int getRowCount()
    {
        return m_data.getRowCount();
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex)
    {
        if(columnIndex < m_iLastColumn)
        {
            return(m_data.getHeaderValue(rowIndex, columnIndex));
        }
        else
        {
            return m_data.getSpreadsheetCellLabelsDataCell(rowIndex);
        }
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        if(columnIndex < m_iLastColumn)
        {
            // Only radio headers report editable, so JTable editing reaches setValueAt only for
            // those cells.
            return getData().getHeaderAt(rowIndex, columnIndex) instanceof RadioHeaderLabel;
        }
        return false;
    }

    @Override
    public void removeTableModelListener(TableModelListener l)
    {
        super.removeTableModelListener(l);
        m_listeners.remove(l);
    }

    @Override
    public void setValueAt(Object value, int rowIndex, int columnIndex)
    {
        // The passed value is ignored; any edit of a radio cell means select this row.
        String methodName = m_data.getSelectionHandler();
        SpreadsheetData data = getData();
        Object label = data.getHeaderAt(rowIndex, columnIndex);
        if(label instanceof RadioHeaderLabel)
        {
            ((RadioHeaderLabel)label).setChecked(true);
            // Every row of this column is cast to RadioHeaderLabel, so the whole column must hold
            // radio labels or a ClassCastException is thrown.
            for(int i=0; i < data.getRowCount(); i++)
            {
                RadioHeaderLabel checkbox = (RadioHeaderLabel) data.getHeaderAt(i, columnIndex);
                if(i != rowIndex)
                {
                    checkbox.setChecked(false);
                }
            }
            // Listeners learn of the new selection before the script call, and a failing call is
            // only printed, so it does not undo the selection.
            fireTableDataChanged();
            try
            {
                JSObject obj = PApplet.getWindow(m_data.getApplet());
                // The call is skipped when the handler name is null or blank or no window object
                // is available.
                if(methodName != null && methodName.trim().length() > 0 && obj != null)
                {
                    obj.call(methodName,
                            // run selection method  
                            new Object[] {((RadioHeaderLabel)label).getId(),            // ID of the WBS or resource
                                           data.getHeaderAt(rowIndex, RESOURCE_NAME_COLUMN), // name of the WBS or resource
                                           data.getCustomData(rowIndex)});      // custom data sent from the server
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
