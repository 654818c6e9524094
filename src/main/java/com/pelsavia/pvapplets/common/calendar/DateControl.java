/*
 * Applet that shows a date/time picker popup and reports the chosen date back to the host page's
 * JavaScript. Settings come either from applet parameters in init or from the arguments of
 * localInit; both store them in fields and then call initialize. initialize turns them into a
 * locale, display flags and a base calendar, then builds the popup. Pressing select calls
 * handleSelectAction, which formats the date twice, once with the configured pattern and once as a
 * '$'-separated field string, and passes both to the OK callback. Cancel calls the cancel callback
 * with no arguments.
 */
package com.pelsavia.pvapplets.common.calendar;

import com.pelsavia.common.util.CalendarPool;
import com.pelsavia.pvapplets.common.PApplet;
import com.pelsavia.pvapplets.common.calendar.model.DatePickerModel;
import com.pelsavia.pvapplets.common.calendar.model.DatePickerModelBase;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.widgets.editors.PDateTimePopup;

import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;

import javax.swing.Icon;

import netscape.javascript.JSObject;

/**
 * <p>
 * This applet allows the user to select a date from a calendar.
 * </p>
 */
public class DateControl extends PApplet {

    private static final long serialVersionUID = 3920087513956789475L;

    Calendar initialCalendar;
    /**
     * Starting date for the popup: the current moment with hour and minute cleared, or the parsed
     * 'date' parameter. buildPVDateFormattedString compares selections against it.
     */
    Calendar baseCalendar;

    /**
     * JavaScript window of the host page. It stays null when getWindow fails or when only
     * localInit was used, and in that case no callback is made.
     */
    JSObject window = null;
    String dateFormat = "MM/dd/yyyy";
    String okCallback = null;
    String cancelCallback = null;
    boolean showAmPm = true;
    String defaultShowTime = "true";
    String localeParam = "en_US";
    boolean showMinutes = true;
    boolean showTime = true;
    int reserved1 = 1;
    int reserved2 = 1;
    int reserved3 = 1;
    int reserved4 = 1;

    /**
     * Separator of the year$month$day$hour$minute$second$fraction string that
     * buildPVDateFormattedString writes and resetCalendarDate parses.
     */
    private static final String DATE_FIELD_SEPARATOR = "$";

    /**
     * Accepted 'timeformat' values: "1" gives a 24-hour display, "0" gives AM/PM, and "2" hides
     * the time. Any other value, or null, falls back to AM/PM.
     */
    private static final String MILITARY_TIME_FORMAT = "1";
    
    private static final String AMPM_TIME_FORMAT = "0";
    
    private static final String NO_TIME_FORMAT = "2";
    
    private DateControlPopup m_mainPanel;
    
    private Locale m_locale = Locale.getDefault();
    
    private String m_StrshowMinutes;
    
    private String m_controlCustomFormattedDate;
    
    private String m_dateParam;
    
    private String m_strDate = null;
    
    private String m_timeFormatParam; 
    
    /**
     * Does the same setup as init for callers that pass the settings directly. It does not look up
     * the host window, so callbacks fire only if window was set earlier. Locale must not be null,
     * because createLocale splits it.
     */
    public void localInit(String language, String callBackFunction, String cancelCallBackFunction, String Locale,
			String ShowMinutes,String dateFormat, String timeFormat, String setDate) {
    	this.okCallback = callBackFunction;
    	this.cancelCallback = cancelCallBackFunction;
    	this.localeParam = Locale;
    	this.m_StrshowMinutes = ShowMinutes;
    	this.dateFormat = dateFormat;
    	this.m_timeFormatParam = timeFormat;
    	this.m_dateParam = setDate;
        initialize();
    }

    /**
     * <p>
     * Initializes the control with the default value in the applet parameters.
     * </p>
     */
    @Override
    public void init() {
    	this.okCallback = getParameter("OK_CALLBACK");
        this.cancelCallback = getParameter("CANCEL_CALLBACK");
        this.localeParam = getParameter("LOCALE");
        // A missing LOCALE defaults to plain English, and a missing dateformat defaults to
        // MM/dd/yyyy.
        if (localeParam == null) {
            this.localeParam = "en";
        }
        this.m_StrshowMinutes  = getParameter("showminutes");
        this.dateFormat = getParameter("dateformat");
        if(this.dateFormat == null) {
            this.dateFormat = "MM/dd/yyyy";
        }
        this.m_timeFormatParam = getParameter("timeformat");
        this.m_dateParam = getParameter("date");
        // If the host window can't be obtained, the control still works, but selections are not
        // reported back.
        try {
            this.window = PApplet.getWindow(this);
        } catch (Exception ex) {
            this.window = null;
        }
        initialize();
    }

    /**
     * <p>
     * Initializes the date control.  This is the common initializer for the 
     * base class.
     * </p>
     */
    public void initialize() {
    	m_locale = createLocale(localeParam);
    	setShowMinutes(m_StrshowMinutes);
    	// Starts from the current moment. Only hour and minute are cleared, so seconds and
    	// milliseconds keep their current values.
    	this.baseCalendar = Calendar.getInstance(Locale.getDefault());
    	baseCalendar.set(Calendar.HOUR_OF_DAY, 0);
    	baseCalendar.set(Calendar.MINUTE, 0);
    	
        this.showAmPm = parseTimeFormat(m_timeFormatParam);
        
        // Time format "2" turns the time display off, and that in turn forces minutes off whatever
        // the showminutes parameter says.
        if (NO_TIME_FORMAT.equals(m_timeFormatParam)){
        	showTime = false;
        }
        
        if ( showTime == false ) {
        	showMinutes = false;
        }
    	// A non-empty date parameter overrides the base date field by field through
    	// resetCalendarDate.
    	if(m_dateParam != null && m_dateParam.length() > 0  ) {
    		resetCalendarDate(baseCalendar, m_dateParam);
    	}
        this.initialCalendar = (Calendar) this.baseCalendar.clone();
        initializeGui();
    }
	
    

    /**
     * <p>
     * Returns the current system date formatted as specified in by the
     * 'dateformat' configuration parameter.
     * </p>
     * 
     * @return The current date string.
     */
    public String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat(getDateFormat());
        Date date = new Date();
        return sdf.format(date);
    }

    public String getDateFormat() {
        return this.dateFormat;
    }

    /**
     * <p>
     * Handles when the user cancels selecting a date.
     * </p>
     */
    public void handleCancelAction() {
        try {
            // Calls the cancel callback with no arguments; any JavaScript error is ignored.
            if (this.window != null) {
                System.out.println("");
                this.window.call(this.cancelCallback, null);
            }
        } catch (Exception ex) {
            // neglect
        }
    }


    /**
     * <p>
     * Handles when a date is selected from the calendar control.
     * </p>
     * 
     * @param selectedDate
     *            The selected date.
     */
    public void handleSelectAction(Date selectedDate) {
        final SimpleDateFormat sdf;
        sdf = new SimpleDateFormat(getDateFormat(), m_locale);
        sdf.setTimeZone(TimeZone.getDefault());
        m_strDate = sdf.format(selectedDate);
        // A pooled Calendar carries the selected instant into the model from which the
        // '$'-separated string is built.
        Calendar pickerCal = CalendarPool.getCalendarPool().pop();
        pickerCal.setTime(selectedDate);
        m_controlCustomFormattedDate =  buildPVDateFormattedString(new DatePickerModelBase(pickerCal));
        try {
            if (this.window != null) {
                // The OK callback receives the formatted date and the '$'-separated date. It is
                // skipped when its name is null or empty.
                if (this.okCallback != null && !this.okCallback.equals("")) {
                    this.window.call(this.okCallback, new Object[] { m_strDate, m_controlCustomFormattedDate });
                }
            }
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
    }

	/**
	 * Builds year$MM$dd$HH$mm$ss$fraction with each field zero-padded, so hour 9 is written as
	 * "09". Seconds and milliseconds come from the model only when its time exactly equals
	 * baseCalendar's time; otherwise they are written as "00" and zeros. The fraction has four
	 * digits when the time display is off and three when it is on.
	 */
	public String buildPVDateFormattedString(DatePickerModel model) {
		StringBuilder sbDate = new StringBuilder();
		sbDate.append(model.getYear());
		sbDate.append(DATE_FIELD_SEPARATOR);
		sbDate.append(makeTwoDigits(model.getMonth()));
		sbDate.append(DATE_FIELD_SEPARATOR);
		sbDate.append(makeTwoDigits(model.getDayOfMonth()));
		sbDate.append(DATE_FIELD_SEPARATOR);
		sbDate.append(makeTwoDigits(model.getHour()));
		sbDate.append(DATE_FIELD_SEPARATOR);
		sbDate.append(makeTwoDigits(model.getMinutes()));
		sbDate.append(DATE_FIELD_SEPARATOR);
		if ( model.getTime().equals(this.baseCalendar.getTime())) {
			sbDate.append(makeTwoDigits(model.getSeconds()));
			sbDate.append(DATE_FIELD_SEPARATOR);
			if ( !showTime)
				sbDate.append(makeFourDigits(model.getMillisecond()));
			else
				sbDate.append(makeThreeDigits(model.getMillisecond()));
		}
			
		else {
			sbDate.append("00");
			sbDate.append(DATE_FIELD_SEPARATOR);
			if ( !showTime)
				sbDate.append("0000");
			else
				sbDate.append("000");
		}
		return sbDate.toString();
	}
	/**
	 * Parses the '$' string back into cal. Year, month and day are required; hour, minute, second
	 * and millisecond default to 0 when absent. Each number goes straight into its Calendar field,
	 * so the month token uses Calendar's own month numbering. StringTokenizer skips empty tokens,
	 * so "a$$b" reads as two fields. A missing required token or a non-numeric one is printed and
	 * stops parsing, and the fields already set stay in place. Null, empty and "undefined" leave
	 * cal untouched.
	 */
	public void resetCalendarDate(Calendar cal,  String newDate) {
		try {
			if (newDate != null && newDate.length() > 0 && !"undefined".equals(newDate)) {
				StringTokenizer st = new StringTokenizer(newDate, DATE_FIELD_SEPARATOR);
				cal.set(Calendar.YEAR, Integer.parseInt(st.nextToken()));
				cal.set(Calendar.MONTH, Integer.parseInt(st.nextToken()));
				cal.set(Calendar.DATE, Integer.parseInt(st.nextToken()));
				if ( st.hasMoreTokens() )
					cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(st.nextToken()));
				else
					cal.set(Calendar.HOUR_OF_DAY, 0);
				
				if ( st.hasMoreTokens() )
					cal.set(Calendar.MINUTE, Integer.parseInt(st.nextToken()));
				else 
					cal.set(Calendar.MINUTE, 0);
				if ( st.hasMoreTokens() )
					cal.set(Calendar.SECOND, Integer.parseInt(st.nextToken()));
				else 
					cal.set(Calendar.SECOND, 0);
				if ( st.hasMoreTokens() )				
					cal.set(Calendar.MILLISECOND, Integer.parseInt(st.nextToken()));
				else
					cal.set(Calendar.MILLISECOND, 0);
			}			
		}  catch ( Exception ex) {
			ex.printStackTrace();
		}
	}
    /**
     * <p>
     * Initializes the user interface of the date control.
     * </p>
     */
    private void initializeGui() {
    	// The popup opens at the base date with the display flags worked out in initialize, then
    	// gets its OK and cancel icons.
    	m_mainPanel = new DateControlPopup(baseCalendar.getTime(), m_locale, showTime, showMinutes, showAmPm);
        Icon icon = ImageIconFactory.getInstance().getImageIcon("ok_icon.gif");
        m_mainPanel.setIcon(PDateTimePopup.SELECT_LABEL_TEXT, icon);
        icon = ImageIconFactory.getInstance().getImageIcon("cancel_icon.gif");
        m_mainPanel.setIcon(PDateTimePopup.CANCEL_LABEL_TEXT, icon);
        this.getContentPane().add(m_mainPanel);
        m_mainPanel.validate();
    }
    
    /*
     * Sets the showMinutes Flag
     * If it is the string "false" then the flag is set to false
     * Otherwise it is set to true
     */
    private void setShowMinutes(String strshowMinutes) {
    	// Only the text "false", in any letter case, turns minutes off; null or any other text
    	// keeps them on.
    	showMinutes = true;
    	if ( strshowMinutes !=null &&  strshowMinutes.equalsIgnoreCase("false") )
    		showMinutes = false;	
    }
    
    /**
     * Creates the Locale from the passed in String
     * @param language 
     */
    private Locale createLocale(String language) {
        // parse the locale string into language, country and variant
        String[] strs = language.split("_");
        // The array from split is never null. Input made only of separators, such as "_", gives an
        // empty array and therefore Locale.US, while "en_US" gives language en and country US.
        if (strs != null && strs.length > 0) {
            String lang = strs[0];
            String country = "";
            String variant = "";
            if(strs.length > 1) {
                country = strs[1];
            }
            if(strs.length > 2) {
                variant = strs[2];
            }
            return new Locale(lang, country, variant);
        } else {
            return Locale.US;
        }
    }    
    
    /**
     * Decides for a string argument if its a military or ampm format
     * @param timeformatParam String to be parsed for date format
     */
    private boolean parseTimeFormat(String timeformatParam) {
    	if ( timeformatParam != null ) {
    		if ( timeformatParam.equals(MILITARY_TIME_FORMAT) )
    			return false;
    		else if (timeformatParam.equals(AMPM_TIME_FORMAT))
    			return true;
    	}
		return true;
		
	}

	/**
     * Returns a four digit character String without the leading 1
     * @param n
     * @return
     */
    private String makeFourDigits(int n) {
		// Adding 10000 and dropping the leading digit pads values 0 to 9999: 5 becomes "10005" and
		// then "0005".
		String s = String.valueOf(10000 + n);
		return s.substring(1);
	}
    
	/**
     * Returns a three digit character String without the leading 1
     * @param n
     * @return
     */
	private String makeThreeDigits(int n) {
		// 5 becomes "1005" and then "005"; only values 0 to 999 keep their value.
		String s = String.valueOf(1000 + n);
		return s.substring(1);
	}
	
	/**
     * Returns a two digit character String without the leading 1
     * @param n
     * @return
     */
	private String makeTwoDigits(int n) {
		// 7 becomes "107" and then "07". Values outside 0 to 99 come back altered: 123 becomes
		// "223" and then "23".
		String s = String.valueOf(100 + n);
		return s.substring(1);
	}

	/**
	 * This and getControlDate stay null until the first selection.
	 */
	public String getPVFormattedControlDate() {
		return m_controlCustomFormattedDate;
	}
	
	public DateControlPopup getDatePickerControl() {
		return m_mainPanel;
	}
    
	public String getControlDate() {
		return m_strDate;
	}
	
	/**
	 * Popup that routes its select and cancel buttons to the enclosing applet's handlers.
	 */
	class DateControlPopup extends PDateTimePopup {

		private static final long serialVersionUID = 8939142921737246057L;

		public DateControlPopup(final Date initialDate, Locale locale, boolean showTime, boolean showMinutes, boolean showAmPm) {
	    	super(initialDate, locale, showTime, showMinutes, showAmPm);
	        m_selectButton.setActionCommand("SELECT");
	    }
		
		@Override
		 public void actionPerformed(final ActionEvent e) {

	        Object src = e.getSource();

	        if (src == m_selectButton) {

	            // Pending edits are applied before the popup is hidden, so the time read from
	            // m_calender below includes them.
	            applyCalendarChanges();

	            if (m_popupMenu != null) {
	                m_popupMenu.setVisible(false);
	            }

	            if (m_dialog != null) {
	                m_isSelected = true;
	                m_dialog.dispose();
	            }

	            m_isSelected = true;
	            DateControl.this.handleSelectAction(m_calender.getTime());
	        } else if (src == m_cancelButton) {

	            applyCalendarChanges();

	            m_isSelected = false;

	            if (m_popupMenu != null) {
	                m_popupMenu.setVisible(false);
	            }

	            if (m_dialog != null) {
	                m_isSelected = false;
	                m_dialog.dispose();
	            }

	            DateControl.this.handleCancelAction();
	        }
	    }
		
		public DatePickerModelBase getModel() {
			return new DatePickerModelBase(m_calender);
		}
	}
}
