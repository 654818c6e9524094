/*
 * Builds a preferences tab for choosing how an activity view's panel is shown (floating, tabs or
 * form) and where it docks (top, bottom, left, right). The constructor builds the radio buttons,
 * loads the view's stored panel type and location into them, and then disables them all when
 * editing is not allowed. While floating is selected, a change listener disables the location
 * choices. getChangedProperties reads the selection back and returns only the fields whose value
 * differs from what the view stores, as strings.
 */
package com.pelsavia.pvapplets.activities;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.ActivityView;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.enm.DockableWindowType;
import com.pelsavia.pvapplets.common.preferences.PreferenceTab;

import java.awt.BorderLayout;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class DockingTab
        extends AbstractActivityViewTab
        implements PreferenceTab
{
    /**
     * Root panel, built once by initGUI and handed out by getPanel.
     */
    private JPanel m_panel;

    private final ActivityView m_view;
    private JRadioButton m_tabView, m_formView, m_floatView,
            m_top, m_left, m_right, m_bottom;

    /**
     * One map is reused by every getChangedProperties call, which clears it first, so a map
     * returned earlier changes on the next call.
     */
    private final Map<String, String> m_changedProperties =
            new HashMap<String, String>();

    protected DockingTab(StringLocalizer parent, final boolean isTab,
                         final ActivityView view, final boolean canEdit)
    {
        super(parent, isTab);
        m_view = view;
        initGUI();
        // populateGUI re-enables the location radios for the tabs and form types, so the disabling
        // below has to run after it.
        populateGUI();

        if (!canEdit) //If the view can't be edited, disable all controls
            disabledAll();
    }

    private final void initGUI()
    {
        final CellConstraints cc = new CellConstraints();


        // The gaps are 5 horizontal and 10 vertical; the message goes at the top and the two
        // choice panels go in the center.
        m_panel = new JPanel(new BorderLayout(5, 10));


        final JPanel topPanel =
                new JPanel(new FormLayout("pref:grow", "pref"));

        final JPanel middlePanel =
                new JPanel(new FormLayout("pref:grow", "pref"));


        topPanel.add(createViewTypePanel(), cc.xy(1, 1));
        middlePanel.add(createLocationPanel(), cc.xy(1, 1));

        // Stacks the view-type panel above the location panel.
        JPanel tmp = new JPanel(new BorderLayout(0, 0));
        tmp.add(topPanel, BorderLayout.NORTH);
        tmp.add(middlePanel, BorderLayout.CENTER);

        m_panel.add(createTextAreaPanel("dock.customize.message"), BorderLayout.NORTH);
        m_panel.add(tmp, BorderLayout.CENTER);
    }


    private JPanel createViewTypePanel()
    {
        JPanel viewPanel = new JPanel(new BorderLayout());
        viewPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // setBorder replaces the empty border set on the previous line, so only the titled border
        // takes effect.
        viewPanel.setBorder(BorderFactory.createTitledBorder(m_localizer.
                getLocalString("dock.customize.window")));


        // Buttons sit in column 2; rows 1, 3 and 5 hold them, with 3dlu spacer rows between.
        JPanel buttonPanel = new JPanel(new FormLayout
                ("10dlu,pref,10dlu,pref,pref,3dlu,pref",
                        "pref,3dlu,pref,3dlu,pref"));

        CellConstraints constraints = new CellConstraints();
        m_floatView = new JRadioButton(m_localizer.getLocalString("dock.customize.float"));

        m_tabView = new JRadioButton(m_localizer.getLocalString("dock.customize.tab"));
        m_formView = new JRadioButton(m_localizer.getLocalString("dock.customize.form"));

        // This fires on deselection too, so picking tabs or form re-enables the location radios.
        m_floatView.addChangeListener(new ChangeListener()
        {
            public void stateChanged(final ChangeEvent e)
            {
                enablePositionRadios(!((JRadioButton) e.getSource()).isSelected());
            }
        });
        ButtonGroup viewGroup = new ButtonGroup();

        viewGroup.add(m_floatView);


        viewGroup.add(m_formView);
        viewGroup.add(m_tabView);

        // Screen order is float, tab, form (rows 1, 3, 5), which differs from the order the
        // buttons are added.
        buttonPanel.add(m_floatView, constraints.xy(2, 1));
        buttonPanel.add(m_formView, constraints.xy(2, 5));
        buttonPanel.add(m_tabView, constraints.xy(2, 3));

        viewPanel.add(buttonPanel, BorderLayout.CENTER);

        return viewPanel;
    }


    private JPanel createLocationPanel()
    {
        JPanel locationPanel = new JPanel(new BorderLayout());
        locationPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        locationPanel.setBorder(BorderFactory.createTitledBorder(m_localizer.
                getLocalString("dock.customize.location")));

        // Four buttons fill the odd rows 1 to 7, with 3dlu spacers between them.
        JPanel buttonPanel = new JPanel(new FormLayout
                ("10dlu,pref,10dlu,pref,pref,3dlu,pref",
                        "pref,3dlu,pref,3dlu,pref,3dlu,pref"));

        CellConstraints constraints = new CellConstraints();


        m_top = new JRadioButton(m_localizer.getLocalString("dock.customize.top"));
        m_bottom = new JRadioButton(m_localizer.getLocalString("dock.customize.bottom"));
        m_left = new JRadioButton(m_localizer.getLocalString("dock.customize.left"));
        m_right = new JRadioButton(m_localizer.getLocalString("dock.customize.right"));

        ButtonGroup viewGroup = new ButtonGroup();

        viewGroup.add(m_top);
        viewGroup.add(m_bottom);
        viewGroup.add(m_left);
        viewGroup.add(m_right);


        buttonPanel.add(m_top, constraints.xy(2, 1));
        buttonPanel.add(m_bottom, constraints.xy(2, 3));
        buttonPanel.add(m_left, constraints.xy(2, 5));
        buttonPanel.add(m_right, constraints.xy(2, 7));

        locationPanel.add(buttonPanel, BorderLayout.CENTER);

        return locationPanel;
    }


    private final void populateGUI()
    {
        try
        {
            String windowType = m_view.getRawString(ActivityViewDef.FLD_PanelType);

            // Any panel type other than floating or tabs, including an unknown or null value,
            // shows as form.
            if (DockableWindowType.FLOATING.toString().equals(windowType))
            {
                m_floatView.setSelected(true);
                // The radios are set directly here as well as through the float button's listener.
                enablePositionRadios(false);
            }
            else if (DockableWindowType.TABS.toString().equals(windowType))
            {
                m_tabView.setSelected(true);
                enablePositionRadios(true);
            }

            else
            {
                m_formView.setSelected(true);
                enablePositionRadios(true);
            }

            // Panel location values: 1 top, 2 bottom, 4 right, 8 left
            int windowLocation = m_view.getRawInt(ActivityViewDef.FLD_PanelLocation);

            // Any value other than 1, 2 or 4 selects left, so 8, 0 or an unset location all show
            // as left.
            if (windowLocation == 1)
                m_top.setSelected(true);
            else if (windowLocation == 2)
                m_bottom.setSelected(true);
            else if (windowLocation == 4)
                m_right.setSelected(true);
            else
                m_left.setSelected(true);
        }
        catch (PhoenixException pe)
        {
            // A read failure is only printed, and any button not selected before it is left
            // unselected.
            pe.printStackTrace();
        }
    }

    private void enablePositionRadios(boolean enable)
    {
        m_top.setEnabled(enable);
        m_bottom.setEnabled(enable);
        m_right.setEnabled(enable);
        m_left.setEnabled(enable);
    }


    public Map<String, ? extends Serializable> getChangedProperties()
    {
        m_changedProperties.clear();

        try
        {
            // TABS is the fallback when no view button is selected, which happens if populateGUI
            // failed before selecting one.
            String dockType = DockableWindowType.TABS.toString();

            if (m_floatView.isSelected())
                dockType = DockableWindowType.FLOATING.toString();
            else if (m_tabView.isSelected())
                dockType = DockableWindowType.TABS.toString();
            else if (m_formView.isSelected())
                dockType = DockableWindowType.FORM.toString();

            // Only a panel type that differs from the stored raw string is recorded, and a null
            // stored value always counts as a change.
            if (!dockType.equals(m_view.
                    getRawString(ActivityViewDef.FLD_PanelType)))
                m_changedProperties.put(ActivityViewDef.FLD_PanelType,
                        dockType);

            // With no location selected, 2 (bottom) is the fallback, while populateGUI shows
            // unknown values as left.
            int dockLocation = 2;

            if (m_top.isSelected())
                dockLocation = 1;
            else if (m_bottom.isSelected())
                dockLocation = 2;
            else if (m_right.isSelected())
                dockLocation = 4;
            else if (m_left.isSelected())
                dockLocation = 8;

            // The location is stored as a string, so choosing right over a stored 1 puts "4" in
            // the map.
            if (dockLocation != m_view.
                    getRawInt(ActivityViewDef.FLD_PanelLocation))
                m_changedProperties.put(ActivityViewDef.FLD_PanelLocation,
                        String.valueOf(dockLocation));
        }
        catch (PhoenixException pe)
        {
            pe.printStackTrace();
        }

        // This is the shared field map itself, not a copy.
        return m_changedProperties;
    }

    public JPanel getPanel()
    {
        return m_panel;
    }

    public String getTitle()
    {
        return m_localizer.getLocalString("tab.details");
    }

    /**
     * No checks are made, so any combination is accepted.
     */
    public boolean validateChanges()
    {
        return true;
    }

    /**
     * Disabling the float button also stops it being clicked, so its listener cannot re-enable the
     * location radios afterwards.
     */
    private void disabledAll()
    {
        m_tabView.setEnabled(false);
        m_formView.setEnabled(false);
        m_floatView.setEnabled(false);

        m_top.setEnabled(false);
        m_bottom.setEnabled(false);
        m_left.setEnabled(false);
        m_right.setEnabled(false);
    }
}
