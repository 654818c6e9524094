/*
 * Lets the user choose how staffing analysis rows are grouped and whether bands show titles and
 * rollups. getPanel builds the controls once: a GroupControl seeded from the stored group-by
 * string, and two checkboxes seeded from the stored band flags. getChangedProperties compares the
 * current control values with the group parameters and records the ones that differ.
 * validateChanges checks the chosen groups through GroupingHelper and shows a localized error if
 * they are invalid. getPanel must run before getChangedProperties, validateChanges or
 * toggleGroupControls, because those read controls created there.
 */
package com.pelsavia.pvapplets.staffinganalysis;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.schema.def.StaffingAnalysisViewPrefDef;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.pvapplets.common.preferences.AbstractPreferenceTab;
import com.pelsavia.pvapplets.common.preferences.PreferenceTab;
import com.pelsavia.pvapplets.common.widgets.Group;
import com.pelsavia.pvapplets.common.widgets.HierarchyItemFinder;
import com.pelsavia.pvapplets.gantt.pmapp.common.GroupingHelper;
import com.pelsavia.pvapplets.gantt.widgets.GroupControl;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Preference tab responsible for letting the user set grouping and band
 * display preferences.
 *
 */
public class GroupTab extends AbstractPreferenceTab implements PreferenceTab
{

    private JPanel m_panel;
    /**
     * Filled by getChangedProperties and not cleared anywhere in this class, so an entry recorded
     * by an earlier call is still in the map that later calls return.
     */
    private Map<String, String> m_changedProperties;
    private PSessionCommands m_psession;
    private ScorecardGroupingFieldList m_fieldList;
    /**
     * Supplies the starting state of the controls and the baseline for change detection. It stays
     * null unless setGroupParameters is called, as the one-argument constructor does not set it.
     */
    private Properties m_groupParameters;

    protected JCheckBox m_showTitle;
    protected JCheckBox m_showRollup;
    protected GroupControl m_groupControl;

    /**
     * Constructs a new GroupTab
     * @param psession
     *          used to get server information
     */
    public GroupTab(PSessionCommands psession)
    {
        super(psession.getStringLocalizer());
        setPSession(psession);
        setLocalizer(psession.getStringLocalizer());
        m_changedProperties = new HashMap<String, String>();
    }

    /**
     * Constructs a new GroupTab
     *
     * @param psession
     *          used to get server information
     * @param groupParameters
     *          group parameters.
     */
    public GroupTab(PSessionCommands psession, Properties groupParameters)
    {
        // The group parameters must be set before getPanel builds the controls, because
        // createCheckbox and getGroups read them.
        this(psession);
        setGroupParameters(groupParameters);
    }

    /// Implementation of PreferenceTab interface

    /* (non-Javadoc)
     * @see com.pelsavia.pvapplets.common.preferences.PreferenceTab
     * #getChangedProperties()
     */
    public Map<String, ? extends Serializable> getChangedProperties()
    {
        // Store the grouping settings.
        String groupString = GroupingHelper.generateGroupString(m_groupControl.getGroups());
        // A group-by value missing from the parameters makes get return null, so the current group
        // string is recorded as changed.
        if (!groupString.equals(m_groupParameters.get(
                StaffingAnalysisViewPrefDef.FLD_ColumnGroupBy)))
        {
                m_changedProperties.put(
                    StaffingAnalysisViewPrefDef.FLD_ColumnGroupBy,
                    groupString);
        }

        // Store the settings for the show rollup option.
        String showRollup = getCheckboxValue(m_showRollup);
        // The comparison is on exact text. A stored "TRUE" ticks the box, because parseBoolean
        // ignores case, but it still differs from "true" here, so it is written back as "true".
        if (!showRollup.equals(m_groupParameters.get(
                StaffingAnalysisViewPrefDef.FLD_ShowRollupBand)))
        {
            m_changedProperties.put(
                StaffingAnalysisViewPrefDef.FLD_ShowRollupBand,
                showRollup);
        }

        // Store the settings for the show title option.
        String showTitle = getCheckboxValue(m_showTitle);
        if (!showTitle.equals(m_groupParameters.get(
                StaffingAnalysisViewPrefDef.FLD_ShowTitleBand)))
        {
            m_changedProperties.put(
                StaffingAnalysisViewPrefDef.FLD_ShowTitleBand,
                showTitle);
        }

        // The same map instance is returned on every call.
        return m_changedProperties;
    }

    /**
     * Gives the lowercase "true" or "false" text that is compared with, and stored into, the
     * parameters.
     */
    protected String getCheckboxValue(JCheckBox checkbox)
    {
        if (checkbox.isSelected())
        {
            return Boolean.toString(true);
        }
        else
        {
            return Boolean.toString(false);
        }
    }

    /// Interface PreferenceTab

    /* (non-Javadoc)
     * @see com.pelsavia.pvapplets.common.preferences.PreferenceTab
     * #getPanel()
     */
    public JPanel getPanel()
    {
        if (m_panel == null)
        {
            initGUI();
        }
        return m_panel;
    }

    /**
     * Creates all the GUI.
     */
    private void initGUI()
    {
        m_panel = new JPanel(new BorderLayout());
        m_panel.add(
            this.createHeaderPanel(
                m_localizer.getLocalString("portfolioScorecards.selectFieldsToGroupBy")),
            BorderLayout.NORTH);
        m_panel.add(getGroupControlPanel(), BorderLayout.CENTER);
        m_panel.add(getBottomPanel(), BorderLayout.SOUTH);
    }

    /**
     * Returns the bottom panel, containing checkboxes used to configure Staffing Analysis.
     *
     * @return the bottom panel, containing checkboxes used to configure Staffing Analysis
     */
    private Component getBottomPanel()
    {
        m_showTitle = createCheckbox(StaffingAnalysisViewPrefDef.FLD_ShowTitleBand,
            m_localizer.getLocalString("txt.show_title_in_band"));
        m_showRollup = createCheckbox(StaffingAnalysisViewPrefDef.FLD_ShowRollupBand,
            m_localizer.getLocalString("txt.show_BandRollups"));
        Box box = Box.createVerticalBox();
        box.add(m_showTitle);
        box.add(m_showRollup);
        return box;
    }

    protected JCheckBox createCheckbox(String fieldName, String text)
    {
        JCheckBox checkbox = new JCheckBox(text);
        // parseBoolean is true only for "true" in any case, so a missing or other value leaves the
        // box unticked.
        if (Boolean.parseBoolean(m_groupParameters.getProperty(fieldName)))
        {
            checkbox.setSelected(true);
        }
        return checkbox;
    }


    private JPanel getGroupControlPanel()
    {
        // The control is created once, so later calls return it with the user's edits intact.
        if (m_groupControl == null)
        {
            m_groupControl = new GroupControl(
                getFieldList().getGroupingFields(),
                getGroups(),
                getFieldList().getHierarchyFinder(),
                m_localizer);
        }
        return m_groupControl;
    }

    protected List<Group> getGroups()
    {
        // Parses the stored group-by string into Group objects. getChangedProperties turns the
        // groups back into a string with GroupingHelper.generateGroupString for comparison.
        return GroupingHelper.getGroupList(
            m_groupParameters.getProperty(StaffingAnalysisViewPrefDef.FLD_ColumnGroupBy));
    }

    public String getTitle()
    {
        return m_localizer.getLocalString("tab.grouping");
    }

    public boolean validateChanges()
    {
        // A non-null result is a localization key for the error text; null means the groups are
        // valid.
        String errorMessage = GroupingHelper.validateGroups(m_groupControl.getGroups());
                
        if (errorMessage != null)
        {
            // The dialog is parented on the panel's root pane, so initGUI must already have run.
            JOptionPane.showMessageDialog(
                m_panel.getRootPane(),
                m_localizer.getLocalString(errorMessage));
            return false;
        }
        return true;
    }

    protected ScorecardGroupingFieldList getFieldList()
    {
        if (m_fieldList == null)
        {
            // The list is built from the session held at the first call; a later setPSession does
            // not rebuild it.
            m_fieldList = new ScorecardGroupingFieldList(m_psession);
        }
        return m_fieldList;
    }

    /**
     * @return Returns the psession.
     */
    protected PSessionCommands getPSession()
    {
        return m_psession;
    }

    /**
     * @param psession
     *          The psession to set.
     */
    protected void setPSession(PSessionCommands psession)
    {
        m_psession = psession;
    }
    /**
     * @return Returns the groupParameters.
     */
    public Properties getGroupParameters()
    {
        return m_groupParameters;
    }

    /**
     * @param groupParameters The groupParameters to set.
     */
    public void setGroupParameters(Properties groupParameters)
    {
        m_groupParameters = groupParameters;
    }

    /**
     * The three controls are created in getPanel, so this must be called after the panel has been
     * built.
     */
    public void toggleGroupControls(boolean isEnabled)
    {
        m_groupControl.setEnabled(isEnabled);
        m_showRollup.setEnabled(isEnabled);
        m_showTitle.setEnabled(isEnabled);
    }

    /**
     * Reports every item as neither a hierarchy item nor a date item.
     */
    static class MyHierarchyItemFinder implements HierarchyItemFinder {

        public boolean isHierarchyItem(Item item)
        {
            return false;
        }

        public boolean isDateItem(Item item)
        {
            return false;
        }
        
    }

}
