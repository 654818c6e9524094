package com.pelsavia.bo.events.enm;

/**
 * status of initiation review
 */
public enum InitiationReviewStatus {
	/**
	 * APPROVED is stored as IRS_Completed, not IRS_Approved, so name-based guesses at the database
	 * string fail.
	 */
	APPROVED(0, 	"Approved", 	"IRS_Completed"), //$NON-NLS-1$ //$NON-NLS-2$
	REJECTED(1, 	"Rejected", 		"IRS_Rejected"), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * NULL is the fallback from fromString and also matches an empty string.
	 */
	NULL(-1, 		"", 				""); //$NON-NLS-1$ //$NON-NLS-2$

	private final int value;
	private final String description;
	private final String dbValue;

	InitiationReviewStatus(int value, String description, String dbValue) {
		this.value = value;
		this.description = description;
		this.dbValue = dbValue;
	}

	/**
	 * get initiationreviewstatus value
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
	 * get initiationreviewstatus description
	 * 
	 * @return String
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * get InitiationReviewStatus enum by String value
	 * 
	 * @param value String
	 * @return InitiationReviewStatus
	 */
	public static InitiationReviewStatus fromString(String value) {
		InitiationReviewStatus[] types = InitiationReviewStatus.values();
		for (InitiationReviewStatus type : types) {
			// Exact, case-sensitive match on the database string; a null argument falls through to
			// NULL.
			if (type.getDbValue().equals(value)) {
				return type;
			}
		}
		
		return NULL;
	}
}
