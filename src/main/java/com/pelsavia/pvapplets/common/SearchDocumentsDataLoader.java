/*
 * Describes a document search limited to one project: the condition has a single placeholder,
 * which getOptions binds to the project id of the scope WBS node. getOptions reads the scope
 * without a null check, so it must be set before the options are built.
 */
package com.pelsavia.pvapplets.common;

import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.def.WPDocumentDef;
import com.pelsavia.guisupport.common.AbstractSearchDataLoader;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.Projwbs;
import java.sql.Types;
import java.util.Properties;

/**
 * Searches the documents of one project.
 */
public class SearchDocumentsDataLoader extends AbstractSearchDataLoader
{
    private static final long serialVersionUID = 1L;
    private final String[] m_loadFields;
    private final String[] m_searchFields;
    private final String m_searchValue;
    private final Projwbs m_scope;

    public SearchDocumentsDataLoader(Properties properties, String[] loadFields, String[] searchFields, String searchValue, Projwbs scope)
    {
        super(properties);
        m_loadFields = loadFields;
        m_searchFields = searchFields;
        m_searchValue = searchValue;
        m_scope = scope;
    }

    public String getBOType()
    {
        return WPDocumentDef.WPDOCUMENT_BO_NAME;
    }

    public String getCondition()
    {
        return "ProjectId = ?";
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
        try
        {
            options.addBindParam(Types.INTEGER, Integer.valueOf(m_scope.getProjectId()));
        }
        catch (PhoenixException e)
        {
            // getProjectId declares the checked PhoenixException, which getOptions cannot throw,
            // so it is rethrown unchecked with the same message and the original as its cause.
            throw new RuntimeException(e.getMessage(), e);
        }
        return options;
    }
}
