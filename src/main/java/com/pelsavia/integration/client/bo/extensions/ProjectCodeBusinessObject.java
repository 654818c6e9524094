package com.pelsavia.integration.client.bo.extensions;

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
 * Base class for the project code domain object.
 *
 */
public class ProjectCodeBusinessObject extends BusinessObject
{
	/**
	 * Constructs an instance with the specified Session and BO Definition.
	 * 
	 * @param session the Session that serves as context for this object 
	 * @param boDef the BO Def
	 */
    protected ProjectCodeBusinessObject(Session session, BusinessObjectDef boDef)
    {
        super(session, boDef);
    }
    
	/**
	 * Constructs an instance for the object with the specified ObjectId.
	 * 
	 * @param session the Session that serves as context for this object 
	 * @param boDef the BO Def
	 * @param objId the object ID of the existing project code.
	 * @throws BusinessObjectException
	 */
    protected ProjectCodeBusinessObject(Session session, BusinessObjectDef boDef, ObjectId objId)
    		throws BusinessObjectException
    {
        super(session, boDef, objId);
    }

	/**
	 * Constructs an instance using the specified Session, BO Definition, PrmRowSet, 
	 * and row index.
	 * 
     * @param session the Session that serves as context for this object 
     * @param boDef the BO Def
     * @param rs a PrmRowSet containing the object data
     * @param iIndex the row index in the PrmRowSet
     * @throws BusinessObjectException
	 */
	protected ProjectCodeBusinessObject(Session session, BusinessObjectDef boDef, PrmRowSet rs, int iIndex)
			throws BusinessObjectException
	{
        super(session, boDef, rs, iIndex);
	}

    /**
     * Returns a list of all projects that have this ProjectCode assigned
     * to them.
     * 
     * @param fields fields to load from the returned object.
     * @param sWhereClause where clause to filter the returned object.
     * @param sOrderBy order by clause to sort the returned objects.
     * @return BOIterator<Project>
     * @throws ServerException
	 * @throws NetworkException
     * @throws BusinessObjectException
     * 
     * @see com.pelsavia.integration.client.bo.BOIterator
     */       
    protected BOIterator<Project> loadProjects(String[] fields, String sWhereClause, String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // make sure that any existing where clause is qualified with "and";
        // if there isn't a where clause, initialize sWhereClause
        if (sWhereClause == null || sWhereClause.equals(""))
            sWhereClause = "";
        else
            sWhereClause = "(" + sWhereClause + ") and ";

        // add where clause qualifier (i.e. only load projects that have this 
        // ProjectCode assigned to them)
        ObjectId projectCodeObjectId = getObjectId();
        // Projects are restricted to this code by an equality on the code's ObjectId, joined to
        // any caller filter with "and".
        sWhereClause += "ProjectCodeId$ = " + projectCodeObjectId.toString();
        
    	Set<String> hsAllFields = new HashSet<String>();
    	// The full Project field set is passed to the query alongside the requested fields.
    	String projectDefFields[] = Project.getAllFields();
    	for (int i = 0; i < projectDefFields.length; i++)
    		hsAllFields.add(projectDefFields[i]);
    	
    	BOIterator<Project> iter = BusinessObject.queryObjects(session, ProjectDef.PROJECT_DEF,
                Project.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, hsAllFields,
                null, null);
    	
    	return iter;
    }
    
}
