/*
 * Serializable triple of name, state and value strings describing one field of a stage.
 */
package com.pelsavia.workflow.model;

import java.io.Serializable;

public class StageField implements Serializable {

	private String name;
	private String state;
	private String value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
