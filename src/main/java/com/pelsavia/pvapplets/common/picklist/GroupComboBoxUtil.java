package com.pelsavia.pvapplets.common.picklist;

import com.pelsavia.guisupport.common.ItemGroup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

public class GroupComboBoxUtil
{
    /**
     * Adjusts the currently selected value to that of the next non-group value,
     * looking forwards if the selection is at or after lastIndex, backwards
     * otherwise.
     * 
     * If no non-group value is found in that direction, lastIndex is selected
     * again.
     * 
     * Returns the new index selected
     */
    public static int adjustGroupItem( JComboBox comboBox, int lastIndex )
    {
        // Ordinary items need no change; their own index becomes the new last index.
        if( !(comboBox.getSelectedItem() instanceof ItemGroup ) )
        {
            return comboBox.getSelectedIndex();
        }

        // if no non group items, just leave it
        if( comboBox.getItemCount() < 2 )
        {
            // With fewer than two entries, the only entry is a group, so the selection is left as
            // it is and -1 is returned.
            return -1;
        }
        int count = comboBox.getItemCount();

        int currentStartIndex = comboBox.getSelectedIndex();

        // The search runs in the direction the user moved, judged against the previous index.
        boolean forward = currentStartIndex >= lastIndex;
        int index = -1;
        for( int i = 0; i < count; i++ )
        {
            // find either the next lower or higher item index.  if we hit
            // the end of the list, then always use the lastIndex default
            // provided
            if( forward )
            {
                index = currentStartIndex + 1 + i;
                if( index >= count )
                {
                    // Running off the end falls back to the previous index, which may itself be
                    // -1.
                    index = lastIndex;
                    break;
                }
            }
            else
            {
                index = currentStartIndex - 1 - i;
                if( index < 0 )
                {
                    index = lastIndex;
                    break;
                }
            }

            Object item = comboBox.getItemAt( index );

            if( !(item instanceof ItemGroup ) )
            {
                break;
            }
        }
        // A negative index means no fallback exists, so the selection is left unchanged.
        if( index >= 0) 
        {
            comboBox.setSelectedIndex( index );
        }
        
        return index;
    }

    public static void addItemGroupNavigationAction( JComboBox comboBox )
    {
        comboBox.addActionListener(new ItemGroupNavigationActionListener( comboBox ) );
    }

    protected static class ItemGroupNavigationActionListener
        implements ActionListener
    {
        int lastIndex;

        JComboBox comboBox;

        public ItemGroupNavigationActionListener( JComboBox comboBox )
        {
            this.comboBox = comboBox;
            lastIndex = comboBox.getSelectedIndex();
        }

        public void actionPerformed( ActionEvent e )
        {
            // setSelectedIndex inside adjustGroupItem fires this listener again, but the second
            // pass sees a non-group item and returns at once.
            lastIndex = adjustGroupItem( comboBox, lastIndex );
        }
    }
}
