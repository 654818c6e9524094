package com.pelsavia.pvapplets.common.widgets;

import javax.swing.Action;

/**
 * Interface for helping set field visibility based on context
 * in a context menu.
 */
public interface ContextMenuHelper
{
    /**
     * Tests whether the item for the given action is visible in
     *  the context menu.
     * 
     * @param key the action to test
     * 
     * @return <tt>true</tt> if the item under test is visible,
     *      <tt>false</tt> otherwise
     */
    boolean isItemVisible(Action key);
}
