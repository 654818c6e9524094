/*
 * Serializable holder for five string fields (user id, id, type, name and an error message), each
 * with a plain getter and setter and no validation, so any field may be null until it is set.
 */
package com.pelsavia.to.treetable.data;

import java.io.Serializable;

public class RPGridFilterByContext implements Serializable {

	private static final long serialVersionUID = -2780447568895698310L;

	protected String userId;
	
	protected String id;
	
	protected String type;
	
	protected String name;
	
	protected String errorMsg;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
		
	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

}
