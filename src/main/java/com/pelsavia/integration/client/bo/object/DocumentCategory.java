package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.WPDocumentCategoryDef;
import com.pelsavia.bo.schema.def.WPDocumentDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.DocumentCategoryExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * A document category is used to group documents.
 * 
 * <p>
 * <b>Creating New Document Categories</b>
 * <p>The following table contains important information on required fields for creating new document category:
 * 
 * <table class="apidoc">
 * <tr>
 * <th>Field</th>
 * <th>Required</th>
 * <th>Belongs to relationship</th>
 * </tr>
 * <tr>
 * <td>Name</td>
 * <td>Yes</td>
 * <td>&nbsp;</td>
 * </tr>
 * </table>
 * 
 * <p>
 * <b>Load Information for Document Categories</b>
 * 
 * <p>By default, every load operation loads "ObjectId" only for DocumentCategory. If a different field is included in the load
 * operation, it can be loaded as specified.
 *
 */
public class DocumentCategory extends BusinessObject
{
	/**
	 * Creates a new document category.
	 * @param session a valid Session instance
	 */
	public DocumentCategory(Session session)
	{
		// Creates a local instance with no ObjectId. Call create() to store it on the server.
		super(session, WPDocumentCategoryDef.WPDOCUMENTCATEGORY_DEF);
	}

	/**
	 * Creates a document category instance for the specified ObjectId.
	 * @param session a valid Session instance
	 * @param objId the ObjectId of the document category
	 * @throws BusinessObjectException thrown if the object could not be instantiated
	 */
	public DocumentCategory(Session session, ObjectId objId) throws BusinessObjectException
	{
		super(session, WPDocumentCategoryDef.WPDOCUMENTCATEGORY_DEF, objId);
	}

    /**
     * Creates a document category with the values set in the given PrmRowSet instance.
     * @param session a valid Session instance
     * @param rowSet a valid PrmRowSet instance
     * @param iIndex the index into an array of PrmRow instances contained in a PrmRowSet instance
	 * @throws BusinessObjectException thrown if the object could not be instantiated
     */
    public DocumentCategory(Session session, PrmRowSet rowSet, int iIndex)
        throws BusinessObjectException
    {
        // iIndex selects the row within rowSet whose values populate this instance.
        super(session, WPDocumentCategoryDef.WPDOCUMENTCATEGORY_DEF, rowSet, iIndex);
    }

    /**
     * Creates the document category instance on the server.
	 * @throws NetworkException thrown if a network error is encountered
     * @throws ServerException thrown if a server error is encountered
	 * @throws BusinessObjectException thrown if an error occurred when performing this operation
     * @return the ObjectId of the new instance
     */
    public ObjectId create()
    	throws ServerException, NetworkException, BusinessObjectException
    {
        // The required list, here only Name, goes to createObject together with this instance's
        // values.
        return super.createObject(getRequiredCreateFields());
    }

    /**
     * Creates document category instances on the server.
     * @param session a valid Session instance
     * @param bus an array of document category instances
	 * @throws NetworkException thrown if a network error is encountered
     * @throws ServerException thrown if a server error is encountered
	 * @throws BusinessObjectException thrown if an error occurred when performing this operation
     * @return an array of ObjectIds
     */
    public static ObjectId[] create(Session session, DocumentCategory[] bus)
    	throws ServerException, NetworkException, BusinessObjectException
    {
        // All instances in the array share the same required list, Name. This call returns one
        // ObjectId array for the whole batch.
        return BusinessObject.createObjects(session, getRequiredCreateFields(), bus);
    }

    /**
     * Loads the fields specified for the document category with the given ObjectId.
     * @param session a valid Session instance
     * @param fields the fields to load
     * @param objId the ObjectId to use to load the document category
	 * @throws NetworkException thrown if a network error is encountered
     * @throws ServerException thrown if a server error is encountered
	 * @throws BusinessObjectException thrown if an error occurred when performing this operation
     * @return an instance of DocumentCategory with the loaded fields
     */
    public static DocumentCategory load(Session session, String[] fields, ObjectId objId)
    	throws ServerException, NetworkException, BusinessObjectException
    {
        // The default load fields (ObjectId only) are passed next to the caller's fields. This is
        // how ObjectId is loaded by default, as the class description states.
        return (DocumentCategory)loadObject(session, WPDocumentCategoryDef.WPDOCUMENTCATEGORY_DEF,
            getInternalDefaultLoadFields(), fields, objId, getInternalAllFieldsSet(), null, null);
    }

    /**
     * Loads the fields specified for the document categories with the given ObjectIds.
     * @param session a valid Session instance
     * @param fields the fields to load
     * @param objIds the ObjectIds of the document categories to load
	 * @throws NetworkException thrown if a network error is encountered
     * @throws ServerException thrown if a server error is encountered
	 * @throws BusinessObjectException thrown if an error occurred when performing this operation
     * @return a list of document categories
     */
    public static BOIterator<DocumentCategory> load(Session session, String[] fields,
        ObjectId[] objIds)
    	throws ServerException, NetworkException, BusinessObjectException
    {
        // Same default fields and field set as the single-object load, applied to every ObjectId
        // in objIds.
        return loadObjects(session, WPDocumentCategoryDef.WPDOCUMENTCATEGORY_DEF,
            getInternalDefaultLoadFields(), fields, objIds, getInternalAllFieldsSet(), null,
            null);
    }

    /**
     * Updates the document category instance on the server.
	 * @throws NetworkException thrown if a network error is encountered
     * @throws ServerException thrown if a server error is encountered
	 * @throws BusinessObjectException thrown if an error occurred when performing this operation
     */
     @Override
     public void update()
     	throws ServerException, NetworkException, BusinessObjectException
     {
         super.update();
     }

    /**
     * Updates a set of document category instances in a single operation.
     * @param session a valid Session instance
     * @param bus a array of modified document category instances
	 * @throws NetworkException thrown if a network error is encountered
     * @throws ServerException thrown if a server error is encountered
	 * @throws BusinessObjectException thrown if an error occurred when performing this operation
     */
    public static void update(Session session, DocumentCategory[] bus)
    	throws ServerException, NetworkException, BusinessObjectException
    {
        BusinessObject.updateObjects(session, bus);
    }

    /**
     * Deletes the document category instance on the server.
	 * @throws NetworkException thrown if a network error is encountered
     * @throws ServerException thrown if a server error is encountered
	 * @throws BusinessObjectException thrown if an error occurred when performing this operation
     */
    @Override
    public void delete()
    	throws ServerException, NetworkException, BusinessObjectException
    {
        super.delete();
    }

    /**
     * Deletes the document category instances on the server.
     * @param session a valid Session instance
     * @param bus a array of document category instances
	 * @throws NetworkException thrown if a network error is encountered
     * @throws ServerException thrown if a server error is encountered
	 * @throws BusinessObjectException thrown if an error occurred when performing this operation
     */
    public static void delete(Session session, DocumentCategory[] bus)
    	throws ServerException, NetworkException, BusinessObjectException
    {
        BusinessObject.deleteObjects(session, bus, null);
    }

    /**
     * Retrieves the data of all documents related to this document category.
     * @param fields the fields to load
     * @return a list of documents
     * @param sWhereClause a "where" specifier for the query
     * @param sOrderBy a field name with an optional sign to sort by. '-' may be used for descending order. No sign is needed for
     * ascending order.
	 * @throws NetworkException thrown if a network error is encountered
     * @throws ServerException thrown if a server error is encountered
	 * @throws BusinessObjectException thrown if an error occurred when performing this operation
     */
    public BOIterator<Document> loadDocuments(String[] fields, String sWhereClause, String sOrderBy)
    	throws ServerException, NetworkException, BusinessObjectException
    {
        // Related documents are those whose DocumentCategoryObjectId equals this category's
        // ObjectId. The two single-element arrays pair by position: this object's field first, the
        // document's field second.
        return queryWithAddOns(WPDocumentDef.WPDOCUMENT_DEF, Document.getInternalDefaultLoadFields(), fields,
            sWhereClause, sOrderBy, new String[]{"ObjectId"},
            new String[]{"DocumentCategoryObjectId"}, Document.getInternalAllFieldsSet(), null, null);
    }

    /**
     *	Gets the value for the "ObjectId" field.
     *  <p>
     *  <b>Filtering/Sorting Information:</b><br />
     *	This field can be used in queries and sort operations.
	 * @throws BusinessObjectException thrown if an error occurred when performing this operation
     *	@return the value for this field
    */
    @Override
    public ObjectId getObjectId()
    	throws BusinessObjectException
    {
        return getObjectId4(0);
    }

    /**
     *	Sets the value for the "ObjectId" field.
	 * @throws BusinessObjectException thrown if an error occurred when performing this operation
     *	@param objectId the value to set
    */
    @Override
    public void setObjectId(ObjectId objectId)
        throws BusinessObjectException
    {
        // A null ObjectId is refused here rather than stored, so this setter never puts null into
        // slot 0.
        if (objectId == null)
            throw new InvalidValueException("Field \"ObjectId\" in DocumentCategory may not be set to " +
                "null.");

        // Slot 0 is read back by getObjectId through getObjectId4(0).
        setObjectIdField(0, objectId);
    }

    /**
     *	Gets the value for the "SequenceNumber" field.
     *  <p>
     *  <b>Filtering/Sorting Information:</b><br />
     *	This field can be used in queries and sort operations.
	 * @throws BusinessObjectException thrown if an error occurred when performing this operation
     *	@return the value for this field
    */
    public int getSequenceNumber()
    	throws BusinessObjectException
    {
        return getFieldIdValue(1);
    }

    /**
     *	Sets the value for the "SequenceNumber" field.
	 * @throws BusinessObjectException thrown if an error occurred when performing this operation
     *	@param sequenceNumber the value to set
    */
    public void setSequenceNumber(int sequenceNumber)
        throws BusinessObjectException
    {
        // No range check is made: any int, including zero and negatives, is stored as given.
        setIntField(1, sequenceNumber);
    }

    /**
     *	Gets the value for the "Name" field.
     *  <p>
     *  <b>Filtering/Sorting Information:</b><br />
     *	This field can be used in queries and sort operations.
	 * @throws BusinessObjectException thrown if an error occurred when performing this operation
     *	@return the value for this field
    */
    public String getName()
    	throws BusinessObjectException
    {
        return getFieldStringValue(2);
    }

    /**
     *	Sets the value for the "Name" field.
     *  <p>
     *  <b>Maximum Length:</b> 100 characters
     *  <p>
     *  <b>Required:</b> Yes<br />
     *
	 * @throws BusinessObjectException thrown if an error occurred when performing this operation
     *	@param name the value to set
    */
    public void setName(String name)
        throws BusinessObjectException
    {
        // Null is checked first so that the length and trim calls below cannot throw a
        // NullPointerException.
        if (name == null)
            throw new InvalidValueException("Field \"Name\" in DocumentCategory may not be set " +
                "to null.");
        // The limit applies to the untrimmed string, so leading and trailing spaces count. For
        // example, 98 letters plus 3 spaces (101 characters) is rejected.
        if (name.length() > 100)
            throw new InvalidValueException("Field \"Name\" in DocumentCategory may not contain more than 100" +
                " characters.");
        // Rejects names made only of whitespace. For example, "   " has length 3 and passes the
        // limit above, but it trims to length 0.
        if (name.trim().length() == 0)
            throw new InvalidValueException("Field \"Name\" in DocumentCategory may not be of " +
                "zero length.");

        // Slot 2 is the index getName reads. Each getter and its setter must use the same index: 0
        // ObjectId, 1 SequenceNumber, 2 Name.
        setStringField(2, name);
    }

    /**
     *	Gets the value for the "CreateDate" field.
     *  <p>
     *  <b>Filtering/Sorting Information:</b><br />
     *	This field can be used in queries and sort operations.
	 * @throws BusinessObjectException thrown if an error occurred when performing this operation
     *	@return the value for this field
    */
    public Date getCreateDate()
    	throws BusinessObjectException
    {
        // Slots 3 to 6 hold the create and update audit values. This class offers only getters for
        // them.
        return getDate2(3);
    }

    /**
     *	Gets the value for the "LastUpdateDate" field.
     *  <p>
     *  <b>Filtering/Sorting Information:</b><br />
     *	This field can be used in queries and sort operations.
	 * @throws BusinessObjectException thrown if an error occurred when performing this operation
     *	@return the value for this field
    */
    public Date getLastUpdateDate()
    	throws BusinessObjectException
    {
        return getDate2(4);
    }

    /**
     *	Gets the value for the "CreateUser" field.
     *  <p>
     *  <b>Filtering/Sorting Information:</b><br />
     *	This field can be used in queries and sort operations.
	 * @throws BusinessObjectException thrown if an error occurred when performing this operation
     *	@return the value for this field
    */
    public String getCreateUser()
    	throws BusinessObjectException
    {
        return getFieldStringValue(5);    }

    /**
     *	Gets the value for the "LastUpdateUser" field.
     *  <p>
     *  <b>Filtering/Sorting Information:</b><br />
     *	This field can be used in queries and sort operations.
	 * @throws BusinessObjectException thrown if an error occurred when performing this operation
     *	@return the value for this field
    */
    public String getLastUpdateUser()
    	throws BusinessObjectException
    {
        return getFieldStringValue(6);    }

    private static final String[] requiredCreateFields = {"Name"};

    public static String[] getRequiredCreateFields()
    {
        // Each field-list accessor returns a fresh copy, so a caller changing the returned array
        // cannot alter the static list. A zero-length list would yield a zero-length copy.
        int iNumFields = requiredCreateFields.length;
        String[] fields = new String[iNumFields];

        System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);

    	return fields;
    }

    private static final String[] filterableFields = {"CreateDate", "CreateUser",
        "LastUpdateDate", "LastUpdateUser", "Name", "ObjectId", "SequenceNumber"};

    public static String[] getFilterableFields()
    {
        int iNumFields = filterableFields.length;
        String[] fields = new String[iNumFields];

        System.arraycopy(filterableFields, 0, fields, 0, iNumFields);

    	return fields;
    }

    private static final String[] internalDefaultLoadFields = {"ObjectId"};

    public static String[] getInternalDefaultLoadFields()
    {
        int iNumFields = internalDefaultLoadFields.length;
        String[] fields = new String[iNumFields];

        System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);

    	return fields;
    }

    private static final String[] allFields = {"CreateDate", "CreateUser",
        "LastUpdateDate", "LastUpdateUser", "Name", "ObjectId",
        "SequenceNumber"};

    public static String[] getAllFields()
    {
        int iNumFields = allFields.length;
        String[] fields = new String[iNumFields];

        System.arraycopy(allFields, 0, fields, 0, iNumFields);

    	return fields;
    }

    /**
     * The static block below fills this set from allFields. Static initializers run in textual
     * order, so the block must stay after the allFields declaration. Moved above it, allFields
     * would still be null and class initialization would fail with a NullPointerException.
     */
    private static final Set<String>allFieldsSet = new HashSet<String>();
    static {
        for (int index = 0; index < allFields.length; index++)
            allFieldsSet.add(allFields[index]);
    }
    /**
     * Returns the shared set itself, not a copy, so every load call in this class gets the same
     * instance. Callers must not add or remove names.
     */
    protected static Set<String> getAllFieldsSet()
    {
        return allFieldsSet;
    }

    public static String[] getInternalAllFields()
    {
        return getAllFields();
    }

    /**
     * Every load in this class passes this set along with the caller's field names.
     */
    public static Set<String> getInternalAllFieldsSet()
    {
        return getAllFieldsSet();
    }

    /**
     * CreateDate, CreateUser, LastUpdateDate and LastUpdateUser appear in allFields but not here,
     * and this class has no setters for them.
     */
    private static final String[] writableFields = {"Name", "ObjectId", "SequenceNumber"};

    public static String[] getWritableFields()
    {
        int iNumFields = writableFields.length;
        String[] fields = new String[iNumFields];

        System.arraycopy(writableFields, 0, fields, 0, iNumFields);

    	return fields;
    }

    /**
     * Holds the same seven names as allFields. Keep the two lists in step when a field is added.
     */
    private static final String[] defaultXMLExportFields = {"CreateDate", "CreateUser",
    	"LastUpdateDate", "LastUpdateUser", "Name", "ObjectId",
    	"SequenceNumber"};

    public static String[] getDefaultXMLExportFields()
    {
        int iNumFields = defaultXMLExportFields.length;
        String[] fields = new String[iNumFields];

        System.arraycopy(defaultXMLExportFields, 0, fields, 0, iNumFields);

    	return fields;
    }

    /**
     * Name and ObjectId form the smallest field list offered for XML export.
     */
    private static final String[] minimumXMLExportFields = {"Name", "ObjectId"};

    public static String[] getMinimumXMLExportFields()
    {
        int iNumFields = minimumXMLExportFields.length;
        String[] fields = new String[iNumFields];

        System.arraycopy(minimumXMLExportFields, 0, fields, 0, iNumFields);

    	return fields;
    }

    /**
     *  Creates and returns an XML representation of this business object.
	 * @return The XML String representation of this business object
     */
    @Override
    public String toString()
    {
    	// Output uses the platform line separator and tab indentation, so the text differs between
    	// operating systems.
    	String separator = System.getProperty("line.separator");
    	String spacing = "\t";
    	String encoding = "UTF-8";
    	StringWriter sw = new StringWriter();
    	PrintWriter pw = new PrintWriter(sw);

    	DocumentCategoryExporter documentcategoryExporter = new DocumentCategoryExporter(session,
    		new XMLFormatter(spacing, separator, encoding));

    	Set<String>hsFields = new HashSet<String>();
    	// Only fields already loaded on this instance are exported. An object loaded with the
    	// defaults prints just its ObjectId.
    	String[] fields = getLoadedFieldNames2();
    	for (int index=0; index < fields.length; index++)
    		hsFields.add(fields[index]);

    	// Any exception from the exporter is discarded, so toString never throws. It returns
    	// whatever was written before the failure, which may be an empty string.
    	try {
    		documentcategoryExporter.writeObject(pw, this, hsFields);
    	}
    	catch (Exception e) {}

    	// Flush so that everything written through the PrintWriter reaches the StringWriter before
    	// it is read.
    	pw.flush();

		return sw.toString();
    }
}
