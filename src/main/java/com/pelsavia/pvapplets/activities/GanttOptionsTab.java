/*
 * Builds a preferences panel for a Gantt chart's progress line, timescale and shading, filled from
 * an ActivityView and reporting edits back as changed string properties. The constructor lays out
 * the widgets, loads them from the view's raw fields, then attaches listeners, and disables
 * everything when editing is not allowed. getChangedProperties compares each widget's current
 * value with the view and collects only the fields that differ, except that the four progress line
 * type fields are written together whenever any one of them differs. The colour swatch's
 * background holds the chosen line colour, and the inner wrapper classes show localized enum
 * descriptions in the combos while comparing by enum.
 */
package com.pelsavia.pvapplets.activities;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.ActivityView;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.enm.ProgressLineBaselineType;
import com.pelsavia.enm.ProgressLineProgressType;
import com.pelsavia.enm.ProgressLineType;
import com.pelsavia.enm.ProgressLineVarianceType;
import com.pelsavia.enm.Timescale;
import com.pelsavia.guisupport.util.ColorPropertyDescConverter;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.preferences.PreferenceTab;
import com.pelsavia.pvapplets.common.util.FloatPropertyDescConverter;
import com.pelsavia.pvapplets.common.widgets.CustomColorRenderer;
import com.pelsavia.pvapplets.common.widgets.LineStyleComboBox;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Provides a UI for the user to set progress line, timescale and shading
 * preferences for the Gantt.
 */
@SuppressWarnings("serial")
public class GanttOptionsTab extends AbstractActivityViewTab implements
		PreferenceTab {
	
	/**
	 * Line widths offered in the size combo; they are stored as strings, so the selection compares
	 * directly with the view's raw size string.
	 */
	private static final int[] PROGRESS_LINE_SIZES = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
	/**
	 * Number of entries in the shading colour combo: the base colour plus four successively darker
	 * shades.
	 */
	private final static int MAX_SHADING_COLORS = 5;
	/**
	 * Each shade keeps 80% of the previous shade's red, green and blue values.
	 */
	private final static double DARKEN_COLOR_FACTOR = 0.80;

	/**
	 * When false, the constructor disables every control, and the public enableAll() does nothing.
	 */
	private final boolean m_canEdit;

	// Contains property key-value pairs.
	private final Map<String, String> m_changedProperties = new HashMap<String, String>();

	/**
	 * Source of the current values; it is only read here, and edits are reported through
	 * getChangedProperties rather than written to it.
	 */
	private final ActivityView m_view;
	private JPanel m_panel;
	private JCheckBox m_enabledProgressLine;
	private LineStyleComboBox m_style;
	private JComboBox m_size;
	/**
	 * Its background colour is the single record of the chosen progress line colour and is what
	 * getChangedProperties reads.
	 */
	private JPanel m_colorSwatch;
	private JButton m_colorBtn;
	private JRadioButton m_varianceRadio;
	private JComboBox m_varianceType;
	private JRadioButton m_progressPointsRadio;
	private JComboBox m_progressType;
	private JComboBox m_baselineType;
	private JComboBox m_timescale;
	private JCheckBox m_showShading;
	private JComboBox m_shadingColorCombo;
	
	// If true, financial period timescales are hidden.
	private final boolean m_hideFinancialPeriods;

	/**
	 * Creates the Gantt options tab.
	 */
	public GanttOptionsTab(final StringLocalizer localizer,
			final ActivityView view, final boolean canEdit,
			final boolean isTab, final boolean hideFinancialPeriods) {
		super(localizer, isTab);
		m_view = view;
		m_canEdit = canEdit;
		m_hideFinancialPeriods = hideFinancialPeriods;

		// Order matters: the widgets must exist before populateGUI fills them, and listeners are
		// attached last so the selections made while populating do not fire them.
		initGUI();
		populateGUI();
		initListeners();

		if (!m_canEdit) {
			// Passing false as the first argument disables the shading and timescale controls as
			// well as the progress line ones.
			enableAll(false, false);
		}
	}

	public String getTitle() {
		return m_localizer.getLocalString("tab.activity.progressline");
	}

	public JPanel getPanel() {
		return m_panel;
	}

	// ---------------------- PreferenceTab interface -----------------------
	/**
	 * Nothing on this tab needs validation, so the changes are always
	 * accepted.
	 */
	public boolean validateChanges() {
		return true;
	}

	/*
	 * @see com.pelsavia.pvapplets.common.preferences.PreferenceTab#getChangedProperties()
	 */
	public Map<String, ? extends Serializable> getChangedProperties() {
		// The same map instance is cleared and refilled on every call, so a map returned earlier
		// changes on the next call; if a PhoenixException occurs, the entries gathered so far are
		// returned.
		try {
			// clear the map
			m_changedProperties.clear();

			// if checkbox is unchecked ie progressLine is hidden -> use null
			// PLT
			// if checkbox is checked ie progressLine is shown -> check for
			// changes
			if (!m_enabledProgressLine.isSelected()) {
				// With the line hidden only the type is written, as NULL, and only when the view
				// does not already hold NULL; style, size, colour and the sub-types are left
				// unreported.
				final ProgressLineType progressLineType = ProgressLineType.NULL;

				if (progressLineType != ProgressLineType
						.getProgressLineType(m_view
								.getRawString(ActivityViewDef.FLD_ProgressLineType))) {
					m_changedProperties.put(
							ActivityViewDef.FLD_ProgressLineType,
							progressLineType.toString());
				}
			} else {
				// progress line style check for changes
				float[] dashes = ((LineStyleComboBox.DashingWrapper) m_style
						.getSelectedItem()).getDashPattern();
				// The dash pattern of the selected style is turned into its text form so it can be
				// compared with the stored raw string.
				String lineStyle = FloatPropertyDescConverter
						.floatsToDescList(dashes);

				if (!lineStyle.equals(m_view
						.getRawString(ActivityViewDef.FLD_ProgressLineStyle))) {
					m_changedProperties.put(
							ActivityViewDef.FLD_ProgressLineStyle, lineStyle);
				}

				// progress line size check for changes
				String size = (String) m_size.getSelectedItem();

				if (!size.equals(m_view
						.getRawString(ActivityViewDef.FLD_ProgressLineSize))) {
					m_changedProperties.put(
							ActivityViewDef.FLD_ProgressLineSize, size);
				}

				// progress line color check for changes
				String lineColor = ColorPropertyDescConverter
						.colorToDesc(m_colorSwatch.getBackground());

				// The swatch colour is turned into its descriptor form; for example, a colour just
				// picked in the chooser differs from the stored descriptor and is reported.
				if (!lineColor.equals(m_view
						.getRawString(ActivityViewDef.FLD_ProgressLineColor))) {
					m_changedProperties.put(
							ActivityViewDef.FLD_ProgressLineColor, lineColor);
				}

				// the actual progress line algorithm. NULL by default or we
				// would have hit the
				// above case.
				String progressLineType = ProgressLineType.NULL.toString();

				// One of the radios is normally selected once the line is shown, because
				// populateGUI selects the variance radio even when the stored type is NULL.
				if (m_varianceRadio.isSelected()) {
					progressLineType = ProgressLineType.VARIANCE.toString();
				} else if (m_progressPointsRadio.isSelected()) {
					progressLineType = ProgressLineType.PROGRESS_POINTS
							.toString();
				}

				// variance enmer -- default is finish dates
				String progressLineVarianceType = ((PLVTWrapper) m_varianceType
						.getSelectedItem()).getEnm().toString();

				// progress enmer -- default is remaining durations
				String progressLineProgressType = ((PLPTWrapper) m_progressType
						.getSelectedItem()).getEnm().toString();

				// baseline enmer -- default is project baseline
				String progressLineBaselineType = ((PLBTWrapper) m_baselineType
						.getSelectedItem()).getEnm().toString();

				// if pltype has changed or vartype has changed or plbltype has
				// changed or pltype has changed, re-insert everything
				// (radio)
				if (!progressLineType
						.equals(m_view
								.getRawString(ActivityViewDef.FLD_ProgressLineType))
						|| !progressLineVarianceType
								.equals(m_view
										.getRawString(ActivityViewDef.FLD_ProgressLineVarianceType))
						|| !progressLineBaselineType
								.equals(m_view
										.getRawString(ActivityViewDef.FLD_ProgressLineBaselineType))
						|| !progressLineProgressType
								.equals(m_view
										.getRawString(ActivityViewDef.FLD_ProgressLineProgressType))) {

					// All four type fields are written together so the stored type and its
					// sub-types are always saved as a consistent set, even when only one of them
					// changed.
					m_changedProperties.put(
							ActivityViewDef.FLD_ProgressLineType,
							progressLineType);

					m_changedProperties.put(
							ActivityViewDef.FLD_ProgressLineVarianceType,
							progressLineVarianceType);

					m_changedProperties.put(
							ActivityViewDef.FLD_ProgressLineProgressType,
							progressLineProgressType);

					m_changedProperties.put(
							ActivityViewDef.FLD_ProgressLineBaselineType,
							progressLineBaselineType);
				}
			}
		
			// Ganttchart Shading Changes
			boolean showShading = m_showShading.isSelected();

			// Shading on/off is compared as a boolean and stored as "true" or "false".
			if (m_view.getRawBoolean(ActivityViewDef.FLD_ShowGanttShading) != showShading) {
				m_changedProperties.put(ActivityViewDef.FLD_ShowGanttShading,
						String.valueOf(showShading));
			}
			
			// Entries are colour strings built by fillShadingColors, so toString gives the same
			// form that is stored in the view.
			String shadingColor = m_shadingColorCombo.getSelectedItem().toString();
			
			if(!m_view.getRawString(ActivityViewDef.FLD_GanttShadingColor).equals(shadingColor)) {
				m_changedProperties.put(ActivityViewDef.FLD_GanttShadingColor,
				shadingColor);
			}

			// TIMESCALE
			String tsEnum = Timescale.NULL.toString();
			// The combo holds localized descriptions, so the enum value is recovered by position:
			// the index of the matching description in getEnumDescriptions selects the value at
			// the same index in getEnumValues. If no description matches, the NULL timescale is
			// kept.
			String chosenName = (String) m_timescale.getSelectedItem();
			final String[] tsDescs = Timescale.getEnumDescriptions(m_localizer);
			for (int i = 0; i < tsDescs.length; i++) {
				if (tsDescs[i].equals(chosenName)) {
					tsEnum = Timescale.getEnumValues()[i];
					break;
				}
			}

			// Compared against the raw value object, so a difference is reported whenever the
			// stored value is not equal to this string.
			if (!tsEnum.equals(m_view
					.getRawValue(ActivityViewDef.FLD_Timescale))) {
				m_changedProperties.put(ActivityViewDef.FLD_Timescale, tsEnum);
			}

		} catch (PhoenixException pe) {
			pe.printStackTrace();
		}

		return m_changedProperties;
	}

//    ---------------------- private methods -----------------------
	private void initGUI() {
		CellConstraints cc = new CellConstraints();
		m_panel = new JPanel(new BorderLayout(5, 5));
		// Single-column, single-row forms let each section panel take the full width of its
		// parent.
		JPanel topPanel = new JPanel(new FormLayout("pref:grow", "pref"));
		JPanel middlePanel = new JPanel(new FormLayout("pref:grow", "pref"));	

		topPanel.add(createProgressLinePanel(), cc.xy(1, 1));
		middlePanel.add(createTimescalePanel(), cc.xy(1, 1));
		
		m_panel.add(topPanel, BorderLayout.NORTH);
		m_panel.add(middlePanel, BorderLayout.CENTER);
	}

	private JPanel createProgressLinePanel() {
		// ---------------------- progress lines -----------------------
		JPanel panel = new JPanel(new FormLayout("10dlu,3dlu,"
				+ "10dlu,pref,3dlu,200px," + "10dlu,"
				+ "pref,3dlu,100px,pref," + "10dlu,pref,3dlu,100px", // cols
				"10dlu, pref, 10dlu,pref," + // rows 1-4
						" 10dlu,pref,3dlu,pref, " + // rows 5-8
						"2dlu,pref,3dlu,pref, 2dlu,pref," + // rows 9-14
						"15dlu,pref,3dlu"));
		panel.setBorder(BorderFactory.createTitledBorder(m_localizer
				.getLocalString("tab.activity.progressline2")));

		// enable progress line
		m_enabledProgressLine = new JCheckBox(m_localizer
				.getLocalString("progressline.show"));

		// style and color
		JLabel styleLabel = new JLabel(m_localizer
				.getLocalString("progressline.style"));
		m_style = new LineStyleComboBox();
		styleLabel.setLabelFor(m_style);

		// line size
		JLabel sizeLabel = new JLabel(m_localizer
				.getLocalString("progressline.size"));
		m_size = new JComboBox();
		sizeLabel.setLabelFor(m_size);

		// progress line color, shown as a solid colour swatch
		JLabel colorLabel = new JLabel(m_localizer
				.getLocalString("progressline.color"));
		// A plain opaque panel is used as the swatch so its background shows the line colour as a
		// solid block.
		m_colorSwatch = new JPanel();
		m_colorSwatch.setOpaque(true);
		colorLabel.setLabelFor(m_colorSwatch);
		m_colorBtn = new JButton("..."); // ellipsis

		// progress line color panel
		CellConstraints cc = new CellConstraints();
		// Spans columns 2 to 15, the full width after the left margin column.
		panel.add(m_enabledProgressLine, cc.xyw(2, 2, 14));
		panel.add(styleLabel, cc.xy(4, 4));
		panel.add(m_style, cc.xy(6, 4));
		panel.add(colorLabel, cc.xy(8, 4));
		panel.add(m_colorSwatch, cc.xy(10, 4));
		panel.add(m_colorBtn, cc.xy(11, 4));
		panel.add(sizeLabel, cc.xy(13, 4));
		panel.add(m_size, cc.xy(15, 4));

		// draw the progress line
		JLabel drawProgressLineLabel = new JLabel(m_localizer
				.getLocalString("progressline.draw"));
		// variance
		m_varianceRadio = new JRadioButton(m_localizer
				.getLocalString("progressline.variance"));
		m_varianceType = new JComboBox();

		// progress
		m_progressPointsRadio = new JRadioButton(m_localizer
				.getLocalString("progressline.progresspoints"));
		m_progressType = new JComboBox();

		// Grouping makes the two radios mutually exclusive, so getChangedProperties sees at most
		// one of them selected.
		ButtonGroup bg = new ButtonGroup();
		bg.add(m_varianceRadio);
		bg.add(m_progressPointsRadio);

		// draw progress line panel
		panel.add(drawProgressLineLabel, cc.xyw(4, 6, 12));
		panel.add(m_varianceRadio, cc.xyw(4, 8, 12));
		panel.add(m_varianceType, cc.xyw(5, 10, 6));
		panel.add(m_progressPointsRadio, cc.xyw(4, 12, 12));
		panel.add(m_progressType, cc.xyw(5, 14, 6));

		// baseline
		JLabel baselineLabel = new JLabel(m_localizer
				.getLocalString("progressline.baseline"));
		m_baselineType = new JComboBox();
		baselineLabel.setLabelFor(m_baselineType);

		// wrap baseline label and type in a border layout panel
		JPanel blPanel = new JPanel();
		blPanel.setLayout(new BorderLayout(10, 0));
		blPanel.add(baselineLabel, BorderLayout.WEST);
		blPanel.add(m_baselineType, BorderLayout.CENTER);

		panel.add(blPanel, cc.xyw(4, 16, 12));

		return panel;
	}

	private JPanel createTimescalePanel() {
		
		JPanel timescalePanel = new JPanel(new BorderLayout());
		JPanel tsPanel = new JPanel(new FormLayout("3dlu, pref, 2dlu, pref",
				"3dlu, pref,3dlu"));
		timescalePanel.setBorder(BorderFactory.createTitledBorder(m_localizer
				.getLocalString("bar.timescale")));
	
		JLabel label2 = new JLabel(m_localizer
				.getLocalString("bar.timescale"));

		CellConstraints constraints = new CellConstraints();
		tsPanel.add(label2, constraints.xy(2, 2));			
		
		m_timescale = new JComboBox();
		tsPanel.add(m_timescale, constraints.xy(4,2));

		timescalePanel.add(tsPanel, BorderLayout.NORTH);
		timescalePanel.add(createShadingPanel(), BorderLayout.CENTER);
		
		return timescalePanel;
	}

	private JPanel createShadingPanel() {
		JPanel shadingPanel = new JPanel(new FormLayout(
				"pref, 10dlu, pref,2dlu,pref", "3dlu, pref,3dlu"));
		JLabel label = new JLabel(m_localizer
				.getLocalString("progressline.color"));

		CellConstraints cc = new CellConstraints();

		m_showShading = new JCheckBox(m_localizer
				.getLocalString("ganttshading.name"));
		m_shadingColorCombo = new JComboBox();

		shadingPanel.add(m_showShading, cc.xy(1, 2));
		shadingPanel.add(label, cc.xy(3, 2));
		shadingPanel.add(m_shadingColorCombo, cc.xy(5, 2));

		return shadingPanel;
	}

	private void populateGUI() {
		try {
			// progresslines
			// populate values then select the one that is true. Default to not
			// show.
			DefaultComboBoxModel model = new DefaultComboBoxModel();

			for (int element : PROGRESS_LINE_SIZES) {
				model.addElement(String.valueOf(element));
			}

			m_size.setModel(model);

			// The stored size is read as an int and turned into the same string form as the combo
			// entries, e.g. 3 becomes "3", so the matching entry can be selected.
			m_size.setSelectedItem(String.valueOf(m_view
					.getRawInt(ActivityViewDef.FLD_ProgressLineSize)));
			// set the common color for Style and color.
			Color pgColor = ColorPropertyDescConverter.descToColor(m_view
					.getRawString(ActivityViewDef.FLD_ProgressLineColor));
			// The style combo's foreground and the swatch share the line colour, and the swatch is
			// sized like the style combo.
			m_style.setForeground(pgColor);
			Dimension d = m_style.getPreferredSize();
			m_colorSwatch.setPreferredSize(d);
			m_colorSwatch.setBackground(pgColor);

			Dimension sizeDim = m_size.getPreferredSize();
			// Making the width equal the height gives a square colour button as tall as the size
			// combo.
			sizeDim.width = sizeDim.height;
			m_colorBtn.setPreferredSize(sizeDim);

			// The stored dash description is parsed back into floats and wrapped, so the combo can
			// select its matching style entry.
			m_style
					.setSelectedItem(new LineStyleComboBox.DashingWrapper(
							FloatPropertyDescConverter
									.descListToFloats(m_view
											.getRawString(ActivityViewDef.FLD_ProgressLineStyle))));

			ProgressLineType plType = ProgressLineType.getProgressLineType(m_view
					.getRawString(ActivityViewDef.FLD_ProgressLineType));

			switch (plType) {
			// if the progress line type enmer is NULL, the progress line is NOT
			// displayed
			case NULL:
				// The line is hidden, but the variance radio is pre-selected so a type is ready if
				// the user later ticks the checkbox.
				m_enabledProgressLine.setSelected(false);
				// put default variance in case the user checks enable Line
				m_varianceRadio.setSelected(true);
				// Disables only the progress line controls; the timescale and the checkbox are
				// then re-enabled because enableAll also turned the checkbox off.
				enableAll(true, false);
				m_timescale.setEnabled(true);
				m_enabledProgressLine.setEnabled(true);
				break;
			case VARIANCE:
				m_enabledProgressLine.setEnabled(true);
				m_enabledProgressLine.setSelected(true);
				m_varianceRadio.setSelected(true);
				m_varianceType.setEnabled(true);
				m_progressType.setEnabled(false);
				m_baselineType.setEnabled(true);
				break;
			case PROGRESS_POINTS:
				m_enabledProgressLine.setEnabled(true);
				m_enabledProgressLine.setSelected(true);
				m_progressPointsRadio.setSelected(true);
				m_varianceType.setEnabled(false);
				m_progressType.setEnabled(true);
				m_baselineType.setEnabled(true);
				break;
			// Any other type leaves the controls in their state as created.
			default:
				break;
			}

			model = new DefaultComboBoxModel();
			model.addElement(new PLVTWrapper(
					ProgressLineVarianceType.START_DATES));
			model.addElement(new PLVTWrapper(
					ProgressLineVarianceType.FINISH_DATES));
			m_varianceType.setModel(model);

			ProgressLineVarianceType vt = ProgressLineVarianceType
					.getProgressLineVarianceType(m_view
							.getRawString(ActivityViewDef.FLD_ProgressLineVarianceType));

			// A stored NULL sub-type falls back to finish dates; progress and baseline types below
			// fall back the same way.
			if (vt == ProgressLineVarianceType.NULL) {
				vt = ProgressLineVarianceType.FINISH_DATES; // set default
			}

			// A fresh wrapper can select the model's entry because the wrappers compare by enum
			// identity.
			m_varianceType.setSelectedItem(new PLVTWrapper(vt));

			model = new DefaultComboBoxModel();
			model.addElement(new PLPTWrapper(
					ProgressLineProgressType.REMAINING_DURATION));
			model.addElement(new PLPTWrapper(
					ProgressLineProgressType.PERCENT_COMPLETE));
			m_progressType.setModel(model);

			ProgressLineProgressType pt = ProgressLineProgressType
					.getProgressLineProgressType(m_view
							.getRawString(ActivityViewDef.FLD_ProgressLineProgressType));

			if (pt == ProgressLineProgressType.NULL) {
				pt = ProgressLineProgressType.REMAINING_DURATION; // set default
			}

			m_progressType.setSelectedItem(new PLPTWrapper(pt));

			// ---
			model = new DefaultComboBoxModel();
			model.addElement(new PLBTWrapper(
					ProgressLineBaselineType.PROJECT_BASELINE));
			model.addElement(new PLBTWrapper(
					ProgressLineBaselineType.PRIMARY_BASELINE));
			m_baselineType.setModel(model);

			ProgressLineBaselineType bt = ProgressLineBaselineType
					.getProgressLineBaselineType(m_view
							.getRawString(ActivityViewDef.FLD_ProgressLineBaselineType));

			if (bt == ProgressLineBaselineType.NULL) {
				bt = ProgressLineBaselineType.PROJECT_BASELINE; // set default
			}

			m_baselineType.setSelectedItem(new PLBTWrapper(bt));

			m_showShading
					.setSelected(m_view.getRawBoolean(ActivityViewDef.FLD_ShowGanttShading));
			fillShadingColors();
			// The colour choice is usable only while shading is shown; the checkbox listener keeps
			// this in step afterwards.
			m_shadingColorCombo.setEnabled(m_showShading.isSelected());
			
			String selectedShadingColor = m_view.getRawString(ActivityViewDef.FLD_GanttShadingColor);			
			// Selects the entry whose text equals the stored colour string; if none matches, the
			// combo stays on its first entry, which the model selects when it is filled.
			for(int i = 0; i < m_shadingColorCombo.getModel().getSize(); i++) {
				Object o = m_shadingColorCombo.getItemAt(i);
				if (selectedShadingColor.equals(o.toString())) {
					m_shadingColorCombo.setSelectedIndex(i);
					break;
				}
			}

			// skip the Decade/Year timescale, and the financial period
			// timescale when those are hidden
			boolean skinnyCalc;
			String[] timescales = Timescale.getEnumDescriptions(m_localizer);
			for(String ts : timescales) {
				skinnyCalc = !(Timescale.DECADE_YEAR.getDescription(m_localizer).equals(ts));				
				// When financial periods are not hidden this is always true; otherwise it is false
				// only for the year/period description.
				boolean skipPeriodCalc = !m_hideFinancialPeriods ? true : !(Timescale.YEAR_PERIOD.getDescription(m_localizer).equals(ts));				
				// An entry is added only when it passes both filters, so the decade/year timescale
				// is never offered.
				if(skinnyCalc && skipPeriodCalc){
					m_timescale.addItem(ts);
				}
			}
			m_timescale.setSelectedItem(m_view.getTimescale());

		} catch (PhoenixException pe) {
			pe.printStackTrace();
		}
	}

	/**
	 * Setup and initialize listeners
	 */
	private void initListeners() {
		m_enabledProgressLine.addItemListener(new ItemListener() {
			public void itemStateChanged(final ItemEvent e) {
				// Enables or disables only the progress line controls to follow the checkbox, then
				// re-enables the checkbox itself, which enableAll switched off when unticked.
				enableAll(true, e.getStateChange() == ItemEvent.SELECTED);
				m_enabledProgressLine.setEnabled(true);
			}
		});

		m_colorBtn.setAction(new AbstractAction() {
			private static final long serialVersionUID = -3444703989800629577L;

			public void actionPerformed(final ActionEvent ae) {
                final Color color = m_colorSwatch.getBackground();

                final JColorChooser cc = new JColorChooser();
                cc.setColor(color);
                // The listener runs only when the user confirms; cancelling passes no listener, so
                // the swatch and style colour stay unchanged.
                JDialog d = JColorChooser.createDialog(m_colorSwatch, m_localizer.getLocalString("lbl.color"), true, cc,
                    new ActionListener() {
					public void actionPerformed(ActionEvent ev) {
						Color c = cc.getColor();
						m_colorSwatch.setBackground(c);
						// Keeps the style combo's foreground matching the swatch, as populateGUI
						// sets it up.
						m_style.setForeground(c);
					}
				}, null);
                d.setLocationRelativeTo(m_colorSwatch);
                d.setModal(true);
                d.setVisible(true);
            }
		});

		ActionListener plListener = new ActionListener() {
			private static final long serialVersionUID = -5523311130978055378L;

			public void actionPerformed(final ActionEvent ae) {
				// This listener is attached only to the two radios, so the cast holds; the type
				// combo of the chosen radio is enabled and the other is disabled.
				JRadioButton button = (JRadioButton) ae.getSource();
				m_varianceType.setEnabled(button.equals(m_varianceRadio));
				m_progressType
						.setEnabled(button.equals(m_progressPointsRadio));
			}
		};
		
		m_showShading.addItemListener( new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				m_shadingColorCombo.setEnabled(e.getStateChange() == ItemEvent.SELECTED);
				
			}
		} );

		m_varianceRadio.addActionListener(plListener);
		m_progressPointsRadio.addActionListener(plListener);
		
	}

	private void enableAll(final boolean progressLineOnly,
			final boolean enable) {
		// Progress line controls always follow the flag; the shading and timescale controls change
		// only when progressLineOnly is false.
		m_enabledProgressLine.setEnabled(enable);
		m_style.setEnabled(enable);
		m_size.setEnabled(enable);
		m_colorBtn.setEnabled(enable);
		m_varianceRadio.setEnabled(enable);
		m_progressPointsRadio.setEnabled(enable);
		m_varianceType.setEnabled(enable);
		m_progressType.setEnabled(enable);
		m_baselineType.setEnabled(enable);
		
		if (!progressLineOnly) {
			m_showShading.setEnabled(enable);
			m_shadingColorCombo.setEnabled(enable);
			m_timescale.setEnabled(enable);
		}
	}
	
	@SuppressWarnings("unchecked")
	private void fillShadingColors() {
		// The custom renderer is set before the colour strings are added.
		m_shadingColorCombo.setRenderer( new CustomColorRenderer() );
		
		//starting with the default color and darkening further the colors
		Color baseShadingColor = new Color(UIConstants.BASE_SHADE_COLOR.getRGB());
		DefaultComboBoxModel model = new DefaultComboBoxModel();
		for(int i = 0; i < MAX_SHADING_COLORS; i++) {
			// Each entry is stored as a hex string, which is also the form compared with the
			// view's shading colour.
			model.addElement( ColorPropertyDescConverter.colorToHex(baseShadingColor) );
			baseShadingColor = makeColorDarker( baseShadingColor );
		}
		m_shadingColorCombo.setModel(model);
	}
	
	private Color makeColorDarker( final Color baseColor) {
		// Each channel is multiplied by 0.8 and truncated; for example a channel of 200 runs 200,
		// 160, 128, 102, 81 over the five entries.
		return new Color(Math.max(((int) (baseColor.getRed() * DARKEN_COLOR_FACTOR)), 0),
						 Math.max(((int) (baseColor.getGreen() * DARKEN_COLOR_FACTOR)), 0),
				         Math.max(((int) (baseColor.getBlue() * DARKEN_COLOR_FACTOR)), 0) );
	}

	/**
	 * Enables the progress line and timescale components. Has no effect if
	 * 'canEdit' was set to false in the constructor.
	 */
	public void enableAll() {
		// The shading checkbox and colour combo are not touched here, so they keep their current
		// enabled state.
		if (m_canEdit) {
			m_enabledProgressLine.setEnabled(true);
			m_style.setEnabled(true);
			m_size.setEnabled(true);
			m_colorBtn.setEnabled(true);
			m_varianceRadio.setEnabled(true);
			m_progressPointsRadio.setEnabled(true);
			m_varianceType.setEnabled(true);
			m_progressType.setEnabled(true);
			m_baselineType.setEnabled(true);
			m_timescale.setEnabled(true);
		}
	}

	// wrapper classes to render the combo box entries not as enums
	// but as the string descriptions they represent
	class PLBTWrapper {
		private final ProgressLineBaselineType m_blType;

		public PLBTWrapper(final ProgressLineBaselineType baselineType) {
			m_blType = baselineType;
		}

		public ProgressLineBaselineType getEnm() {
			return m_blType;
		}

		public String toString() {
			return m_blType.getDescription(m_localizer);
		}

		public int hashCode() {
			return m_blType.hashCode();
		}

		public boolean equals(Object o) {
			if (o instanceof PLBTWrapper)
				return m_blType == ((PLBTWrapper) o).getEnm();

			return false;
		}
	}

	/**
	 * Same pattern as PLBTWrapper, for the progress type shown in the progress points combo.
	 */
	class PLPTWrapper {
		private final ProgressLineProgressType m_progType;

		public PLPTWrapper(final ProgressLineProgressType progressType) {
			m_progType = progressType;
		}

		public ProgressLineProgressType getEnm() {
			return m_progType;
		}

		public String toString() {
			return m_progType.getDescription(m_localizer);
		}

		public int hashCode() {
			return m_progType.hashCode();
		}

		public boolean equals(Object o) {
			if (o instanceof PLPTWrapper)
				return m_progType == ((PLPTWrapper) o).getEnm();

			return false;
		}
	}

	/**
	 * Same pattern as PLBTWrapper, for the variance type shown in the variance combo.
	 */
	class PLVTWrapper {
		private final ProgressLineVarianceType m_varType;

		public PLVTWrapper(final ProgressLineVarianceType varianceType) {
			m_varType = varianceType;
		}

		public ProgressLineVarianceType getEnm() {
			return m_varType;
		}

		public String toString() {
			return m_varType.getDescription(m_localizer);
		}

		public int hashCode() {
			return m_varType.hashCode();
		}

		public boolean equals(Object o) {
			if (o instanceof PLVTWrapper)
				return m_varType == ((PLVTWrapper) o).getEnm();

			return false;
		}
	}  

}
