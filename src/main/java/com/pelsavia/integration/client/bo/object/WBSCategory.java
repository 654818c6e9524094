package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.PhaseDef;
import com.pelsavia.bo.schema.def.WBSDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.WBSCategoryExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashSet;
import java.util.Set;

/**
 *
 * WBSCategory is a container for WBS objects.
 */
public class WBSCategory extends BusinessObject {

    //////////////////////
    ////  Constructors ////
    //////////////////////

    /**
     * Creates a transient WBSCategory that is not yet persisted on the server.
     *
     * @param session The Session in whose context the object is being created.
     */
    public WBSCategory(Session session) {
        // This type is bound to PhaseDef.PHASE_DEF. Every constructor and load call in this class
        // passes the same definition, so changing one means changing all of them.
        super(session, PhaseDef.PHASE_DEF);
    }

    /**
     * Creates a WBSCategory that corresponds to a persisted server object.
     *
     * @param session The Session in the context of which field data and related objects will be retrieved.
     * @param objId   The ObjectId of the persisted object to be represented by this
     *                WBSCategory.
     */
    public WBSCategory(Session session, ObjectId objId)
            throws BusinessObjectException {
        // Binds the instance to an existing server object by its id. Field data is retrieved later
        // through the session.
        super(session, PhaseDef.PHASE_DEF, objId);
    }

    /**
     * Creates a WBSCategory from a row of the given row set, preloading its data.
     */
    public WBSCategory(Session session, PrmRowSet rowSet, int recNo)
            throws BusinessObjectException {
        // Field data comes from row recNo of the given row set instead of being fetched from the
        // server.
        super(session, PhaseDef.PHASE_DEF, rowSet, recNo);
    }

    ////////////////////////
    ////  Create Method ////
    ////////////////////////

    /**
     * Creates a persisted WBSCategory object based on this instance.
     *
     * @return The ObjectId of the newly created WBSCategory
     */
    public ObjectId create()
            throws ServerException, NetworkException, BusinessObjectException {
        // Only the names returned by getRequiredCreateFields, currently just Name, are passed as
        // mandatory. SequenceNumber may be left unset.
        return super.createObject(getRequiredCreateFields());
    }

    /**
     * Creates persisted WBSCategory objects based on the WBSCategory instances passed in.
     *
     * @param session   The session in the context of which to create the WBSCategory objects
     * @param instances The WBSCategory instances for which to create persisted objects
     * @return An array of the ObjectIds of the newly created WBSCategories
     */
    public static ObjectId[] create(Session session, WBSCategory[] instances)
            throws ServerException, NetworkException, BusinessObjectException {
        // Every instance is created against the same required-field list that the single-object
        // create uses.
        return BusinessObject.createObjects(session, getRequiredCreateFields(), instances);
    }

    /////////////////////////
    ////  Static Methods ////
    /////////////////////////

    /**
     * Loads a specified WBSCategory and retrieves specified information from the server.
     *
     * @param session The Session to use to retrieve the WBSCategory's data from the server.
     * @param fields  The set of fields that will be loaded for the new WBSCategory instance.
     * @param objId   The ObjectId of the persisted WBSCategory to be represented by the new WBSCategory instance.
     * @return A WBSCategory that represents the specified persisted WBSCategory.
     */
    public static WBSCategory load(Session session, String[] fields, ObjectId objId)
            throws ServerException, NetworkException, BusinessObjectException {
        // The internal default load fields (ObjectId) are handed over separately from the caller's
        // fields, together with the set of all valid field names.
        return (WBSCategory) BusinessObject.loadObject(session, PhaseDef.PHASE_DEF,
                getInternalDefaultLoadFields(), fields, objId, getInternalAllFieldsSet(), null, null);
    }

    /**
     * Loads the persisted WBSCategory objects with the specified ObjectIds and returns the requested set of fields.
     *
     * @param session The session in the context of which loading will be performed
     * @param fields  The set of fields that will be loaded
     * @param objIds  The ObjectIds of the persisted WBSCategories to load.
     * @return A BOIterator instance providing access to the WBSCategories loaded.
     */
    public static BOIterator<WBSCategory> load(Session session, String[] fields, ObjectId[] objIds)
            throws ServerException, NetworkException, BusinessObjectException {
        // Same arguments as the single-object load, but the result is an iterator over every id
        // requested.
        return BusinessObject.loadObjects(session, PhaseDef.PHASE_DEF,
                getInternalDefaultLoadFields(), fields, objIds, getInternalAllFieldsSet(), null, null);
    }

    ////////////////////////
    ////  Update Method ////
    ////////////////////////

    /**
     * Updates the WBSCategory for which this routine is invoked in the server.
     */
    @Override
    public void update()
            throws ServerException, NetworkException, BusinessObjectException {
        super.update();
    }

    /**
     * Updates the persisted Business Objects in the database based on the WBSCategory instances passed in.
     *
     * @param session   The session in the context of which to update the WBSCategory objects.
     * @param instances The WBSCategory instances for which to update persisted objects.
     */
    public static void update(Session session, WBSCategory[] instances)
            throws ServerException, NetworkException, BusinessObjectException {
        BusinessObject.updateObjects(session, instances);
    }

    ////////////////////////
    ////  Delete Method ////
    ////////////////////////

    /**
     * Deletes the persisted WBSCategory.
     */
    @Override
    public void delete()
            throws ServerException, NetworkException, BusinessObjectException {
        super.delete();
    }

    /**
     * Deletes the persisted Business Objects represented by the WBSCategory instances passed in.
     *
     * @param session   The session in the context of which to delete the objects.
     * @param instances The WBSCategory instances whose persisted objects are to be deleted.
     */
    public static void delete(Session session, WBSCategory[] instances)
            throws ServerException, NetworkException, BusinessObjectException {
        BusinessObject.deleteObjects(session, instances, null);
    }

    //////////////////////////////////
    ////  Relationship Accessors  ////
    //////////////////////////////////

    /**
     * Loads the WBSs whose WBSCategoryObjectId matches the ObjectId of the calling WBSCategory, using the specified whereClause, orderByClause, and Fields.
     *
     * @return <b>BOIterator</b>: an instance of the <b>BOIterator</b> class used to access the <b>WBS</b> business object instances matching the filter conditions provided by the user and related to the calling WBSCategory object.
     */
    public BOIterator<WBS> loadWBS(java.lang.String[] fields, java.lang.String whereClause, java.lang.String orderByFields)
            throws ServerException, NetworkException, BusinessObjectException {
        // Joins this category's ObjectId to the WBS field WBSCategoryObjectId. The two name arrays
        // are positional pairs, so they must keep equal length and matching order.
        return queryWithAddOns(WBSDef.WBS_DEF,
                WBS.getInternalDefaultLoadFields(), fields, whereClause, orderByFields,
                new String[]{"ObjectId"}, new String[]{"WBSCategoryObjectId"}, WBS.getInternalAllFieldsSet(), null, null);
    }

    ////////////////////////
    ////  Get Methods   ////
    ////////////////////////

    // Field ObjectId is of type ObjectId
    @Override
    public ObjectId getObjectId()
            throws BusinessObjectException {
        // Indexes are positions in this object's field storage: ObjectId 0, Name 1, SequenceNumber
        // 2, audit fields 3 to 6. A getter and a setter for the same field must use the same
        // index.
        return getObjectId4(0);
    }

    // Field ObjectId is of type ObjectId
    @Override
    public void setObjectId(ObjectId objectId)
            throws BusinessObjectException {
        // ObjectId may be replaced but never cleared.
        if (objectId == null) {
            throw new InvalidValueException("Field \"ObjectId\"" +
                    " in WBSCategory may not be set to null.");
        }
        // Set the field value
        setObjectIdField(0, objectId);
    }

    // Field Name is of type java.lang.String
    public String getName()
            throws BusinessObjectException {
        return getFieldStringValue(1);
    }

    // Field Name is of type java.lang.String
    public void setName(String name)
            throws BusinessObjectException {
        // Null is tested first because length() and trim() below would throw on it.
        if (name == null) {
            throw new InvalidValueException("Field \"Name\"" +
                    " in WBSCategory may not be set to null.");
        }
        // Length is measured before trimming, so surrounding spaces count toward the limit. 100
        // spaces pass this test and 101 do not.
        if (name.length() > 100) {
            throw new InvalidValueException("Field \"Name\"" +
                    " in WBSCategory may not contain more than 100 characters.");
        }
        // Rejects whitespace-only names as well as empty ones. A name of two spaces fails here
        // with the zero-length message, even though its length is 2.
        if (name.trim().length() == 0) {
            throw new InvalidValueException("Field \"Name\"" +
                    " in WBSCategory may not be of zero length.");
        }
        // Set the field value
        setStringField(1, name);
    }

    // Field SequenceNumber is of type int
    public int getSequenceNumber()
            throws BusinessObjectException {
        return getFieldIdValue(2);
    }

    // Field SequenceNumber is of type int
    public void setSequenceNumber(int sequenceNumber)
            throws BusinessObjectException {
        // No range check is applied, so zero and negative values are stored as given.
        setIntField(2, sequenceNumber);
    }

    // Field CreateDate is of type java.util.Date
    public java.util.Date getCreateDate()
            throws BusinessObjectException {
        // The four audit fields have getters only and are absent from writableFieldNames.
        return getDate2(3);
    }

    // Field LastUpdateDate is of type java.util.Date
    public java.util.Date getLastUpdateDate()
            throws BusinessObjectException {
        return getDate2(4);
    }

    // Field CreateUser is of type java.lang.String
    public String getCreateUser()
            throws BusinessObjectException {
        return getFieldStringValue(5);
    }

    // Field LastUpdateUser is of type java.lang.String
    public String getLastUpdateUser()
            throws BusinessObjectException {
        return getFieldStringValue(6);
    }

    //////////////////////////////////////////////////
    ////          Field Name String Lists          ////
    //////////////////////////////////////////////////

    // Required Create Fields
    private static final String[] requiredCreateFieldNames = {
    "Name"};

    /**
     * Returns a fresh copy so callers cannot alter the static list. Every list getter below
     * follows the same pattern.
     */
    public static String[] getRequiredCreateFields() {
        int iNumFields = requiredCreateFieldNames.length;
        String sReqFields[] = new String[iNumFields];
        System.arraycopy(requiredCreateFieldNames, 0, sReqFields, 0,
                iNumFields);
        return sReqFields;
    }

    // Filterable Fields
    private static final String[] filterableFieldNames = {
    "CreateDate", "CreateUser", "LastUpdateDate", "LastUpdateUser", "Name", "ObjectId", "SequenceNumber"};

    public static String[] getFilterableFields() {
        int iNumFields = filterableFieldNames.length;
        String sFields[] = new String[iNumFields];
        System.arraycopy(filterableFieldNames, 0, sFields, 0, iNumFields);
        return sFields;
    }

    // Internal Default Load Fields
    private static final String[] internalDefaultLoadFieldNames = {
            "ObjectId"
    };

    public static String[] getInternalDefaultLoadFields() {
        int iNumFields = internalDefaultLoadFieldNames.length;
        String[] sRet = new String[iNumFields];
        System.arraycopy(internalDefaultLoadFieldNames, 0, sRet, 0, iNumFields);
        return sRet;
    }

    // All Fields
    private static final String[] allFieldNames = {
    "CreateDate", "CreateUser", "LastUpdateDate", "LastUpdateUser", "Name", "ObjectId", "SequenceNumber"};

    public static String[] getAllFields() {
        int iNumFields = allFieldNames.length;
        String sFields[] = new String[iNumFields];
        System.arraycopy(allFieldNames, 0, sFields, 0, iNumFields);
        return sFields;
    }

    // Internal Set of All Fields, for easy lookup
    private static final Set<String> allFieldSet = new HashSet<String>();

    // Static initializer for constant Field Name List(s)
    static {
        // allFields
        int iNumFields = allFieldNames.length;
        // This works because the static block follows the declaration of allFieldNames in the
        // source. Moving the block above the array would make it read null.
        for (int i = 0; i < iNumFields; i++) {
            allFieldSet.add(allFieldNames[i]);
        }
    }

    /**
     * Returns the shared set itself, not a copy, so callers must not add or remove entries.
     */
    protected static Set<String> getAllFieldsSet() {
        return allFieldSet;
    }

    // Internal accessor methods:
    public static String[] getInternalAllFields() {
        return getAllFields();
    }

    public static Set<String> getInternalAllFieldsSet() {
        return getAllFieldsSet();
    }

    // Writable fields
    private static final String[] writableFieldNames = {
    "Name", "ObjectId", "SequenceNumber"};

    /**
     * ObjectId is writable, but the four audit fields are not, matching the absence of setters for
     * them.
     */
    public static String[] getWritableFields() {
        int iNumFields = writableFieldNames.length;
        String sFields[] = new String[iNumFields];
        System.arraycopy(writableFieldNames, 0, sFields, 0, iNumFields);
        return sFields;
    }

    // XML export default fields
    private static final String[] defaultXmlExportFieldNames = {
    "CreateDate", "CreateUser", "LastUpdateDate", "LastUpdateUser", "Name", "ObjectId", "SequenceNumber"};

    public static String[] getDefaultXMLExportFields() {
        int iNumFields = defaultXmlExportFieldNames.length;
        String sFields[] = new String[iNumFields];
        System.arraycopy(defaultXmlExportFieldNames, 0, sFields, 0, iNumFields);
        return sFields;
    }

    // XML export min fields
    private static final String[] minimumXmlExportFieldNames = {
    "Name", "ObjectId"};

    /**
     * The smallest export keeps only the id and the one required create field.
     */
    public static String[] getMinimumXMLExportFields() {
        int iNumFields = minimumXmlExportFieldNames.length;
        String sFields[] = new String[iNumFields];
        System.arraycopy(minimumXmlExportFieldNames, 0, sFields, 0, iNumFields);
        return sFields;
    }

    /**
     * Returns an XML String representation of the WBSCategory instance.
     *
     * @return <strong>String:</strong> An XML String representation of the WBSCategory instance.
     */
    @Override
    public String toString() {
        // Uses the platform line separator, so the same object yields different text on Windows
        // and Unix hosts.
        String lineSeparator = System.getProperty("line.separator");
        String indentString = "\t";
        String schemaEncoding = "UTF-8";

        StringWriter ostr = new StringWriter();
        PrintWriter pw = new PrintWriter(ostr);

        WBSCategoryExporter wbscategoryExporter = new WBSCategoryExporter(session,
                new XMLFormatter(indentString, lineSeparator, schemaEncoding));

        // Only fields already loaded on this instance are written, and nothing is fetched from the
        // server here.
        Set<String> hsFields = new HashSet<String>();
        String[] fields = getLoadedFieldNames2();
        for (int i = 0; i < fields.length; i++) {
            hsFields.add(fields[i]);
        }

        // Any exception from the exporter is discarded. toString therefore never throws and
        // returns whatever was written before the failure, possibly an empty string.
        try {
            wbscategoryExporter.writeObject(pw, this, hsFields);
        } catch (Exception e) {
        }
        // Flushes the PrintWriter so buffered output reaches the StringWriter before it is read.
        pw.flush();

        return ostr.toString();
    }
}
