/*
 * Lists six workflow statuses, each storing its assigned number, 0 to 5, as a decimal string.
 */
package com.pelsavia.common.workflow;

public enum WorkflowStatus {
	Initiated(0),
	Submitted(1),
	InReview(2),
	Approved(3),
	Rejected(4),
	Terminated(5);
	
	//private field 
	private String value;
	
	//constructor
	private WorkflowStatus(int value){
		this.value=Integer.toString(value);
	}
}
