package com.pelsavia.bo.events.enm;

/**
 * review type of an initiation stage
 */
public enum InitiationStageReviewType {
	/**
	 * The database strings use the RT_ prefix; fromString matches only these, not the descriptions
	 * or the int values.
	 */
	ANYONE(0, 		"Anyone May Review",				"RT_Anyone"), //$NON-NLS-1$ //$NON-NLS-2$
	EVERYONE(1, 	"Everyone Must Review", 			"RT_Everyone"), //$NON-NLS-1$ //$NON-NLS-2$
	SEQUENTIAL(2, 	"Everyone Must Review In Sequence", "RT_Sequential"), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * NULL is what fromString returns for an unknown, empty or null input.
	 */
	NULL(-1, 		"", 								""); //$NON-NLS-1$ //$NON-NLS-2$

	private final int value;
	private final String description;
	private final String dbValue;

	InitiationStageReviewType(int value, String description, String dbValue) {
		this.value = value;
		this.description = description;
		this.dbValue = dbValue;
	}

	/**
	 * get initiationstagereviewtype value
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
	 * get initiationstagereviewtype description
	 * 
	 * @return String
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * get InitiationStageReviewType enum by String value
	 * 
	 * @param value String
	 * @return InitiationStageReviewType
	 */
	public static InitiationStageReviewType fromString(String value) {
		InitiationStageReviewType[] types = InitiationStageReviewType.values();
		for (InitiationStageReviewType type : types) {
			// Exact, case-sensitive comparison; the first match in declaration order is returned.
			if (type.getDbValue().equals(value)) {
				return type;
			}
		}
		
		return NULL;
	}	
}
