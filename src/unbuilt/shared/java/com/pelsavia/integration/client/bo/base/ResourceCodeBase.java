package com.pelsavia.integration.client.bo.base;

import com.pelsavia.ServerException;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Set;

/**
 * <b>Integration API resource code class</b>
 *
 * <p>
 * A ResourceCode can be assigned to resources.
 * </p>
 */
public class ResourceCodeBase extends BusinessObject
{
    /**
     *  Creates a ResourceCodeBase.
     *
     *  @param session the Session this object is associated with.
     *  @param boDef the BusinessObjectDef for this object; this will be in the
     *         template object ID namespace for factory-created objects.
     */
    protected ResourceCodeBase(Session session,
                               BusinessObjectDef boDef)
    {
        // Template constructor for a resource code that is not yet stored.
        super(session,
              boDef);
    }

    /**
     *  Creates a ResourceCodeBase for an existing object.
     *
     *  @param session the Session this object is associated with.
     *  @param boDef the BusinessObjectDef for this object; this will be in the
     *         global object ID namespace and cannot be a template object.
     *  @param objId the ObjectId for this object; this ID is known to exist in
     *         the global object ID namespace so this object can retrieved by
     *         its ID or in bulk with other Object objects.
     *  @throws BusinessObjectException if an error occurs.
     */
    protected ResourceCodeBase(Session session,
                               BusinessObjectDef boDef,
                               ObjectId objId)
      throws BusinessObjectException
    {
        super(session,
              boDef,
              objId);
    }

    /**
     *  Creates a ResourceCodeBase from a PrmRowSet during bulk loading. This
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
    protected ResourceCodeBase(Session session,
                               BusinessObjectDef boDef,
                               PrmRowSet rowSet,
                               int iIndex)
        throws BusinessObjectException
    {
        // Field values are taken from row iIndex of rowSet.
        super(session,
              boDef,
              rowSet,
              iIndex);
    }

    /**
     *  Gets resources that are assigned to this resource code.
     *
     *  @param fields Array of fields to include in returned Resource objects.
     *                May be null.
     *  @param sWhereClause The where clause query filter. May be null.
     *  @param sOrderBy The order by query specification. May be null.
     *  @return BOIterator&lt;Resource&gt;
     *  @throws BusinessObjectException if an error occurs.
     *  @throws ServerException if an error occurred on the Primavera server.
     *  @throws NetworkException if the server cannot be found or
     *          contacted.
     */
    protected BOIterator<Resource> loadResources(String[] fields,
                                                 String sWhereClause,
                                                 String sOrderBy)
      throws ServerException,
             NetworkException,
             BusinessObjectException
    {
        // Set up the filter

        if (sWhereClause == null || sWhereClause.equals(""))
        {
            // Null becomes "" so the concatenation below never inserts the text "null".
            sWhereClause = "";
        }
        else
        {
            // The caller's clause is parenthesised and joined with " and ". For example, "Id = 'X'"
            // becomes "(Id = 'X') and ResourceCodeId$ = " plus this code's ObjectId.
            sWhereClause = "(" + sWhereClause + ") and ";
        }

        // This condition is always appended, so only resources assigned this code can be returned.
        sWhereClause = sWhereClause + "ResourceCodeId$ = " +
            getObjectId().toString();

        // Set up the required keys

        Set<String> hsAllFields = new HashSet<String>();
        // Every Resource field name goes into a set that is passed to load with the caller's field
        // list.
        String[] allFields = Resource.getAllFields();
        for (int i = 0; i < allFields.length; i++)
        {
            hsAllFields.add(allFields[i]);
        }

        // Unlike loadActivities on a resource, the default fields are passed unchanged, with no
        // DISTINCT entry.
        return load(m_session,
                    ResourceDef.RESOURCE_DEF,
                    Resource.getInternalDefaultLoadFields(),
                    fields,
                    sWhereClause,
                    sOrderBy,
                    hsAllFields,
                    null,
                    null);
    }
}
