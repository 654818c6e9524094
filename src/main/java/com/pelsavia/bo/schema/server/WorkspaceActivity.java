/*
 * Wraps one WorkspaceActivity record as a BusinessObject that links a project, workspace and
 * activity by id and carries an external key string. Each accessor delegates to an inherited typed
 * method keyed by a WorkspaceActivityDef constant. The activity name and workspace type can only
 * be read. The type is converted from its stored string through WorkspaceType's lookup.
 */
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
    public WorkspaceActivity()
        throws PhoenixException
    {
        // Binds to WORKSPACEACTIVITY_DEF with a null object id. The other constructor passes the
        // caller's id.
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
        setIdField(WorkspaceActivityDef.ID_ProjectId, projectId);
    }

    public void setWorkspaceId(ObjectId workspaceId)
        throws PhoenixException
    {
        setIdField(WorkspaceActivityDef.ID_WorkspaceId, workspaceId);
    }

    public void setActivityId(ObjectId activityId)
        throws PhoenixException
    {
        setIdField(WorkspaceActivityDef.ID_ActivityId, activityId);
    }

    public void setExternalCRKey(String externalCRKey)
        throws PhoenixException
    {
        // Stored as given with no format check.
        setStringField(WorkspaceActivityDef.ID_ExternalCRKey, externalCRKey);
    }

    /* Getters */
    public ObjectId getProjectId()
        throws PhoenixException
    {
        return getIdField(WorkspaceActivityDef.ID_ProjectId);
    }

    public ObjectId getWorkspaceId()
        throws PhoenixException
    {
        return getIdField(WorkspaceActivityDef.ID_WorkspaceId);
    }

    public ObjectId getActivityId()
        throws PhoenixException
    {
        return getIdField(WorkspaceActivityDef.ID_ActivityId);
    }

    public String getActivityName()
        throws PhoenixException
    {
        // Getter only. The name is not set through this class.
        return getString(WorkspaceActivityDef.ID_ActivityName);
    }

    public WorkspaceType getWorkspaceType()
        throws PhoenixException
    {
        // The stored string is read first and then mapped by WorkspaceType.getWorkspaceType. What
        // comes back for a missing or unknown value depends on that lookup.
        String sType = getString(WorkspaceActivityDef.ID_WorkspaceType);
        return WorkspaceType.getWorkspaceType(sType);
    }

    public String getExternalCRKey()
        throws PhoenixException
    {
        return getString(WorkspaceActivityDef.ID_ExternalCRKey);
    }
}
