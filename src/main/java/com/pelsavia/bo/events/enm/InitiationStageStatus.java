package com.pelsavia.bo.events.enm;

/**
 * status of an initiation stage
 */
public enum InitiationStageStatus {
	/**
	 * The database strings share the ISS_ prefix; InitiationReviewStatus uses the separate IRS_
	 * prefix, so the two sets do not mix.
	 */
	PENDING(0, 		"Pending", 		"ISS_Pending"), //$NON-NLS-1$ //$NON-NLS-2$
	INPROCESS(1, 	"In-Process", 	"ISS_InProcess"), //$NON-NLS-1$ //$NON-NLS-2$
	COMPLETED(2, 	"Completed", 	"ISS_Completed"), //$NON-NLS-1$ //$NON-NLS-2$
	REJECTED(3, 	"Rejected", 	"ISS_Rejected"), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * NULL is the fallback from fromString and is matched by an empty string.
	 */
	NULL(-1, 		"", 			""); //$NON-NLS-1$ //$NON-NLS-2$

	private final int value;
	private final String description;
	private final String dbValue;

	InitiationStageStatus(int value, String description, String dbValue) {
		this.value = value;
		this.description = description;
		this.dbValue = dbValue;
	}

	/**
	 * get stage status value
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
	 * get stage status description
	 * 
	 * @return String
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * get InitiationStageStatus enum by String value
	 * 
	 * @param value String
	 * @return InitiationStageStatus
	 */
	public static InitiationStageStatus fromString(String value) {
		InitiationStageStatus[] types = InitiationStageStatus.values();
		for (InitiationStageStatus type : types) {
			// A case-sensitive equals on the database string; null input returns NULL.
			if (type.getDbValue().equals(value)) {
				return type;
			}
		}
		
		return NULL;
	}
}
