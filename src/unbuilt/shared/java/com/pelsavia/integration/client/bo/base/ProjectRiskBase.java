package com.pelsavia.integration.client.bo.base;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;

/**
 * <b>Integration API project risk class</b>
 * 
 * <p>A Project risk object consists of fields that represent all of
 * the values for the Project Risk object properties as well as access
 * to related objects for this Project Risk object.</p>
 */
public class ProjectRiskBase extends BusinessObject
{
    /**
     *  Creates a ProjectRiskBase.
     *
     *  @param session the Session this object is associated with.
     *  @param boDef the BusinessObjectDef for this object; this will be in the
     *         template object ID namespace for factory-created objects.
     */
    protected ProjectRiskBase(Session session,
                                 BusinessObjectDef boDef)
    {
        // Template constructor: the new risk belongs to the template namespace and has no stored
        // row yet.
        super(session,
              boDef);
    }

    /**
     *  Creates a ProjectRiskBase for an existing object.
     *
     *  @param session the Session this object is associated with.
     *  @param boDef the BusinessObjectDef for this object; this will be in the
     *         global object ID namespace and cannot be a template object.
     *  @param objId the ObjectId for this object; this ID is known to exist in
     *         the global object ID namespace so this object can retrieved by
     *         its ID or in bulk with other Object objects.
     *  @throws BusinessObjectException if an error occurs.
     */
    protected ProjectRiskBase(Session session,
                              BusinessObjectDef boDef,
                              ObjectId objId)
      throws BusinessObjectException
    {
        // Binds this object to an ObjectId that already exists in the global namespace.
        super(session,
              boDef,
              objId);
    }

    /**
     *  Creates a ProjectRiskBase from a PrmRowSet during bulk loading. This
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
    protected ProjectRiskBase(Session session,
                                 BusinessObjectDef boDef,
                                 PrmRowSet rowSet,
                                 int iIndex)
        throws BusinessObjectException
    {
        // Binds this object to row iIndex of rowSet, which supplies its loaded field values.
        super(session,
              boDef,
              rowSet,
              iIndex);
    }

    /**
     * Return an array of ObjectIds of all distinct UDF types that
     * have been assigned values for this Project Risk object.
     * 
     * @return An array of ObjectIds of the assigned UDF types.
     *         
     * @throws BusinessObjectException if an error occurs.
     */
    protected ObjectId[] getUDFTypesAssigned()
        throws BusinessObjectException
    {
        // Field 34 holds this risk's UDF assignments. Each assigned UDF type appears once in the
        // result, as the method contract states.
        return getCodeTypeObjectIds(34);
    }

}
