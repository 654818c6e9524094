package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityViewUsersDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 *  The user interface to the activity view users object.
 *<p>
 *  Methods that SET values will be grouped together first followed by
 * methods that GET values.
 */

public class ActivityViewUsers extends BusinessObject implements Serializable
{
    /**
     *  Constructor for creating a new object.
     */
    public ActivityViewUsers(PSessionCommands sessionCommands) throws
        PhoenixException
    {
        // A null ObjectId creates a new record with no stored id.
        super(sessionCommands, ActivityViewUsersDef.ACTIVITYVIEWUSERS_DEF, null);
    }

    /**
     *  Constructor for the object identified by the given ObjectId.
     */
    public ActivityViewUsers(PSessionCommands sessionCommands, ObjectId objID) throws
        PhoenixException
    {
        super(sessionCommands, ActivityViewUsersDef.ACTIVITYVIEWUSERS_DEF, objID);
    }

    /**
     *  Adds the icon field names of this class to the given field names.
     */
    public static String addIconFieldNames(String fieldNames) throws
        PhoenixException
    {
        return BusinessObject.addIconFieldNames(ActivityViewUsersDef.
                                                ACTIVITYVIEWUSERS_DEF, fieldNames);
    }

    //-------- Methods that SET values go here ------------
    /**
     * Sets the ActivityViewId field.
     * @param  activityViewId java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setActivityViewId(String activityViewId) throws
        PhoenixException
    {
        // The whole record is the two ids at positions 0 and 1; this class writes and reads
        // nothing else.
        setObjectId(ActivityViewUsersDef.ID_ActivityViewId, activityViewId);
    }

    /**
     * Sets the UserId field.
     * @param  userId java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setUserId(String userId) throws PhoenixException
    {
        setObjectId(ActivityViewUsersDef.ID_UserId, userId);
    }

    //-------- Methods that GET values go here ------------
    /**
     * Gets the ActivityViewId field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getActivityViewId() throws PhoenixException
    {
        // Both ids are read back as integer text through formatIntAsString.
        return formatIntAsString(ActivityViewUsersDef.FLD_ActivityViewId);
    }

    /**
     * Gets the UserId field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getUserId() throws PhoenixException
    {
        return formatIntAsString(ActivityViewUsersDef.FLD_UserId);
    }

} // class
