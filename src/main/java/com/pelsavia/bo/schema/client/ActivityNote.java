package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityNoteDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * Class ActivityNote will have different operations which
 * can be performed on the backend.
 */
public class ActivityNote extends BusinessObject implements Serializable
{

    /**
     * Creates a new client side instance of ActivityNote.
     * 
     * @param sessionCommands
     *            The session Commands
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public ActivityNote(PSessionCommands sessionCommands) throws PhoenixException
    {
        // Passing null as the key creates a note that has no ID assigned yet.
        super(sessionCommands, ActivityNoteDef.ACTIVITYNOTE_DEF, null);
    }

    /**
     * Creates a new client side instance of an ActivityNote
     * and sets the object's key ID.
     * 
     * @param sessionCommands
     *            The session Commands
     * @param activityNoteId
     *            The object's key ID
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public ActivityNote(PSessionCommands sessionCommands, ObjectId activityNoteId) throws PhoenixException
    {
        // The ID given here becomes the key of this instance.
        super(sessionCommands, ActivityNoteDef.ACTIVITYNOTE_DEF, activityNoteId);
    }

    /**
     * Appends icon field names to an existing comma delimited fieldNames to return
     * 
     * @param fieldNames
     *            The field names
     * @return fieldNames appended with the correct icon field names
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public static String addIconFieldNames(String fieldNames) throws PhoenixException
    {
        // The ActivityNote definition is passed so that the icon fields appended are the ones this
        // record type declares.
        return BusinessObject.addIconFieldNames(ActivityNoteDef.ACTIVITYNOTE_DEF, fieldNames);
    }

    /**
     * The activity note's system ID.
     * 
     * @param activityNoteId
     *            The ActivityNote system ID
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setActivityNoteId(String activityNoteId) throws PhoenixException
    {
        // Indexes follow the order of ActivityNoteDef and must match it.
        setObjectId(ActivityNoteDef.ID_ActivityNoteId, activityNoteId);
    }

    /**
     * The project's system ID.
     * 
     * @param projectId
     *            The project system ID
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setProjectId(String projectId) throws PhoenixException
    {
        setObjectId(ActivityNoteDef.ID_ProjectId, projectId);
    }

    /**
     * The short name of the activity note's parent project.
     * 
     * @param projectShortName
     *            The project short name
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setProjectShortName(String projectShortName) throws PhoenixException
    {
        setStringValue(ActivityNoteDef.ID_ProjectShortName, projectShortName);
    }

    /**
     * The activity note's parent activity's system ID.
     * 
     * @param activityId
     *            The activity system ID
     * @throws PhoenixException if an error occurred
     */
    public void setActivityId(String activityId) throws PhoenixException
    {
        setObjectId(ActivityNoteDef.ID_ActivityId, activityId);
    }

    /**
     * The activity's code.
     * 
     * @param activityCode
     *            The activity activity code
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setActivityCode(String activityCode) throws PhoenixException
    {
        setStringValue(ActivityNoteDef.ID_ActivityCode, activityCode);
    }

    /**
     * The name of the activity note's parent activity.
     * 
     * @param activityName
     *            The activity name
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setActivityName(String activityName) throws PhoenixException
    {
        setStringValue(ActivityNoteDef.ID_ActivityName, activityName);
    }

    /**
     * The system ID of the topic of the note.
     * 
     * @param topicId
     *            The topic id
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setTopicId(String topicId) throws PhoenixException
    {
        setObjectId(ActivityNoteDef.ID_TopicId, topicId);
    }

    /**
     * The text of the note.
     * 
     * @param note
     *            The note
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setNote(String note) throws PhoenixException
    {
        // The formatted note and its raw text are two separate long-string fields, 7 and 8.
        // Setting one does not update the other.
        setLongString(ActivityNoteDef.ID_Note, note);
    }

    /**
     * The raw text of the note.
     * 
     * @param rawTextNote
     *            The raw text of the note
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setRawTextNote(String rawTextNote) throws PhoenixException
    {
        setLongString(ActivityNoteDef.ID_RawTextNote, rawTextNote);
    }

    /**
     * The activity's WBS system ID.
     * 
     * @param wbsId
     *            The WBS system ID
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setWbsId(String wbsId) throws PhoenixException
    {
        // Index 9 has no setter; it holds the topic, which is read through getTopic. Topics are
        // assigned through setTopicId at index 6.
        setObjectId(ActivityNoteDef.ID_WbsId, wbsId);
    }

    /**
     * Indicates if this object is of baseline data type.
     * 
     * @param isBaseline
     *            Baseline status of record ("Y" (true) or "N" (false))
     * @throws PhoenixException
     *             if an error occurred.
     */
    public void setIsBaseline(String isBaseline) throws PhoenixException
    {
        // Indexes 11 to 14 have no setters, so the baseline flag for notes is at index 15.
        setYesNo(ActivityNoteDef.ID_IsBaseline, isBaseline);
    }

    /**
     * The activity note's system ID.
     * 
     * @return the activity note id as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getActivityNoteId() throws PhoenixException
    {
        return formatIntAsString(ActivityNoteDef.FLD_ActivityNoteId);
    }

    /**
     * The project's system ID.
     * 
     * @return the project id as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getProjectId() throws PhoenixException
    {
        return formatIntAsString(ActivityNoteDef.FLD_ProjectId);
    }

    /**
     * The short name of the activity note's parent project.
     * 
     * @return the project short name as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getProjectShortName() throws PhoenixException
    {
        return getStringArray(ActivityNoteDef.FLD_ProjectShortName);
    }

    /**
     * The activity note's parent activity's system ID.
     * 
     * @return the activity id as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getActivityId() throws PhoenixException
    {
        return formatIntAsString(ActivityNoteDef.FLD_ActivityId);
    }

    /**
     * The activity's code.
     * 
     * @return the activity code as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getActivityCode() throws PhoenixException
    {
        return getStringArray(ActivityNoteDef.FLD_ActivityCode);
    }

    /**
     * The name of the activity note's parent activity.
     * 
     * @return the activity name as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getActivityName() throws PhoenixException
    {
        return getStringArray(ActivityNoteDef.FLD_ActivityName);
    }

    /**
     * The system ID of the topic of the note.
     * 
     * @return the topic id as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getTopicId() throws PhoenixException
    {
        return formatIntAsString(ActivityNoteDef.FLD_TopicId);
    }

    /**
     * The text of the note.
     * 
     * @return the note as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getNote() throws PhoenixException
    {
        // Long-string fields are read with formatLongString, which pairs with the setLongString
        // calls used to store them.
        return formatLongString(ActivityNoteDef.FLD_Note);
    }

    /**
     * The raw text of the note.
     * 
     * @return the raw text for note as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getRawTextNote() throws PhoenixException
    {
        return formatLongString(ActivityNoteDef.FLD_RawTextNote);
    }

    /**
     * The topic of the note.
     * 
     * @return the topic as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getTopic() throws PhoenixException
    {
        return getStringArray(ActivityNoteDef.FLD_Topic);
    }

    /**
     * The activity's WBS system ID.
     * 
     * @return the wbs id as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getWbsId() throws PhoenixException
    {
        return formatIntAsString(ActivityNoteDef.FLD_WbsId);
    }

    /**
     * The creation date.
     * 
     * @return the create date as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getCreateDate() throws PhoenixException
    {
        return formatDate(ActivityNoteDef.FLD_CreateDate);
    }

    /**
     * The last update date.
     * 
     * @return the last update date as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getLastUpdateDate() throws PhoenixException
    {
        return formatDate(ActivityNoteDef.FLD_LastUpdateDate);
    }

    /**
     * The creation user.
     * 
     * @return the create user as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getCreateUser() throws PhoenixException
    {
        return getStringArray(ActivityNoteDef.FLD_CreateUser);
    }

    /**
     * The last user to update this object.
     * 
     * @return the last update user as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getLastUpdateUser() throws PhoenixException
    {
        return getStringArray(ActivityNoteDef.FLD_LastUpdateUser);
    }

    /**
     * Indicates if this object is of baseline data type.
     * 
     * @return the baseline status of this record as a string
     * @throws PhoenixException
     *             if an error occurred.
     */
    public String getIsBaseline() throws PhoenixException
    {
        return formatYesNo(ActivityNoteDef.FLD_IsBaseline);
    }
}
