package com.pelsavia.integration.client.bo.extended;

import com.pelsavia.bo.base.BusinessObjectDef;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.enm.UDFDataType;
import com.pelsavia.integration.common.UDFHelper;

/*
 * Business object providing the protected getUDFFieldName() method.
 */
public class UdfBusinessObject extends BusinessObject
{
	protected UdfBusinessObject(final Session implementationId, final BusinessObjectDef objectDef)
	{
		super(implementationId, objectDef);
	}

	protected UdfBusinessObject(final Session implementationId, final BusinessObjectDef objectDef,
							final ObjectId objectId) throws BusinessObjectException
	{
		super(implementationId, objectDef, objectId);
	}

	protected UdfBusinessObject(final Session implementationId, final BusinessObjectDef objectDef,
							final PrmRowSet prmRowSet, final int dataRowIndex)
		throws BusinessObjectException
	{
		super(implementationId, objectDef, prmRowSet, dataRowIndex);
	}
	
	/**
	 * Protected utility method to get the name of the udf field.
	 * @return String for the name of the udf field.
	 * @throws BusinessObjectException if error getting the field name.
	 */
	protected String getUDFFieldName() throws BusinessObjectException
	{
		// A negative id means this definition has no DataType field, which is reported as a field
		// not loaded.
		int dataTypeFieldId = businessObjectDef.getIntegrationFieldId("DataType");
		if (dataTypeFieldId < 0)
			throw new FieldNotLoadedException("DataType field has not been loaded or set.");
		String dataType = getStringFieldValue(dataTypeFieldId);
		// The UDF field name depends on both the data type and this object's ObjectId, so both
		// must be available.
		return UDFHelper.getUDFFieldName(UDFDataType.getUDFDataType(dataType), getObjectId());
	}	
	
}
