package com.pelsavia.pvapplets.common.gantt.rules;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.support.Formatter;

/**
 * Checks a value typed into a cell before it is committed. The default check is the field's
 * length range; after a failure, getLastErrorKey and getLastValues give the message to show.
 */
public class Validator
{
    protected final Formatter m_formatter;
    protected String m_lastErrorKey;
    /** Message arguments; slot 0 is left for the field name, filled in by getLastValues. */
    protected Object[] m_lastErrorParameters;

    public Validator(Formatter formatter)
    {
        m_formatter = formatter;
    }

    public boolean validate(String value, int fieldType, FieldDef fieldDef)
    {
        Number max = fieldDef == null ? null : fieldDef.getMaxLength();
        // A null value, a missing FieldDef or a field without a maximum length always passes. With
        // a maximum of 10, an 11-character value fails.
        if (value == null || max == null || value.length() <= max.intValue())
            return true;
        // Only a failure sets these fields. A passing check leaves the key and values of the
        // previous failure in place.
        m_lastErrorKey = "errors.maxlength";
        m_lastErrorParameters = new Object[] { null, max };
        return false;
    }

    public String getLastErrorKey()
    {
        return m_lastErrorKey;
    }

    /** The last failure's message arguments with fieldName as the first. */
    public Object[] getLastValues(Object fieldName)
    {
        // The stored array is cloned so that writing the field name into slot 0 does not change
        // it. With no failure recorded, the result is a one-element array.
        Object[] values = m_lastErrorParameters == null ? new Object[1] : m_lastErrorParameters.clone();
        values[0] = fieldName;
        return values;
    }
}
