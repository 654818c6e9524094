/*
 * Gives the Document business object its BusinessObject plumbing: the three constructors forward
 * the session, the definition and either an ObjectId or a row set position to the superclass, and
 * getUDFTypesAssigned returns the ObjectIds held by code-type field 29.
 */
package com.pelsavia.integration.client.bo.base;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;

public class DocumentBase extends BusinessObject
{
    protected DocumentBase(Session session, BusinessObjectDef boDef)
    {
        super(session, boDef);
    }

    protected DocumentBase(Session session, BusinessObjectDef boDef,
                              ObjectId objId) throws BusinessObjectException
    {
        super(session, boDef, objId);
    }

    protected DocumentBase(Session session, BusinessObjectDef boDef,
                           PrmRowSet rowSet, int iIndex)
        throws BusinessObjectException
    {
        super(session, boDef, rowSet, iIndex);
    }

    protected ObjectId[] getUDFTypesAssigned()
        throws BusinessObjectException
    {
        // Field 29 is read through getCodeTypeObjectIds; EPSBase makes the same call with its own
        // field number.
        return getCodeTypeObjectIds(29);
    }

}
