package com.pelsavia.common.workflows;

/**
 * Enum names for valid object types in a review cycle.
 */
public enum WorkflowObjectType{
	PROJECT(0),
	DOCUMENT(1),
	NULL(-1);
	
	private String ordinalValue;

	/**
	 * NULL stores "-1", so not every code matches a position in the enum.
	 */
	WorkflowObjectType(int ordinal) {
		ordinalValue = Integer.toString(ordinal);
	}

	public String getOrdinalValue() {
		return ordinalValue;
	}
}
