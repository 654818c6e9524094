/*
 * Stores a saved scenario as a business object bound to ScenarioDef: a name, type, view settings,
 * owner, filter table and several lists of project, role and user identifiers. Each is written and
 * read under its own field key in the inherited store. The lists are plain strings, so this class
 * neither parses nor checks their contents, and the selected lists are separate fields from the
 * full lists. Only the scenario type goes through an enum, stored as text and converted back on
 * read, and the audit fields are read-only here.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ScenarioDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ScenarioType;

import java.sql.Date;

/**
  * Scenario: Server-side extension of the associated definition.  Business object that may be used 
  * for creating and manipulating scenario functionality on the server.
  */

public class Scenario extends BusinessObject
{
    // Constructor
    public Scenario() throws PhoenixException
    {
        // Passes null as the object id; the overload below passes the caller's id.
        super(ScenarioDef.SCENARIO_DEF, null);
    }

    public Scenario(ObjectId objID) throws PhoenixException
    {
        super(ScenarioDef.SCENARIO_DEF, objID);
    }

    // Writable Setters
    public void setScenarioId(ObjectId scenarioId) throws PhoenixException
    { setIdField(ScenarioDef.ID_ScenarioId, scenarioId); }

    public void setScenarioName(String scenarioName) throws PhoenixException
    { setStringField(ScenarioDef.ID_ScenarioName, scenarioName); }

    public void setFilterTableName(String filterTableName) throws PhoenixException
    { setStringField(ScenarioDef.ID_FilterTableName, filterTableName); }

    /**
     * The filter table id is an ObjectId while the filter table name beside it is free text;
     * nothing here checks that the two refer to the same table.
     */
    public void setFilterTableId(ObjectId filterTableId) throws PhoenixException
    { setIdField(ScenarioDef.ID_FilterTableId, filterTableId); }

    public void setScenarioType(ScenarioType scenarioType) throws PhoenixException
    {
        // Refuses Java null and ScenarioType.NULL before writing, so a rejected call leaves the
        // stored type as it was.
        if (scenarioType == null || scenarioType == ScenarioType.NULL)
            throw new PhoenixException("ScenarioType cannot be null.");

        // Keeps the enum as its toString() text; getScenarioType maps it back with
        // ScenarioType.getScenarioType.
        setStringField(ScenarioDef.ID_ScenarioType, scenarioType.toString());
    }

    public void setViewType(String viewType) throws PhoenixException
    { setStringField(ScenarioDef.ID_ViewType, viewType); }

    /**
     * The view id is a String field, unlike the ObjectId-typed ids elsewhere in this class.
     */
    public void setViewId(String viewId) throws PhoenixException
    { setStringField(ScenarioDef.ID_ViewId, viewId); }

    public void setUserId(ObjectId userId) throws PhoenixException
    { setIdField(ScenarioDef.ID_UserId, userId); }

    public void setUsers(String users) throws PhoenixException
    { setStringField(ScenarioDef.ID_Users, users); }

    public void setProjectIds(String projectIds) throws PhoenixException
    { setStringField(ScenarioDef.ID_ProjectIds, projectIds); }

    /**
     * The selected project ids are a separate field from the full list set by setProjectIds, and
     * this class does not require the selection to be a subset.
     */
    public void setSelectedProjectIds(String selectedProjectIds) throws PhoenixException
    { setStringField(ScenarioDef.ID_SelectedProjectIds, selectedProjectIds); }

    /**
     * The original scenario id is kept as a String, not an ObjectId, so a caller comparing it with
     * getScenarioId must convert between the two types.
     */
    public void setOriginalScenarioId(String originalScenarioId) throws PhoenixException
    { setStringField(ScenarioDef.ID_OriginalScenarioId, originalScenarioId); }

    public void setRoleIds(String roleIds) throws PhoenixException
    { setStringField(ScenarioDef.ID_RoleIds, roleIds); }

    public void setSelectedRoleIds(String selectedRoleIds) throws PhoenixException
    { setStringField(ScenarioDef.ID_SelectedRoleIds, selectedRoleIds); }

    // Read-Only Getters
    public ObjectId getScenarioId() throws PhoenixException
    { return getIdField(ScenarioDef.ID_ScenarioId); }

    public String getScenarioName() throws PhoenixException
    { return getString(ScenarioDef.ID_ScenarioName); }

    public String getFilterTableName() throws PhoenixException
    { return getString(ScenarioDef.ID_FilterTableName); }

    public ObjectId getFilterTableId() throws PhoenixException
    { return getIdField(ScenarioDef.ID_FilterTableId); }

    public ScenarioType getScenarioType() throws PhoenixException
    {
        String sType = getString(ScenarioDef.ID_ScenarioType);
        // What empty or unmatched text yields is up to getScenarioType.
        return ScenarioType.getScenarioType(sType);
    }

    public String getViewType() throws PhoenixException
    { return getString(ScenarioDef.ID_ViewType); }

    public String getViewId() throws PhoenixException
    { return getString(ScenarioDef.ID_ViewId); }

    public ObjectId getUserId() throws PhoenixException
    { return getIdField(ScenarioDef.ID_UserId); }

    public Date getCreateDate() throws PhoenixException
    { return getDate(ScenarioDef.ID_CreateDate); }

    public Date getLastUpdateDate() throws PhoenixException
    { return getDate(ScenarioDef.ID_LastUpdateDate); }

    public String getCreateUser() throws PhoenixException
    { return getString(ScenarioDef.ID_CreateUser); }

    public String getLastUpdateUser() throws PhoenixException
    { return getString(ScenarioDef.ID_LastUpdateUser); }

    public String getUsers() throws PhoenixException
    { return getString(ScenarioDef.ID_Users); }

    public String getProjectIds() throws PhoenixException
    { return getString(ScenarioDef.ID_ProjectIds); }

    public String getSelectedProjectIds() throws PhoenixException
    { return getString(ScenarioDef.ID_SelectedProjectIds); }

    public String getOriginalScenarioId() throws PhoenixException
    { return getString(ScenarioDef.ID_OriginalScenarioId); }

    public String getRoleIds() throws PhoenixException
    { return getString(ScenarioDef.ID_RoleIds); }

    public String getSelectedRoleIds() throws PhoenixException
    { return getString(ScenarioDef.ID_SelectedRoleIds); }

}
