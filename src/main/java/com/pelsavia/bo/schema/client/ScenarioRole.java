/*
 * Client-side business object that ties a scenario to a role and carries a selected flag, built on
 * BusinessObject with ScenarioRoleDef.SCENARIOROLE_DEF. Each setter passes a string to a typed
 * BusinessObject writer keyed by an ID_ constant. Each getter reads the matching FLD_ constant
 * through a formatter, so callers both give and get strings.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ScenarioRoleDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

public class ScenarioRole extends BusinessObject implements Serializable
{


    /**
     * Passes null in place of an object id, while the second constructor forwards the caller's
     * ObjectId; both bind the same definition.
     */
    public ScenarioRole(PSessionCommands sessionCommands) throws PhoenixException
    {
        super( sessionCommands, ScenarioRoleDef.SCENARIOROLE_DEF, null );
    }


    public ScenarioRole(PSessionCommands sessionCommands, ObjectId objId) throws PhoenixException
    {
        super( sessionCommands, ScenarioRoleDef.SCENARIOROLE_DEF, objId );
    }


    public static String addIconFieldNames( String selection ) throws PhoenixException
    {
        return BusinessObject.addIconFieldNames(ScenarioRoleDef.SCENARIOROLE_DEF,selection);
    }


    public void setScenarioId( String ScenarioId ) throws PhoenixException
    {
        setObjectId(ScenarioRoleDef.ID_ScenarioId, ScenarioId);
    }

    public void setRoleId( String RoleId ) throws PhoenixException
    {
        setObjectId(ScenarioRoleDef.ID_RoleId, RoleId);
    }

    /**
     * The flag is written with setYesNo and read back with formatYesNo, so it travels as a yes/no
     * string and not through setBoolean.
     */
    public void setSelectedFlag( String SelectedFlag ) throws PhoenixException
    {
        setYesNo(ScenarioRoleDef.ID_SelectedFlag, SelectedFlag);
    }


    public String getScenarioId() throws PhoenixException
    {
        return formatIntAsString(ScenarioRoleDef.FLD_ScenarioId);
    }


    public String getRoleId() throws PhoenixException
    {
        return formatIntAsString(ScenarioRoleDef.FLD_RoleId);
    }


    public String getSelectedFlag() throws PhoenixException
    {
        return formatYesNo(ScenarioRoleDef.FLD_SelectedFlag);
    }

}
