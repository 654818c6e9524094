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
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Set;

/**
 * <b>Integration API resource team class</b>
 * 
 * <p>
 * A resource team consists of one or more individual resources.
 * <p>
 * 
 */
public class ResourceTeamBase extends BusinessObject
{
    /**
     * Creates a ResourceTeamBase.
     * 
     * @param session the Session this object is associated with.
     * @param boDef the BusinessObjectDef for this object; this will be in the
     *            template object ID namespace for factory-created objects.
     */
    protected ResourceTeamBase(Session session, BusinessObjectDef boDef)
    {
        // Template constructor. A team built this way needs at least one member before it can be
        // created; see validateRequiredForCreate.
        super(session, boDef);
    }

    /**
     * Creates a ResourceTeamBase for an existing object.
     * 
     * @param session the Session this object is associated with.
     * @param boDef the BusinessObjectDef for this object; this will be in the
     *            global object ID namespace and cannot be a template object.
     * @param objId the ObjectId for this object; this ID is known to exist in
     *            the global object ID namespace so this object can retrieved by
     *            its ID or in bulk with other Object objects.
     * @throws BusinessObjectException if an error occurs.
     */
    protected ResourceTeamBase(Session session, BusinessObjectDef boDef,
            ObjectId objId) throws BusinessObjectException
    {
        super(session, boDef, objId);
    }

    /**
     * Creates a ResourceTeamBase from a PrmRowSet during bulk loading. This
     * constructor is in support of Session.load().
     * 
     * @param session the Session this object is associated with.
     * @param boDef the BusinessObjectDef for this object; this will be in the
     *            global object ID namespace and cannot be a template object.
     * @param rowSet the PrmRowSet containing the new object's data.
     * @param iIndex the newly created object is bound to the row in the
     *            PrmRowSet specified by the row index.
     * @throws BusinessObjectException if an error occurs.
     */
    protected ResourceTeamBase(Session session, BusinessObjectDef boDef,
            PrmRowSet rowSet, int iIndex) throws BusinessObjectException
    {
        super(session, boDef, rowSet, iIndex);
    }

    /**
     *
     * At least one resource must be assigned to a team before it can be added
     * to the database.
     * 
     */
    @Override
    protected void validateRequiredForCreate() throws BusinessObjectException
    {
        // At least one Resource must be specified; field 7 holds the team members.
        if (portfolioGetIds(7).length < 1)
        {
            // This check runs before create. An empty field 7 blocks the insert, so a new team
            // must first receive a member through addResource or addResources.
            throw new InvalidValueException("No resources were specified in "
                + "the resource team; call addResource() to add at least one "
                + "resource before attempting to create the resource team.");
        }
    }

    /**
     * Adds a Resource to the teamMembers portfolio. It is not added to the
     * database unless the ResourceTeam is updated too, or unless the
     * ResourceTeam is created for the first time.
     * 
     * @param rsrc The Resource to be added; cannot be {@code null}.
     * @throws BusinessObjectException if an error occurs.
     */
    protected void addResource(Resource rsrc) throws BusinessObjectException
    {
        // Checked here because addResources tests only the array, not its elements.
        if (rsrc == null)
        {
            throw new IllegalArgumentException(
                    "Resource parameter may not be null.");
        }
        // Wrapping the single resource lets both methods share one validation and insert path.
        addResources(new Resource[] { rsrc });
    }

    /**
     * Adds a list of Resources to the teamMembers portfolio. They are not
     * added to the database unless the ResourceTeam is updated too, or unless
     * the ResourceTeam is created for the first time.
     * 
     * @param rsrcs The Resources to be added; cannot be <b>null</b> or empty.
     * @throws BusinessObjectException if an error occurs.
     */
    protected void addResources(Resource[] rsrcs)
            throws BusinessObjectException
    {
        if (rsrcs == null)
        {
            throw new IllegalArgumentException(
                    "Resource array parameter may not be null.");
        }
        // An empty Resource array is rejected here, while the ObjectId overload accepts one.
        if (rsrcs.length == 0)
        {
            throw new BusinessObjectException(
                    "At least one resource must be specified.");
        }
        // Only the in-memory member list in field 7 changes. The database sees it on the next
        // create or update.
        portfolioAddIds(7, rsrcs);
    }

    /**
     * Adds a Resource to the teamMembers portfolio. It is not added to the
     * database unless the ResourceTeam is updated too, or unless the
     * ResourceTeam is created for the first time.
     * 
     * @param objId The ObjectId of the Resource to be added; cannot be
     *            {@code null}.
     * @throws BusinessObjectException if an error occurs.
     */
    protected void addResource(ObjectId objId) throws BusinessObjectException
    {
        if (objId == null)
        {
            // Checked here because addResources(ObjectId[]) tests only the array, not its
            // elements.
            throw new IllegalArgumentException(
                    "ObjectId parameter may not be null.");
        }
        addResources(new ObjectId[] { objId });
    }

    /**
     * Adds a list of ObjectIds to the teamMembers portfolio. They are not
     * added to the database unless the ResourceTeam is updated too, or unless
     * the ResourceTeam is created for the first time.
     * 
     * @param objIds The ObjectIds of the Resources to be added; cannot be
     *            {@code null}.
     * @throws BusinessObjectException if an error occurs.
     */
    protected void addResources(ObjectId[] objIds)
            throws BusinessObjectException
    {
        if (objIds == null)
        {
            throw new IllegalArgumentException(
                    "ObjectId array parameter may not be null.");
        }
        // There is no empty check here, so an empty array reaches portfolioAddIds unchanged.
        portfolioAddIds(7, objIds);
    }

    /**
     * Removes a Resource from the teamMembers portfolio. It is not removed from
     * the database unless the ResourceTeam is updated too.
     * 
     * @param rsrc The Resource to be removed; cannot be {@code null}.
     * @throws BusinessObjectException if an error occurs.
     */
    protected void removeResource(Resource rsrc)
            throws BusinessObjectException
    {
        if (rsrc == null)
        {
            throw new IllegalArgumentException(
                    "Resource parameter may not be null.");
        }
        // Membership is keyed by ObjectId, so the Resource is reduced to its id before removal.
        portfolioRemoveId(7, rsrc.getObjectId());
    }

    /**
     * Removes a list of Resources from the teamMembers portfolio. They are not
     * removed from the database unless the ResourceTeam is updated too.
     * 
     * @param rsrcs The Resources to be removed; cannot be {@code null} or empty.
     * @throws BusinessObjectException if an error occurs.
     */
    protected void removeResources(Resource[] rsrcs)
            throws BusinessObjectException
    {
        if (rsrcs == null)
        {
            throw new IllegalArgumentException(
                    "Resource array parameter may not be null.");
        }
        if (rsrcs.length == 0)
        {
            throw new BusinessObjectException(
                    "At least one resource must be specified.");
        }
        // An empty array is rejected here, whereas the ObjectId overload lets one through.
        portfolioRemoveIds(7, rsrcs);
    }

    /**
     * Removes a Resource from the teamMembers portfolio. It is not removed from
     * the database unless the ResourceTeam is updated too.
     * 
     * @param objId The ObjectId of the Resource to be removed; cannot be
     *            {@code null}.
     * @throws BusinessObjectException if an error occurs.
     */
    protected void removeResource(ObjectId objId)
            throws BusinessObjectException
    {
        if (objId == null)
        {
            throw new IllegalArgumentException(
                    "ObjectId parameter may not be null.");
        }
        portfolioRemoveId(7, objId);
    }

    /**
     * Removes a list of Resources from the teamMembers portfolio. They are not
     * removed from the database unless the ResourceTeam is updated too.
     * 
     * @param objIds The ObjectIds of the Resources to be removed; cannot be
     *            {@code null}.
     * @throws BusinessObjectException if an error occurs.
     */
    protected void removeResources(ObjectId[] objIds)
            throws BusinessObjectException
    {
        if (objIds == null)
        {
            throw new IllegalArgumentException(
                    "ObjectId array parameter may not be null.");
        }
        // Empty arrays pass through without error.
        portfolioRemoveIds(7, objIds);
    }

    /**
     * Returns whether the teamMembers portfolio contains the specified
     * Resource.
     * 
     * @param rsrc The Resource whose membership in the teamMembers portfolio
     *            is to be evaluated; cannot be {@code null}.
     * @return <b>true</b> if the specified Resource is in the teamMembers
     *         portfolio; <b>false</b> otherwise.
     * @throws BusinessObjectException if an error occurs.
     */
    protected boolean containsResource(Resource rsrc)
            throws BusinessObjectException
    {
        if (rsrc == null)
        {
            throw new IllegalArgumentException(
                    "Resource parameter may not be null.");
        }

        try
        {
            // Delegates to the ObjectId overload, which also handles an unloaded field 7.
            return containsResource(rsrc.getObjectId());
        }
        catch (FieldNotLoadedException fnle)
        {
            // A FieldNotLoadedException during the lookup is reported as "not a member" rather
            // than propagated.
            return false;
        }
    }

    /**
     * Returns whether the teamMembers portfolio contains the Resource with the
     * specified ObjectId.
     * 
     * @param objId The ObjectId of the Resource whose membership in the
     *            teamMembers portfolio is to be determined; cannot be
     *            {@code null}.
     * @return <b>true</b> if the Resource with the specified ObjectId is found
     *         in the teamMembers portfolio; <b>false</b> otherwise.
     * @throws BusinessObjectException if an error occurs.
     */
    protected boolean containsResource(ObjectId objId)
            throws BusinessObjectException
    {
        if (objId == null)
        {
            throw new IllegalArgumentException("ObjectId parameter may not be null.");
        }

        if (!isFieldLoaded(7))
        {
            // An unloaded member list reads as "not a member" rather than throwing.
            return false;
        }

        return portfolioContainsId(7, objId);
    }

    /**
     * Returns an ObjectId array of all Resources in this team.
     * 
     * @return An ObjectId array of all Resources in this team.
     * @throws BusinessObjectException if an error occurs.
     */
    protected ObjectId[] getResourceObjectIds()
            throws BusinessObjectException
    {
        // Returns field 7 directly, without the loaded check that containsResource makes.
        return portfolioGetIds(7);
    }

    /**
     * Gets all resources contained by this {@code ResourceTeam}.
     *
     * @param fields Array of fields to include in returned Resource objects.
     *               May be null.
     * @param sWhereClause The where clause query filter. May be null.
     * @param sOrderBy The order by query specification. May be null.
     * @return BOIterator&lt;Resource&gt;
     * @throws BusinessObjectException if an error occurs.
     * @throws ServerException if an error occurred on the Primavera server.
     * @throws NetworkException if the server cannot be found or
     *          contacted.
     */
    protected BOIterator<Resource> loadResources(String[] fields,
                                                 String sWhereClause,
                                                 String sOrderBy)
      throws ServerException,
             NetworkException,
             BusinessObjectException
    {
        // Members are selected where PortfolioId equals this team's ObjectId.
        String sFilter = "PortfolioId = " +
                         getObjectId().toString();
        if (sWhereClause != null && !sWhereClause.trim().equals(""))
        {
            // Both parts are parenthesized, so an "or" in the caller's clause cannot widen the
            // result beyond this team. "Id like 'A%'" with id 42 gives "(PortfolioId = 42) and (Id
            // like 'A%')". A blank or whitespace-only clause is ignored.
            sFilter = "(" + sFilter + ") and (" + sWhereClause + ")";
        }
        // The full Resource field list is passed to load as a set.
        Set<String> hsAllFields = new HashSet<String>();
        String[] allFields = Resource.getAllFields();
        for (int i = 0; i < allFields.length; i++)
        {
            hsAllFields.add(allFields[i]);
        }
        return load(m_session,
                    ResourceDef.RESOURCE_DEF,
                    Resource.getInternalDefaultLoadFields(),
                    fields,
                    sFilter,
                    sOrderBy,
                    hsAllFields,
                    null,
                    null);
    }
}
