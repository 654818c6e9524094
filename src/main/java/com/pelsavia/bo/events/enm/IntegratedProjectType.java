package com.pelsavia.bo.events.enm;

/** integrated project type */
public enum IntegratedProjectType {
	/**
	 * The description and the database string are identical for these constants, but fromString
	 * still compares only the database string.
	 */
	ERP(0, 			"ERP", 			"ERP"), //$NON-NLS-1$ //$NON-NLS-2$
	FUSION(1, 		"Fusion", 		"Fusion"), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * NULL is the fallback for unknown input; an empty string also resolves to it.
	 */
	NULL(-1, 		 "", 		""); //$NON-NLS-1$ //$NON-NLS-2$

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
	IntegratedProjectType(int value, String description, String dbValue) {
		this.value = value;
		this.description = description;
		this.dbValue = dbValue;
	}

	/**
	 * get integrated project type value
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
	 * get integrated project type description
	 * 
	 * @return String
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * get integrated project type enum by string value
	 * @param value String
	 * @return IntegratedProjectType
	 */
	public static IntegratedProjectType fromString(String value) {
		IntegratedProjectType[] types = IntegratedProjectType.values();
		for (IntegratedProjectType type : types) {
			// Case-sensitive: "erp" or "fusion" in lower case do not match and resolve to NULL.
			if (type.getDbValue().equals(value)) {
				return type;
			}
		}
		
		return NULL;
	}
}
