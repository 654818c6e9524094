/*
 * Holds a field name, its value and an optional FieldDef, all fixed at construction. The
 * two-argument constructor leaves the FieldDef null.
 */
package com.pelsavia.pvapplets.common.pmapp.view.columnTypes;

import com.pelsavia.bo.defs.FieldDef;

import java.io.Serializable;

/**
 * The FieldValueInfo class encapsulates the field data for display.
 */
public class FieldValueInfo
    implements Serializable
{
    static final long serialVersionUID = -8017121528998667417L;

	// constructors
    public FieldValueInfo(String fieldName, Object obj, FieldDef fielddef)
    {
        m_fieldName = fieldName;
        m_object = obj;
        m_fieldDef = fielddef;
    }

    public FieldValueInfo(String fieldName, Object obj)
    {
        this(fieldName, obj, null);
    }

	// getters
    public String getFieldName()
    {
        return m_fieldName;
    }

    public Object getObject()
    {
        return m_object;
    }

	public String toString()
	{
		// Returns null rather than the text "null" when there is no value, so callers must handle
		// a null display string.
		return (null != m_object ? m_object.toString() : null);
	}

    public FieldDef getFieldDef()
    {
        return m_fieldDef;
    }

    // member variables 
    private Object m_object;
    private FieldDef m_fieldDef;
    private String m_fieldName;
}
