/*
 * Describes the ActivityComment business object to the generic helper base: ObjectId as its single
 * key field, the Activity group name, two load associations, the classes its object-id fields join
 * to, and reflection tables that map field names to getters and setters with type codes. The
 * constructor builds these tables with name-based method lookups, and any missing accessor makes
 * construction fail with BusinessObjectException. Field lists, loads, creates and updates are
 * delegated to static methods on ActivityComment or to BOHelperBase with the ActivityComment
 * schema definition. Loads need a null parent, and every delete entry point throws, so comments
 * can be created and updated through this helper but not removed.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ActivityCommentDef;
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
import com.pelsavia.integration.client.bo.object.ActivityComment;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Helper for ActivityComment object
 * 
 */
public class ActivityCommentHelper extends BOHelperImpl<ActivityComment> implements InternalBOHelper<ActivityComment>
{
    
    /**
     * The steps run in a fixed order: the super call, then the settings and map entries, then
     * allocation of the reflection arrays before the lookups fill them, and loadVarCharLengths
     * only after every table is complete.
     */
    ActivityCommentHelper() throws BusinessObjectException
    {
        super("ActivityComment", false, false, false);
        
        isCacheable = false;
        
        this.globalFlag = false;
        
        // ObjectId is the only key field; it has both a getter and a setter registered below and
        // is part of the default fields.
        this.keyFields.add("ObjectId");
        
        
        // Collection Name
        this.pluralName = "ActivityComments";
        
        // Id Prefix
        this.loggingFieldName = "";
        
        // Default Parent Name
        this.wsdlGroup = "Activity";
        
        // API version
        this.apiVersion = "V1";
        
        
        // Create some reflection objects...
        this.fieldIndexes = new HashMap(12);
        // Twelve getters sit at indexes 0 to 11, with getterTypes parallel to them. A thirteenth
        // getter would need larger arrays, or its store throws ArrayIndexOutOfBoundsException.
        this.getters = new Method[12];
        this.getterTypes = new int[12];
        // The six setters are numbered on their own, separate from the getters: CommentDate is
        // getter 4 but setter 3. PersonalName, TimeDiff, CreateDate, LastUpdateDate, CreateUser
        // and LastUpdateUser have getters only, so they cannot be written through reflection.
        this.writableFieldIndexes = new HashMap(6);
        this.setters = new Method[6];
        this.setterTypes = new int[6];
        
        // Configure the JoinNames
        this.objectIdFieldClassNames.put("ActivityObjectId", "Activity");
        // Both joined id fields, ActivityObjectId and UserObjectId, have a getter and a setter
        // registered below.
        this.objectIdFieldClassNames.put("UserObjectId", "User");
        
        // User property & method
        this.addLoadAssociation("User", "loadUser");
        
        // Activity property & method
        this.addLoadAssociation("Activity", "loadActivity");
        
        Method method;
        // ActivityComment has no enum-typed field, so every setter lookup below uses one of the
        // shared parameter-type arrays.
        Class CLASS = ActivityComment.class;
        
        try
        {
            
            // i is assigned inside each array subscript and reused for the type array, which keeps
            // each method and its type code on one slot. The number stored in the map is a
            // separate literal that has to match by hand.
            int i;
            
            // Set up the getter methods
            method = CLASS.getMethod("getObjectId", (Class[])null);
            this.getters[i = 0] = method;
            this.getterTypes[i] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("ObjectId", 0);
            
            method = CLASS.getMethod("getActivityObjectId", (Class[])null);
            this.getters[i = 1] = method;
            this.getterTypes[i] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("ActivityObjectId", 1);
            
            method = CLASS.getMethod("getUserObjectId", (Class[])null);
            this.getters[i = 2] = method;
            this.getterTypes[i] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("UserObjectId", 2);
            
            method = CLASS.getMethod("getPersonalName", (Class[])null);
            this.getters[i = 3] = method;
            this.getterTypes[i] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("PersonalName", 3);
            
            method = CLASS.getMethod("getCommentDate", (Class[])null);
            this.getters[i = 4] = method;
            this.getterTypes[i] = FieldTypes.TYPE_DATE;
            this.fieldIndexes.put("CommentDate", 4);
            
            method = CLASS.getMethod("getCommentText", (Class[])null);
            this.getters[i = 5] = method;
            this.getterTypes[i] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("CommentText", 5);
            
            method = CLASS.getMethod("getReadFlag", (Class[])null);
            this.getters[i = 6] = method;
            // ReadFlag is the only boolean field. Its setter is looked up with booleanType, so the
            // parameter types must match exactly.
            this.getterTypes[i] = FieldTypes.TYPE_BOOLEAN;
            this.fieldIndexes.put("ReadFlag", 6);
            
            method = CLASS.getMethod("getTimeDiff", (Class[])null);
            this.getters[i = 7] = method;
            this.getterTypes[i] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("TimeDiff", 7);
            
            method = CLASS.getMethod("getCreateDate", (Class[])null);
            this.getters[i = 8] = method;
            this.getterTypes[i] = FieldTypes.TYPE_DATE;
            this.fieldIndexes.put("CreateDate", 8);
            
            method = CLASS.getMethod("getLastUpdateDate", (Class[])null);
            this.getters[i = 9] = method;
            this.getterTypes[i] = FieldTypes.TYPE_DATE;
            this.fieldIndexes.put("LastUpdateDate", 9);
            
            method = CLASS.getMethod("getCreateUser", (Class[])null);
            this.getters[i = 10] = method;
            this.getterTypes[i] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("CreateUser", 10);
            
            method = CLASS.getMethod("getLastUpdateUser", (Class[])null);
            this.getters[i = 11] = method;
            this.getterTypes[i] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("LastUpdateUser", 11);
            
            
            
            // Now set up the corresponding setter methods
            
            method = CLASS.getMethod("setObjectId", objectIdType);
            // The setter numbering starts again at 0 here, separate from the getter numbering
            // above.
            this.setters[i = 0] = method;
            this.setterTypes[i] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("ObjectId", 0);
            
            method = CLASS.getMethod("setActivityObjectId", objectIdType);
            this.setters[i = 1] = method;
            this.setterTypes[i] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("ActivityObjectId", 1);
            
            method = CLASS.getMethod("setUserObjectId", objectIdType);
            this.setters[i = 2] = method;
            this.setterTypes[i] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("UserObjectId", 2);
            
            method = CLASS.getMethod("setCommentDate", dateType);
            this.setters[i = 3] = method;
            this.setterTypes[i] = FieldTypes.TYPE_DATE;
            this.writableFieldIndexes.put("CommentDate", 3);
            
            method = CLASS.getMethod("setCommentText", stringType);
            this.setters[i = 4] = method;
            this.setterTypes[i] = FieldTypes.TYPE_STRING;
            this.writableFieldIndexes.put("CommentText", 4);
            
            // If setReadFlag takes a parameter type other than booleanType, the lookup throws
            // NoSuchMethodException and construction fails.
            method = CLASS.getMethod("setReadFlag", booleanType);
            this.setters[i = 5] = method;
            this.setterTypes[i] = FieldTypes.TYPE_BOOLEAN;
            this.writableFieldIndexes.put("ReadFlag", 5);
            
        } catch ( NoSuchMethodException ex )
        {
            // Construction stops at the first missing accessor. The NoSuchMethodException kept as
            // the cause names that method.
            String m = "Unable to initialize ActivityCommentHelper object";
            throw new BusinessObjectException(m, ex);
        }        
        
        // Add to the set of initally loaded fields.
        this.nonNullableFields.add("CommentDate");
        this.nonNullableFields.add("ActivityObjectId");
        // Seven fields go into nonNullableFields. TimeDiff is one of them even though it has a
        // getter only, while PersonalName, which is also read-only, is not.
        this.nonNullableFields.add("TimeDiff");
        this.nonNullableFields.add("ReadFlag");
        this.nonNullableFields.add("CommentText");
        this.nonNullableFields.add("UserObjectId");
        this.nonNullableFields.add("ObjectId");
        
        // Runs last, once the field tables and sets are complete.
        this.loadVarCharLengths();
    }

    /**
     * What fields are required when creating a new object?
     */
    @Override
    public String[] getRequiredCreateFields()
    {        
        // Every field-list method simply returns the matching static list on ActivityComment, and
        // createInternal reads this one for the required fields.
        return ActivityComment.getRequiredCreateFields();        
    }
    
    /**
     * What fields are supported?
     */
    @Override
    public String[] getAllFields()
    {        
        return ActivityComment.getAllFields();        
    }
    
    /**
     * What fields can be for filter criteria
     */
    @Override
    public String[] getFilterableFields()
    {        
        return ActivityComment.getFilterableFields();        
    }
    
    /**
     * What fields can be set to a non-null value?
     */
    @Override
    public String[] getWritableFields()
    {        
        return ActivityComment.getWritableFields();        
    }
    
    /**
     * What fields are initially loaded for child objects of this parent?
     */
    @Override
    public String[] getInternalDefaultLoadFields()
    {        
        return ActivityComment.getInternalDefaultLoadFields();        
    }
    
    /**
     * What fields are required for a minimum XML export?
     */
    @Override
    public String[] getMinimumXMLExportFields()
    {        
        return ActivityComment.getMinimumXMLExportFields();        
    }

    /**
     * What are the main fields? (all supported fields)
     */
    @Override
    public String[] getMainFields()
    {        
        // Returns the same list as getAllFields.
        return ActivityComment.getAllFields();        
    }

    /**
     * The schema for this bo.
     * @return BusinessObjectDef .
     */
    @Override
    protected BusinessObjectDef loadBODef(){
        // The same definition constant is also passed directly to every BOHelperBase.loadIterator
        // call below.
        return ActivityCommentDef.ACTIVITYCOMMENT_DEF;
    }

    /**
     * Create a new instance of ActivityComment
     */
    @Override
    public ActivityComment newBusinessObject(Session s)
    {
        // Only the session constructor of ActivityComment runs; no further setup happens here.
        ActivityComment ret = new ActivityComment(s);
            
        return ret;
    }
    
    /**
     * Create a new instance of ActivityComment
     */
    @Override
    public ActivityComment newBusinessObject(Session s, ObjectId objectId) throws BusinessObjectException
    {
        ActivityComment ret = new ActivityComment(s, objectId);
            
        return ret;
    }
 
    /**
     * Returns null for a null or empty row set. Any exception from size() or from the row
     * constructor is rethrown as BusinessObjectException with its message kept, and the index is
     * not range-checked.
     */
    protected ActivityComment fromRowSet(Session s, PrmRowSet rs, int index) throws BusinessObjectException    
    {
        try
        {
            if(rs == null || rs.size() == 0)
                return null;
            return new ActivityComment(s, rs, index);
        }
        catch(Exception e)
        {
            throw new BusinessObjectException(e.getMessage(), e);
        }
    }
    
    
    /**
     * Gives generic code a typed ActivityComment array, because an array of a type parameter
     * cannot be created directly.
     */
    @Override
    public ActivityComment[] createBusinessObjectArray(int size)
    {
        return new ActivityComment[size];
    }
                
    /**
     * Load this ActivityComments
     */
    @Override
    public BOIterator<ActivityComment> load(Session s, String[] fields, String whereClause, String orderBy, PRequestOptions opt, RemoteTXId tx)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // Passes the caller's fields along with the default-load list, the full field set, the
        // filter, the order, the options and the transaction id.
        return BOHelperBase.loadIterator(s, ActivityCommentDef.ACTIVITYCOMMENT_DEF, fields, ActivityComment.getInternalDefaultLoadFields(), ActivityComment.getInternalAllFieldsSet(), whereClause, orderBy, opt, tx);
    }
    
    /**
     * Load these ActivityComments
     */
    @Override
    public BOIterator<ActivityComment> load(Session s, String[] fields, ObjectId[] ids, PRequestOptions opt, RemoteTXId tx)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // Same as the filter-based load, except that rows are picked by the given object ids.
        return BOHelperBase.loadIterator(s, ActivityCommentDef.ACTIVITYCOMMENT_DEF, fields, ActivityComment.getInternalDefaultLoadFields(), ActivityComment.getInternalAllFieldsSet(), ids, opt, tx);
    }
    
    /**
     * Create this ActivityComments
     */
    @Override
    public ObjectId[] create(Session s, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // A list element that is not an ActivityComment makes toArray throw ArrayStoreException
        // before anything is created.
        return ActivityComment.create(s, (ActivityComment[])(alObjects.toArray( new ActivityComment[alObjects.size()] )));
    }
    
    @Override
    protected ObjectId[] createInternal(Session s, List alObjects, PRequestOptions opt, RemoteTXId tx)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Goes straight to BOHelperBase, passing the required create fields from
        // getRequiredCreateFields.
        return BOHelperBase.createObjects(s, getRequiredCreateFields(), (ActivityComment[]) alObjects.toArray(new ActivityComment[alObjects.size()]), opt, tx);
    }
    
    /**
     * Public load
     */
    @Override
    public BOIterator<ActivityComment> load(Session s, BusinessObject onParent, String[] getFields, String whereClause, String orderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Only top-level loads are supported: a null parent goes to the session's enterprise load
        // manager, and any non-null parent throws.
        if(onParent == null)
            return s.getEnterpriseLoadManager().loadActivityComments(getFields, whereClause, orderBy);
        throw new BusinessObjectException("Invalid parent for this type of business object.");
    }
    
    /**
     * Internal load
     */
    @Override
    public BOIterator<ActivityComment> load(Session s, BusinessObject onParent, String[] getFields, String whereClause, String orderBy, PRequestOptions requestOpt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Applies the same parent rule as the public load, but passes the request options and
        // transaction id to BOHelperBase.
        if(onParent == null)
        {
            return BOHelperBase.loadIterator(s, ActivityCommentDef.ACTIVITYCOMMENT_DEF 
                                         , getFields
                                         , ActivityComment.getInternalDefaultLoadFields()
                                         , ActivityComment.getInternalAllFieldsSet()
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
     * Load these ActivityComments
     */
    @Override
    public BOIterator<ActivityComment> load(Session s, String[] fields, ObjectId[] ids)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // Delegates to the static loader on ActivityComment, which takes no options or transaction
        // id.
        return ActivityComment.load(s, fields, ids);
    }
    
    /**
     * Load this ActivityComments
     */
    @Override
    public ActivityComment load(Session s, String[] fields, ObjectId id)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // The single-id form also delegates and returns one object instead of an iterator.
        return ActivityComment.load(s, fields, id);
    }
    
    
    /**
     * Update this ActivityComments
     */
    @Override
    public void update(Session s, List alObjects)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // The list is copied to a typed array before ActivityComment.update is called, so a
        // foreign element fails in toArray.
        ActivityComment.update(s, (ActivityComment[])alObjects.toArray(new ActivityComment[alObjects.size()]));
    }
    
    @Override
    protected void updateInternal(Session s, List alObjects, PRequestOptions opt, RemoteTXId tx)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // The internal update passes the options and transaction id through to BOHelperBase.
        BOHelperBase.updateObjects(s, (ActivityComment[])alObjects.toArray(new ActivityComment[alObjects.size()]), opt, tx);
    }

    
    /**
     * Delete this ActivityComments
     */
    @Override
    public void delete(Session s, List alObjects)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // Always throws, even for an empty list, because the list is never inspected.
        throw new BusinessObjectException("ActivityComment objects may not be deleted.");
    }
    
    /**
     * Delete this ActivityComment
     */
    @Override
    public void delete(Session s, List alObjects, ObjectId replacementParent)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // Always throws, and ignores the replacement id.
        throw new BusinessObjectException("ActivityComment objects may not be deleted with a replacement parent.");
    }
    

    @Override
    protected void deleteInternal(Session s, List alObjects, PRequestOptions opt, RemoteTXId tx)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The internal delete throws too, so none of the three delete paths in this helper removes
        // a comment.
        throw new BusinessObjectException("ActivityComment objects may not be deleted.");
    }
    
    @Override
    protected ActivityComment createFromRowSet(Session s, PrmRowSet rs, int primaryIndex) throws BusinessObjectException
    {
        // Delegates to fromRowSet, so an empty row set gives null and construction errors are
        // wrapped in the same way.
        return fromRowSet(s, rs, primaryIndex);
    }
}
