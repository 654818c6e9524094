/*
 * Manages a list of resource ObjectIds kept in field 7 of a BusinessObject and loads the matching
 * Resource records. The add and remove methods take either Resource objects or ObjectIds; the
 * single-item forms wrap or unwrap into the inherited list operations on field 7. containsResource
 * and getResourceObjectIds read that field back. validateForCreate refuses creation until field 7
 * holds at least one id, so an add call must come first. loadResources queries Resource records
 * whose PortfolioId equals this object's id, optionally narrowed by the caller's clause.
 */
package com.pelsavia.integration.client.bo.extended;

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

public class ResourceTeam2 extends BusinessObject
{
  /****************************************************************************/
  /*                              Constructors                                */
  /****************************************************************************/

  protected ResourceTeam2(Session session, BusinessObjectDef boDef)
  {
    super(session, boDef);
  }

  protected ResourceTeam2(Session session, BusinessObjectDef boDef, ObjectId objID)
    throws BusinessObjectException
  {
    super(session, boDef, objID);
  }

  /**
   * The row-set form takes its values from row rowIndex of data. As with the other two forms, the
   * superclass does all the work.
   */
  protected ResourceTeam2(Session session, BusinessObjectDef boDef, PrmRowSet data, 
    int rowIndex) throws BusinessObjectException
  {
    super(session, boDef, data, rowIndex);
  }



  /*****************************************************************************/
  /*                           Validation Methods                              */
  /*****************************************************************************/

  @Override
  protected void validateForCreate() throws BusinessObjectException
  {
    // Only the count matters here: a zero-length array means nothing was added, and creation is
    // stopped with InvalidValueException.
    if (getObjectIdArray(7).length < 1)
    {
      throw new InvalidValueException("No resources were specified in the resource team; " +
        "call addResource() to add at least one resource before attempting to " + 
        "create the resource team.");
    }
  }



  /*****************************************************************************/
  /*                             Add/Remove Methods                            */
  /*****************************************************************************/

  protected void addResource(Resource resource) throws BusinessObjectException
  {
    if (resource == null)
      throw new IllegalArgumentException("Resource parameter may not be null.");
    
    // Delegates to the array form, so a single Resource passes through the same checks and the
    // same addObjects call.
    addResources(new Resource[] {resource});
  }
  
  protected void addResources(Resource[] resources) throws BusinessObjectException 
  {
    if (resources == null) 
      throw new IllegalArgumentException("Resource array parameter may not be null.");

    // An empty Resource array is an error here, while the ObjectId[] form below passes an empty
    // array straight to addObjectIds.
    if (resources.length == 0)
      throw new BusinessObjectException("At least one resource must be specified.");

    addObjects(7, resources);
  }

  protected void addResource(ObjectId objID) throws BusinessObjectException
  {
    if (objID == null)
      throw new IllegalArgumentException("ObjectId parameter may not be null.");
    
    // Wrapping the id in a one-element array reuses the ObjectId[] path.
    addResources(new ObjectId[] {objID});
  }
  
  protected void addResources(ObjectId[] objIDs) throws BusinessObjectException 
  {
    if (objIDs == null) 
      throw new IllegalArgumentException("ObjectId array parameter may not be null.");

    addObjectIds(7, objIDs);
  }

  protected void removeResource(Resource resource) throws BusinessObjectException
  {
    if (resource == null)
      throw new IllegalArgumentException("Resource parameter may not be null.");
    
    // Unlike removeResources, the single form removes by the Resource's ObjectId rather than
    // through removeObjects.
    removeObjectId(7, resource.getObjectId());
  }
  
  protected void removeResources(Resource[] resources) throws BusinessObjectException 
  {
    if (resources == null) 
      throw new IllegalArgumentException("Resource array parameter may not be null.");

    if (resources.length == 0)
      throw new BusinessObjectException("At least one resource must be specified.");

    removeObjects(7, resources);
  }
  
  protected void removeResource(ObjectId objID) throws BusinessObjectException
  {
    if (objID == null)
      throw new IllegalArgumentException("ObjectId parameter may not be null.");
    
    removeObjectId(7, objID);
  }
  
  protected void removeResources(ObjectId[] objIDs) throws BusinessObjectException 
  {
    if (objIDs == null) 
      throw new IllegalArgumentException("ObjectId array parameter may not be null.");

    // Unlike removeResources(Resource[]), this form has no empty-array check.
    removeObjectIds(7, objIDs);
  }

  
  
  /****************************************************************************/
  /*                           Information Methods                            */
  /****************************************************************************/

  protected boolean containsResource(Resource resource) throws BusinessObjectException
  {
    if (resource == null)
      throw new IllegalArgumentException("Resource parameter may not be null.");
    
    // A Resource whose ObjectId field is not loaded raises FieldNotLoadedException from
    // getObjectId. It is caught here and reported as not contained.
    try { return containsResource(resource.getObjectId()); } 
    catch (FieldNotLoadedException ex) { return false; } 
  }
  
  protected boolean containsResource(ObjectId objID) throws BusinessObjectException
  {
    if (objID == null)
      throw new IllegalArgumentException("ObjectId parameter may not be null.");
    
    // An unloaded field 7 yields false instead of an exception.
    if (!isFieldLoaded(7))
      return false;
      
    return containsObjectId(7, objID);
  }
  
  
  protected ObjectId[] getResourceObjectIds() throws BusinessObjectException
  {
    // Unlike containsResource, there is no isFieldLoaded check first, so what happens on an
    // unloaded field is whatever getObjectIdArray does.
    return getObjectIdArray(7);
  }

  
  protected BOIterator<Resource> loadResources(
    String[] fieldsToLoad, String whereClause, String orderByFields)
    throws
      ServerException, NetworkException, BusinessObjectException
  {
    // The base condition always ties results to this object's id, for example "PortfolioId = 42"
    // for id 42.
    String topLevelWhereClause = new StringBuffer()
      .append("PortfolioId = ")
      .append(this.getObjectId().toString())
      .toString();

    // A null, empty or all-space clause leaves the base condition alone. Otherwise both sides are
    // wrapped, giving "(PortfolioId = 42) and (A or B)", so an "or" in the caller's text cannot
    // escape the "and".
    if ((whereClause != null) && !whereClause.trim().equals(""))
      topLevelWhereClause = "(" + topLevelWhereClause + ") and (" + whereClause + ")";

    // Every Resource field name goes into the set handed over as callersWhereFields.
    Set callersWhereFields = new HashSet();
    
    String[] fields = Resource.getAllFields();
    for (int i = 0; i < fields.length; i++)
      callersWhereFields.add(fields[i]);

    return loadBusinessObjects(session, ResourceDef.RESOURCE_DEF, 
               Resource.getInternalDefaultLoadFields(),
               fieldsToLoad, topLevelWhereClause, orderByFields, 
               callersWhereFields, null, null);
  }
}
