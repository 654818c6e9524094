/*
 * Gives business objects one extra accessor, the ObjectId array of assigned UDF types read from
 * field index 126 through getObjectIdArrayField; its three constructors forward unchanged to
 * BusinessObject.
 */
package com.pelsavia.integration.client.bo.extended;

import com.pelsavia.bo.base.BusinessObjectDef;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;

/**
 * Internal base class for a business object with assigned UDF types.
 */
public class ExtendedBusinessObject extends BusinessObject
{
    // Construction
    protected ExtendedBusinessObject(Session session, BusinessObjectDef bo)
    {
        // The other two constructors take an ObjectId or a row of a PrmRowSet and, unlike this
        // one, may throw BusinessObjectException.
        super(session, bo);
    }
    
    protected ExtendedBusinessObject(Session session, BusinessObjectDef bo,
        ObjectId id) throws BusinessObjectException
    {
        super(session, bo, id);
    }
    
    protected ExtendedBusinessObject(Session session, BusinessObjectDef bo,
        PrmRowSet aRowSet, int aRowIndex) throws BusinessObjectException
    {
        super(session, bo, aRowSet, aRowIndex);
    }
    
    protected ObjectId[] getUDFTypesAssigned() throws BusinessObjectException
    {
        return getObjectIdArrayField(126);
    }
}
