/*
 * Binds one check box, placed at a grid row and column, to one or more comparator names, so one
 * box switches several comparators at once.
 */
package com.pelsavia.integration.app.schedcomp;

import javax.swing.JCheckBox;

public class CheckBoxOption 
{
    public int          row = 0;
    public int          column = 0;
    public JCheckBox    checkBox;
    public String[]     names;

    public CheckBoxOption(int row, int column, JCheckBox checkBox, boolean selected, String[] names)
    {
        this.row    = row;
        this.column = column;
        
        this.checkBox = checkBox;
        this.checkBox.setSelected(selected);
        
        this.names = new String[names.length];
        System.arraycopy(names, 0, this.names, 0, names.length);
    }

    /**
     * Writes the box's current state to every name, so all names of one box always end up equal.
     */
    public void applyTo(ComparisonOptions options)
    {
        for (int i = 0; i < names.length; i++) {
            options.setSelected(names[i], checkBox.isSelected());
        }
    }
}
