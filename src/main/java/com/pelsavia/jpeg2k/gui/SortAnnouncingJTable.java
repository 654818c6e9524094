/*
 * Keeps a sort column and direction and announces each sort to registered `SortListener`s; the
 * table never reorders rows itself. Picking the current column again flips the direction, and a
 * different column starts ascending. The add and remove methods synchronize on the listener list,
 * and `contains` keeps out duplicates.
 */
package com.pelsavia.jpeg2k.gui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.TableModel;

public class SortAnnouncingJTable extends JTable
{
    private static final long serialVersionUID = -2100324451543355897L;
    private List sortListeners = new ArrayList();
    private int sortColumn = 0;
    private boolean ascending = true;

    public void addSortListener(SortListener lis)
    {
        synchronized (this.sortListeners)
        {
            if (!sortListeners.contains(lis))
            {
                sortListeners.add(lis);
            }
        }
    }

    @Override
    public void setModel(TableModel newModel)
    {
        // Passes the current sort column, so `setSorter` takes its toggle branch and flips the
        // direction each time the model is replaced.
        super.setModel(newModel);
        setSorter(this.sortColumn);
    }

    public void removeSortListener(SortListener lis)
    {
        synchronized (this.sortListeners)
        {
            if (sortListeners.contains(lis))
            {
                sortListeners.remove(lis);
            }
        }
    }

    public void fireSorted(final int col, final boolean asc)
    {
        // the listener list is still null while the JTable constructor calls setModel
        if (this.sortListeners == null) return;
        // The catch is outside the loop, so an exception from one listener skips the remaining
        // listeners for that sort; it is printed, not passed on to the caller.
        try
        {
            Iterator listeners = this.sortListeners.iterator();
            for (; listeners.hasNext();)
            {
                SortListener lis = (SortListener) listeners.next();
                lis.tableSorted(col, asc);
            }
        }
        catch (final Throwable ex)
        {
            ex.printStackTrace();
        }
    }

    protected void setSorter(int column)
    {
        int sel = getSelectedRow();

        if (column == this.sortColumn)
        {
            this.ascending = !this.ascending;
        }
        else
        {
            ascending = true;
        }
        fireSorted(column, this.ascending);

        // If sorting moved the selection, the row now reported as selected is selected again as a
        // single row; a selection that the sort cleared stays cleared.
        if (sel >= 0 && sel != getSelectedRow() && getSelectedRow() >= 0)
        {
            int newRow = getSelectedRow();
            setRowSelectionInterval(newRow, newRow);
        }

        // Updated only after firing, so the comparison above is made against the previous column.
        sortColumn = column;
    }

}
