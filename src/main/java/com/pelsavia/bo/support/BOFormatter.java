package com.pelsavia.bo.support;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.bo.CommonFormatter;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.FormattedDouble;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.Percent;
import com.pelsavia.common.value.PrmTimestamp;
import com.pelsavia.common.value.StrCostPerUnit;
import com.pelsavia.common.value.UDFFloat;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.UnitsPerTime;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.DiscountApplicationPeriod;

import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

/**
 * <B>BOFormatter.java</B>
 *  <p> Formatter that converts values to and from strings
 *      according to the user's preferences.
 *  </p>
 */
public interface BOFormatter extends CommonFormatter
{
	// These are used to tell the client if the field contains
	// value suppressed in the response message
	public final static int FO_ShowFullValue = 0x1;
	/**
	 * Bit flags, so they can be combined with bitwise OR into one int.
	 */
	public final static int FO_ShowUserValue = 0x2;


	// DB Date conversion in filters
	static final String ORACLE_DATE_CONVERSION_PREFIX = "TO_DATE('";
	/**
	 * Wraps a literal date for Oracle filters: prefix, then the date text in this pattern, then
	 * this postfix, with a 24-hour clock.
	 */
	static final String ORACLE_DATE_CONVERSION_POSTFIX = "','yyyy-mm-dd hh24:mi:ss')";
	/**
	 * Internal time-unit tokens; getUnitChar turns one of them into the user's unit text.
	 */
	static final String MINUTE_UNIT = "QT_Minute";
	static final String HOUR_UNIT = "QT_Hour";
	static final String DAY_UNIT = "QT_Day";
	static final String WEEK_UNIT = "QT_Week";
	static final String MONTH_UNIT = "QT_Month";
	static final String YEAR_UNIT = "QT_Year";
	/**
	 * Separator used within date field strings.
	 */
	static final String DATE_FIELD_SEPARATOR = "$";
	/**
	 * Display text shown in place of a value the user may not see.
	 */
	static final String RESTRICTED_FIELD_VALUE = "-- -- --";


	/**
	 * Used to set what locale the formatter is using
	 */
	public void setLocale(Locale l);

	/**
	 * Return what locale the formatter is using
	 */
	public Locale getLocale();

	/**
	 * Return the number of elapsed or remaining pay back periods
	 * as a localized string.
	 */
	public String formatPaybackPeriod(int numberOfPeriods, DiscountApplicationPeriod format) throws PhoenixException;

	/**
	 * Format a suitable representation of a duration according to the currently
	 * set time unit.
	 * @param aDuration A value object.
	 * @return The formatted String.
	 * @throws PhoenixException
	 */
	public String durationToString(Duration aDuration) throws PhoenixException;

	/**
	 * Take the string and create a Duration from it.
	 */
	public Duration stringToDuration(String duration) throws PhoenixException;

	/**
	 * suppressValue is the text for a value that is suppressed; toMinute asks for minute
	 * precision.
	 */
	public String dateStringToString(String dateString, String suppressValue, boolean toMinute) throws PhoenixException;
	/**
	 * Delegate date conversion to user preferences
	 */
	public String dateToString(java.util.Date aDate) throws PhoenixException;
	/**
	 * flags takes bits such as FO_ShowFullValue and FO_ShowUserValue.
	 */
	public String dateToString(java.util.Date aDate, int flags) throws PhoenixException;
	@Override
	public String dateToString(Date aDate, boolean noTime) throws PhoenixException;
	public String dateToString(java.util.Date aDate, int flags, boolean includeYear) throws PhoenixException;
	/**
	 * includeYear and toMinute narrow or widen the output beyond what the flags select.
	 */
	public String dateToString(java.util.Date aDate, int flags, boolean includeYear, boolean toMinute) throws PhoenixException;

	/**
	 * Same as dateStringToString, but the result carries no time part.
	 */
	public String dateStringToStringNoTime(String dateString, String suppressValue, boolean toMinute) throws PhoenixException;

	/**
	 * Parselike method. Create the java.sql.Date from the string.
	 */
	public java.sql.Date stringToDate(String aDate) throws PhoenixException;

	/**
	 * dropTime set means the result is cut to midnight.
	 */
	public java.sql.Date stringToDate(String aDate, boolean dropTime) throws PhoenixException;

	/**
	 * Create the java.sql.Date from the string
	 */
	public java.sql.Date stringToDate(String aDate, int alertMode) throws PhoenixException;

	/**
	 * Create the java.sql.Date to midnight according to user preferences
	 * when appropriate
	 */
	public java.sql.Date stringToDate(String aDate, int alertMode, boolean dropTime) throws PhoenixException;

	/**
	 * Create the java.sql.Date to midnight or minute boundry  according
	 * to user preferences
	 */
	public java.sql.Date stringToDate(String aDate, int alertMode, boolean dropTime, boolean floorSeconds) throws PhoenixException;



	/**
	 * Interpret a string to see if it is a true/false
	 */
	public boolean stringToBoolean(String aString);

	/**
	 * Delegate to user preferences
	 */
	public String formattedDoubleToString(FormattedDouble aDouble, int price) throws PhoenixException;
	/**
	 * Overloads without price use the formatter's default precision.
	 */
	public String formattedDoubleToString(FormattedDouble aDouble) throws PhoenixException;
	public String formattedDoubleToString(double aDouble, int price) throws PhoenixException;
	/**
	 * UDF float values are formatted on their own path, apart from FormattedDouble.
	 */
	public String udfFloatToString(UDFFloat aDouble) throws PhoenixException;
	public FormattedDouble stringToFormattedDouble(String aDouble) throws PhoenixException;
	public UDFFloat stringToUDFFloat(String aDouble) throws PhoenixException;

	/**
	 * Percent text is also parsed back by stringToPercent.
	 */
	public String percentToString(Percent aPercent) throws PhoenixException;

	/**
	 * The callback method returns a Percent
	 */
	public Percent stringToPercent(String aPercent) throws PhoenixException;


	/**
	 * Convert a string value
	 */
	public String stringToString(String aString);

	/**
	 * Formet value based on user preferences
	 */
	public String unitsPerTimeToString(UnitsPerTime aUPT) throws PhoenixException;

	/**
	 * Create the value object
	 */
	public UnitsPerTime stringToUnitsPerTime(String aUPT) throws PhoenixException;

	/**
	 * Format value based on user preferences
	 */
	public String strCostPerUnitToString(StrCostPerUnit aSCPU) throws PhoenixException;

	/**
	 * Create the value object
	 */
	public StrCostPerUnit stringToStrCostPerUnit(String aSCPU) throws PhoenixException;

	/**
	 * Overload without alertMode; see the version that takes one.
	 */
	public BeginDate stringToBeginDate(String bd) throws PhoenixException;
	/**
	 * The callback method returns a BeginDate
	 */
	public BeginDate stringToBeginDate(String aBeginDate, int alertMode) throws PhoenixException;

	/**
	 * Format value based on user preferences
	 */
	public String endDateToString(EndDate aDate, int maxFlags, boolean noTime) throws PhoenixException;
	/**
	 * Formats an actual end timestamp in the same way as endDateToString.
	 */
	public String endActualDateToString(PrmTimestamp aDate, int maxFlags, boolean noTime) throws PhoenixException;

	/**
	 * Overload without alertMode; see the version that takes one.
	 */
	public EndDate stringToEndDate(String aEndDate) throws PhoenixException;

	/**
	 * The callback method returns a EndDate
	 */
	public EndDate stringToEndDate(String aEndDate, int alertMode) throws PhoenixException;

	/**
	 * Format value based on user preferences
	 */
	public String yesNoToString(YesNo aYesNo);

	/**
	 * Format value based on user preferences
	 */
	public YesNo stringToYesNo(String aString) throws PhoenixException;

	/**
	 * Format value based on user preferences
	 */
	public String longStringToString(LongString aLongString);


	/**
	 * Format value based on user preferences
	 */
	public LongString stringToLongString(String aString);


	/**
	 * Delegate to user preferences
	 * @return String
	 * @exception PhoenixException
	 * Converts user specific date string to database date format
	 */
	public String getDBDateString(String strDate) throws PhoenixException;

	/**
	 * dropTime set means the time part is left out of the database string.
	 */
	public String getDBDateString(String strDate, boolean dropTime) throws PhoenixException;

	/**
	 * Delegate to user preferences
	 * @return String
	 * @exception PhoenixException
	 * Converts an internal token into a user unit
	 */
	public String getUnitChar(String unitsToken) throws PhoenixException;

	/**
	 * Date-only pattern; getDateAndTimeFormatString also covers the time.
	 */
	public String getDateFormatString() throws PhoenixException;

	/**
	 *  Get the date format string based on user preferences
	 */
	public String getDateAndTimeFormatString() throws PhoenixException;

	/**
	 * flags select the parts of the pattern, as in dateToString.
	 */
	public String getDateAndTimeFormatString(int flags) throws PhoenixException;

	/**
	 * Delegate to user preferences
	 * @return String
	 * @exception PhoenixException
	 * Get the date format string based on user preferences
	 */
	public String getDateAndTimeFormatString(int flags, boolean includeYear) throws PhoenixException ;

	/**
	 * resultOnLine asks for the pattern as used for single-line display.
	 */
	public String getDateAndTimeFormatString(boolean includeTime, boolean resultOnLine) throws PhoenixException ;

	/**
	 * Delegate to user preferences
	 * @param flags
	 * @param includeYear
	 * @param resultOnLine
	 * @return String
	 * @exception PhoenixException
	 */
	public String getDateAndTimeFormatString(int flags, boolean includeYear, boolean resultOnLine) throws PhoenixException;

	/**
	 * Delegate to user preferences
	 */
	public boolean showTimeUnit() throws PhoenixException;

	/**
	 * Delegate to user preferences
	 */
	public boolean showUnitsPerTimeAsPercentage() throws PhoenixException;

	/**
	 * Delegate to user preferences
	 */
	public String smallScaleUnitType() throws PhoenixException;

	/**
	 * Delegate to user preferences
	 */
	public boolean smallScaleUseFraction() throws PhoenixException;

	/**
	 * Delegate to user preferences
	 */
	public int smallScaleDecimalCount() throws PhoenixException;

	/**
	 * Delegate to user preferences
	 */
	public String durationUnitType() throws PhoenixException;

	/**
	 * Delegate to user preferences
	 */
	public boolean durationUseFraction() throws PhoenixException;

	/**
	 * Delegate to user preferences
	 */
	public int durationDecimalCount() throws PhoenixException;

	/**
	 * Delegate to user preferences
	 */
	public boolean showDurationTimeUnit() throws PhoenixException;

	/**
	 * Delegate to user preferences
	 */
	public String yearChar() throws PhoenixException;

	/**
	 * Like yearChar, each of these returns the user's unit text for that period.
	 */
	public String monthChar() throws PhoenixException;

	public String weekChar() throws PhoenixException;

	public String dayChar() throws PhoenixException;

	public String hourChar() throws PhoenixException;

	public String minuteChar() throws PhoenixException;

	/**
	 * Delegate to user preferences
	 */
	public double hoursPerDay() throws PhoenixException;

	/**
	 * Delegate to user preferences
	 */
	public double hoursPerWeek() throws PhoenixException;

	/**
	 * Delegate to user preferences
	 */
	public double hoursPerYear() throws PhoenixException;

	/**
	 * Delegate to user preferences
	 */
	public double hoursPerMonth() throws PhoenixException;

	/**
	 * Delegate to user preferences
	 */
	public int getWeekStartDay() throws PhoenixException;

	/**
	 * Delegate to user preferences
	 */
	public int currencyDecimals() throws PhoenixException;

	/**
	 * Delegate to user preferences
	 */
	public String currencySymbol() throws PhoenixException;

	/**
	 * Delegate to user preferences
	 */
	public String currencyDecimalSymbol() throws PhoenixException;

	/**
	 * Delegate to user preferences
	 */
	public String currencyGroupingSymbol() throws PhoenixException;

	/**
	 * Delegate to user preferences
	 */
	public int currencyGroupingSize() throws PhoenixException;

	/**
	 * Get conversion rate to base currency
	 */
	double baseExchangeRate() throws PhoenixException;

	/**
	 * Return a copy of this formatter using the given options
	 */
	Formatter cloneWithOptions(int[] iaOpts);

	/**
	 * Delegate to user preferences
	 */
	NumberFormat getNumberFormat() throws PhoenixException;


	// MATERIAL-RELATED CONVERSION METHODS
	/**
	 * Format a suitable representation of a Unit object according to the
	 * given unit.
	 * @param aUnit A value object.
	 * @param token The token or abbreviation of the unit.
	 * @return The formatted String.
	 * @throws PhoenixException
	 */
	public String materialUnitToString(Unit aUnit, String token) throws PhoenixException;

	/**
	 * Format a Unit object to a String according to the format specified by
	 * user preferences.
	 *
	 * @param aUnit  The Unit object we wish to display as a String
	 * @return       The Unit as a String
	 * @exception PhoenixException  Thrown for any error while accessing Phoenix.
	 */
	public String materialUnitToString(Unit aUnit) throws PhoenixException;

	/**
	 * Interpret a unit value as a string and return a VO object for the input.
	 *
	 * @param aUnitsAsString    A string containing the value of the units 
	 * @param token  The abbreviation of the unit to interpret.
	 * @exception PhoenixException  Thrown for any error while accessing Phoenix.
	 */
	public Unit stringToMaterialUnit(String aUnitsAsString, String token) throws PhoenixException;

	/**
	 * Format a suitable representation of a UnitsPerTime object according to the
	 * given unit of measure.
	 * @param aUPT A value object.
	 * @param uom The unit of measure to be used
	 * @return The formatted String.
	 * @throws PhoenixException
	 */
	public String materialUnitsPerTimeToString(UnitsPerTime aUPT, String uom) throws PhoenixException;

	/**
	 * The callback method returns a UnitsPerTime.
	 *
	 * @param anUPT A string containing the value of the UnitsPerTime
	 * @return UnitsPerTime
	 * @exception PhoenixException Thrown for any error while accessing Phoenix.
	 */
	public UnitsPerTime stringToMaterialUnitsPerTime(String anUPT, String uom) throws PhoenixException;

	/**
	 * Format a suitable representation of a StrCostPerUnit object according to the
	 * given unit of measure.
	 * @param aSCPU A value object.
	 * @param uom The unit of measure to be used
	 * @return The formatted String.
	 * @throws PhoenixException
	 */
	public String materialStrCostPerUnitToString(StrCostPerUnit aSCPU, String uom) throws PhoenixException;

	/**
	 * Create a StrCostPerUnit object from a String.
	 *
	 * @param aCostPerUnit A string containing a StrCostPerUnit value.
	 * @return StrCostPerUnit
	 * @exception PhoenixException Thrown for any error while accessing Phoenix.
	 */
	public StrCostPerUnit stringToMaterialStrCostPerUnit(String aCostPerUnit) throws PhoenixException;


	// VERSIONS OF ABOVE METHODS THAT TAKE AN EXPLICIT TOKEN FOR TIME UNITS
	// ALSO, VERSIONS THAT EXPLICITLY USE MEASURED MATERIAL UNITS


	public String unitToString(Unit aUnit, int uom, String tokenForTime) throws PhoenixException;
	/**
	 * Overloads without tokenForTime use the time unit from user preferences.
	 */
	public String unitToString(Unit aUnit, int uom) throws PhoenixException;

	/**
	 * uom is the unit of measure as an int code, unlike the String token of the material methods.
	 */
	public Unit stringToUnit(String aUnitsAsString, int uom, String tokenForTime) throws PhoenixException;
	public Unit stringToUnit(String aUnitsAsString, int uom) throws PhoenixException;


	/**
	 * The two-argument form uses the preferred time unit.
	 */
	public String unitsPerTimeToString(UnitsPerTime aUPT, int uom, String tokenForTime) throws PhoenixException;
	public String unitsPerTimeToString(UnitsPerTime aUPT, int uom) throws PhoenixException;

	/**
	 * Inverse of unitsPerTimeToString with the same uom and time-token rules.
	 */
	public UnitsPerTime stringToUnitsPerTime(String anUPT, int uom, String tokenForTime) throws PhoenixException;
	public UnitsPerTime stringToUnitsPerTime(String anUPT, int uom) throws PhoenixException;


	/**
	 * The two-argument form uses the preferred time unit.
	 */
	public String strCostPerUnitToString(StrCostPerUnit aCostPerUnit, int uom, String tokenForTime) throws PhoenixException;
	public String strCostPerUnitToString(StrCostPerUnit aCostPerUnit, int uom) throws PhoenixException;

	/**
	 * No tokenForTime overload exists for parsing cost per unit.
	 */
	public StrCostPerUnit stringToStrCostPerUnit(String strValue, int uom) throws PhoenixException;
}
