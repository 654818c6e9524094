/*
 * Holds the reflection metadata and data-access glue for NotebookTopic business objects in the
 * client integration layer. The constructor fills parallel tables that map each field name to an
 * index into arrays of getter or setter Methods and their type codes, marks the required fields
 * and registers three related note types. The other methods either call NotebookTopic's own static
 * methods or call BOHelperBase routines with the NOTEBOOKTOPIC_DEF definition and NotebookTopic's
 * field sets. Public create, update and delete go through NotebookTopic, while the *Internal
 * variants take request options and a transaction id and call BOHelperBase directly. Loads scoped
 * to a parent accept only a null parent or an ActivityNote, EPSNote or ProjectNote.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.NotebookTopicDef;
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
import com.pelsavia.integration.client.bo.object.ActivityNote;
import com.pelsavia.integration.client.bo.object.EPSNote;
import com.pelsavia.integration.client.bo.object.NotebookTopic;
import com.pelsavia.integration.client.bo.object.ProjectNote;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Helper for NotebookTopic that serves both the public helper contract and the internal one, using
 * the lookup tables inherited from BOHelperImpl.
 */
public class NotebookTopicHelper extends BOHelperImpl<NotebookTopic> implements InternalBOHelper<NotebookTopic>
{
  /**
   * Package-private, so only code in this package can create the helper. Construction fails with
   * BusinessObjectException if any accessor looked up below is missing from NotebookTopic.
   */
  NotebookTopicHelper() throws BusinessObjectException
  {
    super("NotebookTopic", false, false, false);

    // ObjectId is the only key field registered for this type.
    keyFields.add("ObjectId");

    pluralName = "NotebookTopics";
    loggingFieldName = "Name";
    wsdlGroup = "AdminCategory";

    // The array length 11 must equal the number of getters assigned below (indexes 0 to 10).
    // Adding a readable field means growing these arrays, or the new index throws
    // ArrayIndexOutOfBoundsException.
    fieldIndexes = new HashMap<String, Integer>(11);
    getters = new Method[11];
    getterTypes = new int[11];

    // Only seven fields are writable. CreateDate, LastUpdateDate, CreateUser and LastUpdateUser
    // get getters below but no setters, so they stay read-only here.
    writableFieldIndexes = new HashMap<String, Integer>(7);
    setters = new Method[7];
    setterTypes = new int[7];

    // These three note types are the same three that the parent-scoped load methods below accept.
    addLoadAssociation("ActivityNote", "loadActivityNotes");
    addLoadAssociation("ProjectNote", "loadProjectNotes");
    addLoadAssociation("EPSNote", "loadEPSNotes");

    // numeric type codes: 10 = ObjectId, 12 = string, 9 = int, 2 = boolean, 4 = date
    Class<NotebookTopic> boClass = NotebookTopic.class;
    // Each getMethod call can throw NoSuchMethodException. The catch at the end turns this into a
    // BusinessObjectException, so renaming any accessor on NotebookTopic breaks construction of
    // this helper.
    try
    {
      // field name: ObjectId
      getters[0] = boClass.getMethod("getObjectId", (Class[])null);
      // getters, getterTypes and fieldIndexes are parallel: the number stored in fieldIndexes must
      // be the slot used in both arrays, here 0 for ObjectId.
      getterTypes[0] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ObjectId", 0);

      // field name: Name
      getters[1] = boClass.getMethod("getName", (Class[])null);
      getterTypes[1] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("Name", 1);

      // field name: SequenceNumber
      getters[2] = boClass.getMethod("getSequenceNumber", (Class[])null);
      getterTypes[2] = FieldTypes.TYPE_INT;
      fieldIndexes.put("SequenceNumber", 2);

      // field name: AvailableForEPS
      getters[3] = boClass.getMethod("getAvailableForEPS", (Class[])null);
      getterTypes[3] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("AvailableForEPS", 3);

      // field name: AvailableForProject
      getters[4] = boClass.getMethod("getAvailableForProject", (Class[])null);
      getterTypes[4] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("AvailableForProject", 4);

      // field name: AvailableForWBS
      getters[5] = boClass.getMethod("getAvailableForWBS", (Class[])null);
      getterTypes[5] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("AvailableForWBS", 5);

      // field name: AvailableForActivity
      getters[6] = boClass.getMethod("getAvailableForActivity", (Class[])null);
      getterTypes[6] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("AvailableForActivity", 6);

      // field name: CreateDate
      getters[7] = boClass.getMethod("getCreateDate", (Class[])null);
      getterTypes[7] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("CreateDate", 7);

      // field name: LastUpdateDate
      getters[8] = boClass.getMethod("getLastUpdateDate", (Class[])null);
      getterTypes[8] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("LastUpdateDate", 8);

      // field name: CreateUser
      getters[9] = boClass.getMethod("getCreateUser", (Class[])null);
      getterTypes[9] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("CreateUser", 9);

      // field name: LastUpdateUser
      getters[10] = boClass.getMethod("getLastUpdateUser", (Class[])null);
      getterTypes[10] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("LastUpdateUser", 10);

      // field name: ObjectId
      setters[0] = boClass.getMethod("setObjectId", objectIdType);
      setterTypes[0] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ObjectId", 0);

      // field name: Name
      setters[1] = boClass.getMethod("setName", stringType);
      setterTypes[1] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("Name", 1);

      // field name: SequenceNumber
      setters[2] = boClass.getMethod("setSequenceNumber", intType);
      setterTypes[2] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("SequenceNumber", 2);

      // field name: AvailableForEPS
      setters[3] = boClass.getMethod("setAvailableForEPS", booleanType);
      setterTypes[3] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("AvailableForEPS", 3);

      // field name: AvailableForProject
      setters[4] = boClass.getMethod("setAvailableForProject", booleanType);
      setterTypes[4] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("AvailableForProject", 4);

      // field name: AvailableForWBS
      setters[5] = boClass.getMethod("setAvailableForWBS", booleanType);
      setterTypes[5] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("AvailableForWBS", 5);

      // field name: AvailableForActivity
      setters[6] = boClass.getMethod("setAvailableForActivity", booleanType);
      setterTypes[6] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("AvailableForActivity", 6);

    }
    catch (NoSuchMethodException e)
    {
      throw new BusinessObjectException("Unable to initialize NotebookTopicHelper object", e);
    }
    // These seven non-nullable fields are exactly the seven writable fields registered above.
    nonNullableFields.add("Name");
    nonNullableFields.add("AvailableForEPS");
    nonNullableFields.add("AvailableForActivity");
    nonNullableFields.add("AvailableForProject");
    nonNullableFields.add("AvailableForWBS");
    nonNullableFields.add("SequenceNumber");
    nonNullableFields.add("ObjectId");

    loadVarCharLengths();
  }

  @Override
  public String[] getRequiredCreateFields()
  {
    return NotebookTopic.getRequiredCreateFields();
  }

  @Override
  public String[] getAllFields()
  {
    return NotebookTopic.getAllFields();
  }

  @Override
  public String[] getFilterableFields()
  {
    return NotebookTopic.getFilterableFields();
  }

  @Override
  public String[] getWritableFields()
  {
    return NotebookTopic.getWritableFields();
  }

  @Override
  public String[] getInternalDefaultLoadFields()
  {
    return NotebookTopic.getInternalDefaultLoadFields();
  }

  @Override
  public String[] getMinimumXMLExportFields()
  {
    return NotebookTopic.getMinimumXMLExportFields();
  }

  /**
   * Main fields are the same list as getAllFields, not a smaller subset.
   */
  @Override
  public String[] getMainFields()
  {
    return NotebookTopic.getAllFields();
  }

  @Override
  protected BusinessObjectDef loadBODef()
  {
    return NotebookTopicDef.NOTEBOOKTOPIC_DEF;
  }

  @Override
  public NotebookTopic newBusinessObject(Session session)
  {
    return new NotebookTopic(session);
  }

  @Override
  public NotebookTopic newBusinessObject(Session session, ObjectId objId) throws BusinessObjectException
  {
    return new NotebookTopic(session, objId);
  }

  @Override
  protected NotebookTopic createFromRowSet(Session session, PrmRowSet rs, int index) throws BusinessObjectException
  {
    // A null or empty row set yields null instead of an exception. The index is not checked here:
    // with a record count of 3 and index 5, the call still reaches the constructor.
    if ((rs == null) || (rs.getRecordCount() == 0L))
    {
      return null;
    }
    else
    {
      return new NotebookTopic(session, rs, index);
    }
  }

  @Override
  public NotebookTopic[] createBusinessObjectArray(int size)
  {
    return new NotebookTopic[size];
  }

  @Override
  public BOIterator<NotebookTopic> load(Session session, String[] fields, String sWhereClause, String sOrderBy, PRequestOptions options, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
  {
    // Both parentless load overloads pass the same default-load list and all-fields set. This one
    // selects rows by where clause and order; the next one selects by an ObjectId array.
    return BOHelperBase.loadIterator(session, NotebookTopicDef.NOTEBOOKTOPIC_DEF, fields, NotebookTopic.getInternalDefaultLoadFields(), NotebookTopic.getInternalAllFieldsSet(), sWhereClause, sOrderBy, options, txId);
  }

  @Override
  public BOIterator<NotebookTopic> load(Session session, String[] fields, ObjectId[] objIds, PRequestOptions options, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
  {
    return BOHelperBase.loadIterator(session, NotebookTopicDef.NOTEBOOKTOPIC_DEF, fields, NotebookTopic.getInternalDefaultLoadFields(), NotebookTopic.getInternalAllFieldsSet(), objIds, options, txId);
  }

  @Override
  public ObjectId[] create(Session session, List alObjects) throws ServerException, NetworkException, BusinessObjectException
  {
    // The raw List is copied into a NotebookTopic array. An element of any other type makes
    // toArray throw ArrayStoreException before anything is sent. The same holds for update and
    // delete below.
    return NotebookTopic.create(session, (NotebookTopic[])alObjects.toArray(new NotebookTopic[alObjects.size()]));
  }

  @Override
  protected ObjectId[] createInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
  {
    // Unlike the public create, this passes the required create fields and the caller's options
    // and transaction id straight to BOHelperBase.
    return BOHelperBase.createObjects(session, getRequiredCreateFields(), (NotebookTopic[])alObjects.toArray(new NotebookTopic[alObjects.size()]), opt, txId);
  }

  @Override
  public BOIterator<NotebookTopic> load(Session session, BusinessObject boParent, String[] fields, String sWhereClause, String sOrderBy) throws ServerException, NetworkException, BusinessObjectException
  {
    // With no parent, the load covers all notebook topics through the session's enterprise load
    // manager. Only this branch uses sWhereClause and sOrderBy.
    if (boParent == null)
    {
      return session.getEnterpriseLoadManager().loadNotebookTopics(fields, sWhereClause, sOrderBy);
    }
    else if (boParent instanceof com.pelsavia.integration.client.bo.object.ActivityNote)
    {
      // A note refers to a single topic, so the result of loadNotebookTopic is wrapped in a
      // DetachedBOIterator. The where and order arguments play no part in the note branches.
      return new DetachedBOIterator(((ActivityNote)boParent).loadNotebookTopic(fields));
    }
    else if (boParent instanceof com.pelsavia.integration.client.bo.object.EPSNote)
    {
      return new DetachedBOIterator(((EPSNote)boParent).loadNotebookTopic(fields));
    }
    else if (boParent instanceof com.pelsavia.integration.client.bo.object.ProjectNote)
    {
      return new DetachedBOIterator(((ProjectNote)boParent).loadNotebookTopic(fields));
    }
    else
    {
      // Any parent other than the three note types is rejected.
      throw new BusinessObjectException("Invalid parent for this type of business object.");
    }
  }

  @Override
  public BOIterator<NotebookTopic> load(Session session, BusinessObject boParent, String[] fields, String sWhereClause, String sOrderBy, PRequestOptions options, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
  {
    if (boParent == null)
    {
      // The parentless branch matches the options-taking load that selects by where clause.
      return BOHelperBase.loadIterator(session, NotebookTopicDef.NOTEBOOKTOPIC_DEF, fields, NotebookTopic.getInternalDefaultLoadFields(), NotebookTopic.getInternalAllFieldsSet(), sWhereClause, sOrderBy, options, txId);
    }
    else if (boParent instanceof com.pelsavia.integration.client.bo.object.ActivityNote)
    {
      // Joins the parent's NotebookTopicObjectId to the topic's ObjectId. For example, an
      // ActivityNote whose NotebookTopicObjectId is X loads the topic with ObjectId X. Here the
      // default-load list comes before the caller's fields, which is the reverse of the parentless
      // call.
      return BOHelperBase.loadIterator(boParent, NotebookTopicDef.NOTEBOOKTOPIC_DEF, NotebookTopic.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String [] { "NotebookTopicObjectId" }, new String[] { "ObjectId" }, NotebookTopic.getInternalAllFieldsSet(), options, txId);
    }
    else if (boParent instanceof com.pelsavia.integration.client.bo.object.EPSNote)
    {
      // Same join as the ActivityNote branch; only the instanceof test differs.
      return BOHelperBase.loadIterator(boParent, NotebookTopicDef.NOTEBOOKTOPIC_DEF, NotebookTopic.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String [] { "NotebookTopicObjectId" }, new String[] { "ObjectId" }, NotebookTopic.getInternalAllFieldsSet(), options, txId);
    }
    else if (boParent instanceof com.pelsavia.integration.client.bo.object.ProjectNote)
    {
      // Same join again, for a ProjectNote parent.
      return BOHelperBase.loadIterator(boParent, NotebookTopicDef.NOTEBOOKTOPIC_DEF, NotebookTopic.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String [] { "NotebookTopicObjectId" }, new String[] { "ObjectId" }, NotebookTopic.getInternalAllFieldsSet(), options, txId);
    }
    else
    {
      // Same rejection as in the overload without options, for any other parent type.
      throw new BusinessObjectException("Invalid parent for this type of business object.");
    }
  }

  @Override
  public BOIterator<NotebookTopic> load(Session session, String[] fields, ObjectId[] ids) throws ServerException, NetworkException, BusinessObjectException
  {
    // Loads by an array of ids through NotebookTopic's static method, with no options or
    // transaction id.
    return NotebookTopic.load(session, fields, ids);
  }

  @Override
  public NotebookTopic load(Session session, String[] fields, ObjectId id) throws ServerException, NetworkException, BusinessObjectException
  {
    // Single-id variant; it returns one object rather than an iterator.
    return NotebookTopic.load(session, fields, id);
  }

  @Override
  public void update(Session session, List alObjects) throws ServerException, NetworkException, BusinessObjectException
  {
    // Goes through NotebookTopic's static update. updateInternal below is the path that takes
    // options and a transaction id.
    NotebookTopic.update(session, (NotebookTopic[])alObjects.toArray(new NotebookTopic[alObjects.size()]));
  }

  @Override
  protected void updateInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
  {
    // Passes the caller's options and transaction id straight to BOHelperBase.
    BOHelperBase.updateObjects(session, (NotebookTopic[])alObjects.toArray(new NotebookTopic[alObjects.size()]), opt, txId);
  }

  @Override
  public void delete(Session session, List alObjects) throws ServerException, NetworkException, BusinessObjectException
  {
    // Goes through NotebookTopic's static delete. deleteInternal below is the path that takes
    // options and a transaction id.
    NotebookTopic.delete(session, (NotebookTopic[])alObjects.toArray(new NotebookTopic[alObjects.size()]));
  }

  @Override
  public void delete(Session session, List alObjects, ObjectId replacementParent) throws ServerException, NetworkException, BusinessObjectException
  {
    // Always throws, whatever the list or the replacement id, so notebook topics can never be
    // deleted with a replacement parent.
    throw new BusinessObjectException("NotebookTopic objects may not be deleted with a replacement parent.");
  }

  @Override
  protected void deleteInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
  {
    // Deletion through this helper never supplies a replacement parent: the overload that takes
    // one always throws, and this call passes null right after the object array.
    BOHelperBase.deleteObjects(session, (NotebookTopic[])alObjects.toArray(new NotebookTopic[alObjects.size()]), null, opt, txId);
  }
}
