package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityNoteDef;
import com.pelsavia.bo.schema.def.NotebookTopicDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityNoteExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Represents the ActivityNote business object.
 * <p>
 * @see ActivityNote#getRequiredCreateFields()
 * @see ActivityNote#getFilterableFields()
 * @see ActivityNote#getInternalDefaultLoadFields()
 * @see ActivityNote#getAllFields()
 * @see ActivityNote#getWritableFields()
 */
public class ActivityNote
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
    public ActivityNote(Session session)
    {
        // Creates an instance with no object ID. Fill at least ActivityObjectId and
        // NotebookTopicObjectId before calling create(), because create() requires exactly those
        // two fields.
        super(session, ActivityNoteDef.ACTIVITYNOTE_DEF);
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
    public ActivityNote(Session session, ObjectId objId)
        throws BusinessObjectException
    {
        // Binds this instance to an existing object ID. Nothing is loaded here; field values come
        // only from load() or from the setters.
        super(session, ActivityNoteDef.ACTIVITYNOTE_DEF, objId);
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
    public ActivityNote(Session session, PrmRowSet rowSet, int iIndex)
        throws BusinessObjectException
    {
        // Builds the instance from row iIndex of a row set that has already been fetched, so the
        // row set must have the columns of this definition.
        super(session, ActivityNoteDef.ACTIVITYNOTE_DEF, rowSet, iIndex);
    }
    
    /////////////////////////////////////////////////////////////////////////
    // Create
    /////////////////////////////////////////////////////////////////////////
    /**
     * Creates the ActivityNote instance.
     * 
     * @return ObjectId - A structure that uniquely identifies the created instance in the database.
     * 
     * @throws NetworkException
     * @throws ServerException
     * @throws BusinessObjectException
     */
    public ObjectId create()
        throws ServerException, NetworkException, BusinessObjectException                                                    
    {
        // Passes a fresh copy of the required field names on each call, so the base class never
        // sees the shared static array. The base class rejects the create if ActivityObjectId or
        // NotebookTopicObjectId is unset.
        return super.createObject(getRequiredCreateFields());
    }
    
    /**
     * Creates multiple ActivityNote instances.
     * <p>
     * @param session - The session object.
     * 
     * @param activitynotes - A collection of ActivityNote business object instances to be created.
     * 
     * @return ObjectId[] - An array of structures that uniquely identifies the created instances in the database.
     * 
     * @throws NetworkException
     * @throws ServerException
     * @throws BusinessObjectException
     */
    public static ObjectId[] create(Session session, ActivityNote[] activitynotes)
        throws ServerException, NetworkException, BusinessObjectException                                                    
    {
        // Creates all notes in one call with the same required-field check applied to each
        // element. The returned IDs are expected in the same order as the input array.
        return BusinessObject.createObjects(session, getRequiredCreateFields(), activitynotes);
    }
    
    /////////////////////////////////////////////////////////////////////////
    // Internal Load.  
    // 
    // The internal load always passes the internal default load fields
    // in addition to the requested fields.
    /////////////////////////////////////////////////////////////////////////
    /**
     * Loads an instance of the ActivityNote object for the incoming objectId.  
     * <p>
     * @param session - The session object.
     * 
     * @param fields - An array specifying the names of the fields
     * that will be loaded for this instance.
     * 
     * @param objId - The object ID of the instance to be loaded.
     * 
     * @return ActivityNote - The ActivityNote instance loaded from the
     * server.
     * 
     * @throws NetworkException
     * @throws ServerException
     * @throws BusinessObjectException
     */
    public static ActivityNote load(Session session, String[] fields,
                                    ObjectId objId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The internal default load fields (the five ObjectId columns) are always sent along with
        // the caller's fields. Because of this, the add-on loaders and getObjectId keep working
        // even when fields names only, for example, "Note". The all-fields set lets names outside
        // this object be recognised. The two trailing nulls are optional arguments left unused
        // here.
        return (ActivityNote)BusinessObject.loadObject(session,
                                              ActivityNoteDef.ACTIVITYNOTE_DEF,
                                              getInternalDefaultLoadFields(),
                                              fields,
                                              objId,
                                              getInternalAllFieldsSet(),
                                              null,
                                              null);            
    }
    
    /////////////////////////////////////////////////////////////////////////
    // Load.  
    /////////////////////////////////////////////////////////////////////////
    /**
     * Loads multiple instances of the ActivityNote business object for the incoming objectIds.
     * <p>
     * @param session - The session object.
     * 
     * @param fields - An array specifying the names of the fields that will be loaded for
     * each instance returned from the iterator.
     * 
     * @param objIds - An array of the object IDs of the instances to be loaded.
     * 
     * @return BOIterator - An iterator containing the ActivityNote instances loaded from the server.
     * 
     * @throws NetworkException
     * @throws ServerException
     * @throws BusinessObjectException
     */
    public static BOIterator<ActivityNote> load(Session session, String[] fields,
                                                    ObjectId[] objIds)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Same field merging as the single-object load, applied to every ID in objIds. Results
        // come back lazily through the iterator.
        return BusinessObject.loadObjects(session,
                                          ActivityNoteDef.ACTIVITYNOTE_DEF,
                                          getInternalDefaultLoadFields(),
                                          fields,
                                          objIds,
                                          getInternalAllFieldsSet(),
                                          null,
                                          null);
    }
    
    /////////////////////////////////////////////////////////////////////////
    // Update
    /////////////////////////////////////////////////////////////////////////
    /**
     * Updates the activitynote instance associated with this ActivityNote object in the database.
     * <p>
     * 
     * @throws NetworkException
     * @throws ServerException
     * @throws BusinessObjectException
     */
    @Override
    public void update()
        throws NetworkException, ServerException, BusinessObjectException
    {
        // Kept as an override only so the operation is documented on this type. Only fields listed
        // in getWritableFields can take new values.
        super.update();
    }

    /**
     * Updates the set of activitynote instances passed in with the incoming set of ActivityNote instances.
     * <p>
     * @param session - The session object.
     * 
     * @param activitynotes - The set of ActivityNote business object instances to update.
     * 
     * @throws NetworkException
     * @throws ServerException
     * @throws BusinessObjectException
     */
    public static void update(Session session, ActivityNote[] activitynotes)
        throws NetworkException, ServerException, BusinessObjectException
    {
        // Batch form of update(). Every element must already carry its ObjectId.
        BusinessObject.updateObjects(session, activitynotes);
    }

    /////////////////////////////////////////////////////////////////////////
    // Delete
    /////////////////////////////////////////////////////////////////////////
    /**
     * Deletes the activitynote instance represented by this ActivityNote object in the database.
     * 
     * @throws NetworkException
     * @throws ServerException
     * @throws BusinessObjectException
     */
    @Override
    public void delete()
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Kept as an override only so the operation is documented on this type. The instance must
        // carry its ObjectId.
        super.delete();
    }
    
    /**
     * Deletes the set of activitynote instances from the database.
     * 
     * @param session - The session object.
     * 
     * @param activitynotes - The set of ActivityNote instances to be deleted.
     * 
     * @throws NetworkException
     * @throws ServerException
     * @throws BusinessObjectException
     */
    public static void delete(Session session, ActivityNote[] activitynotes)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The null third argument is an optional parameter of the base delete that this type does
        // not use.
        BusinessObject.deleteObjects(session, activitynotes, null);
    }
    
    ////////////////////////////////////////////////////////////////////////
    // Add-Ons
    ////////////////////////////////////////////////////////////////////////
    /**
     * Loads the NotebookTopic referenced by the NotebookTopicObjectId field.
     * <p>
     * @see ActivityNote#load
     * @see com.pelsavia.integration.client.bo.BOIterator
     */
    public NotebookTopic loadNotebookTopic(String[] fields)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Joins this note's NotebookTopicObjectId to the topic's ObjectId. The topic's own default
        // load fields are added to the requested fields, as in load().
        BOIterator<NotebookTopic> boi = queryWithAddOns(NotebookTopicDef.NOTEBOOKTOPIC_DEF,
                                                   NotebookTopic.getInternalDefaultLoadFields(),
                                                   fields,
                                                   null,
                                                   null,
                                                   new String[] {"NotebookTopicObjectId"},
                                                   new String[] {"ObjectId"},
                                                   NotebookTopic.getInternalAllFieldsSet(),
                                                   null,
                                                   null);

        // A missing link or an empty result yields null rather than an exception, so callers must
        // test the return value.
        if ((boi != null) && boi.hasNext())
        {
            return boi.next();
        }
        
        return null;
    }


    /**
     * Loads the Activity whose ObjectId equals this note's ActivityObjectId. Returns null when
     * nothing matches.
     */
    public Activity loadActivity(String[] fields)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The source and target key arrays pair up by position: ActivityObjectId here matches
        // ObjectId on the activity.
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

        if ((boi != null) && boi.hasNext())
        {
            return boi.next();
        }
        
        return null;
    }


    /**
     * Loads the owning Project through ProjectObjectId, which is read-only on a note. Returns null
     * when nothing matches.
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


    ////////////////////////////////////////////////////////////////////////
    // Field Accessor/Mutator
    ////////////////////////////////////////////////////////////////////////
    /**
     * Returns the value stored in the ObjectId field.
     * <p>
     * @return ObjectId - The value stored in the field.
     */
    @Override
    public ObjectId getObjectId()
        throws BusinessObjectException
    {
        // Slot 0 of the definition holds ObjectId. The slot numbers used below follow the
        // definition's column order, not the alphabetical order of allFields.
        return getObjectId4(0);
    }

    /**
     * Sets the ObjectId field of this BO instance.
     * <p>
     * @param o - The new value for the field.  May not be null.
     */
    @Override
    public void setObjectId(ObjectId o)
        throws BusinessObjectException
    {
        // Null is rejected here, before the field is touched, so an unset ID can never be stored
        // through this setter.
        if (o == null)
        {
            throw new InvalidValueException("Field \"" + "ObjectId" + "\" in " + "ActivityNote" + " may not be set to null.");
        }

        setObjectIdField(0, o);
    }

    /**
     * Returns the value stored in the ProjectObjectId field.
     * <p>
     * @return ObjectId - The value stored in the field.
     */
    public ObjectId getProjectObjectId()
        throws BusinessObjectException
    {
        // Read-only field: there is no setter, and the field is absent from writableFields.
        return getObjectId4(1);
    }

    /**
     * Returns the value stored in the ProjectId field.
     * <p>
     * @return String - The value stored in the field.
     */
    public String getProjectId()
        throws BusinessObjectException
    {
        return getFieldStringValue(2);
    }

    /**
     * Returns the value stored in the ActivityObjectId field.
     * <p>
     * @return ObjectId - The value stored in the field.
     */
    public ObjectId getActivityObjectId()
        throws BusinessObjectException
    {
        return getObjectId4(3);
    }

    /**
     * Sets the ActivityObjectId field of this BO instance.
     * <p>
     * @param o - The new value for the field.  May not be null.
     */
    public void setActivityObjectId(ObjectId o)
        throws BusinessObjectException
    {
        // Same null rule as setObjectId. A note must always point at an activity, and
        // ActivityObjectId is a required create field.
        if (o == null)
        {
            throw new InvalidValueException("Field \"" + "ActivityObjectId" + "\" in " + "ActivityNote" + " may not be set to null.");
        }

        setObjectIdField(3, o);
    }

    /**
     * Returns the value stored in the ActivityId field.
     * <p>
     * @return String - The value stored in the field.
     */
    public String getActivityId()
        throws BusinessObjectException
    {
        return getFieldStringValue(4);
    }

    /**
     * Returns the value stored in the ActivityName field.
     * <p>
     * @return String - The value stored in the field.
     */
    public String getActivityName()
        throws BusinessObjectException
    {
        return getFieldStringValue(5);
    }

    /**
     * Returns the value stored in the NotebookTopicObjectId field.
     * <p>
     * @return ObjectId - The value stored in the field.
     */
    public ObjectId getNotebookTopicObjectId()
        throws BusinessObjectException
    {
        // Slot 6. The topic ID is required at create time and is the join key for
        // loadNotebookTopic.
        return getObjectId4(6);
    }

    /**
     * Sets the NotebookTopicObjectId field of this BO instance.
     * <p>
     * @param o - The new value for the field.  May not be null.
     */
    public void setNotebookTopicObjectId(ObjectId o)
        throws BusinessObjectException
    {
        if (o == null)
        {
            throw new InvalidValueException("Field \"" + "NotebookTopicObjectId" + "\" in " + "ActivityNote" + " may not be set to null.");
        }

        setObjectIdField(6, o);
    }

    /**
     * Returns the value stored in the Note field.
     * <p>
     * @return String - The value stored in the field, or null if there is none.
     */
    public String getNote()
        throws BusinessObjectException
    {
        // Note is stored as a LongString in slot 7. An absent value maps to null instead of
        // throwing.
        LongString ls = getLongString(7);
        return (ls == null) ? null : ls.toString();
    }

    /**
     * Sets the Note field of this BO instance.
     * <p>
     * @param s - The new value for the field.
     */
    public void setNote(String s)
        throws BusinessObjectException
    {
        // This is the only writable text field on a note. The value is wrapped in a LongString
        // even when s is null.
        setLongStringField(7, new LongString(s));
    }

    /**
     * Returns the value stored in the RawTextNote field.
     * <p>
     * @return String - The value stored in the field, or null if there is none.
     */
    public String getRawTextNote()
        throws BusinessObjectException
    {
        // RawTextNote in slot 8 is read-only and has no setter. It is returned the same way as
        // Note.
        LongString ls = getLongString(8);
        return (ls == null) ? null : ls.toString();
    }

    /**
     * Returns the value stored in the NotebookTopicName field.
     * <p>
     * @return String - The value stored in the field.
     */
    public String getNotebookTopicName()
        throws BusinessObjectException
    {
        return getFieldStringValue(9);
    }

    /**
     * Returns the value stored in the WBSObjectId field.
     * <p>
     * @return ObjectId - The value stored in the field.
     */
    public ObjectId getWBSObjectId()
        throws BusinessObjectException
    {
        return getObjectId4(10);
    }

    /**
     * Returns the value stored in the CreateDate field.
     * <p>
     * @return Date - The value stored in the field.
     */
    public Date getCreateDate()
        throws BusinessObjectException
    {
        // Audit fields in slots 11 to 14 are read-only and are filled by the server.
        return getDate2(11);
    }

    /**
     * Returns the value stored in the LastUpdateDate field.
     * <p>
     * @return Date - The value stored in the field.
     */
    public Date getLastUpdateDate()
        throws BusinessObjectException
    {
        return getDate2(12);
    }

    /**
     * Returns the value stored in the CreateUser field.
     * <p>
     * @return String - The value stored in the field.
     */
    public String getCreateUser()
        throws BusinessObjectException
    {
        return getFieldStringValue(13);
    }

    /**
     * Returns the value stored in the LastUpdateUser field.
     * <p>
     * @return String - The value stored in the field.
     */
    public String getLastUpdateUser()
        throws BusinessObjectException
    {
        return getFieldStringValue(14);
    }

    /**
     * Returns the value stored in the IsBaseline field.
     * <p>
     * @return boolean - The value stored in the field, or false if no value is set.
     */
    public boolean getIsBaseline()
        throws BusinessObjectException
    {
        // An unset YesNo is reported as false, so callers cannot tell "not set" apart from "No".
        Boolean b = getYesNo(15).getBoolean();
        if(b == null)
        	return false;
        return b.booleanValue();
    }

    ////////////////////////////////////////////////////////////////////////
    // Field Definitions
    ////////////////////////////////////////////////////////////////////////

	private static final String[] requiredCreateFields = { "ActivityObjectId",
		"NotebookTopicObjectId" };
	
	/**
	 * Returns a copy, so callers can change the result without altering the static list. The same
	 * copy-on-read pattern is used by every array getter below.
	 */
	public static String[] getRequiredCreateFields()
	{
    int iNumFields = requiredCreateFields.length;
		String[] fields = new String[iNumFields];
	    System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
	    return fields;
	}

    /**
     * Note and RawTextNote are left out because these long text fields cannot be used in filters.
     */
    private static final String[] filterableFields =
        {
        "ActivityId",
        "ActivityName",
        "ActivityObjectId",
        "CreateDate",
        "CreateUser",
        "IsBaseline",
        "LastUpdateDate",
        "LastUpdateUser",
        "NotebookTopicName",
        "NotebookTopicObjectId",
        "ObjectId",
        "ProjectId",
        "ProjectObjectId",
        "WBSObjectId",
        };

    public static String[] getFilterableFields()
    {    	
        int iNumFields = filterableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * These are the ID columns that load() always adds. Each add-on loader and getObjectId depends
     * on one of them.
     */
    private static final String[] internalDefaultLoadFields =
        {
        "ActivityObjectId",
        "NotebookTopicObjectId",
        "ObjectId",
        "ProjectObjectId",
        "WBSObjectId",
        };

    public static String[] getInternalDefaultLoadFields()
    {    	
        int iNumFields = internalDefaultLoadFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Lists every field of this object. Keep it in step with allFieldsSet and
     * defaultXMLExportFields whenever a field is added.
     */
    private static final String[] allFields =
        {
        "ActivityId",
        "ActivityName",
        "ActivityObjectId",
        "CreateDate",
        "CreateUser",
        "IsBaseline",
        "LastUpdateDate",
        "LastUpdateUser",
        "Note",
        "NotebookTopicName",
        "NotebookTopicObjectId",
        "ObjectId",
        "ProjectId",
        "ProjectObjectId",
        "RawTextNote",
        "WBSObjectId",
        };

    public static String[] getAllFields()
    {    	
        int iNumFields = allFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(allFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Built once in the static block below. The array it reads is declared earlier in the class,
     * so it is already initialised when the block runs.
     */
    private static final Set<String> allFieldsSet = new HashSet<String>();
    
    static
    {
		for( int i=0; i<ActivityNote.allFields.length; i++)
		{
			ActivityNote.allFieldsSet.add( ActivityNote.allFields[i] );
		}
    }
    
    /**
     * Returns the shared set itself, not a copy, so callers must not modify it.
     */
    protected static Set<String> getAllFieldsSet()
    {
        return allFieldsSet;
    }

    public static String[] getInternalAllFields()
    {
        // all fields for this business object
        return getAllFields();
    }

    /**
     * Passed to the load and query calls so that requested field names can be checked against this
     * object.
     */
    public static Set<String> getInternalAllFieldsSet()
    {
        return getAllFieldsSet();
    }

    /**
     * Only these four fields accept new values. This matches the setters defined above.
     */
    private static final String[] writableFields =
        {
        "ActivityObjectId",
        "Note",
        "NotebookTopicObjectId",
        "ObjectId",
        };

    public static String[] getWritableFields()
    {    	
        int iNumFields = writableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(writableFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Default export covers every field. Currently it lists the same 16 names as allFields.
     */
    public static String[] getDefaultXMLExportFields()
    {    	
        int iNumFields = defaultXMLExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(defaultXMLExportFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Minimum export is the same set of ID columns as internalDefaultLoadFields.
     */
    public static String[] getMinimumXMLExportFields()
    {    	
        int iNumFields = minimumXMLExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(minimumXMLExportFields, 0, fields, 0, iNumFields);
        return fields;
    }

	/**
	 * Declared after the getters that read it. That is legal because static fields are initialised
	 * before any static method can run.
	 */
	private static final String[] defaultXMLExportFields =
		{
        "ActivityId",
        "ActivityName",
        "ActivityObjectId",
        "CreateDate",
        "CreateUser",
        "IsBaseline",
        "LastUpdateDate",
        "LastUpdateUser",
        "Note",
        "NotebookTopicName",
        "NotebookTopicObjectId",
        "ObjectId",
        "ProjectId",
        "ProjectObjectId",
        "RawTextNote",
        "WBSObjectId",
		};
		
	private static final String[] minimumXMLExportFields =
		{
        "ActivityObjectId",
        "NotebookTopicObjectId",
        "ObjectId",
        "ProjectObjectId",
        "WBSObjectId",
		};

    /**
     * Returns the loaded field values of this business object instance in XML format.
     * Export errors are ignored.
     */
    @Override
    public String toString()
    {
        // Exports with tab indentation, the platform line separator and a UTF-8 declaration.
        String separator = System.getProperty("line.separator");
        String spacing = "\t";
        String encoding = "UTF-8";

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);

        ActivityNoteExporter activitynoteExporter = new ActivityNoteExporter(
                session,
                new XMLFormatter(spacing, separator, encoding));
        
		Set<String> hsFields = new HashSet<String>();
		// Only the fields actually loaded are exported, so the output varies with what was
		// requested at load time.
		String[] fields = getLoadedFieldNames2();
        
        for( int i=0; i<fields.length; i++)
        {
        	hsFields.add( fields[i] );
        }
		
		// Any export failure leaves whatever was already written. toString therefore never throws
		// and may return partial or empty XML.
		try
		{
	        activitynoteExporter.writeObject(pw, this, hsFields);
		}
		catch (Exception e) { }

        // The PrintWriter buffers its output, so it must be flushed before the StringWriter is
        // read.
        pw.flush();

        return sw.toString();
    }
}
