/*
 * Adapts a SpreadData to a read-only Swing table of time-bucket cells. There is one column per
 * time unit, headed by that unit's timescale label, and each cell is fetched from SpreadData on
 * every call rather than copied here.
 */
package com.pelsavia.pvapplets.hogs;

import java.util.List;
import java.util.Vector;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

public class SpreadsheetDataModel implements TableModel
{
    private SpreadData m_data;
    private List<TableModelListener> m_listeners;
    
    public SpreadsheetDataModel(SpreadData data)
    {
        m_data = data;
        m_listeners = new Vector<TableModelListener>();
    }

    @Override
    public void addTableModelListener(TableModelListener l)
    {
        m_listeners.add(l);
    }

    @Override
    public Class<?> getColumnClass(int columnIndex)
    {
        // Every column reports SpreadsheetDataCell, so a JTable uses the renderer for that one
        // type across the whole grid.
        return SpreadsheetDataCell.class;
    }

    @Override
    public int getColumnCount()
    {
        return m_data.getTimeUnitCount();
    }

    @Override
    public String getColumnName(int columnIndex)
    {
        return m_data.getTimescaleLabel(columnIndex);
    }

    @Override
    public int getRowCount()
    {
        return m_data.getRowCount();
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex)
    {
        return m_data.getSpreadsheetDataCellAt(rowIndex, columnIndex);
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        // Always false, so a JTable never starts an editor on this grid and cannot change it
        // through the table.
        return false;
    }

    @Override
    public void removeTableModelListener(TableModelListener l)
    {
        m_listeners.remove(l);
    }

    @Override
    public void setValueAt(Object value, int rowIndex, int columnIndex)
    {
    }

}
