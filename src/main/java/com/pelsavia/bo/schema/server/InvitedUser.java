package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.InvitedUserDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.WorkspaceType;

/**
 * InvitedUsers
 */
public class InvitedUser extends BusinessObject
{

    /**
     * Default constructor.
     */
    public InvitedUser()
        throws PhoenixException
    {
        // Binds this object to the INVITEDUSER_DEF layout. The class has getters only, so every
        // field is filled through the base object.
        super(InvitedUserDef.INVITEDUSER_DEF, null);
    }


    /**
     * Constructor.
     * @param objID  Java object identifier to configure for.
     */
    public InvitedUser(ObjectId objID)
        throws PhoenixException
    {
        super(InvitedUserDef.INVITEDUSER_DEF, objID);
    }


    /**
     * Get the "workspaceId" value.
     * @return ObjectId
     */
    public ObjectId getWorkspaceId()
        throws PhoenixException
    {
        return getIdField(InvitedUserDef.ID_WorkspaceId);
    }


    /**
     * Get the "projectId" value.
     * @return ObjectId
     */
    public ObjectId getProjectId()
        throws PhoenixException
    {
        return getIdField(InvitedUserDef.ID_ProjectId);
    }


    /**
     * Get the "userId" value.
     * @return ObjectId
     */
    public ObjectId getUserId()
        throws PhoenixException
    {
        return getIdField(InvitedUserDef.ID_UserId);
    }


    /**
     * Get the "workspaceType" value.
     * @return WorkspaceType
     */
    public WorkspaceType getWorkspaceType()
        throws PhoenixException
    {
        
        // The stored text is converted by WorkspaceType.getWorkspaceType. Whatever that lookup
        // returns for an absent or unknown value is returned as is.
        String sType = getString(InvitedUserDef.ID_WorkspaceType);
        {
            return WorkspaceType.getWorkspaceType(sType);
        }

    }


}
