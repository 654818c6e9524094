package com.pelsavia.integration.client.bo.extensions;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.ResourcePortfolioDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.object.Resource;

import java.util.HashSet;
import java.util.Set;

/**
 * Represents a team of {@link Resource resources}.
 */

public class ResourceTeam2
    extends BusinessObject
{
    ////////////////////////////////////////////////////////////////
    // Constructors
    ////////////////////////////////////////////////////////////////

    protected ResourceTeam2(Session session, BusinessObjectDef boDef)
    {
        super(session, boDef);
    }

    protected ResourceTeam2(Session session, BusinessObjectDef boDef,
                                 ObjectId objId)
        throws BusinessObjectException
    {
        super(session, boDef, objId);
    }

    protected ResourceTeam2(Session session, BusinessObjectDef boDef,
                                 PrmRowSet rowSet, int iIndex)
        throws BusinessObjectException
    {
        super(session, boDef, rowSet, iIndex);
    }
    ////////////////////////////////////////////////////////////////
    // Callbacks
    ////////////////////////////////////////////////////////////////

    @Override
    protected void onLoaded()
        throws BusinessObjectException
    {
        // ResourceList holds the team's resource ids; every resource method below works on it.
        if (getObjectIds(ResourcePortfolioDef.ID_ResourceList).length < 1)
        {
            throw new InvalidValueException("No resources were specified in " +
                                            "the resource team; call " +
                                            "addResource() to add at least " +
                                            "one resource before attempting " +
                                            "to create the resource team.");
        }
    }

    ////////////////////////////////////////////////////////////////
    // Get/set methods
    ////////////////////////////////////////////////////////////////

    //////////////////////
    // Resources
    //////////////////////

    /**
     * Adds a resource to the team.
     *
     * @param rsrc the resource being added
     * 
     * @throws BusinessObjectException If a problem occurred adding the
     * resource
     */
    protected void addResource(Resource rsrc)
        throws BusinessObjectException
    {
        if (rsrc == null)
        {
            throw new IllegalArgumentException("Resource parameter may not be " +
                                               "null.");
        }

        // Goes through addResources so the single and array forms share the same path.
        addResources(new Resource[] { rsrc });
    }

    /**
     * Adds multiple resources to the team.
     *
     * @param rsrcs the resources being added
     * 
     * @throws BusinessObjectException If a problem occurred adding the
     * resources
     */
    protected void addResources(Resource[] rsrcs)
        throws BusinessObjectException
    {
        if (rsrcs == null)
        {
            throw new IllegalArgumentException("Resource array parameter may " +
                                               "not be null.");
        }

        // An empty array is an error here, although the ObjectId form accepts one.
        if (rsrcs.length == 0)
        {
            throw new BusinessObjectException("At least one resource must be " +
                                               "specified.");
        }

        addBusinessObjects(ResourcePortfolioDef.ID_ResourceList, rsrcs);
    }

    /**
     * Adds a resource to the team by ObjectId reference.
     *
     * @param objId the resource's objectId
     * 
     * @throws BusinessObjectException If a problem occurred adding the
     * resource
     * 
     * @see ObjectId
     */
    protected void addResource(ObjectId objId)
        throws BusinessObjectException
    {
        if (objId == null)
        {
            throw new IllegalArgumentException("ObjectId parameter may not be " +
                                               "null.");
        }

        addResources(new ObjectId[] { objId });
    }

    /**
     * Adds multiple resources to the team by ObjectId references.
     *
     * @param objIds the resources' objectIds
     * 
     * @throws BusinessObjectException If a problem occurred adding the
     * resources
     * 
     * @see ObjectId
     */
    protected void addResources(ObjectId[] objIds)
        throws BusinessObjectException
    {
        // An empty ObjectId array passes this check and goes straight to addObjectIds.
        if (objIds == null)
        {
            throw new IllegalArgumentException("ObjectId array parameter may " +
                                               "not be null.");
        }

        addObjectIds(ResourcePortfolioDef.ID_ResourceList, objIds);
    }

    /**
     * Removes a resource from the team.
     *
     * @param rsrc the resource being removed
     * 
     * @throws BusinessObjectException If a problem occurred removing the
     * resource
     */
    protected void removeResource(Resource rsrc)
        throws BusinessObjectException
    {
        if (rsrc == null)
        {
            throw new IllegalArgumentException("Resource parameter may not be " +
                                               "null.");
        }

        // Removes by id, so the resource object must have its ObjectId loaded.
        removeObjectId(ResourcePortfolioDef.ID_ResourceList, rsrc.getObjectId());
    }

    /**
     * Removes multiple resources from the team.
     *
     * @param rsrcs the resources being removed
     * 
     * @throws BusinessObjectException If a problem occurred removing the
     * resources
     */
    protected void removeResources(Resource[] rsrcs)
        throws BusinessObjectException
    {
        if (rsrcs == null)
        {
            throw new IllegalArgumentException("Resource array parameter may " +
                                               "not be null.");
        }

        // An empty array is rejected, which the ObjectId form does not do.
        if (rsrcs.length == 0)
        {
            throw new BusinessObjectException("At least one resource must be " +
                                               "specified.");
        }

        removeBusinessObjects(ResourcePortfolioDef.ID_ResourceList, rsrcs);
    }

    /**
     * Removes a resource from the team by ObjectId.
     *
     * @param objId the resource's objectId
     * 
     * @throws BusinessObjectException If a problem occurred removing the
     * resource
     * 
     * @see ObjectId
     */
    protected void removeResource(ObjectId objId)
        throws BusinessObjectException
    {
        if (objId == null)
        {
            throw new IllegalArgumentException("ObjectId parameter may not be " +
                                               "null.");
        }

        removeObjectId(ResourcePortfolioDef.ID_ResourceList, objId);
    }

    /**
     * Removes multiple resources from the team by ObjectId.
     *
     * @param objIds the resources' objectIds
     * 
     * @throws BusinessObjectException If a problem occurred removing the
     * resources
     * 
     * @see ObjectId
     */
    protected void removeResources(ObjectId[] objIds)
        throws BusinessObjectException
    {
        if (objIds == null)
        {
            throw new IllegalArgumentException("ObjectId array parameter may " +
                                               "not be null.");
        }

        removeObjectIds(ResourcePortfolioDef.ID_ResourceList, objIds);
    }

    /**
     * Checks if a resource belongs to the team.
     *
     * @param rsrc the resource being checked
     * 
     * @throws BusinessObjectException If a problem occurred checking the
     * resource
     * 
     * @return <code>true</code> if the resource is part of the team
     */
    protected boolean containsResource(Resource rsrc)
        throws BusinessObjectException
    {
        if (rsrc == null)
        {
            throw new IllegalArgumentException("Resource parameter may not be " +
                                               "null.");
        }

        // A resource with no ObjectId loaded is reported as not a member instead of throwing.
        try
        {
            return containsResource(rsrc.getObjectId());
        }
        catch (FieldNotLoadedException feEx)
        {
            return false;
        }
    }

    /**
     * Checks if a resource belongs to the team by ObjectId.
     *
     * @param objId the resource's objectId
     * 
     * @throws BusinessObjectException If a problem occurred checking the
     * resource
     * 
     * @return <code>true</code> if the resource is part of the team
     * 
     * @see ObjectId
     */
    protected boolean containsResource(ObjectId objId)
        throws BusinessObjectException
    {
        if (objId == null)
        {
            throw new IllegalArgumentException("ObjectId parameter may not be " +
                                               "null.");
        }

        // If the member list was never loaded the answer is false, even if the resource is on the
        // team on the server.
        if (!isFieldLoaded(ResourcePortfolioDef.ID_ResourceList))
        {
            return false;
        }

        return containsObjectId(ResourcePortfolioDef.ID_ResourceList, objId);
    }

    /**
     * Gets the ObjectIds of all resources belonging to the team.
     *
     * @return an array of objectIds
     * 
     * @throws BusinessObjectException If a problem occurred retrieving the
     * objectIds.
     * 
     * @see ObjectId
     */
    protected ObjectId[] getResourceObjectIds()
        throws BusinessObjectException
    {
        return getObjectIds(ResourcePortfolioDef.ID_ResourceList);
    }

    /**
     * Loads the team's resources, adding the caller's where clause with AND to the filter on this
     * object's id.
     */
    protected BOIterator<Resource> loadResources(String[] fields,
                                                      String sWhereClause,
                                                      String sOrderBy)
        throws com.pelsavia.ServerException,
               com.pelsavia.integration.network.NetworkException,
               BusinessObjectException
    {
        // The filter field is PortfolioId, the same text used by Portfolio.loadProjects.
        String sFilter = "PortfolioId" + " = " + getObjectId().toString();
        // The caller's clause is put in brackets so an OR inside it cannot widen the id filter.
        if (sWhereClause != null && !sWhereClause.trim().equals(""))
            sFilter = "(" + sFilter + ") and (" + sWhereClause + ")";
        
        // Gives the query the full list of valid Resource field names for checking requested
        // fields.
        Set<String> hsAllFields = new HashSet<String>();
        String []allFields = Resource.getAllFields();
        for (int i=0; i<allFields.length; i++)
            hsAllFields.add(allFields[i]);
        
        return queryObjects(session, ResourceDef.RESOURCE_DEF,
            Resource.getInternalDefaultLoadFields(), fields, sFilter,
            sOrderBy, hsAllFields, null, null);
    }
}
