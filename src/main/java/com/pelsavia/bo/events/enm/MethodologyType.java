package com.pelsavia.bo.events.enm;

/** methodology type */
public enum MethodologyType {
	/**
	 * The database strings use the TP_ prefix; ACTIVITY_LIBRARY is stored as TP_Pool.
	 */
	BASE(0, 			"Base", 				"TP_Base"), //$NON-NLS-1$ //$NON-NLS-2$
	PLUG_IN(1, 			"Plug-In", 				"TP_Plugin"), //$NON-NLS-1$ //$NON-NLS-2$
	ACTIVITY_LIBRARY(2,	"Activity Library", 	"TP_Pool"), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * NULL is returned by fromString for unknown input; an empty string also resolves to it.
	 */
	NULL(-1, 			"", 					""); //$NON-NLS-1$ //$NON-NLS-2$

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
	MethodologyType(int value, String description, String dbValue) {
		this.value = value;
		this.description = description;
		this.dbValue = dbValue;
	}

	/**
	 * get methodology type value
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
	 * get methodology type description
	 * 
	 * @return String
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * get methodology type enum by string value
	 * @param value String
	 * @return MethodologyType
	 */
	public static MethodologyType fromString(String value) {
		MethodologyType[] types = MethodologyType.values();
		for (MethodologyType type : types) {
			// Exact, case-sensitive match on the database string; the first match in declaration
			// order wins.
			if (type.getDbValue().equals(value)) {
				return type;
			}
		}
		
		return NULL;
	}
}
