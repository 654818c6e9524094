/*
 * Describes the fields of ActivityStepUpdate objects for reflective access and routes loading,
 * creating, updating and deleting them to shared routines. The constructor fills matching tables:
 * getters and their type codes, indexed through fieldIndexes, and setters and their type codes,
 * indexed through writableFieldIndexes, plus key fields, non-nullable fields and the class each
 * object-id field points to. The field-list methods and the public create, update, delete and
 * id-based load methods hand off to static methods on ActivityStepUpdate. The protected Internal
 * methods and the option-taking loads call BOHelperBase with StepUpdateDef.STEPUPDATE_DEF. Loading
 * by parent accepts only a null parent, and deleting with a replacement parent always throws.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.StepUpdateDef;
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
import com.pelsavia.integration.client.bo.object.ActivityStepUpdate;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class ActivityStepUpdateHelper
    extends BOHelperImpl<ActivityStepUpdate>
    implements InternalBOHelper<ActivityStepUpdate>
{
    /**
     * Package-private constructor that builds every lookup table in one pass. It throws
     * BusinessObjectException if any accessor named below is not a public method of
     * ActivityStepUpdate, so no helper is ever made with a partly filled table.
     */
    ActivityStepUpdateHelper()
        throws BusinessObjectException
    {
        // Create a new ActivityStepUpdateHelper.
        //
        super("ActivityStepUpdate", false, false, false);
        globalFlag = false;
        // The key is made of two fields, ActivityStepObjectId and TransactionObjectId, and both
        // are added here.
        keyFields.add("ActivityStepObjectId");
        keyFields.add("TransactionObjectId");
        pluralName = "ActivityStepUpdates";
        defaultParentClassName = "";
        wsdlGroup = "null";
        apiVersion = "V1";
        // The sizes must equal the number of entries filled below: 15 getters and 8 setters. To
        // add a field, raise the matching size as well, or the extra index assignment throws
        // ArrayIndexOutOfBoundsException while the helper is being built.
        fieldIndexes = new HashMap<>(15);
        getters = new Method[15];
        getterTypes = new int[15];
        writableFieldIndexes = new HashMap<>(8);
        setters = new Method[8];
        setterTypes = new int[8];
        // Maps each object-id field name to the class name of the object it refers to. There are
        // six entries, and each one also has a getter below.
        objectIdFieldClassNames.put("ActivityObjectId", "Activity");
        objectIdFieldClassNames.put("ActivityStepObjectId", "ActivityStep");
        objectIdFieldClassNames.put("ApprovalUserObjectId", "ApprovalUser");
        objectIdFieldClassNames.put("ChangeSetObjectId", "ChangeSet");
        objectIdFieldClassNames.put("ProjectObjectId", "Project");
        objectIdFieldClassNames.put("RequestUserObjectId", "RequestUser");
        // Every accessor below is looked up by reflection on this class, so a renamed getter or
        // setter fails at construction time rather than at compile time.
        Class<ActivityStepUpdate> c = ActivityStepUpdate.class;
        try
        {
            // Getters: method, field type code and index by field name.
            //
            getters[0] = c.getMethod("getChangeSetObjectId", (Class[]) null);
            getterTypes[0] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ChangeSetObjectId", 0);
            getters[1] = c.getMethod("getActivityObjectId", (Class[]) null);
            getterTypes[1] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ActivityObjectId", 1);
            getters[2] = c.getMethod("getActivityStepObjectId", (Class[]) null);
            getterTypes[2] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ActivityStepObjectId", 2);
            getters[3] = c.getMethod("getProjectObjectId", (Class[]) null);
            getterTypes[3] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ProjectObjectId", 3);
            // Three fields use the date type code: Date at 4, ApprovalDate at 9 and HeldDate at
            // 14. Of these, only HeldDate also has a setter.
            getters[4] = c.getMethod("getDate", (Class[]) null);
            getterTypes[4] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("Date", 4);
            getters[5] = c.getMethod("getStatus", (Class[]) null);
            getterTypes[5] = FieldTypes.TYPE_ENUM_APPROVALSTATUS;
            fieldIndexes.put("Status", 5);
            getters[6] = c.getMethod("getRequestUserObjectId", (Class[]) null);
            getterTypes[6] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("RequestUserObjectId", 6);
            getters[7] = c.getMethod("getApprovalUserObjectId", (Class[]) null);
            getterTypes[7] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ApprovalUserObjectId", 7);
            getters[8] = c.getMethod("getApprovalUserName", (Class[]) null);
            getterTypes[8] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ApprovalUserName", 8);
            getters[9] = c.getMethod("getApprovalDate", (Class[]) null);
            getterTypes[9] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("ApprovalDate", 9);
            getters[10] = c.getMethod("getPendingPercentComplete", (Class[]) null);
            getterTypes[10] = FieldTypes.TYPE_PERCENT;
            fieldIndexes.put("PendingPercentComplete", 10);
            getters[11] = c.getMethod("getOverridePercentComplete", (Class[]) null);
            getterTypes[11] = FieldTypes.TYPE_PERCENT;
            fieldIndexes.put("OverridePercentComplete", 11);
            getters[12] = c.getMethod("getPendingStepName", (Class[]) null);
            getterTypes[12] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("PendingStepName", 12);
            getters[13] = c.getMethod("getOverrideStepName", (Class[]) null);
            getterTypes[13] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("OverrideStepName", 13);
            getters[14] = c.getMethod("getHeldDate", (Class[]) null);
            getterTypes[14] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("HeldDate", 14);

            // Setters: method, field type code and index by field name.
            //
            Class<? extends EnumType> CLASS_ENUM_APPROVALSTATUS = ApprovalStatus.class;
            // Setter indices are numbered apart from getter indices. ChangeSetObjectId happens to
            // be 0 in both tables, but HeldDate is getter 14 and setter 7. The objectIdType,
            // percentType, stringType and dateType parameter classes come from the inherited
            // helper.
            setters[0] = c.getMethod("setChangeSetObjectId", objectIdType);
            setterTypes[0] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ChangeSetObjectId", 0);
            setters[1] = c.getMethod("setActivityStepObjectId", objectIdType);
            setterTypes[1] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ActivityStepObjectId", 1);
            // Status is both writable and non-nullable, so a Status value can be set but must not
            // be null.
            setters[2] = c.getMethod("setStatus", CLASS_ENUM_APPROVALSTATUS);
            setterTypes[2] = FieldTypes.TYPE_ENUM_APPROVALSTATUS;
            writableFieldIndexes.put("Status", 2);
            setters[3] = c.getMethod("setPendingPercentComplete", percentType);
            setterTypes[3] = FieldTypes.TYPE_PERCENT;
            writableFieldIndexes.put("PendingPercentComplete", 3);
            setters[4] = c.getMethod("setOverridePercentComplete", percentType);
            setterTypes[4] = FieldTypes.TYPE_PERCENT;
            writableFieldIndexes.put("OverridePercentComplete", 4);
            setters[5] = c.getMethod("setPendingStepName", stringType);
            setterTypes[5] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("PendingStepName", 5);
            setters[6] = c.getMethod("setOverrideStepName", stringType);
            setterTypes[6] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("OverrideStepName", 6);
            setters[7] = c.getMethod("setHeldDate", ActivityStepUpdateHelper.dateType);
            setterTypes[7] = FieldTypes.TYPE_DATE;
            writableFieldIndexes.put("HeldDate", 7);
        }
        catch (NoSuchMethodException e)
        {
            // The original NoSuchMethodException is kept as the cause, so the missing accessor's
            // name can still be found in the stack trace.
            throw new BusinessObjectException("Unable to initialize ActivityStepUpdateHelper object", e);
        }
        // Five fields are marked as never null. The request and approval user fields, the dates,
        // the percents and the step names may be null.
        nonNullableFields.add("ActivityStepObjectId");
        nonNullableFields.add("ActivityObjectId");
        nonNullableFields.add("Status");
        nonNullableFields.add("ChangeSetObjectId");
        nonNullableFields.add("ProjectObjectId");
        // Runs only after all tables above are filled, so it is the last step of construction.
        loadVarCharLengths();
    }

    /***************************************************************************
    *                                                                          *
    *                         Get Lists                                        *
    *                                                                          *
    ***************************************************************************/
    public String[] getRequiredCreateFields ()
    {
        // Each list method returns whatever the matching static method on ActivityStepUpdate
        // returns, so the field lists live in one place.
        return ActivityStepUpdate.getRequiredCreateFields();
    }

    public String[]  getAllFields ()
    {
        return ActivityStepUpdate.getAllFields();
    }

    public String[] getFilterableFields()
    {
        return ActivityStepUpdate.getFilterableFields();
    }

    public String[] getWritableFields()
    {
        return ActivityStepUpdate.getWritableFields();
    }

    public String[] getInternalDefaultLoadFields()
    {
        return ActivityStepUpdate.getInternalDefaultLoadFields();
    }

    public String[] getMinimumXMLExportFields()
    {
        return ActivityStepUpdate.getMinimumXMLExportFields();
    }

    /**
     * Returns the same list as getAllFields; no separate main-field list exists for this type.
     */
    public String[] getMainFields()
    {
        return ActivityStepUpdate.getAllFields();
    }


    /***************************************************************************
    *                                                                          *
    *                  Creation of Objects and Arrays                          *
    *                                                                          *
    ***************************************************************************/
    @Override
    protected BusinessObjectDef loadBODef()
    {
        // The same STEPUPDATE_DEF definition is passed directly to BOHelperBase in every load,
        // create-internal path and option-taking load below.
        return StepUpdateDef.STEPUPDATE_DEF;
    }

    public ActivityStepUpdate newBusinessObject(Session session)
    {
        return new ActivityStepUpdate(session);
    }

    public ActivityStepUpdate newBusinessObject(Session session, ObjectId id)
        throws BusinessObjectException
    {
        return new ActivityStepUpdate(session, id);
    }

    /**
     * Builds one object from a single row of a query result. Its catch block catches every
     * Exception, so callers only ever see BusinessObjectException, carrying the original message
     * and cause.
     */
    protected ActivityStepUpdate createFromRowSet(
        Session session,
        PrmRowSet rowSet,
        int row)
        throws BusinessObjectException
    {
        try
        {
            // A null or empty row set gives null instead of an object. This check does not compare
            // row against the row-set size.
            if (rowSet == null || rowSet.size() == 0)
            {
                return null;
            }

            return new ActivityStepUpdate(session, rowSet, row);
        }
        catch(Exception e)
        {
            throw new BusinessObjectException(e.getMessage(), e);
        }
    }

    /**
     * Returns an array of the given length whose slots are all null. It is typed as
     * ActivityStepUpdate[] so that generic code can build arrays of this type.
     */
    public ActivityStepUpdate[] createBusinessObjectArray(int length)
    {
        return new ActivityStepUpdate[length];
    }


    /***************************************************************************
    *                                                                          *
    *                         Loading Objects                                  *
    *                                                                          *
    ***************************************************************************/
    public BOIterator<ActivityStepUpdate> load(
        Session              session,
        String []            fieldNames,
        String               whereClause,
        String               orderBy,
        PRequestOptions      options,
        com.pelsavia.bo.base.RemoteTXId remoteTXId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Passes the caller's fieldNames together with both the default load-field list and the
        // full field set, plus the where clause, ordering, options and remote transaction id.
        return BOHelperBase.loadIterator(
          session,
          StepUpdateDef.STEPUPDATE_DEF,
          fieldNames,
          ActivityStepUpdate.getInternalDefaultLoadFields(),
          ActivityStepUpdate.getInternalAllFieldsSet(),
          whereClause,
          orderBy,
          options,
          remoteTXId);
    }

    public BOIterator<ActivityStepUpdate> load(
        Session              session,
        String []            fieldNames,
        ObjectId             objectIds[],
        PRequestOptions      options,
        com.pelsavia.bo.base.RemoteTXId remoteTXId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Same as the where-clause load, except the rows are chosen by the given object ids
        // instead of by a where clause and ordering.
        return BOHelperBase.loadIterator(
           session,
           StepUpdateDef.STEPUPDATE_DEF,
           fieldNames,
           ActivityStepUpdate.getInternalDefaultLoadFields(),
           ActivityStepUpdate.getInternalAllFieldsSet(),
           objectIds,
           options,
           remoteTXId);
    }

    /***************************************************************************
    *                                                                          *
    *                    Creating / Updating / Deleting                        *
    *                                                                          *
    ***************************************************************************/
    public ObjectId[] create(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Use the static create method on the ActivityStepUpdate class.
        //
        return ActivityStepUpdate.create(
                        session,
                        (ActivityStepUpdate [])alObjects.toArray(
                            new ActivityStepUpdate[alObjects.size()]));
    }

    /**
     * Copies the raw List into a typed array before handing it to BOHelperBase. If any element is
     * not an ActivityStepUpdate, toArray throws ArrayStoreException. The required-create-field
     * list is passed along with the objects.
     */
    @Override
    protected ObjectId[] createInternal(
        Session              session,
        List                 alObjects,
        PRequestOptions      options,
        com.pelsavia.bo.base.RemoteTXId remoteTXId) throws ServerException,
        NetworkException,
        BusinessObjectException
    {
        return BOHelperBase.createObjects(
           session,
           getRequiredCreateFields(),
           (ActivityStepUpdate []) alObjects.toArray(
           new ActivityStepUpdate[ alObjects.size()]),
           options,
           remoteTXId);
    }

    /**
     * ActivityStepUpdate objects have no parent type here. A null parent loads through the
     * session's enterprise load manager, and any non-null parent throws BusinessObjectException.
     */
    public BOIterator<ActivityStepUpdate> load(Session session, BusinessObject parent, String[] fieldNames, String whereClause, String orderBy) throws ServerException, NetworkException,
        BusinessObjectException
    {
        if (parent == null)
            return session.getEnterpriseLoadManager().loadActivityStepUpdates(
                fieldNames,
                whereClause,
                orderBy);
        else
            throw new BusinessObjectException(
                "Invalid parent for this type of business object.");
    }

    /**
     * Applies the same parent rule as the load above, but a null parent goes straight to
     * BOHelperBase.loadIterator with options and a remote transaction id, and does not pass
     * through the session's load manager.
     */
    public BOIterator<ActivityStepUpdate> load(Session session, BusinessObject parent, String[] fieldNames, String whereClause, String orderBy, PRequestOptions options, RemoteTXId remoteTXId) throws ServerException,
	    NetworkException, BusinessObjectException
	{
		if (parent == null)
	         return BOHelperBase.loadIterator(
	   	          session,
	   	          StepUpdateDef.STEPUPDATE_DEF,
	   	          fieldNames,
	   	          ActivityStepUpdate.getInternalDefaultLoadFields(),
	   	          ActivityStepUpdate.getInternalAllFieldsSet(),
	   	          whereClause,
	   	          orderBy,
	   	          options,
	   	          remoteTXId);
		    
		    else
		        throw new BusinessObjectException(
		            "Invalid parent for this type of business object.");
	}    
    
    /**
     * Loads several objects by id through the static ActivityStepUpdate.load, with no request
     * options or remote transaction id.
     */
    public BOIterator<ActivityStepUpdate> load(
        Session    session,
        String [] fieldNames,
        ObjectId[]  objectIds
    )
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Use the static load method on the ActivityStepUpdate class.
        //
        return ActivityStepUpdate.load(
            session,
            fieldNames,
            objectIds);
    }
    
    /**
     * Single-id form. It returns one ActivityStepUpdate rather than an iterator.
     */
    public ActivityStepUpdate load(
        Session      session,
        String []    fieldNames,
        ObjectId     objectId
    )
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Use the static load method on the ActivityStepUpdate class.
        //
        return ActivityStepUpdate.load(
            session,
            fieldNames,
            objectId
        );
    }
        
    /**
     * Copies the raw List into an ActivityStepUpdate array and passes it to the static update. An
     * element of another type makes toArray throw ArrayStoreException.
     */
    public void update(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Use the static update method on the ActivityStepUpdate class.
        //
        ActivityStepUpdate.update(
            session,
            (ActivityStepUpdate[])alObjects.toArray(
                new ActivityStepUpdate[alObjects.size()]));
    }

    /**
     * Option-aware update path. It converts the list the same way and passes options and the
     * remote transaction id to BOHelperBase.updateObjects.
     */
    @Override
    protected void updateInternal(
        Session              session,
        List                 alObjects,
        PRequestOptions      options,
        com.pelsavia.bo.base.RemoteTXId remoteTXId) throws ServerException,
        NetworkException,
        BusinessObjectException
    {
        BOHelperBase.updateObjects(
           session,
           (ActivityStepUpdate []) alObjects.toArray(
           new ActivityStepUpdate[ alObjects.size()]),
           options,
           remoteTXId);
    }

    /**
     * Copies the raw List into an ActivityStepUpdate array and passes it to the static delete. An
     * element of another type makes toArray throw ArrayStoreException.
     */
    public void delete(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Use the static delete method on the ActivityStepUpdate class.
        //
        ActivityStepUpdate.delete(
            session,
            (ActivityStepUpdate[])alObjects.toArray(
                new ActivityStepUpdate[alObjects.size()]));
    }

    /**
     * Always throws, whatever the arguments, because this type has no parent to reassign. Even an
     * empty list or a null replacement id is rejected.
     */
    public void delete(
        Session      session,
        List         objects,
        ObjectId     replacementParentId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // No parent exists for ActivityStepUpdate objects.
        //
        throw new BusinessObjectException("ActivityStepUpdate objects may not "
            + "be deleted with a replacement parent.");
    }

    /**
     * Option-aware delete path. The typed array goes to BOHelperBase.deleteObjects with null as
     * the argument that follows it, then the options and the remote transaction id.
     */
    @Override
    protected void deleteInternal(
        Session              session,
        List                 alObjects,
        PRequestOptions      options,
        com.pelsavia.bo.base.RemoteTXId remoteTXId) throws ServerException,
        NetworkException,
        BusinessObjectException
    {
        BOHelperBase.deleteObjects(
           session,
           (ActivityStepUpdate []) alObjects.toArray(
           new ActivityStepUpdate[ alObjects.size()]),
           null,
           options,
           remoteTXId);
    }

    /**
     * Base-class hook that returns the general BusinessObject type. It goes through
     * createFromRowSet, so both entry points share the null-or-empty check and the exception
     * wrapping.
     */
    protected BusinessObject createBusinessObjectFromRowSet(
        Session             session,
        PrmRowSet             rowSet,
        int                   iRowNum
    )
        throws BusinessObjectException
    {
        return createFromRowSet(session, rowSet, iRowNum);
    }
}
