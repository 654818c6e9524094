package com.pelsavia.common.formatter;

import java.text.FieldPosition;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 *
 * This is a SimpleDateFormat, but additionally enhanced to support the notion of being able to view dates represented by quarter,
 * for instance, Q3 2012.  It has special flags which are configurable to show dates like this:
 * 'Q?' yyyy
 *
 *
 */
public class QuarterDateFormat extends SimpleDateFormat
{

	/**
	 * The '?' inside the quoted literal is swapped for the quarter digit before each format, e.g.
	 * March 2012 gives "Q1 2012".
	 */
	public static final String QUARTER_YEAR = "'Q?' yyyy";
	public static final String QUARTER_MONTH_YEAR = "'Q?'-MMM yyy";

	// derive the quarter number from the month and just replace.
	private static final Map<Integer,Character> quarterByMonth = new HashMap<Integer,Character>();

	/**
	 * Months are 1 to 12, as printed by the "M" pattern, so every month has an entry and the
	 * lookup never returns null.
	 */
	static
	{
		quarterByMonth.put(1,'1'); // 1st quarter is Jan, Feb, Mar
		quarterByMonth.put(2,'1');
		quarterByMonth.put(3,'1');
		quarterByMonth.put(4,'2'); // 2nd quarter is Apr, May, Jun
		quarterByMonth.put(5,'2');
		quarterByMonth.put(6,'2');
		quarterByMonth.put(7,'3'); // 3rd quarter is Jul, Aug, Sep
		quarterByMonth.put(8,'3');
		quarterByMonth.put(9,'3');
		quarterByMonth.put(10,'4'); // 4th quarter is Oct, Nov, Dec;
		quarterByMonth.put(11,'4');
		quarterByMonth.put(12,'4');
	}

	// retain the standard date formatting pattern passed in the constructor. The pattern will be modified as the date needs
	//  formatting
	protected String pattern;

	public QuarterDateFormat(String pattern)
	{
		this(pattern,Locale.getDefault());
	}

	public QuarterDateFormat(String pattern, Locale locale)
	{
		super(pattern,locale);
		this.pattern = pattern;
	}

	@Override
	public StringBuffer format(Date date, StringBuffer dateStr, FieldPosition fieldPosition)
	{
		applyQuarter(date);
			return super.format(date, dateStr, fieldPosition);
	}

	private void applyQuarter(Date date)
	{

		// get the month from the date
		int month = Integer.parseInt(new SimpleDateFormat("M").format(date));

		// get the appropriate quarter value from the month
		char quarterNum = quarterByMonth.get(month);

		//------------------------------------
		// ALTER the pattern on the parent's date format

		// pattern uses ? as a place holder for the quarter (based on the month of the date)
		applyPattern(this.pattern.replace('?',quarterNum));
	}

	@Override
	public Date parse(String source) throws ParseException
	{
		// A quarter names three months, so the text cannot be mapped back to a single date.
		throw new ParseException("Not implemented, quarter date format not sufficient to parse into date",0);
	}

}
