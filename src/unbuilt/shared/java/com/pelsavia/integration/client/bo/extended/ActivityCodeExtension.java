package com.pelsavia.integration.client.bo.extended;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.BusinessObjectDef;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Set;

/**
 * ActivityCode business object extension.
 */
public class ActivityCodeExtension extends BusinessObject
{

	/**
	 * Creates a new ActivityCode BO instance. This constructor is not public.
	 */
	protected ActivityCodeExtension(final Session implementationId,
					 final BusinessObjectDef objectDef)
	{
		super(implementationId, objectDef);
	}

	/**
	 * Creates an ActivityCode BO instance for the given ObjectId. This
	 * constructor is not public.
	 */
	protected ActivityCodeExtension(final Session implementationId,
			 final BusinessObjectDef objectDef,
			 final ObjectId objectId)
		throws BusinessObjectException
	{
		super(implementationId, objectDef, objectId);
	}

	/**
	 * Creates an ActivityCode BO instance from a PrmRowSet instance. This constructor is not
	 * public.
	 */
	protected ActivityCodeExtension(final Session implementationId,
					   final BusinessObjectDef objectDef,
					   final PrmRowSet prmRowSet,
					   final int dataRowIndex)
		throws BusinessObjectException
	{
		super(implementationId, objectDef, prmRowSet, dataRowIndex);
	}

	/**
	 * Loads the activities assigned to this ActivityCode.
	 * @param fields List of Activity fields (DbNames) to be returned.  Pass null to use defaults.
	 * @param pFilter Activity filter expression along with the default filter.  Pass null to use default only.
	 * @param orderBy Order in which to return the Activity objects.  Pass null to use default.
	 * @return BOIterator<Activity> instance over all the Activities assigned to this ActivityCode.
	 * @throws ServerException If an error occurs on the server.
	 * @throws NetworkException If a network error occurs.
	 * @throws BusinessObjectException For other types of errors.
	 */
	protected BOIterator<Activity> loadActivities(final String[] fields,
												final String pFilter,
												final String orderBy )
		throws ServerException, NetworkException, BusinessObjectException
	{
		//manually build the filter field set
		Set piFilterFields = new HashSet();		

		String acAssignWhereClause = "";
		// Unlike the Portfolio filter, a caller filter made only of whitespace is not trimmed and
		// is still joined with "and".
		if(pFilter != null && !pFilter.equals("")) {
			acAssignWhereClause = "("+pFilter+") and ";
		}
		
		ObjectId id = getObjectId();
		// getObjectId() must be non-null here, or toString throws NullPointerException.
		acAssignWhereClause += "ActivityCodeId$ = "+id.toString();
		
    // Add all Activity fields to the filter fields
    String[] fieldsArray=Activity.getAllFields();
    // Every Activity field is allowed in the filter, so pFilter may name any of them.
    for(int i=0; i < fieldsArray.length; i++) {
      piFilterFields.add(fieldsArray[i]);
    }

		return loadObjects(session, 
				 ActivityDef.ACTIVITY_DEF, 
				 Activity.getInternalDefaultLoadFields(), 
				 fields,
				 acAssignWhereClause,
				 orderBy, 
				 piFilterFields,
				 null, /*no request options*/
				 null  /*no filter post handler*/);
	}
}
