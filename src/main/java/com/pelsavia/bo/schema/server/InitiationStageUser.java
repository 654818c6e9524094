package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.InitiationStageUserDef;
import com.pelsavia.common.value.ObjectId;

/**
 * InitiationStageUsers
 */
public class InitiationStageUser extends BusinessObject
{

    /**
     * Default constructor.
     */
    public InitiationStageUser()
        throws PhoenixException
    {
        // Binds this object to the INITIATIONSTAGEUSER_DEF layout with three id fields: 0
        // initiationId, 1 userId, 2 stageNumber.
        super(InitiationStageUserDef.INITIATIONSTAGEUSER_DEF, null);
    }


    /**
     * Constructor.
     * @param objID  Java object identifier to configure for.
     */
    public InitiationStageUser(ObjectId objID)
        throws PhoenixException
    {
        super(InitiationStageUserDef.INITIATIONSTAGEUSER_DEF, objID);
    }


    /**
     * Set the "initiationId" value.
     * @param initiationId ObjectId
     */
    public void setInitiationId(ObjectId initiationId)
        throws PhoenixException
    {
        setIdField(InitiationStageUserDef.ID_InitiationId, initiationId);
    }


    /**
     * Set the "userId" value.
     * @param userId ObjectId
     */
    public void setUserId(ObjectId userId)
        throws PhoenixException
    {
        setIdField(InitiationStageUserDef.ID_UserId, userId);
    }


    /**
     * Set the "stageNumber" value.
     * @param stageNumber ObjectId
     */
    public void setStageNumber(ObjectId stageNumber)
        throws PhoenixException
    {
        // The stage number is stored as an ObjectId through setIdField. Initiation, by contrast,
        // keeps its stage numbers as a String and an int.
        setIdField(InitiationStageUserDef.ID_StageNumber, stageNumber);
    }


    /**
     * Get the "initiationId" value.
     * @return ObjectId
     */
    public ObjectId getInitiationId()
        throws PhoenixException
    {
        return getIdField(InitiationStageUserDef.ID_InitiationId);
    }


    /**
     * Get the "userId" value.
     * @return ObjectId
     */
    public ObjectId getUserId()
        throws PhoenixException
    {
        return getIdField(InitiationStageUserDef.ID_UserId);
    }


    /**
     * Get the "stageNumber" value.
     * @return ObjectId
     */
    public ObjectId getStageNumber()
        throws PhoenixException
    {
        return getIdField(InitiationStageUserDef.ID_StageNumber);
    }


}
