package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * A simple Formatter whose format settings are held in the object itself.
 * The settings are initialized to common defaults by setDefaultValues and
 * can be changed through the setters of this class.
 */
public class SimpleFormatter extends Formatter
	implements Serializable
{
   private String currencyFormatPattern = "";
   private String dateFormatPattern = "";
   private boolean showTimeUnit = true;
   private boolean showDurationTimeUnit = true;
   private boolean showUnitsPerTimeAsPercentage = false;
   private String smallScaleUnitType = "";
   private boolean smallScaleUseFraction = false;
   private int smallScaleDecimalCount = 0;
   private String durationUnitType = "";
   private boolean durationUseFraction = false;
   private int durationDecimalCount = 0;
   private double hoursPerYear = 0.0;
   private double hoursPerMonth = 0.0;
   private double hoursPerWeek = 0.0;
   private double hoursPerDay = 0.0;
   private String yearChar = "";
   private String monthChar = "";
   private String weekChar = "";
   private String dayChar = "";
   private String hourChar = "";
   private String minuteChar = "";

   private int timeFormat = 0;
   private boolean showMinutes = true;
   private boolean useLeadingZeros = true;

   private int currencyGroupingSize = 0;
   private String currencyGroupingSymbol = "";
   private String currencyDecimalSymbol = "";
   private String currencySymbol = "";


  public SimpleFormatter()
  {
		// The defaults are parsed from fixed strings, so an exception here is only logged and
		// construction still succeeds.
		try
		{
	    setDefaultValues();
		}
		catch (Exception ex)
		{
			LogMgrRegistry.getLogger2(SimpleFormatter.class).error("" +
					"Exception in setDefaultValues", ex);
		}
  }


  /**
   *  Initialize the settings to defaults. Here we just set them to common
   * settings. Use the setters to change individual settings afterwards.
   * @throws PhoenixException
   */
  public final void setDefaultValues() throws PhoenixException
  {

    // Setup CurrencyFormat
    setCurrencyFormatPattern("\u00A4##,##0.00;\u00A4(##,##0.00)");

		// Setup currency
    setCurrencySymbol("$");
    setCurrencyDecimalSymbol(".");
    setCurrencyGroupingSymbol(",");
    setCurrencyGroupingSize(3);


    // presentation - format settings
    setDateFormatPattern("MMMM-dd-yyyy");



    // Scale settings -
     setDurationSettings("type=QT_Day,fraction=T,decimals=2");

     // Settings not named in this string keep the values they had.
     setUnitSettings("type=QT_Hour,fraction=T,decimals=2");

     setTimePeriodAbbreviations("year=y, month=m, week=w, day=d, hour=h, minute=n");

     // calendar -hours per time period settings
    setHoursPerTimePeriod(" YearHours=2000.0, MonthHours=172.0,WeekHours=40.0,DayHours=8.0");

  }


  /**
   * Set core currency format pattern.  Used when formatting
   * currency elements.
   * @param sPattern Format pattern obtained from the NumberFormat core object
   */
  public void setCurrencyFormatPattern(String sPattern)
  {
    currencyFormatPattern = sPattern;
  }


  /**
   * Sets the string representing the currency symbol, example "$"
   * @param sSymbol String
  */
  public void setCurrencySymbol(String sSymbol)
  {
  	currencySymbol = sSymbol;
  }

  /**
    * Sets the decimal numeric separator, for example "."
    * @param sSymbol String
  */
  public void setCurrencyDecimalSymbol(String sSymbol)
  {
  	currencyDecimalSymbol = sSymbol;
  }


  /**
    * Sets the numeric separator used for grouping thousands
    * for example: ","
    * @param sSymbol String
  */
  public void setCurrencyGroupingSymbol(String sSymbol)
  {
  	currencyGroupingSymbol = sSymbol;
  }

  /**
   * Sets the number of digits in a group.
   * Since most currencies have a grouping size of 3 (e.g. thousands
   * and hundreds), this would be 3 for most currencies.
   * @param iSize int
   */
  public void setCurrencyGroupingSize(int iSize)
  {
  	currencyGroupingSize = iSize;
  }


  /**
   * Set core date format pattern
   * Used when formatting date elements.
   * @param sPattern Format pattern obtained from the DateFormat core object
   */
  public void setDateFormatPattern(String sPattern)
  {
    dateFormatPattern = sPattern;
  }


  /**
   * Set true to show the unit of time in the display output.
   * @param bVal True to show the unit of time
   */
  public void setShowTimeUnit(boolean bVal)
  {
    showTimeUnit = bVal;
  }


  /**
   * Set true to show the time unit symbol for durations in the display output.
   * @param bVal True to show the unit of duration
   */
  public void setShowDurationTimeUnit(boolean bVal)
  {
    showDurationTimeUnit = bVal;
  }


  /**
   * Set to true if units per time should be shown as a percentage
   * instead of a number.
   * @param bVal True to show the value percentage
   */
  public void setShowUnitsPerTimeAsPercentage(boolean bVal)
  {
    showUnitsPerTimeAsPercentage = bVal;
  }

  /**
   * Set duration settings. The settings for this string can be
   * "type=QT_Hour|QT_Day|QT_Week|QT_Month|QT_Year,fraction=T|F,decimals=n"
   * @param sSettings "type=QT_Hour|QT_Day|QT_Week|QT_Month|QT_Year,fraction=T|F,decimals=n"
   * @throws PhoenixException if the settings are not in the proper format
   */
   public void setDurationSettings(String sSettings) throws PhoenixException
  {
    parseSettings(sSettings, true);  // true for duration
  }


  /**
   * Set Unit settings.
   * The settings for this string can be "type=QT_Hour,fraction=T|F,decimals=n"
   * @param sSettings (e.g. "type=QT_Hour,fraction=T|F,decimals=n")
   * @throws PhoenixException if the settings are not in the proper format
   */
   public void setUnitSettings(String sSettings) throws PhoenixException
  {
    parseSettings(sSettings, false);  // false for Units (not duration)
  }


  /**
   * Set time period abbriviations.
   * The settings for this abbriviation string are as follows:
   * <pre>"year=y, month=m, week=w, day=d, hour=h, minute=n"</pre>
   * Of course you can provide full phrases if you want.
   * @param sAbbreviation String indicating the time period characters (e.g. "year=y, month=m, ...")
   * @throws PhoenixException if the settings are not in the proper format
   */
   public void setTimePeriodAbbreviations(String sAbbreviation) throws PhoenixException
  {
    String value = "";
    String name = "";
    int prevIndex, commaIndex, equalIndex;
    prevIndex = commaIndex = equalIndex = 0;

    while (true)
    {
      // Each pass reads one name=value pair, starting right after the previous comma. Text after
      // the last '=' that has no '=' of its own is ignored.
      equalIndex = sAbbreviation.indexOf('=', prevIndex);
      if (equalIndex == -1)
        return; // are all done

      commaIndex = sAbbreviation.indexOf(',', equalIndex);
      if (commaIndex == -1)
        commaIndex = sAbbreviation.length();

      name = sAbbreviation.substring(prevIndex, equalIndex).trim();
      value = sAbbreviation.substring(equalIndex + 1, commaIndex).trim();

      // An unknown name, or an empty value, throws. Pairs processed before the bad one stay
      // applied.
      if (name.equalsIgnoreCase("year") && value.length() != 0)
        this.yearChar = value;
      else if (name.equalsIgnoreCase("month") && value.length() != 0)
        this.monthChar = value;
      else if (name.equalsIgnoreCase("week") && value.length() != 0)
        this.weekChar = value;
      else if (name.equalsIgnoreCase("day") && value.length() != 0)
        this.dayChar = value;
      else if (name.equalsIgnoreCase("hour") && value.length() != 0)
        this.hourChar = value;
      else if (name.equalsIgnoreCase("minute") && value.length() != 0)
        this.minuteChar = value;

      else
      {
        throw new PhoenixException("SimpleFormatter.setTimePeriodAbbreviations:  Invalid parameter- " +
                                   name + "=" + value);
      }
      prevIndex = commaIndex + 1;
    }
  }


  /**
   * Set the number of hours per time period.
   * The settings for this string are as follows:
   * <pre>" YearHours=2000.0, MonthHours=172.0,WeekHours=40.0,DayHours=8.0"</pre>
   * @param sHoursPer String indicating the hours per time period (e.g. "YearHours=2000.0, ...")
   * @throws PhoenixException if the settings are not in the proper format
   */
   public void setHoursPerTimePeriod(String sHoursPer) throws PhoenixException
  {
    String value = "";
    String name = "";
    int prevIndex, commaIndex, equalIndex;
    prevIndex = commaIndex = equalIndex = 0;

    while (true)
    {
      equalIndex = sHoursPer.indexOf('=', prevIndex);
      if (equalIndex == -1)
        return; // are all done

      commaIndex = sHoursPer.indexOf(',', equalIndex);
      if (commaIndex == -1)
        commaIndex = sHoursPer.length();

      name = sHoursPer.substring(prevIndex, equalIndex).trim();
      value = sHoursPer.substring(equalIndex + 1, commaIndex).trim();

      if (name.equalsIgnoreCase("YearHours") && value.length() != 0)
        this.hoursPerYear = Double.parseDouble(value);
      else if (name.equalsIgnoreCase("MonthHours") && value.length() != 0)
        this.hoursPerMonth = Double.parseDouble(value);
      else if (name.equalsIgnoreCase("WeekHours") && value.length() != 0)
        this.hoursPerWeek = Double.parseDouble(value);
      else if (name.equalsIgnoreCase("DayHours") && value.length() != 0)
        this.hoursPerDay = Double.parseDouble(value);

      else
      {
        throw new PhoenixException("SimpleFormatter.setHoursPerTimePeriod:  Invalid parameter- " +
                                   name + "=" + value);
      }
      prevIndex = commaIndex + 1;
    }
  }


  private void parseSettings(String sSettings,
    boolean bDuration) throws PhoenixException
  {
    String type = "";
    boolean bFraction = false;
    // The value -1 means "decimals was not given", so the stored decimal count is left unchanged
    // in that case.
    int decimals = -1;

    String value = "";
    String name = "";
    int prevIndex, commaIndex, equalIndex;
    prevIndex = commaIndex = equalIndex = 0;

    // A null or empty string changes nothing, so the fraction flag is not reset.
    if (sSettings == null || sSettings.length() == 0)
      return;

    while (true)
    {
      equalIndex = sSettings.indexOf('=', prevIndex);
      if(equalIndex == -1)
        break;

      commaIndex = sSettings.indexOf(',', equalIndex);
      if(commaIndex == -1)
        commaIndex = sSettings.length();

      name = sSettings.substring(prevIndex, equalIndex).trim();
      value = sSettings.substring(equalIndex + 1, commaIndex).trim();

      if (name.equalsIgnoreCase("type"))
        type = value;

      else if (name.equalsIgnoreCase("fraction"))
      {
        if (value.equalsIgnoreCase("T"))
          bFraction = true;
        else if (value.equalsIgnoreCase("F"))
          bFraction = false;
        else
        {
          throw new PhoenixException("SimpleFormatter.parseDurationOrUnitSettings:  Invalid parameter- " +
                                     name + "=" + value);
        }
      }
      else if(name.equalsIgnoreCase("decimals"))
        decimals = Integer.parseInt(value);
      else
      {
        throw new PhoenixException("SimpleFormatter.parseDurationOrUnitSettings:  Invalid parameter- " +
                                   name);
      }

      prevIndex = commaIndex + 1;
    }
    if (bDuration)
    {
      if (type.length()!=0)
        durationUnitType = type;
      // fraction is always written, and it defaults to false when it was not given. In contrast,
      // type and decimals are only written when present.
      durationUseFraction = bFraction;
      if (decimals != -1)
        durationDecimalCount = decimals;
    }
    else
    {
      if (type.length() != 0)
           smallScaleUnitType = type;
        smallScaleUseFraction = bFraction;
        if (decimals != -1)
           smallScaleDecimalCount = decimals;

    }
  }




  //================
  //overriden methods



  /**
   * Return the core format pattern used to format
   * currency values.
   * @return String to be used as the format pattern in the DecimalFormat constructor
   */
  @Override
  public String getCurrencyFormatString()
  {
    return currencyFormatPattern;
  }

   /**
    * Return the core format pattern used in formatting date
    * values. The format pattern returned here
    * does not include time, only date.
    * @return String The format suitable for using in a java.text.SimpleDateFormat pattern paramter
    */
   @Override
   public String getDateFormatString()
   {
     return dateFormatPattern;
   }

  /**
   * Return the date and time format string, showing minutes and leading zeros.
   * @return String The date and time format string
   * @throws PhoenixException
   */
  @Override
  public String getDateAndTimeFormatString() throws PhoenixException
  {
    return getDateAndTimeFormatString(TIMEFORMAT_12HOUR, true, true);
  }

    /**
   * Return the date and time format string.
   * @param showMinutes boolean True for which you want minutes in your time format
   * @param useLeadingZeros boolean True for which you want leading zeros provided
   * @throws PhoenixException
   */
  @Override
  public String getDateAndTimeFormatString(boolean showMinutes, boolean useLeadingZeros) throws PhoenixException
  {
    return getDateAndTimeFormatString(TIMEFORMAT_12HOUR, showMinutes, useLeadingZeros);
  }

  /**
   * Return the date and time format string for the given time setting,
   * showing minutes and leading zeros.
   * @param showTime indicates if the time in the date is shown
   * @throws PhoenixException
   */
  @Override
  public String getDateAndTimeFormatString(int showTime) throws PhoenixException
  {
    return getDateAndTimeFormatString(showTime, true, true);
  }

  /**
   * Return the date and time format string for the given time setting,
   * using leading zeros.
   * @param showTime indicates if the time in the date is shown
   * @param showMinutes True if you want the format to show minutes in the time
   * @throws PhoenixException
   */
  @Override
  public String getDateAndTimeFormatString(int showTime, boolean showMinutes) throws PhoenixException
  {
    return getDateAndTimeFormatString(showTime, showMinutes, true);
  }


   /**
    * Returns whether the unit of time is shown
    * @return boolean True to show the unit of time
    */
   @Override
   public boolean showTimeUnit()
   {
     return showTimeUnit;
   }

   /**
    * Return value for the showUnitsPerTimeAsPercentage option
    * @return boolean True to show the value percentage, false to show a number
    */
   @Override
   public boolean showUnitsPerTimeAsPercentage()
   {
     return showUnitsPerTimeAsPercentage;
   }


   /**
    * Returns the unit type used for units
    * @return String unit type
    */
   @Override
   public String smallScaleUnitType()
   {
   	return smallScaleUnitType;
   }


   /**
    * Returns boolean value indicating whether or not
    * to use fractions for units
    * @return boolean True if to use fractions
    */
   @Override
   public boolean smallScaleUseFraction()
   {
   	return smallScaleUseFraction;
   }



   /**
    * Returns the number of decimals for units
    * @return The count of the number of decimal places to show
    */
   @Override
   public int smallScaleDecimalCount()
   {
   	return smallScaleDecimalCount;
   }


   /**
    * Return the type of time unit used for duration values
    * (e.g. "QT_Day").
    * @return String the duration unit type
    */
   @Override
   public String durationUnitType()
   {
  	 return durationUnitType;
   }

  /**
    * Return whether fractions of a duration unit are used
    * @return boolean value saying whether to see fractions of a duration unit
   */
   @Override
   public boolean durationUseFraction()
   {
   	return durationUseFraction;
   }


  /**
    * Return the value of the number of decimals to use for duration units.
    *@return int - the number of decimal places as a number
   */
   @Override
   public int durationDecimalCount()
   {
   	return durationDecimalCount;
   }

   /**
    * Return indicating whether or not we should show the time unit abbreviations
    * like 'd' for day or 'h' for hour.
    * @return boolean True if to use to show those time units
   */
   @Override
   public boolean showDurationTimeUnit()
   {
   	return showDurationTimeUnit;
   }



   /**
    * Returns the abbreviation for year.
    * @return String The string representing how year is abbreviated
    * @see #setTimePeriodAbbreviations
   */
   @Override
   public String yearChar()
   {
  	 return yearChar;
   }

   /**
    * Returns the abbreviation for month.
    * @return String The string representing how month is abbreviated
    * @see #setTimePeriodAbbreviations
   */
   @Override
   public String monthChar()
   {
     return monthChar;
   }

   /**
    * Returns the abbreviation for week.
    * @return String The string representing how week is abbreviated
    * @see #setTimePeriodAbbreviations
   */
   @Override
   public String weekChar()
   {
  	 return weekChar;
   }

 /**
    * Returns the abbreviation for day.
    * @return String The string representing how day is abbreviated
    * @see #setTimePeriodAbbreviations
   */
   @Override
   public String dayChar()
   {
  	 return dayChar;
   }

   /**
    * Returns the abbreviation for hour.
    * @return String The string representing how hour is abbreviated
    * @see #setTimePeriodAbbreviations
   */
   @Override
   public String hourChar()
   {
  	 return hourChar;
   }


   /**
    * Returns the abbreviation for minute.
    * @return String The string representing how minute is abbreviated
   */
   @Override
   public String minuteChar()
   {
  	 return minuteChar;
   }


   /**
    *  Return the number of working hours per day.
    * @return double The number of working hours per day
  */
  @Override
  public double hoursPerDay()
  {
  	return hoursPerDay;
  }

  /**
    *  Return the number of hours per week.
    * @return double The number of hours per week
  */
  @Override
  public double hoursPerWeek()
  {
  	return hoursPerWeek;
  }

  /**
    *  Return the number of hours per year.
    * This is just a setting and does not pertain to any
    * specific project calendar.
    * @return double The number of hours per year
  */
  @Override
  public double hoursPerYear()
  {
  	return hoursPerYear;
  }

 /**
    *  Return the number of hours per month.
    * This is just a setting and does not pertain to any
    * specific project calendar.
    * @return double The number of hours per month
  */
  @Override
  public double hoursPerMonth()
  {
  	return hoursPerMonth;
  }


  /**
    * Return an int value to indicate the
    * first day of the week according to the java util Calendar
    * Object (Calendar.SUNDAY = 1, Calendar.MONDAY = 2, etc.)
    *
    * @return int Value representing the first day of the week
   */
  @Override
  public int getWeekStartDay()
  {
  	// not used with this object, so set to common setting
  	return Calendar.SUNDAY;
  }


  /**
    * Return the integer value for the number of digits to the right of the
    * decimal point in the currency format pattern.
    * @return int number of digits after the decimal point
   */
  @Override
  public int currencyDecimals()
  {
    // do default search for first decimal point
  	int index;
  	// This counts the digits right after the first '.'. The default pattern ¤##,##0.00;... gives
  	// 2. A pattern with no '.' gives 0.
  	if ((index = currencyFormatPattern.indexOf('.')) != - 1)
  	{
  		int i;
  		for (i = index + 1; i < currencyFormatPattern.length(); ++i)
  		{
  			if (! Character.isDigit(currencyFormatPattern.charAt(i)))
  				break;
  		}
  		return i - index - 1;
  	}
  	return 0;
  }


  /**
   * returns a string representing currency symbol, example "$"
   * @return String
  */
  @Override
  public String currencySymbol() {
  	return currencySymbol;
  }

  /**
    * returns the decimal numeric separator, for example "."
    * @return String
  */
  @Override
  public String currencyDecimalSymbol()
  {
  	return currencyDecimalSymbol;
  }


  /** returns the numeric separator used for grouping thousands
   * for example: ","
  */
  @Override
  public String currencyGroupingSymbol()
  {
    return currencyGroupingSymbol;
  }

  /**
   * returns the number of digits in a group.
   * Since most currencies have a grouping size of 3 (e.g. thousands
   * and hundreds), this would be 3 for most currencies.
   */
  @Override
  public int currencyGroupingSize()
  {
    return currencyGroupingSize;
  }

  /**
    * Return a double value for the currency exchange rate between
    * the base currency and the foreign currency
    * @return double exchange rate
   */
  @Override
  public double baseExchangeRate()
  {
  	// always 1 here
  	return 1.0;
  }



  /**
   * Return a java.util.Date as a string in the current
   * date format pattern, using the current time format,
   * show minutes and leading zeros settings.
   * @param d A java.util.Date that will be formatted
   * @return String return date never null string
   * @throws PhoenixException
   */
   @Override
   public String dateToString(Date d) throws PhoenixException
   {
   	 // These overloads fill in any missing arguments from timeFormat, showMinutes and
   	 // useLeadingZeros, read at the time of the call.
   	 return dateToString(d, timeFormat, showMinutes, useLeadingZeros);
   }


/**
    * Return a java.util.Date as a string in the current
    * date format pattern, with the given time setting.
    * @param d A java.util.Date object that will be formatted
    * @param showTime indicates if the time in the date is shown
    * @return String return a never null String
    * @throws PhoenixException
    */
    @Override
    public String dateToString(Date d, int showTime) throws PhoenixException
    {
    	return dateToString(d, showTime, showMinutes, useLeadingZeros);
    }


  /**
     * Return a java.util.Date as a string in the current
     * date time format pattern.
     * @param d A java.util.Date that will be formatted
     * @param bShowMinutes Supply true to show minutes in the time
     * @return String return a never null string
     * @throws PhoenixException
     */
    @Override
    public String dateToString(Date d, boolean bShowMinutes) throws PhoenixException
    {
    	return dateToString(d, timeFormat, bShowMinutes, useLeadingZeros);
    }

    /**
     * Return a java.util.Date as a string in the current
     * date time format pattern.
     * @param d A java.util.Date that will be formatted
     * @param showTime indicates if the time in the date is shown
     * @param bShowMinutes Supply true to show minutes in the time
     * @return String return a never null string
     * @throws PhoenixException
     */
    @Override
    public String dateToString(Date d, int showTime, boolean bShowMinutes) throws PhoenixException
    {
    	return dateToString(d, showTime, bShowMinutes, useLeadingZeros);
    }

 /**
    * Return a Date corresponding to an input string in the current
    * date time format pattern.
    * @param sDate A String value for a date value
    * @param bShowMinutes Supply true if the time shows minutes
    * @return Date java.sql.Date object
    * @throws PhoenixException
    */
   @Override
   public java.sql.Date stringToDate(String sDate, boolean bShowMinutes) throws PhoenixException
   {
  	 // Parsing uses the same stored defaults as formatting, so the same settings should be used
  	 // for both directions.
  	 return stringToDate(sDate, timeFormat, bShowMinutes, useLeadingZeros);
   }


  /**
    * Return a Date corresponding to an input string in the current
    * date format pattern with the given time setting.
    * @param sDate A String value for a date value
    * @param showTime indicates if the time in the date is shown
    * @return Date java.sql.Date object
    * @throws PhoenixException
    */
    @Override
    public java.sql.Date stringToDate(String sDate, int showTime) throws PhoenixException
    {
    	return stringToDate(sDate, showTime, showMinutes, useLeadingZeros);
    }


    /**
     * Return a Date corresponding to an input string in the current
     * date format pattern.
     * @param sDate A String value for a date value
     * @return Date java.sql.Date object
     * @throws PhoenixException
     */
    @Override
    public java.sql.Date stringToDate(String sDate) throws PhoenixException
    {
    	return stringToDate(sDate, timeFormat, showMinutes, useLeadingZeros);
    }


     /**
     * Return a Date corresponding to an input string in the current
     * date time format pattern.
     * @param sDate A String value for a date value (e.g. 24-Sep-10 5:00 PM)
     * @param showTime indicates if the time in the date is shown
     * @param bShowMinutes Supply true if the time shows minutes
     * @return Date java.sql.Date object
     * @throws PhoenixException
     */
    @Override
    public java.sql.Date stringToDate(String sDate, int showTime, boolean bShowMinutes) throws PhoenixException
    {
    	return stringToDate(sDate, showTime, bShowMinutes, useLeadingZeros);
    }

    
    @Override
    public String dateSeparator()
    {
      // always a slash here
      return "/";
    }


  /**
   * @return whether minutes are shown
   */
  public boolean getShowMinutes()
  {
    return showMinutes;
  }


  /**
   * @param showMinutes to set
   */
  public void setShowMinutes(boolean showMinutes)
  {
    this.showMinutes = showMinutes;
  }


  /**
   * @return the time format
   */
  public int getTimeFormat()
  {
    return timeFormat;
  }


  /**
   * @param timeFormat to set
   */
  public void setTimeFormat(int timeFormat)
  {
    this.timeFormat = timeFormat;
  }


  /**
   * @return whether leading zeros are used
   */
  public boolean getUseLeadingZeros()
  {
    return useLeadingZeros;
  }


  /**
   * @param useLeadingZeros to set
   */
  public void setUseLeadingZeros(boolean useLeadingZeros)
  {
    this.useLeadingZeros = useLeadingZeros;
  }
}
