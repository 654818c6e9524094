/*
 * Describes the activity-code-assignment business object to the generic helper machinery and
 * routes its create, load, update and delete calls. The constructor builds reflective tables that
 * tie each field name to an index, a getter or setter, and a type code. Callers that pass no
 * options call the static methods on ActivityCodeAssignment, or the parent object's own load
 * method. The internal variants and the options-aware load call BOHelperBase with the schema
 * definition, request options and transaction id. Loads with a parent pick a foreign-key field
 * from the parent's runtime type and match it against the parent's ObjectId.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ActivityActivityCodeDef;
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
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.ActivityCode;
import com.pelsavia.integration.client.bo.object.ActivityCodeAssignment;
import com.pelsavia.integration.client.bo.object.ActivityCodeType;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class ActivityCodeAssignmentHelper
  extends BOHelperImpl<ActivityCodeAssignment>
  implements InternalBOHelper<ActivityCodeAssignment>
{
  /**
   * Package-private, so instances come from within this package; throws if any reflective lookup
   * below fails.
   */
  ActivityCodeAssignmentHelper()
    throws BusinessObjectException
  {
    super("ActivityCodeAssignment", false, false, false);
    
    globalFlag = false;
    // The key is the pair of activity id and code type id, not a single ObjectId, which is why two
    // keyFields are added.
    multiPartKey = true;
    keyFields.add("ActivityObjectId");
    keyFields.add("ActivityCodeTypeObjectId");
    pluralName = "ActivityCodeAssignments";
    defaultParentClassName = "Project";
    loggingFieldName = "";
    wsdlGroup = "Activity";
    
    // Sizes must match the entries filled below: getters use indexes 0 to 17 (18 fields) and
    // setters 0 to 1. Adding a field means enlarging both the array and the index it uses, or the
    // constructor throws ArrayIndexOutOfBoundsException.
    fieldIndexes = new HashMap(18);
    getters = new Method[18];
    getterTypes = new int[18];
    writableFieldIndexes = new HashMap(2);
    setters = new Method[2];
    setterTypes = new int[2];
    
    // Maps each referencing ObjectId field to the class it points at; the object's own ObjectId
    // field is not listed.
    objectIdFieldClassNames.put("ActivityCodeObjectId", "ActivityCode");
    objectIdFieldClassNames.put("ActivityCodeTypeObjectId", "ActivityCodeType");
    objectIdFieldClassNames.put("ActivityObjectId", "Activity");
    objectIdFieldClassNames.put("ProjectObjectId", "Project");
    objectIdFieldClassNames.put("WBSObjectId", "WBS");
    
    // Pairs a related class name with a method name; WBS has an ObjectId mapping above but no load
    // association here.
    addLoadAssociation("ActivityCodeType", "loadActivityCodeType");
    addLoadAssociation("ActivityCode", "loadActivityCode");
    addLoadAssociation("Activity", "loadActivity");
    addLoadAssociation("Project", "loadProject");
    
    // Names two of the ObjectId fields registered above; both also have getters at indexes 4 and
    // 0.
    fillDownFields = new String[] { "ProjectObjectId", "ActivityObjectId" };
    
    // For each index i, getters[i], getterTypes[i] and the fieldIndexes entry whose value is i
    // must describe the same field. Reordering one without the others misreads values.
    Class boClass = ActivityCodeAssignment.class;
    try
    {
      // A null parameter-type array asks for the no-argument overload of the getter.
      this.getters[0] = boClass.getMethod("getActivityObjectId", (Class[])null);
      this.getterTypes[0] = FieldTypes.TYPE_OBJECTID;
      this.fieldIndexes.put("ActivityObjectId", Integer.valueOf(0));
      
      this.getters[1] = boClass.getMethod("getActivityId", (Class[])null);
      this.getterTypes[1] = FieldTypes.TYPE_STRING;
      this.fieldIndexes.put("ActivityId", Integer.valueOf(1));
      
      this.getters[2] = boClass.getMethod("getWBSObjectId", (Class[])null);
      this.getterTypes[2] = FieldTypes.TYPE_OBJECTID;
      this.fieldIndexes.put("WBSObjectId", Integer.valueOf(2));
      
      this.getters[3] = boClass.getMethod("getActivityName", (Class[])null);
      this.getterTypes[3] = FieldTypes.TYPE_STRING;
      this.fieldIndexes.put("ActivityName", Integer.valueOf(3));
      
      this.getters[4] = boClass.getMethod("getProjectObjectId", (Class[])null);
      this.getterTypes[4] = FieldTypes.TYPE_OBJECTID;
      this.fieldIndexes.put("ProjectObjectId", Integer.valueOf(4));
      
      this.getters[5] = boClass.getMethod("getProjectId", (Class[])null);
      this.getterTypes[5] = FieldTypes.TYPE_STRING;
      this.fieldIndexes.put("ProjectId", Integer.valueOf(5));
      
      this.getters[6] = boClass.getMethod("getActivityCodeTypeObjectId", (Class[])null);
      this.getterTypes[6] = FieldTypes.TYPE_OBJECTID;
      this.fieldIndexes.put("ActivityCodeTypeObjectId", Integer.valueOf(6));
      
      this.getters[7] = boClass.getMethod("getActivityCodeObjectId", (Class[])null);
      this.getterTypes[7] = FieldTypes.TYPE_OBJECTID;
      this.fieldIndexes.put("ActivityCodeObjectId", Integer.valueOf(7));
      
      this.getters[8] = boClass.getMethod("getActivityCodeTypeName", (Class[])null);
      this.getterTypes[8] = FieldTypes.TYPE_STRING;
      this.fieldIndexes.put("ActivityCodeTypeName", Integer.valueOf(8));
      
      this.getters[9] = boClass.getMethod("getActivityCodeDescription", (Class[])null);
      this.getterTypes[9] = FieldTypes.TYPE_STRING;
      this.fieldIndexes.put("ActivityCodeDescription", Integer.valueOf(9));
      
      this.getters[10] = boClass.getMethod("getActivityCodeValue", (Class[])null);
      this.getterTypes[10] = FieldTypes.TYPE_STRING;
      this.fieldIndexes.put("ActivityCodeValue", Integer.valueOf(10));
      
      this.getters[11] = boClass.getMethod("getActivityCodeTypeScope", (Class[])null);
      this.getterTypes[11] = FieldTypes.TYPE_ENUM_ACTIVITYCODETYPESCOPE;
      this.fieldIndexes.put("ActivityCodeTypeScope", Integer.valueOf(11));
      
      this.getters[12] = boClass.getMethod("getCreateDate", (Class[])null);
      this.getterTypes[12] = FieldTypes.TYPE_DATE;
      this.fieldIndexes.put("CreateDate", Integer.valueOf(12));
      
      this.getters[13] = boClass.getMethod("getLastUpdateDate", (Class[])null);
      this.getterTypes[13] = FieldTypes.TYPE_DATE;
      this.fieldIndexes.put("LastUpdateDate", Integer.valueOf(13));
      
      this.getters[14] = boClass.getMethod("getCreateUser", (Class[])null);
      this.getterTypes[14] = FieldTypes.TYPE_STRING;
      this.fieldIndexes.put("CreateUser", Integer.valueOf(14));
      
      this.getters[15] = boClass.getMethod("getLastUpdateUser", (Class[])null);
      this.getterTypes[15] = FieldTypes.TYPE_STRING;
      this.fieldIndexes.put("LastUpdateUser", Integer.valueOf(15));
      
      this.getters[16] = boClass.getMethod("getIsBaseline", (Class[])null);
      this.getterTypes[16] = FieldTypes.TYPE_BOOLEAN;
      this.fieldIndexes.put("IsBaseline", Integer.valueOf(16));
      
      this.getters[17] = boClass.getMethod("getObjectId", (Class[])null);
      this.getterTypes[17] = FieldTypes.TYPE_OBJECTID;
      this.fieldIndexes.put("ObjectId", Integer.valueOf(17));
      
      // Setters are looked up with objectIdType as the parameter list. Only ActivityObjectId and
      // ActivityCodeObjectId are writable, so ActivityCodeTypeObjectId, although part of the key,
      // has no setter.
      this.setters[0] = boClass.getMethod("setActivityObjectId", this.objectIdType);
      this.setterTypes[0] = FieldTypes.TYPE_OBJECTID;
      this.writableFieldIndexes.put("ActivityObjectId", Integer.valueOf(0));
      
      this.setters[1] = boClass.getMethod("setActivityCodeObjectId", this.objectIdType);
      this.setterTypes[1] = FieldTypes.TYPE_OBJECTID;
      this.writableFieldIndexes.put("ActivityCodeObjectId", Integer.valueOf(1));
    }
    catch (NoSuchMethodException e)
    {
      // Any getter or setter missing from ActivityCodeAssignment, such as a renamed method, fails
      // construction with the NoSuchMethodException wrapped as the cause.
      throw new BusinessObjectException("Unable to initialize ActivityCodeAssignmentHelper object", e);
    }
    // Both key fields, the code id, ActivityId and IsBaseline are marked non-nullable.
    this.nonNullableFields.add("ActivityObjectId");
    this.nonNullableFields.add("IsBaseline");
    this.nonNullableFields.add("ActivityCodeObjectId");
    this.nonNullableFields.add("ActivityId");
    this.nonNullableFields.add("ActivityCodeTypeObjectId");
    
    // Runs only after every field table is filled, as the last step of construction.
    loadVarCharLengths();
  }
  
  @Override
  public String[] getRequiredCreateFields()
  {
    return ActivityCodeAssignment.getRequiredCreateFields();
  }
  
  @Override
  public String[] getAllFields()
  {
    return ActivityCodeAssignment.getAllFields();
  }
  
  @Override
  public String[] getFilterableFields()
  {
    return ActivityCodeAssignment.getFilterableFields();
  }
  
  @Override
  public String[] getWritableFields()
  {
    return ActivityCodeAssignment.getWritableFields();
  }
  
  @Override
  public String[] getInternalDefaultLoadFields()
  {
    return ActivityCodeAssignment.getInternalDefaultLoadFields();
  }
  
  @Override
  public String[] getMinimumXMLExportFields()
  {
    return ActivityCodeAssignment.getMinimumXMLExportFields();
  }
  
  @Override
  public String[] getMainFields()
  {
    // Returns the same list as getAllFields rather than a smaller subset.
    return ActivityCodeAssignment.getAllFields();
  }
  
  @Override
  protected BusinessObjectDef loadBODef()
  {
    // The same definition constant is passed straight to BOHelperBase by the load overloads below,
    // not read back through this method.
    return ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF;
  }
  
  @Override
  public ActivityCodeAssignment newBusinessObject(Session session)
  {
    return new ActivityCodeAssignment(session);
  }
  
  @Override
  public ActivityCodeAssignment newBusinessObject(Session session, ObjectId pkId)
    throws BusinessObjectException
  {
    return new ActivityCodeAssignment(session, pkId);
  }
  
  @Override
  protected ActivityCodeAssignment createFromRowSet(Session session, PrmRowSet rs, int i)
    throws BusinessObjectException
  {
    // A null or empty row set yields null instead of an object; index i is not checked against the
    // record count here.
    if ((rs == null) || (rs.getRecordCount() == 0)) {
      return null;
    }
    return new ActivityCodeAssignment(session, rs, i);
  }
  
  @Override
  public ActivityCodeAssignment[] createBusinessObjectArray(int i)
  {
    return new ActivityCodeAssignment[i];
  }
  
  @Override
  public BOIterator<ActivityCodeAssignment> load(Session session, String[] fields, String sWhereClause, String sOrderBy, PRequestOptions opts, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Passes the caller's field list together with the default-load list and the full field set,
    // and filters by a where clause and sort order.
    return BOHelperBase.loadIterator(session, ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF, fields, 
      ActivityCodeAssignment.getInternalDefaultLoadFields(), 
      ActivityCodeAssignment.getInternalAllFieldsSet(), 
      sWhereClause, sOrderBy, opts, txId);
  }
  
  @Override
  public BOIterator<ActivityCodeAssignment> load(Session session, String[] fields, ObjectId[] ids, PRequestOptions opts, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Same as the overload above, but selects rows by an array of ObjectIds instead of a where
    // clause.
    return BOHelperBase.loadIterator(session, ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF, fields, 
      ActivityCodeAssignment.getInternalDefaultLoadFields(), 
      ActivityCodeAssignment.getInternalAllFieldsSet(), 
      ids, opts, txId);
  }
  
  @Override
  public ObjectId[] create(Session s, List list)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // toArray with a presized typed array: an element that is not an ActivityCodeAssignment makes
    // it throw ArrayStoreException before anything is sent.
    return ActivityCodeAssignment.create(s, (ActivityCodeAssignment[])list.toArray(new ActivityCodeAssignment[list.size()]));
  }
  
  @Override
  protected ObjectId[] createInternal(Session s, List list, PRequestOptions opts, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Passes the required create fields so BOHelperBase receives them along with the objects,
    // options and transaction id.
    return BOHelperBase.createObjects(s, getRequiredCreateFields(), (ActivityCodeAssignment[])list.toArray(new ActivityCodeAssignment[list.size()]), opts, txId);
  }
  
  @Override
  public BOIterator<ActivityCodeAssignment> load(Session session, BusinessObject parent, String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // With no parent, the load goes through the session's enterprise load manager across all
    // assignments.
    if (parent == null) {
      return session.getEnterpriseLoadManager().loadActivityCodeAssignments(fields, sWhereClause, sOrderBy);
    }
    // The first matching instanceof wins, so for a parent that matches more than one type these
    // tests decide the target. BaselineProject is tested before Project.
    if ((parent instanceof Activity)) {
      return ((Activity)parent).loadActivityCodeAssignments(fields, sWhereClause, sOrderBy);
    }
    // Baseline and project parents call loadAll variants, while the others call
    // loadActivityCodeAssignments.
    if ((parent instanceof BaselineProject)) {
      return ((BaselineProject)parent).loadAllActivityCodeAssignments(fields, sWhereClause, sOrderBy);
    }
    if ((parent instanceof ActivityCodeType)) {
      return ((ActivityCodeType)parent).loadActivityCodeAssignments(fields, sWhereClause, sOrderBy);
    }
    if ((parent instanceof ActivityCode)) {
      return ((ActivityCode)parent).loadActivityCodeAssignments(fields, sWhereClause, sOrderBy);
    }
    if ((parent instanceof Project)) {
      return ((Project)parent).loadAllActivityCodeAssignments(fields, sWhereClause, sOrderBy);
    }
    if ((parent instanceof WBS)) {
      return ((WBS)parent).loadActivityCodeAssignments(fields, sWhereClause, sOrderBy);
    }
    // Any other parent type, including other BusinessObject subclasses, is rejected.
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }
  
  @Override
  public BOIterator<ActivityCodeAssignment> load(Session session, BusinessObject parent, String[] fields, String sWhereClause, String sOrderBy, PRequestOptions opts, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Unlike the parent branches, this call puts the caller's fields before the default-load list.
    if (parent == null) {
      return BOHelperBase.loadIterator(session, ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF, fields, 
        ActivityCodeAssignment.getInternalDefaultLoadFields(), 
        ActivityCodeAssignment.getInternalAllFieldsSet(), 
        sWhereClause, sOrderBy, opts, txId);
    }
    // Each parent branch links the parent's "ObjectId" to one foreign-key field of the assignment.
    // For example, an Activity parent with ObjectId 42 loads assignments whose ActivityObjectId is
    // 42, narrowed further by sWhereClause.
    if ((parent instanceof Activity)) {
      return BOHelperBase.loadIterator(parent, ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF, 
        ActivityCodeAssignment.getInternalDefaultLoadFields(), 
        fields, 
        sWhereClause, 
        sOrderBy, 
        new String[] { "ObjectId" }, 
        new String[] { "ActivityObjectId" }, 
        ActivityCodeAssignment.getInternalAllFieldsSet(), opts, txId);
    }
    // BaselineProject and Project both filter on ProjectObjectId, so they select by the same
    // column.
    if ((parent instanceof BaselineProject)) {
      return BOHelperBase.loadIterator(parent, ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF, 
        ActivityCodeAssignment.getInternalDefaultLoadFields(), 
        fields, 
        sWhereClause, 
        sOrderBy, 
        new String[] { "ObjectId" }, 
        new String[] { "ProjectObjectId" }, 
        ActivityCodeAssignment.getInternalAllFieldsSet(), opts, txId);
    }
    // A code type parent filters on ActivityCodeTypeObjectId, the second half of the key.
    if ((parent instanceof ActivityCodeType)) {
      return BOHelperBase.loadIterator(parent, ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF, 
        ActivityCodeAssignment.getInternalDefaultLoadFields(), 
        fields, 
        sWhereClause, 
        sOrderBy, 
        new String[] { "ObjectId" }, 
        new String[] { "ActivityCodeTypeObjectId" }, 
        ActivityCodeAssignment.getInternalAllFieldsSet(), opts, txId);
    }
    // A code parent filters on ActivityCodeObjectId, the code value assigned, not the code type.
    if ((parent instanceof ActivityCode)) {
      return BOHelperBase.loadIterator(parent, ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF, 
        ActivityCodeAssignment.getInternalDefaultLoadFields(), 
        fields, 
        sWhereClause, 
        sOrderBy, 
        new String[] { "ObjectId" }, 
        new String[] { "ActivityCodeObjectId" }, 
        ActivityCodeAssignment.getInternalAllFieldsSet(), opts, txId);
    }
    if ((parent instanceof Project)) {
      return BOHelperBase.loadIterator(parent, ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF, 
        ActivityCodeAssignment.getInternalDefaultLoadFields(), 
        fields, 
        sWhereClause, 
        sOrderBy, 
        new String[] { "ObjectId" }, 
        new String[] { "ProjectObjectId" }, 
        ActivityCodeAssignment.getInternalAllFieldsSet(), opts, txId);
    }
    // A WBS parent filters on WBSObjectId, which is readable but has no setter.
    if ((parent instanceof WBS)) {
      return BOHelperBase.loadIterator(parent, ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF, 
        ActivityCodeAssignment.getInternalDefaultLoadFields(), 
        fields, 
        sWhereClause, 
        sOrderBy, 
        new String[] { "ObjectId" }, 
        new String[] { "WBSObjectId" }, 
        ActivityCodeAssignment.getInternalAllFieldsSet(), opts, txId);
    }
    // Same rejection as the three-argument overload, for any parent type not tested above.
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }
  
  @Override
  public BOIterator<ActivityCodeAssignment> load(Session s, String[] fields, ObjectId[] ids)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Delegates to the static load without options or transaction id.
    return ActivityCodeAssignment.load(s, fields, ids);
  }
  
  @Override
  public ActivityCodeAssignment load(Session s, String[] fields, ObjectId pkId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Single-key variant of the static load; returns one object rather than an iterator.
    return ActivityCodeAssignment.load(s, fields, pkId);
  }
  
  @Override
  public void update(Session s, List list)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Same typed-array conversion as create; every list element must be an ActivityCodeAssignment.
    ActivityCodeAssignment.update(s, (ActivityCodeAssignment[])list.toArray(new ActivityCodeAssignment[list.size()]));
  }
  
  @Override
  protected void updateInternal(Session s, List list, PRequestOptions opts, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Options and transaction id are passed through unchanged to BOHelperBase.
    BOHelperBase.updateObjects(s, (ActivityCodeAssignment[])list.toArray(new ActivityCodeAssignment[list.size()]), opts, txId);
  }
  
  @Override
  public void delete(Session s, List list)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Delegates to the static delete with the converted array.
    ActivityCodeAssignment.delete(s, (ActivityCodeAssignment[])list.toArray(new ActivityCodeAssignment[list.size()]));
  }
  
  @Override
  public void delete(Session s, List list, ObjectId targetObjectId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Always throws, whatever the list or targetObjectId holds, so nothing is deleted through this
    // overload.
    throw new BusinessObjectException("ActivityCodeAssignment objects may not be deleted with a replacement parent.");
  }
  
  @Override
  protected void deleteInternal(Session s, List list, PRequestOptions opts, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Passes null in the argument after the array, and no target id is ever supplied on this path.
    BOHelperBase.deleteObjects(s, (ActivityCodeAssignment[])list.toArray(new ActivityCodeAssignment[list.size()]), null, opts, txId);
  }
}
