/*
 * Presses and drags on a table header whose columns fit inside the viewport, and checks that the
 * viewport does not scroll horizontally.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport;

import static org.junit.Assert.*;

import java.awt.event.MouseEvent;

import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.junit.Test;

public class TableHeaderMoveResizeMouseInputHandlerTest {
    @Test
    public void panningColumnsThatFitTheViewLeavesNoGap() {
        JTable table = new JTable(1, 2);
        JScrollPane pane = new JScrollPane(table);
        TableHeaderMoveResizeMouseInputHandler handler = new TableHeaderMoveResizeMouseInputHandler(table);
        // A 150-pixel header inside a 400-pixel viewport: the two columns fit, leaving nothing to
        // pan.
        table.getTableHeader().setSize(150, 20);
        pane.getViewport().setSize(400, 100);

        // Press at x 30 and drag to x 40, a 10-pixel move to the right on the header.
        handler.mousePressed(new MouseEvent(table.getTableHeader(), MouseEvent.MOUSE_PRESSED, 0, 0, 30, 5, 1, false));
        handler.mouseDragged(new MouseEvent(table.getTableHeader(), MouseEvent.MOUSE_DRAGGED, 0, 0, 40, 5, 1, false));

        // With the columns fitting, the view must stay at x 0.
        assertEquals(0, pane.getViewport().getViewPosition().x);
    }
}
