/*
 * Gives read-only client access to an InvitedUser record: there are no setters, only getters keyed
 * by InvitedUserDef. The id getters format their fields with formatIntAsString. getWorkspaceType
 * reads the raw code with formatDefault, resolves it with WorkspaceType.getWorkspaceType and
 * returns its description from the session's string localizer.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.InvitedUserDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.WorkspaceType;

import java.io.Serializable;

/**
 * "Client-side" representation of an InvitedUser object.
 */
public class InvitedUser extends BusinessObject implements Serializable
{
    public InvitedUser(PSessionCommands sessionCommands) throws PhoenixException
    {
        super(sessionCommands, InvitedUserDef.INVITEDUSER_DEF, null);
    }


    public InvitedUser(PSessionCommands sessionCommands, ObjectId objID)
            throws PhoenixException
    {
        super(sessionCommands, InvitedUserDef.INVITEDUSER_DEF, objID);
    }

    /**
     * Adds the icon field names of this object type to the given field names.
     *
     * @param fieldNames The String of field names.
     */
    public static String addIconFieldNames(String fieldNames) throws PhoenixException
    {
        return addIconFieldNames(InvitedUserDef.INVITEDUSER_DEF, fieldNames);
    }


    public java.lang.String getWorkspaceId() throws PhoenixException
    {
        return formatIntAsString(InvitedUserDef.FLD_WorkspaceId);
    }


    public java.lang.String getProjectId() throws PhoenixException
    {
        return formatIntAsString(InvitedUserDef.FLD_ProjectId);
    }


    public java.lang.String getUserId() throws PhoenixException
    {
        return formatIntAsString(InvitedUserDef.FLD_UserId);
    }


    /**
     * The returned text comes from the localizer of sessionCommands, so the same stored workspace
     * type can yield different text in different sessions.
     */
    public String getWorkspaceType() throws PhoenixException
    {
        String sType = formatDefault(InvitedUserDef.ID_WorkspaceType);
        WorkspaceType type = WorkspaceType.getWorkspaceType(sType);
        return type.getDescription(sessionCommands.getStringLocalizer());
    }
}
