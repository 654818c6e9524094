/*
 * Describes an OBS search to AbstractSearchDataLoader: the business object type, the fields to
 * load and to match, and the typed value. getCondition returns null, adding no where clause of its
 * own, and getOptions is not overridden, so whatever the superclass supplies is used.
 */
package com.pelsavia.pvapplets.common;

import com.pelsavia.bo.schema.def.ObsDef;
import com.pelsavia.guisupport.common.AbstractSearchDataLoader;

import java.util.Properties;

/**
 * Searches the OBS by name.
 */
public class SearchObsDataLoader extends AbstractSearchDataLoader
{
    private static final long serialVersionUID = 1L;
    private final String[] m_loadFields;
    private final String[] m_searchFields;
    private final String m_searchValue;


    public SearchObsDataLoader(Properties properties, String[] loadFields, String[] searchFields, String searchValue)
    {
        super(properties);
        m_loadFields = loadFields;
        m_searchFields = searchFields;
        m_searchValue = searchValue;

    }

    public String getBOType()
    {
        return ObsDef.OBS_BO_NAME;
    }

    public String getCondition()
    {
        return null;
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

}
