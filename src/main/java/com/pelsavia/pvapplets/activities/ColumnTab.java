/*
 * Builds the Columns preference tab for an activity view: a picklist of available and selected
 * columns, plus sort-by, sort-order, first-column and table-font controls. The constructor creates
 * the components, fills them from the view's stored raw strings, then either wires the listeners
 * or disables everything, depending on canEdit. The chosen font and color live in m_font and
 * m_fontColor until getChangedProperties serializes them. That method compares each control with
 * the view's stored value and puts only the differing entries into a map shared across calls.
 */
package com.pelsavia.pvapplets.activities;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.ActivityView;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.enm.SortOrder;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.guisupport.common.ItemImpl;
import com.pelsavia.pvapplets.activities.data.ActivityFieldList;
import com.pelsavia.pvapplets.common.picklist.ComboBoxItemRenderer;
import com.pelsavia.pvapplets.common.picklist.GroupComboBoxUtil;
import com.pelsavia.pvapplets.common.picklist.Picklist;
import com.pelsavia.pvapplets.common.preferences.PreferenceTab;
import com.pelsavia.pvapplets.common.util.FontPropertyDescConverter;
import com.pelsavia.pvapplets.common.widgets.JFontChooser;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.MutableComboBoxModel;

/**
 * Column Tab.
 */
public class ColumnTab
    extends AbstractActivityViewTab
    implements PreferenceTab{
    /**
     * Size bounds handed to JFontChooser, limiting the point sizes the font dialog offers.
     */
    private final static int MIN_FONT_SIZE = 6;
    private final static int MAX_FONT_SIZE = 72;

    private JPanel m_panel;

    private Picklist m_picklist;

    private ActivityFieldList m_fieldList;

    private ActivityView m_view;
    private JComboBox m_sortBy;
    private JComboBox m_sortOrder;
    private JComboBox m_firstColumn;
    private JTextField m_fontName;
    private JButton m_fontPicker;
    private Font m_font;
    private Color m_fontColor;
    /**
     * The same map instance is returned by every getChangedProperties call; entries are added or
     * overwritten there, never removed.
     */
    private Map<String, String> m_changedProperties = new HashMap<String, String>();

    /**
     * @param localizer   StringLocalizer
     * @param fieldList   field list
     * @param view        ActivityView
     * @param canEdit     indicates whether can edit view
     */
    protected ColumnTab(StringLocalizer localizer, ActivityFieldList fieldList, 
			ActivityView view, boolean canEdit,
			boolean tabLayout) {
	    super(localizer, tabLayout);
	    m_fieldList = fieldList;
	    m_view = view;
	    // initGUI must run before populateGUI, because populateGUI sets models on combo boxes and
	    // the text field that createSouthPanel creates; reversing them fails with a
	    // NullPointerException.
	    initGUI();
	    populateGUI();

    	// Without edit rights no listener is attached, so the font button would do nothing even if
    	// re-enabled.
    	if (canEdit) {
    	    initListeners();
    	} else {
    	    disableAll();	    
    	}
    }
        
    /**
     * Disable all GUI components.
     */
    private void disableAll() {
	m_picklist.enableAll(false);
	m_sortBy.setEnabled(false);
	m_sortOrder.setEnabled(false);
	m_firstColumn.setEnabled(false);
	m_fontName.setEnabled(false);
	m_fontPicker.setEnabled(false);
    }
    

    /**
     * Init listeners.
     */
    private void initListeners() {
	GroupComboBoxUtil.addItemGroupNavigationAction(m_sortBy);

	// Opens the chooser preset with the current font and color; only a confirmed dialog
	// (showDialog returning true) replaces them, so cancelling keeps the previous choice.
	m_fontPicker.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent ae) {
		    JFontChooser chooser = new JFontChooser(m_localizer, 
							    MIN_FONT_SIZE, MAX_FONT_SIZE);
		    chooser.setInitFont(m_font);
		    chooser.setInitColor(m_fontColor);

		    if (chooser.showDialog(m_fontPicker, 
					   m_localizer.getLocalString("columntab.table_font"))) {
			m_font = chooser.getNewFont();
			m_fontColor = chooser.getNewColor();
			m_fontName.setText(m_font.getName());

			// show the chosen font at the field's current size
			Font derivedFont = m_font.deriveFont(
							     (float)m_fontName.getFont().getSize());

			m_fontName.setFont(derivedFont);
			// White text is not applied because the field's background is forced to white in
			// createSouthPanel, which would make the text invisible.
			if (!m_fontColor.equals(Color.white)) {
			    m_fontName.setForeground(m_fontColor);
			}
		    }
		}
	    });
    }
    
    
    /**
     * Populate GUI.
     */
    private void populateGUI() {
   
	// Font & Color.
	try {
	    // The same stored description is parsed twice, once for the font and once for the color;
	    // any exception from either falls back to a plain 12-point font in black.
	    m_font =  FontPropertyDescConverter.descToFont(
				   m_view.getRawString(ActivityViewDef.FLD_TableFont));
	    m_fontColor = FontPropertyDescConverter.descToFontColor(
				   m_view.getRawString(ActivityViewDef.FLD_TableFont));
	} catch (Exception e) {
	    m_font = new Font(null, Font.PLAIN, 12);
	    m_fontColor = Color.black;
	}

	// Sort order.
	MutableComboBoxModel model = new DefaultComboBoxModel();
	// Index 0 is ascending and index 1 descending; getChangedProperties reads back the item
	// identifier, which is the SortOrder's toString value.
	model.addElement(new ItemImpl(SortOrder.ASCENDING.toString(), SortOrder.ASCENDING.getDescription(m_localizer)));
	model.addElement(new ItemImpl(SortOrder.DESCENDING.toString(), SortOrder.DESCENDING.getDescription(m_localizer)));
	m_sortOrder.setModel(model);
	m_sortOrder.setRenderer(new ComboBoxItemRenderer(false));

	// Sort by.
	List<ItemGroup> groups = m_fieldList.getColumns();
	List<Object> items = new ArrayList<Object>();
	try {
	   
	    // Sort order stuff.
	    String sortOrder = m_view.getRawString(ActivityViewDef.FLD_SortOrder);
	    // A missing sort order counts as ascending; any stored value other than the ascending
	    // string selects index 1.
	    if (sortOrder == null) sortOrder = SortOrder.ASCENDING.toString();
	    m_sortOrder.setSelectedIndex(
				     sortOrder.equals(SortOrder.ASCENDING.toString()) 
				     ? 0 : 1);
	} catch (PhoenixException e) {
	    e.printStackTrace();
	} 

	// Also add sort by stuff here.
	for (ItemGroup group : groups) {
	    // Groups without children are skipped, so the combo holds each non-empty group followed by
	    // its children, and combo indexes match positions in sortFields.
	    List<Item> list = group.loadChildren();
	    if(!list.isEmpty()) {
		items.add(group);
		items.addAll(list);
	    }
	}

	// Make into array so can lookup by index.
	Object[] sortFields = items.toArray();

	m_sortBy.setModel(new DefaultComboBoxModel(sortFields));
	m_sortBy.setRenderer(new ComboBoxItemRenderer());
	m_sortBy.setMaximumRowCount(15);
	
	//set up width of the combo box
	FontMetrics fm = m_sortBy.getFontMetrics(m_sortBy.getFont());
	// Widens the combo by four space widths; for example, a 200-pixel preferred width with 5-pixel
	// spaces becomes 220.
	int charWidth = fm.charWidth(' ');
	Dimension d = m_sortBy.getPreferredSize();
	Dimension newDim = new Dimension(4*charWidth + d.width, d.height);
	m_sortBy.setPreferredSize(newDim);
	
	String sortBy;
	try {
	    sortBy = m_view.getRawString(ActivityViewDef.FLD_SortBy);
	    if (sortBy == null)
		sortBy = ActivityDef.FLD_ActivityName;
	    
	    // Find the index of column, correlated to the array the list
	    // is being sort on.
	    int lastIndex = 1;
	    // Picks the first Item whose identifier equals the stored (or defaulted) sort field. If
	    // none matches, index 1 is kept, the entry right after the first group header. With fewer
	    // than two entries, setSelectedIndex throws, and the catch below skips the rest of this
	    // block.
	    for (int i = 0; i < sortFields.length; i++) {
		if (sortFields[i] instanceof Item) {
		    if (((Item)sortFields[i]).getIdentifier().equals(sortBy)) {
			lastIndex = i;
			break;
		    }
		}
	    }
	    m_sortBy.setSelectedIndex(lastIndex);

	    // Plain localized strings; only the index matters: 0 maps to FLD_ActivityName and 1 to
	    // FLD_ActivityCode in getChangedProperties.
	    m_firstColumn.setModel(new DefaultComboBoxModel(new Object[] {
		    m_localizer.getLocalString("fld.activity.ActivityName"), 
		    m_localizer.getLocalString("fld.Activity.ActivityID")
		}));
	    m_firstColumn.setRenderer(new ComboBoxItemRenderer());

	    String firstColumn = m_view.getRawString(ActivityViewDef.FLD_FirstColumn);
	    // Null or the activity-name field selects index 0; any other stored value selects index 1.
	    if (firstColumn == null || firstColumn.equals(ActivityDef.FLD_ActivityName)) {
		m_firstColumn.setSelectedIndex(0);
	    } else {
		m_firstColumn.setSelectedIndex(1);
	    }

	    // Font & color.
	    m_fontName.setText(m_font.getName());
	    m_fontName.setFont(m_font.deriveFont((float) m_fontName.getFont().getSize()));
	    if (!m_fontColor.equals(Color.white)) {
		m_fontName.setForeground(m_fontColor);
	    }

	    // Give the font field the width of the sort by combo,
	    // keeping its own height.
	    d = m_sortBy.getPreferredSize();
	    // Reuses the sort-by combo's already widened preferred width, so the font field lines up
	    // with it.
	    d.height = m_fontName.getPreferredSize().height;
	    m_fontName.setPreferredSize(d);
	    m_fontName.setMinimumSize(d);
	} catch (Exception e) {
	    // A failure here leaves the remaining controls in this block unpopulated, but construction
	    // still completes.
	    e.printStackTrace();
	} 
    }

    /**
     * Initialize UI components.
     */
    private void initGUI() {
	createCenterPanel();

	m_panel = new JPanel(new BorderLayout(10, 10));
	// The picklist already exists because createCenterPanel ran first.
	m_picklist.setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 5));
	m_panel.add(m_picklist, BorderLayout.CENTER);
	m_panel.add(createSouthPanel(), BorderLayout.SOUTH);
    }

    /**
     * Create Center Panel.
     */
    private void createCenterPanel() {
	// Given every available column and the view's currently selected ones.
	m_picklist = new Picklist(m_fieldList.getColumns(),
				  m_fieldList.getSelectedColumns(), m_localizer);
    }

    /**
     * Create South Panel
     * 
     * @return South panel
     */
    private JPanel createSouthPanel() {
	m_sortBy = new JComboBox();
	m_sortOrder = new JComboBox();
	m_firstColumn = new JComboBox();

	m_fontName = new JTextField(30);
	m_fontName.setEditable(false);
	m_fontName.setBackground(Color.white);

	m_fontPicker = new JButton("...");
	Dimension d = m_fontName.getPreferredSize();
	// Makes the button square, as wide as the text field is tall.
	d.width = d.height;
	m_fontPicker.setPreferredSize(d);

	JLabel sortByLabel = new JLabel(m_localizer.getLocalString("lbl.sort_by"));
	sortByLabel.setLabelFor(m_sortBy);

	JLabel sortOrderLabel = new JLabel(m_localizer.getLocalString("lbl.sort_order"));
	sortOrderLabel.setLabelFor(m_sortOrder);

	JLabel firstColumnLabel = new JLabel(m_localizer.getLocalString("lbl.Activity.FirstColumn"));
	firstColumnLabel.setLabelFor(m_firstColumn);

	JLabel fontLabel = new JLabel(m_localizer.getLocalString("columntab.font"));
	fontLabel.setLabelFor(m_fontName);

	// Columns are a gap, labels, a gap, left-aligned controls, and an extra column for the font
	// button. Rows alternate with 2dlu gaps, so the controls sit at rows 1, 3, 5 and 7.
	FormLayout layout = new FormLayout(
					   "5dlu, pref, 5dlu, left:pref,pref",
					   "pref, 2dlu, pref, 2dlu, pref, 2dlu,pref");

	JPanel panel = new JPanel(layout);

	panel.setBorder(BorderFactory.createTitledBorder(m_localizer.getLocalString("columntab.column_options")));

	CellConstraints cc = new CellConstraints();
	panel.add(sortByLabel, cc.xy(2, 1));
	panel.add(m_sortBy, cc.xy(4, 1));
	panel.add(sortOrderLabel, cc.xy(2, 3));
	panel.add(m_sortOrder, cc.xy(4, 3));
	panel.add(firstColumnLabel, cc.xy(2, 5));
	panel.add(m_firstColumn, cc.xy(4, 5));
	panel.add(fontLabel, cc.xy(2, 7));
	panel.add(m_fontName, cc.xy(4, 7));
	panel.add(m_fontPicker, cc.xy(5, 7));

	return panel;
    }

    /**
     * Returns title of tab
     *
     * @return Title of tab
     */
    public String getTitle() {
	return m_localizer.getLocalString("tab.columns");

    }

    /**
     * Returns panel.
     *
     * @return JPanel
     */
    public JPanel getPanel() {
	return m_panel;
    }

    /**
     * @return always true
     */
    public boolean validateChanges() {
	return true;
    }

    /**
     * Get changed properties of ActivityView
     * @return Map of changed ActivityView properties
     */
    public Map<String, ? extends Serializable> getChangedProperties(){

	// Grab the changes.
	List<Item> selectedItems = m_picklist.getSelectedItems();
	// List equality depends on order, so reordering the same columns also counts as a change.
	if (!m_fieldList.getSelectedColumns().equals(selectedItems)) {
	    if (selectedItems.isEmpty()) {
		// Clearing every column stores null rather than an empty string.
		m_changedProperties.put(ActivityViewDef.FLD_SelectedColumns, null);
	    } else {
		// Joins identifiers with commas, no spaces: columns A and B become "A,B".
		StringBuilder columns = new StringBuilder();
		for (Item column : selectedItems) {
		    if (columns.length() > 0)
			columns.append(',');
		    columns.append(column.getIdentifier());
		}

		m_changedProperties.put(ActivityViewDef.FLD_SelectedColumns, columns.toString());
	    }
	}

	try {
	    // A null stored value never equals the selection, so with no stored sort field the current
	    // choice is always recorded.
	    String sortBy = ((Item)m_sortBy.getSelectedItem()).getIdentifier();
	    if (!sortBy.equals(m_view.getRawString(ActivityViewDef.FLD_SortBy)))
		m_changedProperties.put(ActivityViewDef.FLD_SortBy, sortBy);

	    String sortOrder = ((Item)m_sortOrder.getSelectedItem()).getIdentifier();
	    if (!sortOrder.equals(m_view.getRawString(ActivityViewDef.FLD_SortOrder)))
		m_changedProperties.put(ActivityViewDef.FLD_SortOrder, sortOrder);

	    // Maps the first-column index back to a field name: index 1 stores FLD_ActivityCode, and
	    // anything else stores FLD_ActivityName.
	    String firstColumn = (m_firstColumn.getSelectedIndex() == 1) 
		? ActivityDef.FLD_ActivityCode : ActivityDef.FLD_ActivityName;
	    if (!firstColumn.equals(m_view.getRawString(ActivityViewDef.FLD_FirstColumn)))
		m_changedProperties.put(ActivityViewDef.FLD_FirstColumn, firstColumn);

	    // If the stored font failed to parse, the fallback font's description differs from the
	    // stored text and is recorded as a change.
	    String newFontDesc = FontPropertyDescConverter.fontToDesc(m_font, m_fontColor);
	    if (!newFontDesc.equals(m_view.getRawString(ActivityViewDef.FLD_TableFont)))
		m_changedProperties.put(ActivityViewDef.FLD_TableFont, newFontDesc);

	} catch (PhoenixException e) {
	    e.printStackTrace();
	}

	return m_changedProperties;
    }

    /**
     * Get Header Panel
     * 
     * @return Header panel
     */
    public JPanel getHeaderPanel(){
	// Header text shown above the tab, taken from the localizer.
	return (createHeaderPanel(
				  m_localizer.getLocalString("portfolioScorecards.selectColumnsToDisplay")));
    }
}
