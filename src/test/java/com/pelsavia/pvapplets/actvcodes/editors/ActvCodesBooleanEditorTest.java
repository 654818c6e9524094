/*
 * Checks that an edit stopped without a toggle returns the value the editor was given.
 */
package com.pelsavia.pvapplets.actvcodes.editors;

import static org.junit.Assert.*;

import org.junit.Test;

public class ActvCodesBooleanEditorTest {
    @Test
    public void editStoppedWithoutToggleGivesBackTheCellValue() {
        ActvCodesBooleanEditor editor = new ActvCodesBooleanEditor(null);
        // The table is null, the cell is selected, and it is at row 0, column 4.
        editor.getTableCellEditorComponent(null, Boolean.TRUE, true, 0, 4);
        assertEquals(Boolean.TRUE, editor.getCellEditorValue());
    }
}
