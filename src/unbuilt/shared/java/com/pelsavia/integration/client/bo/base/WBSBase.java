package com.pelsavia.integration.client.bo.base;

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
 * Base for WBS nodes; the load methods here read data from this node and the hierarchy below it.
 */
public class WBSBase extends BusinessObject
{
    protected WBSBase(
            Session             session,
            BusinessObjectDef   boDef)
    {
        super(session,
              boDef);
    }

    /****************************************************************************
     * Constructor
     ****************************************************************************/
    protected WBSBase(
                  Session             session,
                  BusinessObjectDef   boDef,
                  ObjectId            objId
    ) throws BusinessObjectException 
    {
        super(session,
              boDef,
              objId);
    }

    /****************************************************************************
     * Constructor
     ****************************************************************************/
    protected WBSBase(
                  Session             session,
                      BusinessObjectDef   boDef,
                      PrmRowSet           rowSet,
                      int                 iIndex
    ) throws BusinessObjectException 
    {
        super(session,
              boDef,
              rowSet,
              iIndex);
    }

    
    
    /****************************************************************************
     * getUDFTypesAssigned()
     ***************************************************************************/
    protected ObjectId[] getUDFTypesAssigned()
        throws BusinessObjectException 
    {
        // Field 165 holds the assigned UDF types, read as code-type ObjectIds.
        return getCodeTypeObjectIds(165);    
    }


    
    
    /**
     * Class-level method for loading a list of WBS nodes given a load
     * specification. 
     * This should not be called directly: it should be called through
     * the same method on the derived class, e.g., loadAllWBS().
     *
     * @param      fields        Array of fields to be loaded.
     * @param      sWhereClause  WHERE clause to restrict returned data.
     * @param      sOrderBy      ORDER BY clause to sort the returned data.
     *
     * @return     WBS    A BOIterator to access the loaded data.
     *
     * @throws     ServerException
     * @throws     NetworkException
     * @throws     BusinessObjectException
     */
    protected BOIterator<WBS> loadAllWBS(
            String[]    fields,
            String      sWhereClause,
            String      sOrderBy
    )
        throws ServerException,
               NetworkException,
               BusinessObjectException 
    {
        PRequestOptions    prOpts;

        // The request option limits the load to the WBS hierarchy starting at this node's id, so
        // sWhereClause only filters further inside that subtree. The same option is used by the
        // other three load methods.
        prOpts = new PRequestOptions(
                PRequestOptionItem.LOAD_FROM_WBS_HIERARCHY_STARTING_WITH_THIS_WBS,
                getObjectId().toString());

        // This is static load, so it runs through the session with the given definition; this
        // object supplies only its id.
        return BusinessObject.load(
                m_session,
                WBSDef.WBS_DEF,
                WBS.getInternalDefaultLoadFields(),
                fields,
                sWhereClause,
                sOrderBy,
                WBS.getInternalAllFieldsSet(),
                prOpts,
                null);
    }



    /**
     * Class-level method for loading a list of activities given a load
     * specification.
     * This should not be called directly: it should be called through
     * the same method on the derived class, e.g., loadAllActivities().
     *
     * @param      fields        The array of fields to be loaded
     * @param      sWhereClause  WHERE clause to restrict returned data.
     * @param      sOrderBy      ORDER BY clause to sort the returned data.
     *
     * @return     Activity   A BOIterator to access the loaded data.
     *
     * @throws     ServerException
     * @throws     NetworkException
     * @throws     BusinessObjectException
     */
    protected BOIterator<Activity> loadAllActivities(
            String[]    fields,
            String      sWhereClause,
            String      sOrderBy
    )
        throws ServerException,
               NetworkException,
               BusinessObjectException 
    {
        PRequestOptions    prOpts;

        // The activities are limited by hierarchy, starting at this WBS node, and not by a WBS id
        // condition in the WHERE clause.
        prOpts = new PRequestOptions(
                PRequestOptionItem.LOAD_FROM_WBS_HIERARCHY_STARTING_WITH_THIS_WBS,
                getObjectId().toString());

        return BusinessObject.load(
                m_session,
                ActivityDef.ACTIVITY_DEF,
                Activity.getInternalDefaultLoadFields(),
                fields,
                sWhereClause,
                sOrderBy,
                Activity.getInternalAllFieldsSet(),
                prOpts,
                null);
    }                                                                             


    /**
     * Class-level method for loading a list of expenses given a load
     * specification.
     * This should not be called directly: it should be called through
     * the same method on the derived class, e.g.,
     * loadAllActivityExpenses(). 
     *
     * @param      fields        The array of fields to be loaded
     * @param      sWhereClause  WHERE clause to restrict returned data.
     * @param      sOrderBy      ORDER BY clause to sort the returned data.
     *
     * @return     ActivityExpense   A BOIterator to access the loaded data.

     * @throws     ServerException
     * @throws     NetworkException
     * @throws     BusinessObjectException
     */
    protected BOIterator<ActivityExpense> loadAllActivityExpenses(
            String[]    fields,
            String      sWhereClause,
            String      sOrderBy
    )
        throws ServerException,
               NetworkException,
               BusinessObjectException 
    {
        PRequestOptions    prOpts;

        // Expenses use the same hierarchy option as activities, so the two result sets cover the
        // same subtree.
        prOpts = new PRequestOptions(
                PRequestOptionItem.LOAD_FROM_WBS_HIERARCHY_STARTING_WITH_THIS_WBS,
                getObjectId().toString());

        return BusinessObject.load(
                m_session,
                ActivityExpenseDef.ACTIVITYEXPENSE_DEF,
                ActivityExpense.getInternalDefaultLoadFields(),
                fields,
                sWhereClause,
                sOrderBy,
                ActivityExpense.getInternalAllFieldsSet(),
                prOpts,
                null);
    }                                                                             


    
    /**
     * Class-level method for loading a list of resource assignments given a
     * load specification.
     * This should not be called directly: it should be called through
     * the same method on the derived class, e.g.,
     * loadAllResourceAssignments().
     *
     * @param      fields        The array of fields to be loaded
     * @param      sWhereClause  WHERE clause to restrict returned data.
     * @param      sOrderBy      ORDER BY clause to sort the returned data.
     *
     * @return     ResourceAssignment   A BOIterator to access the loaded data.

     * @throws     ServerException
     * @throws     NetworkException
     * @throws     BusinessObjectException
     */
    protected BOIterator<ResourceAssignment> loadAllResourceAssignments(
            String[]    fields,
            String      sWhereClause,
            String      sOrderBy
    )
        throws ServerException,
               NetworkException,
               BusinessObjectException 
    {
        PRequestOptions    prOpts;

        // Resource assignments are limited to the same subtree as the other load methods.
        prOpts = new PRequestOptions(
                PRequestOptionItem.LOAD_FROM_WBS_HIERARCHY_STARTING_WITH_THIS_WBS,
                getObjectId().toString());

        return BusinessObject.load(
                m_session,
                AssignmentDef.ASSIGNMENT_DEF,
                ResourceAssignment.getInternalDefaultLoadFields(),
                fields,
                sWhereClause,
                sOrderBy,
                ResourceAssignment.getInternalAllFieldsSet(),
                prOpts,
                null);
    }                                                                             
    
}
