package com.pelsavia.bo.events.enm;

/**
 * status of an initiation
 */
public enum InitiationStatus {
	/**
	 * The int values follow the lifecycle order from 0 to 4; the database strings carry the IT_
	 * prefix.
	 */
	INITIATED(0, 	"Initiated", 	"IT_Initiated"), //$NON-NLS-1$ //$NON-NLS-2$
	SUBMITTED(1, 	"Submitted", 	"IT_Submitted"), //$NON-NLS-1$ //$NON-NLS-2$
	IN_REVIEW(2, 	"In Review", 	"IT_InReview"), //$NON-NLS-1$ //$NON-NLS-2$
	APPROVED(3, 	"Approved", 	"IT_Approved"), //$NON-NLS-1$ //$NON-NLS-2$
	REJECTED(4, 	"Rejected", 	"IT_Rejected"), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * NULL is returned by fromString for any unmatched input, including null and the empty string.
	 */
	NULL(-1, 		"", 			""); //$NON-NLS-1$ //$NON-NLS-2$

	private final int value;
	private final String description;
	private final String dbValue;

	InitiationStatus(int value, String description, String dbValue) {
		this.value = value;
		this.description = description;
		this.dbValue = dbValue;
	}

	/**
	 * get initiation status value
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
	 * get initiation status description
	 * 
	 * @return String
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * get InitiationStatus enum by String value
	 * 
	 * @param value String
	 * @return InitiationStatus
	 */
	public static InitiationStatus fromString(String value) {
		InitiationStatus[] types = InitiationStatus.values();
		for (InitiationStatus type : types) {
			// Only the database string is compared, never the description or the int value.
			if (type.getDbValue().equals(value)) {
				return type;
			}
		}
		
		return NULL;
	}
}
