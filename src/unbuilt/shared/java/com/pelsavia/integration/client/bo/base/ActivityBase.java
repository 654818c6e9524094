package com.pelsavia.integration.client.bo.base;

import com.pelsavia.ServerException;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.common.CopyActivityOptions;
import com.pelsavia.integration.common.JobProperties;
import com.pelsavia.integration.network.NetworkException;

/**
 * Base class containing core logic for the Activity Business Object
 *
 */
public class ActivityBase
	extends BusinessObject
{
	protected ActivityBase(Session session, BusinessObjectDef boDef)
	{
		super(session, boDef);
	}

	protected ActivityBase(Session session, BusinessObjectDef boDef, ObjectId objId)
		throws BusinessObjectException
	{
		super(session, boDef, objId);
    }

	protected ActivityBase(Session session, BusinessObjectDef boDef,
		PrmRowSet rowSet, int iIndex)
		throws BusinessObjectException
	{
		super(session, boDef, rowSet, iIndex);
	}

	protected ObjectId[] getActivityCodeTypesAssigned()
		throws BusinessObjectException
	{
		// Activity code types and UDF types are read with different arguments. Each Base class
		// passes its own values, so they cannot be copied between classes.
		return(getCodeTypeObjectIds(243));
	}
	protected ObjectId[] getUDFTypesAssigned()
		throws BusinessObjectException
	{
		return(getCodeTypeObjectIds(244));
	}
	/**
	 * Creates a copy of this Activity in a project.
	 *
	 * @param projectObjectId
	 *           Specifies the ID of the project in which to create the copy.
	 * @param wbsObjectId
	 *           The ObjectId of a WBS to assign to the created copy.
	 * @param newId
	 *           Specifies the ID to assign to the activity copy.
	 * @param copyOptions
	 * 			 Represents the desired options that will be enabled during the copy operation.
	 * @return
	 *          The ObjectId of the newly created Activity
	 * @throws BusinessObjectException
	 *                Thrown if the local Activity object is invalid
	 * @throws ServerException
	 *                Thrown if a server error occurs
	 * @throws NetworkException
	 *                Thrown if a network or I/O error occurs
	 */
	protected ObjectId createCopy(ObjectId projectObjectId,
                                  ObjectId wbsObjectId,
                                  String newId,
                                  CopyActivityOptions copyOptions)
			throws BusinessObjectException, ServerException, NetworkException
    {

        // This activity's own ObjectId is the copy source. The target project, WBS, new Id and
        // options are all packed into one job description.
        JobProperties jp = JobProperties.getCopyActivityProperties(getObjectId(),
                                                       projectObjectId,
                                                       wbsObjectId,
                                                       newId,
                                                       copyOptions);
        
        // The job result is cast to ObjectId. A result of any other type raises
        // ClassCastException, and a null result is returned as null.
        ObjectId newActivityId = (ObjectId) invokeSynchronousJob(jp);
        return newActivityId;
    }
}
