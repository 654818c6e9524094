package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ActivityDocumentDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldValueDef;
import com.pelsavia.bo.schema.def.WPDocumentCategoryDef;
import com.pelsavia.bo.schema.def.WPDocumentDef;
import com.pelsavia.bo.schema.def.WPDocumentStatusDef;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.extensions.ActivityUdfOwner;
import com.pelsavia.integration.client.bo.enm.DocumentType;
import com.pelsavia.integration.client.bo.enm.UDFIndicator;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.DocumentExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * A Document business object.
 */
public class Document extends ActivityUdfOwner
    {
    /**
     * Creates a new Document.  You must set its required fields
     * before calling create().
     *
     * @param session the session in which to create this object
     * @see #create()
     */
    public Document(Session session) 
        {
        // This builds an unsaved object. Nothing is written until create is called.
        super(session, WPDocumentDef.WPDOCUMENT_DEF);
        }


    /**
     * Creates a new Document, loading its data from the database.
     * To load arrays of Document objects it is more efficient
     * to use the {@link #load(Session, String[], ObjectId[]) load(Session, String[], ObjectId[]) }
     * method.
     *
     * @param session the session in which to load this object
     * @param objId the object id of the Document to load
     * @throws BusinessObjectException
     *             if no such object exists in the database
     */
    public Document(Session session, ObjectId objId)
        throws BusinessObjectException
        {
        super(session, WPDocumentDef.WPDOCUMENT_DEF, objId);
        }


    /**
     * Creates a new Document.
     */
    public Document(Session session, PrmRowSet rowSet, int iIndex)
        throws BusinessObjectException
        {
        // The object is built from row iIndex of an already fetched row set.
        super(session, WPDocumentDef.WPDOCUMENT_DEF, rowSet, iIndex);
        }


    /**
     * Returns the required create fields.
     * 
     * @return a string array of all fields required to create an object,
     *         for example "ProjectObjectId", "Title".
     */
    public static String [] getRequiredCreateFields()
        {
        // A clone is returned so callers cannot change the shared static list. ProjectObjectId and
        // Title must be set before create.
        return requiredCreateFields.clone();
        } 


    /**
     * Returns the filterable field names.
     * 
     * @return a string array of field names, for example "ObjectId",
     *         "ProjectObjectId", "Title"
     */
    public static String [] getFilterableFields()
        {
        // Description appears in allFieldNames but not in the filterable list, so it cannot be
        // used in a query filter.
        return filterableFields.clone();
        }

        
    /**
     * Returns the default load field names.
     * 
     * @return a string array of field names, for example "ObjectId",
     *         "ProjectObjectId", "ParentObjectId"
     */
    public static String [] getInternalDefaultLoadFields()
        {
        return internalDefaultLoadFields.clone();
        }

    /**
     * Returns a complete list of mapped fields.
     *
     * @return string array of all mapped field names
     */
    public static String [] getAllFields()
	{
	return allFieldNames.clone();
	}

    /**
     * Returns the inner full list of mapped fields
     * @return Set of string
     */
    protected static Set<String> getAllFieldNameSet()
	{
	// This returns the live static set, not a copy. Callers must not add to or remove from it,
	// because every load in this class uses it through getInternalAllFieldsSet.
	return allFieldNameSet;
	}

	
    /**
     * Returns the inner full list of mapped fields.
     * @return string array of all mapped field names
     */
    public static String [] getInternalAllFields()
    {
        // The set is copied before "UDFTypesAssigned" is added, so the shared static set is never
        // changed. That name is not in allFieldNames, so getAllFields does not list it. Because a
        // HashSet is used, the array order is unspecified, unlike the alphabetical order of
        // getAllFields.
        Set<String> allFields = new HashSet<String>(getAllFieldNameSet());
        allFields.add("UDFTypesAssigned");
        return allFields.toArray (new String [allFields.size()]);
    }
    
    	
    /**
     * Returns the inner full list of mapped fields.
     * @return Set of string
     */
    public static Set<String> getInternalAllFieldsSet()
    {
	    // This builds a fresh copy on every call, so each load gets its own set and adding
	    // "UDFTypesAssigned" never leaks into allFieldNameSet.
	    Set<String> allFields = new HashSet<String>(getAllFieldNameSet());
	    allFields.add("UDFTypesAssigned");
	    return allFields;
    }
    

    /**
     * Returns a list of the list of frequently used mapped fields.
     *
     * @return string array of frequently used mapped field names
     */
    public static String [] getMainFields()
	{
	return mainFields.clone();
	}


    /**
     * Returns a list of the writable field names.
     *
     * @return a string array of field names
     */
    public static String [] getWritableFields()
	{
	return writableFields.clone();
	}


    /**
     * Returns the default export field names.
     * 
     * @return a string array of field names, for example "ObjectId",
     *         "ProjectObjectId", "Title"
     */
    public static String [] getDefaultXMLExportFields()
        {
        return defaultXmlExportFields.clone();
        }

        
    /**
     * Returns the minimum export field names.
     * 
     * @return a string array of field names, for example "ObjectId",
     *         "ProjectObjectId", "Title"
     */
    public static String [] getMinimumXMLExportFields()
        {
        return minimumXmlExportFields.clone();
        }

    /**
     * Creates this Document in the database.
     * Required fields are as demanded by getRequiredCreateFields().
     *
     * @return The object id of the newly created Document.
   * @throws ServerException if a database error occurs
   * @throws NetworkException if a network error occurs
   * 
     * @throws BusinessObjectException if any error occurs
     * @see #getRequiredCreateFields()
     */
    public ObjectId create()
	throws ServerException, 
               NetworkException,
               BusinessObjectException
	{
	// The required field list is handed to the base create, so ProjectObjectId and Title must be
	// set beforehand.
	return super.createObject(getRequiredCreateFields());
	}

    
    /**
     * Creates multiple Document objects in the database.
     * Required fields are as demanded by getRequiredCreateFields().
     *
     * @param documents the Document objects to create
     * @return the object ids of the newly created objects
     * @throws ServerException if a database error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if any error occurs
     * @see #getRequiredCreateFields()
     */
    public static ObjectId [] create (Session session, Document [] documents)
        throws ServerException,
               NetworkException,
               BusinessObjectException
        {
        // All documents in the array are created with the same required field list.
        return BusinessObject.createObjects(session, getRequiredCreateFields(), documents);
        }
    

    /**
     * Loads a single Document from the database.
     *
     * @param session the session in which to load the object
     * @param fields the fields to load
     * @param objId the object id of the Document to load
     * @return Document object
     * @throws ServerException if a database error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if any error occurs
     *
     */
    public static Document load (Session session, String [] fields, ObjectId objId)
	throws ServerException,
               NetworkException,
               BusinessObjectException 
	{
    
    // The internal default load fields are passed alongside the caller's fields. The full field
    // set, including UDFTypesAssigned, bounds which names are recognised.
    return (Document)
    BusinessObject.loadObject(session, WPDocumentDef.WPDOCUMENT_DEF,
		     getInternalDefaultLoadFields(),
		     fields, objId, getInternalAllFieldsSet(), null, null); 
	}
	

    /**
     * Loads data into a list of Document objects from the database.
     * 
     * @param objIds the object ids of the Document objects to load
     * @return an iterator of Document objects
     * @throws ServerException if a database error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if any error occurs
     */
    public static BOIterator<Document> load (Session session, String [] fields, ObjectId [] objIds)
        throws ServerException,
               NetworkException,
               BusinessObjectException
        {
        // This follows the same rules as the single-object load, applied to every id in the array.
        return BusinessObject.loadObjects(session, WPDocumentDef.WPDOCUMENT_DEF,
                     getInternalDefaultLoadFields(),
                     fields, objIds, getInternalAllFieldsSet(), null, null); 
        }

    
    /**
     * Updates this Document in the database.
     * 
     * @throws ServerException if a database error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if any error occurs
     */
    @Override
    public void update()
	throws ServerException,
               NetworkException,
               BusinessObjectException 
	{
	super.update();
	}

    
    /**
     * Updates multiple Document objects in the database.
     * 
     * @param docs the Document objects to update
     * @throws ServerException if a database error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if any error occurs
     */
    public static void update (Session session, Document [] docs)
        throws ServerException, 
               NetworkException,
               BusinessObjectException 
        {
        BusinessObject.updateObjects(session, docs);
        }

	
    /**
     * Deletes this Document from the database.
     * 
     * @throws ServerException if a database error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if any error occurs
     */
    @Override
    public void delete()
	throws ServerException,
               NetworkException,
               BusinessObjectException  
	{
	super.delete();
	}


    /**
     * Deletes multiple Document objects from the database.
     * 
     * @param docs the Document objects to delete
     * @throws ServerException if a database error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if any error occurs
     */
    public static void delete (Session session, Document [] docs)
        throws ServerException, 
               NetworkException,
               BusinessObjectException 
        {
        // Null is passed for the final argument of the batch delete.
        BusinessObject.deleteObjects(session, docs, null);
        }

    
    /**
     * Loads the associated Project.
     *
     * @return the Project
     * @throws ServerException if a database error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if any error occurs
     */
    public Project loadProject (String[] fields)
        throws ServerException,
               NetworkException,
               BusinessObjectException
        {
        // This joins this document's ProjectObjectId to the Project's ObjectId. Only the first
        // match is returned. The result is null when the iterator is null or empty.
        BOIterator<Project> boi = queryWithAddOns(ProjectDef.PROJECT_DEF,
                        Project.getInternalDefaultLoadFields(),
                        fields,
                        null, null,
                        new String [] { "ProjectObjectId" },
                        new String [] { "ObjectId" },
                        Project.getInternalAllFieldsSet(),
                                                null, null);
        if (boi != null)
            {
            if (boi.hasNext())
                return boi.next();
            }
        return null;
        }
    
    /**
     * Loads the associated Resource.
     *
     * @return the Resource
     * @throws ServerException if a database error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if any error occurs
     */
    public Resource loadResource (String[] fields)
        throws ServerException,
               NetworkException,
               BusinessObjectException
        {
        // This joins ResourceObjectId to the Resource's ObjectId. A document with no resource
        // yields null.
        BOIterator<Resource> boi = queryWithAddOns(ResourceDef.RESOURCE_DEF,
                        Resource.getInternalDefaultLoadFields(),
                        fields,
                        null, null,
                        new String [] { "ResourceObjectId" },
                        new String [] { "ObjectId" },
                        Resource.getInternalAllFieldsSet(),
                                                null, null);
        if (boi != null)
            {
            if (boi.hasNext())
                return boi.next();
            }
        return null;
        }

    
    /**
     * Loads a list of the root Document objects.
     * <p>
     * So far these are the Document objects that have no parent.
     *
     * @return an iterator of root Document objects
     * @throws ServerException if a database error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if any error occurs
     */
    public static BOIterator<Document> loadRootDocuments(Session session, String [] fields)
        throws ServerException,
               NetworkException,
               BusinessObjectException
        {
	// A document is a root exactly when its ParentObjectId is null. There is no order clause, so
	// the iteration order is whatever the load returns.
	return queryObjects(session, WPDocumentDef.WPDOCUMENT_DEF,
			   getInternalDefaultLoadFields(),
			   fields, "ParentObjectId is null", null,
			   getInternalAllFieldsSet(),
		       null, null);
        }

    
    /**
     * Loads the parent Document for this Document object.
     *
     * @return the parent Document (or <code>null</code>)
     * @throws ServerException if a database error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if any error occurs
     */
    public Document loadParentDocument(String[] fields) throws ServerException,
    NetworkException,
    BusinessObjectException
    {
    // This joins this document's ParentObjectId to the parent's ObjectId. When ParentObjectId is
    // null, as for the root documents selected by loadRootDocuments, no row matches and null is
    // returned.
    BOIterator<Document> boi = queryWithAddOns(WPDocumentDef.WPDOCUMENT_DEF,
    getInternalDefaultLoadFields(),
    fields,
    null, null,
    new String [] { "ParentObjectId" },
    new String [] { "ObjectId" },
    getInternalAllFieldsSet(),
                        null, null);
    if (boi != null)
    {
    if (boi.hasNext())
    return boi.next();
    }
    return null;
    }
    
    /**
     * Creates a child Document from the current document
     *
     * @param documentChild the document child to create.
     * @return the object id of the newly created child Document.
     * @throws ServerException if a database error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if any error occurs
     */
    public ObjectId createDocumentChild(Document documentChild)
    throws ServerException, NetworkException, BusinessObjectException
    {
    // The join is the reverse of loadParentDocument: this document's ObjectId is copied into the
    // child's ParentObjectId. The child still needs the required create fields set.
    return createWithAddOns(documentChild,getRequiredCreateFields(), new String [] {"ObjectId"}, new String [] {"ParentObjectId"});
    }
    
    /**
     * Creates a List of child Documents from the current document
     *
     * @param documentChildren a list of documents to create inside the database
     * @return the object ids of the newly created Document children.
     * @throws ServerException if a database error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if any error occurs
     */
    public ObjectId[] createDocumentChildren(Document[] documentChildren)
    throws ServerException, NetworkException, BusinessObjectException
    {
    // Every child in the array gets this document's ObjectId as its ParentObjectId. The required
    // create fields apply to each child.
    return createObjectsWithAddOns(documentChildren, getRequiredCreateFields(), 
		     new String [] {"ObjectId"}, new String [] {"ParentObjectId"});
    }
    
    /**
     * Loads this Document's child Document objects.  This method can
     * optionally accept a list of fields to load and/or a filter to
     * determine which objects to load.
     * 
     * @param fields the fields to load.  This must include all fields
     *            for which you will need to call get.
     * @param whereClause optional filter to determine which objects to load
     * @param orderBy an optional comma separated list of fields
     *            to order the resulting list by.
     * @return an iterator of Document objects
     * @throws ServerException if a database error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if any error occurs
     */
    public BOIterator<Document> loadDocumentChildren(String [] fields, String whereClause, String orderBy)
	throws ServerException, 
               NetworkException,
               BusinessObjectException 
	{
	// The direction is opposite to loadParentDocument: this ObjectId is matched against the
	// children's ParentObjectId. The caller's filter and ordering are passed through unchanged.
	return queryWithAddOns(WPDocumentDef.WPDOCUMENT_DEF, 
		     getInternalDefaultLoadFields(),
		     fields, whereClause, orderBy, 
		     new String [] { "ObjectId" },
		     new String [] { "ParentObjectId" },
		     getInternalAllFieldsSet(),
		     null, null);
	}
    

    /**
     * Loads the the DocumentStatusCode object for this Document.
     *
     * @return the DocumentStatusCode
     * @throws ServerException if a database error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if any error occurs
     */
    public DocumentStatusCode loadDocumentStatusCode(String[] fields)
        throws ServerException,
               NetworkException,
               BusinessObjectException
        {
        // This joins DocumentStatusCodeObjectId to the status code's ObjectId. Only the first
        // match is returned, and null is returned when there is none.
        BOIterator<DocumentStatusCode> boi = queryWithAddOns(WPDocumentStatusDef.WPDOCUMENTSTATUS_DEF,
                        DocumentStatusCode.getInternalDefaultLoadFields(),
                        fields,
                        null, null,
                        new String [] { "DocumentStatusCodeObjectId" },
                        new String [] { "ObjectId" },
                        DocumentStatusCode.getInternalAllFieldsSet(),
                                                null, null);
        if (boi != null)
            {
            if (boi.hasNext())
                return boi.next();
            }
        return null;
        }

    
    /**
     * Loads the the DocumentCategory object for this Document.
     *
     * @return the DocumentCategory
     * @throws ServerException if a database error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if any error occurs
     */
    public DocumentCategory loadDocumentCategory(String[] fields)
        throws ServerException,
               NetworkException,
               BusinessObjectException
        {
        // This joins DocumentCategoryObjectId to the category's ObjectId. Only the first match is
        // returned, and null is returned when there is none.
        BOIterator<DocumentCategory> boi = queryWithAddOns(WPDocumentCategoryDef.WPDOCUMENTCATEGORY_DEF,
                        DocumentCategory.getInternalDefaultLoadFields(),
                        fields,
                        null, null,
                        new String [] { "DocumentCategoryObjectId" },
                        new String [] { "ObjectId" },
                        DocumentCategory.getInternalAllFieldsSet(),
                                                null, null);
        if (boi != null)
            {
            if (boi.hasNext())
                return boi.next();
            }
        return null;
        }

    /**
     * Loads an iterator of ProjectDocument business objects related to this Document.  This method can
     * optionally accept a list of writable and/or a filter to determine which objects to load.
     *
     * @param fields the fields to load.  This must include all fields for which you will have to call get.
     * @param whereClause optional filter to determine which objects to load
     * @param orderBy an optional comma separated list of fields to order the
     *        resulting list by.
     * @return an iterator of ProjectDocument objects
     * @throws ServerException if a database error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if any error occurs
     */
    public BOIterator<ProjectDocument> loadProjectDocuments(String [] fields,
              String whereClause, String orderBy)
        throws ServerException,
               NetworkException,
               BusinessObjectException
        {
        // Project documents are loaded through the activity-document definition, matching this
        // ObjectId against their DocumentObjectId.
        return queryWithAddOns(ActivityDocumentDef.ACTIVITYDOCUMENT_DEF, ProjectDocument.getInternalDefaultLoadFields(), fields,
                    whereClause, orderBy, new String [] { "ObjectId" },
                    new String [] { "DocumentObjectId" }, ProjectDocument.getInternalAllFieldsSet(), null, null);
        }


    /**
     * Loads the user defined field values of this Document.  The optional
     * filter is combined with a restriction to the DOCUMENT subject area.
     */
    public BOIterator<UDFValue> loadUDFValues(String [] fields,
            String whereClause, String orderBy)
        throws ServerException, 
            NetworkException,
            BusinessObjectException
        {
        // The caller's filter is wrapped in parentheses before the subject-area test is added, so
        // an "or" inside it cannot escape the restriction. For example, "a=1 or b=2" becomes "(a=1
        // or b=2) and (UDFTypeSubjectArea='DOCUMENT')". An empty string is treated the same as
        // null.
        if(whereClause != null && whereClause.length() > 0)
            {
            StringBuilder extendedWhereClause = new StringBuilder();
            extendedWhereClause.append("(");
            extendedWhereClause.append(whereClause);
            extendedWhereClause.append(") and (");
            extendedWhereClause.append("UDFTypeSubjectArea='DOCUMENT')");
            return queryWithAddOns(UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF, 
                    UDFValue.getInternalDefaultLoadFields(), fields, extendedWhereClause.toString(), 
                    orderBy, new String [] { "ObjectId" }, 
                    new String [] { "ForeignObjectId" }, 
                    UDFValue.getInternalAllFieldsSet(), null, null);
            }
            
            // With no caller filter, only values whose type belongs to the DOCUMENT subject area
            // are loaded, joined from this ObjectId to ForeignObjectId.
            return queryWithAddOns(UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF, 
            UDFValue.getInternalDefaultLoadFields(), fields, "UDFTypeSubjectArea='DOCUMENT'", 
            orderBy, new String [] { "ObjectId" }, 
            new String [] { "ForeignObjectId" }, 
            UDFValue.getInternalAllFieldsSet(), null, null);
        }
    
    
        /**
         * This is kept only for compatibility and only delegates. UDFTypesAssigned is added to the
         * internal field sets used when loading.
         */
        @Override
        @Deprecated
        public ObjectId[] getUDFTypesAssigned () throws BusinessObjectException {
           return super.getUDFTypesAssigned();
        }

    // ---- Document fields follow ----

    /**
     * Returns the ObjectId of this Document.
     * <p>
     * Field name: "ObjectId"
     *
     * @return the ObjectId of this Document
     * @throws BusinessObjectException if any error occurs
     */
    @Override
    public ObjectId getObjectId()
	throws BusinessObjectException
	{
	// Each accessor reads a fixed slot index. The getter and setter of one field must use the same
	// index, for example 0 for ObjectId.
	return getObjectId4(0);
	}

    @Override
    public void setObjectId(ObjectId o)
	throws BusinessObjectException
	{
	// ObjectId may never be null. The other key setters in this class accept null.
	if (o == null)
	    throw new InvalidValueException("Field \"ObjectId\" in "
					    + "Document may not be set to null.");

	setObjectIdField(0, o);
	}

    /**
     * Indicates the parent document of this document.
     * <p>
     * Field name: "ParentObjectId"
     *
     * @return the ParentObjectId of this Document
     * @throws BusinessObjectException if any error occurs
     */
    public ObjectId getParentObjectId()
	throws BusinessObjectException
	{
	return getObjectId4(1);
	}

    public void setParentObjectId(ObjectId o)
	throws BusinessObjectException
	{
	// No null check is made here. Setting null detaches the document from its parent, making it
	// match the root-document filter.
	setObjectIdField(1, o);
	}

    /**
     * The ObjectId of the Project.
     * <p>
     * Field name: "ProjectObjectId"
     *
     * @return the ProjectObjectId of this Document
     * @throws BusinessObjectException if any error occurs
     */
    public ObjectId getProjectObjectId()
	throws BusinessObjectException
	{
	return getObjectId4(2);
	}

    public void setProjectObjectId(ObjectId o)
	throws BusinessObjectException
	{
	setObjectIdField(2, o);
	}

    /**
     * The identifier of the project.
     * <p>
     * Field name: "ProjectId"
     *
     * @return the ProjectId of this Document
     * @throws BusinessObjectException if any error occurs
     */
    public String getProjectId()
	throws BusinessObjectException
	{
	// ProjectId can only be read. There is no setter, and it is absent from writableFields.
	return getFieldStringValue(3);
	}

    /**
     * The ObjectId of the Resource.
     * <p>
     * Field name: "ResourceObjectId"
     *
     * @return the ResourceObjectId of this Document
     * @throws BusinessObjectException if any error occurs
     */
    public ObjectId getResourceObjectId()
	throws BusinessObjectException
	{
	return getObjectId4(5);
	}

    public void setResourceObjectId(ObjectId o)
	throws BusinessObjectException
	{
	setObjectIdField(5, o);
	}

    /**
     * The id of the resource.
     * <p>
     * Field name: "ResourceId"
     *
     * @return the ResourceId of this Document
     * @throws BusinessObjectException if any error occurs
     */
    public String getResourceId()
	throws BusinessObjectException
	{
	return getFieldStringValue(6);
	}

    /**
     * The Resource Name.
     * <p>
     * Field name: "ResourceName"
     *
     * @return the ResourceName of this Document
     * @throws BusinessObjectException if any error occurs
     */
    public String getResourceName()
	throws BusinessObjectException
	{
	return getFieldStringValue(7);
	}

    /**
     * Title of the Document.
     * <p>
     * Field name: "Title"
     *
     * @return the Title of this Document
     * @throws BusinessObjectException if any error occurs
     */
    public String getTitle()
	throws BusinessObjectException
	{
	return getFieldStringValue(8);
	}

    public void setTitle(String s)
	throws BusinessObjectException
	{
	// The null test comes first so the later length and trim calls cannot throw. The 120-character
	// limit is checked on the untrimmed text. The blank check uses trim, so "   " is rejected.
	// Surrounding spaces are stored as given: "  A  " is kept with its five characters.
	if (s == null)
	    throw new InvalidValueException("Field \"Title\" in "
					    + "Document may not be set to null.");

	if (s.length() > 120)
	    throw new InvalidValueException("Field \"Title\" in "
					    + "Document may not contain more than 120 characters.");

	if (s.trim().length() == 0)
	    throw new InvalidValueException("Field \"Title\" in "
					    + "Document may not be of zero length.");

	setStringField(8, s);
	}

    /**
     * The reference number.
     * <p>
     * Field name: "ReferenceNumber"
     *
     * @return the ReferenceNumber of this Document
     * @throws BusinessObjectException if any error occurs
     */
    public String getReferenceNumber()
	throws BusinessObjectException
	{
	return getFieldStringValue(9);
	}

    public void setReferenceNumber(String s)
	throws BusinessObjectException
	{
	// Null is allowed and clears the value. Otherwise at most 32 characters are accepted.
	if (s != null && s.length() > 32)
	    throw new InvalidValueException("Field \"ReferenceNumber\" in "
					    + "Document may not contain more than 32 characters.");

	setStringField(9, s);
	}

    /**
     * The ID of the document’s status.
     * <p>
     * Field name: "DocumentStatusCodeObjectId"
     *
     * @return the DocumentStatusCodeObjectId of this Document
     * @throws BusinessObjectException if any error occurs
     */
    public ObjectId getDocumentStatusCodeObjectId()
	throws BusinessObjectException
	{
	return getObjectId4(10);
	}

    public void setDocumentStatusCodeObjectId(ObjectId o)
	throws BusinessObjectException
	{
	setObjectIdField(10, o);
	}

    /**
     * The name of the document’s status.
     * <p>
     * Field name: "DocumentStatusCodeName"
     *
     * @return the DocumentStatusCodeName of this Document
     * @throws BusinessObjectException if any error occurs
     */
    public String getDocumentStatusCodeName()
	throws BusinessObjectException
	{
	// The name is read from slot 12, while its object id uses slot 10. Slot 11 is not used by any
	// accessor shown here.
	return getFieldStringValue(12);
	}

    /**
     * The ID of the document’s category.
     * <p>
     * Field name: "DocumentCategoryObjectId"
     *
     * @return the DocumentCategoryObjectId of this Document
     * @throws BusinessObjectException if any error occurs
     */
    public ObjectId getDocumentCategoryObjectId()
	throws BusinessObjectException
	{
	return getObjectId4(13);
	}

    public void setDocumentCategoryObjectId(ObjectId o)
	throws BusinessObjectException
	{
	setObjectIdField(13, o);
	}

    /**
     * The name of the document’s category.
     * <p>
     * Field name: "DocumentCategoryName"
     *
     * @return the DocumentCategoryName of this Document
     * @throws BusinessObjectException if any error occurs
     */
    public String getDocumentCategoryName()
	throws BusinessObjectException
	{
	return getFieldStringValue(14);
	}

    /**
     * Author of the document.
     * <p>
     * Field name: "Author"
     *
     * @return the Author of this Document
     * @throws BusinessObjectException if any error occurs
     */
    public String getAuthor()
	throws BusinessObjectException
	{
	return getFieldStringValue(15);
	}

    public void setAuthor(String s)
	throws BusinessObjectException
	{
	// Null is allowed. Otherwise at most 100 characters are accepted.
	if (s != null && s.length() > 100)
	    throw new InvalidValueException("Field \"Author\" in "
					    + "Document may not contain more than 100 characters.");

	setStringField(15, s);
	}

    /**
     * Version of the document.
     * <p>
     * Field name: "Version"
     *
     * @return the Version of this Document
     * @throws BusinessObjectException if any error occurs
     */
    public String getVersion()
	throws BusinessObjectException
	{
	return getFieldStringValue(17);
	}

    public void setVersion(String s)
	throws BusinessObjectException
	{
	// Unlike Title, Version rejects null but accepts an empty or all-blank string. Only the
	// 20-character limit applies.
	if (s == null)
	    throw new InvalidValueException("Field \"Version\" in "
					    + "Document may not be set to null.");

	if (s.length() > 20)
	    throw new InvalidValueException("Field \"Version\" in "
					    + "Document may not contain more than 20 characters.");

	setStringField(17, s);
	}

    /**
     * The date of the last revision.
     * <p>
     * Field name: "RevisionDate"
     *
     * @return the RevisionDate of this Document
     * @throws BusinessObjectException if any error occurs
     */
    public Date getRevisionDate()
	throws BusinessObjectException
	{
	return getDate2(18);
	}

    public void setRevisionDate(Date d)
	throws BusinessObjectException
	{
	setDateField(18, d);
	}

    /**
     * Indicates if the document is a deliverable.
     * <p>
     * Field name: "Deliverable"
     *
     * @return the Deliverable of this Document
     * @throws BusinessObjectException if any error occurs
     */
    public boolean getDeliverable()
	throws BusinessObjectException
	{
	return getBoolean2(19);
	}

    public void setDeliverable(boolean b)
	throws BusinessObjectException
	{
	setBooleanField(19, b);
	}

    /**
     * The location of the document.
     * <p>
     * Field name: "PrivateLocation"
     *
     * @return the PrivateLocation of this Document
     * @throws BusinessObjectException if any error occurs
     */
    public String getPrivateLocation()
	throws BusinessObjectException
	{
	return getFieldStringValue(20);
	}

    public void setPrivateLocation(String s)
	throws BusinessObjectException
	{
	// Null is allowed. Otherwise at most 255 characters are accepted.
	if (s != null && s.length() > 255)
	    throw new InvalidValueException("Field \"PrivateLocation\" in "
					    + "Document may not contain more than 255 characters.");

	setStringField(20, s);
	}

    /**
     * The public location of the document.
     * <p>
     * Field name: "PublicLocation"
     *
     * @return the PublicLocation of this Document
     * @throws BusinessObjectException if any error occurs
     */
    public String getPublicLocation()
	throws BusinessObjectException
	{
	return getFieldStringValue(21);
	}

    public void setPublicLocation(String s)
	throws BusinessObjectException
	{
	// Null is allowed. Otherwise at most 255 characters are accepted, the same limit as
	// PrivateLocation.
	if (s != null && s.length() > 255)
	    throw new InvalidValueException("Field \"PublicLocation\" in "
					    + "Document may not contain more than 255 characters.");

	setStringField(21, s);
	}

    /**
     * The sequence of the document.
     * <p>
     * Field name: "SequenceNumber"
     *
     * @return the SequenceNumber of this Document
     * @throws BusinessObjectException if any error occurs
     */
    public int getSequenceNumber()
	throws BusinessObjectException
	{
	return getFieldIntValue(22);
	}

    /**
     * No range check is made, so negative and zero sequence numbers are passed through as given.
     */
    public void setSequenceNumber(int i)
	throws BusinessObjectException
	{
	setIntField(22, i);
	}

    /**
     * A description of the document.
     * <p>
     * Field name: "Description"
     *
     * @return the Description of this Document
     * @throws BusinessObjectException if any error occurs
     */
    public String getDescription()
	throws BusinessObjectException
	{
	// Description is stored as a LongString and converted to a String when read. A missing value
	// is returned as null.
	LongString ls = getLongString(24);
	return (ls == null ? null : ls.toString());
	}

    public void setDescription(String s)
	throws BusinessObjectException
	{
	// No length check is made here, unlike the other text fields. Any null handling is left to
	// LongString.
	setLongStringField(24, new LongString(s));
	}

    /**
     * Type of document. Defaults to DM_Local.
     * <p>
     * Field name: "DocumentType"
     *
     * @return the DocumentType of this Document
     * @throws BusinessObjectException if any error occurs
     */
    public DocumentType getDocumentType()
	throws BusinessObjectException
	{
	// An unset or unrecognised stored value is read as DM_Local, and so is the NULL constant. A
	// record that was never given a type therefore reports the default rather than NULL.
	String sType = getFieldStringValue(25);
	DocumentType type = DocumentType.getDocumentType(sType);
	if (type == null || type.equals(DocumentType.NULL))
	    {
	    // fall back to the default type
	    return DocumentType.getDocumentType("DM_Local");
	    }
	return type;
	}

    public void setDocumentType(DocumentType enm)
	throws BusinessObjectException
	{
	// Both a Java null and the NULL constant are rejected. Only a real type can be written through
	// this setter, which keeps it consistent with the fallback in the getter.
	if (enm == null || enm == DocumentType.NULL)
	    throw new InvalidValueException("Field \"DocumentType\" in "
					    + "Document may not be set to null.");

	setStringField(25, enm.getValue());
	}

    /**
     * A globally unique identifier for this Document.
     * <p>
     * Field name: "GUID"
     *
     * @return the GUID of this Document
     * @throws BusinessObjectException if any error occurs
     */
    public String getGUID()
	throws BusinessObjectException
	{
	return getGuid(28);
	}

    public void setGUID(String s)
	throws BusinessObjectException
	{
	setGuid(28, s);
	}

    /**
     * The date on which this document record was created.
     * <p>
     * Field name: "CreateDate"
     *
     * @return the CreateDate of this Document
     * @throws BusinessObjectException if any error occurs
     */
    public Date getCreateDate()
	throws BusinessObjectException
	{
	// The create and update audit values have getters only and are not in writableFields.
	return getDate2(30);
	}

    /**
     * The date on which the document record was last updated.
     * <p>
     * Field name: "LastUpdateDate"
     *
     * @return the LastUpdateDate of this Document
     * @throws BusinessObjectException if any error occurs
     */
    public Date getLastUpdateDate()
	throws BusinessObjectException
	{
	return getDate2(31);
	}

    /**
     * The user who created this document record.
     * <p>
     * Field name: "CreateUser"
     *
     * @return the CreateUser of this Document
     * @throws BusinessObjectException if any error occurs
     */
    public String getCreateUser()
	throws BusinessObjectException
	{
	return getFieldStringValue(32);
	}

    /**
     * The user who last updated this document record.
     * <p>
     * Field name: "LastUpdateUser"
     *
     * @return the LastUpdateUser of this Document
     * @throws BusinessObjectException if any error occurs
     */
    public String getLastUpdateUser()
	throws BusinessObjectException
	{
	return getFieldStringValue(33);
	}

    /**
     * Indicates whether this document is a baseline document; false if unset.
     * <p>
     * Field name: "IsBaseline"
     *
     * @return the IsBaseline of this Document
     * @throws BusinessObjectException if any error occurs
     */
    public boolean getIsBaseline()
	throws BusinessObjectException
	{
	// An unset yes/no value is reported as false. The getter never passes on a null.
	Boolean b = getYesNo(34).getBoolean();
	if (b == null)
	    return false;
	return b.booleanValue();
	}

    /**
     * Backward compatibility.  Replaced with a more general method name.
     * @see #getUDFCost2
     */
    @Deprecated
    public Cost getUDFCost(ObjectId objId)
	throws BusinessObjectException
	{
	return getUDFCost2(objId);
	}

    /**
     * Backward compatibility.  Replaced with a more general method name.
     * @see #setUDFCost2
     */
    @Deprecated
    public void setUDFCost(ObjectId objId, Cost n)
	throws BusinessObjectException
	{
	setUDFCost2(objId, n);
	}

    /**
     * Backward compatibility.  Replaced with a more general method name.
     * @see #getUDFNumber
     */
    @Deprecated
    public Double getUDFDouble(ObjectId objId)
	throws BusinessObjectException
	{
	return getUDFNumber(objId);
	}

    /**
     * Backward compatibility.  Replaced with a more general method name.
     * @see #setUDFNumber
     */
    @Deprecated
    public void setUDFDouble(ObjectId objId, Double n)
	throws BusinessObjectException
	{
	setUDFNumber(objId, n);
	}

    /**
     * Backward compatibility.  Replaced with a more general method name.
     * @see #getUDFEndDate
     */
    @Deprecated
    public EndDate getUDFFinishDate(ObjectId objId)
	throws BusinessObjectException
	{
	return getUDFEndDate(objId);
	}

    /**
     * Backward compatibility.  Replaced with a more general method name.
     * @see #setUDFEndDate
     */
    @Deprecated
    public void setUDFFinishDate(ObjectId objId, EndDate d)
	throws BusinessObjectException
	{
	setUDFEndDate(objId, d);
	}

    /**
     * Backward compatibility.  Replaced with a more general method name.
     * @see #getUDFIndicator2
     */
    @Deprecated
    public UDFIndicator getUDFIndicator(ObjectId objId)
	throws BusinessObjectException
	{
	return getUDFIndicator2(objId);
	}

    /**
     * Backward compatibility.  Replaced with a more general method name.
     * @see #setUDFIndicator2
     */
    @Deprecated
    public void setUDFIndicator(ObjectId objId, UDFIndicator enm)
	throws BusinessObjectException
	{
	setUDFIndicator2(objId, enm);
	}

    /**
     * Backward compatibility.  Replaced with a more general method name.
     * @see #getUDFInteger2
     */
    @Deprecated
    public Integer getUDFInteger(ObjectId objId)
	throws BusinessObjectException
	{
	return getUDFInteger2(objId);
	}

    /**
     * Backward compatibility.  Replaced with a more general method name.
     * @see #setUDFInteger2
     */
    @Deprecated
    public void setUDFInteger(ObjectId objId, Integer i)
	throws BusinessObjectException
	{
	setUDFInteger2(objId, i);
	}

    /**
     * Backward compatibility.  Replaced with a more general method name.
     * @see #getUDFStartDate2
     */
    @Deprecated
    public BeginDate getUDFStartDate(ObjectId objId)
	throws BusinessObjectException
	{
	return getUDFStartDate2(objId);
	}

    /**
     * Backward compatibility.  Replaced with a more general method name.
     * @see #setUDFStartDate2
     */
    @Deprecated
    public void setUDFStartDate(ObjectId objId, BeginDate d)
	throws BusinessObjectException
	{
	setUDFStartDate2(objId, d);
	}

    /**
     * Backward compatibility.  Replaced with a more general method name.
     * @see #getUDFText2
     */
    @Deprecated
    public String getUDFText(ObjectId objId)
	throws BusinessObjectException
	{
	return getUDFText2(objId);
	}

    /**
     * Backward compatibility.  Replaced with a more general method name.
     * @see #setUDFText2
     */
    @Deprecated
    public void setUDFText(ObjectId objId, String s)
	throws BusinessObjectException
	{
	// The deprecated wrapper itself rejects text longer than 255 characters before delegating. A
	// null value passes this check.
	if (s != null && s.length () > 255)
	    throw new InvalidValueException(
                "Text user defined fields may not contain more than " 
                + "255 characters.");
        
	setUDFText2(objId, s);
	}


    // Required create fields
    private static final String [] requiredCreateFields = new String []
        {
        "ProjectObjectId",
        "Title",
        };

    // Name of fields filterable in queries
    private static final String [] filterableFields = new String []
        {
        "Author",
        "CreateDate",
        "CreateUser",
        "Deliverable",
        "DocumentCategoryName",
        "DocumentCategoryObjectId",
        "DocumentStatusCodeName",
        "DocumentStatusCodeObjectId",
        "DocumentType",
        "GUID",
        "IsBaseline",
        "LastUpdateDate",
        "LastUpdateUser",
        "ObjectId",
        "ParentObjectId",
        "PrivateLocation",
        "ProjectId",
        "ProjectObjectId",
        "PublicLocation",
        "ReferenceNumber",
        "ResourceId",
        "ResourceName",
        "ResourceObjectId",
        "RevisionDate",
        "SequenceNumber",
        "Title",
        "Version",
        };

    /**
     * These are exactly the keys the related-object loaders join on: ObjectId for children, UDF
     * values and project documents, and ParentObjectId, ProjectObjectId, ResourceObjectId,
     * DocumentStatusCodeObjectId and DocumentCategoryObjectId for the single-object loads. Keep
     * this list in step with those joins.
     */
    private static final String [] internalDefaultLoadFields = new String []
    {
    "DocumentCategoryObjectId",
    "DocumentStatusCodeObjectId",
    "ObjectId",
    "ParentObjectId",
    "ProjectObjectId",
    "ResourceObjectId",
    };
    
    
    // Name of non-udf fields
    private static final String [] allFieldNames = new String []
        {
        "Author",
        "CreateDate",
        "CreateUser",
        "Deliverable",
        "Description",
        "DocumentCategoryName",
        "DocumentCategoryObjectId",
        "DocumentStatusCodeName",
        "DocumentStatusCodeObjectId",
        "DocumentType",
        "GUID",
        "IsBaseline",
        "LastUpdateDate",
        "LastUpdateUser",
        "ObjectId",
        "ParentObjectId",
        "PrivateLocation",
        "ProjectId",
        "ProjectObjectId",
        "PublicLocation",
        "ReferenceNumber",
        "ResourceId",
        "ResourceName",
        "ResourceObjectId",
        "RevisionDate",
        "SequenceNumber",
        "Title",
        "Version",
        };
        
	/**
	 * Java runs static initializers in textual order, so this set and its filling block must stay
	 * below allFieldNames. Otherwise the loop would read a field that is not yet assigned.
	 */
	private static final Set<String> allFieldNameSet = new HashSet<String>();
	static
		{
		for (int i = 0; i < allFieldNames.length; i++)
			{
			allFieldNameSet.add(allFieldNames[i]);
			}
		}

    /**
     * This list currently holds the same names as allFieldNames. An edit to one should be checked
     * against the other.
     */
    private static final String [] mainFields = new String []
        {
        "Author",
        "CreateDate",
        "CreateUser",
        "Deliverable",
        "Description",
        "DocumentCategoryName",
        "DocumentCategoryObjectId",
        "DocumentStatusCodeName",
        "DocumentStatusCodeObjectId",
        "DocumentType",
        "GUID",
        "IsBaseline",
        "LastUpdateDate",
        "LastUpdateUser",
        "ObjectId",
        "ParentObjectId",
        "PrivateLocation",
        "ProjectId",
        "ProjectObjectId",
        "PublicLocation",
        "ReferenceNumber",
        "ResourceId",
        "ResourceName",
        "ResourceObjectId",
        "RevisionDate",
        "SequenceNumber",
        "Title",
        "Version",
        };

    /**
     * Only fields with setters in this class appear here. ProjectId, ResourceId, the status and
     * category names, the create and update audit fields and IsBaseline have getters only.
     */
    private static final String [] writableFields = new String []
        {
        "Author",
        "Deliverable",
        "Description",
        "DocumentCategoryObjectId",
        "DocumentStatusCodeObjectId",
        "DocumentType",
        "GUID",
        "ObjectId",
        "ParentObjectId",
        "PrivateLocation",
        "ProjectObjectId",
        "PublicLocation",
        "ReferenceNumber",
        "ResourceObjectId",
        "RevisionDate",
        "SequenceNumber",
        "Title",
        "Version",
        };

    /**
     * This list matches mainFields. Description is exported here even though it cannot be filtered
     * on.
     */
    private static final String [] defaultXmlExportFields = new String [] 
        {
        "Author",
        "CreateDate",
        "CreateUser",
        "Deliverable",
        "Description",
        "DocumentCategoryName",
        "DocumentCategoryObjectId",
        "DocumentStatusCodeName",
        "DocumentStatusCodeObjectId",
        "DocumentType",
        "GUID",
        "IsBaseline",
        "LastUpdateDate",
        "LastUpdateUser",
        "ObjectId",
        "ParentObjectId",
        "PrivateLocation",
        "ProjectId",
        "ProjectObjectId",
        "PublicLocation",
        "ReferenceNumber",
        "ResourceId",
        "ResourceName",
        "ResourceObjectId",
        "RevisionDate",
        "SequenceNumber",
        "Title",
        "Version",
        };

    /**
     * This is the default load keys plus Title, one of the required create fields.
     */
    private static final String [] minimumXmlExportFields = new String []
        {
        "DocumentCategoryObjectId",
        "DocumentStatusCodeObjectId",
        "ObjectId",
        "ParentObjectId",
        "ProjectObjectId",
        "ResourceObjectId",
        "Title",
        };

    /** 
     * Returns a string representation of this Document in XML format.
     * 
     * @return this Document in an XML form
     */
    @Override
    public String toString()
        {
        String sNewLine = System.getProperty("line.separator");
        String sIndent = "\t";
        String sEncoding = "UTF-8";

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);

        // The exporter uses this object's session. Output uses tab indentation, the platform line
        // separator and a UTF-8 declaration.
        DocumentExporter documentExporter = new DocumentExporter(session, new XMLFormatter(sIndent, sNewLine, sEncoding));

        Set<String> 
        hsFields = new HashSet<String>();
        // Only the fields loaded on this object are handed to the exporter, so the XML shows just
        // what has been loaded.
        for (String field : getLoadedFieldNames2())
            hsFields.add(field);
        // Any exception from the export is swallowed. The result may then be partial or an empty
        // string, and toString never throws from here.
        try
            {
            documentExporter.writeObject(pw, this, hsFields);
            }
        catch (Exception e)
            {
            // ignore
            }
        // The writer is flushed so that all text written through PrintWriter reaches the
        // StringWriter before it is read.
        pw.flush();
        return sw.toString();
        }

    }
