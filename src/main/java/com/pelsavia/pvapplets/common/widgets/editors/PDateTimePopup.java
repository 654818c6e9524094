package com.pelsavia.pvapplets.common.widgets.editors;

import com.pelsavia.pvapplets.common.util.AnimationUtil;
import com.pelsavia.pvapplets.common.util.JComponentAnimationTimer;
import com.pelsavia.pvapplets.common.util.PaintHelper;
import com.pelsavia.pvapplets.common.widgets.MouseEnterExitListener;
import com.pelsavia.pvapplets.common.widgets.PFlatButton;
import com.pelsavia.pvapplets.common.widgets.PFlatToggleButton;
import com.pelsavia.pvapplets.common.widgets.PSpinner;

import java.awt.AWTKeyStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.SpinnerDateModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * PDateTimePopup is a date picker panel which lets the user select a date and
 * time from a month spinner, a year spinner, a calendar and a time spinner. The
 * calendar shows a complete month at a time, including the days belonging to
 * the surrounding months. The PDateTimePopup is displayed in a popup window or
 * a dialog.
 */
public class PDateTimePopup extends JPanel implements ActionListener, ItemListener, ChangeListener, PopupMenuListener
{

	private static final long serialVersionUID = 7931161906211499262L;

	/**
	 * months count in a year
	 */
	private final static int MONTHS_COUNT = 12;

	/**
	 * Index to be used to get localized string for Select Label and button for
	 * setLabel method.
	 */
	public static final int SELECT_LABEL_TEXT = 0;

	/**
	 * Index to be used to get localized string for cancel label and button for
	 * setLabel method
	 */
	public static final int CANCEL_LABEL_TEXT = 1;

	/**
	 * Index to be used to get localized string for year label for setLabel
	 * method.
	 */
	public static final int YEAR_LABEL_TEXT = 2;

	/**
	 * Index to be used to get localized string for month label for setLabel
	 * method.
	 */
	public static final int MONTH_LABEL_TEXT = 3;

	/**
	 * Index to be used to get localized string for Time label for setLabel
	 * method.
	 */
	public static final int TIME_LABEL_TEXT = 4;

	/**
	 * Action registered with keystroke to move to next month.
	 */
	protected final static String NEXT_MONTH_ACTION = "NextMonth"; //$NON-NLS-1$

	/**
	 * Action registered with keystroke to move to previous month.
	 */
	protected final static String PREV_MONTH_ACTION = "PrevMonth"; //$NON-NLS-1$

	/**
	 * Action registered with keystroke to move to next year
	 */
	protected final static String NEXT_YEAR_ACTION = "NextYear"; //$NON-NLS-1$

	/**
	 * Action registered with keystroke to last year
	 */
	protected final static String PREV_YEAR_ACTION = "PrevYear"; //$NON-NLS-1$

	/**
	 * Action registered with Ctrl+Enter keystroke.
	 */
	protected final static String SUBMIT_ACTION = "ChooseDayAndSelectDate"; //$NON-NLS-1$

	/**
	 * If control buttons are shown, this action will be registered with Escape
	 * key
	 */
	protected final static String CANCEL_ACTION = "Cancel"; //$NON-NLS-1$

	/**
	 * Action registered with ctrl+tab key on days
	 */
	protected final static String OUT_OF_DAY_NEXT_ACTION = "outDayNext"; //$NON-NLS-1$

	/**
	 * Action registered with ctrl+shift+tab key on days
	 */
	protected final static String OUT_OF_DAY_PREV_ACTION = "outDayPrev"; //$NON-NLS-1$

	/**
	 * Action registered with down key on days
	 */
	protected final static String DAY_DOWN_ACTION = "MoveDownDay"; //$NON-NLS-1$

	/**
	 * Action registered with up key on days
	 */
	protected final static String DAY_UP_ACTION = "MoveUpDay"; //$NON-NLS-1$

	/**
	 * Action registered with shift+tab or left arrow key on days
	 */
	protected final static String DAY_LEFT_ACTION = "MoveLeftDay"; //$NON-NLS-1$

	/**
	 * Action registered with tab or right arrow key on days
	 */
	protected final static String DAY_RIGHT_ACTION = "MoveRightDay"; //$NON-NLS-1$

	/**
	 * Lower year boundary.
	 */
	protected final static int m_lowerYearBoundary = 1800;

	/**
	 * Upper year boundary.
	 */
	protected final static int m_upperYearBoundary = 9999;

	protected final static Color DEFAULT_BUTTON_BACKGROUND = new Color(171, 188, 216);

	/**
	 * Editor for the time field.
	 */
	protected JSpinner.DateEditor m_timeEditor = null;

	/**
	 * Editor for the year spinner.
	 */
	protected JSpinner.NumberEditor m_yearEditor;

	/**
	 * Border for the unselected item.
	 */
	protected Border m_unselectedItemBorder = null;

	/**
	 * To manage days buttons. This is to ensure that on one day is slected at a
	 * time.
	 */
	protected ButtonGroup m_dayButtonGroup = new ButtonGroup();

	/**
	 * Contains current date and time.
	 */
	protected Calendar m_calender = null;

	/**
	 * Foreground color of unselected item.
	 */
	protected Color m_unselectedItemForegroudColor = null;

	/**
	 * Font for selected item.
	 */
	protected Font m_selectedItemFont = null;

	/**
	 * Font for the unselected item.
	 */
	protected Font m_unselectedItemFont = null;

	/**
	 * Button to click to cancel the selection.
	 */
	protected JButton m_cancelButton;

	/**
	 * Button to click to select the chosen date.
	 */
	protected JButton m_selectButton;

	/**
	 * To animate month and year change.
	 */
	protected JComponentAnimationTimer m_animationTimer;

	/**
	 * Parent dialog in which this is displayed.
	 */
	protected JDialog m_dialog = null;

	/**
	 * Label to used to display Time at the bottom.
	 */
	protected JLabel m_timeLabel = new JLabel("Hours "); //$NON-NLS-1$

	/**
	 * Panlle to animate days panel
	 */
	protected JPanel m_animationPanel;

	/**
	 * Panel to hold time controls and OK, Cancel buttons
	 */
	protected JPanel m_bottomPanel;

	/**
	 * main panel to hold all components
	 */
	protected JPanel m_mainPanel = new JPanel(new BorderLayout());

	/**
	 * When used in popup menu, contians the popup menu.
	 */
	protected JPopupMenu m_popupMenu = null;

	/**
	 * Spinner to enter time
	 */
	protected JSpinner m_timeSpinner;

	/**
	 * Spinner to enter year.
	 */
	protected JSpinner m_yearSpinner;

	/**
	 * Border for the selected item.
	 */
	protected LineBorder m_selectedItemBorder;

	/**
	 * Locale to display dates,times and names of days and months.
	 */
	protected Locale m_locale;

	/**
	 * To find mouse enter and exit event for a component.
	 */
	protected transient MouseEnterExitListener m_mouseEnterExitListener = new MouseEnterExitListener();

	/**
	 * To enter month. Spinner with month names.
	 */
	protected PSpinner m_monthsComboBox = new PSpinner();

	/**
	 * Data model for time. Contains time.
	 */
	protected SpinnerDateModel m_timeSpinnerModel;

	/**
	 * Data model for Year. Contains year only.
	 */
	protected SpinnerNumberModel m_yearSpinnerModel;

	/**
	 * 42 days buttons.
	 */
	protected DayLabel[] m_dayLabelButton = new DayLabel[42];

	/**
	 * Long names for all week days. Index starts with 1.
	 */
	protected String[] m_weekDayLongNames;

	/**
	 * Short Names for all week days including Sat and Sun. Index starts with 1
	 * (like calendar returns).
	 */
	protected String[] m_weekDayNames;

	/**
	 * Whether selected date is picked up by user.
	 */
	protected boolean m_isSelected = false;

	/**
	 * Show Time with AM or PM suffix?
	 */
	protected boolean m_showAMPM = true;

	/**
	 * Show Cancel and Select buttons at the bottom?
	 */
	protected boolean m_showCtrlButtons = true;

	/**
	 * Show minutes in the time field?
	 */
	protected boolean m_showMinutes = true;

	/**
	 * Show Time along with the date filed?
	 */
	protected boolean m_showTime = true;

	/**
	 * Paint system default colors for this component?
	 */
	protected boolean m_useSystemColor = true;

	/**
	 * Contains the first day of week value. The valuses are same as Calendar
	 * DAY_OF_WEEK contants.
	 */
	protected int m_firstDayOfWeek = Calendar.SUNDAY;

	/**
	 * Contains which column (in weekdays) is the first day of the month.
	 */
	protected int m_monthFirstDayIndex = 0;

	/**
	 * List of action listeners.
	 */
	private final Set<ActionListener> m_listeners = new HashSet<ActionListener>();


	/**
	 * Opinionated constructor.
	 * 
	 * @param date
	 *          The initial date value
	 * @param locale
	 *          The locale to use
	 * @param showTime
	 *          Show the time spinner?
	 * @param showMinutes
	 *          Show the minutes?
	 * @param showAMPM
	 *          Show the AM/PM likcator?
	 */
	public PDateTimePopup(Date date, Locale locale, boolean showTime, boolean showMinutes, boolean showAMPM)
	{
		m_calender = Calendar.getInstance(locale);
		m_calender.setTime(date);
		// The first day of week must be set before initGUI, because loadMonthsInComboBox reorders
		// the weekday names with it.
		setFirstDayOfWeek(m_calender.getFirstDayOfWeek());
		m_locale = locale;
		m_showTime = showTime;
		m_showAMPM = showAMPM;
		m_showMinutes = showMinutes;
		initGUI();
		setInitValues();
		// setup time field range
		timeFormatChanged();
	}

	/**
	 * Constructor. Uses the given locale.
	 */
	public PDateTimePopup(Locale locale)
	{
		m_locale = locale;
		m_calender = Calendar.getInstance(m_locale);
		setFirstDayOfWeek(m_calender.getFirstDayOfWeek());
		initGUI();
		setInitValues();
	}

	/**
	 * Constructor with control buttons flag.
	 * 
	 * @param showCtrlButtons
	 *          show OK and cancel buttons
	 */
	public PDateTimePopup(Locale locale, boolean showCtrlButtons)
	{
		m_locale = locale;
		m_showCtrlButtons = showCtrlButtons;
		m_calender = Calendar.getInstance(m_locale);
		setFirstDayOfWeek(m_calender.getFirstDayOfWeek());
		initGUI();
		setInitValues();
	}

	/**
	 * Constructor. Uses the given locale and given first day of week.
	 */
	public PDateTimePopup(Locale locale, int firstDayOfWeek)
	{
		m_locale = locale;
		m_calender = Calendar.getInstance(m_locale);
		setFirstDayOfWeek(firstDayOfWeek);
		initGUI();
		setInitValues();
	}

	/**
	 * Update calendar using the given date.
	 */
	public void setDate(Date date)
	{
		m_calender = Calendar.getInstance(m_locale);
		if (date != null)
		{
			m_calender.setTime(date);
		}
		setInitValues();
	}

	/**
	 * Apply the values chosen by the user and return the date of this
	 * component.
	 * 
	 * @return Date
	 */
	public Date getDate()
	{
		applyCalendarChanges();
		return m_calender.getTime();
	}

	/**
	 * Return the selected index's for the months component
	 */
	public int getMonthIndex()
	{
		return m_monthsComboBox.getSelectedIndex();
	}

	/**
	 * Display time field or not?
	 * 
	 * @param showTime
	 */
	public void setShowTime(boolean showTime)
	{
		m_showTime = showTime;
		timeFormatChanged();
	}

	/**
	 * Display minutes?
	 * 
	 * @param showMinutes
	 */
	public void setShowMinute(boolean showMinutes)
	{
		m_showMinutes = showMinutes;
		timeFormatChanged();
	}

	/**
	 * Show and AM/PM indicator?
	 * 
	 * @param showAMPM
	 */
	public void setAMPM(boolean showAMPM)
	{
		m_showAMPM = showAMPM;
		timeFormatChanged();
	}

	/**
	 * Set time format. Call this function to change time, minutes and AM/PM
	 * setting at runtime.
	 */
	public void setTimeFormat(boolean showTime, boolean showMinutes, boolean showAMPM)
	{
		m_showTime = showTime;
		m_showMinutes = showMinutes;
		m_showAMPM = showAMPM;
		timeFormatChanged();
	}

	/**
	 * Change the first day of week.
	 */
	private void setFirstDayOfWeek(int newFDW)
	{
		// Values outside SUNDAY..SATURDAY are ignored, and the previous first day of week (default
		// SUNDAY) is kept.
		if ((newFDW < Calendar.SUNDAY) || (newFDW > Calendar.SATURDAY))
			return;
		m_firstDayOfWeek = newFDW;
	}

	/**
	 * Initialize components with inital date and time values.
	 */
	protected void setInitValues()
	{
		int year = m_calender.get(Calendar.YEAR);
		int month = m_calender.get(Calendar.MONTH);
		// Year and month listeners are removed while the spinners are set, so setting them does
		// not call yearMonthChanged and apply half-updated values back to the calendar.
		removeYearMonthListener();
		resetMonthDays();
		m_timeSpinnerModel.setValue(m_calender.getTime());
		m_monthsComboBox.setSelectedIndex(month);
		// A year outside 1800..9999 would be rejected by the year spinner model, so the current
		// year is shown instead. The calendar itself keeps its year.
		if ((year < m_lowerYearBoundary) || (year > m_upperYearBoundary))
		{
			year = Calendar.getInstance(m_locale).get(Calendar.YEAR);
		}
		m_yearSpinnerModel.setValue(year);
		// Pushes the value into the text field directly, so the view shows the new year right
		// away.
		m_yearEditor.getTextField().setValue(m_yearSpinnerModel.getValue());
		addYearMonthListener();
		// The index comes from the selection that resetMonthDays just made.
		m_dayLabelButton[getSelectedDayButtonIndex()].requestFocusInWindow();
	}

	/**
	 * Build display components and register the keyboard actions.
	 */
	protected void initGUI()
	{
		setLayout(new BorderLayout(0, 0));

		// create top panel and set its preferred width
		JPanel northPanel = createNorthPanel();
		Dimension size = northPanel.getPreferredSize();
		size.width = (size.width < 180) ? 180 : size.width; // min.width=180
		// Rounds the width up to one more than a multiple of 7 so the seven day columns share it
		// evenly. Example: 180 gives ((180 + 20) / 7) * 7 + 1 = 28 * 7 + 1 = 197; widths below 180
		// are first raised to 180.
		size.width = ((((size.width + 6) + 14) / 7) * 7) + 1; // closest to next
		// mutiplier of
		// 7
		northPanel.setPreferredSize(size);

		m_mainPanel.add(northPanel, BorderLayout.NORTH);
		m_mainPanel.add(createCenterPanel(), BorderLayout.CENTER);
		m_mainPanel.add(createBottomPanel(), BorderLayout.SOUTH);
		m_mainPanel.setBorder(BorderFactory.createEmptyBorder());

		add(m_mainPanel, BorderLayout.CENTER);

		// Ctrl+J displays the previous month
		getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_J, InputEvent.CTRL_MASK),
				PREV_MONTH_ACTION);
		// Ctrl+K displays the next month
		getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_K, InputEvent.CTRL_MASK),
				NEXT_MONTH_ACTION);
		// Ctrl+Alt+J displays the previous year
		getInputMap(WHEN_IN_FOCUSED_WINDOW).put(
				KeyStroke.getKeyStroke(KeyEvent.VK_J, InputEvent.CTRL_MASK | InputEvent.ALT_MASK), PREV_YEAR_ACTION);
		// Ctrl+Alt+K displays the next year
		getInputMap(WHEN_IN_FOCUSED_WINDOW).put(
				KeyStroke.getKeyStroke(KeyEvent.VK_K, InputEvent.CTRL_MASK | InputEvent.ALT_MASK), NEXT_YEAR_ACTION);

		// Page up/down navigates months.
		getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, 0),
				PREV_MONTH_ACTION);
		// Ctrl+Left displays the previous month
		getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, InputEvent.CTRL_MASK),
				PREV_MONTH_ACTION);
		// Page up/down navigates months.
		getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, 0),
				NEXT_MONTH_ACTION);
		// Ctrl+Right displays the next month
		getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, InputEvent.CTRL_MASK),
				NEXT_MONTH_ACTION);

		// Ctrl+page up/down navigates years.
		getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, InputEvent.CTRL_MASK),
				NEXT_YEAR_ACTION);
		// Ctrl+Up displays the next year
		getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, InputEvent.CTRL_MASK),
				NEXT_YEAR_ACTION);
		// Ctrl+Page up/down navigates years.
		getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, InputEvent.CTRL_MASK),
				PREV_YEAR_ACTION);
		// Ctrl+Down displays the previous year
		getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, InputEvent.CTRL_MASK),
				PREV_YEAR_ACTION);

		getActionMap().put(NEXT_MONTH_ACTION, new KeyboardAction(NEXT_MONTH_ACTION));
		getActionMap().put(PREV_MONTH_ACTION, new KeyboardAction(PREV_MONTH_ACTION));
		getActionMap().put(NEXT_YEAR_ACTION, new KeyboardAction(NEXT_YEAR_ACTION));
		getActionMap().put(PREV_YEAR_ACTION, new KeyboardAction(PREV_YEAR_ACTION));

		// add cancel button key action
		if (m_showCtrlButtons)
		{
			getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), CANCEL_ACTION);
			getActionMap().put(CANCEL_ACTION, new KeyboardAction(CANCEL_ACTION));
			getActionMap().put(SUBMIT_ACTION, new KeyboardAction(SUBMIT_ACTION));
		}

		m_mouseEnterExitListener.setMouseListenerForAll(this);
	}

	/**
	 * Create panel containing the month spinner and the year spinner.
	 * 
	 * @return JPanel - north panel.
	 */
	protected JPanel createNorthPanel()
	{
		JPanel northPanel = new JPanel(new BorderLayout(1, 0))
		{
			@Override
			protected void paintComponent(Graphics g)
			{
				PaintHelper.paintGradientJComponent(g, this, PaintHelper.HORIZONTAL, new Color(149, 166, 188),
						new Color(111, 125, 144));
				super.paintComponent(g);
			}
		};
		northPanel.setOpaque(false);
		northPanel.setBorder(BorderFactory.createEmptyBorder(4, 1, 4, 1));
		northPanel.setBackground(new Color(149, 166, 188));

		Font boldFont = m_monthsComboBox.getFont();
		boldFont = boldFont.deriveFont(Font.BOLD);

		m_monthsComboBox.getLabel().setFont(boldFont);
		m_monthsComboBox.setEnabled(true);
		m_monthsComboBox.getLabel().setForeground(Color.WHITE);
		loadMonthsInComboBox();
		northPanel.add(m_monthsComboBox, BorderLayout.CENTER);

		// 2006 is only a starting value; setInitValues replaces it from the calendar.
		m_yearSpinnerModel = new SpinnerNumberModel(2006, m_lowerYearBoundary, m_upperYearBoundary, 1);
		m_yearSpinner = new JSpinner(m_yearSpinnerModel);
		m_yearSpinner.setUI(new PSpinner.PSpinnerUI(false));
		m_yearSpinner.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		m_yearEditor = new JSpinner.NumberEditor(m_yearSpinner, "####"); //$NON-NLS-1$
		m_yearSpinner.setEditor(m_yearEditor);
		m_yearEditor.setOpaque(false);
		m_yearSpinner.setOpaque(false);
		northPanel.add(m_yearSpinner, BorderLayout.EAST);

		// set accessible names for month spinner and year text field.
		m_monthsComboBox.getAccessibleContext().setAccessibleName("Month"); //$NON-NLS-1$
		m_yearEditor.getTextField().getAccessibleContext().setAccessibleName("Year"); //$NON-NLS-1$

		m_yearEditor.getTextField().setFont(boldFont);
		// The year can be changed only through the spinner arrows and key actions; the text field
		// cannot be edited.
		m_yearEditor.getTextField().setEditable(false);
		m_yearEditor.getTextField().setOpaque(false);
		m_yearEditor.getTextField().setForeground(Color.WHITE);
		m_yearEditor.getTextField().addFocusListener(new FocusListener()
		{
			public void focusGained(FocusEvent e)
			{
				// Nothing to do.
			}

			public void focusLost(FocusEvent e)
			{
				// Validation is skipped when focus moves to Cancel, so cancelling does not bring
				// up an error dialog.
				if (e.getOppositeComponent() != m_cancelButton)
					validateYear();

			}
		});
		Dimension size = m_yearSpinner.getPreferredSize();
		size.width += 4;
		m_yearSpinner.setPreferredSize(size);
		m_monthsComboBox.setParentSpinnerModel(m_yearSpinnerModel);

		return northPanel;
	}

	/**
	 * Validate the year to check whether it is in proper format because for
	 * editable component, value is set only after focus lost so view has
	 * readable format but model has old value. Shows an error message for an
	 * invalid year.
	 * 
	 * @return true if the year is invalid.
	 */
	protected boolean validateYear()
	{
		String yearText = m_yearEditor.getTextField().getText().trim();
		String yearInvalidMessage = ensureYearTextIsValid(yearText);
		if (yearInvalidMessage != null)
		{
			JOptionPane.showMessageDialog(m_dialog, yearInvalidMessage, "Planwise", JOptionPane.ERROR_MESSAGE); //$NON-NLS-1$
			m_yearEditor.getTextField().requestFocusInWindow();
		}
		return (yearInvalidMessage != null);
	}

	private static String ensureYearTextIsValid(String yearText)
	{
		String yearInvalidMessage = null;
		// Any non-digit rejects the text before its length is checked. Empty text passes this loop
		// and then fails the 4-digit check.
		for (int i = 0; i < yearText.length(); i++)
		{
			if (!Character.isDigit(yearText.charAt(i)))
			{
				yearInvalidMessage = "Invalid year format"; //$NON-NLS-1$
				return yearInvalidMessage;
			}
		}
		if (yearText.length() != 4)
		{
			yearInvalidMessage = "Year must have 4 digits"; //$NON-NLS-1$
		}
		else
		{
			try
			{
				// Only the lower bound needs a check: four digits cannot be more than 9999.
				if (Integer.parseInt(yearText) < m_lowerYearBoundary)
					yearInvalidMessage = "Date must be later than 1800"; //$NON-NLS-1$
			}
			catch (NumberFormatException nfe)
			{
				yearInvalidMessage = "Invalid year format"; //$NON-NLS-1$
			}
		}
		return yearInvalidMessage;
	}

	protected JPanel createCenterPanel()
	{
		JPanel centerPanel = new JPanel(new BorderLayout());
		m_animationPanel = centerPanel;
		m_animationPanel.setOpaque(false);

		// panel to hold weekdays labels
		JPanel monthLabelPanel = new JPanel(new GridLayout(1, 7, 1, 1))
		{
			@Override
			protected void paintComponent(Graphics g)
			{
				PaintHelper.paintGradientJComponent(g, this, PaintHelper.HORIZONTAL, Color.WHITE, new Color(207, 217,
						226));
				super.paintComponent(g);
			}
		};
		monthLabelPanel.setOpaque(false);
		monthLabelPanel.setBorder(BorderFactory.createEmptyBorder(4, 1, 4, 1));

		// panel to hold dates buttons
		JPanel monthPanel = new JPanel(new GridLayout(6, 7, 1, 1));
		monthPanel.setBorder(BorderFactory.createLineBorder(DEFAULT_BUTTON_BACKGROUND));
		monthPanel.setBackground(new Color(240, 244, 248));

		// weekday header labels
		JLabel hearderLabel = new JLabel();
		Font headerFont = hearderLabel.getFont();
		headerFont = headerFont.deriveFont(Font.BOLD);
		JTextField labelTarget = new JTextField();
		for (int i = 0; i < 7; i++)
		{
			// Reads indices 1 to 7 of the reordered short names, skipping the empty slot 0. The
			// header columns then follow the first day of week used by resetMonthDays.
			hearderLabel = new JLabel(m_weekDayNames[i % m_weekDayNames.length + 1]);
			hearderLabel.setHorizontalAlignment(JLabel.CENTER);
			hearderLabel.setLabelFor(labelTarget);
			hearderLabel.setFont(headerFont);
			monthLabelPanel.add(hearderLabel);
		}
		centerPanel.add(monthLabelPanel, BorderLayout.NORTH);

		// create and initilaized day labels
		DayLabel dayLabelButton = null;
		// A double click, or a single click when time is hidden, selects the
		// date.
		MouseAdapter dayClickListener = new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent e)
			{
				if ((!m_showTime) || (e.getClickCount() > 1))
				{
					// Set focus on select buttin as on time spinner
					// focus lost will update date.
					m_selectButton.requestFocus();
					m_selectButton.doClick();
				}
			}
		};
		DayLabelFocusListenter dayFocusListener = new DayLabelFocusListenter();
		for (int i = 0; i < m_dayLabelButton.length; i++)
		{
			// The text is replaced by resetMonthDays; the index fixes each button's cell position
			// in the grid.
			m_dayLabelButton[i] = new DayLabel("88", i); //$NON-NLS-1$
			dayLabelButton = m_dayLabelButton[i];
			dayLabelButton.setFocusable(true);
			dayLabelButton.setHorizontalAlignment(SwingConstants.CENTER);
			dayLabelButton.setVerticalAlignment(SwingConstants.CENTER);
			dayLabelButton.setMargin(new Insets(1, 1, 1, 1));
			dayLabelButton.addMouseListener(dayClickListener);
			dayLabelButton.addFocusListener(dayFocusListener);
			dayLabelButton.setBackground(Color.WHITE);
			m_dayButtonGroup.add(dayLabelButton);
			monthPanel.add(dayLabelButton);
		}

		// All day buttons are built the same way, so the font and colour of the last one stand for
		// all of them.
		m_unselectedItemFont = dayLabelButton.getFont();
		m_selectedItemFont = m_unselectedItemFont;
		m_selectedItemBorder = new LineBorder(Color.YELLOW, 1, true);
		m_unselectedItemForegroudColor = dayLabelButton.getForeground();

		// add panel to hold week days and dates to center panel
		monthPanel.setFocusable(true);
		// Keeps Tab focus inside the day grid, where the keys below map Tab to moving between
		// days.
		monthPanel.setFocusCycleRoot(true);
		monthPanel.addFocusListener(new FocusAdapter()
		{
			@Override
			public void focusGained(FocusEvent e)
			{
				m_dayLabelButton[getSelectedDayButtonIndex()].requestFocusInWindow();
			}
		});
		Set<AWTKeyStroke> forwardKeys = monthPanel.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
		Set<AWTKeyStroke> newKeys = new HashSet<AWTKeyStroke>(forwardKeys);
		// Tab and Shift+Tab are removed as focus traversal keys so they can move between days.
		// Ctrl+Tab and Ctrl+Shift+Tab are removed so they can leave the grid through the actions
		// below.
		newKeys.remove(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.CTRL_MASK));
		newKeys.remove(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
		monthPanel.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, newKeys);
		Set<AWTKeyStroke> backwardKeys = monthPanel.getFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS);
		newKeys = new HashSet<AWTKeyStroke>(backwardKeys);
		newKeys.remove(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK));
		newKeys.remove(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK));
		monthPanel.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, newKeys);
		monthPanel.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.CTRL_MASK),
				OUT_OF_DAY_NEXT_ACTION);
		monthPanel.getActionMap().put(OUT_OF_DAY_NEXT_ACTION, new KeyboardAction(OUT_OF_DAY_NEXT_ACTION));
		monthPanel.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(
				KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK),
				OUT_OF_DAY_PREV_ACTION);
		monthPanel.getActionMap().put(OUT_OF_DAY_PREV_ACTION, new KeyboardAction(OUT_OF_DAY_PREV_ACTION));
		monthPanel.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0),
				DAY_DOWN_ACTION);
		monthPanel.getActionMap().put(DAY_DOWN_ACTION, new KeyboardAction(DAY_DOWN_ACTION));
		monthPanel.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), DAY_UP_ACTION);
		monthPanel.getActionMap().put(DAY_UP_ACTION, new KeyboardAction(DAY_UP_ACTION));
		monthPanel.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK),
				DAY_LEFT_ACTION);
		monthPanel.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0), DAY_LEFT_ACTION);
		monthPanel.getActionMap().put(DAY_LEFT_ACTION, new KeyboardAction(DAY_LEFT_ACTION));
		monthPanel.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), DAY_RIGHT_ACTION);
		monthPanel.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0),
				DAY_RIGHT_ACTION);
		monthPanel.getActionMap().put(DAY_RIGHT_ACTION, new KeyboardAction(DAY_RIGHT_ACTION));

		centerPanel.add(monthPanel, BorderLayout.CENTER);
		return centerPanel;
	}

	/**
	 * Create the bottom panel holding the time spinner and the Cancel and
	 * Select buttons.
	 * 
	 * @return panel
	 */
	protected JPanel createBottomPanel()
	{
		createHourControls();
		m_bottomPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 6, 1))
		{
			@Override
			protected void paintComponent(Graphics g)
			{
				PaintHelper.paintGradientJComponent(g, this, PaintHelper.HORIZONTAL, Color.WHITE, new Color(207, 217,
						226));
				super.paintComponent(g);
			}
		};
		m_bottomPanel.setOpaque(false);
		m_bottomPanel.setBorder(BorderFactory.createEmptyBorder(2, 1, 2, 1));

		m_bottomPanel.add(m_timeSpinner);
		createButtonControls();
		if (m_showCtrlButtons)
		{
			m_bottomPanel.add(m_cancelButton);
			m_bottomPanel.add(m_selectButton);
		}
		return m_bottomPanel;
	}

	/**
	 * Create the time spinner.
	 */
	protected void createHourControls()
	{
		m_timeSpinnerModel = new SpinnerDateModel();
		m_timeSpinner = new JSpinner(m_timeSpinnerModel);
		m_timeSpinner.setLocale(m_locale);
		createTimeEditor("hh:mm a"); //$NON-NLS-1$
		m_timeSpinner.setUI(new PSpinner.PSpinnerUI(true));
		m_timeSpinner.setBorder(BorderFactory.createLineBorder(DEFAULT_BUTTON_BACKGROUND));
		// increase width by 10
		Dimension timeEditorPreferredSize = m_timeSpinner.getPreferredSize();
		timeEditorPreferredSize.width += 10;
		m_timeSpinner.setPreferredSize(timeEditorPreferredSize);

		m_timeSpinner.setOpaque(false);
		m_timeSpinner.addChangeListener(this);
	}

	/**
	 * Create accept and cancel bottons.
	 */
	protected void createButtonControls()
	{
		// accept button
		m_selectButton = new PFlatButton("Select"); //$NON-NLS-1$
		m_selectButton.setMnemonic('S');
		m_selectButton.addActionListener(this);
		m_selectButton.setToolTipText("Accept Date"); //$NON-NLS-1$

		// cancel button
		m_cancelButton = new PFlatButton("Cancel"); //$NON-NLS-1$
		m_cancelButton.setMnemonic('C');
		m_cancelButton.addActionListener(this);
		m_cancelButton.setToolTipText("Cancel"); //$NON-NLS-1$

		m_selectButton.setDefaultCapable(true);
		m_selectButton.setOpaque(false);
		m_cancelButton.setOpaque(false);
	}

	/**
	 * Handle year and month changes.
	 */
	protected void yearMonthChanged()
	{
		// apply the new year and month to the calendar
		int animationOrientation = applyCalendarChanges();

		resetMonthDays();
		if (animationOrientation != AnimationUtil.NO_ANIMATION)
		{
			displayDaysPanel(10, animationOrientation);
		}
	}

	/**
	 * Animate the days panel in the given orientation.
	 */
	protected void displayDaysPanel(int step, int orientation)
	{
		if (m_animationTimer == null)
		{
			m_animationTimer = new JComponentAnimationTimer(m_animationPanel);
		}
		m_animationTimer.setAnimationSettings(50, 8, orientation);
		m_animationTimer.start();
	}

	/**
	 * Update Calendar class with latest values seleted by user.
	 * 
	 * @return orientation of days line sliding depending upon changed year and
	 *         month(to update days line properly).
	 */
	protected int applyCalendarChanges()
	{
		int oldDay = (m_calender.get(Calendar.DAY_OF_MONTH));
		if (m_dayButtonGroup.getSelection() != null)
		{
			// A selected day button's action command is its day number, set in resetMonthDays.
			oldDay = Integer.parseInt(m_dayButtonGroup.getSelection().getActionCommand());
			m_calender.set(Calendar.DAY_OF_MONTH, oldDay);
		}
		int oldMonth = m_calender.get(Calendar.MONTH);
		int newMonth = m_monthsComboBox.getSelectedIndex();
		int oldYear = m_calender.get(Calendar.YEAR);
		// The year spinner's current value is used even if the text field holds an edit that has
		// not been committed yet.
		int newYear = Integer.parseInt(m_yearSpinner.getValue().toString());
		int animationOrientation = AnimationUtil.NO_ANIMATION;
		if (newMonth != oldMonth)
		{
			// Orders the two dates as year * 100 + month, so a year boundary still compares
			// correctly. Example: December 2005 is 200511 and January 2006 is 200600, so going
			// from December to January counts as moving forward and gives RIGHT_TO_LEFT.
			if ((newMonth + (newYear * 100)) > (oldMonth + (oldYear * 100)))
			{
				animationOrientation = AnimationUtil.RIGHT_TO_LEFT;
			}
			else
			{
				animationOrientation = AnimationUtil.LEFT_TO_RIGHT;
			}
		}
		else if (newYear != oldYear)
		{
			// TOP_TO_BOTTOM or BOTTOM_TO_TOP is used only when the month is unchanged but the year
			// differs; NO_ANIMATION means nothing changed and no animation runs.
			animationOrientation = (newYear > oldYear ? AnimationUtil.TOP_TO_BOTTOM : AnimationUtil.BOTTOM_TO_TOP);
		}
		m_calender.set(Calendar.MONTH, newMonth);
		m_calender.set(Calendar.YEAR, newYear);
		// Now when year and month change, day may go beyond
		// month days, so we need to revert it/
		int newDay = (m_calender.get(Calendar.DAY_OF_MONTH));
		if (newDay != oldDay)
		{
			m_calender.add(Calendar.DAY_OF_MONTH, -newDay);
		}
		// Now update selected time
		Calendar tmpCalendar = (Calendar) m_calender.clone();
		tmpCalendar.setTime(m_timeSpinnerModel.getDate());
		m_calender.set(Calendar.HOUR_OF_DAY, tmpCalendar.get(Calendar.HOUR_OF_DAY));
		m_calender.set(Calendar.MINUTE, tmpCalendar.get(Calendar.MINUTE));
		m_timeSpinnerModel.setValue(m_calender.getTime());
		return animationOrientation;
	}

	/**
	 * Set the parent dialog (of showDialog method) in which this panel is
	 * displayed. The dialog is closed when Select or Cancel is clicked.
	 */
	protected void setParentDialog(JDialog dialog)
	{
		m_dialog = dialog;
	}

	/**
	 * Call this on time format changed.
	 */
	protected void timeFormatChanged()
	{
		// Set proper vlaues of time spinner.
		String timeFormat;
		if (m_showAMPM)
		{
			if (m_showMinutes)
				timeFormat = "hh:mm a"; //$NON-NLS-1$
			else
				timeFormat = "hh a"; //$NON-NLS-1$
		}
		else
		{
			if (m_showMinutes)
				timeFormat = "HH:mm"; //$NON-NLS-1$
			else
				timeFormat = "HH"; //$NON-NLS-1$
		}
		createTimeEditor(timeFormat);
		m_timeSpinner.setVisible(m_showTime);
		m_timeLabel.setVisible(m_showTime);
		// The bottom panel stays visible when either the time or the buttons are shown.
		m_bottomPanel.setVisible(m_showTime || m_showCtrlButtons);
	}

	/**
	 * Create time editor
	 */
	protected void createTimeEditor(String timeFormat)
	{
		m_timeEditor = new JSpinner.DateEditor(m_timeSpinner, timeFormat);
		m_timeEditor.setLocale(m_locale);
		m_timeSpinner.setEditor(m_timeEditor);
		m_timeLabel.setLabelFor(m_timeEditor.getTextField());
		m_timeEditor.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		m_timeEditor.getTextField().setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		// With lenient parsing off, out-of-range text such as 13:70 fails in validateTime instead
		// of rolling over.
		m_timeEditor.getFormat().setLenient(false);
		m_timeEditor.getTextField().addFocusListener(new FocusAdapter()
		{
			@Override
			public void focusLost(FocusEvent e)
			{
				if (e.getOppositeComponent() != m_cancelButton)
					validateTime();
			}
		});
		// A new editor is created each time the format changes, so the focus and mouse listeners
		// are attached to each new text field.
		m_mouseEnterExitListener.setMouseListener(m_timeEditor.getTextField());
		m_timeEditor.getTextField().setOpaque(false);
	}

	/**
	 * Update months spinner and weekday names with the locale.
	 */
	protected void loadMonthsInComboBox()
	{
		// getting month names
		DateFormatSymbols dateFormatSymbols = new DateFormatSymbols(m_locale);
		String[] monthNames = dateFormatSymbols.getMonths();
		m_weekDayNames = useFirstDayOfWeekSetting(dateFormatSymbols.getShortWeekdays());
		m_weekDayLongNames = useFirstDayOfWeekSetting(dateFormatSymbols.getWeekdays());

		// adding all month names to the combo
		m_monthsComboBox.resetItems();
		// The month spinner gets the width of its widest localized month name, so the north panel
		// does not resize when the month changes.
		Dimension size = m_monthsComboBox.getPreferredSize();

		for (int i = 0; i < MONTHS_COUNT; i++)
		{
			String monthText = monthNames[i];
			m_monthsComboBox.addItem(monthText);
			m_monthsComboBox.getLabel().setText(monthText);
			size.width = Math.max(size.width, m_monthsComboBox.getPreferredSize().width);
		}
		size.height = m_monthsComboBox.getPreferredSize().height;
		m_monthsComboBox.setPreferredSize(size);
	}

	/**
	 * Shorten weekday names: if they differ in their first character, only
	 * that character is kept; otherwise if they differ in their last
	 * character, only that one is kept. Then reorder them so that the first
	 * day of week comes first.
	 */
	private String[] useFirstDayOfWeekSetting(String[] names)
	{
		// first and last character of the first day name.
		char beginChar = names[1].charAt(0);
		// The shortening compares the first and last characters of every non-empty name with those
		// of names[1]. The loop stops at the first differing first character, so sameEnd may then
		// be left unchecked; sameBegin is tested first when shortening.
		char endChar = names[1].charAt(names[1].length() - 1);
		boolean sameBegin, sameEnd;
		sameBegin = sameEnd = true;
		for (int i = 0; i < names.length; i++)
		{
			if (names[i].length() > 0)
			{
				if (beginChar != names[i].charAt(0))
				{
					sameBegin = false;
					break;
				}
				if (endChar != names[i].charAt(names[i].length() - 1))
				{
					sameEnd = false;
				}
			}
		}
		if (!(sameBegin && sameEnd))
		{
			// Need to show differently
			for (int i = 0; i < names.length; i++)
			{
				if (names[i].length() > 0)
				{
					if (!sameBegin)
					{
						// Names that differ in their first character are cut to that character
						// plus a space.
						names[i] = names[i].substring(0, 1) + " "; //$NON-NLS-1$
					}
					else
					{
						if (!sameEnd)
						{
							// Names that share a first character but differ in their last one are
							// cut to a space plus the last character.
							names[i] = " " + names[i].substring(names[i].length() - 1); //$NON-NLS-1$
						}
					}
				}
			}
		}
		// reorder weekdays so that first day of week is on first
		// position.
		if (m_firstDayOfWeek > Calendar.SUNDAY)
		{
			// Get start day offset from Sunday.
			String[] newOrder = new String[names.length];
			int startDay = m_firstDayOfWeek;
			// names uses indices 1 to 7, matching Calendar.SUNDAY to SATURDAY, and index 0 is
			// empty. Example: with Monday (2) first, names[2..7] go to newOrder[1..6] and Sunday
			// goes to newOrder[7]; newOrder[0] stays null.
			System.arraycopy(names, startDay, newOrder, 1, names.length - startDay);
			System.arraycopy(names, 1, newOrder, (names.length - startDay) + 1, startDay - 1);
			return newOrder;
		}
		return names;
	}

	/**
	 * Indicates whether a date was selected by the user after showPopup or
	 * showDialog was called.
	 * 
	 * @return - true if date was selected by the user, flase if cancel button was
	 *         pressed
	 */
	public boolean isSelected()
	{
		return m_isSelected;
	}

	/**
	 * Reset days so that only days for the current month are enabled.
	 */
	public void resetMonthDays()
	{
		// Read before the clone is moved, and used at the end to select the current day's cell.
		int today = m_calender.get(Calendar.DAY_OF_MONTH);
		Calendar calendar = (Calendar) m_calender.clone();
		calendar.set(Calendar.DATE, 1);
		// Column of the 1st of the month, counted from the first day of week. Example: the month
		// starts on Wednesday (4) and the week starts on Monday (2), giving column 2. A Sunday
		// start with a Monday-first week gives -1, which becomes 6.
		m_monthFirstDayIndex = calendar.get(Calendar.DAY_OF_WEEK) - m_firstDayOfWeek;
		if (m_monthFirstDayIndex < 0)
		{
			m_monthFirstDayIndex += 7;
		}
		// Move to beginning of next month, and one date before that
		calendar.add(Calendar.MONTH, 1);
		// The last day of the month is found by going to the first of the next month and stepping
		// back one day. Example: for February 2006 this is March 1 minus one day, so lastDay is
		// 28.
		calendar.add(Calendar.DAY_OF_YEAR, -1);
		int lastDay = calendar.get(Calendar.DATE);
		// Now goto first presenet month
		calendar.set(Calendar.DATE, 1);
		for (DayLabel element : m_dayLabelButton)
		{
			// Accessible names are cleared here; a day's name is set again only when it gains
			// focus.
			element.getAccessibleContext().setAccessibleName(""); //$NON-NLS-1$
		}
		// Now go back upto first date to start with
		calendar.add(Calendar.DAY_OF_YEAR, -m_monthFirstDayIndex);
		int dayOffset;
		for (int i = 0; i < m_dayLabelButton.length; i++)
		{
			dayOffset = i - m_monthFirstDayIndex;
			// Only cells from m_monthFirstDayIndex up to lastDay + m_monthFirstDayIndex - 1 belong
			// to the shown month. These cells stay enabled and opaque; the others are disabled and
			// show the neighbouring months' dates.
			if ((i >= m_monthFirstDayIndex) && (i < (lastDay + m_monthFirstDayIndex)))
			{
				m_dayLabelButton[i].setEnabled(true);
				String dayText = Integer.toString(dayOffset + 1);
				m_dayLabelButton[i].setText(dayText);
				m_dayLabelButton[i].setActionCommand(dayText);
				m_dayLabelButton[i].setOpaque(true);
			}
			else
			{
				String dayText = Integer.toString(calendar.get(Calendar.DATE));
				m_dayLabelButton[i].setEnabled(false);
				m_dayLabelButton[i].setText(dayText);
				m_dayLabelButton[i].setActionCommand(dayText);
				m_dayLabelButton[i].setOpaque(false);
			}
			calendar.add(Calendar.DAY_OF_YEAR, 1);
		}
		// cahnge selection
		int todayIndex = today + m_monthFirstDayIndex - 1;
		// Selecting this button through the button group clears any other selected day.
		m_dayLabelButton[todayIndex].setSelected(true);
	}

	/**
	 * Set Labels for arious parts of this panel. See static constants of this
	 * class to know what they represent.
	 * 
	 * @param index
	 *          one of specifed indexes for Select button, Cancel button, year,
	 *          month and time labels.
	 * @param text
	 *          text
	 */
	public void setLabel(int index, String text)
	{
		switch (index)
		{
			case SELECT_LABEL_TEXT:
				m_selectButton.setText(text);
				break;
			case CANCEL_LABEL_TEXT:
				m_cancelButton.setText(text);
				break;
			case YEAR_LABEL_TEXT:
				m_yearEditor.getTextField().getAccessibleContext().setAccessibleName(text);
				break;
			case MONTH_LABEL_TEXT:
				m_monthsComboBox.getAccessibleContext().setAccessibleName(text);
				break;
			case TIME_LABEL_TEXT:
				m_timeLabel.setText(text);
				m_timeEditor.getTextField().getAccessibleContext().setAccessibleName(text);
				break;
		// do nothing
		}
	}

	/**
	 * Set icons for accept and cancel buttons.
	 * 
	 * @param index
	 *          - one of the specific indexes for accpet and canle buttons
	 * @param icon
	 */
	public void setIcon(int index, Icon icon)
	{
		switch (index)
		{
			case SELECT_LABEL_TEXT:
				m_selectButton.setIcon(icon);
				break;
			case CANCEL_LABEL_TEXT:
				m_cancelButton.setIcon(icon);
				break;
			case YEAR_LABEL_TEXT:
				break;
			case MONTH_LABEL_TEXT:
				break;
			case TIME_LABEL_TEXT:
				break;
		// do nothing
		}
	}

	/**
	 * Set tool tips for accept and cancel buttons.
	 * 
	 * @param index
	 *          - one of the specific indexes for accept and canle buttons
	 * @param text
	 *          tooltip text
	 */
	public void setTooltip(int index, String text)
	{
		switch (index)
		{
			case SELECT_LABEL_TEXT:
				m_selectButton.setToolTipText(text);
				break;
			case CANCEL_LABEL_TEXT:
				m_cancelButton.setToolTipText(text);
				break;
			case YEAR_LABEL_TEXT:
				break;
			case MONTH_LABEL_TEXT:
				break;
			case TIME_LABEL_TEXT:
				break;
		// do nothing
		}
	}

	/**
	 * Defne action for Ctrl+Enter key for the parmaeter component.
	 * 
	 * @param c
	 */
	public void setCtrlEnterKey(JComponent c)
	{
		c.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, InputEvent.CTRL_MASK),
				SUBMIT_ACTION);
		c.getActionMap().put(SUBMIT_ACTION, new KeyboardAction(SUBMIT_ACTION));
	}

	/**
	 * Show panel in a dialog. Displays dialog using passed label as message
	 */
	public Date showDialog(Component parent, String title)
	{
		m_isSelected = false;
		JOptionPane pane = new JOptionPane(title);
		JDialog dialog = pane.createDialog(parent, title);
		dialog.setContentPane(this);

		dialog.pack();
		dialog.setLocationRelativeTo(dialog.getParent());
		dialog.setResizable(true);
		setParentDialog(dialog);

		dialog.getRootPane().setDefaultButton(m_selectButton);
		setCtrlEnterKey(dialog.getRootPane());

		try
		{
			int currentDayButtonIndex = getSelectedDayButtonIndex();
			// Any failure while setting the initial focus is ignored, so the dialog still opens.
			if (m_dayLabelButton[currentDayButtonIndex].isVisible())
			{
				m_dayLabelButton[currentDayButtonIndex].requestFocusInWindow();
			}
		}
		catch (Exception e)
		{
			// Ignore not a big issue;
		}

		// The dialog is modal, so this call blocks until Select or Cancel disposes it; the result
		// is read afterwards.
		dialog.setVisible(true);
		if (isSelected())
		{
			return m_calender.getTime();
		}
		return null;
	}

	/**
	 * Show panel in a popup below the invoker. If this panel is wider than the
	 * invoker, the popup is aligned with the right side of the invoker.
	 * 
	 * @param invoker
	 */
	public void showPopup(JComponent invoker)
	{
		int thisWidth = getPreferredSize().width;
		// A popup wider than the invoker gets a negative x, so its right edge lines up with the
		// invoker's right edge. Example: a 200 px popup under a 150 px field is placed at x = -50.
		int x = (thisWidth <= invoker.getWidth() ? 0 : invoker.getWidth() - thisWidth);
		showPopup(invoker, x, invoker.getHeight());
	}

	public void showPopup(JComponent invoker, int x, int y)
	{
		m_isSelected = false;
		m_popupMenu = new JPopupMenu();
		m_popupMenu.add(this);
		// The popup listener is added after show, so this listener does not receive the first
		// become-visible event.
		m_popupMenu.setBorder(BorderFactory.createRaisedBevelBorder());
		m_popupMenu.show(invoker, x, y);
		// get notification when popup will be hidden
		m_popupMenu.addPopupMenuListener(this);
		// Reqest focus.
		try
		{
			int currentDayButtonIndex = getSelectedDayButtonIndex();
			if (m_dayLabelButton[currentDayButtonIndex].isVisible())
			{
				m_dayLabelButton[currentDayButtonIndex].requestFocusInWindow();
			}
		}
		catch (Exception e)
		{
			// Ignore not a big issue;
		}
	}

	public void popupMenuWillBecomeVisible(PopupMenuEvent e)
	{
		// Nothing to do
	}

	public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
	{
		// Clears the hover state kept by the enter/exit listener, so no component stays
		// highlighted after the popup closes.
		m_mouseEnterExitListener.resetLastComponent();
	}

	public void popupMenuCanceled(PopupMenuEvent e)
	{
		// Nothing to do
	}

	/**
	 * Add action listener. This action is called when user selects a date using
	 * key Enter key or Select button.
	 * 
	 * @param listener
	 */
	public void addActionListener(ActionListener listener)
	{
		m_listeners.add(listener);
	}

	/**
	 * Remove an action listener.
	 * 
	 * @param listener
	 */
	public void removeActionListener(ActionListener listener)
	{
		m_listeners.remove(listener);
	}

	/**
	 * Removes all action listeners installed on this class.
	 */
	public void reomoveAllActionListeners()
	{
		m_listeners.clear();
	}

	/**
	 * Notify all action listeners that user has selected a date.
	 */
	protected void dataSelecetd()
	{
		// create event contianing selected date (time in ms since EPOCH).
		// this event will be send to Action listener
		ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED,
				Long.toString(m_calender.getTime().getTime()));
		// The listeners are kept in a HashSet, so they are called in no fixed order, and adding a
		// listener twice registers it once.
		for (ActionListener listener : m_listeners)
		{
			// call each listener and pass event.
			listener.actionPerformed(event);
		}
	}

	/**
	 * Implementation of change listener for year and month components.
	 */
	public void stateChanged(ChangeEvent e)
	{
		Object src = e.getSource();
		if (src == m_yearSpinner)
		{
			yearMonthChanged();

		}
		else if (src != m_timeSpinner)
		{
			// Events from the month spinner's list model are sorted out here. Time spinner changes
			// are ignored, because the time is read only in applyCalendarChanges.
			if (m_monthsComboBox.isSpinnerListModel(src))
			{
				yearMonthChanged();
			}
		}
	}

	/**
	 * Keyboard and drop down month selected.
	 */
	public void itemStateChanged(ItemEvent e)
	{
		if (e.getSource() == m_monthsComboBox && (e.getStateChange() == ItemEvent.SELECTED))
		{
			yearMonthChanged();
		}
	}

	/**
	 * Handles ok (when user clicks on days or presses enter on Days button) /
	 * cancel buttonand post actions.
	 */
	public void actionPerformed(ActionEvent e)
	{
		Object src = e.getSource();
		if (src == m_selectButton)
		{
			// Select and Cancel both fold the current spinner and day choices into the calendar;
			// only Select marks the date as chosen and notifies the listeners.
			applyCalendarChanges();
			if (m_popupMenu != null)
			{
				m_popupMenu.setVisible(false);
			}
			if (m_dialog != null)
			{
				m_isSelected = true;
				m_dialog.dispose();
			}
			// Listeners are notified after the popup or dialog has been closed.
			m_isSelected = true;
			dataSelecetd();
		}
		else if (src == m_cancelButton)
		{
			applyCalendarChanges();
			m_isSelected = false;
			if (m_popupMenu != null)
			{
				m_popupMenu.setVisible(false);
			}
			if (m_dialog != null)
			{
				m_isSelected = false;
				m_dialog.dispose();
			}
		}
	}

	/**
	 * Return index currently selected day button index.
	 */
	protected int getSelectedDayButtonIndex()
	{
		// Reverses the cell mapping: the selected button's action command holds its day number. It
		// assumes a day in the current month is selected; the command of a neighbouring-month cell
		// would give a wrong index.
		return (m_monthFirstDayIndex - 1 + Integer.parseInt(m_dayButtonGroup.getSelection().getActionCommand()));
	}

	/**
	 * Return index of the currently focused day button, or -1.
	 */
	protected int getFocusedDayButtonIndex()
	{
		Component comp = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
		if (comp instanceof JToggleButton)
		{
			return (m_monthFirstDayIndex - 1 + Integer.parseInt(((JToggleButton) comp).getActionCommand()));
		}
		return -1;
	}

	/**
	 * Move focus to a day index buttton (horizontally use Tab key or vertically
	 * UP and Down key)
	 * 
	 * @param buttonDayIndex
	 *          - index of the day button from where focus should be moved.
	 * @param step
	 *          - 1 for changing day (right) , -1 (left) and +/- number of weekdays
	 *          for moving vertically
	 * @return - index of the new day (to where focus has been set)
	 */
	private int focusNextRowOrColumn(int buttonDayIndex, int step)
	{
		// -1 means no day button has focus, and it is returned as is.
		if (buttonDayIndex < 0)
			return buttonDayIndex;
		// Moving vertically past the grid edge wraps to the next or previous column. Example: step
		// 7 from cell 40 gives 47, which becomes 47 % 42 + 1 = 6. Step -7 from cell 3 gives -4,
		// which becomes -4 + 42 - 1 = 37.
		int index = buttonDayIndex + step;
		// When wrapping vertically, move to the neighbouring column.
		int adjustedIndex = 1;
		// Horizontal steps wrap straight around the grid: cell 41 + 1 goes to 0, and cell 0 - 1
		// goes to 41.
		if ((step == 1) || (step == -1))
			adjustedIndex = 0;
		// We are circulating index. Get adjust it to be valid index
		if (index < 0)
		{
			index = (index + m_dayLabelButton.length) - adjustedIndex;
		}
		else if (index >= m_dayLabelButton.length)
		{
			index = (index % m_dayLabelButton.length) + adjustedIndex;
		}
		// Focus on buttomn if it is enabled. If it is disabled, .i.e. it
		// belongs to previous or next months, then goto nest/previous button
		// in same direction.
		if (m_dayLabelButton[index].isEnabled())
		{
			m_dayLabelButton[index].requestFocusInWindow();
			return index;
		}
		// Disabled cells belong to neighbouring months, so the search keeps stepping in the same
		// direction until it reaches an enabled cell. Every month has enabled cells, so the
		// recursion ends.
		if (step != 0)
		{
			return focusNextRowOrColumn(index, step);
		}
		return -1;
	}

	/**
	 * Remove month/year listeners, need to be done before update number
	 * components or directly dealing with number spinners.
	 */
	protected void removeYearMonthListener()
	{
		m_yearSpinner.removeChangeListener(this);
		m_monthsComboBox.removeChangeListener(this);
	}

	/**
	 * Add year / month listener.
	 */
	protected void addYearMonthListener()
	{
		m_yearSpinner.addChangeListener(this);
		m_monthsComboBox.addChangeListener(this);
	}

	/**
	 * Check whether valid time is entered in the time filed or not. If it
	 * contains an invalid format, shows error messages and sets time back to
	 * previous value.
	 * 
	 * @return true if the time text is valid
	 */
	protected boolean validateTime()
	{
		String timeText = m_timeEditor.getTextField().getText().trim();
		try
		{
			// Do not set text to parsed date as that will be the same
			// date to which timeSpinner model is set, and its date is not
			// necessarily the same as the selected date (like due to a
			// selection in the calendar).
			m_timeEditor.getFormat().parse(timeText);
			return true;
		}
		catch (ParseException e)
		{
			JOptionPane.showMessageDialog(m_dialog, "Invalid time format", //$NON-NLS-1$
					"Planwise", JOptionPane.ERROR_MESSAGE); //$NON-NLS-1$
			try
			{
				m_timeEditor.getTextField().commitEdit();
			}
			catch (Exception ignoredExecption)
			{
				// restoring previous value.No need to log it.
			}
			m_timeEditor.getTextField().requestFocusInWindow();
			return false;
		}
	}


	protected static class DayLabel extends PFlatToggleButton
	{

		private static final long serialVersionUID = 1898178246385029314L;

		/**
		 * Internal day index
		 */
		int internalDayIndex = 0;

		/**
		 * Constructor.
		 */
		public DayLabel()
		{
		}

		/**
		 * Constructor.
		 */
		public DayLabel(String text, int index)
		{
			super(text);
			setBackground(Color.WHITE);
			internalDayIndex = index;
		}

		/**
		 * Return the index of this button among all 42 day buttons.
		 */
		public int getInternalDayIndex()
		{
			return internalDayIndex;
		}
	}

	/**
	 * Focus listener for DayLabel. Sets the accessible name of the focused day
	 * and selects it.
	 */
	protected class DayLabelFocusListenter extends FocusAdapter
	{

		/**
		 * Invoked when a component gains focus.
		 * <p>
		 * This method is called when a component gains keyboard focus.
		 */
		@Override
		public void focusGained(FocusEvent e)
		{
			Object src = e.getSource();
			if (src instanceof DayLabel)
			{
				DayLabel daylabel = (DayLabel) src;
				// The internal index modulo 7 gives the column, and the long names are reordered
				// the same way as the columns. As a result the column picks the right weekday
				// name.
				daylabel.getAccessibleContext().setAccessibleName(
						m_weekDayLongNames[(daylabel.getInternalDayIndex() % 7) + 1] + ", "
								+ m_monthsComboBox.getSelectedItem() + " " + daylabel.getText() + ", " + m_yearSpinner.getValue());
				if (!daylabel.isSelected())
					daylabel.setSelected(true);

			}
		}

		/**
		 * Invoked when a component loses keyboard focus.
		 */
		@Override
		public void focusLost(FocusEvent e)
		{
			Object src = e.getSource();
			if (src instanceof DayLabel)
			{
				DayLabel daylabel = (DayLabel) src;
				daylabel.getAccessibleContext().setAccessibleName(""); //$NON-NLS-1$
			}
		}
	}

	class KeyboardAction extends AbstractAction
	{

		private static final long serialVersionUID = 1242387405591355713L;

		/**
		 * Constructor
		 * 
		 * @param actionName
		 *          action performed by this action
		 */
		public KeyboardAction(String actionName)
		{
			putValue(ACTION_COMMAND_KEY, actionName);
		}

		/**
		 * Invoked when an acitivity occurs.
		 */
		public void actionPerformed(ActionEvent e)
		{
			String actionName = e.getActionCommand();
			if (NEXT_MONTH_ACTION.equals(actionName))
			{
				int index = m_monthsComboBox.getSelectedIndex();
				index++;
				// Going past December wraps to January and advances the year spinner. The wrap
				// runs through the month spinner's item count, which is MONTHS_COUNT.
				if (index >= m_monthsComboBox.itemSize())
				{
					index = 0;
					m_monthsComboBox.setSelectedIndex(index);
					// increase year when next month is selected
					m_yearSpinnerModel.setValue(m_yearSpinnerModel.getNextValue());
				}
				else
				{
					m_monthsComboBox.setSelectedIndex(index);
				}
			}
			else if (PREV_MONTH_ACTION.equals(actionName))
			{
				int index = m_monthsComboBox.getSelectedIndex();
				index--;
				if (index < 0)
				{
					index = m_monthsComboBox.itemSize() - 1;
					m_monthsComboBox.setSelectedIndex(index);
					m_yearSpinnerModel.setValue(m_yearSpinnerModel.getPreviousValue());
				}
				else
				{
					m_monthsComboBox.setSelectedIndex(index);
				}
			}
			else if (NEXT_YEAR_ACTION.equals(actionName))
			{
				// getNextValue returns null at the 9999 boundary, and the year is then left
				// unchanged. The previous-year branch does the same at 1800.
				Object value = m_yearSpinnerModel.getNextValue();
				if (value == null)
					return;
				m_yearSpinnerModel.setValue(value);
			}
			else if (PREV_YEAR_ACTION.equals(actionName))
			{
				Object value = m_yearSpinnerModel.getPreviousValue();
				if (value == null)
					return;
				m_yearSpinnerModel.setValue(value);
			}
			else if (CANCEL_ACTION.equals(actionName))
			{
				m_cancelButton.doClick();
			}
			else if (OUT_OF_DAY_PREV_ACTION.equals(actionName))
			{
				// Move focus out of the days, past the year spinner
				m_yearSpinner.transferFocus();
				return;
			}
			else if (OUT_OF_DAY_NEXT_ACTION.equals(actionName))
			{
				// Move focus out of the days, past the time spinner
				m_timeSpinner.transferFocus();
				return;
			}
			else if (DAY_DOWN_ACTION.equals(actionName))
			{
				focusNextRowOrColumn(getFocusedDayButtonIndex(), 7);
				return;
			}
			else if (DAY_UP_ACTION.equals(actionName))
			{
				focusNextRowOrColumn(getFocusedDayButtonIndex(), -7);
				return;
			}
			else if (DAY_LEFT_ACTION.equals(actionName))
			{
				focusNextRowOrColumn(getFocusedDayButtonIndex(), -1);
				return;
			}
			else if (DAY_RIGHT_ACTION.equals(actionName))
			{
				focusNextRowOrColumn(getFocusedDayButtonIndex(), 1);
				return;
			}
			else if (SUBMIT_ACTION.equals(actionName))
			{
				m_selectButton.doClick();
				return;
			}
			// After a month or year change, focus returns to the selected day in the redrawn grid.
			m_dayLabelButton[getSelectedDayButtonIndex()].requestFocusInWindow();
		}
	}
}
