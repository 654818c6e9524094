package com.pelsavia.pvapplets.common.widgets;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;

/**
 * Tag class to make identification of context menu columns easier.
 */
public class ColumnCheckBoxItem
    extends JCheckBoxMenuItem
{
    private static final long serialVersionUID = 5969291570946670847L;

    /**
     * Constructs a new ColumnCheckBoxItem instance.
     * 
     * @param a the Action with which to associate with the check box
     * @param key the column identifier
     */
    public ColumnCheckBoxItem(Action a, String key)
    {
        super(a);
        
        m_key = key;
    }
    
    /**
     * Returns the column identifier.
     */
    public String getKey()
    {
        return m_key;
    }
    
    /**
     * The key identifies the column independently of the menu text, which comes from the action.
     */
    private final String m_key;
}
