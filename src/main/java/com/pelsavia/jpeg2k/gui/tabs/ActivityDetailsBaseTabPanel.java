/*
 * Base panel for activity detail tabs that serves itself as the tab's panel, offers no popup menu,
 * and provides helpers that set localized texts and accessible names through Messages. The init
 * method runs initGUI before initKeyboardsAndListeners, and both are empty hooks for subclasses.
 * setCurrentActivity remembers the last task summary and passes only changes on to the abstract
 * setNewActivity. The item-change and preference-change callbacks do nothing here.
 */
package com.pelsavia.jpeg2k.gui.tabs;

import com.pelsavia.jpeg2k.AppPreferences;
import com.pelsavia.jpeg2k.PreferenceListener;
import com.pelsavia.jpeg2k.gui.FieldFocusListener;
import com.pelsavia.jpeg2k.gui.util.Utils;
import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.pr.common.dataif.IDrTaskSummary;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

public abstract class ActivityDetailsBaseTabPanel extends JPanel implements ActivityDetailsTab, PreferenceListener, ItemListener
{
    public ActivityDetailsBaseTabPanel()
    {
    }

    @Override
    public JPanel getPanel()
    {
        return this;
    }

    @Override
    public JMenu getPopupMenu()
    {
        // Null means this tab contributes no popup menu.
        return null;
    }

    protected void init()
    {
        // Components are created before keyboard handling and listeners are attached to them, so
        // this order must be kept.
        initGUI();            // GUI creation
        initKeyboardsAndListeners();

    }

    /**
     * @see #init().
     */
    protected void initGUI()
    {
    }

    /**
     * @see #init().
     */
    protected void initKeyboardsAndListeners()
    {
    }
    
    protected void setLabelsAndFocusListeners(LabelBinding[] labelBindings)
    {
        // Set label texts and accessible names, and add a FieldFocusListener to every labelled component
        FieldFocusListener fieldFocusListener = new FieldFocusListener();
        // Each binding is handled on its own; a null component skips the text and name steps, but
        // its labelFor target still receives the shared focus listener.
        for (LabelBinding binding : labelBindings)
        {
            if (binding.component != null)
            {
                // labelFor is linked only when the component is a JLabel; for other component
                // types it is used only for the focus listener below.
                if (binding.labelFor != null && binding.component instanceof JLabel)
                {
                    ((JLabel)binding.component).setLabelFor(binding.labelFor);
                }
                if (binding.textKey != null)
                {
                    // Text is applied only to a JLabel, an AbstractButton or a JTextComponent; any
                    // other component type gets no text even when textKey is set.
                    if (binding.component instanceof JLabel)
                    {
                        ((JLabel)binding.component).setText(Messages.getString(binding.textKey));
                    }
                    else if (binding.component instanceof AbstractButton)
                    {
                        ((AbstractButton)binding.component).setText(Messages.getString(binding.textKey));
                    }
                    else if (binding.component instanceof JTextComponent)
                    {
                        ((JTextComponent)binding.component).setText(Messages.getString(binding.textKey));
                    }
                }
                if (binding.accessibleNameKey != null)
                {
                    binding.component.getAccessibleContext().setAccessibleName(Messages.getString(binding.accessibleNameKey));
                }
            }
            if (binding.labelFor != null)
            {
                binding.labelFor.addFocusListener(fieldFocusListener);
            }
        }
    }

    public void setAccessibleNameForComponent(JComponent comp, String baseAccName, String verboseAccNameKey, Object... args)
    {
        // The plain key is used when no arguments are given or the first one is null, for example
        // a null count; otherwise verboseAccNameKey is formatted with all of the args.
        if (args == null || args.length == 0 || args[0] == null)
        {
            comp.getAccessibleContext().setAccessibleName(Messages.getString(baseAccName));
        }
        else
        {
            comp.getAccessibleContext().setAccessibleName(Messages.format(verboseAccNameKey, args));
        }
    }

    @Override
    public void itemStateChanged(ItemEvent e)
    {
    }

    @Override
    public void applicationPreferencesChanged(AppPreferences appPreferences)
    {
    }

    protected void setTableFocusAndAccessibleName(JComponent altFocusComp, JTable table, String baseAccName, String verboseAccNameKey, Object... args)
    {
        // A table with rows takes focus itself, while an empty table hands focus to altFocusComp;
        // for example, 0 rows makes the table unfocusable and altFocusComp focusable.
        int count = table.getRowCount();
        table.setFocusable(count > 0);
        altFocusComp.setFocusable(count <= 0);
        // The accessible name is set only on altFocusComp, and only when the table is empty.
        if (count > 0)
        {
            return;
        }
        if (args == null || args.length == 0 || args[0] == null)
        {
            altFocusComp.getAccessibleContext().setAccessibleName(Messages.getString(baseAccName));
        }
        else
        {
            altFocusComp.getAccessibleContext().setAccessibleName(Messages.format(verboseAccNameKey, args));
        }
    }

    @Override
    public void setCurrentActivity(IDrTaskSummary iDrTaskSummary)
    {
        // This is a reference comparison, so the same non-null summary object is ignored, while
        // null is always passed on so a cleared selection still reaches setNewActivity.
        if (m_savedIDrTaskSummary == iDrTaskSummary && iDrTaskSummary != null)
        {
            return;
        }
        m_savedIDrTaskSummary = iDrTaskSummary;
        setNewActivity(m_savedIDrTaskSummary);
    }

    public abstract void setNewActivity(IDrTaskSummary iDrTaskSummary);

    protected void setTextSynchronized(JTextComponent textComponent, String text)
    {
        Utils.setPlainDocumentText(textComponent, text);
    }

    /**
     * Last summary passed to setCurrentActivity; it stays null until one is set and becomes null
     * again when the selection is cleared.
     */
    protected IDrTaskSummary m_savedIDrTaskSummary;

    private static final long serialVersionUID = -5824647494184592755L;
}
