/*
 * Describes the Document business object to a generic helper base and routes its load, create,
 * update and delete calls. The constructor fills parallel reflection tables: getter and setter
 * Method objects, their field-type codes, and maps from field name to array slot. It also records
 * which ObjectId fields point at which classes, the loadable associations, the fill-down field and
 * the fields that may not be null. Later calls go either to static methods on Document or to
 * BOHelperBase, always with the WPDocumentDef definition and Document's static field lists. Loads
 * relative to a parent object dispatch on the parent's runtime type, and an unrecognised parent
 * raises BusinessObjectException.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.bo.schema.def.WPDocumentDef;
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
import com.pelsavia.integration.client.bo.enm.DocumentType;
import com.pelsavia.integration.client.bo.object.Document;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 *  Helper class for the Document business object.
 */
public class DocumentHelper
  extends BOHelperImpl<Document>
  implements InternalBOHelper<Document>
{
  /**
   * Package-private, so only code in this package can build the helper. All tables are filled
   * here. If any reflective lookup fails, construction ends with a BusinessObjectException, so no
   * partly built helper is ever returned.
   */
  DocumentHelper()
    throws BusinessObjectException
  {
    // Passes the business-object name "Document" to BOHelperImpl; the three boolean flags are
    // interpreted there.
    super("Document", false, true, false);

    // Documents form a tree through ParentObjectId. That field is mapped back to "Document" below,
    // registered as the fill-down field, and paired with the parent and children load
    // associations.
    hierarchical = true;
    // ObjectId is the only key field for this object.
    keyFields.add("ObjectId");
    pluralName = "Documents";
    loggingFieldName = "";
    wsdlGroup = "Global";

    // The capacities 28 and 18 must equal the number of getter and setter slots filled below.
    // Adding a field without enlarging the arrays causes ArrayIndexOutOfBoundsException, and the
    // map values are the array positions.
    fieldIndexes  = new HashMap<String, Integer>(28);
    getters  = new Method[28];
    getterTypes  = new int[28];
    // Writable fields have their own index space. For example, Title is slot 7 in getters but slot
    // 4 in setters, so an index from fieldIndexes must never be used with setters.
    writableFieldIndexes = new HashMap<String, Integer>(18);
    setters  = new Method[18];
    setterTypes  = new int[18];

    // Maps each reference field of type ObjectId to the class it points at. The Document's own
    // ObjectId is not listed, and ParentObjectId points back to Document.
    objectIdFieldClassNames.put("DocumentCategoryObjectId", 
      "DocumentCategory");
    objectIdFieldClassNames.put("DocumentStatusCodeObjectId", 
      "DocumentStatusCode");
    objectIdFieldClassNames.put("ParentObjectId", 
      "Document");
    objectIdFieldClassNames.put("ProjectObjectId", 
      "Project");
    objectIdFieldClassNames.put("ResourceObjectId", 
      "Resource");

    // Each entry pairs an associated class with a loader method name. "Document" appears twice,
    // once for the parent and once for the children.
    addLoadAssociation("Project", "loadProject");
    addLoadAssociation("Resource", "loadResource");
    addLoadAssociation("Document", "loadParentDocument");
    addLoadAssociation("Document", "loadDocumentChildren");
    addLoadAssociation("DocumentStatusCode", "loadDocumentStatusCode");
    addLoadAssociation("DocumentCategory", "loadDocumentCategory");
    addLoadAssociation("ProjectDocument", "loadProjectDocuments");
    addLoadAssociation("UDFValue", "loadUDFValues");

    // ParentObjectId is the only fill-down field, which matches the hierarchical flag set above.
    fillDownFields = 
      new String[]
      {
        "ParentObjectId"
      };

    Class documentType = Document.class;

    try
    {
      // A null parameter array makes getMethod look up the no-argument public method. Each block
      // fills the getter, its type code and the name-to-slot entry at the same index, so all three
      // must be edited together.
      getters[0] = documentType.getMethod("getObjectId", (Class [])null);
      getterTypes[0] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ObjectId", Integer.valueOf(0));

      getters[1] = documentType.getMethod("getParentObjectId", (Class [])null);
      getterTypes[1] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ParentObjectId", Integer.valueOf(1));

      getters[2] = documentType.getMethod("getProjectObjectId", (Class [])null);
      getterTypes[2] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ProjectObjectId", Integer.valueOf(2));

      // ProjectId, ResourceId, ResourceName, the two Name fields, the create/update date and user
      // fields and IsBaseline have getters only. These ten fields make up the difference between
      // 28 getters and 18 setters.
      getters[3] = documentType.getMethod("getProjectId", (Class [])null);
      getterTypes[3] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("ProjectId", Integer.valueOf(3));

      getters[4] = documentType.getMethod("getResourceObjectId", (Class [])null);
      getterTypes[4] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ResourceObjectId", Integer.valueOf(4));

      getters[5] = documentType.getMethod("getResourceId", (Class [])null);
      getterTypes[5] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("ResourceId", Integer.valueOf(5));

      getters[6] = documentType.getMethod("getResourceName", (Class [])null);
      getterTypes[6] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("ResourceName", Integer.valueOf(6));

      getters[7] = documentType.getMethod("getTitle", (Class [])null);
      getterTypes[7] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("Title", Integer.valueOf(7));

      getters[8] = documentType.getMethod("getReferenceNumber", (Class [])null);
      getterTypes[8] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("ReferenceNumber", Integer.valueOf(8));

      // The status code and category each have an ObjectId field with a setter and a Name field
      // without one.
      getters[9] = documentType.getMethod("getDocumentStatusCodeObjectId", (Class [])null);
      getterTypes[9] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("DocumentStatusCodeObjectId", Integer.valueOf(9));

      getters[10] = documentType.getMethod("getDocumentStatusCodeName", (Class [])null);
      getterTypes[10] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("DocumentStatusCodeName", Integer.valueOf(10));

      getters[11] = documentType.getMethod("getDocumentCategoryObjectId", (Class [])null);
      getterTypes[11] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("DocumentCategoryObjectId", Integer.valueOf(11));

      getters[12] = documentType.getMethod("getDocumentCategoryName", (Class [])null);
      getterTypes[12] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("DocumentCategoryName", Integer.valueOf(12));

      getters[13] = documentType.getMethod("getAuthor", (Class [])null);
      getterTypes[13] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("Author", Integer.valueOf(13));

      getters[14] = documentType.getMethod("getVersion", (Class [])null);
      getterTypes[14] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("Version", Integer.valueOf(14));

      getters[15] = documentType.getMethod("getRevisionDate", (Class [])null);
      getterTypes[15] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("RevisionDate", Integer.valueOf(15));

      // Deliverable uses the boolean type code and is later marked non-nullable.
      getters[16] = documentType.getMethod("getDeliverable", (Class [])null);
      getterTypes[16] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("Deliverable", Integer.valueOf(16));

      getters[17] = documentType.getMethod("getPrivateLocation", (Class [])null);
      getterTypes[17] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("PrivateLocation", Integer.valueOf(17));

      getters[18] = documentType.getMethod("getPublicLocation", (Class [])null);
      getterTypes[18] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("PublicLocation", Integer.valueOf(18));

      // SequenceNumber is the only getter with TYPE_INT.
      getters[19] = documentType.getMethod("getSequenceNumber", (Class [])null);
      getterTypes[19] = FieldTypes.TYPE_INT;
      fieldIndexes.put("SequenceNumber", Integer.valueOf(19));

      getters[20] = documentType.getMethod("getDescription", (Class [])null);
      getterTypes[20] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("Description", Integer.valueOf(20));

      // DocumentType has its own enum type code rather than a string code, and its setter below
      // takes the DocumentType class.
      getters[21] = documentType.getMethod("getDocumentType", (Class [])null);
      getterTypes[21] = FieldTypes.TYPE_ENUM_DOCUMENTTYPE;
      fieldIndexes.put("DocumentType", Integer.valueOf(21));

      getters[22] = documentType.getMethod("getGUID", (Class [])null);
      getterTypes[22] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("GUID", Integer.valueOf(22));

      getters[23] = documentType.getMethod("getCreateDate", (Class [])null);
      getterTypes[23] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("CreateDate", Integer.valueOf(23));

      getters[24] = documentType.getMethod("getLastUpdateDate", (Class [])null);
      getterTypes[24] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("LastUpdateDate", Integer.valueOf(24));

      getters[25] = documentType.getMethod("getCreateUser", (Class [])null);
      getterTypes[25] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("CreateUser", Integer.valueOf(25));

      getters[26] = documentType.getMethod("getLastUpdateUser", (Class [])null);
      getterTypes[26] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("LastUpdateUser", Integer.valueOf(26));

      // IsBaseline fills the last slot, 27, which is one less than the array length of 28.
      getters[27] = documentType.getMethod("getIsBaseline", (Class [])null);
      getterTypes[27] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("IsBaseline", Integer.valueOf(27));

      // Setter lookups need the exact parameter class. The other parameter classes (objectIdType,
      // stringType, dateType and so on) are inherited fields, and only the enum class is declared
      // locally.
      Class documentTypeType = DocumentType.class;

      // getMethod with a parameter class matches only a public method whose declared parameter is
      // exactly that class. A setter declared with a different type therefore raises
      // NoSuchMethodException and aborts construction.
      setters[0] = documentType.getMethod("setObjectId", objectIdType);
      setterTypes[0] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ObjectId", Integer.valueOf(0));

      setters[1] = documentType.getMethod("setParentObjectId", objectIdType);
      setterTypes[1] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ParentObjectId", Integer.valueOf(1));

      setters[2] = documentType.getMethod("setProjectObjectId", objectIdType);
      setterTypes[2] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ProjectObjectId", Integer.valueOf(2));

      setters[3] = documentType.getMethod("setResourceObjectId", objectIdType);
      setterTypes[3] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ResourceObjectId", Integer.valueOf(3));

      setters[4] = documentType.getMethod("setTitle", stringType);
      setterTypes[4] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("Title", Integer.valueOf(4));

      setters[5] = documentType.getMethod("setReferenceNumber", stringType);
      setterTypes[5] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("ReferenceNumber", Integer.valueOf(5));

      setters[6] = documentType.getMethod("setDocumentStatusCodeObjectId", objectIdType);
      setterTypes[6] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("DocumentStatusCodeObjectId", Integer.valueOf(6));

      setters[7] = documentType.getMethod("setDocumentCategoryObjectId", objectIdType);
      setterTypes[7] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("DocumentCategoryObjectId", Integer.valueOf(7));

      setters[8] = documentType.getMethod("setAuthor", stringType);
      setterTypes[8] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("Author", Integer.valueOf(8));

      setters[9] = documentType.getMethod("setVersion", stringType);
      setterTypes[9] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("Version", Integer.valueOf(9));

      // RevisionDate is the only writable date. CreateDate and LastUpdateDate were given getters
      // only.
      setters[10] = documentType.getMethod("setRevisionDate", dateType);
      setterTypes[10] = FieldTypes.TYPE_DATE;
      writableFieldIndexes.put("RevisionDate", Integer.valueOf(10));

      setters[11] = documentType.getMethod("setDeliverable", booleanType);
      setterTypes[11] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("Deliverable", Integer.valueOf(11));

      setters[12] = documentType.getMethod("setPrivateLocation", stringType);
      setterTypes[12] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("PrivateLocation", Integer.valueOf(12));

      setters[13] = documentType.getMethod("setPublicLocation", stringType);
      setterTypes[13] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("PublicLocation", Integer.valueOf(13));

      // The setter is looked up with intType to match the TYPE_INT code used for its getter.
      setters[14] = documentType.getMethod("setSequenceNumber", intType);
      setterTypes[14] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("SequenceNumber", Integer.valueOf(14));

      setters[15] = documentType.getMethod("setDescription", stringType);
      setterTypes[15] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("Description", Integer.valueOf(15));

      // The enum setter is found through documentTypeType, the class captured just above.
      setters[16] = documentType.getMethod("setDocumentType", documentTypeType);
      setterTypes[16] = FieldTypes.TYPE_ENUM_DOCUMENTTYPE;
      writableFieldIndexes.put("DocumentType", Integer.valueOf(16));

      // GUID takes the last setter slot, 17, which equals the array length of 18 minus one.
      setters[17] = documentType.getMethod("setGUID", stringType);
      setterTypes[17] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("GUID", Integer.valueOf(17));

      // Each UDF setter takes an ObjectId first and a typed value second. Start and finish dates
      // use separate parameter classes, beginDateType and endDateType, rather than one date class.
      udfSetters = new Method[7];
      udfSetters[0] = documentType.getMethod("setUDFText", new Class[] {objectIdType, stringType});

      udfSetters[1] = documentType.getMethod("setUDFStartDate", new Class[] {objectIdType, beginDateType});

      udfSetters[2] = documentType.getMethod("setUDFFinishDate", new Class[] {objectIdType, endDateType});

      udfSetters[3] = documentType.getMethod("setUDFCost", new Class[] {objectIdType,costType});

      udfSetters[4] = documentType.getMethod("setUDFDouble", new Class[] {objectIdType,doubleWrapperType});

      udfSetters[5] = documentType.getMethod("setUDFInteger", new Class[] {objectIdType,integerWrapperType});

      udfSetters[6] = documentType.getMethod("setUDFIndicator", new Class[] {objectIdType,udfIndicatorType});
    }
    catch (NoSuchMethodException ex)
    {
      // Wraps the reflective failure with the original exception as cause, so the missing method
      // name stays visible.
      throw new BusinessObjectException("Unable to initialize DocumentHelper object", ex);
    }

    // Six fields are marked non-nullable: Deliverable, DocumentType, SequenceNumber, Version,
    // Title and ObjectId.
    nonNullableFields.add("Deliverable");

    nonNullableFields.add("DocumentType");

    nonNullableFields.add("SequenceNumber");

    nonNullableFields.add("Version");

    nonNullableFields.add("Title");

    nonNullableFields.add("ObjectId");

    // Runs as the final constructor step, after every table above is filled.
    loadVarCharLengths();
  }

  /**
   * This and the following field-list accessors return Document's static arrays, so the helper
   * keeps no field lists of its own.
   */
  public String [] getRequiredCreateFields()
  {
    return Document.getRequiredCreateFields();
  }

  public String [] getAllFields()
  {
    return Document.getAllFields();
  }

  public String [] getFilterableFields()
  {
    return Document.getFilterableFields();
  }

  public String [] getWritableFields()
  {
    return Document.getWritableFields();
  }

  public String [] getInternalDefaultLoadFields()
  {
    return Document.getInternalDefaultLoadFields();
  }

  public String [] getMinimumXMLExportFields()
  {
    return Document.getMinimumXMLExportFields();
  }

  public String [] getMainFields()
  {
    return Document.getMainFields();
  }

  /**
   * Returns the same WPDOCUMENT_DEF constant that every load call below passes directly.
   */
  protected com.pelsavia.bo.defs.BusinessObjectDef loadBODef()
  {
    return WPDocumentDef.WPDOCUMENT_DEF;
  }

  /**
   * Builds a Document tied only to the session; no ObjectId is supplied.
   */
  public Document newBusinessObject(Session session)
  {
    return new Document(session);
  }

  public Document newBusinessObject(Session session, ObjectId boId)
    throws BusinessObjectException
  {
    return new Document(session, boId);
  }

  /**
   * A null or empty row set yields null rather than an exception. Otherwise the row index rsi is
   * passed to Document unchanged and is not checked against the record count.
   */
  protected Document createFromRowSet(Session session,
                                                       PrmRowSet rs,
                                                       int rsi)
    throws BusinessObjectException
  {
    if (rs == null || rs.getRecordCount() == 0)
    {
        return null;
    }

    return new Document(session, rs, rsi);
  }

  /**
   * Lets generic base code obtain a correctly typed Document array of the requested size.
   */
  public Document [] createBusinessObjectArray(int arraySize)
  {
    return (new Document[arraySize]);
  }

  /**
   * Passes both the caller's field list and Document's default load fields, together with the full
   * field set, to BOHelperBase. The caller's where clause, order, options and transaction id go
   * through unchanged.
   */
  public BOIterator<Document> load(Session session,
                                       String [] fields,
                                       String whereClause,
                                       String orderBy,
                                       com.pelsavia.bo.common.PRequestOptions options,
                                       com.pelsavia.bo.base.RemoteTXId txId)
    throws com.pelsavia.ServerException,
           NetworkException,
           BusinessObjectException
  {
    return BOHelperBase.loadIterator(session,
                        WPDocumentDef.WPDOCUMENT_DEF,
                        fields,
                        Document.getInternalDefaultLoadFields(),
                        Document.getInternalAllFieldsSet(),
                        whereClause,
                        orderBy,
                        options,
                        txId);
  }

  /**
   * Loads by an explicit array of ObjectIds, with the same field arguments as the where-clause
   * overload.
   */
  public BOIterator<Document> load(Session session,
                                       String [] fields,
                                       ObjectId [] boIds,
                                       com.pelsavia.bo.common.PRequestOptions options,
                                       com.pelsavia.bo.base.RemoteTXId txId)
    throws com.pelsavia.ServerException,
           NetworkException,
           BusinessObjectException
  {
    return BOHelperBase.loadIterator(session,
                        WPDocumentDef.WPDOCUMENT_DEF,
                        fields,
                        Document.getInternalDefaultLoadFields(),
                        Document.getInternalAllFieldsSet(),
                        boIds,
                        options,
                        txId);
  }

  /**
   * The raw List is copied into a Document array. Any element that is not a Document makes toArray
   * throw ArrayStoreException before Document.create is reached.
   */
  public ObjectId [] create(Session session, List boList)
    throws com.pelsavia.ServerException,
           NetworkException,
           BusinessObjectException
  {
    return Document.create(session, (Document [])boList.toArray(new Document[boList.size()]));
  }

  /**
   * Unlike create, this path passes Document's required create fields, the request options and the
   * transaction id straight to BOHelperBase.
   */
  protected ObjectId [] createInternal(Session session, 
                                       List boList,
                                       com.pelsavia.bo.common.PRequestOptions options,
                                       com.pelsavia.bo.base.RemoteTXId txId)
    throws com.pelsavia.ServerException,
           NetworkException,
           BusinessObjectException
  {
    return BOHelperBase.createObjects(session,
                         getRequiredCreateFields(),
                         (Document [])boList.toArray(new Document[boList.size()]),
                         options,
                         txId);
  }

  /**
   * A null parent loads documents across the enterprise through the session's load manager. Each
   * known parent type loads through its own loadDocuments method, and any other type throws.
   * Checks run in the order listed, so an object matching more than one instanceof test takes the
   * first branch; BaselineProject is tested before Project.
   */
  public BOIterator<Document> load(Session session, BusinessObject parentBusinessObject, String [] fields, String whereClause, String orderBy)
    throws com.pelsavia.ServerException,
           NetworkException,
           BusinessObjectException
  {
    if (parentBusinessObject == null)
    {
      return session.getEnterpriseLoadManager().loadDocuments(fields,
                                                             whereClause,
                                                             orderBy);
    }
    else if (parentBusinessObject instanceof com.pelsavia.integration.client.bo.object.Resource)
    {
      return ((com.pelsavia.integration.client.bo.object.Resource)parentBusinessObject).loadDocuments(fields, whereClause, orderBy);
    }
    else if (parentBusinessObject instanceof com.pelsavia.integration.client.bo.object.ProjectDocument)
    {
      // A ProjectDocument yields one Document, which is wrapped in a DetachedBOIterator. The where
      // clause and order are not passed in this branch.
      return new DetachedBOIterator(((com.pelsavia.integration.client.bo.object.ProjectDocument)parentBusinessObject).loadDocument(fields));
    }
    else if (parentBusinessObject instanceof com.pelsavia.integration.client.bo.object.BaselineProject)
    {
      return ((com.pelsavia.integration.client.bo.object.BaselineProject)parentBusinessObject).loadDocuments(fields, whereClause, orderBy);
    }
    else if (parentBusinessObject instanceof com.pelsavia.integration.client.bo.object.DocumentCategory)
    {
      return ((com.pelsavia.integration.client.bo.object.DocumentCategory)parentBusinessObject).loadDocuments(fields, whereClause, orderBy);
    }
    else if (parentBusinessObject instanceof com.pelsavia.integration.client.bo.object.DocumentStatusCode)
    {
      return ((com.pelsavia.integration.client.bo.object.DocumentStatusCode)parentBusinessObject).loadDocuments(fields, whereClause, orderBy);
    }
    else if (parentBusinessObject instanceof com.pelsavia.integration.client.bo.object.Project)
    {
      return ((com.pelsavia.integration.client.bo.object.Project)parentBusinessObject).loadDocuments(fields, whereClause, orderBy);
    }
    else
    {
      throw new BusinessObjectException("Invalid parent for this type of business object.");
    }
  }

  /**
   * The same dispatch as the overload above, but every branch goes through BOHelperBase with
   * options and a transaction id. This overload passes the default load fields before the caller's
   * fields, the reverse of the session-level overload.
   */
  public BOIterator<Document> load(Session session, BusinessObject parentBusinessObject, String [] fields, String whereClause, String orderBy, com.pelsavia.bo.common.PRequestOptions options, com.pelsavia.bo.base.RemoteTXId txId)
    throws com.pelsavia.ServerException,
           NetworkException,
           BusinessObjectException
  {
    if (parentBusinessObject == null)
    {
      return BOHelperBase.loadIterator(session,
                          WPDocumentDef.WPDOCUMENT_DEF,
                          fields,
                          Document.getInternalDefaultLoadFields(),
                          Document.getInternalAllFieldsSet(),
                          whereClause,
                          orderBy,
                          options,
                          txId);
    }
    else if (parentBusinessObject instanceof com.pelsavia.integration.client.bo.object.Resource)
    {
      // The first key array names a field on the parent and the second the matching Document
      // field. Here the Resource's ObjectId is matched against the Document's ResourceObjectId.
      return BOHelperBase.loadIterator(parentBusinessObject,
                          WPDocumentDef.WPDOCUMENT_DEF,
                          Document.getInternalDefaultLoadFields(),
                          fields,
                          whereClause,
                          orderBy,
                          new String [] {"ObjectId"},
                          new String [] {"ResourceObjectId"},
                          Document.getInternalAllFieldsSet(),
                          options,
                          txId);
    }
    else if (parentBusinessObject instanceof com.pelsavia.integration.client.bo.object.ProjectDocument)
    {
      // The direction is reversed here: the ProjectDocument's DocumentObjectId is matched against
      // the Document's own ObjectId, because the reference lives on the parent.
      return BOHelperBase.loadIterator(parentBusinessObject,
                          WPDocumentDef.WPDOCUMENT_DEF,
                          Document.getInternalDefaultLoadFields(),
                          fields,
                          whereClause,
                          orderBy,
                          new String [] {"DocumentObjectId"},
                          new String [] {"ObjectId"},
                          Document.getInternalAllFieldsSet(),
                          options,
                          txId);
    }
    else if (parentBusinessObject instanceof com.pelsavia.integration.client.bo.object.BaselineProject)
    {
      // The BaselineProject and Project branches both match the parent's ObjectId to
      // ProjectObjectId. They differ only in which instanceof test selects them.
      return BOHelperBase.loadIterator(parentBusinessObject,
                          WPDocumentDef.WPDOCUMENT_DEF,
                          Document.getInternalDefaultLoadFields(),
                          fields,
                          whereClause,
                          orderBy,
                          new String [] {"ObjectId"},
                          new String [] {"ProjectObjectId"},
                          Document.getInternalAllFieldsSet(),
                          options,
                          txId);
    }
    else if (parentBusinessObject instanceof com.pelsavia.integration.client.bo.object.DocumentCategory)
    {
      // Category and status-code parents are matched through the Document's
      // DocumentCategoryObjectId and DocumentStatusCodeObjectId fields, in the same way.
      return BOHelperBase.loadIterator(parentBusinessObject,
                          WPDocumentDef.WPDOCUMENT_DEF,
                          Document.getInternalDefaultLoadFields(),
                          fields,
                          whereClause,
                          orderBy,
                          new String [] {"ObjectId"},
                          new String [] {"DocumentCategoryObjectId"},
                          Document.getInternalAllFieldsSet(),
                          options,
                          txId);
    }
    else if (parentBusinessObject instanceof com.pelsavia.integration.client.bo.object.DocumentStatusCode)
    {
      return BOHelperBase.loadIterator(parentBusinessObject,
                          WPDocumentDef.WPDOCUMENT_DEF,
                          Document.getInternalDefaultLoadFields(),
                          fields,
                          whereClause,
                          orderBy,
                          new String [] {"ObjectId"},
                          new String [] {"DocumentStatusCodeObjectId"},
                          Document.getInternalAllFieldsSet(),
                          options,
                          txId);
    }
    else if (parentBusinessObject instanceof com.pelsavia.integration.client.bo.object.Project)
    {
      return BOHelperBase.loadIterator(parentBusinessObject,
                          WPDocumentDef.WPDOCUMENT_DEF,
                          Document.getInternalDefaultLoadFields(),
                          fields,
                          whereClause,
                          orderBy,
                          new String [] {"ObjectId"},
                          new String [] {"ProjectObjectId"},
                          Document.getInternalAllFieldsSet(),
                          options,
                          txId);
    }
    else
    {
      throw new BusinessObjectException("Invalid parent for this type of business object.");
    }
  }

  /**
   * Both id-based overloads without options delegate to Document's static load, one for an array
   * and one for a single ObjectId.
   */
  public BOIterator<Document> load(Session session,
                                       String [] fields,
                                       ObjectId [] boIds)
    throws com.pelsavia.ServerException,
           NetworkException,
           BusinessObjectException
  {
    return Document.load(session, fields, boIds);
  }

  public Document load(Session session,
                                 String [] fields,
                                 ObjectId boId)
    throws com.pelsavia.ServerException,
           NetworkException,
           BusinessObjectException
  {
    return Document.load(session, fields, boId);
  }

  /**
   * The List is copied into a Document array, as in create; a non-Document element throws
   * ArrayStoreException.
   */
  public void update(Session session, List boList)
    throws com.pelsavia.ServerException,
           NetworkException,
           BusinessObjectException
  {
    Document.update(session, (Document [])boList.toArray(new Document[boList.size()]));
  }

  /**
   * Passes options and the transaction id to BOHelperBase, in contrast with update, which goes
   * through Document.
   */
  protected void updateInternal(Session session,
                                List boList,
                                com.pelsavia.bo.common.PRequestOptions options,
                                com.pelsavia.bo.base.RemoteTXId txId)
    throws com.pelsavia.ServerException,
           NetworkException,
           BusinessObjectException
  {
    BOHelperBase.updateObjects(session, (Document [])boList.toArray(new Document[boList.size()]), options, txId);
  }

  /**
   * Delegates to Document's static delete after converting the raw List into a Document array.
   */
  public void delete(Session session, List objects)
    throws com.pelsavia.ServerException,
           NetworkException,
           BusinessObjectException
  {
    Document.delete(session,
                (Document [] )objects.toArray(new Document[objects.size()]));
                
  }

  /**
   * Always throws, whatever the list or replacement id, so callers must use the two-argument
   * delete.
   */
  public void delete(Session session,
                     List objects,
                     ObjectId replacementParentId)
    throws com.pelsavia.ServerException,
           NetworkException,
           BusinessObjectException 
  {
    throw new BusinessObjectException(
      "Document objects may not be deleted with a replacement parent.");
  }
  
  /**
   * Null is passed in the third argument position, between the objects and the options.
   */
  protected void deleteInternal(Session session,
                                List boList,
                                com.pelsavia.bo.common.PRequestOptions options,
                                com.pelsavia.bo.base.RemoteTXId txId)
    throws com.pelsavia.ServerException,
           NetworkException,
           BusinessObjectException
  {
    BOHelperBase.deleteObjects(session,
                  (Document [])boList.toArray(new Document[boList.size()]),
                  null,
                  options,
                  txId);
  }

}
