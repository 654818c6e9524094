package com.pelsavia.integration.client.bo.base;

import com.pelsavia.ServerException;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Set;

/**
 * <b>Integration API resource class</b>
 * <p>
 * A resource object represents a resource that can be assigned to an activity
 * in a project.
 * </p>
 */
public class ResourceBase extends BusinessObject
{
    /**
     *  Creates a ResourceBase.
     *
     *  @param session the Session this object is associated with.
     *  @param boDef the BusinessObjectDef for this object; this will be in the
     *         template object ID namespace for factory-created objects.
     */
    protected ResourceBase(Session session,
                           BusinessObjectDef boDef)
    {
        super(session,
              boDef);
    }

    /**
     *  Creates a ResourceBase for an existing object.
     *
     *  @param session the Session this object is associated with.
     *  @param boDef the BusinessObjectDef for this object; this will be in the
     *         global object ID namespace and cannot be a template object.
     *  @param objId the ObjectId for this object; this ID is known to exist in
     *         the global object ID namespace so this object can retrieved by
     *         its ID or in bulk with other Object objects.
     *  @throws BusinessObjectException if an error occurs.
     */
    protected ResourceBase(Session session,
                           BusinessObjectDef boDef,
                           ObjectId objId)
      throws BusinessObjectException
    {
        super(session,
              boDef,
              objId);
    }

    /**
     *  Creates a ResourceBase from a PrmRowSet during bulk loading. This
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
    protected ResourceBase(Session session,
                           BusinessObjectDef boDef,
                           PrmRowSet rowSet,
                           int iIndex)
        throws BusinessObjectException
    {
        super(session,
              boDef,
              rowSet,
              iIndex);
    }


    /**
     * Gets all of the activities to which this resource is
     * assigned.
     * 
     * <p>This operation is not supported if the
     * "NotesToResources" or "Feedback" fields are included in
     * the fields array.</p>
     * 
     * <p>The following shows how any of the arguments can be <b>null</b>:
     * <p><pre>{@code
     * Resource rsrc = ...
     * 
     * //
     * // With non-null parameters
     * //
     * 
     * String[] fields = new String[] {"Id", "Name"};
     * String whereClauseQuery = "Id like 'AB%'";
     * String orderByQuery = "Id";
     * BOIterator<Activity> iter = rsrc.loadActivities(fields, whereClauseQuery, orderByQuery);
     * 
     * //
     * // With null parameters
     * //
     * 
     * iter = rsrc.loadActivities(null, null, null);
     * }</pre>
     *
     * @param fields Array of fields to include in returned Activity objects.
     * May be null.
     * @param sWhereClause The where clause query filter. May be null.
     * @param sOrderBy The order by query specification. May be null.
     * @return BOIterator&lt;Activity&gt;
     * @throws BusinessObjectException if an error occurs.
     * @throws ServerException if an error occurred on the Primavera server.
     * @throws NetworkException if the server cannot be found or
     *         contacted.
     */
    protected BOIterator<Activity> loadActivities(String[] fields,
                                                  String sWhereClause,
                                                  String sOrderBy)
      throws ServerException,
             NetworkException,
             BusinessObjectException
    {
        //
        // Validate the fields parameter.
        //

        if (fields != null)
        {
            // Every field name is checked before any query is built, so a forbidden name fails
            // before anything is sent to the server. The match is exact and case-sensitive.
            for (int i = 0; i< fields.length; ++i)
            {
                if ("NotesToResources".equals(fields[i]) ||
                    "Feedback".equals(fields[i]))
                {
                    throw new BusinessObjectException(
                        "Resource.loadActivities method does not support loading NotesToResources or Feedback fields.");
                }
            }
        }

        //Set up the filter

        if (sWhereClause == null || sWhereClause.equals(""))
        {
            // Null becomes "" so the concatenation below never produces "nullResourceId$ = ...".
            sWhereClause = "";
        }
        else
        {
            // The caller's clause is kept in parentheses and joined with " and ". For example, "Id like 'AB%'"
            // becomes "(Id like 'AB%') and ResourceId$ = " followed by this resource's ObjectId.
            sWhereClause = "(" + sWhereClause + ") and ";
        }

        // This condition is always appended, so results stay limited to this resource whatever
        // filter is given.
        sWhereClause = sWhereClause + "ResourceId$ = " + getObjectId().toString();

        //set up the required keys

        String[] defaultFlds = Activity.getInternalDefaultLoadFields();
        // The request list is the default Activity load fields with "DISTINCT" placed first. With
        // three defaults, the new array has four entries and DISTINCT is at index 0.
        String[] newDefaultFlds = new String[defaultFlds.length + 1];
        newDefaultFlds[0] = "DISTINCT";
        System.arraycopy(defaultFlds, 0, newDefaultFlds, 1,
                         defaultFlds.length);

        // The complete Activity field list is handed to load as a set, alongside the caller's own
        // field list.
        Set<String> hsAllFields = new HashSet<String>();
        String[] allFields = Activity.getAllFields();
        for (int i = 0; i < allFields.length; i++)
        {
            hsAllFields.add(allFields[i]);
        }

        return load(m_session,
                    ActivityDef.ACTIVITY_DEF,
                    newDefaultFlds,
                    fields,
                    sWhereClause,
                    sOrderBy,
                    hsAllFields,
                    null,
                    null);
    }

    /**
     * Return an array of ObjectIds of all distinct Resource code types
     * that have been assigned values for this Resource object.
     * 
     * @return An array of ObjectIds of the assigned Resource code types.
     *         
     * @throws BusinessObjectException if an error occurs.
     */
    protected ObjectId[] getResourceCodeTypesAssigned()
        throws BusinessObjectException
    {
        // Field 55 holds this resource's code assignments, and each assigned code type is
        // returned.
        return getCodeTypeObjectIds(55);
    }

    /**
     * Return an array of ObjectIds of all distinct UDF types that
     * have been assigned values for this Resource object.
     * 
     * @return An array of ObjectIds of the assigned UDF types.
     *         
     * @throws BusinessObjectException if an error occurs.
     */
    protected ObjectId[] getUDFTypesAssigned()
        throws BusinessObjectException
    {
        // UDF assignments are read from field 56, separate from the resource codes in field 55.
        return getCodeTypeObjectIds(56);
    }


}
