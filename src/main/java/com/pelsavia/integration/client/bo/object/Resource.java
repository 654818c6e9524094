package com.pelsavia.integration.client.bo.object;

import com.pelsavia.bo.schema.def.LocationDef;
import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.bo.schema.def.EstimateHistoryDef;
import com.pelsavia.bo.schema.def.PrmCurrencyDef;
import com.pelsavia.bo.schema.def.ProjectIssueDef;
import com.pelsavia.bo.schema.def.ProjectRiskDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.ResourceHourDef;
import com.pelsavia.bo.schema.def.ResourceRateDef;
import com.pelsavia.bo.schema.def.ResourceResourceCodeDef;
import com.pelsavia.bo.schema.def.ResourceRoleDef;
import com.pelsavia.bo.schema.def.ResourceSecurityDef;
import com.pelsavia.bo.schema.def.RiskDef;
import com.pelsavia.bo.schema.def.RolesDef;
import com.pelsavia.bo.schema.def.ShiftDef;
import com.pelsavia.bo.schema.def.TimesheetDef;
import com.pelsavia.bo.schema.def.UnitMeasureDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldValueDef;
import com.pelsavia.bo.schema.def.WPDocumentDef;
import com.pelsavia.bo.schema.def.WbsResourceDef;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.UnitsPerTime;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.common.value.spread.ProjectResourceSpread;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.BOBase;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.enm.ResourceType;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.enm.UDFIndicator;
import com.pelsavia.integration.client.bo.extensions.ResourceExtension;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ResourceExporter;
import com.pelsavia.integration.network.NetworkException;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * The Resource Business Object provides information about a resource.
 */
public class Resource extends ResourceExtension
{
  /**
   * Creates a Resource, given a Session.
   * 
   * @param session
   *          The Session to be used to access any data.
   */
  public Resource(Session session)
  {
    super(session, ResourceDef.RESOURCE_DEF);
  }

  /**
   * Creates a Resource and loads an object from the database.
   * 
   * @param session
   *          The Session to be used to access any data.
   * @param objId
   *          The ObjectId used to identify which object to load.
   * 
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public Resource(Session session, ObjectId objId)
         throws BusinessObjectException
  {
    super(session, ResourceDef.RESOURCE_DEF, objId);
  }

  /**
   * Creates a Resource from a row of a row set.
   * 
   * @param session
   * @param rowSet
   * @param iIndex
   * 
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public Resource(Session session, PrmRowSet rowSet, int iIndex)
         throws BusinessObjectException
  {
    super(session, ResourceDef.RESOURCE_DEF, rowSet, iIndex);
  }

  /**
   * Creates a new object in the database based on the contents of this
   * Resource.
   * 
   * @return The ObjectId of the object created.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public ObjectId create()
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    // The new object must already hold "Id" and "Name", which are the fields returned by
    // getRequiredCreateFields().
    return super.createObject(Resource.getRequiredCreateFields());
  }

  /**
   * Creates multiple new objects in the database based on the contents of the
   * array of Resource objects.
   * 
   * @param session
   *          The Session to be used to access any data.
   * @param aResource
   *          The objects to be created.
   * 
   * @return An array of ObjectIds of the objects created.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public static ObjectId[] create(Session session,
                                  Resource[] aResource)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    // Every element of the array is held to the same required fields as a single create().
    return BusinessObject.createObjects(session,
                                        getRequiredCreateFields(),
                                        aResource);
  }

  /**
   * Queries the database for a single Resource object.
   * 
   * @param session
   *          The <code>Session</code> to be used to access any data.
   * @param fields
   *          The fields to be loaded.
   * @param objectId
   *          The identifier for the specific object to be loaded.
   * 
   * @return The loaded Resource or null if no object is found.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public static Resource load(Session session,
                              String[] fields,
                              ObjectId objectId)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    // The default internal load fields are always loaded along with the requested ones. Requested
    // names outside the internal all-fields set are checked against that set.
    return (Resource)BusinessObject.loadObject(session,
                                               ResourceDef.RESOURCE_DEF,
                                               Resource.getInternalDefaultLoadFields(),
                                               fields,
                                               objectId,
                                               Resource.getInternalAllFieldsSet(),
                                               null,
                                               null);
  }
  /** 
   * Queries the database for a single Resource object with an optional
   * spread-calculation result.
   * 
   * @param session
   *          The <code>Session</code> to be used to access any data.
   * @param fields
   *          The non-spread fields to be loaded.
   * @param objectId
   *          The identifier for the specific object to be loaded.
   * @param spreadFields
   *          The spread-calculation-result fields to be loaded.  To load no 
   *          spread-calculation-result fields, <code>null</code> may be passed,
   *          otherwise the array must contain one or more of the 
   *          field names defined for the sub-fields.
   * @param periodType
   *          An enumeration that determines the size of the time period for a
   *          spread.
   * @param startFinishDate
   *          The date indicating the beginning of the period for the requested
   *          projections.
   * @param endBeforeDate
   *          The date indicating the end of the period for the requested
   *          projections.
   * @param bIncludeCumulative 
   *          If true, includes cumulative amounts with the spread data.
   * @param projectObjectIds   
   *           Only spread projects within the list. 
   * 
   * @return the loaded Resource or null if no object is found.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request. 
   */
  public static Resource loadWithProjectResourceSpread(
    Session session,
    String[] fields,
    ObjectId objectId,
    String[] spreadFields,
    SpreadPeriodType periodType,
    Date startFinishDate,
    Date endBeforeDate,
    boolean bIncludeCumulative,
    ObjectId[] projectObjectIds) 
  throws ServerException,
         NetworkException,
         BusinessObjectException
{
    // Only the ProjectResourceSpread field of ResourceDef is filled. The requested spread fields
    // must come from getResourceSpreadFields(); the check against that set is made by the set
    // passed below.
    BOBase.SpreadInfo spreadInfo = new BOBase.SpreadInfo(spreadFields,
                                   periodType,
                                   startFinishDate,
                                   endBeforeDate,
                                   false,
                                   bIncludeCumulative,
                                   ResourceDef.FLD_ProjectResourceSpread);
    
    // projectObjectIds is set after construction because the SpreadInfo constructor takes no
    // project list. It limits the spread to those projects.
    spreadInfo.projectObjectIds = projectObjectIds;
    
      return (Resource)BusinessObject.loadSpreadObjectWithInfo
                 (session,
                  ResourceDef.RESOURCE_DEF,
                  Resource.getInternalDefaultLoadFields(),
                  fields,
                  objectId,
                  Resource.getInternalAllFieldsSet(),
                  spreadInfo,
                  Resource.getResourceSpreadFieldSet(),
                  null,
                  null);
      
    }

  /**
   * Queries the database for an <code>Iterator</code> of Resource objects.
   * 
   * @param session
   *          The Session to be used to access any data.
   * @param fields
   *          The fields to be loaded.
   * @param aObjectId
   *          An array of ObjectIds identifying which objects to load.
   * 
   * @return The <code>Iterator</code> containing the objects loaded or null if
   *         no objects are found.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public static BOIterator<Resource> load(Session session,
                                          String[] fields,
                                          ObjectId[] aObjectId)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    // Same field rules as the single-object load, applied to every id in the array.
    return BusinessObject.loadObjects(session,
                                      ResourceDef.RESOURCE_DEF,
                                      Resource.getInternalDefaultLoadFields(),
                                      fields,
                                      aObjectId,
                                      Resource.getInternalAllFieldsSet(),
                                      null,
                                      null);
  }

  /** 
   * Queries the database for multiple Resource objects with an optional
   * spread-calculation result.
   * 
   * @param session
   *          The <code>Session</code> to be used to access any data.
   * @param nonSpreadfields
   *          The non-spread fields to be loaded.
   * @param objectId
   *          The array of ObjectIds identifying which objects to load.
   * @param spreadFields
   *          The spread-calculation-result fields to be loaded.  To load no 
   *          spread-calculation-result fields, <code>null</code> may be passed,
   *          otherwise the array must contain one or more of the 
   *          field names defined for the sub-fields.
   * @param periodType
   *          An enumeration that determines the size of the time period for a
   *          spread.
   * @param startFinishDate
   *          The date indicating the beginning of the period for the requested
   *          projections.
   * @param endBeforeDate
   *          The date indicating the end of the period for the requested
   *          projections.
   * @param bIncludeCumulative 
   *          If true, includes cumulative amounts with the spread data.
   * @param projectObjectIds   
   *          Only spread projects within the list 
   * @return the <code>Iterator</code> containing the objects loaded or null if no
   *         objects are found.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public static BOIterator<Resource> loadWithProjectResourceSpread(
    Session session,
    String[] nonSpreadfields,
    ObjectId[] objectId,
    String[] spreadFields,
    SpreadPeriodType periodType,
    Date startFinishDate,
    Date endBeforeDate,
    boolean bIncludeCumulative,
    ObjectId[] projectObjectIds) 
    throws ServerException,
           NetworkException,
           BusinessObjectException
{
      // Same spread setup as the single-object overload, with the same false flag and the
      // ProjectResourceSpread field.
      BOBase.SpreadInfo spreadInfo = new BOBase.SpreadInfo(spreadFields,
                                                   periodType,
                                                   startFinishDate,
                                                   endBeforeDate,
                                                   false,
                                                   bIncludeCumulative,
                                                   ResourceDef.FLD_ProjectResourceSpread);    
      // The project list must be set before the load call, because spreadInfo is read there.
      spreadInfo.projectObjectIds = projectObjectIds;  
      
      // Spread names are checked against resourceSpreadFieldSet, and the non-spread names against
      // the internal all-fields set.
      return BusinessObject.loadSpreadObjectsWithInfo
                 (session,
                  ResourceDef.RESOURCE_DEF,
                  Resource.getInternalDefaultLoadFields(),
                  nonSpreadfields,
                  objectId,
                  Resource.getInternalAllFieldsSet(),
                  spreadInfo,
                  Resource.getResourceSpreadFieldSet(),
                  null,
                  null);

  
  }
  
  /**
   * This method updates a single object in the database based on the contents
   * of this Resource.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  @Override
  public void update()
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    super.update();
  }

  /**
   * Updates multiple objects in the database based on the contents of the array
   * of Resource objects.
   * 
   * @param session
   *          The Session to be used to access any data.
   * @param aResource
   *          The objects to be updated.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public static void update(Session session,
                            Resource[] aResource)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    BusinessObject.updateObjects(session, aResource);
  }

  /**
   * Deletes an object from the database based on the contents of this Resource.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  @Override
  public void delete()
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    super.delete();
  }

  /**
   * Deletes an object from the database based on the contents of this Resource,
   * optionally providing an object id to which existing references to this
   * object will be reassigned.
   * 
   * @param replacementObjectId
   *          The object id to which existing references to this object will be
   *          reassigned.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  @Override
  public void delete(ObjectId replacementObjectId)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    super.delete(replacementObjectId);
  }

  /**
   * Deletes objects from the database based on the contents of an array of
   * Resource objects.
   * 
   * @param session
   *          The Session to be used to access any data.
   * @param aResource
   *          An array of Resource objects.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public static void delete(Session session,
                            com.pelsavia.integration.client.bo.object.Resource[] aResource)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    // A null replacement is passed, so no references are reassigned to another object.
    BusinessObject.deleteObjects(session, aResource, null);
  }

  /**
   * Deletes objects from the database based on the contents of an array of
   * Resource objects, optionally providing an object id to which all existing
   * references to these objects will be reassigned.
   * 
   * @param session
   *          The Session to be used to access any data.
   * @param aResource
   *          An array of Resource objects.
   * @param objectId
   *          The object id to which all existing references to these objects
   *          will be reassigned.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public static void delete(Session session,
                            com.pelsavia.integration.client.bo.object.Resource[] aResource,
                            ObjectId objectId)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    // References to the deleted objects are reassigned to objectId.
    BusinessObject.deleteObjects(session, aResource, objectId);
  }

  /**
   * Creates the resource assignment based on the information contained in a
   * ResourceAssignment object.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public ObjectId createResourceAssignment(ResourceAssignment resourceAssignment)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    // This object's ObjectId is written into the assignment's ResourceObjectId, so the caller need
    // not set it. The assignment's own required create fields still apply.
    return createWithAddOns(resourceAssignment,
                            ResourceAssignment.getRequiredCreateFields(),
                            new String[]{"ObjectId"},
                            new String[]{"ResourceObjectId"});
  }

  /**
   * Creates resource assignments based on the information contained in an array
   * of ResourceAssignment objects.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public ObjectId[] createResourceAssignments(ResourceAssignment[] aResourceAssignment)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    // Every assignment in the array is tied to this resource through ResourceObjectId.
    return createObjectsWithAddOns(aResourceAssignment,
                                   ResourceAssignment.getRequiredCreateFields(),
                                   new String[]{"ObjectId"},
                                   new String[]{"ResourceObjectId"});
  }

  /**
   * Loads the resource assignments that belong to this Resource and match a
   * given filter.
   * 
   * @param fields
   *          The fields to be loaded.
   * @param whereClause
   *          A string containing a filter to be evaluated.
   * @param orderByFields
   *          A string of fields to order the returned list by.
   * 
   * @return The Iterator containing the objects loaded or null if no objects
   *         are found.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public BOIterator<ResourceAssignment> loadResourceAssignments(String[] fields,
                                                                String whereClause,
                                                                String orderByFields)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    // Only assignments whose ResourceObjectId equals this object's ObjectId are returned, further
    // narrowed by whereClause.
    return queryWithAddOns(AssignmentDef.ASSIGNMENT_DEF,
                           ResourceAssignment.getInternalDefaultLoadFields(),
                           fields,
                           whereClause,
                           orderByFields,
                           new String[]{"ObjectId"},
                           new String[]{"ResourceObjectId"},
                           ResourceAssignment.getInternalAllFieldsSet(),
                           null,
                           null);
  }

  /**
   * Loads the requested resource assignments into an Iterator, and projects all
   * of the spread fields at the requested width using the Live Spread
   * calculation.
   * 
   * @param nonSpreadFields
   *          The fields to be loaded.
   * @param whereClause
   *          A string containing a filter to be evaluated.
   * @param orderByFields
   *          A string of fields to order the returned list by.
   * @param spreadFields
   *          An array of fields that will be projected by the Live Spread
   *          calculation, and returned with the result set.
   * @param periodType
   *          The width of the time period on which the Live Spread calculation
   *          is to be done.
   * @param startFinishDate
   *          The date indicating the beginning of the period for which
   *          projections are requested.
   * @param endBeforeDate
   *          The date indicating the end of the period for which projections
   *          are requested.
   * @param bIncludeCumulative
   *          If true, a cumulative total of all spread fields will also be
   *          returned with the requested set of ResourceAssignments.
   * 
   * @return The Iterator containing the objects loaded or null if no objects
   *         are found.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public BOIterator<ResourceAssignment> loadResourceAssignmentsWithLiveSpread(String[] nonSpreadFields,
                                                                              String whereClause,
                                                                              String orderByFields,
                                                                              String[] spreadFields,
                                                                              SpreadPeriodType periodType,
                                                                              Date startFinishDate,
                                                                              Date endBeforeDate,
                                                                              boolean bIncludeCumulative)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    // Same link as loadResourceAssignments(). The spread fields are checked against
    // ResourceAssignment's spread set, not the resource spread set.
    return querySpreadWithAddOns(AssignmentDef.ASSIGNMENT_DEF,
                                 ResourceAssignment.getInternalDefaultLoadFields(),
                                 nonSpreadFields,
                                 whereClause,
                                 orderByFields,
                                 new String[]{"ObjectId"},
                                 new String[]{"ResourceObjectId"},
                                 ResourceAssignment.getInternalAllFieldsSet(),
                                 spreadFields,
                                 periodType,
                                 startFinishDate,
                                 endBeforeDate,
                                 true,
                                 bIncludeCumulative,
                                 ResourceAssignment.getSpreadFieldsSet());
  }

  /**
   * Loads this resource's parent resource.
   * 
   * @param fields
   *          The fields to be loaded.
   * 
   * @return The loaded Resource or null if no object is found.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public Resource loadParentResource(String[] fields)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    // This object's ParentObjectId is matched against the ObjectId of other resources, which is
    // the reverse of the child direction used in loadResourceChildren().
    BOIterator<Resource> boi = queryWithAddOns(ResourceDef.RESOURCE_DEF,
                                               Resource.getInternalDefaultLoadFields(),
                                               fields,
                                               null,
                                               null,
                                               new String[]{"ParentObjectId"},
                                               new String[]{"ObjectId"},
                                               Resource.getInternalAllFieldsSet(),
                                               null,
                                               null);
    // The iterator may be null or empty, and either case gives null. When more than one row
    // matches, only the first is returned.
    return (boi != null && boi.hasNext()) ? boi.next() : null;
  }

  /**
   * Creates a child resource of this Resource based on the child resource
   * provided.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public ObjectId createResourceChild(Resource resourceChild)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    // This object's ObjectId is copied into the child's ParentObjectId before it is created. The
    // child is checked against the same required fields as a top-level create, "Id" and "Name".
    return createWithAddOns(resourceChild,
                            Resource.getRequiredCreateFields(),
                            new String[]{"ObjectId"},
                            new String[]{"ParentObjectId"});
  }

  /**
   * Creates child resources for this Resource based on an array of
   * Resource objects.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public ObjectId[] createResourceChildren(Resource[] aResourceChild)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    // Each child gets this object's ObjectId as its ParentObjectId. The whole array is checked
    // against the same required fields as a single create.
    return createObjectsWithAddOns(aResourceChild,
                                   Resource.getRequiredCreateFields(),
                                   new String[]{"ObjectId"},
                                   new String[]{"ParentObjectId"});
  }

  /**
   * Loads the child resources of this Resource that match a given filter.
   * 
   * @param fields
   *          The fields to be loaded.
   * @param whereClause
   *          A string containing a filter to be evaluated.
   * @param orderByFields
   *          A string of fields to order the returned list by.
   * 
   * @return The Iterator containing the objects loaded or null if no objects
   *         are found.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public BOIterator<Resource> loadResourceChildren(String[] fields,
                                                   String whereClause,
                                                   String orderByFields)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    // Children are the resources whose ParentObjectId equals this object's ObjectId.
    return queryWithAddOns(ResourceDef.RESOURCE_DEF,
                           Resource.getInternalDefaultLoadFields(),
                           fields,
                           whereClause,
                           orderByFields,
                           new String[]{"ObjectId"},
                           new String[]{"ParentObjectId"},
                           Resource.getInternalAllFieldsSet(),
                           null,
                           null);
  }

  /**
   * Loads top-level resource objects (i.e. resources with no parent).
   * 
   * @param session
   *          The Session to be used to access any data.
   * @param fields
   *          The fields to be loaded.
   * 
   * @return The Iterator containing the objects loaded or null if no objects
   *         are found.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public static BOIterator<Resource> loadRootResources(Session session,
                                                       String[] fields)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    // Root resources are selected with the fixed filter "ParentObjectId is null". The caller
    // cannot narrow it, and no order is given.
    return queryObjects(session,
                        ResourceDef.RESOURCE_DEF,
                        Resource.getInternalDefaultLoadFields(),
                        fields,
                        "ParentObjectId is null",
                        null,
                        Resource.getInternalAllFieldsSet(),
                        null,
                        null);
  }

  /**
   * Loads the primary role for this Resource.
   * 
   * @param fields
   *          The fields to be loaded.
   * 
   * @return The loaded Role or null if no object is found.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public Role loadPrimaryRole(String[] fields)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    // This object's PrimaryRoleObjectId is matched against a role's ObjectId. Null is returned
    // when the id is unset or no role matches.
    BOIterator<Role> boi = queryWithAddOns(RolesDef.ROLES_DEF,
                                           Role.getInternalDefaultLoadFields(),
                                           fields,
                                           null,
                                           null,
                                           new String[]{"PrimaryRoleObjectId"},
                                           new String[]{"ObjectId"},
                                           Role.getInternalAllFieldsSet(),
                                           null,
                                           null);
    // Gives null for a null or empty iterator, and otherwise gives the first match only.
    return (boi != null && boi.hasNext()) ? boi.next() : null;
  }

  /**
   * Loads the currency to be used for this Resource.
   * 
   * @param fields
   *          The fields to be loaded.
   * 
   * @return The loaded Currency or null if no object is found.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public Currency loadCurrency(String[] fields)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    // The link runs through CurrencyObjectId, which setCurrencyObjectId() never allows to be null.
    BOIterator<Currency> boi = queryWithAddOns(PrmCurrencyDef.PRMCURRENCY_DEF,
                                               Currency.getInternalDefaultLoadFields(),
                                               fields,
                                               null,
                                               null,
                                               new String[]{"CurrencyObjectId"},
                                               new String[]{"ObjectId"},
                                               Currency.getInternalAllFieldsSet(),
                                               null,
                                               null);
    return (boi != null && boi.hasNext()) ? boi.next() : null;
  }

  /**
   * Loads the calendar to be used for this Resource.
   * 
   * @param fields
   *          The fields to be loaded.
   * 
   * @return The loaded Calendar or null if no object is found.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public Calendar loadCalendar(String[] fields)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    // The link runs through CalendarObjectId, which setCalendarObjectId() never allows to be null.
    BOIterator<Calendar> boi = queryWithAddOns(BOCalendarDef.BOCALENDAR_DEF,
                                               Calendar.getInternalDefaultLoadFields(),
                                               fields,
                                               null,
                                               null,
                                               new String[]{"CalendarObjectId"},
                                               new String[]{"ObjectId"},
                                               Calendar.getInternalAllFieldsSet(),
                                               null,
                                               null);
    return (boi != null && boi.hasNext()) ? boi.next() : null;
  }

  /**
   * Loads the user associated with this Resource.
   * 
   * @param fields
   *          The fields to be loaded.
   * 
   * @return The loaded User or null if no object is found.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public User loadUser(String[] fields)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    // The link runs through UserObjectId, which may be null, in which case the result is null.
    BOIterator<User> boi = queryWithAddOns(UserDef.USER_DEF,
                                           User.getInternalDefaultLoadFields(),
                                           fields,
                                           null,
                                           null,
                                           new String[]{"UserObjectId"},
                                           new String[]{"ObjectId"},
                                           User.getInternalAllFieldsSet(),
                                           null,
                                           null);
    return (boi != null && boi.hasNext()) ? boi.next() : null;
  }

  /**
   * Loads the shift to be used for this Resource.
   * 
   * @param fields
   *          The fields to be loaded.
   * 
   * @return The loaded Shift or null if no object is found.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public Shift loadShift(String[] fields)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    // The link runs through ShiftObjectId. Null is returned when it is unset or no shift matches.
    BOIterator<Shift> boi = queryWithAddOns(ShiftDef.SHIFT_DEF,
                                            Shift.getInternalDefaultLoadFields(),
                                            fields,
                                            null,
                                            null,
                                            new String[]{"ShiftObjectId"},
                                            new String[]{"ObjectId"},
                                            Shift.getInternalAllFieldsSet(),
                                            null,
                                            null);
    return (boi != null && boi.hasNext()) ? boi.next() : null;
  }

  /**
   * Loads the resource roles that belong to this Resource and match a given
   * filter.
   * 
   * @param fields
   *          The fields to be loaded.
   * @param whereClause
   *          A string containing a filter to be evaluated.
   * @param orderByFields
   *          A string of fields to order the returned list by.
   * 
   * @return The Iterator containing the objects loaded or null if no objects
   *         are found.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public BOIterator<ResourceRole> loadResourceRoles(String[] fields,
                                                    String whereClause,
                                                    String orderByFields)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    return queryWithAddOns(ResourceRoleDef.RESOURCEROLE_DEF,
                           ResourceRole.getInternalDefaultLoadFields(),
                           fields,
                           whereClause,
                           orderByFields,
                           new String[]{"ObjectId"},
                           new String[]{"ResourceObjectId"},
                           ResourceRole.getInternalAllFieldsSet(),
                           null,
                           null);
  }

  /**
   * Loads the resource access records of this Resource that match a given
   * filter.
   * 
   * @param fields
   *          The fields to be loaded.
   * @param whereClause
   *          A string containing a filter to be evaluated.
   * @param orderByFields
   *          A string of fields to order the returned list by.
   * 
   * @return The Iterator containing the objects loaded or null if no objects
   *         are found.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public BOIterator<ResourceAccess> loadResourceAccess(String[] fields,
                                                       String whereClause,
                                                       String orderByFields)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    // Access records are loaded from the resource security definition, filtered by
    // ResourceObjectId.
    return queryWithAddOns(ResourceSecurityDef.RESOURCESECURITY_DEF,
                           ResourceAccess.getInternalDefaultLoadFields(),
                           fields,
                           whereClause,
                           orderByFields,
                           new String[]{"ObjectId"},
                           new String[]{"ResourceObjectId"},
                           ResourceAccess.getInternalAllFieldsSet(),
                           null,
                           null);
  }

  /**
   * Loads the timesheet manager associated with this Resource.
   * 
   * @param fields
   *          The fields to be loaded.
   * 
   * @return The loaded User or null if no object is found.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public User loadTimesheetApprovalManager(String[] fields)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    // The manager is loaded as a User through TimesheetApprovalManagerObjectId, not through
    // UserObjectId.
    BOIterator<User> boi = queryWithAddOns(UserDef.USER_DEF,
                                           User.getInternalDefaultLoadFields(),
                                           fields,
                                           null,
                                           null,
                                           new String[]{"TimesheetApprovalManagerObjectId"},
                                           new String[]{"ObjectId"},
                                           User.getInternalAllFieldsSet(),
                                           null,
                                           null);
    return (boi != null && boi.hasNext()) ? boi.next() : null;
  }

  /**
   * Loads the issues associated with this Resource and match a given filter.
   * 
   * @param fields
   *          The fields to be loaded.
   * @param whereClause
   *          A string containing a filter to be evaluated.
   * @param orderByFields
   *          A string of fields to order the returned list by.
   * 
   * @return The Iterator containing the objects loaded or null if no objects
   *         are found.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public BOIterator<ProjectIssue> loadProjectIssues(String[] fields,
                                                    String whereClause,
                                                    String orderByFields)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    return queryWithAddOns(ProjectIssueDef.PROJECTISSUE_DEF,
                           ProjectIssue.getInternalDefaultLoadFields(),
                           fields,
                           whereClause,
                           orderByFields,
                           new String[]{"ObjectId"},
                           new String[]{"ResourceObjectId"},
                           ProjectIssue.getInternalAllFieldsSet(),
                           null,
                           null);
  }

  /**
   * Loads the project risks assigned to this resource and match a given filter.
   * 
   * @param fields
   *          The fields to be loaded.
   * @param whereClause
   *          A string containing a filter to be evaluated.
   * @param orderByFields
   *          A string of fields to order the returned list by.
   * 
   * @return The loaded iterator containing the objects matching the defined
   *         filters, otherwise null if no objects are found.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public BOIterator<ProjectRisk> loadProjectRisks(String[] fields,
                                                  String whereClause,
                                                  String orderByFields)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    return queryWithAddOns(ProjectRiskDef.PROJECTRISK_DEF,
                           ProjectRisk.getInternalDefaultLoadFields(),
                           fields,
                           whereClause,
                           orderByFields,
                           new String[]{"ObjectId"},
                           new String[]{"ResourceObjectId"},
                           ProjectRisk.getInternalAllFieldsSet(),
                           null,
                           null);
  }

  /**
   * Loads the Risks whose responsible resource is this Resource and that match a given filter.
   */
  public BOIterator<Risk> loadRisks(String[] fields,
                                    String whereClause,
                                    String orderByFields)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    return queryWithAddOns(RiskDef.RISK_DEF,
                           Risk.getInternalDefaultLoadFields(),
                           fields,
                           whereClause,
                           orderByFields,
                           new String[]{"ObjectId"},
                           new String[]{"ResourceObjectId"},
                           Risk.getInternalAllFieldsSet(),
                           null,
                           null);
  }

  /**
   * Loads the resource hours associated with this Resource and match a given
   * filter.
   * 
   * @param fields
   *          The fields to be loaded.
   * @param whereClause
   *          A string containing a filter to be evaluated.
   * @param orderByFields
   *          A string of fields to order the returned list by.
   * 
   * @return The Iterator containing the objects loaded or null if no objects
   *         are found.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public BOIterator<ResourceHour> loadResourceHours(String[] fields,
                                                    String whereClause,
                                                    String orderByFields)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    return queryWithAddOns(ResourceHourDef.RESOURCEHOUR_DEF,
                           ResourceHour.getInternalDefaultLoadFields(),
                           fields,
                           whereClause,
                           orderByFields,
                           new String[]{"ObjectId"},
                           new String[]{"ResourceObjectId"},
                           ResourceHour.getInternalAllFieldsSet(),
                           null,
                           null);
  }

  /**
   * Creates a resource rate based on the information contained in a
   * ResourceRate object.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public ObjectId createResourceRate(ResourceRate resourceRate)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    return createWithAddOns(resourceRate,
                            ResourceRate.getRequiredCreateFields(),
                            new String[]{"ObjectId"},
                            new String[]{"ResourceObjectId"});
  }

  /**
   * Creates resource rates based on the information contained in an array of
   * ResourceRate objects.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public ObjectId[] createResourceRates(ResourceRate[] aResourceRate)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    return createObjectsWithAddOns(aResourceRate,
                                   ResourceRate.getRequiredCreateFields(),
                                   new String[]{"ObjectId"},
                                   new String[]{"ResourceObjectId"});
  }

  /**
   * Loads the resource rates that belong to this Resource and match a given
   * filter.
   * 
   * @param fields
   *          The fields to be loaded.
   * @param whereClause
   *          A string containing a filter to be evaluated.
   * @param orderByFields
   *          A string of fields to order the returned list by.
   * 
   * @return The Iterator containing the objects loaded or null if no objects
   *         are found.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public BOIterator<ResourceRate> loadResourceRates(String[] fields,
                                                    String whereClause,
                                                    String orderByFields)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    return queryWithAddOns(ResourceRateDef.RESOURCERATE_DEF,
                           ResourceRate.getInternalDefaultLoadFields(),
                           fields,
                           whereClause,
                           orderByFields,
                           new String[]{"ObjectId"},
                           new String[]{"ResourceObjectId"},
                           ResourceRate.getInternalAllFieldsSet(),
                           null,
                           null);
  }

  /**
   * Loads the timesheets that belong to this Resource and match a given filter.
   * 
   * @param fields
   *          The fields to be loaded.
   * @param whereClause
   *          A string containing a filter to be evaluated.
   * @param orderByFields
   *          A string of fields to order the returned list by.
   * 
   * @return The Iterator containing the objects loaded or null if no objects
   *         are found.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public BOIterator<Timesheet> loadTimesheets(String[] fields,
                                              String whereClause,
                                              String orderByFields)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    return queryWithAddOns(TimesheetDef.TIMESHEET_DEF,
                           Timesheet.getInternalDefaultLoadFields(),
                           fields,
                           whereClause,
                           orderByFields,
                           new String[]{"ObjectId"},
                           new String[]{"ResourceObjectId"},
                           Timesheet.getInternalAllFieldsSet(),
                           null,
                           null);
  }

  /**
   * Loads the unit of measure associated with this resource.
   * 
   * @param fields
   *          The fields to be loaded.
   * 
   * @return The loaded UOM or null if no object is found.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public UnitOfMeasure loadUnitOfMeasure(String[] fields)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    // The link runs through UnitOfMeasureObjectId, which may be unset.
    BOIterator<UnitOfMeasure> boi = queryWithAddOns(UnitMeasureDef.UNITMEASURE_DEF,
                                                    UnitOfMeasure.getInternalDefaultLoadFields(),
                                                    fields,
                                                    null,
                                                    null,
                                                    new String[]{"UnitOfMeasureObjectId"},
                                                    new String[]{"ObjectId"},
                                                    UnitOfMeasure.getInternalAllFieldsSet(),
                                                    null,
                                                    null);
    return (boi != null && boi.hasNext()) ? boi.next() : null;
  }

  /**
   * Loads the project estimates of this resource that match a given filter.
   * 
   * @param fields
   *          The fields to be loaded.
   * @param whereClause
   *          A string containing a filter to be evaluated.
   * @param orderByFields
   *          A string of fields to order the returned list by.
   * 
   * @return The loaded iterator containing the objects matching the defined
   *         filters, otherwise null if no objects are found.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public BOIterator<ProjectEstimate> loadProjectEstimates(String[] fields,
                                                          String whereClause,
                                                          String orderByFields)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    // Estimates come from the estimate-history definition, filtered by ResourceObjectId.
    return queryWithAddOns(EstimateHistoryDef.ESTIMATEHISTORY_DEF,
                           ProjectEstimate.getInternalDefaultLoadFields(),
                           fields,
                           whereClause,
                           orderByFields,
                           new String[]{"ObjectId"},
                           new String[]{"ResourceObjectId"},
                           ProjectEstimate.getInternalAllFieldsSet(),
                           null,
                           null);
  }

  /**
   * Loads the documents associated with this Resource and match a given filter.
   * 
   * @param fields
   *          The fields to be loaded.
   * @param whereClause
   *          A string containing a filter to be evaluated.
   * @param orderByFields
   *          A string of fields to order the returned list by.
   * 
   * @return The Iterator containing the objects loaded or null if no objects
   *         are found.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public BOIterator<Document> loadDocuments(String[] fields,
                                            String whereClause,
                                            String orderByFields)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    return queryWithAddOns(WPDocumentDef.WPDOCUMENT_DEF,
                           Document.getInternalDefaultLoadFields(),
                           fields,
                           whereClause,
                           orderByFields,
                           new String[]{"ObjectId"},
                           new String[]{"ResourceObjectId"},
                           Document.getInternalAllFieldsSet(),
                           null,
                           null);
  }

  /**
   * Loads the project resources to which this Resource is assigned and match a
   * given filter.
   * 
   * @param fields
   *          The fields to be loaded.
   * @param whereClause
   *          A string containing a filter to be evaluated.
   * @param orderByFields
   *          A string of fields to order the returned list by.
   * 
   * @return The loaded iterator containing the objects matching the defined
   *         filters, otherwise null if no objects are found.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public BOIterator<ProjectResource> loadProjectResources(String[] fields,
                                                          String whereClause,
                                                          String orderByFields)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    // Project resources come from the WBS resource definition, filtered by ResourceObjectId.
    return queryWithAddOns(WbsResourceDef.WBSRESOURCE_DEF,
                           ProjectResource.getInternalDefaultLoadFields(),
                           fields,
                           whereClause,
                           orderByFields,
                           new String[]{"ObjectId"},
                           new String[]{"ResourceObjectId"},
                           ProjectResource.getInternalAllFieldsSet(),
                           null,
                           null);
  }

  /**
   * Loads the resource code assignments of this Resource that match a given
   * filter.
   * 
   * @param fields
   *          The fields to be loaded.
   * @param whereClause
   *          A string containing a filter to be evaluated.
   * @param orderByFields
   *          A string of fields to order the returned list by.
   * 
   * @return The Iterator containing the objects loaded or null if no objects
   *         are found.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public BOIterator<ResourceCodeAssignment> loadResourceCodeAssignments(String[] fields,
                                                                        String whereClause,
                                                                        String orderByFields)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    return queryWithAddOns(ResourceResourceCodeDef.RESOURCERESOURCECODE_DEF,
                           ResourceCodeAssignment.getInternalDefaultLoadFields(),
                           fields,
                           whereClause,
                           orderByFields,
                           new String[]{"ObjectId"},
                           new String[]{"ResourceObjectId"},
                           ResourceCodeAssignment.getInternalAllFieldsSet(),
                           null,
                           null);
  }

  /**
   * Loads the UDF values that belong to this Resource and match a given filter.
   * 
   * @param fields
   *          The fields to be loaded.
   * @param whereClause
   *          A string containing a filter to be evaluated.
   * @param orderByFields
   *          A string of fields to order the returned list by.
   * 
   * @return The Iterator containing the objects loaded or null if no objects
   *         are found.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  public BOIterator<UDFValue> loadUDFValues(String[] fields,
                                            String whereClause,
                                            String orderByFields)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    // A null or empty filter falls through to the plain subject-area filter, so both cases return
    // the same rows.
    if (whereClause != null && whereClause.length() > 0)
    {
      // The caller's clause is wrapped in parentheses before the subject-area test is added.
      // Without them a clause such as "A or B" would turn into "A or B and
      // UDFTypeSubjectArea='RSRC'", which lets rows from other subject areas match through A. The
      // wrapped form, "(A or B) and (UDFTypeSubjectArea='RSRC')", always keeps the restriction.
      StringBuilder extendedWhereClause = new StringBuilder("(");
      extendedWhereClause.append(whereClause);
      extendedWhereClause.append(") and (");
      extendedWhereClause.append("UDFTypeSubjectArea='RSRC')");
      // The values are linked to this resource by copying this object's ObjectId into the
      // ForeignObjectId of the UDF values.
      return queryWithAddOns(UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
                             UDFValue.getInternalDefaultLoadFields(),
                             fields,
                             extendedWhereClause.toString(),
                             orderByFields,
                             new String[]{"ObjectId"},
                             new String[]{"ForeignObjectId"},
                             UDFValue.getInternalAllFieldsSet(),
                             null,
                             null);
    }
    else
    {
      // Even with no caller filter, the subject-area test is still applied, so only resource UDF
      // values are returned.
      return queryWithAddOns(UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
                             UDFValue.getInternalDefaultLoadFields(),
                             fields,
                             "UDFTypeSubjectArea='RSRC'",
                             orderByFields,
                             new String[]{"ObjectId"},
                             new String[]{"ForeignObjectId"},
                             UDFValue.getInternalAllFieldsSet(),
                             null,
                             null);
    }
  }

  /**
   * Assigns a resource code to a resource for a specified code type.
   * 
   * @param codeTypeObjectId
   *          The ObjectId of the resource code type or CodeType object.
   * 
   * @param codeValueObjectId
   *          The ObjectId of the resource code value or CodeValue object.
   * 
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   * 
   * @deprecated Use
   *             {@link #loadResourceCodeAssignments(String[], String, String)}
   *             instead.
   */
  @Override
  @Deprecated
  public void setCodeValueObjectId(ObjectId codeTypeObjectId,
                                   ObjectId codeValueObjectId)
         throws BusinessObjectException
  {
    super.setCodeValueObjectId(codeTypeObjectId, codeValueObjectId);
  }

  /**
   * Returns the ObjectId of the associated code value based on the ObjectId of
   * the code type provided.
   * 
   * @param codeTypeObjectId
   *          The ObjectId of the resource code type or CodeType object.
   * 
   * @return The ObjectId of the code value.
   * 
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   * 
   * @deprecated Use
   *             {@link #loadResourceCodeAssignments(String[], String, String)}
   *             instead.
   */
  @Override
  @Deprecated
  public ObjectId getCodeValueObjectId(ObjectId codeTypeObjectId)
         throws BusinessObjectException
  {
    return super.getCodeValueObjectId(codeTypeObjectId);
  }

  /**
   * Return the actual code value based on the ObjectId of the code type
   * provided.
   * 
   * @param codeTypeObjectId
   *          The ObjectId of the resource code type or CodeType object.
   * 
   * @return The code value as a String.
   * 
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   * 
   * @deprecated Use
   *             {@link #loadResourceCodeAssignments(String[], String, String)}
   *             instead.
   */
  @Override
  @Deprecated
  public String getCodeValue(ObjectId codeTypeObjectId)
         throws BusinessObjectException
  {
    return super.getCodeValue(codeTypeObjectId);
  }

  /**
   * Load activities matching the provide filter.
   * 
   * @param fields
   *          The fields to be loaded.
   * @param whereClause
   *          A string containing a filter to be evaluated.
   * @param orderByFields
   *          A string of fields to order the returned list by or null.
   * 
   * @return The Iterator containing the objects loaded or null if no objects
   *         are found.
   * 
   * @exception ServerException
   *              If an error occurs on the server while processing this
   *              request.
   * @exception NetworkException
   *              If a network error occurs while processing this request.
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   */
  @Override
  public BOIterator<Activity> loadActivities(String[] fields,
                                String whereClause,
                                String orderByFields)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    return super.loadActivities(fields, whereClause, orderByFields);
  }

  /**
   * Get array of ObjectIds that represents all of the resource code types
   * associated with this Resource object.
   * 
   * @return An Array of ObjectId or null if no resource code types assignments
   *         exist.
   * 
   * @deprecated Use
   *             {@link #loadResourceCodeAssignments(String[], String, String)}
   *             instead.
   */
  @Override
  @Deprecated
  public ObjectId[] getResourceCodeTypesAssigned()
         throws BusinessObjectException
  {
    return super.getResourceCodeTypesAssigned();
  }

  /**
   * Get array of ObjectIds that represents all of the user defined field types
   * associated with this Resource object.
   * 
   * @return An Array of ObjectId or null if no user defined field assignments
   *         exist.
   * 
   * @deprecated Use {@link #loadUDFValues(String[], String, String)}
   *             instead.
   */
  @Override
  @Deprecated
  public ObjectId[] getUDFTypesAssigned() throws BusinessObjectException
  {
    return super.getUDFTypesAssigned();
  }

  /**
   * Gets the ObjectId field, a unique system-supplied object identifier.
   * 
   * @return the ObjectId, which must be contained in a Java Object.
   */
  @Override
  public ObjectId getObjectId() throws BusinessObjectException
  {
    // The number passed to each accessor is the field's position in the Resource definition.
    // Getters and setters for the same field must use the same index.
    return getObjectId4(0);
  }

  /**
   * Sets the ObjectId. A unique system generated object identifier.
   * 
   * @param objectId
   *          The new ObjectId value.
   */
  @Override
  public void setObjectId(ObjectId objectId) throws BusinessObjectException
  {
    // ObjectId is never stored as null through this setter.
    if (objectId == null)
    {
      throw new InvalidValueException("Field \"ObjectId\" in Resource may not be set to null.");
    }
    setObjectIdField(0, objectId);
  }

  /**
   * Gets the ParentObjectId field.
   * 
   * @return the ParentObjectId.
   */
  public ObjectId getParentObjectId() throws BusinessObjectException
  {
    return getObjectId4(1);
  }

  /**
   * Sets the ParentObjectId. The system generated identifier for the parent
   * object of this resource.
   * 
   * @param parentObjectId
   *          The new ParentObjectId value.
   */
  public void setParentObjectId(ObjectId parentObjectId)
         throws BusinessObjectException
  {
    // Null is accepted here. A resource with a null ParentObjectId is one that loadRootResources()
    // returns.
    setObjectIdField(1, parentObjectId);
  }

  /**
   * Gets the SequenceNumber field.
   * 
   * @return the SequenceNumber.
   */
  public int getSequenceNumber() throws BusinessObjectException
  {
    return getFieldIdValue(2);
  }

  /**
   * Sets the SequenceNumber.
   * 
   * @param sequenceNumber
   *          The new SequenceNumber value.
   */
  public void setSequenceNumber(int sequenceNumber)
         throws BusinessObjectException
  {
    setIntField(2, sequenceNumber);
  }

  /**
   * Gets the PrimaryRoleObjectId field.
   * 
   * @return the PrimaryRoleObjectId.
   */
  public ObjectId getPrimaryRoleObjectId() throws BusinessObjectException
  {
    return getObjectId4(3);
  }

  /**
   * Sets the PrimaryRoleObjectId. The system generated identifier of the
   * primary role for this resource.
   * 
   * @param primaryRoleObjectId
   *          The new PrimaryRoleObjectId value.
   */
  public void setPrimaryRoleObjectId(ObjectId primaryRoleObjectId)
         throws BusinessObjectException
  {
    setObjectIdField(3, primaryRoleObjectId);
  }

  /**
   * Gets the CalendarObjectId field.
   * 
   * @return the CalendarObjectId.
   */
  public ObjectId getCalendarObjectId() throws BusinessObjectException
  {
    return getObjectId4(4);
  }

  /**
   * Sets the CalendarObjectId. The system generated identifier of the
   * calendar for this resource.
   * 
   * @param calendarObjectId
   *          The new CalendarObjectId value.
   */
  public void setCalendarObjectId(ObjectId calendarObjectId)
         throws BusinessObjectException
  {
    // CalendarObjectId cannot be cleared through this setter.
    if (calendarObjectId == null)
    {
      throw new InvalidValueException("Field \"CalendarObjectId\" in Resource may not be set to null.");
    }
    setObjectIdField(4, calendarObjectId);
  }

  /**
   * Gets the CurrencyObjectId field.
   * 
   * @return the CurrencyObjectId.
   */
  public ObjectId getCurrencyObjectId() throws BusinessObjectException
  {
    return getObjectId4(5);
  }

  /**
   * Sets the CurrencyObjectId. The system generated identifier for the
   * currency of the resource.
   * 
   * @param currencyObjectId
   *          The new CurrencyObjectId value.
   */
  public void setCurrencyObjectId(ObjectId currencyObjectId)
         throws BusinessObjectException
  {
    // CurrencyObjectId cannot be cleared through this setter.
    if (currencyObjectId == null)
    {
      throw new InvalidValueException("Field \"CurrencyObjectId\" in Resource may not be set to null.");
    }
    setObjectIdField(5, currencyObjectId);
  }

  /**
   * Gets the UserObjectId field.
   * 
   * @return the UserObjectId.
   */
  public ObjectId getUserObjectId() throws BusinessObjectException
  {
    return getObjectId4(6);
  }

  /**
   * Sets the UserObjectId. The system generated identifier of the user who is
   * associated to this resource.
   * 
   * @param userObjectId
   *          The new UserObjectId value.
   */
  public void setUserObjectId(ObjectId userObjectId)
         throws BusinessObjectException
  {
    setObjectIdField(6, userObjectId);
  }

  /**
   * Gets the ShiftObjectId field.
   * 
   * @return the ShiftObjectId.
   */
  public ObjectId getShiftObjectId() throws BusinessObjectException
  {
    return getObjectId4(7);
  }

  /**
   * Sets the ShiftObjectId. The system generated identifier of the shift of
   * this resource.
   * 
   * @param shiftObjectId
   *          The new ShiftObjectId value.
   */
  public void setShiftObjectId(ObjectId shiftObjectId)
         throws BusinessObjectException
  {
    setObjectIdField(7, shiftObjectId);
  }

  /**
   * Gets the TimesheetApprovalManagerObjectId field.
   * 
   * @return the TimesheetApprovalManagerObjectId.
   */
  public ObjectId getTimesheetApprovalManagerObjectId()
         throws BusinessObjectException
  {
    return getObjectId4(8);
  }

  /**
   * Sets the TimesheetApprovalManagerObjectId. The system generated identifier
   * of the user who is the timesheet manager for this resource.
   * 
   * @param timesheetApprovalManagerObjectId
   *          The new TimesheetApprovalManagerObjectId value.
   */
  public void setTimesheetApprovalManagerObjectId(ObjectId timesheetApprovalManagerObjectId)
         throws BusinessObjectException
  {
    setObjectIdField(8, timesheetApprovalManagerObjectId);
  }

  /**
   * Gets the UnitOfMeasureObjectId field.
   * 
   * @return the UnitOfMeasureObjectId.
   */
  public ObjectId getUnitOfMeasureObjectId() throws BusinessObjectException
  {
    // Index 10 follows 8 because index 9 is not used by any accessor in this class.
    return getObjectId4(10);
  }

  /**
   * Sets the UnitOfMeasureObjectId. The system generated identifier of the
   * unit-of-measure for this resource.
   * 
   * @param unitOfMeasureObjectId
   *          The new UnitOfMeasureObjectId value.
   */
  public void setUnitOfMeasureObjectId(ObjectId unitOfMeasureObjectId)
         throws BusinessObjectException
  {
    setObjectIdField(10, unitOfMeasureObjectId);
  }

  /**
   * Gets the Id field.
   * 
   * @return the Id.
   */
  public String getId() throws BusinessObjectException
  {
    // Id sits at index 14 and Name at index 16. Indexes 11 to 13 and 15 are not used by any
    // accessor in this class.
    return getFieldStringValue(14);
  }

  /**
   * Sets the Id. The user assigned ID that identifies the resource.
   * 
   * @param id
   *          The new Id value.
   */
  public void setId(String id) throws BusinessObjectException
  {
    // The checks run in order: null, the fixed 20-character cap, the configured limit, and then
    // blank content. The first rule that fails decides which message is thrown.
    if (id == null)
    {
      throw new InvalidValueException("Field \"Id\" in Resource may not be set to null.");
    }
    // Both length checks use the untrimmed string, so surrounding spaces count toward the
    // 20-character cap and toward the configured limit.
    if (id.length() > 20)
    {
      throw new InvalidValueException("Field \"Id\" in Resource may not contain more than 20 characters.");
    }
    // This limit is read at call time from the "MaxResourceIdLength" setting. An Id that passes
    // the fixed 20-character check can still be rejected here when the configured limit is lower.
    if (id.length() > getLengthLimit("MaxResourceIdLength"))
    {
      throw new InvalidValueException("Field \"Id\" in Resource may not be set to a length that exceeds the limit defined in GlobalPreferences.");
    }
    // The test uses trim(), so an Id made only of whitespace, such as "   ", is rejected even
    // though its length is 3. The stored value keeps its original spacing.
    if (id.trim().length() == 0)
    {
      throw new InvalidValueException("Field \"Id\" in Resource may not be of zero length.");
    }
    setStringField(14, id);
  }

  /**
   * Gets the Name field.
   * 
   * @return the Name.
   */
  public String getName() throws BusinessObjectException
  {
    return getFieldStringValue(16);
  }

  /**
   * Sets the Name. The name of the resource.
   * 
   * @param name
   *          The new Name value.
   */
  public void setName(String name) throws BusinessObjectException
  {
    // Name is required: null and whitespace-only values are rejected. The 100-character cap counts
    // surrounding spaces, because it is checked before trimming.
    if (name == null)
    {
      throw new InvalidValueException("Field \"Name\" in Resource may not be set to null.");
    }
    if (name.length() > 100)
    {
      throw new InvalidValueException("Field \"Name\" in Resource may not contain more than 100 characters.");
    }
    if (name.trim().length() == 0)
    {
      throw new InvalidValueException("Field \"Name\" in Resource may not be of zero length.");
    }
    setStringField(16, name);
  }

  /**
   * Gets the Title field.
   * 
   * @return the Title.
   */
  public String getTitle() throws BusinessObjectException
  {
    return getFieldStringValue(17);
  }

  /**
   * Sets the Title. The title for the resource.
   * 
   * @param title
   *          The new Title value.
   */
  public void setTitle(String title) throws BusinessObjectException
  {
    // Title may be null, which clears it. Only a non-null value is checked against the
    // 100-character cap.
    if (title != null && title.length() > 100)
    {
      throw new InvalidValueException("Field \"Title\" in Resource may not contain more than 100 characters.");
    }
    setStringField(17, title);
  }

  /**
   * Gets the IsActive field.
   * 
   * @return the IsActive.
   */
  public boolean getIsActive() throws BusinessObjectException
  {
    // A missing yes/no value reads as false, so the getter never throws on an unset flag. The same
    // rule applies to the other yes/no getters in this class.
    Boolean bool = getYesNo(18).getBoolean();
    return bool == null ? false : bool.booleanValue();
  }

  /**
   * Sets the IsActive. Flag specifying whether the resource is inactive or
   * active. If true, the resource is active.
   * 
   * @param isActive
   *          The new IsActive value.
   */
  public void setIsActive(boolean isActive) throws BusinessObjectException
  {
    // The boolean is stored as a YesNo value. A setter cannot make the flag unset; only false or
    // true can be written.
    setYesNoField(18, YesNo.getYesNo(isActive));
  }

  /**
   * Gets the AutoComputeActuals field.
   * 
   * @return the AutoComputeActuals.
   */
  public boolean getAutoComputeActuals() throws BusinessObjectException
  {
    // An unset flag reads as false.
    Boolean bool = getYesNo(19).getBoolean();
    return bool == null ? false : bool.booleanValue();
  }

  /**
   * Sets the AutoComputeActuals flag.
   * 
   * @param autoComputeActuals
   *          The new AutoComputeActuals value.
   */
  public void setAutoComputeActuals(boolean autoComputeActuals)
         throws BusinessObjectException
  {
    setYesNoField(19, YesNo.getYesNo(autoComputeActuals));
  }

  /**
   * Gets the IsOverTimeAllowed field.
   * 
   * @return the IsOverTimeAllowed.
   */
  public boolean getIsOverTimeAllowed() throws BusinessObjectException
  {
    // An unset flag reads as false.
    Boolean bool = getYesNo(20).getBoolean();
    return bool == null ? false : bool.booleanValue();
  }

  /**
   * Sets the IsOverTimeAllowed. Flag specifying whether overtime is allowed or
   * not for the resource.
   * 
   * @param isOverTimeAllowed
   *          The new IsOverTimeAllowed value.
   */
  public void setIsOverTimeAllowed(boolean isOverTimeAllowed)
         throws BusinessObjectException
  {
    setYesNoField(20, YesNo.getYesNo(isOverTimeAllowed));
  }

  /**
   * Gets the UseTimesheets field.
   * 
   * @return the UseTimesheets.
   */
  public boolean getUseTimesheets() throws BusinessObjectException
  {
    // An unset flag reads as false.
    Boolean bool = getYesNo(21).getBoolean();
    return bool == null ? false : bool.booleanValue();
  }

  /**
   * Sets the UseTimesheets. Flag specifying whether timesheets are used for
   * this resource.
   * 
   * @param useTimesheets
   *          The new UseTimesheets value.
   */
  public void setUseTimesheets(boolean useTimesheets)
         throws BusinessObjectException
  {
    setYesNoField(21, YesNo.getYesNo(useTimesheets));
  }

  /**
   * Gets the ResourceType field.
   * 
   * @return the ResourceType.
   */
  public ResourceType getResourceType() throws BusinessObjectException
  {
    // The stored value is a string code, which is converted back to the enum here.
    String sType = getFieldStringValue(22);
    ResourceType type = ResourceType.getResourceType(sType);
    // Both an unmatched code (null) and the NULL sentinel map to "RT_Labor". This getter therefore
    // never returns null or ResourceType.NULL.
    if ((type == null) || type.equals(ResourceType.NULL))
    {
      // Fall back to labor when no type value is available.
      type = ResourceType.getResourceType("RT_Labor");
    }

    return (type);
  }

  /**
   * Sets the ResourceType. The enumerated type of the resource.
   * 
   * @param resourceType
   *          The new ResourceType value.
   */
  public void setResourceType(ResourceType resourceType)
         throws BusinessObjectException
  {
    // Rejecting the NULL sentinel as well as null keeps the stored code valid. The getter would
    // otherwise quietly report such a value as labor.
    if (resourceType == null || resourceType == ResourceType.NULL)
    {
      throw new InvalidValueException("Field \"ResourceType\" in Resource may not be set to null.");
    }
    // The enum's string value is stored, not the enum itself. getResourceType() depends on this
    // when it converts the code back.
    setStringField(22, resourceType.getValue());
  }

  /**
   * Gets the CalculateCostFromUnits field.
   * 
   * @return the CalculateCostFromUnits.
   */
  public boolean getCalculateCostFromUnits() throws BusinessObjectException
  {
    // An unset flag reads as false.
    Boolean bool = getYesNo(24).getBoolean();
    return bool == null ? false : bool.booleanValue();
  }

  /**
   * Sets the CalculateCostFromUnits. Flag specifying whether cost is to be
   * computed based on units.
   * 
   * @param calculateCostFromUnits
   *          The new CalculateCostFromUnits value.
   */
  public void setCalculateCostFromUnits(boolean calculateCostFromUnits)
         throws BusinessObjectException
  {
    setYesNoField(24, YesNo.getYesNo(calculateCostFromUnits));
  }

  /**
   * Gets the EmailAddress field.
   * 
   * @return the EmailAddress.
   */
  public String getEmailAddress() throws BusinessObjectException
  {
    return getFieldStringValue(25);
  }

  /**
   * Sets the EmailAddress. The e-mail address for this resource.
   * 
   * @param emailAddress
   *          The new EmailAddress value.
   */
  public void setEmailAddress(String emailAddress)
         throws BusinessObjectException
  {
    if (emailAddress != null && emailAddress.length() > 120)
    {
      throw new InvalidValueException("Field \"EmailAddress\" in Resource may not contain more than 120 characters.");
    }
    setStringField(25, emailAddress);
  }

  /**
   * Gets the EmployeeId field.
   * 
   * @return the EmployeeId.
   */
  public String getEmployeeId() throws BusinessObjectException
  {
    return getFieldStringValue(26);
  }

  /**
   * Sets the EmployeeId of the resource.
   * 
   * @param employeeId
   *          The new EmployeeId value.
   */
  public void setEmployeeId(String employeeId) throws BusinessObjectException
  {
    if (employeeId != null && employeeId.length() > 40)
    {
      throw new InvalidValueException("Field \"EmployeeId\" in Resource may not contain more than 40 characters.");
    }
    setStringField(26, employeeId);
  }

  /**
   * Gets the OfficePhone field.
   * 
   * @return the OfficePhone.
   */
  public String getOfficePhone() throws BusinessObjectException
  {
    return getFieldStringValue(27);
  }

  /**
   * Sets the OfficePhone. Info:A format may not be enforced for this field. Any
   * desired format is acceptable.
   * 
   * @param officePhone
   *          The new OfficePhone value.
   */
  public void setOfficePhone(String officePhone) throws BusinessObjectException
  {
    if (officePhone != null && officePhone.length() > 32)
    {
      throw new InvalidValueException("Field \"OfficePhone\" in Resource may not contain more than 32 characters.");
    }
    setStringField(27, officePhone);
  }

  /**
   * Gets the OtherPhone field.
   * 
   * @return the OtherPhone.
   */
  public String getOtherPhone() throws BusinessObjectException
  {
    return getFieldStringValue(28);
  }

  /**
   * Sets the OtherPhone. Info:A format may not be enforced for this field. Any
   * desired format is acceptable.
   * 
   * @param otherPhone
   *          The new OtherPhone value.
   */
  public void setOtherPhone(String otherPhone) throws BusinessObjectException
  {
    if (otherPhone != null && otherPhone.length() > 32)
    {
      throw new InvalidValueException("Field \"OtherPhone\" in Resource may not contain more than 32 characters.");
    }
    setStringField(28, otherPhone);
  }

  /**
   * Gets the DefaultUnitsPerTime field.
   * 
   * @return the DefaultUnitsPerTime.
   */
  public UnitsPerTime getDefaultUnitsPerTime() throws BusinessObjectException
  {
    return getUnitsPerTime(29);
  }

  /**
   * Sets the DefaultUnitsPerTime of the resource.
   * 
   * @param defaultUnitsPerTime
   *          The new DefaultUnitsPerTime value.
   */
  public void setDefaultUnitsPerTime(UnitsPerTime defaultUnitsPerTime)
         throws BusinessObjectException
  {
    // Null is allowed and clears the value. Only negative amounts are rejected, so 0 is valid.
    if (defaultUnitsPerTime != null && defaultUnitsPerTime.doubleValue() < 0)
    {
      throw new InvalidValueException("Value for field \"DefaultUnitsPerTime\" in Resource may not be set to less than 0.");
    }
    setUnitsPerTimeField(29, defaultUnitsPerTime);
  }

  /**
   * Gets the OvertimeFactor field.
   * 
   * @return the OvertimeFactor.
   */
  public double getOvertimeFactor() throws BusinessObjectException
  {
    return getDouble2(30);
  }

  /**
   * Sets the OvertimeFactor of the resource, between 0 and 10.
   * 
   * @param overtimeFactor
   *          The new OvertimeFactor value.
   */
  public void setOvertimeFactor(double overtimeFactor)
         throws BusinessObjectException
  {
    // The accepted range is 0 to 10, with both ends included: 0 and 10 pass, while -0.1 and 10.1
    // are rejected.
    if (overtimeFactor < 0)
    {
      throw new InvalidValueException("Value for field \"OvertimeFactor\" in Resource may not be set to less than 0.");
    }
    if (overtimeFactor > 10)
    {
      throw new InvalidValueException("Value for field \"OvertimeFactor\" in Resource may not be set to greater than 10.");
    }
    setDoubleField(30, overtimeFactor);
  }

  /**
   * Gets the Globally Unique Identifier for the Resource.
   * 
   * @return the GUID
   */
  public String getGUID() throws BusinessObjectException
  {
    // The GUID is read and written with the dedicated Guid accessors, not the plain string ones.
    return getGuid(31);
  }

  /**
   * Sets the Globally Unique Identifier for the Resource.
   * 
   * @param guid   The Globally Unique Identifier for the Resource.
   */
  public void setGUID(String guid) throws BusinessObjectException
  {
    setGuid(31, guid);
  }

  /**
   * Gets the ResourceNotes field.
   * 
   * @return the ResourceNotes.
   */
  public String getResourceNotes() throws BusinessObjectException
  {
    // A missing notes value gives null rather than an empty string.
    LongString notes = getLongString(35);
    return notes == null ? null : notes.toString();
  }

  /**
   * Sets the ResourceNotes. Notes about the resource.
   * 
   * @param resourceNotes
   *          The new ResourceNotes value.
   */
  public void setResourceNotes(String resourceNotes)
         throws BusinessObjectException
  {
    // Null is not passed straight through. It is wrapped in a LongString, so clearing the notes
    // still goes through setLongStringField.
    setLongStringField(35, new LongString(resourceNotes));
  }

  /**
   * Gets the PrimaryRoleName field.
   * 
   * @return the PrimaryRoleName.
   */
  public String getPrimaryRoleName() throws BusinessObjectException
  {
    // Getters from here on have no setters. These names are absent from writableFields.
    return getFieldStringValue(36);
  }

  /**
   * Gets the PrimaryRoleId field.
   * 
   * @return the PrimaryRoleId.
   */
  public String getPrimaryRoleId() throws BusinessObjectException
  {
    return getFieldStringValue(37);
  }

  /**
   * Gets the UserName field.
   * 
   * @return the UserName.
   */
  public String getUserName() throws BusinessObjectException
  {
    return getFieldStringValue(38);
  }

  /**
   * Gets the CalendarName field.
   * 
   * @return the CalendarName.
   */
  public String getCalendarName() throws BusinessObjectException
  {
    return getFieldStringValue(39);
  }

  /**
   * Gets the CurrencyId field.
   * 
   * @return the CurrencyId.
   */
  public String getCurrencyId() throws BusinessObjectException
  {
    return getFieldStringValue(40);
  }

  /**
   * Gets the CurrencyName field.
   * 
   * @return the CurrencyName.
   */
  public String getCurrencyName() throws BusinessObjectException
  {
    return getFieldStringValue(41);
  }

  /**
   * Gets the TimesheetApprovalManager field.
   * 
   * @return the TimesheetApprovalManager.
   */
  public String getTimesheetApprovalManager() throws BusinessObjectException
  {
    return getFieldStringValue(44);
  }

  /**
   * Gets the MaxUnitsPerTime field.
   * 
   * @return the MaxUnitsPerTime.
   */
  public UnitsPerTime getMaxUnitsPerTime() throws BusinessObjectException
  {
    return getUnitsPerTime(46);
  }

  /**
   * Gets the EffectiveDate field.
   * 
   * @return the EffectiveDate.
   */
  public BeginDate getEffectiveDate() throws BusinessObjectException
  {
    return getBeginDate(48);
  }

  /**
   * Gets the PricePerUnit field.
   * 
   * @return the PricePerUnit.
   */
  public Cost getPricePerUnit() throws BusinessObjectException
  {
    return getCost2(50);
  }

  /**
   * Gets the CreateDate field.
   * 
   * @return the CreateDate.
   */
  public Date getCreateDate() throws BusinessObjectException
  {
    return getDate2(57);
  }

  /**
   * Gets the LastUpdateDate field.
   * 
   * @return the LastUpdateDate.
   */
  public Date getLastUpdateDate() throws BusinessObjectException
  {
    return getDate2(58);
  }

  /**
   * Gets the CreateUser field.
   * 
   * @return the CreateUser.
   */
  public String getCreateUser() throws BusinessObjectException
  {
    return getFieldStringValue(59);
  }

  /**
   * Gets the LastUpdateUser field.
   * 
   * @return the LastUpdateUser.
   */
  public String getLastUpdateUser() throws BusinessObjectException
  {
    return getFieldStringValue(60);
  }
  /**
   * The <code>ProjectResourceSpread</code> field holds projected
   * spread data for this <code>Resource</code>.<p>
   *
   * The spread fields available for the <code>ProjectResourceSpread</code> object can 
   * be found using the <code>Resource.getResourceSpreadFields()</code> method.<p>
   *
   * @return A <code>ProjectResourceSpread[]</code> containing the spread calculation results.
   */
  public ProjectResourceSpread[] getProjectResourceSpreads() throws BusinessObjectException
  {
    // Reads the spread results that a loadWithProjectResourceSpread call stored at field index 64.
    // Plain loads do not request them.
    return (ProjectResourceSpread[])getBaseSpreadArray(64);
  }

  /**
   * Returns an UDF Cost value for the field associated with the specified ObjectId.
   * 
   * @param udfTypeObjectId
   *          The ObjectId of the UDF field.
   * 
   * @return An UDF Cost value.
   * 
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   * 
   * @deprecated Use
   *             {@link #loadUDFValues(String[], String, String)} instead.
   */
  @Deprecated
  public Cost getUDFCost(ObjectId udfTypeObjectId)
         throws BusinessObjectException
  {
    return super.getUDFCost2(udfTypeObjectId);
  }

  /**
   * Sets an UDF Cost value for the specified UDF field.
   * 
   * @param udfTypeObjectId
   *          The ObjectId of the UDF field.
   * @param costValue
   *          The Cost value to set.
   * 
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   * 
   * @deprecated
   */
  @Deprecated
  public void setUDFCost(ObjectId udfTypeObjectId,
                         Cost costValue)
         throws BusinessObjectException
  {
    super.setUDFCost2(udfTypeObjectId, costValue);
  }

  /**
   * Returns an UDF double value for the field associated with the specified ObjectId.
   * 
   * @param udfTypeObjectId
   *          The ObjectId of the UDF field.
   * 
   * @return An UDF double value.
   * 
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   * 
   * @deprecated Use
   *             {@link #loadUDFValues(String[], String, String)} instead.
   */
  @Deprecated
  public Double getUDFDouble(ObjectId udfTypeObjectId)
         throws BusinessObjectException
  {
    return super.getUDFNumber(udfTypeObjectId);
  }

  /**
   * Sets an UDF double value for the specified UDF field.
   * 
   * @param udfTypeObjectId
   *          The ObjectId of the UDF field.
   * @param doubleValue
   *          The double value to set.
   * 
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   * 
   * @deprecated
   */
  @Deprecated
  public void setUDFDouble(ObjectId udfTypeObjectId,
                           Double doubleValue)
         throws BusinessObjectException
  {
    super.setUDFNumber(udfTypeObjectId, doubleValue);
  }

  /**
   * Returns an UDF finish date value for the field associated with the specified ObjectId.
   * 
   * @param udfTypeObjectId
   *          The ObjectId of the UDF field.
   * 
   * @return An UDF finish date value.
   * 
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   * 
   * @deprecated Use
   *             {@link #loadUDFValues(String[], String, String)} instead.
   */
  @Deprecated
  public EndDate getUDFFinishDate(ObjectId udfTypeObjectId)
         throws BusinessObjectException
  {
    return super.getUDFEndDate(udfTypeObjectId);
  }

  /**
   * Sets an UDF finish date value for the specified UDF field.
   * 
   * @param udfTypeObjectId
   *          The ObjectId of the UDF field.
   * @param finishDateValue
   *          The finish date value to set.
   * 
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   * 
   * @deprecated
   */
  @Deprecated
  public void setUDFFinishDate(ObjectId udfTypeObjectId,
                               EndDate finishDateValue)
         throws BusinessObjectException
  {
    super.setUDFEndDate(udfTypeObjectId, finishDateValue);
  }

  /**
   * Returns an UDF indicator value for the field associated with the specified ObjectId.
   * 
   * @param udfTypeObjectId
   *          The ObjectId of the UDF field.
   * 
   * @return An UDF indicator value.
   * 
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   * 
   * @deprecated Use
   *             {@link #loadUDFValues(String[], String, String)} instead.
   */
  @Deprecated
  public UDFIndicator getUDFIndicator(ObjectId udfTypeObjectId)
         throws BusinessObjectException
  {
    return super.getUDFIndicator2(udfTypeObjectId);
  }

  /**
   * Sets an UDF indicator value for the specified UDF field.
   * 
   * @param udfTypeObjectId
   *          The ObjectId of the UDF field.
   * @param indicatorValue
   *          The indicator value to set.
   * 
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   * 
   * @deprecated
   */
  @Deprecated
  public void setUDFIndicator(ObjectId udfTypeObjectId,
                              UDFIndicator indicatorValue)
         throws BusinessObjectException
  {
    super.setUDFIndicator2(udfTypeObjectId, indicatorValue);
  }

  /**
   * Returns an UDF integer value for the field associated with the specified ObjectId.
   * 
   * @param udfTypeObjectId
   *          The ObjectId of the UDF field.
   * 
   * @return An UDF integer value.
   * 
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   * 
   * @deprecated Use
   *             {@link #loadUDFValues(String[], String, String)} instead.
   */
  @Deprecated
  public Integer getUDFInteger(ObjectId udfTypeObjectId)
         throws BusinessObjectException
  {
    return super.getUDFInteger2(udfTypeObjectId);
  }

  /**
   * Sets an UDF integer value for the specified UDF field.
   * 
   * @param udfTypeObjectId
   *          The ObjectId of the UDF field.
   * @param intValue
   *          The integer value to set.
   * 
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   * 
   * @deprecated
   */
  @Deprecated
  public void setUDFInteger(ObjectId udfTypeObjectId,
                            Integer intValue)
         throws BusinessObjectException
  {
    super.setUDFInteger2(udfTypeObjectId, intValue);
  }

  /**
   * Returns an UDF start date value for the field associated with the specified ObjectId.
   * 
   * @param udfTypeObjectId
   *          The ObjectId of the UDF field.
   * 
   * @return An UDF start date value.
   * 
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   * 
   * @deprecated Use
   *             {@link #loadUDFValues(String[], String, String)} instead.
   */
  @Deprecated
  public BeginDate getUDFStartDate(ObjectId udfTypeObjectId)
         throws BusinessObjectException
  {
    return super.getUDFStartDate2(udfTypeObjectId);
  }

  /**
   * Sets an UDF start date value for the specified UDF field.
   * 
   * @param udfTypeObjectId
   *          The ObjectId of the UDF field.
   * @param startDateValue
   *          The start date value to set.
   * 
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   * 
   * @deprecated
   */
  @Deprecated
  public void setUDFStartDate(ObjectId udfTypeObjectId,
                              BeginDate startDateValue)
         throws BusinessObjectException
  {
    super.setUDFStartDate2(udfTypeObjectId, startDateValue);
  }

  /**
   * Returns an UDF text value for the field associated with the specified ObjectId.
   * 
   * @param udfTypeObjectId
   *          The ObjectId of the UDF field.
   * 
   * @return An UDF text value.
   * 
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   * 
   * @deprecated Use
   *             {@link #loadUDFValues(String[], String, String)} instead.
   */
  @Deprecated
  public String getUDFText(ObjectId udfTypeObjectId)
         throws BusinessObjectException
  {
    return super.getUDFText2(udfTypeObjectId);
  }

  /**
   * Sets an UDF text value for the specified UDF field.
   * 
   * @param udfTypeObjectId
   *          The ObjectId of the UDF field.
   * @param textValue
   *          The text value to set.
   * 
   * @exception BusinessObjectException
   *              If an error occurs while processing this request.
   * 
   * @deprecated
   */
  @Deprecated
  public void setUDFText(ObjectId udfTypeObjectId,
                         String textValue)
         throws BusinessObjectException
  {
    // Null is passed on unchecked. Non-null text is capped at 255 characters.
    if (textValue != null && textValue.length() > 255)
    {
      throw new InvalidValueException(
                "Text user defined fields may not contain more than 255 characters.");
    }
    super.setUDFText2(udfTypeObjectId, textValue);
  }

  /**
   * The required fields that must be initialized before creating an object.
   */
  private static final String[] requiredCreateFields = {"Id", "Name"};

  /**
   * Returns a copy, so callers cannot change the static list that create() checks against.
   */
  public static String[] getRequiredCreateFields()
  {
    int iNumFields = requiredCreateFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * The Resource fields that may be used in a filter or in an orderBy string.
   */
  private static final String[] filterableFields = {"AutoComputeActuals",
                                                    "CalculateCostFromUnits",
                                                    "CalendarName",
                                                    "CalendarObjectId",
                                                    "CreateDate",
                                                    "CreateUser",
                                                    "CurrencyId",
                                                    "CurrencyName",
                                                    "CurrencyObjectId",
                                                    "DefaultUnitsPerTime",
                                                    "EmailAddress",
                                                    "EmployeeId",
                                                    "GUID",
                                                    "Id",
                                                    "IsActive",
                                                    "IsOverTimeAllowed",
                                                    "LastUpdateDate",
                                                    "LastUpdateUser",
                                                    "Name",
                                                    "ObjectId",
                                                    "OfficePhone",
                                                    "OtherPhone",
                                                    "OvertimeFactor",
                                                    "ParentObjectId",
                                                    "PrimaryRoleId",
                                                    "PrimaryRoleName",
                                                    "PrimaryRoleObjectId",
                                                    "ResourceType",
                                                    "SequenceNumber",
                                                    "ShiftObjectId",
                                                    "TimesheetApprovalManagerObjectId",
                                                    "Title",
                                                    "UnitOfMeasureObjectId",
                                                    "UseTimesheets",
                                                    "UserName",
                                                    "UserObjectId"};

  /**
   * Returns a copy. Only these names may be used in where and order-by strings. EffectiveDate,
   * MaxUnitsPerTime, PricePerUnit, ResourceNotes and TimesheetApprovalManager are loadable but
   * absent from this list.
   */
  public static String[] getFilterableFields()
  {
    int iNumFields = filterableFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * The default list of fields loaded internally.
   */
  private static final String[] internalDefaultLoadFields = {
                                  "CalendarObjectId",
                                  "CurrencyObjectId",
                                  "ObjectId",
                                  "ParentObjectId",
                                  "PrimaryRoleObjectId",
                                  "ShiftObjectId",
                                  "TimesheetApprovalManagerObjectId",
                                  "UnitOfMeasureObjectId",
                                  "UserObjectId"};

  /**
   * Returns a copy. These are the id fields that every load adds, which the load* helpers rely on
   * to follow links.
   */
  public static String[] getInternalDefaultLoadFields()
  {
    int iNumFields = internalDefaultLoadFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * The full list of fields to load all attributes on an object.
   */
  private static final String[] allFields = {"AutoComputeActuals",
                                             "CalculateCostFromUnits",
                                             "CalendarName",
                                             "CalendarObjectId",
                                             "CreateDate",
                                             "CreateUser",
                                             "CurrencyId",
                                             "CurrencyName",
                                             "CurrencyObjectId",
                                             "DefaultUnitsPerTime",
                                             "EffectiveDate",
                                             "EmailAddress",
                                             "EmployeeId",
                                             "GUID",
                                             "Id",
                                             "IsActive",
                                             "IsOverTimeAllowed",
                                             "LastUpdateDate",
                                             "LastUpdateUser",
                                             "MaxUnitsPerTime",
                                             "Name",
                                             "ObjectId",
                                             "OfficePhone",
                                             "OtherPhone",
                                             "OvertimeFactor",
                                             "ParentObjectId",
                                             "PricePerUnit",
                                             "PrimaryRoleId",
                                             "PrimaryRoleName",
                                             "PrimaryRoleObjectId",
                                             "ResourceNotes",
                                             "ResourceType",
                                             "SequenceNumber",
                                             "ShiftObjectId",
                                             "TimesheetApprovalManager",
                                             "TimesheetApprovalManagerObjectId",
                                             "Title",
                                             "UnitOfMeasureObjectId",
                                             "UseTimesheets",
                                             "UserName",
                                             "UserObjectId"};

  /**
   * Returns a copy, so the static array stays unchanged.
   */
  public static String[] getAllFields()
  {
    int iNumFields = allFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(allFields, 0, fields, 0, iNumFields);
    return fields;
  }
    
  /**
   * Built once at class initialisation from allFields. allFields must be defined above this static
   * block, or the loop would see a null array.
   */
  private static final Set<String> allFieldsSet = new HashSet<String>();
  static
  {
    for (int index = 0; index < allFields.length; index++)
    {
      allFieldsSet.add(allFields[index]);
    }
  }

  /**
   * Returns the shared set itself, not a copy. Callers in subclasses must not change it;
   * getInternalAllFieldsSet() copies it first.
   */
  protected static Set<String> getAllFieldsSet()
  {
    return allFieldsSet;
  }

  /**
   * Builds a fresh set on each call, so adding the two extra names never changes the shared static
   * set. The result holds every name in allFields plus "ResourceCodeTypesAssigned" and
   * "UDFTypesAssigned". Those two names are accepted by the loaders but are not in getAllFields().
   * Order is whatever HashSet iteration gives, not the order of allFields.
   */
  public static String[] getInternalAllFields()
  {
    Set<String> allFields = new HashSet<String>(Resource.getAllFieldsSet());
    allFields.add("ResourceCodeTypesAssigned");
    allFields.add("UDFTypesAssigned");
    return allFields.toArray(new String[allFields.size()]);
  }

  /**
   * Set form of getInternalAllFields(). Each call returns a new, mutable copy, so a caller may add
   * or remove names without affecting later loads. Every load and query in this class passes this
   * set as the list of accepted field names.
   */
  public static Set<String> getInternalAllFieldsSet()
  {
    Set<String> allFields = new HashSet<String>(Resource.getAllFieldsSet());
    allFields.add("ResourceCodeTypesAssigned");
    allFields.add("UDFTypesAssigned");
    return allFields;
  }


  /**
   * The main set of Resource fields (excludes the spread fields).
   */
  private static final String[] mainFields = {"AutoComputeActuals",
                                              "CalculateCostFromUnits",
                                              "CalendarName",
                                              "CalendarObjectId",
                                              "CreateDate",
                                              "CreateUser",
                                              "CurrencyId",
                                              "CurrencyName",
                                              "CurrencyObjectId",
                                              "DefaultUnitsPerTime",
                                              "EffectiveDate",
                                              "EmailAddress",
                                              "EmployeeId",
                                              "GUID",
                                              "Id",
                                              "IsActive",
                                              "IsOverTimeAllowed",
                                              "LastUpdateDate",
                                              "LastUpdateUser",
                                              "MaxUnitsPerTime",
                                              "Name",
                                              "ObjectId",
                                              "OfficePhone",
                                              "OtherPhone",
                                              "OvertimeFactor",
                                              "ParentObjectId",
                                              "PricePerUnit",
                                              "PrimaryRoleId",
                                              "PrimaryRoleName",
                                              "PrimaryRoleObjectId",
                                              "ResourceNotes",
                                              "ResourceType",
                                              "SequenceNumber",
                                              "ShiftObjectId",
                                              "TimesheetApprovalManager",
                                              "TimesheetApprovalManagerObjectId",
                                              "Title",
                                              "UnitOfMeasureObjectId",
                                              "UseTimesheets",
                                              "UserName",
                                              "UserObjectId"};

  /**
   * Returns a copy. The list holds the same names as allFields.
   */
  public static String[] getMainFields()
  {
    int iNumFields = mainFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(mainFields, 0, fields, 0, iNumFields);
    return fields;
  }


  /**
   * The Resource spread fields that may be loaded in a spread-calculation.
   */
  private static final String[] resourceSpreadFields = {"ActualCost",
                                                        "ActualOvertimeCost",
                                                        "ActualOvertimeUnits",
                                                        "ActualRegularCost",
                                                        "ActualRegularUnits",
                                                        "ActualUnits",
                                                        "AtCompletionCost",
                                                        "AtCompletionUnits",
                                                        "Limit",
                                                        "PeriodActualCost",
                                                        "PeriodActualUnits",
                                                        "PeriodAtCompletionCost",
                                                        "PeriodAtCompletionUnits",
                                                        "PlannedCost",
                                                        "PlannedUnits",
                                                        "RemainingCost",
                                                        "RemainingLateCost",
                                                        "RemainingLateUnits",
                                                        "RemainingUnits",
                                                        "StaffedRemainingCost",
                                                        "StaffedRemainingLateCost",
                                                        "StaffedRemainingLateUnits",
                                                        "StaffedRemainingUnits",
                                                        "UnstaffedRemainingCost",
                                                        "UnstaffedRemainingLateCost",
                                                        "UnstaffedRemainingLateUnits",
                                                        "UnstaffedRemainingUnits"};

  public static String[] getResourceSpreadFields()
  {
    int iNumFields = resourceSpreadFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(resourceSpreadFields, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * Filled once from resourceSpreadFields at class initialisation. The array must be declared
   * above this static block.
   */
  private static final Set<String> resourceSpreadFieldSet = new HashSet<String>();
  static
  {
    for (int index = 0; index < resourceSpreadFields.length; index++)
    {
      resourceSpreadFieldSet.add(resourceSpreadFields[index]);
    }
  }

  /**
   * Returns the shared set, not a copy, and the spread loaders check requested spread names
   * against it.
   */
  protected static Set<String> getResourceSpreadFieldSet()
  {
    return resourceSpreadFieldSet;
  }

  /**
   * The Resource fields that are writable.
   */
  private static final String[] writableFields = {"AutoComputeActuals",
                                                  "CalculateCostFromUnits",
                                                  "CalendarObjectId",
                                                  "CurrencyObjectId",
                                                  "DefaultUnitsPerTime",
                                                  "EmailAddress",
                                                  "EmployeeId",
                                                  "GUID",
                                                  "Id",
                                                  "IsActive",
                                                  "IsOverTimeAllowed",
                                                  "Name",
                                                  "ObjectId",
                                                  "OfficePhone",
                                                  "OtherPhone",
                                                  "OvertimeFactor",
                                                  "ParentObjectId",
                                                  "PrimaryRoleObjectId",
                                                  "ResourceNotes",
                                                  "ResourceType",
                                                  "SequenceNumber",
                                                  "ShiftObjectId",
                                                  "TimesheetApprovalManagerObjectId",
                                                  "Title",
                                                  "UnitOfMeasureObjectId",
                                                  "UseTimesheets",
                                                  "UserObjectId"};

  /**
   * Returns a copy. Derived names such as CalendarName and UserName are left out because they have
   * no setters.
   */
  public static String[] getWritableFields()
  {
    int iNumFields = writableFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(writableFields, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * The Resource fields that are exported to XML by default.
   */
  private static final String[] defaultXmlExportFields = {
                                  "AutoComputeActuals",
                                  "CalculateCostFromUnits",
                                  "CalendarName",
                                  "CalendarObjectId",
                                  "CreateDate",
                                  "CreateUser",
                                  "CurrencyId",
                                  "CurrencyName",
                                  "CurrencyObjectId",
                                  "DefaultUnitsPerTime",
                                  "EffectiveDate",
                                  "EmailAddress",
                                  "EmployeeId",
                                  "GUID",
                                  "Id",
                                  "IsActive",
                                  "IsOverTimeAllowed",
                                  "LastUpdateDate",
                                  "LastUpdateUser",
                                  "MaxUnitsPerTime",
                                  "Name",
                                  "ObjectId",
                                  "OfficePhone",
                                  "OtherPhone",
                                  "OvertimeFactor",
                                  "ParentObjectId",
                                  "PricePerUnit",
                                  "PrimaryRoleId",
                                  "PrimaryRoleName",
                                  "PrimaryRoleObjectId",
                                  "ResourceNotes",
                                  "ResourceType",
                                  "SequenceNumber",
                                  "ShiftObjectId",
                                  "TimesheetApprovalManager",
                                  "TimesheetApprovalManagerObjectId",
                                  "Title",
                                  "UnitOfMeasureObjectId",
                                  "UseTimesheets"};

  /**
   * Returns a copy. The list matches allFields except that UserName and UserObjectId are left out.
   */
  public static String[] getDefaultXMLExportFields()
  {
    int iNumFields = defaultXmlExportFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(defaultXmlExportFields, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * The Resource fields that are exported to XML minimally.
   */
  private static final String[] minimumXmlExportFields = {
                                  "CalendarObjectId",
                                  "CurrencyObjectId",
                                  "Id",
                                  "Name",
                                  "ObjectId",
                                  "ParentObjectId",
                                  "PrimaryRoleObjectId",
                                  "ShiftObjectId",
                                  "TimesheetApprovalManagerObjectId",
                                  "UnitOfMeasureObjectId",
                                  "UserObjectId"};

  /**
   * Returns a copy. The list holds Id, Name and the object-id link fields.
   */
  public static String[] getMinimumXMLExportFields()
  {
    int iNumFields = minimumXmlExportFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(minimumXmlExportFields, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * Returns a human readable string representation of this object.
   */
  @Override
  public String toString()
  {
    // The output is XML written with tab indentation, the platform line separator, and UTF-8 as
    // the declared encoding.
    String separator = System.getProperty("line.separator");
    String spacing = "\t";
    String encoding = "UTF-8";

    java.io.StringWriter sw = new java.io.StringWriter();
    java.io.PrintWriter pw = new java.io.PrintWriter(sw);
    ResourceExporter resourceExporter = new ResourceExporter
                                              (session,
                                               new XMLFormatter(spacing,
                                                                separator,
                                                                encoding));
    java.util.Set<String> hsFields = new java.util.HashSet<String>();
    // Only fields already loaded are written, so nothing is fetched from the server during
    // toString().
    String[] fields = getLoadedFieldNames2();
    for (int index = 0; index < fields.length; index++)
    {
      hsFields.add(fields[index]);
    }

    // Any export failure is swallowed, so toString() never throws. On failure it returns whatever
    // was written before the error, which may be empty.
    try
    {
      resourceExporter.writeObject(pw, this, hsFields);
    }
    catch (Exception e)
    {
      // Ignore.
    }
    // The PrintWriter must be flushed before the buffer is read, or buffered output would be
    // missing from the result.
    pw.flush();
    return sw.toString();
  }

  /** Loads the Location of this object (its LocationObjectId), or null. */
  public Location loadLocation(String[] fields)
    throws ServerException, NetworkException, BusinessObjectException
  {
    BOIterator<Location> boi = queryWithAddOns(LocationDef.LOCATION_DEF, Location.getInternalDefaultLoadFields(), fields, null, null,
                           new String[]{"LocationObjectId"}, new String[]{"ObjectId"}, Location.getInternalAllFieldsSet(), null, null);
    return (boi != null && boi.hasNext()) ? boi.next() : null;
  }
}
