package com.pelsavia.jpeg2k.gui.tabs;

import com.pelsavia.jpeg2k.support.Messages;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.border.EmptyBorder;

/**
 * Non-standard checkbox that is either an editable checkbox or a non-editable property.
 */
class AccessibleCheckbox extends JCheckBox
{
    /**
     * Constructor.
     * @param action The action for the checkbox.
     */
    public AccessibleCheckbox(AbstractAction action)
    {
        // The action may be null and is checked before each use.
        AccessibleCheckbox.this.action = action;

        init();
    }

    /**
     * Constructor.
     */
    public AccessibleCheckbox()
    {
        this(null);
    }

    private void init()
    {
        // The model wraps the original model and gets a reference to this checkbox.
        setModel(new CheckboxModel(this, getModel()));

        // Create the icons for the editable and read-only states
        Dimension size = new Dimension(10, 10);
        readOnlySelectedIcon = new CheckboxIcon(size, true,  false);
        editableSelectedIcon = new CheckboxIcon(size, true,  true);
        readOnlyIcon         = new CheckboxIcon(size, false, false);
        editableIcon         = new CheckboxIcon(size, false, true);

        // The frame is created but never shown or kept.
        JFrame f = new JFrame();
        f.getRootPane().setLayout(new GridLayout(2, 2, 10,10));

        this.setBorder(new EmptyBorder(3,3,3,3));

        updateAppearance();
    }

    // Specialized methods to neuter a couple
    @Override
	protected void fireItemStateChanged(ItemEvent e)
    {
        // Events are dropped while the component is invalid; forceSelected relies on this by
        // invalidating before it changes the selection.
        if (!isValid())
        {
            return;
        }

        if (action != null)
        {
            // The action gets a null event, so its actionPerformed must not read the event.
            action.actionPerformed(null);
        }

        super.fireItemStateChanged(e);
    }

    @Override
	protected synchronized void fireStateChanged()
    {
        if (!isValid())
        {
            return;
        }

        super.fireStateChanged();
    }

    /**
     * Sets whether this checkbox will appear editable
     * @param editable Whether checkbox is editable
     */
    public void setEditable(boolean editable)
    {
        this.editable = editable;
        updateAppearance();
    }

    /**
     * @return Returns true if the checkbox is editable.
     */
    public boolean isEditable()
    {
        return editable;
    }

    @Override
    public void setSelected(boolean isSelected)
    {
        // A read-only checkbox ignores selection changes; forceSelected is the way to change it.
        if (editable)
        {
            super.setSelected(isSelected);
        }

        // Update the appearance even if the selection was not changed
        updateAppearance();
    }

    public void forceSelected(boolean isSelected)
    {
        // The invalidate and validate pair around the change suppresses item and state events, so
        // the action does not run.
        invalidate();
        super.setSelected(isSelected);
        validate();

        updateAppearance();
    }

    private void updateAppearance()
    {
        if (editable)
        {
            setSelectedIcon(editableSelectedIcon);
            setIcon(editableIcon);
            getAccessibleContext().setAccessibleName(Messages.getString("ACCNAME_RSRC_TAB_MARK_COMPLETE_CB_EDITABLE"));
        }
        else
        {
            setSelectedIcon(readOnlySelectedIcon);
            setIcon(readOnlyIcon);
            getAccessibleContext().setAccessibleName(Messages.getString("ACCNAME_RSRC_TAB_MARK_COMPLETE_CB_READONLY"));
        }
    }

    @Override
	protected void fireActionPerformed(ActionEvent e)
    {
        // Disallow non-editable
        if (editable)
        {
            super.fireActionPerformed(e);
        }
    }

    private boolean dirty;

    /// If true, the checkbox behaves as if its editable. Otherwise, its not editable
    private boolean editable = true;

    private Icon readOnlySelectedIcon;
    private Icon editableSelectedIcon;
    private Icon readOnlyIcon;
    private Icon editableIcon;

    private AbstractAction action;

    /// Generated serial version UID.
    private static final long serialVersionUID = -9097146792278227242L;

}
