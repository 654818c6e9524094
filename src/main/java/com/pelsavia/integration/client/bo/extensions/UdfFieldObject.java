/*
 * Derives the UDF field name for a business object from its DataType field value and its own
 * object id, delegating the naming to UDFHelper.
 */
package com.pelsavia.integration.client.bo.extensions;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.enm.UDFDataType;
import com.pelsavia.integration.common.UDFHelper;

/**
 * Base class of business objects that carry a UDF data type.
 */
public class UdfFieldObject extends BusinessObject
{
	protected UdfFieldObject(Session session, BusinessObjectDef boDef)
	{
		super(session,
			  boDef);
	}// end UdfFieldObject()

	protected UdfFieldObject(Session session,
								BusinessObjectDef boDef,
								ObjectId objId)
		throws BusinessObjectException
	{
		super(session,
			  boDef,
			  objId);
	}// end UdfFieldObject()

	protected UdfFieldObject(Session session,
								BusinessObjectDef boDef,
								PrmRowSet rowSet,
								int iIndex)
		throws BusinessObjectException
	{
		super(session,
			  boDef,
			  rowSet,
			  iIndex);
	}// end UdfFieldObject()
	
	/**
	 * Resolves the DataType field id, reads its string value, converts it to a UDFDataType and
	 * passes that with the object id to UDFHelper.
	 */
	protected String getUDFFieldName()
		throws BusinessObjectException
	{
		int dataTypeFieldId = this.boDef.getIntegrationFieldId("DataType");
		// A negative id means this object's definition has no DataType integration field, reported
		// as FieldNotLoadedException.
		if(dataTypeFieldId < 0)
		{
			throw new FieldNotLoadedException("DataType field has not been loaded or set.");
		}// end if
		String data = this.getFieldStringValue(dataTypeFieldId);
		UDFDataType dataType = UDFDataType.getUDFDataType(data);
		
		return UDFHelper.getUDFFieldName(dataType,
										 this.getObjectId());
	}// end getUDFFieldName()

}// end UdfFieldObject
