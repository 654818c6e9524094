package com.pelsavia.jpeg2k.gui.tabs;

import javax.swing.AbstractAction;

/** Action of a date preference control; also gives the control's accessible name. */
abstract class PreferenceAction extends AbstractAction
{
    /**
     * Subclasses supply the name a screen reader announces for the control.
     */
    abstract String getAccessibleName();
}
