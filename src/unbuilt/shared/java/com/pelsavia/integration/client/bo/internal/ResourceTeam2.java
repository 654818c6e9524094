package com.pelsavia.integration.client.bo.internal;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.BusinessObjectDef;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.common.value.ObjectId;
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
 * A group of resources ({@link Resource}) in P6 Professional.
 *
 * @hidden
 */
public class ResourceTeam2 extends BusinessObject
{
  protected ResourceTeam2(Session session, BusinessObjectDef busObjDef)
  {
    super(session, busObjDef);
  }

  protected ResourceTeam2(Session session, BusinessObjectDef busObjDef,
                          ObjectId key)
    throws BusinessObjectException
  {
    super(session, busObjDef, key);
  }

  /**
   * from PrmRowSet constructor
   */
  protected ResourceTeam2(Session session, BusinessObjectDef busObjDef,
                          PrmRowSet rowSet, int rowIndex)
    throws BusinessObjectException
  {
    super(session, busObjDef, rowSet, rowIndex);
  }

  /**
   * Checks that at least one resource has been added before the resource team is created.
   */
  @Override
  protected void validateBeforeCreate()
    throws BusinessObjectException
  {
    // Creation is refused unless slot 7 holds at least one ObjectId. Members must be added through
    // addResource or addResources before the team is created.
    ObjectId[] oids = getObjectIds(7);
    if (oids.length < 1)
    {
      throw new InvalidValueException("No resources were specified in the resource team; call addResource() to add at least one resource before attempting to create the resource team.");
    }
  }

  /**
   * Add the resource to the resource team.
   *
   * @param resource the resource
   *
   * @throws BusinessObjectException upon error
   */
  protected void addResource(Resource resource)
    throws BusinessObjectException
  {
    if (resource == null)
    {
      throw new IllegalArgumentException("Resource parameter may not be null.");
    }
    // The single-resource form delegates to the array form, so both take the same path into
    // addObjects.
    addResources(new Resource[]{resource});
  }

  /**
   * Add resources to the resource team.
   *
   * @param resources the array of resources
   * @throws BusinessObjectException upon error
   */
  protected void addResources(Resource[] resources)
    throws BusinessObjectException
  {
    if (resources == null)
    {
      throw new IllegalArgumentException("Resource array parameter may not be null.");
    }
    // An empty Resource array is rejected here. The ObjectId[] overload has no such length check.
    if (resources.length == 0)
    {
      throw new BusinessObjectException("At least one resource must be specified.");
    }
    addObjects(7, resources);
  }

  /**
   * Add the resource to the resource team.
   *
   * @param resourceOID the ObjectId of the resource
   *
   * @throws BusinessObjectException upon error
   */
  protected void addResource(ObjectId resourceOID)
    throws BusinessObjectException
  {
    if (resourceOID == null)
    {
      throw new IllegalArgumentException("ObjectId parameter may not be null.");
    }
    addResources(new ObjectId[]{resourceOID});
  }

  /**
   * Add resources to the resource team.
   *
   * @param resourceOIDs the array of ObjectIds of resources
   * @throws BusinessObjectException upon error
   */
  protected void addResources(ObjectId[] resourceOIDs)
    throws BusinessObjectException
  {
    if (resourceOIDs == null)
    {
      throw new IllegalArgumentException("ObjectId array parameter may not be null.");
    }
    // An empty ObjectId array is passed straight to addObjectIds without a length check.
    addObjectIds(7, resourceOIDs);
  }

  /**
   * Remove the resource from the resource team.
   *
   * @param resource the resource
   *
   * @throws BusinessObjectException upon error
   */
  protected void removeResource(Resource resource)
    throws BusinessObjectException
  {
    if (resource == null)
    {
      throw new IllegalArgumentException("Resource parameter may not be null.");
    }
    // Unlike containsResource, this does not catch FieldNotLoadedException from getObjectId, so a
    // resource without a loaded ObjectId makes the removal fail.
    removeObjectId(7, resource.getObjectId());
  }

  /**
   * Remove resources from the resource team.
   *
   * @param resources the array of resources
   *
   * @throws BusinessObjectException upon error
   */
  protected void removeResources(Resource[] resources)
    throws BusinessObjectException
  {
    if (resources == null)
    {
      throw new IllegalArgumentException("Resource array parameter may not be null.");
    }
    if (resources.length == 0)
    {
      throw new BusinessObjectException("At least one resource must be specified.");
    }
    // An empty Resource array is rejected here. removeResources(ObjectId[]) accepts an empty
    // array.
    removeObjects(7, resources);
  }

  /**
   * Remove the resource from the resource team.
   *
   * @param resourceOID the ObjectId of the resource
   *
   * @throws BusinessObjectException upon error
   */
  protected void removeResource(ObjectId resourceOID)
    throws BusinessObjectException
  {
    if (resourceOID == null)
    {
      throw new IllegalArgumentException("ObjectId parameter may not be null.");
    }
    removeObjectId(7, resourceOID);
  }

  /**
   * Remove resources from the resource team.
   *
   * @param resourceOIDs the array of ObjectIds of resources
   *
   * @throws BusinessObjectException upon error
   */
  protected void removeResources(ObjectId[] resourceOIDs)
    throws BusinessObjectException
  {
    if (resourceOIDs == null)
    {
      throw new IllegalArgumentException("ObjectId array parameter may not be null.");
    }
    removeObjectIds(7, resourceOIDs);
  }

  /**
   * Returns whether the resource is a member of this resource team.
   *
   * @param resource the resource
   * @return true if the resource is a member of this resource team, false otherwise
   *
   * @throws BusinessObjectException upon error
   */
  protected boolean containsResource(Resource resource)
    throws BusinessObjectException
  {
    if (resource == null)
    {
      throw new IllegalArgumentException("Resource parameter may not be null.");
    }

    try
    {
      // A resource whose ObjectId is not loaded is reported as not a member rather than raising an
      // error.
      return containsResource(resource.getObjectId());
    }
    catch (FieldNotLoadedException e)
    {
      //ignored; cannot possibly contain a resource with no ObjectId
      return false;
    }
  }

  /**
   * Returns whether the resource is a member of this resource team.
   *
   * @param resourceOID the ObjectId of the resource
   * @return true if the resource is a member of this resource team, false otherwise
   *
   * @throws BusinessObjectException upon error
   */
  protected boolean containsResource(ObjectId resourceOID)
    throws BusinessObjectException
  {
    if (resourceOID == null)
    {
      throw new IllegalArgumentException("ObjectId parameter may not be null.");
    }
    // If slot 7 is not available, the result is false without any lookup.
    if (!avail(7))
    {
      return false;
    }
    return containsObjectId(7, resourceOID);
  }

  /**
   * Gets the ObjectIds of the resources that are assigned to this resource team.
   *
   * @return the ObjectIds of the resources
   *
   * @throws BusinessObjectException upon error
   */
  protected ObjectId[] getResourceObjectIds()
    throws BusinessObjectException
  {
    return getObjectIds(7);
  }

  /**
   * Load the resources ({@link Resource}) of this resource team.
   *
   * @param fields the fields to load
   * @param filter the filter
   * @param order the sort order
   * @return iterator for Resource objects found
   *
   * @throws com.pelsavia.ServerException upon server-side error
   * @throws NetworkException upon network error
   * @throws BusinessObjectException upon error
   */
  protected BOIterator<Resource> loadResources(String[] fields, String filter, String order)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The loaded resources are always restricted to PortfolioId equal to this team's ObjectId. A
    // null or blank caller filter is replaced by that condition alone.
    if (filter == null)
    {
      filter = "PortfolioId = " + getObjectId().toString();
    }
    else
    {
      // A non-blank caller filter is wrapped as "(PortfolioId = 12) and (<filter>)". The
      // parentheses keep an "or" in the caller's filter from widening the scope beyond this team.
      if (!filter.trim().equals(""))
      {
        //Combine with the caller's filter
        filter = "(" + "PortfolioId = " + getObjectId().toString() + ") and (" + filter + ")";
      }
      else
      {
        filter = "PortfolioId = " + getObjectId().toString();
      }
    }

    //Collect the names of all Resource fields
    Set<String> allFields = new HashSet<String>();
    // The full set of Resource field names is passed to loadObjects together with the requested
    // fields.
    String[] allFieldsArray = Resource.getAllFields();
    for (int i = 0; i < allFieldsArray.length; i++)
    {
      allFields.add(allFieldsArray[i]);
    }

    // Rows come from ResourceDef.RESOURCE_DEF and start with Resource's internal default load
    // fields.
    BOIterator<Resource> it = loadObjects(
      session, ResourceDef.RESOURCE_DEF, Resource.getInternalDefaultLoadFields(), fields,
      filter, order, allFields, null, null);

    return it;
  }
}
