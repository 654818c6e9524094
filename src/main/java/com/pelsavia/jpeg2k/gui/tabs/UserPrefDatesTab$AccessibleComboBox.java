/*
 * A combo box that copies the accessible name of each non-null action it is given.
 */
package com.pelsavia.jpeg2k.gui.tabs;

import javax.swing.JComboBox;

/** Combo box that takes its accessible name from its action. */
class UserPrefDatesTab$AccessibleComboBox extends JComboBox
{
    private static final long serialVersionUID = 6476313040028005184L;

    public UserPrefDatesTab$AccessibleComboBox()
    {
    }
    
    public void setAction(PreferenceAction action)
    {
        super.setAction(action);
        // A null action clears the action but leaves the last accessible name unchanged.
        if (action != null)
        {
            getAccessibleContext().setAccessibleName(action.getAccessibleName());
        }
    }
}
