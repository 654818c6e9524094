package com.pelsavia.jpeg2k.gui.tabs;

import javax.swing.ButtonModel;
import javax.swing.JToggleButton;

/** Model of an AccessibleCheckbox: takes over the original model's state; a read-only box shows no press. */
class CheckboxModel extends JToggleButton.ToggleButtonModel
{
    private static final long serialVersionUID = 1L;
    private final AccessibleCheckbox box;

    /**
     * Copies selection, enablement and mnemonic, so swapping models keeps what the box showed.
     */
    CheckboxModel(AccessibleCheckbox box, ButtonModel original)
    {
        this.box = box;
        setSelected(original.isSelected());
        setEnabled(original.isEnabled());
        setMnemonic(original.getMnemonic());
    }

    /**
     * A read-only box never becomes pressed or armed, so a click cannot toggle its selection.
     */
    @Override
    public void setPressed(boolean b) { super.setPressed(b && box.isEditable()); }

    @Override
    public void setArmed(boolean b) { super.setArmed(b && box.isEditable()); }
}
