/*
 * Describes a WBS search, optionally limited to one project whose id arrives as text in the scope.
 * getCondition and getOptions both test the scope for null, so they stay in step: with a scope
 * there is one placeholder and one integer bind, and without it there is neither.
 */
package com.pelsavia.pvapplets.common;

import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.guisupport.common.AbstractSearchDataLoader;
import java.sql.Types;
import java.util.Properties;

/**
 * Searches the WBS nodes, of one project when its id is given.
 */
public class SearchWbsDataLoader extends AbstractSearchDataLoader
{
    private static final long serialVersionUID = 1L;
    private final String[] m_loadFields;
    private final String[] m_searchFields;
    private final String m_searchValue;
    private final String m_scope;

    public SearchWbsDataLoader(Properties properties, String[] loadFields, String[] searchFields, String searchValue, String scope)
    {
        super(properties);
        m_loadFields = loadFields;
        m_searchFields = searchFields;
        m_searchValue = searchValue;
        m_scope = scope;
    }

    public String getBOType()
    {
        return ProjwbsDef.PROJWBS_BO_NAME;
    }

    public String getCondition()
    {
        // Unlike the calendar search, an empty string counts as a scope here; it reaches
        // Integer.valueOf in getOptions and throws NumberFormatException.
        return m_scope == null ? null : "ProjectId = ?";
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
        if (m_scope != null)
            options.addBindParam(Types.INTEGER, Integer.valueOf(m_scope));
        return options;
    }
}
