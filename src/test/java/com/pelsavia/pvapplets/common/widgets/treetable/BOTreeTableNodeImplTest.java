/*
 * Checks that adding a child that a parent already holds moves it to the end instead of listing it
 * twice, and that its parent link still points at that parent.
 */
package com.pelsavia.pvapplets.common.widgets.treetable;

import static org.junit.Assert.*;

import org.junit.Test;

public class BOTreeTableNodeImplTest {
    @Test
    public void addingAChildAgainMovesItToTheEnd() {
        BOTreeTableNodeImpl parent = new BOTreeTableNodeImpl();
        BOTreeTableNodeImpl first = new BOTreeTableNodeImpl();
        BOTreeTableNodeImpl second = new BOTreeTableNodeImpl();
        parent.addChild(first);
        parent.addChild(second);
        // Re-adding first leaves the count at 2 and changes the order from first, second to
        // second, first.
        parent.addChild(first);
        assertEquals(2, parent.getChildCount());
        assertSame(second, parent.getChild(0));
        assertSame(first, parent.getChild(1));
        assertSame(parent, first.getParent());
    }
}
