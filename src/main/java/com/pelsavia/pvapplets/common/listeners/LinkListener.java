package com.pelsavia.pvapplets.common.listeners;

import javax.swing.JTable;

/**
 * Told when the user clicks a link cell: the row's object, the column and the table.
 */
public interface LinkListener
{
    /**
     * node is the object behind the clicked row; column and table are those of the clicked cell.
     */
    void linkClicked(Object node, int column, JTable table);
}
