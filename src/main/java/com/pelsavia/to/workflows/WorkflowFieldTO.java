/*
 * Holds a field's name, state and value as three strings. It does not override equals or hashCode,
 * so a list of these fields compares its entries by reference, not by content.
 */
package com.pelsavia.to.workflows;

import java.io.Serializable;

public class WorkflowFieldTO implements Serializable {
	private static final long serialVersionUID = 3377800722805035759L;

	/**
	 * The six state codes are ints numbered 0 to 5, while m_state is a String. Nothing in this
	 * class converts between the two, so a caller comparing them must convert one side.
	 */
	public static final int REQUIRED = 0;
	public static final int OPTIONAL = 1;
	public static final int READ_ONLY = 2;
	public static final int HIDDEN = 3;
	public static final int HIDE_AND_ASSIGN = 4;
	public static final int AUTO_GENERATE = 5;

	private String m_name;
	private String m_state;
	private String m_value;

	public WorkflowFieldTO() {
		super();
	}

	public WorkflowFieldTO(String name, String state, String value) {
		super();
		m_name = name;
		m_state = state;
		m_value = value;

	}

	public String getName() {
		return m_name;
	}

	public void setName(String name) {
		m_name = name;
	}

	public String getState() {
		return m_state;
	}

	public void setState(String state) {
		m_state = state;
	}

	public String getValue() {
		return m_value;
	}

	public void setValue(String value) {
		m_value = value;
	}

}
