/*
 * Lists four workflow actions, each storing its assigned number as a decimal string.
 */
package com.pelsavia.common.workflow;

public enum WorkflowAction {
	APPROVE(0),
	REJECT(1),
	TERMINATE(2),
	INITIATE(3);
	
	//private field 
	private String value;
	
	//constructor
	private WorkflowAction(int value){
		this.value=Integer.toString(value);
	}
}
