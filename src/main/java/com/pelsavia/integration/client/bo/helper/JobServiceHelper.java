package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.JobServiceDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.BOHelperBase;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOHelperImpl;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldTypes;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.JobType;
import com.pelsavia.integration.client.bo.object.JobService;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Helper class for {@link JobService} business objects.
 */
public class JobServiceHelper extends BOHelperImpl<JobService> implements 
    InternalBOHelper<JobService>
{
    /**
     * Default helper constructor
     * @exception  BusinessObjectException
     */
    JobServiceHelper() throws BusinessObjectException
    {
        // Initialize the helper base with basic info about JobService
        super("JobService", false, false, false);
        
        globalFlag = false;

        // Add ID and composite fields
        this.keyFields.add("ObjectId");

        // Object data
        pluralName = "JobServices"; 
        loggingFieldName = ""; 
        wsdlGroup = "JobService"; 
        apiVersion = "V1"; 
        
        // "Schedule" is registered against JobType in ak before the lookup tables are built.
        enumDefaultValues.put("JobType", "Schedule");
        
        // Data structure for type conversion
        this.fieldIndexes = new HashMap<String, Integer>(6);
        // Every length here is six, matching the six getters and six setters filled in below.
        // Adding a field without growing these arrays throws ArrayIndexOutOfBoundsException during
        // construction.
        this.getters = new Method[6]; 
        this.getterTypes = new int[6];
        this.writableFieldIndexes = new HashMap<String, Integer>(6);
        this.setters = new Method[6]; 
        this.setterTypes = new int[6];

        
        
        // Data types for each field of the existing bo.  
        // Left side is field name, right side is data type
        Class<JobService> c = JobService.class;
        // getMethod matches accessor names and parameter types exactly. A renamed accessor on
        // JobService raises NoSuchMethodException and construction fails.
        try
        {
            int i = 0;
            // j advances in step with i, so the number stored in x for a field is its slot in B
            // and C. For example, "JobType" maps to 3, with C[3] = 177.
            int j = i;
            // "ObjectId" - ObjectId 
            this.getters[i] = c.getMethod("getObjectId", (Class[]) null);
            this.getterTypes[i++] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("ObjectId", j++);
            
            // "Name" - String 
            this.getters[i] = c.getMethod("getName", (Class[]) null);
            this.getterTypes[i++] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("Name", j++);
            
            // "ImportXMLByte" - String 
            this.getters[i] = c.getMethod("getImportXMLByte", (Class[]) null);
            this.getterTypes[i++] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("ImportXMLByte", j++);
            
            // "JobType" 
            this.getters[i] = c.getMethod("getJobType", (Class[]) null);
            // JobType is the only field with code 177. The matching setter entry uses the same
            // code, and the two must stay in agreement.
            this.getterTypes[i++] = FieldTypes.TYPE_ENUM_JOBTYPE;
            this.fieldIndexes.put("JobType", j++);
            
            // "UserId" - ObjectId 
            this.getters[i] = c.getMethod("getUserId", (Class[]) null);
            this.getterTypes[i++] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("UserId", j++);
            
            // "JobData" - String 
            this.getters[i] = c.getMethod("getJobData", (Class[]) null);
            this.getterTypes[i++] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("JobData", j++);
            
            
            // The counters restart for the setter tables. Here all six fields are listed in the
            // same order as the getters, so each field has the same slot in both sets of tables.
            i = 0;
            j = i;
            // "ObjectId" - ObjectId 
            this.setters[i] = c.getMethod("setObjectId", objectIdType);
            this.setterTypes[i++] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("ObjectId", j++);
            
            // "Name" - String 
            this.setters[i] = c.getMethod("setName", stringType);
            this.setterTypes[i++] = FieldTypes.TYPE_STRING;
            this.writableFieldIndexes.put("Name", j++);
            
            // "ImportXMLByte" - String 
            this.setters[i] = c.getMethod("setImportXMLByte", stringType);
            this.setterTypes[i++] = FieldTypes.TYPE_STRING;
            this.writableFieldIndexes.put("ImportXMLByte", j++);
            
            // "JobType" 
            this.setters[i] = c.getMethod("setJobType", JobType.class);
            this.setterTypes[i++] = FieldTypes.TYPE_ENUM_JOBTYPE;
            this.writableFieldIndexes.put("JobType", j++);
            
            // "UserId" - ObjectId 
            this.setters[i] = c.getMethod("setUserId", objectIdType);
            this.setterTypes[i++] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("UserId", j++);
            
            // "JobData" - String 
            this.setters[i] = c.getMethod("setJobData", stringType);
            this.setterTypes[i++] = FieldTypes.TYPE_STRING;
            this.writableFieldIndexes.put("JobData", j++);
            
        }
        catch (NoSuchMethodException nsme)
        {
            // The missing-method cause is kept on the wrapper, so the failing accessor name can
            // still be recovered.
            throw new BusinessObjectException(
                    "Unable to initialize JobServiceHelper object", nsme);
        }
        
        // Name and JobType are added to A only after both lookup tables are complete.
        this.nonNullableFields.add("Name");
        
        
        this.nonNullableFields.add("JobType");
        
        
        // This is called last, once every table, map and list above has been filled in.
        loadVarCharLengths(); 
    }

    /**
     *  @see com.pelsavia.integration.client.bo.BOHelper#getRequiredCreateFields()
     */
    public String[] getRequiredCreateFields()
    {
        return JobService.getRequiredCreateFields();
    }

    /**
     *  @see com.pelsavia.integration.client.bo.BOHelper#getAllFields()
     */
    public String[] getAllFields()
    {
        return JobService.getAllFields();
    }

    /**
     *  @see com.pelsavia.integration.client.bo.BOHelper#getFilterableFields()
     */
    public String[] getFilterableFields()
    {
        return JobService.getFilterableFields();
    }

    /**
     *  @see com.pelsavia.integration.client.bo.BOHelper#getWritableFields()
     */
    public String[] getWritableFields()
    {
        return JobService.getWritableFields();
    }

    /**
     *  @see com.pelsavia.integration.client.bo.BOHelper#getInternalDefaultLoadFields()
     */
    public String[] getInternalDefaultLoadFields()
    {
        return JobService.getInternalDefaultLoadFields();
    }

    /**
     *  @see com.pelsavia.integration.client.bo.BOHelper#getMinimumXMLExportFields()
     */
    public String[] getMinimumXMLExportFields()
    {
        return JobService.getMinimumXMLExportFields();
    }

    /**
     * Return the main fields of this type of object; here all fields.
     */
    public String[] getMainFields()
    {
        // This returns the same array source as getAllFields, so main fields and all fields never
        // differ for JobService.
        return JobService.getAllFields();
    }

    /**
     *  Returns the business object definition of JobService.
     */
    protected BusinessObjectDef loadBODef()
    {
        return JobServiceDef.JOBSERVICE_DEF;
    }

    /**
     *  @see com.pelsavia.integration.client.bo.InternalBOHelper#newBusinessObject(Session)
     */
    public JobService newBusinessObject(Session s)
    {
        return new JobService(s);
    }

    /**
     *  @see com.pelsavia.integration.client.bo.InternalBOHelper#newBusinessObject(Session, ObjectId)
     */
    public JobService newBusinessObject(Session s, ObjectId id)
            throws BusinessObjectException
    {
        return new JobService(s, id);
    }

    /**
     *  Calls the constructor of the BO associated with this helper passing 
     * the PrmRowSet.
     *  
     *  @param s Session object 
     *  @param row  PrmRowSet to initialize object with 
     *  @param row_idx row index
     *  @return JobService row read from database
     *  @exception  BusinessObjectException
     */
    protected JobService newBusinessObjectFromRowSet(Session s, PrmRowSet row, int row_idx)
            throws BusinessObjectException
    {
        try
        {
            // A null or empty row set yields null rather than an object, so callers must handle
            // null. row_idx is not checked against the row count here.
            if (row == null || row.size() == 0)
            {
                return null;
            }
            else
            {
                return new JobService(s, row, row_idx);
            }
        }
        catch (Exception e)
        {
            // Any exception from the JobService row constructor is rethrown as
            // BusinessObjectException, with the original message and cause kept.
            throw new BusinessObjectException(e.getMessage(), e);
        }
    }

    /**
     *  Create an array of the BO type associated with this helper.  
     * 
     *  @param iSize array size 
     *  @return JobService array 
     */
    public JobService[] createBusinessObjectArray(int iSize)
    {
        return new JobService[iSize];
    }

    /**
     *  @see com.pelsavia.integration.client.bo.BOHelper#load(Session, String[], String, String, PRequestOptions, RemoteTXId)
     */
    public BOIterator<JobService> load(Session s, String fields[],
            String whereClause, String orderByClause, PRequestOptions opt,
            RemoteTXId remotetxid) throws ServerException, NetworkException,
            BusinessObjectException
    {
        // The caller's fields travel together with the default load fields and the full field set,
        // all tied to JOBSERVICE_DEF.
        return BOHelperBase.loadIterator(s, JobServiceDef.JOBSERVICE_DEF, fields,
                JobService.getInternalDefaultLoadFields(), JobService
                        .getInternalAllFieldsSet(), whereClause,
                orderByClause, opt, remotetxid);
    }

    /**
     *  @see com.pelsavia.integration.client.bo.BOHelper#load(Session, String[], ObjectId[], PRequestOptions, RemoteTXId)
     */
    public BOIterator<JobService> load(Session s, String fields[],
            ObjectId ids[], PRequestOptions opt, RemoteTXId remotetxid)
            throws ServerException, NetworkException, BusinessObjectException
    {
        return BOHelperBase.loadIterator(s, JobServiceDef.JOBSERVICE_DEF, fields,
                JobService.getInternalDefaultLoadFields(), JobService
                        .getInternalAllFieldsSet(), ids, opt, remotetxid);
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelper#create(Session, List)
     */
    public ObjectId[] create(Session s, List l) throws ServerException,
            NetworkException, BusinessObjectException
    {
        // Every list element must be a JobService, or toArray throws ArrayStoreException. An empty
        // list passes an empty array on.
        return JobService.create(s, (JobService[]) l
                .toArray(new JobService[l.size()]));
    }

    /**
     *  See {@link BOHelperBase#createObjects(Session, String[], BusinessObject[], PRequestOptions, RemoteTXId)}.
     *  @param opt  see {@link PRequestOptions}
     *  @param remotetxid  see {@link RemoteTXId}
     *  @param s  see {@link Session}
     *  @param l - List of objects to create
     */
    protected ObjectId[] createInternal(Session s, List l, PRequestOptions opt,
            RemoteTXId remotetxid) throws ServerException, NetworkException,
            BusinessObjectException
    {
        // The required create fields are passed along with the objects, so getRequiredCreateFields
        // governs this create path as well.
        return BOHelperBase.createObjects(s, getRequiredCreateFields(),
                (JobService[]) l.toArray(new JobService[l.size()]), opt,
                remotetxid);
    }

    /**
     *  @see com.pelsavia.integration.client.bo.BOHelper#load(Session, BusinessObject, String[], String, String)
     */
    public BOIterator<JobService> load(Session s, BusinessObject parent,
            String fields[], String whereClause, String orderByClause)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // JobServices are loaded only without a parent. Any non-null parent is rejected instead of
        // being ignored.
        if (parent == null)
        {
            return s.getEnterpriseLoadManager().loadJobServices(fields,
                    whereClause, orderByClause);
        }
        else
        {
            throw new BusinessObjectException(
                    "Invalid parent for this type of business object."); 
        }
    }

    /**
     *  @see com.pelsavia.integration.client.bo.BOHelper#load(Session, BusinessObject, String[], String, String, PRequestOptions, RemoteTXId)
     */
    public BOIterator<JobService> load(Session s, BusinessObject parent,
            String fields[], String whereClause, String orderByClause,
            PRequestOptions opt, RemoteTXId remotetxid) throws ServerException,
            NetworkException, BusinessObjectException
    {
        // The same no-parent rule applies when request options and a remote transaction id are
        // supplied.
        if (parent == null)
        {
            return BOHelperBase.loadIterator(s, JobServiceDef.JOBSERVICE_DEF,
                    fields, JobService.getInternalDefaultLoadFields(),
                    JobService.getInternalAllFieldsSet(), whereClause,
                    orderByClause, opt, remotetxid);
        }
        else
        {
            throw new BusinessObjectException(
                    "Invalid parent for this type of business object."); 
        }
    }

    /**
     *  @see com.pelsavia.integration.client.bo.BOHelper#load(Session, String[], ObjectId[])
     */
    public BOIterator<JobService> load(Session s, String fields[], ObjectId ids[])
            throws ServerException, NetworkException, BusinessObjectException
    {
        return JobService.load(s, fields, ids);
    }

    /**
     *  @see com.pelsavia.integration.client.bo.BOHelper#load(Session, String[], ObjectId)
     */
    public JobService load(Session s, String fields[], ObjectId objectid)
            throws ServerException, NetworkException, BusinessObjectException
    {
        return JobService.load(s, fields, objectid);
    }

    /**
     *  @see com.pelsavia.integration.client.bo.BOHelper#update(Session, List)
     */
    public void update(Session s, List l) throws ServerException,
            NetworkException, BusinessObjectException
    {
        // A list holding anything other than JobService fails in toArray before any update is
        // sent.
        JobService.update(s, (JobService[]) l
                .toArray(new JobService[l.size()]));
    }

    /**
     *  See {@link BOHelperBase#updateObjects(Session, BusinessObject[], PRequestOptions, RemoteTXId)}.
     *  @param opt  see {@link PRequestOptions}
     *  @param remotetxid  see {@link RemoteTXId}
     *  @param s  see {@link Session}
     *  @param l - List of objects to update
     */
    protected void updateInternal(Session s, List l,
            PRequestOptions opt, RemoteTXId remotetxid) throws ServerException,
            NetworkException, BusinessObjectException
    {
        BOHelperBase.updateObjects(s, (JobService[]) l
                .toArray(new JobService[l.size()]), opt, remotetxid);
    }

    /**
     *  @see com.pelsavia.integration.client.bo.BOHelper#delete(Session, List)
     */
    public void delete(Session s, List l) throws ServerException,
            NetworkException, BusinessObjectException
    {
        JobService.delete(s, (JobService[]) l
                .toArray(new JobService[l.size()]));
    }

    /**
     *  @see com.pelsavia.integration.client.bo.BOHelper#delete(Session, List, ObjectId)
     */
    public void delete(Session s, List l, ObjectId objectid)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // This always throws. Deleting with a replacement parent is never supported for
        // JobService.
        throw new BusinessObjectException(
                "JobService objects may not be deleted with a replacement parent.");
    }

    /**
     *  Deletes the objects through {@link BOHelperBase} without a replacement parent.
     *  @param opt  see {@link PRequestOptions}
     *  @param remotetxid  see {@link RemoteTXId}
     *  @param s  see {@link Session}
     */
    protected void deleteInternal(Session s, List l,
            PRequestOptions opt, RemoteTXId remotetxid) throws ServerException,
            NetworkException, BusinessObjectException
    {
        // null fills the replacement-parent argument, consistent with the overload above that
        // rejects a replacement parent.
        BOHelperBase.deleteObjects(s, (JobService[]) l
                .toArray(new JobService[l.size()]), null, opt, remotetxid);
    }

    /**
     *  Builds a business object from the row set; delegates to the typed variant.
     */
    @Override
    protected JobService createFromRowSet(Session s, PrmRowSet row, int row_idx)
            throws BusinessObjectException
    {
        // This bridges the untyped row hook to the typed builder, so an empty row set returns null
        // here too.
        return newBusinessObjectFromRowSet(s, row, row_idx);
    }

}
