package com.pelsavia.integration.client.bo.base;

import com.pelsavia.ServerException;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Set;

/**
 * Provides support for project codes.
 *
 * @see com.pelsavia.integration.client.bo.object.ProjectCode
 */
public class ProjectCodeBase extends BusinessObject
{

    /**
     * Constructor.
     * @param session Session
     * @param boDef business object definition
     */
    protected ProjectCodeBase(Session session,
                              BusinessObjectDef boDef)
    {
        super(session, boDef);
    }

    
    /**
     * Constructor. Loads an object.
     * @param session Session
     * @param boDef business object definition
     * @param objId ObjectId
     * @throws BusinessObjectException if a business object exception occurs
     */
    protected ProjectCodeBase(Session session,
                              BusinessObjectDef boDef,
                              ObjectId objId)
        throws BusinessObjectException
    {
        super(session, boDef, objId);
    }

    
    /**
     * Constructor. Hydrates an object avoiding additional network trip.
     * @param session session
     * @param boDef business object definition
     * @param rowSet result set
     * @param iIndex current position of result set
     * @throws BusinessObjectException if a business object exception occurs
     */
    protected ProjectCodeBase(Session session,
                              BusinessObjectDef boDef,
                              PrmRowSet rowSet,
                              int iIndex)
        throws BusinessObjectException
    {
        super(session, boDef, rowSet, iIndex);
    }

    
    /**
     * Gets the projects that use this code.
     * @param sFields fields to be loaded
     * @param sWhereClause where clause
     * @param sOrderBy order by
     * @return iterator associated with projects
     * @throws ServerException if a server error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if a business object exception occurs
     */
    protected BOIterator<Project> loadProjects(String[] sFields,
                                               String   sWhereClause,
                                               String   sOrderBy)
                                                      throws ServerException
                                                             , NetworkException
                                                             , BusinessObjectException
    {
        // Unlike the other loaders here, only null or exactly "" counts as empty, so a blank
        // string such as " " still gets " and " appended.
        if ((sWhereClause == null) || ((sWhereClause != null)
            && (sWhereClause.equals(""))))
        {
            sWhereClause = "";
        }
        else
        {
            sWhereClause = "(" + sWhereClause + ") and ";
        }

        // The caller's clause is wrapped in parentheses, so an "or" in it cannot bind to
        // this code filter.
        sWhereClause += "ProjectCodeId$ = "
                        + getObjectId().toString();

        Set<String> hsAllFields = new HashSet<String>();
        String[] allFields = Project.getAllFields();

        // The full field list is passed so that requested field names can be checked against it.
        for (int i = 0; i < allFields.length; i++)
        {
            hsAllFields.add(allFields[i]);
        }

        return BusinessObject.load(m_session,
                                   ProjectDef.PROJECT_DEF,
                                   Project.getInternalDefaultLoadFields(),
                                   sFields,
                                   sWhereClause,
                                   sOrderBy,
                                   hsAllFields,
                                   null,
                                   null);
    }
}
