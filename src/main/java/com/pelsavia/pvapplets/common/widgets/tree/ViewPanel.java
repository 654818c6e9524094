/*
 * Shows a "group by" label next to a combo box filled from a map of view configurations, and
 * preselects the key given at construction. When the combo box fires an action, the chosen item's
 * key is wrapped in a ViewEvent and passed to every registered ViewListener in registration order.
 * The map and the initial key are read only while the controls are built, so later changes to the
 * map are not shown.
 */
package com.pelsavia.pvapplets.common.widgets.tree;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.ComboBoxItem;
import com.pelsavia.pvapplets.common.widgets.tree.event.ViewEvent;
import com.pelsavia.pvapplets.common.widgets.tree.event.ViewListener;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel housing the view selection.
 * 
 */
public class ViewPanel
    extends JPanel
    implements ActionListener
{
    /**
     * Indicates how to group tree data
     */
    private Map<String, String> m_viewConfigs;

    /**
     * Indicates which view is currently selected
     */
    private String m_selectedConfig;

    /**
     * List of view listeners
     */
    private List<ViewListener> m_listeners = new ArrayList<ViewListener>();

    // GUI variables
    //

    private JComboBox m_dropDown;

    private JLabel m_label;

    private StringLocalizer m_localizer;

    /**
     * Constructor
     * 
     * @param viewConfigs Map of tree view configurations
     * @param currentConfig Current (selected) config
     * @param localizer Localizer for labels
     */
    public ViewPanel(Map<String, String> viewConfigs, String currentConfig,
        StringLocalizer localizer)
    {
        m_viewConfigs = viewConfigs;
        m_selectedConfig = currentConfig;
        m_localizer = localizer;

        initControls();
    }

    /**
     * 
     * @param listener View listener
     */
    public void addViewListener(ViewListener listener)
    {
        m_listeners.add(listener);
    }

    /**
     * 
     * @param listener View listener
     */
    public void removeViewListener(ViewListener listener)
    {
        m_listeners.remove(listener);
    }

    private void initControls()
    {

        // Show view options label
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        m_dropDown = new JComboBox();
        m_label = new JLabel(m_localizer.getLocalString("tree.groupBy"));

        initDropDown(m_dropDown);
        // The listener is attached after initDropDown, so filling the combo box and preselecting
        // an item fire no ViewEvent.
        m_dropDown.addActionListener(this);

        // Caps the width at the preferred size so the X_AXIS BoxLayout does not stretch the combo
        // box.
        m_dropDown.setMaximumSize(m_dropDown.getPreferredSize());
        add(m_label);
        add(Box.createRigidArea(new Dimension(5, 0)));
        add(m_dropDown);
    }

    private void initDropDown(JComboBox dropDown)
    {
        // Items appear in the map's own entry order.
        Iterator<Map.Entry<String, String>> it = m_viewConfigs.entrySet().iterator();

        dropDown.removeAllItems();
        // This stays -1 when no key equals the current config, and setSelectedIndex(-1) then
        // clears the selection that addItem made automatically on the first item.
        int selection = -1;
        while (it.hasNext())
        {
            Map.Entry<String, String> entry = it.next();

            if (entry.getKey().equals(m_selectedConfig))
            {
                // The count is read before addItem, so it equals the index the matching item is
                // about to take; for example, if b is the second entry, the count is 1 and b ends
                // up at index 1.
                selection = dropDown.getItemCount();
            }

            dropDown.addItem(new ComboBoxItem(entry.getKey(), entry.getValue()));

        }

        dropDown.setSelectedIndex(selection);
    }

    /**
     * @return Drop down list used to group data
     */
    public JComboBox getViewDropDown()
    {
        return m_dropDown;
    }

    private void fireViewChanged(ViewEvent event)
    {
        for (ViewListener listener : m_listeners)
        {
            // Listeners run one after another, in the order they were added, on the thread that
            // fired the combo box action.
            listener.viewChanged(event);
        }

    }

    public void actionPerformed(ActionEvent e)
    {
        ViewEvent event;
        //Find the currently selected view config 
        JComboBox combo = (JComboBox)e.getSource();
        // The event carries only the chosen item's key, not its displayed text.
        event = new ViewEvent(((ComboBoxItem)combo.getSelectedItem()).getKey());

        fireViewChanged(event);
    }
}
