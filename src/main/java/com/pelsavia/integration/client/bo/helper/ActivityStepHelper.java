package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ActivityStepDef;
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
import com.pelsavia.integration.client.bo.object.ActivityStep;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * A helper class that provides miscellaneous static data and other helper
 * methods for the {@link ActivityStep} class.
 */
public class ActivityStepHelper extends BOHelperImpl<ActivityStep>
                                implements InternalBOHelper<ActivityStep>
{
  /**
   * @exclude
   */
  ActivityStepHelper()
    throws BusinessObjectException
  {
    super("ActivityStep",
          false,
          true,
          false);

    // Steps belong to an activity within a project, so they are not treated as global objects.
    this.globalFlag = false;

    // *** keyFields ***
    keyFields.add("ObjectId");

    // Project is recorded as the parent name even though Activity, BaselineProject and WBS are
    // also accepted as load parents below.
    this.pluralName       = "ActivitySteps";
    this.defaultParentClassName       = "Project";
    this.loggingFieldName = "Name";
    this.wsdlGroup        = "Activity";

    // Initialize the arrays that hold field indexes, getters, and setters
    int fieldLength    = 19;
    // Only 8 of the 19 fields are writable; the setter arrays are sized to that count, so adding a
    // setter below requires raising this number or the array store overflows.
    int writableLength = 8;
    // Field positions are fixed by index: getters[i], getterTypes[i] and the value stored under
    // the field name in fieldIndexes must all describe the same field, so any new field needs all
    // three updated together.
    fieldIndexes         = new HashMap<String, Integer>(fieldLength);
    getters              = new Method[fieldLength];
    getterTypes          = new int[fieldLength];
    // Setter indexes are numbered independently of getter indexes; "Name" is getter 5 but setter
    // 2, so a getter index must never be used to look up a setter.
    writableFieldIndexes = new HashMap<String, Integer>(writableLength);
    setters              = new Method[writableLength];
    setterTypes          = new int[writableLength];

    // Maps each ObjectId-valued field to the business object type it refers to, so an id read from
    // these fields can be resolved to the right class.
    objectIdFieldClassNames.put("ActivityObjectId", "Activity");
    objectIdFieldClassNames.put("ProjectObjectId", "Project");
    objectIdFieldClassNames.put("WBSObjectId", "WBS");

    // Each association name is paired with the name of the ActivityStep method that loads it; the
    // method name is a string, so renaming that method breaks the association without a compile
    // error.
    addLoadAssociation("Activity", "loadActivity");
    addLoadAssociation("Project", "loadProject");
    addLoadAssociation("UDFValue", "loadUDFValues");

    // These parent ids are filled down onto each step, so neither appears among the writable
    // fields; only ActivityObjectId can be set directly and the project follows from it.
    fillDownFields = new String[] {
      "ProjectObjectId",
      "ActivityObjectId"
    };

    // *** drivingReferences and referencedObjects ***
    drivingReferences = new String[][] {
      {
        "ActivityObjectId"
      }
    };
    // ActivityObjectId is the single driving reference, so the activity it names determines where
    // the step sits.
    referencedObjects.put("ActivityObjectId",
                          "Activity");

    // Getter and setter lookups are by name and parameter types; any mismatch with ActivityStep
    // raises NoSuchMethodException, which is turned into a BusinessObjectException below.
    Method                   mtd;
    Class<ActivityStep>      boClass = ActivityStep.class;

    try
    {
      // Setup the getter methods, getter types, and field indexes

      // [0]
      mtd = boClass.getMethod("getObjectId",
                              (Class[]) null);
      getters[0] = mtd;
      // The numeric type codes are the same across getters and setters for a given value kind (10
      // for object ids, 12 for strings, 2 for booleans), so a setter's code must match its
      // getter's code.
      getterTypes[0] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ObjectId",
                       Integer.valueOf(0));

      // [1]
      mtd = boClass.getMethod("getActivityObjectId",
                              (Class[]) null);
      getters[1] = mtd;
      getterTypes[1] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ActivityObjectId",
                       Integer.valueOf(1));

      // [2]
      mtd = boClass.getMethod("getActivityId",
                              (Class[]) null);
      getters[2] = mtd;
      getterTypes[2] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("ActivityId",
                       Integer.valueOf(2));

      // [3]
      mtd = boClass.getMethod("getProjectObjectId",
                              (Class[]) null);
      getters[3] = mtd;
      getterTypes[3] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ProjectObjectId",
                       Integer.valueOf(3));

      // [4]
      mtd = boClass.getMethod("getProjectId",
                              (Class[]) null);
      getters[4] = mtd;
      getterTypes[4] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("ProjectId",
                       Integer.valueOf(4));

      // [5]
      mtd = boClass.getMethod("getName",
                              (Class[]) null);
      getters[5] = mtd;
      getterTypes[5] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("Name",
                       Integer.valueOf(5));

      // [6]
      mtd = boClass.getMethod("getIsCompleted",
                              (Class[]) null);
      getters[6] = mtd;
      getterTypes[6] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("IsCompleted",
                       Integer.valueOf(6));

      // [7]
      mtd = boClass.getMethod("getWeight",
                              (Class[]) null);
      getters[7] = mtd;
      getterTypes[7] = FieldTypes.TYPE_DOUBLE;
      fieldIndexes.put("Weight",
                       Integer.valueOf(7));

      // [8]
      mtd = boClass.getMethod("getDescription",
                              (Class[]) null);
      getters[8] = mtd;
      getterTypes[8] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("Description",
                       Integer.valueOf(8));

      // [9]
      mtd = boClass.getMethod("getSequenceNumber",
                              (Class[]) null);
      getters[9] = mtd;
      getterTypes[9] = FieldTypes.TYPE_INT;
      fieldIndexes.put("SequenceNumber",
                       Integer.valueOf(9));

      // [10]
      mtd = boClass.getMethod("getPercentComplete",
                              (Class[]) null);
      getters[10] = mtd;
      getterTypes[10] = FieldTypes.TYPE_PERCENT;
      // PercentComplete is read and written with type code 11, while its setter takes percentType;
      // WeightPercent uses the same code but has no setter.
      fieldIndexes.put("PercentComplete",
                       Integer.valueOf(10));

      // [11]
      mtd = boClass.getMethod("getActivityName",
                              (Class[]) null);
      getters[11] = mtd;
      getterTypes[11] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("ActivityName",
                       Integer.valueOf(11));

      // [12]
      mtd = boClass.getMethod("getWBSObjectId",
                              (Class[]) null);
      getters[12] = mtd;
      getterTypes[12] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("WBSObjectId",
                       Integer.valueOf(12));

      // [13]
      mtd = boClass.getMethod("getWeightPercent",
                              (Class[]) null);
      getters[13] = mtd;
      getterTypes[13] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("WeightPercent",
                       Integer.valueOf(13));

      // [14]
      mtd = boClass.getMethod("getCreateDate",
                              (Class[]) null);
      getters[14] = mtd;
      getterTypes[14] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("CreateDate",
                       Integer.valueOf(14));

      // [15]
      mtd = boClass.getMethod("getLastUpdateDate",
                              (Class[]) null);
      getters[15] = mtd;
      getterTypes[15] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("LastUpdateDate",
                       Integer.valueOf(15));

      // [16]
      mtd = boClass.getMethod("getCreateUser",
                              (Class[]) null);
      getters[16] = mtd;
      getterTypes[16] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("CreateUser",
                       Integer.valueOf(16));

      // [17]
      mtd = boClass.getMethod("getLastUpdateUser",
                              (Class[]) null);
      getters[17] = mtd;
      getterTypes[17] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("LastUpdateUser",
                       Integer.valueOf(17));

      // [18]
      mtd = boClass.getMethod("getIsBaseline",
                              (Class[]) null);
      getters[18] = mtd;
      getterTypes[18] = FieldTypes.TYPE_BOOLEAN;
      // IsBaseline is read only and marked non-nullable, so every loaded step carries a value for
      // it.
      fieldIndexes.put("IsBaseline",
                       Integer.valueOf(18));

      // Setup the setter methods and setter types

      // [0]
      mtd = boClass.getMethod("setObjectId",
                              new Class[] { objectIdType });
      setters[0] = mtd;
      setterTypes[0] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ObjectId",
                               Integer.valueOf(0));

      // [1]
      mtd = boClass.getMethod("setActivityObjectId",
                              new Class[] { objectIdType });
      setters[1] = mtd;
      setterTypes[1] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ActivityObjectId",
                               Integer.valueOf(1));

      // [2]
      mtd = boClass.getMethod("setName",
                              new Class[] { stringType });
      setters[2] = mtd;
      setterTypes[2] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("Name",
                               Integer.valueOf(2));

      // [3]
      mtd = boClass.getMethod("setIsCompleted",
                              new Class[] { booleanType });
      setters[3] = mtd;
      setterTypes[3] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("IsCompleted",
                               Integer.valueOf(3));

      // [4]
      mtd = boClass.getMethod("setWeight",
                              new Class[] { doubleType });
      setters[4] = mtd;
      setterTypes[4] = FieldTypes.TYPE_DOUBLE;
      writableFieldIndexes.put("Weight",
                               Integer.valueOf(4));

      // [5]
      mtd = boClass.getMethod("setDescription",
                              new Class[] { stringType });
      setters[5] = mtd;
      setterTypes[5] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("Description",
                               Integer.valueOf(5));

      // [6]
      mtd = boClass.getMethod("setSequenceNumber",
                              new Class[] { intType });
      setters[6] = mtd;
      setterTypes[6] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("SequenceNumber",
                               Integer.valueOf(6));

      // [7]
      mtd = boClass.getMethod("setPercentComplete",
                              new Class[] { percentType });
      setters[7] = mtd;
      setterTypes[7] = FieldTypes.TYPE_PERCENT;
      writableFieldIndexes.put("PercentComplete",
                               Integer.valueOf(7));

      // One UDF setter per UDF data kind, each taking the UDF's ObjectId followed by the typed
      // value; the array length must match the number of assignments.
      udfSetters = new Method[7];
      udfSetters[0] = boClass.getMethod("setUDFText",
                                        new Class[] { objectIdType, stringType });
      udfSetters[1] = boClass.getMethod("setUDFStartDate",
                                        new Class[] { objectIdType, beginDateType });
      udfSetters[2] = boClass.getMethod("setUDFFinishDate",
                                        new Class[] { objectIdType, endDateType });
      udfSetters[3] = boClass.getMethod("setUDFCost",
                                        new Class[] { objectIdType, costType });
      udfSetters[4] = boClass.getMethod("setUDFDouble",
                                        new Class[] { objectIdType, doubleWrapperType });
      udfSetters[5] = boClass.getMethod("setUDFInteger",
                                        new Class[] { objectIdType, integerWrapperType });
      udfSetters[6] = boClass.getMethod("setUDFIndicator",
                                        new Class[] { objectIdType, udfIndicatorType });
    }
    catch (NoSuchMethodException nsmex)
    {
      // Any missing accessor fails construction as a whole, so a helper is never left with a
      // partly filled getter or setter table.
      throw new BusinessObjectException(
        "Unable to initialize ActivityStepHelper object",
        nsmex);
    }

    // *** nonNullableFields ***
    nonNullableFields.add("Name");
    // ActivityId, ProjectObjectId and IsBaseline are non-nullable even though they cannot be set,
    // so they must be supplied by the server side rather than by callers.
    nonNullableFields.add("ActivityObjectId");
    nonNullableFields.add("IsBaseline");
    nonNullableFields.add("ActivityId");
    nonNullableFields.add("IsCompleted");
    nonNullableFields.add("ProjectObjectId");
    nonNullableFields.add("SequenceNumber");
    nonNullableFields.add("ObjectId");

    // Runs last, after field indexes are in place, so string length limits can be attached to the
    // fields already registered.
    loadVarCharLengths();
  }


  /**
   * @return names of the fields required when creating objects of this type
   */
  public String[] getRequiredCreateFields()
  {
    // Each field-list method returns the lists kept on ActivityStep itself, so field metadata is
    // kept in a single place.
    return ActivityStep.getRequiredCreateFields();
  }

  /**
   * @return names of all fields (including non-loadable fields) for this type
   */
  public String[] getAllFields()
  {
    return ActivityStep.getAllFields();
  }

  /**
   * @return names of the filterable fields for this type.
   */
  public String[] getFilterableFields()
  {
    return ActivityStep.getFilterableFields();
  }

  /**
   * @return names of the modifiable fields for this type.
   */
  public String[] getWritableFields()
  {
    return ActivityStep.getWritableFields();
  }

  /**
   * @return names of the fields that are loaded when none are specified by
   * a user
   */
  public String[] getInternalDefaultLoadFields()
  {
    return ActivityStep.getInternalDefaultLoadFields();
  }


  /**
   * Gets the fields that must be specified for an XML export.
   *
   * @exclude
   */
  public String[] getMinimumXMLExportFields()
  {
    return ActivityStep.getMinimumXMLExportFields();
  }

  /**
   * Returns the main fields of this type.
   *
   * @exclude
   */
  public String[] getMainFields()
  {
    return ActivityStep.getMainFields();
  }


  /**
   * Returns the {@link BusinessObjectDef} for this BO helper.
   */
  protected BusinessObjectDef loadBODef()
  {
    // Every load path in this helper uses this same definition object, so it must describe the
    // same fields as the tables built in the constructor.
    return ActivityStepDef.ACTIVITYSTEP_DEF;
  }


  /**
   * Returns a new {@link ActivityStep} object for this session.
   *
   * @param session Session to associate with the new object.
   *
   * @return reference to the new object.
   */
  public ActivityStep newBusinessObject(Session session)
  {
    return new ActivityStep(session);
  }


  /**
   * Returns a new {@link ActivityStep} object for this session, given
   * its unique identifier.
   *
   * @param session Session to associate with the new object.
   * @param objId ObjectId of the object to create.
   *
   * @return reference to the new object.
   */
  public ActivityStep newBusinessObject(Session session,
                                        ObjectId objId)
    throws BusinessObjectException
  {
    return new ActivityStep(session,
                            objId);
  }


  /**
   * Creates a new business object within this session.
   *
   * @param session the session to associate with the new object
   * @param rs      the row containing data pulled from the persistent store
   * @param row     the index of the row within rs to instantiate the new
   *                object
   *
   * @return a business object, or <code>null</code> if rs is null or empty
   */
  protected ActivityStep createFromRowSet(Session session,
                                                PrmRowSet rs,
                                                int row)
    throws BusinessObjectException
  {
    // A null or empty row set yields null instead of an object; the row index is not checked
    // against the record count here.
    if (rs == null || rs.getRecordCount() == 0)
    {
      return null;
    }
    else
    {
      return new ActivityStep(session,
                              rs,
                              row);
    }
  }


  /**
   * Returns a new array of {@link ActivityStep} objects.
   *
   * @param iSize length of the array
   *
   * @return the new array
   */
  public ActivityStep[] createBusinessObjectArray(int iSize)
  {
    // Used to give toArray a correctly typed array of the exact size, so the cast to
    // ActivityStep[] succeeds; any list element that is not an ActivityStep makes toArray throw
    // ArrayStoreException.
    return new ActivityStep[iSize];
  }


  /**
   * Returns a <code>BOIterator</code> of {@link ActivityStep} objects from
   * the server ordered by the specified fields.
   *
   * @param session Session to associate with the loaded objects
   * @param requestedFields a list of fields to be loaded for this
   *          business object.
   * @param sWhereClause clause specifying a set of objects to load
   * @param sOrderBy     comma-separated list of fields in which
   *                     the returned objects will be sorted
   * @param options request options
   * @param txId remote transaction ID
   *
   * @return <code>BOIterator</code> to
   *   enable convenient access to the loaded objects
   */
  public BOIterator<ActivityStep> load(
    Session session,
    String[] requestedFields,
    String sWhereClause,
    String sOrderBy,
    PRequestOptions options,
    RemoteTXId txId)
      throws ServerException,
             NetworkException,
             BusinessObjectException
  {
    // The default load fields are used when the caller requests none, and the full field set is
    // passed so requested names can be checked against it.
    return BOHelperBase.loadIterator(
             session,
             ActivityStepDef.ACTIVITYSTEP_DEF,
             requestedFields,
             ActivityStep.getInternalDefaultLoadFields(),
             ActivityStep.getInternalAllFieldsSet(),
             sWhereClause,
             sOrderBy,
             options,
             txId);
  }


  /**
   * Returns a BOIterator of ActivityStep
   * objects from the server given an explicit list of object IDs.
   *
   * @param session   Session to associate with the loaded
   *                  objects
   * @param requestedFields a list of fields to be loaded for this
   *          business object.
   * @param objIds list of IDs of objects to load
   * @param options request options
   * @param txId remote transaction ID
   *
   * @return BOIterator to
   *   enable convenient access to the loaded objects
   */
  public BOIterator<ActivityStep> load(
    Session session,
    String[] requestedFields,
    ObjectId[] objIds,
    PRequestOptions options,
    RemoteTXId txId)
      throws ServerException,
             NetworkException,
             BusinessObjectException
  {
    return BOHelperBase.loadIterator(
             session,
             ActivityStepDef.ACTIVITYSTEP_DEF,
             requestedFields,
             ActivityStep.getInternalDefaultLoadFields(),
             ActivityStep.getInternalAllFieldsSet(),
             objIds,
             options,
             txId);
  }


  /**
   * Creates one or more objects on the server.
   *
   * @param session handle to the Session
   * @param alObjects  objects to create
   *
   * @return IDs of the created objects
   */
  public ObjectId[] create(
    Session session,
    List alObjects)
      throws ServerException,
             NetworkException,
             BusinessObjectException
  {
    // The public create goes through ActivityStep.create, while createInternal below calls
    // BOHelperBase directly with the required create fields and request options.
    return ActivityStep.create(
      session,
      (ActivityStep[]) alObjects.toArray(
                         createBusinessObjectArray(alObjects.size())));
  }


  /**
   * @exclude
   *
   * Performs an internal creation of objects on the server.
   */
  protected ObjectId[] createInternal(
    Session session,
    List alObjects,
    PRequestOptions opts,
    RemoteTXId txId)
      throws ServerException,
             NetworkException,
             BusinessObjectException
  {
    return BOHelperBase.createObjects(
                          session,
                          getRequiredCreateFields(),
                          (ActivityStep[]) alObjects.toArray(
                              createBusinessObjectArray(alObjects.size())),
                          opts,
                          txId);
  }


  /**
   * Returns a BOIterator of
   * ActivityStep objects from the server ordered by the specified
   * fields. The objects loaded are restricted to a
   * specific parent, which may be an Activity, BaselineProject, Project
   * or WBS; with no parent, all objects are loaded.
   *
   * @param session Session to associate with the loaded objects.
   * @param boParent BusinessObject to use as parent for load
   * @param requestedFields a list of fields to be loaded for this
   *          business object.
   * @param sWhereClause clause specifying a set of objects to load
   * @param sOrderBy comma-separated list of fields in which
   *                 the returned objects will be sorted
   *
   * @return BOIterator to
   *   enable convenient access to the loaded objects
   * @throws ServerException if the server encountered an error
   * @throws NetworkException if a network error occurred
   * @throws BusinessObjectException when an error occurs or the parent
   *   is of an unsupported type
   */
  public BOIterator<ActivityStep> load(
    Session session,
    BusinessObject boParent,
    String[] requestedFields,
    String sWhereClause,
    String sOrderBy)
      throws ServerException,
             NetworkException,
             BusinessObjectException
  {
    // Parent dispatch order matters if one parent class extends another: instanceof checks run top
    // to bottom and the first match wins, so BaselineProject is tested before Project.
    if (boParent == null)
    {
      // No parent: load through the enterprise load manager
      return session.getEnterpriseLoadManager()
                    .loadActivitySteps(requestedFields,
                                       sWhereClause,
                                       sOrderBy);
    }
    else if (boParent instanceof Activity)
    {
      return ((Activity) boParent).loadActivitySteps(
                                      requestedFields,
                                      sWhereClause,
                                      sOrderBy);
    }
    else if (boParent instanceof BaselineProject)
    {
      // Project-level parents load all steps in the project, not only those under a single
      // activity or WBS.
      return ((BaselineProject) boParent).loadAllActivitySteps(
                                      requestedFields,
                                      sWhereClause,
                                      sOrderBy);
    }
    else if (boParent instanceof Project)
    {
      return ((Project) boParent).loadAllActivitySteps(
                                      requestedFields,
                                      sWhereClause,
                                      sOrderBy);
    }
    else if (boParent instanceof WBS)
    {
      return ((WBS) boParent).loadActivitySteps(
                                      requestedFields,
                                      sWhereClause,
                                      sOrderBy);
    }

    // Reached only for a non-null parent of any other type.
    throw new BusinessObjectException(
      "Invalid parent for this type of business object.");
  }


  /**
   * @exclude
   *
   * Returns a BOIterator of ActivityStep
   * objects from the server ordered by the specified fields. The objects
   * loaded use the specified parent identifier as the parent.
   */
  public BOIterator<ActivityStep> load(
    Session session,
    BusinessObject boParent,
    String[] requestedFields,
    String sWhereClause,
    String sOrderBy,
    PRequestOptions requestOptions,
    RemoteTXId txId)
      throws ServerException,
             NetworkException,
             BusinessObjectException
  {
    // Mirrors the public parent-based load but builds the query directly, so request options and
    // the transaction id are honoured.
    if (boParent == null)
    {
      return BOHelperBase.loadIterator(session,
          ActivityStepDef.ACTIVITYSTEP_DEF,
          requestedFields,
          ActivityStep.getInternalDefaultLoadFields(),
          ActivityStep.getInternalAllFieldsSet(),
          sWhereClause,
          sOrderBy,
          requestOptions,
          txId);
    }
    else if (boParent instanceof Activity)
    {
      // The parent's ObjectId is matched against ActivityObjectId on the steps; the two arrays
      // pair parent fields with child fields by position.
      return BOHelperBase.loadIterator(
                                  boParent,
                                  ActivityStepDef.ACTIVITYSTEP_DEF,
                                  ActivityStep.getInternalDefaultLoadFields(),
                                  requestedFields,
                                  sWhereClause,
                                  sOrderBy,
                                  new String[] {"ObjectId"},
                                  new String[] {"ActivityObjectId"},
                                  ActivityStep.getInternalAllFieldsSet(),
                                  requestOptions,
                                  txId);
    }
    else if (boParent instanceof BaselineProject)
    {
      // Baseline projects and projects both filter on ProjectObjectId, so the steps returned are
      // the ones belonging to that project id.
      return BOHelperBase.loadIterator(
                                  boParent,
                                  ActivityStepDef.ACTIVITYSTEP_DEF,
                                  ActivityStep.getInternalDefaultLoadFields(),
                                  requestedFields,
                                  sWhereClause,
                                  sOrderBy,
                                  new String[] {"ObjectId"},
                                  new String[] {"ProjectObjectId"},
                                  ActivityStep.getInternalAllFieldsSet(),
                                  requestOptions,
                                  txId);
    }
    else if (boParent instanceof Project)
    {
      return BOHelperBase.loadIterator(
                                  boParent,
                                  ActivityStepDef.ACTIVITYSTEP_DEF,
                                  ActivityStep.getInternalDefaultLoadFields(),
                                  requestedFields,
                                  sWhereClause,
                                  sOrderBy,
                                  new String[] {"ObjectId"},
                                  new String[] {"ProjectObjectId"},
                                  ActivityStep.getInternalAllFieldsSet(),
                                  requestOptions,
                                  txId);
    }
    else if (boParent instanceof WBS)
    {
      // WBS parents filter on WBSObjectId, which is read only and filled from the step's activity.
      return BOHelperBase.loadIterator(
                                  boParent,
                                  ActivityStepDef.ACTIVITYSTEP_DEF,
                                  ActivityStep.getInternalDefaultLoadFields(),
                                  requestedFields,
                                  sWhereClause,
                                  sOrderBy,
                                  new String[] {"ObjectId"},
                                  new String[] {"WBSObjectId"},
                                  ActivityStep.getInternalAllFieldsSet(),
                                  requestOptions,
                                  txId);
    }

    // Same error as the public load for parents other than the four supported types.
    throw new BusinessObjectException(
      "Invalid parent for this type of business object.");
  }


  /**
   * Returns ActivityStep objects from the server
   * given an array of object IDs.
   *
   * @param session handle to the session
   * @param requestedFields a list of fields to be loaded for this
   *          business object.
   * @param objIds
   *   array of IDs of objects to load
   *
   * @return BOIterator of
   *  ActivityStep objects
   */
  public BOIterator<ActivityStep> load(
    Session session,
    String[] requestedFields,
    ObjectId[] objIds)
      throws ServerException,
             NetworkException,
             BusinessObjectException
  {
     // Passes straight through to ActivityStep's own loader with no request options or transaction
     // id.
     return ActivityStep.load(session,
                          requestedFields,
                          objIds);
  }


  /**
   * Returns an ActivityStep object from the server given
   * its ID.
   * <P>
   * @param session Session
   * @param requestedFields a list of fields to be loaded for this
   *          business object.
   * @param objId
   *   ID of the object to load
   *
   * @return ActivityStep object
   */
  public ActivityStep load(Session session,
                                     String[] requestedFields,
                                     ObjectId objId)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    return ActivityStep.load(session,
                             requestedFields,
                             objId);
  }


  /**
   * Updates an array of ActivityStep objects.
   *
   * @param session handle to the Session
   * @param alObjects  objects to update
   */
  public void update(Session session,
                     List alObjects)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    // As with create, the public update delegates to ActivityStep, while updateInternal passes
    // options and transaction id to BOHelperBase.
    ActivityStep.update(
      session,
      (ActivityStep[]) alObjects.toArray(
                         createBusinessObjectArray(alObjects.size())));
  }


  /**
   * @exclude
   *
   * Updates an array of ActivityStep objects.
   *
   * @param alObjects  objects to update
   * @param opt
   *            request option
   * @param txId
   *            remote transaction ID
   */
  protected void updateInternal(Session session,
                                List alObjects,
                                PRequestOptions opt,
                                RemoteTXId txId)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    BOHelperBase.updateObjects(session,
                               (ActivityStep[]) alObjects.toArray(
                                   createBusinessObjectArray(alObjects.size())),
                               opt,
                               txId);
  }


  /**
   * Removes an array of ActivityStep objects
   * from the server.
   *
   * @param session handle to the server
   * @param alObjects  objects to delete
   */
  public void delete(Session session,
                     List alObjects)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    // Plain delete; steps are removed with no replacement parent.
    ActivityStep.delete(
      session,
      (ActivityStep[]) alObjects.toArray(
                         createBusinessObjectArray(alObjects.size())));
  }


  /**
   * Not supported for ActivityStep objects; always throws.
   *
   * @param session handle to the Session
   * @param alObjects  objects to delete
   * @param replacementParent ID of the new parent to associate
   *   with the children
   *
   * @throws BusinessObjectException always
   */
  public void delete(Session session,
                     List alObjects,
                     ObjectId replacementParent)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    // Replacement parent is not allowed.
    throw new BusinessObjectException("ActivityStep objects may not be deleted with a replacement parent.");
  }


  /**
   * @exclude
   *
   * Removes an array of ActivityStep objects
   * from the server without a replacement parent.
   *
   * @param session handle to the Session
   * @param alObjects  objects to delete
   * @param opt
   *          request options
   * @param txId
   *            remote transaction ID
   */
  protected void deleteInternal(Session session,
                                List alObjects,
                                PRequestOptions opt,
                                RemoteTXId txId)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    // The null argument is the replacement parent, matching the rule that steps are never
    // re-parented on delete.
    BOHelperBase.deleteObjects(session,
                               (ActivityStep[]) alObjects.toArray(
                                   createBusinessObjectArray(alObjects.size())),
                               null,
                               opt,
                               txId);
  }
}
