/*
 * Builds field metadata and request routing for ActivityStepDelete business objects, with the same
 * structure as the create helper but fewer fields. The constructor resolves 6 getters and 2
 * setters by reflection into index-matched arrays, records relationship targets and non-nullable
 * names, and then calls loadVarCharLengths. Public create, load, update and delete calls forward
 * to static methods on ActivityStepDelete. Internal and option-taking calls go to BOHelperBase
 * with the StepDeleteDef definition. Parent-taking loads accept only a null parent, and deleting
 * with a replacement parent is refused.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.StepDeleteDef;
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
import com.pelsavia.integration.client.bo.object.ActivityStepDelete;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Helper object for the ActivityStepDelete business object (BO).
 */
public class ActivityStepDeleteHelper extends BOHelperImpl<ActivityStepDelete>
    implements InternalBOHelper<ActivityStepDelete>
{

    /**
     * Constructs an ActivityStepDeleteHelper object.
     * 
     * @throws  BusinessObjectException
     */
    ActivityStepDeleteHelper() throws BusinessObjectException
    {
        super("ActivityStepDelete", false, false, false);

        globalFlag = false;
        // The key here is made of two fields rather than the single ObjectId key used by the
        // create helper.
        keyFields.add("ActivityStepObjectId");
        keyFields.add("TransactionObjectId");
        
        // The plural form matches the loadActivityStepDeletes call used by the parent-less load
        // further down.
        pluralName = "ActivityStepDeletes";
        loggingFieldName = "";
        wsdlGroup = "null";
        apiVersion = "V1";

        // Initialize the field mappings.
        fieldIndexes = new HashMap<String, Integer>(6); 
        // Array sizes must match the entries filled below: 6 getters in slots 0 to 5 and 2 setters
        // in slots 0 to 1. Adding a field without growing them makes the new store throw
        // ArrayIndexOutOfBoundsException.
        getters = new Method[6];
        getterTypes = new int[6];
        // Writable fields are numbered separately: ActivityStepObjectId is getter slot 2 but
        // setter slot 1.
        writableFieldIndexes = new HashMap<String, Integer>(2);
        setters = new Method[2];
        setterTypes = new int[2];

        // Add object relationships, if any.
        objectIdFieldClassNames.put("ActivityObjectId", "Activity");
        objectIdFieldClassNames.put("ActivityStepObjectId", "ActivityStep");
        objectIdFieldClassNames.put("ChangeSetObjectId", "ChangeSet");
        objectIdFieldClassNames.put("RequestUserObjectId", "RequestUser");

        // Initialize our lookups (for properties and fields). 
        // (Setters are only done for updatable fields.)
        Class<ActivityStepDelete> classObject = ActivityStepDelete.class;
        // Passing a null parameter array to getMethod finds the public no-argument getter. A
        // missing getter or setter on ActivityStepDelete throws NoSuchMethodException and stops
        // construction.
        try
        {
            // Each block fills one slot in the getter, type and index tables together. For
            // example, "RequestUserObjectId" maps to 5, so getters[5] is getRequestUserObjectId
            // with type TYPE_OBJECTID.
            getters[0] = classObject.getMethod("getChangeSetObjectId",
                                         (Class[])null);
            getterTypes[0] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ChangeSetObjectId", Integer.valueOf(0));
            
            getters[1] = classObject.getMethod("getActivityObjectId",
                                         (Class[])null);
            getterTypes[1] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ActivityObjectId", Integer.valueOf(1));
                
            getters[2] = classObject.getMethod("getActivityStepObjectId",
                                            (Class[])null);
            getterTypes[2] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ActivityStepObjectId", Integer.valueOf(2));
            
            getters[3] = classObject.getMethod("getDate",
                                         (Class[])null);
            getterTypes[3] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("Date", Integer.valueOf(3));
            
            getters[4] = classObject.getMethod("getActivityStepName",
                                         (Class[])null);
            getterTypes[4] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ActivityStepName", Integer.valueOf(4));
            
            getters[5] = classObject.getMethod("getRequestUserObjectId",
                                         (Class[])null);
            getterTypes[5] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("RequestUserObjectId", Integer.valueOf(5));
            
            // Only ChangeSetObjectId and ActivityStepObjectId are settable; ActivityObjectId,
            // Date, ActivityStepName and RequestUserObjectId are read-only through these lookups.
            setters[0] = classObject.getMethod("setChangeSetObjectId", objectIdType);
            setterTypes[0] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ChangeSetObjectId", Integer.valueOf(0));
            
            setters[1] = classObject.getMethod("setActivityStepObjectId", objectIdType);
            setterTypes[1] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ActivityStepObjectId", Integer.valueOf(1));

        } catch (NoSuchMethodException nsme) {
            // The reflection failure is kept as the cause of the BusinessObjectException that the
            // constructor declares.
            throw new BusinessObjectException("Unable to initialize ActivityStepDeleteHelper object", nsme);
        }

        nonNullableFields.add("ActivityStepObjectId");
        nonNullableFields.add("ActivityObjectId");
        nonNullableFields.add("ActivityStepName");
        nonNullableFields.add("ChangeSetObjectId");

        // loadVarCharLengths() is called only after all tables are filled.
        loadVarCharLengths();
    }

    /**
     * Each field-list accessor returns the static list from ActivityStepDelete directly.
     */
    public String[] getRequiredCreateFields()
    {
        return ActivityStepDelete.getRequiredCreateFields();
    }

    public String[] getAllFields()
    {
        return ActivityStepDelete.getAllFields();
    }

    public String[] getFilterableFields()
    {
        return ActivityStepDelete.getFilterableFields();
    }

    public String[] getWritableFields()
    {
        return ActivityStepDelete.getWritableFields();
    }

    public String[] getInternalDefaultLoadFields()
    {
        return ActivityStepDelete.getInternalDefaultLoadFields();
    }

    public String[] getMinimumXMLExportFields()
    {
        return ActivityStepDelete.getMinimumXMLExportFields();
    }

    /**
     * Main fields come from the same source as getAllFields.
     */
    public String[] getMainFields()
    {
        return ActivityStepDelete.getAllFields();
    }
 
    /**
     * This definition constant is the one the option-taking loads pass to BOHelperBase.
     */
    protected BusinessObjectDef loadBODef()
    {
        return StepDeleteDef.STEPDELETE_DEF;
    }

    public ActivityStepDelete newBusinessObject(Session session)
    {
        return new ActivityStepDelete(session);
    }
    
    public ActivityStepDelete newBusinessObject(Session session, ObjectId id)
        throws BusinessObjectException
    {
        return new ActivityStepDelete(session, id);
    }

    /**
     * A null or empty row set gives null, and index is not checked against the size. Any exception
     * from construction is rewrapped as a BusinessObjectException with the same message and cause.
     */
    protected ActivityStepDelete createFromRowSet(Session session, PrmRowSet rowSet, int index)
        throws BusinessObjectException
    {
        try {
            // Check the result set first ...
            if ((rowSet == null) || rowSet.size() == 0) {
                return null;
            } else {
                // Then return the object created from that result row.
                return new ActivityStepDelete(session, rowSet, index);
            }
        } catch (Exception exception) {
            throw new BusinessObjectException(exception.getMessage(), exception);
        }
    }
    
    /**
     * Every slot starts null; a negative size throws NegativeArraySizeException.
     */
    public ActivityStepDelete[] createBusinessObjectArray(int size)
    {
        return new ActivityStepDelete[size];
    }
    
    /**
     * The caller's fields, where clause and order are sent to BOHelperBase with
     * ActivityStepDelete's default load fields and its set of all fields.
     */
    public BOIterator<ActivityStepDelete> load(Session session, String[] fields, String whereClause,
                                               String orderBy, PRequestOptions advanced_options, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return BOHelperBase.loadIterator(
            session, 
            StepDeleteDef.STEPDELETE_DEF,
            fields,
            ActivityStepDelete.getInternalDefaultLoadFields(),
            ActivityStepDelete.getInternalAllFieldsSet(),
            whereClause,
            orderBy,
            advanced_options,
            txId
        );
    }
    
	/**
	 * Same as the query load, but selects by the given ObjectIds.
	 */
	public BOIterator<ActivityStepDelete> load( Session session, String[] fields, ObjectId[] ids, 
        PRequestOptions advanced_options, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
    {
		return BOHelperBase.loadIterator(
			session, 
			StepDeleteDef.STEPDELETE_DEF,
			fields,
            ActivityStepDelete.getInternalDefaultLoadFields(),
            ActivityStepDelete.getInternalAllFieldsSet(),
			ids,
			advanced_options,
			txId
		);
	}

    /**
     * The raw list is copied into a typed ActivityStepDelete[]; a foreign element type throws
     * ArrayStoreException, and an empty list gives an empty array.
     */
    public ObjectId[] create(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return ActivityStepDelete.create(
            session,
            (ActivityStepDelete[])alObjects.toArray(
                new ActivityStepDelete[alObjects.size()]
            )
        );
    }
    
	/**
	 * Also supplies getRequiredCreateFields to BOHelperBase, which the public create does not
	 * pass.
	 */
	protected ObjectId[] createInternal( Session session, List alObjects, 
        PRequestOptions advanced_options, RemoteTXId remote_txId) 
            throws ServerException, NetworkException, BusinessObjectException
    {
		return BOHelperBase.createObjects(
			session,
			getRequiredCreateFields(),
			(ActivityStepDelete[])alObjects.toArray( new ActivityStepDelete[alObjects.size()] ),
			advanced_options,
			remote_txId
		);
	}

	/**
	 * Only a null parent is accepted, and it loads through the session's enterprise load manager;
	 * any other parent throws.
	 */
	public BOIterator<ActivityStepDelete> load( Session session, BusinessObject parentObject, String[] fields,
        String whereClause, String orderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if(parentObject == null)
        {
            return session.getEnterpriseLoadManager().loadActivityStepDeletes(fields, whereClause, orderBy);
        }
        
        throw new BusinessObjectException("Invalid parent for this type of business object.");
	}
	
	/**
	 * Same null-parent rule, but routed to BOHelperBase with the caller's options and transaction
	 * id.
	 */
	public BOIterator<ActivityStepDelete> load(Session session, BusinessObject parentObject, 
	    String[] fields, String whereClause, String orderBy, PRequestOptions advanced_options, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if(parentObject == null)
        {
            return BOHelperBase.loadIterator(
                session, 
                StepDeleteDef.STEPDELETE_DEF,
                fields,
                ActivityStepDelete.getInternalDefaultLoadFields(),
                ActivityStepDelete.getInternalAllFieldsSet(),
			    whereClause,
			    orderBy,
			    advanced_options,
			    txId
            );
        }
        
        throw new BusinessObjectException("Invalid parent for this type of business object.");
	}

    /**
     * Loads by id forward to ActivityStepDelete's static load without options or a transaction id.
     */
    public BOIterator<ActivityStepDelete> load(Session session, String[] fields, ObjectId[] ids)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return ActivityStepDelete.load(session, fields, ids);
    }
    
    public ActivityStepDelete load(Session session, String[] fields, ObjectId id)
        throws ServerException, NetworkException, BusinessObjectException
    {
    	return ActivityStepDelete.load(session, fields, id);
    }
    
	/**
	 * Public update and delete hand the typed array to ActivityStepDelete; the Internal variants
	 * call BOHelperBase with options and a transaction id.
	 */
	public void update(Session session, List alObjects) 
        throws ServerException, NetworkException, BusinessObjectException
    {
	    ActivityStepDelete.update(
	        session,
	        (ActivityStepDelete[])alObjects.toArray( new ActivityStepDelete[alObjects.size()])
	    );
	}
	
	protected void updateInternal(Session session, List alObjects, 
	    PRequestOptions advanced_options, RemoteTXId remote_txId) 
            throws ServerException, NetworkException, BusinessObjectException
    {
    	BOHelperBase.updateObjects(
    		session, 
    		(ActivityStepDelete[])alObjects.toArray( new ActivityStepDelete[alObjects.size()] ),
    		advanced_options,
    		remote_txId
    	);
	}

    public void delete(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        ActivityStepDelete.delete(
            session,
            (ActivityStepDelete[])alObjects.toArray(new ActivityStepDelete[alObjects.size()])
        );
    }

    /**
     * Throws on every call, so a replacement parent is never used for these objects.
     */
    public void delete(Session session, List alObjects, ObjectId newParentId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        throw new BusinessObjectException("ActivityStepDelete objects may not be deleted with a replacement parent.");
    }

	protected void deleteInternal(Session session, List alObjects, 
	    PRequestOptions advanced_options, RemoteTXId remote_txId) 
            throws ServerException, NetworkException, BusinessObjectException
    {
    	BOHelperBase.deleteObjects(
    		session, 
    		(ActivityStepDelete[])alObjects.toArray( new ActivityStepDelete[alObjects.size()] ),
    		null,
    		advanced_options,
    		remote_txId
    	);
	}

    /**
     * Delegates to createFromRowSet and shares its null and exception behaviour.
     */
    protected BusinessObject a(Session session, PrmRowSet rowSet, int index)
        throws BusinessObjectException
    {
        return createFromRowSet(session, rowSet, index);
    }
}
