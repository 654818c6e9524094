/*
 * Connects the EPSNote business object to the generic helper framework in BOHelperImpl. The
 * constructor fills the base class's lookup tables: key field, parent class, referenced classes,
 * and reflective accessors tagged with FieldTypes codes. Twelve fields are readable and four are
 * writable. The loading methods call either static methods on EPSNote or BOHelperBase with
 * EPSNoteDef.EPSNOTE_DEF. Creating, updating and deleting work the same way. Loads scoped to a
 * parent pick their query based on whether the parent is an EPS or a NotebookTopic.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.EPSNoteDef;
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
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.EPSNote;
import com.pelsavia.integration.client.bo.object.NotebookTopic;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class EPSNoteHelper extends BOHelperImpl<EPSNote> implements InternalBOHelper<EPSNote>
{
  /**
   * Package-private constructor. The metadata and reflection tables must be complete before
   * loadVarCharLengths is called at the end. Any accessor that cannot be found aborts
   * construction.
   */
  EPSNoteHelper() throws BusinessObjectException
  {
    super("EPSNote", false, false, false);
    globalFlag = false;
    keyFields.add("ObjectId");
    pluralName = "EPSNotes";
    defaultParentClassName = "EPS";
    loggingFieldName = "";
    wsdlGroup = "EPS";
    // getters[i], getterTypes[i] and the fieldIndexes entry for index i describe one readable
    // field. All three are sized 12 to match the twelve registrations below. Adding a field means
    // using index 12 and growing every size to 13.
    fieldIndexes = new HashMap<String,Integer>(12);
    getters = new Method[12];
    getterTypes = new int[12];
    // Writable fields have their own index space, starting at 0 and sized to the four set*
    // lookups. For example, Note is getter index 5 but setter index 3.
    writableFieldIndexes = new HashMap<String,Integer>(4);
    setters = new Method[4];
    setterTypes = new int[4];
    // Each foreign-key field is mapped to the class it points to. addLoadAssociation then links
    // each class to the name of its loader method.
    objectIdFieldClassNames.put("EPSObjectId", "EPS");
    objectIdFieldClassNames.put("NotebookTopicObjectId", "NotebookTopic");

    addLoadAssociation("EPS", "loadEPS");
    addLoadAssociation("NotebookTopic", "loadNotebookTopic");

    fillDownFields = new String[]{"ProjectObjectId", "EPSObjectId"};

    try
    {
      // getMethod resolves public methods, including inherited ones, by name and exact parameter
      // types. Passing (Class[]) null means no parameters.
      Class<?> cls = EPSNote.class;

      // Reflection tables: accessor per field plus its numeric field type code
      getters[0] = cls.getMethod("getObjectId", (Class[]) null);
      getterTypes[0] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ObjectId", 0);

      getters[1] = cls.getMethod("getEPSObjectId", (Class[]) null);
      getterTypes[1] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("EPSObjectId", 1);

      getters[2] = cls.getMethod("getEPSName", (Class[]) null);
      getterTypes[2] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("EPSName", 2);

      getters[3] = cls.getMethod("getEPSId", (Class[]) null);
      getterTypes[3] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("EPSId", 3);

      getters[4] = cls.getMethod("getNotebookTopicObjectId", (Class[]) null);
      getterTypes[4] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("NotebookTopicObjectId", 4);

      getters[5] = cls.getMethod("getNote", (Class[]) null);
      getterTypes[5] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("Note", 5);

      getters[6] = cls.getMethod("getRawTextNote", (Class[]) null);
      getterTypes[6] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("RawTextNote", 6);

      getters[7] = cls.getMethod("getNotebookTopicName", (Class[]) null);
      getterTypes[7] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("NotebookTopicName", 7);

      getters[8] = cls.getMethod("getCreateDate", (Class[]) null);
      getterTypes[8] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("CreateDate", 8);

      getters[9] = cls.getMethod("getLastUpdateDate", (Class[]) null);
      getterTypes[9] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("LastUpdateDate", 9);

      getters[10] = cls.getMethod("getCreateUser", (Class[]) null);
      getterTypes[10] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("CreateUser", 10);

      getters[11] = cls.getMethod("getLastUpdateUser", (Class[]) null);
      getterTypes[11] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("LastUpdateUser", 11);
      // objectIdType and stringType are not declared in this class. setNote must take exactly
      // stringType, or the lookup fails.
      setters[0] = cls.getMethod("setObjectId", objectIdType);
      setterTypes[0] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ObjectId", 0);

      setters[1] = cls.getMethod("setEPSObjectId", objectIdType);
      setterTypes[1] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("EPSObjectId", 1);

      setters[2] = cls.getMethod("setNotebookTopicObjectId", objectIdType);
      setterTypes[2] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("NotebookTopicObjectId", 2);

      setters[3] = cls.getMethod("setNote", stringType);
      setterTypes[3] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("Note", 3);

    } 
    catch(NoSuchMethodException nsme) 
    {
      // A renamed accessor or a changed signature ends up here, with the original exception kept
      // as the cause.
      throw new BusinessObjectException("Unable to initialize EPSNoteHelper object", nsme);
    }

    // Only the three ID fields are marked non-nullable. Note, which is writable, is not listed.
    nonNullableFields.add("EPSObjectId");
    nonNullableFields.add("NotebookTopicObjectId");
    nonNullableFields.add("ObjectId");
    // Called last, once every field table has been filled.
    loadVarCharLengths();
  }

  @Override
  public String[] getRequiredCreateFields() 
  {
    return EPSNote.getRequiredCreateFields();
  }

  @Override
  public String[] getAllFields() 
  {
    return EPSNote.getAllFields();
  }

  @Override
  public String[] getFilterableFields() 
  {
    return EPSNote.getFilterableFields();
  }

  @Override
  public String[] getWritableFields() 
  {
    return EPSNote.getWritableFields();
  }

  @Override
  public String[] getInternalDefaultLoadFields() 
  {
    return EPSNote.getInternalDefaultLoadFields();
  }

  @Override
  public String[] getMinimumXMLExportFields() 
  {
    return EPSNote.getMinimumXMLExportFields();
  }

  @Override
  public String[] getMainFields()
  {
    // The main fields are the same list as all fields.
    return EPSNote.getAllFields();
  }

  @Override
  protected BusinessObjectDef loadBODef()
  {
    return EPSNoteDef.EPSNOTE_DEF;
  }

  @Override
  public EPSNote newBusinessObject(Session sessId)
  {
    return new EPSNote(sessId);
  }

  @Override
  public EPSNote newBusinessObject(Session sessId, ObjectId objectID) throws BusinessObjectException
  {
    return new EPSNote(sessId, objectID);
  }

  @Override
  protected EPSNote createFromRowSet(Session sessId, PrmRowSet prs, int rowDexArray0IndexXs) throws BusinessObjectException 
  {
    // Returns null for a missing or zero-record row set. Otherwise the object is built from the
    // row set at position rowDexArray0IndexXs.
    if (prs == null || prs.getRecordCount() == 0) 
    {
      return null;
    }
    return new EPSNote(sessId, prs, rowDexArray0IndexXs);
  }

  @Override
  public EPSNote[] createBusinessObjectArray(int size)
  {
    // Generic callers cannot create an array of the type parameter, so this helper provides a
    // typed one.
    return new EPSNote[size];
  }

  @Override
  public BOIterator<EPSNote> load(Session sessId, String[] fields, String whrClause, String orderBy, PRequestOptions prqOpts, RemoteTXId boTxId) throws ServerException, NetworkException, BusinessObjectException 
  {
    // Where-clause load, passing the definition, requested fields, default load fields and the
    // full field set to BOHelperBase.
    return BOHelperBase.loadIterator(sessId, EPSNoteDef.EPSNOTE_DEF, fields, EPSNote.getInternalDefaultLoadFields(), EPSNote.getInternalAllFieldsSet(), whrClause, orderBy, prqOpts, boTxId);
  }

  @Override
  public BOIterator<EPSNote> load(Session sessId, String[] fields, ObjectId[] objIDs, PRequestOptions prqOpts, RemoteTXId boTxId) throws ServerException, NetworkException, BusinessObjectException 
  {
    // Same inputs as the where-clause load, but rows are chosen by object ID.
    return BOHelperBase.loadIterator(sessId, EPSNoteDef.EPSNOTE_DEF, fields, EPSNote.getInternalDefaultLoadFields(), EPSNote.getInternalAllFieldsSet(), objIDs, prqOpts, boTxId);
  }

  @Override
  public ObjectId[] create(Session sessId, List objList) throws ServerException, NetworkException, BusinessObjectException
  {
    // toArray into an EPSNote array throws ArrayStoreException if any element has a different
    // type; an empty list gives an empty array. This path uses EPSNote.create, while
    // createInternal calls BOHelperBase directly.
    return EPSNote.create(sessId, (EPSNote[]) objList.toArray(new EPSNote[objList.size()]));
  }

  @Override
  protected ObjectId[] createInternal(Session clientSession, List objList, PRequestOptions callOpts, RemoteTXId boTxId) throws ServerException, NetworkException, BusinessObjectException 
  {
    // The required fields passed to BOHelperBase are the ones getRequiredCreateFields reports.
    return BOHelperBase.createObjects(clientSession, getRequiredCreateFields(), (EPSNote[]) objList.toArray(new EPSNote[objList.size()]), callOpts, boTxId);
  }

  @Override
  public BOIterator<EPSNote> load(Session sessId, BusinessObject boParent, String[] fields, String whrClause, String orderBy) throws ServerException, NetworkException, BusinessObjectException 
  {
    // A null parent means an enterprise-wide load through the session's load manager. Otherwise
    // the parent's own loadEPSNotes is called.
    if(boParent == null)
    {
      return sessId.getEnterpriseLoadManager().loadEPSNotes(fields, whrClause, orderBy);
    }
    else if(boParent instanceof EPS)
    {
      EPS parentBO = (EPS)boParent;
      return parentBO.loadEPSNotes(fields, whrClause, orderBy);
    }
    else if(boParent instanceof NotebookTopic)
    {
      NotebookTopic parentBO = (NotebookTopic)boParent;
      return parentBO.loadEPSNotes(fields, whrClause, orderBy);
    }
    // Parents other than EPS or NotebookTopic have no linking field, so they are rejected.
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  @Override
  public BOIterator<EPSNote> load(Session sessId, BusinessObject boParent, String[] fields, String whrClause, String orderBy, PRequestOptions prqOpts, RemoteTXId boTxId) throws ServerException, NetworkException, BusinessObjectException 
  {
    if(boParent == null)
    {
      return BOHelperBase.loadIterator(sessId, EPSNoteDef.EPSNOTE_DEF, fields, EPSNote.getInternalDefaultLoadFields(), EPSNote.getInternalAllFieldsSet(), whrClause, orderBy, prqOpts, boTxId);
    }
    else if(boParent instanceof EPS)
    {
      // The parent's ObjectId is matched against the note's EPSObjectId. Here the default load
      // fields are passed before the requested fields, the reverse of the session-based overloads.
      return BOHelperBase.loadIterator(boParent, EPSNoteDef.EPSNOTE_DEF, EPSNote.getInternalDefaultLoadFields(), fields, whrClause, orderBy, new String[]{"ObjectId"}, new String[]{"EPSObjectId"}, EPSNote.getInternalAllFieldsSet(), prqOpts, boTxId);
    }
    else if(boParent instanceof NotebookTopic)
    {
      // The same join as for EPS, but on NotebookTopicObjectId.
      return BOHelperBase.loadIterator(boParent, EPSNoteDef.EPSNOTE_DEF, EPSNote.getInternalDefaultLoadFields(), fields, whrClause, orderBy, new String[]{"ObjectId"}, new String[]{"NotebookTopicObjectId"}, EPSNote.getInternalAllFieldsSet(), prqOpts, boTxId);
    }
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  @Override
  public BOIterator<EPSNote> load(Session clientSession, String[] fields, ObjectId[] objectIdArray) throws ServerException, NetworkException, BusinessObjectException
  {
    // Calls the static loader on EPSNote, without request options or a transaction ID.
    return EPSNote.load(clientSession, fields, objectIdArray);
  }

  @Override
  public EPSNote load(Session clientSession, String[] fields, ObjectId selfObjectId) throws ServerException, NetworkException, BusinessObjectException
  {
    return EPSNote.load(clientSession, fields, selfObjectId);
  }

  @Override
  public void update(Session sessId, List objList) throws ServerException, NetworkException, BusinessObjectException
  {
    // Like create, this throws ArrayStoreException if the list holds anything other than EPSNote.
    EPSNote.update(sessId, (EPSNote[]) objList.toArray(new EPSNote[objList.size()]));
  }

  @Override
  protected void updateInternal(Session clientSession, List objList, PRequestOptions callOpts, RemoteTXId boTxId) throws ServerException, NetworkException, BusinessObjectException
  {
    // Passes the caller's options and transaction ID through to BOHelperBase.
    BOHelperBase.updateObjects(clientSession, (EPSNote[]) objList.toArray(new EPSNote[objList.size()]), callOpts, boTxId);
  }

  @Override
  public void delete(Session sessId, List objList) throws ServerException, NetworkException, BusinessObjectException
  {
    EPSNote.delete(sessId, (EPSNote[]) objList.toArray(new EPSNote[objList.size()]));
  }

  @Override
  public void delete(Session clientSession, List objList, ObjectId replacementParent) throws ServerException, NetworkException, BusinessObjectException 
  {
    // Always throws, whatever the arguments, so only the two-argument delete can remove notes.
    throw new BusinessObjectException("EPSNote objects may not be deleted with a replacement parent.");
  }

  @Override
  protected void deleteInternal(Session clientSession, List objList, PRequestOptions callOpts, RemoteTXId boTxId) throws ServerException, NetworkException, BusinessObjectException 
  {
    // Calls BOHelperBase.deleteObjects with null in its third position, together with the caller's
    // options and transaction ID.
    BOHelperBase.deleteObjects(clientSession, (EPSNote[]) objList.toArray(new EPSNote[objList.size()]), null, callOpts, boTxId);
  }
}
