/*
 * Shows a date chooser panel: month and year selectors at the top, a grid of days from
 * MonthTableModel in the centre, and an optional time spinner above Select and Cancel buttons at
 * the bottom. Edits made in any control are written into the shared DatePickerModel. Month and
 * year changes also rebuild the day grid through resetMonthTable. Pressing a button notifies the
 * registered ActionListeners with a new ActionEvent from this panel. resetDate does the reverse,
 * pushing an outside Calendar into the model and then into every control.
 */
package com.pelsavia.pvapplets.common.calendar;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.calendar.model.DatePickerModel;
import com.pelsavia.pvapplets.common.calendar.model.DatePickerModelBase;
import com.pelsavia.pvapplets.common.calendar.model.MonthTableModel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Implements PropertyChangeListener so that both the YearChooser and the TimeSpinField can
 * register this panel and report "year", "HOUR", "MINUTES" and "AMPM" changes.
 */
public class DatePicker extends JPanel implements PropertyChangeListener
{
  private static final long serialVersionUID = -955553988624727491L;

  /**
   * Action commands carried by the events fireCancelEvent and fireSelectEvent build; listeners
   * tell the two buttons apart by comparing getActionCommand against these.
   */
  public static final String CANCEL_COMAND = "CANCEL";

  public static final String SELECT_COMAND = "SELECT";

  public static final String MILITARY_FORMAT = "Hours";

  /**
   * createTimeField compares m_timeFormat with this value ignoring case; any other string,
   * including MILITARY_FORMAT, gives a 24-hour field.
   */
  public static final String AMPM_FORMAT = "AMPM";

  /**
   * Limits the month loop and the popup height; DateFormatSymbols.getMonths returns thirteen
   * entries, so the trailing thirteenth is never added.
   */
  private static final int MONTHS_COUNT = 12;

  /**
   * Kept by reference and read only by createTimeField for the initial hour and minute.
   */
  protected Calendar m_today;

  protected DatePickerModel m_model;

  protected JButton m_cancel;

  protected JButton m_select;

  protected JComboBox m_monthsComboBox;

  protected JPanel m_bottomPanel;

  protected JPanel m_buttonsPanel;

  protected JPanel m_centerPanel;

  protected JPanel m_timePanel;

  protected JPanel m_topPanel;

  protected JTable m_monthTable;

  protected List<ActionListener> m_listeners;

  protected Locale m_locale;

  protected MonthTableModel m_monthTableModel;

  protected String m_timeFormat;

  protected StringLocalizer m_localizer;

  protected TimeSpinField m_timeField;

  protected YearChooser m_yearComboBox;

  protected boolean m_showMinutes;

  protected boolean m_showTime;

  /**
   * These bounds are read once when createYearComboBox builds the chooser, so changing them
   * afterwards does not affect the existing chooser.
   */
  protected int m_lowerYearBoundary = 1975;

  protected int m_upperYearBoundary = 2099;

  /**
     * Constructor that takes the current date and time, locale and boolean to
     * show time.
     * 
     * @param startDate
     *            current Date
     * @param localizer
     *            String localizer
     * @param locale
     * @param showTime
     */
  public DatePicker(Calendar startDate, StringLocalizer localizer,
      Locale locale, boolean showTime, boolean showMinutes, String timeFormat)
  {
    m_monthTableModel = new MonthTableModel(startDate, locale);
    m_model = new DatePickerModelBase(startDate);
    m_today = startDate;
    m_localizer = localizer;
    m_showTime = showTime;
    m_timeFormat = timeFormat;
    m_showMinutes = showMinutes;
    m_locale = locale;

    // Every field is assigned before initialize() because the build methods read the localizer,
    // locale, time flags, format and model.
    m_listeners = new ArrayList<ActionListener>();
    initialize();
  }

  /**
     * Creation of the panels
     */
  private void initialize()
  {
    // Center is built before bottom because buildBottomPanel changes the row height of
    // m_monthTable when no time is shown; top is built first and reads only the model.
    this.setLayout(new BorderLayout(4, 4));
    m_topPanel = buildTopPanel();
    m_centerPanel = buildCenterPanel();
    m_bottomPanel = buildBottomPanel();
    this.add(m_topPanel, BorderLayout.NORTH);
    this.add(m_centerPanel, BorderLayout.CENTER);
    this.add(m_bottomPanel, BorderLayout.SOUTH);
  }

  /**
     * Initializes the state of the controls in the panel to reflect the given
     * calendar.
     * 
     * @param cal
     */
  public void resetDate(Calendar cal)
  {
    // Model first, then the day grid and its selection, then the selectors. Setting a different
    // month index fires an item event, so handleComboBoxMonthSelection writes the same month back
    // and rebuilds the grid again.
    m_model.initializeModel(cal);
    m_monthTableModel.resetMonthDays(cal);
    m_monthTable.changeSelection(m_monthTableModel.getRowSelected(),
        m_monthTableModel.getColSelected(), false, false);
    m_monthTable.revalidate();
    m_yearComboBox.setValue(m_model.getYear(), true, true);
    m_monthsComboBox.setSelectedIndex(m_model.getMonth());

    if (m_showTime)
    {
      // the time field uses the AM/PM time format
      if (m_timeField.getTimeFormat() == TimeSpinField.AMPM_TIME)
      {
        m_timeField.updateHours(cal.get(Calendar.HOUR));
        m_timeField.setAMPM(evaluateAMPM(cal));
      }
      else
      {
        m_timeField.updateHours(cal.get(Calendar.HOUR_OF_DAY));
      }

      // Minutes are pushed only when the field displays them; otherwise the field's minutes are
      // left as they were.
      if (m_timeField.isMinutesPresent())
      {
        m_timeField.updateMinutes(cal.get(Calendar.MINUTE));
      }
    }
  }

  private String evaluateAMPM(Calendar cal)
  {
    return cal.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM";
  }

  private JPanel buildBottomPanel()
  {
    JPanel panel = new JPanel();
    if (m_showTime)
    {
      // With time shown there are two rows, the time panel above the buttons; without it there is
      // one row, and the day rows grow from the 20 px set in buildCenterPanel to 25 px.
      panel.setLayout(new GridLayout(2, 1));
      m_timePanel = buildTimePanel();
      panel.add(m_timePanel);
    }
    else
    {
      panel.setLayout(new GridLayout(1, 1));
      m_monthTable.setRowHeight(25);
    }
    m_buttonsPanel = buildButtonsPanel();
    panel.add(m_buttonsPanel);
    return panel;
  }

  private JPanel buildButtonsPanel()
  {
    JPanel panel = new JPanel();
    panel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));

    String strSelectLabel = m_localizer
        .getLocalString("dateselecter.select");
    String strCancelLabel = m_localizer
        .getLocalString("dateselecter.cancel");

    m_select = new JButton(strSelectLabel);
    // The button's own event is not forwarded; fireSelectEvent ignores it and builds a new one.
    m_select.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        fireSelectEvent(e);
      }

    });

    // Only the cancel label falls back to "Cancel" when the localizer returns null; the select
    // label is used as returned.
    if (strCancelLabel == null)
    {
      strCancelLabel = "Cancel";
    }

    m_cancel = new JButton(strCancelLabel);
    m_cancel.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        fireCancelEvent(e);
      }

    });

    panel.add(m_select);
    panel.add(m_cancel);

    return panel;
  }

  private JPanel buildTimePanel()
  {
    JPanel panel = new JPanel();
    panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 5));

    String timeLabelStr = m_localizer.getLocalString("dateselecter.time");
    JLabel timeLabel = new JLabel(timeLabelStr + ": ", SwingConstants.TRAILING);
    panel.add(timeLabel);

    m_timeField = createTimeField();
    // Links the label to the field so the label names it for keyboard and accessibility support.
    timeLabel.setLabelFor(m_timeField);
    panel.add(m_timeField);

    return panel;
  }

  private TimeSpinField createTimeField()
  {
    // The hour is always read as HOUR_OF_DAY (0-23) whatever the format; the third argument is 0
    // for AM/PM and 1 for 24 hours, so "ampm" gives 0.
    int hour = m_today.get(Calendar.HOUR_OF_DAY);
    int minutes = m_today.get(Calendar.MINUTE);

    // time format 0 is AM/PM, 1 is 24 hours
    TimeSpinField field = new TimeSpinField(hour, minutes, m_timeFormat
        .equalsIgnoreCase(AMPM_FORMAT) ? 0
        : 1, m_showMinutes);
    // The field reports its "HOUR", "MINUTES" and "AMPM" changes to propertyChange.
    field.addPropertyChangeListener(this);
    field.setPreferredSize(new Dimension(94, 30));

    return field;
  }

  /**
     * 
     * @return the panel holding the month table
     * 
     */
  private JPanel buildCenterPanel()
  {
    JPanel panel = new JPanel(new BorderLayout());
    panel.setBorder(null);

    m_monthTable = new JTable();
    m_monthTable.getTableHeader().setResizingAllowed(false);
    m_monthTable.getTableHeader().setReorderingAllowed(false);
    m_monthTable.setRowHeight(20);
    m_monthTable.setCellSelectionEnabled(true);
    m_monthTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    m_monthTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    m_monthTable.setPreferredScrollableViewportSize(new Dimension(210, 100));
    m_monthTable.setModel(m_monthTableModel);
    // Selects the cell the table model reports for the start date before any selection listener is
    // attached, so this first selection does not reach handleSelectionChanged.
    m_monthTable.changeSelection(m_monthTableModel.getRowSelected(),
        m_monthTableModel.getColSelected(), true, false);

    //Ask to be notified of selection changes.
    ListSelectionModel rowSM = m_monthTable.getSelectionModel();
    // Both the row and the column selection models are watched, since moving to another cell in
    // the same row or column changes only one of them; the handler reads the other coordinate from
    // the table.
    rowSM.addListSelectionListener(new ListSelectionListener()
    {
      // Listen for changes in the selected rows for rowSelectionModel.
      public void valueChanged(ListSelectionEvent e)
      {
        handleSelectionChanged(e);
      }

    });

    ListSelectionModel colSM = m_monthTable.getColumnModel()
        .getSelectionModel();
    colSM.addListSelectionListener(new ListSelectionListener()
    {
      // Listen for changes in the selected columns for colSelectionModel.
      public void valueChanged(ListSelectionEvent e)
      {
        handleSelectionChanged(e);
      }

    });

    // One renderer instance serves every column; it must be set after setModel, which is what
    // created the columns being enumerated.
    MonthHeaderRenderer headerRenderer = new MonthHeaderRenderer();
    Enumeration<TableColumn> e = m_monthTable.getColumnModel().getColumns();
    while (e.hasMoreElements())
    {
      e.nextElement().setHeaderRenderer(headerRenderer);
    }

    JScrollPane scrollPane = new JScrollPane(m_monthTable);
    panel.add(scrollPane, BorderLayout.CENTER);
    return panel;
  }

  private JPanel buildTopPanel()
  {
    JPanel panel = new JPanel();
    panel.setLayout(new GridLayout(1, 1));
    panel.setBorder(null);

    m_yearComboBox = createYearComboBox();
    m_monthsComboBox = createMonthsComboBox();

    panel.add(m_monthsComboBox);
    panel.add(m_yearComboBox);

    return panel;
  }

  private JComboBox createMonthsComboBox()
  {
    JComboBox box = new JComboBox();
    box.setEditable(false);
    box.setEnabled(true);
    loadMonthsInComboBox(box);
    box.setMaximumRowCount(MONTHS_COUNT);
    box.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        handleComboBoxMonthSelection(e);
      }

    });

    return box;
  }

  private YearChooser createYearComboBox()
  {
    YearChooser ychoser = new YearChooser(m_lowerYearBoundary,
        m_upperYearBoundary);
    // The chooser spans m_lowerYearBoundary to m_upperYearBoundary and starts at the model's year;
    // this panel then receives its "year" events.
    ychoser.setValue(m_model.getYear(), true, true);
    ychoser.addPropertyChangeListener(this);
    Dimension d = ychoser.getPreferredSize();
    // Adds 10 pixels to the preferred height and keeps the preferred width.
    d.height = d.height + 10;
    ychoser.setPreferredSize(d);
    return ychoser;
  }

  /**
     * Method addActionListener. Add an ActionListener to the list.
     * 
     * @param listener
     */
  public void addActionListener(ActionListener listener)
  {
    // Listeners are notified in the order added; adding the same listener twice makes it receive
    // each event twice.
    m_listeners.add(listener);
  }

  /**
     * Method loadMonthsInComboBox. Load the month names for the current locale
     * into the passed in combo box.
     * 
     * @param box
     */
  public void loadMonthsInComboBox(JComboBox box)
  {
    DateFormatSymbols dateFormatSymbols = new DateFormatSymbols(m_locale);

    String[] monthNames = dateFormatSymbols.getMonths();
    // Items are cleared only when the box holds exactly twelve; with any other count the names are
    // appended after the existing items.
    if (box.getItemCount() == MONTHS_COUNT)
    {
      box.removeAllItems();
    }
    for (int i = 0; i < MONTHS_COUNT; i++)
    {
      box.addItem(monthNames[i]);
    }

    // During createMonthsComboBox this runs before the item listener is added, so building the box
    // does not call handleComboBoxMonthSelection.
    box.setSelectedIndex(m_model.getMonth());
  }

  /**
     * @return the topPanel
     */
  public JPanel getTopPanel()
  {
    return m_topPanel;
  }

  public JPanel getCenterPanel()
  {
    return m_centerPanel;
  }

  public JTable getMonthTable()
  {
    return m_monthTable;
  }

  /**
     * @return the bottomPanel
     */
  public JPanel getBottomPanel()
  {
    return m_bottomPanel;
  }

  /**
     * @return the showTime
     */
  public boolean isShowTime()
  {
    return m_showTime;
  }

  /**
     * @return the timePanel
     */
  public JPanel getTimePanel()
  {
    return m_timePanel;
  }

  /**
     * @return the timeFormat
     */
  public String getTimeFormat()
  {
    return m_timeFormat;
  }

  /**
     * @return the timeField
     */
  public TimeSpinField getTimeField()
  {
    return m_timeField;
  }

  /**
     * @return the buttonsPanel
     */
  public JPanel getButtonsPanel()
  {
    return m_buttonsPanel;
  }

  /**
     * @return the select button
     */
  public JButton getSelect()
  {
    return m_select;
  }

  /**
     * @return the cancel
     */
  public JButton getCancel()
  {
    return m_cancel;
  }

  /**
     * @return the model
     */
  public DatePickerModel getModel()
  {
    return m_model;
  }

  /*
     * (non-Javadoc)
     * 
     * @see
     * java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent
     * )
     */
  public void propertyChange(PropertyChangeEvent evt)
  {
    // Dispatches on the property name; names other than these four are ignored.
    if (evt.getPropertyName().equals("year"))
    {
      processYearChange(evt);
    }
    else if (evt.getPropertyName().equals("HOUR"))
    {
      processHourChange(evt);
    }
    else if (evt.getPropertyName().equals("MINUTES"))
    {
      processMinutesChange(evt);
    }
    else if (evt.getPropertyName().equals("AMPM"))
    {
      processAMPMEvent(evt);
    }
  }

  private void processMinutesChange(PropertyChangeEvent evt)
  {
    // The new value is unboxed, so it must be a non-null Integer.
    int newMinutes = (Integer) evt.getNewValue();
    m_model.setMinutes(newMinutes);
  }

  private void processHourChange(PropertyChangeEvent evt)
  {
    TimeSpinField timefield = (TimeSpinField) evt.getSource();
    // Hour and AM/PM changes both read getInternalHours from the source field instead of the event
    // value, so the model gets the hour the field derives after either change.
    m_model.setHour(timefield.getInternalHours());
  }

  private void processAMPMEvent(PropertyChangeEvent evt)
  {
    TimeSpinField timefield = (TimeSpinField) evt.getSource();
    m_model.setHour(timefield.getInternalHours());
  }

  private void processYearChange(PropertyChangeEvent evt)
  {
    // A non-Integer or null new value, or a failure in the model or table update, is printed and
    // swallowed, leaving the remaining steps undone.
    try
    {
      int year = (Integer) evt.getNewValue();
      m_model.setYear(year);
      resetMonthTable();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  void fireCancelEvent(ActionEvent e)
  {
    // Source is this panel, the id is 1 and the incoming event is unused; each listener runs in
    // its own try, so an exception in one does not stop the rest.
    ActionEvent ne = new ActionEvent(this, 1,
        DatePicker.CANCEL_COMAND);
    for (ActionListener actionListener : m_listeners)
    {
      try
      {
        actionListener.actionPerformed(ne);
      }
      catch (Exception ex)
      {
        // A failing listener does not stop the others.
      }
    }
  }

  void fireSelectEvent(ActionEvent e)
  {
    ActionEvent ne = new ActionEvent(this, 1,
        DatePicker.SELECT_COMAND);

    for (ActionListener actionListener : m_listeners)
    {
      try
      {
        actionListener.actionPerformed(ne);
      }
      catch (Exception ex)
      {
      // A failing listener does not stop the others.
      }
    }
  }

  public void handleComboBoxMonthSelection(ItemEvent e)
  {
    // Swing fires both a DESELECTED and a SELECTED item event for one change, so this can run
    // twice; both runs read the same selected index.
    if (e.getSource() == m_monthsComboBox)
    {
      // process the change
      int monthIndex = m_monthsComboBox.getSelectedIndex();
      // An index of -1 means nothing is selected and is ignored.
      if (monthIndex >= 0)
      {
        m_model.setMonth(monthIndex);
        resetMonthTable();
      }
    }
  }

  private void resetMonthTable()
  {
    // Recomputes the day grid from the model's calendar, then moves the table selection onto the
    // model's day cell so it matches the new month layout.
    m_monthTableModel.resetMonthDays(m_model.getCalendar());
    m_monthTable.changeSelection(m_monthTableModel.getRowSelected(),
        m_monthTableModel.getColSelected(), false, false);
    m_monthTable.revalidate();
  }

  /**
     * Process the selection change event.
     * 
     * @param e
     * 
     */
  void handleSelectionChanged(ListSelectionEvent e)
  {
    // Ignore extra messages.
    if (e.getValueIsAdjusting())
    {
      return;
    }

    ListSelectionModel lsm = (ListSelectionModel) e.getSource();
    if (!lsm.isSelectionEmpty())
    {
      int row = -1;
      int column = -1;
      // The source tells which model fired; that model supplies its own coordinate as the lead
      // index and the table supplies the other.
      if (lsm.equals(m_monthTable.getSelectionModel()))
      {
        row = lsm.getLeadSelectionIndex();
        column = m_monthTable.getSelectedColumn();
      }
      else
      {
        row = m_monthTable.getSelectedRow();
        column = lsm.getLeadSelectionIndex();
      }

      // Either coordinate is -1 while the other dimension has no selection, for example between
      // the row and column events of a single click.
      if (row == -1 || column == -1)
      {
        return;
      }

      // Get the value from the table selection.
      if (m_monthTableModel.isCellValidDayOfMonth(row, column))
      {
        m_monthTableModel.setCurrentSelectedDate(row, column);
        m_model.setDayOfMonth(m_monthTableModel.getCurrentDayOfMonth());
      }
      else
      {
        // set the table back into the day of the month
        // in case it will be a change of month we might
        // loose the day of the month.
        m_monthTable.changeSelection(m_monthTableModel.getRowForFirstDay(),
            m_monthTableModel.getColumnForFirstDay(), true, false);
        m_model.setDayOfMonth(m_monthTableModel.getCurrentDayOfMonth());
      }
    }
  }

  /**
   * Builds a new centred label in a bordered panel on every call, styled from the UIManager
   * "TableHeader" keys, with the header text also used as tooltip; the value is cast to String.
   */
  static class MonthHeaderRenderer implements TableCellRenderer
  {
    /*
         * (non-Javadoc)
         * 
         * @see
         * javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax
         * .swing.JTable, java.lang.Object, boolean, boolean, int, int)
         */
    public Component getTableCellRendererComponent(JTable table, Object value,
        boolean isSelected, boolean hasFocus, int row, int column)
    {
      JLabel label = new JLabel();
      label.setText((String) value);
      label.setHorizontalAlignment(SwingConstants.CENTER);
      label.setFont(UIManager.getFont("TableHeader.font"));
      label.setForeground(UIManager.getColor("TableHeader.foreground"));

      JPanel panel = new JPanel(new GridLayout(1, 1));
      panel.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
      panel.setBackground(UIManager.getColor("TableHeader.background"));
      panel.setToolTipText((String) value);
      panel.add(label);

      return panel;
    }
  }
}
