package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ActivityNoteUpdateDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.object.ActivityNoteUpdateExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * <p>
 * The ActivityNoteUpdate business object.
 * </p>
 */
public class ActivityNoteUpdate extends BusinessObject
{
    /**
     * Retrieve the ChangeSetObjectId field.
     * 
     * @exception BusinessObjectException
     *                if a field is the wrong type or is invalid for this
     *                object.
     */
    public ObjectId getChangeSetObjectId() throws BusinessObjectException
    {
        // Slot 0 here is ChangeSetObjectId, not ObjectId. Slots in this class are 0 to 3, 6 and
        // 12, so an index cannot be inferred from the order of the accessors.
        return getObjectId4(0);
    }

    /**
     * Set the ChangeSetObjectId field. The value may not be null.
     * 
     * @exception BusinessObjectException
     *                if a field is the wrong type or is invalid for this
     *                object.
     */
    public void setChangeSetObjectId(ObjectId field)
        throws BusinessObjectException
    {
        if (field == null)
            throw new InvalidValueException(
                "Field \"ChangeSetObjectId\" in ActivityNoteUpdate may not be set to null.");
        setObjectIdField(0, field);
    }

    /**
     * Retrieve the ActivityObjectId field.
     * 
     * @exception BusinessObjectException
     *                if a field is the wrong type or is invalid for this
     *                object.
     */
    public ObjectId getActivityObjectId() throws BusinessObjectException
    {
        return getObjectId4(1);
    }

    /**
     * Set the ActivityObjectId field. The value may not be null.
     * 
     * @exception BusinessObjectException
     *                if a field is the wrong type or is invalid for this
     *                object.
     */
    public void setActivityObjectId(ObjectId field)
        throws BusinessObjectException
    {
        if (field == null)
            throw new InvalidValueException(
                "Field \"ActivityObjectId\" in ActivityNoteUpdate may not be set to null.");
        setObjectIdField(1, field);
    }

    /**
     * Retrieve the ActivityNoteObjectId field.
     * 
     * @exception BusinessObjectException
     *                if a field is the wrong type or is invalid for this
     *                object.
     */
    public ObjectId getActivityNoteObjectId() throws BusinessObjectException
    {
        return getObjectId4(2);
    }

    /**
     * Set the ActivityNoteObjectId field. The value may not be null.
     * 
     * @exception BusinessObjectException
     *                if a field is the wrong type or is invalid for this
     *                object.
     */
    public void setActivityNoteObjectId(ObjectId field)
        throws BusinessObjectException
    {
        if (field == null)
            throw new InvalidValueException(
                "Field \"ActivityNoteObjectId\" in ActivityNoteUpdate may not be set to null.");
        setObjectIdField(2, field);
    }

    /**
     * Retrieve the Date field.
     * 
     * @exception BusinessObjectException
     *                if a field is the wrong type or is invalid for this
     *                object.
     */
    public Date getDate() throws BusinessObjectException
    {
        // Date has no setter and is not in writableFields, so it can only be read.
        return getDate2(3);
    }

    /**
     * Retrieve the RequestUserObjectId field.
     * 
     * @exception BusinessObjectException
     *                if a field is the wrong type or is invalid for this
     *                object.
     */
    public ObjectId getRequestUserObjectId() throws BusinessObjectException
    {
        // The index is 6, not 4, because slots 4 and 5 have no accessor here. RequestUserObjectId
        // is read-only.
        return getObjectId4(6);
    }

    /**
     * Retrieve the Note field.
     * 
     * @return the note text, or null if not set.
     * @exception BusinessObjectException
     *                if a field is the wrong type or is invalid for this
     *                object.
     */
    public String getNote() throws BusinessObjectException
    {
        // Note is held as a LongString in slot 12. An unset note is returned as null, not as an
        // empty string.
        LongString ls = getLongString(12);
        return (ls == null ? null : ls.toString());
    }

    /**
     * Set the Note field.
     * 
     * @exception BusinessObjectException
     *                if a field is the wrong type or is invalid for this
     *                object.
     */
    public void setNote(String field)
        throws BusinessObjectException
    {
        // Unlike the ObjectId setters, no null or length check is made here. Every call wraps the
        // input in a new LongString.
        setLongStringField(12, new LongString(field));
    }

    /**
     * ActivityObjectId is writable and always loaded, but it is not required to create.
     */
    private static final String[] requiredCreateFields =
    {
        "ActivityNoteObjectId",
        "ChangeSetObjectId"
    };

    /**
     * The names of the fields that are required when creating an
     * ActivityNoteUpdate object.
     */
    public static String[] getRequiredCreateFields()
    {
        // Returns a fresh copy, so callers cannot alter the list that create uses.
        final int iNumFields = requiredCreateFields.length;
        final String[] fields = new String[iNumFields];
        System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);

        return fields;
    }

    /**
     * Note can be loaded but not filtered on.
     */
    private static final String[] filterableFields =
    {
        "ActivityNoteObjectId",
        "ActivityObjectId",
        "ChangeSetObjectId",
        "Date",
        "RequestUserObjectId"
    };

    /**
     * The names of the fields that can be used in filters.
     */
    public static String[] getFilterableFields()
    {
        final int iNumFields = filterableFields.length;
        final String[] fields = new String[iNumFields];
        System.arraycopy(filterableFields, 0, fields, 0, iNumFields);

        return fields;
    }

    /**
     * These three ids are loaded on every load, whatever the caller asks for, and match
     * minimumXMLExportFields.
     */
    private static final String[] internalDefaultLoadFields =
    {
        "ActivityNoteObjectId",
        "ActivityObjectId",
        "ChangeSetObjectId"
    };

    /**
     * The names of the fields that are always loaded for an
     * ActivityNoteUpdate object, in addition to the fields requested by the
     * caller.
     */
    public static String[] getInternalDefaultLoadFields()
    {
        final int iNumFields = internalDefaultLoadFields.length;
        final String[] fields = new String[iNumFields];
        System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);

        return fields;
    }

    /**
     * The names of all fields that can be populated for an object of type
     * ActivityNoteUpdate.
     */
    private static final String[] allFields =
    {
        "ActivityNoteObjectId",
        "ActivityObjectId",
        "ChangeSetObjectId",
        "Date",
        "Note",
        "RequestUserObjectId"
    };

    /**
     * The names of all fields that can be populated for an object of type
     * ActivityNoteUpdate.
     */
    public static String[] getAllFields()
    {
        final int iNumFields = allFields.length;
        final String[] fields = new String[iNumFields];
        System.arraycopy(allFields, 0, fields, 0, iNumFields);

        return fields;
    }

    /**
     * Static initializers run in textual order, so allFields must stay declared above this block.
     */
    private static final Set<String> allFieldsSet = new HashSet<String>();
    static
    {
        for (int i = 0; i < allFields.length; i++)
        {
            allFieldsSet.add(allFields[i]);
        }
    }

    /**
     * The names of all fields, as a set.
     */
    protected static Set<String> getAllFieldsSet()
    {
        // Returns the shared set itself, not a copy, and every load passes this same instance.
        return allFieldsSet;
    }

    /**
     * Same as {@link #getAllFields()}.
     */
    public static String[] getInternalAllFields()
    {
        return getAllFields();
    }

    /**
     * The names of all fields, as a set.
     */
    public static Set<String> getInternalAllFieldsSet()
    {
        return getAllFieldsSet();
    }

    /**
     * Date and RequestUserObjectId are absent because they have getters only.
     */
    private static final String[] writableFields =
    {
        "ActivityNoteObjectId",
        "ActivityObjectId",
        "ChangeSetObjectId",
        "Note"
    };

    /**
     * The names of all writable fields of an object of type
     * ActivityNoteUpdate.
     */
    public static String[] getWritableFields()
    {
        final int iNumFields = writableFields.length;
        final String[] fields = new String[iNumFields];
        System.arraycopy(writableFields, 0, fields, 0, iNumFields);

        return fields;
    }

    /**
     * Same names, in the same order, as allFields.
     */
    private static final String[] defaultXMLExportFields =
    {
        "ActivityNoteObjectId",
        "ActivityObjectId",
        "ChangeSetObjectId",
        "Date",
        "Note",
        "RequestUserObjectId"
    };

    /**
     * The names of the fields which will be exported by default.
     */
    @Deprecated
    public static String[] getDefaultXMLExportFields()
    {
        final int iNumFields = defaultXMLExportFields.length;
        final String[] fields = new String[iNumFields];
        System.arraycopy(defaultXMLExportFields, 0, fields, 0, iNumFields);

        return fields;
    }

    private static final String[] minimumXMLExportFields =
    {
        "ActivityNoteObjectId",
        "ActivityObjectId",
        "ChangeSetObjectId"
    };
    
    /**
     * The names of the minimal set of fields for XML export.
     */
    public static String[] getMinimumXMLExportFields()
    {
        final int iNumFields = minimumXMLExportFields.length;
        final String[] fields = new String[iNumFields];
        System.arraycopy(minimumXMLExportFields, 0, fields, 0, iNumFields);

        return fields;
    }
    
    @Override
    public String toString()
    {
        final String LINE_SEPARATOR =
            System.getProperty("line.separator"); //$NON-NLS-1$
        final String TAB = "\t"; //$NON-NLS-1$
        final String ENCODING = "UTF-8"; //$NON-NLS-1$

        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw);
        final ActivityNoteUpdateExporter activitynoteupdateExporter =
            new ActivityNoteUpdateExporter(session,
                      new XMLFormatter(TAB,
                                                    LINE_SEPARATOR,
                                                    ENCODING));

        final Set<String> hsFields = new HashSet<String>();
        // Only fields already loaded on this object are exported.
        final String[] fields = getLoadedFieldNames2();
        for (int i = 0; i < fields.length; i++)
        {
            hsFields.add(fields[i]);
        }

        // Any exception from export is swallowed, so toString never throws but may return partial
        // or empty text.
        try
        {
            activitynoteupdateExporter.export(pw,
                                               this,
                                               hsFields);
        }
        catch (Exception e)
        {
            // Suppress.
        }
        // Flush before reading sw so that all printed text has reached the StringWriter.
        pw.flush();

        return sw.toString();
    }

    ////////////////////////// Constructors ////////////////////////////////
    public ActivityNoteUpdate(Session session)
    {
        super(session, ActivityNoteUpdateDef.ACTIVITYNOTEUPDATE_DEF);
    }

    public ActivityNoteUpdate(Session session, ObjectId objectId)
        throws BusinessObjectException
    {
        super(session, ActivityNoteUpdateDef.ACTIVITYNOTEUPDATE_DEF, objectId);
    }

    public ActivityNoteUpdate(Session session, PrmRowSet results, int resultsIndex)
        throws BusinessObjectException
    {
        super(session, ActivityNoteUpdateDef.ACTIVITYNOTEUPDATE_DEF, results, resultsIndex);
    }

    ////////////////////////// Bulk Operations //////////////////////////////
    public ObjectId create()
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Creation requires ActivityNoteObjectId and ChangeSetObjectId only.
        return super.createObject(getRequiredCreateFields());
    }

    public static ObjectId[] create(Session session,
                                                              ActivityNoteUpdate[] activitynoteupdates)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return createObjects(session, getRequiredCreateFields(), activitynoteupdates);
    }

    public static ActivityNoteUpdate load(Session session,
                                                                String[] optionalFieldsToLoad,
                                                                ObjectId id)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The internal default load fields are always sent along with optionalFieldsToLoad.
        return (ActivityNoteUpdate)loadObject(session,
                                                                                                             ActivityNoteUpdateDef.ACTIVITYNOTEUPDATE_DEF,
                                                                                                             getInternalDefaultLoadFields(),
                                                                                                             optionalFieldsToLoad,
                                                                                                             id,
                                                                                                             getInternalAllFieldsSet(),
                                                                                                             null,
                                                                                                             null);
    }

    public static BOIterator<ActivityNoteUpdate> load(Session session,
                                                                                    String[] optionalFieldsToLoad,
                                                                                    ObjectId[] ids)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return loadObjects(session,
                                   ActivityNoteUpdateDef.ACTIVITYNOTEUPDATE_DEF,
                                   getInternalDefaultLoadFields(),
                                   optionalFieldsToLoad,
                                   ids,
                                   getInternalAllFieldsSet(),
                                   null,
                                   null);
    }

    @Override
    public void update()
        throws ServerException, NetworkException, BusinessObjectException
    {
        super.update();
    }

    public static void update(Session session, ActivityNoteUpdate[] activitynoteupdates)
        throws ServerException, NetworkException, BusinessObjectException
    {
        updateObjects(session, activitynoteupdates);
    }

    @Override
    public void delete()
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Unlike ActivityComment, this type exposes delete, both singly and in batch.
        super.delete();
    }

    public static void delete(Session session, ActivityNoteUpdate[] activitynoteupdates)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Batch delete of the given objects; the third argument is passed as null.
        deleteObjects(session, activitynoteupdates, null);
    }
}
