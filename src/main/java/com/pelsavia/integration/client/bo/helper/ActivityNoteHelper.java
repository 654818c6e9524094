/*
 * Describes the ActivityNote business object to the generic helper machinery it inherits, and
 * routes create, load, update and delete calls for it. The constructor fills inherited metadata:
 * name-to-index maps paired with reflected getter and setter tables tagged with FieldTypes codes,
 * plus key, non-nullable, reference and parent-association entries. Bulk operations turn raw Lists
 * into typed ActivityNote arrays, then call static ActivityNote methods or BOHelperBase routines.
 * Parent-scoped loads dispatch on the parent's runtime type, and each parent kind maps to the
 * ActivityNote field that holds its ObjectId. The Internal variants also pass request options and
 * a transaction id.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ActivityNoteDef;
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
import com.pelsavia.integration.client.bo.object.ActivityNote;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.NotebookTopic;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class ActivityNoteHelper extends BOHelperImpl<ActivityNote> implements
    InternalBOHelper<ActivityNote>
{
  /**
   * Package-private, so instances can only be built from inside this package. Any accessor that
   * reflection cannot find makes construction fail with a BusinessObjectException.
   */
  ActivityNoteHelper()
    throws BusinessObjectException
  {
    super(ActivityNote.class.getSimpleName(),false, false, false);

    globalFlag = false;
    keyFields.add("ObjectId");
    pluralName = "ActivityNotes";
    defaultParentClassName = "Project";
    loggingFieldName = "";
    wsdlGroup = "Activity";

    // Capacities match exactly the 16 getters and 4 setters registered below. Adding a field means
    // growing the array and filling the index map together. Getter and setter indexes are separate
    // numberings, so "Note" is getter index 7 but setter index 3.
    fieldIndexes = new HashMap<String, Integer>(16);
    getters = new Method[16];
    getterTypes = new int[16];
    writableFieldIndexes = new HashMap<String, Integer>(4);
    setters = new Method[4];
    setterTypes = new int[4];

    // Object ID Field Class Names for alternate naming
    objectIdFieldClassNames.put("ActivityObjectId",
      "Activity");
    objectIdFieldClassNames.put("NotebookTopicObjectId",
      "NotebookTopic");
    objectIdFieldClassNames.put("ProjectObjectId",
      "Project");
    objectIdFieldClassNames.put("WBSObjectId",
      "WBS");


    // Each association pairs a related class name with the name of a loader method. Only
    // NotebookTopic, Activity and Project are registered here, although WBSObjectId also appears
    // in the object-id map above.
    addLoadAssociation("NotebookTopic",
      "loadNotebookTopic");
    addLoadAssociation("Activity",
      "loadActivity");
    addLoadAssociation("Project",
      "loadProject");

    // Lists the project id before the activity id; this array keeps that order.
    fillDownFields = new String[] {"ProjectObjectId",
      "ActivityObjectId"};

    // A single group holding both writable reference fields, the activity and the notebook topic.
    drivingReferences = new String[][]{{"ActivityObjectId", "NotebookTopicObjectId"}};

    // Only the two references that have setters are recorded here. ProjectObjectId and WBSObjectId
    // are readable but have no setter in the tables below.
    referencedObjects.put("ActivityObjectId", "Activity");
    referencedObjects.put("NotebookTopicObjectId", "NotebookTopic");

    Class activityNoteClass = ActivityNote.class;
    try
    {
      // Passing (Class[])null to getMethod looks up the no-argument overload, as Java reflection
      // treats a null parameter array as empty.
      getters[0] = activityNoteClass.getMethod(
        "getObjectId",(Class[])null);
      getterTypes[0] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ObjectId", Integer.valueOf(0));
      getters[1] = activityNoteClass.getMethod(
        "getProjectObjectId",(Class[])null);
      getterTypes[1] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ProjectObjectId", Integer.valueOf(1));
      getters[2] = activityNoteClass.getMethod(
        "getProjectId",(Class[])null);
      getterTypes[2] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("ProjectId", Integer.valueOf(2));
      getters[3] = activityNoteClass.getMethod(
        "getActivityObjectId",(Class[])null);
      getterTypes[3] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ActivityObjectId", Integer.valueOf(3));
      getters[4] = activityNoteClass.getMethod(
        "getActivityId",(Class[])null);
      getterTypes[4] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("ActivityId", Integer.valueOf(4));
      getters[5] = activityNoteClass.getMethod(
        "getActivityName",(Class[])null);
      getterTypes[5] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("ActivityName", Integer.valueOf(5));
      getters[6] = activityNoteClass.getMethod(
        "getNotebookTopicObjectId",(Class[])null);
      getterTypes[6] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("NotebookTopicObjectId", Integer.valueOf(6));
      getters[7] = activityNoteClass.getMethod(
        "getNote",(Class[])null);
      getterTypes[7] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("Note", Integer.valueOf(7));
      getters[8] = activityNoteClass.getMethod(
        "getRawTextNote",(Class[])null);
      getterTypes[8] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("RawTextNote", Integer.valueOf(8));
      getters[9] = activityNoteClass.getMethod(
        "getNotebookTopicName",(Class[])null);
      getterTypes[9] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("NotebookTopicName", Integer.valueOf(9));
      getters[10] = activityNoteClass.getMethod(
        "getWBSObjectId",(Class[])null);
      getterTypes[10] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("WBSObjectId", Integer.valueOf(10));
      getters[11] = activityNoteClass.getMethod(
        "getCreateDate",(Class[])null);
      getterTypes[11] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("CreateDate", Integer.valueOf(11));
      getters[12] = activityNoteClass.getMethod(
        "getLastUpdateDate",(Class[])null);
      getterTypes[12] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("LastUpdateDate", Integer.valueOf(12));
      getters[13] = activityNoteClass.getMethod(
        "getCreateUser",(Class[])null);
      getterTypes[13] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("CreateUser", Integer.valueOf(13));
      getters[14] = activityNoteClass.getMethod(
        "getLastUpdateUser",(Class[])null);
      getterTypes[14] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("LastUpdateUser", Integer.valueOf(14));
      getters[15] = activityNoteClass.getMethod(
        "getIsBaseline",(Class[])null);
      getterTypes[15] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("IsBaseline", Integer.valueOf(15));

      // Only four fields are writable: ObjectId, ActivityObjectId, NotebookTopicObjectId and Note.
      // The parameter types come from the inherited objectIdType and stringType.
      setters[0] = activityNoteClass.getMethod(
        "setObjectId", objectIdType);
      setterTypes[0] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ObjectId", Integer.valueOf(0));
      setters[1] = activityNoteClass.getMethod(
        "setActivityObjectId", objectIdType);
      setterTypes[1] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ActivityObjectId", Integer.valueOf(1));
      setters[2] = activityNoteClass.getMethod(
        "setNotebookTopicObjectId", objectIdType);
      setterTypes[2] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("NotebookTopicObjectId", Integer.valueOf(2));
      setters[3] = activityNoteClass.getMethod(
        "setNote", stringType);
      setterTypes[3] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("Note", Integer.valueOf(3));
    }
    catch (NoSuchMethodException NSMEe)
    {
      // Wraps the reflection failure, so a renamed or removed accessor on ActivityNote shows up
      // here at construction time rather than later at use.
      throw new BusinessObjectException("Unable to initialize " +
        "ActivityNoteHelper object", NSMEe);
    }

    // Set whether or not each field is Non-Nullable
    nonNullableFields.add("ActivityObjectId");
    // ActivityId and IsBaseline are marked non-nullable even though neither has a setter.
    // Non-nullability here does not depend on writability.
    nonNullableFields.add("IsBaseline");
    nonNullableFields.add("ActivityId");
    nonNullableFields.add("NotebookTopicObjectId");
    nonNullableFields.add("ObjectId");
    // Runs only after every field table and set above has been filled.
    loadVarCharLengths();
  }

  @Override
  public String[] getRequiredCreateFields()
  {
    // This and the field-list methods below hand back the arrays that ActivityNote's static
    // methods return.
    return ActivityNote.getRequiredCreateFields();
  }


  @Override
  public String[] getAllFields()
  {
    return ActivityNote.getAllFields();
  }

  @Override
  public String[] getFilterableFields()
  {
    return ActivityNote.getFilterableFields();
  }

  @Override
  public String[] getWritableFields()
  {
    return ActivityNote.getWritableFields();
  }

  @Override
  public String[] getInternalDefaultLoadFields()
  {
    return ActivityNote.getInternalDefaultLoadFields();
  }

  @Override
  public String[] getMinimumXMLExportFields()
  {
    return ActivityNote.getMinimumXMLExportFields();
  }

  @Override
  public String[] getMainFields()
  {
    // Returns the full field list, not a narrower main subset.
    return ActivityNote.getAllFields();
  }

  @Override
  protected BusinessObjectDef loadBODef()
  {
    // Returns the shared static definition, which the load methods below also pass straight to
    // BOHelperBase.
    return ActivityNoteDef.ACTIVITYNOTE_DEF;
  }

  /**
   * Instantiates a new {@code ActivityNote}.
   * @see {@link ActivityNote#ActivityNote(Session)}
   * @param session The session used to access the web service.
   * @return The new business object.
   */
  @Override
  public ActivityNote newBusinessObject(Session session)
  {
    return new ActivityNote(session);
  }

  /**
   * Instantiates a new {@code ActivityNote}.
   * @see {@link ActivityNote#ActivityNote(Session, ObjectId)}
   * @param session The session used to access the web service.
   * @param id The object ID of the new object.
   * @return The new business object.
   * @throws BusinessObjectException Thrown if an error related to {@code ObjectId}
   *  parameter is encountered.
   */
  @Override
  public ActivityNote newBusinessObject(Session session, ObjectId id)
    throws BusinessObjectException
  {
    return new ActivityNote(session, id);
  }

  /**
   * Instantiates a new {@code ActivityNote}.
   * @see {@link ActivityNote#ActivityNote(Session, PrmRowSet, int)}
   * @param session The session used to access the web service.
   * @param srs The supporting database rowset.
   * @param row The row at which to access the data to populate the new object.
   * @return The new business object, or null if the rowset is null or empty.
   * @throws BusinessObjectException Thrown if an error is encountered while carrying
   *  out data accesses on the database rowset.
   */
  @Override
  protected ActivityNote createFromRowSet(Session session, PrmRowSet srs, int row)
    throws BusinessObjectException
  {
    // Yields null when the rowset is absent or has zero records. The row index itself is not
    // checked here before it is handed to the constructor.
    if (srs == null || srs.getRecordCount() == 0)
      return null;
    else
      return new ActivityNote(session, srs, row);
  }

  @Override
  public ActivityNote[] createBusinessObjectArray(int size)
  {
    // Gives generic code a correctly typed ActivityNote array of the requested length.
    return new ActivityNote[size];
  }

  @Override
  public BOIterator<ActivityNote> load(Session session, String[] loadFields,
    String whereClause, String orderBy, PRequestOptions options, RemoteTXId transactionId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Hands the caller's load fields over together with ActivityNote's default load fields and its
    // full field set. How these combine is left to BOHelperBase.loadIterator.
    return BOHelperBase.loadIterator(session, ActivityNoteDef.ACTIVITYNOTE_DEF,
      loadFields, ActivityNote.getInternalDefaultLoadFields(), ActivityNote.getInternalAllFieldsSet(),
      whereClause, orderBy, options, transactionId);
  }

  @Override
  public BOIterator<ActivityNote> load(Session session,
              String[] loadFields,
              ObjectId[] objectIds,
              PRequestOptions options,
              RemoteTXId transactionId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Same as the query form above, but selects by explicit ObjectIds instead of a where clause.
    return BOHelperBase.loadIterator(session, ActivityNoteDef.ACTIVITYNOTE_DEF,
      loadFields, ActivityNote.getInternalDefaultLoadFields(), ActivityNote.getInternalAllFieldsSet(),
      objectIds, options, transactionId);
  }


  /**
   * @see ActivityNote#create(Session, ActivityNote[])
   */
  @Override
  public ObjectId[] create(Session session, List toCreate)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The List is raw, so any element that is not an ActivityNote makes toArray throw
    // ArrayStoreException before anything is created. The same conversion is used by every
    // List-taking method below.
    return ActivityNote.create(session,(ActivityNote[])toCreate.toArray(new ActivityNote[toCreate.size()]));
  }

  /**
   * @see ActivityNoteHelper#create(Session, List)
   */
  @Override
  protected ObjectId[] createInternal(Session session,
                              List objects,
                              PRequestOptions options,
                              RemoteTXId transactionId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Supplies the required-create field list from getRequiredCreateFields alongside the converted
    // array.
    return BOHelperBase.createObjects(session,
      getRequiredCreateFields(),
        (ActivityNote[])objects.toArray(new ActivityNote[objects.size()]),
        options,
        transactionId);
  }

  /**
   * Loads the business object instances owned by the given business object parent.
   */
  @Override
  public BOIterator<ActivityNote> load(Session session,
                              BusinessObject parentBO,
                              String[] loadFields,
                              String whereClause,
                              String orderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // With no parent, the load goes through the session's enterprise load manager and is limited
    // only by the where clause.
    if (parentBO == null)
    {
      // No parent. It's OK for enterprise instances.
      return session.getEnterpriseLoadManager().loadActivityNotes(loadFields, whereClause, orderBy);
    }

    // The checks run in order and the first match wins, so BaselineProject is tested before
    // Project.
    if (parentBO instanceof Activity)
    {
      return ((Activity)parentBO).loadActivityNotes(loadFields, whereClause, orderBy);
    }

    if (parentBO instanceof BaselineProject)
    {
      // Baseline and regular projects call loadAllActivityNotes, while the Activity, WBS and
      // NotebookTopic branches call loadActivityNotes.
      return ((BaselineProject)parentBO).loadAllActivityNotes(loadFields, whereClause, orderBy);
    }

    if (parentBO instanceof Project)
    {
      return ((Project)parentBO).loadAllActivityNotes(loadFields, whereClause, orderBy);
    }

    if (parentBO instanceof WBS)
    {
      return ((WBS)parentBO).loadActivityNotes(loadFields, whereClause, orderBy);
    }

    if (parentBO instanceof NotebookTopic)
    {
      return ((NotebookTopic)parentBO).loadActivityNotes(loadFields, whereClause, orderBy);
    }

    // Any parent type not listed above is rejected.
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  /**
   * Loads the business object instances owned by the given business object parent.
   */
  @Override
  public BOIterator<ActivityNote> load(Session session,
                              BusinessObject parentBO,
                              String[] loadFields,
                              String whereClause,
                              String orderBy,
                              PRequestOptions options,
                              RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // With no parent this is identical to the where-clause load earlier in the class, with the
    // options and transaction id passed through.
    if (parentBO == null)
    {
      // No parent. It's OK for enterprise instances.
      return BOHelperBase.loadIterator(
        session, ActivityNoteDef.ACTIVITYNOTE_DEF,
        loadFields, ActivityNote.getInternalDefaultLoadFields(),
        ActivityNote.getInternalAllFieldsSet(),
        whereClause, orderBy, options, txId);
    }

    if (parentBO instanceof Activity)
    {
      // Each branch pairs the parent's ObjectId with the ActivityNote field that stores it. For an
      // Activity parent, only notes whose ActivityObjectId equals that activity's ObjectId are
      // loaded. The two field-name arrays are matched by position.
      return BOHelperBase.loadIterator(
        parentBO, ActivityNoteDef.ACTIVITYNOTE_DEF,
        ActivityNote.getInternalDefaultLoadFields(),
        loadFields, whereClause, orderBy, new String[]
          {"ObjectId"},
          new String[]{"ActivityObjectId"},
          ActivityNote.getInternalAllFieldsSet(), options, txId);
    }

    if (parentBO instanceof BaselineProject)
    {
      // A BaselineProject parent matches on ProjectObjectId, exactly like the Project branch
      // below.
      return BOHelperBase.loadIterator(
        parentBO, ActivityNoteDef.ACTIVITYNOTE_DEF,
        ActivityNote.getInternalDefaultLoadFields(),
        loadFields, whereClause, orderBy, new String[]
          {"ObjectId"},
          new String[]{"ProjectObjectId"},
          ActivityNote.getInternalAllFieldsSet(), options, txId);
    }

    if (parentBO instanceof Project)
    {
      return BOHelperBase.loadIterator(
        parentBO, ActivityNoteDef.ACTIVITYNOTE_DEF,
        ActivityNote.getInternalDefaultLoadFields(),
        loadFields, whereClause, orderBy, new String[]
          {"ObjectId"},
          new String[]{"ProjectObjectId"},
          ActivityNote.getInternalAllFieldsSet(), options, txId);
    }

    if (parentBO instanceof WBS)
    {
      // A WBS parent matches notes through WBSObjectId, a field that is readable but has no setter
      // here.
      return BOHelperBase.loadIterator(
        parentBO, ActivityNoteDef.ACTIVITYNOTE_DEF,
        ActivityNote.getInternalDefaultLoadFields(),
        loadFields, whereClause, orderBy, new String[]
          {"ObjectId"},
          new String[]{"WBSObjectId"},
          ActivityNote.getInternalAllFieldsSet(), options, txId);
    }

    if (parentBO instanceof NotebookTopic)
    {
      // A NotebookTopic parent matches on NotebookTopicObjectId, one of the two driving reference
      // fields.
      return BOHelperBase.loadIterator(
        parentBO, ActivityNoteDef.ACTIVITYNOTE_DEF,
        ActivityNote.getInternalDefaultLoadFields(),
        loadFields, whereClause, orderBy, new String[]
          {"ObjectId"},
          new String[]{"NotebookTopicObjectId"},
          ActivityNote.getInternalAllFieldsSet(), options, txId);
    }

    // Unrecognised parent types fail the same way as in the option-less overload.
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  /**
   * Loads the specified instances of {@code ActivityNote}.
   * @see ActivityNote#load(Session, String[], ObjectId[])
   */
  @Override
  public BOIterator<ActivityNote> load(Session session,
                              String[] fieldNames,
                              ObjectId[] ids)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Delegates straight to ActivityNote's static loader for several ids.
    return ActivityNote.load(session, fieldNames, ids);
  }

  /**
   * Loads the specified {@code ActivityNote}.
   * @see ActivityNote#load(Session, String[], ObjectId)
   */
  @Override
  public ActivityNote load(Session session,
                              String[] fieldNames,
                              ObjectId id)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Single-id variant; it returns the object itself rather than an iterator.
    return ActivityNote.load(session, fieldNames, id);
  }

  /**
   * @see ActivityNote#update(Session, ActivityNote[])
   */
  @Override
  public void update(Session session, List toUpdate)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Converts the List with the same typed toArray rule as create before calling the static
    // update.
    ActivityNote.update(session,
      (ActivityNote[])toUpdate.toArray(new ActivityNote[toUpdate.size()]));
  }

  /**
   * @see ActivityNoteHelper#update(Session, List)
   */
  @Override
  protected void updateInternal(Session session,
    List objects,
    PRequestOptions options,
    RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The options-aware update; unlike create, no field list is supplied.
    BOHelperBase.updateObjects(session,
      (ActivityNote[])objects.toArray(new ActivityNote[objects.size()]),
      options, txId);
  }


  /**
   * @see ActivityNote#delete(Session, ActivityNote[])
   */
  @Override
  public void delete(Session session, List toDelete)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Plain delete through the static ActivityNote method, with no replacement parent involved.
    ActivityNote.delete(session,
      (ActivityNote[])toDelete.toArray(new ActivityNote[toDelete.size()]));
  }

  @Override
  public void delete(Session session, List toDelete, ObjectId replacementParentObjectId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Always throws, whatever the arguments, so callers cannot reassign children to a replacement
    // parent when deleting notes.
    throw new BusinessObjectException("ActivityNote objects may not be deleted with a replacement parent.");
  }


  /**
   * @see ActivityNoteHelper#delete(Session, List)
   */
  @Override
  protected void deleteInternal(Session session,
                               List objects,
                               PRequestOptions options,
                               RemoteTXId transactionId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Passes null as the argument after the object array, then the options and transaction id.
    BOHelperBase.deleteObjects(session,
      (ActivityNote[])objects.toArray(new ActivityNote[objects.size()]), null,
      options,
      transactionId);
  }

}
