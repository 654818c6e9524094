package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ActivityNoteDef;
import com.pelsavia.bo.schema.def.EPSNoteDef;
import com.pelsavia.bo.schema.def.NotebookTopicDef;
import com.pelsavia.bo.schema.def.WbsNoteDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.NotebookTopicExporter;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Set;

/**
 The <code>NotebookTopic</code> business object represents a notebook topic.
 Notebook topics can be made available for EPS elements, projects, 
 WBS elements or activities.
 <p>
 The following methods provide examples of how to use the methods of this class.
 <ul>
   <li>{@link #create(Session, NotebookTopic[]) create(NotebookTopic[])}
   <li>{@link #load(Session, String[], ObjectId[]) load(String[], ObjectId[])}
   <li>{@link #update(Session, NotebookTopic[]) update(NotebookTopic[])}
   <li>{@link #delete(Session, NotebookTopic[]) delete(NotebookTopic[])}
 </ul>
 <p>
 To create a <code>NotebookTopic</code> object on the server,
 follow these steps:
 <ol>
   <li>Construct the object.
   <li>Set required fields using provided setters.
   <li>Use one of the {@link #create() create()} methods to
   instantiate the object on the server.
   <li>Use the returned <code>ObjectId</code> and subsequent
   load calls to obtain an instance of this object.
 </ol>
 <p>
 To load a <code>NotebookTopic</code> object from the server,
 follow these steps:
 <ol>
   <li>Choose a field or group of fields to load.
   <li>Call one of the load methods with the desired fields and the
   <code>ObjectId</code> of an object in the database.
   <li>Use the corresponding getters to obtain values (as needed).
 </ol>
 <p>
 To update a <code>NotebookTopic</code> object on the server,
 follow these steps:
 <ol>
   <li>Modify values as needed by calling field setters.
   <li>Call one of the {@link #update() update()} methods.
   The server will attempt to update the object.
 </ol>
 <p>
 To delete a <code>NotebookTopic</code> object on the server,
 follow these steps:
 <ol>
   <li>Choose the object to delete.
   <li>Call one of the delete methods.
   <li>The server will attempt to delete the object.
 </ol>
  
 @see com.pelsavia.bo.schema.def.NotebookTopicDef
 */
public class NotebookTopic extends BusinessObject
{
    /**
      Construct an empty business object which has not been instantiated on the
      server.
      
      @param session the {@link Session} to which this 
                     business object will be tied
     */
    public NotebookTopic(final Session session)
    {
        // Create a new NotebookTopic
        super(session, NotebookTopicDef.NOTEBOOKTOPIC_DEF);
    }

    /**
      Construct a business object from <code>val</code>.  
      
      @param session the {@link Session} to which this 
                     business object will be tied
      @param val the <code>ObjectId</code> to use
      @throws BusinessObjectException if 
              <code>val</code> is not valid
     */
    public NotebookTopic(final Session session, final ObjectId val)
        throws BusinessObjectException
    {
        // Create a NotebookTopic for an existing ObjectId
        super(session, NotebookTopicDef.NOTEBOOKTOPIC_DEF, val);
    }

    /**
      Construct a business object from a data row in a
      {@link PrmRowSet}.
      
      @param session the {@link Session} to which this 
                     business object will be tied
      @param pool the {@link PrmRowSet} to construct from
      @param iRowIndex the row index into the row set
      @throws BusinessObjectException if cannot construct objects from data
     */
    public NotebookTopic(
        final Session session,
        final PrmRowSet pool, 
        final int iRowIndex)
        throws BusinessObjectException
    {
        // Building from a row set reads its fields from row iRowIndex, which must be a valid index
        // into that pool.
        super(session, NotebookTopicDef.NOTEBOOKTOPIC_DEF, pool, iRowIndex);
    }

    /**
      Create this business object on the server.
      <p>
      Required fields are identified by {@link #getRequiredCreateFields()}.

      @return the primary key field of the new object
      @throws BusinessObjectException if this business object contains
              an invalid value
     */
    public ObjectId create()
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        // Name is the only required field, so a create fails unless setName was called with a
        // valid value first.
        return super.createObject(getRequiredCreateFields());
    }

    /**
      Create business objects on the server.
      <p>
      Required fields are identified by {@link #getRequiredCreateFields()}.

      @param session the {@link Session} from which to construct new objects
      @param objects the object instances to send to the server
      @return an array of the primary key fields of the new objects
      @throws ServerException If there is any problem creating these objects
      @throws BusinessObjectException if this business object contains
              an invalid value
     */
    public static ObjectId[] create(
        final Session session,
        final NotebookTopic[] objects)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        // A fresh copy of the required field list is passed, so the shared static array cannot be
        // changed through this call.
        return BusinessObject.createObjects(
            session, getRequiredCreateFields(), objects);
    }

    /**
      Load a business object from the server.
      
      @param session the {@link Session} from which to construct new objects
      @param objectId the <code>ObjectId</code> key of the object to load
      @param fields the requested field names 
      @throws ServerException if the server cannot load the object
      @throws BusinessObjectException if field values are invalid
     */
    public static NotebookTopic load(
        final Session session,
        final String[] fields,     
        final ObjectId objectId)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        // Default load fields, the requested names and the full field set go together, so the
        // requested names are checked against the names in allFieldNames; an unknown name fails
        // the load.
        return (NotebookTopic)BusinessObject.loadObject(
            session,
            NotebookTopicDef.NOTEBOOKTOPIC_DEF,
            getInternalDefaultLoadFields(),
            fields, objectId, 
            getInternalAllFieldsSet(), null, null);
    }

    /**
      Load business objects from the server.
      
      @param session the {@link Session} from which to construct new objects
      @param objectIds the <code>ObjectId</code> keys of 
             objects to load
      @param fields the requested field names 
      @return an iterator
      @throws ServerException if the server cannot load the objects
      @throws BusinessObjectException if field values are invalid
     */
    public static BOIterator<NotebookTopic> load(
        final Session session,
        final String[] fields,       
        final ObjectId[] objectIds)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        // Loads for many keys return a lazy iterator rather than an array; the two trailing nulls
        // match the single-object load.
        return (BusinessObject.loadObjects(session,
                        NotebookTopicDef.NOTEBOOKTOPIC_DEF,
                        getInternalDefaultLoadFields(),
                        fields,
                        objectIds, 
                        getInternalAllFieldsSet(), null, null));
    }

    /**
      Send updates for this object to the server.

      @throws ServerException if the server cannot update the object
      @throws BusinessObjectException if this business object contains
              an invalid or unspecified value
      @throws NetworkException if system has broken network connection
    */
    @Override
    public void update()
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        super.update();
    }

    /**
      Send updates to the server.

      @param session the {@link Session} from which to construct new objects
      @param objs the objects to send to the server
      @throws ServerException if the server cannot update the objects
      @throws BusinessObjectException if this business object contains
              an invalid or unspecified value
      @throws NetworkException if system has broken network connection
     */
    public static void update(
        final Session session,
        final NotebookTopic[] objs)
        throws ServerException, NetworkException, BusinessObjectException
    {
        BusinessObject.updateObjects(session, objs);
    }

    /**
      Delete this business object on the server.
      
      @throws ServerException If there is any problem modifying this object
     */
    @Override
    public void delete()
        throws ServerException, NetworkException, BusinessObjectException
    {
        super.delete();
    }

    /**
      Delete a collection of business objects on the server.
      
      @param session the {@link Session} from which to construct new objects
      @param businessObjects the objects to delete
      @throws ServerException If there is any problem modifying this object
     */
    public static void delete(
        final Session session,
        final NotebookTopic[] businessObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The trailing null matches the form used for plain deletes elsewhere in this class;
        // deleting a topic does not list any related notes here.
        BusinessObject.deleteObjects(session, businessObjects, null);
    }
    
    /**
      Load activity notes associated with this notebook topic.

      @param fields the requested field names 
      @param whereClause constraints which determine the rows to be retrieved
             (do not include the "where")
      @param orderByClause criteria determining how the returned set is ordered
             (do not include the "order by")
      @return an iterator
      @throws ServerException if the server cannot load the notes
      @throws BusinessObjectException if field or field values are invalid
      @see ActivityNote
     */
    public BOIterator<ActivityNote> loadActivityNotes(
        final String[] fields, final String whereClause, 
        final String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        // The ObjectId of this topic is matched against NotebookTopicObjectId of each note, so
        // this topic must already carry an ObjectId, loaded or assigned, before the query can
        // select its notes.
        return super.queryWithAddOns(
            ActivityNoteDef.ACTIVITYNOTE_DEF,
            ActivityNote.getInternalDefaultLoadFields(),
            fields, whereClause, orderByClause,
            new String[] { "ObjectId" },
            new String[] { "NotebookTopicObjectId" },
            ActivityNote.getInternalAllFieldsSet(), null, null);
    }

    /**
      Load project notes associated with this notebook topic.

      @param fields the requested field names 
      @param whereClause constraints which determine the rows to be retrieved
             (do not include the "where")
      @param orderByClause criteria determining how the returned set is ordered
             (do not include the "order by")
      @return an iterator
      @throws ServerException if the server cannot load the notes
      @throws BusinessObjectException if field or field values are invalid
      @see ProjectNote 
     */
    public BOIterator<ProjectNote> loadProjectNotes(
        final String[] fields, final String whereClause,
        final String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        // Project notes are read through the WBS note definition while the load fields and field
        // set come from ProjectNote; both sides must name the same fields or the query rejects or
        // drops them.
        return super.queryWithAddOns(
            WbsNoteDef.WBSNOTE_DEF,
            ProjectNote.getInternalDefaultLoadFields(),
            fields, whereClause, orderByClause,
            new String[] { "ObjectId" },
            new String[] { "NotebookTopicObjectId" },
            ProjectNote.getInternalAllFieldsSet(), null, null);
    }

    /**
      Load EPS notes associated with this notebook topic.

      @param fields the requested field names 
      @param whereClause constraints which determine the rows to be retrieved
             (do not include the "where")
      @param orderByClause criteria determining how the returned set is ordered
             (do not include the "order by")
      @return an iterator
      @throws ServerException if the server cannot load the notes
      @throws BusinessObjectException if field or field values are invalid
      @see EPSNote
     */
    public BOIterator<EPSNote> loadEPSNotes(
        final String[] fields, final String whereClause,
        final String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        return super.queryWithAddOns(
            EPSNoteDef.EPSNOTE_DEF,
            EPSNote.getInternalDefaultLoadFields(),
            fields, whereClause, orderByClause,
            new String[] { "ObjectId" },
            new String[] { "NotebookTopicObjectId" },
            EPSNote.getInternalAllFieldsSet(), null, null);
    }
    /**
      The unique object identifier.

      @return the value of <i>ObjectId</i>.
      @throws BusinessObjectException if an invalid field
              value prevents retrieval of <i>ObjectId</i>
     */
    @Override
    public ObjectId getObjectId()
        throws BusinessObjectException
    { 
        return getObjectId4(0);
    }
    /**
      Assigns the unique object identifier.

      @param val the value to assign for <i>ObjectId</i>.
      @throws BusinessObjectException if the value prevents 
              assigning <i>ObjectId</i> to this object
     */
    @Override
    public void setObjectId(final ObjectId val)
        throws BusinessObjectException
    {
        // An ObjectId may be reassigned but never cleared; passing null raises
        // InvalidValueException and leaves the stored value as it was.
        if (val == null)
        {
            throw (new InvalidValueException("Field \"ObjectId\" in " +
                "NotebookTopic may not be set to null."));
        }

        setObjectIdField(0, val); 
    }
    /**
      The name.

      @return the value of <i>Name</i>.
      @throws BusinessObjectException if an invalid field
              value prevents retrieval of <i>Name</i>
     */
    public String getName()
        throws BusinessObjectException
    { 
        return (getFieldStringValue(1));
    }
    /**
      Assigns the name.

      @param val the value to assign for <i>Name</i>.(length: 40)
      @throws BusinessObjectException if the value prevents 
              assigning <i>Name</i> to this object
     */
    public void setName(final String val)
        throws BusinessObjectException
    {
        // Null is rejected before length is checked, which keeps the length and trim calls below
        // from being made on a null reference.
        if (val == null)
        {
            throw (new InvalidValueException("Field \"Name\" in " +
                "NotebookTopic may not be set to null."));
        }
        // The 40-character limit is checked before the blank check, so an over-long string made
        // only of spaces is reported as too long rather than as empty.
        if (val.length() > 40)
        {
            throw (new InvalidValueException("Field \"Name\" in " +
                "NotebookTopic may not contain more than 40 characters."));
        }
        // Trimming means a value such as three spaces is rejected as zero length, even though it
        // is neither null nor over 40 characters.
        if (val.trim().length() == 0)
        {
            throw (new InvalidValueException("Field \"Name\" in " +
                "NotebookTopic may not be of zero length."));
        }

        setStringField(1, val); 
    }
    /**
      The sequence number of this topic.

      @return the value of <i>SequenceNumber</i>.
      @throws BusinessObjectException if an invalid field
              value prevents retrieval of <i>SequenceNumber</i>
     */
    public int getSequenceNumber()
        throws BusinessObjectException
    { 
        // SequenceNumber is stored at field slot 3; slot 2 is not read by any accessor in this
        // class.
        return getFieldIdValue(3);
    }
    /**
      Assigns the sequence number of this topic.

      @param val the value to assign for <i>SequenceNumber</i>.
      @throws BusinessObjectException if the value prevents 
              assigning <i>SequenceNumber</i> to this object
     */
    public void setSequenceNumber(final int val)
        throws BusinessObjectException
    {
        setIntField(3, val); 
    }
    /**
      Indicates that this topic is available for EPS elements.

      @return the value of <i>AvailableForEPS</i>.
      @throws BusinessObjectException if an invalid field
              value prevents retrieval of <i>AvailableForEPS</i>
     */
    public boolean getAvailableForEPS()
        throws BusinessObjectException
    { 
        // The four availability flags sit in slots 4 to 7; each getter and setter pair must use
        // the same slot number.
        return (getBoolean2(4));
    }
    /**
      Indicates that this topic is available for EPS elements.

      @param val the value to assign for <i>AvailableForEPS</i>.
      @throws BusinessObjectException if the value prevents 
              assigning <i>AvailableForEPS</i> to this object
     */
    public void setAvailableForEPS(final boolean val)
        throws BusinessObjectException
    {
        setBooleanField(4, val); 
    }
    /**
      Indicates that this topic is available for projects.

      @return the value of <i>AvailableForProject</i>.
      @throws BusinessObjectException if an invalid field
              value prevents retrieval of <i>AvailableForProject</i>
     */
    public boolean getAvailableForProject()
        throws BusinessObjectException
    { 
        return (getBoolean2(5));
    }
    /**
      Indicates that this topic is available for projects.

      @param val the value to assign for <i>AvailableForProject</i>.
      @throws BusinessObjectException if the value prevents 
              assigning <i>AvailableForProject</i> to this object
     */
    public void setAvailableForProject(final boolean val)
        throws BusinessObjectException
    {
        setBooleanField(5, val); 
    }
    /**
      Indicates that this topic is available for WBS elements.

      @return the value of <i>AvailableForWBS</i>.
      @throws BusinessObjectException if an invalid field
              value prevents retrieval of <i>AvailableForWBS</i>
     */
    public boolean getAvailableForWBS()
        throws BusinessObjectException
    { 
        return (getBoolean2(6));
    }
    /**
      Indicates that this topic is available for WBS elements.

      @param val the value to assign for <i>AvailableForWBS</i>.
      @throws BusinessObjectException if the value prevents 
              assigning <i>AvailableForWBS</i> to this object
     */
    public void setAvailableForWBS(final boolean val)
        throws BusinessObjectException
    {
        setBooleanField(6, val); 
    }
    /**
      Indicates that this topic is available for activities.

      @return the value of <i>AvailableForActivity</i>.
      @throws BusinessObjectException if an invalid field
              value prevents retrieval of <i>AvailableForActivity</i>
     */
    public boolean getAvailableForActivity()
        throws BusinessObjectException
    { 
        return (getBoolean2(7));
    }
    /**
      Indicates that this topic is available for activities.

      @param val the value to assign for <i>AvailableForActivity</i>.
      @throws BusinessObjectException if the value prevents 
              assigning <i>AvailableForActivity</i> to this object
     */
    public void setAvailableForActivity(final boolean val)
        throws BusinessObjectException
    {
        setBooleanField(7, val); 
    }
    /**
      The date this object was created in the database.

      @return the value of <i>CreateDate</i>.
      @throws BusinessObjectException if an invalid field
              value prevents retrieval of <i>CreateDate</i>
     */
    public java.util.Date getCreateDate()
        throws BusinessObjectException
    { 
        // The date and user fields in slots 8 to 11 have getters only, since the server sets them
        // on create and update.
        return (getDate2(8));
    }
    /**
      The date this object was last modified.

      @return the value of <i>LastUpdateDate</i>.
      @throws BusinessObjectException if an invalid field
              value prevents retrieval of <i>LastUpdateDate</i>
     */
    public java.util.Date getLastUpdateDate()
        throws BusinessObjectException
    { 
        return (getDate2(9));
    }
    /**
      The name of the user who created the object.

      @return the value of <i>CreateUser</i>.
      @throws BusinessObjectException if an invalid field
              value prevents retrieval of <i>CreateUser</i>
     */
    public String getCreateUser()
        throws BusinessObjectException
    { 
        return (getFieldStringValue(10));
    }
    /**
      The name of the user who last updated this object.

      @return the value of <i>LastUpdateUser</i>.
      @throws BusinessObjectException if an invalid field
              value prevents retrieval of <i>LastUpdateUser</i>
     */
    public String getLastUpdateUser()
        throws BusinessObjectException
    { 
        return (getFieldStringValue(11));
    }

    /** The fields required to be set in a new object. */
    private final static String[] requiredCreateFields =
    {
        "Name",
    };

    /**
      Names of fields which must have their values set in a newly constructed
      business object.

      @return the list of "required to be set" field names
     */
    public static String[] getRequiredCreateFields()
    {
        // Every getter of this kind returns a new copy, so a caller who edits the returned array
        // never changes the class-wide list.
        int iNumFields = requiredCreateFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
        return (fields);
    }

    /** The fields that can be used with filter operations. */
    private static final String[] filterableFields =
    {
        "AvailableForActivity",
        "AvailableForEPS",
        "AvailableForProject",
        "AvailableForWBS",
        "CreateDate",
        "CreateUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId",
        "SequenceNumber",
    };

    /**
      Names of fields that can be used in a filter operation.

      @return the list of "can be used for a filter" field names
     */
    public static String[] getFilterableFields()
    {
        // Filterable fields currently match allFieldNames one for one; a field added to one list
        // needs a matching entry in the other.
        int iNumFields = filterableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
        return (fields);
    }

    /** The fields to populate if no fields specified on a load. */
    private final static String[] internalDefaultLoadFields =
    {
        "ObjectId",
    };

    /**
      Names of fields to populate if no fields specified on a load.

      @return the list of "defaulting to load" field names
     */
    static public String[] getInternalDefaultLoadFields()
    {
        // Only ObjectId loads by default, so any other getter after a default load finds its field
        // unloaded.
        int iNumFields = internalDefaultLoadFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
        return (fields);
    }

    /** All fields of this business object. */
    private final static String[] allFieldNames = 
    {
        "AvailableForActivity",
        "AvailableForEPS",
        "AvailableForProject",
        "AvailableForWBS",
        "CreateDate",
        "CreateUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId",
        "SequenceNumber",
    };

    /**
      Names of fields that exist in business objects of this type.

      @return the list of field names
     */
    public static String[] getAllFields()
    {
        int iNumFields = allFieldNames.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(allFieldNames, 0, fields, 0, iNumFields);
        return (fields);
    }

    /** Set of all fields of this business object. */
    private final static java.util.Set<String> allFieldsSet =
        new java.util.HashSet<String>();

    /** Static constructor. */
    static
    {
        // The set is filled once when the class loads, before any load call reads it through
        // getInternalAllFieldsSet.
        for (int iIndex = 0; iIndex < NotebookTopic.allFieldNames.length;
            iIndex++)
        {
            allFieldsSet.add(NotebookTopic.allFieldNames[iIndex]);
        }
    }

    /**
      Names of fields that exist in business objects of this type.

      @return the list of field names
     */
    protected static java.util.Set<String> getAllFieldsSet()
    {
        // The live shared set is returned, not a copy; any change made by a caller affects every
        // later load and query for this type.
        return allFieldsSet;
    }

    /**
      Names of fields that exist in business objects of this type.

      @return the list of field names
     */
    static public String[] getInternalAllFields()
    {
        return (NotebookTopic.getAllFields());
    }

    /**
      Names of fields that exist in business objects of this type.

      @return the list of field names
     */
    static public java.util.Set<String> getInternalAllFieldsSet()
    {
        return (NotebookTopic.getAllFieldsSet());
    }

    /** The fields which may be modified (if set). */
    private final static String[] writableFieldNames = 
    {
        "AvailableForActivity",
        "AvailableForEPS",
        "AvailableForProject",
        "AvailableForWBS",
        "Name",
        "ObjectId",
        "SequenceNumber",
    };

    /**
      Names of fields which may be modified (when set) after a business object
      is constructed.

      @return the list of "writable" field names
     */
    public static String[] getWritableFields()
    {
        int iNumFields = writableFieldNames.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(writableFieldNames, 0, fields, 0, iNumFields);
        return (fields);
    }

    /** The fields to be exported by default in an XML export. */
    private final static String[] defaultXMLExportFieldNames = 
    {
        "AvailableForActivity",
        "AvailableForEPS",
        "AvailableForProject",
        "AvailableForWBS",
        "CreateDate",
        "CreateUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId",
        "SequenceNumber",
    };

    /**
      Names of fields which should be exported by default in an XML export.

      @return the list of field names
     */
    public static String[] getDefaultXMLExportFields()
    {
        int iNumFields = defaultXMLExportFieldNames.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(defaultXMLExportFieldNames, 0, fields, 0, iNumFields);
        return (fields);
    }

    /** The minimum fields to be exported in an XML export. */
    private final static String[] minimumXMLExportFieldNames = 
    {
        "Name",
        "ObjectId",
    };

    /**
      Names of the minimum fields which should be exported in an XML export.

      @return the list of field names
     */
    public static String[] getMinimumXMLExportFields()
    {
        // Name and ObjectId are always exported even if a caller asks for fewer fields; both must
        // stay in allFieldNames.
        int iNumFields = minimumXMLExportFieldNames.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(minimumXMLExportFieldNames, 0, fields, 0, iNumFields);
        return (fields);
    }
    
    /**
     * Converts this NotebookTopic to a String representation.
     * @return The String representation of this NotebookTopic.
     */
    @Override
    public String toString()
    {    
    	// The platform line separator is used, so the same object renders with different line
    	// endings on different operating systems.
    	String sLineSep = System.getProperty("line.separator");
    	String sTab = "\t";
    	String sEncoding = "UTF-8";

        java.io.StringWriter sw = new java.io.StringWriter();
        java.io.PrintWriter pw = new java.io.PrintWriter(sw);

    	NotebookTopicExporter notebooktopicExporter = 
    		new NotebookTopicExporter(
    				this.session, 
    				new XMLFormatter(sTab,sLineSep,sEncoding));
		
		// Only fields already loaded on this object are handed to the exporter, so the text covers
		// exactly what a prior load or setter populated; an object built with just an ObjectId
		// prints little more than that field.
		Set<String> hsFields = new HashSet<String>();
		String[] fields = getLoadedFieldNames2();
		for (int iCount=0; iCount < fields.length; iCount++)
		{
			hsFields.add(fields[iCount]);
		}
		
    	try
    	{
    		// Any exporter failure is swallowed here, so toString never throws; output written
    		// before the failure still comes back, and a failure before any output gives an empty
    		// string.
    		notebooktopicExporter.writeObject(pw,this,hsFields);
    	}
    	catch (Exception e)
    	{ }
    			
        // The PrintWriter buffers; without this flush the StringWriter may not yet hold everything
        // the exporter wrote.
        pw.flush();
        
        return sw.toString();
    }    
}
