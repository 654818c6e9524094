package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ScheduleOptionDef;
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
import com.pelsavia.integration.client.bo.enm.CriticalActivityPathType;
import com.pelsavia.integration.client.bo.enm.OutOfSequenceScheduleType;
import com.pelsavia.integration.client.bo.enm.ScheduleFloatType;
import com.pelsavia.integration.client.bo.enm.ScheduleRelationshipLagCalendar;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ScheduleOptions;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Helper for ScheduleOptions business objects. ScheduleOptions can be loaded and updated but never
 * created or deleted through this helper, and each object is keyed by the pair of a user and a
 * project.
 */
public class ScheduleOptionsHelper extends BOHelperImpl<ScheduleOptions>
                                   implements InternalBOHelper<ScheduleOptions>
{
  /**
   * Explicit class constructor.
   * @throws BusinessObjectException if a getter or setter method cannot be found
   */
  ScheduleOptionsHelper() throws BusinessObjectException
  {
    // The three false flags passed to the base constructor are overridden or added to just below,
    // so the assignments that follow decide the behaviour.
    super("ScheduleOptions", false, false, false);

    // override the defaults
    this.createAllowed   = false;
    // Delete is refused by every delete method below, so this flag agrees with them; the create
    // flag above agrees with the create methods in the same way.
    this.deleteAllowed   = false;
    this.globalFlag      = false;
    // The key has two parts, so UserObjectId and ProjectObjectId must both be present to identify
    // one object. They are added in this order, user first.
    this.multiPartKey    = true;
    this.keyFields.add("UserObjectId");
    this.keyFields.add("ProjectObjectId");
    this.pluralName      = "ScheduleOptions";
    // Project is the parent type; the parent-based load methods below accept a Project or a
    // BaselineProject and reject any other parent.
    this.defaultParentClassName = "Project";

    this.loggingFieldName = "";
    this.wsdlGroup       = "Project";

    // set up the map of field indexes

    this.fieldIndexes = new HashMap<String, Integer>(25);

    // Array sizes must match the highest index used below plus one: 25 getters (0 to 24) and 16
    // setters (0 to 15). Adding a field means growing these sizes and the map capacities together,
    // or the assignment throws ArrayIndexOutOfBoundsException.
    this.getters = new Method[25];
    this.getterTypes = new int[25];
    this.writableFieldIndexes = new HashMap<String, Integer>(16);

    // Setter indexes are numbered separately from getter indexes. For example,
    // LevelResourcesDuringScheduling is getter 4 but setter 0, so look up each kind only through
    // its own map.
    this.setters = new Method[16];
    this.setterTypes = new int[16];

    // set up the map of objectId field class names

    objectIdFieldClassNames.put("MultipleFloatPathsEndingActivityObjectId", "MultipleFloatPathsEndingActivity");

    // Maps each ObjectId field to the class name of the object it refers to. Only these three
    // fields hold object references.
    objectIdFieldClassNames.put("ProjectObjectId", "Project");

    objectIdFieldClassNames.put("UserObjectId", "User");


    // set up the getter methods; the type arrays hold numeric property type codes

    Class scheduleOptionsClass = ScheduleOptions.class;

    // Each getMethod call is looked up by name at construction time. A renamed or missing accessor
    // on ScheduleOptions makes the whole helper fail to construct instead of failing later on
    // first use.
    try
    {
      // A null parameter list for getMethod means a method with no parameters. Each getter entry
      // sets three things that must stay aligned: the method, its type code and the
      // field-name-to-index entry.
      getters[0] = scheduleOptionsClass.getMethod("getUserObjectId", (Class [])null);
      // Type code 10 is shared by every ObjectId field in this class: UserObjectId,
      // ProjectObjectId, MultipleFloatPathsEndingActivityObjectId and ObjectId.
      getterTypes[0] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("UserObjectId", 0);

      getters[1] = scheduleOptionsClass.getMethod("getProjectObjectId", (Class [])null);
      getterTypes[1] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ProjectObjectId", 1);

      getters[2] = scheduleOptionsClass.getMethod("getUserName", (Class [])null);
      getterTypes[2] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("UserName", 2);

      getters[3] = scheduleOptionsClass.getMethod("getProjectId", (Class [])null);
      getterTypes[3] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("ProjectId", 3);

      getters[4] = scheduleOptionsClass.getMethod("getLevelResourcesDuringScheduling", (Class [])null);
      // Type code 2 goes with every field whose setter takes booleanType.
      getterTypes[4] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("LevelResourcesDuringScheduling", 4);

      getters[5] = scheduleOptionsClass.getMethod("getRecalculateResourceCosts", (Class [])null);
      getterTypes[5] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("RecalculateResourceCosts", 5);

      getters[6] = scheduleOptionsClass.getMethod("getIgnoreOtherProjectRelationships", (Class [])null);
      getterTypes[6] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("IgnoreOtherProjectRelationships", 6);

      getters[7] = scheduleOptionsClass.getMethod("getOutOfSequenceScheduleType", (Class [])null);
      // The enum-valued fields each have their own code: 120, 132, 133 and 108. The setter for
      // each field below must use the same code as its getter here.
      getterTypes[7] = FieldTypes.TYPE_ENUM_OUTOFSEQUENCESCHEDULETYPE;
      fieldIndexes.put("OutOfSequenceScheduleType", 7);

      getters[8] = scheduleOptionsClass.getMethod("getMakeOpenEndedActivitiesCritical", (Class [])null);
      getterTypes[8] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("MakeOpenEndedActivitiesCritical", 8);

      getters[9] = scheduleOptionsClass.getMethod("getUseExpectedFinishDates", (Class [])null);
      getterTypes[9] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("UseExpectedFinishDates", 9);

      getters[10] = scheduleOptionsClass.getMethod("getStartToStartLagCalculationType", (Class [])null);
      // Stored under the boolean code 2, and its setter below takes booleanType like the other
      // flags.
      getterTypes[10] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("StartToStartLagCalculationType", 10);

      getters[11] = scheduleOptionsClass.getMethod("getCriticalActivityFloatThreshold", (Class [])null);
      // Code 6 goes with the duration-typed setter for this field.
      getterTypes[11] = FieldTypes.TYPE_DURATION;
      fieldIndexes.put("CriticalActivityFloatThreshold", 11);

      getters[12] = scheduleOptionsClass.getMethod("getComputeTotalFloatType", (Class [])null);
      getterTypes[12] = FieldTypes.TYPE_ENUM_SCHEDULEFLOATTYPE;
      fieldIndexes.put("ComputeTotalFloatType", 12);

      getters[13] = scheduleOptionsClass.getMethod("getRelationshipLagCalendar", (Class [])null);
      getterTypes[13] = FieldTypes.TYPE_ENUM_SCHEDULERELATIONSHIPLAGCALENDAR;
      fieldIndexes.put("RelationshipLagCalendar", 13);

      getters[14] = scheduleOptionsClass.getMethod("getCriticalActivityPathType", (Class [])null);
      getterTypes[14] = FieldTypes.TYPE_ENUM_CRITICALACTIVITYPATHTYPE;
      fieldIndexes.put("CriticalActivityPathType", 14);

      getters[15] = scheduleOptionsClass.getMethod("getMultipleFloatPathsEnabled", (Class [])null);
      getterTypes[15] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("MultipleFloatPathsEnabled", 15);

      getters[16] = scheduleOptionsClass.getMethod("getMultipleFloatPathsUseTotalFloat", (Class [])null);
      getterTypes[16] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("MultipleFloatPathsUseTotalFloat", 16);

      getters[17] = scheduleOptionsClass.getMethod("getMultipleFloatPathsEndingActivityObjectId", (Class [])null);
      getterTypes[17] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("MultipleFloatPathsEndingActivityObjectId", 17);

      getters[18] = scheduleOptionsClass.getMethod("getMaximumMultipleFloatPaths", (Class [])null);
      // Code 9 goes with the intType setter for this field.
      getterTypes[18] = FieldTypes.TYPE_INT;
      fieldIndexes.put("MaximumMultipleFloatPaths", 18);

      getters[19] = scheduleOptionsClass.getMethod("getCalculateFloatBasedOnFinishDate", (Class [])null);
      getterTypes[19] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("CalculateFloatBasedOnFinishDate", 19);

      // Fields 2, 3 and 20 to 24 have getters but no setters, so they stay read-only: names, audit
      // dates, audit users and ObjectId. UserObjectId and ProjectObjectId, the key fields, also
      // have no setters.
      getters[20] = scheduleOptionsClass.getMethod("getCreateDate", (Class [])null);
      getterTypes[20] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("CreateDate", 20);

      getters[21] = scheduleOptionsClass.getMethod("getLastUpdateDate", (Class [])null);
      getterTypes[21] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("LastUpdateDate", 21);

      getters[22] = scheduleOptionsClass.getMethod("getCreateUser", (Class [])null);
      getterTypes[22] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("CreateUser", 22);

      getters[23] = scheduleOptionsClass.getMethod("getLastUpdateUser", (Class [])null);
      getterTypes[23] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("LastUpdateUser", 23);

      getters[24] = scheduleOptionsClass.getMethod("getObjectId", (Class [])null);
      getterTypes[24] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ObjectId", 24);


      // set up the setter methods

      Class relationshipLagCalendarClass = ScheduleRelationshipLagCalendar.class;
      // The enum classes are needed because getMethod matches on exact parameter types; a setter
      // declared with another type would not be found.
      Class criticalActivityPathTypeClass = CriticalActivityPathType.class;
      Class outOfSequenceScheduleTypeClass = OutOfSequenceScheduleType.class;
      Class scheduleFloatTypeClass = ScheduleFloatType.class;

      // booleanType, durationType, objectIdType and intType are parameter types inherited from the
      // base helper.
      setters[0] = scheduleOptionsClass.getMethod("setLevelResourcesDuringScheduling", booleanType);
      setterTypes[0] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("LevelResourcesDuringScheduling", 0);

      setters[1] = scheduleOptionsClass.getMethod("setRecalculateResourceCosts", booleanType);
      setterTypes[1] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("RecalculateResourceCosts", 1);

      setters[2] = scheduleOptionsClass.getMethod("setIgnoreOtherProjectRelationships", booleanType);
      setterTypes[2] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("IgnoreOtherProjectRelationships", 2);

      setters[3] = scheduleOptionsClass.getMethod("setOutOfSequenceScheduleType", outOfSequenceScheduleTypeClass);
      setterTypes[3] = FieldTypes.TYPE_ENUM_OUTOFSEQUENCESCHEDULETYPE;
      writableFieldIndexes.put("OutOfSequenceScheduleType", 3);

      setters[4] = scheduleOptionsClass.getMethod("setMakeOpenEndedActivitiesCritical", booleanType);
      setterTypes[4] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("MakeOpenEndedActivitiesCritical", 4);

      setters[5] = scheduleOptionsClass.getMethod("setUseExpectedFinishDates", booleanType);
      setterTypes[5] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("UseExpectedFinishDates", 5);

      setters[6] = scheduleOptionsClass.getMethod("setStartToStartLagCalculationType", booleanType);
      setterTypes[6] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("StartToStartLagCalculationType", 6);

      // Takes durationType and is stored with code 6, the same as getter 11.
      setters[7] = scheduleOptionsClass.getMethod("setCriticalActivityFloatThreshold", durationType);
      setterTypes[7] = FieldTypes.TYPE_DURATION;
      writableFieldIndexes.put("CriticalActivityFloatThreshold", 7);

      setters[8] = scheduleOptionsClass.getMethod("setComputeTotalFloatType", scheduleFloatTypeClass);
      setterTypes[8] = FieldTypes.TYPE_ENUM_SCHEDULEFLOATTYPE;
      writableFieldIndexes.put("ComputeTotalFloatType", 8);

      setters[9] = scheduleOptionsClass.getMethod("setRelationshipLagCalendar", relationshipLagCalendarClass);
      setterTypes[9] = FieldTypes.TYPE_ENUM_SCHEDULERELATIONSHIPLAGCALENDAR;
      writableFieldIndexes.put("RelationshipLagCalendar", 9);

      setters[10] = scheduleOptionsClass.getMethod("setCriticalActivityPathType", criticalActivityPathTypeClass);
      setterTypes[10] = FieldTypes.TYPE_ENUM_CRITICALACTIVITYPATHTYPE;
      writableFieldIndexes.put("CriticalActivityPathType", 10);

      setters[11] = scheduleOptionsClass.getMethod("setMultipleFloatPathsEnabled", booleanType);
      setterTypes[11] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("MultipleFloatPathsEnabled", 11);

      setters[12] = scheduleOptionsClass.getMethod("setMultipleFloatPathsUseTotalFloat", booleanType);
      setterTypes[12] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("MultipleFloatPathsUseTotalFloat", 12);

      // The only writable reference field. Its class name is registered above as
      // MultipleFloatPathsEndingActivity.
      setters[13] = scheduleOptionsClass.getMethod("setMultipleFloatPathsEndingActivityObjectId", objectIdType);
      setterTypes[13] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("MultipleFloatPathsEndingActivityObjectId", 13);

      setters[14] = scheduleOptionsClass.getMethod("setMaximumMultipleFloatPaths", intType);
      setterTypes[14] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("MaximumMultipleFloatPaths", 14);

      setters[15] = scheduleOptionsClass.getMethod("setCalculateFloatBasedOnFinishDate", booleanType);
      setterTypes[15] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("CalculateFloatBasedOnFinishDate", 15);

    }
    catch (NoSuchMethodException nsme)
    {
      // Wraps the reflection failure so callers see a BusinessObjectException, as the
      // constructor's throws clause declares. The steps after the try block are never reached in
      // that case.
      throw new BusinessObjectException("Unable to initialize ScheduleOptionsHelper object", nsme);
    }

    // These three enum fields are marked non-nullable. The other writable fields carry no such
    // mark here.
    this.nonNullableFields.add("CriticalActivityPathType");
    this.nonNullableFields.add("RelationshipLagCalendar");
    this.nonNullableFields.add("ComputeTotalFloatType");

    // Called last, once all field tables above are filled in.
    this.loadVarCharLengths();
  }

  /**
   * Retrieve an array of java.lang.String objects that represents the fields
   * that must be present in order to create objects of this type.
   *
   * @return an array of java.lang.String objects that represents the fields
   * that must be present in order to create objects of this type
   */
  @Override
  public String[] getRequiredCreateFields()
  {
    // Empty because creation is refused; no field set can make create succeed.
    return new String[]
    {
    };
  }

  /**
   * Retrieve an array of java.lang.String objects that represents all
   * fields for this type of object.
   *
   * @return an array of java.lang.String objects that represents all
   * fields for this type of object
   */
  @Override
  public String[] getAllFields()
  {
    return ScheduleOptions.getAllFields();
  }

  /**
   * Retrieve an array of java.lang.String objects that represents the fields
   * that can be used to define filters.
   *
   * @return an array of java.lang.String objects that represents the fields
   * that can be used to define filters
   */
  @Override
  public String[] getFilterableFields()
  {
    return ScheduleOptions.getFilterableFields();
  }

  /**
   * Retrieve an array of java.lang.String objects that represents the fields
   * for this type of object that can be modified by the application.
   *
   * @return an array of java.lang.String objects that represents the fields
   * for this type of object that can be modified by the application
   */
  @Override
  public String[] getWritableFields()
  {
    return ScheduleOptions.getWritableFields();
  }

  /**
   * Retrieve an array of java.lang.String objects that represents the
   * default load fields.
   *
   * @return an array of java.lang.String objects that represents the
   * default load fields
   */
  @Override
  public String[] getInternalDefaultLoadFields()
  {
    return ScheduleOptions.getInternalDefaultLoadFields();
  }

  /**
   * Retrieve an array of java.lang.String objects that represents the minimum
   * fields for this type of object that are exported to XML.
   *
   * @return an array of java.lang.String objects that represents the minimum
   * fields for this type of object that are exported to XML
   */
  @Override
  public String[] getMinimumXMLExportFields()
  {
    return ScheduleOptions.getMinimumXMLExportFields();
  }

  /**
   * Get an array of Strings representing the main fields.
   */
  @Override
  public String[] getMainFields()
  {
    // Same list as getAllFields, so every field counts as a main field.
    return ScheduleOptions.getAllFields();
  }

  /**
   * Load a BusinessObjectDef for this object.
   */
  @Override
  protected BusinessObjectDef loadBODef()
  {
    // The same definition object is passed to every load call below, so loads and this method
    // describe the same schema.
    return ScheduleOptionDef.SCHEDULEOPTION_DEF;
  }

  /**
   * Create a <code>ScheduleOptions</code> object.
   */
  @Override
  public ScheduleOptions newBusinessObject(Session session)
  {
    return new ScheduleOptions(session);
  }

  /**
   * Create a <code>ScheduleOptions</code> object initialized with the supplied
   * <code>ObjectId</code>.
   */
  @Override
  public ScheduleOptions newBusinessObject(Session session, ObjectId objectId) throws BusinessObjectException
  {
    return new ScheduleOptions(session, objectId);
  }

  /**
   * Create a <code>ScheduleOptions</code> object from a PrmRowSet.
   */
  @Override
  protected ScheduleOptions createFromRowSet(Session session, PrmRowSet rowSet, int iIndex) throws BusinessObjectException
  {
    // A null or empty row set yields null instead of an object. iIndex is passed through without a
    // range check here.
    if (rowSet == null || rowSet.getRecordCount() == 0)
    {
      return null;
    }
    else
    {
      return new ScheduleOptions(session, rowSet, iIndex);
    }
  }

  /**
   * Create an array of <code>ScheduleOptions</code> objects of size
   * <code>iSize</code>.
   */
  @Override
  public ScheduleOptions[] createBusinessObjectArray(int iSize)
  {
    return new ScheduleOptions[iSize];
  }

  /**
   * Load a list of <code>ScheduleOptions</code> objects that satisfy the
   * provided criteria.
   *
   * @param session The <code>Session</code> object that represents the session
   * in which this method is to be invoked.
   * @param fields An array of Strings specifying the fields of information to be
   * returned in the result list.
   * @param sWhereClause An optional clause for filtering the objects.
   * @param sOrderBy An optional clause specifying an order-by clause for
   * sorting the elements in the result list.
   * @param options An optional <code>PRequestOptions</code> object.
   * @param txId An optional <code>RemoteTXId</code> object.
   * @return A list of objects of the indicated type for which the specified load
   * criteria are true.
   * @throws ServerException if a failure occurs on the server during
   * the execution of the method.
   * @throws NetworkException if a failure occurs in the client network layer during
   * the execution of the method.
   * @throws BusinessObjectException if a failure occurs in the client during the
   * execution of the method.
   */
  @Override
  public BOIterator<ScheduleOptions> load(
    Session session,
    String fields[],
    String sWhereClause,
    String sOrderBy,
    PRequestOptions options,
    RemoteTXId txId)
    throws ServerException,
           NetworkException,
           BusinessObjectException

  {
    // The caller's fields are passed together with the default load fields and the set of all
    // fields.
    return BOHelperBase.loadIterator(session, ScheduleOptionDef.SCHEDULEOPTION_DEF,
                                     fields,
                                     ScheduleOptions.getInternalDefaultLoadFields(),
                                     ScheduleOptions.getInternalAllFieldsSet(),
                                     sWhereClause, sOrderBy, options,
                                     txId);
  }

  /**
   * Load a list of <code>ScheduleOptions</code> objects with the supplied IDs.
   *
   * @param session The <code>Session</code> object that represents the session
   * in which this method is to be invoked.
   * @param fields An array of Strings specifying the fields of information to be
   * returned in the result list.
   * @param objIds An array of object IDs of the objects to be retrieved.
   * @param options An optional <code>PRequestOptions</code> object.
   * @param txId An optional <code>RemoteTXId</code> object.
   * @return A list of objects of the indicated type for which the specified load
   * criteria are true.
   * @throws ServerException if a failure occurs on the server during
   * execution of the method.
   * @throws NetworkException if a failure occurs in the client network layer during
   * the execution of the method.
   * @throws BusinessObjectException if a failure occurs in the client during
   * the execution of the method.
   */
  @Override
  public BOIterator<ScheduleOptions> load(
    Session session,
    String fields[],
    ObjectId objIds[],
    PRequestOptions options,
    RemoteTXId txId)
    throws ServerException,
           NetworkException,
           BusinessObjectException

  {
    return BOHelperBase.loadIterator(session, ScheduleOptionDef.SCHEDULEOPTION_DEF,
                                     fields,
                                     ScheduleOptions.getInternalDefaultLoadFields(),
                                     ScheduleOptions.getInternalAllFieldsSet(),
                                     objIds, options, txId);
  }

  /**
   * Creating <code>ScheduleOptions</code> objects is not allowed.
   */
  @Override
  public ObjectId[] create(
    Session session,
    List alObjects)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    // Always throws, whatever list is passed, including an empty one.
    throw new BusinessObjectException("ScheduleOptions objects may not be created.");
  }

  /**
   * Creating <code>ScheduleOptions</code> objects is not allowed.
   */
  @Override
  protected ObjectId[] createInternal(
    Session session,
    List alObjects,
    PRequestOptions opt,
    RemoteTXId txId)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    // Also always throws, so the internal path cannot create objects either.
    throw new BusinessObjectException("ScheduleOptions objects may not be created.");
  }


  /**
   * Load a list of <code>ScheduleOptions</code> objects, either for the whole
   * enterprise or for the given parent project or baseline project.
   *
   * @param session The <code>Session</code> object that represents the session
   * in which this method is to be invoked.
   * @param boParent The parent <code>BaselineProject</code> or <code>Project</code>,
   * or <code>null</code>.
   * @param fields An array of Strings specifying the fields of information to be
   * returned in the result list.
   * @param sWhereClause An optional clause for filtering the objects.
   * @param sOrderBy An optional clause specifying an order-by clause for
   * sorting the elements in the result list.
   * @return A list of objects of the indicated type for which the specified load
   * criteria are true.
   * @throws ServerException if a failure occurs on the server during
   * the execution of the method.
   * @throws NetworkException if a failure occurs in the client network layer during
   * the execution of the method.
   * @throws BusinessObjectException if the parent is of an invalid type or a failure
   * occurs in the client during the execution of the method.
   */
  @Override
  public BOIterator<ScheduleOptions> load(
    Session session,
    BusinessObject boParent,
    String[] fields,
    String sWhereClause,
    String sOrderBy)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    // A null parent means an enterprise-wide load through the session's load manager.
    if (boParent == null)
    {
      return session.getEnterpriseLoadManager().loadScheduleOptions(fields, sWhereClause, sOrderBy);
    }
    else if (boParent instanceof BaselineProject)
    {
      // BaselineProject is tested before Project, so a parent that is an instance of both goes
      // through this branch. The parent's own result is wrapped in a DetachedBOIterator, and the
      // where and order-by arguments are not used on this path.
      return new DetachedBOIterator(
                   ((BaselineProject)boParent).loadScheduleOptions(fields));
    }
    else if (boParent instanceof Project)
    {
      return new DetachedBOIterator(
                   ((Project)boParent).loadScheduleOptions(fields));
    }
    else
    {
      // Any parent other than null, BaselineProject or Project is rejected, not loaded without a
      // filter.
      throw new BusinessObjectException("Invalid parent for this type of business object.");
    }
  }

  /**
   * Load a list of <code>ScheduleOptions</code> objects, either for the whole
   * enterprise or for the given parent project or baseline project.
   *
   * @param session The <code>Session</code> object that represents the session
   * in which this method is to be invoked.
   * @param boParent The parent <code>BaselineProject</code> or <code>Project</code>,
   * or <code>null</code>.
   * @param fields An array of Strings specifying the fields of information to be
   * returned in the result list.
   * @param sWhereClause An optional clause for filtering the objects.
   * @param sOrderBy An optional clause specifying an order-by clause for
   * sorting the elements in the result list.
   * @param options An optional <code>PRequestOptions</code> object.
   * @param txId An optional <code>RemoteTXId</code> object.
   * @return A list of objects of the indicated type for which the specified load
   * criteria are true.
   * @throws ServerException if a failure occurs on the server during
   * execution of the method.
   * @throws NetworkException if a failure occurs in the client network layer during
   * the execution of the method.
   * @throws BusinessObjectException if the parent is of an invalid type or a failure
   * occurs in the client during the execution of the method.
   */
  @Override
  public BOIterator<ScheduleOptions> load(
    Session session,
    BusinessObject boParent,
    String[] fields,
    String sWhereClause,
    String sOrderBy,
    PRequestOptions options,
    RemoteTXId txId)
    throws ServerException,
           NetworkException,
           BusinessObjectException

  {
    // A null parent loads across the whole enterprise with the given options and transaction, like
    // the first load overload.
    if (boParent == null)
    {
      return BOHelperBase.loadIterator(session, ScheduleOptionDef.SCHEDULEOPTION_DEF,
                                       fields,
                                       ScheduleOptions.getInternalDefaultLoadFields(),
                                       ScheduleOptions.getInternalAllFieldsSet(),
                                       sWhereClause, sOrderBy,
                                       options, txId);
    }
    else if (boParent instanceof BaselineProject)
    {
      // Links the parent's ObjectId to each ScheduleOptions' ProjectObjectId. That is why a
      // baseline project and a project both work here: the ScheduleOptions are matched on the
      // project key.
      return BOHelperBase.loadIterator(boParent,
                                       ScheduleOptionDef.SCHEDULEOPTION_DEF,
                                       ScheduleOptions.getInternalDefaultLoadFields(),
                                       fields, sWhereClause, sOrderBy,
                                       new String[] {"ObjectId"},
                                       new String[] {"ProjectObjectId"},
                                       ScheduleOptions.getInternalAllFieldsSet(),
                                       options, txId);
    }
    else if (boParent instanceof Project)
    {
      // Same join as the baseline branch: parent ObjectId to ProjectObjectId.
      return BOHelperBase.loadIterator(boParent,
                                       ScheduleOptionDef.SCHEDULEOPTION_DEF,
                                       ScheduleOptions.getInternalDefaultLoadFields(),
                                       fields, sWhereClause, sOrderBy,
                                       new String[] {"ObjectId"},
                                       new String[] {"ProjectObjectId"},
                                       ScheduleOptions.getInternalAllFieldsSet(),
                                       options, txId);
    }
    else
    {
      // Parents of other types are rejected, the same rule as in the other parent-based load.
      throw new BusinessObjectException("Invalid parent for this type of business object.");
    }
  }

  /**
   * Load the <code>ScheduleOptions</code> objects with the given IDs.
   */
  @Override
  public BOIterator<ScheduleOptions> load(
    Session session,
    String[] fields,
    ObjectId[] objIds)
    throws ServerException,
           NetworkException,
           BusinessObjectException

  {
    // Delegates to the static loader on ScheduleOptions; the by-ID overload above, with options
    // and transaction, goes through BOHelperBase instead.
    return ScheduleOptions.load(session, fields, objIds);
  }

  /**
   * Load the <code>ScheduleOptions</code> object with the given ID.
   */
  @Override
  public ScheduleOptions load(
    Session session,
    String[] fields,
    ObjectId objId)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    return ScheduleOptions.load(session, fields, objId);
  }


  /**
   * Update one or more objects in the database.
   *
   * @param session The <code>Session</code> object that represents the session
   * in which this method is to be invoked.
   * @param alObjects A list of objects to be updated.
   */
  @Override
  public void update(
    Session session,
    List alObjects)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    // toArray into a ScheduleOptions array throws ArrayStoreException if any element is not a
    // ScheduleOptions. An empty list produces an empty array.
    ScheduleOptions.update(session, (ScheduleOptions[])alObjects.toArray(new ScheduleOptions[alObjects.size()]));
  }

  /**
   * Update one or more objects using the given request options and transaction.
   */
  @Override
  protected void updateInternal(
    Session session,
    List alObjects,
    PRequestOptions opt, RemoteTXId txId)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    // Same conversion as update, but passes the request options and transaction through to
    // BOHelperBase.
    BOHelperBase.updateObjects(session, (ScheduleOptions[])alObjects.toArray(new ScheduleOptions[alObjects.size()]), opt, txId);
  }

  /**
   * Deleting <code>ScheduleOptions</code> objects is not allowed.
   */
  @Override
  public void delete(
    Session session,
    List alObjects)
    throws ServerException,
           NetworkException,
           BusinessObjectException

  {
    // Always throws; ScheduleOptions exist per user and project and cannot be removed through this
    // helper.
    throw new BusinessObjectException("ScheduleOptions objects may not be deleted.");
  }

  /**
   * Deleting <code>ScheduleOptions</code> objects is not allowed.
   */
  @Override
  public void delete(
    Session session,
    List alObjects,
    ObjectId replacementParent)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    // Refused even when a replacement parent is given.
    throw new BusinessObjectException("ScheduleOptions objects may not be deleted with a replacement parent.");
  }

  /**
   * Deleting <code>ScheduleOptions</code> objects is not allowed.
   */
  @Override
  protected void deleteInternal(
    Session session,
    List alObjects,
    PRequestOptions opt,
    RemoteTXId txId)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    // The internal path refuses deletion too, matching the deleteAllowed flag set in the
    // constructor.
    throw new BusinessObjectException("ScheduleOptions objects may not be deleted.");
  }

}
