/*
 * Key-value record tied to an audit entry and a date. It has a name, a value, and a bag of named
 * properties that can be set, read, tested and removed by key, and getSource returns its backing
 * object untyped.
 */
package com.pelsavia.collaboration.model;

import com.pelsavia.PhoenixException;

import java.util.Date;

public interface Property
{
	AuditEntry2 getAuditEntry() throws PhoenixException;

	String getKey() throws PhoenixException;

	Date getDate() throws PhoenixException;

	void setAuditEntry(AuditEntry2 auditEntry) throws PhoenixException;

	void setKey(String name) throws PhoenixException;

	String getValue() throws PhoenixException;

	void setProperty(String key, Object value) throws PhoenixException;

	Object getProperty(String name) throws PhoenixException;

	/**
	 * hasProperty declares no exception, so callers can test a name before calling getProperty,
	 * which may throw.
	 */
	boolean hasProperty(String name);

	void removeProperty(String key) throws PhoenixException;

	String getName() throws PhoenixException;
	
	Object getSource();
}
