/*
 * Checks that a DateEditor built with null first and third arguments still returns an editor
 * component for a null cell at row 0, column 0.
 */
package com.pelsavia.pvapplets.common.widgets.table.editors;

import static org.junit.Assert.*;

import java.util.Locale;

import org.junit.Test;

public class DateEditorTest {
    @Test
    public void emptyCellOpensInAnEditorWithoutUser() {
        DateEditor editor = new DateEditor(null, Locale.US, null);
        assertNotNull(editor.getTableCellEditorComponent(null, null, false, 0, 0));
    }
}
