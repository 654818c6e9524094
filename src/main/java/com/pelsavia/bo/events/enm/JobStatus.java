package com.pelsavia.bo.events.enm;

/**
 * status of job submission
 */
public enum JobStatus {
	/**
	 * The int values run from 0 to 4 in declaration order; the database strings use the JS_
	 * prefix.
	 */
	PENDING(0, 		"Pending", 		"JS_Pending"), //$NON-NLS-1$ //$NON-NLS-2$
	RUNNING(1, 		"Running", 		"JS_Running"), //$NON-NLS-1$ //$NON-NLS-2$
	COMPLETE(2, 	"Complete", 	"JS_Complete"), //$NON-NLS-1$ //$NON-NLS-2$
	FAILED(3, 		"Failed", 		"JS_Failed"), //$NON-NLS-1$ //$NON-NLS-2$
	CANCELLED(4,	"Cancelled", 	"JS_Cancelled"), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * NULL is what fromString returns when the stored text is unknown, empty or null.
	 */
	NULL(-1, 		"", 			""); //$NON-NLS-1$ //$NON-NLS-2$

	private final int value;
	private final String description;
	private final String dbValue;

	JobStatus(int value, String description, String dbValue) {
		this.value = value;
		this.description = description;
		this.dbValue = dbValue;
	}

	/**
	 * get jobstatus value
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
	 * get jobstatus description
	 * 
	 * @return String
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * get JobStatus enum by String value
	 * 
	 * @param value String
	 * @return job status
	 */
	public static JobStatus fromString(String value) {
		JobStatus[] types = JobStatus.values();
		for (JobStatus type : types) {
			// Only the database string is matched, so a description such as "Complete" resolves to
			// NULL.
			if (type.getDbValue().equals(value)) {
				return type;
			}
		}
		
		return NULL;
	}	
}
