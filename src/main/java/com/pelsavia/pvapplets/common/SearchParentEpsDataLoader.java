/*
 * Describes a search over the WBS business object that keeps only EPS rows: getOptions binds the
 * condition's single placeholder for ProjectProjectFlag to 'N', and rows with a ProjectOriginalId
 * are left out.
 */
package com.pelsavia.pvapplets.common;

import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.guisupport.common.AbstractSearchDataLoader;
import java.sql.Types;
import java.util.Properties;

/**
 * Searches the EPS nodes (not projects) that can be a parent EPS.
 */
public class SearchParentEpsDataLoader extends AbstractSearchDataLoader
{
    private static final long serialVersionUID = 1L;
    private final String[] m_loadFields;
    private final String[] m_searchFields;
    private final String m_searchValue;


    public SearchParentEpsDataLoader(Properties properties, String[] loadFields, String[] searchFields, String searchValue)
    {
        super(properties);
        m_loadFields = loadFields;
        m_searchFields = searchFields;
        m_searchValue = searchValue;

    }

    public String getBOType()
    {
        return ProjwbsDef.PROJWBS_BO_NAME;
    }

    public String getCondition()
    {
        // The one '?' here matches the single bind parameter added in getOptions; adding a
        // placeholder needs a matching addBindParam in the same position.
        return "ProjectProjectFlag = ? and ProjectOriginalId IS NULL";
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
        options.addBindParam(Types.CHAR, 'N');
        return options;
    }
}
