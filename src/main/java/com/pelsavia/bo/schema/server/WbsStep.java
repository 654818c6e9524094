/*
 * Wraps one WbsStep record as a BusinessObject: a step with a name, weight, completion flag and
 * sequence number, attached to a WBS and a project. Each setter and getter delegates to an
 * inherited typed accessor keyed by a WbsStepDef constant. Unlike the other objects here, the WBS
 * and project short names have setters as well as getters. The create and update stamps are only
 * read.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.WbsStepDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;

/**
 * A WbsStep object.
 */
public class WbsStep extends BusinessObject
{
    public WbsStep()
        throws PhoenixException
    {
        // Binds to WBSSTEP_DEF with a null object id. The other constructor passes the caller's
        // id.
        super(WbsStepDef.WBSSTEP_DEF, null);
    }

    public WbsStep(ObjectId objID)
        throws PhoenixException
    {
        super(WbsStepDef.WBSSTEP_DEF, objID);
    }

    /* Setters */
    public void setWbsStepId(ObjectId wbsStepId)
        throws PhoenixException
    {
        setIdField(WbsStepDef.ID_WbsStepId, wbsStepId);
    }

    public void setWbsId(ObjectId wbsId)
        throws PhoenixException
    {
        setIdField(WbsStepDef.ID_WbsId, wbsId);
    }

    public void setWbsShortName(String wbsShortName)
        throws PhoenixException
    {
        // The short name and name are stored on the step as separate fields. Writing them here
        // does not change the WBS record that wbsId points to, as far as this class goes.
        setStringField(WbsStepDef.ID_WbsShortName, wbsShortName);
    }

    public void setWbsName(String wbsName)
        throws PhoenixException
    {
        setStringField(WbsStepDef.ID_WbsName, wbsName);
    }

    public void setProjectId(ObjectId projectId)
        throws PhoenixException
    {
        setIdField(WbsStepDef.ID_ProjectId, projectId);
    }

    public void setProjectShortName(String projectShortName)
        throws PhoenixException
    {
        setStringField(WbsStepDef.ID_ProjectShortName, projectShortName);
    }

    public void setStepWeight(double stepWeight)
        throws PhoenixException
    {
        // The weight is passed through as a double with no range check or normalisation, so any
        // sum across a WBS's steps is left to callers.
        setDouble(WbsStepDef.ID_StepWeight, stepWeight);
    }

    public void setCompleteFlag(boolean completeFlag)
        throws PhoenixException
    {
        // Completion is a plain boolean, unlike baseline state, which uses YesNo.
        setBooleanField(WbsStepDef.ID_CompleteFlag, completeFlag);
    }

    public void setStepName(String stepName)
        throws PhoenixException
    {
        setStringField(WbsStepDef.ID_StepName, stepName);
    }

    public void setSequenceNum(int sequenceNum)
        throws PhoenixException
    {
        // The sequence number is stored as given. This class does no reordering or duplicate check
        // between steps of the same WBS.
        setInt(WbsStepDef.ID_SequenceNum, sequenceNum);
    }

    public void setIsBaseline(YesNo isBaseline)
        throws PhoenixException
    {
        setYesNo(WbsStepDef.ID_IsBaseline, isBaseline);
    }

    /* Getters */
    public ObjectId getWbsStepId()
        throws PhoenixException
    {
        return getIdField(WbsStepDef.ID_WbsStepId);
    }

    public ObjectId getWbsId()
        throws PhoenixException
    {
        return getIdField(WbsStepDef.ID_WbsId);
    }

    public String getWbsShortName()
        throws PhoenixException
    {
        return getString(WbsStepDef.ID_WbsShortName);
    }

    public String getWbsName()
        throws PhoenixException
    {
        return getString(WbsStepDef.ID_WbsName);
    }

    public ObjectId getProjectId()
        throws PhoenixException
    {
        return getIdField(WbsStepDef.ID_ProjectId);
    }

    public String getProjectShortName()
        throws PhoenixException
    {
        return getString(WbsStepDef.ID_ProjectShortName);
    }

    public double getStepWeight()
        throws PhoenixException
    {
        return getDouble(WbsStepDef.ID_StepWeight);
    }

    public boolean getCompleteFlag()
        throws PhoenixException
    {
        return getBooleanField(WbsStepDef.ID_CompleteFlag);
    }

    public String getStepName()
        throws PhoenixException
    {
        return getString(WbsStepDef.ID_StepName);
    }

    public int getSequenceNum()
        throws PhoenixException
    {
        // Returns the primitive int that getInt gives back for the sequence field.
        return getInt(WbsStepDef.ID_SequenceNum);
    }

    public java.sql.Date getCreateDate()
        throws PhoenixException
    {
        // The audit dates and users have getters only, so values come from the base object.
        return getDate(WbsStepDef.ID_CreateDate);
    }

    public java.sql.Date getLastUpdateDate()
        throws PhoenixException
    {
        return getDate(WbsStepDef.ID_LastUpdateDate);
    }

    public String getCreateUser()
        throws PhoenixException
    {
        return getString(WbsStepDef.ID_CreateUser);
    }

    public String getLastUpdateUser()
        throws PhoenixException
    {
        return getString(WbsStepDef.ID_LastUpdateUser);
    }

    public YesNo getIsBaseline()
        throws PhoenixException
    {
        // Reads the same YesNo field that setIsBaseline writes.
        return getYesNo(WbsStepDef.ID_IsBaseline);
    }
}
