/*
 * Presents and edits the filter settings of one ActivityView as a preferences tab. The user picks
 * one of three modes: all activities, a standard filter chosen from a combo box (with a days field
 * for two filter types), or a custom set of criteria rows held by an ActivityCustomFilter. The
 * constructor builds the widgets, then populate reads the view's stored filter, criteria and day
 * count into them, and only afterwards attaches listeners or, when editing is not allowed,
 * disables everything. On save, validateChanges checks the selected mode's input.
 * getChangedProperties then compares widget state with the view's raw strings and collects the
 * differing fields into a map keyed by ActivityViewDef field names.
 */
package com.pelsavia.pvapplets.activities;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.FormLayout;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ActivityView;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.enm.ActivityFilterType;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.common.ItemImpl;
import com.pelsavia.pvapplets.activities.common.CustomFilter;
import com.pelsavia.pvapplets.activities.common.CustomFilterPanel;
import com.pelsavia.pvapplets.activities.data.ActivityFieldList;
import com.pelsavia.pvapplets.common.AbstractContext;
import com.pelsavia.pvapplets.common.preferences.PreferenceTab;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class FilterTab extends AbstractActivityViewTab implements PreferenceTab {

    /**
     * Identifier of the "any of the following" item in m_customFilterType; populate selects that
     * combo row for any stored condition other than AND.
     */
    public static final String FILTER_OR_OPERATOR = "OR";

    /**
     * Identifier of the "all of the following" item, which initTopPanel adds first, so it sits at
     * combo row 0.
     */
    public static final String FILTER_AND_OPERATOR = "AND";

    /**
     * Mode codes derived from the selected radio button in getChangedProperties and isValidForm;
     * FILTER is the starting value, kept only if no button is selected, and isValidForm treats
     * that case as valid.
     */
    private static final int FILTER = 0;

    private static final int ALL_ACTIVITIES_FILTER = 1;

    private static final int STANDARD_FILTER = 2;

    private static final int CUSTOM_FILTER = 3;

    /**
     * Root panel returned by getPanel, with the mode controls at the top and the scrolling custom
     * rows in the centre.
     */
    private JPanel m_panel;

    /**
     * Rows panel obtained from m_filterSet; it is enabled and disabled together with the other
     * controls.
     */
    private JPanel m_customFilterSet;

    /**
     * Accumulates field-name to value changes across calls to getChangedProperties; nothing here
     * removes entries, so a change detected once stays in the map.
     */
    private Map<String, String> m_changedProperties = new HashMap<String, String>();

    // standardFilter
    private JComboBox m_filter;

    private JComboBox m_customFilterType;

    /**
     * Number of days for the standard filter types that take one; it is shown, together with
     * m_filterLabel, only for those types.
     */
    private JTextField m_filterOption;

    private JLabel m_filterLabel;

    /**
     * The view whose stored filter fields are read by populate and compared in
     * getChangedProperties; this class only reads from it.
     */
    private ActivityView m_view;

    private JRadioButton m_allActivities;

    private JRadioButton m_standardFilter;

    private JRadioButton m_customFilter;

    /**
     * Supplies the filter columns offered by the custom criteria rows.
     */
    private ActivityFieldList m_fieldList;

    /**
     * Always created as an ActivityCustomFilter in initGUI, which is why the enable methods can
     * cast it.
     */
    private CustomFilter m_filterSet;

    private Properties m_properties;

    private JLabel m_customFilterCriteria;

    /**
     * When false, the constructor skips the listeners and populate disables every control, leaving
     * the tab read-only.
     */
    private boolean m_canEdit = false;

    protected RemoteDataStore m_dataStore;

    protected AbstractContext m_context;

    private Formatter m_formatter;

    /**
     * The order matters. initGUI creates every widget that populate fills, and listeners are
     * attached only after populate, so its programmatic selections and setModel call do not fire
     * the focus, action or item handlers.
     */
    public FilterTab(AbstractContext context, ActivityFieldList fieldList,
            ActivityView view, boolean canEdit, Properties properties,
            boolean isTab, Formatter formatter) {
        super(context.getLocalizer(), isTab);

        m_context = context;
        m_properties = properties;
        m_view = view;
        m_fieldList = fieldList;
        m_canEdit = canEdit;
        m_formatter = formatter;
        initGUI();

        populate();
        if (canEdit) {
            initListeners();
        }
        else {
            disableAll();
        }

    }

    /**
     * Makes the whole tab read-only, including every custom criteria row through
     * setAllEnabled(false); called from the constructor and again at the end of populate when
     * editing is not allowed.
     */
    private void disableAll() {
        m_filter.setEnabled(false);
        m_filterOption.setEnabled(false);
        m_customFilterSet.setEnabled(false);
        m_allActivities.setEnabled(false);
        m_standardFilter.setEnabled(false);
        m_customFilter.setEnabled(false);
        m_customFilterType.setEnabled(false);
        m_panel.setEnabled(false);
        ((ActivityCustomFilter) m_filterSet).setAllEnabled(false);

    }

    /**
     * Focusing either combo box selects its radio button, and each radio button's action enables
     * its own controls and disables the others. setSelected from a focus handler fires no action
     * event, so focusing a combo changes the selected mode without re-running the enable methods.
     */
    private void initListeners() {
        m_filter.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent fe) {
                m_standardFilter.setSelected(true);
            }
        });

        m_customFilterType.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent fe) {
                m_customFilter.setSelected(true);
            }
        });

        ActionListener listener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setEnableStandardFilter();
            }
        };
        m_standardFilter.addActionListener(listener);

        listener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setEnableCustomFilter();
            }
        };
        m_customFilter.addActionListener(listener);

        listener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setEnableFilter();
            }
        };
        m_allActivities.addActionListener(listener);

        // When the standard filter changes, the days field and its label appear only for the two
        // types that take a day count. If shown, the field is reloaded from the view's stored
        // value, replacing any typed text; a PhoenixException leaves the text unchanged.
        ItemListener itemListener = new ItemListener() {

            public void itemStateChanged(ItemEvent e) {
                Item item = (Item) m_filter.getSelectedItem();
                boolean canEditFilterOption = doesFilterNeedsDaysArgument(item
                        .getIdentifier());
                m_filterOption.setEnabled(canEditFilterOption);
                m_filterOption.setVisible(canEditFilterOption);
                m_filterLabel.setVisible(canEditFilterOption);
                if (m_filterOption.isEnabled() && m_filterOption.isVisible()) {
                    try {
                        m_filterOption
                                .setText(m_view
                                        .getRawString(ActivityViewDef.FLD_UpcomingActivityInDays));
                    }
                    catch (PhoenixException pe) {
                        // Left blank intentionally
                    }
                }
            }
        };

        m_filter.addItemListener(itemListener);
    }

    /**
     * Custom mode enables the criteria rows and the AND/OR combo, and disables the standard combo
     * and the days field.
     */
    private void setEnableCustomFilter() {
        ((ActivityCustomFilter) m_filterSet).setAllEnabled(true);
        m_filterOption.setEnabled(false);

        m_customFilterType.setEnabled(true);

        m_filter.setEnabled(false);
    }

    /**
     * Standard mode disables the criteria rows and condition combo, enables the standard combo,
     * and shows the days field and label only when the selected type needs a day count.
     */
    private void setEnableStandardFilter() {
        ((ActivityCustomFilter) m_filterSet).setAllEnabled(false);

        Item item = (Item) m_filter.getSelectedItem();
        boolean canEditFilterOption = doesFilterNeedsDaysArgument(item
                .getIdentifier());
        m_filterOption.setVisible(canEditFilterOption);
        m_filterLabel.setVisible(canEditFilterOption);
        m_filterOption.setEnabled(canEditFilterOption);

        m_filterOption.setEnabled(true);

        m_customFilterType.setEnabled(false);

        m_filter.setEnabled(true);
    }

    /**
     * True only for the two ActivityFilterType values that take a number of days; the identifier
     * must match the enum's toString exactly, and a null argument throws NullPointerException.
     */
    private boolean doesFilterNeedsDaysArgument(String filterItem) {
        return ((filterItem
                .equals(ActivityFilterType.ACTIVITIES_EXPECTING_TO_FINISH_IN_SPECIFIED_DAYS_ONLY
                        .toString())) || (filterItem
                .equals(ActivityFilterType.ACTIVITIES_PROGRESSING_IN_SPECIFIED_DAYS
                        .toString())));
    }

    /**
     * All-activities mode disables every filter control, since no extra input applies.
     */
    private void setEnableFilter() {
        m_filterOption.setEnabled(false);
        ((ActivityCustomFilter) m_filterSet).setAllEnabled(false);
        m_customFilterType.setEnabled(false);

        m_filter.setEnabled(false);
    }

    /**
     * The stored filter name picks the radio button: ALL_ACTIVITIES and CUSTOM_FILTER select their
     * own buttons, and any other value is taken as a standard filter. A PhoenixException while
     * reading the criteria or the filter is swallowed and skips the remaining steps.
     */
    private void populate() {
        String[] types = ActivityFilterType.getEnumValues();
        String[] descriptions = ActivityFilterType
                .getEnumDescriptions(m_localizer);

        // Nothing is loaded when the enum gives no values or no descriptions, so the controls keep
        // the state initTopPanel gave them.
        if ((types != null) && (descriptions != null)) {
            // get current filter
            String selectedFilter;
            try {
                selectedFilter = m_view
                        .getRawString(ActivityViewDef.FLD_Filter);
                // fall back to ALL_ACTIVITIES only when no filter is stored
                if (selectedFilter == null)
                    selectedFilter = ActivityFilterType.ALL_ACTIVITIES
                            .toString();
            }
            catch (Exception e) {
                // Any read failure is treated like a missing filter.
                selectedFilter = ActivityFilterType.ALL_ACTIVITIES.toString();
            }

            // The combo lists every type except ALL_ACTIVITIES and CUSTOM_FILTER, which have their
            // own radio buttons. The matching row is taken as the enum position minus one, so a
            // stored type at enum index 4 selects row 3. If no type matches, for example when
            // ALL_ACTIVITIES was stored, row 0 stays selected.
            DefaultComboBoxModel model = new DefaultComboBoxModel();
            int selectedIndex = 0;
            for (int i = 0; i < types.length; i++) {
                if (!(types[i].equals(ActivityFilterType.ALL_ACTIVITIES
                        .toString()))
                        && !(types[i]
                                .equals(ActivityFilterType.CUSTOM_FILTER
                                        .toString()))) {
                    model.addElement(new ItemImpl(types[i], descriptions[i]));
                    if (types[i].equals(selectedFilter)) {
                        selectedIndex = i - 1;
                    }

                }

            }
            m_filter.setModel(model);
            m_filter.setSelectedIndex(selectedIndex);
            // The days field follows the stored filter, so it stays hidden and disabled for
            // all-activities and custom views.
            m_filterOption
                    .setEnabled(doesFilterNeedsDaysArgument(selectedFilter));
            m_filterOption
                    .setVisible(doesFilterNeedsDaysArgument(selectedFilter));
            m_filterLabel
                    .setVisible(doesFilterNeedsDaysArgument(selectedFilter));
            // pop the filter rows
            try {
                String filterCriteria = m_view
                        .getRawString(ActivityViewDef.FLD_FilterCriteria);
                // Count of criteria rows loaded; zero means the stored criteria produced no rows.
                int numberOfCustomRows = 0;
                // check if All Activity Filter
                if (ActivityFilterType.ALL_ACTIVITIES.toString().equals(
                        m_view.getRawString(ActivityViewDef.FLD_Filter))) {
                    m_allActivities.setSelected(true);
                    setEnableFilter();

                }
                // check if Custom Filter
                else if (ActivityFilterType.CUSTOM_FILTER.toString().equals(
                        m_view.getRawString(ActivityViewDef.FLD_Filter))) {
                    m_customFilter.setSelected(true);
                    setEnableCustomFilter();
                    numberOfCustomRows = m_filterSet
                            .loadFilterCriteria(filterCriteria);
                    // A custom filter with no rows is shown as all activities instead.
                    if (numberOfCustomRows == 0) {
                        m_allActivities.setSelected(true);
                        setEnableFilter();
                    }
                    else {
                        // AND maps to row 0 and any other condition to row 1, matching the order
                        // in which initTopPanel adds the items.
                        String condition = m_filterSet.getFilterCondition();
                        int conIndex = (condition.equals(FILTER_AND_OPERATOR)) ? 0
                                : 1;
                        m_customFilterType.setSelectedIndex(conIndex);

                    }
                }
                // standard case
                else {
                    // setEnableStandardFilter shows the days field only if the selected type needs
                    // it, but the text is filled either way.
                    m_standardFilter.setSelected(true);
                    setEnableStandardFilter();
                    try {
                        m_filterOption.setText(m_view
                                .getRawString(ActivityViewDef.FLD_UpcomingActivityInDays));
                    }
                    catch (PhoenixException e) {
                        // Left blank intentionally
                    }
                }
                // The set-enable methods above re-enable controls, so a read-only tab is disabled
                // again here.
                if (!m_canEdit) {
                    disableAll();
                }
            }
            catch (PhoenixException ex) {
                // Left blank intentionally
            }
        }
    }

    /**
     * Builds the top controls first, then places the custom rows panel from m_filterSet inside a
     * scroll pane sized by getScrollPaneSize.
     */
    private void initGUI() {
        m_panel = new JPanel(new BorderLayout());
        m_panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        // init top panel
        JPanel topPanel = initTopPanel();

        // init CustomFilterSet panel
        m_filterSet = new ActivityCustomFilter(m_context, m_fieldList
                .getFilterColumns(), m_properties, m_formatter);
        m_customFilterSet = m_filterSet.getRowsPanel();
        JScrollPane sp = new JScrollPane(m_customFilterSet);
        sp.setPreferredSize(getScrollPaneSize(m_customFilterSet));

        sp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        sp
                .setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        m_panel.add(topPanel, BorderLayout.NORTH);
        m_panel.add(sp, BorderLayout.CENTER);

    }

    /**
     * Width is the panel's preferred width plus three 'W' widths, and height is fifteen line
     * heights. With a 300-pixel panel, an 11-pixel 'W' and a 16-pixel line, the result is 333 by
     * 240.
     */
    private Dimension getScrollPaneSize(JPanel panel) {

        FontMetrics fm = panel.getFontMetrics(panel.getFont());
        String w = "W";
        int height = fm.getHeight();

        int width = panel.getPreferredSize().width + (fm.stringWidth(w) * 3);

        height = (height * 3) * 5;

        return new Dimension(width, height);
    }

    /**
     * Lays out the mode controls on an eleven-column FormLayout whose rows are added as components
     * are appended. The order is a heading, the all-activities button, the standard button with
     * its combo, days field and label, the custom button, then the condition label and combo.
     */
    private JPanel initTopPanel() {

        ButtonGroup filterGroup = new ButtonGroup();
        FormLayout formLayout = new FormLayout(
                "pref,10dlu,pref,7dlu,20dlu, 7dlu, pref, 15dlu, pref, 45dlu, pref:grow",
                "");

        DefaultFormBuilder builder = new DefaultFormBuilder(formLayout);

        m_filter = new JComboBox();
        m_filterOption = new JTextField(10);
        m_filterLabel = new JLabel(m_localizer
                .getLocalString("project.tab.activity.customize.lbl.days"));

        JLabel filterOptionLabel = new JLabel(m_localizer
                .getLocalString("lbl.Activity.ShowActivityNext"));
        filterOptionLabel.setLabelFor(m_filterOption);
        FontMetrics fm = m_filterOption
                .getFontMetrics(m_filterOption.getFont());
        // Preferred and maximum width are both three 'W' characters, room for a three-digit day
        // count such as 999.
        m_filterOption.setPreferredSize(new Dimension(
                fm.charWidth('W') * 3, m_filterOption.getPreferredSize().height));
        m_filterOption.setMaximumSize(new Dimension(
                fm.charWidth('W') * 3, m_filterOption.getPreferredSize().height));

        m_allActivities = new JRadioButton(m_localizer
                .getLocalString("project.tab.activity.lbl.allActivities"));
        m_standardFilter = new JRadioButton(m_localizer
                .getLocalString("project.tab.activity.lbl.standardFilter"));
        m_customFilter = new JRadioButton(m_localizer
                .getLocalString("project.tab.activity.lbl.customFilter"));

        // The button group keeps exactly one mode selected; all activities is the default until
        // populate reads the view.
        m_allActivities.setSelected(true);
        filterGroup.add(m_allActivities);
        filterGroup.add(m_standardFilter);
        filterGroup.add(m_customFilter);

        builder.append(new JLabel(m_localizer
                .getLocalString("project.tab.activity.lbl.filterTabHeading")));
        builder.nextLine();
        builder.append(m_allActivities);
        builder.nextLine();
        builder.append(m_standardFilter);
        builder.append(m_filter);
        builder.append(m_filterOption, m_filterLabel);

        builder.nextLine();
        builder.append(m_customFilter);
        builder.nextLine();
        m_customFilterType = new JComboBox();
        // AND is added before OR; populate relies on this order, and getChangedProperties reads
        // the identifiers.
        m_customFilterType.addItem(new ItemImpl(FILTER_AND_OPERATOR,
                m_localizer.getLocalString("lbl.allOfTheFollowing")));
        m_customFilterType.addItem(new ItemImpl(FILTER_OR_OPERATOR, m_localizer
                .getLocalString("lbl.anyOfTheFollowing")));

        m_customFilterCriteria = new JLabel("       "
                + m_localizer
                        .getLocalString("project.tab.activity.lbl.customFilterType"));

        builder.append(m_customFilterCriteria, m_customFilterType);
        builder.appendParagraphGapRow();

        return builder.getPanel();
    }

    // PreferenceTab methods

    public String getTitle() {
        // Tab title shown by the preferences dialog.
        return m_localizer.getLocalString("tab.activity.filters");
    }

    public JPanel getPanel() {
        return m_panel;
    }

    /**
     * The header uses the same heading text as the top panel's first row.
     */
    public JPanel getHeaderPanel() {
        return createHeaderPanel(m_localizer
                .getLocalString("project.tab.activity.lbl.filterTabHeading"));
    }

    /**
     * Returns false when the selected mode's input is invalid; by then isValidForm has already
     * shown the error dialog.
     */
    public boolean validateChanges() {
        if (!isValidForm())
            return false;

        return true;
    }

    /**
     * Adds an entry for each field whose widget value differs from the view's raw string and
     * returns the whole accumulated map. The criteria string is rebuilt and recorded whenever it
     * differs, even if another mode is selected; only in custom mode does that also set the
     * filter. Any exception stops detection and returns what was collected so far.
     */
    public Map<String, ? extends Serializable> getChangedProperties() {
        // detects any changes that were made in this tab

        try {
            int filterType = FILTER;
            if (m_allActivities.isSelected())
                filterType = ALL_ACTIVITIES_FILTER;
            if (m_standardFilter.isSelected())
                filterType = STANDARD_FILTER;
            if (m_customFilter.isSelected())
                filterType = CUSTOM_FILTER;

            // The selected condition's identifier, AND or OR, is passed so the criteria string
            // carries the current choice.
            String condition = ((Item) m_customFilterType.getSelectedItem())
                    .getIdentifier();
            String criteria = m_filterSet.getFilterCriteria(condition);

            if (!criteria.equals(m_view
                    .getRawString(ActivityViewDef.FLD_FilterCriteria))) {
                m_changedProperties.put(ActivityViewDef.FLD_FilterCriteria,
                        criteria);

                if (filterType == CUSTOM_FILTER) {
                    m_changedProperties.put(ActivityViewDef.FLD_Filter,
                            ActivityFilterType.CUSTOM_FILTER.toString());
                }
            }

            // For example, switching from a stored standard filter to all activities records only
            // FLD_Filter as ALL_ACTIVITIES, and the stored day count stays as it was.
            switch (filterType) {
            case ALL_ACTIVITIES_FILTER:
                // detect all-activities filter changes
                if (!ActivityFilterType.ALL_ACTIVITIES.toString().equals(
                        m_view.getRawString(ActivityViewDef.FLD_Filter))) {
                    m_changedProperties.put(ActivityViewDef.FLD_Filter,
                            ActivityFilterType.ALL_ACTIVITIES.toString());
                }
                break;
            case STANDARD_FILTER:
                // detect standard-filter changes
                Item item = (Item) m_filter.getSelectedItem();

                if (!item.getIdentifier().equals(
                        m_view.getRawString(ActivityViewDef.FLD_Filter))) {
                    m_changedProperties.put(ActivityViewDef.FLD_Filter, item
                            .getIdentifier());
                }
                // The day count is recorded only while the field is enabled and its text differs
                // from the stored value; the comparison is on raw strings, so "07" and "7" count
                // as different.
                if (m_filterOption.isEnabled()
                        && !m_filterOption.getText().equals(
                                m_view
                                        .getRawString(ActivityViewDef.FLD_UpcomingActivityInDays)))
                    m_changedProperties.put(
                            ActivityViewDef.FLD_UpcomingActivityInDays,
                            m_filterOption.getText());
                break;

            case CUSTOM_FILTER:
                if (!ActivityFilterType.CUSTOM_FILTER.toString().equals(
                        m_view.getRawString(ActivityViewDef.FLD_Filter))) {
                    m_changedProperties.put(ActivityViewDef.FLD_Filter,
                            ActivityFilterType.CUSTOM_FILTER.toString());
                }
                break;
            }
        }
        catch (Exception e) {
            // Left blank intentionally
        }

        return m_changedProperties;
    }

    /**
     * Checks the input for the selected mode and shows an error dialog on the first problem found.
     */
    private boolean isValidForm() {
        int filterType = FILTER;
        if (m_allActivities.isSelected())
            filterType = ALL_ACTIVITIES_FILTER;
        if (m_standardFilter.isSelected())
            filterType = STANDARD_FILTER;
        if (m_customFilter.isSelected())
            filterType = CUSTOM_FILTER;

        switch (filterType) {
        case ALL_ACTIVITIES_FILTER:
            return true;

        case STANDARD_FILTER:
            // validate the number of days for standard filters that need it

            try {
                Item item = (Item) m_filter.getSelectedItem();

                if (m_filterOption.isEnabled()
                        && doesFilterNeedsDaysArgument(item.getIdentifier())) {

                    String value = m_filterOption.getText();
                    if ((value == null) || value.trim().length() == 0) {
                        JOptionPane.showMessageDialog(m_panel, m_localizer
                                .getLocalString("err.invalidformatGeneric"),
                                m_localizer.getLocalString("title.primavera"),
                                JOptionPane.ERROR_MESSAGE);
                        return false;
                    }

                    // The text must parse as an int from 0 to 999 inclusive: "1000" or "-1" fails
                    // the range check, and text such as "7d" throws NumberFormatException, which
                    // gets the same range message.
                    int days = Integer.parseInt(value);
                    if ((days < 0) || (days > 999)) {
                        JOptionPane.showMessageDialog(m_panel, m_localizer
                                .getFormattedLocalString(
                                        "error.valuenot_in_range", new Object[] {
                                                "0", "999" }), m_localizer
                                .getLocalString("title.primavera"),
                                JOptionPane.ERROR_MESSAGE);
                        return false;
                    }
                }

            }
            catch (NumberFormatException nfe) {
                JOptionPane.showMessageDialog(m_panel, m_localizer
                        .getFormattedLocalString("error.valuenot_in_range",
                                new Object[] { "0", "999" }), m_localizer
                        .getLocalString("title.primavera"),
                        JOptionPane.ERROR_MESSAGE);
                return false;
            }
            catch (Exception e) {
                // Any other failure, such as having no selected item, is reported with the generic
                // format message.
                JOptionPane.showMessageDialog(m_panel, m_localizer
                        .getLocalString("err.invalidformatGeneric"), m_localizer
                        .getLocalString("title.primavera"),
                        JOptionPane.ERROR_MESSAGE);
                return false;
            }
            break;
        case CUSTOM_FILTER:
            // Each criteria row is checked in order, and a value that cannot be read as a field
            // value rejects the form at once.
            int size = m_filterSet.getRowSize();

            for (int i = 0; i < size; i++) {
                CustomFilterPanel panel = m_filterSet.getCustomFilterPanel(i);
                String parameter = ((Item) panel.getParameter())
                        .getIdentifier();
                String operator = ((Item) panel.getOperator()).getIdentifier();

                boolean isValidWithoutValue = panel.isValidWithoutValue();

                String value = null;
                try {
                    value = panel.getFilterArgument();
                } catch (BOFieldException bfe) {
                    JOptionPane.showMessageDialog(m_panel, m_localizer
                            .getLocalString("project.tab.activity.lbl.filterValidationMessage"),
                            m_localizer.getLocalString("global.primavera"),
                            JOptionPane.ERROR_MESSAGE);
                    return false;
                }

                // A row whose condition allows no value passes when its value is empty, and no
                // further checks run for it.
                if (isValidWithoutValue && ("".equals(value))) {
                    continue;
                }

                    // Otherwise an empty parameter, operator or value rejects the whole form.
                    if (("".equalsIgnoreCase(parameter)) || ("".equals(operator))
                            || ("".equals(value))) {

                        JOptionPane.showMessageDialog(m_panel, m_localizer
                                .getLocalString("project.tab.activity.lbl.filterValidationMessage"),
                                m_localizer.getLocalString("global.primavera"),
                                JOptionPane.ERROR_MESSAGE);
                        return false;
                    }
                

            }
            break;

        default:
            return true;
        }
        return true;

    }

}
