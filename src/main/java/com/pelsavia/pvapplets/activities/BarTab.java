/*
 * Builds the bar settings tab of an activity view as one check box per entry in FIELDS, and
 * reports which of them the user changed. The constructor labels each box from the localizer key
 * "bar.customize." plus the field name, takes its starting state from the view's raw boolean, and
 * enables it only when canEdit is true. getChangedProperties later compares each box with the
 * view's current value and returns only the differing fields, each mapped to "true" or "false".
 * validateChanges accepts every combination of boxes.
 */
package com.pelsavia.pvapplets.activities;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.ActivityView;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.activities.data.ActivityFieldList;
import com.pelsavia.pvapplets.common.preferences.PreferenceTab;

import java.awt.GridLayout;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * Preference tab for the Gantt bars of an activity view: critical, progress and necked bars.
 */
public class BarTab extends AbstractActivityViewTab implements PreferenceTab
{
    /**
     * Index i of this array matches index i of m_boxes, so adding a field here adds both a box and
     * its comparison.
     */
    private static final String[] FIELDS = {ActivityViewDef.FLD_ShowCritical,
        ActivityViewDef.FLD_ShowProgressBar, ActivityViewDef.FLD_ShowBarNecking};

    /**
     * Holds the saved values that the boxes start from and that getChangedProperties compares
     * against.
     */
    private final ActivityView m_view;
    /**
     * GridLayout with zero rows and one column stacks any number of boxes vertically, 5 px apart.
     */
    private final JPanel m_panel = new JPanel(new GridLayout(0, 1, 0, 5));
    private final JCheckBox[] m_boxes = new JCheckBox[FIELDS.length];
    /**
     * The same map is cleared and refilled on every getChangedProperties call, so a result kept
     * from an earlier call changes with the next one.
     */
    private final Map<String, String> m_changedProperties = new HashMap<String, String>();

    protected BarTab(StringLocalizer localizer, ActivityFieldList fieldList, ActivityView view,
                     boolean canEdit, boolean isTab, Properties properties)
    {
        super(localizer, isTab);
        m_view = view;
        m_panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        for (int i = 0; i < FIELDS.length; i++)
        {
            m_boxes[i] = new JCheckBox(m_localizer.getLocalString("bar.customize." + FIELDS[i]));
            try
            {
                // If the value cannot be read, the box keeps the JCheckBox default of unselected.
                m_boxes[i].setSelected(m_view.getRawBoolean(FIELDS[i]));
            }
            catch (PhoenixException pe)
            {
                pe.printStackTrace();
            }
            m_boxes[i].setEnabled(canEdit);
            m_panel.add(m_boxes[i]);
        }
    }

    public Map<String, ? extends Serializable> getChangedProperties()
    {
        m_changedProperties.clear();
        try
        {
            // Example: ShowCritical is true in the view and its box is unchecked, so the result is
            // {ShowCritical: "false"}. If a read fails, the loop stops and the map keeps only the
            // entries found before it.
            for (int i = 0; i < FIELDS.length; i++)
                if (m_view.getRawBoolean(FIELDS[i]) != m_boxes[i].isSelected())
                    m_changedProperties.put(FIELDS[i], String.valueOf(m_boxes[i].isSelected()));
        }
        catch (PhoenixException pe)
        {
            pe.printStackTrace();
        }
        return m_changedProperties;
    }

    public JPanel getPanel()
    {
        return m_panel;
    }

    public String getTitle()
    {
        return m_localizer.getLocalString("tab.bars");
    }

    public boolean validateChanges()
    {
        // No rule links the three bar options.
        return true;
    }
}
