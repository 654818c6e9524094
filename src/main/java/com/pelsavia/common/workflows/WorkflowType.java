package com.pelsavia.common.workflows;

/**
 * Enum names for all valid strings for review cycle types.
 */
public enum WorkflowType {
	PROJECTREQUEST(1),
	DOCUMENTREVIEW(2),
	UNKNOWN(-1);

	private String ordinalValue;

	/**
	 * Codes start at 1, not 0; UNKNOWN stores "-1".
	 */
	WorkflowType(int ordinal) {
		ordinalValue = Integer.toString(ordinal);
	}

	public String getOrdinalValue() {
		return ordinalValue;
	}

}
