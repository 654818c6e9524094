/*
 * Describes a calendar search to AbstractSearchDataLoader: the business object type, the fields to
 * load and to match, the typed value, and a where clause whose placeholders getOptions binds in
 * the same order. The scope is a project id given as text; when it is null or empty only global
 * calendars qualify, otherwise that project's own calendars are added.
 */
package com.pelsavia.pvapplets.common;

import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.guisupport.common.AbstractSearchDataLoader;
import com.pelsavia.enm.CalendarType;
import java.sql.Types;
import java.util.Properties;

/**
 * Searches the global calendars and, when a project id is given, that project's calendars.
 */
public class SearchCalendarDataLoader extends AbstractSearchDataLoader
{
    private static final long serialVersionUID = 1L;
    private final String[] m_loadFields;
    private final String[] m_searchFields;
    private final String m_searchValue;
    private final String m_scope;

    public SearchCalendarDataLoader(Properties properties, String[] loadFields, String[] searchFields, String searchValue, String scope)
    {
        super(properties);
        m_loadFields = loadFields;
        m_searchFields = searchFields;
        m_searchValue = searchValue;
        m_scope = scope;
    }

    public String getBOType()
    {
        return BOCalendarDef.BOCALENDAR_BO_NAME;
    }

    public String getCondition()
    {
        // This clause and getOptions must agree: an empty scope gives one placeholder, a non-empty
        // one gives three, bound as GLOBAL, PROJECT, then the project id.
        return "(CalendarType = ?)" + (m_scope == null || m_scope.length() == 0 ? "" : " or (CalendarType = ? and ProjectId = ?)");
    }

    public String[] getLoadFields()
    {
        return m_loadFields;
    }

    public String[] getSearchFields()
    {
        return m_searchFields;
    }

    public String getSearchValue()
    {
        return m_searchValue;
    }

    public PRequestOptions getOptions()
    {
        PRequestOptions options = new PRequestOptions();
        options.addBindParam(Types.VARCHAR, CalendarType.GLOBAL.toString());
        if (m_scope != null && m_scope.length() > 0)
        {
            options.addBindParam(Types.VARCHAR, CalendarType.PROJECT.toString());
            // Integer.valueOf throws NumberFormatException unless the scope is a decimal integer,
            // so "42" binds 42 while "P42" fails.
            options.addBindParam(Types.INTEGER, Integer.valueOf(m_scope));
        }
        return options;
    }
}
