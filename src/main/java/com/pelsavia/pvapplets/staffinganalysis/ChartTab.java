/*
 * Builds the chart preferences tab of a staffing analysis view and records what the user changes
 * in it. The constructor reads the initial values from a Properties object and derives three flags
 * from it: availability chart, spreadsheet and scenario view. It then builds a JGoodies form with
 * a chart section followed by a timescale section, and each control is enabled, disabled and
 * preselected according to those flags. Combo boxes and radio buttons report through
 * actionPerformed and checkboxes through itemStateChanged, and both paths write
 * field-name-to-string entries into one ordered map, which callers read with getChangedProperties
 * and reset with clearChangedProperties.
 */
package com.pelsavia.pvapplets.staffinganalysis;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.def.StaffingAnalysisViewPrefDef;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.enm.ColorTheme;
import com.pelsavia.enm.StaffingAnalysisChartType;
import com.pelsavia.enm.Timescale;
import com.pelsavia.enm.ViewType;
import com.pelsavia.infr.log.LogFactory;
import com.pelsavia.pvapplets.common.ComboBoxItem;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.preferences.AbstractPreferenceTab;
import com.pelsavia.pvapplets.common.preferences.PreferenceTab;
import com.pelsavia.pvapplets.common.widgets.DialogSectionHeaderPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.Serializable;
import java.text.DateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class ChartTab
  extends AbstractPreferenceTab
  implements PreferenceTab, ActionListener, ItemListener
{
  /**
   * Mirror the seven-column layout spec built in initGUI, where labels sit in column 2 and input
   * controls in column 4, with 5px gap columns between them.
   */
  private static final int s_numColumns = 7;
  private static final int s_labelColumn = 2;
  private static final int s_controlColumn = 4;
  /**
   * These strings equal the action commands given to the allocation radio buttons, which
   * handleRadioSelection compares against.
   */
  protected static final String CHART_ALL_PROJECTS = "ChartAllProjects";
  protected static final String CHART_SELECTED_PROJECTS = "ChartSelectedProjects";
  protected static final String SHOW_ALL_DATES = "ShowAllDates";
  protected static final String SHOW_DATE_RANGE = "ShowDateRange";
  private JPanel m_panel;
  private Properties m_chartParameters;
  /**
   * Ordered map of preference field name to new string value. A field changed twice keeps its
   * first position and takes the latest value. It can also get entries while the tab is being
   * built: createDisplayCombo records the costs selection when the stored display value is not
   * "true".
   */
  private final Map<String, String> m_changedFields = new LinkedHashMap();
  protected Formatter m_formatter;
  /**
   * Index of the last row appended, counting from 1 as JGoodies rows do; it starts at 0 and every
   * addRow call raises it before a component is placed.
   */
  private int m_rowCount = 0;
  private boolean m_availabilityChart = false;
  private boolean m_spreadsheet = false;
  private boolean m_scenario;
  /**
   * These checkboxes are created with the object so that createDisplayCombo can enable or disable
   * them before initCheckbox has set them up.
   */
  protected JCheckBox m_limitCheckbox = new JCheckBox();
  protected JCheckBox m_allocationLimitCheckbox = new JCheckBox();
  protected JCheckBox m_show3DCheckbox = new JCheckBox();
  private boolean m_suppressPopups = false;
  private final boolean m_isFinancialPeriodValid;
  private final boolean m_calendarTimescalesValid;
  
  /**
   * chartParams must be non-null because its properties are read right away. initGUI runs last
   * because the control builders read the three flags and both timescale validity flags.
   */
  public ChartTab(Formatter formatter, StringLocalizer localizer, Properties chartParams, boolean isFinancialPeriodValid, boolean calendarTimescalesValid)
  {
    super(localizer);
    
    m_formatter = formatter;
    m_chartParameters = chartParams;
    m_isFinancialPeriodValid = isFinancialPeriodValid;
    m_calendarTimescalesValid = calendarTimescalesValid;
    
    StaffingAnalysisChartType chartType = StaffingAnalysisChartType.
      getStaffingAnalysisChartType(m_chartParameters.getProperty(StaffingAnalysisViewPrefDef.FLD_ChartType));
    m_availabilityChart = (chartType == StaffingAnalysisChartType.AVAILABILITY_CHART);
    m_spreadsheet = (chartType == StaffingAnalysisChartType.SPREADSHEET);
    m_scenario = 
      (ViewType.getViewType(m_chartParameters.getProperty(StaffingAnalysisViewPrefDef.FLD_ViewPrefType)) == 
      ViewType.SCENARIO_VIEW);
    initGUI();
  }
  
  /**
   * Columns are a 5px gap, a 50dlu label column, a gap, a pref control column, a gap, a
   * left-aligned pref column and a growing filler. Rows start empty and are appended as content is
   * added, so the chart section has to be built before the timescale section to land above it.
   */
  private void initGUI()
  {
    FormLayout layout = 
      new FormLayout("5px, 50dlu, 5px, pref, 5px, left:pref, fill:pref:grow", "");
    
    PanelBuilder builder = new PanelBuilder(layout);
    
    createChartSection(builder);
    
    createTimescaleSection(builder);
    
    m_panel = builder.getPanel();
    m_panel.setBackground(UIConstants.BACKGROUND_COLOR);
  }
  
  /**
   * Continues the row count left by createChartSection. With the nine rows that section uses, the
   * header goes in row 11 spanning all seven columns and the timescale label and combo go in row
   * 13.
   */
  private void createTimescaleSection(PanelBuilder builder)
  {
    JComboBox timescale = 
      createTimescaleCombo(m_chartParameters.getProperty(StaffingAnalysisViewPrefDef.FLD_Timescale));
    
    JLabel timescaleLabel = new JLabel(m_localizer
      .getLocalString("lbl.timescale"), JLabel.LEFT);
    timescaleLabel.setLabelFor(timescale);
    
    CellConstraints cc = new CellConstraints();
    
    addRow(builder, "5px");
    
    addRow(builder, "pref");
    builder.add(new DialogSectionHeaderPanel(m_localizer
      .getLocalString("staffinganalysis.customize.timescaleInformation")), 
      cc.xyw(1, m_rowCount, 7));
    
    addRow(builder, "5px");
    
    addRow(builder, "pref");
    builder.add(timescaleLabel, cc.xy(2, m_rowCount));
    builder.add(timescale, cc.xy(4, m_rowCount));
    
    addRow(builder, "pref");
  }
  
  /**
   * Each add uses m_rowCount right after an addRow, so every component lands in the row just
   * appended. Here the header is row 2, display is row 4, the usage label and radio buttons are
   * rows 6 and 7, the checkboxes are row 8 and the color theme is row 9.
   */
  private JPanel createChartSection(PanelBuilder builder)
  {
    JLabel usageLabel = new JLabel(m_localizer
      .getLocalString("staffinganalysis.customize.displayUsage"));
    
    JComboBox display = 
      createDisplayCombo(m_chartParameters.getProperty(StaffingAnalysisViewPrefDef.FLD_DisplayUnits));
    

    JRadioButton allocationSelected = new JRadioButton(m_localizer
      .getLocalString("staffinganalysis.customize.allocSelectedProjects"));
    JRadioButton allocationAll = new JRadioButton(m_localizer
      .getLocalString("staffinganalysis.customize.allocAllProjects"));
    ButtonGroup group = new ButtonGroup();
    group.add(allocationSelected);
    group.add(allocationAll);
    String allocAll = 
      m_chartParameters.getProperty(StaffingAnalysisViewPrefDef.FLD_ChartAllProjects);
    initAllocationRadioButtons(allocationSelected, allocationAll, allocAll);
    
    m_limitCheckbox.setText(m_localizer
      .getLocalString("staffinganalysis.customize.limit"));
    initCheckbox(m_limitCheckbox, StaffingAnalysisViewPrefDef.FLD_ShowLimit);
    
    m_allocationLimitCheckbox.setText(m_localizer
      .getLocalString("staffinganalysis.customize.allocLimit"));
    initCheckbox(m_allocationLimitCheckbox, StaffingAnalysisViewPrefDef.FLD_ShowAllocLimit);
    
    m_show3DCheckbox.setText(m_localizer
      .getLocalString("portfolioCharts.show3D"));
    initCheckbox(m_show3DCheckbox, StaffingAnalysisViewPrefDef.FLD_ShowThreeD);
    
    JComboBox colorTheme = 
      createColorThemeCombo(m_chartParameters.getProperty(StaffingAnalysisViewPrefDef.FLD_ChartColorTheme));
    

    JLabel displayLabel = new JLabel(m_localizer
      .getLocalString("lbl.display"), JLabel.LEFT);
    displayLabel.setLabelFor(display);
    
    JLabel colorThemeLabel = new JLabel(m_localizer
      .getLocalString("lbl.colortheme"), JLabel.LEFT);
    colorThemeLabel.setLabelFor(colorTheme);
    

    CellConstraints cc = new CellConstraints();
    
    addRow(builder, "5px");
    
    addRow(builder, "pref");
    builder.add(new DialogSectionHeaderPanel(m_localizer
      .getLocalString("staffinganalysis.customize.chartInformation")), 
      cc.xyw(1, m_rowCount, 7));
    
    addRow(builder, "5px");
    
    addRow(builder, "pref");
    builder.add(displayLabel, cc.xy(2, m_rowCount));
    builder.add(display, cc.xy(4, m_rowCount));
    
    addRow(builder, "5px");
    
    addRow(builder, "pref");
    // The label and both boxes below span six columns, from the label column to the filler, so
    // they can be wider than the 50dlu label column.
    builder.add(usageLabel, cc.xyw(2, m_rowCount, 6));
    
    addRow(builder, "pref");
    Box buttonBox = Box.createVerticalBox();
    buttonBox.add(Box.createHorizontalStrut(20));
    buttonBox.add(allocationSelected);
    buttonBox.add(allocationAll);
    builder.add(buttonBox, cc.xyw(2, m_rowCount, 6));
    
    addRow(builder, "pref");
    Box checkBox = Box.createVerticalBox();
    checkBox.add(m_limitCheckbox);
    checkBox.add(m_allocationLimitCheckbox);
    checkBox.add(m_show3DCheckbox);
    builder.add(checkBox, cc.xyw(2, m_rowCount, 6));
    
    addRow(builder, "pref");
    builder.add(colorThemeLabel, cc.xy(2, m_rowCount));
    builder.add(colorTheme, cc.xy(4, m_rowCount));
    
    return builder.getPanel();
  }
  
  /**
   * Every row must be added through here, otherwise m_rowCount stops matching the builder's row
   * count and components are placed in the wrong rows.
   */
  private void addRow(PanelBuilder builder, String rowSpec)
  {
    builder.appendRow(rowSpec);
    m_rowCount += 1;
  }
  
  public JPanel getPanel()
  {
    return m_panel;
  }
  
  public String getTitle()
  {
    return m_localizer.getLocalString("portfolioScorecards.chart");
  }
  

  /**
   * Accepts every state; none of the controls in this tab can hold an invalid value.
   */
  public boolean validateChanges()
  {
    return true;
  }
  
  /**
   * Looks up the field's display name under the key prefix "fld.StaffingAnalysisViewPref." and
   * passes it as the single parameter of the "required_field_missing" message.
   */
  protected void showMissingFieldPopup(String fieldName)
  {
    Object[] params = { m_localizer
      .getLocalString("fld.StaffingAnalysisViewPref." + fieldName) };
    
    showPopup(m_localizer.getFormattedLocalString(
      "required_field_missing", params));
  }
  
  /**
   * Uses the built panel's root pane as the dialog parent, so it relies on initGUI having run;
   * setSuppressPopups(true) turns every popup off.
   */
  protected void showPopup(String message)
  {
    if (!m_suppressPopups) {
      JOptionPane.showMessageDialog(m_panel.getRootPane(), message);
    }
  }
  
  /**
   * Returns the live map rather than a copy, so a caller holding it sees later edits and
   * clearChangedProperties.
   */
  public Map<String, ? extends Serializable> getChangedProperties()
  {
    return m_changedFields;
  }
  
  public void setFormatter(Formatter formatter)
  {
    m_formatter = formatter;
  }
  
  public Properties getChartParameters()
  {
    return m_chartParameters;
  }
  
  /**
   * Only replaces the stored reference. Controls that are already built keep the values they read
   * during construction.
   */
  public void setChartParameters(Properties props)
  {
    m_chartParameters = props;
  }
  
  /**
   * Item keys are the strings "true" for units and "false" for costs, and costs is listed first.
   * Any value other than "true", including null, selects costs and passes through
   * handleComboSelection, which disables both limit checkboxes and records FLD_DisplayUnits as
   * "false". The listener is added last, so none of the selections made here fire actionPerformed.
   */
  protected JComboBox createDisplayCombo(String showUnits)
  {
    JComboBox display = new JComboBox();
    display.setActionCommand(StaffingAnalysisViewPrefDef.FLD_DisplayUnits);
    ComboBoxItem units = new ComboBoxItem(
      Boolean.toString(true), m_localizer.getLocalString("cmd.units"));
    ComboBoxItem costs = new ComboBoxItem(
      Boolean.toString(false), m_localizer.getLocalString("cmd.costs"));
    
    display.addItem(costs);
    display.addItem(units);
    
    if (Boolean.parseBoolean(showUnits)) {
      display.setSelectedItem(units);
    } else {
      display.setSelectedItem(costs);
      handleComboSelection(display);
    }
    
    // For an availability chart the combo is locked to units. The switch to units happens before
    // the listener is attached, so it does not change the entry recorded above.
    if (m_availabilityChart)
    {
      display.setEnabled(false);
      display.setToolTipText(m_localizer
        .getLocalString("staffinganalysis.customize.displayUnitsOnlyForAvailabilityChart"));
      
      if (!Boolean.parseBoolean(showUnits)) {
        display.setSelectedItem(units);
      }
    }
    display.addActionListener(this);
    
    return display;
  }
  
  /**
   * Anything other than "true" for showAll, including null, selects the selected-projects button.
   * In a scenario view both buttons are disabled but still show the stored choice.
   */
  protected void initAllocationRadioButtons(JRadioButton selected, JRadioButton all, String showAll)
  {
    if (Boolean.parseBoolean(showAll)) {
      all.setSelected(true);
    } else {
      selected.setSelected(true);
    }
    
    if (m_scenario)
    {
      all.setEnabled(false);
      all.setToolTipText(m_localizer
        .getLocalString("staffinganalysis.customize.selectedProjectUsageOnlyForScenarios"));
      selected.setEnabled(false);
      selected.setToolTipText(m_localizer
        .getLocalString("staffinganalysis.customize.selectedProjectUsageOnlyForScenarios"));
    }
    selected.setActionCommand("ChartSelectedProjects");
    selected.addActionListener(this);
    
    all.setActionCommand("ChartAllProjects");
    all.addActionListener(this);
  }
  
  /**
   * A missing property parses as false, so the box starts unchecked. The box is checked before the
   * item listener is attached, so the initial state is not recorded as a change; the action
   * command carries the field name to itemStateChanged.
   */
  protected void initCheckbox(JCheckBox checkbox, String field)
  {
    String propVal = m_chartParameters.getProperty(field);
    boolean isChecked = Boolean.parseBoolean(propVal);
    
    if (m_availabilityChart)
    {
      if ((StaffingAnalysisViewPrefDef.FLD_ShowAllocLimit.equals(field)) || (StaffingAnalysisViewPrefDef.FLD_ShowLimit.equals(field)))
      {
        checkbox.setToolTipText(m_localizer
          .getLocalString("staffinganalysis.customize.limitDisabledForAvailabilityChart"));
      }
      else if (StaffingAnalysisViewPrefDef.FLD_ShowThreeD.equals(field))
      {
        checkbox.setToolTipText(m_localizer
          .getLocalString("staffinganalysis.customize.show3DDisabledForAvailabilityChart"));
      }
    }
    
    checkbox.setSelected(isChecked);
    
    // Inside this branch the argument is always false, so every checkbox is disabled for an
    // availability chart.
    if (m_availabilityChart) {
      checkbox.setEnabled(!m_availabilityChart);
    }
    // A spreadsheet disables only the 3D checkbox; the limit checkboxes stay under the control of
    // the display combo.
    if ((m_spreadsheet) && (StaffingAnalysisViewPrefDef.FLD_ShowThreeD.equals(field)))
    {
      checkbox.setToolTipText(m_localizer
        .getLocalString("staffinganalysis.customize.show3DDisabledForSpreadsheet"));
      checkbox.setEnabled(false);
    }
    checkbox.setActionCommand(field);
    checkbox.addItemListener(this);
  }
  
  /**
   * Pastel is selected first and kept for any value other than the primary theme's string,
   * including null. For a spreadsheet the combo is disabled but still holds its selection.
   */
  protected JComboBox createColorThemeCombo(String colorTheme) {
    JComboBox colorThemeCombo = new JComboBox();
    colorThemeCombo.setActionCommand(StaffingAnalysisViewPrefDef.FLD_ChartColorTheme);
    ComboBoxItem pastel = new ComboBoxItem(ColorTheme.PASTEL.toString(), 
      m_localizer.getLocalString("lbl.pastel_colors"));
    ComboBoxItem primary = new ComboBoxItem(ColorTheme.PRIMARY.toString(), 
      m_localizer.getLocalString("lbl.primary_colors"));
    
    colorThemeCombo.addItem(pastel);
    colorThemeCombo.addItem(primary);
    
    colorThemeCombo.setSelectedItem(pastel);
    if (ColorTheme.PRIMARY.toString().equals(colorTheme)) {
      colorThemeCombo.setSelectedItem(primary);
    }
    colorThemeCombo.addActionListener(this);
    
    if (m_spreadsheet)
    {
      colorThemeCombo.setToolTipText(m_localizer
        .getLocalString("staffinganalysis.customize.show3DDisabledForSpreadsheet"));
      colorThemeCombo.setEnabled(false);
    }
    return colorThemeCombo;
  }
  
  /**
   * The item list depends on both validity flags. With calendar timescales valid, the four
   * calendar items come first and the year/period item is added only when financial periods are
   * valid. The stored value picks the selection, and anything unmatched falls back to year/month.
   * For example, a stored YEAR_PERIOD while financial periods are invalid shows year/month. With
   * calendar timescales invalid, the only possible item is year/period; if that is also invalid,
   * the combo stays empty and is disabled.
   */
  protected JComboBox createTimescaleCombo(String timescale)
  {
    JComboBox timescaleCombo = new JComboBox();
    timescaleCombo.setActionCommand(StaffingAnalysisViewPrefDef.FLD_Timescale);
    ComboBoxItem yearMonth = new ComboBoxItem(
      Timescale.YEAR_MONTH.toString(), 
      m_localizer.getLocalString("txt.year_over_month"));
    ComboBoxItem yearQuarter = new ComboBoxItem(
      Timescale.YEAR_QUARTER.toString(), 
      m_localizer.getLocalString("txt.year_over_quarter"));
    ComboBoxItem quarterMonth = new ComboBoxItem(
      Timescale.QUARTER_MONTH.toString(), 
      m_localizer.getLocalString("txt.quarter_over_month"));
    ComboBoxItem monthWeek = new ComboBoxItem(
      Timescale.MONTH_WEEK.toString(), 
      m_localizer.getLocalString("txt.month_over_week"));
    ComboBoxItem yearPeriod = new ComboBoxItem(
      Timescale.YEAR_PERIOD.toString(), 
      m_localizer.getLocalString("txt.year_over_period"));
    
    if (m_calendarTimescalesValid)
    {
      timescaleCombo.addItem(yearMonth);
      timescaleCombo.addItem(yearQuarter);
      timescaleCombo.addItem(quarterMonth);
      timescaleCombo.addItem(monthWeek);
    }
    
    if (m_isFinancialPeriodValid) {
      timescaleCombo.addItem(yearPeriod);
    }
    Timescale timescaleVal = Timescale.getTimescale(timescale);
    
    if (!m_calendarTimescalesValid)
    {
      if (m_isFinancialPeriodValid) {
        timescaleCombo.setSelectedItem(yearPeriod);
      } else {
        timescaleCombo.setEnabled(false);
      }
    } else {
      timescaleCombo.setSelectedItem(yearMonth);
      if (Timescale.YEAR_QUARTER == timescaleVal)
      {
        timescaleCombo.setSelectedItem(yearQuarter);
      }
      else if ((Timescale.YEAR_PERIOD == timescaleVal) && 
        (m_isFinancialPeriodValid))
      {
        timescaleCombo.setSelectedItem(yearPeriod);
      }
      else if (Timescale.QUARTER_MONTH == timescaleVal)
      {
        timescaleCombo.setSelectedItem(quarterMonth);
      }
      else if (Timescale.MONTH_WEEK == timescaleVal)
      {
        timescaleCombo.setSelectedItem(monthWeek);
      } 
    }
    // The listener is attached after the default selection, so a fallback such as year/month is
    // not recorded unless the user picks it.
    timescaleCombo.addActionListener(this);
    

    return timescaleCombo;
  }
  
  public void itemStateChanged(ItemEvent e)
  {
    // Only checkboxes register this listener, through initCheckbox, so the cast to AbstractButton
    // holds for every event.
    String actionCommand = ((AbstractButton)e.getSource())
      .getActionCommand();
    // The action command is the preference field name set in
    // initCheckbox, so the field maps straight to "true" or "false".
    if (ItemEvent.SELECTED == e.getStateChange()) {
      m_changedFields.put(actionCommand, Boolean.toString(true));
    } else
      m_changedFields.put(actionCommand, Boolean.toString(false));
  }
  
  public void clearChangedProperties() {
    m_changedFields.clear();
  }
  

  /**
   * Checkboxes add no action listener, so only the combo boxes and the two radio buttons arrive
   * here, each handled according to its source type.
   */
  public void actionPerformed(ActionEvent e)
  {
    if ((e.getSource() instanceof JComboBox)) {
      handleComboSelection((JComboBox)e.getSource());
    } else if ((e.getSource() instanceof JRadioButton)) {
      handleRadioSelection((JRadioButton)e.getSource());
    }
  }
  
  private void handleComboSelection(JComboBox combo)
  {
    ComboBoxItem item = (ComboBoxItem)combo
      .getSelectedItem();
    
    if (StaffingAnalysisViewPrefDef.FLD_DisplayUnits.equals(combo.getActionCommand()))
    {
      // Limit checkboxes only apply when displaying units
      boolean enabled = Boolean.parseBoolean(item.getKey());
      m_limitCheckbox.setEnabled(enabled);
      m_allocationLimitCheckbox.setEnabled(enabled);
    }
    
    // Stores the item's key, not its label, for example a Timescale string, a ColorTheme string,
    // or "true"/"false" for display units.
    m_changedFields.put(combo.getActionCommand(), item.getKey());
  }
  
  /**
   * Both buttons write the same field, FLD_ChartAllProjects: the all-projects button sets "true"
   * and the selected-projects button sets "false".
   */
  private void handleRadioSelection(JRadioButton radioButton)
  {
    if ("ChartAllProjects".equals(radioButton.getActionCommand()))
      m_changedFields.put(StaffingAnalysisViewPrefDef.FLD_ChartAllProjects, Boolean.toString(true));
    else if ("ChartSelectedProjects".equals(radioButton.getActionCommand())) {
      m_changedFields.put(StaffingAnalysisViewPrefDef.FLD_ChartAllProjects, Boolean.toString(false));
    }
  }
  
  /**
   * Shows the date in display form without time, and records the storage form under the given
   * field.
   */
  protected void setDateField(JTextField text, String field, Date date)
  {
    text.setText(getFormattedDateString(date, false));
    m_changedFields.put(field, getFormattedDateString(date, true));
  }
  
  /**
   * When the formatter throws, a warning is logged. The fallback is Date.toString() for storage or
   * the default locale's SHORT date format for display.
   */
  protected String getFormattedDateString(Date date, boolean forStorage)
  {
    try
    {
      if (!forStorage) {
        return m_formatter.dateToString(date, Formatter.TIMEFORMAT_EXCLUDE);
      }
      

      return m_formatter.dateToString(date);
    }
    catch (PhoenixException pe)
    {
      LogFactory
        .getLogger(ChartTab.class)
        .warn(
        "Error parsing date object: " + date + 
        " in ChartTab:launchDatePicker()");
    }
    
    return 
      forStorage ? date.toString() : 
      DateFormat.getDateInstance(DateFormat.SHORT).format(
      date);
  }
  
  /**
   * The raw string is set first and stays in place if parsing throws, so an unparseable value is
   * shown unchanged. The field is read-only; it only changes through setDateField.
   */
  protected void initDateTextField(JTextField text, String dateString)
  {
    text.setText(dateString);
    text.setEditable(false);
    
    try
    {
      Date date = m_formatter.stringToDate(dateString);
      text.setText(getFormattedDateString(date, false));
    } catch (PhoenixException e) {}
  }
  
  /**
   * Read only while controls are being created, so changing it after construction leaves the
   * existing controls as they are.
   */
  protected void setAvailabilityChart(boolean availabilityChart)
  {
    m_availabilityChart = availabilityChart;
  }
  
  protected void setSuppressPopups(boolean suppressPopups) {
    m_suppressPopups = suppressPopups;
  }
  
  /**
   * Like setAvailabilityChart, this only affects controls built after the call; the radio buttons
   * read it in initAllocationRadioButtons.
   */
  protected void setScenario(boolean scenario)
  {
    m_scenario = scenario;
  }
}
