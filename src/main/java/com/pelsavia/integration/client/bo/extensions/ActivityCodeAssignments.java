/*
 * Business object for an activity code that can load the activities assigned to it. Its
 * constructors pass the session and definition to BusinessObject, together with nothing, an
 * ObjectId or a row-set position. loadActivities adds a filter on this object's id to the caller's
 * where clause and then queries activities.
 */
package com.pelsavia.integration.client.bo.extensions;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Activity;

import java.util.HashSet;
import java.util.Set;

/**
 * Represents the activities assigned to an activity code.
 */

public class ActivityCodeAssignments
    extends BusinessObject
{
    ////////////////////////////////////////////////////////////////
    // Constructors
    ////////////////////////////////////////////////////////////////

    protected ActivityCodeAssignments(Session session, BusinessObjectDef boDef)
    {
        super(session, boDef);
    }

    protected ActivityCodeAssignments(Session session, BusinessObjectDef boDef,
                                 ObjectId objId)
        throws BusinessObjectException
    {
        super(session, boDef, objId);
    }

    protected ActivityCodeAssignments(Session session, BusinessObjectDef boDef,
                                 PrmRowSet rowSet, int iIndex)
        throws BusinessObjectException
    {
        super(session, boDef, rowSet, iIndex);
    }

    /**
     * For an id whose toString is 42, the where clause "Status = 1" becomes "(Status = 1) and
     * ActivityCodeId$ = 42", while a null or empty clause gives just "ActivityCodeId$ = 42".
     */
    protected BOIterator<Activity> loadActivities(String[] fields,
                                String sWhereClause,
                                String sOrderBy)
        throws com.pelsavia.ServerException,
               com.pelsavia.integration.network.NetworkException,
               BusinessObjectException
    {
        // A clause of only spaces is kept as is, which ends up as "(  ) and ActivityCodeId$ = ...".
        if (sWhereClause != null && !sWhereClause.equals(""))
            sWhereClause = "(" + sWhereClause + ") and ";
        else
            sWhereClause = "";
            
        sWhereClause += "ActivityCodeId$" + " = " + getObjectId().toString();
        
        // Set of every Activity field name, passed to queryObjects alongside the default load
        // fields and the caller's fields.
        Set<String> hsAllFields = new HashSet<String>();
        String []allFields = Activity.getAllFields();
        for (int i=0; i<allFields.length; i++)
            hsAllFields.add(allFields[i]);
        
        // The query runs against the fixed activity definition rather than this object's own
        // definition, which is why the result iterates Activity objects.
        return BusinessObject.queryObjects(session, ActivityDef.ACTIVITY_DEF,
            Activity.getInternalDefaultLoadFields(),
            fields, sWhereClause,
            sOrderBy, hsAllFields,
            null, null);
    }
}
