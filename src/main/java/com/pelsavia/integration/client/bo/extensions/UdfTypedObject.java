/*
 * Gives business objects one accessor for the ids of the UDF types assigned to them, read as an
 * ObjectId array.
 */
package com.pelsavia.integration.client.bo.extensions;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ActivityStepTemplateItemDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;

/**
 * Base class of business objects that can have UDF types assigned.
 */
public class UdfTypedObject extends BusinessObject
{
	protected UdfTypedObject(Session session, BusinessObjectDef boDef)
	{
		super(session,
			  boDef);
	}// end UdfTypedObject()

	protected UdfTypedObject(Session session,
								BusinessObjectDef boDef,
								ObjectId objId)
		throws BusinessObjectException
	{
		super(session,
			  boDef,
			  objId);
	}// end UdfTypedObject()

	protected UdfTypedObject(Session session,
								BusinessObjectDef boDef,
								PrmRowSet rowSet,
								int iIndex)
		throws BusinessObjectException
	{
		super(session,
			  boDef,
			  rowSet,
			  iIndex);
	}// end UdfTypedObject()

	/**
	 * The field id comes from ActivityStepTemplateItemDef for every subclass, whatever definition
	 * the object was built with.
	 */
	protected ObjectId[] getUDFTypesAssigned()
		throws BusinessObjectException
	{
		
		return this.getObjectIdArray(ActivityStepTemplateItemDef.ID_UDFTypesAssigned);
	}// end getUDFTypesAssigned()
	
}// end UdfTypedObject
