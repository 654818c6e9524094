package com.pelsavia.bo.events.enm;

/**
 * leveling priority
 */
public enum LevelingPriority {
	/**
	 * These database strings are identical to IssuePriority's, so one stored PT_ value can be
	 * parsed by either enum.
	 */
	TOP(0, 		"Top", 		"PT_Top"), //$NON-NLS-1$ //$NON-NLS-2$
	HIGH(1, 	"High", 	"PT_High"), //$NON-NLS-1$ //$NON-NLS-2$
	NORMAL(2, 	"Normal", 	"PT_Normal"), //$NON-NLS-1$ //$NON-NLS-2$
	LOW(3, 		"Low", 		"PT_Low"), //$NON-NLS-1$ //$NON-NLS-2$
	LOWEST(4, 	"Lowest", 	"PT_Lowest"), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * NULL is returned by fromString when nothing matches; an empty string also matches it.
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
	LevelingPriority(int value, String description, String dbValue) {
		this.value = value;
		this.description = description;
		this.dbValue = dbValue;
	}

	/**
	 * get leveling priority value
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
	 * get leveling priority description
	 * 
	 * @return String
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * get leveling priority enum by string value
	 * @param value String
	 * @return LevelingPriority
	 */
	public static LevelingPriority fromString(String value) {
		LevelingPriority[] types = LevelingPriority.values();
		for (LevelingPriority type : types) {
			// A case-sensitive equals on the database string; null input returns NULL.
			if (type.getDbValue().equals(value)) {
				return type;
			}
		}
		
		return NULL;
	}
}
