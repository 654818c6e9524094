/*
 * Adapts DocumentCategory business objects to a generic helper built on BOHelperImpl. The
 * constructor fills inherited metadata: the key field, plural name, an association named
 * "loadDocuments", reflective getters and setters indexed by field name with type codes, and the
 * non-nullable fields. The field-list methods return the static lists held on DocumentCategory.
 * Public load, create, update and delete calls go to DocumentCategory's static methods, while the
 * variants taking request options and a transaction id call BOHelperBase with
 * WPDOCUMENTCATEGORY_DEF plus the default-load and all-fields sets. Parent-scoped loads accept
 * only a null parent or a Document.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.WPDocumentCategoryDef;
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
import com.pelsavia.integration.client.bo.object.DocumentCategory;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class DocumentCategoryHelper extends BOHelperImpl<DocumentCategory> implements InternalBOHelper<DocumentCategory>
  {
    /**
     * The constructor is package-private, so only code in this package can create the helper, and
     * it throws if any accessor lookup below fails.
     */
    DocumentCategoryHelper() throws BusinessObjectException
      {
        super("DocumentCategory", false, false, false);
        
        // ObjectId is the only key field added here, and it is also getter 0 and setter 0 below.
        keyFields.add("ObjectId");
        pluralName = "DocumentCategories";
        loggingFieldName = "";        
        wsdlGroup = "AdminCategory";
        
        // The sizes 7 and 3 must match the getters and setters registered below, because each map
        // value is an index into the matching Method and type arrays; adding a field means growing
        // the map, both arrays and the index together, or construction fails with
        // ArrayIndexOutOfBoundsException.
        fieldIndexes = new HashMap<String, Integer>(7);
        getters = new Method[7];
        getterTypes = new int[7];

        // Only ObjectId, SequenceNumber and Name get setters, so the create and update dates and
        // users are readable but not writable through this helper.
        writableFieldIndexes = new HashMap<String, Integer>(3);
        setters = new Method[3];
        setterTypes = new int[3];
        
        // The method name is a plain string, so the compiler does not check that a method called
        // loadDocuments exists.
        addLoadAssociation("Document", "loadDocuments");        

        Class docCategoryClass = DocumentCategory.class;    
        
        // Register field accessors by name together with their type codes
        try
          {
            // Passing (Class[])null to getMethod asks for a method with no parameters, the same as
            // an empty array.
            getters[0] = docCategoryClass.getMethod("getObjectId", (Class[])null);
            getterTypes[0] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ObjectId", 0);
                                    
            getters[1] = docCategoryClass.getMethod("getSequenceNumber", (Class[])null);
            getterTypes[1] = FieldTypes.TYPE_INT;
            fieldIndexes.put("SequenceNumber", 1);
                                    
            getters[2] = docCategoryClass.getMethod("getName", (Class[])null);
            getterTypes[2] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("Name", 2);
                                    
            // Both date fields share TYPE_DATE and all three text fields share TYPE_STRING, so the
            // type code alone does not tell fields apart; the name map does.
            getters[3] = docCategoryClass.getMethod("getCreateDate", (Class[])null);
            getterTypes[3] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("CreateDate", 3);
                                    
            getters[4] = docCategoryClass.getMethod("getLastUpdateDate", (Class[])null);
            getterTypes[4] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("LastUpdateDate", 4);
                                    
            getters[5] = docCategoryClass.getMethod("getCreateUser", (Class[])null);
            getterTypes[5] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("CreateUser", 5);
                                    
            getters[6] = docCategoryClass.getMethod("getLastUpdateUser", (Class[])null);
            getterTypes[6] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("LastUpdateUser", 6);
                                    
            // Setter lookups match the exact parameter class held in the inherited objectIdType,
            // intType and stringType fields, so setSequenceNumber must declare exactly the type in
            // intType or the lookup fails.
            setters[0] = docCategoryClass.getMethod("setObjectId", objectIdType);
            setterTypes[0] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ObjectId", 0);
                                    
            setters[1] = docCategoryClass.getMethod("setSequenceNumber", intType);
            setterTypes[1] = FieldTypes.TYPE_INT;
            writableFieldIndexes.put("SequenceNumber", 1);
                                    
            setters[2] = docCategoryClass.getMethod("setName", stringType);
            setterTypes[2] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("Name", 2);
          } 
        catch(NoSuchMethodException e)
          {
            // The NoSuchMethodException is kept as the cause, so the failing accessor name stays
            // visible in the stack trace.
            throw new com.pelsavia.integration.client.bo.BusinessObjectException("Unable to initialize DocumentCategoryHelper object", e);
          }
          
        // These three non-nullable fields are the same three that have setters registered above.
        nonNullableFields.add("Name");
        nonNullableFields.add("SequenceNumber");
        nonNullableFields.add("ObjectId");
        
        this.loadVarCharLengths();
      }


    /**
     * The field-list methods below each return whatever the matching static method on
     * DocumentCategory returns, so the lists are maintained in that class rather than here.
     */
    @Override
    public String[] getRequiredCreateFields()
      {
        return DocumentCategory.getRequiredCreateFields();
      }


    @Override
    public String[] getAllFields()
      {
        return DocumentCategory.getAllFields();
      }


    @Override
    public String[] getFilterableFields()
      {
        return DocumentCategory.getFilterableFields();
      }


    @Override
    public String[] getWritableFields()
      {
        return DocumentCategory.getWritableFields();
      }


    @Override
    public String[] getInternalDefaultLoadFields()
      {
        return DocumentCategory.getInternalDefaultLoadFields();
      }


    @Override
    public String[] getMinimumXMLExportFields()
      {
        return DocumentCategory.getMinimumXMLExportFields();
      }


    /**
     * Main fields are the full field list rather than a subset, so for this type getMainFields and
     * getAllFields give the same result.
     */
    @Override
    public String[] getMainFields()
      {
        return DocumentCategory.getAllFields();
      }


    /**
     * The load methods below pass WPDOCUMENTCATEGORY_DEF directly instead of calling loadBODef, so
     * changing this return value does not change them.
     */
    @Override
    protected BusinessObjectDef loadBODef()
      {
        return WPDocumentCategoryDef.WPDOCUMENTCATEGORY_DEF;
      }


    @Override
    public DocumentCategory newBusinessObject(Session session)
      {
        return new DocumentCategory(session);
      }


    @Override
    public DocumentCategory newBusinessObject(Session session, ObjectId id) throws com.pelsavia.integration.client.bo.BusinessObjectException
      {
        return new DocumentCategory(session, id);
      }


    @Override
    protected DocumentCategory createFromRowSet(Session session, PrmRowSet prs, int index) throws BusinessObjectException
      {
        // Yields null when the row set is null or holds no records, whatever the index; otherwise
        // the index goes to the constructor unchecked, so an index past the record count is left
        // to DocumentCategory.
        return prs == null || prs.getRecordCount() == 0 ? null : new DocumentCategory(session, prs, index);
      }


    @Override
    public DocumentCategory[] createBusinessObjectArray(int size)
      {
        // Gives the base class a correctly typed DocumentCategory array, which a generic type
        // parameter alone cannot create; for example size 3 gives three null slots.
        return new DocumentCategory[size];
      }


    @Override
    public BOIterator<DocumentCategory> load(Session session,
                                             String[] fields,
                                             String whereClause,
                                             String orderByClause,
                                             PRequestOptions opt,
                                             RemoteTXId txId) throws ServerException,
                                                                     NetworkException,
                                                                     com.pelsavia.integration.client.bo.BusinessObjectException
      {
        // The caller's fields travel together with the default-load fields and the all-fields set,
        // and the where and order-by clauses are passed on unchanged along with options and
        // transaction id.
        return BOHelperBase.loadIterator(session,
                                          WPDocumentCategoryDef.WPDOCUMENTCATEGORY_DEF,
                                          fields,
                                          DocumentCategory.getInternalDefaultLoadFields(),
                                          DocumentCategory.getInternalAllFieldsSet(),
                                          whereClause,
                                          orderByClause,
                                          opt,
                                          txId);
      }


    @Override
    public BOIterator<DocumentCategory> load(Session session,
                                             String[] fields,
                                             ObjectId[] ids,
                                             PRequestOptions opt,
                                             RemoteTXId txId) throws ServerException,
                                                                     NetworkException,
                                                                     com.pelsavia.integration.client.bo.BusinessObjectException
      {
        // Same call as the clause-based load, but rows are chosen by the given ids instead of a
        // where clause, and no ordering is passed.
        return BOHelperBase.loadIterator(session,
                                          WPDocumentCategoryDef.WPDOCUMENTCATEGORY_DEF,
                                          fields,
                                          DocumentCategory.getInternalDefaultLoadFields(),
                                          DocumentCategory.getInternalAllFieldsSet(),
                                          ids,
                                          opt,
                                          txId);
      }


    @Override
    public ObjectId[] create(Session session,
                             List alObjects) throws ServerException,
                                                    NetworkException,
                                                    com.pelsavia.integration.client.bo.BusinessObjectException
      {
        // The raw List is copied into a typed array; any element that is not a DocumentCategory
        // makes toArray throw ArrayStoreException before anything reaches the server.
        return DocumentCategory.create(session,
                                       (DocumentCategory[])alObjects.toArray(new DocumentCategory[alObjects.size()]));
      }


    @Override
    protected ObjectId[] createInternal(Session session,
                                List alObjects,
                                PRequestOptions opt,
                                RemoteTXId txId) throws ServerException,
                                                        NetworkException,
                                                        com.pelsavia.integration.client.bo.BusinessObjectException
      {
        // Unlike the public create, this path passes the required create fields from
        // getRequiredCreateFields along with the request options and transaction id.
        return BOHelperBase.createObjects(session,
                                           getRequiredCreateFields(),
                                           (DocumentCategory[])alObjects.toArray(new DocumentCategory[alObjects.size()]),
                                           opt,
                                           txId);
      }


    @Override
    public BOIterator<DocumentCategory> load(Session session,
                                             BusinessObject parent,
                                             String[] fields,
                                             String whereClause,
                                             String orderByClause) throws ServerException,
                                                                          NetworkException,
                                                                          com.pelsavia.integration.client.bo.BusinessObjectException
      {
        // With no parent, the session's enterprise load manager loads categories by the given
        // fields and clauses.
        if(parent == null)
          {
            return session.getEnterpriseLoadManager().loadDocumentCategories(fields, whereClause, orderByClause);
          }
        else if(parent instanceof Document)
          {
            // With a Document parent, only fields is passed to the document's
            // loadDocumentCategory, and its result is wrapped in a DetachedBOIterator; the clauses
            // are used in the null-parent branch alone.
            return new DetachedBOIterator(((Document)parent).loadDocumentCategory(fields));
          }
        else
          {
            // Any parent that is neither null nor a Document is rejected, so supporting a new
            // parent type needs a new branch here and in the overload below.
            throw new com.pelsavia.integration.client.bo.BusinessObjectException("Invalid parent for this type of business object.");
          }
      }


    @Override
    public BOIterator<DocumentCategory> load(Session session,
                                             BusinessObject parent,
                                             String[] fields,
                                             String whereClause,
                                             String orderByClause,
                                             PRequestOptions opt,
                                             RemoteTXId txId) throws ServerException,
                                                                     NetworkException,
                                                                     com.pelsavia.integration.client.bo.BusinessObjectException
      {
        if(parent == null)
          {
            // This null-parent branch uses the same call as the clause-based load above, so both
            // must stay in step.
            return BOHelperBase.loadIterator(session,
                                              WPDocumentCategoryDef.WPDOCUMENTCATEGORY_DEF,
                                              fields,
                                              DocumentCategory.getInternalDefaultLoadFields(),
                                              DocumentCategory.getInternalAllFieldsSet(),
                                              whereClause,
                                              orderByClause,
                                              opt,
                                              txId);
          }
        else if(parent instanceof Document)
          {
            // In this overload the default-load fields come before the caller's fields, the
            // reverse of the session-based overload, and the all-fields set comes after the two
            // name arrays. Those single-element arrays pair the name DocumentCategoryObjectId with
            // ObjectId, the key field registered in the constructor; keep them equal in length
            // when adding entries.
            return BOHelperBase.loadIterator(parent,
                                              WPDocumentCategoryDef.WPDOCUMENTCATEGORY_DEF,
                                              DocumentCategory.getInternalDefaultLoadFields(),
                                              fields,
                                              whereClause,
                                              orderByClause,
                                              new String[]{"DocumentCategoryObjectId"},
                                              new String[]{"ObjectId"},
                                              DocumentCategory.getInternalAllFieldsSet(),
                                              opt,
                                              txId);
          }
        else
          {
            throw new com.pelsavia.integration.client.bo.BusinessObjectException("Invalid parent for this type of business object.");
          }
      }


    @Override
    public BOIterator<DocumentCategory> load(Session session,
                                             String[] fields,
                                             ObjectId[] ids) throws ServerException,
                                                                    NetworkException,
                                                                    com.pelsavia.integration.client.bo.BusinessObjectException
      {
        // Loads go through DocumentCategory's static method with no request options or transaction
        // id.
        return DocumentCategory.load(session, fields, ids);
      }


    @Override
    public DocumentCategory load(Session session, String[] fields, ObjectId id) throws ServerException,
                                                                                       NetworkException,
                                                                                       com.pelsavia.integration.client.bo.BusinessObjectException
      {
        // The single-id load also delegates straight to DocumentCategory, returning one object
        // instead of an iterator.
        return DocumentCategory.load(session, fields, id);
      }


    @Override
    public void update(Session session,
                       List alObjects) throws ServerException,
                                              NetworkException,
                                              com.pelsavia.integration.client.bo.BusinessObjectException
      {
        // The list is copied into a typed array just as in create, so a foreign element fails with
        // ArrayStoreException.
        DocumentCategory.update(session,
                                (DocumentCategory[])alObjects.toArray(new DocumentCategory[alObjects.size()]));
      }


    @Override
    protected void updateInternal(Session session,
                          List alObjects,
                          PRequestOptions opt,
                          RemoteTXId txId) throws ServerException,
                                                  NetworkException,
                                                  com.pelsavia.integration.client.bo.BusinessObjectException
      {
        // Unlike the public update, this path carries the request options and transaction id to
        // BOHelperBase.updateObjects.
        BOHelperBase.updateObjects(session,
                                    (DocumentCategory[])alObjects.toArray(new DocumentCategory[alObjects.size()]),
                                    opt,
                                    txId);
      }


    @Override
    public void delete(Session session,
                       List alObjects) throws ServerException,
                                              NetworkException,
                                              com.pelsavia.integration.client.bo.BusinessObjectException
      {
        // The public delete goes through DocumentCategory's static method without options or
        // transaction id.
        DocumentCategory.delete(session,
                                (DocumentCategory[])alObjects.toArray(new DocumentCategory[alObjects.size()]));
      }


    @Override
    public void delete(Session session,
                       List alObjects,
                       ObjectId replacementParent) throws ServerException,
                                                          NetworkException,
                                                          com.pelsavia.integration.client.bo.BusinessObjectException
      {
        // Always throws, whatever the list holds, even when it is empty or the replacement parent
        // is null, so callers cannot reassign children while deleting a category.
        throw new com.pelsavia.integration.client.bo.BusinessObjectException("DocumentCategory objects may not be deleted with a replacement parent.");
      }


    @Override
    protected void deleteInternal(Session session,
                          List alObjects,
                          PRequestOptions opt,
                          RemoteTXId txId) throws ServerException,
                                                  NetworkException,
                                                  com.pelsavia.integration.client.bo.BusinessObjectException
      {
        // The null sits between the object array and the request options, so no value is supplied
        // in that position for this type.
        BOHelperBase.deleteObjects(session,
                                    (DocumentCategory[])alObjects.toArray(new DocumentCategory[alObjects.size()]),
                                    null,
                                    opt,
                                    txId);
      }
  }
