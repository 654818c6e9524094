package com.pelsavia.integration.client.bo.base;

import com.pelsavia.ServerException;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Set;

/**
 * Base class containing core logic for the ActivityCode Business Object
 *
 */
public class ActivityCodeBase
extends BusinessObject
{
    protected ActivityCodeBase(Session session, BusinessObjectDef boDef)
    {
        super(session, boDef);
    }

    protected ActivityCodeBase(Session session, BusinessObjectDef boDef, ObjectId objId)
    throws BusinessObjectException
    {
        super(session, boDef, objId);
    }

    protected ActivityCodeBase(Session session, BusinessObjectDef boDef,
            PrmRowSet rowSet, int iIndex)
    throws BusinessObjectException
    {
        super(session, boDef, rowSet, iIndex);
    }

	/**
	 * Returns an Iterator over the Activities using this Activity Code. Activities are
	 * returned in no particular order.
	 *
	 * @param fields              API Fields to return on the Activity objects. If
	 *                            null, a default set of fields will be provided.
	 * @param sWhereClause        API WhereClause to use to restrict the Activities returned.
	 *                            If null, no WhereClause restriction will be used.
	 * @param sOrderBy            API OrderBy clause to use to sort the Activities returned.
	 *                            If null, no OrderBy clause will be used.
	 * @return The Activity instances.
	 * @throws ServerException
	 *                            Thrown if a server error occurs.
	 * @throws NetworkException
	 *                            Thrown if a network or I/O error occurs.
	 * @throws BusinessObjectException
	 *                            Thrown if the Activity Code object is invalid.
	 *
	 */
    protected BOIterator<Activity> loadActivities(String[] fields,
                                                   String sWhereClause,
                                                   String sOrderBy)
             throws ServerException, NetworkException, BusinessObjectException
    {
    	// Only null or an exactly empty string counts as no filter. A whitespace-only clause is
    	// kept and joined with " and ".
    	if (sWhereClause != null && !sWhereClause.equals(""))
            sWhereClause = "(" + sWhereClause + ") and ";
        else
            sWhereClause = "";
        // For example, the clause "Status = 'x'" on code 1234 becomes "(Status = 'x') and
        // ActivityCodeId$ = 1234". With no clause it is just "ActivityCodeId$ = 1234".
        sWhereClause = sWhereClause + "ActivityCodeId$ = " + getObjectId().toString();

		// The complete Activity field list is passed to load together with the default load fields
		// and the caller's fields. A null fields array falls back to the defaults.
		Set<String> hsAllFields = new HashSet<String>();
		String[] allFields = Activity.getAllFields();
		for (int i = 0; i < allFields.length; i++)
			hsAllFields.add(allFields[i]);

    	// sOrderBy is passed through as given, so null leaves the order unspecified.
    	return BusinessObject.load(m_session,
                                   ActivityDef.ACTIVITY_DEF,
                                   Activity.getInternalDefaultLoadFields(),
                                   fields,
                                   sWhereClause,
                                   sOrderBy,
                                   hsAllFields,
                                   null, null);
    }

}
