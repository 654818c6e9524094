/*
 * Edits the grouping settings of an activity view: the group list in a GroupControl, three band
 * option checkboxes and whether band labels show ID, name or both. The constructor reads the
 * stored grouping, builds the widgets, fills them from the view, then enables the label choices
 * and hide-if-empty box from the chosen groups. It repeats that enabling whenever the GroupControl
 * fires an action. validateChanges checks the groups and reports errors in a dialog, and
 * getChangedProperties compares widget state with the view and records only the fields that
 * differ, keyed by ActivityViewDef field names.
 */
package com.pelsavia.pvapplets.activities;

import com.pelsavia.bo.schema.client.ActivityView;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.enm.BandDisplayType;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.guisupport.gantt.GanttUtil;
import com.pelsavia.pvapplets.activities.data.ActivityFieldList;
import com.pelsavia.pvapplets.common.preferences.PreferenceTab;
import com.pelsavia.pvapplets.common.widgets.Group;
import com.pelsavia.pvapplets.gantt.pmapp.common.GroupingHelper;
import com.pelsavia.pvapplets.gantt.widgets.GroupControl;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

public class GroupTab extends AbstractActivityViewTab implements PreferenceTab
{
    private JPanel m_panel = null;
    private GroupControl m_groupControl;
    private final ActivityFieldList m_fieldList;
    private final ActivityView m_view;
    /**
     * Filled only by getChangedProperties and never cleared, so an entry put by an earlier call
     * stays in the map on later calls.
     */
    private final Map<String, String> m_changedProperties = new HashMap<String, String>();

    private JCheckBox m_showTitle;
    private JCheckBox m_showRollup;
    private JCheckBox m_hideIfEmpty;

    private JRadioButton m_showId;
    private JRadioButton m_showName;
    private JRadioButton m_showIdAndName;

    /**
     * True when the grouping stored in the view was a WBS grouping as the tab opened; it stays
     * false if reading the view throws. getChangedProperties pads the groups only when both this
     * and the new grouping are WBS groupings.
     */
    private boolean m_wbsView;
    private boolean m_showAllGroups = false;
    private boolean m_hideFinancialPeriods = true;
    
    /**
     * Delegates with showAllGroups false, so the group control sits in a scroll pane, and isTab
     * true.
     */
    public GroupTab(StringLocalizer localizer, ActivityFieldList fieldList, 
        ActivityView view, boolean canEdit, boolean hideFinancialPeriods)
    {
        this(localizer, fieldList, view, canEdit, false, true, hideFinancialPeriods);
    }
    
    public GroupTab(StringLocalizer localizer, ActivityFieldList fieldList, 
        ActivityView view, boolean canEdit, boolean showAllGroups, boolean isTab, boolean hideFinancialPeriods)
    {
        super(localizer, isTab);
        m_fieldList = fieldList;
        m_view = view;
        m_showAllGroups = showAllGroups;
        m_hideFinancialPeriods = hideFinancialPeriods;
        
        try
        {
            // The hide-if-empty flag is read first because isWbsGroup takes it together with the
            // group string.
            boolean hideIfEmpty = m_view.getRawBoolean(ActivityViewDef.FLD_HideBandIfEmpty);
            m_wbsView = GanttUtil.isWbsGroup(m_view.getRawString(ActivityViewDef.FLD_Groups), hideIfEmpty);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        // initGUI must run before populateGUI because it creates the widgets that populateGUI
        // fills and the GroupControl the enable checks read.
        initGUI();
        populateGUI();
        
        enableDualFieldsPanel(hasDualFieldBand());
        enableHideIfEmpty(canHideIfEmpty());


        // Disabling comes last so the two enable calls above cannot turn any of these widgets back
        // on for a read-only view.
        if (!canEdit)
        {
            disableAll();
        }
    }

    private void disableAll()
    {
        m_groupControl.enableAll(false);

        m_showRollup.setEnabled(false);
        m_showTitle.setEnabled(false);
        m_showId.setEnabled(false);
        m_showName.setEnabled(false);
        m_showIdAndName.setEnabled(false);
        m_hideIfEmpty.setEnabled(false);
    }

    private void initGUI()
    {
        m_panel = new JPanel(new BorderLayout(5,5));

        // Fields offered as group choices, and the groups already selected, both passed straight
        // to the GroupControl.
        List<ItemGroup> fields = m_fieldList.getGroupColumns();
        List<Group> groups = m_fieldList.getSelectedGroups();


        JPanel groupPanel = new JPanel(new BorderLayout());

        final Properties properties = new Properties();
        properties.setProperty("max_groups", String.valueOf(20));
        properties.setProperty("all_levels_support", "true");
        properties.setProperty("hierarchy_sort_enabled", "true");
        properties.setProperty("hide_financial_periods", String.valueOf(m_hideFinancialPeriods));
        
        m_groupControl =
            new GroupControl(fields, groups, m_fieldList.getHierarchyFinder(),
                m_localizer, properties);
        
        // The scroll pane viewport is given half the control's preferred height, e.g. a 400x300
        // control gets a 400x150 viewport, and horizontal scrolling is turned off.
        if ( !m_showAllGroups )
        {
            JScrollPane groupScrollPane = new JScrollPane( m_groupControl );
            groupScrollPane.setOpaque( true );
            groupScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

            Dimension dimension = m_groupControl.getPreferredSize();
            groupScrollPane.getViewport().setPreferredSize( 
                new Dimension( dimension.width, dimension.height / 2 ) );
            groupPanel.add( groupScrollPane, BorderLayout.CENTER );
        }
        else
            groupPanel.add(m_groupControl, BorderLayout.CENTER );

        m_panel.add(groupPanel, BorderLayout.CENTER);

        m_showTitle = new JCheckBox(m_localizer.getLocalString("txt.field_title"));
        m_showRollup = new JCheckBox(m_localizer.getLocalString("txt.field_rollup"));
        m_hideIfEmpty = new JCheckBox(m_localizer.getLocalString("txt.hide_if_empty"));

        JPanel optionPanel = new JPanel(new GridLayout(1,2));
        optionPanel.setBorder(BorderFactory.createEmptyBorder(0, 4, 4, 4));

        Box box = Box.createVerticalBox();
        box.add(m_showTitle);
        box.add(m_showRollup);
        box.add(m_hideIfEmpty);
        JPanel boxPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        boxPanel.add(box);
        boxPanel.setBorder(
            BorderFactory.createTitledBorder(
                m_localizer.getLocalString("txt.band_options")));
        optionPanel.add(boxPanel);

        box = Box.createVerticalBox();
        m_showId = new JRadioButton(m_localizer.getLocalString("txt.show_id"));
        m_showName = new JRadioButton(m_localizer.getLocalString("txt.show_name"));
        m_showIdAndName = new JRadioButton(m_localizer.getLocalString("txt.show_id_and_name"));

        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(m_showId);
        buttonGroup.add(m_showName);
        buttonGroup.add(m_showIdAndName);

        box.add(m_showId);
        box.add(m_showName);
        box.add(m_showIdAndName);

        boxPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        boxPanel.add(box);
        boxPanel.setBorder(
            BorderFactory.createTitledBorder(
                m_localizer.getLocalString("txt.show_on_band")));
        optionPanel.add(boxPanel);

        m_panel.add(optionPanel, BorderLayout.SOUTH);

        // Keeps the label choices and hide-if-empty box in step with the group list each time the
        // control fires an action.
        m_groupControl.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                enableDualFieldsPanel(hasDualFieldBand());
                enableHideIfEmpty(canHideIfEmpty());
            }
        });
    }

    private void populateGUI()
    {
        try
        {
            m_showTitle.setSelected(m_view.getRawBoolean(ActivityViewDef.FLD_ShowTitle));
            m_showRollup.setSelected(m_view.getRawBoolean(ActivityViewDef.FLD_ShowRollups));
            m_hideIfEmpty.setSelected(m_view.getRawBoolean(ActivityViewDef.FLD_HideBandIfEmpty));

            String showOnBand = (String)m_view.getRawValue(ActivityViewDef.FLD_ShowOnBand);

            m_showId.setSelected(BandDisplayType.ID.toString().equals(showOnBand));
            m_showName.setSelected(BandDisplayType.NAME.toString().equals(showOnBand));
            m_showIdAndName.setSelected(!m_showId.isSelected() && !m_showName.isSelected());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void enableDualFieldsPanel(boolean enable)
    {
        m_showId.setEnabled(enable);
        m_showName.setEnabled(enable);
        m_showIdAndName.setEnabled(enable);
    }

    private void enableHideIfEmpty(boolean enable)
    {
        m_hideIfEmpty.setEnabled(enable);
    }

    /**
     * True as soon as one group's field passes isHideIfEmptyGroup; false for an empty group list.
     */
    private boolean canHideIfEmpty()
    {
        List<Group> groups = m_groupControl.getGroups();

        for (Group g : groups)
        {
            String fieldName = g.getFieldName();

            if (GanttUtil.isHideIfEmptyGroup(fieldName))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * True as soon as one group's field passes isDualFieldGroup; false for an empty group list.
     * The result enables or disables all three label radio buttons together.
     */
    private boolean hasDualFieldBand()
    {
        List<Group> groups = m_groupControl.getGroups();

        for (Group g : groups)
        {
            String fieldName = g.getFieldName();

            if (GanttUtil.isDualFieldGroup(fieldName))
            {
                return true;
            }
        }

        return false;
    }

    public String getTitle()
    {
        return m_localizer.getLocalString("tab.grouping");
    }

    public JPanel getPanel()
    {
        return m_panel;
    }

    /**
     * A null message from validateGroups means the groups are valid; otherwise the message is used
     * as a localizer key for an error dialog over the root pane and false is returned.
     */
    public boolean validateChanges()
    {
        String errorMessage = GroupingHelper.validateGroups(m_groupControl.getGroups());
        if(errorMessage != null)
        {
            JOptionPane.showMessageDialog( m_panel.getRootPane(),
                m_localizer.getLocalString(errorMessage), 
                m_localizer.getLocalString("title.primavera"),
                JOptionPane.ERROR_MESSAGE );
            return false;
        }

        return true;
    }


    /**
     * Compares each setting with the view and puts only changed ones in the map, with booleans and
     * the band display type stored as strings. If anything throws, the stack trace is printed and
     * the map is returned as filled up to that point.
     */
    public Map<String, ? extends Serializable> getChangedProperties()
    {
        try
        {
            List<Group> groups = m_groupControl.getGroups();
            // The group string is built before any WBS padding below, and rebuilt after padding so
            // clones added to groups are included in newGroup.
            String newGroup = GroupingHelper.generateGroupString(groups);
            boolean hideIfEmpty = m_view.getRawBoolean(ActivityViewDef.FLD_HideBandIfEmpty);
            boolean wbsView = GanttUtil.isWbsGroup(newGroup, hideIfEmpty);
            
            if(m_wbsView && wbsView )
            {                
                // The target count is the number of groups the field list reports as selected.
                // Padding clones the chosen groups in turn until that count is reached: with a
                // target of 4 and two groups g0, g1, the loop adds clones of g0 then g1, giving
                // g0, g1, g0, g1, and the first group's to-level is set to "4".
                int maxWbsLevel = m_fieldList.getSelectedGroups().size();
                if(groups.size() > 0 && groups.size() < maxWbsLevel)
                {                
                    int newGroupSize = groups.size();                

                    for( int i = 0; i < maxWbsLevel - newGroupSize; i++ )
                    {
                        groups.add((Group)groups.get(i % newGroupSize).clone());
                    }                

                    groups.get(0).setToLevel(Integer.toString(maxWbsLevel));                    
                    newGroup = GroupingHelper.generateGroupString(groups);
                }
            }
            
            String oldGroup = m_view.getRawString(ActivityViewDef.FLD_Groups);
            // The comparison uses the raw string, and only afterwards is an empty grouping stored
            // as null, so clearing all groups records a null value for the field.
            if (!newGroup.equals(oldGroup))
            {
                if (newGroup.length() == 0)
                {
                    newGroup = null;
                }

                m_changedProperties.put(ActivityViewDef.FLD_Groups, newGroup);
            }

            if (m_showRollup.isSelected() != m_view.getRawBoolean(ActivityViewDef.FLD_ShowRollups))
            {
                m_changedProperties.put(
                    ActivityViewDef.FLD_ShowRollups, String.valueOf(m_showRollup.isSelected()));
            }

            if (m_showTitle.isSelected() != m_view.getRawBoolean(ActivityViewDef.FLD_ShowTitle))
            {
                m_changedProperties.put(
                    ActivityViewDef.FLD_ShowTitle, String.valueOf(m_showTitle.isSelected()));
            }

            if (m_hideIfEmpty.isSelected() != m_view.getRawBoolean(ActivityViewDef.FLD_HideBandIfEmpty))
            {
                m_changedProperties.put(
                    ActivityViewDef.FLD_HideBandIfEmpty, String.valueOf(m_hideIfEmpty.isSelected()));
            }

            // Only one of the following conditions can be true
            BandDisplayType displayType =
                BandDisplayType.getBandDisplayType((String)m_view.getRawValue(ActivityViewDef.FLD_ShowOnBand));
            if (m_showId.isSelected() && BandDisplayType.ID != displayType)
            {
                m_changedProperties.put(
                    ActivityViewDef.FLD_ShowOnBand, BandDisplayType.ID.toString());
            }
            else if (m_showName.isSelected() && BandDisplayType.NAME != displayType)
            {
                m_changedProperties.put(
                    ActivityViewDef.FLD_ShowOnBand, BandDisplayType.NAME.toString());
            }
            else if (m_showIdAndName.isSelected() && BandDisplayType.IDANDNAME != displayType)
            {
                m_changedProperties.put(
                    ActivityViewDef.FLD_ShowOnBand, BandDisplayType.IDANDNAME.toString());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return m_changedProperties;
    }

    public JPanel getHeaderPanel()
    {
        // Builds the header with the localized group selection label through the inherited
        // createHeaderPanel.
        return createHeaderPanel(m_localizer.getLocalString("lbl.GLOBAL.customize.selectgroup"));
    }
}
