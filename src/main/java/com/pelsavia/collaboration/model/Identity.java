/*
 * A person in the collaboration system, with name, email, phone, display name, location, worklist
 * access, and the underlying workteam User object. getUser is the only method that declares no
 * PhoenixException.
 */
package com.pelsavia.collaboration.model;

import com.imanage.cms.api.workteam.User;
import com.pelsavia.PhoenixException;

public interface Identity
{
	void setName(String name) throws PhoenixException;
	void setEmail(String email) throws PhoenixException;
	void setPhone(String phone) throws PhoenixException;
	void setDisplayName(String d) throws PhoenixException;
	String getName() throws PhoenixException;
	String getEmail() throws PhoenixException;
	String getDisplayName() throws PhoenixException;
	String getPhone() throws PhoenixException;
	String getLocation() throws PhoenixException;
	Worklist2 getWorklist() throws PhoenixException;
	/**
	 * getWorklists returns a single Worklist2, the same type that getWorklist and
	 * getDefaultWorklist return.
	 */
	Worklist2 getWorklists() throws PhoenixException;
	Worklist2 getDefaultWorklist() throws PhoenixException;
	void setDefaultWorklist(Worklist2 worklist) throws PhoenixException;
	User getUser();
}
