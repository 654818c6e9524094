package com.pelsavia.common.workflows;

/**
 * Enum names for available actions in a review cycle.
 */
public enum WorkflowAction {
	APPROVE(0), 
	REJECT(1), 
	TERMINATE(2), 
	INITIATE(3);

	/**
	 * The code stored here is the constructor argument, not ordinal(); for example APPROVE gives
	 * "0".
	 */
	private String ordinalValue;

	WorkflowAction(int ordinal) {
		ordinalValue = Integer.toString(ordinal);
	}

	public String getOrdinalValue() {
		return ordinalValue;
	}
}
