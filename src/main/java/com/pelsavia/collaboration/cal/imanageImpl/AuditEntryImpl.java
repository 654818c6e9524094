package com.pelsavia.collaboration.cal.imanageImpl;

import com.imanage.cms.api.workteam.auditlogging.AuditEntry;
import com.pelsavia.PhoenixException;
import com.pelsavia.collaboration.model.AuditEntry2;
import com.pelsavia.collaboration.model.Property;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An audit entry being written: its activity, the application (the key) and a bag of named values.
 * The values "comment", "location" and "application" also go to the server entry; getValue is the comment.
 */
public class AuditEntryImpl implements Property
{
	protected final AuditEntry entry;
	/**
	 * Keeps the properties in the order they were first set.
	 */
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private AuditEntry2 activity;

	protected AuditEntryImpl(AuditEntry entry)
	{
		this.entry = entry;
	}

	public Object getSource() { return entry; }

	public AuditEntry2 getAuditEntry() { return activity; }

	public void setAuditEntry(AuditEntry2 auditEntry) throws PhoenixException
	{
		// Only a CollaborationActivityImpl is accepted. Any other AuditEntry2 throws
		// ClassCastException, and activity is left unchanged.
		entry.setActivityType(((CollaborationActivityImpl) auditEntry).getActivityType());
		activity = auditEntry;
	}

	/** The activity's description; null before an activity is set. */
	public String getName() throws PhoenixException { return activity == null ? null : activity.getAction(); }

	/**
	 * A non-String value stored under "application" makes this cast throw.
	 */
	public String getKey() { return (String) values.get("application"); }

	public void setKey(String name) { setProperty("application", name); }

	public String getValue() { return (String) values.get("comment"); }

	/** When the entry was recorded; null before. */
	public Date getDate() { return entry.getDate(); }

	public void setProperty(String key, Object value)
	{
		values.put(key, value);
		// Other objects reach the server entry as toString text. null clears the server field.
		String text = value == null ? null : value.toString();
		if ("comment".equals(key)) entry.setComment(text);
		else if ("location".equals(key)) entry.setLocation(text);
		else if ("application".equals(key)) entry.setApplication(text);
	}

	public Object getProperty(String name) { return values.get(name); }

	public boolean hasProperty(String name) { return values.containsKey(name); }

	/**
	 * Clears the server field through setProperty first, and only then drops the local value.
	 */
	public void removeProperty(String key) { setProperty(key, null); values.remove(key); }
}
