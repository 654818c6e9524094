package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityOwnerDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityOwnerExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Represents the ActivityOwner business object.
 * <p>
 * The object ID of an ActivityOwner is composed of its ActivityObjectId and UserObjectId.
 * <p>
 * @see ActivityOwner#getFilterableFields()
 * @see ActivityOwner#getInternalDefaultLoadFields()
 * @see ActivityOwner#getAllFields()
 * @see ActivityOwner#getWritableFields()
 */
public class ActivityOwner
    extends BusinessObject
{
    /////////////////////////////////////////////////////////////////////////
    // Constructor
    /////////////////////////////////////////////////////////////////////////

    /**
     * Constructor.
     * <p>
     * @param session - The session object.  This session object <b>must</b> be the 
     * session it was created and logged in with.
     */
    public ActivityOwner(Session session)
    {
        // Creates an owner with no keys set. This type has no create method, so this instance is
        // only usable for work that needs no identity.
        super(session, ActivityOwnerDef.ACTIVITYOWNER_DEF);
    }

    /**
     * Constructor.
     * <p>
     * @param session - The session object.  This session object <b>must</b> be the 
     * session it was created and logged in with.
     * 
     * @param objId - The object ID of the instance of this entity.
     * 
     * @throws BusinessObjectException
     */
    public ActivityOwner(Session session, ObjectId objId)
        throws BusinessObjectException
    {
        // Expects a two-part ObjectId such as the one built by createObjectId. A plain single-key
        // ID does not describe an owner.
        super(session, ActivityOwnerDef.ACTIVITYOWNER_DEF, objId);
    }
    
    /**
     * Constructor.
     * <p>
     * @param session - The session object.  This session object <b>must</b> be the 
     * session it was created and logged in with.
     * 
     * @param activityObjectId - The object ID of the activity of this activity owner.
     * 
     * @param userObjectId - The object ID of the user of this activity owner.
     * 
     * @throws BusinessObjectException
     */
    public ActivityOwner(Session session, ObjectId activityObjectId, ObjectId userObjectId)
        throws BusinessObjectException
    {
        // Keys are passed as activity first, then user. createObjectId and getObjectId use the
        // same order, and a mismatch would address a different record.
        super(session, ActivityOwnerDef.ACTIVITYOWNER_DEF);
        List<Object> keys = new ArrayList<Object>();
        keys.add(activityObjectId);
        keys.add(userObjectId);
        initKeys(keys);
    }

    /**
     * Use this method to create an ObjectId for loading purposes.
     * <p>
     * @param activityObjectId - The object ID of the activity of an activity owner.
     * 
     * @param userObjectId - The object ID of the user of an activity owner.
     * 
     * @throws InvalidValueException - Thrown when activityObjectId and userObjectId are not valid.
     */
    public static ObjectId createObjectId(ObjectId activityObjectId, ObjectId userObjectId)
        throws InvalidValueException
    {
        // A null argument raises IllegalArgumentException. That exception is not caught below, so
        // it reaches the caller unwrapped.
        try
        {
            if ((activityObjectId == null) || (userObjectId == null))
            {
                throw new IllegalArgumentException("Unable to create ObjectId.  Input parameters may not be null.");
            }

            Object[] keys = new Object[2];
            // Each part contributes only its primary key value. For example, activity 101 and user
            // 7 give a composite key {101, 7}.
            keys[0] = activityObjectId.getPrimaryKeyValue();
            keys[1] = userObjectId.getPrimaryKeyValue();
            return new ObjectId(keys);
        }
        catch (MultipartObjectIdException e)
        {
            // MultipartObjectIdException is translated into the API's InvalidValueException, with
            // the cause kept attached.
            throw new InvalidValueException("Unable to create ObjectId.  At least one input parameter is not valid.", e);
        }
    }
        
    /**
     * Returns the object ID composed of the ActivityObjectId and UserObjectId fields.
     * <p>
     * @return ObjectId - The composite object ID.
     */
    @Override
    public ObjectId getObjectId()
        throws BusinessObjectException
    {
        // The ID is not stored; it is rebuilt on every call from slots 0 and 1. Both fields must
        // therefore have been loaded, which the default load fields ensure.
        try
        {
            Object[] keys = new Object[2];
            keys[0] = getActivityObjectId().getPrimaryKeyValue();
            keys[1] = getUserObjectId().getPrimaryKeyValue();
            return new ObjectId(keys);
        }
        catch (MultipartObjectIdException e)
        {
            // Wraps the failure in a BusinessObjectException so the signature keeps the base
            // class's exception type.
            throw new BusinessObjectException("Unable to get ObjectId.  Field is invalid.", e);
        }
    }

    /////////////////////////////////////////////////////////////////////////
    // Internal Constructor.
    // 
    // This constructor is only used by the utility classes, such
    // as BOIterator, to instantiate instances of this class when
    // loading objects from the Server.  This constructor should
    // never be called by a user.  If a user wishes to instantiate
    // an instance of this class, he should use the other constructor.
    /////////////////////////////////////////////////////////////////////////
    /**
     * Internal Constructor.
     * <p>
     * <b>
     * CLIENT DEVELOPERS MUST NOT INVOKE THIS CONSTURCTOR AS
     * THIS CONSTRUCTOR IS ONLY USED INTERNALLY BY THE API.
     * </b>
     */
    public ActivityOwner(Session session, PrmRowSet rowSet, int iIndex)
        throws BusinessObjectException
    {
        // Builds the owner from row iIndex of an already fetched row set.
        super(session, ActivityOwnerDef.ACTIVITYOWNER_DEF, rowSet, iIndex);
    }
    
    /////////////////////////////////////////////////////////////////////////
    // Load
    /////////////////////////////////////////////////////////////////////////
    /**
     * Loads an instance of the ActivityOwner object for the incoming objectId.  
     * <p>
     * @param session - The session object.
     * 
     * @param fields - An array specifying the names of the fields
     * that will be loaded for this instance.
     * 
     * @param objId - The object ID of the instance to be loaded.
     * 
     * @return ActivityOwner - The ActivityOwner instance loaded from the
     * server.
     * 
     * @throws NetworkException
     * @throws ServerException
     * @throws BusinessObjectException
     */
    public static ActivityOwner load(Session session, String[] fields,
                                ObjectId objId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The three ID fields are always added to the caller's fields, so getObjectId and the
        // add-on loaders work after any load.
        return (ActivityOwner)BusinessObject.loadObject(session,
                                              ActivityOwnerDef.ACTIVITYOWNER_DEF,
                                              getInternalDefaultLoadFields(),
                                              fields,
                                              objId,
                                              getInternalAllFieldsSet(),
                                              null,
                                              null);            
    }


    /////////////////////////////////////////////////////////////////////////
    // Load
    /////////////////////////////////////////////////////////////////////////
    /**
     * Loads multiple instances of the ActivityOwner business object for the incoming objectIds.
     * <p>
     * @param session - The session object.
     * 
     * @param fields - An array specifying the names of the fields that will be loaded for
     * each instance returned from the iterator.
     * 
     * @param objIds - An array of the object IDs of the instances to be loaded.
     * 
     * @return BOIterator - An iterator containing the ActivityOwner instances loaded from the server.
     * 
     * @throws NetworkException
     * @throws ServerException
     * @throws BusinessObjectException
     */
    public static BOIterator<ActivityOwner> load(Session session, String[] fields,
                                                    ObjectId[] objIds)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Batch load. Each element of objIds must be a two-part ID from createObjectId.
        return BusinessObject.loadObjects(session,
                                          ActivityOwnerDef.ACTIVITYOWNER_DEF,
                                          getInternalDefaultLoadFields(),
                                          fields,
                                          objIds,
                                          getInternalAllFieldsSet(),
                                          null,
                                          null);
    }

    ////////////////////////////////////////////////////////////////////////
    // Add-Ons
    ////////////////////////////////////////////////////////////////////////
    /**
     * Loads the Activity referenced by the ActivityObjectId field.
     * <p>
     * @see ActivityOwner#load
     * @see com.pelsavia.integration.client.bo.BOIterator
     */
    public Activity loadActivity(String[] fields)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Joins this owner's ActivityObjectId to the activity's ObjectId.
        BOIterator<Activity> boi = queryWithAddOns(ActivityDef.ACTIVITY_DEF,
                                                   Activity.getInternalDefaultLoadFields(),
                                                   fields,
                                                   null,
                                                   null,
                                                   new String[] {"ActivityObjectId"},
                                                   new String[] {"ObjectId"},
                                                   Activity.getInternalAllFieldsSet(),
                                                   null,
                                                   null);

        // No match yields null, not an exception.
        if ((boi != null) && boi.hasNext())
        {
            return boi.next();
        }
        
        return null;
    }


    /**
     * Loads the Project through ProjectObjectId. Returns null when nothing matches.
     */
    public Project loadProject(String[] fields)
        throws ServerException, NetworkException, BusinessObjectException
    {
        BOIterator<Project> boi = queryWithAddOns(ProjectDef.PROJECT_DEF,
                                                   Project.getInternalDefaultLoadFields(),
                                                   fields,
                                                   null,
                                                   null,
                                                   new String[] {"ProjectObjectId"},
                                                   new String[] {"ObjectId"},
                                                   Project.getInternalAllFieldsSet(),
                                                   null,
                                                   null);

        if ((boi != null) && boi.hasNext())
        {
            return boi.next();
        }
        
        return null;
    }


    /**
     * Loads the User through UserObjectId, the second part of the composite key. Returns null when
     * nothing matches.
     */
    public User loadUser(String[] fields)
        throws ServerException, NetworkException, BusinessObjectException
    {
        BOIterator<User> boi = queryWithAddOns(UserDef.USER_DEF,
                                                   User.getInternalDefaultLoadFields(),
                                                   fields,
                                                   null,
                                                   null,
                                                   new String[] {"UserObjectId"},
                                                   new String[] {"ObjectId"},
                                                   User.getInternalAllFieldsSet(),
                                                   null,
                                                   null);

        if ((boi != null) && boi.hasNext())
        {
            return boi.next();
        }
        
        return null;
    }


    ////////////////////////////////////////////////////////////////////////
    // Field Accessor
    ////////////////////////////////////////////////////////////////////////
    /**
     * Returns the value stored in the ActivityObjectId field.
     * <p>
     * @return ObjectId - The value stored in the field.
     */
    public ObjectId getActivityObjectId()
        throws BusinessObjectException
    {
        // Slot 0, the first key part. No setter exists because the owner's identity is fixed.
        return getObjectId4(0);
    }

    /**
     * Returns the value stored in the UserObjectId field.
     * <p>
     * @return ObjectId - The value stored in the field.
     */
    public ObjectId getUserObjectId()
        throws BusinessObjectException
    {
        // Slot 1, the second key part.
        return getObjectId4(1);
    }

    /**
     * Returns the value stored in the ProjectObjectId field.
     * <p>
     * @return ObjectId - The value stored in the field.
     */
    public ObjectId getProjectObjectId()
        throws BusinessObjectException
    {
        return getObjectId4(2);
    }

    /**
     * Returns the value stored in the CreateDate field.
     * <p>
     * @return Date - The value stored in the field.
     */
    public Date getCreateDate()
        throws BusinessObjectException
    {
        return getDate2(3);
    }

    /**
     * Returns the value stored in the LastUpdateDate field.
     * <p>
     * @return Date - The value stored in the field.
     */
    public Date getLastUpdateDate()
        throws BusinessObjectException
    {
        return getDate2(4);
    }

    /**
     * Returns the value stored in the CreateUser field.
     * <p>
     * @return String - The value stored in the field.
     */
    public String getCreateUser()
        throws BusinessObjectException
    {
        return getFieldStringValue(5);
    }

    /**
     * Returns the value stored in the LastUpdateUser field.
     * <p>
     * @return String - The value stored in the field.
     */
    public String getLastUpdateUser()
        throws BusinessObjectException
    {
        return getFieldStringValue(6);
    }

    /**
     * Returns the value stored in the IsBaseline field.
     * <p>
     * @return boolean - The value stored in the field, or false if no value is set.
     */
    public boolean getIsBaseline()
        throws BusinessObjectException
    {
        // An unset YesNo is reported as false.
        Boolean b = getYesNo(7).getBoolean();
        if(b == null)
        	return false;
        return b.booleanValue();
    }

    ////////////////////////////////////////////////////////////////////////
    // Field Definitions
    ////////////////////////////////////////////////////////////////////////

    private static final String[] filterableFields =
        {
        "ActivityObjectId",
        "CreateDate",
        "CreateUser",
        "IsBaseline",
        "LastUpdateDate",
        "LastUpdateUser",
        "ProjectObjectId",
        "UserObjectId",
        };

    /**
     * Every field is filterable, so this list equals allFields.
     */
    public static String[] getFilterableFields()
    {    	
        int iNumFields = filterableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * The three ID fields always loaded. Two of them make up the object ID.
     */
    private static final String[] internalDefaultLoadFields =
        {
        "ActivityObjectId",
        "ProjectObjectId",
        "UserObjectId",
        };

    public static String[] getInternalDefaultLoadFields()
    {    	
        int iNumFields = internalDefaultLoadFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
        return fields;
    }

    private static final String[] allFields =
        {
        "ActivityObjectId",
        "CreateDate",
        "CreateUser",
        "IsBaseline",
        "LastUpdateDate",
        "LastUpdateUser",
        "ProjectObjectId",
        "UserObjectId",
        };

    public static String[] getAllFields()
    {    	
        int iNumFields = allFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(allFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Filled once by the static block. Returned uncopied by getAllFieldsSet, so callers must not
     * modify it.
     */
    private static final Set<String> allFieldsSet = new HashSet<String>();
    
    static
    {
		for( int i=0; i<ActivityOwner.allFields.length; i++)
		{
			ActivityOwner.allFieldsSet.add( ActivityOwner.allFields[i] );
		}
    }
    
    protected static Set<String> getAllFieldsSet()
    {
        return allFieldsSet;
    }

    public static String[] getInternalAllFields()
    {
        // all fields for this business object
        return getAllFields();
    }

    public static Set<String> getInternalAllFieldsSet()
    {
        return getAllFieldsSet();
    }

    // no field of this business object is writable
    public static String[] getWritableFields()
    {    	
        // Returns a new empty array on every call, so callers may treat it as their own.
        return new String[0];
    }

    public static String[] getDefaultXMLExportFields()
    {    	
        int iNumFields = defaultXMLExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(defaultXMLExportFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Minimum export matches the default load fields.
     */
    public static String[] getMinimumXMLExportFields()
    {    	
        int iNumFields = minimumXMLExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(minimumXMLExportFields, 0, fields, 0, iNumFields);
        return fields;
    }

	private static final String[] defaultXMLExportFields =
		{
        "ActivityObjectId",
        "CreateDate",
        "CreateUser",
        "IsBaseline",
        "LastUpdateDate",
        "LastUpdateUser",
        "ProjectObjectId",
        "UserObjectId",
		};
		
	private static final String[] minimumXMLExportFields =
		{
        "ActivityObjectId",
        "ProjectObjectId",
        "UserObjectId",
		};

    /**
     * Returns the loaded field values of this business object instance in XML format.
     * Export errors are ignored.
     */
    @Override
    public String toString()
    {
        // Same export settings as in ActivityNote: tabs, the platform line separator and UTF-8.
        String separator = System.getProperty("line.separator");
        String spacing = "\t";
        String encoding = "UTF-8";

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);

        ActivityOwnerExporter activityownerExporter = new ActivityOwnerExporter(
                session,
                new XMLFormatter(spacing, separator, encoding));
        
		Set<String> hsFields = new HashSet<String>();
		// Only the loaded fields are exported.
		String[] fields = getLoadedFieldNames2();
        
        for( int i=0; i<fields.length; i++)
        {
        	hsFields.add( fields[i] );
        }
		
		// Export failures are swallowed, so toString never throws and may return partial XML.
		try
		{
	        activityownerExporter.writeObject(pw, this, hsFields);
		}
		catch (Exception e) { }

        // Flushes the buffered writer before the text is read.
        pw.flush();

        return sw.toString();
    }
}
