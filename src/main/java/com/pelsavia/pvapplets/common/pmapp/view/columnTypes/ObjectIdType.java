/*
 * Pairs a referenced object's id with the text shown for it. Equality and hash use only the id, so
 * two cells with the same id but different names are equal.
 */
package com.pelsavia.pvapplets.common.pmapp.view.columnTypes;

import java.io.Serializable;

/**
 * Value of a foreign-key cell: the referenced object's id and the name shown for it.
 */
public class ObjectIdType implements Serializable
{
	private static final long serialVersionUID = 1L;
	private String m_id;
	private String m_value;

	public ObjectIdType(String id, String value)
	{
		m_id = id;
		m_value = value;
	}

	public String getId()
	{
		return m_id;
	}

	public void setId(String id)
	{
		m_id = id;
	}

	public String getValue()
	{
		return m_value;
	}

	public void setValue(String value)
	{
		m_value = value;
	}

	public boolean equals(Object obj)
	{
		// String.valueOf maps a null id to "null", so two null ids compare equal without a
		// separate null check.
		return obj instanceof ObjectIdType && String.valueOf(m_id).equals(String.valueOf(((ObjectIdType) obj).m_id));
	}

	public int hashCode()
	{
		return String.valueOf(m_id).hashCode();
	}

	public String toString()
	{
		return m_value == null ? "" : m_value;
	}
}
