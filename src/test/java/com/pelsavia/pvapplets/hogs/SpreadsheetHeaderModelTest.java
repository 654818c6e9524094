/*
 * Builds two radio headers in one header column and checks that selecting one of them through
 * SpreadsheetHeaderModel notifies registered table listeners exactly once.
 */
package com.pelsavia.pvapplets.hogs;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TableModelEvent;

import org.junit.Test;

public class SpreadsheetHeaderModelTest {
    @Test
    public void selectingARadioHeaderTellsTheTable() {
        SpreadData data = new SpreadData();
        data.newSpreadsheetData(2, 1);
        data.newSpreadHeader(1);
        data.getSpreadsheetData().setRadioHeader(0, 0, "a");
        data.getSpreadsheetData().setRadioHeader(1, 0, "b");
        // Header a is at row 0 and header b at row 1, both in column 0.
        SpreadsheetHeaderModel model = new SpreadsheetHeaderModel(data);
        final List<TableModelEvent> events = new ArrayList<TableModelEvent>();
        model.addTableModelListener(e -> events.add(e));
        // Selecting b must reach the listener as exactly one TableModelEvent.
        model.setValueAt(Boolean.TRUE, 1, 0);
        assertEquals(1, events.size());
    }
}
