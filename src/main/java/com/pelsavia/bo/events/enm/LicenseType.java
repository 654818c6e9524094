package com.pelsavia.bo.events.enm;

/**
 * license type
 */
public enum LicenseType {
	/**
	 * The database strings are short codes that do not follow the constant names, so lookups must
	 * use these exact codes.
	 */
	PROJECT_MANAGEMENT(0, 		"Project Management", 	"PM"), //$NON-NLS-1$ //$NON-NLS-2$
	PORTFOLIO_ANALYSIS(1, 		"Portfolio Analysis", 	"PA"), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * TEAM_MEMBER is stored as "TS", while TIMESHEETS is stored as "TS_ONLY"; the match is exact,
	 * so "TS" never resolves to TIMESHEETS.
	 */
	TEAM_MEMBER(2, 				"Team Member", 			"TS"), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The MYPRIMAVERA_ constants have descriptions that start with "Web" rather than the constant
	 * name.
	 */
	MYPRIMAVERA_PORTFOLIOS(3, 	"Web Portfolios", 		"WU"), //$NON-NLS-1$ //$NON-NLS-2$
	MYPRIMAVERA_PROJECTS(4, 	"Web Projects", 		"WEB_PM"), //$NON-NLS-1$ //$NON-NLS-2$
	MYPRIMAVERA_RESOURCES(5, 	"Web Resources", 		"WEB_RM"), //$NON-NLS-1$ //$NON-NLS-2$
	INTEGRATION_API(6, 			"Integration API",		"INT_API"), //$NON-NLS-1$ //$NON-NLS-2$
	TIMESHEETS(7, 				"Timesheets", 			"TS_ONLY"), //$NON-NLS-1$ //$NON-NLS-2$
	WEB_SERVICES(8, 			"Web Services", 		"WS"), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * NULL is the fallback from fromString for unmatched, empty or null input.
	 */
	NULL(-1, 					"", 					""); //$NON-NLS-1$ //$NON-NLS-2$

	private final int value;
	private final String description;
	private final String dbValue;

	LicenseType(int value, String description, String dbValue) {
		this.value = value;
		this.description = description;
		this.dbValue = dbValue;
	}

	/**
	 * get license type value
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
	 * get license type description
	 * 
	 * @return String
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * get LicenseType enum by String value
	 * 
	 * @param value String
	 * @return LicenseType
	 */
	public static LicenseType fromString(String value) {
		LicenseType[] types = LicenseType.values();
		for (LicenseType type : types) {
			// Only the database code is compared, and the match is case sensitive.
			if (type.getDbValue().equals(value)) {
				return type;
			}
		}
		
		return NULL;
	}

}
