package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityOwnerDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * Class ActivityOwner will have different operations which
 * can be performed on the backend.
 */
public class ActivityOwner extends BusinessObject implements Serializable
{

    /**
     * Creates a new client side instance of ActivityOwner.
     * 
     * @param sessionCommands
     *            The session Commands
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public ActivityOwner(PSessionCommands sessionCommands) throws PhoenixException
    {
        // Passing null as the key creates an owner link that has no ID assigned yet.
        super(sessionCommands, ActivityOwnerDef.ACTIVITYOWNER_DEF, null);
    }

    /**
     * Creates a new client side instance of ActivityOwner
     * and sets the object's key ID.
     * 
     * @param sessionCommands
     *            The session Commands
     * @param activityOwnerId
     *            The object's key ID
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public ActivityOwner(PSessionCommands sessionCommands, ObjectId activityOwnerId) throws PhoenixException
    {
        // The ID given here becomes the key of this instance. Unlike the other classes, there is
        // no dedicated ID field at index 0; that index holds the activity.
        super(sessionCommands, ActivityOwnerDef.ACTIVITYOWNER_DEF, activityOwnerId);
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
        // The ActivityOwner definition is passed so that the icon fields appended are the ones
        // this record type declares.
        return BusinessObject.addIconFieldNames(ActivityOwnerDef.ACTIVITYOWNER_DEF, fieldNames);
    }

    /**
     * The activity-user relationship's activity system ID.
     * 
     * @param activityId
     *            The activity system ID
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setActivityId(String activityId) throws PhoenixException
    {
        // Indexes follow ActivityOwnerDef. The activity, user and project IDs at indexes 0 to 2
        // are the only relation fields this class can set.
        setObjectId(ActivityOwnerDef.ID_ActivityId, activityId);
    }

    /**
     * The activity-user relationship's user ID.
     * 
     * @param userId
     *            The user ID
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setUserId(String userId) throws PhoenixException
    {
        setObjectId(ActivityOwnerDef.ID_UserId, userId);
    }

    /**
     * The activity-user relationship's project ID.
     * 
     * @param projectId
     *            The project system ID
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setProjectId(String projectId) throws PhoenixException
    {
        setObjectId(ActivityOwnerDef.ID_ProjectId, projectId);
    }

    /**
     * Indicates if this object is of baseline data type.
     *
     * @param isBaseline
     *            "Y" (true) or "N" (false)
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setIsBaseline(String isBaseline) throws PhoenixException
    {
        // Indexes 3 to 6 hold the audit dates and users, which are read only, so the baseline flag
        // sits at index 7.
        setYesNo(ActivityOwnerDef.ID_IsBaseline, isBaseline);
    }

    /**
     * The activity-user relationship's activity system ID.
     * 
     * @return the activity id as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getActivityId() throws PhoenixException
    {
        return formatIntAsString(ActivityOwnerDef.FLD_ActivityId);
    }

    /**
     * The activity-user relationship's user ID.
     * 
     * @return the user id as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getUserId() throws PhoenixException
    {
        return formatIntAsString(ActivityOwnerDef.FLD_UserId);
    }

    /**
     * The activity-user relationship's project ID.
     * 
     * @return the project id as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getProjectId() throws PhoenixException
    {
        return formatIntAsString(ActivityOwnerDef.FLD_ProjectId);
    }

    /**
     * The creation date.
     * 
     * @return the create date as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getCreateDate() throws PhoenixException
    {
        return formatDate(ActivityOwnerDef.FLD_CreateDate);
    }

    /**
     * The last update date.
     * 
     * @return the last update date as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getLastUpdateDate() throws PhoenixException
    {
        return formatDate(ActivityOwnerDef.FLD_LastUpdateDate);
    }

    /**
     * The creation user.
     * 
     * @return the create user as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getCreateUser() throws PhoenixException
    {
        return getStringArray(ActivityOwnerDef.FLD_CreateUser);
    }

    /**
     * The last user to update this object.
     * 
     * @return the last update user as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getLastUpdateUser() throws PhoenixException
    {
        return getStringArray(ActivityOwnerDef.FLD_LastUpdateUser);
    }

    /**
     * Indicates if this object is of baseline data type.
     * 
     * @return the is baseline as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getIsBaseline() throws PhoenixException
    {
        return formatYesNo(ActivityOwnerDef.FLD_IsBaseline);
    }
}
