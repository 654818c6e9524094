package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.WPDocumentDef;
import com.pelsavia.bo.schema.def.WPDocumentStatusDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.DocumentStatusCodeExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * A document status code represents the current status of a document.
 * 
 * <p>
 * <b>Creating New Document Status Codes</b>
 * <p>The following table contains important information on required fields for creating new document status:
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
 * <b>Load Information for Document Status Codes</b>
 * 
 * <p>By default, every load operation loads "ObjectId" only for DocumentStatusCode. If a different field is included in the load
 * operation, it can be loaded as specified.
 *
 */
public class DocumentStatusCode extends BusinessObject
{
	/**
	 * Creates a new document status.
	 * @param session a valid Session instance
	 */
	public DocumentStatusCode(Session session)
	{
		// Builds a local instance without an ObjectId. Call create() to store it on the server.
		super(session, WPDocumentStatusDef.WPDOCUMENTSTATUS_DEF);
	}

	/**
	 * Creates a document status instance for the specified ObjectId.
	 * @param session a valid Session instance
	 * @param objId the ObjectId of the document status
	 * @throws BusinessObjectException thrown if the object could not be instantiated
	 */
	public DocumentStatusCode(Session session, ObjectId objId) throws BusinessObjectException
	{
		super(session, WPDocumentStatusDef.WPDOCUMENTSTATUS_DEF, objId);
	}

    /**
     * Creates a document status with the values set in the given PrmRowSet instance.
     * @param session a valid Session instance
     * @param rowSet a valid PrmRowSet instance
     * @param iIndex the index into an array of PrmRow instances contained in a PrmRowSet instance
	 * @throws BusinessObjectException thrown if the object could not be instantiated
     */
    public DocumentStatusCode(Session session, PrmRowSet rowSet, int iIndex)
        throws BusinessObjectException
    {
        // iIndex chooses the row of rowSet whose values fill this instance.
        super(session, WPDocumentStatusDef.WPDOCUMENTSTATUS_DEF, rowSet, iIndex);
    }

    /**
     * Creates the document status instance on the server.
	 * @throws NetworkException thrown if a network error is encountered
     * @throws ServerException thrown if a server error is encountered
	 * @throws BusinessObjectException thrown if an error occurred when performing this operation
     * @return the ObjectId of the new instance
     */
    public ObjectId create()
    	throws ServerException, NetworkException, BusinessObjectException
    {
        // The required list, here only Name, is passed to createObject with this instance's
        // values.
        return super.createObject(getRequiredCreateFields());
    }

    /**
     * Creates document status instances on the server.
     * @param session a valid Session instance
     * @param bus an array of document status instances
	 * @throws NetworkException thrown if a network error is encountered
     * @throws ServerException thrown if a server error is encountered
	 * @throws BusinessObjectException thrown if an error occurred when performing this operation
     * @return an array of ObjectIds
     */
    public static ObjectId[] create(Session session, DocumentStatusCode[] bus)
    	throws ServerException, NetworkException, BusinessObjectException
    {
        // Every instance in the batch is created with the same required list, Name. One ObjectId
        // array is returned for the whole batch.
        return BusinessObject.createObjects(session, getRequiredCreateFields(), bus);
    }

    /**
     * Loads the fields specified for the document status with the given ObjectId.
     * @param session a valid Session instance
     * @param fields the fields to load
     * @param objId the ObjectId to use to load the document status
	 * @throws NetworkException thrown if a network error is encountered
     * @throws ServerException thrown if a server error is encountered
	 * @throws BusinessObjectException thrown if an error occurred when performing this operation
     * @return an instance of DocumentStatusCode with the loaded fields
     */
    public static DocumentStatusCode load(Session session, String[] fields, ObjectId objId)
    	throws ServerException, NetworkException, BusinessObjectException
    {
        // ObjectId, the only default load field, is passed alongside the caller's fields. This is
        // how it is loaded by default, as the class description states.
        return (DocumentStatusCode)loadObject(session, WPDocumentStatusDef.WPDOCUMENTSTATUS_DEF,
            getInternalDefaultLoadFields(), fields, objId, getInternalAllFieldsSet(), null, null);
    }

    /**
     * Loads the fields specified for the document status codes with the given ObjectIds.
     * @param session a valid Session instance
     * @param fields the fields to load
     * @param objIds the ObjectIds of the document status codes to load
	 * @throws NetworkException thrown if a network error is encountered
     * @throws ServerException thrown if a server error is encountered
	 * @throws BusinessObjectException thrown if an error occurred when performing this operation
     * @return a list of document status codes
     */
    public static BOIterator<DocumentStatusCode> load(Session session, String[] fields,
        ObjectId[] objIds)
    	throws ServerException, NetworkException, BusinessObjectException
    {
        // Same default fields and field set as the single-object load, applied to every ObjectId
        // in objIds.
        return loadObjects(session, WPDocumentStatusDef.WPDOCUMENTSTATUS_DEF,
            getInternalDefaultLoadFields(), fields, objIds, getInternalAllFieldsSet(), null,
            null);
    }

    /**
     * Updates the document status instance on the server.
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
     * Updates a set of document status instances in a single operation.
     * @param session a valid Session instance
     * @param bus a array of modified document status instances
	 * @throws NetworkException thrown if a network error is encountered
     * @throws ServerException thrown if a server error is encountered
	 * @throws BusinessObjectException thrown if an error occurred when performing this operation
     */
    public static void update(Session session, DocumentStatusCode[] bus)
    	throws ServerException, NetworkException, BusinessObjectException
    {
        BusinessObject.updateObjects(session, bus);
    }

    /**
     * Deletes the document status instance on the server.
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
     * Deletes the document status instances on the server.
     * @param session a valid Session instance
     * @param bus a array of document status instances
	 * @throws NetworkException thrown if a network error is encountered
     * @throws ServerException thrown if a server error is encountered
	 * @throws BusinessObjectException thrown if an error occurred when performing this operation
     */
    public static void delete(Session session, DocumentStatusCode[] bus)
    	throws ServerException, NetworkException, BusinessObjectException
    {
        BusinessObject.deleteObjects(session, bus, null);
    }

    /**
     * Retrieves the data of all documents related to this document status.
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
        // Selects documents whose DocumentStatusCodeObjectId equals this status code's ObjectId.
        // The two single-element arrays pair by position: this object's field first, the
        // document's field second.
        return queryWithAddOns(WPDocumentDef.WPDOCUMENT_DEF, Document.getInternalDefaultLoadFields(), fields,
            sWhereClause, sOrderBy, new String[]{"ObjectId"},
            new String[]{"DocumentStatusCodeObjectId"}, Document.getInternalAllFieldsSet(), null, null);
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
        // A null ObjectId is refused instead of stored, so this setter never puts null into slot
        // 0.
        if (objectId == null)
            throw new InvalidValueException("Field \"ObjectId\" in DocumentStatusCode may not be " +
                "set to null.");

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
        // Any int is accepted, including zero and negatives. No range check is made here.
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
     *  <b>Maximum Length:</b> 36 characters
     *  <p>
     *  <b>Required:</b> Yes<br />
     *
	 * @throws BusinessObjectException thrown if an error occurred when performing this operation
     *	@param name the value to set
    */
    public void setName(String name)
        throws BusinessObjectException
    {
        // Null is tested first so that the length and trim calls that follow cannot throw a
        // NullPointerException.
        if (name == null)
            throw new InvalidValueException("Field \"Name\" in DocumentStatusCode may not be set " +
                "to null.");
        // The 36-character limit counts the untrimmed string, including leading and trailing
        // spaces. For example, 34 letters plus 3 spaces (37 characters) is rejected.
        if (name.length() > 36)
            throw new InvalidValueException("Field \"Name\" in DocumentStatusCode may not contain " +
                "more than 36 characters.");
        // Rejects whitespace-only names. For example, "    " has length 4, passes the limit above,
        // and trims to length 0.
        if (name.trim().length() == 0)
            throw new InvalidValueException("Field \"Name\" in DocumentStatusCode may not be of " +
                "zero length.");

        // Slot 2 must match the index getName reads. The accessor indexes are 0 ObjectId, 1
        // SequenceNumber, 2 Name, and 3 to 6 the audit fields.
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
        // The create and update audit values in slots 3 to 6 have getters only in this class.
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
        // cannot alter the static list behind it.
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
     * order, so the block must stay after the allFields declaration. Otherwise allFields is still
     * null during class initialization and a NullPointerException results.
     */
    private static final Set<String>allFieldsSet = new HashSet<String>();
    static {
        for (int index = 0; index < allFields.length; index++)
            allFieldsSet.add(allFields[index]);
    }
    /**
     * Returns the shared set itself, not a copy, so all load calls here see one instance. Callers
     * must not add or remove names.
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
     * The four audit fields are absent here though present in allFields, and this class defines no
     * setters for them.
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
    	// The platform line separator and tab indentation shape the output, so the text varies by
    	// operating system.
    	String separator = System.getProperty("line.separator");
    	String spacing = "\t";
    	String encoding = "UTF-8";
    	StringWriter sw = new StringWriter();
    	PrintWriter pw = new PrintWriter(sw);

    	DocumentStatusCodeExporter documentstatuscodeExporter = new DocumentStatusCodeExporter(session,
    		new XMLFormatter(spacing, separator, encoding));

    	Set<String>hsFields = new HashSet<String>();
    	// Only fields already loaded on this instance are exported. With the default load, only
    	// ObjectId appears.
    	String[] fields = getLoadedFieldNames2();
    	for (int index=0; index < fields.length; index++)
    		hsFields.add(fields[index]);

    	// Exceptions from the exporter are discarded, so toString never throws. The result is
    	// whatever was written before the failure, possibly empty.
    	try {
    		documentstatuscodeExporter.writeObject(pw, this, hsFields);
    	}
    	catch (Exception e) {}

    	// Flush so that all PrintWriter output is in the StringWriter before toString reads it.
    	pw.flush();

		return sw.toString();
    }
}
