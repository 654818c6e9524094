package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.WBSDef;
import com.pelsavia.bo.schema.def.WbsStepDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.WbsMilestoneExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashSet;
import java.util.Set;

/**
 * A weighted milestone of a WBS within a Project, which can be marked as completed.
 */
public class WBSMilestone extends BusinessObject {

    //////////////////////
    ////  Constructors ////
    //////////////////////

    /**
     * Creates a transient WBSMilestone that is not yet persisted on the server.
     *
     * @param session The Session in whose context the object is being created.
     */
    public WBSMilestone(Session session) {
        // This type is bound to WbsStepDef.WBSSTEP_DEF. Every constructor and load call in this
        // class passes the same definition.
        super(session, WbsStepDef.WBSSTEP_DEF);
    }

    /**
     * Creates a WBSMilestone that corresponds to a persisted server object.
     *
     * @param session The Session in the context of which field data and related objects will be retrieved.
     * @param objId   The ObjectId of the persisted object to be represented by this
     *                WBSMilestone.
     */
    public WBSMilestone(Session session, ObjectId objId)
            throws BusinessObjectException {
        // Binds the instance to an existing server object by its id. Field data is retrieved later
        // through the session.
        super(session, WbsStepDef.WBSSTEP_DEF, objId);
    }

    /**
     * Creates a WBSMilestone from a row of the given row set, preloading its data.
     */
    public WBSMilestone(Session session, PrmRowSet rowSet, int recNo)
            throws BusinessObjectException {
        // Field data comes from row recNo of the given row set instead of being fetched from the
        // server.
        super(session, WbsStepDef.WBSSTEP_DEF, rowSet, recNo);
    }

    ////////////////////////
    ////  Create Method ////
    ////////////////////////

    /**
     * Creates a persisted WBSMilestone object based on this instance.
     *
     * @return The ObjectId of the newly created WBSMilestone
     */
    public ObjectId create()
            throws ServerException, NetworkException, BusinessObjectException {
        // The required list holds Name plus the single entry "ProjectObjectId|WBSObjectId", which
        // is passed on as one string.
        return super.createObject(getRequiredCreateFields());
    }

    /**
     * Creates persisted WBSMilestone objects based on the WBSMilestone instances passed in.
     *
     * @param session   The session in the context of which to create the WBSMilestone objects
     * @param instances The WBSMilestone instances for which to create persisted objects
     * @return An array of the ObjectIds of the newly created WBSMilestones
     */
    public static ObjectId[] create(Session session, WBSMilestone[] instances)
            throws ServerException, NetworkException, BusinessObjectException {
        // Every instance is created against the same required-field list that the single-object
        // create uses.
        return BusinessObject.createObjects(session, getRequiredCreateFields(), instances);
    }

    /////////////////////////
    ////  Static Methods ////
    /////////////////////////

    /**
     * Loads a specified WBSMilestone and retrieves specified information from the server.
     *
     * @param session The Session to use to retrieve the WBSMilestone's data from the server.
     * @param fields  The set of fields that will be loaded for the new WBSMilestone instance.
     * @param objId   The ObjectId of the persisted WBSMilestone to be represented by the new WBSMilestone instance.
     * @return A WBSMilestone that represents the specified persisted WBSMilestone.
     */
    public static WBSMilestone load(Session session, String[] fields, ObjectId objId)
            throws ServerException, NetworkException, BusinessObjectException {
        // The default load fields here are ObjectId, ProjectObjectId and WBSObjectId. They are
        // handed over separately from the caller's fields, and they include both keys that
        // loadProject and loadWBS join on.
        return (WBSMilestone) BusinessObject.loadObject(session, WbsStepDef.WBSSTEP_DEF,
                getInternalDefaultLoadFields(), fields, objId, getInternalAllFieldsSet(), null, null);
    }

    /**
     * Loads the persisted WBSMilestone objects with the specified ObjectIds and returns the requested set of fields.
     *
     * @param session The session in the context of which loading will be performed
     * @param fields  The set of fields that will be loaded
     * @param objIds  The ObjectIds of the persisted WBSMilestones to load.
     * @return A BOIterator instance providing access to the WBSMilestones loaded.
     */
    public static BOIterator<WBSMilestone> load(Session session, String[] fields, ObjectId[] objIds)
            throws ServerException, NetworkException, BusinessObjectException {
        // Same arguments as the single-object load, but the result is an iterator over every id
        // requested.
        return BusinessObject.loadObjects(session, WbsStepDef.WBSSTEP_DEF,
                getInternalDefaultLoadFields(), fields, objIds, getInternalAllFieldsSet(), null, null);
    }

    ////////////////////////
    ////  Update Method ////
    ////////////////////////

    /**
     * Updates the WBSMilestone for which this routine is invoked in the server.
     */
    @Override
    public void update()
            throws ServerException, NetworkException, BusinessObjectException {
        super.update();
    }

    /**
     * Updates the persisted Business Objects in the database based on the WBSMilestone instances passed in.
     *
     * @param session   The session in the context of which to update the WBSMilestone objects.
     * @param instances The WBSMilestone instances for which to update persisted objects.
     */
    public static void update(Session session, WBSMilestone[] instances)
            throws ServerException, NetworkException, BusinessObjectException {
        BusinessObject.updateObjects(session, instances);
    }

    ////////////////////////
    ////  Delete Method ////
    ////////////////////////

    /**
     * Deletes the persisted WBSMilestone.
     */
    @Override
    public void delete()
            throws ServerException, NetworkException, BusinessObjectException {
        super.delete();
    }

    /**
     * Deletes the persisted Business Objects represented by the WBSMilestone instances passed in.
     *
     * @param session   The session in the context of which to delete the objects.
     * @param instances The WBSMilestone instances whose persisted objects are to be deleted.
     */
    public static void delete(Session session, WBSMilestone[] instances)
            throws ServerException, NetworkException, BusinessObjectException {
        BusinessObject.deleteObjects(session, instances, null);
    }

    //////////////////////////////////
    ////  Relationship Accessors  ////
    //////////////////////////////////

    /**
     * Loads the Project with ObjectId corresponding to this WBSMilestone's ProjectObjectId.
     *
     * @param fields The set of Fields to be populated
     * @return <b>Project</b>: an instance of the <b>Project</b> business object where the SourceClass' (WBSMilestone) ProjectObjectId field is the same as the RelatedClasss (Project) ObjectId.
     */
    public Project loadProject(java.lang.String[] fields)
            throws ServerException, NetworkException, BusinessObjectException {
        // Joins this milestone's ProjectObjectId to the Project's ObjectId. The source and target
        // name arrays are positional pairs, and no where or order clause is applied.
        BOIterator<Project> boi = queryWithAddOns(ProjectDef.PROJECT_DEF,
                Project.getInternalDefaultLoadFields(), fields, null, null,
                new String[]{"ProjectObjectId"}, new String[]{"ObjectId"},
                Project.getInternalAllFieldsSet(), null, null);
        // Only the first match is returned. A null iterator or an empty result gives null rather
        // than an exception.
        if (boi != null && boi.hasNext()) return boi.next();
        else return null;
    }

    /**
     * Loads the WBS with ObjectId corresponding to this WBSMilestone's WBSObjectId.
     *
     * @param fields The set of Fields to be populated
     * @return <b>WBS</b>: an instance of the <b>WBS</b> business object where the SourceClass' (WBSMilestone) WBSObjectId field is the same as the RelatedClasss (WBS) ObjectId.
     */
    public WBS loadWBS(java.lang.String[] fields)
            throws ServerException, NetworkException, BusinessObjectException {
        // Same pattern as loadProject, joining WBSObjectId to the WBS's ObjectId.
        BOIterator<WBS> boi = queryWithAddOns(WBSDef.WBS_DEF,
                WBS.getInternalDefaultLoadFields(), fields, null, null,
                new String[]{"WBSObjectId"}, new String[]{"ObjectId"},
                WBS.getInternalAllFieldsSet(), null, null);
        // Returns null when no related WBS is found.
        if (boi != null && boi.hasNext()) return boi.next();
        else return null;
    }

    ////////////////////////
    ////  Get Methods   ////
    ////////////////////////

    // Field ObjectId is of type ObjectId
    @Override
    public ObjectId getObjectId()
            throws BusinessObjectException {
        // Field positions: ObjectId 0, WBSObjectId 1, WBSCode 2, WBSName 3, ProjectObjectId 4,
        // ProjectId 5, Weight 6, IsCompleted 7, Name 8, SequenceNumber 9, audit fields 10 to 13,
        // IsBaseline 14. A getter and a setter for one field must share its position.
        return getObjectId4(0);
    }

    // Field ObjectId is of type ObjectId
    @Override
    public void setObjectId(ObjectId objectId)
            throws BusinessObjectException {
        // ObjectId may be replaced but never cleared.
        if (objectId == null) {
            throw new InvalidValueException("Field \"ObjectId\"" +
                    " in WBSMilestone may not be set to null.");
        }
        // Set the field value
        setObjectIdField(0, objectId);
    }

    // Field WBSObjectId is of type ObjectId
    public ObjectId getWBSObjectId()
            throws BusinessObjectException {
        return getObjectId4(1);
    }

    // Field WBSObjectId is of type ObjectId
    public void setWBSObjectId(ObjectId objectId)
            throws BusinessObjectException {
        // Set the field value
        setObjectIdField(1, objectId);
    }

    // Field WBSCode is of type java.lang.String
    public String getWBSCode()
            throws BusinessObjectException {
        // WBSCode, WBSName and ProjectId are read-only here: they have no setter and are not in
        // writableFieldNames.
        return getFieldStringValue(2);
    }

    // Field WBSName is of type java.lang.String
    public String getWBSName()
            throws BusinessObjectException {
        return getFieldStringValue(3);
    }

    // Field ProjectObjectId is of type ObjectId
    public ObjectId getProjectObjectId()
            throws BusinessObjectException {
        return getObjectId4(4);
    }

    // Field ProjectObjectId is of type ObjectId
    public void setProjectObjectId(ObjectId objectId)
            throws BusinessObjectException {
        // ProjectObjectId may be changed but never set to null.
        if (objectId == null) {
            throw new InvalidValueException("Field \"ProjectObjectId\"" +
                    " in WBSMilestone may not be set to null.");
        }
        // Set the field value
        setObjectIdField(4, objectId);
    }

    // Field ProjectId is of type java.lang.String
    public String getProjectId()
            throws BusinessObjectException {
        return getFieldStringValue(5);
    }

    // Field Weight is of type double
    public double getWeight()
            throws BusinessObjectException {
        return getDouble2(6);
    }

    // Field Weight is of type double
    public void setWeight(double weight)
            throws BusinessObjectException {
        // Any double is stored, with no range check on the weight.
        setDoubleField(6, weight);
    }

    // Field IsCompleted is of type boolean
    public boolean getIsCompleted()
            throws BusinessObjectException {
        return getBoolean2(7);
    }

    // Field IsCompleted is of type boolean
    public void setIsCompleted(boolean isCompleted)
            throws BusinessObjectException {
        setBooleanField(7, isCompleted);
    }

    // Field Name is of type java.lang.String
    public String getName()
            throws BusinessObjectException {
        return getFieldStringValue(8);
    }

    // Field Name is of type java.lang.String
    public void setName(String name)
            throws BusinessObjectException {
        // Null is tested first because length() and trim() below would throw on it.
        if (name == null) {
            throw new InvalidValueException("Field \"Name\"" +
                    " in WBSMilestone may not be set to null.");
        }
        // The limit here is 120, not the 100 used for a category name. Length counts untrimmed
        // characters, so 120 spaces pass this check and then fail the next one.
        if (name.length() > 120) {
            throw new InvalidValueException("Field \"Name\"" +
                    " in WBSMilestone may not contain more than 120 characters.");
        }
        // Rejects whitespace-only names as well as empty ones, using the zero-length message for
        // both.
        if (name.trim().length() == 0) {
            throw new InvalidValueException("Field \"Name\"" +
                    " in WBSMilestone may not be of zero length.");
        }
        // Set the field value
        setStringField(8, name);
    }

    // Field SequenceNumber is of type int
    public int getSequenceNumber()
            throws BusinessObjectException {
        return getFieldIdValue(9);
    }

    // Field SequenceNumber is of type int
    public void setSequenceNumber(int sequenceNumber)
            throws BusinessObjectException {
        // No range check is applied, so zero and negative values are stored as given.
        setIntField(9, sequenceNumber);
    }

    // Field CreateDate is of type java.util.Date
    public java.util.Date getCreateDate()
            throws BusinessObjectException {
        // The audit fields and IsBaseline have getters only and are absent from
        // writableFieldNames.
        return getDate2(10);
    }

    // Field LastUpdateDate is of type java.util.Date
    public java.util.Date getLastUpdateDate()
            throws BusinessObjectException {
        return getDate2(11);
    }

    // Field CreateUser is of type java.lang.String
    public String getCreateUser()
            throws BusinessObjectException {
        return getFieldStringValue(12);
    }

    // Field LastUpdateUser is of type java.lang.String
    public String getLastUpdateUser()
            throws BusinessObjectException {
        return getFieldStringValue(13);
    }

    // Field IsBaseline is of type boolean
    public boolean getIsBaseline()
            throws BusinessObjectException {
        // IsBaseline is read as a yes/no value whose Boolean may be null. Null is reported as
        // false, so an unset flag and a false flag look the same to callers.
        java.lang.Boolean ret = getYesNo(14).getBoolean();
        if (ret == null) {
            return false;
        } else {
            return ret.booleanValue();
        }
    }

    //////////////////////////////////////////////////
    ////          Field Name String Lists          ////
    //////////////////////////////////////////////////

    // Required Create Fields
    private static final String[] requiredCreateFieldNames = {
    "Name", "ProjectObjectId|WBSObjectId"};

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
    "CreateDate", "CreateUser", "IsBaseline", "IsCompleted", "LastUpdateDate", "LastUpdateUser", "Name", "ObjectId", "ProjectId", "ProjectObjectId", "SequenceNumber", "WBSCode", "WBSName", "WBSObjectId", "Weight"};

    public static String[] getFilterableFields() {
        int iNumFields = filterableFieldNames.length;
        String sFields[] = new String[iNumFields];
        System.arraycopy(filterableFieldNames, 0, sFields, 0, iNumFields);
        return sFields;
    }

    // Internal Default Load Fields
    private static final String[] internalDefaultLoadFieldNames = {
            "ObjectId",
            "ProjectObjectId",
            "WBSObjectId"
    };

    public static String[] getInternalDefaultLoadFields() {
        int iNumFields = internalDefaultLoadFieldNames.length;
        String[] sRet = new String[iNumFields];
        System.arraycopy(internalDefaultLoadFieldNames, 0, sRet, 0, iNumFields);
        return sRet;
    }

    // All Fields
    private static final String[] allFieldNames = {
    "CreateDate", "CreateUser", "IsBaseline", "IsCompleted", "LastUpdateDate", "LastUpdateUser", "Name", "ObjectId", "ProjectId", "ProjectObjectId", "SequenceNumber", "WBSCode", "WBSName", "WBSObjectId", "Weight"};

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
    "IsCompleted", "Name", "ObjectId", "ProjectObjectId", "SequenceNumber", "WBSObjectId", "Weight"};

    /**
     * ObjectId and both parent ids are writable. WBSCode, WBSName, ProjectId, IsBaseline and the
     * audit fields are not.
     */
    public static String[] getWritableFields() {
        int iNumFields = writableFieldNames.length;
        String sFields[] = new String[iNumFields];
        System.arraycopy(writableFieldNames, 0, sFields, 0, iNumFields);
        return sFields;
    }

    // XML export default fields
    private static final String[] defaultXmlExportFieldNames = {
    "CreateDate", "CreateUser", "IsBaseline", "IsCompleted", "LastUpdateDate", "LastUpdateUser", "Name", "ObjectId", "ProjectId", "ProjectObjectId", "SequenceNumber", "WBSCode", "WBSName", "WBSObjectId", "Weight"};

    public static String[] getDefaultXMLExportFields() {
        int iNumFields = defaultXmlExportFieldNames.length;
        String sFields[] = new String[iNumFields];
        System.arraycopy(defaultXmlExportFieldNames, 0, sFields, 0, iNumFields);
        return sFields;
    }

    // XML export min fields
    private static final String[] minimumXmlExportFieldNames = {
    "Name", "ObjectId", "ProjectObjectId", "WBSObjectId"};

    /**
     * The smallest export keeps the id, the name and both parent ids, which covers every name in
     * the required create list.
     */
    public static String[] getMinimumXMLExportFields() {
        int iNumFields = minimumXmlExportFieldNames.length;
        String sFields[] = new String[iNumFields];
        System.arraycopy(minimumXmlExportFieldNames, 0, sFields, 0, iNumFields);
        return sFields;
    }

    /**
     * Returns an XML String representation of the WBSMilestone instance.
     *
     * @return <strong>String:</strong> An XML String representation of the WBSMilestone instance.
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

        WbsMilestoneExporter wbsmilestoneExporter = new WbsMilestoneExporter(session,
                new XMLFormatter(indentString, lineSeparator, schemaEncoding));

        // Only fields already loaded on this instance are written, and nothing is fetched from the
        // server here.
        Set<String> hsFields = new HashSet<String>();
        String[] fields = getLoadedFieldNames2();
        for (int i = 0; i < fields.length; i++)
            hsFields.add(fields[i]);

        // Any exception from the exporter is discarded. toString therefore never throws and
        // returns whatever was written before the failure, possibly an empty string.
        try {
            wbsmilestoneExporter.writeObject(pw, this, hsFields);
        } catch (Exception e) {
        }
        // Flushes the PrintWriter so buffered output reaches the StringWriter before it is read.
        pw.flush();

        return ostr.toString();
    }
}
