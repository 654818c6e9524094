package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ActivityCommentDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.object.ActivityCommentExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * <p>
 * The ActivityComment business object.
 * </p>
 */
public class ActivityComment extends BusinessObject
{
    /**
     * Load the User business object referenced by this comment's
     * UserObjectId.
     * 
     * @param fields
     *            fields of User to load.
     * @return User business object, or null if none was found.
     * @exception ServerException
     *                if the server encounters an exception in servicing this
     *                request.
     * @exception NetworkException
     *                if the network encounters an exception in servicing this
     *                request.
     * @exception BusinessObjectException
     *                if the related object could not be loaded.
     */
    public User loadUser(final String[] fields) throws ServerException,
                                                       NetworkException,
                                                       BusinessObjectException
    {
        // Joins this comment's UserObjectId to the User's ObjectId. User's internal default load
        // fields are passed along with the caller's fields, together with the full User field set.
        final BOIterator<User> boi =
            queryWithAddOns(UserDef.USER_DEF,
                  User.getInternalDefaultLoadFields(),
                  fields,
                  null,
                  null,
                  new String[]
                  {
                      "UserObjectId"
                  },
                  new String[]
                  {
                      "ObjectId"
                  },
              User.getInternalAllFieldsSet(),
              null,
              null);
        
        // A null iterator and an empty one both give null. Only the first match is returned, and
        // any further rows are left unread.
        if (boi != null && boi.hasNext())
            return boi.next();
        
        return null;
    }

    /**
     * Load the Activity business object referenced by this comment's
     * ActivityObjectId.
     * 
     * @param fields
     *            fields of Activity to load.
     * @return Activity business object, or null if none was found.
     * @exception ServerException
     *                if the server encounters an exception in servicing this
     *                request.
     * @exception NetworkException
     *                if the network encounters an exception in servicing this
     *                request.
     * @exception BusinessObjectException
     *                if the related object could not be loaded.
     */
    public Activity loadActivity(final String[] fields) throws ServerException,
                                                               NetworkException,
                                                               BusinessObjectException
    {
        // Same join as loadUser, but from this comment's ActivityObjectId to the Activity's
        // ObjectId.
        final BOIterator<Activity> boi =
            queryWithAddOns(ActivityDef.ACTIVITY_DEF,
                  Activity.getInternalDefaultLoadFields(),
                  fields,
                  null,
                  null,
                  new String[]
                  {
                      "ActivityObjectId"
                  },
                  new String[]
                  {
                      "ObjectId"
                  },
              Activity.getInternalAllFieldsSet(),
              null,
              null);

        // A null iterator and an empty one both give null. Only the first Activity found is
        // returned.
        if (boi != null && boi.hasNext())
            return boi.next();
        
        return null;
    }
    
    /**
     * Retrieve the ObjectId field.
     * 
     * @exception BusinessObjectException
     *                if a field is the wrong type or is invalid for this
     *                object.
     */
    @Override
    public ObjectId getObjectId() throws BusinessObjectException
    {
        // Field slot 0. Each getter must use the same index as its setter; slots here run from
        // ObjectId at 0 to LastUpdateUser at 11.
        return getObjectId4(0);
    }

    /**
     * Set the ObjectId field. The value may not be null.
     * 
     * @exception BusinessObjectException
     *                if a field is the wrong type or is invalid for this
     *                object.
     */
    @Override
    public void setObjectId(ObjectId field)
        throws BusinessObjectException
    {
        // Null is rejected before the base setter is reached, so a stored ObjectId is never
        // replaced by null.
        if (field == null)
            throw new InvalidValueException(
                "Field \"ObjectId\" in ActivityComment may not be set to null.");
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
        // Same null rule as ObjectId; loadActivity depends on this key to find the Activity.
        if (field == null)
            throw new InvalidValueException(
                "Field \"ActivityObjectId\" in ActivityComment may not be set to null.");
        setObjectIdField(1, field);
    }

    /**
     * Retrieve the UserObjectId field.
     * 
     * @exception BusinessObjectException
     *                if a field is the wrong type or is invalid for this
     *                object.
     */
    public ObjectId getUserObjectId() throws BusinessObjectException
    {
        return getObjectId4(2);
    }

    /**
     * Set the UserObjectId field. The value may not be null.
     * 
     * @exception BusinessObjectException
     *                if a field is the wrong type or is invalid for this
     *                object.
     */
    public void setUserObjectId(ObjectId field)
        throws BusinessObjectException
    {
        // Same null rule; loadUser depends on this key to find the User.
        if (field == null)
            throw new InvalidValueException(
                "Field \"UserObjectId\" in ActivityComment may not be set to null.");
        setObjectIdField(2, field);
    }

    /**
     * Retrieve the PersonalName field.
     * 
     * @exception BusinessObjectException
     *                if a field is the wrong type or is invalid for this
     *                object.
     */
    public String getPersonalName() throws BusinessObjectException
    {
        // PersonalName has no setter and is not in writableFields, so it can only be read.
        return getFieldStringValue(3);
    }

    /**
     * Retrieve the CommentDate field.
     * 
     * @exception BusinessObjectException
     *                if a field is the wrong type or is invalid for this
     *                object.
     */
    public Date getCommentDate() throws BusinessObjectException
    {
        return getDate2(4);
    }

    /**
     * Set the CommentDate field. The value may not be null.
     * 
     * @exception BusinessObjectException
     *                if a field is the wrong type or is invalid for this
     *                object.
     */
    public void setCommentDate(Date field)
        throws BusinessObjectException
    {
        if (field == null)
            throw new InvalidValueException(
                "Field \"CommentDate\" in ActivityComment may not be set to null.");
        setDateField(4, field);
    }

    /**
     * Retrieve the CommentText field.
     * 
     * @exception BusinessObjectException
     *                if a field is the wrong type or is invalid for this
     *                object.
     */
    public String getCommentText() throws BusinessObjectException
    {
        return getFieldStringValue(5);
    }

    /**
     * Set the CommentText field. The value may not be null, blank or longer
     * than 4000 characters.
     * 
     * @exception BusinessObjectException
     *                if a field is the wrong type or is invalid for this
     *                object.
     */
    public void setCommentText(String field)
        throws BusinessObjectException
    {
        // Null is rejected first so that the length and trim calls below cannot throw
        // NullPointerException.
        if (field == null)
            throw new InvalidValueException(
                "Field \"CommentText\" in ActivityComment may not be set to null.");
        // Exactly 4000 characters is accepted and 4001 is rejected. Length is measured before
        // trimming, so leading and trailing spaces count toward the limit.
        if (field.length() > 4000)
            throw new InvalidValueException(
                "Field \"CommentText\" in ActivityComment may not contain more than 4000 characters.");
        // Rejects text that is only whitespace. For example, "   " has length 3 and passes the
        // limit, but trims to length 0. Text that passes is stored untrimmed.
        if (field.trim().length() == 0)
            throw new InvalidValueException(
                "Field \"CommentText\" in ActivityComment may not be of zero length.");
        setStringField(5, field);
    }

    /**
     * Retrieve the ReadFlag field.
     * 
     * @exception BusinessObjectException
     *                if a field is the wrong type or is invalid for this
     *                object.
     */
    public boolean getReadFlag() throws BusinessObjectException
    {
        return getBoolean2(6);
    }

    /**
     * Set the ReadFlag field.
     * 
     * @exception BusinessObjectException
     *                if a field is the wrong type or is invalid for this
     *                object.
     */
    public void setReadFlag(boolean field)
        throws BusinessObjectException
    {
        setBooleanField(6, field);
    }

    /**
     * Retrieve the TimeDiff field.
     * 
     * @exception BusinessObjectException
     *                if a field is the wrong type or is invalid for this
     *                object.
     */
    public String getTimeDiff() throws BusinessObjectException
    {
        // TimeDiff is returned as a String, not as a number or a date. It has no setter and is not
        // writable.
        return getFieldStringValue(7);
    }

    /**
     * Retrieve the CreateDate field.
     * 
     * @exception BusinessObjectException
     *                if a field is the wrong type or is invalid for this
     *                object.
     */
    public Date getCreateDate() throws BusinessObjectException
    {
        // CreateDate, LastUpdateDate, CreateUser and LastUpdateUser have getters only and are
        // absent from writableFields.
        return getDate2(8);
    }

    /**
     * Retrieve the LastUpdateDate field.
     * 
     * @exception BusinessObjectException
     *                if a field is the wrong type or is invalid for this
     *                object.
     */
    public Date getLastUpdateDate() throws BusinessObjectException
    {
        return getDate2(9);
    }

    /**
     * Retrieve the CreateUser field.
     * 
     * @exception BusinessObjectException
     *                if a field is the wrong type or is invalid for this
     *                object.
     */
    public String getCreateUser() throws BusinessObjectException
    {
        return getFieldStringValue(10);
    }

    /**
     * Retrieve the LastUpdateUser field.
     * 
     * @exception BusinessObjectException
     *                if a field is the wrong type or is invalid for this
     *                object.
     */
    public String getLastUpdateUser() throws BusinessObjectException
    {
        return getFieldStringValue(11);
    }

    /**
     * create() passes exactly these names to createObject. ObjectId is not among them.
     */
    private static final String[] requiredCreateFields =
    {
        "ActivityObjectId",
        "CommentText",
        "UserObjectId"
    };

    /**
     * The names of the fields that are required when creating an ActivityComment
     * object.
     */
    public static String[] getRequiredCreateFields()
    {
        // Returns a fresh copy, so a caller editing the result cannot change the list that every
        // later create uses.
        final int iNumFields = requiredCreateFields.length;
        final String[] fields = new String[iNumFields];
        System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);

        return fields;
    }

    /**
     * CommentText, ReadFlag and TimeDiff can be loaded but are not filterable.
     */
    private static final String[] filterableFields =
    {
        "ActivityObjectId",
        "CommentDate",
        "CreateDate",
        "CreateUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "ObjectId",
        "PersonalName",
        "UserObjectId"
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
     * Holds the keys that loadUser and loadActivity join on, so these are present whatever
     * optional fields a load requests.
     */
    private static final String[] internalDefaultLoadFields =
    {
        "ActivityObjectId",
        "ObjectId",
        "UserObjectId"
    };

    /**
     * The names of the fields that are always loaded for an ActivityComment
     * object, in addition to the fields requested by the caller.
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
     * ActivityComment.
     */
    private static final String[] allFields =
    {
        "ActivityObjectId",
        "CommentDate",
        "CommentText",
        "CreateDate",
        "CreateUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "ObjectId",
        "PersonalName",
        "ReadFlag",
        "TimeDiff",
        "UserObjectId"
    };

    /**
     * The names of all fields that can be populated for an object of type
     * ActivityComment.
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
        // Unlike the array getters, this returns the shared set itself, not a copy. Anything a
        // caller adds or removes affects every later load that passes it.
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
     * ObjectId is writable but, unlike the names in requiredCreateFields, is not needed to create.
     */
    private static final String[] writableFields =
    {
        "ActivityObjectId",
        "CommentDate",
        "CommentText",
        "ObjectId",
        "ReadFlag",
        "UserObjectId"
    };

    /**
     * The names of all writable fields of an object of type ActivityComment.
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
        "ActivityObjectId",
        "CommentDate",
        "CommentText",
        "CreateDate",
        "CreateUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "ObjectId",
        "PersonalName",
        "ReadFlag",
        "TimeDiff",
        "UserObjectId"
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

    /**
     * The three required create fields plus ObjectId.
     */
    private static final String[] minimumXMLExportFields =
    {
        "ActivityObjectId",
        "CommentText",
        "ObjectId",
        "UserObjectId"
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
        // Renders the object through its exporter, using tab indentation and the platform line
        // separator.
        final String LINE_SEPARATOR =
            System.getProperty("line.separator"); //$NON-NLS-1$
        final String TAB = "\t"; //$NON-NLS-1$
        final String ENCODING = "UTF-8"; //$NON-NLS-1$

        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw);
        final ActivityCommentExporter activitycommentExporter =
            new ActivityCommentExporter(session,
                      new XMLFormatter(TAB,
                                                    LINE_SEPARATOR,
                                                    ENCODING));

        final Set<String> hsFields = new HashSet<String>();
        // Only fields already loaded on this object are handed to the exporter.
        final String[] fields = getLoadedFieldNames2();
        for (int i = 0; i < fields.length; i++)
        {
            hsFields.add(fields[i]);
        }

        // Any exception from export is swallowed, so toString never throws but may return partial
        // or empty text.
        try
        {
            activitycommentExporter.export(pw,
                                               this,
                                               hsFields);
        }
        catch (Exception e)
        {
            // Suppress.
        }
        // Flush before reading sw so that everything printed has reached the StringWriter.
        pw.flush();

        return sw.toString();
    }

    ////////////////////////// Constructors ////////////////////////////////
    public ActivityComment(Session session)
    {
        super(session, ActivityCommentDef.ACTIVITYCOMMENT_DEF);
    }

    public ActivityComment(Session session, ObjectId objectId)
        throws BusinessObjectException
    {
        super(session, ActivityCommentDef.ACTIVITYCOMMENT_DEF, objectId);
    }

    /**
     * Wraps the row at resultsIndex of an already fetched row set.
     */
    public ActivityComment(Session session, PrmRowSet results, int resultsIndex)
        throws BusinessObjectException
    {
        super(session, ActivityCommentDef.ACTIVITYCOMMENT_DEF, results, resultsIndex);
    }

    ////////////////////////// Bulk Operations //////////////////////////////
    public ObjectId create()
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Creation is tied to requiredCreateFields: ActivityObjectId, CommentText and
        // UserObjectId.
        return super.createObject(getRequiredCreateFields());
    }

    public static ObjectId[] create(Session session, ActivityComment[] activitycomments)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return createObjects(session, getRequiredCreateFields(), activitycomments);
    }

    public static ActivityComment load(Session session,
                                                             String[] optionalFieldsToLoad,
                                                             ObjectId id)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The internal default load fields are always sent along with optionalFieldsToLoad, so the
        // join keys are present even when optionalFieldsToLoad names none of them.
        return (ActivityComment)loadObject(session,
                                                                                                       ActivityCommentDef.ACTIVITYCOMMENT_DEF,
                                                                                                       getInternalDefaultLoadFields(),
                                                                                                       optionalFieldsToLoad,
                                                                                                       id,
                                                                                                       getInternalAllFieldsSet(),
                                                                                                       null,
                                                                                                       null);
    }

    public static BOIterator<ActivityComment> load(Session session,
                                                                                 String[] optionalFieldsToLoad,
                                                                                 ObjectId[] ids)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Batch form of load. It returns an iterator rather than an array, with the same default
        // fields added.
        return loadObjects(session,
                                   ActivityCommentDef.ACTIVITYCOMMENT_DEF,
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

    public static void update(Session session, ActivityComment[] activitycomments)
        throws ServerException, NetworkException, BusinessObjectException
    {
        updateObjects(session, activitycomments);
    }
}
