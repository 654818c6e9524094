package com.pelsavia.pvapplets.staffinganalysis;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.StaffingAnalysisViewPrefDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.enm.SortOrder;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.guisupport.common.ItemImpl;
import com.pelsavia.pvapplets.common.picklist.ComboBoxItemRenderer;
import com.pelsavia.pvapplets.common.picklist.GroupComboBoxUtil;
import com.pelsavia.pvapplets.common.picklist.Picklist;
import com.pelsavia.pvapplets.common.preferences.AbstractPreferenceTab;
import com.pelsavia.pvapplets.common.preferences.PreferenceTab;

import java.awt.BorderLayout;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Preference tab responsible for letting the user set columns that
 * are to be displayed.
 *
 */
public class ColumnsTab extends AbstractPreferenceTab
    implements PreferenceTab
{
    protected static final String COLUMN_LIST_SEPARATOR = ";";


    private int m_rowCount;
    private JPanel m_panel;
    private Map<String, String> m_changedProperties;
    private PSessionCommands m_psession;
    private ScorecardFieldList m_fieldList;

    protected Map<String, Map<String, FieldDef>> m_availableFields;

    private Properties m_generalParameters;
    protected Picklist m_picklist;
    protected JComboBox m_sortBy;
    protected JComboBox m_sortOrder;
    private String m_role = "";

    protected boolean m_suppressPopups;

    /**
     * Constructs a new ColumnsTab
     *
     * @param psession used to get server information
     * @param generalParameters properties that configure the dialog to operate
     * in a mode of displaying the current set of properties and storing the
     * user constructs
     * @param localizer the string localizer
     */
    public ColumnsTab(
        PSessionCommands psession,
        Properties generalParameters,
        StringLocalizer localizer)
    {
        super(localizer);
        m_changedProperties = new HashMap<String, String>();
        m_psession = psession;
        setLocalizer(m_psession.getStringLocalizer());
        setGeneralParameters(generalParameters);
    }

    /// Implementation of PreferenceTab interface

    /* (non-Javadoc)
     * @see com.pelsavia.pvapplets.common.preferences.PreferenceTab
     * #getChangedProperties()
     */
    public Map<String, ? extends Serializable> getChangedProperties()
    {
        String columnString =
            m_generalParameters.getProperty(
                StaffingAnalysisViewPrefDef.FLD_ColumnData);
        // The saved column string is parsed again on every call, so a column list is stored only
        // when the picklist order or membership now differs from the saved one.
        checkColumns(
            getSelectedColumns(columnString),
            m_picklist.getSelectedItems(),
            m_changedProperties);
        checkSortBy(m_changedProperties);
        checkSortOrder(m_changedProperties);
        return m_changedProperties;
    }

    /**
     * This method generates the value for the Columns property
     */
    protected void checkColumns(
        List<Item> originalColumns,
        List<Item> newColumns,
        Map<String, String> changedProperties)
    {
        // List equality depends on order, so reordering the same columns still counts as a change
        // and is written out.
        if (!originalColumns.equals(newColumns))
        {
            StringBuilder columns = new StringBuilder();
            for (Item column : newColumns)
            {
                // The separator goes only between identifiers; for columns a, b and c the stored
                // value is "a;b;c", with no trailing separator.
                if (columns.length() > 0)
                {
                    columns.append(COLUMN_LIST_SEPARATOR);
                }
                columns.append(column.getIdentifier());
            }
            changedProperties.put(
                StaffingAnalysisViewPrefDef.FLD_ColumnData,
                columns.toString());
        }
    }

    protected void checkValue(
        String field,
        String oldValue,
        String newValue,
        Map<String, String> changedProperties)
    {
        // A sort property missing from the general parameters counts as a change.
        if (oldValue == null || !oldValue.equals(newValue))
        {
            changedProperties.put(
                field,
                newValue);
        }
    }

    protected void checkSortBy(Map<String, String> changedProperties)
    {
        String oldSortBy =  m_generalParameters.getProperty(
                StaffingAnalysisViewPrefDef.FLD_ColumnSortBy);
        // The Sort By combo also holds ItemGroup headers; the cast to Item assumes the selection
        // is always an Item.
        String newSortBy = ((Item)m_sortBy.getSelectedItem()).getIdentifier();
        checkValue(
            StaffingAnalysisViewPrefDef.FLD_ColumnSortBy,
            oldSortBy,
            newSortBy,
            changedProperties);
    }

    protected void checkSortOrder(Map<String, String> changedProperties)
    {
        String oldSortBy =  m_generalParameters.getProperty(
                StaffingAnalysisViewPrefDef.FLD_ColumnSortOrder);
        String newSortBy = ((Item)m_sortOrder.getSelectedItem()).getIdentifier();
        checkValue(
                StaffingAnalysisViewPrefDef.FLD_ColumnSortOrder,
            oldSortBy,
            newSortBy,
            changedProperties);
    }

    /// Interface Preference Tab

    /* (non-Javadoc)
     * @see com.pelsavia.pvapplets.common.preferences.PreferenceTab
     * #getPanel()
     */
    public JPanel getPanel()
    {
        // The GUI is built lazily on first request, so m_picklist, m_sortBy and m_sortOrder stay
        // null until getPanel has run, and getChangedProperties, validateChanges, restoreDefaults
        // and toggleSortControls fail before then.
        if (m_panel == null)
        {
            initGUI();
        }
        return m_panel;
    }

    /**
     * Creates the GUI.
     */
    private void initGUI()
    {
        m_panel = new JPanel(new BorderLayout());
        m_panel.add(
            this.createHeaderPanel(
                m_localizer.getLocalString("portfolioScorecards.selectColumnsToDisplay")),
            BorderLayout.NORTH);
        m_panel.add(getPicklistPanel(), BorderLayout.CENTER);
        m_panel.add(getBottomPanel(), BorderLayout.SOUTH);
    }

    private JPanel getPicklistPanel()
    {
        Properties properties = getPicklistProperties();
        String columnString =
            m_generalParameters.getProperty(StaffingAnalysisViewPrefDef.FLD_ColumnData);

        // The picklist starts from the saved column string, the same source getChangedProperties
        // compares against, so an untouched picklist reports no column change.
        m_picklist =
            new Picklist(
                getColumnGroups(),
                getSelectedColumns(columnString),
                properties,
                m_localizer);
        return m_picklist;
    }

    protected Properties getPicklistProperties()
    {
        Properties properties = new Properties();

        // Disable bulk move operations in the picklist.
        properties.setProperty("BulkMove", "false");

        // Set the maximum number of columns that the user can select.
        properties.setProperty("MaxColumnCount", "30");
        return properties;
    }

    /**
     * Given a string, as obtained from FLD_ColumnData, of the available columns in
     * the format column;column;column... with the columns listed in the order
     * in which they should be presented, this method returns a list of
     * the column identifiers ({@link com.pelsavia.guisupport.common.Item Items})
     * corresponding to the columns
     *
     */
    protected List<Item> getSelectedColumns(String columnString)
    {

        // A null column string gives no selected columns; an empty string splits into one empty
        // identifier, which is passed to the field list as it is.
        String[] columns = (columnString==null) ? new String[0] : columnString.split(COLUMN_LIST_SEPARATOR);
        return getFieldList().getSelectedColumns(Arrays.asList(columns));
    }

    /**
     * Returns field name in user's language
     *
     * @param fieldName name of the field
     * @return name in user's language
     */
    protected String getLocalizedFieldName(String fieldName)
    {
        // The project field uses its own label.
        if (ProjwbsDef.FLD_ProjectId.equals(fieldName))
        {
            // The project field uses the label key "lbl.Project" instead of the "fld.Projwbs."
            // prefix used by every other field.
            return m_localizer.getLocalString("lbl.Project");
        }

        return m_localizer.getLocalString("fld.Projwbs." + fieldName);
    }

    private JPanel getBottomPanel()
    {
        // There are six columns: spacer, label, spacer, then the combo spanning columns 4 and 5,
        // and a trailing spacer; the sort order combo takes only column 4.
        FormLayout layout=new FormLayout("5px, left:max(50dlu;pref), 5px, pref, max(100dlu;pref), 5px","");
        PanelBuilder builder = new PanelBuilder(layout);
        m_sortBy = createSortByCombo(getFieldList());
        JLabel sortByLabel = new JLabel(m_localizer.getLocalString("lbl.sort_by"));
        sortByLabel.setLabelFor(m_sortBy);
        m_sortOrder = createSortOrderCombo();
        JLabel sortOrderLabel = new JLabel(m_localizer.getLocalString("lbl.sort_order"));
        sortOrderLabel.setLabelFor(m_sortOrder);
        CellConstraints cc = new CellConstraints();
        // Each addRow appends a row and advances m_rowCount, so the cell constraints that follow
        // put components in the row just added. This count assumes the layout begins with no rows.
        addRow(builder, "5px");
        addRow(builder, "pref");
        builder.add(sortByLabel, cc.xy(2,m_rowCount));
        builder.add(m_sortBy, cc.xyw(4,m_rowCount,2));
        addRow(builder, "5px");
        addRow(builder, "pref");
        builder.add(sortOrderLabel, cc.xy(2,m_rowCount));
        builder.add(m_sortOrder, cc.xy(4,m_rowCount));
        addRow(builder, "5px");
        return builder.getPanel();
    }

    private void addRow(PanelBuilder builder, String rowSpec)
    {
        builder.appendRow(rowSpec);
        // m_rowCount is never reset, so getBottomPanel assumes it is called only once for each
        // instance.
        m_rowCount++;

    }

    public String getTitle()
    {
        return m_localizer.getLocalString("tab.columns");
    }

    public boolean validateChanges()
    {
        return isColumnListValid(m_picklist.getSelectedItems());
    }

    /**
     * Checks that at least one column is selected; shows an error popup otherwise.
     *
     * @param columns the selected columns
     * @return true if the column list is valid
     */
    protected boolean isColumnListValid(List<Item> columns)
    {
        if (columns.size() == 0)
        {
            showPopup(m_localizer.getLocalString("portfolioScorecards.error.selectColumn"));
            return false;
        }
        return true;
    }

     /**
     * Shows a popup with the given error message. Before calling this method,
     * ensure that m_suppressPopups is set to true if you do NOT want the
     * popup to appear.
     */
    protected void showPopup(String message)
    {
        if (!m_suppressPopups)
        {
            // m_panel.getRootPane() requires the panel to have been built already.
            JOptionPane.showMessageDialog(m_panel.getRootPane(), message);
        }
    }

    protected JComboBox createSortOrderCombo()
    {
        JComboBox sortCombo = new JComboBox();
        ItemImpl asc = new ItemImpl(SortOrder.ASCENDING.toString(),
                SortOrder.ASCENDING.getDescription(m_localizer));
        ItemImpl desc = new ItemImpl(SortOrder.DESCENDING.toString(),
                SortOrder.DESCENDING.getDescription(m_localizer));
        sortCombo.addItem(asc);
        sortCombo.addItem(desc);
        // Ascending is selected by default; only a stored value that exactly matches DESCENDING's
        // string selects descending.
        sortCombo.setSelectedItem(asc);
        if (SortOrder.DESCENDING.toString().equals(
            m_generalParameters.get(StaffingAnalysisViewPrefDef.FLD_ColumnSortOrder)))
        {
                sortCombo.setSelectedItem(desc);
        }
        return sortCombo;
    }

    protected JComboBox createSortByCombo(ScorecardFieldList fieldList)
    {
        JComboBox sortBy = new JComboBox();
        sortBy.setMaximumRowCount(15);
        ComboBoxItemRenderer renderer = new ComboBoxItemRenderer();
        // Add navigation to select only ItemGroups
        sortBy.setRenderer(renderer);
        // The navigation action is installed before any items are added.
        GroupComboBoxUtil.addItemGroupNavigationAction(sortBy);

        // Now that the keyboard navigation is in place, add the items to the
        // combo
        List<ItemGroup> groups = fieldList.getSortGroups();
        Collections.sort(groups); // Alphabetize the groups

        for (Iterator<ItemGroup> i = groups.iterator(); i.hasNext();)
        {
            ItemGroup group = i.next();
            sortBy.addItem(group);
            // Each group header is followed by its own children, so the combo shows a flat list
            // with headers and their fields interleaved.
            for (Iterator<Item> c = group.loadChildren().iterator(); c.hasNext();)
            {
                Item child = c.next();
                sortBy.addItem(child);
            }
        }

        // Make the Sort By combobox item source
        // the same selected item as in the general parameters property list.
        String selectedKey =
            m_generalParameters.getProperty(StaffingAnalysisViewPrefDef.FLD_ColumnSortBy);
        // The field list's default sort item is used when no sort key is saved or when the saved
        // key matches no child item.
        Item selectedItem = fieldList.getDefaultSortItem();
        if (selectedKey != null)
        {
            Item item = findItem(selectedKey,  fieldList.getSortGroups());
            if (item != null)
            {
                selectedItem = item;
            }
        }
        sortBy.setSelectedItem(selectedItem);
        return sortBy;
    }
    /**
     * @param id identifier of the item to find
     * @param groupList groups whose children are searched
     * @return the matching item, or null if none is found
     */
    protected Item findItem(
        String id,
        List<ItemGroup> groupList)
    {
        for (Iterator<ItemGroup>  j=groupList.iterator(); j.hasNext();)
        {
            ItemGroup child = j.next();
            for (Iterator<Item> i = child.loadChildren().iterator(); i.hasNext();)
            {
                Item item = i.next();
                // Only children are matched, never the group identifiers themselves, and the first
                // match in group order wins.
                if (item.getIdentifier().equals(id))
                    return item;
            }
        }
        return null;
    }


    /**
     * Returns a list of item groups that are used to populate the groups portion of the column
     * picklist. The implementation in this class calls {@link ScorecardFieldList} for
     * the field data.
     *
     * @return a list of item groups as a {@link List} of {@link ItemGroup ItemGroups} that
     * represent the groups themselves. The children of the {@link ItemGroup ItemGroups}
     * represent the columns
     */
    protected List<ItemGroup> getColumnGroups()
    {
        List<ItemGroup> groups = getFieldList().getColumnGroups();
        // The list from the field list is sorted in place, so its order changes for any other
        // holder of the same list.
        Collections.sort(groups);
        return groups;
    }


    /**
     * @param fieldList The fieldList to set.
     */
    protected void setFieldList(ScorecardFieldList fieldList)
    {
        m_fieldList = fieldList;
    }

    /**
     * @return Returns the fieldList.
     */
    protected ScorecardFieldList getFieldList()
    {
        if (m_fieldList == null)
        {
            m_fieldList = new ScorecardFieldList(m_psession);
        }
        return m_fieldList;
    }

    /**
     * @return Returns the psession.
     */
    public PSessionCommands getPSession()
    {
        return m_psession;
    }

    /**
     * @param psession
     *          The psession to set.
     */
    public void setPSession(PSessionCommands psession)
    {
        m_psession = psession;
    }

    /**
     * @return Returns the generalParameters.
     */
    public Properties getGeneralParameters()
    {
        return m_generalParameters;
    }

    /**
     * @param generalParameters The generalParameters to set.
     */
    public void setGeneralParameters(Properties generalParameters)
    {
        m_generalParameters = generalParameters;
    }

    public void restoreDefaults()
    {
        FieldDef columnField =
            StaffingAnalysisViewPrefDef.STAFFINGANALYSISVIEWPREF_DEF
                .findField(StaffingAnalysisViewPrefDef.FLD_ColumnData);

        // Defaults are looked up for the current role, which is the empty string unless setRole
        // has been called.
        m_picklist.resetSelectedItems(getSelectedColumns(columnField
            .getDefaultValue(m_role)));

        FieldDef sortByField =
            StaffingAnalysisViewPrefDef.STAFFINGANALYSISVIEWPREF_DEF
                .findField(StaffingAnalysisViewPrefDef.FLD_ColumnSortBy);

        m_sortBy.setSelectedItem(getFieldList().getSortField(
            sortByField.getDefaultValue(m_role)));

        FieldDef sortOrderField =
            StaffingAnalysisViewPrefDef.STAFFINGANALYSISVIEWPREF_DEF
                .findField(StaffingAnalysisViewPrefDef.FLD_ColumnSortOrder);

        SortOrder defaultSortOrder =
            SortOrder.getSortOrder(sortOrderField.getDefaultValue(m_role));

        // A new ItemImpl is passed instead of one of the combo's own instances, so the selection
        // only lands on an existing entry if ItemImpl equality matches on content.
        m_sortOrder.setSelectedItem(
            new ItemImpl(
                defaultSortOrder.toString(),
                defaultSortOrder.getDescription(m_localizer)));
    }

    public String getRole()
    {
        return m_role;
    }

    public void setRole(String role)
    {
        m_role = role;
    }

    public void toggleSortControls(boolean isEnabled)
    {
        m_sortBy.setEnabled(isEnabled);
        m_sortOrder.setEnabled(isEnabled);
    }
}
