/*
 * Holds the enabled and disabled states of a threshold with integer codes, labels and stored
 * codes; fromString resolves a stored code to its constant and otherwise returns NULL.
 */
package com.pelsavia.bo.events.enm;

/**
 * Enumeration class for Status within ThresholdMonitor BO Data Area
 * 
 */
public enum ThresholdStatus {
	
	ENABLED(0, "Enabled","TS_Enable"),
	DISABLED(1, "Disabled", "TS_Disable"),
	NULL(-1, "", "");

	private final int value;
	private final String description;
	private final String dbValue;

	private ThresholdStatus(int value, String description, String dbValue) {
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
	 * A NULL result means the input matched neither stored code, null input included, so callers
	 * should not read it as DISABLED.
	 */
	public static ThresholdStatus fromString(String value) {
		ThresholdStatus[] types = ThresholdStatus.values();
		for(ThresholdStatus type : types) {
			if (type.getDbValue().equals(value)) {
				return type;
			}
		}
		return ThresholdStatus.NULL;
	}
}
