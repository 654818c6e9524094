package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.NonWorkTypeDef;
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
import com.pelsavia.integration.client.bo.object.OverheadCode;
import com.pelsavia.integration.client.bo.object.ResourceHour;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 *
 *  The helper class for business object OverheadCode.
 *
 */

public class OverheadCodeHelper extends BOHelperImpl<OverheadCode> 
    implements InternalBOHelper<OverheadCode>
{

    /**
     * Create a business object helper 
     *
     * @exception  BusinessObjectException Exception thrown while getting field
     * information from the business object.
     */
    OverheadCodeHelper() throws BusinessObjectException
    {
        super(
            "OverheadCode",
            false,
            false,
            false
        );

        // Load the keys for this object
        keyFields.add("ObjectId");

        // Plural object name
        pluralName = "OverheadCodes";

        // An empty logging field name means no single field is designated for log output of this
        // object.
        loggingFieldName = "";
        
        wsdlGroup = "Timesheet";

        // Load the field handler
        int i;

        fieldIndexes = new HashMap<>(8);
       
        // Create arrays to hold the Method and field types of the "getters".
        //      The "getters" are needed to access the fields for this object.
        getters = new Method[8];
        getterTypes = new int[8];
        
        // Create a mapping between each writable field name and the index of its setter
        writableFieldIndexes = new HashMap<>(4);

        // Create arrays to hold the Method and field types of the "setters".
        setters = new Method[4];
        
        setterTypes = new int[4];
        
        // Associations
        addLoadAssociation("ResourceHour", "loadResourceHours");
        
        i = 0;
        // Get the class of this business object
        Class clazz = OverheadCode.class;
        // The getter and setter tables are filled in lockstep with the name-to-index maps: each
        // post-increment of i both records the index for the current name and advances to the next
        // slot, so the array lengths (8 getters, 4 setters) must equal the number of entries
        // loaded. Adding a field without growing the array throws ArrayIndexOutOfBoundsException
        // here.
        try
        {
            // Load fields
            getters[i] = clazz.getMethod("getObjectId", (Class[]) null);
            // The type code stored beside each Method describes the value it returns; ObjectId
            // uses 10, the strings use 12, SequenceNumber uses 9 and the two dates use 4. The same
            // code must be used for the matching setter below.
            getterTypes[i] = FieldTypes.TYPE_OBJECTID;
        
            // The index is read before i is incremented, so ObjectId maps to 0, Name to 1, and so
            // on up to LastUpdateUser at 7.
            fieldIndexes.put("ObjectId", i++);
            getters[i] = clazz.getMethod("getName", (Class[]) null);
            getterTypes[i] = FieldTypes.TYPE_STRING;
        
            fieldIndexes.put("Name", i++);
            getters[i] = clazz.getMethod("getDescription", (Class[]) null);
            getterTypes[i] = FieldTypes.TYPE_STRING;
        
            fieldIndexes.put("Description", i++);
            getters[i] = clazz.getMethod("getSequenceNumber", (Class[]) null);
            getterTypes[i] = FieldTypes.TYPE_INT;
        
            fieldIndexes.put("SequenceNumber", i++);
            getters[i] = clazz.getMethod("getCreateDate", (Class[]) null);
            getterTypes[i] = FieldTypes.TYPE_DATE;
        
            fieldIndexes.put("CreateDate", i++);
            getters[i] = clazz.getMethod("getLastUpdateDate", (Class[]) null);
            getterTypes[i] = FieldTypes.TYPE_DATE;
        
            fieldIndexes.put("LastUpdateDate", i++);
            getters[i] = clazz.getMethod("getCreateUser", (Class[]) null);
            getterTypes[i] = FieldTypes.TYPE_STRING;
        
            fieldIndexes.put("CreateUser", i++);
            getters[i] = clazz.getMethod("getLastUpdateUser", (Class[]) null);
            getterTypes[i] = FieldTypes.TYPE_STRING;
        
            fieldIndexes.put("LastUpdateUser", i++);
            // Map writable field names to the index of the "setter" array.
            //  The "setters" are needed to set the fields for this object.
            
            // Load fields
            i = 0;
        
            // Setter indexes restart at 0 and are independent of getter indexes: ObjectId is 0,
            // Name 1, Description 2, SequenceNumber 3. Only these four fields are writable; the
            // create/update audit fields have getters only.
            setters[i] = clazz.getMethod("setObjectId", objectIdType);
            setterTypes[i] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ObjectId", i++);
            setters[i] = clazz.getMethod("setName", stringType);
            setterTypes[i] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("Name", i++);
            setters[i] = clazz.getMethod("setDescription", stringType);
            setterTypes[i] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("Description", i++);
            // The parameter type passed to getMethod must match the setter signature exactly,
            // otherwise NoSuchMethodException is raised and the helper cannot be built.
            setters[i] = clazz.getMethod("setSequenceNumber", intType);
            setterTypes[i] = FieldTypes.TYPE_INT;
            writableFieldIndexes.put("SequenceNumber", i++);
        }
        catch (NoSuchMethodException e)
        {
            // Any missing getter or setter aborts construction entirely, so a partially filled
            // table is never used.
            throw new BusinessObjectException(
                "Unable to initialize OverheadCodeHelper object", e);
        }        

        // Keep a list of the required fields
        nonNullableFields.add("Name");
        // Every writable field is also non-nullable, so a create or update that leaves any of them
        // unset is expected to be rejected.
        nonNullableFields.add("Description");
        nonNullableFields.add("SequenceNumber");
        nonNullableFields.add("ObjectId");
        // Load the maximum size lengths
        loadVarCharLengths();
    
    }

    /**
     * Return the fields required to create a new business object.
     * 
     * @return
     *      The required create fields.
     */
    @Override
    public String[] getRequiredCreateFields()
    {
        return OverheadCode.getRequiredCreateFields();
    }          
    
    /**
     * Return all of the fields of the business object.
     * 
     * @return
     *      All of the fields.
     */
    @Override
    public String[] getAllFields()
    {
        return OverheadCode.getAllFields();
    }           
    
    /**
     * Return a list of fields that can be used in a filter.
     * 
     * @return
     *      The filterable fields.
     */
    @Override
    public String[] getFilterableFields()
    {
        return OverheadCode.getFilterableFields();
    }           
    
    /**
     * Return a list of fields that can be written.
     * 
     * @return
     *      The writable fields.
     */
    @Override
    public String[] getWritableFields()
    {
        return OverheadCode.getWritableFields();
    }
    /**
     * Get the internal default load fields for this class.
     *
     * @return
     *      The internal DefaultLoad fields.
     */
    @Override
    public String[] getInternalDefaultLoadFields()
    {
        return OverheadCode.getInternalDefaultLoadFields();
    }

    /**
     * Get the fields for the minimum XML EXPORT.
     * 
     * @return
     *      The minimum XML EXPORT fields.
     */
    @Override
    public String[] getMinimumXMLExportFields()
    {
        return OverheadCode.getMinimumXMLExportFields();
    }      

    /**
     *  Get the main fields for the object.
     *
     *  @return
     *      The fields.
     */      
    @Override
    public String[] getMainFields()
    {
        // The main fields are the complete field list, not a subset.
        return OverheadCode.getAllFields();
    }       

    /**
     *  Return the business object definition for this helper.
     */      
    @Override
    protected BusinessObjectDef loadBODef()
    {
        // OverheadCode is persisted through the non-work type definition; every server load below
        // passes the same definition so that reads and writes target one schema.
        return NonWorkTypeDef.NONWORKTYPE_DEF;
    }
     
    /**
     *  Return a new OverheadCode.
     *
     *  @see BOHelperImpl#newBusinessObject(Session)
     */      
    @Override
    public OverheadCode newBusinessObject(Session session)
    {
        return new OverheadCode(session);
    }
    
    /**
     *  Return a new OverheadCode with the given id.
     *
     *  @see BOHelperImpl#newBusinessObject(Session, ObjectId)
     */      
    @Override
    public OverheadCode newBusinessObject(Session session, ObjectId pk)
        throws BusinessObjectException
    {
        return new OverheadCode(session, pk);
    }

    /**
     *  Return an OverheadCode built from the row at the given index
     *  of the row set, or null if the row set is null or empty.
     *
     *  @see BOHelperImpl#createFromRowSet(Session, PrmRowSet, int)
     */      
    @Override
    protected OverheadCode createFromRowSet(
        Session session,
        PrmRowSet set,
        int offset
        ) throws BusinessObjectException
    {
        // check for null row set
        if (set == null || set.getRecordCount() == 0) 
            return null;

        // The offset selects which record of the row set becomes this object; the caller keeps it
        // within the record count.
        return new OverheadCode(session, set, offset);
    }

    /**
     *  Create an array of OverheadCode.
     *
     *  @see BOHelperImpl#createBusinessObjectArray(int)
     */      
    @Override
    public OverheadCode[] createBusinessObjectArray(int size)
    {
        return new OverheadCode[size];
    }
     
     /**
     *  Loads bos of this type from the server and returns them as an BOIterator.
     *  Only the requested fields are loaded from the server.
     *
     *  @param session Session for which this action is taking place
     *  @param fields The requested fields
     *  @param sWhereClause The where clause for the load
     *  @param orderBy The order by clause for the load
     *  @param options The request options
     *  @param remoteTXId The remote transaction ID
     *
     *  @return An instance of BOIterator containing the result of the load
     *
     *  @exception ServerException Exception thrown from the server
     *  @exception NetworkException General network exception
     *  @exception BusinessObjectException General business object exception
     */                                
    @Override
    public BOIterator<OverheadCode> load(
                 Session session,
                 String[] fields,
                 String sWhereClause,
                 String orderBy,
                 PRequestOptions options,
                 RemoteTXId remoteTXId)
        throws ServerException, NetworkException,  BusinessObjectException
    {
        // The default load fields are used when the caller requests none, and the all-fields set
        // bounds which requested names are accepted.
        return BOHelperBase.loadIterator(
                session, NonWorkTypeDef.NONWORKTYPE_DEF,
                fields,
                OverheadCode.getInternalDefaultLoadFields(), 
                OverheadCode.getInternalAllFieldsSet(),
                sWhereClause, orderBy, options, remoteTXId);
    }


    /**
     *  Loads bos of this type from the server and returns them as an BOIterator, using the object ids 
     *  to filter the query. Only the requested fields are loaded from the server.
     *
     *  @param session Session for which this action is taking place
     *  @param fields The requested fields
     *  @param objIds The array of objectIds. 
     *  @param options The request options
     *  @param remoteTXId The remote transaction ID     
     *
     *  @return An instance of BOIterator containing the result of the load
     *
     *  @exception ServerException Exception thrown from the server
     *  @exception NetworkException General network exception
     *  @exception BusinessObjectException General business object exception
     */
    @Override
    public BOIterator<OverheadCode> load(Session session,
                                       String[] fields,
                                       ObjectId[] objIds,
                                       PRequestOptions options,
                                       RemoteTXId remoteTXId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return BOHelperBase.loadIterator(session, NonWorkTypeDef.NONWORKTYPE_DEF,
                                 fields, OverheadCode.getInternalDefaultLoadFields(),OverheadCode.getInternalAllFieldsSet(), objIds, options, remoteTXId);
     
    }

    /**
     * Create the input business objects.
     *
     * @param session Session for which this action is taking place
     * @param alObjects
     *      The OverheadCode objects to create.
     * @return
     *      The ids of the created objects.
     * @exception  ServerException General server exception
     * @exception  NetworkException General network exception
     * @exception  BusinessObjectException General business object exception
     */                                                                                                         
    @Override
    public ObjectId[] create(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Converting the list to a typed array throws ArrayStoreException if the list holds
        // anything other than OverheadCode.
        return OverheadCode.create(session, (OverheadCode[]) alObjects.toArray(new OverheadCode[alObjects.size()]));
    }


    /**
     * Create the input business objects.
     *
     * @param alObjects
     *      The OverheadCode objects to create.
     * @param options
     *      The request options.
     * @param remoteTXId
     *      The remote transaction ID.
     *         
     * @return
     *      The ids of the created objects.
     * @exception  ServerException General server exception
     * @exception  NetworkException General network exception
     * @exception  BusinessObjectException General business object exception
     */ 
    @Override
    protected ObjectId[] createInternal(Session session, 
                List alObjects, 
                PRequestOptions options,
                RemoteTXId remoteTXId)
        throws ServerException,NetworkException,BusinessObjectException
    {
        // The required create fields are passed along so the values can be checked before the
        // request is sent.
        return BOHelperBase.createObjects(session, getRequiredCreateFields(), (OverheadCode[]) alObjects.toArray(new OverheadCode[alObjects.size()]), options, remoteTXId); 
    }        

   /**
     *  Loads OverheadCode objects. This method will call the appropriate
     *  method for loading OverheadCode objects based on the parent if any.
     *  If a parent is given, it must be a ResourceHour.
     *
     *  @param session Session for which this action is taking place
     *  @param parent A BusinessObject which is a parent of OverheadCode
     *  @param requestedFields The fields in the business object to load
     *  @param condition Criteria for the load
     *  @param orderBy Optional clause related to the order of the results
     *
     *  @return A BOIterator object containing the results of the load
     *
     *  @exception ServerException Exception thrown from the server
     *  @exception NetworkException General network exception
     *  @exception BusinessObjectException General business object exception
     */
    @Override
    public BOIterator<OverheadCode> load(Session session, 
                   BusinessObject parent,
                   String[] requestedFields,
                   String condition,
                   String orderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // With no parent, every overhead code visible to the session is loaded through the
        // enterprise load manager.
        if (parent == null)
        {
            return session.getEnterpriseLoadManager().loadOverheadCodes(
                requestedFields,
                condition,
                orderBy);
        }
    
        if (parent instanceof ResourceHour)
        {
            // A ResourceHour references a single overhead code, so its result is wrapped in a
            // detached iterator instead of being streamed from the server.
            return new DetachedBOIterator(((ResourceHour) parent).loadOverheadCode(requestedFields));
        }
    
                      
        // Any parent type other than ResourceHour is rejected, since no other relationship is
        // defined here.
        throw new BusinessObjectException("Invalid parent for this type of business object.");  
    }

   /**
     *  Loads OverheadCode objects with request options.
     *  This method will call the appropriate
     *  method for loading OverheadCode objects based on the parent if any.
     *  If a parent is given, it must be a ResourceHour.
     *
     *  @param session Session for which this action is taking place
     *  @param parent A BusinessObject which is a parent of OverheadCode
     *  @param fields The fields in the business object to load
     *  @param sWhereClause Criteria for the load
     *  @param orderBy Optional clause related to the order of the results
     *  @param options request options
     *  @param remoteTXId The remote transaction ID
     *
     *  @return A BOIterator object containing the results of the load
     *
     *  @exception ServerException Exception thrown from the server
     *  @exception NetworkException General network exception
     *  @exception BusinessObjectException General business object exception
     */
    @Override
    public BOIterator<OverheadCode> load(Session session, 
                   BusinessObject parent,
                   String[] fields,
                   String sWhereClause,
                   String orderBy,
                   PRequestOptions options,
                   RemoteTXId remoteTXId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if (parent == null)
        {
            return BOHelperBase.loadIterator(
                session, NonWorkTypeDef.NONWORKTYPE_DEF,
                fields,
                OverheadCode.getInternalDefaultLoadFields(), 
                OverheadCode.getInternalAllFieldsSet(),
                sWhereClause, orderBy, options, remoteTXId);
        }
    
        if (parent instanceof ResourceHour)
        {
            // The child is found by matching the parent's OverheadCodeObjectId to this object's
            // ObjectId; the two arrays pair by position, so their order must agree.
            return BOHelperBase.loadIterator(parent, 
                NonWorkTypeDef.NONWORKTYPE_DEF,
                OverheadCode.getInternalDefaultLoadFields(),
                fields,
                sWhereClause,                
                orderBy,
                new String[]{"OverheadCodeObjectId"},
                new String[] {"ObjectId"},
                OverheadCode.getInternalAllFieldsSet(), options, remoteTXId);
        }
        
        throw new BusinessObjectException("Invalid parent for this type of business object.");  
    }

    /**
     * Loads the OverheadCode objects that have the provided keys.
     *
     * @param session Session for which this action is taking place
     *
     * @param requestedFields The fields in the business object to load
     * 
     * @param objIds Input array of keys.    
     *
     * @return  
     *       The OverheadCode objects with the specified keys.    
     *
     * @exception  ServerException General server exception
     * @exception  NetworkException General network exception
     * @exception  BusinessObjectException General business object exception
     */    
    @Override
    public BOIterator<OverheadCode> load(Session session, 
                                                       String[] requestedFields,
                                                       ObjectId[] objIds)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return OverheadCode.load(session, requestedFields, objIds);
    }


    /**
     * Loads the OverheadCode object that has the provided key.
     *
     * @param session Session for which this action is taking place
     *
     * @param requestedFields The fields in the business object to load.
     * 
     * @param objectId Input primary key.
     *
     * @return  
     *      The OverheadCode object with the specified key.
     *
     * @exception  ServerException General server exception
     * @exception  NetworkException General network exception
     * @exception  BusinessObjectException General business object exception
     */    
    @Override
    public OverheadCode load(Session session, 
                                                           String[] requestedFields,
                                                           ObjectId objectId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return OverheadCode.load(session, requestedFields, objectId);
    }


  /**
     * Update the given OverheadCode objects.
     *
     * @param session Session for which this action is taking place
     * 
     * @param alObjects
     *      The OverheadCode objects to update.
     * 
     * @exception  ServerException General server exception
     * @exception  NetworkException General network exception
     * @exception  BusinessObjectException General business object exception
     */                                                                                                         
    @Override
    public void update(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
         OverheadCode.update(session, (OverheadCode[]) alObjects.toArray(new OverheadCode[alObjects.size()]));
       
      
    }


   /**
     * Update the given OverheadCode objects with request options.
     *
     * @param session Session for which this action is taking place
     * 
     * @param alObjects
     *      The OverheadCode objects to update.
     * @param options request options
     * @param remoteTXId The remote transaction ID
     * 
     * @exception  ServerException General server exception
     * @exception  NetworkException General network exception
     * @exception  BusinessObjectException General business object exception
     */                                                                                                         
    @Override
    protected void updateInternal(Session session, 
                List alObjects,
                PRequestOptions options,
                RemoteTXId remoteTXId)
        throws ServerException,NetworkException,BusinessObjectException
    {
       // The typed array cast requires every element to be an OverheadCode.
       BOHelperBase.updateObjects(session, (OverheadCode[]) alObjects.toArray(new OverheadCode[alObjects.size()]), options, remoteTXId);


    }


    /**
     * Delete the input business objects.
     *
     * @param session Session for which this action is taking place
     *
     * @param alObjects
     *      The OverheadCode objects to delete.
     *
     * @exception  ServerException General server exception
     * @exception  NetworkException General network exception
     * @exception  BusinessObjectException General business object exception
     */                                                                                                         
    @Override
    public void delete(Session session,  List alObjects)
        throws ServerException,NetworkException,BusinessObjectException
    {
        OverheadCode.delete(session, (OverheadCode[]) alObjects.toArray(new OverheadCode[alObjects.size()]));
     
    }

    /**
     *  This does <B>NOT</B> apply to OverheadCode. Throws an exception if called.
     *
     */
    @Override
    public void delete(
        Session session,
        List alObjects,
        ObjectId parentId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Deletion never reassigns children to another parent, so this form is always refused
        // regardless of the ids given.
        throw new BusinessObjectException("OverheadCode objects may not be deleted with a replacement parent.");
    }


    /**
     * Deletes the provided OverheadCode objects
     *
     * @param session Session for which this action is taking place
     * @param alObjects The OverheadCode objects to delete
     * @param options request options
     * @param remoteTXId The remote transaction ID
     *
     * @exception  ServerException General server exception
     * @exception  NetworkException General network exception
     * @exception  BusinessObjectException General business object exception
     */                                                                                                         
    @Override
    protected void deleteInternal(Session session, 
                List alObjects,
                PRequestOptions options,
                RemoteTXId remoteTXId)
        throws ServerException,NetworkException,BusinessObjectException
    {
        // A null parent id is passed because deletion here never uses a replacement parent,
        // matching the refusal above.
        BOHelperBase.deleteObjects(session, (OverheadCode[]) alObjects.toArray(new OverheadCode[alObjects.size()]), null, options, remoteTXId);

    }


}
