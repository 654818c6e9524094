package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.WorkspaceActivityDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.WorkspaceType;

/**
 * A WorkspaceActivity object.
 */
public class WorkspaceActivity extends BusinessObject
{
    /**
     * Creates a workspace link with no object id, under
     * WorkspaceActivityDef.WORKSPACEACTIVITY_DEF. The other constructor binds objID.
     */
    public WorkspaceActivity()
        throws PhoenixException
    {
        super(WorkspaceActivityDef.WORKSPACEACTIVITY_DEF, null);
    }

    public WorkspaceActivity(ObjectId objID)
        throws PhoenixException
    {
        super(WorkspaceActivityDef.WORKSPACEACTIVITY_DEF, objID);
    }

    /* Setters */
    public void setProjectId(ObjectId projectId)
        throws PhoenixException
    {
        setIdField(0, projectId);
    }

    public void setWorkspaceId(ObjectId workspaceId)
        throws PhoenixException
    {
        setIdField(1, workspaceId);
    }

    public void setActivityId(ObjectId activityId)
        throws PhoenixException
    {
        setIdField(2, activityId);
    }

    public void setExternalCRKey(String externalCRKey)
        throws PhoenixException
    {
        // Index 5 is written directly. Indexes 3 and 4 before it have getters only.
        setStringField(5, externalCRKey);
    }

    /* Getters */
    public ObjectId getProjectId()
        throws PhoenixException
    {
        return getIdField(0);
    }

    public ObjectId getWorkspaceId()
        throws PhoenixException
    {
        return getIdField(1);
    }

    public ObjectId getActivityId()
        throws PhoenixException
    {
        return getIdField(2);
    }

    public String getActivityName()
        throws PhoenixException
    {
        return getString(3);
    }

    public WorkspaceType getWorkspaceType()
        throws PhoenixException
    {
        // The type is stored as text at index 4 and converted on every call. It cannot be set
        // through this class.
        String sType = getString(4);
        return WorkspaceType.getWorkspaceType(sType);
    }

    public String getExternalCRKey()
        throws PhoenixException
    {
        return getString(5);
    }
}
