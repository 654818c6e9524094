/*
 * Wraps one InitiationStageUser record holding three key fields (initiation id, user id and stage
 * number) through BusinessObject helpers keyed by InitiationStageUserDef. Each setter writes its
 * String through setObjectId on an ID_ constant, and each getter reads the matching FLD_ constant
 * with formatIntAsString.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.InitiationStageUserDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * "Client-side" representation of an InitiationStageUser object.
 */
public class InitiationStageUser extends BusinessObject implements Serializable
{
    /**
     * Constructors differ only in the object id given to BusinessObject; both pass
     * INITIATIONSTAGEUSER_DEF.
     */
    public InitiationStageUser(PSessionCommands sessionCommands) throws PhoenixException
    {
        super(sessionCommands, InitiationStageUserDef.INITIATIONSTAGEUSER_DEF, null);
    }


    public InitiationStageUser(PSessionCommands sessionCommands, ObjectId objID)
            throws PhoenixException
    {
        super(sessionCommands, InitiationStageUserDef.INITIATIONSTAGEUSER_DEF, objID);
    }

    /**
     * Adds the icon field names of this object type to the given field names.
     *
     * @param fieldNames The String of field names.
     */
    public static String addIconFieldNames(String fieldNames) throws PhoenixException
    {
        return addIconFieldNames(InitiationStageUserDef.INITIATIONSTAGEUSER_DEF,
                fieldNames);
    }


    public void setInitiationId(java.lang.String initiationId)
            throws PhoenixException
    {
        setObjectId(InitiationStageUserDef.ID_InitiationId, initiationId);
    }


    public void setUserId(java.lang.String userId) throws PhoenixException
    {
        setObjectId(InitiationStageUserDef.ID_UserId, userId);
    }


    /**
     * The stage number goes through setObjectId and formatIntAsString like the two id fields, not
     * through setIntValue as Initiation's numeric stage number does.
     */
    public void setStageNumber(java.lang.String stageNumber) throws PhoenixException
    {
        setObjectId(InitiationStageUserDef.ID_StageNumber, stageNumber);
    }


    public java.lang.String getInitiationId() throws PhoenixException
    {
        return formatIntAsString(InitiationStageUserDef.FLD_InitiationId);
    }


    public java.lang.String getUserId() throws PhoenixException
    {
        return formatIntAsString(InitiationStageUserDef.FLD_UserId);
    }


    public java.lang.String getStageNumber() throws PhoenixException
    {
        return formatIntAsString(InitiationStageUserDef.FLD_StageNumber);
    }
}
