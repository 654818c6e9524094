package com.pelsavia.jpeg2k.gui.tabs;

import javax.swing.JRadioButton;

/** Radio button that takes its accessible name from its action. */
class UserPrefDatesTab$AccessibleRadioButton extends JRadioButton
{
    private static final long serialVersionUID = 3621665875182767557L;

    public UserPrefDatesTab$AccessibleRadioButton(PreferenceAction action)
    {
        super(action);
        // The action must not be null, because its accessible name is read right after the super
        // call.
        getAccessibleContext().setAccessibleName(action.getAccessibleName());
    }
}
