package com.pelsavia.integration.client.bo.extensions;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;

/**
 * Base class for the UDF Assignable domain object.
 *
 */
public class UDFAssignableBusinessObject extends BusinessObject
{
	/**
	 * Constructs an instance with the specified Session and BO Definition.
	 * 
	 * @param session the Session that serves as context for this object 
	 * @param boDef the BO Def
	 */
	protected UDFAssignableBusinessObject(Session session, BusinessObjectDef boDef)
    {
        super(session, boDef);
    }
    
	/**
	 * Constructs an instance for the object with the specified ObjectId.
	 * 
	 * @param session the Session that serves as context for this object 
	 * @param boDef the BO Def
	 * @param objId the object ID of the existing UDFAssignable object 
	 * @throws BusinessObjectException
	 */
    protected UDFAssignableBusinessObject(Session session, BusinessObjectDef boDef, ObjectId objId)
    		throws BusinessObjectException
    {
        super(session, boDef, objId);
    }
    
	/**
	 * Constructs an instance using the specified Session, BO Definition, PrmRowSet, 
	 * and row index.
	 * 
     * @param session the Session that serves as context for this object 
     * @param boDef the BO Def
     * @param rs a PrmRowSet containing the object data
     * @param iIndex the row index in the PrmRowSet
     * @throws BusinessObjectException
	 */
	protected UDFAssignableBusinessObject(Session session, BusinessObjectDef boDef, PrmRowSet rs, int iIndex)
			throws BusinessObjectException
	{
        super(session, boDef, rs, iIndex);
	}

    /**
     * Returns the Business Object associated UDF types.
     * 
     * @return Array of UDF type IDs.
     * @throws BusinessObjectException
     */
    protected ObjectId[] getUDFTypesAssigned()
        throws BusinessObjectException
    {
    	return getObjectIdArray(AssignmentDef.ID_UDFTypesAssigned);
    }

}
