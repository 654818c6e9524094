/*
 * Represents a named value that header and footer text can substitute, with a lookup name, a
 * localized display name and a current value. Equality and hashing use only the lookup name, and
 * toString returns the display name. createDefaultMap builds a map sorted by key with three
 * entries: the page number, the total pages and the date and time. The page number and total pages
 * start with placeholder values of "1" and "2" that HeaderFooter overwrites on each printed page.
 * The date and time are fixed when the map is built.
 */
package com.pelsavia.pvapplets.common.print;

import com.pelsavia.common.i18n.StringLocalizer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

public class PredefinedField
{
    //  Each field has a lookup name and a display name.
    public static final String PAGE_NUMBER_FIELD_NAME  = "page_number";
    public static final String TOTAL_PAGES_FIELD_NAME  = "total_pages";
    public static final String DATE_TIME_FIELD_NAME    = "datetime";

    public static final String RESOURCE_ID_FIELD_NAME      = "resource_id";
    public static final String RESOURCE_NAME_FIELD_NAME    = "resource_name";
    public static final String DOCUMENT_NAME_FIELD_NAME    = "doc_name";
    public static final String COPYRIGHT_FIELD_NAME        = "copyright";
    public static final String USER_NAME                   = "user_name";

    private String m_displayName;
    private String m_name;
    private String m_value;

    public PredefinedField(String name, String displayName, String value)
    {
        m_name = name;
        m_displayName = displayName;
        m_value = value;
    }
    public static Map<String, PredefinedField> createDefaultMap(StringLocalizer localizer)
    {
        Map<String, PredefinedField> predefinedFieldMap = new TreeMap<String, PredefinedField>();
        //  1st default variable is the page number
        String displayName = PAGE_NUMBER_FIELD_NAME;
        // Without a localizer, the display name falls back to the lookup name.
        if (localizer != null)
            displayName = localizer.getLocalString("applet.printsetup.headerfooter.pagenumber");
        PredefinedField pf = new PredefinedField(PAGE_NUMBER_FIELD_NAME, displayName, "1");
        predefinedFieldMap.put(PAGE_NUMBER_FIELD_NAME, pf);

        //  2nd default variable is the total pages
        displayName = TOTAL_PAGES_FIELD_NAME;
        if (localizer != null)
            displayName = localizer.getLocalString("applet.printsetup.headerfooter.totalpages");
        pf = new PredefinedField(TOTAL_PAGES_FIELD_NAME, displayName, "2");
        predefinedFieldMap.put(TOTAL_PAGES_FIELD_NAME, pf);

        //  3rd default variable is the current date/time
        displayName = DATE_TIME_FIELD_NAME;
        if (localizer != null)
            displayName = localizer.getLocalString("lbl.date");

        // The pattern yields a 24-hour year-month-day hour:minute stamp taken once, so every
        // printed page shows the same time.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        pf = new PredefinedField(DATE_TIME_FIELD_NAME, displayName, dateFormat.format(new Date()));
        predefinedFieldMap.put(DATE_TIME_FIELD_NAME, pf);

        return predefinedFieldMap;
    }
    public String getDisplayName()
    {
        return m_displayName;
    }
    public void setDisplayName(String displayName)
    {
        m_displayName = displayName;
    }
    public String getName()
    {
        return m_name;
    }
    public void setName(String name)
    {
        m_name = name;
    }
    public String getValue()
    {
        return m_value;
    }
    public void setValue(String value)
    {
        m_value = value;
    }
    /**
     * Two fields with the same name are equal even when their values or display names differ,
     * which matches hashCode's use of the name alone.
     */
    public boolean equals(Object obj)
    {
        if (obj instanceof PredefinedField)
            return m_name.equals(((PredefinedField)obj).getName());
        else
            return super.equals(obj);
    }
    public int hashCode()
    {
        return m_name.hashCode();
    }
    public String toString()
    {
        return m_displayName;
    }
}
