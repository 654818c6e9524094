package com.pelsavia.jpeg2k.gui.tabs;

import javax.swing.JCheckBox;

/** Check box that takes its accessible name from its action. */
class UserPrefDatesTab$AccessibleCheckBox extends JCheckBox
{
    private static final long serialVersionUID = -7866334561758618299L;

    public UserPrefDatesTab$AccessibleCheckBox(PreferenceAction action)
    {
        super(action);
        // The action must not be null; its accessible name is read here and would throw otherwise.
        getAccessibleContext().setAccessibleName(action.getAccessibleName());
    }
}
