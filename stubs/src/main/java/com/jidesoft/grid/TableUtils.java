// Stands in for the JIDE grid components that the open jide-oss jar lacks (plain Swing).
package com.jidesoft.grid;

import javax.swing.JTable;

/** Table helpers. */
public final class TableUtils {
    private TableUtils() { }

    /** Scrolls the table so the row is in view. */
    public static void ensureRowVisible(JTable table, int row) {
        if (row >= 0 && row < table.getRowCount()) table.scrollRectToVisible(table.getCellRect(row, 0, true));
    }
}
