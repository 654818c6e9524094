package com.pelsavia.integration.client.bo.base;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;

/**
 * <b>Integration API resource assignment class</b>
 * <p>
 * Base class for resource assignment business objects.
 * </p>
 */
public class ResourceAssignmentBase extends BusinessObject
{
    /**
     *  Creates a ResourceAssignmentBase.
     *
     *  @param session the Session this object is associated with.
     *  @param boDef the BusinessObjectDef for this object; this will be in the
     *         template object ID namespace for factory-created objects.
     */
    protected ResourceAssignmentBase(Session session,
                                     BusinessObjectDef boDef)
    {
        // Template constructor: the assignment is not yet stored and lives in the template
        // namespace.
        super(session,
              boDef);
    }

    /**
     *  Creates a ResourceAssignmentBase for an existing object.
     *
     *  @param session the Session this object is associated with.
     *  @param boDef the BusinessObjectDef for this object; this will be in the
     *         global object ID namespace and cannot be a template object.
     *  @param objId the ObjectId for this object; this ID is known to exist in
     *         the global object ID namespace so this object can retrieved by
     *         its ID or in bulk with other Object objects.
     *  @throws BusinessObjectException if an error occurs.
     */
    protected ResourceAssignmentBase(Session session, BusinessObjectDef boDef,
                                     ObjectId objId)
      throws BusinessObjectException
    {
        // Binds to an assignment that already exists under objId in the global namespace.
        super(session,
              boDef,
              objId);
    }

    /**
     *  Creates a ResourceAssignmentBase from a PrmRowSet during bulk loading. This
     *  constructor is in support of Session.load().
     *
     *  @param session the Session this object is associated with.
     *  @param boDef the BusinessObjectDef for this object; this will be in the
     *         global object ID namespace and cannot be a template object.
     *  @param rowSet the PrmRowSet containing the new object's data.
     *  @param iIndex the newly created object is bound to the row in the
     *         PrmRowSet specified by the row index.
     *  @throws BusinessObjectException if an error occurs.
     */
    protected ResourceAssignmentBase(Session session, BusinessObjectDef boDef,
                                     PrmRowSet rowSet, int iIndex)
        throws BusinessObjectException
    {
        // Values come from row iIndex of rowSet during a bulk load.
        super(session,
              boDef,
              rowSet,
              iIndex);
    }

    /**
     * Return an array of ObjectIds of all distinct UDF types that
     * have been assigned values for this resource assignment object.
     *
     * @return An array of ObjectIds of the assigned UDF types.
     *
     * @throws BusinessObjectException if an error occurs.
     */
    protected ObjectId[] getUDFTypesAssigned()
        throws BusinessObjectException
    {
        // Field 126 holds the assignment's UDF values. The call collects the distinct UDF type ids
        // from it.
        return getCodeTypeObjectIds(126);
    }

}
