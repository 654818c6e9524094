package com.pelsavia.integration.client.bo.extensions;

import com.pelsavia.ServerException;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.EPSDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.GlobalObjectManager;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Set;

/**
 * Base class for the EPS hierarchy domain object.
 *
 */
public class EPSHierarchyBusinessObject extends BusinessObject
{
	/**
	 * Constructs an instance with the specified Session and BO Definition.
	 * 
	 * @param session the Session that serves as context for this object 
	 * @param boDef the BO Def
	 */
    protected EPSHierarchyBusinessObject(Session session, BusinessObjectDef boDef)
    {
        super(session, boDef);
    }
    
	/**
	 * Constructs an instance for the object with the specified ObjectId.
	 * 
	 * @param session the Session that serves as context for this object 
	 * @param boDef the BO Def
	 * @param objId the object ID of the existing EPS
	 * @throws BusinessObjectException
	 */
    protected EPSHierarchyBusinessObject(Session session, BusinessObjectDef boDef, ObjectId objId)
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
	protected EPSHierarchyBusinessObject(Session session, BusinessObjectDef boDef, PrmRowSet rs, int iIndex)
			throws BusinessObjectException
	{
        super(session, boDef, rs, iIndex);
	}

    /**
     * Returns the Business Object associated UDF types.
     * 
     * @return Array of UDF type IDs.
     * @throws BusinessObjectException
     */
    protected ObjectId[] getUDFTypesAssigned()
        throws BusinessObjectException
    {
    	return getObjectIdArray(EPSDef.ID_ProjectUDFTypesAssigned);
    }

    
    /**
     * Returns a list of all the projects below the EPS node in the hierarchy; 
     * i.e., at the EPS node and any of its children EPS nodes. 
     *
     * <p>The search criteria 'where' clause should not include any reference to
     * the ParentEPSObjectId field, as it is appended to the where clause to 
     * force a restriction to the current EPS node. 
     * 
     * @param fields fields to load from the returned objects
     * @param sWhereClause where clause to filter the returned objects
     * @param sOrderBy order by clause to sort the returned objects
     * @return BOIterator<Project>
     * 
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     * 
     * @see com.pelsavia.integration.client.bo.BOIterator
     */       
    protected BOIterator<Project> loadAllProjects(String[] fields, String sWhereClause, String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
    	// get all EPS id's under this EPS node
    	StringBuilder sbEpsIds = new StringBuilder(getObjectId().toString());
    	// Collects the full set of EPS ids: this node first, then every descendant found level by
    	// level, joined with commas for the final IN clause.
    	StringBuilder sbAllEpsIds = new StringBuilder(sbEpsIds.toString());	// accumulates all EPS ids
    	GlobalObjectManager gom = session.getGlobalObjectManager();
    	BOIterator<EPS> iter;
    	// Breadth-first walk over the EPS tree, one query per level; the loop ends once a level
    	// returns no children, leaving sbEpsIds empty.
    	while (sbEpsIds.length() > 0)
    	{
    		// Example: with this node 10 and children 11 and 12, the first pass filters
    		// "ParentObjectId in (10)" and the next pass filters "ParentObjectId in (11,12)".
    		String sFilter = "ParentObjectId in (" + sbEpsIds.toString() + ")";	// IN filter
    		// Clearing the buffer here lets it gather the next level's ids, and an empty buffer
    		// after the inner loop is what stops the outer loop.
    		sbEpsIds.setLength(0);	// reset for next time around
    		
    		iter = gom.loadEPS(null, sFilter, null);
    		// A null iterator also stops the walk, so the projects query then covers only the ids
    		// gathered so far.
    		if (iter == null) 
    			break;
    			
    		while (iter.hasNext())
    		{
    			EPS eps = iter.next();
    			// The comma goes only between ids in the per-level list; sbAllEpsIds always has
    			// its first id already, so it takes a comma before each new one.
    			if (sbEpsIds.length() != 0)
    				sbEpsIds.append(',');
    			String sOid = eps.getObjectId().toString();
    			sbEpsIds.append(sOid);
    			sbAllEpsIds.append(',');
    			sbAllEpsIds.append(sOid);
    		}
    	}
    	
    	// restrict search to projects below this EPS node
        if (sWhereClause == null || sWhereClause.trim().length() == 0)
            sWhereClause = "";
        else
            sWhereClause = "(" + sWhereClause + ") and ";

        // set ParentEPSObjectId clause in the final where sWhereClause
        sWhereClause += "ParentEPSObjectId in (" + sbAllEpsIds.toString() + ")";
    	
        // and query
    	Set<String> hsAllFields = new HashSet<String>();
    	// The full Project field set is passed to the query alongside the requested fields.
    	String projFields[] = Project.getAllFields();
    	for (int i = 0; i < projFields.length; i++)
    		hsAllFields.add(projFields[i]);
    	
    	BOIterator<Project> iterator = queryObjects(session, ProjectDef.PROJECT_DEF,
                Project.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, hsAllFields,
                null, null);
    	
    	return iterator;
    }
}
