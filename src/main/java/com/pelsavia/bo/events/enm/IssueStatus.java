package com.pelsavia.bo.events.enm;

/**
 * issue status
 */
public enum IssueStatus {
	/**
	 * The int values run from 0; the database strings use the IS_ prefix with underscores, as in
	 * IS_On_Hold.
	 */
	OPEN(0, 	"Open", 	"IS_Open"), //$NON-NLS-1$ //$NON-NLS-2$
	ON_HOLD(1, 	"On Hold", 	"IS_On_Hold"), //$NON-NLS-1$ //$NON-NLS-2$
	CLOSED(2, 	"Closed", 	"IS_Closed"), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * NULL is the fallback from fromString; an empty string also matches it.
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
	IssueStatus(int value, String description, String dbValue) {
		this.value = value;
		this.description = description;
		this.dbValue = dbValue;
	}

	/**
	 * get issue status value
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
	 * get issue status description
	 * 
	 * @return String
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * get issue status enum by string value
	 * @param value String
	 * @return IssueStatus
	 */
	public static IssueStatus fromString(String value) {
		IssueStatus[] types = IssueStatus.values();
		for (IssueStatus type : types) {
			// The comparison is case sensitive, and a null argument returns NULL rather than
			// throwing.
			if (type.getDbValue().equals(value)) {
				return type;
			}
		}
		
		return NULL;
	}
}
