package com.pelsavia.integration.client.bo.base;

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
 * Base for UDF types; the name of the field that holds a UDF value comes from its DataType and its
 * own ObjectId.
 */
public class UDFTypeBase extends BusinessObject
{
    /****************************************************************************
     * Constructor
     ****************************************************************************/
    protected UDFTypeBase(
            Session            session,
            BusinessObjectDef  boDef)
    {
        super(session,
              boDef);
    }

    /****************************************************************************
     * Constructor
     ****************************************************************************/
    protected UDFTypeBase(
            Session            session,
            BusinessObjectDef  boDef,
            ObjectId           objId
    ) throws BusinessObjectException 
    {
        super(session,
              boDef,
              objId);
    }    
    
    /****************************************************************************
     * Constructor
     ****************************************************************************/
    protected UDFTypeBase(
            Session            session,
            BusinessObjectDef  boDef,
            PrmRowSet          rowSet,
            int                iIndex
    ) throws BusinessObjectException 
    {
        super(session,
              boDef,
              rowSet,
              iIndex);
    }
    
    /**
     * Returns the name of the field used to store the UDF value.
     * 
     * @return The name of the field used to store the UDF value.
     * @throws BusinessObjectException
     */
    protected String getUDFFieldName()
        throws BusinessObjectException
    {
        // Extract integration ID of the DataType field and verify that a value is set for it.
        int dataTypeFieldId = m_boDef.getIntegrationFieldId("DataType");
        // A negative id means the definition has no DataType field, which is reported here as a
        // field that is not loaded.
        if (dataTypeFieldId < 0)
            throw new FieldNotLoadedException("DataType field has not been loaded or set.");
             
        // The DataType field must be set in order for field name to be derived
        String data = getString(dataTypeFieldId);
        // The stored DataType string is turned into the enum the helper needs to choose a field
        // name.
        UDFDataType dataType = UDFDataType.getUDFDataType(data);
        
        // Ask helper method of UDFHelper class what the field name will be for a UDF of that type
        return UDFHelper.getUDFFieldName(dataType, getObjectId());
    }
}
