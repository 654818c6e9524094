/*
 * Describes ProjectNote business objects to the integration client through reflection, and routes
 * their load, create, update and delete calls. The constructor builds parallel tables that link
 * each field name to an index, a getter or setter Method, and a FieldTypes code. It also records
 * the associations with Project, WBS and NotebookTopic. Loads with a parent branch on the parent's
 * runtime type, and every direct load uses WbsNoteDef.WBSNOTE_DEF. Public create, update, delete
 * and id-based loads forward to ProjectNote's static methods. The Internal variants forward to
 * BOHelperBase with request options and a transaction.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.WbsNoteDef;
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
import com.pelsavia.integration.client.bo.object.NotebookTopic;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectNote;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Holds no fields of its own. All state is the inherited tables filled once in the constructor, so
 * an instance is ready to use as soon as construction returns.
 */
public class ProjectNoteHelper extends BOHelperImpl<ProjectNote>
    implements InternalBOHelper<ProjectNote>
{

  /**
   * Constructor
   * @throws BusinessObjectException
   */
  ProjectNoteHelper()
      throws BusinessObjectException
  {
    super("ProjectNote", false, false, false);
    globalFlag = false;

    // ObjectId is the only key field this helper adds, so a note is identified by that one id.
    keyFields.add("ObjectId");
    this.pluralName = "ProjectNotes";
    this.defaultParentClassName = "Project";
    this.loggingFieldName = "";
    this.wsdlGroup = "Project";

    // initialize the adapter-level map made up of field names and indexes
    fieldIndexes = new HashMap<String, Integer>(19);


    // initialize internal type and name lists
    getters = new Method[19];
    // The 19 getter slots must equal the 19 getter registrations below (indexes 0 to 18). A new
    // readable field needs this size raised, or construction fails with
    // ArrayIndexOutOfBoundsException. The HashMap argument above is only an initial capacity.
    getterTypes = new int[19];


    // initialize internal writable field lists
    writableFieldIndexes = new HashMap<String, Integer>(5);

    // Only 5 fields are writable, so the setter arrays have 5 slots, filled at indexes 0 to 4
    // below.
    setters = new Method[5];
    setterTypes = new int[5];





    // determine associations
    objectIdFieldClassNames.put("NotebookTopicObjectId", "NotebookTopic");
    // Each of the three id fields is mapped to the class name of the object it points at. The
    // three addLoadAssociation calls that follow pair the same class names with the load method
    // names given as strings.
    objectIdFieldClassNames.put("ProjectObjectId", "Project");
    objectIdFieldClassNames.put("WBSObjectId", "WBS");
    addLoadAssociation("Project", "loadProject");
    addLoadAssociation("WBS", "loadWBS");
    addLoadAssociation("NotebookTopic", "loadNotebookTopic");

    // determine the associations computed from fields that are filled down
    this.fillDownFields = new String[] { "ProjectObjectId", "WBSObjectId" };

    // determine the driving references
    this.drivingReferences = new String[][] {
                              { "WBSObjectId", "NotebookTopicObjectId" }, { "ProjectObjectId", "NotebookTopicObjectId" } };
    // referencedObjects repeats the same three id-field-to-class pairs that
    // objectIdFieldClassNames holds above.
    referencedObjects.put("NotebookTopicObjectId", "NotebookTopic");
    referencedObjects.put("WBSObjectId", "WBS");
    referencedObjects.put("ProjectObjectId", "Project");

    try
    {
      // getMethod with a null parameter array looks up a method that takes no arguments, which
      // matches every getter registered here.
      Class fieldClass = ProjectNote.class;

      // Each readable field fills three slots that share one index i: getters[i], getterTypes[i]
      // and fieldIndexes name to i. For example, "WBSCode" maps to 4, so getters[4] is getWBSCode
      // and getterTypes[4] is TYPE_STRING. Keep the three slots in step when editing.
      getters[0] = fieldClass.getMethod("getObjectId", (Class[])null);
      getterTypes[0] = FieldTypes.TYPE_OBJECTID;

      fieldIndexes.put("ObjectId", 0);
      getters[1] = fieldClass.getMethod("getProjectObjectId", (Class[])null);
      getterTypes[1] = FieldTypes.TYPE_OBJECTID;

      fieldIndexes.put("ProjectObjectId", 1);
      getters[2] = fieldClass.getMethod("getProjectId", (Class[])null);
      getterTypes[2] = FieldTypes.TYPE_STRING;

      fieldIndexes.put("ProjectId", 2);
      getters[3] = fieldClass.getMethod("getWBSObjectId", (Class[])null);
      getterTypes[3] = FieldTypes.TYPE_OBJECTID;

      fieldIndexes.put("WBSObjectId", 3);
      getters[4] = fieldClass.getMethod("getWBSCode", (Class[])null);
      getterTypes[4] = FieldTypes.TYPE_STRING;

      fieldIndexes.put("WBSCode", 4);
      getters[5] = fieldClass.getMethod("getWBSName", (Class[])null);
      getterTypes[5] = FieldTypes.TYPE_STRING;

      fieldIndexes.put("WBSName", 5);
      getters[6] = fieldClass.getMethod("getNotebookTopicObjectId", (Class[])null);
      getterTypes[6] = FieldTypes.TYPE_OBJECTID;

      fieldIndexes.put("NotebookTopicObjectId", 6);
      getters[7] = fieldClass.getMethod("getNote", (Class[])null);
      getterTypes[7] = FieldTypes.TYPE_STRING;

      fieldIndexes.put("Note", 7);
      getters[8] = fieldClass.getMethod("getRawTextNote", (Class[])null);
      getterTypes[8] = FieldTypes.TYPE_STRING;

      fieldIndexes.put("RawTextNote", 8);
      getters[9] = fieldClass.getMethod("getNotebookTopicName", (Class[])null);
      getterTypes[9] = FieldTypes.TYPE_STRING;

      fieldIndexes.put("NotebookTopicName", 9);
      getters[10] = fieldClass.getMethod("getAvailableForEPS", (Class[])null);
      getterTypes[10] = FieldTypes.TYPE_BOOLEAN;

      fieldIndexes.put("AvailableForEPS", 10);
      getters[11] = fieldClass.getMethod("getAvailableForProject", (Class[])null);
      getterTypes[11] = FieldTypes.TYPE_BOOLEAN;

      fieldIndexes.put("AvailableForProject", 11);
      getters[12] = fieldClass.getMethod("getAvailableForWBS", (Class[])null);
      getterTypes[12] = FieldTypes.TYPE_BOOLEAN;

      fieldIndexes.put("AvailableForWBS", 12);
      getters[13] = fieldClass.getMethod("getAvailableForActivity", (Class[])null);
      getterTypes[13] = FieldTypes.TYPE_BOOLEAN;

      fieldIndexes.put("AvailableForActivity", 13);
      getters[14] = fieldClass.getMethod("getCreateDate", (Class[])null);
      getterTypes[14] = FieldTypes.TYPE_DATE;

      fieldIndexes.put("CreateDate", 14);
      getters[15] = fieldClass.getMethod("getLastUpdateDate", (Class[])null);
      getterTypes[15] = FieldTypes.TYPE_DATE;

      fieldIndexes.put("LastUpdateDate", 15);
      getters[16] = fieldClass.getMethod("getCreateUser", (Class[])null);
      getterTypes[16] = FieldTypes.TYPE_STRING;

      fieldIndexes.put("CreateUser", 16);
      getters[17] = fieldClass.getMethod("getLastUpdateUser", (Class[])null);
      getterTypes[17] = FieldTypes.TYPE_STRING;

      fieldIndexes.put("LastUpdateUser", 17);
      getters[18] = fieldClass.getMethod("getIsBaseline", (Class[])null);
      getterTypes[18] = FieldTypes.TYPE_BOOLEAN;

      fieldIndexes.put("IsBaseline", 18);


      // Setter indexes are numbered apart from getter indexes. "WBSObjectId" is 3 in fieldIndexes
      // but 2 in writableFieldIndexes, so never use one map's index against the other map's
      // arrays. Fields such as ProjectId, WBSCode and the dates have getters only.
      setters[0] = fieldClass.getMethod("setObjectId", objectIdType);
      setterTypes[0] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ObjectId", 0);
      setters[1] = fieldClass.getMethod("setProjectObjectId", objectIdType);
      setterTypes[1] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ProjectObjectId", 1);
      setters[2] = fieldClass.getMethod("setWBSObjectId", objectIdType);
      setterTypes[2] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("WBSObjectId", 2);
      setters[3] = fieldClass.getMethod("setNotebookTopicObjectId", objectIdType);
      setterTypes[3] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("NotebookTopicObjectId", 3);
      setters[4] = fieldClass.getMethod("setNote", stringType);
      setterTypes[4] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("Note", 4);

    }
    catch (NoSuchMethodException nsme)
    {
      // A getter or setter name that does not exist on ProjectNote stops construction here, with
      // the NoSuchMethodException kept as the cause.
      throw new BusinessObjectException("Unable to initialize ProjectNoteHelper object", nsme);
    }


    // Add no-null fields
    nonNullableFields.add("IsBaseline");
    // Four fields are marked non-nullable. WBSObjectId is not among them, while
    // NotebookTopicObjectId, ProjectObjectId and ObjectId are.
    nonNullableFields.add("NotebookTopicObjectId");
    nonNullableFields.add("ProjectObjectId");
    nonNullableFields.add("ObjectId");

    // What are the varchar lengths
    loadVarCharLengths();

  }

  /**
   * This and the field-list methods below return ProjectNote's static lists unchanged, so the
   * lists are defined on ProjectNote and not here.
   */
  public String[] getRequiredCreateFields()
  {
    return ProjectNote.getRequiredCreateFields();
  }

  public String[] getAllFields()
  {
    return ProjectNote.getAllFields();
  }

  public String[] getFilterableFields()
  {
    return ProjectNote.getFilterableFields();
  }

  public String[] getWritableFields()
  {
    return ProjectNote.getWritableFields();
  }

  public String[] getInternalDefaultLoadFields()
  {
    return ProjectNote.getInternalDefaultLoadFields();
  }

  public String[] getMinimumXMLExportFields()
  {
    return ProjectNote.getMinimumXMLExportFields();
  }

  public String[] getMainFields()
  {
    // Returns the same list as getAllFields, so every field counts as a main field.
    return ProjectNote.getAllFields();
  }

  protected BusinessObjectDef loadBODef()
  {
    // The WBS note definition is the one definition behind ProjectNote. The same constant is
    // passed to each BOHelperBase.loadIterator call below.
    return WbsNoteDef.WBSNOTE_DEF;
  }
  public ProjectNote newBusinessObject(Session session)
  {
    return new ProjectNote(session);
  }
  public ProjectNote newBusinessObject(Session session,
                                       ObjectId claimedId)
      throws BusinessObjectException
  {
    return new ProjectNote(session, claimedId);
  }
  protected ProjectNote createFromRowSet(
                                         Session session,
                                         PrmRowSet rowset,
                                         int rowIndex)
      throws BusinessObjectException
  {
    // Returns null when there is no rowset or it has no records. rowIndex is not range-checked
    // here and goes straight to the ProjectNote constructor.
    if (rowset != null && rowset.getRecordCount() != 0)
    {
      return new ProjectNote(session, rowset, rowIndex);
    }
    else
    {
      return null;
    }
  }

  public ProjectNote[] createBusinessObjectArray(int size)
  {
    return new ProjectNote[size];
  }

  public com.pelsavia.integration.client.bo.BOIterator<ProjectNote>
  load(
       Session session,
       String[] fields,
       String whereClause,
       String orderByClause,
       PRequestOptions requestOptions,
       RemoteTXId transaction)
      throws ServerException, NetworkException, BusinessObjectException
  {
    // Passes the caller's fields together with ProjectNote's default load fields and its full
    // field set. The field selection itself is left to BOHelperBase.
    return BOHelperBase.loadIterator(session, WbsNoteDef.WBSNOTE_DEF, fields, ProjectNote.getInternalDefaultLoadFields(), ProjectNote.getInternalAllFieldsSet(), whereClause, orderByClause, requestOptions, transaction);
  }

  public com.pelsavia.integration.client.bo.BOIterator<ProjectNote>
  load(
       Session session,
       String[] fields,
       ObjectId[] objectIds,
       PRequestOptions requestOptions,
       RemoteTXId transaction)
      throws ServerException, NetworkException, BusinessObjectException
  {
    return BOHelperBase.loadIterator(session, WbsNoteDef.WBSNOTE_DEF, fields, ProjectNote.getInternalDefaultLoadFields(), ProjectNote.getInternalAllFieldsSet(), objectIds, requestOptions, transaction);
  }

  public ObjectId[] create(
                           Session session,
                           java.util.List alNewObjects)
      throws ServerException, NetworkException,
             BusinessObjectException
  {
    // toArray with an array of the list's size copies the list into a ProjectNote array. An
    // element of another type causes ArrayStoreException before any call is made.
    return ProjectNote.create(session,
                              (ProjectNote[])alNewObjects.toArray(
                              new ProjectNote[alNewObjects.size()]));
  }
  protected ObjectId[] createInternal(
                                      Session session,
                                      java.util.List alNewObjects,
                                      PRequestOptions requestOptions,
                                      RemoteTXId transaction)
      throws ServerException, NetworkException,
             BusinessObjectException
  {
    // The internal create passes getRequiredCreateFields along with the objects, options and
    // transaction.
    return BOHelperBase.createObjects(session, getRequiredCreateFields(), (ProjectNote[])alNewObjects.toArray(
                                      new ProjectNote[alNewObjects.size()]), requestOptions,
                                      transaction);
  }

  public com.pelsavia.integration.client.bo.BOIterator<ProjectNote>
  load(
       Session session,
       BusinessObject parent,
       String[] fields,
       String whereClause,
       String orderByClause)
      throws ServerException, NetworkException, BusinessObjectException
  {
    // A null parent means no scope, so the session's enterprise load manager loads project notes
    // across everything.
    if (parent == null)
    {
      return session.getEnterpriseLoadManager()
      .loadProjectNotes(fields, whereClause, orderByClause);
    }
    else if (parent instanceof BaselineProject)
    {
      // BaselineProject is tested before Project. This lets a BaselineProject take its own branch
      // even if it is also a Project. Both branches call loadAllProjectNotes, while WBS and
      // NotebookTopic call loadProjectNotes.
      return ((BaselineProject)parent).loadAllProjectNotes(fields, whereClause, orderByClause);
    }
    else if (parent instanceof Project)
    {
      return ((Project)parent).loadAllProjectNotes(fields, whereClause, orderByClause);
    }
    else if (parent instanceof WBS)
    {
      return ((WBS)parent).loadProjectNotes(fields, whereClause, orderByClause);
    }
    else if (parent instanceof NotebookTopic)
    {
      return ((NotebookTopic)parent).loadProjectNotes(fields, whereClause, orderByClause);
    }

    // A parent of any type other than the four tested above is rejected.
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }


  /**
   * Follows the same parent routing as the overload above, but calls BOHelperBase directly with
   * request options and a transaction. Here the default load fields come before the caller's
   * fields in the parent-scoped calls, which is the reverse of the no-parent call.
   */
  public com.pelsavia.integration.client.bo.BOIterator<ProjectNote>
  load(Session session, BusinessObject parent, String[] fields, String whereClause, String orderByClause, PRequestOptions requestOptions, RemoteTXId transaction)
      throws ServerException, NetworkException, BusinessObjectException
  {
    if (parent == null)
    {
      return BOHelperBase.loadIterator(session, WbsNoteDef.WBSNOTE_DEF, fields, ProjectNote.getInternalDefaultLoadFields(), ProjectNote.getInternalAllFieldsSet(), whereClause, orderByClause, requestOptions, transaction);
    }
    else if (parent instanceof BaselineProject)
    {
      // The two single-element arrays pair the parent's ObjectId with the note field that refers
      // to the parent. That field is ProjectObjectId for both kinds of project, WBSObjectId for a
      // WBS and NotebookTopicObjectId for a topic.
      return BOHelperBase.loadIterator(parent, WbsNoteDef.WBSNOTE_DEF, ProjectNote.getInternalDefaultLoadFields(), fields, whereClause, orderByClause, new String[] { "ObjectId" }, new String[] { "ProjectObjectId" }, ProjectNote.getInternalAllFieldsSet(), requestOptions, transaction);
    }
    else if (parent instanceof Project)
    {
      return BOHelperBase.loadIterator(parent, WbsNoteDef.WBSNOTE_DEF, ProjectNote.getInternalDefaultLoadFields(), fields, whereClause, orderByClause, new String[] { "ObjectId" }, new String[] { "ProjectObjectId" }, ProjectNote.getInternalAllFieldsSet(), requestOptions, transaction);
    }
    else if (parent instanceof WBS)
    {
      return BOHelperBase.loadIterator(parent, WbsNoteDef.WBSNOTE_DEF, ProjectNote.getInternalDefaultLoadFields(), fields, whereClause, orderByClause, new String[] { "ObjectId" }, new String[] { "WBSObjectId" }, ProjectNote.getInternalAllFieldsSet(), requestOptions, transaction);
    }
    else if (parent instanceof NotebookTopic)
    {
      return BOHelperBase.loadIterator(parent, WbsNoteDef.WBSNOTE_DEF, ProjectNote.getInternalDefaultLoadFields(), fields, whereClause, orderByClause, new String[] { "ObjectId" }, new String[] { "NotebookTopicObjectId" }, ProjectNote.getInternalAllFieldsSet(), requestOptions, transaction);
    }

    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }


  public com.pelsavia.integration.client.bo.BOIterator<ProjectNote>
  load(
       Session session,
       String[] fields,
       ObjectId[] objectIds)
      throws ServerException, NetworkException, BusinessObjectException
  {
    // Id-based loads without options or a transaction go through ProjectNote's static load. The
    // same applies to the single-id load below.
    return ProjectNote.load(session, fields, objectIds);
  }
  public ProjectNote load(
                          Session session,
                          String[] fields,
                          ObjectId objectId)
      throws ServerException, NetworkException,
             BusinessObjectException
  {
    return ProjectNote.load(session, fields, objectId);
  }
  public void update(
                     Session session,
                     java.util.List alObjects)
      throws ServerException, NetworkException, BusinessObjectException
  {
    // Converts the list to a ProjectNote array as create does, so a foreign element type fails the
    // same way.
    ProjectNote.update(session,
                       (ProjectNote[])alObjects.toArray(new ProjectNote[
                       alObjects.size()]));
  }
  protected void updateInternal(Session session,
                                java.util.List alObjects, PRequestOptions requestOptions,
                                RemoteTXId transaction)
      throws ServerException, NetworkException, BusinessObjectException
  {
    BOHelperBase.updateObjects(session, (ProjectNote[])alObjects.toArray(new ProjectNote[alObjects.size()]), requestOptions, transaction);
  }

  public void delete(
                     Session session,
                     java.util.List alDelete)
      throws ServerException, NetworkException,
             BusinessObjectException
  {
    ProjectNote.delete(session,
                       (ProjectNote[])alDelete.toArray(
                       new ProjectNote[alDelete.size()]));
  }

  public void delete(
      Session session,
      java.util.List alDelete,
      ObjectId claimedId)
      throws ServerException,NetworkException,
      BusinessObjectException
  {
    // Always throws. Deleting with a replacement parent is not supported for this type, whatever
    // is in the list.
    throw new BusinessObjectException("ProjectNote objects may not be deleted with a replacement parent.");
  }

  protected void deleteInternal(
                                Session session,
                                java.util.List alDelete,
                                PRequestOptions requestOptions,
                                RemoteTXId transaction)
      throws ServerException, NetworkException,
             BusinessObjectException
  {
    // The internal delete converts the list and forwards it to BOHelperBase with the request
    // options and transaction.
    BOHelperBase.deleteObjects(session, (ProjectNote[])alDelete.toArray(new ProjectNote[alDelete.size()]), null, requestOptions, transaction);
  }

}
