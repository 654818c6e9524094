package com.pelsavia.integration.client.bo.base;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;

/**
 * Provides support for project issues.
 *
 * @see com.pelsavia.integration.client.bo.object.ProjectIssue
 * @see com.pelsavia.integration.client.bo.object.Project
 * @see com.pelsavia.integration.client.bo.base.ProjectBase
 */
public class ProjectIssueBase extends BusinessObject
{

    /**
     * Constructor.
     * @param session Session
     * @param boDef business object definition
     */
    protected ProjectIssueBase(Session session,
                               BusinessObjectDef boDef)
    {
        super(session, boDef);
    }

    
    /**
     * Constructor. Loads an object.
     * @param session session
     * @param boDef business object definition
     * @param objId ObjectId
     * @throws BusinessObjectException if a business object exception occurs
     */
    protected ProjectIssueBase(Session session,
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
    protected ProjectIssueBase(Session session,
                               BusinessObjectDef boDef,
                               PrmRowSet rowSet,
                               int iIndex)
        throws BusinessObjectException
    {
        super(session, boDef, rowSet, iIndex);
    }

    
    /**
     * Return a list of user defined fields that are assigned to this project 
     * issue.
     * @return Assigned codes
     * @throws BusinessObjectException if a business object exception occurs
     */
    protected ObjectId[] getUDFTypesAssigned() throws BusinessObjectException
    {
        // Field 32 holds this issue's assigned UDF types, distinct from the project's own UDF
        // fields.
        return getCodeTypeObjectIds(32);
    }

}
