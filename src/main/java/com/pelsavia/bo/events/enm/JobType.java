package com.pelsavia.bo.events.enm;

/**
 * type of job request
 */
public enum JobType {
	SCHEDULE(0, 				"Schedule", 				"JT_Sched"), //$NON-NLS-1$ //$NON-NLS-2$
	SUMMARIZE(1, 				"Summarize", 				"JT_Sum"), //$NON-NLS-1$ //$NON-NLS-2$
	APPLY_ACTUALS(2, 			"Apply Actuals", 			"JT_ApplyActuals"), //$NON-NLS-1$ //$NON-NLS-2$
	BATCH_REPORT(3, 			"Batch Report", 			"JT_Batch"), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * JAVASCHEDULE is stored as JT_WebSched, and several other database strings are abbreviated,
	 * so they cannot be built from the constant names.
	 */
	JAVASCHEDULE(4, 			"Java Schedule", 			"JT_WebSched"), //$NON-NLS-1$ //$NON-NLS-2$
	STORE_PERIOD_PERFORMANCE(5, "Store Period Performance", "JT_StorePerPerf"), //$NON-NLS-1$ //$NON-NLS-2$
	SYNC_ACTUAL_THIS_PERIOD(6, 	"Sync Actual This Period", 	"JT_SyncActThisPer"), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * This shares its description with the GlobalPrivilege constant of the same name but is a
	 * separate type with its own int value.
	 */
	RUN_PROJECT_ARCHITECT(7,	"Run Project Architect", 	"JT_ProjectArchitect"), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * NULL is the fallback from fromString for unmatched, empty or null input.
	 */
	NULL(-1, 					"", 						""); //$NON-NLS-1$ //$NON-NLS-2$

	private final int value;
	private final String description;
	private final String dbValue;

	JobType(int value, String description, String dbValue) {
		this.value = value;
		this.description = description;
		this.dbValue = dbValue;
	}

	/**
	 * get jobtype value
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
	 * get jobtype description
	 * 
	 * @return String
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * get JobType enum by String value
	 * 
	 * @param value String
	 * @return JobType
	 */
	public static JobType fromString(String value) {
		JobType[] types = JobType.values();
		for (JobType type : types) {
			// Exact, case-sensitive match on the database string; the first match wins.
			if (type.getDbValue().equals(value)) {
				return type;
			}
		}
		
		return NULL;
	}	
}
