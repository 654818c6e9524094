/*
 * A ScriptStringValue that ignores the given properties and always returns its fixed string with
 * leading and trailing whitespace trimmed.
 */
package com.pelsavia.database.tools.dbmt.workflow;

import java.util.Properties;

public class StaticStringValue implements ScriptStringValue
{
    private final String m_value;

    public StaticStringValue(String value)
    {
        m_value = value;
    }

    public String getValue(Properties properties)
    {
        return m_value.trim();
    }

}
