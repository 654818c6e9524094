/*
 * A usage error for a command-line property whose value is not one of the allowed keys. It builds
 * its message when requested from the stored name, value and mapping keys.
 */
package com.pelsavia.database.tools.dbmt;

import java.util.Map;

public class UnmappedCommandLineValueException extends ApplicationInitParams.UsageException
{
    private static final long serialVersionUID = 1933847763090968652L;

    private String  m_propName;
    private String  m_propValue;
    /**
     * Holds the caller's map itself, so later changes to that map show up in the message.
     */
    private Map<String, String>  m_valueMap;

    public UnmappedCommandLineValueException(String propName, String propValue, Map<String, String> mapping)
    {
        m_propName = propName;
        m_propValue = propValue;
        m_valueMap = mapping;
    }

    @Override
    public String getMessage()
    {
        StringBuffer buff = new StringBuffer();
        // For property "mode", value "x" and keys a and b, the message is "Invalid Value for
        // property mode: x, must be one of { a b }". Keys follow the map's iteration order.
        buff.append("Invalid Value for property " + m_propName + ": " + m_propValue + ", must be one of { ");
        for (String key : m_valueMap.keySet())
            buff.append(key + " ");
        buff.append("}");
        return buff.toString();
    }

    public String getPropName()
    {
        return m_propName;
    }

    public String getPropValue()
    {
        return m_propValue;
    }

    public Map<String, String> getValueMap()
    {
        return m_valueMap;
    }
}
