package com.pelsavia.bo.common;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.GlobalPreferences;
import com.pelsavia.bo.schema.client.PrmCurrency;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.GlobalPreferencesDef;
import com.pelsavia.bo.schema.def.PrmCurrencyDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.enm.DateFormatType;

import java.util.Date;

/**
 * Formatter gets the relevant Currency, User, and GlobalPreferences settings
 * from the appropriate WebObjects.
 * 
 */
public class UserFormatter extends Formatter implements Cloneable
{
    protected GlobalPreferences  m_GlobalPref       = null;

    private User                 m_UserSettings     = null;

    private PrmCurrency                 m_Currency         = null;

    boolean                      m_bForceShowFullValue      = false;
    
    /**
     * Each cache below uses a sentinel for "not read yet" (MIN_VALUE, null, -1 or NaN), and the
     * matching getter loads it on first use.
     */
    private int      m_CurrencyDecimalDigits      = Integer.MIN_VALUE;
    private String   m_CurrencySymbol             = null;
    private String   m_CurrencyDecimalSymbol      = null;
    private String   m_CurrencyDigitGroupingSymbol= null;
    private int      m_CurrencyGroupDigitCount    = Integer.MIN_VALUE;
    private String   m_CurrencyPositiveCurrencyFormat = null;
    private String   m_CurrencyNegativeCurrencyFormat = null;
    /**
     * -1 means not read yet, 0 means no and 1 means yes.
     */
    private int      m_CurrencyShowSymbol         = -1; // -1 = unitialized, 0 = no, 1 = yes
    private int      m_CurrencyShowDecimals       = -1; // -1 = unitialized, 0 = no, 1 = yes
    private double   m_BaseExchangeRate           = Double.NaN;

    /**
     * Constructor.
     * 
     * @param globalPreferences
     *            The GlobalPrefrences weboject.
     * @param user
     *            The User webject.
     * @param currency
     *            The currency.
     */
    public UserFormatter(GlobalPreferences globalPreferences, User user, PrmCurrency currency)
    {
        m_GlobalPref = globalPreferences;
        m_UserSettings = user;
        m_Currency = currency;
    }

    public PrmCurrency getCurrency()
    {
        return m_Currency;
    }
    
    public GlobalPreferences getGlobalPref()
    {
        return m_GlobalPref;
    }

    protected User getUserSettings()
    {
        return m_UserSettings;
    }

    public void setCurrencyObject(PrmCurrency currencyObj)
    {
        // Every cached currency value is cleared so that nothing from the previous currency
        // outlives the switch; the symbol and decimals flags read from user settings are cleared
        // too.
        m_CurrencyDecimalDigits = Integer.MIN_VALUE;
        m_CurrencySymbol        = null;
        m_CurrencyDecimalSymbol = null;
        m_CurrencyDigitGroupingSymbol= null;
        m_CurrencyGroupDigitCount    = Integer.MIN_VALUE;
        m_CurrencyPositiveCurrencyFormat = null;
        m_CurrencyNegativeCurrencyFormat = null;
        m_CurrencyShowSymbol = -1;
        m_CurrencyShowDecimals = -1;
        m_BaseExchangeRate = Double.NaN;
        m_Currency = currencyObj;
    }

    public void setGlobalPrefObject(GlobalPreferences globalPrefObj)
    {
        m_GlobalPref = globalPrefObj;
    }

    public void setUserObject(User user)
    {
        m_CurrencyShowSymbol = -1;
        m_CurrencyShowDecimals = -1;
        m_UserSettings = user;
    }

    /**
     * Gets the format string used by this formatter to format dates.
     * 
     * @return the format string.
     * @throws PhoenixException
     *             if an error occurs while reading the user settings
     */
    public String getDateFormatString() throws PhoenixException
    {

        String sDF = "";
        String sYear = "";
        String sMonth = "";
        String sDay = "";
        String sSep = "";
        int iDateFormat = 0;

        try
        {
            // dateFormatType only returns 0, 1 or 2, so the switch below always sets the pattern.
            iDateFormat = dateFormatType();
            sSep = dateSeparator();

            if (dateShowFourDigitYear())
            {
                sYear = "yyyy";
            }
            else
            {
                sYear = "yy";
            }

            if (dateUseLeadingZero())
            {
                sMonth = "MM";
                sDay = "dd";
            }
            else
            {
                sMonth = "M";
                sDay = "d";
            }

            // A month name replaces the M or MM chosen above, whatever the leading-zero setting.
            if (dateUseMonthName())
            {
                sMonth = "MMM";
            }

            // For example, type 1 with separator "/", leading zeros and a four-digit year gives
            // "dd/MM/yyyy".
            switch (iDateFormat)
            {
            case 0:
                sDF = sMonth + sSep + sDay + sSep + sYear;
                break;
            case 1:
                sDF = sDay + sSep + sMonth + sSep + sYear;
                break;
            case 2:
                sDF = sYear + sSep + sMonth + sSep + sDay;
                break;
            }
            return sDF;
        }
        catch (Exception e)
        {
            // Any failure while reading the settings is rethrown wrapped, keeping the cause.
            throw new PhoenixException("UserFormatter.getDateFormatString", e);
        }

    }

    /**
     * Gets a formatted date string using the user's date settings.
     * @exception PhoenixException
     * @param date the date to format
     * @return the formatted date
     */
    public String dateToString(Date date) throws PhoenixException
    {
        return dateToString(date, dateTimeFormatType(), dateShowMinutes(),
                dateUseLeadingZero());
    }

    /**
     * Converts the given "Date" to a "String".
     * 
     * @param date
     *            The Date to be formatted
     * @param showTime
     *            controls if the time (if any) should be output.
     * @exception PhoenixException
     * @return the string representation.
     */
    public String dateToString(Date date, int showTime) throws PhoenixException
    {
        return dateToString(date, showTime, dateShowMinutes(),
                dateUseLeadingZero());
    }
    /**
     * Gets a formatted date string using the user's date settings.
     * @exception PhoenixException
     * @param date the date to format
     * @param bShowMinutes whether minutes should be shown
     * @return the formatted date
     */
    public String dateToString( Date date, boolean bShowMinutes ) throws PhoenixException
    {
        return dateToString( date, dateTimeFormatType(), bShowMinutes,
                dateUseLeadingZero());
    }
    /**
     * Converts the given "Date" to a "String".
     * 
     * @param date
     *            The Date to be formatted
     * @param showTime
     *            controls if the time (if any) should be output.
     * @param bShowMinutes
     *            whether minutes should be shown
     * @exception PhoenixException
     * @return the string representation.
     */
    public String dateToString(Date date, int showTime, boolean bShowMinutes ) throws PhoenixException
    {
        return dateToString(date, showTime, bShowMinutes, dateUseLeadingZero() );
    }
    
    /**
     * Converts the string representing a date into a Date
     * @return - Date object of the given string.
     * @param sDate
     *            A string containing a date to be parsed.
     * @exception PhoenixException
     */
    public java.sql.Date stringToDate(String sDate) throws PhoenixException
    {
        return stringToDate(sDate, dateTimeFormatType(), dateShowMinutes(),
                dateUseLeadingZero());
    }
    /**
     * Converts the string representing a date into a Date
     * @return - Date object of the given string.
     * @param sDate
     *            A string containing a date to be parsed.
     * @param bShowMinutes
     *            whether minutes are shown.
     * @exception PhoenixException
     */
    public java.sql.Date stringToDate( String sDate, boolean bShowMinutes ) throws PhoenixException
    {
        return stringToDate( sDate, dateTimeFormatType(), bShowMinutes,
                dateUseLeadingZero());
    }
    
    /**
     * Converts the string representing a date into a Date
     * @param sDate
     *            A string containing a date to be parsed.
     * @param showTime
     *            controls if the time (if any) should be excluded.
     * @exception PhoenixException
     * @return A Date object for the given string.
     */
    public java.sql.Date stringToDate(String sDate, int showTime) throws PhoenixException
    {
        return stringToDate(sDate, showTime, dateShowMinutes(),
                dateUseLeadingZero());
    }
    
    /**
     * Converts the string representing a date into a Date
     * @param sDate
     *            A string containing a date to be parsed.
     * @param showTime
     *            controls if the time (if any) should be excluded.
     * @param bShowMinutes
     *            whether minutes are shown.
     * @exception PhoenixException
     * @return A Date object for the given string.
     */
    public java.sql.Date stringToDate(String sDate, int showTime, boolean bShowMinutes ) throws PhoenixException
    {
        return stringToDate(sDate, showTime, bShowMinutes, dateUseLeadingZero() );
    }

    /**
     * Returns the simple date format pattern that reflects the format of dates
     * and times as used by this formatter.
     * 
     * @exception PhoenixException
     * @return the date and time format string
     */
    public String getDateAndTimeFormatString() throws PhoenixException
    {
        return getDateAndTimeFormatString(dateTimeFormatType(),
                dateShowMinutes(), dateUseLeadingZero());
    }

    /**
     * Returns the simple date format pattern that reflects the format of dates
     * and times as used by this formatter.
     * 
     * @param showTime
     *            controls if the time (if any) should be output.
     * @exception PhoenixException
     * @return the date and time format string
     */
    public String getDateAndTimeFormatString(int showTime)
    throws PhoenixException
    {
        return getDateAndTimeFormatString(showTime, dateShowMinutes(),
                dateUseLeadingZero());
    }
    /**
     * Returns the simple date format pattern that reflects the format of dates
     * and times as used by this formatter.
     * 
     * @param showMinutes
     *            whether minutes should be shown.
     * @exception PhoenixException
     * @return the date and time format string
     */
    public String getDateAndTimeFormatString(boolean showMinutes)
    throws PhoenixException
    {
        return getDateAndTimeFormatString(dateTimeFormatType(),
                showMinutes, dateUseLeadingZero());
    }
    /**
     * Returns the simple date format pattern that reflects the format of dates
     * and times as used by this formatter.
     * 
     * @param showMinutes
     *            whether minutes should be shown.
     * @param useLeadingZeros
     *            whether leading zeros should be used.
     * @exception PhoenixException
     * @return the date and time format string
     */
    public String getDateAndTimeFormatString(boolean showMinutes,
            boolean useLeadingZeros) throws PhoenixException
    {
        return getDateAndTimeFormatString(dateTimeFormatType(), showMinutes,
                useLeadingZeros);
    }

    /**
     * Returns the simple date format pattern that reflects the format of dates
     * and times as used by this formatter.
     * 
     * @param showTime
     *            controls if the time (if any) should be output.
     * @param showMinutes
     *            whether minutes should be shown.
     * @exception PhoenixException
     * @return the date and time format string
     */
    public String getDateAndTimeFormatString(int showTime, boolean showMinutes)
    throws PhoenixException
    {
        return getDateAndTimeFormatString(showTime, showMinutes,
                dateUseLeadingZero());
    }
    /**
     * Gets the format string used by this formatter to format currencies.
     * 
     * @return the currency format string.
     * @throws PhoenixException
     */
    public String getCurrencyFormatString()
    throws PhoenixException
    {
        boolean bShowSymbol = false;
        boolean bShowDecimals = false;
        int decimals = 0;
        String outFormat = "";
        String positiveFmt = "";
        String negativeFmt = "";

        String decimalFmt = "";

        bShowSymbol = currencyShowSymbol();
        bShowDecimals= currencyShowDecimals();
        decimals = currencyDecimals();

        // With decimals shown and 2 digits this gives "##,##0.00"; with decimals hidden or 0
        // digits it gives "##,##0".
        if (bShowDecimals && decimals > 0)
        {
            decimalFmt = "##,##0.";
            for (int i = 0; i < decimals; i++)
            {
                decimalFmt += "0";
            }
        }
        else
        {
            decimalFmt = "##,##0";
        }

        outFormat = positiveCurrencyFormat();
        positiveFmt = composeDecimalPattern(decimalFmt, outFormat, bShowSymbol);
        // A currency format with no "1.1" placeholder falls back to the symbol (if shown) before
        // the number.
        if (positiveFmt == null)
        {
            positiveFmt = (bShowSymbol ? "\u00A4" : "") + decimalFmt;
        }

        outFormat = negativeCurrencyFormat();
        negativeFmt = composeDecimalPattern(decimalFmt, outFormat, bShowSymbol);
        if (negativeFmt == null)
        {
            // The negative fallback puts the number in parentheses, for example "¤(##,##0.00)".
            negativeFmt = (bShowSymbol ? "\u00A4" : "") + "(" + decimalFmt + ")";
        }

        // Positive and negative patterns joined by ";" follow the DecimalFormat convention for a
        // separate negative subpattern.
        return positiveFmt + ";" + negativeFmt;
    }

    /**
     * Compose String Decimal Pattern.
     *
     * @param decimalFmt
     * @param outFormat
     * @param bShowSymbol
     * @return the format string, or null if the format has no "1.1" placeholder
     */
    private String composeDecimalPattern(String decimalFmt, String outFormat, boolean bShowSymbol)
    {
        String pattern = "";
        int iIndex = 0;

        outFormat = outFormat.replace('#', '\u00A4');

        // "1.1" marks where the number goes, for example "#1.1" becomes "¤##,##0.00" and "1.1 #"
        // becomes "##,##0.00 ¤".
        iIndex = outFormat.indexOf("1.1");
        if (iIndex != -1)
        {
            if (iIndex == 0)
            {
                pattern = decimalFmt + outFormat.substring(iIndex + "1.1".length());
            }
            else
            {
                pattern = outFormat.substring(0, iIndex) + decimalFmt;
                if (iIndex + "1.1".length() < outFormat.length())
                    pattern += outFormat.substring(iIndex + "1.1".length());
            }

            // Only the first currency sign is removed when the symbol is hidden.
            if (!bShowSymbol)
            {
                iIndex = pattern.indexOf("\u00A4");
                if (iIndex != -1)
                {
                    if (iIndex == 0)
                    {
                        pattern = pattern.substring("\u00A4".length());
                    }
                    else
                    {
                        String tmpPattern = pattern;
                        pattern = tmpPattern.substring(0, iIndex);
                        if (iIndex + "\u00A4".length() < tmpPattern.length())
                            pattern += tmpPattern.substring(iIndex + "\u00A4".length());
                    }
                }
            }

            return pattern;
        }

        return null;
    }

    /**
     * Will indicate whether or not the time unit should be shown. Returning
     * "true" means the units will be of the format 15MO, returning "false"
     * means that the units will be of the format 15.
     * 
     * @return whether or not the time unit should be shown
     */
    public boolean showTimeUnit() throws PhoenixException
    {
        return m_UserSettings.getRawBoolean(UserDef.FLD_ShowTimeUnit);
    }

    /**
     * Will indicate whether or not values of type UnitsPerTime should be shown
     * as a percentage. The value comes from the user settings.
     * 
     * @return whether or not unitsPerTime values should be shown as
     *         percentages.
     */
    public boolean showUnitsPerTimeAsPercentage() throws PhoenixException
    {
        return m_UserSettings.getRawBoolean(UserDef.FLD_UnitsPerTimeShowAsPercentage);
    }

    /**
     * Will indicate the format that a resource unit should be shown in, as
     * set in the user settings.
     * 
     * @return The preferred format for displayed resource units.
     */
    public String smallScaleUnitType() throws PhoenixException
    {
        return m_UserSettings.getRawString(UserDef.FLD_SmallScaleUnitType);
    }

    /**
     * Indicates whether we should used fractions or decimals.
     * 
     * @return Boolean. <b>True</b> means we should use fractions; if
     *         <b>false</b>, we should use decimals.
     */
    public boolean smallScaleUseFraction() throws PhoenixException
    {
        // Forcing the full value overrides the user setting here and in the other forced getters:
        // fractions on, 2 decimals.
        if (m_bForceShowFullValue)
            return true;

        return m_UserSettings.getRawBoolean(UserDef.FLD_SmallScaleUseFraction);
    }

    /**
     * Indicates the number of decimal digits in a small-scale unit.
     * 
     * @return the decimal digit count
     */
    public int smallScaleDecimalCount()
    throws PhoenixException
    {
        if (m_bForceShowFullValue)
            return 2;

        // A missing or non-numeric stored count makes parseInt throw NumberFormatException.
        return Integer.parseInt(m_UserSettings
                .getRawString(UserDef.FLD_SmallScaleDecimalCount));
    }

    /**
     * Will indicate the format that a duration should be shown in, as set in
     * the user settings.
     * 
     * @return The format to be used.
     */
    public String durationUnitType() throws PhoenixException
    {
        return m_UserSettings.getRawString(UserDef.FLD_DurationUnitType);
    }

    /**
     * Indicates whether we should used fractions or decimals.
     * 
     * @return Boolean. <b>True</b> means we should use fractions; if
     *         <b>false</b>, we should use decimals.
     */
    public boolean durationUseFraction() throws PhoenixException
    {
        if (m_bForceShowFullValue)
            return true;

        return m_UserSettings.getRawBoolean(UserDef.FLD_DurationUseFraction);
    }

    /**
     * Indicates the number of decimal digits in a duration.
     * 
     * @return the decimal digit count
     */
    public int durationDecimalCount() throws PhoenixException
    {
        if(m_bForceShowFullValue)
            return 2;
        return Integer.parseInt(m_UserSettings
                .getRawString(UserDef.FLD_DurationDecimalCount));
    }

    /**
     * Indicates whether we should show the duration time unit or not.
     * 
     * @return Boolean. <b>True</b> means show the time unit.
     */
    public boolean showDurationTimeUnit() throws PhoenixException
    {
        return m_UserSettings
        .getRawBoolean(UserDef.FLD_ShowDurationTimeUnit);
    }

    /**
     * The date format is set by a number, ranging from 0 to 2. Returns 0, 1, or
     * 2 as follows:
     * 
     * <ul>
     * <li>0 - MM/DD/YYYY.</li>
     * <li>1 - DD/MM/YYYY.</li>
     * <li>2 - YYYY/MM/DD.</li>
     * </ul>
     * 
     * @return the date format type
     */
    private int dateFormatType() throws PhoenixException
    {
        String sFmt = m_UserSettings
        .getRawString(UserDef.FLD_DateFormatType);
        DateFormatType dateFormat = DateFormatType.getDateFormatType(sFmt);

        // Any type other than year-month-day or day-month-year, including an unrecognised one,
        // maps to 0.
        if (dateFormat == DateFormatType.YEAR_MONTH_DAY)
        {
            return 2;
        }
        else if (dateFormat == DateFormatType.DAY_MONTH_YEAR)
        {
            return 1;
        }
        else
        {
            return 0;
        }
    }

    /**
     * Returns the user's date-time format type, or 0 if it is missing or
     * cannot be read.
     * 
     * @return the date-time format type
     */
    private int dateTimeFormatType()
    {
        int timeFormat = 0;
        try
        {
            // A missing or unparsable value is swallowed and 0 is returned, so date conversion
            // never fails on this setting.
            timeFormat = Integer.parseInt(m_UserSettings
                    .getRawString(UserDef.FLD_DateTimeFormatType));
        }
        catch (Exception e)
        {
            // if the setting cannot be read, assume the default
        }
        return timeFormat;
    }

    /**
     * Returns True if minutes should be displayed for a DateTime type. False
     * means that minutes should not be displayed.
     * 
     * @return True if minutes should be displayed
     */
    private boolean dateShowMinutes() throws PhoenixException
    {
        return m_UserSettings.getRawBoolean(UserDef.FLD_DateShowMinutes);
    }

    /**
     * Returns True if four digits should be used when displaying a year for a
     * DateTime type. False means that two digits should be used.
     * 
     * @return True if four digits should be used
     */
    private boolean dateShowFourDigitYear() throws PhoenixException
    {
        return m_UserSettings.getRawBoolean(UserDef.FLD_DateShowFourDigitYear);
    }

    /**
     * Returns True if a month should be shown as text. For example 'January' vs
     * '01' for the first month of the year. False means that digits should be
     * used.
     * 
     * @return True if a month should be shown as text.
     */
    private boolean dateUseMonthName() throws PhoenixException
    {
        return m_UserSettings.getRawBoolean(UserDef.FLD_DateUseMonthName);
    }

    /**
     * Returns True a leading zero should be used for single digit numbers when
     * displaying a month or day. False means that no leading zero should be
     * used.
     * 
     * @return Returns True a leading zero should be used
     */
    private boolean dateUseLeadingZero() throws PhoenixException
    {
        return m_UserSettings.getRawBoolean(UserDef.FLD_DateUseLeadingZero);
    }

    /**
     * Returns a separator used to separate values within a date as set by the
     * user.
     * 
     * @return a separator used to separate values within a date.
     */
    public String dateSeparator() throws PhoenixException
    {
        return m_UserSettings.getRawString(UserDef.FLD_DateSeparator);
    }

    /**
     * Returns true if the currency symbol should be displayed for this user.
     * 
     * @return true if currency symbol should be displayed
     */
    private boolean currencyShowSymbol() throws PhoenixException
    {
        if (m_CurrencyShowSymbol < 0)
        {
            boolean showSymbol = m_UserSettings
                .getRawBoolean(UserDef.FLD_CurrencyShowSymbol);
            m_CurrencyShowSymbol = showSymbol?1:0;
            return showSymbol;
        }
        else
        {
            return m_CurrencyShowSymbol == 1;
        }
    }

    /**
     * Returns true if the currency decimals should be displayed for this user.
     * 
     * @return true if currency decimals should be displayed
     */
    private boolean currencyShowDecimals() throws PhoenixException
    {
        // Checked before the cache, so forcing does not overwrite the user's cached choice.
        if (m_bForceShowFullValue == true)
            return true;
        if (m_CurrencyShowDecimals < 0)
        {
            boolean showDecimals= m_UserSettings
                .getRawBoolean(UserDef.FLD_CurrencyShowDecimals);
            m_CurrencyShowDecimals = showDecimals?1:0;
            return showDecimals;
        }
        else
        {
            return m_CurrencyShowDecimals == 1;
        }
    }

    /**
     * Gets the string that represents a year as set in the global preferences.
     * 
     * @return The year string.
     */
    public String yearChar() throws PhoenixException
    {
        return m_GlobalPref.getRawString(GlobalPreferencesDef.FLD_YearChar);
    }

    /**
     * Gets the string that represents a month as set in the global preferences.
     * 
     * @return The month string.
     */
    public String monthChar() throws PhoenixException
    {
        return m_GlobalPref.getRawString(GlobalPreferencesDef.FLD_MonthChar);
    }

    /**
     * Gets the string that represents a week as set in the global preferences.
     * 
     * @return The week string.
     */
    public String weekChar() throws PhoenixException
    {
        return m_GlobalPref.getRawString(GlobalPreferencesDef.FLD_WeekChar);
    }

    /**
     * Gets the string that represents a day as set in the global preferences.
     * 
     * @return The day string.
     */
    public String dayChar() throws PhoenixException
    {
        return m_GlobalPref.getRawString(GlobalPreferencesDef.FLD_DayChar);
    }

    /**
     * Gets the string that represents an hour as set in the global preferences.
     * 
     * @return The hour string.
     */
    public String hourChar() throws PhoenixException
    {
        return m_GlobalPref.getRawString(GlobalPreferencesDef.FLD_HourChar);
    }

    /**
     * Gets the string that represents a minute as set in the global preferences.
     * 
     * @return The minute string.
     */
    public String minuteChar() throws PhoenixException
    {
        return m_GlobalPref.getRawString(GlobalPreferencesDef.FLD_MinuteChar);
    }

    public double hoursPerDay() throws PhoenixException
    {
        return m_GlobalPref.getRawDouble(GlobalPreferencesDef.FLD_HoursPerDay);
    }

    public double hoursPerWeek() throws PhoenixException
    {
        return m_GlobalPref.getRawDouble(GlobalPreferencesDef.FLD_HoursPerWeek);
    }

    public double hoursPerYear() throws PhoenixException
    {
        return m_GlobalPref.getRawDouble(GlobalPreferencesDef.FLD_HoursPerYear);
    }

    public double hoursPerMonth() throws PhoenixException
    {
        return m_GlobalPref.getRawDouble(GlobalPreferencesDef.FLD_HoursPerMonth);
    }

    public int getWeekStartDay() throws PhoenixException
    {
        return m_GlobalPref.getRawInt(GlobalPreferencesDef.FLD_WeekStartDay);
    }

    public int currencyDecimals() throws PhoenixException
    {
        if (m_bForceShowFullValue)
            return 2;
        // The cache is skipped while full values are forced, so 2 is never stored in it.
        if (m_CurrencyDecimalDigits == Integer.MIN_VALUE)
            m_CurrencyDecimalDigits = Integer.parseInt(m_Currency.getRawString(PrmCurrencyDef.FLD_DecimalDigits));
        return m_CurrencyDecimalDigits;
    }

    public String currencySymbol() throws PhoenixException
    {
        if (m_CurrencySymbol == null)
            m_CurrencySymbol = m_Currency.getRawString(PrmCurrencyDef.FLD_CurrencySymbol);
        return m_CurrencySymbol;
    }

    public String currencyDecimalSymbol() throws PhoenixException
    {
        if (m_CurrencyDecimalSymbol == null)
            m_CurrencyDecimalSymbol = m_Currency.getRawString(PrmCurrencyDef.FLD_DecimalSymbol);
        return m_CurrencyDecimalSymbol;
    }

    public String currencyGroupingSymbol() throws PhoenixException
    {
        if(m_CurrencyDigitGroupingSymbol == null)
            m_CurrencyDigitGroupingSymbol = m_Currency.getRawString(PrmCurrencyDef.FLD_DigitGroupingSymbol);
        return m_CurrencyDigitGroupingSymbol;
    }

    public int currencyGroupingSize() throws PhoenixException
    {
        if (m_CurrencyGroupDigitCount == Integer.MIN_VALUE)
            m_CurrencyGroupDigitCount = Integer.parseInt(m_Currency.getRawString(PrmCurrencyDef.FLD_GroupDigitCount));
        return m_CurrencyGroupDigitCount;
    }

    public String positiveCurrencyFormat() throws PhoenixException
    {
        if (m_CurrencyPositiveCurrencyFormat == null)
            m_CurrencyPositiveCurrencyFormat = m_Currency.getRawString(PrmCurrencyDef.FLD_PositiveCurrencyFormat);
        return m_CurrencyPositiveCurrencyFormat;
    }

    private String negativeCurrencyFormat() throws PhoenixException
    {
        if (m_CurrencyNegativeCurrencyFormat == null)
            m_CurrencyNegativeCurrencyFormat = m_Currency.getRawString(PrmCurrencyDef.FLD_NegativeCurrencyFormat);
        return m_CurrencyNegativeCurrencyFormat;
    }

    public String currencyType() throws PhoenixException
    {
        return m_Currency.getRawString(PrmCurrencyDef.FLD_CurrencyType);
    }

    public double baseExchangeRate() throws PhoenixException
    {
        // NaN marks "not read yet"; a stored rate that is itself NaN is read again on every call.
        if (Double.isNaN(m_BaseExchangeRate))
            m_BaseExchangeRate = m_Currency.getRawDouble(PrmCurrencyDef.FLD_BaseExchangeRate);
        return m_BaseExchangeRate;
    }

    /**
     * Describes the current currency settings.
     */
    public String getCurrencySettings() throws PhoenixException
    {
        String settings = "";

        int decimals = currencyDecimals();

        settings += "Decimal: "   + Integer.toString(decimals) + "\t";
        settings += "Symbol: "    + currencySymbol() + "\t";
        settings += "Dec Sym: "   + currencyDecimalSymbol() + "\t";
        settings += "Group Sym: " + currencyGroupingSymbol() + "\t";
        settings += "+ format: "  + positiveCurrencyFormat() + "\t";
        settings += "- format: "  + negativeCurrencyFormat() + "\t";
        settings += "type: "      + currencyType() + "\t";
        settings += "showSymbol: " + String.valueOf(currencyShowSymbol() ) + "\t";
        settings += "showDecimal: " + String.valueOf(currencyShowDecimals() );

        return settings;
    }
    /**
     * Describes the current date settings.
     */
    public String getDateSettings() throws PhoenixException
    {
        final StringBuilder dateSettings = new StringBuilder();

        dateSettings.append("*** DATE FORMAT " + "\t"
                +  " DATETYPE: " + String.valueOf(dateFormatType() ));
        dateSettings.append("\t" + " TIMETYPE: "
                + String.valueOf(dateTimeFormatType() ));
        dateSettings.append("\t" + " SHOWMINUTES: "
                + String.valueOf(dateShowMinutes() ));
        dateSettings.append("\t" + " SHOW4DIGITYEAR:"
                + String.valueOf(dateShowFourDigitYear() ));
        dateSettings.append("\t" + " USEMONTHNAME: "
                + String.valueOf(dateUseMonthName() ));
        dateSettings.append("\t" + " USELEADINGZERO: "
                + String.valueOf(dateUseLeadingZero() ));
        dateSettings.append("\t" + " SEPARATOR: " + dateSeparator());
        return dateSettings.toString();
    }

    /**
     * Object.clone is shallow, so the copy shares the preferences, user and currency objects and
     * starts with this instance's cached currency values.
     */
    public Formatter cloneWithOptions(int[] forceOptions)
    {
        UserFormatter newFormatter=null;
        try
        {
            // The class implements Cloneable, so this exception is not expected; if it did occur,
            // null would be returned.
            newFormatter = (UserFormatter)clone();

            if( forceOptions == null )
                return newFormatter;

            // option 1 turns showing full values on, option 2 turns it off
            for( int i  = 0; i <forceOptions.length; i++ )
            {
                // Options are applied in order, so a later 1 or 2 overrides an earlier one; other
                // values are ignored.
                if( forceOptions[i] == 1 )
                    newFormatter.m_bForceShowFullValue  = true;
                if( forceOptions[i] == 2 )
                    newFormatter.m_bForceShowFullValue  = false;
            }
        }catch(CloneNotSupportedException cnse){}
        return newFormatter;
    }
}
