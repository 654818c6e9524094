/*
 * Registers the DocumentStatusCode business object with the generic helper framework and routes
 * its create, load, update and delete requests. The constructor builds reflection tables that map
 * each field name to an index into parallel arrays of getter or setter methods and their
 * FieldTypes codes, so generic code can read and write fields by name. The field-list methods and
 * the plain create, update, delete and load overloads delegate to static methods on
 * DocumentStatusCode. The overloads taking request options and a transaction id call BOHelperBase
 * with the WPDocumentStatusDef definition. Loads start from no parent or from a Document, and any
 * other parent is rejected.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.WPDocumentStatusDef;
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
import com.pelsavia.integration.client.bo.object.Document;
import com.pelsavia.integration.client.bo.object.DocumentStatusCode;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * One instance holds the per-type field metadata that the inherited BOHelperImpl logic reads. The
 * constructor is package-private, so instances can be made only from within this package.
 */
public class DocumentStatusCodeHelper
  extends BOHelperImpl<DocumentStatusCode>
  implements InternalBOHelper<DocumentStatusCode>
{
  /**
   * The helper class for DocumentStatusCode methods.
   */
  DocumentStatusCodeHelper () throws BusinessObjectException
  {
    // Passes the type name with three false flags to the base constructor. The collections filled
    // below, such as keyFields and nonNullableFields, are not declared in this class, so they come
    // from the base class.
    super ("DocumentStatusCode", false, false, false);
    
    // ObjectId is the only key field registered for this type.
    keyFields.add ("ObjectId");
    pluralName = "DocumentStatusCodes";
    loggingFieldName = "";
    wsdlGroup = "AdminCategory";

    // These sizes must match the entries below: seven readable fields at indexes 0 to 6 and three
    // writable ones at 0 to 2. Adding a field means raising the array length and adding its
    // method, type code and map entry at the same index. An index past the end throws
    // ArrayIndexOutOfBoundsException.
    fieldIndexes = new HashMap <String, Integer> (7);
    getters = new Method [7];
    getterTypes = new int [7];
    writableFieldIndexes = new HashMap <String, Integer> (3);
    setters = new Method [3];
    setterTypes = new int [3];

    
    // Links the Document association to the method name loadDocuments. Because the name is only a
    // string here, renaming that method on the object class is not caught at compile time.
    addLoadAssociation ("Document", "loadDocuments");
    
    
    Class <?> boClass = DocumentStatusCode.class;

    // getMethod with a null parameter list looks up a public no-argument accessor. Each lookup
    // pairs the Method with a FieldTypes code and records the name-to-index entry. For example,
    // Name maps to 2, so getters[2] is getName and getterTypes[2] is TYPE_STRING.
    try
    {
      getters [0] = boClass.getMethod ("getObjectId", (Class[])null);
      getterTypes [0] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put ("ObjectId", Integer.valueOf (0));
      getters [1] = boClass.getMethod ("getSequenceNumber", (Class[])null);
      getterTypes [1] = FieldTypes.TYPE_INT;
      fieldIndexes.put ("SequenceNumber", Integer.valueOf (1));
      getters [2] = boClass.getMethod ("getName", (Class[])null);
      getterTypes [2] = FieldTypes.TYPE_STRING;
      fieldIndexes.put ("Name", Integer.valueOf (2));
      getters [3] = boClass.getMethod ("getCreateDate", (Class[])null);
      getterTypes [3] = FieldTypes.TYPE_DATE;
      fieldIndexes.put ("CreateDate", Integer.valueOf (3));
      getters [4] = boClass.getMethod ("getLastUpdateDate", (Class[])null);
      getterTypes [4] = FieldTypes.TYPE_DATE;
      fieldIndexes.put ("LastUpdateDate", Integer.valueOf (4));
      getters [5] = boClass.getMethod ("getCreateUser", (Class[])null);
      getterTypes [5] = FieldTypes.TYPE_STRING;
      fieldIndexes.put ("CreateUser", Integer.valueOf (5));
      getters [6] = boClass.getMethod ("getLastUpdateUser", (Class[])null);
      getterTypes [6] = FieldTypes.TYPE_STRING;
      fieldIndexes.put ("LastUpdateUser", Integer.valueOf (6));
      
      // Setter indexes are numbered separately from getter indexes; here they coincide for
      // ObjectId, SequenceNumber and Name (0, 1, 2). getMethod matches parameter types exactly,
      // with no widening or boxing. objectIdType, intType and stringType must therefore be the
      // exact classes these setters declare.
      setters [0] = boClass.getMethod ("setObjectId", objectIdType);
      setterTypes [0] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put ("ObjectId", Integer.valueOf (0));
      setters [1] = boClass.getMethod ("setSequenceNumber", intType);
      setterTypes [1] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put ("SequenceNumber", Integer.valueOf (1));
      setters [2] = boClass.getMethod ("setName", stringType);
      setterTypes [2] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put ("Name", Integer.valueOf (2));
    }
    catch (NoSuchMethodException e)
    {
      // A missing accessor on DocumentStatusCode makes the constructor throw, so no helper with
      // partly filled tables is ever returned.
      throw new BusinessObjectException (
        "Unable to initialize DocumentStatusCodeHelper object", e);
    }

    // Name, SequenceNumber and ObjectId are marked as not accepting null. CreateDate, CreateUser
    // and the other audit fields are not listed.
    nonNullableFields.add ("Name");
    nonNullableFields.add ("SequenceNumber");
    nonNullableFields.add ("ObjectId");

    loadVarCharLengths ();
  }

  @Override
   public String[] getRequiredCreateFields ()
   {
    return DocumentStatusCode.getRequiredCreateFields ();
  }
    
  @Override
   public String[] getAllFields ()
   {
    return DocumentStatusCode.getAllFields ();
  }
    
  @Override
   public String[] getFilterableFields ()
   {
    return DocumentStatusCode.getFilterableFields ();
  }
    
  @Override
   public String[] getWritableFields ()
   {
    return DocumentStatusCode.getWritableFields ();
  }

  @Override
   public String[] getInternalDefaultLoadFields ()
   {
    return DocumentStatusCode.getInternalDefaultLoadFields ();
  }

  @Override
   public String[] getMinimumXMLExportFields ()
   {
    return DocumentStatusCode.getMinimumXMLExportFields ();
  }
    
  /**
   * Returns the full field list, so main fields and all fields are the same set for this type.
   */
  @Override
   public String[] getMainFields()
   {
    return DocumentStatusCode.getAllFields();
  }

  @Override
   protected BusinessObjectDef loadBODef ()
   {
    return WPDocumentStatusDef.WPDOCUMENTSTATUS_DEF;
  }

  @Override
   public DocumentStatusCode newBusinessObject(Session session)
   {
    return new DocumentStatusCode (session);
  }
    
  @Override
   public DocumentStatusCode newBusinessObject(Session session,
                                               ObjectId objectId)
    throws BusinessObjectException
  {
    return new DocumentStatusCode (session, objectId);
  }

  @Override
   protected DocumentStatusCode createFromRowSet (Session session,
                                                  PrmRowSet rowSet,
                                                  int iIndex)
    throws BusinessObjectException
  {
    // A null or empty row set yields null rather than an object. Otherwise iIndex picks the row
    // and is passed on without a range check here.
    if ((rowSet == null) || (rowSet.getRecordCount () == 0))
    {
      return null;
    }

    return new DocumentStatusCode (session, rowSet, iIndex);
  }

  @Override
   public DocumentStatusCode [] createBusinessObjectArray (int iSize)
   {
    return new DocumentStatusCode [iSize];
  }

  @Override
   public BOIterator<DocumentStatusCode> load (Session session,
                              String [] fields, 
                              String sWhereClause,
                              String sOrderBy,
                              PRequestOptions options,
                              RemoteTXId txId)
    throws 
      ServerException, 
      NetworkException,
      BusinessObjectException 
  {
    // Passes the requested fields together with the type's default load fields and full field set.
    // The where and order strings go through to BOHelperBase unchanged.
    return BOHelperBase.loadIterator (
      session, 
      WPDocumentStatusDef.WPDOCUMENTSTATUS_DEF, 
      fields,
      DocumentStatusCode.getInternalDefaultLoadFields (),
      DocumentStatusCode.getInternalAllFieldsSet (),
      sWhereClause, 
      sOrderBy,
      options,
      txId);
  }
    
  @Override
   public BOIterator<DocumentStatusCode> load (Session session,
                              String [] fields, 
                              ObjectId [] objIds,
                              PRequestOptions options,
                              RemoteTXId txId)
    throws 
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Same path as the where-clause load, but it selects rows by an array of ObjectIds instead of
    // a filter.
    return BOHelperBase.loadIterator (
      session, 
      WPDocumentStatusDef.WPDOCUMENTSTATUS_DEF, 
      fields, 
      DocumentStatusCode.getInternalDefaultLoadFields (),
      DocumentStatusCode.getInternalAllFieldsSet (),
      objIds,
      options,
      txId);
  }

  @Override
   public ObjectId [] create (Session session,
                             List alObjects)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    // toArray into a DocumentStatusCode array throws ArrayStoreException if the list holds any
    // other type. An empty list becomes a zero-length array. The static create's result is
    // returned as is.
    return DocumentStatusCode.create (
      session, 
      (DocumentStatusCode [])
        alObjects.toArray
          (new DocumentStatusCode [alObjects.size ()]));
  }
    
  @Override
   protected ObjectId [] createInternal (Session session,
                                        List alObjects,
                                        PRequestOptions opt,
                                        RemoteTXId txId)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    // Unlike create, this passes the required create fields, request options and transaction id
    // straight to BOHelperBase.createObjects.
    return BOHelperBase.createObjects (
      session,
      getRequiredCreateFields(),
      (DocumentStatusCode [])
        alObjects.toArray (
          new DocumentStatusCode [alObjects.size ()]),
      opt,
      txId);
  }

  @Override
   public BOIterator<DocumentStatusCode> load (Session session,
                              BusinessObject boParent,
                              String [] asFields,
                              String sWhereClause,
                              String sOrderBy)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    // A null parent loads across the session through its enterprise load manager.
    if (boParent == null)
    {
      return session.getEnterpriseLoadManager()
        .loadDocumentStatusCodes (asFields, sWhereClause, sOrderBy);
    }
    else if (boParent instanceof Document)
    {
      // Only asFields reaches Document.loadDocumentStatusCode; sWhereClause and sOrderBy take no
      // part in this branch. The result is wrapped in a DetachedBOIterator before it is returned.
      return new DetachedBOIterator (
        ((Document)boParent).loadDocumentStatusCode (asFields));
    }
    else
    {
      // Any parent that is neither null nor a Document ends here.
      throw new BusinessObjectException (
        "Invalid parent for this type of business object.");
    }
  }

  @Override
   public BOIterator<DocumentStatusCode> load (Session session,
                                              BusinessObject boParent,
                                              String [] asFields,
                                              String sWhereClause,
                                              String sOrderBy,
                                              PRequestOptions options,
                                              RemoteTXId txId)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    if (boParent == null)
    {
      return BOHelperBase.loadIterator (
        session,
        WPDocumentStatusDef.WPDOCUMENTSTATUS_DEF,
        asFields,
        DocumentStatusCode.getInternalDefaultLoadFields (),
        DocumentStatusCode.getInternalAllFieldsSet (),
        sWhereClause,
        sOrderBy,
        options,
        txId);
    }
    else if (boParent instanceof Document)
    {
      // Matches the parent's DocumentStatusCodeObjectId against this type's ObjectId key. A
      // Document parent therefore yields at most the status code whose ObjectId it holds. The
      // default load fields come before asFields here, the reverse of the order in the session
      // overload.
      return BOHelperBase.loadIterator (
        boParent,
        WPDocumentStatusDef.WPDOCUMENTSTATUS_DEF,
        DocumentStatusCode.getInternalDefaultLoadFields (),
        asFields,
        sWhereClause,
        sOrderBy,
        new String [] { "DocumentStatusCodeObjectId" },
        new String [] { "ObjectId" },
        DocumentStatusCode.getInternalAllFieldsSet (),
        options,
        txId);
    }
    else
    {
      throw new BusinessObjectException (
        "Invalid parent for this type of business object.");
    }
  }

  @Override
   public BOIterator<DocumentStatusCode> load (Session session,
                              String [] asFields,
                              ObjectId [] objectIds)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    return DocumentStatusCode.load (session, asFields, objectIds);
  }

  @Override
   public DocumentStatusCode load (Session session,
                                   String [] asFields,
                                   ObjectId objectId)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    return DocumentStatusCode.load (session, asFields, objectId);
  }

  @Override
   public void update (Session session, List alObjects)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    // Uses the same typed-array conversion as create, then calls the static update on
    // DocumentStatusCode.
    DocumentStatusCode.update (
      session,
      (DocumentStatusCode [])
        alObjects.toArray (
          new DocumentStatusCode [alObjects.size ()]));
  }
    
  @Override
   protected void updateInternal (Session session , 
                                  List alObjects,
                                  PRequestOptions opt,
                                  RemoteTXId txId)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    BOHelperBase.updateObjects (
      session,
      (DocumentStatusCode [])
        alObjects.toArray (
          new DocumentStatusCode [alObjects.size ()]),
      opt,
      txId);
  }
    
  @Override
   public void delete (Session session, List alObjects)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  { 
    DocumentStatusCode.delete (
      session,
      (DocumentStatusCode [])
        alObjects.toArray (
          new DocumentStatusCode [alObjects.size ()]));
  }

  @Override
   public void delete (Session session,
                       List alObjects,
                       ObjectId replacementParent)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    // Always throws, whatever the arguments, so this type has no delete path that takes a
    // replacement parent.
    throw new BusinessObjectException (
      "DocumentStatusCode objects may not be deleted with a replacement " +
      "parent.");
  }

  @Override
   protected void deleteInternal (Session session,
                                  List alObjects,
                                  PRequestOptions opt,
                                  RemoteTXId txId)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    BOHelperBase.deleteObjects (
      session,
      (DocumentStatusCode [])
        alObjects.toArray (
          new DocumentStatusCode [alObjects.size ()]),
      null,
      opt,
      txId);
  }
}
