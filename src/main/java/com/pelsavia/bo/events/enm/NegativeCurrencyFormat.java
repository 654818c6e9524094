package com.pelsavia.bo.events.enm;

/** negative currency format */
public enum NegativeCurrencyFormat {
	/**
	 * The description and the database string are the same pattern; "#" is the currency symbol
	 * position and "1.1" the number, so "(#1.1)" shows a negative amount in parentheses with the
	 * symbol before the number.
	 */
	PARENTHESIS_SYMBOL_NUMBER	(0,		"(#1.1)", 		"(#1.1)"), //$NON-NLS-1$ //$NON-NLS-2$
	SIGN_SYMBOL_NUMBER			(1, 	"-#1.1", 		"-#1.1"), //$NON-NLS-1$ //$NON-NLS-2$
	SYMBOL_SIGN_NUMBER			(2, 	"#-1.1", 		"#-1.1"), //$NON-NLS-1$ //$NON-NLS-2$
	SYMBOL_NUMBER_SIGN			(3, 	"#1.1-", 		"#1.1-"), //$NON-NLS-1$ //$NON-NLS-2$
	PARENTHESIS_NUMBER_SYMBOL	(4, 	"(1.1#)", 		"(1.1#)"), //$NON-NLS-1$ //$NON-NLS-2$
	SIGN_NUMBER_SYMBOL			(5, 	"-1.1#", 		"-1.1#"), //$NON-NLS-1$ //$NON-NLS-2$
	NUMBER_SIGN_SYMBOL			(6, 	"1.1-#", 		"1.1-#"), //$NON-NLS-1$ //$NON-NLS-2$
	NUMBER_SYMBOL_SIGN			(7, 	"1.1#-", 		"1.1#-"), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Values 8 to 15 add a space between the number and the symbol; for example "-1.1 #" places
	 * the sign first, then the number, a space and the symbol.
	 */
	SIGN_NUMBER_SPACE_SYMBOL	(8, 	"-1.1 #", 		"-1.1 #"), //$NON-NLS-1$ //$NON-NLS-2$
	SIGN_SYMBOL_SPACE_NUMBER	(9, 	"-# 1.1", 		"-# 1.1"), //$NON-NLS-1$ //$NON-NLS-2$
	NUMBER_SPACE_SYMBOL_SIGN	(10, 	"1.1 #-", 		"1.1 #-"), //$NON-NLS-1$ //$NON-NLS-2$
	SYMBOL_SPACE_NUMBER_SIGN	(11, 	"# 1.1-", 		"# 1.1-"), //$NON-NLS-1$ //$NON-NLS-2$
	SYMBOL_SPACE_SIGN_NUMBER	(12, 	"# -1.1", 		"# -1.1"), //$NON-NLS-1$ //$NON-NLS-2$
	NUMBER_SIGN_SPACE_SYMBOL	(13, 	"1.1- #", 		"1.1- #"), //$NON-NLS-1$ //$NON-NLS-2$
	PARENTHESIS_SYMBOL_SPACE_NUMBER	(14, 	"(# 1.1)", 		"(# 1.1)"), //$NON-NLS-1$ //$NON-NLS-2$
	PARENTHESIS_NUMBER_SPACE_SYMBOL	(15, 	"(1.1 #)", 		"(1.1 #)"), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * NULL is the fallback from fromString; an empty string also matches it.
	 */
	NULL						(-1, 	"", 			""); //$NON-NLS-1$ //$NON-NLS-2$

	private final int value;
	private final String description;
	private final String dbValue;

	/**
	 * constructor
	 * 
	 * @param value enum value
	 * @param description enum description
	 * @param dbValue database value
	 */
	NegativeCurrencyFormat(int value, String description, String dbValue) {
		this.value = value;
		this.description = description;
		this.dbValue = dbValue;
	}

	/**
	 * get negative currency format value
	 * 
	 * @return int
	 */
	public int getValue() {
		return value;
	}

	/**
	 * get database value
	 * 
	 * @return String
	 */
	public String getDbValue() {
		return dbValue;
	}

	/**
	 * get negative currency format description
	 * 
	 * @return String
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * get negative currency format enum by string value
	 * @param value String
	 * @return NegativeCurrencyFormat
	 */
	public static NegativeCurrencyFormat fromString(String value) {
		NegativeCurrencyFormat[] types = NegativeCurrencyFormat.values();
		for (NegativeCurrencyFormat type : types) {
			// The pattern is matched character for character, including spaces, so "-1.1#" and
			// "-1.1 #" resolve to different constants.
			if (type.getDbValue().equals(value)) {
				return type;
			}
		}
		
		return NULL;
	}
}
