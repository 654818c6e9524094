/*
 * Gives read-only typed access to a threshold parameter record. There are no setters, so every
 * value comes from the base object built on THRESHOLDPARAMETER_DEF, either without an id or for a
 * given ObjectId. Each getter reads one ThresholdParameterDef slot through the inherited accessor
 * for its type. Flags come back as YesNo values rather than booleans.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ThresholdParameterDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.ThresholdParameterType;

import java.sql.Date;

public class ThresholdParameter extends BusinessObject {
    public ThresholdParameter() throws PhoenixException {
        super(ThresholdParameterDef.THRESHOLDPARAMETER_DEF, null);
    }

    public ThresholdParameter(ObjectId objID) throws PhoenixException {
        super(ThresholdParameterDef.THRESHOLDPARAMETER_DEF, objID);
    }

    public ObjectId getThresholdParameterId() throws PhoenixException {
        return this.getIdField(ThresholdParameterDef.ID_ThresholdParameterId);
    }

    /**
     * Returned as a primitive int through getInt, so the caller always gets a number rather than
     * null.
     */
    public int getSequenceNumber() throws PhoenixException {
        return this.getInt(ThresholdParameterDef.ID_SequenceNumber);
    }

    public YesNo getWbsFlag() throws PhoenixException {
        return this.getYesNo(ThresholdParameterDef.ID_WbsFlag);
    }

    public YesNo getActivityFlag() throws PhoenixException {
        return this.getYesNo(ThresholdParameterDef.ID_ActivityFlag);
    }

    public YesNo getResourceFlag() throws PhoenixException {
        return this.getYesNo(ThresholdParameterDef.ID_ResourceFlag);
    }

    /**
     * Returned as raw text. Unlike getThresholdFieldName, this slot is not converted to the
     * ThresholdParameterType enum.
     */
    public String getThresholdParameterType() throws PhoenixException {
        return this.getString(ThresholdParameterDef.ID_ThresholdParameterType);
    }

    public String getThresholdParameterName() throws PhoenixException {
        return this.getString(ThresholdParameterDef.ID_ThresholdParameterName);
    }

    /**
     * Reads the stored text and maps it to an enum constant through
     * ThresholdParameterType.getThresholdParameterType. What an unknown or empty string yields
     * depends on that lookup.
     */
    public ThresholdParameterType getThresholdFieldName() throws PhoenixException {
        String sType = this.getString(ThresholdParameterDef.ID_ThresholdFieldName);
        return ThresholdParameterType.getThresholdParameterType(sType);
    }

    public String getThresholdShortName() throws PhoenixException {
        return this.getString(ThresholdParameterDef.ID_ThresholdShortName);
    }

    /**
     * Dates are java.sql.Date, as imported. These audit values, like every field here, can only be
     * read through this class.
     */
    public Date getCreateDate() throws PhoenixException {
        return this.getDate(ThresholdParameterDef.ID_CreateDate);
    }

    public Date getLastUpdateDate() throws PhoenixException {
        return this.getDate(ThresholdParameterDef.ID_LastUpdateDate);
    }

    public String getCreateUser() throws PhoenixException {
        return this.getString(ThresholdParameterDef.ID_CreateUser);
    }

    public String getLastUpdateUser() throws PhoenixException {
        return this.getString(ThresholdParameterDef.ID_LastUpdateUser);
    }
}
