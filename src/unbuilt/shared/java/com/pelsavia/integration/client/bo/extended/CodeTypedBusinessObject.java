/*
 * Gives business objects two assigned-type id arrays, activity code types and UDF types, read from
 * fixed field indexes 233 and 234 through getObjectIdArrayField. The three constructors only
 * forward their arguments to BusinessObject.
 */
package com.pelsavia.integration.client.bo.extended;

import com.pelsavia.bo.base.BusinessObjectDef;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;

/**
 * Internal base class for a business object with assigned activity code
 * types and UDF types.
 */
public class CodeTypedBusinessObject extends BusinessObject
{
    // Construction
    protected CodeTypedBusinessObject(Session session, BusinessObjectDef bo)
    {
        // The plain form declares no checked exception; the ObjectId and row-set forms may throw
        // BusinessObjectException from BusinessObject.
        super(session, bo);
    }
    
    protected CodeTypedBusinessObject(Session session, BusinessObjectDef bo,
        ObjectId id) throws BusinessObjectException
    {
        super(session, bo, id);
    }
    
    protected CodeTypedBusinessObject(Session session, BusinessObjectDef bo,
        PrmRowSet aRowSet, int aRowIndex) throws BusinessObjectException
    {
        super(session, bo, aRowSet, aRowIndex);
    }
    
    protected ObjectId[] getActivityCodeTypesAssigned() 
        throws BusinessObjectException
    {
        return getObjectIdArrayField(233);
    }

    protected ObjectId[] getUDFTypesAssigned() throws BusinessObjectException
    {
        return getObjectIdArrayField(234);
    }
}
