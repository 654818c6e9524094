package com.pelsavia.guisupport.common;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.support.Formatter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class DateValidator {

	public static final int SLASH = 1;
	public static final int PERIOD = 2;
	public static final int DASH = 3;

	public static final List<String> s_patternList = new ArrayList<String>();

	static {
		s_patternList.add("MM/dd/yyyy HH:mm");
		s_patternList.add("MM/dd/yy HH:mm");
		s_patternList.add("MMM dd, yyyy HH:mm");
		s_patternList.add("dd MMM yyyy hh:mm a");
		s_patternList.add("dd MMM yyyy HH:mm");
		s_patternList.add("dd MMM yyyy");
	}

	/**
	 * Attempts to parse the input string using multiple date formats.
	 * <p/>
	 * Formats are attempted in the following order, until a valid date value
	 * is obtained or all the formats fail:<br/>
	 * <ol>
	 * <li>The supplied Formatter, first with its defaults, then with style 2</li>
	 * <li>For English locales, the patterns in <code>s_patternList</code>
	 *     after converting all separators to slashes; two-digit years are
	 *     moved into the 2000s</li>
	 * <li>Medium date with short time, then medium date</li>
	 * <li>Short date with short time, then short date, while the year
	 *     is still below 100</li>
	 * </ol>
	 *
	 * @param s The date to parse
	 * @param pdTmp The formatter to use while parsing the given date string
	 * @param locale The locale to be used
	 * @return The parsed date
	 */
	public static Date parse(String s, Formatter pdTmp, Locale locale) {
		// The date 2000-02-01 is used only as a holder for year checks; it is overwritten before
		// being read.
		GregorianCalendar calendar = new GregorianCalendar(2000, Calendar.FEBRUARY, 1);
		Date tmp = null;

		try {
			tmp = pdTmp.stringToDate(s);
		} catch (PhoenixException e) {
			// so we can try other styles
		}

		if (tmp == null) {
			try {
				tmp = pdTmp.stringToDate(s, Formatter.TIMEFORMAT_EXCLUDE);
			} catch (PhoenixException e) {
				// so we can try other dates
			}
		}

		if (tmp == null){
			// For English locales, try some more common date patterns.
			if (locale.getISO3Language().equals(Locale.ENGLISH.getISO3Language())){
				s = s.replace('.', '/');
				s = s.replace('-', '/');
				int i = 0;
				do {
					// The first pattern that parses wins, so a longer pattern must come before any
					// pattern that is a prefix of it. Lenient parsing may accept loose matches.
					tmp = tryFormat(s, s_patternList.get(i), null, null, Locale.US);
					i++;
				} while (tmp == null && i < s_patternList.size());
				if (tmp != null){
					calendar.setTime(tmp);
					// Two-digit years are taken as 2000-2099, so "1/2/05" becomes 2005.
					if (calendar.get(Calendar.YEAR) < 100){
						calendar.set(Calendar.YEAR, (2000 + calendar.get(Calendar.YEAR)));
						tmp = calendar.getTime();
					}
				}
			}
		}

		if ( tmp == null )
		{
			tmp = tryFormat( s, null, DateFormat.MEDIUM, DateFormat.SHORT, locale );
		}

		if (tmp == null)
		{
			tmp = tryFormat( s, null, DateFormat.MEDIUM, null, locale );
		}

			if (tmp != null){
				calendar.setTime(tmp);
			}

			// Something clearly is still wrong with the year
			if ( tmp == null || calendar.get(Calendar.YEAR) < 100){
				tmp = tryFormat(s, null, DateFormat.SHORT, DateFormat.SHORT, locale);
			}

			if(tmp != null){
				calendar.setTime(tmp);
			}

			// Short dates...
			if ( tmp == null || calendar.get(Calendar.YEAR) < 100){
				tmp = tryFormat(s, null, DateFormat.SHORT, null, locale);
			}

			return tmp;
	}

	/**
	 * Helper method that attempts to parse a string against a supplied format
	 * and date style.
	 *
	 * <p/>
	 * If parsing the string as given fails, the separators in the string are
	 * converted to slashes, then periods, then dashes, and the result is
	 * parsed again.
	 *
	 * @param text The string to parse
	 * @param pattern The date pattern (SimpleDateFormat syntax) to be used to
	 *            parse text. If null, the DateFormat styles are used.
	 * @param tmpStyle The DateFormat date style (ex. DateFormat.SHORT,
	 *            DateFormat.MEDIUM, etc.) Must not be null if <code>pattern</code>
	 *            is null.
	 * @param style The DateFormat time style (ex. DateFormat.SHORT,
	 *            DateFormat.MEDIUM, etc.) If null, only a date is parsed.
	 * @param locale The locale to be used
	 * @return The parsed date
	 */
	  public static Date tryFormat(String text, String pattern, Integer tmpStyle,
			Integer style, Locale locale) {

		Date d = null;

		DateFormat df;
		if (pattern == null) {
			if (style == null) {
				df = DateFormat.getDateInstance(tmpStyle.intValue(), locale);
			} else {
				 df = DateFormat.getDateTimeInstance(tmpStyle.intValue(),
						style.intValue(), locale);
			}
		} else {
			df = new SimpleDateFormat(pattern, locale);
		}

		// Lenient parsing lets out-of-range fields roll over, so "13/01/2020" moves into the next
		// year instead of failing.
		df.setLenient(true);
		try {
			d = df.parse(text);
		} catch (ParseException e) {
			// so we can try the next format
		}

		// If the text as given fails, it is retried with all separators normalized to each style
		// in turn. The first retry repeats the slash form the English path may already have
		// produced.
		if (d == null) {
			d = parseWithSeparator(df, text, SLASH);
		}
		if (d == null) {
			d = parseWithSeparator(df, text, PERIOD);
		}
		if (d == null) {
			d = parseWithSeparator(df, text, DASH);
		}
		return d;
	}

	private static Date parseWithSeparator(DateFormat df, String text, int separator) {

		Date d = null;

		switch (separator) {
		case SLASH:
			text = text.replace('.', '/');
			text = text.replace('-', '/');
			break;
		case PERIOD:
			text = text.replace('/', '.');
			text = text.replace('-', '.');
			break;
		case DASH:
			text = text.replace('.', '-');
			text = text.replace('/', '-');
			break;
		}

		try {
			d = df.parse(text);
		} catch (ParseException e) {
		}
		return d;
	}

}
