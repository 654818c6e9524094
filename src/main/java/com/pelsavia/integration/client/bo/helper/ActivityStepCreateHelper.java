/*
 * Builds field metadata and request routing for ActivityStepCreate business objects. The
 * constructor looks up each getter and setter once by reflection and stores them in parallel
 * arrays; fieldIndexes and writableFieldIndexes map a field name to its slot, and field types,
 * relationship targets and non-nullable names go into inherited collections before
 * loadVarCharLengths runs. The field-list methods and the public create, load, update and delete
 * calls forward to static methods on ActivityStepCreate. The internal variants and the
 * option-taking loads go to BOHelperBase with the StepCreateDef definition. Loads that take a
 * parent accept only a null parent.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.StepCreateDef;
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
import com.pelsavia.integration.client.bo.object.ActivityStepCreate;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Helper object for the ActivityStepCreate business object (BO).
 */
public class ActivityStepCreateHelper extends BOHelperImpl<ActivityStepCreate>
    implements InternalBOHelper<ActivityStepCreate>
{

    /**
     * Constructs an ActivityStepCreateHelper object.
     * 
     * @throws  BusinessObjectException
     */
    ActivityStepCreateHelper() throws BusinessObjectException
    {
        super("ActivityStepCreate", false, false, false);

        globalFlag = false;
        keyFields.add("ObjectId");
        
        // The plural form matches the loadActivityStepCreates call used by the parent-less load
        // further down.
        pluralName = "ActivityStepCreates";
        loggingFieldName = "";
        wsdlGroup = "null";
        apiVersion = "V1";

        // Initialize the field mappings.
        fieldIndexes = new HashMap<String, Integer>(8); 
        // Array sizes must equal the number of entries filled below: 8 readable fields occupy
        // getter slots 0 to 7 and 5 writable ones occupy setter slots 0 to 4. Adding a field
        // without growing these sizes makes the new assignment throw
        // ArrayIndexOutOfBoundsException.
        getters = new Method[8];
        getterTypes = new int[8];
        // Only the writable subset gets setters, so writableFieldIndexes has its own numbering:
        // StepWeight is getter slot 6 but setter slot 4.
        writableFieldIndexes = new HashMap<String, Integer>(5);
        setters = new Method[5];
        setterTypes = new int[5];

        // Add object relationships, if any.
        objectIdFieldClassNames.put("ActivityObjectId", "Activity");
        objectIdFieldClassNames.put("ActivityStepObjectId", "ActivityStep");
        objectIdFieldClassNames.put("ChangeSetObjectId", "ChangeSet");
        objectIdFieldClassNames.put("RequestUserObjectId", "RequestUser");

        // Initialize our lookups (for properties and fields). 
        // (Setters are only done for updatable fields.)
        Class<ActivityStepCreate> classObject = ActivityStepCreate.class;
        // Passing a null parameter array to getMethod finds the public no-argument method. Any
        // getter or setter missing from ActivityStepCreate raises NoSuchMethodException, which
        // stops construction.
        try
        {
            // Each entry fills three structures at one index: the Method, its FieldTypes code and
            // the name-to-index mapping. For example, "Date" maps to 3, so getters[3] is getDate
            // and getterTypes[3] is TYPE_DATE.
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
            
            getters[5] = classObject.getMethod("getStepPercentComplete",
                                         (Class[])null);
            getterTypes[5] = FieldTypes.TYPE_PERCENT;
            fieldIndexes.put("StepPercentComplete", Integer.valueOf(5));
            
            getters[6] = classObject.getMethod("getStepWeight",
                                         (Class[])null);
            getterTypes[6] = FieldTypes.TYPE_DOUBLE;
            fieldIndexes.put("StepWeight", Integer.valueOf(6));
            
            getters[7] = classObject.getMethod("getRequestUserObjectId",
                                         (Class[])null);
            getterTypes[7] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("RequestUserObjectId", Integer.valueOf(7));
            
            // Setter lookups use the inherited parameter-type fields objectIdType, stringType,
            // percentType and doubleType, so getMethod finds a setter only when its declared
            // parameter type matches exactly.
            setters[0] = classObject.getMethod("setChangeSetObjectId", objectIdType);
            setterTypes[0] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ChangeSetObjectId", Integer.valueOf(0));
            
            setters[1] = classObject.getMethod("setActivityObjectId", objectIdType);
            setterTypes[1] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ActivityObjectId", Integer.valueOf(1));
            
            // ActivityStepObjectId, Date and RequestUserObjectId get only getters, so they are
            // readable but not settable through these lookups.
            setters[2] = classObject.getMethod("setActivityStepName", stringType);
            setterTypes[2] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("ActivityStepName", Integer.valueOf(2));
            
            setters[3] = classObject.getMethod("setStepPercentComplete", percentType);
            setterTypes[3] = FieldTypes.TYPE_PERCENT;
            writableFieldIndexes.put("StepPercentComplete", Integer.valueOf(3));
            
            setters[4] = classObject.getMethod("setStepWeight", doubleType);
            setterTypes[4] = FieldTypes.TYPE_DOUBLE;
            writableFieldIndexes.put("StepWeight", Integer.valueOf(4));

        } catch (NoSuchMethodException nsme) {
            // Wrapping keeps the constructor's declared exception type and keeps the reflection
            // failure as the cause.
            throw new BusinessObjectException("Unable to initialize ActivityStepCreateHelper object", nsme);
        }

        // The four names in nonNullableFields are the same four relationship and name fields used for this object.
        nonNullableFields.add("ActivityStepObjectId");
        nonNullableFields.add("ActivityObjectId");
        nonNullableFields.add("ActivityStepName");
        nonNullableFields.add("ChangeSetObjectId");

        // loadVarCharLengths() runs last, after every table and set above has been filled.
        loadVarCharLengths();
    }

    /**
     * Each field-list accessor returns the static list from ActivityStepCreate directly rather
     * than building its own.
     */
    public String[] getRequiredCreateFields()
    {
        return ActivityStepCreate.getRequiredCreateFields();
    }

    public String[] getAllFields()
    {
        return ActivityStepCreate.getAllFields();
    }

    public String[] getFilterableFields()
    {
        return ActivityStepCreate.getFilterableFields();
    }

    public String[] getWritableFields()
    {
        return ActivityStepCreate.getWritableFields();
    }

    public String[] getInternalDefaultLoadFields()
    {
        return ActivityStepCreate.getInternalDefaultLoadFields();
    }

    public String[] getMinimumXMLExportFields()
    {
        return ActivityStepCreate.getMinimumXMLExportFields();
    }

    /**
     * Main fields come from the same source as getAllFields, so the two return the same list.
     */
    public String[] getMainFields()
    {
        return ActivityStepCreate.getAllFields();
    }
 
    /**
     * Returns the same definition constant that the option-taking load methods pass to
     * BOHelperBase.
     */
    protected BusinessObjectDef loadBODef()
    {
        return StepCreateDef.STEPCREATE_DEF;
    }

    public ActivityStepCreate newBusinessObject(Session session)
    {
        return new ActivityStepCreate(session);
    }
    
    public ActivityStepCreate newBusinessObject(Session session, ObjectId id)
        throws BusinessObjectException
    {
        return new ActivityStepCreate(session, id);
    }

    /**
     * Returns null for a null or empty row set without checking index against the size. Any
     * exception from building the object, including a BusinessObjectException, is rethrown as a
     * new BusinessObjectException that carries the original message and cause.
     */
    protected ActivityStepCreate createFromRowSet(Session session, PrmRowSet rowSet, int index)
        throws BusinessObjectException
    {
        try {
            // Check the result set first ...
            if ((rowSet == null) || rowSet.size() == 0) {
                return null;
            } else {
                // Then return the object created from that result row.
                return new ActivityStepCreate(session, rowSet, index);
            }
        } catch (Exception exception) {
            throw new BusinessObjectException(exception.getMessage(), exception);
        }
    }
    
    /**
     * Returns a new array of the given size with every slot null; a negative size throws
     * NegativeArraySizeException.
     */
    public ActivityStepCreate[] createBusinessObjectArray(int size)
    {
        return new ActivityStepCreate[size];
    }
    
    /**
     * Query load: the caller's field list, where clause and order go to BOHelperBase together with
     * ActivityStepCreate's default load fields and its set of all fields.
     */
    public BOIterator<ActivityStepCreate> load(Session session, String[] fields, String whereClause,
                                               String orderBy, PRequestOptions advanced_options, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return BOHelperBase.loadIterator(
            session, 
            StepCreateDef.STEPCREATE_DEF,
            fields,
            ActivityStepCreate.getInternalDefaultLoadFields(),
            ActivityStepCreate.getInternalAllFieldsSet(),
            whereClause,
            orderBy,
            advanced_options,
            txId
        );
    }
    
	/**
	 * Same inputs as the query load, except that rows are chosen by the given ObjectIds instead of
	 * a where clause and ordering.
	 */
	public BOIterator<ActivityStepCreate> load( Session session, String[] fields, ObjectId[] ids, 
        PRequestOptions advanced_options, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
    {
		return BOHelperBase.loadIterator(
			session, 
			StepCreateDef.STEPCREATE_DEF,
			fields,
            ActivityStepCreate.getInternalDefaultLoadFields(),
            ActivityStepCreate.getInternalAllFieldsSet(),
			ids,
			advanced_options,
			txId
		);
	}

    /**
     * toArray with a presized typed array copies the raw list into an ActivityStepCreate[]. An
     * element of another type throws ArrayStoreException, and an empty list yields an empty array.
     */
    public ObjectId[] create(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return ActivityStepCreate.create(
            session,
            (ActivityStepCreate[])alObjects.toArray(
                new ActivityStepCreate[alObjects.size()]
            )
        );
    }
    
	/**
	 * Unlike create, this also hands BOHelperBase the required create field names from
	 * getRequiredCreateFields, along with the options and transaction id.
	 */
	protected ObjectId[] createInternal( Session session, List alObjects, 
        PRequestOptions advanced_options, RemoteTXId remote_txId) 
            throws ServerException, NetworkException, BusinessObjectException
    {
		return BOHelperBase.createObjects(
			session,
			getRequiredCreateFields(),
			(ActivityStepCreate[])alObjects.toArray( new ActivityStepCreate[alObjects.size()] ),
			advanced_options,
			remote_txId
		);
	}

	/**
	 * A null parent means a top-level load through the session's enterprise load manager; any
	 * non-null parent is rejected.
	 */
	public BOIterator<ActivityStepCreate> load( Session session, BusinessObject parentObject, String[] fields,
        String whereClause, String orderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if(parentObject == null)
        {
            return session.getEnterpriseLoadManager().loadActivityStepCreates(fields, whereClause, orderBy);
        }
        
        throw new BusinessObjectException("Invalid parent for this type of business object.");
	}
	
	/**
	 * Same null-parent rule as above, but the load goes through BOHelperBase with the caller's
	 * options and transaction id instead of the load manager.
	 */
	public BOIterator<ActivityStepCreate> load(Session session, BusinessObject parentObject, 
	    String[] fields, String whereClause, String orderBy, PRequestOptions advanced_options, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if(parentObject == null)
        {
            return BOHelperBase.loadIterator(
                session, 
                StepCreateDef.STEPCREATE_DEF,
                fields,
                ActivityStepCreate.getInternalDefaultLoadFields(),
                ActivityStepCreate.getInternalAllFieldsSet(),
			    whereClause,
			    orderBy,
			    advanced_options,
			    txId
            );
        }
        
        throw new BusinessObjectException("Invalid parent for this type of business object.");
	}

    /**
     * Loads by id forward to ActivityStepCreate's static load, which takes no options or
     * transaction id.
     */
    public BOIterator<ActivityStepCreate> load(Session session, String[] fields, ObjectId[] ids)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return ActivityStepCreate.load(session, fields, ids);
    }
    
    public ActivityStepCreate load(Session session, String[] fields, ObjectId id)
        throws ServerException, NetworkException, BusinessObjectException
    {
    	return ActivityStepCreate.load(session, fields, id);
    }
    
	/**
	 * Public update and delete pass the typed array to static methods on ActivityStepCreate; the
	 * Internal variants go to BOHelperBase with options and a transaction id.
	 */
	public void update(Session session, List alObjects) 
        throws ServerException, NetworkException, BusinessObjectException
    {
	    ActivityStepCreate.update(
	        session,
	        (ActivityStepCreate[])alObjects.toArray( new ActivityStepCreate[alObjects.size()])
	    );
	}
	
	protected void updateInternal(Session session, List alObjects, 
	    PRequestOptions advanced_options, RemoteTXId remote_txId) 
            throws ServerException, NetworkException, BusinessObjectException
    {
    	BOHelperBase.updateObjects(
    		session, 
    		(ActivityStepCreate[])alObjects.toArray( new ActivityStepCreate[alObjects.size()] ),
    		advanced_options,
    		remote_txId
    	);
	}

    public void delete(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        ActivityStepCreate.delete(
            session,
            (ActivityStepCreate[])alObjects.toArray(new ActivityStepCreate[alObjects.size()])
        );
    }

    /**
     * Throws on every call, whatever the arguments, so a replacement parent is never applied.
     */
    public void delete(Session session, List alObjects, ObjectId newParentId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        throw new BusinessObjectException("ActivityStepCreate objects may not be deleted with a replacement parent.");
    }

	protected void deleteInternal(Session session, List alObjects, 
	    PRequestOptions advanced_options, RemoteTXId remote_txId) 
            throws ServerException, NetworkException, BusinessObjectException
    {
    	BOHelperBase.deleteObjects(
    		session, 
    		(ActivityStepCreate[])alObjects.toArray( new ActivityStepCreate[alObjects.size()] ),
    		null,
    		advanced_options,
    		remote_txId
    	);
	}

    /**
     * Delegates to createFromRowSet, so it returns null for an empty row set and wraps exceptions
     * in the same way.
     */
    protected BusinessObject a(Session session, PrmRowSet rowSet, int index)
        throws BusinessObjectException
    {
        return createFromRowSet(session, rowSet, index);
    }
}
