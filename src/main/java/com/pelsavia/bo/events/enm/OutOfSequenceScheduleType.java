package com.pelsavia.bo.events.enm;

/** out of sequence schedule type */
public enum OutOfSequenceScheduleType {
	/**
	 * The database strings are the digits "1" to "3", one greater than each int value; passing the
	 * int as text, such as "0", resolves to NULL.
	 */
	RETAINED_LOGIC		(0, 	"Retained Logic", 		"1"), //$NON-NLS-1$ //$NON-NLS-2$
	PROGRESS_OVERRIDE	(1, 	"Progress Override", 	"2"), //$NON-NLS-1$ //$NON-NLS-2$
	ACTUAL_DATES		(2, 	"Actual Dates", 		"3"), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * NULL is the fallback from fromString for unmatched, empty or null input.
	 */
	NULL				(-1,	"", 					""); //$NON-NLS-1$ //$NON-NLS-2$

	private final int value;
	private final String description;
	private final String dbValue;

	OutOfSequenceScheduleType(int value, String description, String dbValue) {
		this.value = value;
		this.description = description;
		this.dbValue = dbValue;
	}

	/**
	 * get outofsequenceschedule type value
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
	 * get outofsequenceschedule type description
	 * 
	 * @return String
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * get OutOfSequenceScheduleType by String value
	 * 
	 * @param value String
	 * @return OutOfSequenceScheduleType
	 */
	public static OutOfSequenceScheduleType fromString(String value) {
		OutOfSequenceScheduleType[] types = OutOfSequenceScheduleType.values();
		for (OutOfSequenceScheduleType type : types) {
			// The input is compared as a string, so "01" or " 1" does not match "1".
			if (type.getDbValue().equals(value)) {
				return type;
			}
		}
		
		return NULL;
	}
}
