/*
 * Mutable text holder with a special flag. The one-argument constructor leaves the flag false, and
 * toString returns the raw text so table renderers can show it directly.
 */
package com.pelsavia.pvapplets.hogs;

public class SpreadsheetString
{
    String  m_data;
    boolean m_special;

    public SpreadsheetString(String data)
    {
        this(data, false);
    }

    public SpreadsheetString(String data, boolean special)
    {
        m_data = data;
        m_special = special;
    }

    public boolean isSpecial()
    {
        return m_special;
    }

    public void setSpecial(boolean special)
    {
        m_special = special;
    }

    public void setData(String data)
    {
        m_data = data;
    }

    public String getData()
    {
        return m_data;
    }

    @Override
    public String toString()
    {
        return m_data;
    }
};
