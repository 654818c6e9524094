/*
 * Names the detail levels a threshold monitor can work at, activity or WBS, with integer codes,
 * labels and stored codes; fromString resolves a stored code to a constant and gives NULL when
 * nothing matches.
 */
package com.pelsavia.bo.events.enm;

/**
 * Enumeration class for Detail Level within ThresholdMonitor BO Data Area
 * 
 */
public enum ThresholdMonitorDetail {
	
	ACTIVITY(0, "Activity","TM_Task"),
	WBS(1, "WBS", "TM_WBS"),
	NULL(-1, "", "");

	private final int value;
	private final String description;
	private final String dbValue;

	private ThresholdMonitorDetail(int value, String description, String dbValue) {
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
	 * Uses exact, case-sensitive comparison on stored codes only, so "TM_WBS" gives WBS while the
	 * label "WBS" gives NULL.
	 */
	public static ThresholdMonitorDetail fromString(String value) {
		ThresholdMonitorDetail[] types = ThresholdMonitorDetail.values();
		for(ThresholdMonitorDetail type : types) {
			if (type.getDbValue().equals(value)) {
				return type;
			}
		}
		return ThresholdMonitorDetail.NULL;
	}
}
