package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.JobServiceDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.enm.JobType;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.JobServiceExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashSet;
import java.util.Set;

/**
 * Business Objects for JobService.
 */
public class JobService extends BusinessObject
{

    /**
     * Get the <b>ObjectId</b> field.
     * 
     * @return Current value of <b>ObjectId</b> 
     *
     * @throws BusinessObjectException
     */
    @Override
    public ObjectId getObjectId()
        throws BusinessObjectException
    {
        // ObjectId lives in slot 0 of the row buffer, the same slot the Location class uses; the
        // integer is a position in the JobServiceDef field layout, not a field name.
        return getObjectId4(0);
    }

    /**
     * Set the <b>ObjectId</b> field.
     * 
     * @param objectId The new value for <b>ObjectId</b> 
     *
     * @throws BusinessObjectException
     */
    @Override
    public void setObjectId(ObjectId objectId)
        throws BusinessObjectException
    {
        // Setting ObjectId goes through the ObjectId-typed setter for slot 0, with no null check
        // here, unlike Name and JobType.
        setObjectIdField(0, objectId);
    }

    /**
     * Get the <b>Name</b> field.
     *  
     * @return Current value of <b>Name</b> 
     *
     * @throws BusinessObjectException
     */
    public String getName()
        throws BusinessObjectException
    {
        // Name is read from slot 1; the setter is the only place that enforces the non-null and
        // 100-character rules, so values loaded from the server are returned as stored.
        return getFieldStringValue(1);
    }

    /**
     * Set the <b>Name</b> field.
     * 
     * @param name The new value for <b>Name</b> 
     *
     * @throws BusinessObjectException
     */
    public void setName(String name)
        throws BusinessObjectException
    {
        // Name is one of the few fields here that rejects null outright, even though it is not
        // listed in requiredCreateFields.
        if (name == null)
            throw new InvalidValueException("Field \"Name\" in JobService may not be set to null.");
        // The limit is 100 characters by String.length(), counted in UTF-16 code units; a
        // 101-character name fails before anything is buffered.
        if (name.length() > 100)
            throw new InvalidValueException("Field \"Name\" in JobService may not contain more than 100 characters.");
        
        setStringField(1, name);
    }

    /**
     * Get the <b>ImportXMLByte</b> field.
     * 
     * @return Current value of <b>ImportXMLByte</b> 
     *
     * @throws BusinessObjectException
     */
    public String getImportXMLByte()
        throws BusinessObjectException
    {
        // ImportXMLByte is held as a plain String in slot 2, despite the name, and the setter
        // performs no length or null check.
        return getFieldStringValue(2);
    }

    /**
     * Set the <b>ImportXMLByte</b> field.
     * 
     * @param importXmlByte The new value for <b>ImportXMLByte</b> 
     *
     * @throws BusinessObjectException
     */
    public void setImportXMLByte(String importXmlByte)
        throws BusinessObjectException
    {
        // No validation is applied, so null and strings of any length are passed straight to the
        // buffer.
        setStringField(2, importXmlByte);
    }

    /**
     * Get the <b>JobType</b> field.
     * 
     * @return Current value of <b>JobType</b> 
     *
     * @throws BusinessObjectException
     */
    public JobType getJobType()
        throws BusinessObjectException
    {
        // The raw stored value is mapped to the enum; an unknown or empty value may come back as
        // null or JobType.NULL.
        String jobTypeValue = getFieldStringValue(3);
        JobType jobType = JobType.getJobType(jobTypeValue);
        // Both null and JobType.NULL fall back to the scheduling job type, so this getter never
        // returns null or JobType.NULL for a loaded object.
        if(jobType == null || jobType.equals(JobType.NULL)) {
            // The fallback is resolved by its stored string value rather than an enum constant, so
            // renaming that value in JobType changes this default.
            return JobType.getJobType("JT_Sched"); //default value
        }
        return jobType;
    }

    /**
     * Set the <b>JobType</b> field.
     * 
     * @param jobType The new value for <b>JobType</b> 
     *
     * @throws BusinessObjectException
     */
    public void setJobType(JobType jobType)
        throws BusinessObjectException
    {
        // Null and JobType.NULL are rejected because JobType is the one required create field; the
        // getter's default hides an unset value on read but not on create.
        if (jobType == null || jobType == JobType.NULL)
            throw new InvalidValueException("Field \"JobType\" in JobService may not be set to null.");
        
        // The enum's string value, not the enum itself, is stored, which is the form the getter
        // converts back from.
        setStringField(3, jobType.getValue());
    }

    /**
     * Get the <b>UserId</b> field.
     * 
     * @return Current value of <b>UserId</b> 
     *
     * @throws BusinessObjectException
     */
    public ObjectId getUserId()
        throws BusinessObjectException
    {
        // UserId sits in slot 18, so slot numbers are not contiguous; they follow the definition's
        // layout and must not be renumbered.
        return getObjectId4(18);
    }

    /**
     * Set the <b>UserId</b> field.
     * 
     * @param userId The new value for <b>UserId</b> 
     *
     * @throws BusinessObjectException
     */
    public void setUserId(ObjectId userId)
        throws BusinessObjectException
    {
        setObjectIdField(18, userId);
    }

    /**
     * Get the <b>JobData</b> field.
     * 
     * @return Current value of <b>JobData</b> 
     *
     * @throws BusinessObjectException
     */
    public String getJobData()
        throws BusinessObjectException
    {
        // JobData is stored as a LongString in slot 20, which separates it from the ordinary
        // String fields read through g().
        LongString longString = getLongString(20);
        // A missing LongString yields null rather than an empty string.
        return longString == null ? null : longString.toString();
    }

    /**
     * Set the <b>JobData</b> field.
     * 
     * @param jobData The new value for <b>JobData</b> 
     *
     * @throws BusinessObjectException
     */
    public void setJobData(String jobData)
        throws BusinessObjectException
    {
        // A LongString is always created here, even when jobData is null, so the getter then
        // relies on LongString.toString() for that case.
        setLongStringField(20, new LongString(jobData));
    }


    /**
     * Fields that must have a non-null value set before calling create().
     */
    private static final String [] requiredCreateFields = { "JobType" };

    /**
     * Fields that must have a non-null value set before calling create().
     *
     * @return A <code>String</code> array containing <b>JobType</b> .
     */
    public static String [] getRequiredCreateFields() 
    { 
        // Every static field-list getter returns a fresh copy, so callers can modify the returned
        // array without altering the class's definition.
        int iNumFields = requiredCreateFields.length;
        String [] fields = new String[iNumFields];
        System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
        
        return fields;
    }

    /**
     * Fields available for filtering.
     */
    private static final String [] filterableFields = 
    { 
        "JobData",
        "JobType",
        "Name",
        "ObjectId",
        "UserId" 
    };

    /**
     * Fields available for filtering.
     *
     * @return A <code>String</code> array containing: <code>
     * <ul>
     * <li> <b>JobData</b> </li>
     * <li> <b>JobType</b> </li>
     * <li> <b>Name</b> </li>
     * <li> <b>ObjectId</b> </li>
     * <li> <b>UserId</b> </li>
     * </ul></code>
     */
    public static String [] getFilterableFields() 
    {
        int iNumFields = filterableFields.length;
        String [] fields = new String[iNumFields];
        System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
        
        return fields;
    }

    /**
     * Key fields that are always loaded along with the requested fields.
     */
    private static final String [] internalDefaultLoadFields =
    { 
        "ObjectId" 
    };

    /**
     * Returns a copy of the key fields that are added to every load, so ObjectId is present even
     * when the caller omits it.
     */
    public static String[] getInternalDefaultLoadFields() 
    { 
        int iNumFields = internalDefaultLoadFields.length;
        String [] fields = new String[iNumFields];
        System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
        
        return fields;
    }

    /**
     * All field names.
     */
    private static final String [] allFields = 
    { 
        "ImportXMLByte",
        "JobData",
        "JobType",
        "Name",
        "ObjectId",
        "UserId" 
    };

    /**
     * All field names.
     *
     * @return A <code>String</code> array containing: <code>
     * <ul>
     * <li> <b>ImportXMLByte</b> - the object's import xmlbyte </li>
     * <li> <b>JobData</b> - the object's job data </li>
     * <li> <b>JobType</b> - the object's job type </li>
     * <li> <b>Name</b> - the object's name </li>
     * <li> <b>ObjectId</b> - the object's unique id </li>
     * <li> <b>UserId</b> - the object's user id </li>
     * </ul></code>
     */
    public static String [] getAllFields()
    { 
        int iNumFields = allFields.length;
        String [] fields = new String[iNumFields];
        System.arraycopy(allFields, 0, fields, 0, iNumFields);
        
        return fields;
    }

    /**
     * All field names in a search-friendly <code>Set</code>.
     */
    private static final Set<String> allFieldsSet = new HashSet<String>();

    /**
     * Returns the shared set itself, not a copy; callers must not modify it because load() passes
     * it on to validate field names.
     */
    protected static Set<String> getAllFieldsSet() 
    { 
        return allFieldsSet; 
    }

    /**
     * This static block has to run after allFields is initialized; textual order guarantees that,
     * so the arrays must stay declared above it.
     */
    static 
    {
        for (int i = 0; i < allFields.length; i++)
            allFieldsSet.add(allFields[i]);
    }

    /**
     * Alias kept for the internal loading calls; it returns a copy just like getAllFields().
     */
    public static String[] getInternalAllFields() 
    { 
        return getAllFields(); 
    }
    
    public static Set<String> getInternalAllFieldsSet() 
    { 
        return getAllFieldsSet(); 
    }


    /**
     * Writable (updatable) field names.
     */
    private static final String [] writableFields = 
    { 
        "ImportXMLByte",
        "JobData",
        "JobType",
        "Name",
        "ObjectId",
        "UserId" 
    };

    /**
     * Writable (updatable) field names.
     *
     * @return A <code>String</code> array containing: <code>
     * <ul>
     * <li> <b>ImportXMLByte</b> - the object's import xmlbyte </li>
     * <li> <b>JobData</b> - the object's job data </li>
     * <li> <b>JobType</b> - the object's job type </li>
     * <li> <b>Name</b> - the object's name </li>
     * <li> <b>ObjectId</b> - the object's unique id </li>
     * <li> <b>UserId</b> - the object's user id </li>
     * </ul></code>
     */
    public static String [] getWritableFields() 
    {
        int iNumFields = writableFields.length;
        String [] fields = new String[iNumFields];
        System.arraycopy(writableFields, 0, fields, 0, iNumFields);
        
        return fields;
    }


    /**
     * Fields written to XML output by default.
     */
    private static final String [] defaultXMLExportFields = 
    { 
        "ImportXMLByte",
        "JobData",
        "JobType",
        "Name",
        "ObjectId",
        "UserId" 
    };

    /**
     * Fields written to XML output by default.
     *
     * @return A <code>String</code> array containing: <code>
     * <ul>
     * <li> <b>ImportXMLByte</b> </li>
     * <li> <b>JobData</b> </li>
     * <li> <b>JobType</b> </li>
     * <li> <b>Name</b> </li>
     * <li> <b>ObjectId</b> </li>
     * <li> <b>UserId</b> </li>
     * </ul></code>
     */
    @Deprecated
    public static String [] getDefaultXMLExportFields() 
    {
        // Deprecated, but still a copy of the full export list, which here is identical to
        // allFields.
        int iNumFields = defaultXMLExportFields.length;
        String [] fields = new String[iNumFields];
        System.arraycopy(defaultXMLExportFields, 0, fields, 0, iNumFields);
        
        return fields;
    }


    /**
     * Fields written to XML output to export the bare minimum fields to fully
     * identify a JobService object.
     */
    private static final String [] minimumXMLExportFields = 
    { 
        "JobType",
        "ObjectId" 
    };

    /**
     * Fields written to XML output to export the bare minimum fields to fully
     * identify a JobService object.
     *
     * @return A <code>String</code> array containing: <code>
     * <ul>
     * <li> <b>JobType</b> </li>
     * <li> <b>ObjectId</b> </li>
     * </ul></code>
     */
    public static String [] getMinimumXMLExportFields() 
    {
        int iNumFields = minimumXMLExportFields.length;
        String [] fields = new String[iNumFields];
        System.arraycopy(minimumXMLExportFields, 0, fields, 0, iNumFields);
        
        return fields;
    }

    /**
     * Return a String containing the XML data for this JobService object.
     * 
     * @return String containing this JobService object's XML data
     */
    @Override
    public String toString()
    {
        // The platform line separator makes toString() output differ between operating systems.
        final String newline = System.getProperty("line.separator");
        final String tab = "\t";
        final String encoding = "UTF-8";

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // P is the XML exporter bound to this object's type; g carries the indent, newline and
        // encoding settings.
        JobServiceExporter exporter = new JobServiceExporter(session, new XMLFormatter(tab, newline, encoding));

        /* Collect the fields to export */
        Set<String> hsFields = new HashSet<String>();
        // g() with no arguments supplies the field names to export; duplicates collapse in the
        // set.
        String [] fields = getLoadedFieldNames2();
        for (int i = 0; i < fields.length; i++) 
        {
            hsFields.add(fields[i]);
        }

        // Any export failure is swallowed, so toString() returns whatever was written before the
        // error, possibly an empty string, and never throws.
        try 
        {
            exporter.writeObject(pw, this, hsFields);
        } 
        catch (Exception ex)
        {
        }
        
        // The flush is required before reading sw, otherwise buffered output from PrintWriter
        // could be missing.
        pw.flush();

        return sw.toString();        
    }

   /*************************************************************************
    *                                                                       *
    * Constructors                                                          *
    *                                                                       *
    *************************************************************************/

  
    /** JobService
     * 
     * @param session The session for this object.
     */
    public JobService(Session session)
    {
        super(session, JobServiceDef.JOBSERVICE_DEF);
    }

    /** JobService
     * 
     * @param objId The objectId value to use in creating the object.
     * @param session The session for this object.
     * @throws BusinessObjectException 
     */
    public JobService(Session session, ObjectId objId)
        throws BusinessObjectException
    {
        super(session, JobServiceDef.JOBSERVICE_DEF, objId);
    }
    
    /** JobService
     * 
     * @param session The session for this object.
     * @param rowSet The loaded row set for the object's buffered data.
     * @param iIndex The row index of the initial row for this object.
     * @throws BusinessObjectException 
     */
    public JobService(Session session, PrmRowSet rowSet, int iIndex)
        throws BusinessObjectException
    {
        super(session, JobServiceDef.JOBSERVICE_DEF, rowSet, iIndex);
        
    }

   /*************************************************************************
    *                                                                       *
    * Public Methods                                                        *
    *                                                                       *
    *************************************************************************/

    /**
     * Create this object on the server.
     * <p> 
     * Before calling create(), the required create fields must be set in the
     * business object. (See {@link BusinessObject} documentation for more 
     * details.)
     * <p>
     * Note: several JobService objects may be created with a single call using the
     * create(Session,JobService[]) method.
     * 
     * @return The new object's unique id.
     *
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public ObjectId create()
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Validation of the required create fields is passed to the base class; a fresh copy of
        // the list is handed over each time.
        return super.createObject(getRequiredCreateFields()); 
    }
    
    /**
     * Create one or more JobService objects on the server.
     * <p>
     * See JobService.create() for more information about creating one JobService.
     * 
     * @param session The session to use.
     * @param jobservice_list JobService objects to create.
     * 
     * @return An array of <code>ObjectId</code>s, one for each JobService object
     *         created.
     * 
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public static ObjectId [] create(Session session, JobService [] jobservice_list)
        throws ServerException, NetworkException, BusinessObjectException
    { 
        // The batch create uses the same required-field list as the single-object create.
        return BusinessObject.createObjects(session, getRequiredCreateFields(), jobservice_list);
    }

    /**
     * Load a JobService and attach it to the supplied <code>Session</code> 
     * object.
     * <p>
     * Note: This is a static method.
     *
     * @param session The session to use.
     * @param fields The fields to preload 
     * @param objId The object's unique id 
     * 
     * @return A new JobService object, with field values for the requested 
     *  unique id.
     *
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public static JobService load(
            Session session,
                    String [] fields,
                    ObjectId objId)
        throws ServerException, NetworkException, BusinessObjectException
    { 
        // The cast is needed because the generic loader returns a BusinessObject; the two trailing
        // nulls leave the request options and transaction unset.
        return (JobService) BusinessObject.loadObject(session, JobServiceDef.JOBSERVICE_DEF,
                                    JobService.getInternalDefaultLoadFields(),
                                    fields, objId, JobService.getInternalAllFieldsSet(),
                                    null, null);
    }
    
    /**
     * Load one or more JobService by their object ids.
     * See JobService.load() for more information about loading one JobService.
     * 
     * @param session The session to use.
     * @param fields List of fields under this JobService to load
     * @param objIds List of ids of JobService to load
     * 
     * @return An iterator over all matching JobService objects
     * 
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public static BOIterator<JobService> load(
                Session session,
                String[] fields,
                ObjectId[] objIds)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // Batch load by ids; key fields are merged in the same way as for the single-object load.
        return BusinessObject.loadObjects(session, JobServiceDef.JOBSERVICE_DEF,
                                    JobService.getInternalDefaultLoadFields(),
                                    fields, objIds, JobService.getInternalAllFieldsSet(),
                                    null, null);
    }

    /**
     * Update this object with any local field value changes to the server.
     * <p> 
     * (See {@link BusinessObject} documentation for more details.)
     * <p>
     * Note: several JobService objects may be updated with a single call using
     * the update(Session,JobService[]) method.
     * 
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    @Override
    public void update()
        throws ServerException, NetworkException, BusinessObjectException
    {
        super.update();
    }
    
    /**
     * Update one or more JobService objects on the server.
     * 
     * See JobService.update() for more information about updating one JobService.
     * 
     * @param session The session to use.
     * @param objList JobService objects to update.
     * 
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public static void update(Session session, JobService[] objList)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // Batch update passes the whole array through in one call.
        BusinessObject.updateObjects(session, objList);
    }

    /**
     * Delete this object on the server.
     * 
     * <p>
     * Note: several JobService objects may be deleted with a single call using
     * the delete(Session,JobService[]) method.
     * 
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    @Override
    public void delete()
        throws ServerException, NetworkException, BusinessObjectException
    {
        super.delete();
    }
    
    /**
     * Delete one or more JobService objects on the server.
     * <p>
     * See JobService.delete() for more information about deleting one JobService.
     * 
     * @param session The session to use.
     * @param objList JobService objects to delete.
     * 
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public static void delete(Session session, JobService[] objList)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The null third argument selects the batch delete overload, as distinct from the
        // two-argument update.
        BusinessObject.deleteObjects(session, objList, null);
    }
}
