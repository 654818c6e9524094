/*
 * Distinguishes summarizing at WBS level from summarizing at assignment level, each with an
 * integer code, a label and a stored code; fromString resolves a stored code and returns NULL when
 * none matches.
 */
package com.pelsavia.bo.events.enm;

/**
 * Enumeration class for Summary Level values
 *
 */
public enum SummaryLevel {
	WBSLEVEL(0, "WBS Level","SL_Wbsrsrc"),
	ASSIGNMENTLEVEL(1, "Assignment Level", "SL_Taskrsrc"),
	NULL(-1, "", "");

	private final int value;
	private final String description;
	private final String dbValue;

	private SummaryLevel(int value, String description, String dbValue) {
		this.value = value;
		this.description = description;
		this.dbValue = dbValue;
	}

	public int getValue() {
		return this.value;
	}

	public String getDbValue() {
		return this.dbValue;
	}

	public String getDescription() {
		return this.description;
	}

	/**
	 * Scans the constants in declaration order with case-sensitive equals, so null or an unknown
	 * code such as "SL_Task" returns NULL.
	 */
	public static SummaryLevel fromString(String value) {
		SummaryLevel[] types = SummaryLevel.values();
		for(SummaryLevel type : types) {
			if (type.getDbValue().equals(value)) {
				return type;
			}
		}
		return SummaryLevel.NULL;
	}
}
