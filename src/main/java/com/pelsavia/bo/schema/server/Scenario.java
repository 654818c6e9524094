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
        // A null id creates a new scenario; indices follow ScenarioDef.
        super(ScenarioDef.SCENARIO_DEF, null);
    }

    /**
     * Binds to an existing scenario by id.
     */
    public Scenario(ObjectId objID) throws PhoenixException
    {
        super(ScenarioDef.SCENARIO_DEF, objID);
    }

    // Writable Setters
    public void setScenarioId(ObjectId scenarioId) throws PhoenixException
    { setIdField(0, scenarioId); }

    public void setScenarioName(String scenarioName) throws PhoenixException
    { setStringField(1, scenarioName); }

    public void setFilterTableName(String filterTableName) throws PhoenixException
    { setStringField(2, filterTableName); }

    public void setFilterTableId(ObjectId filterTableId) throws PhoenixException
    { setIdField(3, filterTableId); }

    public void setScenarioType(ScenarioType scenarioType) throws PhoenixException
    {
        // Both a Java null and the NULL constant are refused, so field 4 only receives real type
        // names.
        if (scenarioType == null || scenarioType == ScenarioType.NULL)
            throw new PhoenixException("ScenarioType cannot be null.");

        // Written as the enum's string form and mapped back by getScenarioType.
        setStringField(4, scenarioType.toString());
    }

    public void setViewType(String viewType) throws PhoenixException
    { setStringField(5, viewType); }

    public void setViewId(String viewId) throws PhoenixException
    { setStringField(6, viewId); }

    public void setUserId(ObjectId userId) throws PhoenixException
    { setIdField(7, userId); }

    /**
     * Setters resume at field 12 because fields 8 to 11 are audit values without setters.
     */
    public void setUsers(String users) throws PhoenixException
    { setStringField(12, users); }

    /**
     * Project and role id lists are held as plain strings; any format is left to callers.
     */
    public void setProjectIds(String projectIds) throws PhoenixException
    { setStringField(13, projectIds); }

    public void setSelectedProjectIds(String selectedProjectIds) throws PhoenixException
    { setStringField(14, selectedProjectIds); }

    /**
     * The original scenario id is stored as a String, unlike the ObjectId fields.
     */
    public void setOriginalScenarioId(String originalScenarioId) throws PhoenixException
    { setStringField(15, originalScenarioId); }

    public void setRoleIds(String roleIds) throws PhoenixException
    { setStringField(16, roleIds); }

    public void setSelectedRoleIds(String selectedRoleIds) throws PhoenixException
    { setStringField(17, selectedRoleIds); }

    // Read-Only Getters
    public ObjectId getScenarioId() throws PhoenixException
    { return getIdField(0); }

    public String getScenarioName() throws PhoenixException
    { return getString(1); }

    public String getFilterTableName() throws PhoenixException
    { return getString(2); }

    public ObjectId getFilterTableId() throws PhoenixException
    { return getIdField(3); }

    public ScenarioType getScenarioType() throws PhoenixException
    {
        String sType = getString(4);
        // Rebuilds the enum from stored text on each read.
        return ScenarioType.getScenarioType(sType);
    }

    public String getViewType() throws PhoenixException
    { return getString(5); }

    public String getViewId() throws PhoenixException
    { return getString(6); }

    public ObjectId getUserId() throws PhoenixException
    { return getIdField(7); }

    public Date getCreateDate() throws PhoenixException
    { return getDate(8); }

    public Date getLastUpdateDate() throws PhoenixException
    { return getDate(9); }

    public String getCreateUser() throws PhoenixException
    { return getString(10); }

    public String getLastUpdateUser() throws PhoenixException
    { return getString(11); }

    public String getUsers() throws PhoenixException
    { return getString(12); }

    public String getProjectIds() throws PhoenixException
    { return getString(13); }

    public String getSelectedProjectIds() throws PhoenixException
    { return getString(14); }

    public String getOriginalScenarioId() throws PhoenixException
    { return getString(15); }

    public String getRoleIds() throws PhoenixException
    { return getString(16); }

    public String getSelectedRoleIds() throws PhoenixException
    { return getString(17); }

}
