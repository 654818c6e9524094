package com.pelsavia.bo.events.enm;

/**
 * issue priority
 */
public enum IssuePriority {
	/**
	 * The database strings are the same PT_ set used by LevelingPriority, so the same stored text
	 * maps into either enum.
	 */
	TOP(0, 		"Top", 		"PT_Top"), //$NON-NLS-1$ //$NON-NLS-2$
	HIGH(1, 	"High", 	"PT_High"), //$NON-NLS-1$ //$NON-NLS-2$
	NORMAL(2, 	"Normal", 	"PT_Normal"), //$NON-NLS-1$ //$NON-NLS-2$
	LOW(3, 		"Low", 		"PT_Low"), //$NON-NLS-1$ //$NON-NLS-2$
	LOWEST(4,	"Lowest", 	"PT_Lowest"), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * NULL is what fromString returns for unmatched, empty or null input.
	 */
	NULL(-1, 	"", 		""); //$NON-NLS-1$ //$NON-NLS-2$

	private final int value;
	private final String description;
	private final String dbValue;

	/**
	 * constructor
	 * 
	 * @param value enum value
	 * @param description enum description
	 * @param dbValue enum database value
	 */
	IssuePriority(int value, String description, String dbValue) {
		this.value = value;
		this.description = description;
		this.dbValue = dbValue;
	}

	/**
	 * get issue priority value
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
	 * get issue priority description
	 * 
	 * @return String
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * get issue priority enum by string value
	 * @param value String
	 * @return IssuePriority
	 */
	public static IssuePriority fromString(String value) {
		IssuePriority[] types = IssuePriority.values();
		for (IssuePriority type : types) {
			// Exact, case-sensitive match on the database string; the first match wins.
			if (type.getDbValue().equals(value)) {
				return type;
			}
		}
		
		return NULL;
	}
}
