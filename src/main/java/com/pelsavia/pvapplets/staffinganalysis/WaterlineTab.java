package com.pelsavia.pvapplets.staffinganalysis;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.def.StaffingAnalysisViewPrefDef;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.Percent;
import com.pelsavia.common.value.Unit;
import com.pelsavia.enm.SortOrder;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.guisupport.common.ItemImpl;
import com.pelsavia.pvapplets.common.picklist.ComboBoxItemRenderer;
import com.pelsavia.pvapplets.common.picklist.GroupComboBoxUtil;
import com.pelsavia.pvapplets.common.preferences.AbstractPreferenceTab;
import com.pelsavia.pvapplets.common.preferences.PreferenceTab;
import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Waterline configuration tab.
 */
public class WaterlineTab extends AbstractPreferenceTab implements PreferenceTab {

    private JPanel m_panel;

    protected JCheckBox m_showWaterline;
    protected JComboBox m_parameterCombo;
    protected JComboBox m_filterCombo;
    protected JTextField m_valueText;

    protected JComboBox m_firstSort;
    protected JComboBox m_firstSortOrder;
    protected JComboBox m_secondSort;
    protected JComboBox m_secondSortOrder;

    private Properties m_waterlineProperties;
    
    private ScorecardFieldList m_fieldList;

    private Formatter m_globalFormatter;

    private int m_rowCount;

    private boolean m_suppressPopups;

	protected String m_unformattedValue;

    /**
     * Constructor.
     */
    public WaterlineTab(PSessionCommands p_cmds, Properties p_waterlineProperties, 
    		Formatter p_globalFormatter) {
        super(p_cmds.getStringLocalizer());
        m_fieldList = new ScorecardFieldList(p_cmds);
        setLocalizer(p_cmds.getStringLocalizer());
        m_waterlineProperties = p_waterlineProperties;
        m_globalFormatter = p_globalFormatter;
    }


    /**
     * @return the properties that have been changed by the user
     */
    public Map<String, ? extends Serializable> getChangedProperties() {
        // Holds only the properties whose value differs from the loaded one.
        Map<String, String> changedProperties = new HashMap<String, String>();

        checkShowWaterline(changedProperties);
        checkPropertyValue(
        		StaffingAnalysisViewPrefDef.FLD_WaterlineFilterParam, 
        		getSelectedItemString(m_parameterCombo), changedProperties);
        checkPropertyValue(
        		StaffingAnalysisViewPrefDef.FLD_WaterlineFilterType, 
        		getSelectedItemString(m_filterCombo), changedProperties);
        // Relies on validateChanges having run first when the waterline is shown; otherwise a
        // stale or null unformatted value is compared.
        checkPropertyValue(
        		StaffingAnalysisViewPrefDef.FLD_WaterlineFilterValue, 
        		getFilterValue(), changedProperties);
        checkPropertyValue(
        		StaffingAnalysisViewPrefDef.FLD_WaterlineSortBy1, 
        		getSelectedItemString(m_firstSort), changedProperties);
        checkPropertyValue(
        		StaffingAnalysisViewPrefDef.FLD_WaterlineSortOrder1, 
        		getSelectedItemString(m_firstSortOrder), changedProperties);
        checkPropertyValue(
        		StaffingAnalysisViewPrefDef.FLD_WaterlineSortBy2, 
        		getSelectedItemString(m_secondSort), changedProperties);
        checkPropertyValue(
        		StaffingAnalysisViewPrefDef.FLD_WaterlineSortOrder2, 
        		getSelectedItemString(m_secondSortOrder), changedProperties);

        return changedProperties;
    }
    
    /**
     * @return the value to set as the Filter Value
     */
    protected String getFilterValue() {
		if (m_showWaterline.isSelected()) {
			// Only meaningful after validateControls has run with the waterline shown and the
			// parameter's field known; it holds the parsed value, not the typed text. If the field
			// is unknown it stays at its previous value, which may be null.
			return m_unformattedValue;
		}
		
		// With the waterline off, validation is skipped; text that parses for the parameter's
		// field is converted back to a stored value, other text is returned as is.
		FieldDef field = m_fieldList.getFieldDef((Item) m_parameterCombo.getSelectedItem());
		if (field != null && validateValueText(field, m_valueText.getText()) == null) {
			return m_unformattedValue;
		}
		return m_valueText.getText();
	}


	/**
     * @return the selected item's identifier if it is an {@link Item}. 
     * Otherwise returns the selected item's {@link #toString()} value.
     * @param p_combo the combo that contains the item that should be returned
     */
    protected String getSelectedItemString(JComboBox p_combo) {
        Object value = p_combo.getSelectedItem(); 
        if (value != null) {
            if (value instanceof Item) {
                return ((Item) value).getIdentifier();
            }
            return value.toString();
        }
        // An empty selection maps to "", which matches the blank entry's identifier.
        return "";
    }


    /**
     * Records a change to the selected state of the show-waterline checkbox.
     */
    protected void checkShowWaterline(Map<String, String> p_changedProperties) {
        String value = Boolean.toString(m_showWaterline.isSelected());
        checkPropertyValue(
        		StaffingAnalysisViewPrefDef.FLD_WaterlineEnabled, 
        		value, p_changedProperties);
    }


    protected void checkPropertyValue(
    		String p_waterlineProperty, String p_possiblyNewValue,
    		Map<String, String> p_changedProperties) {
        Object originalValue = m_waterlineProperties.get(p_waterlineProperty);
        // A null value is never recorded; an empty string is recorded whenever it differs from the
        // stored value, including when that value is absent.
        if (p_possiblyNewValue != null) {
        	// The new value is compared as a String against the raw stored value, so a value whose
        	// text differs only in format still counts as a change.
        	if (!p_possiblyNewValue.equals(originalValue)) {
        		p_changedProperties.put(p_waterlineProperty, p_possiblyNewValue);
        	}
        }
    }


    /**
     * @see PreferenceTab#getPanel()
     */
    public JPanel getPanel() {
        // Built lazily once, on the first request.
        if (m_panel == null) {
            initGUI();
        }
        return m_panel;
    }


    /**
     * Initializes the GUI
     */
    private void initGUI() {
        m_panel = new JPanel(new BorderLayout());

        m_panel.add(
        		createHeaderPanel(m_localizer.getLocalString("portfolioScorecards.waterline")), 
        		BorderLayout.NORTH);
        m_panel.add(createSettingsPanel(), BorderLayout.CENTER);

        // Must run after the controls exist, so the enabled state matches the loaded checkbox
        // state.
        toggleControls();
    }


    /**
     * Sets the enabled state of the GUI controls base on whether the Waterline is to be shown. 
     */
    protected void toggleControls() {
        m_parameterCombo.setEnabled(m_showWaterline.isSelected());
        m_filterCombo.setEnabled(m_showWaterline.isSelected());
        m_valueText.setEnabled(m_showWaterline.isSelected());

        m_firstSort.setEnabled(m_showWaterline.isSelected());
        m_firstSortOrder.setEnabled(m_showWaterline.isSelected());
        m_secondSort.setEnabled(m_showWaterline.isSelected());
        m_secondSortOrder.setEnabled(m_showWaterline.isSelected());
    }


    /**
     * Creates the panel containing the settings for the waterline.
     * 
     * @return the panel
     */
	private JPanel createSettingsPanel() {
        FormLayout l_layout = new FormLayout("5px, 50dlu, 5px, fill:pref:grow, "
                + "5px, fill:pref:grow, 5px, 50dlu, 5px", "");

        PanelBuilder l_builder = new PanelBuilder(l_layout);
        CellConstraints cc = new CellConstraints();

        // Even columns hold content; the odd ones are the 5px gaps set in the layout.
        int s_columnOne = 2;
        int s_columnTwo = 4;
        int s_columnThree = 6;
        int s_columnFour = 8;

        m_showWaterline = createShowWaterlineCheckbox();
        JLabel l_waterlineLevel = createLabel(
        		m_localizer.getLocalString("portfolioScorecards.waterlineLevel"), true, SwingConstants.LEFT);
        JLabel l_sortBy = createLabel(
        		m_localizer.getLocalString("portfolioScorecards.sortBy"), true, SwingConstants.LEFT);

        JLabel l_parameter = createLabel(
        		m_localizer.getLocalString("portfolioScorecards.parameter"), false, SwingConstants.LEFT);
        JLabel l_IsEqualTo = createLabel(
        		m_localizer.getLocalString("portfolioScorecards.parameterIs"), false, SwingConstants.LEFT);
        JLabel l_value = createLabel(
        		m_localizer.getLocalString("portfolioScorecards.parameterValue"), false, SwingConstants.LEFT);
        JLabel l_limit = createLabel(
        		m_localizer.getLocalString("portfolioScorecards.limit"), false, SwingConstants.RIGHT);

        JLabel l_firstRankBy = createLabel(
        		m_localizer.getLocalString("portfolioScorecards.firstRankBy"), false, SwingConstants.RIGHT);
        JLabel l_sortOrder = createLabel(
        		m_localizer.getLocalString("portfolioScorecards.sortOrder"), false, SwingConstants.RIGHT);
        JLabel l_thenRankBy = createLabel(
        		m_localizer.getLocalString("portfolioScorecards.thenRankBy"), false, SwingConstants.RIGHT);
        JLabel l_sortOrderS = createLabel(
        		m_localizer.getLocalString("portfolioScorecards.sortOrder"), false, SwingConstants.RIGHT);

        // waterline
        m_parameterCombo = createCombo(
        		m_fieldList.getWaterlineLimitGroups(), 
        		m_waterlineProperties.getProperty(StaffingAnalysisViewPrefDef.FLD_WaterlineFilterParam), true);
        m_filterCombo = createFilterCombo();
        
        // Reads the selection right after the combo is built, so the stored filter value is
        // formatted for the saved parameter.
        Item parameter = (Item) m_parameterCombo.getSelectedItem();
        m_valueText = new JTextField(
        		convertToDisplayValue(
        				m_fieldList.getFieldDef(parameter),
        				m_waterlineProperties.getProperty(StaffingAnalysisViewPrefDef.FLD_WaterlineFilterValue)));

        // sorting
        m_firstSort = createFirstSortCombo();
        m_firstSortOrder = createSortOrderCombo(
        		m_waterlineProperties.getProperty(StaffingAnalysisViewPrefDef.FLD_WaterlineSortOrder1));
        m_secondSort = createCombo(
        		m_fieldList.getSortGroups(), 
        		m_waterlineProperties.getProperty(StaffingAnalysisViewPrefDef.FLD_WaterlineSortBy2), true);
        m_secondSortOrder = createSortOrderCombo(
        		m_waterlineProperties.getProperty(StaffingAnalysisViewPrefDef.FLD_WaterlineSortOrder2));

        // gap
        addRow(l_builder, "5px");

        // show waterline
        addRow(l_builder, "pref");
        Box box = Box.createVerticalBox();
        box.add(m_showWaterline);
        // Spans columns 2 to 8, gaps included, for seven layout columns in all.
        l_builder.add(box, cc.xyw(s_columnOne, m_rowCount, 7));

        // gap
        addRow(l_builder, "5px");

        // waterline level heading
        addRow(l_builder, "pref");
        l_builder.add(l_waterlineLevel, cc.xyw(s_columnOne, m_rowCount, 7));

        // gap
        addRow(l_builder, "5px");

        // waterline level row
        addRow(l_builder, "pref");
        l_builder.add(l_parameter, cc.xy(s_columnTwo, m_rowCount));
        l_builder.add(l_IsEqualTo, cc.xy(s_columnThree, m_rowCount));
        l_builder.add(l_value, cc.xy(s_columnFour, m_rowCount));

        addRow(l_builder, "5px");

        addRow(l_builder, "pref");
        l_builder.add(l_limit, cc.xy(s_columnOne, m_rowCount));
        l_builder.add(m_parameterCombo, cc.xy(s_columnTwo, m_rowCount));
        l_builder.add(m_filterCombo, cc.xy(s_columnThree, m_rowCount));
        l_builder.add(m_valueText, cc.xy(s_columnFour, m_rowCount));

        // gap
        addRow(l_builder, "5px");

        // sort by heading
        addRow(l_builder, "pref");
        l_builder.add(l_sortBy, cc.xyw(s_columnOne, m_rowCount, 7));

        // gap
        addRow(l_builder, "5px");

        // first sort row
        addRow(l_builder, "pref");
        l_builder.add(l_firstRankBy, cc.xy(s_columnOne, m_rowCount));
        l_builder.add(m_firstSort, cc.xy(s_columnTwo, m_rowCount));
        l_builder.add(l_sortOrder, cc.xy(s_columnThree, m_rowCount));
        l_builder.add(m_firstSortOrder, cc.xy(s_columnFour, m_rowCount));

        // second sort row 
        addRow(l_builder, "5px");

        addRow(l_builder, "pref");
        l_builder.add(l_thenRankBy, cc.xy(s_columnOne, m_rowCount));
        l_builder.add(m_secondSort, cc.xy(s_columnTwo, m_rowCount));
        l_builder.add(l_sortOrderS, cc.xy(s_columnThree, m_rowCount));
        l_builder.add(m_secondSortOrder, cc.xy(s_columnFour, m_rowCount));

        return l_builder.getPanel();
    }


    /**
     * @return the combo containing the 'is' filter options
     */
    protected JComboBox createFilterCombo() {
        JComboBox filterCombo = new JComboBox();
        filterCombo.setRenderer(new ComboBoxItemRenderer());

        List<Item> filterTypes = m_fieldList.getWaterlineFilterTypeList();
        String filterKey = m_waterlineProperties.getProperty(StaffingAnalysisViewPrefDef.FLD_WaterlineFilterType);
        Item defaultItem = null;
		for (Item filterType : filterTypes) {
			if (filterType.getIdentifier().equals(filterKey)) {
				defaultItem = filterType;
			}
			
			filterCombo.addItem(filterType);
        }
		
		if (defaultItem != null) {
			filterCombo.setSelectedItem(defaultItem);
		}
		
		return filterCombo;
	}


	/**
	 * @return the combo containing the fields available for the first sort.
	 */
	protected JComboBox createFirstSortCombo() {
        // No blank entry here, because the first sort must always name a field.
        JComboBox firstSortCombo = createCombo(
        		m_fieldList.getSortGroups(),
        		m_waterlineProperties.getProperty(StaffingAnalysisViewPrefDef.FLD_WaterlineSortBy1), 
        		false);

        // Index 0 is the first group header, since no blank entry is added, so this means nothing
        // saved matched and the default sort item is used instead.
        if (firstSortCombo.getSelectedIndex() == 0) {
            firstSortCombo.setSelectedItem(m_fieldList.getDefaultSortItem());
        }

        return firstSortCombo;
    }


    /**
     * Creates the combo box for choosing sort/filter elements
     * 
     * @param p_groups the item groups whose children are added to the combo
     * @param p_selectedKey the key/identifier to select by default
     * @param p_addBlank whether or not to add blank key/identifier
     * @return the combo
     */
	protected JComboBox createCombo(
			List<ItemGroup> p_groups, String p_selectedKey, boolean p_addBlank) {
        JComboBox combo = new JComboBox();
		combo.setMaximumRowCount(15);
        combo.setRenderer(new ComboBoxItemRenderer());
        GroupComboBoxUtil.addItemGroupNavigationAction(combo);

        Item selectedItem = null;

        if (p_addBlank) {
            ItemImpl blank = new ItemImpl("", "");
            combo.addItem(blank);
        }

        // Group headers are added as entries in their own right, before their children, so the
        // group navigation action can move between them.
        for (ItemGroup group : p_groups) {
            combo.addItem(group);
            List<Item> items = group.loadChildren();
            for (Item item : items) {
                // Only children are matched against the key; if the same identifier appears twice,
                // the last one wins.
                if (item.getIdentifier().equals(p_selectedKey)) {
                    selectedItem = item;
                }
                combo.addItem(item);
            }
        }

        // Without a match the combo keeps its first entry: the blank, or the first group header
        // when no blank is added.
        if (selectedItem != null) {
            combo.setSelectedItem(selectedItem);
        }

        return combo;
    }


    /**
     * Creates the waterline sort order combo.
     */
    protected JComboBox createSortOrderCombo(String p_selectedItem) {
        JComboBox combo = new JComboBox();
        ItemImpl ascending = new ItemImpl(
        		SortOrder.ASCENDING.toString(), 
        		SortOrder.ASCENDING.getDescription(m_localizer));
        ItemImpl descending = new ItemImpl(
        		SortOrder.DESCENDING.toString(),
        		SortOrder.DESCENDING.getDescription(m_localizer));

        combo.addItem(ascending);
        combo.addItem(descending);
        // Ascending is the default; only the exact DESCENDING string selects descending.
        combo.setSelectedItem(ascending);

        if (SortOrder.DESCENDING.toString().equals(p_selectedItem)) {
            combo.setSelectedItem(descending);
        }

        return combo;
    }


    /**
     * Creates a {@link JLabel} widget.
     * 
     * @param p_title the title of the label
     * @param p_isHeading whether the label serves as a heading
     * @param p_position the position of the text in the label
     */
    protected JLabel createLabel(String p_title, boolean p_isHeading, int p_position) {
        JLabel label = new JLabel(p_title, p_position);

        if (p_isHeading) {
            label.setFont(label.getFont().deriveFont(Font.BOLD));
        } else {
            label.setFont(label.getFont().deriveFont(Font.PLAIN));
        }

        return label;
    }


    /**
     * Appends a new, empty row to the GUI.
     * 
     * @param p_builder the panel builder
     * @param p_size the size of the row
     */
    private void addRow(PanelBuilder p_builder, String p_size) {
        p_builder.appendRow(p_size);
        // Keeps m_rowCount equal to the 1-based index of the row just added, which the cell
        // constraints use.
        m_rowCount++;
    }


    /**
     * Creates the checkbox that toggles display of the waterline.
     * 
     * @return the checkbox
     */
    protected JCheckBox createShowWaterlineCheckbox() {
        JCheckBox showWaterline = new JCheckBox(
        		m_localizer.getLocalString("portfolioScorecards.displayWaterlineOnScorecard"));
        if (Boolean.parseBoolean(
        		m_waterlineProperties.getProperty(StaffingAnalysisViewPrefDef.FLD_WaterlineEnabled))) {
            showWaterline.setSelected(true);
        }
        showWaterline.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent p_event) {
                toggleControls();
            }
        });
        return showWaterline;
    }


    /**
     * @return the localized title of this tab
     */
    public String getTitle() {
        return m_localizer.getLocalString("portfolioScorecards.waterline");
    }


    public boolean validateChanges() {
    	String errorString = validateControls();
    	if (errorString != null) {
    		// Popups can be suppressed, in which case the method just returns false.
    		showPopup(errorString);
    		return false;
    	}
    	
    	return true;
    }


    protected String validateControls() {
    	// whatever is put in the field is legal if the waterline is not shown.
    	if (m_showWaterline.isSelected()) {
    		// make sure a parameter was selected
    		Item parameter = (Item) m_parameterCombo.getSelectedItem();
    		
    		// The blank entry has an empty identifier, which is how "no parameter" is detected. A
    		// group header can be selected too; this cast assumes it is also an Item.
    		if ("".equals(parameter.getIdentifier())) {
    			return m_localizer.getLocalString("portfolioAnalysis.missingParameter");
    		}
    		
    		// make sure a value is specified
    		if ("".equals(m_valueText.getText())) {
    			return m_localizer.getLocalString("portfolioAnalysis.missingValue");
    		}

    		// make sure the value entered is legal for its data type
    		FieldDef field = m_fieldList.getFieldDef(parameter);
    		// When the field is unknown, any non-empty text passes, and m_unformattedValue is not
    		// updated.
    		if (field != null) {
    			return validateValueText(field, m_valueText.getText());
    		}
    	}
    	
    	return null;
    }

    
    /**
     * Converts the raw stored value to one that may be displayed outside of the database
     * context.
     * @param p_field the field under consideration
     * @param p_xrstValue the raw stored value of the field
     * @return the displayable value
     */
    protected String convertToDisplayValue(FieldDef p_field, String p_xrstValue) {
    	// Null or empty stored values, and values of an unknown field, are shown unchanged.
    	if (p_field == null || p_xrstValue == null || p_xrstValue.length() == 0) {
    		return p_xrstValue;
    	}
    	
    	String dbValue = p_xrstValue;
    	switch (p_field.getLogicalType()) {
    	// A value that cannot be parsed here puts the localized error text into the field in place
    	// of the value.
    	case FieldType.PERCENT:
    		try {
    			dbValue = m_globalFormatter.percentToString(
    					new Percent(Double.parseDouble(p_xrstValue)));
    		} catch (Exception e) {
    			return m_localizer.getLocalString("portfolioAnalysis.invalidPctValue");
    		}
    		break;
    	case FieldType.COST:
    		try {
    			dbValue = m_globalFormatter.costToString(
    					new Cost(Double.parseDouble(p_xrstValue)));
    		} catch (Exception e) {
    			return m_localizer.getLocalString("portfolioAnalysis.invalidCostValue");
    		}
    		break;
    	case FieldType.UNIT:
    		try {
    			dbValue = m_globalFormatter.unitToString(
    					new Unit(Double.parseDouble(p_xrstValue)));
    		} catch (Exception e) {
    			return m_localizer.getLocalString("portfolioAnalysis.invalidUnitValue");
    		}
    		break;
    	}
    	
    	return dbValue;
    }
    
    
    /**
     * Tests whether the specified value for the specified field represents a usable
     * database value.  If not, a message is returned. If so, <tt>null</tt> is returned.
     * @param p_field the field under consideration
     * @param p_value the current value of the field
     * @return the error message if the value is invalid; <tt>null</tt> otherwise
     */
    protected String validateValueText(FieldDef p_field, String p_value) {
    	switch (p_field.getLogicalType()) {
    	case FieldType.PERCENT:
    		try {
    			// Only the text before the first '%' is parsed, so "12.5%" and "12.5" give the
    			// same result. With empty input split gives no element and the index throws, which
    			// the catch reports as an invalid percent.
    			Object val = m_globalFormatter.stringToPercent(p_value.split("[%]")[0]);
				// Stores the parsed form, so getChangedProperties saves this rather than the
				// localized display text.
				m_unformattedValue = val.toString();
    		} catch (Exception e) {
    			return m_localizer.getLocalString("portfolioAnalysis.invalidPctValue");
    		}
    		break;
    	case FieldType.COST:
    		try {
    			Object val = m_globalFormatter.stringToCost(p_value);
				m_unformattedValue = val.toString();
    		} catch (Exception e) {
    			return m_localizer.getLocalString("portfolioAnalysis.invalidCostValue");
    		}
    		break;
    	case FieldType.UNIT:
    		try {
    			Object val = m_globalFormatter.stringToUnit(p_value);
				m_unformattedValue = val.toString();
    		} catch (Exception e) {
    			return m_localizer.getLocalString("portfolioAnalysis.invalidUnitValue");
    		}
    		break;
    	default:
    		try {
    			// Any other logical type must be a plain number in Java syntax; for example "1e3"
    			// is accepted and stored as "1000.0".
    			Double num = Double.valueOf(p_value);
    			m_unformattedValue = num.toString();
    		} catch (NumberFormatException nfe) {
    			return m_localizer.getLocalString("portfolioAnalysis.invalidValue");
    		}
    		break;
    	}
    	return null;
    }

    /**
     * Displays an error message unless popups are suppressed.
     * @param p_message the message to display
     */
    private void showPopup(String p_message) {
    	if (!m_suppressPopups) {
    		// Needs the panel to exist, so getPanel must have been called first.
    		JOptionPane.showMessageDialog(m_panel.getRootPane(), p_message);
    	}
    }
	
    
    /**
	 * @return the waterlineProperties
	 */
	public Properties getWaterlineProperties() {
		return m_waterlineProperties;
	}


	/**
	 * @param p_waterlineProperties the waterlineProperties to set
	 */
	public void setWaterlineProperties(Properties p_waterlineProperties) {
		// Replacing the properties after the panel is built does not refresh the controls;
		// comparisons in getChangedProperties use the new object.
		m_waterlineProperties = p_waterlineProperties;
	}


	/**
	 * @param p_b the new value of suppressPopups
	 */
	protected void setSuppressPopups(boolean p_b) {
		m_suppressPopups = p_b;
	}
	
	
    /**
	 * @param p_fieldList the fieldList to set
	 */
	protected void setFieldList(ScorecardFieldList p_fieldList) {
		// Must be set before getPanel to change which fields the combos list.
		m_fieldList = p_fieldList;
	}

}
