package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ChangeSetDef;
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
import com.pelsavia.integration.client.bo.object.ChangeSet;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Helper class for {@link ChangeSet} business objects.
 */
public class ChangeSetHelper extends BOHelperImpl<ChangeSet> implements 
    InternalBOHelper<ChangeSet>
{
    /**
     * Default helper constructor
     * @exception  BusinessObjectException
     */
    ChangeSetHelper() throws BusinessObjectException
    {
        // Initialize the helper base with basic info about ChangeSet
        super("ChangeSet", false, false, false);
        
        globalFlag = false;

        // Add ID and composite fields
        this.keyFields.add("ObjectId");

        // Object data
        pluralName = "ChangeSets"; 
        loggingFieldName = ""; 
        wsdlGroup = "null"; 
        apiVersion = "V1"; 
        
        // Data structure for type conversion
        this.fieldIndexes = new HashMap<String, Integer>(8);
        // Each table length must equal the number of entries filled in below, which is eight
        // getters. Adding a field without growing B and C throws ArrayIndexOutOfBoundsException
        // during construction.
        this.getters = new Method[8]; 
        this.getterTypes = new int[8];
        // Only four setter slots are allocated, while the getter tables have eight. CreateDate,
        // LastUpdateDate, CreateUser and LastUpdateUser get a getter entry but never a setter
        // entry.
        this.writableFieldIndexes = new HashMap<String, Integer>(4);
        this.setters = new Method[4]; 
        this.setterTypes = new int[4];

        // The "RequestUserObjectId" field name is linked here to "RequestUser" before any lookup
        // table is built.
        objectIdFieldClassNames.put("RequestUserObjectId", "RequestUser"); 
        
        // Data types for each field of the existing bo.  
        // Left side is field name, right side is data type
        Class<ChangeSet> c = ChangeSet.class;
        // getMethod matches accessor names and parameter types exactly. A renamed or removed
        // accessor on ChangeSet raises NoSuchMethodException, and the helper then fails to
        // construct.
        try
        {
            int i = 0;
            // j advances in step with i, so the number stored in x for a field is always its slot
            // in B and C. For example, "Date" maps to 1, with B[1] holding getDate and C[1] = 4.
            int j = i;
            // "ObjectId" - ObjectId 
            this.getters[i] = c.getMethod("getObjectId", (Class[]) null);
            this.getterTypes[i++] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("ObjectId", j++);
            
            // "Date" - Date 
            this.getters[i] = c.getMethod("getDate", (Class[]) null);
            this.getterTypes[i++] = FieldTypes.TYPE_DATE;
            this.fieldIndexes.put("Date", j++);
            
            // "RequestUserObjectId" - ObjectId 
            this.getters[i] = c.getMethod("getRequestUserObjectId", (Class[]) null);
            this.getterTypes[i++] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("RequestUserObjectId", j++);
            
            // "RequestUserName" - String 
            this.getters[i] = c.getMethod("getRequestUserName", (Class[]) null);
            this.getterTypes[i++] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("RequestUserName", j++);
            
            // "CreateDate" - Date 
            this.getters[i] = c.getMethod("getCreateDate", (Class[]) null);
            this.getterTypes[i++] = FieldTypes.TYPE_DATE;
            this.fieldIndexes.put("CreateDate", j++);
            
            // "LastUpdateDate" - Date 
            this.getters[i] = c.getMethod("getLastUpdateDate", (Class[]) null);
            this.getterTypes[i++] = FieldTypes.TYPE_DATE;
            this.fieldIndexes.put("LastUpdateDate", j++);
            
            // "CreateUser" - String 
            this.getters[i] = c.getMethod("getCreateUser", (Class[]) null);
            this.getterTypes[i++] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("CreateUser", j++);
            
            // "LastUpdateUser" - String 
            this.getters[i] = c.getMethod("getLastUpdateUser", (Class[]) null);
            this.getterTypes[i++] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("LastUpdateUser", j++);
            
            
            // The counters restart at zero because the setter tables E, F and D are indexed on
            // their own. Their slot numbers only agree with the getter tables because the first
            // four fields are listed in the same order.
            i = 0;
            j = i;
            // "ObjectId" - ObjectId 
            this.setters[i] = c.getMethod("setObjectId", objectIdType);
            // The code stored for a setter is the same as the getter code for that field, here 10
            // for ObjectId. The two tables must stay in agreement.
            this.setterTypes[i++] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("ObjectId", j++);
            
            // "Date" - Date 
            this.setters[i] = c.getMethod("setDate", dateType);
            this.setterTypes[i++] = FieldTypes.TYPE_DATE;
            this.writableFieldIndexes.put("Date", j++);
            
            // "RequestUserObjectId" - ObjectId 
            this.setters[i] = c.getMethod("setRequestUserObjectId", objectIdType);
            this.setterTypes[i++] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("RequestUserObjectId", j++);
            
            // "RequestUserName" - String 
            this.setters[i] = c.getMethod("setRequestUserName", stringType);
            this.setterTypes[i++] = FieldTypes.TYPE_STRING;
            this.writableFieldIndexes.put("RequestUserName", j++);
            
        }
        catch (NoSuchMethodException nsme)
        {
            // The missing-method cause is kept on the wrapper, so the failing accessor name can
            // still be recovered.
            throw new BusinessObjectException(
                    "Unable to initialize ChangeSetHelper object", nsme);
        }
        
        // Date, RequestUserName and ObjectId are added to A in this order, only after both lookup
        // tables are complete.
        this.nonNullableFields.add("Date");
        
        
        this.nonNullableFields.add("RequestUserName");
        
        
        this.nonNullableFields.add("ObjectId");
        
        
        // This is called last, once every table, map and list above has been filled in.
        loadVarCharLengths(); 
    }

    /**
     *  @see com.pelsavia.integration.client.bo.BOHelper#getRequiredCreateFields()
     */
    public String[] getRequiredCreateFields()
    {
        return ChangeSet.getRequiredCreateFields();
    }

    /**
     *  @see com.pelsavia.integration.client.bo.BOHelper#getAllFields()
     */
    public String[] getAllFields()
    {
        return ChangeSet.getAllFields();
    }

    /**
     *  @see com.pelsavia.integration.client.bo.BOHelper#getFilterableFields()
     */
    public String[] getFilterableFields()
    {
        return ChangeSet.getFilterableFields();
    }

    /**
     *  @see com.pelsavia.integration.client.bo.BOHelper#getWritableFields()
     */
    public String[] getWritableFields()
    {
        return ChangeSet.getWritableFields();
    }

    /**
     *  @see com.pelsavia.integration.client.bo.BOHelper#getInternalDefaultLoadFields()
     */
    public String[] getInternalDefaultLoadFields()
    {
        return ChangeSet.getInternalDefaultLoadFields();
    }

    /**
     *  @see com.pelsavia.integration.client.bo.BOHelper#getMinimumXMLExportFields()
     */
    public String[] getMinimumXMLExportFields()
    {
        return ChangeSet.getMinimumXMLExportFields();
    }

    /**
     * Return the main fields of this type of object; here all fields.
     */
    public String[] getMainFields()
    {
        // This returns the same array source as getAllFields, so main fields and all fields never
        // differ for ChangeSet.
        return ChangeSet.getAllFields();
    }

    /**
     *  Returns the business object definition of ChangeSet.
     */
    protected BusinessObjectDef loadBODef()
    {
        return ChangeSetDef.CHANGESET_DEF;
    }

    /**
     *  @see com.pelsavia.integration.client.bo.InternalBOHelper#newBusinessObject(Session)
     */
    public ChangeSet newBusinessObject(Session s)
    {
        return new ChangeSet(s);
    }

    /**
     *  @see com.pelsavia.integration.client.bo.InternalBOHelper#newBusinessObject(Session, ObjectId)
     */
    public ChangeSet newBusinessObject(Session s, ObjectId id)
            throws BusinessObjectException
    {
        return new ChangeSet(s, id);
    }

    /**
     *  Calls the constructor of the BO associated with this helper passing 
     * the PrmRowSet.
     *  
     *  @param s Session object 
     *  @param row  PrmRowSet to initialize object with 
     *  @param row_idx row index
     *  @return ChangeSet row read from database
     *  @exception  BusinessObjectException
     */
    protected ChangeSet newBusinessObjectFromRowSet(Session s, PrmRowSet row, int row_idx)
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
                return new ChangeSet(s, row, row_idx);
            }
        }
        catch (Exception e)
        {
            // Any exception from the ChangeSet row constructor is rethrown as
            // BusinessObjectException, with the original message and cause kept.
            throw new BusinessObjectException(e.getMessage(), e);
        }
    }

    /**
     *  Create an array of the BO type associated with this helper.  
     * 
     *  @param iSize array size 
     *  @return ChangeSet array 
     */
    public ChangeSet[] createBusinessObjectArray(int iSize)
    {
        return new ChangeSet[iSize];
    }

    /**
     *  @see com.pelsavia.integration.client.bo.BOHelper#load(Session, String[], String, String, PRequestOptions, RemoteTXId)
     */
    public BOIterator<ChangeSet> load(Session s, String fields[],
            String whereClause, String orderByClause, PRequestOptions opt,
            RemoteTXId remotetxid) throws ServerException, NetworkException,
            BusinessObjectException
    {
        // The caller's fields travel together with the default load fields and the full field set,
        // all tied to CHANGESET_DEF.
        return BOHelperBase.loadIterator(s, ChangeSetDef.CHANGESET_DEF, fields,
                ChangeSet.getInternalDefaultLoadFields(), ChangeSet
                        .getInternalAllFieldsSet(), whereClause,
                orderByClause, opt, remotetxid);
    }

    /**
     *  @see com.pelsavia.integration.client.bo.BOHelper#load(Session, String[], ObjectId[], PRequestOptions, RemoteTXId)
     */
    public BOIterator<ChangeSet> load(Session s, String fields[],
            ObjectId ids[], PRequestOptions opt, RemoteTXId remotetxid)
            throws ServerException, NetworkException, BusinessObjectException
    {
        return BOHelperBase.loadIterator(s, ChangeSetDef.CHANGESET_DEF, fields,
                ChangeSet.getInternalDefaultLoadFields(), ChangeSet
                        .getInternalAllFieldsSet(), ids, opt, remotetxid);
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelper#create(Session, List)
     */
    public ObjectId[] create(Session s, List l) throws ServerException,
            NetworkException, BusinessObjectException
    {
        // Every list element must be a ChangeSet, or toArray throws ArrayStoreException. An empty
        // list passes an empty array on.
        return ChangeSet.create(s, (ChangeSet[]) l
                .toArray(new ChangeSet[l.size()]));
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
        // The required create fields are passed along with the objects, so the same list from
        // getRequiredCreateFields governs both create paths.
        return BOHelperBase.createObjects(s, getRequiredCreateFields(),
                (ChangeSet[]) l.toArray(new ChangeSet[l.size()]), opt,
                remotetxid);
    }

    /**
     *  @see com.pelsavia.integration.client.bo.BOHelper#load(Session, BusinessObject, String[], String, String)
     */
    public BOIterator<ChangeSet> load(Session s, BusinessObject parent,
            String fields[], String whereClause, String orderByClause)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // ChangeSets are loaded only without a parent. Any non-null parent is rejected instead of
        // being ignored.
        if (parent == null)
        {
            return s.getEnterpriseLoadManager().loadChangeSets(fields,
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
    public BOIterator<ChangeSet> load(Session s, BusinessObject parent,
            String fields[], String whereClause, String orderByClause,
            PRequestOptions opt, RemoteTXId remotetxid) throws ServerException,
            NetworkException, BusinessObjectException
    {
        // The same no-parent rule applies when request options and a remote transaction id are
        // supplied.
        if (parent == null)
        {
            return BOHelperBase.loadIterator(s, ChangeSetDef.CHANGESET_DEF,
                    fields, ChangeSet.getInternalDefaultLoadFields(),
                    ChangeSet.getInternalAllFieldsSet(), whereClause,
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
    public BOIterator<ChangeSet> load(Session s, String fields[], ObjectId ids[])
            throws ServerException, NetworkException, BusinessObjectException
    {
        return ChangeSet.load(s, fields, ids);
    }

    /**
     *  @see com.pelsavia.integration.client.bo.BOHelper#load(Session, String[], ObjectId)
     */
    public ChangeSet load(Session s, String fields[], ObjectId objectid)
            throws ServerException, NetworkException, BusinessObjectException
    {
        return ChangeSet.load(s, fields, objectid);
    }

    /**
     *  @see com.pelsavia.integration.client.bo.BOHelper#update(Session, List)
     */
    public void update(Session s, List l) throws ServerException,
            NetworkException, BusinessObjectException
    {
        // As in create, a list holding anything other than ChangeSet fails in toArray before any
        // update is sent.
        ChangeSet.update(s, (ChangeSet[]) l
                .toArray(new ChangeSet[l.size()]));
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
        BOHelperBase.updateObjects(s, (ChangeSet[]) l
                .toArray(new ChangeSet[l.size()]), opt, remotetxid);
    }

    /**
     *  @see com.pelsavia.integration.client.bo.BOHelper#delete(Session, List)
     */
    public void delete(Session s, List l) throws ServerException,
            NetworkException, BusinessObjectException
    {
        ChangeSet.delete(s, (ChangeSet[]) l
                .toArray(new ChangeSet[l.size()]));
    }

    /**
     *  @see com.pelsavia.integration.client.bo.BOHelper#delete(Session, List, ObjectId)
     */
    public void delete(Session s, List l, ObjectId objectid)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // This always throws. Deleting with a replacement parent is never supported for ChangeSet.
        throw new BusinessObjectException(
                "ChangeSet objects may not be deleted with a replacement parent.");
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
        BOHelperBase.deleteObjects(s, (ChangeSet[]) l
                .toArray(new ChangeSet[l.size()]), null, opt, remotetxid);
    }

    /**
     *  Builds a business object from the row set; delegates to the typed variant.
     */
    @Override
    protected ChangeSet createFromRowSet(Session s, PrmRowSet row, int row_idx)
            throws BusinessObjectException
    {
        // This bridges the untyped row hook to the typed builder, so an empty row set returns null
        // here too.
        return newBusinessObjectFromRowSet(s, row, row_idx);
    }

}
