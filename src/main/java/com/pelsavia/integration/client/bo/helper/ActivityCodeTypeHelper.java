/*
 * Registers reflective field metadata for ActivityCodeType business objects and routes their
 * create, load, update and delete requests. The constructor fills parallel getter and setter
 * arrays keyed through name-to-index maps, adds value type codes, non-nullable names, associations
 * and references, and then loads varchar lengths. Parent-scoped loads branch on the parent's
 * class: the plain variant calls the parent's own loader, while the variant with options and a
 * transaction id builds a joined iterator through BOHelperBase. Public create, update and delete
 * go through static ActivityCodeType methods, and the internal variants call BOHelperBase with
 * request options and a transaction id.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ActivityCodeTypeDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.BOHelperBase;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOHelperImpl;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.DetachedBOIterator;
import com.pelsavia.integration.client.bo.FieldTypes;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.ActivityCodeTypeScope;
import com.pelsavia.integration.client.bo.object.ActivityCode;
import com.pelsavia.integration.client.bo.object.ActivityCodeAssignment;
import com.pelsavia.integration.client.bo.object.ActivityCodeType;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class ActivityCodeTypeHelper
  extends BOHelperImpl<ActivityCodeType>
  implements InternalBOHelper<ActivityCodeType>
{
  /**
   * Package-private. Construction fails with BusinessObjectException if any reflected accessor
   * cannot be found on ActivityCodeType.
   */
  ActivityCodeTypeHelper()
    throws BusinessObjectException
  {
    super("ActivityCodeType", false, false, false);

    // ObjectId is registered as the key field.
    keyFields.add("ObjectId");

    pluralName = "ActivityCodeTypes";
    loggingFieldName = "Name";
    wsdlGroup = "Code";
    // Records "Global" as the default value for the Scope enum field.
    enumDefaultValues.put("Scope", "Global");

    // Sized to the number of readable fields.
    fieldIndexes = new HashMap<String,Integer>(13);
    // Thirteen readable fields occupy indexes 0 to 12. Adding a readable field means raising the
    // map size and both array lengths together.
    getters = new Method[13];
    getterTypes = new int[13];

    // Sized to the number of writable fields.
    writableFieldIndexes = new HashMap<String,Integer>(8);
    // Only the first eight fields, ObjectId through Scope, get setters. The date, user and
    // IsBaseline fields are registered with getters only.
    setters = new Method[8];
    setterTypes = new int[8];


    // Maps each foreign object-id field to the class name of the object it identifies.
    objectIdFieldClassNames.put("EPSObjectId","EPS");
    objectIdFieldClassNames.put("ProjectObjectId","Project");

    // ActivityCode is registered twice, once under each of two loader method names.
    addLoadAssociation("ActivityCode","loadRootActivityCodes");
    addLoadAssociation("ActivityCode","loadAllActivityCodes");
    addLoadAssociation("ActivityCodeAssignment","loadActivityCodeAssignments");

    // ProjectObjectId is listed as a fill-down field, as a non-driving reference, and as a
    // reference to Project.
    fillDownFields = new String[] { "ProjectObjectId" };

    nonDrivingReferences = new String[] { "ProjectObjectId" };

    referencedObjects.put("ProjectObjectId", "Project");
    
    Class typeClass = ActivityCodeType.class;
    // Each index i ties together getters[i], getterTypes[i] and the fieldIndexes entry for one
    // name. For example, "Name" maps to 3, so getters[3] is getName and getterTypes[3] is
    // TYPE_STRING. A null parameter-type array looks up the no-argument getter.
    try
    {

      // Getters with their value type codes
      getters[0] = typeClass.getMethod("getObjectId", (Class[]) null);
      getterTypes[0] =  FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ObjectId", 0);

      getters[1] = typeClass.getMethod("getProjectObjectId", (Class[]) null);
      getterTypes[1] =  FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ProjectObjectId", 1);

      getters[2] = typeClass.getMethod("getEPSObjectId", (Class[]) null);
      getterTypes[2] =  FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("EPSObjectId", 2);

      getters[3] = typeClass.getMethod("getName", (Class[]) null);
      getterTypes[3] =  FieldTypes.TYPE_STRING;
      fieldIndexes.put("Name", 3);

      getters[4] = typeClass.getMethod("getSequenceNumber", (Class[]) null);
      getterTypes[4] =  FieldTypes.TYPE_INT;
      fieldIndexes.put("SequenceNumber", 4);

      getters[5] = typeClass.getMethod("getLength", (Class[]) null);
      getterTypes[5] =  FieldTypes.TYPE_INT;
      fieldIndexes.put("Length", 5);

      getters[6] = typeClass.getMethod("getIsSecureCode", (Class[]) null);
      getterTypes[6] =  FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("IsSecureCode", 6);

      getters[7] = typeClass.getMethod("getScope", (Class[]) null);
      getterTypes[7] =  FieldTypes.TYPE_ENUM_ACTIVITYCODETYPESCOPE;
      fieldIndexes.put("Scope", 7);

      getters[8] = typeClass.getMethod("getCreateDate", (Class[]) null);
      getterTypes[8] =  FieldTypes.TYPE_DATE;
      fieldIndexes.put("CreateDate", 8);

      getters[9] = typeClass.getMethod("getLastUpdateDate", (Class[]) null);
      getterTypes[9] =  FieldTypes.TYPE_DATE;
      fieldIndexes.put("LastUpdateDate", 9);

      getters[10] = typeClass.getMethod("getCreateUser", (Class[]) null);
      getterTypes[10] =  FieldTypes.TYPE_STRING;
      fieldIndexes.put("CreateUser", 10);

      getters[11] = typeClass.getMethod("getLastUpdateUser", (Class[]) null);
      getterTypes[11] =  FieldTypes.TYPE_STRING;
      fieldIndexes.put("LastUpdateUser", 11);

      getters[12] = typeClass.getMethod("getIsBaseline", (Class[]) null);
      getterTypes[12] =  FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("IsBaseline", 12);

      // setScope takes the enum class, so it is looked up by that parameter type rather than by
      // one of the shared primitive or string types.
      Class scopeClass = ActivityCodeTypeScope.class;

      // Setters with their value type codes
      setters[0] = typeClass.getMethod("setObjectId", objectIdType);
      // Setter indexes use their own map, writableFieldIndexes. For these eight fields they match
      // the getter indexes, but nothing here enforces that.
      setterTypes[0] =  FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ObjectId", 0);

      setters[1] = typeClass.getMethod("setProjectObjectId", objectIdType);
      setterTypes[1] =  FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ProjectObjectId", 1);

      setters[2] = typeClass.getMethod("setEPSObjectId", objectIdType);
      setterTypes[2] =  FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("EPSObjectId", 2);

      setters[3] = typeClass.getMethod("setName", stringType);
      setterTypes[3] =  FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("Name", 3);

      setters[4] = typeClass.getMethod("setSequenceNumber", intType);
      setterTypes[4] =  FieldTypes.TYPE_INT;
      writableFieldIndexes.put("SequenceNumber", 4);

      setters[5] = typeClass.getMethod("setLength", intType);
      setterTypes[5] =  FieldTypes.TYPE_INT;
      writableFieldIndexes.put("Length", 5);

      setters[6] = typeClass.getMethod("setIsSecureCode", booleanType);
      setterTypes[6] =  FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("IsSecureCode", 6);

      setters[7] = typeClass.getMethod("setScope", scopeClass);
      setterTypes[7] =  FieldTypes.TYPE_ENUM_ACTIVITYCODETYPESCOPE;
      writableFieldIndexes.put("Scope", 7);

    }
    catch(NoSuchMethodException e)
    {
      // The NoSuchMethodException is kept as the cause, so a renamed accessor shows up here when
      // the helper is built.
      throw new BusinessObjectException("Unable to initialize ActivityCodeTypeHelper object", e);
    }

    // Seven fields are marked non-nullable. IsBaseline is among them even though it has no setter.
    // ProjectObjectId, EPSObjectId and the create and update stamps are not marked.
    nonNullableFields.add("Name");

    nonNullableFields.add("IsBaseline");

    nonNullableFields.add("IsSecureCode");

    nonNullableFields.add("Length");

    nonNullableFields.add("SequenceNumber");

    nonNullableFields.add("ObjectId");

    nonNullableFields.add("Scope");
    
    // This is the last construction step, run after every field has been registered.
    loadVarCharLengths();
  }

  @Override
  public String[] getRequiredCreateFields()
  {
    return ActivityCodeType.getRequiredCreateFields();
  }

  @Override
  public String[] getAllFields()
  {
    return ActivityCodeType.getAllFields();
  }

  @Override
  public String[] getFilterableFields()
  {
    return ActivityCodeType.getFilterableFields();
  }

  @Override
  public String[] getWritableFields()
  {
    return ActivityCodeType.getWritableFields();
  }

  @Override
  public String[] getInternalDefaultLoadFields()
  {
    return ActivityCodeType.getInternalDefaultLoadFields();
  }

  @Override
  public String[] getMinimumXMLExportFields()
  {
    return ActivityCodeType.getMinimumXMLExportFields();
  }

  /**
   * Main fields are the same list as all fields.
   */
  @Override
  public String[] getMainFields()
  {
    return ActivityCodeType.getAllFields();
  }
  
  @Override
  protected BusinessObjectDef loadBODef()
  {
    // The same definition constant is passed to every BOHelperBase load in this class.
    return ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF;
  }

  @Override
  public ActivityCodeType newBusinessObject(Session session)
  {
    return new ActivityCodeType(session);
  }

  @Override
  public ActivityCodeType newBusinessObject(Session session, ObjectId objid) throws BusinessObjectException
  {
    return new ActivityCodeType(session,objid);
  }

  @Override
  protected ActivityCodeType createFromRowSet(Session session, PrmRowSet rs, int index) throws BusinessObjectException
  {
    // A null or empty row set yields null instead of an object. The index is not range-checked
    // here.
    if (rs != null && rs.getRecordCount() != 0)
    {
      return new ActivityCodeType(session, rs, index);
    }
    return null;
  }

  @Override
  public ActivityCodeType[] createBusinessObjectArray(int size)
  {
    return new ActivityCodeType[size];
  }

  @Override
  public BOIterator<ActivityCodeType> load(Session session, String[] fields, String sWhereClause, String sSortBy, PRequestOptions options, RemoteTXId xid) throws ServerException, NetworkException, BusinessObjectException
  {
    // Passes the caller's field list together with the class's default load fields and its full
    // field set. BOHelperBase works out the fields to request from these.
    return BOHelperBase.loadIterator(session, ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF, fields, ActivityCodeType.getInternalDefaultLoadFields(), ActivityCodeType.getInternalAllFieldsSet(), sWhereClause, sSortBy, options, xid);
  }

  @Override
  public BOIterator<ActivityCodeType> load(Session session, String[] fields, ObjectId[] aobjid, PRequestOptions options, RemoteTXId xid) throws ServerException, NetworkException, BusinessObjectException
  {
    return BOHelperBase.loadIterator(session, ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF, fields, ActivityCodeType.getInternalDefaultLoadFields(), ActivityCodeType.getInternalAllFieldsSet(), aobjid, options, xid);
  }
  
  @Override
  public ObjectId[] create(Session session, List alObjects) throws ServerException, NetworkException, BusinessObjectException
  {
    // List.toArray into a typed array throws ArrayStoreException if any element is not an
    // ActivityCodeType. An empty list produces an empty array.
    return ActivityCodeType.create(session, (ActivityCodeType[])alObjects.toArray(new ActivityCodeType[alObjects.size()]));
  }
  
  @Override
  protected ObjectId[] createInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
  {
    // Passes the required-create-field names so that BOHelperBase can handle each object against
    // them.
    return BOHelperBase.createObjects(session, getRequiredCreateFields(), (ActivityCodeType[])alObjects.toArray(new ActivityCodeType[alObjects.size()]),opt,txId);
  }

  @Override
  public BOIterator<ActivityCodeType> load(Session session, BusinessObject boParent, String[] fields, String sWhereClause, String sSortBy) throws ServerException, NetworkException, BusinessObjectException
  {
    // With no parent, the load covers the whole enterprise through the session's enterprise load
    // manager.
    if (boParent == null)
    {
      return session.getEnterpriseLoadManager().loadActivityCodeTypes(fields, sWhereClause, sSortBy);
    }
    if (boParent instanceof EPS)
    {
      return ((EPS)boParent).loadActivityCodeTypes(fields, sWhereClause, sSortBy);
    }
    // An assignment points to a single code type, so its one loaded object is wrapped in a
    // DetachedBOIterator. The where clause and sort order are not used on this branch.
    if (boParent instanceof ActivityCodeAssignment)
    {
      return new DetachedBOIterator(((ActivityCodeAssignment)boParent).loadActivityCodeType(fields));
    }
    // BaselineProject is tested ahead of Project, so a BaselineProject parent takes its own branch
    // even if it would also pass the Project test.
    if (boParent instanceof BaselineProject)
    {
      return ((BaselineProject)boParent).loadActivityCodeTypes(fields, sWhereClause, sSortBy);
    }
    if (boParent instanceof ActivityCode)
    {
      // As with an assignment, a code parent yields one wrapped object, and the filter and sort
      // are not used.
      return new DetachedBOIterator(((ActivityCode)boParent).loadActivityCodeType(fields));
    }
    if (boParent instanceof Project)
    {
      return ((Project)boParent).loadActivityCodeTypes(fields, sWhereClause, sSortBy);
    }
    // Any other parent class is rejected.
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  @Override
  public BOIterator<ActivityCodeType> load(Session session, BusinessObject boParent, String[] fields, String sWhereClause, String sSortBy, PRequestOptions options, RemoteTXId xid ) throws ServerException, NetworkException, BusinessObjectException
  {
    if (boParent == null)
    {
      // A null parent behaves exactly like the where-clause load above.
      return BOHelperBase.loadIterator(session, ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF, fields, ActivityCodeType.getInternalDefaultLoadFields(), ActivityCodeType.getInternalAllFieldsSet(), sWhereClause, sSortBy, options, xid);
    }
    if (boParent instanceof EPS)
    {
      // This overload takes the default load fields before the caller's fields, the reverse of the
      // session-based call. The two one-element arrays pair a parent field with a field of this
      // type. For EPS, ProjectObjectId is paired with ProjectObjectId.
      return BOHelperBase.loadIterator(boParent, ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF, ActivityCodeType.getInternalDefaultLoadFields(), fields, sWhereClause, sSortBy, (new String[] {"ProjectObjectId"}), (new String[] {"ProjectObjectId"}), ActivityCodeType.getInternalAllFieldsSet(), options, xid);
    }
    if (boParent instanceof ActivityCodeAssignment)
    {
      // The assignment's ActivityCodeTypeObjectId is paired with this type's ObjectId.
      return BOHelperBase.loadIterator(boParent, ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF, ActivityCodeType.getInternalDefaultLoadFields(), fields, sWhereClause, sSortBy, (new String[] {"ActivityCodeTypeObjectId"}), (new String[] {"ObjectId"}), ActivityCodeType.getInternalAllFieldsSet(), options, xid);
    }
    if (boParent instanceof BaselineProject)
    {
      // The baseline's ObjectId is paired with this type's ProjectObjectId, the same pairing used
      // for Project.
      return BOHelperBase.loadIterator(boParent, ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF, ActivityCodeType.getInternalDefaultLoadFields(), fields, sWhereClause, sSortBy, (new String[] {"ObjectId"}), (new String[] {"ProjectObjectId"}), ActivityCodeType.getInternalAllFieldsSet(), options, xid);
    }
    if (boParent instanceof ActivityCode)
    {
      // An ActivityCode parent supplies CodeTypeObjectId, a different field name from the
      // assignment's ActivityCodeTypeObjectId, paired with ObjectId.
      return BOHelperBase.loadIterator(boParent, ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF, ActivityCodeType.getInternalDefaultLoadFields(), fields, sWhereClause, sSortBy, (new String[] {"CodeTypeObjectId"}), (new String[] {"ObjectId"}), ActivityCodeType.getInternalAllFieldsSet(), options, xid);
    }
    if (boParent instanceof Project)
    {
      return BOHelperBase.loadIterator(boParent, ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF, ActivityCodeType.getInternalDefaultLoadFields(), fields, sWhereClause, sSortBy, (new String[] {"ObjectId"}), (new String[] {"ProjectObjectId"}), ActivityCodeType.getInternalAllFieldsSet(), options, xid);
    }
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  @Override
  public BOIterator<ActivityCodeType> load(Session session, String[] fields, ObjectId[] objIds) throws ServerException, NetworkException, BusinessObjectException
  {
    // Delegates to the static ActivityCodeType loader, with no request options or transaction id.
    return ActivityCodeType.load(session, fields, objIds);
  }

  @Override
  public ActivityCodeType load(Session session, String[] fields, ObjectId objId) throws ServerException, NetworkException, BusinessObjectException
  {
    return ActivityCodeType.load(session, fields, objId);
  }

  @Override
  public void update(Session session, List alObjects) throws ServerException, NetworkException, BusinessObjectException
  {
    // Copies the list into a typed array for the static update. Mixed element types fail in
    // toArray, as in create.
    ActivityCodeType.update(session, (ActivityCodeType[])alObjects.toArray(new ActivityCodeType[alObjects.size()]));
  }
  
  @Override
  protected void updateInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
  {
    // Unlike update, this passes the caller's request options and transaction id straight to
    // BOHelperBase.
    BOHelperBase.updateObjects(session, (ActivityCodeType[])alObjects.toArray(new ActivityCodeType[alObjects.size()]),opt,txId);
  }

  @Override
  public void delete(Session session, List alObjects) throws ServerException, NetworkException, BusinessObjectException
  {
    // Copies the list into a typed array for the static delete.
    ActivityCodeType.delete(session, (ActivityCodeType[])alObjects.toArray(new ActivityCodeType[alObjects.size()]));
  }

  @Override
  public void delete(Session session, List alObjects, ObjectId objidReplacementParent) throws ServerException, NetworkException, BusinessObjectException
  {
    // Always throws, so these objects can be deleted only through the overloads without a
    // replacement parent.
    throw new BusinessObjectException("ActivityCodeType objects may not be deleted with a replacement parent.");
  }

  @Override
  protected void deleteInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
  {
    // Null is passed for the replacement-parent argument, consistent with the rejecting overload
    // above.
    BOHelperBase.deleteObjects(session, (ActivityCodeType[])alObjects.toArray(new ActivityCodeType[alObjects.size()]), null, opt,txId);
  }
  
}
