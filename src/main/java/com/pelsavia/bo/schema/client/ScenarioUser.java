/*
 * Client-side business object that pairs a scenario id with a user id, built on BusinessObject
 * with ScenarioUserDef.SCENARIOUSER_DEF. Both ids are written with setObjectId under ID_ constants
 * and read back with formatIntAsString under FLD_ constants, so callers exchange them as strings.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ScenarioUserDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

public class ScenarioUser extends BusinessObject implements Serializable
{


    public ScenarioUser(PSessionCommands sessionCommands) throws PhoenixException
    {
        super( sessionCommands, ScenarioUserDef.SCENARIOUSER_DEF, null );
    }


    public ScenarioUser(PSessionCommands sessionCommands, ObjectId objId) throws PhoenixException
    {
        super( sessionCommands, ScenarioUserDef.SCENARIOUSER_DEF, objId );
    }


    /**
     * Forwards the selection, together with this class's definition, to the shared BusinessObject
     * helper, so callers need not supply the definition themselves.
     */
    public static String addIconFieldNames( String selection ) throws PhoenixException
    {
        return BusinessObject.addIconFieldNames(ScenarioUserDef.SCENARIOUSER_DEF,selection);
    }


    public void setScenarioId( String ScenarioId ) throws PhoenixException
    {
        setObjectId(ScenarioUserDef.ID_ScenarioId, ScenarioId);
    }

    public void setUserId( String UserId ) throws PhoenixException
    {
        setObjectId(ScenarioUserDef.ID_UserId, UserId);
    }


    public String getScenarioId() throws PhoenixException
    {
        return formatIntAsString(ScenarioUserDef.FLD_ScenarioId);
    }


    public String getUserId() throws PhoenixException
    {
        return formatIntAsString(ScenarioUserDef.FLD_UserId);
    }

}
