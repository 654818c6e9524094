/*
 * Formats and parses values for spreadsheet export by wrapping another Formatter. Dates always use
 * one fixed day, month and time pattern both ways, whatever time or minute options are passed.
 * Currency, duration, unit-character and calendar settings pass straight through to the wrapped
 * formatter. A date written by dateToString can therefore be read back by stringToDate.
 */
package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.support.Formatter;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ExcelFormatter extends Formatter implements Serializable
{
    /**
     * Wrapped formatter that answers every non-date setting; it is set once by the constructor.
     */
    private Formatter baseFormatter;
    /**
     * Shared pattern with two-digit day, abbreviated month name, four-digit year and 24-hour time;
     * the month names follow the default locale because no locale is given.
     */
    private DateFormat dateFormat2 = new SimpleDateFormat("dd/MMM/yyyy HH:mm");
    
    public ExcelFormatter(Formatter baseFormatter) {
        super();
        this.baseFormatter = baseFormatter;
    }

    @Override
    public String dateSeparator() throws PhoenixException
    {
        // Fixed to match the slashes in the export pattern rather than taken from the wrapped
        // formatter.
        return "/";
    }

    @Override
    public String getCurrencyFormatString() throws PhoenixException
    {
        return baseFormatter.getCurrencyFormatString();
    }

    @Override
    public double baseExchangeRate() throws PhoenixException
    {
        return baseFormatter.baseExchangeRate();
    }

    @Override
    public String currencyDecimalSymbol() throws PhoenixException
    {
        return baseFormatter.currencyDecimalSymbol();
    }

    @Override
    public int currencyDecimals() throws PhoenixException
    {
        return baseFormatter.currencyDecimals();
    }

    @Override
    public int currencyGroupingSize() throws PhoenixException
    {
        return baseFormatter.currencyGroupingSize();
    }

    @Override
    public String currencyGroupingSymbol() throws PhoenixException
    {
        return baseFormatter.currencyGroupingSymbol();
    }

    @Override
    public String currencySymbol() throws PhoenixException
    {
        return baseFormatter.currencySymbol();
    }

    @Override
    public String dateToString(Date date) throws PhoenixException
    {
        // All four dateToString overloads ignore their showTime and minute arguments and always
        // include hours and minutes.
        return dateFormat2.format(date);
    }

    @Override
    public String dateToString(Date date, int showTime) throws PhoenixException
    {
        return dateFormat2.format(date);
    }

    @Override
    public String dateToString(Date date, boolean bShowMinutes) throws PhoenixException
    {
        return dateFormat2.format(date);
    }

    @Override
    public String dateToString(Date date, int showTime, boolean bShowMinutes)
            throws PhoenixException
    {
        return dateFormat2.format(date);
    }

    @Override
    public String dayChar() throws PhoenixException
    {
        return baseFormatter.dayChar();
    }

    @Override
    public int durationDecimalCount() throws PhoenixException
    {
        return baseFormatter.durationDecimalCount();
    }

    @Override
    public String durationUnitType() throws PhoenixException
    {
        return baseFormatter.durationUnitType();
    }

    @Override
    public boolean durationUseFraction() throws PhoenixException
    {
        return baseFormatter.durationUseFraction();
    }

    @Override
    public String getDateAndTimeFormatString() throws PhoenixException
    {
        // Each getDateAndTimeFormatString overload returns the same pattern text used by the date
        // format field, so any change must be made in all of these and the field together.
        return "dd/MMM/yyyy HH:mm";
    }

    @Override
    public String getDateAndTimeFormatString(int showTime) throws PhoenixException
    {
        return "dd/MMM/yyyy HH:mm";
    }

    @Override
    public String getDateAndTimeFormatString(int showTime, boolean showMinutes)
            throws PhoenixException
    {
        return "dd/MMM/yyyy HH:mm";
    }

    @Override
    public String getDateAndTimeFormatString(boolean showMinutes, boolean useLeadingZeros)
            throws PhoenixException
    {
        return "dd/MMM/yyyy HH:mm";
    }

    @Override
    public String getDateFormatString() throws PhoenixException
    {
        // Even the date-only format string includes the time, so exported dates and date-times
        // look the same.
        return "dd/MMM/yyyy HH:mm";
    }

    @Override
    public int getWeekStartDay() throws PhoenixException
    {
        return baseFormatter.getWeekStartDay();
    }

    @Override
    public String hourChar() throws PhoenixException
    {
        return baseFormatter.hourChar();
    }

    @Override
    public double hoursPerDay() throws PhoenixException
    {
        return baseFormatter.hoursPerDay();
    }

    @Override
    public double hoursPerMonth() throws PhoenixException
    {
        return baseFormatter.hoursPerMonth();
    }

    @Override
    public double hoursPerWeek() throws PhoenixException
    {
        return baseFormatter.hoursPerWeek();
    }

    @Override
    public double hoursPerYear() throws PhoenixException
    {
        return baseFormatter.hoursPerYear();
    }

    @Override
    public String minuteChar() throws PhoenixException
    {
        return baseFormatter.minuteChar();
    }

    @Override
    public String monthChar() throws PhoenixException
    {
        return baseFormatter.monthChar();
    }

    @Override
    public boolean showDurationTimeUnit() throws PhoenixException
    {
        return baseFormatter.showDurationTimeUnit();
    }

    @Override
    public boolean showTimeUnit() throws PhoenixException
    {
        return baseFormatter.showTimeUnit();
    }

    @Override
    public boolean showUnitsPerTimeAsPercentage() throws PhoenixException
    {
        return baseFormatter.showUnitsPerTimeAsPercentage();
    }

    @Override
    public int smallScaleDecimalCount() throws PhoenixException
    {
        return baseFormatter.smallScaleDecimalCount();
    }

    @Override
    public String smallScaleUnitType() throws PhoenixException
    {
        return baseFormatter.smallScaleUnitType();
    }

    @Override
    public boolean smallScaleUseFraction() throws PhoenixException
    {
        return baseFormatter.smallScaleUseFraction();
    }

    @Override
    public java.sql.Date stringToDate(String sDate) throws PhoenixException
    {
        try
        {
            // Text must match the full pattern including the time; a date without hours and
            // minutes fails to parse and is reported as a PhoenixException with the parse error as
            // cause.
            return new java.sql.Date(dateFormat2.parse(sDate).getTime());
        }
        catch (ParseException pe)
        {
            throw new PhoenixException("Failed converting string to date for excel export", pe);
        }
    }

    @Override
    public java.sql.Date stringToDate(String sDate, boolean bShowMinutes) throws PhoenixException
    {
        try
        {
            // The extra arguments are ignored, so this overload behaves exactly like the
            // single-argument version.
            return new java.sql.Date(dateFormat2.parse(sDate).getTime());
        }
        catch (ParseException pe)
        {
            throw new PhoenixException("Failed converting string to date for excel export", pe);
        }
    }

    @Override
    public java.sql.Date stringToDate(String sDate, int showTime) throws PhoenixException
    {
        try
        {
            return new java.sql.Date(dateFormat2.parse(sDate).getTime());
        }
        catch (ParseException pe)
        {
            throw new PhoenixException("Failed converting string to date for excel export", pe);
        }
    }

    @Override
    public java.sql.Date stringToDate(String sDate, int showTime, boolean bShowMinutes)
            throws PhoenixException
    {
        try
        {
            return new java.sql.Date(dateFormat2.parse(sDate).getTime());
        }
        catch (ParseException pe)
        {
            throw new PhoenixException("Failed converting string to date for excel export", pe);
        }
    }

    @Override
    public String weekChar() throws PhoenixException
    {
        return baseFormatter.weekChar();
    }

    @Override
    public String yearChar() throws PhoenixException
    {
        return baseFormatter.yearChar();
    }
}
