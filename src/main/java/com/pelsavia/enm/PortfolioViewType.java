package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Codes 0..5 are indexes into storedNames, so the constants and that array must keep the same
 * order. NULL (-1) has no stored name.
 */
public enum PortfolioViewType {
	HISTOGRAM(0), STACKED_HISTOGRAM(1), SIDE_BY_SIDE_HISTOGRAM(2), PIE_CHART(3), BUBBLE_CHART(
			4), SCORECARD(5), NULL(-1);

	private int rawCode = -1;

	/*
	 * The internal string values returned by this enumeration
	 */
	private final static String[] storedNames = { "PV_BAR", "PV_STACKED_BAR",
			"PV_SIDE_BY_SIDE_BAR", "PV_PIE", "PV_BUBBLE", "PV_SCORECARD" };

	/**
	 * Stored names differ from constant names; HISTOGRAM is stored as "PV_BAR". Keys are
	 * lower-cased to match the lower-cased lookup.
	 */
	private static Map<String, PortfolioViewType> typesByKey = new HashMap<String, PortfolioViewType>();

	static {
		typesByKey.put("pv_bar", HISTOGRAM);
		typesByKey.put("pv_stacked_bar", STACKED_HISTOGRAM);
		typesByKey.put("pv_side_by_side_bar", SIDE_BY_SIDE_HISTOGRAM);
		typesByKey.put("pv_pie", PIE_CHART);
		typesByKey.put("pv_bubble", BUBBLE_CHART);
		typesByKey.put("pv_scorecard", SCORECARD);
	}

	/**
	 * The upper bound 5 must track the last real constant. A code beyond it stays at -1 and acts
	 * like NULL.
	 */
	private PortfolioViewType(int type) {
		if (type >= 0 && type <= 5)
			rawCode = type;
	}

	/**
	 * Returns the internal string value represented by this enumeration, or
	 * null for NULL.
	 */
	@Override
	public String toString() {
		if (rawCode >= 0)
			return storedNames[rawCode];

		return null;
	}

	/**
	 * Retrieves a localized description of this enumeration.
	 * 
	 * @param sl
	 *            The string localizer to use
	 * @return the localized description
	 */
	public String getDescription(StringLocalizer sl) {
		if (rawCode >= 0)
			return sl.getLocalString("enm." + this.getClass().getSimpleName()
					+ '.' + storedNames[rawCode]);

		return "";
	}

	/**
	 * Retrieves an enumerated value based on the string it represents.
	 * 
	 * @param portfolioViewTypeEnumeration
	 *            the string value to convert from
	 * @return the converted enumerated value
	 */
	public static PortfolioViewType getPortfolioViewType(
			String portfolioViewTypeEnumeration) {
		PortfolioViewType type = null;
		if (portfolioViewTypeEnumeration != null) {
			// Spaces turn into underscores first, so "pv side by side bar" gives
			// SIDE_BY_SIDE_HISTOGRAM.
			portfolioViewTypeEnumeration = portfolioViewTypeEnumeration.replace(' ', '_');
			type = typesByKey.get(portfolioViewTypeEnumeration.toLowerCase(Locale.ENGLISH));
		}
		// Null or unknown text gives NULL, never a Java null.
		if (type == null)
			type = NULL;
		return type;
	}

	/**
	 * Retrieves the underlying value of this enumeration
	 * 
	 * @return the value of this enumeration
	 */
	public int rawValue() {
		return rawCode;
	}

	/**
	 * Gets the all the string values for this enumeration.
	 * 
	 * @return the previously defined string values of this enumeration
	 */
	public static String[] getEnumValues() {
		String[] fields = new String[storedNames.length];
		System.arraycopy(storedNames, 0, fields, 0, storedNames.length);
		return fields;
	}

	/**
	 * Retrieves a list of all enumeration's descriptions.
	 * 
	 * @param sl
	 *            the interface to use to get the description
	 * @return an array of descriptions of this enumeration
	 */
	public static String[] getEnumDescriptions(StringLocalizer sl) {
		String[] fields = new String[storedNames.length];
		for (int i = 0; i < storedNames.length; i++)
			fields[i] = sl.getLocalString("enm." + PortfolioViewType.class.getSimpleName() + '.' + storedNames[i]);
		return fields;
	}

	/**
	 * Parses comma-delimited enum constant names; unknown names become NULL.
	 */
	public static PortfolioViewType[] csvToPortfolioViewTypeArray(String s) {
		String[] ss = s.split(",");
		PortfolioViewType[] types = new PortfolioViewType[ss.length];
		for (int i = 0; i < ss.length; i++) {
			try {
				// This expects constant names such as "PIE_CHART", not "PV_PIE"; the match is
				// exact and case sensitive, and any miss gives NULL.
				types[i] = Enum.valueOf(PortfolioViewType.class, ss[i]);
			} catch (IllegalArgumentException e) {
				types[i] = NULL;
			}
		}
		return types;
	}

	/**
	 * Converts an enum array into a string of comma-delimited enum constant names.
	 * 
	 * @param enms The array of enums
	 * @return ASCII string containing comma-delimited enum constant names
	 */
	public static String portfolioViewTypeArrayToCsv(PortfolioViewType[] enms) {
		// Ten characters per entry is a sizing hint; names like SIDE_BY_SIDE_HISTOGRAM just make
		// the builder grow.
		StringBuilder csv = new StringBuilder(enms.length * 10);
		String comma = "";
		for (PortfolioViewType portfolioViewType : enms) {
			csv.append(comma);
			csv.append(portfolioViewType.name());
			comma = ",";
		}
		return csv.toString();
	}
}
