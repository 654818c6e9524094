/*
 * Gives the client API its class-level handling of ActivityNoteUpdate records: field-name lists,
 * reflection tables that map each field name to a getter or setter and a type code, and create,
 * load, update and delete entry points. The constructor fills those tables, and construction fails
 * if any accessor is missing. Each operation either forwards to a static method on
 * ActivityNoteUpdate or calls a shared BOHelperBase routine with the ActivityNoteUpdateDef
 * definition, request options and transaction id. Loading accepts only a null parent, and a delete
 * with a replacement parent always throws.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ActivityNoteUpdateDef;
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
import com.pelsavia.integration.client.bo.object.ActivityNoteUpdate;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
* A class that provides class-level operations on ActivityNoteUpdate objects.
*
*/
public class ActivityNoteUpdateHelper extends BOHelperImpl<ActivityNoteUpdate> implements InternalBOHelper<ActivityNoteUpdate>
{
    @Override
    public String[] getRequiredCreateFields()
    {
        return ActivityNoteUpdate.getRequiredCreateFields();
    }

    @Override
    public String[] getAllFields()
    {
        return ActivityNoteUpdate.getAllFields();
    }

    @Override
    public String[] getFilterableFields()
    {
        return ActivityNoteUpdate.getFilterableFields();
    }

    @Override
    public String[] getWritableFields()
    {
        return ActivityNoteUpdate.getWritableFields();
    }

    @Override
    public String[] getInternalDefaultLoadFields()
    {
        return ActivityNoteUpdate.getInternalDefaultLoadFields();
    }

    @Override
    public String[] getMinimumXMLExportFields()
    {
        return ActivityNoteUpdate.getMinimumXMLExportFields();
    }
    /**
     * Returns the full field list rather than a narrower set, so getMainFields and getAllFields
     * give the same fields for this class.
     */
    @Override
    public String[] getMainFields()
    {
        return ActivityNoteUpdate.getAllFields();
    }

    /**
     * Package-private, so only code in this package can build the helper. After the BOHelperImpl
     * call with the type name and three false flags, it sets inherited metadata fields and builds
     * the accessor tables.
     */
    ActivityNoteUpdateHelper()
        throws BusinessObjectException
    {
        super("ActivityNoteUpdate", false, false, false);
        isCacheable = false;
        keyFields.add("ObjectId");
        pluralName = "ActivityNoteUpdates";
        subcategoryName = "";
        wsdlGroup = "null";
        apiVersion = "V1";
        
        // Six readable fields: each name in fieldIndexes gives its slot in getters and
        // getterTypes, so the three must stay in step. Adding a getter below without raising the 6
        // would throw ArrayIndexOutOfBoundsException.
        fieldIndexes = new HashMap<String, Integer>(6);
        getters = new Method[6];
        getterTypes = new int[6];
        
        // Only four of the six fields are writable. Date and RequestUserObjectId have getters but
        // no setters, so they never appear in writableFieldIndexes.
        writableFieldIndexes = new HashMap<String, Integer>(4);
        setters = new Method[4];
        setterTypes = new int[4];
    
        // Ties each ObjectId-typed field to the class it refers to. Each of the four TYPE_OBJECTID
        // getters below has an entry here.
        objectIdFieldClassNames.put("ActivityNoteObjectId", "ActivityNote");
        objectIdFieldClassNames.put("ActivityObjectId", "Activity");
        objectIdFieldClassNames.put("ChangeSetObjectId", "ChangeSet");
        objectIdFieldClassNames.put("RequestUserObjectId", "RequestUser");
        
        Class<ActivityNoteUpdate> cl = ActivityNoteUpdate.class;

        // reflected accessors together with their field type codes
        try
        {
            // Passing (Class[]) null to getMethod selects the no-argument method, which is how
            // every getter here is found.
            getters[0] = cl.getMethod("getChangeSetObjectId"
                , (Class[]) null);
            getterTypes[0] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ChangeSetObjectId", 0);
            getters[1] = cl.getMethod("getActivityObjectId"
                , (Class[]) null);
            getterTypes[1] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ActivityObjectId", 1);
            getters[2] = cl.getMethod("getActivityNoteObjectId"
                , (Class[]) null);
            getterTypes[2] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ActivityNoteObjectId", 2);
            getters[3] = cl.getMethod("getDate"
                , (Class[]) null);
            getterTypes[3] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("Date", 3);
            getters[4] = cl.getMethod("getRequestUserObjectId"
                , (Class[]) null);
            getterTypes[4] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("RequestUserObjectId", 4);
            getters[5] = cl.getMethod("getNote"
                , (Class[]) null);
            getterTypes[5] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("Note", 5);
            // Setters are looked up with the inherited parameter types objectIdType and
            // stringType. Each setter's type code matches the getter type code of the same field,
            // for example Note is TYPE_STRING in both tables.
            setters[0] = cl.getMethod("setChangeSetObjectId", objectIdType);
            setterTypes[0] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ChangeSetObjectId", 0);
            setters[1] = cl.getMethod("setActivityObjectId", objectIdType);
            setterTypes[1] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ActivityObjectId", 1);
            setters[2] = cl.getMethod("setActivityNoteObjectId", objectIdType);
            setterTypes[2] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ActivityNoteObjectId", 2);
            setters[3] = cl.getMethod("setNote", stringType);
            setterTypes[3] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("Note", 3);
        }
        catch (NoSuchMethodException nsme)
        {
            // A renamed or removed accessor makes construction fail here, with the
            // NoSuchMethodException as the cause.
            throw new BusinessObjectException("Unable to initialize ActivityNoteUpdateHelper object", nsme);
        }

        // Only the three reference ids are non-nullable. By this list, Date, RequestUserObjectId
        // and Note may be null.
        nonNullableFields.add("ActivityObjectId");
        nonNullableFields.add("ChangeSetObjectId");
        nonNullableFields.add("ActivityNoteObjectId");
        
        loadVarCharLengths();
    }

    @Override
    protected BusinessObjectDef loadBODef()
    {
        // The same definition constant is passed to every BOHelperBase load in this class.
        return ActivityNoteUpdateDef.ACTIVITYNOTEUPDATE_DEF;
    }

    public ActivityNoteUpdate newBusinessObject(Session session)
    {
        return new ActivityNoteUpdate(session);
    }

    public ActivityNoteUpdate newBusinessObject(Session session, ObjectId id)
        throws BusinessObjectException
    {
        return new ActivityNoteUpdate(session, id);
    }

    protected ActivityNoteUpdate newBusinessObjectFromRowSet(Session session
            , PrmRowSet rowSet, int index)
        throws BusinessObjectException
    {
        try
        {
            // A null or empty row set yields null instead of an object.
            if(rowSet == null || rowSet.size() == 0)
                return null;
            return new ActivityNoteUpdate(session, rowSet, index);
        }
        catch(Exception ex)
        {
            // Every exception from building the object is rewrapped in a new
            // BusinessObjectException that keeps the original message and cause, including one
            // that was already a BusinessObjectException.
            throw new BusinessObjectException(ex.getMessage(), ex);
        }
    }
    
    public ActivityNoteUpdate [] createBusinessObjectArray(int size)
    {
        return new ActivityNoteUpdate[size];
    }

    public BOIterator<ActivityNoteUpdate> load(Session session
                , String[] fields, String whereClause, String orderBy
                , PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Both option-aware loads go through BOHelperBase.loadIterator with this class's
        // definition, defaults and full field set. This one selects rows by where clause and order
        // by, and the next one by an explicit id array.
        return BOHelperBase.loadIterator(session, ActivityNoteUpdateDef.ACTIVITYNOTEUPDATE_DEF
            , fields, ActivityNoteUpdate.getInternalDefaultLoadFields()
            , ActivityNoteUpdate.getInternalAllFieldsSet()
            , whereClause, orderBy, opt, txId);
    }

    public BOIterator<ActivityNoteUpdate> load(Session session
            , String[] fields, ObjectId[] ids, PRequestOptions opt
            , RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return BOHelperBase.loadIterator(session, ActivityNoteUpdateDef.ACTIVITYNOTEUPDATE_DEF
                , fields, ActivityNoteUpdate.getInternalDefaultLoadFields()
                , ActivityNoteUpdate.getInternalAllFieldsSet(), ids, opt, txId);
    }

    public ObjectId [] create(Session session, List objects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The List is raw, so toArray(new ActivityNoteUpdate[n]) throws ArrayStoreException if any
        // element is not an ActivityNoteUpdate. The cast cannot fail, because the array handed to
        // toArray already has that type.
        return ActivityNoteUpdate.create(session , (ActivityNoteUpdate[])
            objects.toArray(new ActivityNoteUpdate[objects.size()]));
    }
    
    @Override
    protected ObjectId [] createInternal(Session session
            , List objects, PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Unlike the public create, which forwards to the static ActivityNoteUpdate.create, this
        // path gives the required-create fields, options and transaction id straight to
        // BOHelperBase.createObjects.
        return BOHelperBase.createObjects(session, getRequiredCreateFields()
            , (ActivityNoteUpdate[]) objects.toArray(new ActivityNoteUpdate[objects.size()])
            , opt, txId);
    }

    public BOIterator<ActivityNoteUpdate> load(Session session
            , BusinessObject parent, String[] fields, String whereClause
            , String orderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // A null parent loads through the session's enterprise load manager, and any non-null
        // parent is rejected.
        if(parent == null)
            return session.getEnterpriseLoadManager()
                .loadActivityNoteUpdates(fields, whereClause, orderBy);
        else
            throw new BusinessObjectException(
                "Invalid parent for this type of business object.");
    }

    public BOIterator<ActivityNoteUpdate> load(Session session
            , BusinessObject parent, String[] fields, String whereClause
            , String orderBy, PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Same parent rule as above, but a null parent loads through BOHelperBase with the
        // caller's options and transaction id instead of the load manager.
        if(parent == null)
            return BOHelperBase.loadIterator(session
                , ActivityNoteUpdateDef.ACTIVITYNOTEUPDATE_DEF, fields
                , ActivityNoteUpdate.getInternalDefaultLoadFields()
                , ActivityNoteUpdate.getInternalAllFieldsSet()
                , whereClause, orderBy, opt, txId);
        else
            throw new BusinessObjectException(
                "Invalid parent for this type of business object.");
    }

    public BOIterator<ActivityNoteUpdate> load(Session session
            , String[] fields, ObjectId[] ids)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return ActivityNoteUpdate.load(session, fields, ids);
    }

    public ActivityNoteUpdate load(Session session, String[]  fields
            , ObjectId  id)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return ActivityNoteUpdate.load(session, fields, id);
    }

    public void update(Session session, List objects) 
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The update is allowed here. The list is copied into a typed array in the same way as in
        // create.
        ActivityNoteUpdate.update(session, (ActivityNoteUpdate[])
            objects.toArray(new ActivityNoteUpdate[objects.size()]));
    }

    @Override
    protected void updateInternal(Session session, List objects 
        , PRequestOptions opt, RemoteTXId txId) 
        throws ServerException, NetworkException, BusinessObjectException
    {
        BOHelperBase.updateObjects(session, (ActivityNoteUpdate[]) objects.toArray(
            new ActivityNoteUpdate[objects.size()]), opt, txId);
    }

    public void delete(Session session, List objects) 
        throws ServerException, NetworkException, BusinessObjectException
    {
        ActivityNoteUpdate.delete(session, (ActivityNoteUpdate[])
            objects.toArray(new ActivityNoteUpdate[objects.size()]));
    }

    public void delete(Session session, List objects
            , ObjectId reassignId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Always throws, whatever the list holds. Plain delete remains available through the
        // overload above.
        throw new BusinessObjectException("ActivityNoteUpdate objects may not be deleted with a replacement parent.");
    }

    @Override
    protected void deleteInternal(Session session, List objects 
        , PRequestOptions opt, RemoteTXId txId) 
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Copies the list into a typed array and passes it to BOHelperBase.deleteObjects with the
        // options and transaction id.
        BOHelperBase.deleteObjects(session, (ActivityNoteUpdate[]) objects.toArray(
            new ActivityNoteUpdate[objects.size()]), null, opt, txId);
    }
    
    @Override
    protected ActivityNoteUpdate createFromRowSet(Session session, PrmRowSet rowSet, int index)
        throws BusinessObjectException
    {
        // Shares row-set construction with newBusinessObjectFromRowSet, so the null-for-empty and
        // rewrap rules apply here too.
        return newBusinessObjectFromRowSet(session, rowSet, index);
    }
}
