package com.pelsavia.common.workflows;

/**
 * enum names for all valid review types in review cycles.
 */
public enum WorkflowReviewType{
		ANYONE(0),
		EVERYONE(1),
		SEQUENTIAL(2),
		INITIATOR(3),
		NULL(-1);

		String ordinalValue;

		/**
		 * NULL carries "-1"; the other codes run 0 to 3.
		 */
		WorkflowReviewType(int ordinal) {
			this.ordinalValue = Integer.toString(ordinal);
		}

		public String getOrdinalValue() {
			return this.ordinalValue;
		}

}
