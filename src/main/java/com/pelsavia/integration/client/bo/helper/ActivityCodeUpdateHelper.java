/*
 * Describes the ActivityCodeUpdate business object to the generic helper base: its key fields,
 * collection name, a default for Status, the class each object-id field joins to, and parallel
 * reflection tables that map field names to getter and setter methods with a type code for each.
 * The constructor builds those tables by looking up accessors by name, so a renamed or retyped
 * accessor makes construction fail with BusinessObjectException. After construction, field lists
 * and load, create, update and delete calls go either to static methods on ActivityCodeUpdate or
 * to BOHelperBase with the ActivityCodeUpdate schema definition. Loads work only without a parent
 * object, and delete with a replacement parent always throws.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ActivityCodeUpdateDef;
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
import com.pelsavia.integration.client.bo.enm.ApprovalStatus;
import com.pelsavia.integration.client.bo.enm.EnumType;
import com.pelsavia.integration.client.bo.object.ActivityCodeUpdate;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Helper for ActivityCodeUpdate object
 * 
 */
public class ActivityCodeUpdateHelper extends BOHelperImpl<ActivityCodeUpdate> implements InternalBOHelper<ActivityCodeUpdate>
{
    
    /**
     * The constructor is package-private, so only code in this package can build the helper. Steps
     * run in a fixed order: the super call, then the simple settings, then allocation of the
     * reflection arrays and maps before anything is stored in them, then the reflective lookups,
     * and loadVarCharLengths last, once every table is filled.
     */
    ActivityCodeUpdateHelper() throws BusinessObjectException
    {
        super("ActivityCodeUpdate", false, false, false);
        
        this.globalFlag = false;
        
        // ActivityCodeTypeObjectId is a key field; it has both a getter and a setter registered
        // below.
        this.keyFields.add("ActivityCodeTypeObjectId");
        
        // TransactionObjectId is a key field, and no getter or setter is registered for it, so it
        // is never reached through reflection.
        this.keyFields.add("TransactionObjectId");
        
        // Collection Name
        this.pluralName = "ActivityCodeUpdates";
        
        // Id Prefix
        this.loggingFieldName = "";
        
        // Default Parent Name
        this.wsdlGroup = "null";
        
        // API version
        this.apiVersion = "V1";
        
        // Initialize the default values
        this.enumDefaultValues.put("Status", "Pending");
        
        // Create some reflection objects...
        this.fieldIndexes = new HashMap(16);
        // The getter table holds exactly 16 methods at indexes 0 to 15, and getterTypes runs
        // parallel to it: index 4 holds getStatus and TYPE_ENUM_APPROVALSTATUS, and fieldIndexes
        // maps "Status" to that same 4. Adding a getter means raising both array sizes, or the
        // store at index 16 throws ArrayIndexOutOfBoundsException; the HashMap argument is only an
        // initial capacity.
        this.getters = new Method[16];
        this.getterTypes = new int[16];
        // Setters use their own numbering from 0 to 12, separate from the getters: "Status" is
        // getter 4 but setter 2, so an index from fieldIndexes must never be used on the setter
        // arrays. ProjectObjectId, Date and RequestUserObjectId have getters but no setters, which
        // leaves 13 writable fields out of 16.
        this.writableFieldIndexes = new HashMap(13);
        this.setters = new Method[13];
        this.setterTypes = new int[13];
        
        // Configure the JoinNames
        this.objectIdFieldClassNames.put("ActivityCodeTypeObjectId", "ActivityCodeType");
        // All six object-id fields named in this map also have registered getters.
        // OverrideActivityCodeId and PendingActivityCodeId are typed TYPE_OBJECTID but get no
        // class entry here.
        this.objectIdFieldClassNames.put("ActivityObjectId", "Activity");
        this.objectIdFieldClassNames.put("ApprovalUserObjectId", "ApprovalUser");
        this.objectIdFieldClassNames.put("ChangeSetObjectId", "ChangeSet");
        this.objectIdFieldClassNames.put("ProjectObjectId", "Project");
        this.objectIdFieldClassNames.put("RequestUserObjectId", "RequestUser");
        
        Method method;
        Class CLASS = ActivityCodeUpdate.class;
        // This variable stays null until it is set to ApprovalStatus.class just before the setter
        // lookups, because it is the exact parameter type that setStatus is searched with.
        Class<? extends EnumType> CLASS_ENUM_APPROVALSTATUS = null;
        
        try
        {
            
            // The same i serves first as the getter index and then as the setter index. Each
            // `getters[i = n]` assigns i and then reuses it for the type array, so a method and
            // its type code always land on the same slot. The index stored in the map, though, is
            // a separate literal that has to match n by hand.
            int i;
            
            // Set up the getter methods
            method = CLASS.getMethod("getChangeSetObjectId", (Class[])null);
            this.getters[i = 0] = method;
            this.getterTypes[i] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("ChangeSetObjectId", 0);
            
            method = CLASS.getMethod("getProjectObjectId", (Class[])null);
            this.getters[i = 1] = method;
            this.getterTypes[i] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("ProjectObjectId", 1);
            
            method = CLASS.getMethod("getActivityCodeTypeObjectId", (Class[])null);
            this.getters[i = 2] = method;
            this.getterTypes[i] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("ActivityCodeTypeObjectId", 2);
            
            method = CLASS.getMethod("getDate", (Class[])null);
            this.getters[i = 3] = method;
            this.getterTypes[i] = FieldTypes.TYPE_DATE;
            this.fieldIndexes.put("Date", 3);
            
            method = CLASS.getMethod("getStatus", (Class[])null);
            this.getters[i = 4] = method;
            // Status is the only enum-typed field. Its default, "Pending", is set in
            // enumDefaultValues under the same field name.
            this.getterTypes[i] = FieldTypes.TYPE_ENUM_APPROVALSTATUS;
            this.fieldIndexes.put("Status", 4);
            
            method = CLASS.getMethod("getOverrideActivityCodeId", (Class[])null);
            this.getters[i = 5] = method;
            this.getterTypes[i] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("OverrideActivityCodeId", 5);
            
            method = CLASS.getMethod("getPendingActivityCodeId", (Class[])null);
            this.getters[i = 6] = method;
            this.getterTypes[i] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("PendingActivityCodeId", 6);
            
            method = CLASS.getMethod("getRequestUserObjectId", (Class[])null);
            this.getters[i = 7] = method;
            this.getterTypes[i] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("RequestUserObjectId", 7);
            
            method = CLASS.getMethod("getActivityObjectId", (Class[])null);
            this.getters[i = 8] = method;
            this.getterTypes[i] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("ActivityObjectId", 8);
            
            method = CLASS.getMethod("getApprovalUserObjectId", (Class[])null);
            this.getters[i = 9] = method;
            this.getterTypes[i] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("ApprovalUserObjectId", 9);
            
            method = CLASS.getMethod("getApprovalUserName", (Class[])null);
            this.getters[i = 10] = method;
            this.getterTypes[i] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("ApprovalUserName", 10);
            
            method = CLASS.getMethod("getApprovalDate", (Class[])null);
            this.getters[i = 11] = method;
            this.getterTypes[i] = FieldTypes.TYPE_DATE;
            this.fieldIndexes.put("ApprovalDate", 11);
            
            method = CLASS.getMethod("getHeldDate", (Class[])null);
            this.getters[i = 12] = method;
            this.getterTypes[i] = FieldTypes.TYPE_DATE;
            this.fieldIndexes.put("HeldDate", 12);
            
            method = CLASS.getMethod("getActivityCodeType", (Class[])null);
            this.getters[i = 13] = method;
            this.getterTypes[i] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("ActivityCodeType", 13);
            
            method = CLASS.getMethod("getPendingActivityCodeName", (Class[])null);
            this.getters[i = 14] = method;
            this.getterTypes[i] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("PendingActivityCodeName", 14);
            
            method = CLASS.getMethod("getOverrideActivityCodeName", (Class[])null);
            this.getters[i = 15] = method;
            this.getterTypes[i] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("OverrideActivityCodeName", 15);
            
            
            
            // Now set up the corresponding setter methods
            CLASS_ENUM_APPROVALSTATUS = ApprovalStatus.class;
            
            // getMethod matches on the name and on the exact parameter types: objectIdType for id
            // fields, stringType for text and dateType for dates. A setter whose parameter type
            // differs from the one given here is not found.
            method = CLASS.getMethod("setChangeSetObjectId", objectIdType);
            this.setters[i = 0] = method;
            this.setterTypes[i] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("ChangeSetObjectId", 0);
            
            method = CLASS.getMethod("setActivityCodeTypeObjectId", objectIdType);
            this.setters[i = 1] = method;
            this.setterTypes[i] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("ActivityCodeTypeObjectId", 1);
            
            // Status is the only setter looked up by an explicit class array. It uses the
            // ApprovalStatus class that was assigned just above.
            method = CLASS.getMethod("setStatus", new Class[]{CLASS_ENUM_APPROVALSTATUS});
            this.setters[i = 2] = method;
            this.setterTypes[i] = FieldTypes.TYPE_ENUM_APPROVALSTATUS;
            this.writableFieldIndexes.put("Status", 2);
            
            method = CLASS.getMethod("setOverrideActivityCodeId", objectIdType);
            this.setters[i = 3] = method;
            this.setterTypes[i] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("OverrideActivityCodeId", 3);
            
            method = CLASS.getMethod("setPendingActivityCodeId", objectIdType);
            this.setters[i = 4] = method;
            this.setterTypes[i] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("PendingActivityCodeId", 4);
            
            method = CLASS.getMethod("setActivityObjectId", objectIdType);
            this.setters[i = 5] = method;
            this.setterTypes[i] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("ActivityObjectId", 5);
            
            method = CLASS.getMethod("setApprovalUserObjectId", objectIdType);
            this.setters[i = 6] = method;
            this.setterTypes[i] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("ApprovalUserObjectId", 6);
            
            method = CLASS.getMethod("setApprovalUserName", stringType);
            this.setters[i = 7] = method;
            this.setterTypes[i] = FieldTypes.TYPE_STRING;
            this.writableFieldIndexes.put("ApprovalUserName", 7);
            
            method = CLASS.getMethod("setApprovalDate", dateType);
            this.setters[i = 8] = method;
            this.setterTypes[i] = FieldTypes.TYPE_DATE;
            this.writableFieldIndexes.put("ApprovalDate", 8);
            
            method = CLASS.getMethod("setHeldDate", dateType);
            this.setters[i = 9] = method;
            this.setterTypes[i] = FieldTypes.TYPE_DATE;
            this.writableFieldIndexes.put("HeldDate", 9);
            
            method = CLASS.getMethod("setActivityCodeType", stringType);
            this.setters[i = 10] = method;
            this.setterTypes[i] = FieldTypes.TYPE_STRING;
            this.writableFieldIndexes.put("ActivityCodeType", 10);
            
            method = CLASS.getMethod("setPendingActivityCodeName", stringType);
            this.setters[i = 11] = method;
            this.setterTypes[i] = FieldTypes.TYPE_STRING;
            this.writableFieldIndexes.put("PendingActivityCodeName", 11);
            
            method = CLASS.getMethod("setOverrideActivityCodeName", stringType);
            this.setters[i = 12] = method;
            this.setterTypes[i] = FieldTypes.TYPE_STRING;
            this.writableFieldIndexes.put("OverrideActivityCodeName", 12);
            
        } catch ( NoSuchMethodException ex )
        {
            // If any accessor lookup fails, construction stops and no half-filled helper comes
            // out. The general message is wrapped around the NoSuchMethodException, whose own
            // message names the missing method.
            String m = "Unable to initialize ActivityCodeUpdateHelper object";
            throw new BusinessObjectException(m, ex);
        }        
        
        // Add to the set of initally loaded fields.
        this.nonNullableFields.add("ActivityObjectId");
        // Five fields go into nonNullableFields. ActivityCodeTypeObjectId is both a key field and
        // writable, while ProjectObjectId is in the set even though it has no registered setter.
        this.nonNullableFields.add("Status");
        this.nonNullableFields.add("ChangeSetObjectId");
        this.nonNullableFields.add("ActivityCodeTypeObjectId");
        this.nonNullableFields.add("ProjectObjectId");
        
        // This call comes after all field tables and sets are filled, so it sees the complete
        // configuration.
        this.loadVarCharLengths();
    }

    /**
     * What fields are required when creating a new object?
     */
    @Override
    public String[] getRequiredCreateFields()
    {        
        // Every field-list method below simply returns the matching static list on
        // ActivityCodeUpdate, and the helper keeps no copy of its own. createInternal also reads
        // this list to pass the required fields to BOHelperBase.
        return ActivityCodeUpdate.getRequiredCreateFields();        
    }
    
    /**
     * What fields are supported?
     */
    @Override
    public String[] getAllFields()
    {        
        return ActivityCodeUpdate.getAllFields();        
    }
    
    /**
     * What fields can be for filter criteria
     */
    @Override
    public String[] getFilterableFields()
    {        
        return ActivityCodeUpdate.getFilterableFields();        
    }
    
    /**
     * What fields can be set to a non-null value?
     */
    @Override
    public String[] getWritableFields()
    {        
        return ActivityCodeUpdate.getWritableFields();        
    }
    
    /**
     * What fields are initially loaded for child objects of this parent?
     */
    @Override
    public String[] getInternalDefaultLoadFields()
    {        
        return ActivityCodeUpdate.getInternalDefaultLoadFields();        
    }
    
    /**
     * What fields are required for a minimum XML export?
     */
    @Override
    public String[] getMinimumXMLExportFields()
    {        
        return ActivityCodeUpdate.getMinimumXMLExportFields();        
    }

    /**
     * What are the main fields? (all supported fields)
     */
    @Override
    public String[] getMainFields()
    {        
        // Returns exactly what getAllFields returns, so main fields and all fields are always the
        // same list for this type.
        return ActivityCodeUpdate.getAllFields();        
    }

    /**
     * The schema for this bo.
     * @return BusinessObjectDef .
     */
    @Override
    protected BusinessObjectDef loadBODef(){
        // The same definition constant is also passed directly to every BOHelperBase.loadIterator
        // call below.
        return ActivityCodeUpdateDef.ACTIVITYCODEUPDATE_DEF;
    }

    /**
     * Create a new instance of ActivityCodeUpdate
     */
    @Override
    public ActivityCodeUpdate newBusinessObject(Session s)
    {
        // Only the session constructor runs here; the helper adds no other setup to a new object.
        ActivityCodeUpdate ret = new ActivityCodeUpdate(s);
            
        return ret;
    }
    
    /**
     * Create a new instance of ActivityCodeUpdate
     */
    @Override
    public ActivityCodeUpdate newBusinessObject(Session s, ObjectId objectId) throws BusinessObjectException
    {
        ActivityCodeUpdate ret = new ActivityCodeUpdate(s, objectId);
            
        return ret;
    }
 
    /**
     * Returns null, not an exception, when the row set is null or empty, so callers must handle
     * null. Any exception from size() or from the ActivityCodeUpdate row constructor, checked or
     * unchecked, is rethrown as BusinessObjectException with the same message. The index is passed
     * on without a range check.
     */
    protected ActivityCodeUpdate fromRowSet(Session s, PrmRowSet rs, int index) throws BusinessObjectException    
    {
        try
        {
            if(rs == null || rs.size() == 0)
                return null;
            return new ActivityCodeUpdate(s, rs, index);
        }
        catch(Exception e)
        {
            throw new BusinessObjectException(e.getMessage(), e);
        }
    }
    
    
    /**
     * Generic base code cannot create an array of its type parameter, so it calls this method to
     * get a correctly typed ActivityCodeUpdate array of the requested length.
     */
    @Override
    public ActivityCodeUpdate[] createBusinessObjectArray(int size)
    {
        return new ActivityCodeUpdate[size];
    }
                
    /**
     * Load this ActivityCodeUpdates
     */
    @Override
    public BOIterator<ActivityCodeUpdate> load(Session s, String[] fields, String whereClause, String orderBy, PRequestOptions opt, RemoteTXId tx)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // Passes the caller's field list alongside the type's default-load list and its full field
        // set, together with the filter, sort order, request options and transaction id.
        return BOHelperBase.loadIterator(s, ActivityCodeUpdateDef.ACTIVITYCODEUPDATE_DEF, fields, ActivityCodeUpdate.getInternalDefaultLoadFields(), ActivityCodeUpdate.getInternalAllFieldsSet(), whereClause, orderBy, opt, tx);
    }
    
    /**
     * Load these ActivityCodeUpdates
     */
    @Override
    public BOIterator<ActivityCodeUpdate> load(Session s, String[] fields, ObjectId[] ids, PRequestOptions opt, RemoteTXId tx)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // Same as the filter-based load, except that the rows are picked by the given object ids.
        return BOHelperBase.loadIterator(s, ActivityCodeUpdateDef.ACTIVITYCODEUPDATE_DEF, fields, ActivityCodeUpdate.getInternalDefaultLoadFields(), ActivityCodeUpdate.getInternalAllFieldsSet(), ids, opt, tx);
    }
    
    /**
     * Create this ActivityCodeUpdates
     */
    @Override
    public ObjectId[] create(Session s, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The list is copied into a typed array. If any element is not an ActivityCodeUpdate,
        // toArray throws ArrayStoreException before anything is sent. This public path goes
        // through ActivityCodeUpdate.create, while createInternal goes straight to BOHelperBase.
        return ActivityCodeUpdate.create(s, (ActivityCodeUpdate[])(alObjects.toArray( new ActivityCodeUpdate[alObjects.size()] )));
    }
    
    @Override
    protected ObjectId[] createInternal(Session s, List alObjects, PRequestOptions opt, RemoteTXId tx)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Passes the required-create field list from getRequiredCreateFields, together with the
        // typed array, the options and the transaction id.
        return BOHelperBase.createObjects(s, getRequiredCreateFields(), (ActivityCodeUpdate[]) alObjects.toArray(new ActivityCodeUpdate[alObjects.size()]), opt, tx);
    }
    
    /**
     * Public load
     */
    @Override
    public BOIterator<ActivityCodeUpdate> load(Session s, BusinessObject onParent, String[] getFields, String whereClause, String orderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Only top-level loads are supported. A null parent goes to the session's enterprise load
        // manager, and any non-null parent, whatever its type, throws.
        if(onParent == null)
            return s.getEnterpriseLoadManager().loadActivityCodeUpdates(getFields, whereClause, orderBy);
        throw new BusinessObjectException("Invalid parent for this type of business object.");
    }
    
    /**
     * Internal load
     */
    @Override
    public BOIterator<ActivityCodeUpdate> load(Session s, BusinessObject onParent, String[] getFields, String whereClause, String orderBy, PRequestOptions requestOpt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Applies the same parent rule as the public load, but calls BOHelperBase directly so the
        // request options and transaction id are passed through.
        if(onParent == null)
        {
            return BOHelperBase.loadIterator(s, ActivityCodeUpdateDef.ACTIVITYCODEUPDATE_DEF 
                                         , getFields
                                         , ActivityCodeUpdate.getInternalDefaultLoadFields()
                                         , ActivityCodeUpdate.getInternalAllFieldsSet()
                                         , whereClause
                                         , orderBy
                                         , requestOpt
                                         , txId);        
        }
        else
        {
            throw new BusinessObjectException("Invalid parent for this type of business object.");
        }
    }
    
    /**
     * Load these ActivityCodeUpdates
     */
    @Override
    public BOIterator<ActivityCodeUpdate> load(Session s, String[] fields, ObjectId[] ids)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // Delegates to the static loader on ActivityCodeUpdate, which takes no request options or
        // transaction id.
        return ActivityCodeUpdate.load(s, fields, ids);
    }
    
    /**
     * Load this ActivityCodeUpdates
     */
    @Override
    public ActivityCodeUpdate load(Session s, String[] fields, ObjectId id)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // The single-id form also delegates to ActivityCodeUpdate and returns one object instead
        // of an iterator.
        return ActivityCodeUpdate.load(s, fields, id);
    }
    
    
    /**
     * Update this ActivityCodeUpdates
     */
    @Override
    public void update(Session s, List alObjects)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // A list element of any other type makes toArray throw ArrayStoreException before the
        // update is sent.
        ActivityCodeUpdate.update(s, (ActivityCodeUpdate[])alObjects.toArray(new ActivityCodeUpdate[alObjects.size()]));
    }
    
    @Override
    protected void updateInternal(Session s, List alObjects, PRequestOptions opt, RemoteTXId tx)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // The internal update takes the same typed array but passes the request options and
        // transaction id to BOHelperBase.
        BOHelperBase.updateObjects(s, (ActivityCodeUpdate[])alObjects.toArray(new ActivityCodeUpdate[alObjects.size()]), opt, tx);
    }

    
    /**
     * Delete this ActivityCodeUpdates
     */
    @Override
    public void delete(Session s, List alObjects)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // Unlike the replacement-parent overload, plain deletion is allowed and is handed to
        // ActivityCodeUpdate.delete.
        ActivityCodeUpdate.delete(s, (ActivityCodeUpdate[])alObjects.toArray(new ActivityCodeUpdate[alObjects.size()]));
    }
    
    /**
     * Delete this ActivityCodeUpdate
     */
    @Override
    public void delete(Session s, List alObjects, ObjectId replacementParent)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // Always throws: neither the list nor the replacement id is looked at.
        throw new BusinessObjectException("ActivityCodeUpdate objects may not be deleted with a replacement parent.");
    }
    

    @Override
    protected void deleteInternal(Session s, List alObjects, PRequestOptions opt, RemoteTXId tx)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Passes null as the argument that follows the object array, then the options and
        // transaction id.
        BOHelperBase.deleteObjects(s, (ActivityCodeUpdate[])alObjects.toArray(new ActivityCodeUpdate[alObjects.size()]), null, opt, tx);
    }
    
    @Override
    protected ActivityCodeUpdate createFromRowSet(Session s, PrmRowSet rs, int primaryIndex) throws BusinessObjectException
    {
        // Delegates to fromRowSet, so the same null result for an empty row set and the same
        // exception wrapping apply here.
        return fromRowSet(s, rs, primaryIndex);
    }
}
