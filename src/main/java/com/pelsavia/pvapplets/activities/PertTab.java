package com.pelsavia.pvapplets.activities;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.ActivityView;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.guisupport.common.ItemImpl;
import com.pelsavia.pvapplets.activities.data.ActivityFieldList;
import com.pelsavia.pvapplets.common.picklist.ComboBoxItemRenderer;
import com.pelsavia.pvapplets.common.picklist.GroupComboBoxUtil;
import com.pelsavia.pvapplets.common.preferences.PreferenceTab;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Tabbed pane that allows the user to change settings for the Pert Chart
 * 
 */
public class PertTab extends AbstractActivityViewTab implements
        PreferenceTab {

    /**
     * Stored value for "collapse to all levels"; it is the identifier of the first entry in the
     * level combo box.
     */
    private static final int TO_LEVEL_ALL = -1;
    /**
     * Combo index used when the stored level can't be read; index 2 is the entry for level 2
     * because index 0 holds "All".
     */
    private static final int DEFAULT_TO_LEVEL = 2;
    /**
     * The main panel.
     */
    private JPanel m_panel;

    /**
     * Row 1 of custome configuration.
     */
    private CustomizePertRow m_row1;
    /**
     * Row 2 of custome configuration.
     */
    private CustomizePertRow m_row2;
    /**
     * Row 3 of custome configuration.
     */
    private CustomizePertRow m_row3;

    /**
     * Row 4 of custome configuration.
     */
    private CustomizePertRow m_row4;

    /**
     * Combo box that displays a list of levels to collapse the data part to.
     */
    private JComboBox m_toLevel;

    /**
     * Representative pane of the pert chart.
     */
    private JPanel m_pertGrid;

    /**
     * The field list
     */
    private final ActivityFieldList m_fieldList;

    /**
     * The current view.
     */
    private final ActivityView m_view;

    /**
     * The currently selected columns.
     */
    private List<String> m_selectedColumns = new ArrayList<String>();

    /**
     * The set of changed properties.
     */
    private final Map<String, String> m_changedProperties = new HashMap<String, String>();

    /**
     * The items.
     */
    private List<Item> m_items;

    /**
     * Only show on critical and driving paths boolean.
     */
    private JCheckBox m_drivingOnly;

    /**
     * Show progress on pert chart boolean.
     */
    private JCheckBox m_showProgress;

    /**
     * Constructor
     */
    protected PertTab(StringLocalizer stringlocalizer, boolean isTab,
            ActivityFieldList fieldList, ActivityView view, boolean canEdit) {
        // Order matters: the items list must exist before initGUI builds the row combo boxes from
        // it, and the GUI must exist before populateGUI fills it.
        super(stringlocalizer, isTab);
        m_fieldList = fieldList;
        m_view = view;
        initItemsList();
        initGUI();
        populateGUI();
        // Disabling comes last so that populateGUI can still set values on the components.
        if (!canEdit)
            disableAll();
    }

    /**
     * Disables the components if the parent view is read-only.
     */
    private void disableAll() {
        m_row1.disableAll();
        m_row2.disableAll();
        m_row3.disableAll();
        m_row4.disableAll();
        m_drivingOnly.setEnabled(false);
        m_showProgress.setEnabled(false);
        m_toLevel.setEnabled(false);
    }

    /* (non-Javadoc)
     * @see com.pelsavia.pvapplets.activities.AbstractActivityViewTab#getChangedProperties()
     */
    @Override
    public Map<String, ? extends Serializable> getChangedProperties() {
        // The map is reused, so it is cleared first; otherwise entries from an earlier call would
        // be reported again as changed.
        m_changedProperties.clear();
        try {
            String currColumns = getCurrentColumnIds();
            String prevColumns = m_view
                    .getRawString(ActivityViewDef.FLD_SelectedPertColumns);
            // Compares against the stored string exactly, so the trailing comma and semicolon
            // format from getCurrentColumnIds must match what is stored, or the columns are always
            // reported as changed.
            if (!currColumns.equals(prevColumns)) {
                m_changedProperties.put(ActivityViewDef.FLD_SelectedPertColumns,
                        currColumns);
            }

            Item expandTo = (Item) m_toLevel.getSelectedItem();
            String newLevel = expandTo.getIdentifier();
            if (newLevel.equals(String.valueOf(TO_LEVEL_ALL)))
                newLevel = "-1";
            String curLevel = m_view
                    .getRawString(ActivityViewDef.FLD_PertCollapseToLevel);
            // Only values that differ from the stored view are put in the map; unchanged settings
            // are left out.
            if (!newLevel.equals(curLevel)) {
                m_changedProperties.put(ActivityViewDef.FLD_PertCollapseToLevel,
                        newLevel);
            }

            boolean showDriving = m_drivingOnly.isSelected();
            boolean oldShowDriving = m_view
                    .getRawBoolean(ActivityViewDef.FLD_ShowDrivingOnly);
            if (showDriving != oldShowDriving) {
                m_changedProperties.put(ActivityViewDef.FLD_ShowDrivingOnly,
                        String.valueOf(showDriving));
            }
            boolean showProgress = m_showProgress.isSelected();
            boolean oldShowProgress = m_view
                    .getRawBoolean(ActivityViewDef.FLD_ShowProgressPert);
            if (showProgress != oldShowProgress) {
                m_changedProperties.put(ActivityViewDef.FLD_ShowProgressPert,
                        String.valueOf(showProgress));
            }

        }
        catch (PhoenixException pe) {
            // On a read failure, whatever was collected before the exception is still returned.
            pe.printStackTrace();
        }

        return m_changedProperties;
    }

    public JPanel getPanel() {
        return m_panel;
    }

    /**
     * Initializes the item list for the combo boxes.
     * Starts with a blank entry, then adds each group that contains fields,
     * followed by its fields.
     */
    private final void initItemsList() {
        m_items = new ArrayList<Item>();
        // A blank first entry lets a row show no field; buildPertRow draws such a row as an empty
        // bordered cell.
        m_items.add(new ItemImpl(" ", ""));
        for (ItemGroup group : m_fieldList.getColumns()) {
            List<Item> list = group.loadChildren();
            // Groups with no fields are skipped so the combo boxes never show a heading with
            // nothing under it.
            if (!list.isEmpty()) {
                m_items.add(group);
                m_items.addAll(list);
            }
        }
    }

    /**
     * Initializes the GUI.
     */
    private final void initGUI() {
        CellConstraints cc = new CellConstraints();
        m_panel = new JPanel(new BorderLayout(10, 10));
        JPanel bottomPanel = new JPanel(new FormLayout("pref:grow", // columns
                "pref"));
        bottomPanel.add(createExpandPanel(), cc.xy(1, 1)); // Expand this panel
        m_panel.add(createTopPanel(), BorderLayout.NORTH);
        m_panel.add(bottomPanel, BorderLayout.CENTER);

    }

    /**
     * Populates the GUI with the current values.
     */
    private final void populateGUI() {
        // Rows are filled by index 0 to 3 from the semicolon separated groups; a row with no
        // stored group keeps the blank entry and is left unsplit.
        loadSelectedColumns();
        CustomizePertRow[] rows = {m_row1, m_row2, m_row3, m_row4};
        for (int i = 0; i < rows.length; i++) {
            if (i < m_selectedColumns.size())
                setColumnSelections(rows[i], m_selectedColumns.get(i));
            else
                rows[i].getCombo2().setEnabled(false);
        }

        setToLevel();
        setShowDriving();
        setShowProgress();
    }

    /**
     * Sets the value in the to level combo box
     */
    private void setToLevel() {
        int index = DEFAULT_TO_LEVEL;
        try {
            String currLevel = m_view
                    .getRawString(ActivityViewDef.FLD_PertCollapseToLevel);
            if (currLevel == null) {
                index = DEFAULT_TO_LEVEL;
            }
            else if (currLevel.equals(String.valueOf(TO_LEVEL_ALL))) {
                // Only "All" is mapped by hand; any other stored level n is used as index n, since
                // levels 1 to 20 follow "All" at indices 1 to 20.
                index = 0; //ALL is the first in list
            }
            else {
                // A stored level outside 1 to 20, or text that isn't a number, is not caught here:
                // parseInt or setSelectedIndex will throw.
                index = Integer.parseInt(currLevel);
            }
        }
        catch (PhoenixException pe) {
            pe.printStackTrace();
        }
        m_toLevel.setSelectedIndex(index);

    }

    /**
     * Sets the value in the show driving check box
     */
    private void setShowDriving() {
        try {
            boolean currShowDriving = m_view
                    .getRawBoolean(ActivityViewDef.FLD_ShowDrivingOnly);
            m_drivingOnly.setSelected(currShowDriving);
        }
        catch (PhoenixException pe) {
            pe.printStackTrace();
        }
    }

    /**
     * Sets the value in the show progress check box
     */
    private void setShowProgress() {
        try {
            boolean currShowProg = m_view
                    .getRawBoolean(ActivityViewDef.FLD_ShowProgressPert);
            m_showProgress.setSelected(currShowProg);
        }
        catch (PhoenixException pe) {
            pe.printStackTrace();
        }
    }

    /**
     * Takes the string of comma separated field names i.e. "activity_id,task_name"
     * Gets the corresponding Item objects from the field list, and sets those
     * values in the combo boxes for the row
     *
     * @param row   The row of combo boxes to be set
     * @param columns	The comma separated values of the fields to be set
     */
    private void setColumnSelections(CustomizePertRow row, String columns) {
        // Stored groups keep a trailing comma, as in "task_name,". split drops trailing empty
        // strings, so that gives one element and leaves the row unsplit.
        String[] colArray = columns.split(",");
        Item i1 = null;
        Item i2 = null;

        i1 = m_fieldList.getItemForField(colArray[0]);
        if (colArray.length > 1) {
            // Two or more ids turn on the split box; any ids after the second are ignored.
            row.getSplitBox().setSelected(true);
            i2 = m_fieldList.getItemForField(colArray[1]);
        }
        else {
            //split will be false by default
            row.getCombo2().setEnabled(false);
        }

        // An id that doesn't match any field leaves that combo box on its current selection.
        if (i1 != null) {
            row.getCombo1().setSelectedItem(i1);
        }
        if (i2 != null) {
            row.getCombo2().setSelectedItem(i2);
        }
    }

    /**
     * Builds a string array of the col1 and col2 values (if applicable) from the specified row.
     *
     * @param row
     * @param returnIds Whether to return the raw strings
     *                      or the column names, true if ids.
     * @return String[]
     */
    private String[] getCurrentColumnValuesForRow(CustomizePertRow row,
            boolean returnIds) {
        List<String> currColNames = new ArrayList<String>();
        List<String> currColIds = new ArrayList<String>();
        Item i1 = null;
        Item i2 = null;
        // Assumes the combo box has a selection; the blank entry at index 0 makes that the case by
        // default.
        i1 = (Item) row.getCombo1().getSelectedItem();

        // Names feed the preview and ids feed the stored property; both lists are built side by
        // side so they stay in the same order.
        currColNames.add(i1.getDisplayValue());
        currColIds.add(i1.getIdentifier());
        // The second combo box only counts when split is on, even if it holds a selection.
        if (row.getSplitBox().isSelected()) {
            i2 = (Item) row.getCombo2().getSelectedItem();
            currColNames.add(i2.getDisplayValue());
            currColIds.add(i2.getIdentifier());
        }

        if (returnIds)
            return currColIds.<String> toArray(new String[currColIds.size()]);
        else
            return currColNames
                    .<String> toArray(new String[currColNames.size()]);
    }

    /**
     * Returns the currently selected column ids, one semicolon terminated
     * group per row, each id followed by a comma.
     * For example: "user_different_bl_finish,reason_description,;task_name,;"
     *
     * @return String
     */
    private String getCurrentColumnIds() {
        // Rows are appended in the order 1 to 4; loadSelectedColumns and populateGUI read them back
        // by the same position.
        StringBuilder sb = new StringBuilder();
        sb.append(buildColumnString(getCurrentColumnValuesForRow(m_row1, true)));
        sb.append(buildColumnString(getCurrentColumnValuesForRow(m_row2, true)));
        sb.append(buildColumnString(getCurrentColumnValuesForRow(m_row3, true)));
        sb.append(buildColumnString(getCurrentColumnValuesForRow(m_row4, true)));
        return sb.toString();
    }

    /**
     * Builds a string of the values, each followed by a comma, terminated by a semicolon
     * @param values the fields comprising the string
     *
     * @return String
     */
    private String buildColumnString(String[] values) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < values.length; i++) {
            // Example: {"a","b"} gives "a,b,;" and {"c"} gives "c,;".
            sb.append(values[i]).append(",");
        }
        sb.append(";");
        return sb.toString();
    }

    /**
     * Loads the currently selected pert columns as a list of comma separated
     * values, one per row. i.e. "user_different_bl_finish,reason_description"
     */
    private void loadSelectedColumns() {
        try {
            String selectedColumnsText = m_view
                    .getRawString(ActivityViewDef.FLD_SelectedPertColumns);
            // On null or empty the list keeps its previous contents, which start out empty.
            if (selectedColumnsText != null && selectedColumnsText.length() > 0) {
                m_selectedColumns = Arrays.asList(selectedColumnsText.split(";"));
            }
        }
        catch (PhoenixException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a label based on the display names of the passed in fields.
     *
     * @param fields  The field labels
     * @return JPanel
     */
    private JPanel buildPertRow(String[] fields) {
        JPanel panel = new JPanel(new GridLayout(1, 0));
        // A single blank name means the blank entry was chosen, so one empty white cell is drawn
        // instead of a labeled cell.
        if (fields.length == 1 && (fields[0] == null || fields[0].length() == 0)) {
            //empty so add a border
            JLabel emptyLabel = new JLabel();
            emptyLabel.setBorder(BorderFactory
                    .createLineBorder(Color.black));
            emptyLabel.setBackground(Color.white);
            emptyLabel.setOpaque(true);
            panel.add(emptyLabel);
        }
        else {
            for (String field : fields) {
                JLabel label = new JLabel(field);
                //each field label gets a line border with a small left inset
                Border outterBorder = BorderFactory.createLineBorder(
                        Color.black, 1);
                label.setBorder(BorderFactory.createCompoundBorder(
                        outterBorder,
                        BorderFactory.createEmptyBorder(0, 5, 0, 0)));

                label.setBackground(Color.white);
                label.setOpaque(true);
                panel.add(label);
            }
        }
        return panel;
    }

    /**
     * Creates the pert grouping labels
     *
     * @return JPanel
     */
    private JPanel createTopPanel() {
        JPanel headerPanel = new JPanel(new FormLayout("3dlu,pref,5dlu,pref,135dlu,pref", // columns
                "pref")); // rows

        JPanel fieldsPanel = new JPanel(new FormLayout("10dlu,pref", // columns
                "3dlu,pref,3dlu,pref,3dlu,pref,3dlu,pref,3dlu,pref" // rows
                ));

        CellConstraints cc = new CellConstraints();
        headerPanel.add(new JLabel(m_localizer
                .getLocalString("pert.customize.split")), cc.xy(2, 1));
        headerPanel.add(new JLabel(m_localizer
                .getLocalString("pert.customize.field")), cc.xy(4, 1));
        headerPanel.add(new JLabel(m_localizer
                .getLocalString("pert.customize.field2")), cc.xy(6, 1));

        //Add this panel to the top
        fieldsPanel.add(headerPanel, cc.xy(2, 2));

        m_row1 = new CustomizePertRow();
        fieldsPanel.add(m_row1, cc.xy(2, 4));

        m_row2 = new CustomizePertRow();
        fieldsPanel.add(m_row2, cc.xy(2, 6));

        m_row3 = new CustomizePertRow();
        fieldsPanel.add(m_row3, cc.xy(2, 8));

        m_row4 = new CustomizePertRow();
        fieldsPanel.add(m_row4, cc.xy(2, 10));

        JPanel pertPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        // 4 rows because 4 label lines
        m_pertGrid = new JPanel(new GridLayout(4, 1));
        m_pertGrid.setPreferredSize(new Dimension(300, 100));
        pertPanel.setBorder(BorderFactory.createTitledBorder(m_localizer
                .getLocalString("pert.customize.preview")));
        pertPanel.add(m_pertGrid);

        //Use this relative panel in order to center the pert panel
        // as wanted
        JPanel panel = new JPanel();
        panel.add(pertPanel);

        JPanel topPanel = new JPanel(new BorderLayout(5, 5));
        topPanel.setBorder(BorderFactory.createTitledBorder(m_localizer
                .getLocalString("pert.customize.grouptitle")));
        topPanel.add(fieldsPanel, BorderLayout.NORTH);
        topPanel.add(panel, BorderLayout.CENTER);
        return topPanel;
    }

    /**
     * Creates the lower additional panel that show the "to level", "driving/critical" and "show progress"
     *
     * @return JPanel
     */
    private JPanel createExpandPanel() {
        CellConstraints cc = new CellConstraints();
        m_toLevel = new JComboBox();
        //Fill the 'expand to' level combox box with All and 1-20
        fillToLevel(m_toLevel);
        m_toLevel.setRenderer(new ComboBoxItemRenderer());
        // 21 rows fit "All" and levels 1 to 20 with no scrolling.
        m_toLevel.setMaximumRowCount(21);
        m_drivingOnly = new JCheckBox(m_localizer
                .getLocalString("pert.customize.driving"));
        m_showProgress = new JCheckBox(m_localizer
                .getLocalString("bar.show_progress"));

        JPanel mainPanel = new JPanel(new FormLayout("pref", // columns
                "pref,pref")); // rows

        JPanel row1 = new JPanel(new FormLayout("10dlu,pref,5dlu,pref", // columns
                "3dlu,pref")); // rows

        JPanel row2 = new JPanel(new FormLayout("10dlu,pref", // columns
                "3dlu,pref,3dlu,pref")); // rows

        row1.add(new JLabel(m_localizer
                .getLocalString("pert.customize.tolevel")), cc.xy(2, 2));
        row1.add(m_toLevel, cc.xy(4, 2));

        row2.add(m_drivingOnly, cc.xy(2, 2));
        row2.add(m_showProgress, cc.xy(2, 4));

        mainPanel.setBorder(BorderFactory.createTitledBorder(m_localizer
                .getLocalString("pert.customize.fields")));
        mainPanel.add(row1, cc.xy(1, 1));
        mainPanel.add(row2, cc.xy(1, 2));

        return mainPanel;
    }

    /**
     * Fills the 'expand to' level combox box with an "All" entry and values of 1-20
     *
     * @param toLevel	The combo box to fill, should be the "to level" combo box.
     */
    private void fillToLevel(JComboBox toLevel) {
        DefaultComboBoxModel model = new DefaultComboBoxModel();
        // The "All" entry must stay first; setToLevel maps the stored "-1" to index 0 and other
        // levels to the same index as their number.
        model.addElement(new ItemImpl(String.valueOf(TO_LEVEL_ALL),
                m_localizer.getLocalString("lbl.all")));
        for (int i = 1; i <= 20; i++) {
            model.addElement(new ItemImpl(String.valueOf(i), String.valueOf(i)));
        }
        toLevel.setModel(model);
        toLevel.setEnabled(true);
    }

    /*
      * (non-Javadoc)
      * @see com.pelsavia.pvapplets.common.preferences.PreferenceTab#getTitle()
      */
    public String getTitle() {
        return m_localizer.getLocalString("pert.customize.title");
    }
    
    /* (non-Javadoc)
     * @see com.pelsavia.pvapplets.common.preferences.PreferenceTab#validateChanges()
     */
    public boolean validateChanges() {
        
        // nothing to do really.
        return true;
    }

    /**
     * The listener to redraw the pert preview.
     *
     * @return ActionListener
     */
    protected ActionListener getRedrawListener() {
        ActionListener al = new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                redrawPert();
            }

        };
        return al;
    }

    /**
     * Redraws the pert preview.
     */
    protected void redrawPert() {

        // The whole preview is rebuilt each time; validate and repaint are then needed so Swing
        // lays out and shows the new children.
        m_pertGrid.removeAll();

        m_pertGrid.add(buildPertRow(getCurrentColumnValuesForRow(m_row1, false)));
        m_pertGrid.add(buildPertRow(getCurrentColumnValuesForRow(m_row2, false)));
        m_pertGrid.add(buildPertRow(getCurrentColumnValuesForRow(m_row3, false)));
        m_pertGrid.add(buildPertRow(getCurrentColumnValuesForRow(m_row4, false)));

        m_panel.invalidate();
        m_panel.validate();
        m_panel.repaint();

    }

    /**
     * Represents a row in the pert layout.
     * Has a split box and 2 combo boxes.
     */
    private class CustomizePertRow extends JPanel {

        private static final long serialVersionUID = -7396306809765233091L;
        /**
         * Box or check box to select to split the fields into the 2
         * available slots
         */
        private JCheckBox m_splitBox;

        /**
         * The combo box that appears in the 1st cell of the row.
         */
        private JComboBox m_field1;

        /**
         * The combo box that appears in the 2nd cell of the row.
         */
        private JComboBox m_field2;

        /**
         * Constructor
         */
        public CustomizePertRow() {
            init();
        }

        /**
         * Does he required initialization for a pert row.
         */
        private final void init() {
            setLayout(new FormLayout("10dlu,pref,10dlu,pref,10dlu,pref", //columns
                    "pref")); // rows

            CellConstraints cc = new CellConstraints();
            m_splitBox = new JCheckBox();
            m_splitBox.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    //Enable/disable the 2nd column field combo box
                    m_field2.setEnabled(m_splitBox.isSelected());
                    redrawPert();
                }
            });
            add(m_splitBox, cc.xy(2, 1));

            m_field1 = new JComboBox();
            // Each combo box gets its own model over the same items, so the two can hold different
            // selections.
            m_field1.setModel(new DefaultComboBoxModel(m_items.toArray()));
            m_field1.setMaximumRowCount(15);
            m_field1.setRenderer(new ComboBoxItemRenderer());
            GroupComboBoxUtil.addItemGroupNavigationAction(m_field1);
            m_field1.addActionListener(getRedrawListener());
            add(m_field1, cc.xy(4, 1));

            m_field2 = new JComboBox();
            m_field2.setModel(new DefaultComboBoxModel(m_items.toArray()));
            m_field2.setMaximumRowCount(15);
            m_field2.setRenderer(new ComboBoxItemRenderer());
            GroupComboBoxUtil.addItemGroupNavigationAction(m_field2);
            m_field2.addActionListener(getRedrawListener());
            add(m_field2, cc.xy(6, 1));
        }

        /**
         * @return Returns the splitBox.
         */
        public JCheckBox getSplitBox() {
            return m_splitBox;
        }

        /**
         * @return Returns the combo1.
         */
        public JComboBox getCombo1() {
            return m_field1;
        }

        /**
         * @return Returns the combo2.
         */
        public JComboBox getCombo2() {
            return m_field2;
        }

        /**
         * Disables all components on the row
         */
        public void disableAll() {
            m_splitBox.setEnabled(false);
            m_field1.setEnabled(false);
            m_field2.setEnabled(false);
        }

    }

}
