package com.pelsavia.integration.client.bo.extensions;

import com.pelsavia.ServerException;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityExpenseDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.WBSDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.ActivityExpense;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.network.NetworkException;

/**
 * Base class for the WBS hierarchy domain object.
 *
 */
public class WBSHierarchyBusinessObject extends BusinessObject
{
	/**
	 * Constructs an instance with the specified Session and BO Definition.
	 * 
	 * @param session the Session that serves as context for this object 
	 * @param boDef the BO Def
	 */
    protected WBSHierarchyBusinessObject(Session session, BusinessObjectDef boDef)
    {
        super(session, boDef);
    }
    
	/**
	 * Constructs an instance for the object with the specified ObjectId.
	 * 
	 * @param session the Session that serves as context for this object 
	 * @param boDef the BO Def
	 * @param objId the object ID of the existing WBS
	 * @throws BusinessObjectException
	 */
    protected WBSHierarchyBusinessObject(Session session, BusinessObjectDef boDef, ObjectId objId)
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
	protected WBSHierarchyBusinessObject(Session session, BusinessObjectDef boDef, PrmRowSet rs, int iIndex)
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
    	return getObjectIdArray(WBSDef.ID_UDFTypesAssigned);
    }
    
    /**
     * Returns a list of all the WBS's below this WBS in the hierarchy. 
     * 
     * @param fields fields to load from the returned objects
     * @param sWhereClause where clause to filter the returned objects
     * @param sOrderBy order by clause to sort the returned objects
     * @return BOIterator<WBS>
     * 
     * @throws ServerException
	 * @throws NetworkException
     * @throws BusinessObjectException
     * 
     * @see com.pelsavia.integration.client.bo.BOIterator
     */
    protected BOIterator<WBS> loadAllWBS(String[] fields, String sWhereClause, String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
    	// use hierarchy filtering options to only load objects from this WBS
    	// and the WBS nodes below it
    	PRequestOptions prOpts = new PRequestOptions(
    			PRequestOptionItem.LOAD_FROM_WBS_HIERARCHY_STARTING_WITH_THIS_WBS, 
    			getObjectId().toString());
                
    	// Unlike the EPS walk, no id list is built here; the request option alone defines the
    	// scope.
    	BOIterator<WBS> iterator = queryObjects(session, WBSDef.WBS_DEF,
                WBS.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy,
                WBS.getInternalAllFieldsSet(), prOpts, null);

    	return iterator;
    }

    /**
     * Returns a list of all the activities in the current WBS hierarchy. 
     *
     * <p>A WBS hierarchy consists of a WBS node and its children. An Activity
     * is considered to be in this hierarchy if its parent WBS is at this or 
     * a lower node. 
     * 
     * @param fields fields to load from the returned objects
     * @param sWhereClause where clause to filter the returned objects
     * @param sOrderBy order by clause to sort the returned objects
     * 
     * @return BOIterator<Activity>
     * 
     * @throws ServerException
	 * @throws NetworkException
     * @throws BusinessObjectException
     * 
     * @see com.pelsavia.integration.client.bo.BOIterator
     */
    protected BOIterator<Activity> loadAllActivities(String[] fields, String sWhereClause, String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
    	// use hierarchy filtering options to only load objects from this WBS
    	// and the WBS nodes below it
    	PRequestOptions prOpts = new PRequestOptions(
    			PRequestOptionItem.LOAD_FROM_WBS_HIERARCHY_STARTING_WITH_THIS_WBS, 
    			getObjectId().toString());
                
    	// Activities are included when their parent WBS is this node or any node below it, through
    	// the same hierarchy option.
    	BOIterator<Activity> iter = queryObjects(session, ActivityDef.ACTIVITY_DEF,
                Activity.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, Activity.getInternalAllFieldsSet(),
                prOpts, null);

    	return iter;
    }

    /**
     * Returns a list of all the activity expenses in the current WBS hierarchy. 
     *
     * <p>A WBS hierarchy consists of a WBS node and its children. An activity
     * expense is considered to be in this hierarchy if its parent WBS is at this 
     * or a lower node. 
     * 
     * @param fields fields to load from the returned objects
     * @param sWhereClause where clause to filter the returned objects
     * @param sOrderBy order by clause to sort the returned objects
     * 
     * @return BOIterator<ActivityExpense>
     * 
     * @throws ServerException
	 * @throws NetworkException
     * @throws BusinessObjectException
     * 
     * @see com.pelsavia.integration.client.bo.BOIterator
     */
    protected BOIterator<ActivityExpense> loadAllActivityExpenses(String[] fields, String sWhereClause, String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
    	// use hierarchy filtering options to only load objects from this WBS
    	// and the WBS nodes below it
    	PRequestOptions prOpts = new PRequestOptions(
    			PRequestOptionItem.LOAD_FROM_WBS_HIERARCHY_STARTING_WITH_THIS_WBS, 
    			getObjectId().toString());
                
    	// Expenses are scoped through the hierarchy option by their parent WBS, as activities are.
    	BOIterator<ActivityExpense> iter = queryObjects(session, ActivityExpenseDef.ACTIVITYEXPENSE_DEF,
                ActivityExpense.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, ActivityExpense.getInternalAllFieldsSet(),
                prOpts, null);

    	return iter;
    }

    /**
     * Returns a list of all the resource assignments in the WBS hierarchy. 
     *
     * <p>A WBS hierarchy consists of a WBS node and its children. A resource
     * assignment is considered to be in this hierarchy if its parent WBS 
     * is at this or a lower node. 
     * 
     * @param fields fields to load from the returned objects
     * @param sWhereClause where clause to filter the returned objects
     * @param sOrderBy order by clause to sort the returned objects
     * 
     * @return BOIterator<ResourceAssignment>
     * 
     * @throws ServerException
	 * @throws NetworkException
     * @throws BusinessObjectException
     * 
     * @see com.pelsavia.integration.client.bo.BOIterator
     */
    protected BOIterator<ResourceAssignment> loadAllResourceAssignments(String[] fields, String sWhereClause, String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
    	// use hierarchy filtering options to only load objects from this WBS
    	// and the WBS nodes below it
    	PRequestOptions prOpts = new PRequestOptions(
    			PRequestOptionItem.LOAD_FROM_WBS_HIERARCHY_STARTING_WITH_THIS_WBS, 
    			getObjectId().toString());
                
    	// Assignments are scoped through the hierarchy option by their parent WBS, as activities
    	// are.
    	BOIterator<ResourceAssignment> iter = queryObjects(session, AssignmentDef.ASSIGNMENT_DEF,
                ResourceAssignment.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, ResourceAssignment.getInternalAllFieldsSet(),
                prOpts, null);

    	return iter;
    }
}
