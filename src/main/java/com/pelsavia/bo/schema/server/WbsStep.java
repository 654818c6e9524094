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
    /**
     * Creates a step with no object id, under WbsStepDef.WBSSTEP_DEF. The other constructor binds
     * objID.
     */
    public WbsStep()
        throws PhoenixException
    {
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
        // Each setter writes the index its getter reads. Indexes 10 to 13 are create and update
        // fields with getters only, which is why IsBaseline sits after them at 14.
        setIdField(0, wbsStepId);
    }

    public void setWbsId(ObjectId wbsId)
        throws PhoenixException
    {
        setIdField(1, wbsId);
    }

    public void setWbsShortName(String wbsShortName)
        throws PhoenixException
    {
        setStringField(2, wbsShortName);
    }

    public void setWbsName(String wbsName)
        throws PhoenixException
    {
        setStringField(3, wbsName);
    }

    public void setProjectId(ObjectId projectId)
        throws PhoenixException
    {
        setIdField(4, projectId);
    }

    public void setProjectShortName(String projectShortName)
        throws PhoenixException
    {
        setStringField(5, projectShortName);
    }

    public void setStepWeight(double stepWeight)
        throws PhoenixException
    {
        // The weight is stored as given. No range or sign check is made in this class.
        setDouble(6, stepWeight);
    }

    public void setCompleteFlag(boolean completeFlag)
        throws PhoenixException
    {
        // Completion is a single boolean at 7, independent of the weight at 6.
        setBooleanField(7, completeFlag);
    }

    public void setStepName(String stepName)
        throws PhoenixException
    {
        setStringField(8, stepName);
    }

    public void setSequenceNum(int sequenceNum)
        throws PhoenixException
    {
        // The sequence number is an int at index 9, with no uniqueness or range check in this
        // class.
        setInt(9, sequenceNum);
    }

    public void setIsBaseline(YesNo isBaseline)
        throws PhoenixException
    {
        setYesNo(14, isBaseline);
    }

    /* Getters */
    public ObjectId getWbsStepId()
        throws PhoenixException
    {
        return getIdField(0);
    }

    public ObjectId getWbsId()
        throws PhoenixException
    {
        return getIdField(1);
    }

    public String getWbsShortName()
        throws PhoenixException
    {
        return getString(2);
    }

    public String getWbsName()
        throws PhoenixException
    {
        return getString(3);
    }

    public ObjectId getProjectId()
        throws PhoenixException
    {
        return getIdField(4);
    }

    public String getProjectShortName()
        throws PhoenixException
    {
        return getString(5);
    }

    public double getStepWeight()
        throws PhoenixException
    {
        return getDouble(6);
    }

    public boolean getCompleteFlag()
        throws PhoenixException
    {
        return getBooleanField(7);
    }

    public String getStepName()
        throws PhoenixException
    {
        return getString(8);
    }

    public int getSequenceNum()
        throws PhoenixException
    {
        return getInt(9);
    }

    public java.sql.Date getCreateDate()
        throws PhoenixException
    {
        return getDate(10);
    }

    public java.sql.Date getLastUpdateDate()
        throws PhoenixException
    {
        return getDate(11);
    }

    public String getCreateUser()
        throws PhoenixException
    {
        return getString(12);
    }

    public String getLastUpdateUser()
        throws PhoenixException
    {
        return getString(13);
    }

    public YesNo getIsBaseline()
        throws PhoenixException
    {
        // Reads index 14, the same slot setIsBaseline writes, placed after the audit fields 10 to
        // 13.
        return getYesNo(14);
    }
}
