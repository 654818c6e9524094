/*
 * Gives the ActivityStepTemplateItem business object three construction paths, each passing its
 * arguments straight to the matching BusinessObject constructor. It adds one query for assigned
 * UDF types, which hands a fixed number to the inherited getCodeTypeObjectIds.
 */
package com.pelsavia.integration.client.bo.base;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;

/**
 * Base class containing core logic for the ActivityStepTemplateItem Business Object
 *
 */
public class ActivityStepTemplateItemBase
	extends BusinessObject
{
	protected ActivityStepTemplateItemBase(Session session, BusinessObjectDef boDef)
	{
		super(session, boDef);
	}

	protected ActivityStepTemplateItemBase(Session session, BusinessObjectDef boDef, ObjectId objId)
		throws BusinessObjectException
	{
		super(session, boDef, objId);
    }

	/**
	 * Any BusinessObjectException comes from the superclass constructor, since nothing here checks
	 * the row set or index.
	 */
	protected ActivityStepTemplateItemBase(Session session, BusinessObjectDef boDef,
		PrmRowSet rowSet, int iIndex)
		throws BusinessObjectException
	{
		super(session, boDef, rowSet, iIndex);
	}

	/**
	 * Returns whatever getCodeTypeObjectIds yields for the constant 6, with no added filtering.
	 */
	protected ObjectId[] getUDFTypesAssigned()
		throws BusinessObjectException
	{
		return(getCodeTypeObjectIds(6));
	}
}
