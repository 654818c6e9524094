package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ResourceHourDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.BOHelperBase;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOHelperImpl;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldTypes;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.OverheadCode;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.bo.object.ResourceHour;
import com.pelsavia.integration.client.bo.object.Timesheet;
import com.pelsavia.integration.client.bo.object.TimesheetPeriod;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * The helper class for the ResourceHour object
 */
public class ResourceHourHelper extends BOHelperImpl<ResourceHour> implements InternalBOHelper<ResourceHour>
{
  /**
   * Builds the reflective field tables for ResourceHour: foreign-key targets, load associations,
   * getters with their type codes, and non-nullable fields. The object is read-only, so the
   * create, update and delete flags are all off and the matching methods below always throw.
   */
  ResourceHourHelper()
    throws BusinessObjectException
  {      
    super("ResourceHour", false, false, false);

    createAllowed = false;
    updateAllowed = false;
    deleteAllowed = false;
    globalFlag = false; 
    keyFields.add("ObjectId");
    pluralName = "ResourceHours";
    defaultParentClassName = "Resource";
    loggingFieldName = "";
    wsdlGroup = "Timesheet";

    // The three field tables are sized for exactly 25 fields, and the try block below registers
    // exactly 25 getters. Adding a field without raising all three sizes throws
    // ArrayIndexOutOfBoundsException while the constructor runs.
    fieldIndexes = new HashMap<String, Integer>(25);
    getters = new Method[25];
    getterTypes = new int[25];
    

    // Maps each ObjectId-valued field to the business object class it refers to. Keys must match
    // the field names registered below.
    objectIdFieldClassNames.put("ActivityObjectId", "Activity");
 
    objectIdFieldClassNames.put("OverheadCodeObjectId", "OverheadCode");
 
    objectIdFieldClassNames.put("ProjectObjectId", "Project");
 
    objectIdFieldClassNames.put("ResourceAssignmentObjectId", "ResourceAssignment");
 
    objectIdFieldClassNames.put("ResourceObjectId", "Resource");
 
    objectIdFieldClassNames.put("TimesheetPeriodObjectId", "TimesheetPeriod");
 
    objectIdFieldClassNames.put("WBSObjectId", "WBS");
      
   
    // Each association name is paired with the name of a load method on ResourceHour. The second
    // argument must match that method's name exactly.
    addLoadAssociation("ResourceAssignment", "loadResourceAssignment");
 
    addLoadAssociation("Resource", "loadResource");
 
    addLoadAssociation("TimesheetPeriod", "loadTimesheetPeriod");
 
    addLoadAssociation("Timesheet", "loadTimesheet");
 
    addLoadAssociation("OverheadCode", "loadOverheadCode");
 
    addLoadAssociation("Project", "loadProject");
          
    Class<ResourceHour> c = ResourceHour.class;
    
    // Getter types: 10 = ObjectId, 12 = string, 128 = status code, 4 = date, 5 = double, 2 = boolean
    try
    {
      // Each block writes getters and getterTypes at the same fieldNumber and only then
      // post-increments it inside the fieldIndexes put. The name, getter and type therefore share
      // one index: ObjectId gets 0 and IsBaseline gets 24. Reordering a block shifts every later
      // index.
      int fieldNumber = 0;
      
      getters[fieldNumber] = c.getMethod("getObjectId", (Class[])null);
      getterTypes[fieldNumber] = FieldTypes.TYPE_OBJECTID;      
      fieldIndexes.put("ObjectId", Integer.valueOf(fieldNumber++));
      getters[fieldNumber] = c.getMethod("getResourceAssignmentObjectId", (Class[])null);
      getterTypes[fieldNumber] = FieldTypes.TYPE_OBJECTID;      
      fieldIndexes.put("ResourceAssignmentObjectId", Integer.valueOf(fieldNumber++));
      getters[fieldNumber] = c.getMethod("getActivityObjectId", (Class[])null);
      getterTypes[fieldNumber] = FieldTypes.TYPE_OBJECTID;      
      fieldIndexes.put("ActivityObjectId", Integer.valueOf(fieldNumber++));
      getters[fieldNumber] = c.getMethod("getWBSObjectId", (Class[])null);
      getterTypes[fieldNumber] = FieldTypes.TYPE_OBJECTID;      
      fieldIndexes.put("WBSObjectId", Integer.valueOf(fieldNumber++));
      getters[fieldNumber] = c.getMethod("getOverheadCodeObjectId", (Class[])null);
      getterTypes[fieldNumber] = FieldTypes.TYPE_OBJECTID;      
      fieldIndexes.put("OverheadCodeObjectId", Integer.valueOf(fieldNumber++));
      getters[fieldNumber] = c.getMethod("getOverheadCodeName", (Class[])null);
      getterTypes[fieldNumber] = FieldTypes.TYPE_STRING;      
      fieldIndexes.put("OverheadCodeName", Integer.valueOf(fieldNumber++));
      getters[fieldNumber] = c.getMethod("getResourceObjectId", (Class[])null);
      getterTypes[fieldNumber] = FieldTypes.TYPE_OBJECTID;      
      fieldIndexes.put("ResourceObjectId", Integer.valueOf(fieldNumber++));
      getters[fieldNumber] = c.getMethod("getResourceName", (Class[])null);
      getterTypes[fieldNumber] = FieldTypes.TYPE_STRING;      
      fieldIndexes.put("ResourceName", Integer.valueOf(fieldNumber++));
      getters[fieldNumber] = c.getMethod("getResourceId", (Class[])null);
      getterTypes[fieldNumber] = FieldTypes.TYPE_STRING;      
      fieldIndexes.put("ResourceId", Integer.valueOf(fieldNumber++));
      getters[fieldNumber] = c.getMethod("getStatus", (Class[])null);
      getterTypes[fieldNumber] = FieldTypes.TYPE_ENUM_RESOURCEHOURSTATUS;      
      fieldIndexes.put("Status", Integer.valueOf(fieldNumber++));
      getters[fieldNumber] = c.getMethod("getDate", (Class[])null);
      getterTypes[fieldNumber] = FieldTypes.TYPE_DATE;      
      fieldIndexes.put("Date", Integer.valueOf(fieldNumber++));
      getters[fieldNumber] = c.getMethod("getApprovedHours", (Class[])null);
      getterTypes[fieldNumber] = FieldTypes.TYPE_DOUBLE;      
      fieldIndexes.put("ApprovedHours", Integer.valueOf(fieldNumber++));
      getters[fieldNumber] = c.getMethod("getApprovedOvertimeHours", (Class[])null);
      getterTypes[fieldNumber] = FieldTypes.TYPE_DOUBLE;      
      fieldIndexes.put("ApprovedOvertimeHours", Integer.valueOf(fieldNumber++));
      getters[fieldNumber] = c.getMethod("getActivityTimesheetLinkFlag", (Class[])null);
      getterTypes[fieldNumber] = FieldTypes.TYPE_BOOLEAN;      
      fieldIndexes.put("ActivityTimesheetLinkFlag", Integer.valueOf(fieldNumber++));
      getters[fieldNumber] = c.getMethod("getUnapprovedHours", (Class[])null);
      getterTypes[fieldNumber] = FieldTypes.TYPE_DOUBLE;      
      fieldIndexes.put("UnapprovedHours", Integer.valueOf(fieldNumber++));
      getters[fieldNumber] = c.getMethod("getUnapprovedOvertimeHours", (Class[])null);
      getterTypes[fieldNumber] = FieldTypes.TYPE_DOUBLE;      
      fieldIndexes.put("UnapprovedOvertimeHours", Integer.valueOf(fieldNumber++));
      getters[fieldNumber] = c.getMethod("getProjectName", (Class[])null);
      getterTypes[fieldNumber] = FieldTypes.TYPE_STRING;      
      fieldIndexes.put("ProjectName", Integer.valueOf(fieldNumber++));
      getters[fieldNumber] = c.getMethod("getProjectObjectId", (Class[])null);
      getterTypes[fieldNumber] = FieldTypes.TYPE_OBJECTID;      
      fieldIndexes.put("ProjectObjectId", Integer.valueOf(fieldNumber++));
      getters[fieldNumber] = c.getMethod("getProjectId", (Class[])null);
      getterTypes[fieldNumber] = FieldTypes.TYPE_STRING;      
      fieldIndexes.put("ProjectId", Integer.valueOf(fieldNumber++));
      getters[fieldNumber] = c.getMethod("getTimesheetPeriodObjectId", (Class[])null);
      getterTypes[fieldNumber] = FieldTypes.TYPE_OBJECTID;      
      fieldIndexes.put("TimesheetPeriodObjectId", Integer.valueOf(fieldNumber++));
      getters[fieldNumber] = c.getMethod("getCreateDate", (Class[])null);
      getterTypes[fieldNumber] = FieldTypes.TYPE_DATE;      
      fieldIndexes.put("CreateDate", Integer.valueOf(fieldNumber++));
      getters[fieldNumber] = c.getMethod("getLastUpdateDate", (Class[])null);
      getterTypes[fieldNumber] = FieldTypes.TYPE_DATE;      
      fieldIndexes.put("LastUpdateDate", Integer.valueOf(fieldNumber++));
      getters[fieldNumber] = c.getMethod("getCreateUser", (Class[])null);
      getterTypes[fieldNumber] = FieldTypes.TYPE_STRING;      
      fieldIndexes.put("CreateUser", Integer.valueOf(fieldNumber++));
      getters[fieldNumber] = c.getMethod("getLastUpdateUser", (Class[])null);
      getterTypes[fieldNumber] = FieldTypes.TYPE_STRING;      
      fieldIndexes.put("LastUpdateUser", Integer.valueOf(fieldNumber++));
      getters[fieldNumber] = c.getMethod("getIsBaseline", (Class[])null);
      getterTypes[fieldNumber] = FieldTypes.TYPE_BOOLEAN;      
      fieldIndexes.put("IsBaseline", Integer.valueOf(fieldNumber++));
    }
    catch(NoSuchMethodException nsme)
    {
      // A getter that is renamed or removed on ResourceHour makes getMethod fail here, so the
      // helper cannot be constructed at all.
      throw new BusinessObjectException("Unable to initialize ResourceHourHelper object", nsme);
    }
    
    
    // These fields must always carry a value. ObjectId is among them as the single key field.
    nonNullableFields.add("ActivityObjectId");
 
    nonNullableFields.add("IsBaseline");
 
    nonNullableFields.add("TimesheetPeriodObjectId");
 
    nonNullableFields.add("ResourceObjectId");
 
    nonNullableFields.add("ResourceId");
 
    nonNullableFields.add("ResourceName");
 
    nonNullableFields.add("ActivityTimesheetLinkFlag");
 
    nonNullableFields.add("ObjectId");
    
    // Runs last, after every field has been registered.
    loadVarCharLengths();
          
  }

  
  /** 
   * Gets a list of fields which are required on creation for this object. 
   *     
   * @return  a list of field names which are required on creation for this object
   */
  @Override
  public String[] getRequiredCreateFields()
  {
    // The list is empty because ResourceHour objects can never be created through this helper.
    return new String[]{
    }; 
  }
  
  /** 
   * Gets a list of all the fields in this object. 
   *     
   * @return  a list of all the field names in this object
   */
  @Override
  public String[] getAllFields()
  {
    return ResourceHour.getAllFields();
  }

  /** 
   * Gets a list of all the filterable fields in this object. 
   *     
   * @return  a list of all the filterable field names in this object
   */
  @Override
  public String[] getFilterableFields()
  {
    return ResourceHour.getFilterableFields();
  }

  /** 
   * Gets a list of all the writable fields in this object. 
   *     
   * @return  a list of all the writable field names in this object
   */
  @Override
  public String[] getWritableFields()
  {
    return ResourceHour.getWritableFields();
  }

  /** 
   * Gets a list of all the fields loaded by default. 
   *     
   * @return  a list of the field names loaded by default
   */
  @Override
  public String[] getInternalDefaultLoadFields()
  {
    return ResourceHour.getInternalDefaultLoadFields();
  }

  /** 
   * Gets a list of fields which are the minimum required for exporting in XML format. 
   * 
   * @return a list of field names which are the minimum required to export a list of this object to XML format. 
   */
  @Override
  public String[] getMinimumXMLExportFields()
  {
    return ResourceHour.getMinimumXMLExportFields();    
  }

  /** 
   * Gets a list of all the "main business" fields in this object. 
   * For this object these are all of its fields.
   *     
   * @return  a list of all the field names in this object
   */
  @Override
  public String[] getMainFields()
  {
    // Main fields are the same as all fields for this object.
    return ResourceHour.getAllFields();
  }

  /** 
   * Loads and returns a business object definition class for this BO. 
   *     
   * @return  a BusinessObjectDef class for this business object. 
   */
  @Override
  protected BusinessObjectDef loadBODef()
  {
    return ResourceHourDef.RESOURCEHOUR_DEF;
  }
    
  /** 
   * Creates a new instance of this business object. 
   *     
   * @param  session  session to be assigned to this business object
   * @return  a new business object with the given session
   */
  @Override
  public ResourceHour newBusinessObject(Session session)
  {
    return new ResourceHour(session);
  }
  
  /** 
   * Creates a new instance of this business object. 
   *     
   * @param  session  session to be assigned to this business object
   * @param  objId  the ObjectId that identifies the new business object
   * @return  a new business object with the given session and ObjectId
   */
  @Override
  public ResourceHour newBusinessObject(Session session, ObjectId objId)
    throws BusinessObjectException
  {
    return new ResourceHour(session, objId);
  }
  
  /** 
   * Creates a business object from a row set and given session.
   *     
   * @param  session  session for the new business object
   * @param  rowSet  row set containing the values to retrieve. 
   * @param  offset  the row of the row set to read
   * @return  the new business object, or null if the row set is null or empty
   */
  @Override
  protected ResourceHour createFromRowSet(Session session, PrmRowSet rowSet, int offset)
    throws BusinessObjectException
  {
    // Treats both a null row set and an empty one as no object and returns null rather than
    // throwing. The offset is not checked against the record count here.
    if(rowSet == null || rowSet.getRecordCount() == 0)
      return null;
                
    return new ResourceHour(session, rowSet, offset);
  }

  /**
   * Creates an array of ResourceHour objects
   *
   * @param  iSize  The size of the array
   * @return  The array of ResourceHour objects with the specified size
   */
  @Override
  public ResourceHour[] createBusinessObjectArray(int iSize)
  {
    return new ResourceHour[iSize];
  }

  /** 
   * Loads all ResourceHour business objects for the given session.
   *     
   * @param  session  session to associate to each business object
   * @param  fields  the fields you wish to load. Fields that are required will automatically be loaded. 
   * @param  whereClause  an optional filter for the returned objects.
   * @param  orderBy  an optional order by.
   * @param  opt  an optional set of request preferences. 
   */ 
  @Override
  public BOIterator<ResourceHour> load(Session session, String[] fields, String whereClause, 
    String orderBy, PRequestOptions opt, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Fields the caller did not ask for but that are in the internal default load set are still
    // loaded. Field names are checked against the full field set.
    return BOHelperBase.loadIterator(session, ResourceHourDef.RESOURCEHOUR_DEF, fields, 
      ResourceHour.getInternalDefaultLoadFields(), ResourceHour.getInternalAllFieldsSet(), whereClause, orderBy, opt, txId);  
  }

  /** 
   * Loads the ResourceHour business objects with the given IDs for the given session.
   *     
   * @param  session  session to associate to each business object
   * @param  fields  the fields you wish to load. Fields that are required will automatically be loaded. 
   * @param  objIds  the IDs of the business object's you want returned. 
   * @param  opt  an optional set of request preferences. 
   */ 
  @Override
  public BOIterator<ResourceHour> load(Session session, String[] fields, ObjectId[] objIds,
    PRequestOptions opt, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Same as the filtered load, but selects objects by ObjectId instead of by a where clause.
    return BOHelperBase.loadIterator(session, ResourceHourDef.RESOURCEHOUR_DEF, fields, 
      ResourceHour.getInternalDefaultLoadFields(), ResourceHour.getInternalAllFieldsSet(), objIds, opt, txId);  
  }

  /**
   * The ResourceHour object may not be created with this method. 
   *
   * @throws BusinessObjectException
   */
  @Override
  public ObjectId[] create(Session session, List alBusinessObjects)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Creation is always refused, whatever the input, including an empty list.
    throw new BusinessObjectException("ResourceHour objects may not be created.");
  }

  /**
   * The ResourceHour object may not be created with this method. 
   *
   * @throws BusinessObjectException
   */
  @Override
  protected ObjectId[] createInternal(Session session, List alBusinessObjects, PRequestOptions opt, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The internal path refuses creation too, so callers cannot get around the public check.
    throw new BusinessObjectException("ResourceHour objects may not be created.");
  }

  /**
   * Routes loading to the parent's own loadResourceHours, chosen by the parent's runtime type. A
   * null parent falls back to the session's enterprise-wide loader. An unsupported parent type
   * throws instead of returning an empty iterator. The instanceof checks are tried top to bottom,
   * so their order decides which branch wins when types overlap.
   */
  @Override
  public BOIterator<ResourceHour> load(Session session, BusinessObject boParent, String[] relationshipFields, String whereClause, 
    String orderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if(boParent == null)
      return session.getEnterpriseLoadManager().loadResourceHours(relationshipFields, 
        whereClause, orderBy);  
      
    if(boParent instanceof Resource)
      return ((Resource)boParent).loadResourceHours(relationshipFields, 
        whereClause, orderBy);  
    
    if(boParent instanceof OverheadCode)
      return ((OverheadCode)boParent).loadResourceHours(relationshipFields, 
        whereClause, orderBy);  
    
    if(boParent instanceof TimesheetPeriod)
      return ((TimesheetPeriod)boParent).loadResourceHours(relationshipFields, 
        whereClause, orderBy);  
    
    if(boParent instanceof BaselineProject)
      return ((BaselineProject)boParent).loadResourceHours(relationshipFields, 
        whereClause, orderBy);  
    
    if(boParent instanceof Project)
      return ((Project)boParent).loadResourceHours(relationshipFields, 
        whereClause, orderBy);  
    
    if(boParent instanceof ResourceAssignment)
      return ((ResourceAssignment)boParent).loadResourceHours(relationshipFields, 
        whereClause, orderBy);  
    
    if(boParent instanceof Timesheet)
      return ((Timesheet)boParent).loadResourceHours(relationshipFields, 
        whereClause, orderBy);  
    
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  /**
   * Loads hours through the generic iterator, matching the parent's key field(s) to the hour's
   * foreign key field(s). The first array holds the parent-side field names and the second holds
   * the matching ResourceHour fields, in the same positions. A null parent loads across the whole
   * session with no join. Any other parent type is rejected.
   */
  @Override
  public BOIterator<ResourceHour> load(Session session, BusinessObject boParent, String[] fields, String whereClause, String orderBy,
    PRequestOptions opt, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if(boParent == null)
      return BOHelperBase.loadIterator(session, ResourceHourDef.RESOURCEHOUR_DEF, fields, 
        ResourceHour.getInternalDefaultLoadFields(), ResourceHour.getInternalAllFieldsSet(), whereClause, orderBy, opt, txId);  
      
    if(boParent instanceof Resource)
      return BOHelperBase.loadIterator(boParent, ResourceHourDef.RESOURCEHOUR_DEF,
        ResourceHour.getInternalDefaultLoadFields(), 
        fields, whereClause, orderBy, 
        new String[]{ "ObjectId" }, 
        new String[]{ "ResourceObjectId" }, 
        ResourceHour.getInternalAllFieldsSet(), opt, txId);  
    
    if(boParent instanceof OverheadCode)
      return BOHelperBase.loadIterator(boParent, ResourceHourDef.RESOURCEHOUR_DEF,
        ResourceHour.getInternalDefaultLoadFields(), 
        fields, whereClause, orderBy, 
        new String[]{ "ObjectId" }, 
        new String[]{ "OverheadCodeObjectId" }, 
        ResourceHour.getInternalAllFieldsSet(), opt, txId);  
    
    if(boParent instanceof TimesheetPeriod)
      return BOHelperBase.loadIterator(boParent, ResourceHourDef.RESOURCEHOUR_DEF,
        ResourceHour.getInternalDefaultLoadFields(), 
        fields, whereClause, orderBy, 
        new String[]{ "ObjectId" }, 
        new String[]{ "TimesheetPeriodObjectId" }, 
        ResourceHour.getInternalAllFieldsSet(), opt, txId);  
    
    // Both baseline and regular projects join on ProjectObjectId. The checks run in order and the
    // first match returns, so if one of these types extends the other, the more specific check
    // must stay first.
    if(boParent instanceof BaselineProject)
      return BOHelperBase.loadIterator(boParent, ResourceHourDef.RESOURCEHOUR_DEF,
        ResourceHour.getInternalDefaultLoadFields(), 
        fields, whereClause, orderBy, 
        new String[]{ "ObjectId" }, 
        new String[]{ "ProjectObjectId" }, 
        ResourceHour.getInternalAllFieldsSet(), opt, txId);  
    
    if(boParent instanceof Project)
      return BOHelperBase.loadIterator(boParent, ResourceHourDef.RESOURCEHOUR_DEF,
        ResourceHour.getInternalDefaultLoadFields(), 
        fields, whereClause, orderBy, 
        new String[]{ "ObjectId" }, 
        new String[]{ "ProjectObjectId" }, 
        ResourceHour.getInternalAllFieldsSet(), opt, txId);  
    
    if(boParent instanceof ResourceAssignment)
      return BOHelperBase.loadIterator(boParent, ResourceHourDef.RESOURCEHOUR_DEF,
        ResourceHour.getInternalDefaultLoadFields(), 
        fields, whereClause, orderBy, 
        new String[]{ "ObjectId" }, 
        new String[]{ "ResourceAssignmentObjectId" }, 
        ResourceHour.getInternalAllFieldsSet(), opt, txId);  
    
    // A Timesheet is matched on two fields at once, TimesheetPeriodObjectId and ResourceObjectId,
    // instead of a single ObjectId. Both arrays must stay the same length and in the same order,
    // or the pairs will be matched wrongly.
    if(boParent instanceof Timesheet)
      return BOHelperBase.loadIterator(boParent, ResourceHourDef.RESOURCEHOUR_DEF,
        ResourceHour.getInternalDefaultLoadFields(), 
        fields, whereClause, orderBy, 
        new String[]{ "TimesheetPeriodObjectId", "ResourceObjectId" }, 
        new String[]{ "TimesheetPeriodObjectId", "ResourceObjectId" }, 
        ResourceHour.getInternalAllFieldsSet(), opt, txId);  
    
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  /**
   * Delegates to the static loader on ResourceHour, so this helper and direct callers share one
   * code path.
   */
  @Override
  public BOIterator<ResourceHour> load(Session session, String[] relationshipFields, ObjectId[] boObjectIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    
    return ResourceHour.load(session, relationshipFields, boObjectIds);
  }
  
  @Override
  public ResourceHour load(Session session, String[] relationshipFields, ObjectId boObjectId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return ResourceHour.load(session, relationshipFields, boObjectId);
  }
  
  /**
   * The ResourceHour object may not be updated with this method. 
   *
   * @throws BusinessObjectException
   */
  @Override
  public void update(Session session, List alBusinessObjects)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Updates are always refused, matching updateAllowed being false.
    throw new BusinessObjectException("ResourceHour objects may not be updated.");
  }

  /**
   * The ResourceHour object may not be updated with this method. 
   *
   * @throws BusinessObjectException
   */
  @Override
  protected void updateInternal(Session session, List alBusinessObjects, PRequestOptions opt, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    throw new BusinessObjectException("ResourceHour objects may not be updated.");
  }

  /**
   * The ResourceHour object may not be deleted with this method. 
   *
   * @throws BusinessObjectException
   */
  @Override
  public void delete(Session session, List alBusinessObjects)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Deletes are always refused, matching deleteAllowed being false.
    throw new BusinessObjectException("ResourceHour objects may not be deleted.");
  }

  /**
   * The ResourceHour object may not be deleted with this method. 
   *
   * @throws BusinessObjectException
   */
  @Override
  public void delete(Session session, List alBusinessObjects, ObjectId replacementParentObjectId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Refused separately, so the message names the replacement-parent form of delete.
    throw new BusinessObjectException("ResourceHour objects may not be deleted with a replacement parent.");
  }

  /**
   * The ResourceHour object may not be deleted with this method. 
   *
   * @throws BusinessObjectException
   */
  @Override
  protected void deleteInternal(Session session, List alBusinessObjects, PRequestOptions opt, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    throw new BusinessObjectException("ResourceHour objects may not be deleted.");
  }

  
}
