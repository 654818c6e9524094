/*
 * Converts between the text a user types or sees and typed values: durations and unit quantities
 * held in hours, costs held in a base currency, percentages held as fractions, units per time,
 * cost-per-unit strings and dates. To format, an hour amount is divided by the hours of the user's
 * unit, and a cost is multiplied by the exchange rate; unit or currency marks are then added.
 * Parsing runs the other way: it finds unit characters or symbols, converts back to hours or base
 * currency and checks the type's maximum. Unit characters, hours per day, week, month and year,
 * currency symbols, patterns and display switches come from methods that subclasses supply, so
 * every result depends on those settings. Date formatting reuses one SimpleDateFormat held in a
 * field; each call re-patterns it, and a locale change drops it.
 */
package com.pelsavia.bo.support;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.bo.DBDateFormatter;
import com.pelsavia.common.util.TextUtils;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.FormattedDouble;
import com.pelsavia.common.value.InvalidYesNoException;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.Percent;
import com.pelsavia.common.value.PrmTimestamp;
import com.pelsavia.common.value.PrmTimestampWithConstraint;
import com.pelsavia.common.value.StrCostPerUnit;
import com.pelsavia.common.value.UDFFloat;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.UnitsPerTime;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.DiscountApplicationPeriod;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Subclasses supply the preference methods. The class keeps only two instance fields, the locale
 * and the cached date format, and it is Cloneable so cloneWithOptions can copy it with
 * Object.clone.
 */
public abstract class Formatter implements BOFormatter, Serializable, Cloneable {
	/**
	 * Values for the showTime argument of the date methods: TIMEFORMAT_EXCLUDE drops the time
	 * part, and the other two choose h/hh or H/HH hour patterns.
	 */
	public static final int TIMEFORMAT_12HOUR = 0;
	public static final int TIMEFORMAT_24HOUR = 1;
	public static final int TIMEFORMAT_EXCLUDE = 2;

	/**
	 * Type codes for formatDoubleToString and parseValueWithUnit; they choose which preference set
	 * is read (duration or small-scale unit) and whether a material abbreviation replaces the time
	 * unit. PRICEPERUNIT_TYPE reaches only the cost-per-unit methods, which treat any code other
	 * than MATERIALRESOURCEUNIT_TYPE as a time unit.
	 */
	public static final int DURATION_TYPE = 1;
	public static final int SMALLSCALEUNIT_TYPE = 2;
	public static final int UNITSPERTIME_TYPE = 3;
	public static final int MATERIALRESOURCEUNIT_TYPE = 4;
	public static final int PRICEPERUNIT_TYPE = 5;
	/**
	 * Sentinel for overrideUnitHours: it means use the preference hours of the unit. Any other
	 * value becomes the divisor directly.
	 */
	public static final int DO_NOT_OVERRIDE_USER_HOURS = -1;

	/**
	 * Shared by every getDateFormat call; it is null until first use and again after setLocale.
	 */
	SimpleDateFormat dateFormat = null;

	/**
	 * Used only when building SimpleDateFormat objects; number formats take their separators from
	 * getFormatSymbols instead.
	 */
	private Locale locale = Locale.getDefault();

	@Override
	public void setLocale(Locale locale) {
		this.locale = locale;
		// applyPattern keeps the locale a SimpleDateFormat was built with, so the cache must be
		// dropped before the new locale can affect month names and AM/PM text.
		dateFormat = null;
	}

	@Override
	public Locale getLocale() {
		return locale;
	}

	/**
	 * Converts a count of payback periods to hours and formats it as a duration; a quarter is
	 * three preference months. For example, 2 quarters with a 160-hour month give 2 × 3 × 160 =
	 * 960 hours before formatting.
	 */
	@Override
	public String formatPaybackPeriod(int iPeriod,
			DiscountApplicationPeriod periodType) throws PhoenixException {

		double dHours;
		if (periodType == DiscountApplicationPeriod.YEAR) {
			dHours = iPeriod * getUnitHours("QT_Year");
		} else if (periodType == DiscountApplicationPeriod.QUARTER) {
			dHours = iPeriod * 3.0 * getUnitHours("QT_Month");
		} else if (periodType == DiscountApplicationPeriod.MONTH) {
			dHours = iPeriod * getUnitHours("QT_Month");
		} else {
			throw new PhoenixException(
					"Formatter.formatPaybackPeriod: unrecognized payback period type.");
		}

		return formatValue(dHours, DURATION_TYPE);
	}

	/**
	 * Raw form: no unit label, no sub-unit split and default-locale separators, but the value is
	 * still divided by the hours of the duration unit.
	 */
	public String durationToRawString(Duration duration) throws PhoenixException {
		if (duration == null)
			return "";
		return formatDoubleToString(duration.doubleValue(), DURATION_TYPE, null,
				true, DO_NOT_OVERRIDE_USER_HOURS);
	}

	@Override
	public String durationToString(Duration duration)
			throws PhoenixException {
		if (duration == null)
			return "";
		// Labels and the whole-unit plus sub-unit split follow the duration preferences.
		return formatValue(duration.doubleValue(), DURATION_TYPE);
	}

	@Override
	public Duration stringToDuration(String sDuration)
			throws PhoenixException {
		// Blank input means no value, not zero.
		if (sDuration == null || sDuration.trim().length() == 0)
			return null;
		// A bare number is read in the user's duration unit; for example, "3" with an 8-hour day
		// unit gives 24 hours.
		double dVal = parseValue(sDuration, durationUnitType());
		// The limit is exclusive, so a value equal to MAX_DURATION is also rejected.
		if (dVal >= Duration.MAX_DURATION.doubleValue())
			throw new DurationTooLargeException("Duration too large");
		return new Duration(dVal);
	}

	@Override
	public String unitToString(Unit unit)
			throws PhoenixException {
		// Use Unit type as the default
		return unitToString(unit, SMALLSCALEUNIT_TYPE);
	}

	@Override
	public Unit stringToUnit(String sUnit)
			throws PhoenixException {
		// Use Unit type as the default
		return stringToUnit(sUnit, SMALLSCALEUNIT_TYPE);
	}

	@Override
	public String dateStringToString(String sDate, String sCurrentPattern,
			boolean bShowTime)
			throws PhoenixException {
		// When the patterns match ignoring case, the input comes back unchanged, without being
		// parsed or checked.
		String sFmt = getDateFormatString();
		if (sFmt.equalsIgnoreCase(sCurrentPattern))
			return sDate;

		// parse it into a date object
		SimpleDateFormat sdf = new SimpleDateFormat(sCurrentPattern, locale);
		// Parsing with a ParsePosition returns null on failure instead of throwing, and it ignores
		// any text after the part that matches the pattern.
		ParsePosition pos = new ParsePosition(0);
		Date date = sdf.parse(sDate, pos);
		// simply call dateToString to return it to the user's default format
		return dateToString(date, bShowTime);
	}

	@Override
	public String dateStringToStringNoTime(String sDate, String sCurrentPattern,
			boolean useLeadingZeros)
			throws PhoenixException {
		String sFmt = getDateFormatString();
		if (sFmt.equalsIgnoreCase(sCurrentPattern))
			return sDate;

		// parse it into a date object
		SimpleDateFormat sdf = new SimpleDateFormat(sCurrentPattern, locale);
		ParsePosition pos = new ParsePosition(0);
		Date date = sdf.parse(sDate, pos);
		// simply call dateToString to return it to the user's default format
		return dateToString(date, Formatter.TIMEFORMAT_EXCLUDE, false,
				               useLeadingZeros);
	}

	@Override
	public String dateToString(Date date, int showTime, boolean bShowMinutes,
			boolean useLeadingZeros)
			throws PhoenixException {
		if (date == null)
			return "";

		String sDate = "";
		// Instances of PrmTimestamp get a trailing " A" and instances of
		// PrmTimestampWithConstraint get a trailing "*". Because of the else-if order, a date that
		// is both gets only " A".
		boolean bActual = (date instanceof PrmTimestamp);
		boolean bHasConstraint = (date instanceof PrmTimestampWithConstraint);

		SimpleDateFormat formatter = getDateFormat(showTime, bShowMinutes,
				useLeadingZeros);
		if (formatter == null)
			return null;

		sDate = formatter.format(date);
		if (sDate == null) {
			sDate = "";
		} else if (bActual) {
			sDate += " A";
		} else if (bHasConstraint) {
			sDate += "*";
		}
		return sDate;
	}

	@Override
	public java.sql.Date stringToDate(String sDate, int showTime,
			boolean bShowMinutes, boolean useLeadingZeros)
			throws PhoenixException {
		if (sDate == null || sDate.trim().length() == 0)
			return null;

		// All-digit input is read as seconds since the epoch and scaled to milliseconds; for
		// example, "90" becomes 90000 ms. This check runs before the pattern parse, so a date
		// typed as digits only, with no separators, is read as seconds.
		if (isAllDigits(sDate)) {
			long lVal = Long.parseLong(sDate);

			return new java.sql.Date(lVal * 1000L);
		}

		// A '$' after the first character marks the internal form written by
		// dateToInternalFormattedString; such text skips the user pattern.
		if (sDate.indexOf("$") > 0) // if hidden date
		{
			return internalFormattedStringToDate(sDate);
		}

		Date date = null;

		// The returned formatter is the shared cache, re-patterned for this call's time options.
		SimpleDateFormat formatter = getDateFormat(showTime, bShowMinutes,
				useLeadingZeros);
		if (formatter == null)
			return null;
		// As in the other parse paths, text after the match is ignored and a failed parse yields
		// null.
		ParsePosition pos = new ParsePosition(0);
		date = formatter.parse(sDate, pos);
		if (date == null)
			return null;

		return new java.sql.Date(date.getTime());
	}

	/**
	 * Only the first character decides: "yes", "True" and "y" give true, while null, "", "1" and
	 * "no" give false.
	 */
	@Override
	public boolean stringToBoolean(String sBoolean) {
		if (sBoolean != null) {
			if (sBoolean.length() > 0) {
				char c = sBoolean.charAt(0);
				if (c == 'T' || c == 't' || c == 'Y' || c == 'y') {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Double.toString of the rounded display-currency amount, with no symbols or grouping. The
	 * cost must be non-null because getConvertedCost dereferences it.
	 */
	public String costToRawString(Cost cost)
			throws PhoenixException {
		String sCost = "";

		double dCostVal = 0.0;

		dCostVal = getConvertedCost(cost);
		sCost = Double.toString(dCostVal);

		return sCost;
	}

	@Override
	public String costToString(Cost cost)
			throws PhoenixException {
		if (cost == null)
			return "";
		// NaN costs show the same placeholder the other numeric formatters use.
		if (Double.isNaN(cost.doubleValue()))
			return "-- -- --";

		String sCost = "";
		DecimalFormat df = createDecimalFormatObj();
		double dCostVal = 0.0;
		// Rounding to the pattern's decimals happens first, so DecimalFormat receives a value that
		// is already rounded.
		dCostVal = getConvertedCost(cost);

		if (df == null)
			return null;
		sCost = df.format(dCostVal);

		return sCost;
	}

	/**
	 * Returns the cost in display currency, rounded half up to as many decimals as there are digit
	 * characters right after the '.' of the currency pattern, counting at most two. For "#,##0.00"
	 * the count is 2, so 12.375 at rate 1 becomes round(1237.5)/100 = 12.38. '#' is not a digit,
	 * so "#,##0.##" counts 0 and rounds to whole units.
	 */
	public double getConvertedCost(Cost cost)
			throws PhoenixException {
		double dCostVal = 0.0;
		String sCurrFormat = "";

		sCurrFormat = getCurrencyFormatString();
		int iSepIndex = sCurrFormat.indexOf('.');// check for up to two digits
													// after decimal point
		int decimals = 0;
		if (iSepIndex + 1 < sCurrFormat.length()
				&& Character.isDigit(sCurrFormat.charAt(iSepIndex + 1)))
			decimals++;
		if (iSepIndex + 2 < sCurrFormat.length()
				&& Character.isDigit(sCurrFormat.charAt(iSepIndex + 2)))
			decimals++;

		if (decimals == 0) {
			decimals = 0;
			// With the 0.001 nudge, 2.4995 becomes 2.5005 and rounds to 3, where plain rounding
			// would give 2.
			dCostVal = Math.round(convertBaseToDisplay(cost.doubleValue()) + 0.001);// round
																					// it
																					// to
																					// whole
																					// number
																					// deci=0.001
																					// to
																					// make
																					// sure
																					// it
																					// would
																					// not
																					// display
																					// -0
		} else if (decimals == 1) {
			// One decimal: 12.34 gives round(123.4) = 123, then 12.3.
			dCostVal = Math
					.round(convertBaseToDisplay(cost.doubleValue()) * 10.0) / 10.0;
		} else if (decimals == 2) {
			dCostVal = Math
					.round(convertBaseToDisplay(cost.doubleValue()) * 100.0) / 100.0;
		}
		
		return dCostVal;
	}

	@Override
	public Cost stringToCost(String sCost)
			throws PhoenixException {
		// Uses the Cost type's own bounds.
		return stringToCost(sCost, Cost.MIN_COST.doubleValue(),Cost.MAX_COST.doubleValue());
	}

	/**
	 * Provides implementation for stringToCost.  This method can also be used by
	 * subclasses that need to do stringToCost conversion that use use different
	 * min and max bounds for the Cost conversion.
	 * 
	 * @param minValue - The minimum value that can be set, that will not throw a 
	 * CostTooSmallException.
	 * @param maxValue - The maximum value that can be set, that will not throw a
	 * CostTooLargeException.
	 * @throws PhoenixException
	 */
	public Cost stringToCost(String sCost, double minValue, double maxValue)
	throws PhoenixException{
		// Blank input gives null. A null currency pattern also gives null rather than an error,
		// because createDecimalFormatObj then returns null.
		if (sCost == null || sCost.trim().length() == 0)
			return null;

		DecimalFormat df = createDecimalFormatObj();
		if (df == null)
			return null;

		Cost c = null;
		// The pattern parse is used only for digits-only input such as "1500", which is divided by
		// the exchange rate to reach base currency. Anything with a symbol, separator, sign or
		// parentheses goes to parseCostString.
		Number num = df.parse(sCost, new ParsePosition(0));
		if (num != null && isAllDigits(sCost)) {
			c = new Cost(convertDisplayToBase(num.doubleValue()));
		} else {
			c = parseCostString(sCost);
			if (c == null) {
				InvalidNumberFormatException infe = new InvalidNumberFormatException(
						"Invalid value for Cost Field");
				throw infe;
			}
		}
		// Both bounds are compared with the converted base-currency value, the upper one first.
		if (c.doubleValue() > maxValue) {
			throw new CostTooLargeException(
					"Cost too large");
		}
		else if (c.doubleValue() < minValue){
			throw new CostTooSmallException(
			"Cost too small");
		}
		return c;
	}

	@Override
	public String formattedDoubleToString(FormattedDouble fd)
			throws PhoenixException {
		// Two decimals by default.
		return formattedDoubleToString(fd, 2);
	}

	@Override
	public String udfFloatToString(UDFFloat udfFloat)
			throws PhoenixException {
		// A null UDF value prints as empty text; other values use two decimals.
		if(udfFloat == null){
			return "";
		}
		return formattedDoubleToString(udfFloat.doubleValue(), 2);
	}

	@Override
	public String formattedDoubleToString(FormattedDouble fd,
			int iNumDecimals)
			throws PhoenixException {
		if (fd == null)
			return "";
		return formattedDoubleToString(fd.doubleValue(), iNumDecimals);
	}

	@Override
	public String formattedDoubleToString(double dVal,
			int iNumDecimals)
			throws PhoenixException {
		String sVal = null;

		// Starts from the default-locale number format, so grouping size and pattern come from the
		// JVM locale while the separator characters come from the user's currency settings.
		NumberFormat nf = NumberFormat.getNumberInstance();
		nf.setMaximumFractionDigits(iNumDecimals);
		// Equal minimum and maximum force a fixed count, so 3.5 with 2 decimals prints "3.50".
		nf.setMinimumFractionDigits(iNumDecimals);
		((DecimalFormat) nf).setDecimalFormatSymbols(getFormatSymbols(false));
		if (Double.isNaN(dVal))
			return "-- -- --";

		// Rounds half up with Math.round first, because DecimalFormat alone rounds half-even:
		// 2.125 with 2 decimals becomes round(212.5)/100 = 2.13, where DecimalFormat would print
		// 2.12. With zero or negative iNumDecimals the factor stays 1 and the value rounds to a
		// whole number.
		double roundingFactor = 1;
		if (iNumDecimals > 0) {
			for (int i = 0; i < iNumDecimals; i++)
				roundingFactor *= 10;
		}

		dVal = ((double) Math.round(dVal * roundingFactor)) / roundingFactor;
		sVal = nf.format(dVal);
		if (sVal == null)
			sVal = "";

		return sVal;
	}

	@Override
	public FormattedDouble stringToFormattedDouble(String fd)
			throws PhoenixException {
		if (fd == null || fd.trim().length() == 0)
			return null;
		NumberFormat nf = NumberFormat.getNumberInstance();
		((DecimalFormat) nf).setDecimalFormatSymbols(getFormatSymbols(false));
		double dValue = 0.0;

		try {
			// NumberFormat.parse reads the leading number and ignores what follows, so "12.5kg"
			// with a '.' decimal symbol gives 12.5. Only text that does not start with a number
			// raises ParseException, which is reported as InvalidNumberFormatException.
			dValue = Double.parseDouble(nf.parse(fd).toString());
		} catch (ParseException e) {
			dValue = 0.0;
			InvalidNumberFormatException infe = new InvalidNumberFormatException(
					"The number you input is in incorrect format for a FormattedDouble field.");
			infe.initCause(e);
			throw infe;
		}

		// Exclusive limit: the maximum itself is rejected.
		if (dValue >= FormattedDouble.MAX_FORMATTED_DOUBLE.doubleValue())
			throw new FormattedDoubleTooLargeException(
					"Value too large");
		return new FormattedDouble(dValue);
	}

	/**
	 * Converts from @param flt to a number
	 * 
	 * @throws ValueException
	 *             - thrown if unable to parse @param flt into a number due to
	 *             wrong format
	 */

	@Override
	public UDFFloat stringToUDFFloat(String flt)
			throws PhoenixException {
		if (flt == null || flt.trim().length() == 0)
			return null;
		NumberFormat nf = NumberFormat.getNumberInstance();
		((DecimalFormat) nf).setDecimalFormatSymbols(getFormatSymbols(false));
		double dValue = 0.0;

		// Rounds to two decimals by formatting the value and parsing it again with the same
		// symbols; for example, "3.456" becomes "3.46" and then 3.46. The grouping separators that
		// formatting adds are read back because both steps use the preference symbols.
		try {
			// round the UDF value to two decimal places
			dValue = Double.parseDouble(nf.parse(flt).toString());
			String sUDF = formattedDoubleToString(dValue, 2);// here to format the input
												// number
			dValue = Double.parseDouble(nf.parse(sUDF).toString());

		} catch (ParseException e) {
			dValue = 0.0;
			throw new ValueException(
					"The number you input is in incorrect format for a UDFFloat field.",
					e);
		}

		if (dValue >= UDFFloat.MAX_UDF_FLOAT.doubleValue())
			throw new FormattedDoubleTooLargeException(
					"Value too large");
		return new UDFFloat(dValue);
	}

	@Override
	public String percentToString(Percent percent)
			throws PhoenixException {
		return percentToString(percent, false);
	}

	/**
	 * With getRawValue the percent suffix is removed and default-locale separators are used, but
	 * the value is still multiplied by 100, so 0.25 prints "25".
	 */
	public String percentToString(Percent percent, boolean getRawValue)
			throws PhoenixException {
		if (percent == null)
			return "";

		if (Double.isNaN(percent.doubleValue())) {
			return "-- -- --";
		}

		String sPercentString = "";

		NumberFormat nf = NumberFormat.getPercentInstance();
		nf.setMaximumFractionDigits(1);
		if (getRawValue) {
			((DecimalFormat) nf).setNegativeSuffix("");
			((DecimalFormat) nf).setPositiveSuffix("");
		}
		((DecimalFormat) nf).setDecimalFormatSymbols(getFormatSymbols(getRawValue));
		// Rounds the fraction to three places, which is one decimal of percent: 0.12345 gives
		// round(123.45)/1000 = 0.123, printed as "12.3%" where the locale's percent suffix is "%".
		sPercentString = nf.format((double) Math.round(percent.doubleValue() * 1000) / 1000);
		if (sPercentString == null)
			sPercentString = "";

		return sPercentString;
	}

	@Override
	public Percent stringToPercent(String sPercent) throws PhoenixException {
		try {
			if (sPercent == null || sPercent.trim().length() == 0) {
				return null;
			}

			NumberFormat nf = NumberFormat.getPercentInstance();
			((DecimalFormat) nf).setDecimalFormatSymbols(getFormatSymbols(false));

			Percent p = null;

			boolean bNegate = false;
			// A minus sign anywhere negates the whole value and is blanked out, so "5-" and "-5"
			// both mean -5%; a lone "-" becomes empty text.
			if (sPercent.indexOf('-') != -1) {
				bNegate = true;
				sPercent = sPercent.replace('-', ' ').trim();
			}
			// Plain digits are taken as a percentage value
			if (isAllDigits(sPercent)) {
				double tempdouble;
				// Empty text, left by a lone "-", passes isAllDigits and yields 0. Otherwise "25"
				// becomes 25 / 100 = 0.25.
				if (sPercent.length() == 0) {
					tempdouble = 0.0;
				} else {
					tempdouble = Double.parseDouble(sPercent);
				}
				if (bNegate) {
					tempdouble *= -1;
				}
				p = new Percent(tempdouble / 100);
			}
			// Otherwise parse with the percent format
			else {
				Number number = null;

				nf.setMinimumFractionDigits(2);
				try {
					sPercent = sPercent.trim();
					// Appending '%' lets the percent format divide by 100, so "12.5" parses as
					// 0.125, the same as "12.5%".
					if (sPercent.charAt(sPercent.length() - 1) != '%') {
						sPercent = sPercent + '%';
					}
					number = nf.parse(sPercent.trim());
				} catch (ParseException pe) {
					// The retry rewrites the text as the number, a space and '%', then parses
					// again; a second failure reaches the outer catch. Text that starts with '%'
					// is retried unchanged.
					int index = sPercent.indexOf("%");
					if (index > 0) {
						sPercent = sPercent.substring(0, index) + " %";
					}
					number = nf.parse(sPercent.trim());
				}
				if (number == null) {
					return null;
				}
				double dNumber = number.doubleValue();
				if (bNegate) {
					dNumber *= -1;
				}
				p = new Percent(dNumber);
			}

			// The limit is checked on the fraction, after negation.
			if (p.doubleValue() >= Percent.MAX_PERCENT.doubleValue()) {
				throw new PercentTooLargeException(
						"Percent too large");
			}
			return p;
		} catch (ParseException e) {
			InvalidNumberFormatException infe = new InvalidNumberFormatException(
					"Value must be a valid number and an optional %.");
			infe.initCause(e);
			throw infe;
		}
	}

	@Override
	public String stringToString(String sString) {
		if (sString == null) {
			return "";
		}
		// A null string prints as empty text.
		return TextUtils.toDisplayString(sString);
	}

	@Override
	public String unitsPerTimeToString(UnitsPerTime upt)
			throws PhoenixException {
		return unitsPerTimeToString(upt, UNITSPERTIME_TYPE);
	}

	@Override
	public UnitsPerTime stringToUnitsPerTime(String sUPT)
			throws PhoenixException {
		return stringToUnitsPerTime(sUPT, UNITSPERTIME_TYPE);
	}

	@Override
	public String strCostPerUnitToString(StrCostPerUnit strppt)
			throws PhoenixException {
		return strCostPerUnitToString(strppt, PRICEPERUNIT_TYPE);
	}

	@Override
	public StrCostPerUnit stringToStrCostPerUnit(String sPPT)
			throws PhoenixException {
		return stringToStrCostPerUnit(sPPT, PRICEPERUNIT_TYPE);
	}

	@Override
	public BeginDate stringToBeginDate(String sDate)
			throws PhoenixException {
		java.sql.Date date = stringToDate(sDate);
		return new BeginDate(date.getTime());
	}

	@Override
	public BeginDate stringToBeginDate(String sDate,
			int showTime) throws PhoenixException {
		java.sql.Date date = stringToDate(sDate, showTime);
		return new BeginDate(date.getTime());
	}

	@Override
	public String endDateToString(EndDate date, int showTime,
			boolean bShowMinutes)
			throws PhoenixException {
		return dateToString(date, showTime, bShowMinutes);
	}

	@Override
	public String endActualDateToString(PrmTimestamp date, int showTime,
			boolean bShowMinutes)
			throws PhoenixException {
		// A PrmTimestamp passed here gets the " A" marker from dateToString.
		return dateToString(date, showTime, bShowMinutes);
	}

	public String endConstraintDateToString(PrmTimestampWithConstraint date,
			int showTime, boolean bShowMinutes)
			throws PhoenixException {
		// A PrmTimestampWithConstraint gets the "*" marker, unless it is also a PrmTimestamp.
		return dateToString(date, showTime, bShowMinutes);
	}

	@Override
	public EndDate stringToEndDate(String sDate)
			throws PhoenixException {
		java.sql.Date date = stringToDate(sDate);
		return new EndDate(date.getTime());
	}

	@Override
	public EndDate stringToEndDate(String sDate,
			int showTime) throws PhoenixException {
		java.sql.Date date = stringToDate(sDate, showTime);
		return new EndDate(date.getTime());
	}

	@Override
	public String yesNoToString(YesNo yn) {
		// yn must be non-null.
		return yn.toString();
	}

	@Override
	public YesNo stringToYesNo(String sFlag) throws PhoenixException {
		try {
			// The checked InvalidYesNoException is rethrown as a PhoenixException with the
			// original as its cause.
			return YesNo.getYesNo(sFlag);
		} catch (InvalidYesNoException e) {
			throw new PhoenixException("Invalid YesNo value", e);
		}
	}

	@Override
	public String longStringToString(LongString ls) {
		return ls.toString();
	}

	@Override
	public LongString stringToLongString(String sBlob) {
		return new LongString(sBlob);
	}

	@Override
	public String getDBDateString(String sDate) throws PhoenixException {
		return getDBDateString(sDate, true);
	}

	/**
	 * @deprecated Use
	 *             {@link com.pelsavia.common.bo.DBDateFormatter#getDBDateString(java.util.Date)}
	 */
	@Override
	@Deprecated
	public String getDBDateString(String sDate, boolean bShowTime)
			throws PhoenixException {
		// Parses with the user's pattern through the boolean overload, then renders the result in
		// database form.
		java.sql.Date date = stringToDate(sDate, bShowTime);
		return DBDateFormatter.getDBDateString(date);
	}

	
	/**
	 * @deprecated Use
	 *             {@link com.pelsavia.common.bo.DBDateFormatter#getDBDateString(java.util.Date)}
	 */
	@Deprecated
	public static String getDBDateString(Date date) {
		return DBDateFormatter.getDBDateString(date);
	}

	/**
	 * Maps the fixed letters y, m, w, d, h and n, ignoring case, to quantity-type names. It does
	 * not read the user's unit characters, and any other text, including longer strings, throws.
	 */
	public static String quantityTypeFromUnitChar(String sUnitChar)
			throws PhoenixException {
		String sDispType;
		if (sUnitChar.equalsIgnoreCase("y"))
			sDispType = "QT_Year";
		else if (sUnitChar.equalsIgnoreCase("m"))
			sDispType = "QT_Month";
		else if (sUnitChar.equalsIgnoreCase("w"))
			sDispType = "QT_Week";
		else if (sUnitChar.equalsIgnoreCase("d"))
			sDispType = "QT_Day";
		else if (sUnitChar.equalsIgnoreCase("h"))
			sDispType = "QT_Hour";
		else if (sUnitChar.equalsIgnoreCase("n"))
			sDispType = "QT_Minute";
		else {
			throw new PhoenixException(
					"Formatter.QuantityTypeFromUnitChar: Invalid unit character - " + sUnitChar);
		}
		return sDispType;
	}

	public static String QuantityTypeFromUnitChar(char cUnitChar)
			throws PhoenixException {
		return quantityTypeFromUnitChar(String.valueOf(cUnitChar));
	}

	/**
	 * Builds the "price,QT_type" text that StrCostPerUnit holds; for example, ("12.5", "d") gives
	 * "12.5,QT_Day". stringToStrCostPerUnit produces the same shape.
	 */
	public static String stringForStrCostPerUnit(String sCostPerHour,
			String sUnitChar) throws PhoenixException {
		return sCostPerHour + "," + quantityTypeFromUnitChar(sUnitChar);
	}

	public static String stringForStrCostPerUnit(String sCostPerHour,
			char cUnitChar) throws PhoenixException {
		return stringForStrCostPerUnit(sCostPerHour, String.valueOf(cUnitChar));
	}

	// ============= PRIVATE HELPER METHODS =================
	private double convertBaseToDisplay(double dBaseVal)
			throws PhoenixException {
		// Base to display multiplies by the rate and display to base divides by it, so with rate 2
		// a stored 100 shows as 200 and a typed 200 is stored as 100.
		double dExVal = baseExchangeRate();
		return (dBaseVal * dExVal);
	}

	private double convertDisplayToBase(double dDisplayVal)
			throws PhoenixException {
		double dExVal = baseExchangeRate();

		return (dDisplayVal / dExVal);
	}

	/**
	 * Parses cost text that the pattern parse cannot: a '-' anywhere, or parentheses, mark a
	 * negative; the currency symbol and grouping separators are removed from the whole-number
	 * part; the fractional part is then parsed with it. Returns null when the whole part holds any
	 * other character, and stringToCost turns that into InvalidNumberFormatException.
	 */
	private Cost parseCostString(String sCost) throws PhoenixException {
		int iIndex;
		int decimals = 0;
		String decimalStr = "";
		StringBuilder numberStr = new StringBuilder();
		int multiplier = 1;

		try {
			String deciSym = currencyDecimalSymbol();
			// '-' is tested first, so in "(-5)" the parentheses stay and the whole part is
			// rejected.
			if (sCost.indexOf('-') != -1) {
				multiplier = -1;
				sCost = sCost.replace('-', ' ');
			} else if (sCost.indexOf('(') != -1) {
				multiplier = -1;
				sCost = sCost.replace('(', ' ');
				sCost = sCost.replace(')', ' ');
			}

			// Splits at the first decimal symbol; decimalStr keeps the symbol so it can be
			// appended again for DecimalFormat.
			if ((iIndex = sCost.indexOf(deciSym)) != -1) {
				decimalStr = sCost.substring(iIndex).trim();
				sCost = sCost.substring(0, iIndex).trim();
			}

			// getting rid of currency symbol and group symbol
			sCost = stripDecimalCurrGroupSymbol(sCost).trim();

			// Only digits may remain. For example, "(1,234.50)" with ',' grouping and '.' decimal
			// gives the whole part "1234" and the fraction ".50"; these parse as 1234.5, which is
			// stored as -1234.5 divided by the rate.
			for (int i = 0; i < sCost.length(); i++) {
				if (!Character.isDigit(sCost.charAt(i))) {
					return null;
				}
				numberStr.append(sCost.charAt(i));
			}

			if (decimalStr.length() > 0)
				numberStr.append(decimalStr);

			// The fraction-digit limits affect formatting, not parsing. The parse stops at the
			// first character it cannot use, so extra text in the fractional part after a space is
			// ignored.
			decimals = currencyDecimals();
			DecimalFormatSymbols dfs = getFormatSymbols(false);
			DecimalFormat df = new DecimalFormat();
			df.setMinimumFractionDigits(decimals);
			df.setMaximumFractionDigits(decimals);
			df.setDecimalFormatSymbols(dfs);

			Number number = df.parse(numberStr.toString(), new ParsePosition(0));
			if (number == null)
				return null;

			return new Cost(convertDisplayToBase(number.doubleValue())
					* multiplier);
		} catch (Exception e) {
			// Every exception, unchecked ones included, comes back as a PhoenixException that
			// carries the cause.
			throw new PhoenixException(
					"Formatter.parseStringToCost:  " + e.getMessage(), e);
		}
	}

	private String formatValue(double value, int iType)
			throws PhoenixException {
		return formatValueWithAbbrev(value, iType, null);
	}

	private String formatValueWithAbbrev(double value, int iType,
			String sAbbrev) throws PhoenixException {
		return formatDoubleToString(value, iType, sAbbrev, false,
				DO_NOT_OVERRIDE_USER_HOURS);
	}

	/**
	 * Formats an hour amount for display. The type picks the preference set. In fraction mode the
	 * value is split into whole units plus a remainder in the next smaller unit; otherwise it is
	 * divided by the unit's hours and printed as one rounded number with the unit character as
	 * suffix. getRawValue drops labels and fraction mode and uses default-locale separators.
	 * overrideUnitHours replaces the unit's hour count and also turns fraction mode off.
	 */
	public String formatDoubleToString(double value, int iType,
			String sAbbrev, boolean getRawValue, int overrideUnitHours)
			throws PhoenixException {
		String fmtStr = "";
		String unitChar = "";
		String sType = "";
		boolean bUseFraction = false;
		int decimals = 0;
		double unitHours = 0.0;
		double unitVal = 0.0;
		NumberFormat nf = null;
		boolean bShowUnitLabel = true;

		if (Double.isNaN(value))
			return "-- -- --";

		if (iType == DURATION_TYPE) {
			// Fraction mode for durations needs the unit label to be shown; raw output is never
			// split.
			bShowUnitLabel = (getRawValue ? false : showDurationTimeUnit());
			sType = durationUnitType();
			bUseFraction = (getRawValue ? false
					: (bShowUnitLabel ? durationUseFraction() : false));
			decimals = durationDecimalCount();
			// For two decimals and a whole number of hours, a clone built with option 2 is asked
			// for its decimal count, and an answer of 0 drops the decimals. cloneWithOptions in
			// this class ignores the options, so only an override can change the outcome.
			if (decimals == 2 && value % 1.0 == 0) {
				Formatter clonedFormatter = cloneWithOptions(new int[] { 2 });
				if (clonedFormatter.durationDecimalCount() == 0)
					decimals = 0;
			}

		} else if (iType == SMALLSCALEUNIT_TYPE || iType == UNITSPERTIME_TYPE
				|| iType == MATERIALRESOURCEUNIT_TYPE) {
			bShowUnitLabel = (getRawValue ? false : showTimeUnit());
			sType = smallScaleUnitType();
			bUseFraction = (getRawValue ? false : smallScaleUseFraction());
			decimals = smallScaleDecimalCount();
			if (decimals == 2 && value % 1.0 == 0) {
				Formatter clonedFormatter = cloneWithOptions(new int[] { 2 });
				if (clonedFormatter.smallScaleDecimalCount() == 0)
					decimals = 0;
			}

			// Units per time and material quantities always print as a single number, as does any
			// small-scale unit while time units are hidden.
			if (iType == UNITSPERTIME_TYPE || iType == MATERIALRESOURCEUNIT_TYPE
					|| !showTimeUnit()) {
				bUseFraction = false;
			}

			// take care of Materical resource type
			if (iType == MATERIALRESOURCEUNIT_TYPE) {
				// Material quantities are not time-based; with unitHours set to 1 below, the value
				// prints as stored.
				sType = "QT_Hour";
			}
		} else {
			throw new PhoenixException(
					"Formatter.formatDoubleToString:  Invalid data type");
		}

		// The caller's abbreviation is the label for material quantities, except in raw output.
		if (iType == MATERIALRESOURCEUNIT_TYPE) {
			if (!getRawValue) {
				unitChar = sAbbrev;
			}
			unitHours = 1.0;
		} else {
			if (bShowUnitLabel) {
				unitChar = getUnitChar(sType);
			}
			// For example, an override of 8 makes 16 print as 2, whatever the preference unit is.
			unitHours = (overrideUnitHours == DO_NOT_OVERRIDE_USER_HOURS ? getUnitHours(sType)
					: overrideUnitHours);
		}

		// With decimals 0 no fraction limits are set; both branches below round to a whole number
		// before formatting.
		nf = NumberFormat.getNumberInstance();

		if (decimals > 0) {
			nf.setMinimumFractionDigits(decimals);
			nf.setMaximumFractionDigits(decimals);
		}
		((DecimalFormat) nf).setDecimalFormatSymbols(getFormatSymbols(getRawValue));

		// For example, 20 hours in an 8-hour day unit gives 2.5.
		unitVal = value / unitHours;

		if (overrideUnitHours == DO_NOT_OVERRIDE_USER_HOURS
				&& bUseFraction
				&& iType != MATERIALRESOURCEUNIT_TYPE) {
			double subUnitHours = getSubUnitHours(sType);
			// Remainder after the whole units, in sub-units: 20 hours with 8-hour days gives
			// (long)2.5 = 2 and 20 − 16 = 4 hours, so with day char d and hour char h the text is
			// "2d4h". Truncation toward zero makes the same split work for negative values.
			double subUnitVal = Math.abs((value - ((long) unitVal * unitHours))
					/ (subUnitHours));

			// The sign is written once, at the front; both parts then use magnitudes, so -20 hours
			// prints "-2d4h".
			if (value < 0)
				fmtStr = "-";

			unitVal = Math.abs(unitVal);
			NumberFormat roundIt = NumberFormat.getNumberInstance();
			((DecimalFormat) roundIt).setDecimalFormatSymbols(getFormatSymbols(false));
			((DecimalFormat) roundIt).setPositiveSuffix(unitChar);
			((DecimalFormat) roundIt).setNegativeSuffix(unitChar);
			// The whole-unit part is always written, even when it is zero, so 4 hours prints
			// "0d4h".
			fmtStr += roundIt.format((long) unitVal);

			// append the sub-unit part only when there is a remainder
			if (subUnitVal > 0) {
				String subChar = getSubUnitChar(sType);
				((DecimalFormat) nf).setPositiveSuffix(subChar);
				((DecimalFormat) nf).setNegativeSuffix(subChar);

				if (decimals == 0) {
					// The nudge rounds remainders just below .5 upward; for example, 3.4995
					// becomes 4.
					fmtStr += nf.format(Math.round(subUnitVal + 0.001));
				} else {
					if (decimals == 1) {
						subUnitVal = ((double) Math.round(subUnitVal * 10)) / 10;
					} else if (decimals == 2) {
						subUnitVal = ((double) Math.round(subUnitVal * 100)) / 100;
					}
					fmtStr += nf.format(subUnitVal);
				}
			}
		} else {
			if ((iType == MATERIALRESOURCEUNIT_TYPE) && !getRawValue) {
				unitChar = sAbbrev;
			}

			// extra safe guard
			if ((iType != DURATION_TYPE) && !showTimeUnit()) {
				// This also blanks a material abbreviation while time units are hidden; durations
				// keep their label.
				unitChar = "";
			}
			((DecimalFormat) nf).setPositiveSuffix(unitChar);
			((DecimalFormat) nf).setNegativeSuffix(unitChar);

			if (decimals == 0) {
				// The nudge moves away from zero: -2.4995 rounds to -3, 2.4995 rounds to 3, and
				// zero stays 0.
				double addedNumber = -0.001;
				if (unitVal > 0) {
					addedNumber = 0.001;
				}
				fmtStr = nf.format(Math.round(unitVal + addedNumber));
			} else {
				if (decimals == 1) {
					unitVal = ((double) Math.round(unitVal * 10)) / 10;
				} else if (decimals == 2) {
					unitVal = ((double) Math.round(unitVal * 100)) / 100;
				}
				fmtStr = nf.format(unitVal);
			}
		}

		return fmtStr;
	}

	private double parseValue(String sValue, String sUnitType)
			throws PhoenixException {
		// Type -1 matches no type constant, so no material handling applies.
		return parseValueWithUnit(sValue, sUnitType, -1);
	}

	/**
	 * Parses text such as "3d 4h" into hours. A leading '-' is removed and applied to the total at
	 * the end. The main unit is the first of the year, month, week, day, hour and minute
	 * characters, tried in that order, found anywhere in the lowercased text. The number before it
	 * is multiplied by that unit's hours; any text after it must hold a different unit, whose
	 * number is added the same way.
	 */
	private double parseValueWithUnit(String sValue, String sUnitType,
			int iType) throws PhoenixException {
		double totalVal = 0.0;
		String unitChar = "";
		double unitHours = 0.0;
		int index = -1;
		boolean bNegative = false;

		if (sValue.startsWith("-")) {
			bNegative = true;
			sValue = sValue.substring(1);
		}

		String tmpStr = sValue.toLowerCase();
		// Separators come from the user's currency settings.
		NumberFormat nf = NumberFormat.getInstance();
		((DecimalFormat) nf).setDecimalFormatSymbols(getFormatSymbols(false));

		// We expect to have a value-only first, then the unit, optional
		// subvalue, then subunit.
		// eg "3d 48h". In the case of Material resource, we expect 3 and
		// unit type,
		// eg "3 d"
		if (iType == MATERIALRESOURCEUNIT_TYPE && sUnitType.length() != 0
				&& sValue.indexOf(sUnitType) != -1) {
			// Material text is matched against the abbreviation, case-sensitively, in the original
			// text, with one hour per unit; "5 kg" gives 5 when the abbreviation is "kg".
			index = sValue.indexOf(sUnitType);
			unitChar = sUnitType;
			unitHours = 1;
		} else if ((index = tmpStr.indexOf(yearChar().toLowerCase())) != -1) {
			unitChar = yearChar();
			unitHours = hoursPerYear();
		} else if ((index = tmpStr.indexOf(monthChar().toLowerCase())) != -1) {
			unitChar = monthChar();
			unitHours = hoursPerMonth();
		} else if ((index = tmpStr.indexOf(weekChar().toLowerCase())) != -1) {
			unitChar = weekChar();
			unitHours = hoursPerWeek();
		} else if ((index = tmpStr.indexOf(dayChar().toLowerCase())) != -1) {
			unitChar = dayChar();
			unitHours = hoursPerDay();
		} else if ((index = tmpStr.indexOf(hourChar().toLowerCase())) != -1) {
			unitChar = hourChar();
			unitHours = 1.0;
		} else if ((index = tmpStr.indexOf(minuteChar().toLowerCase())) != -1) {
			unitChar = minuteChar();
			unitHours = 1.0 / 60.0;
		} else {
			// We didn't find a unit, so assume sValue has a raw value, such
			// as 12.
			try {
				((DecimalFormat) nf).setDecimalFormatSymbols(getFormatSymbols(false));
				// With no unit character, the text must start with a number. A non-material unit
				// type then scales it, so "12" with QT_Day at 8 hours gives 96; material values
				// and an empty unit type keep the number as typed.
				totalVal = Double.parseDouble(nf.parse(tmpStr).toString());

				if (sUnitType.length() > 0 && iType != MATERIALRESOURCEUNIT_TYPE) {
					totalVal *= getUnitHours(sUnitType);
				}
			} catch (NumberFormatException e) {
				InvalidNumberFormatException infe;
				// The message names the expected unit type for non-material values, lists the unit
				// characters when a material abbreviation was given, and asks for no unit
				// otherwise.
				if (iType != MATERIALRESOURCEUNIT_TYPE) {
					infe = new InvalidNumberFormatException(
							"Value must be a valid number and {"
									+ sUnitType + "} as unit(S).");
				} else if (sUnitType.length() > 0) {
					infe = new InvalidNumberFormatException(
							"Value must be a valid number and one or two of {"
									+ yearChar().toLowerCase() + ","
									+ monthChar().toLowerCase() + ","
									+ weekChar().toLowerCase() + ","
									+ dayChar().toLowerCase() + ","
									+ hourChar().toLowerCase() + ","
									+ minuteChar().toLowerCase()
									+ "} as unit(S).");
				} else {
					infe = new InvalidNumberFormatException(
							"Value must be a valid number with no unit");
				}
				infe.initCause(e);
				throw infe;
			} catch (ParseException pe) {
				InvalidNumberFormatException infe;
				if (iType != MATERIALRESOURCEUNIT_TYPE) {
					infe = new InvalidNumberFormatException(
							"Value must be a valid number and {"
									+ sUnitType + "} as unit(S).");
				} else if (sUnitType.length() > 0) {
					infe = new InvalidNumberFormatException(
							"Value must be a valid number and one or two of {"
									+ yearChar().toLowerCase() + ","
									+ monthChar().toLowerCase() + ","
									+ weekChar().toLowerCase() + ","
									+ dayChar().toLowerCase() + ","
									+ hourChar().toLowerCase() + ","
									+ minuteChar().toLowerCase()
									+ "} as unit(S).");
				} else {
					infe = new InvalidNumberFormatException(
							"Value must be a valid number with no unit");
				}
				infe.initCause(pe);
				throw infe;
			}
		}

		if (index != -1) {
			// The text before the unit character is the main number. When it is empty, as in "d"
			// alone, the parse below fails with "Invalid Format".
			String unitStr = tmpStr.substring(0, index);
			double subUnitHours = 0;

			// Any text after the unit, even a single trailing space, must hold a second unit
			// character; otherwise "Invalid subunit type" is thrown.
			if ((index + unitChar.length()) < tmpStr.length()) {
				tmpStr = tmpStr.substring(index + unitChar.length());
				String subChar = "";

				if ((index = tmpStr.indexOf(yearChar().toLowerCase())) != -1) {
					subChar = yearChar();
					subUnitHours = hoursPerYear();
				} else if ((index = tmpStr.indexOf(monthChar().toLowerCase())) != -1) {
					subChar = monthChar();
					subUnitHours = hoursPerMonth();
				} else if ((index = tmpStr.indexOf(weekChar().toLowerCase())) != -1) {
					subChar = weekChar();
					subUnitHours = hoursPerWeek();
				} else if ((index = tmpStr.indexOf(dayChar().toLowerCase())) != -1) {
					subChar = dayChar();
					subUnitHours = hoursPerDay();
				} else if ((index = tmpStr.indexOf(hourChar().toLowerCase())) != -1) {
					subChar = hourChar();
					subUnitHours = 1;
				} else if ((index = tmpStr.indexOf(minuteChar().toLowerCase())) != -1) {
					subChar = minuteChar();
					subUnitHours = 1.0 / 60.0;
				} else {
					throw new InvalidNumberFormatException(
							"Formatter.formatStringToDouble:  Invalid subunit type.");
				}

				// The same unit cannot appear twice; with hour char h, "1h 2h" is rejected.
				if (unitChar.equalsIgnoreCase(subChar)) {
					throw new InvalidNumberFormatException(
							"Formatter.formatStringToDouble:  Duplicate unit type.");
				}

			} else {
				index = -1;
			}

			try {
				// Example: "3d 4h" with 8-hour days gives a main part "3" worth 24 hours and a sub
				// part " 4", trimmed to 4, for 28 hours in total.
				totalVal = Double.parseDouble(nf.parse(unitStr).toString()) * unitHours;
				if (index != -1) {
					String subUnitStr = tmpStr.substring(0, index).trim();
					totalVal += Double.parseDouble(nf.parse(subUnitStr)
							.toString()) * subUnitHours;
				}
			} catch (ParseException e) {
				InvalidNumberFormatException infe = new InvalidNumberFormatException(
						"Invalid Format");
				infe.initCause(e);
				throw infe;
			}
		}

		// For example, "-1d 4h" gives -(8 + 4) = -12 with 8-hour days.
		if (bNegative)
			totalVal = 0.0 - totalVal;

		return totalVal;
	}

	/**
	 * Unknown types give an empty label.
	 */
	@Override
	public String getUnitChar(String unitType) throws PhoenixException {
		String unitChar = "";

		if (unitType.equalsIgnoreCase("QT_Minute"))
			unitChar = minuteChar();
		else if (unitType.equalsIgnoreCase("QT_Hour"))
			unitChar = hourChar();
		else if (unitType.equalsIgnoreCase("QT_Day"))
			unitChar = dayChar();
		else if (unitType.equalsIgnoreCase("QT_Week"))
			unitChar = weekChar();
		else if (unitType.equalsIgnoreCase("QT_Month"))
			unitChar = monthChar();
		else if (unitType.equalsIgnoreCase("QT_Year"))
			unitChar = yearChar();

		return unitChar;
	}

	/**
	 * Each type's sub-unit is the next smaller unit; minutes and unknown types have none and give
	 * "".
	 */
	private String getSubUnitChar(String unitType) throws PhoenixException {
		String subUnitChar = "";

		if (unitType.equalsIgnoreCase("QT_Hour"))
			subUnitChar = minuteChar();
		else if (unitType.equalsIgnoreCase("QT_Day"))
			subUnitChar = hourChar();
		else if (unitType.equalsIgnoreCase("QT_Week"))
			subUnitChar = dayChar();
		else if (unitType.equalsIgnoreCase("QT_Month"))
			subUnitChar = weekChar();
		else if (unitType.equalsIgnoreCase("QT_Year"))
			subUnitChar = monthChar();

		return subUnitChar;
	}

	/**
	 * Unknown types give 0.0 hours.
	 */
	private double getUnitHours(String unitType) throws PhoenixException {
		double unitHours = 0.0;

		if (unitType.equalsIgnoreCase("QT_Minute"))
			unitHours = 1.0 / 60.0;
		else if (unitType.equalsIgnoreCase("QT_Hour"))
			unitHours = 1.0;
		else if (unitType.equalsIgnoreCase("QT_Day"))
			unitHours = hoursPerDay();
		else if (unitType.equalsIgnoreCase("QT_Week"))
			unitHours = hoursPerWeek();
		else if (unitType.equalsIgnoreCase("QT_Month"))
			unitHours = hoursPerMonth();
		else if (unitType.equalsIgnoreCase("QT_Year"))
			unitHours = hoursPerYear();

		return unitHours;
	}

	/**
	 * Hours of the next smaller unit, matching getSubUnitChar; QT_Minute and unknown types give
	 * 0.0.
	 */
	private double getSubUnitHours(String unitType) throws PhoenixException {
		double subUnitHours = 0.0;

		if (unitType.equalsIgnoreCase("QT_Hour"))
			subUnitHours = 1.0 / 60.0;
		else if (unitType.equalsIgnoreCase("QT_Day"))
			subUnitHours = 1.0;
		else if (unitType.equalsIgnoreCase("QT_Week"))
			subUnitHours = hoursPerDay();
		else if (unitType.equalsIgnoreCase("QT_Month"))
			subUnitHours = hoursPerWeek();
		else if (unitType.equalsIgnoreCase("QT_Year"))
			subUnitHours = hoursPerMonth();

		return subUnitHours;
	}

	/**
	 * Tests whether the text contains each unit character, from year to minute, so text holding
	 * two characters picks the larger unit. Text holding none throws.
	 */
	private double getUnitHoursFromChar(String sUnitChar)
			throws PhoenixException {
		sUnitChar = sUnitChar.toLowerCase();
		double unitHours = 0.0;

		if (sUnitChar.indexOf(yearChar().toLowerCase()) != -1)
			unitHours = hoursPerYear();
		else if (sUnitChar.indexOf(monthChar().toLowerCase()) != -1)
			unitHours = hoursPerMonth();
		else if (sUnitChar.indexOf(weekChar().toLowerCase()) != -1)
			unitHours = hoursPerWeek();
		else if (sUnitChar.indexOf(dayChar().toLowerCase()) != -1)
			unitHours = hoursPerDay();
		else if (sUnitChar.indexOf(hourChar().toLowerCase()) != -1)
			unitHours = 1.0;
		else if (sUnitChar.indexOf(minuteChar().toLowerCase()) != -1)
			unitHours = 1.0 / 60.0;
		else {
			throw new PhoenixException(
					"Formatter.getUnitHoursFromUnitChar: Invalid unit character.");
		}

		return unitHours;
	}

	/**
	 * Same search and order as getUnitHoursFromChar, but it returns the quantity-type name.
	 */
	private String getDisplayTypeFromChar(String sUnitChar)
			throws PhoenixException {
		sUnitChar = sUnitChar.toLowerCase();
		String sDispType;
		if (sUnitChar.indexOf(yearChar().toLowerCase()) != -1)
			sDispType = "QT_Year";
		else if (sUnitChar.indexOf(monthChar().toLowerCase()) != -1)
			sDispType = "QT_Month";
		else if (sUnitChar.indexOf(weekChar().toLowerCase()) != -1)
			sDispType = "QT_Week";
		else if (sUnitChar.indexOf(dayChar().toLowerCase()) != -1)
			sDispType = "QT_Day";
		else if (sUnitChar.indexOf(hourChar().toLowerCase()) != -1)
			sDispType = "QT_Hour";
		else if (sUnitChar.indexOf(minuteChar().toLowerCase()) != -1)
			sDispType = "QT_Minute";
		else
			throw new PhoenixException(
					"Formatter.getDisplayTypeFromUnitChar: Invalid unit character.");

		return sDispType;
	}

	private DecimalFormatSymbols getFormatSymbols(boolean getRawValue)
			throws PhoenixException {
		String curSym, deciSym, groupSym;
		DecimalFormatSymbols dfs = new DecimalFormatSymbols();
		// Raw output keeps the default-locale symbols. Otherwise only the first character of the
		// user's decimal and grouping symbols is used, while the currency symbol is kept whole.
		if (getRawValue == false) {
			curSym = currencySymbol();
			deciSym = currencyDecimalSymbol();
			groupSym = currencyGroupingSymbol();

			dfs.setCurrencySymbol(curSym);
			dfs.setDecimalSeparator(deciSym.charAt(0));
			dfs.setGroupingSeparator(groupSym.charAt(0));
			dfs.setMonetaryDecimalSeparator(deciSym.charAt(0));
		}
		return dfs;
	}

	/**
	 * Builds a DecimalFormat from the user's currency pattern and symbols, and the grouping-size
	 * preference replaces the pattern's own. Returns null when the pattern is null.
	 */
	public DecimalFormat createDecimalFormatObj() throws PhoenixException {
		DecimalFormatSymbols dfs = null;
		String currencyPattern = getCurrencyFormatString();
		dfs = getFormatSymbols(false);

		if (currencyPattern != null && dfs != null) {
			DecimalFormat decimalFormat = new DecimalFormat(currencyPattern,
					dfs);
			decimalFormat.setGroupingSize(currencyGroupingSize());
			return decimalFormat;
		}

		return null;
	}

	protected SimpleDateFormat getDateFormat(int showTime, boolean bShowMinutes,
			boolean useLeadingZeros)
			throws PhoenixException {
		String sFmt = getDateAndTimeFormatString(showTime, bShowMinutes,
				useLeadingZeros);
		// Every call applies a pattern to the same object, so a returned formatter must be used
		// before the next call changes it.
		if (dateFormat != null) {
			dateFormat.applyPattern(sFmt);
		} else {
			dateFormat = new SimpleDateFormat(sFmt, locale);
		}

		return dateFormat;
	}

	/**
	 * Empty text counts as all digits, because the loop never runs.
	 */
	protected boolean isAllDigits(String sValue) {
		for (int i = 0; i < sValue.length(); i++) {
			if (!Character.isDigit(sValue.charAt(i)))
				return false;
		}
		return true;
	}

	/**
	 * True when the text contains the user's decimal symbol and everything else, with the first
	 * such symbol removed, is digits: "12.5", ".5" and "12." pass, but "1,200.5" does not.
	 */
	private boolean isNumberWithDecimal(String sValue)
			throws PhoenixException {
		int index = sValue.indexOf(currencyDecimalSymbol());
		if (index != -1) {
			String tmpStr = "";
			if (index > 0)
				tmpStr = sValue.substring(0, index);
			if ((index + 1) < sValue.length())
				tmpStr += sValue.substring(index + 1);
			return isAllDigits(tmpStr);
		}

		return false;
	}

	@Override
	public String getDateAndTimeFormatString(int showTime,
			boolean showMinutes, boolean useLeadingZeros)
			throws PhoenixException {
		// Any value other than TIMEFORMAT_EXCLUDE adds a time part; values other than
		// TIMEFORMAT_12HOUR or TIMEFORMAT_24HOUR give an empty hour pattern.
		if (showTime == TIMEFORMAT_EXCLUDE)
			return getDateFormatString();
		return getDateFormatString() + " "
				+ getTimeFormatString(showTime, showMinutes, useLeadingZeros);
	}

	/**
	 * For example, 12-hour time with minutes and leading zeros gives "hh:mm a", and 24-hour time
	 * with neither gives "H".
	 */
	protected String getTimeFormatString(int showTime, boolean bShowMinutes,
			boolean useLeadingZeros)
			throws PhoenixException {
		String result = "";
		String hourFormat = "";
		try {
			// see if it is 12 hour or 24 hour
			if (useLeadingZeros) {
				if (showTime == TIMEFORMAT_12HOUR)
				{
					hourFormat = "hh";
				} else if (showTime == TIMEFORMAT_24HOUR)
				{
					hourFormat = "HH";
				}
			} else {
				if (showTime == TIMEFORMAT_12HOUR)
				{
					hourFormat = "h";
				} else if (showTime == TIMEFORMAT_24HOUR)
				{
					hourFormat = "H";
				}
			}

			if (bShowMinutes) {
				if (showTime == TIMEFORMAT_12HOUR)
				{
					result = hourFormat + ":" + "mm a";
				} else {
					result = hourFormat + ":" + "mm";
				}
			} else {
				if (showTime == TIMEFORMAT_12HOUR)
				{
					result = hourFormat + " a";
				} else {
					result = hourFormat;
				}
			}

		} catch (Exception e) {
			throw new PhoenixException(
					"UserFormatter.getTimeFormatString:  ", e);
		}
		return result;
	}

	public abstract String dateSeparator() throws PhoenixException;

	/**
	 * The currency pattern read by getConvertedCost and createDecimalFormatObj; the digits after
	 * its '.' set how costs are rounded.
	 */
	public abstract String getCurrencyFormatString() throws PhoenixException;

	/**
	 * Adds 100 and drops the first character, so 7 becomes "07"; this holds for values from 0 to
	 * 99.
	 */
	private static String padTwoDigits(int value) {
		String s = String.valueOf(100 + value);
		return s.substring(1);
	}

	/**
	 * Same trick with 1000 for values from 0 to 999; 5 becomes "005".
	 */
	private static String padThreeDigits(int value) {
		String s = String.valueOf(1000 + value);
		return s.substring(1);
	}

	/**
	 * Writes the year, the 0-based month, the day, hour, minute, second and millisecond in the
	 * default time zone, joined by '$'; a January date gives month "00". A null date gives an
	 * empty string.
	 */
	public static String dateToInternalFormattedString(Date date) {
		String sHiddenDate = "";

		if (date != null) {
			GregorianCalendar gc = new GregorianCalendar();
			gc.setTime(date);

			StringBuilder sbDate = new StringBuilder(64);

			sbDate.append(gc.get(Calendar.YEAR));
			sbDate.append("$");
			sbDate.append(padTwoDigits(gc.get(Calendar.MONTH)));
			sbDate.append("$");
			sbDate.append(padTwoDigits(gc.get(Calendar.DATE)));
			sbDate.append("$");
			sbDate.append(padTwoDigits(gc.get(Calendar.HOUR_OF_DAY)));
			sbDate.append("$");
			sbDate.append(padTwoDigits(gc.get(Calendar.MINUTE)));
			sbDate.append("$");
			sbDate.append(padTwoDigits(gc.get(Calendar.SECOND)));
			sbDate.append("$");
			sbDate.append(padThreeDigits(gc.get(Calendar.MILLISECOND)));

			sHiddenDate = sbDate.toString();
		}

		return sHiddenDate;
	}

	/**
	 * Reads that form back. The month token is used as the 0-based Calendar.MONTH, which matches
	 * the writer, and missing time tokens default to 0. Every field is set, so nothing of the
	 * current time carries over, and the lenient calendar rolls out-of-range values forward, so
	 * month 12 becomes January of the next year.
	 */
	public static java.sql.Date internalFormattedStringToDate(String sDate) {
		if (sDate != null && sDate.trim().length() != 0) {
			try {
				StringTokenizer st = new StringTokenizer(sDate, "$");
				GregorianCalendar gc = new GregorianCalendar();

				gc.set(Calendar.YEAR, Integer.parseInt(st.nextToken()));
				gc.set(Calendar.MONTH, Integer.parseInt(st.nextToken()));
				gc.set(Calendar.DATE, Integer.parseInt(st.nextToken()));

				if (st.hasMoreTokens())
					gc.set(Calendar.HOUR_OF_DAY, Integer.parseInt(st
							.nextToken()));
				else
					gc.set(Calendar.HOUR_OF_DAY, 0);

				if (st.hasMoreTokens())
					gc.set(Calendar.MINUTE, Integer.parseInt(st.nextToken()));
				else
					gc.set(Calendar.MINUTE, 0);

				if (st.hasMoreTokens())
					gc.set(Calendar.SECOND, Integer.parseInt(st.nextToken()));
				else
					gc.set(Calendar.SECOND, 0);

				if (st.hasMoreTokens())
					gc.set(Calendar.MILLISECOND, Integer.parseInt(st
							.nextToken()));
				else
					gc.set(Calendar.MILLISECOND, 0);

				return new java.sql.Date(gc.getTime().getTime());
			} catch (Exception e) {
				// A malformed token, or fewer than three tokens, gives null.
				return null;
			}
		} else
			return null;
	}

	/**
	 * If the end date is at 12:00 am (hour = 0 and minutes = 0),
	 * it is assumed that that the endDate is inclusive, ie it goes up to
	 * the end of the day prior the current endDate
	 */
	public static java.sql.Date trimTeamplayEndDate(Date date) {
		GregorianCalendar gc = new GregorianCalendar();
		gc.setTime(date);

		int h = gc.get(Calendar.HOUR_OF_DAY);
		int m = gc.get(Calendar.MINUTE);

		// Only hour and minute are tested, so 00:00:45 also moves back a day; the time of day
		// stays the same.
		if (h == 0 && m == 0) {
			gc.add(Calendar.DAY_OF_MONTH, -1);
		}
		return new java.sql.Date(gc.getTime().getTime());
	}

	@Override
	public Formatter cloneWithOptions(int[] forceOptions) {
		try {
			// The options are ignored. Object.clone copies fields shallowly, so the clone shares
			// the cached SimpleDateFormat with this object. The class implements Cloneable, so the
			// null branch is not reached through Object.clone.
			return (Formatter) clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	@Override
	public NumberFormat getNumberFormat() throws PhoenixException {
		// Default-locale number format with the user's separators, as used by the parsing code
		// here.
		NumberFormat nf = NumberFormat.getNumberInstance();
		((DecimalFormat) nf).setDecimalFormatSymbols(getFormatSymbols(false));
		return nf;
	}

	// ============================================================
	// Extra format methods for MaterialResource
	// ============================================================
	@Override
	public String materialUnitToString(Unit unit) throws PhoenixException {
		// no abbreviation given
		return materialUnitToString(unit, "");
	}

	/**
	 * Material quantities print as stored, one hour per unit, with the abbreviation as label in
	 * the non-raw forms.
	 */
	public String materialUnitToRawString(Unit unit, String sAbbrev)
			throws PhoenixException {
		return (unitToRawString(unit, MATERIALRESOURCEUNIT_TYPE, sAbbrev));
	}

	@Override
	public String materialUnitToString(Unit unit, String sAbbrev)
			throws PhoenixException {
		return (unitToString(unit, MATERIALRESOURCEUNIT_TYPE, sAbbrev));
	}

	@Override
	public Unit stringToMaterialUnit(String sUnit, String sAbbrev)
			throws PhoenixException {
		// The abbreviation is the unit text that parseValueWithUnit looks for.
		return (stringToUnit(sUnit, MATERIALRESOURCEUNIT_TYPE, sAbbrev));
	}

	@Override
	public String materialUnitsPerTimeToString(UnitsPerTime upt,
			String sAbbrev) throws PhoenixException {
		return (unitsPerTimeToString(upt, MATERIALRESOURCEUNIT_TYPE,
				sAbbrev));
	}

	@Override
	public UnitsPerTime stringToMaterialUnitsPerTime(String sUPT,
			String sAbbrev) throws PhoenixException {
		return (stringToUnitsPerTime(sUPT, MATERIALRESOURCEUNIT_TYPE,
				sAbbrev));
	}

	@Override
	public String materialStrCostPerUnitToString(StrCostPerUnit strppt,
			String sAbbrev) throws PhoenixException {
		return (strCostPerUnitToString(strppt, MATERIALRESOURCEUNIT_TYPE,
				sAbbrev));
	}

	@Override
	public StrCostPerUnit stringToMaterialStrCostPerUnit(String sPPT)
			throws PhoenixException {
		return (stringToStrCostPerUnit(sPPT, MATERIALRESOURCEUNIT_TYPE));
	}

	@Override
	public String unitToString(Unit unit, int iType) throws PhoenixException {
		return unitToString(unit, iType, null);
	}

	@Override
	public String unitToString(Unit unit, int iType, String sAbbrev)
			throws PhoenixException {
		if (unit == null)
			return "";
		// A null unit prints as empty text; the abbreviation matters only for the material type.
		return formatValueWithAbbrev(unit.doubleValue(), iType, sAbbrev);
	}

	public String unitToRawString(Unit unit) throws PhoenixException {
		if (unit == null)
			return "";
		return formatDoubleToString(unit.doubleValue(), SMALLSCALEUNIT_TYPE,
				null, true, DO_NOT_OVERRIDE_USER_HOURS);
	}

	public String unitToRawString(Unit unit, int iType, String sAbbrev)
			throws PhoenixException {
		if (unit == null)
			return "";
		return formatDoubleToString(unit.doubleValue(), iType, sAbbrev, true,
				DO_NOT_OVERRIDE_USER_HOURS);
	}

	@Override
	public Unit stringToUnit(String sUnit, int iType)
			throws PhoenixException {
		return stringToUnit(sUnit, iType, null); //use sAbbrev as null
	}

	@Override
	public Unit stringToUnit(String sUnit, int iType, String sAbbrev)
			throws PhoenixException {
		if (sUnit == null || sUnit.trim().length() == 0)
			return null;
		// Material text is searched for the abbreviation. Other text reads a bare number in
		// small-scale units, so "5" with QT_Day at 8 hours gives 40 hours.
		double value = parseValueWithUnit(sUnit,
				(iType == MATERIALRESOURCEUNIT_TYPE) ? sAbbrev
						: smallScaleUnitType(), iType);
		if (value >= Unit.MAX_UNIT.doubleValue())
			throw new UnitTooLargeException(
					"Unit too large");

		return new Unit(value);
	}

	@Override
	public String unitsPerTimeToString(UnitsPerTime upt, int iType)
			throws PhoenixException {
		return unitsPerTimeToString(upt, iType, null);
	}

	/**
	 * The stored value is units per hour. It is multiplied by the hours of the duration unit to
	 * give units per that unit, then formatted as a small-scale or material amount followed by "/"
	 * and the duration unit character. For example, 0.5 per hour with an 8-hour day unit and an
	 * hour small-scale unit prints "4h/d" with those characters. Percentage mode prints the stored
	 * value as a fraction, so 0.5 shows as "50%"; it never applies to material.
	 */
	@Override
	public String unitsPerTimeToString(UnitsPerTime time, int iType,
			String sAbbrev)
			throws PhoenixException {
		if (time == null)
			return "";

		String sUPT;
		String sType;
		String unitChar;
		double unitHours;
		String formatted;

		// no need to consider percentage if it is for material resource
		if (showUnitsPerTimeAsPercentage()
				&& iType != MATERIALRESOURCEUNIT_TYPE) {
			sUPT = percentToString(new Percent(time.doubleValue()));
		} else {
			sType = durationUnitType();
			unitChar = getUnitChar(sType);
			unitHours = getUnitHours(sType);

			formatted = formatValueWithAbbrev(time.doubleValue() * unitHours,
					iType, sAbbrev);
			sUPT = formatted + "/" + unitChar;
		}

		return sUPT;
	}

	@Override
	public UnitsPerTime stringToUnitsPerTime(String sUPT, int iType)
			throws PhoenixException {
		return stringToUnitsPerTime(sUPT, iType, null);
	}

	@Override
	public UnitsPerTime stringToUnitsPerTime(String sUPT, int iType,
			String sAbbrev)
			throws PhoenixException {
		UnitsPerTime time = null;
		double value;
		double durationHours;
		double smallScaleHours;
		NumberFormat numberFormat = NumberFormat.getInstance();
		((DecimalFormat) numberFormat).setDecimalFormatSymbols(getFormatSymbols(false));
		if (sUPT == null || sUPT.trim().length() == 0)
			return null;

		// A plain number means small-scale units per duration unit: "4" with an hour small-scale
		// unit and an 8-hour day duration unit gives 4 × 1 / 8 = 0.5 per hour. Material counts 1
		// hour per small-scale unit.
		if (isAllDigits(sUPT) || isNumberWithDecimal(sUPT)) {
			durationHours = getUnitHours(durationUnitType());

			smallScaleHours = getUnitHours(smallScaleUnitType());
			if (iType == MATERIALRESOURCEUNIT_TYPE) {
				smallScaleHours = 1;
			}

			try {
				double parseDouble = Double.parseDouble(numberFormat.parse(sUPT).toString());

				time = new UnitsPerTime(parseDouble * smallScaleHours
						/ durationHours);
			} catch (ParseException e) {
				throw new ValueException(
						"Incorrect Format for UnitsPerTime field", e);
			}
		} else if (sUPT.indexOf('%') != -1
				&& iType != MATERIALRESOURCEUNIT_TYPE) {
			// Percent text stores the fraction directly, so "50%" gives 0.5.
			Percent percent = stringToPercent(sUPT);
			time = new UnitsPerTime(percent.doubleValue());
		} else {
			// Otherwise the text before '/' is an amount with units and the text after it names
			// the per-unit: "4h/d" with 8-hour days gives 4 / 8 = 0.5. A missing or empty right
			// side means the duration unit.
			int slashIndex = sUPT.indexOf('/');
			double subUnitHours;

			String unitStr = sUPT;
			if (slashIndex != -1) {
				unitStr = sUPT.substring(0, slashIndex);
			}
			value = parseValueWithUnit(unitStr, (iType == MATERIALRESOURCEUNIT_TYPE) ? sAbbrev
					: smallScaleUnitType(), iType);

			if (slashIndex != -1) {
				if (slashIndex + 1 < sUPT.length()) {
					subUnitHours = getUnitHoursFromChar(sUPT
							.substring(slashIndex + 1));
				} else {
					subUnitHours = getUnitHours(durationUnitType());
				}
			} else {
				subUnitHours = getUnitHours(durationUnitType());
			}
			time = new UnitsPerTime(value / subUnitHours);
		}

		// Exclusive limit: the maximum itself is rejected.
		if (time.doubleValue() >= UnitsPerTime.MAX_UNITSPERTIME.doubleValue()) {
			throw new UnitsPerTimeTooLargeException(
					"UnitsPerTime too large");
		}
		return time;
	}

	@Override
	public String strCostPerUnitToString(StrCostPerUnit strppt, int iType)
			throws PhoenixException {
		return strCostPerUnitToString(strppt, iType, null);
	}

	/**
	 * Reverses stringToStrCostPerUnit. The stored per-hour price times the hours of its display
	 * type gives the price per that unit, which is formatted as a cost at the exchange rate and
	 * followed by "/", the unit character or material abbreviation, and the indicator. For
	 * example, "12.5" with QT_Day at 8 hours gives costToString(100) + "/d".
	 */
	@Override
	public String strCostPerUnitToString(StrCostPerUnit strppt, int iType,
			String sAbbrev)
			throws PhoenixException {
		// strppt must be non-null.
		String displayType = strppt.getDisplayType();
		String pricePerHour = strppt.getPricePerHour();
		String indicator = strppt.getIndicator();

		if ("-- -- --".equals(pricePerHour))
			return "-- -- --";

		// A missing or blank display type, or the text "null", means per hour.
		if (displayType == null) {
			displayType = "QT_Hour";
		} else {
			displayType = displayType.trim();

			if (displayType.length() == 0
					|| "null".equalsIgnoreCase(displayType)) {
				displayType = "QT_Hour";
			}
		}
		double unitHours;
		if (iType == MATERIALRESOURCEUNIT_TYPE) {
			unitHours = 1;
		} else {
			unitHours = getUnitHours(displayType);
		}

		// pricePerHour must be numeric unless it is the placeholder checked above.
		double costPerHour = Double.parseDouble(pricePerHour) * unitHours;

		String formatCost = costToString(new Cost(costPerHour));
		String result = formatCost
				+ "/"
				+ ((iType == MATERIALRESOURCEUNIT_TYPE) ? sAbbrev
						: getUnitChar(displayType)) + indicator;
		return result;
	}

	/**
	 * Parses "price/unit" text into the "perHourPrice,QT_type[,indicator]" form. Blank input gives
	 * a StrCostPerUnit wrapping null, not a null result.
	 */
	@Override
	public StrCostPerUnit stringToStrCostPerUnit(String sPPT, int iType)
			throws PhoenixException {
		if (sPPT == null || sPPT.trim().length() == 0)
			return new StrCostPerUnit(null);

		double unitHours = 0.0;
		String sTmp;
		String sValue = null;
		String sType;
		String sDispType;
		double dVal;
		Cost cost;

		// A trailing '^' or '*' is set aside and appended as a third field.
		char lastChar = sPPT.charAt(sPPT.length() - 1);
		boolean bHasInd = (lastChar == '^' || lastChar == '*');
		if (bHasInd)
			sPPT = sPPT.substring(0, sPPT.length() - 1);

		// Only the first currency symbol is removed here; the rest of the text goes through
		// stringToCost.
		if (sPPT.indexOf(currencySymbol()) >= 0) {
			StringBuilder stripCurrency = new StringBuilder(sPPT);
			stripCurrency.delete(sPPT.indexOf(currencySymbol()),
					sPPT.indexOf(currencySymbol())
							+ currencySymbol().length());
			sPPT = stripCurrency.toString();
		}
		// A bare amount is a price per small-scale unit, or per hour for material: "100" with
		// QT_Day at 8 hours and rate 1 gives 100 / 8 = 12.5, stored as "12.5,QT_Day".
		if (isAllDigits(sPPT) || isNumberWithDecimal(sPPT)) {
			sType = smallScaleUnitType();
			if (iType == MATERIALRESOURCEUNIT_TYPE) {
				sType = "QT_Hour";
			}

			unitHours = getUnitHours(sType);

			cost = stringToCost(sPPT);
			dVal = cost.doubleValue() / unitHours;
			sValue = Double.toString(dVal) + "," + sType;
		} else {
			int index = sPPT.indexOf('/');
			// Non-numeric input must contain '/'; without it a format error is thrown.
			if (index == -1) {
				throw new InvalidNumberFormatException(
						"Invalid value for Cost Field");
			}
			// "100/d" with 8-hour days gives a cost of 100 and then "12.5,QT_Day".
			sTmp = sPPT.substring(0, index);
			cost = stringToCost(sTmp);

			// Material ignores the text after '/' and uses QT_Hour with 1 hour.
			if (iType == MATERIALRESOURCEUNIT_TYPE) {
				unitHours = 1;
				sDispType = "QT_Hour";
			} else {
				sTmp = sPPT.substring(index + 1);
				unitHours = getUnitHoursFromChar(sTmp);
				sDispType = getDisplayTypeFromChar(sTmp);
			}

			dVal = cost.doubleValue() / unitHours;
			sValue = Double.toString(dVal) + "," + sDispType;
		}

		if (bHasInd) {
			sValue += "," + lastChar;
		}

		return new StrCostPerUnit(sValue);
	}

	/**
	 * Trims the text, then removes every occurrence of the currency, grouping and decimal symbols,
	 * in that order; null stays null.
	 */
	public String stripDecimalCurrGroupSymbol(String value) throws PhoenixException {
		if (value == null) {
			return null;
		}
		value = value.trim();
		String stripCurr = stripSymbol(value, currencySymbol());
		String stripGrp = stripSymbol(stripCurr, currencyGroupingSymbol());
		String stripDecimal = stripSymbol(stripGrp, currencyDecimalSymbol());

		return stripDecimal;
	}

	/**
	 * Deletes the first occurrence again and again until none remain; ("1,234,567", ",") gives
	 * "1234567".
	 */
	public String stripSymbol(String value, String symbol) {
		while (value.indexOf(symbol) >= 0) {
			int index = value.indexOf(symbol);
			StringBuilder stripSymbol = new StringBuilder(value);
			for (int i = 0; i < symbol.length(); i++) {
				stripSymbol.deleteCharAt(index);
			}
			value = stripSymbol.toString();
		}
		return value;
	}

}
