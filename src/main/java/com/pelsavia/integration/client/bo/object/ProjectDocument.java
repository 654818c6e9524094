package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityDocumentDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.WBSDef;
import com.pelsavia.bo.schema.def.WPDocumentDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectDocumentExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Represents a document associated with a project, a WBS element or an activity.
 */
public class ProjectDocument extends BusinessObject
{
    /**
     * Constructor.  Constructs a new object that does not exist in the Primavera database.
     * After populating its data fields, invoke the create method to create the object in
     * the Primavera database.
     * 
     * @param session The Session object through which this object was created.
     */
    public ProjectDocument(Session session)
    {
        super(session,ActivityDocumentDef.ACTIVITYDOCUMENT_DEF);
    }

    /**
     * Constructor.
     * 
     * @param session The Session object through which this object was created.
     * @param objId The ObjectId of the object to be created.
     * 
     * @throws BusinessObjectException
     */
    public ProjectDocument(Session session,ObjectId objId) throws BusinessObjectException
    {
        super(session,ActivityDocumentDef.ACTIVITYDOCUMENT_DEF,objId);
    }

    /**
     * Internal constructor that builds the object from a row of a row set.
     */
    public ProjectDocument(Session session,PrmRowSet rowSet,int iIndex) throws BusinessObjectException
    {
        super(session,ActivityDocumentDef.ACTIVITYDOCUMENT_DEF,rowSet,iIndex);
    }

    /** Creates a new ProjectDocument in the Primavera database. 
     * 
     * @return The ObjectId of the newly created ProjectDocument.
     * 
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException 
     */
    public ObjectId create()
        throws ServerException,NetworkException,BusinessObjectException
    {
        // A fresh copy of the required-field list is passed, so createObject can check it without
        // touching the shared static array.
        return super.createObject(getRequiredCreateFields());
    }

    /** Creates the specified ProjectDocument objects in the Primavera database. 
     * 
     * @param session The Session object through which the ProjectDocument objects are created.
     * @param projectdocuments The ProjectDocument objects to create.
     * @return The ObjectIds of the newly created ProjectDocument objects.
     * 
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException 
     */
    public static ObjectId [] create(Session session,ProjectDocument [] projectdocuments)
        throws ServerException,NetworkException,BusinessObjectException
    {
        // Every object in the array is checked against the same required fields as the
        // single-object create.
        return BusinessObject.createObjects(session, getRequiredCreateFields(),projectdocuments);
    }

    /**
     * Loads one ProjectDocument object from the Primavera Database. 
     * @param session The Session object through which the ProjectDocument object is loaded.
     * @param fields An array containing the names of the fields in the ProjectDocument class 
     *  that are to be loaded by this load operation.
     * @param objId The ObjectId of the ProjectDocument object to load.
     * @return The loaded ProjectDocument object.
     * @throws NetworkException
     * @throws ServerException
     * @throws BusinessObjectException 
     */
    public static ProjectDocument load(Session session, String[] fields, ObjectId objId)
        throws ServerException,NetworkException,BusinessObjectException
    {
        // The default load fields are always loaded in addition to the requested fields. The set
        // of all field names is passed so that requested names outside this class can be
        // recognised.
        return (ProjectDocument)BusinessObject.loadObject(session, ActivityDocumentDef.ACTIVITYDOCUMENT_DEF,getInternalDefaultLoadFields(),fields,objId,getInternalAllFieldsSet(),null,
                            null);
    }

    /**
     * Loads one or more entries from the ProjectDocument table in the Primavera database.  
     *
     * @param session The Session object through which the ProjectDocument objects are loaded.
     * @param fields An array containing the optional fields to load. The default load fields
     * are always loaded.
     * @param objIds An array of ObjectIds of ProjectDocument objects to load.
     * @return An iterator of the loaded objects.
     * @throws NetworkException
     * @throws ServerException
     * @throws BusinessObjectException 
     * @see BOIterator
     */
    public static BOIterator<ProjectDocument> load(Session session,String [] fields, ObjectId [] objIds)
        throws ServerException,NetworkException,BusinessObjectException
    {
        return BusinessObject.loadObjects(session, ActivityDocumentDef.ACTIVITYDOCUMENT_DEF,getInternalDefaultLoadFields(),fields,objIds,getInternalAllFieldsSet(),null,null);
    }

    /**
     * Updates the information for this ProjectDocument object in the Primavera database.
     * 
     * @throws NetworkException
     * @throws ServerException
     * @throws BusinessObjectException 
     */
    @Override
    public void update()
        throws ServerException,NetworkException,BusinessObjectException
    {
        super.update();
    }

    /** 
     * Updates the information for the specified ProjectDocument objects in the Primavera database. 
     *
     * @param session The Session object through which the ProjectDocument objects are updated.
     * @param projectdocuments An array with the ProjectDocument objects whose data is to be updated in the 
     * Primavera database. 
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException 
     */
    public static void update(Session session,ProjectDocument [] projectdocuments)
        throws ServerException,NetworkException,BusinessObjectException
    {
        BusinessObject.updateObjects(session,projectdocuments);
    }

    /** 
     * Deletes this ProjectDocument object from the Primavera database.
     * 
     * @throws NetworkException
     * @throws ServerException
     * @throws BusinessObjectException 
     */
    @Override
    public void delete()
        throws ServerException,NetworkException,BusinessObjectException
    {
         super.delete();
    }

    /**
     * Deletes the specified ProjectDocument objects from the Primavera database.
     *
     * @param session The Session object through which the ProjectDocument objects are deleted.
     * @param projectdocuments An array with the ProjectDocument objects to be deleted.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException 
     */
    public static void delete(Session session,ProjectDocument [] projectdocuments)
        throws ServerException,NetworkException,BusinessObjectException
    {
        // The null argument is passed unchanged to deleteObjects; the single-object delete goes
        // through super.delete instead.
        BusinessObject.deleteObjects(session,projectdocuments,null);
    }

    /**
     * Retrieves the Document object associated with this ProjectDocument object.
     * @param fields An array containing the names of the data fields in the Document class to return.
     * @throws BusinessObjectException 
     * @throws NetworkException
     * @throws ServerException
     * @return The Document object associated with this ProjectDocument object, or null if none is found.
     */
    public Document loadDocument(String [] fields)
       throws ServerException,NetworkException,BusinessObjectException
    {
        // The join maps this object's DocumentObjectId onto the ObjectId of the target. At most
        // the first row is returned, and a null or empty iterator yields null.
        BOIterator<Document> boi = queryWithAddOns(WPDocumentDef.WPDOCUMENT_DEF,
                                                 Document.getInternalDefaultLoadFields(),fields,
                                                 null,null,new String [] {"DocumentObjectId"},new String [] {"ObjectId"},
                                                 Document.getInternalAllFieldsSet(),null,null);

        // queryWithAddOns may return null as well as an empty iterator, so both cases are checked
        // before next is called.
        if (boi != null && boi.hasNext())
            return boi.next();
        else
            return null;
    }

    /**
     * Retrieves the Activity object associated with this ProjectDocument object.
     * @param fields An array containing the names of the data fields in the Activity class to return.
     * @return The Activity object associated with this ProjectDocument object, or null if none is found.
     * @throws BusinessObjectException 
     * @throws NetworkException
     * @throws ServerException
     */
    public Activity loadActivity(String [] fields)
       throws ServerException,NetworkException,BusinessObjectException
    {
        // Same pattern as loadDocument, joining ActivityObjectId to the activity's ObjectId. If
        // this document carries no activity link, no row matches and null is returned.
        BOIterator<Activity> boi = queryWithAddOns(ActivityDef.ACTIVITY_DEF,
                                                 Activity.getInternalDefaultLoadFields(),fields,
                                                 null,null,new String [] {"ActivityObjectId"},new String [] {"ObjectId"},
                                                 Activity.getInternalAllFieldsSet(),null,null);

        if (boi != null && boi.hasNext())
            return boi.next();
        else
            return null;
    }
        
    /**
     * Retrieves the WBS object associated with this ProjectDocument object.
     * @param fields An array containing the names of the data fields in the WBS class to return.
     * @throws BusinessObjectException 
     * @throws NetworkException
     * @throws ServerException
     * @return The WBS object associated with this ProjectDocument object, or null if none is found.
     */
    public WBS loadWBS(String [] fields)
       throws ServerException,NetworkException,BusinessObjectException
    {
        // Joins WBSObjectId to the WBS ObjectId and returns null when the link is unset.
        BOIterator<WBS> boi = queryWithAddOns(WBSDef.WBS_DEF,
                                                 WBS.getInternalDefaultLoadFields(),fields,
                                                 null,null,new String [] {"WBSObjectId"},new String [] {"ObjectId"},
                                                 WBS.getInternalAllFieldsSet(),null,null);

        if (boi != null && boi.hasNext())
            return boi.next();
        else
            return null;
    }

    /**
     * Retrieves the Project object associated with this ProjectDocument object.
     * @param fields An array containing the names of the data fields in the Project class to return.
     * @throws BusinessObjectException 
     * @throws NetworkException
     * @throws ServerException
     * @return The Project object associated with this ProjectDocument object, or null if none is found.
     */
    public Project loadProject(String [] fields)
       throws ServerException,NetworkException,BusinessObjectException
    {
        // Joins ProjectObjectId to the project's ObjectId.
        BOIterator<Project> boi = queryWithAddOns(ProjectDef.PROJECT_DEF,
                                                 Project.getInternalDefaultLoadFields(),fields,
                                                 null,null,new String [] {"ProjectObjectId"},new String [] {"ObjectId"},
                                                 Project.getInternalAllFieldsSet(),null,null);

        if (boi != null && boi.hasNext())
            return boi.next();
        else
            return null;
    }

    /**
     * Returns the value of the ObjectId data field in the ProjectDocument.<br>
     * <br>
     * The ObjectId data field specifies the unique identifier for the ProjectDocument.<br>
     * 
     * @return The value of ObjectId.
     * @throws BusinessObjectException 
     */
    @Override
    public ObjectId getObjectId() throws BusinessObjectException
    {
        // The numeric argument is the field's position in the schema definition used by every
        // constructor. Indexes 0 to 5 are the writable fields; the read-only ones sit at higher,
        // non-contiguous positions such as 6, 17, 18, 21, 22 and 28 to 33. Changing an index reads
        // or writes a different column.
        return getObjectId4(0);
    }

    /**
     * Sets the value of the ObjectId data field in the ProjectDocument.<br>
     * <br>
     * The ObjectId data field specifies the unique identifier for the ProjectDocument.<br>
     * <br>
     * @param o The value that the ObjectId field is to be set to; may not be null.
     * @throws BusinessObjectException 
     */
    @Override
    public void setObjectId(ObjectId o) throws BusinessObjectException
    {
        // ObjectId, ProjectObjectId and DocumentObjectId reject null before the field index is
        // touched. WBSObjectId and ActivityObjectId accept null, so the link to a WBS element or
        // an activity can be cleared.
        if (o == null)
            throw new InvalidValueException
              ("Field \"ObjectId\" in ProjectDocument may not be set to null.");
        setObjectIdField(0, o);
    }

    /**
     * Returns the value of the ProjectObjectId data field in the ProjectDocument.<br>
     * <br>
     * The ProjectObjectId data field specifies the unique identifier of the Project to which this document applies.<br>
     * 
     * @return The value of ProjectObjectId.
     * @throws BusinessObjectException 
     */
    public ObjectId getProjectObjectId() throws BusinessObjectException
    {
        return getObjectId4(1);
    }

    /**
     * Sets the value of the ProjectObjectId data field in the ProjectDocument.<br>
     * <br>
     * The ProjectObjectId data field specifies the unique identifier of the Project to which this document applies.<br>
     * <br>
     * @param o The value that the ProjectObjectId field is to be set to; may not be null.
     * @throws BusinessObjectException 
     */
    public void setProjectObjectId(ObjectId o) throws BusinessObjectException
    {
        if (o == null)
            throw new InvalidValueException
              ("Field \"ProjectObjectId\" in ProjectDocument may not be set to null.");
        setObjectIdField(1, o);
    }

    /**
     * Gets the value of the WBSObjectId data field in the ProjectDocument.<br>
     * <br>
     * The WBSObjectId data field specifies the unique identifier of the WBS element for which this document applies.<br>
     * 
     * @return The value of WBSObjectId.
     * @throws BusinessObjectException 
     */
    public ObjectId getWBSObjectId() throws BusinessObjectException
    {
        return getObjectId4(2);
    }

    /**
     * Sets the value of the WBSObjectId data field in the ProjectDocument.<br>
     * <br>
     * The WBSObjectId data field specifies the WBS object id of the document link.<br>
     * <br>
     * @param o The value that the WBSObjectId field is to be set to.
     * @throws BusinessObjectException 
     */
    public void setWBSObjectId(ObjectId o) throws BusinessObjectException
    {
        // No null check here, unlike the project and document setters; null is passed straight
        // through to clear the WBS link.
        setObjectIdField(2, o);
    }

    /**
     * Gets the value of the ActivityObjectId data field in the ProjectDocument.<br>
     * <br>
     * The ActivityObjectId data field specifies the unique identifier of the activity for which this document is linked.<br>
     * 
     * @return The value of ActivityObjectId.
     * @throws BusinessObjectException 
     */
    public ObjectId getActivityObjectId() throws BusinessObjectException
    {
        return getObjectId4(3);
    }

    /**
     * Sets the value of the ActivityObjectId data field in the ProjectDocument.<br>
     * <br>
     * The ActivityObjectId data field specifies the ObjectId of an Activity.<br>
     * <br>
     * @param o The value that the ActivityObjectId field is to be set to.
     * @throws BusinessObjectException 
     */
    public void setActivityObjectId(ObjectId o) throws BusinessObjectException
    {
        // No null check here either; null is passed through to clear the activity link.
        setObjectIdField(3, o);
    }

    /**
     * Returns the value of the DocumentObjectId data field in the ProjectDocument.<br>
     * <br>
     * The DocumentObjectId data field specifies the unique identifier of the associated Document.<br>
     * 
     * @return The value of DocumentObjectId.
     * @throws BusinessObjectException 
     */
    public ObjectId getDocumentObjectId() throws BusinessObjectException
    {
        return getObjectId4(4);
    }

    /**
     * Sets the value of the DocumentObjectId data field in the ProjectDocument.<br>
     * <br>
     * The DocumentObjectId data field specifies the unique identifier of the associated Document.<br>
     * <br>
     * @param o The value that the DocumentObjectId field is to be set to; may not be null.
     * @throws BusinessObjectException 
     */
    public void setDocumentObjectId(ObjectId o) throws BusinessObjectException
    {
        if (o == null)
            throw new InvalidValueException
              ("Field \"DocumentObjectId\" in ProjectDocument may not be set to null.");
        setObjectIdField(4, o);
    }

    /**
     * Gets the boolean value of the IsWorkProduct data field in the ProjectDocument.<br>
     * <br>
     * The IsWorkProduct data field specifies whether the associated document is considered a work product of the associated activity.<br>
     * 
     * @return The boolean value of IsWorkProduct.
     * @throws BusinessObjectException 
     */
    public boolean getIsWorkProduct() throws BusinessObjectException
    {
        return getBoolean2(5);
    }

    /**
     * Sets the boolean value of the IsWorkProduct data field in the ProjectDocument.<br>
     * <br>
     * The IsWorkProduct data field specifies whether the associated document is considered a work product of the associated activity.<br>
     *
     * @param b The value to which IsWorkProduct is to be set.
     * @throws BusinessObjectException 
     */
    public void setIsWorkProduct(boolean b) throws BusinessObjectException
    {
        setBooleanField(5, b);
    }

    /**
     * Gets the value of the DocumentTitle data field in the ProjectDocument.<br>
     * <br>
     * The DocumentTitle data field specifies the associated document title.<br>
     * 
     * @return The value of DocumentTitle.
     * @throws BusinessObjectException 
     */
    public String getDocumentTitle() throws BusinessObjectException
    {
        // Read-only fields have no setter and do not appear in writableFields.
        return getFieldStringValue(6);
    }
    /**
     * Gets the value of the WBSCode data field in the ProjectDocument.<br>
     * <br>
     * The WBSCode data field specifies the WBS code of the associated WBS element.<br>
     * 
     * @return The value of WBSCode.
     * @throws BusinessObjectException 
     */
    public String getWBSCode() throws BusinessObjectException
    {
        return getFieldStringValue(17);
    }
    /**
     * Gets the value of the WBSName data field in the ProjectDocument.<br>
     * <br>
     * The WBSName data field specifies the WBS name of the associated WBS element.<br>
     * 
     * @return The value of WBSName.
     * @throws BusinessObjectException 
     */
    public String getWBSName() throws BusinessObjectException
    {
        return getFieldStringValue(18);
    }
    /**
     * Gets the value of the ActivityName data field in the ProjectDocument.<br>
     * <br>
     * The ActivityName data field specifies the activity name.<br>
     * 
     * @return The value of ActivityName.
     * @throws BusinessObjectException 
     */
    public String getActivityName() throws BusinessObjectException
    {
        return getFieldStringValue(21);
    }
    /**
     * Gets the value of the ActivityId data field in the ProjectDocument.<br>
     * <br>
     * The ActivityId data field specifies the activity ID.<br>
     * 
     * @return The value of ActivityId.
     * @throws BusinessObjectException 
     */
    public String getActivityId() throws BusinessObjectException
    {
        return getFieldStringValue(22);
    }
    /**
     * Gets the value of the ProjectId data field in the ProjectDocument.<br>
     * <br>
     * The ProjectId data field specifies the project ID of the associated project.<br>
     * 
     * @return The value of ProjectId.
     * @throws BusinessObjectException 
     */
    public String getProjectId() throws BusinessObjectException
    {
        return getFieldStringValue(28);
    }
    /**
     * Gets the date value of the CreateDate data field in the ProjectDocument.<br>
     * <br>
     * The CreateDate data field indicates the date that the data was inserted into the database.<br>
     * 
     * @return The date value of CreateDate.
     * @throws BusinessObjectException 
     */
    public Date getCreateDate() throws BusinessObjectException
    {
        return getDate2(29);
    }
    /**
     * Gets the date value of the LastUpdateDate data field in the ProjectDocument.<br>
     * <br>
     * The LastUpdateDate data field indicates the date that either the data or one of the associated details of the data was last updated.<br>
     * 
     * @return The date value of LastUpdateDate.
     * @throws BusinessObjectException 
     */
    public Date getLastUpdateDate() throws BusinessObjectException
    {
        return getDate2(30);
    }
    /**
     * Gets the value of the CreateUser data field in the ProjectDocument.<br>
     * <br>
     * The CreateUser data field indicates the name of the user who created the data.<br>
     * 
     * @return The value of CreateUser.
     * @throws BusinessObjectException 
     */
    public String getCreateUser() throws BusinessObjectException
    {
        return getFieldStringValue(31);
    }
    /**
     * Gets the value of the LastUpdateUser data field in the ProjectDocument.<br>
     * <br>
     * The LastUpdateUser data field indicates the name of the user who last updated the data.<br>
     * 
     * @return The value of LastUpdateUser.
     * @throws BusinessObjectException 
     */
    public String getLastUpdateUser() throws BusinessObjectException
    {
        return getFieldStringValue(32);
    }
    /**
     * Gets the value of the IsBaseline data field in the ProjectDocument.  A missing value is returned as false.<br>
     * <br>
     * The IsBaseline data field specifies whether the associated project or baseline project contains a document link to the document.<br>
     * 
     * @return The value of IsBaseline.
     * @throws BusinessObjectException 
     */
    public boolean getIsBaseline() throws BusinessObjectException
    {
        // IsBaseline is read as a yes/no value whose Boolean may be null when the field holds no
        // value; that case maps to false, so callers cannot tell "not set" from "no".
        Boolean b = getYesNo(33).getBoolean();
        if (b == null)
            return false;
        else
            return b.booleanValue();
    }

    /**
     * Each entry names one field that create requires. The entry
     * "ProjectObjectId|WBSObjectId|ActivityObjectId" lists three alternatives in one slot, so a
     * document may be linked through any one of them. DocumentObjectId has no alternative.
     */
    private static final String[] requiredCreateFields = 
        {"DocumentObjectId","ProjectObjectId|WBSObjectId|ActivityObjectId"};

    /**
     * Returns a list of fields that must have their corresponding value instance variables
     * set for the create method to succeed.
     * 
     * @return An array containing the names of always required fields for
     * creating in the ProjectDocument class.
     */
    public static String[] getRequiredCreateFields()
    {
        // The array is copied rather than returned directly, so callers cannot alter the static
        // list that create relies on. The same copy pattern protects every field-list getter
        // below.
        int iNumFields = requiredCreateFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
        return fields;
    }

    private static final String[] filterableFields = 
        {"ActivityId","ActivityName","ActivityObjectId","CreateDate","CreateUser","DocumentObjectId","DocumentTitle","IsBaseline","IsWorkProduct","LastUpdateDate","LastUpdateUser","ObjectId","ProjectId","ProjectObjectId","WBSCode","WBSName","WBSObjectId"};

    /**
     * Returns a list of all fields in the ProjectDocument class that can be used as filters
     * when querying ProjectDocument objects from the Primavera Database.
     *
     * @return An array containing the names of all fields in the
     * ProjectDocument class that can be used as filters for a query.
     */
    public static String[] getFilterableFields()
    {
        int iNumFields = filterableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Returns a list of default fields for loading ProjectDocument objects.
     * 
     * This method returns a list of fields in the ProjectDocument class
     * which are always loaded when operations such as loading and querying objects in this class
     * are invoked.
     * 
     * @return An array containing the names of the ProjectDocument data
     * fields which are always loaded.
     *
     * @see #getAllFields
     */
    public static String[] getInternalDefaultLoadFields()
    {
        int iNumFields = internalDefaultLoadFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Returns a list of all loadable fields in the ProjectDocument class.
     * 
     * @return An array containing the names of all
     * loadable fields in the ProjectDocument class.
     * @see #getInternalDefaultLoadFields
     */
    public static String[] getAllFields()
    {
        int iNumFields = allFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(allFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * This returns the shared set itself, not a copy. Callers must not modify it, because load
     * uses it to validate field names.
     */
    protected static Set<String> getAllFieldsSet()
    {
        return allFieldsSet;
    }

    public static String[] getInternalAllFields()
    {
        return getAllFields();
    }

    public static Set<String> getInternalAllFieldsSet()
    {
        return getAllFieldsSet();
    }

    public static String[] getWritableFields()
    {
        int iNumFields = writableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(writableFields, 0, fields, 0, iNumFields);
        return fields;
    }

    public static String[] getDefaultXMLExportFields()
    {
        int iNumFields = defaultXMLExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(defaultXMLExportFields, 0, fields, 0, iNumFields);
        return fields;

    }

    public static String[] getMinimumXMLExportFields()
    {
        int iNumFields = minimumXMLExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(minimumXMLExportFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * These identifier fields are always loaded, so the join keys used by loadDocument,
     * loadActivity, loadWBS and loadProject are present whenever the object came from a load.
     */
    private static final String[] internalDefaultLoadFields = 
        {"ActivityObjectId","DocumentObjectId","ObjectId","ProjectObjectId","WBSObjectId"};

    private static final String[] allFields = 
        {"ActivityId","ActivityName","ActivityObjectId","CreateDate","CreateUser","DocumentObjectId","DocumentTitle","IsBaseline","IsWorkProduct","LastUpdateDate","LastUpdateUser","ObjectId","ProjectId","ProjectObjectId","WBSCode","WBSName","WBSObjectId"};

    /**
     * The set must be filled before any load call, since load passes it as the set of known field
     * names. The static block after the allFields declaration guarantees this, because static
     * initializers run in textual order and allFields is declared above it.
     */
    private static final Set<String> allFieldsSet = new HashSet<String>();
    static
    {
        for (int i = 0; i < allFields.length; i++)
        {
            allFieldsSet.add(allFields[i]);
        }
    }
    /**
     * These are the only fields with setters in this class; every other field is derived or audit
     * data.
     */
    private static final String[] writableFields = 
        {"ActivityObjectId","DocumentObjectId","IsWorkProduct","ObjectId","ProjectObjectId","WBSObjectId"};

    private static final String[] defaultXMLExportFields = 
        {"ActivityId","ActivityName","ActivityObjectId","CreateDate","CreateUser","DocumentObjectId","DocumentTitle","IsBaseline","IsWorkProduct","LastUpdateDate","LastUpdateUser","ObjectId","ProjectId","ProjectObjectId","WBSCode","WBSName","WBSObjectId"};

    /**
     * Matches the default load fields, so an object loaded with no extra fields can still be
     * exported.
     */
    private static final String[] minimumXMLExportFields = 
            {"ActivityObjectId","DocumentObjectId","ObjectId","ProjectObjectId","WBSObjectId"};

    /**
     * Returns the loaded fields of this ProjectDocument exported as XML text.
     * Export errors are ignored.
     * 
     * @return A String representing this ProjectDocument object's data fields.
     */
    @Override
    public String toString()
    {
        // Each nesting level is indented with a tab and lines end with the platform line
        // separator, so the output differs between operating systems.
        String separator = System.getProperty("line.separator");
        String spacing = "\t";
        String encoding = "UTF-8";

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        ProjectDocumentExporter projectdocumentExporter = new ProjectDocumentExporter(this.session, new XMLFormatter(spacing, separator, encoding));

        // Only the fields that are actually loaded are exported, so unloaded fields never trigger
        // a fetch or an error while the string is being built.
        Set<String> hsFields = new HashSet<String>();
        String[] fields = getLoadedFieldNames2();
        for (int i = 0; i < fields.length; i++)
        {
            hsFields.add(fields[i]);
        }

        // toString must not throw, so any export failure is swallowed. On failure the result is
        // whatever was written before the error, possibly an empty string.
        try {
                projectdocumentExporter.writeObject(pw,this,hsFields);
            }
            catch (Exception e) { }

        // The PrintWriter buffers its output, so it must be flushed before the StringWriter is
        // read; otherwise the text could be incomplete.
        pw.flush();
        return sw.toString();
    }
}
