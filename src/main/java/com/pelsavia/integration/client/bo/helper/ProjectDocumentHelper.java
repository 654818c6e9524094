package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ActivityDocumentDef;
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
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Document;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectDocument;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * This helper class contains static information about the
 * <code>ProjectDocument</code> business object class.
 *
 * @see ProjectDocument
 */
public class ProjectDocumentHelper extends BOHelperImpl<ProjectDocument>
                                   implements InternalBOHelper<ProjectDocument>
{
  ProjectDocumentHelper()
    throws BusinessObjectException
  {
    // The helper is registered under the name "ProjectDocument". The three flags are passed to the
    // base class as given.
    super("ProjectDocument", false, false, false);

    globalFlag = false;
      // ObjectId is the only key field. The lookup-by-id loads below rely on it.
      keyFields.add("ObjectId");
    pluralName = "ProjectDocuments";
    defaultParentClassName = "Project";
    loggingFieldName = "";
    wsdlGroup = "Project";
    // Each map and array here is sized to the fields registered below: 17 readable fields and 6
    // writable ones. Adding a field means raising the matching size, or the new slot falls outside
    // the array.
    fieldIndexes = new HashMap<String,Integer>(17);
    getters = new Method[17];
    getterTypes = new int[17];
    writableFieldIndexes = new HashMap<String,Integer>(6);
    setters = new Method[6];
    setterTypes = new int[6];
    // These entries map each object-id field to the class it refers to. A new reference field
    // needs an entry here as well.
    objectIdFieldClassNames.put("ActivityObjectId", "Activity");
    objectIdFieldClassNames.put("DocumentObjectId", "Document");
    objectIdFieldClassNames.put("ProjectObjectId", "Project");
    objectIdFieldClassNames.put("WBSObjectId", "WBS");
    // Each association is named by its target class and the load method to call for it.
    addLoadAssociation("Document", "loadDocument");
    addLoadAssociation("Activity", "loadActivity");
    addLoadAssociation("WBS", "loadWBS");
    addLoadAssociation("Project", "loadProject");
    // ProjectObjectId and WBSObjectId are listed as fill-down fields. ActivityObjectId and
    // DocumentObjectId are not.
    fillDownFields = new String[]
           {"ProjectObjectId",
            "WBSObjectId"};

    // field type codes: 2 boolean, 4 date, 10 object id, 12 string
    Class boClass = ProjectDocument.class;
    // Every accessor lookup is in one try block. A single missing or renamed getter or setter
    // stops the whole helper from being built.
    try
    {
      //
      // OBJECT_ID field
      //
      getters[0] = boClass.getMethod("getObjectId", (Class[]) null);
      // The number in getterTypes must match the getter's return kind. The slot number must equal
      // the index stored in fieldIndexes on the next line.
      getterTypes[0] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ObjectId", Integer.valueOf(0));

      //
      // PROJECT_OBJECT_ID field
      //
      getters[1] = boClass.getMethod("getProjectObjectId", (Class[]) null);
      getterTypes[1] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ProjectObjectId", Integer.valueOf(1));
      //
      // OBJECT_ID field
      //
      setters[0] = boClass.getMethod("setObjectId", objectIdType);
      // Setter slots are numbered separately from getter slots. They happen to coincide for the
      // first six fields, but writableFieldIndexes must still point into setters, not getters.
      setterTypes[0] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ObjectId", Integer.valueOf(0));

      //
      // PROJECT_OBJECT_ID field
      //
      setters[1] = boClass.getMethod("setProjectObjectId", objectIdType);
      setterTypes[1] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ProjectObjectId", Integer.valueOf(1));
      //
      // WBS_OBJECT_ID field
      //
      getters[2] = boClass.getMethod("getWBSObjectId", (Class[]) null);
      getterTypes[2] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("WBSObjectId", Integer.valueOf(2));
      //
      // WBS_OBJECT_ID field
      //
      setters[2] = boClass.getMethod("setWBSObjectId", objectIdType);
      setterTypes[2] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("WBSObjectId", Integer.valueOf(2));

      //
      // ACTIVITY_OBJECT_ID field
      //
      getters[3] = boClass.getMethod("getActivityObjectId", (Class[]) null);
      getterTypes[3] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ActivityObjectId", Integer.valueOf(3));
      //
      // ACTIVITY_OBJECT_ID field
      //
      setters[3] = boClass.getMethod("setActivityObjectId", objectIdType);
      setterTypes[3] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ActivityObjectId", Integer.valueOf(3));

      //
      // DOCUMENT_OBJECT_ID field
      //
      getters[4] = boClass.getMethod("getDocumentObjectId", (Class[]) null);
      getterTypes[4] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("DocumentObjectId", Integer.valueOf(4));
      //
      // DOCUMENT_OBJECT_ID field
      //
      setters[4] = boClass.getMethod("setDocumentObjectId", objectIdType);
      setterTypes[4] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("DocumentObjectId", Integer.valueOf(4));

      //
      // IS_WORK_PRODUCT field
      //
      getters[5] = boClass.getMethod("getIsWorkProduct", (Class[]) null);
      getterTypes[5] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("IsWorkProduct", Integer.valueOf(5));
      //
      // IS_WORK_PRODUCT field
      //
      setters[5] = boClass.getMethod("setIsWorkProduct", booleanType);
      setterTypes[5] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("IsWorkProduct", Integer.valueOf(5));

      //
      // DOCUMENT_TITLE field
      //
      getters[6] = boClass.getMethod("getDocumentTitle", (Class[]) null);
      // From here on the fields are read-only. They get a getter but no setter, so they never
      // appear in writableFieldIndexes.
      getterTypes[6] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("DocumentTitle", Integer.valueOf(6));

      //
      // WBS_CODE field
      //
      getters[7] = boClass.getMethod("getWBSCode", (Class[]) null);
      getterTypes[7] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("WBSCode", Integer.valueOf(7));

      //
      // WBS_NAME field
      //
      getters[8] = boClass.getMethod("getWBSName", (Class[]) null);
      getterTypes[8] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("WBSName", Integer.valueOf(8));

      //
      // ACTIVITY_NAME field
      //
      getters[9] = boClass.getMethod("getActivityName", (Class[]) null);
      getterTypes[9] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("ActivityName", Integer.valueOf(9));

      //
      // ACTIVITY_ID field
      //
      getters[10] = boClass.getMethod("getActivityId", (Class[]) null);
      getterTypes[10] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("ActivityId", Integer.valueOf(10));

      //
      // PROJECT_ID field
      //
      getters[11] = boClass.getMethod("getProjectId", (Class[]) null);
      getterTypes[11] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("ProjectId", Integer.valueOf(11));

      //
      // CREATE_DATE field
      //
      getters[12] = boClass.getMethod("getCreateDate", (Class[]) null);
      getterTypes[12] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("CreateDate", Integer.valueOf(12));

      //
      // LAST_UPDATE_DATE field
      //
      getters[13] = boClass.getMethod("getLastUpdateDate", (Class[]) null);
      getterTypes[13] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("LastUpdateDate", Integer.valueOf(13));

      //
      // CREATE_USER field
      //
      getters[14] = boClass.getMethod("getCreateUser", (Class[]) null);
      getterTypes[14] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("CreateUser", Integer.valueOf(14));

      //
      // LAST_UPDATE_USER field
      //
      getters[15] = boClass.getMethod("getLastUpdateUser", (Class[]) null);
      getterTypes[15] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("LastUpdateUser", Integer.valueOf(15));

      //
      // IS_BASELINE field
      //
      getters[16] = boClass.getMethod("getIsBaseline", (Class[]) null);
      getterTypes[16] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("IsBaseline", Integer.valueOf(16));
    }
    catch (NoSuchMethodException nsme)
    {
      // The cause is kept so the name of the missing accessor is not lost.
      throw new BusinessObjectException("Unable to initialize ProjectDocumentHelper object", nsme);
    }

    // These five fields may not be null. IsBaseline is read-only, yet it is still listed.
    nonNullableFields.add("IsBaseline");
    nonNullableFields.add("DocumentObjectId");
    nonNullableFields.add("IsWorkProduct");
    nonNullableFields.add("ProjectObjectId");
    nonNullableFields.add("ObjectId");
    // This is called only after every field has been registered above.
    loadVarCharLengths();
  }


  /**
   * Returns the names of the fields that must be initialized during the creation
   * of a ProjectDocument object via <code>create</code>.
   *
   * @return              the names of the fields that must be initialized during
   *                      the creation of a ProjectDocument object via
   *                      <code>create</code>
   *
   * @see ProjectDocument#create
   */
  @Override
  public String[] getRequiredCreateFields()
  {
    return ProjectDocument.getRequiredCreateFields();
  }


  /**
   * Returns the names of all fields which are supported for use in a
   * loading/filtering operation.
   *
   * @return              the names of all fields which are supported for use in a
   *                      loading/filtering operation
   */
  @Override
  public String[] getAllFields()
  {
    return ProjectDocument.getAllFields();
  }


  /**
   * Returns the names of all fields which can be used in a where clause.
   *
   * @return              the names of all fields which are supported for use in a
   *                      where clause
   */
  @Override
  public String[] getFilterableFields()
  {
    return ProjectDocument.getFilterableFields();
  }


  /**
   * Returns the names of all fields which can be modified in the
   * ProjectDocument object.
   *
   * @return              the names of all fields which can be modified in the
   *                      ProjectDocument object
   *
   * @see ProjectDocument#update
   */
  @Override
  public String[] getWritableFields()
  {
    return ProjectDocument.getWritableFields();
  }


  /**
   * Returns the names of the fields that must be loaded in order to use
   * the <code>update</code> and <code>delete</code> methods of the
   * ProjectDocument object.
   *
   * @return              the names of the fields that must be initialized in a
   *                      ProjectDocument object in order for
   *                      <code>update</code> or <code>delete</code> to
   *                      be used
   *
   * @see ProjectDocument#update
   * @see ProjectDocument#delete
   */
  @Override
  public String[] getInternalDefaultLoadFields()
  {
    return ProjectDocument.getInternalDefaultLoadFields();
  }


  /**
   * Returns the names of the fields that must be loaded prior to an
   * XML export.
   *
   * @return              the names of the fields that must be loaded prior to
   *                      an XML export
   */
  @Override
  public String[] getMinimumXMLExportFields()
  {
    return ProjectDocument.getMinimumXMLExportFields();
  }


    /**
   * Returns the names of the fields that will always return values when loading a
   * ProjectDocument object.
   *
   * @return              the names of the fields that will always return values when loading a
   *                      ProjectDocument object.
   */
  @Override
  public String[] getMainFields()
  {
    // This returns the full field list, so every field counts as a main field.
    return ProjectDocument.getAllFields();
  }

  /**
   * Returns the business object definition for the ProjectDocument object.
   *
   * @return              the business object definition for the ProjectDocument object
   */
  @Override
  protected BusinessObjectDef loadBODef()
  {
    // The definition behind this object is ActivityDocumentDef. All loads in this class use it.
    return ActivityDocumentDef.ACTIVITYDOCUMENT_DEF;
  }


  /**
   * Creates a new, empty instance of ProjectDocument.
   *
   * @param session       the session for which to create a new, empty instance of ProjectDocument
   *
   * @return              the new ProjectDocument object
   */
  @Override
  public ProjectDocument newBusinessObject(Session session)
  {
    return new ProjectDocument(session);
  }


  /**
   * Creates an empty instance of ProjectDocument and sets the
   * <code>ObjectId</code> field to the value specified by
   * <i>objId</i>.
   *
   * @param session       the session for which to create a new, empty
   *                      ProjectDocument object
   * @param objId         The value of this object's <code>ObjectId</code> field
   *
   * @return              the new ProjectDocument object
   *
   * @throws BusinessObjectException
   */
  @Override
  public ProjectDocument newBusinessObject(Session session, ObjectId objId)
    throws BusinessObjectException
  {
    return new ProjectDocument(session, objId);
  }


  /**
   * Creates and returns a new ProjectDocument object in the user's
   * session, initializing the object from the data found in
   * <i>rowSet</i> at row <i>index</i>.
   *
   * @param session       the session for which to create a new ProjectDocument object
   * @param rowSet        the PrmRowSet containing the data for initialization
   * @param index         the row in <i>rowSet</i> to use for initialization
   *
   * @return              a newly-created and initialized ProjectDocument object,
   *                      or <code>null</code> if <i>rowSet</i> is null or empty
   */
  @Override
  protected ProjectDocument createFromRowSet(Session session, PrmRowSet rowSet, int index)
    throws BusinessObjectException
  {
    // This returns null when the row set is null or has no records. The index is not range-checked
    // here.
    return ((rowSet == null) || (rowSet.getRecordCount() == 0)) ? null :
           new ProjectDocument(session, rowSet, index);
  }

  /**
   * Creates and returns an array of ProjectDocument, of length
   * <i>size</i>.  This is useful when the ProjectDocument type is unknown
   * (when being used generically).
   *
   * @param size          the size of the array to create
   *
   * @return              an array of ProjectDocument, of length <i>size</i>
   */
  @Override
  public ProjectDocument[] createBusinessObjectArray(int size)
  {
    // A negative size throws NegativeArraySizeException. A size of 0 gives an empty array.
    return new ProjectDocument[size];
  }

  /**
   * Retrieves the requested fields of all ProjectDocument
   * objects  which satisfy
   * the conditions specified in <i>sWhereClause</i>, setting the resulting
   * sort order to <i>sOrderBy</i>.
   *
   * @param session       the session within which to retrieve the
   *                      ProjectDocument objects
   * @param fields        the names of the fields to load in the ProjectDocument objects
   * @param sWhereClause  a SQL-like expression which is used to determine which
   *                      ProjectDocument objects should be retrieved from the
   *                      database
   * @param sOrderBy      a SQL-like expression which is used to determine in what
   *                      order the ProjectDocument objects will be returned
   * @param options       options that can control the behavior of the request
   * @param txId          the remote transaction identifier
   *
   * @return              a BOIterator whose <code>next()</code> method
   *                      can be called to retrieve the requested fields of
   *                      all ProjectDocument objects which satisfy the
   *                      conditions specified in <i>sWhereClause</i> as an
   *                      <code>ProjectDocument</code> object
   *
   * @throws              ServerException
   * @throws              NetworkException
   * @throws              BusinessObjectException
   */
  @Override
  public BOIterator<ProjectDocument> load(Session session, String[] fields,
                                          String sWhereClause, String sOrderBy,
                                          PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The default load fields and the full field set are passed along with the caller's fields.
    // They are how requested names are handled against the definition.
    return BOHelperBase.loadIterator(session, ActivityDocumentDef.ACTIVITYDOCUMENT_DEF,
                                 fields, ProjectDocument.getInternalDefaultLoadFields(),
                                 ProjectDocument.getInternalAllFieldsSet(),
                                 sWhereClause, sOrderBy, options, txId);
  }

  /**
   * Retrieves the requested fields of the ProjectDocument objects
   * which correspond to the object IDs listed in <i>ids</i>,
   * which is an array containing ObjectId objects.
   *
   * @param session       the session within which to retrieve the
   *                      ProjectDocument objects
   * @param fields        the names of the fields to load in the ProjectDocument objects
   * @param ids           the object IDs of the ProjectDocument objects to load,
   *                      this parameter is an array containing ObjectId objects
   * @param options       options that can control the behavior of the request
   * @param txId          the remote transaction identifier
   *
   * @return              a BOIterator whose <code>next()</code> method
   *                      can be called to retrieve the requested
   *                      <code>ProjectDocument</code> objects.
   *
   * @throws ServerException
   * @throws NetworkException
   * @throws BusinessObjectException
   */
  @Override
  public BOIterator<ProjectDocument> load(Session session, String[] fields,
                                          ObjectId[] ids, PRequestOptions options,
                                          RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return BOHelperBase.loadIterator(session, ActivityDocumentDef.ACTIVITYDOCUMENT_DEF,
                                 fields, ProjectDocument.getInternalDefaultLoadFields(),
                                 ProjectDocument.getInternalAllFieldsSet(),
                                 ids, options, txId);
  }

  /**
   * Adds ProjectDocument objects to the database. This should be called
   * only after the required fields of the ProjectDocument object have
   * been initialized.
   *
   * @param session  the session within which to create the ProjectDocument
   *                               objects
   * @param alObjects  this parameter is a list containing
   *                               ProjectDocument objects
   *
   * @return                       the <code>ObjectId</code>s of the created
   *                               ProjectDocument objects
   * @throws                       BusinessObjectException
   * @throws                       NetworkException
   * @throws                       ServerException
   *
   * @see                          #getRequiredCreateFields
   */
  @Override
  public ObjectId[] create(Session session, List alObjects)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // This is the public path and goes through ProjectDocument.create. An element that is not a
    // ProjectDocument makes toArray throw ArrayStoreException.
    return ProjectDocument.create(session,
             (ProjectDocument[]) alObjects.toArray(
                          new ProjectDocument[alObjects.size()]));
  }
  @Override
  protected ObjectId[] createInternal(Session session, List alObjects,
                                      PRequestOptions opt, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The internal path passes the required create fields, so objects missing them can be caught
    // before the request is sent.
    return BOHelperBase.createObjects(session, getRequiredCreateFields(),
             (ProjectDocument[]) alObjects.toArray(new ProjectDocument[alObjects.size()]),
             opt, txId);
  }

  /**
   * Retrieves the requested fields of all ProjectDocument
   * objects which
   * have an association with the business object object
   * specified by <i>boParent</i> and which satisfy the
   * conditions specified in <i>sWhereClause</i>, setting the resulting
   * sort order to <i>sOrderBy</i>.
   *
   * @param session       the session within which to retrieve the
   *                      ProjectDocument objects
   * @param boParent      the specified business object
   * @param fields        the names of the fields to load in the ProjectDocument objects
   * @param sWhereClause  a SQL-like expression which is used to determine which
   *                      ProjectDocument objects should be retrieved from the
   *                      database
   * @param sOrderBy      a SQL-like expression which is used to determine in what
   *                      order the ProjectDocument objects will be returned
   *
   * @return              a BOIterator whose <code>next()</code> method
   *                      can be called to retrieve the requested fields of
   *                      all ProjectDocument objects which satisfy the
   *                      conditions specified in <i>sWhereClause</i> as an
   *                      <code>ProjectDocument</code> object
   *
   * @throws              ServerException
   * @throws              NetworkException
   * @throws              BusinessObjectException
   */
  @Override
  public BOIterator<ProjectDocument> load(Session session, BusinessObject boParent,
                                          String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
 
    // A null parent means no parent filter. The load goes through the session's enterprise load
    // manager.
    if (boParent == null)
    {
      return session.getEnterpriseLoadManager().loadProjectDocuments(fields, sWhereClause, sOrderBy);
    }
    // The order of these checks decides which branch is taken when a parent matches more than one
    // type. BaselineProject is tested before Project.
    if (boParent instanceof Document)
    {
      return ((Document)boParent).loadProjectDocuments(fields, sWhereClause, sOrderBy);
    }
    if (boParent instanceof Activity)
    {
      return ((Activity)boParent).loadProjectDocuments(fields, sWhereClause, sOrderBy);
    }
    if (boParent instanceof BaselineProject)
    {
      return ((BaselineProject)boParent).loadProjectDocuments(fields, sWhereClause, sOrderBy);
    }
    if (boParent instanceof Project)
    {
      return ((Project)boParent).loadProjectDocuments(fields, sWhereClause, sOrderBy);
    }
    if (boParent instanceof WBS)
    {
      return ((WBS)boParent).loadProjectDocuments(fields, sWhereClause, sOrderBy);
    }

    // Any other parent type is rejected rather than loaded without a filter.
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  /**
   * Retrieves the requested fields of all ProjectDocument
   * objects which have an association with the business object
   * object specified by <i>boParent</i> and which satisfy the
   * conditions specified in <i>sWhereClause</i>, setting the resulting
   * sort order to <i>sOrderBy</i>.
   *
   * @param session        the session within which to retrieve the
   *                       ProjectDocument objects
   * @param boParent       the specified business object
   * @param fields         the names of the fields to load in the ProjectDocument objects
   * @param sWhereClause   a SQL-like expression which is used to determine which
   *                       ProjectDocument objects should be retrieved from the
   *                       database
   * @param sOrderBy       a SQL-like expression which is used to determine in what
   *                       order the ProjectDocument objects will be returned
   * @param options        options that can control the behavior of the call
   * @param txId           the remote transaction identifier
   *
   * @return               a BOIterator object that is used to iterate
   *                       through the retrieved ProjectDocument objects
   *
   * @throws               ServerException
   * @throws               NetworkException
   * @throws               BusinessObjectException
   */
  @Override
  public BOIterator<ProjectDocument> load(Session session, BusinessObject boParent,
                                          String[] fields, String sWhereClause, String sOrderBy,
                                          PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
 
    // A null parent loads across all records, just like the parentless load above, but with the
    // given options and transaction.
    if (boParent == null)
    {
      return BOHelperBase.loadIterator(session, ActivityDocumentDef.ACTIVITYDOCUMENT_DEF,
                                   fields, ProjectDocument.getInternalDefaultLoadFields(),
                                   ProjectDocument.getInternalAllFieldsSet(),
                                   sWhereClause, sOrderBy, options, txId);
    }
    if (boParent instanceof Document)
    {
      // The parent's ObjectId is matched against the child's DocumentObjectId. The two arrays are
      // paired by position.
      return BOHelperBase.loadIterator(boParent, ActivityDocumentDef.ACTIVITYDOCUMENT_DEF,
                                   ProjectDocument.getInternalDefaultLoadFields(),
                                   fields, sWhereClause, sOrderBy,
                                   new String[] {"ObjectId"},
                                   new String[] {"DocumentObjectId"},
                                   ProjectDocument.getInternalAllFieldsSet(),
                                   options, txId);
    }
    // An Activity parent filters on ActivityObjectId.
    if (boParent instanceof Activity)
    {
      return BOHelperBase.loadIterator(boParent, ActivityDocumentDef.ACTIVITYDOCUMENT_DEF,
                                   ProjectDocument.getInternalDefaultLoadFields(),
                                   fields, sWhereClause, sOrderBy,
                                   new String[] {"ObjectId"},
                                   new String[] {"ActivityObjectId"},
                                   ProjectDocument.getInternalAllFieldsSet(),
                                   options, txId);
    }
    // A baseline filters on ProjectObjectId, the same column as a Project, so both branches select
    // by the parent's ObjectId.
    if (boParent instanceof BaselineProject)
    {
      return BOHelperBase.loadIterator(boParent, ActivityDocumentDef.ACTIVITYDOCUMENT_DEF,
                                   ProjectDocument.getInternalDefaultLoadFields(),
                                   fields, sWhereClause, sOrderBy,
                                   new String[] {"ObjectId"},
                                   new String[] {"ProjectObjectId"},
                                   ProjectDocument.getInternalAllFieldsSet(),
                                   options, txId);
    }
    if (boParent instanceof Project)
    {
      return BOHelperBase.loadIterator(boParent, ActivityDocumentDef.ACTIVITYDOCUMENT_DEF,
                                   ProjectDocument.getInternalDefaultLoadFields(),
                                   fields, sWhereClause, sOrderBy,
                                   new String[] {"ObjectId"},
                                   new String[] {"ProjectObjectId"},
                                   ProjectDocument.getInternalAllFieldsSet(),
                                   options, txId);
    }
    // A WBS parent filters on WBSObjectId.
    if (boParent instanceof WBS)
    {
      return BOHelperBase.loadIterator(boParent, ActivityDocumentDef.ACTIVITYDOCUMENT_DEF,
                                   ProjectDocument.getInternalDefaultLoadFields(),
                                   fields, sWhereClause, sOrderBy,
                                   new String[] {"ObjectId"},
                                   new String[] {"WBSObjectId"},
                                   ProjectDocument.getInternalAllFieldsSet(),
                                   options, txId);
    }

    // Parent types without a mapping above fail here.
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  /**
   * Retrieves the ProjectDocument objects corresponding
   * to the object IDs in <i>ids</i>, which is an array containing
   * ObjectId objects.
   *
   * @param session       the session within which to retrieve the
   *                      ProjectDocument objects
   * @param fields        the names of the fields to load in the ProjectDocument objects
   * @param ids           this parameter is an array containing ObjectId objects
   *
   * @return              a BOIterator over the ProjectDocument objects
   *                      corresponding to the object IDs in <i>ids</i>
   *
   * @throws ServerException
   * @throws NetworkException
   * @throws BusinessObjectException
   */
  @Override
  public BOIterator<ProjectDocument> load(Session session, String[] fields, ObjectId[] ids)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // This delegates to ProjectDocument, not to the loadIterator path used with options.
    return ProjectDocument.load(session, fields, ids);
  }

  /**
   * Retrieves the ProjectDocument object corresponding
   * to the object ID <i>oid</i>,
   * which is an ObjectId object.
   *
   * @param session       the session within which to retrieve the
   *                      ProjectDocument object
   * @param fields        the names of the fields to load in the ProjectDocument objects
   * @param oid           this parameter is an ObjectId object
   *
   * @return              a ProjectDocument object
   *                      corresponding to the object ID in <i>oid</i>
   *
   * @throws ServerException
   * @throws NetworkException
   * @throws BusinessObjectException
   */
  @Override
  public ProjectDocument load(Session session, String[] fields, ObjectId oid)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // This is the single-id load and returns one object, not an iterator.
    return ProjectDocument.load(session, fields, oid);
  }

  /**
   * Updates the ProjectDocument objects associated with the passed-in
   * <i>session</i> using the values for each
   * object's fields as specified in the local cache.
   *
   * @param session   the session within which to update the ProjectDocument
   *                  objects
   * @param alObjects this parameter is a list containing ProjectDocument
   *                  objects
   *
   * @throws NetworkException
   * @throws ServerException
   * @throws BusinessObjectException
   */
  @Override
  public void update(Session session, List alObjects)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // An empty list gives an empty array, which is passed on.
    ProjectDocument.update(session, (ProjectDocument[])
                               alObjects.toArray(new ProjectDocument[alObjects.size()]));
  }
  @Override
  protected void updateInternal(Session session, List alObjects,
                                      PRequestOptions opt, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Updates are sent from each object's local cache through the shared helper.
    BOHelperBase.updateObjects(session,
             (ProjectDocument[])alObjects.toArray(new ProjectDocument[alObjects.size()]),
             opt, txId);
  }

  /**
   * Deletes the ProjectDocument objects from the database.
   *
   * @param session   the session within which to delete the
   *                  ProjectDocument objects
   * @param alObjects this parameter is a list containing
   *                  ProjectDocument objects
   *
   * @throws ServerException
   * @throws NetworkException
   */
  @Override
  public void delete(Session session, List alObjects)
    throws ServerException, NetworkException, BusinessObjectException
  {
    ProjectDocument.delete(session, (ProjectDocument[])
                           alObjects.toArray(new ProjectDocument[alObjects.size()]));
  }
  /**
   * Deleting ProjectDocument objects with a replacement parent is not
   * supported; this method always throws.
   *
   * @param session      the session within which to delete the
   *                     ProjectDocument objects
   * @param alObjects    this parameter is a list containing
   *                     ProjectDocument objects
   * @param replacementParent
   *                     the replacement parent
   *
   * @throws             ServerException
   * @throws             NetworkException
   * @throws             BusinessObjectException
   */
  @Override
  public void delete(Session session, List alObjects, ObjectId replacementParent)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // This always throws. A replacement parent is never accepted for this type.
    throw new BusinessObjectException("ProjectDocument objects may not be deleted with " +
                                      "a replacement parent.");
  }
  @Override
  protected void deleteInternal(Session session, List alObjects,
                                      PRequestOptions opt, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The replacement parent argument is always null here.
    BOHelperBase.deleteObjects(session, (ProjectDocument[])
                           alObjects.toArray(new ProjectDocument[alObjects.size()]),
                           null, opt, txId);
  }
}
