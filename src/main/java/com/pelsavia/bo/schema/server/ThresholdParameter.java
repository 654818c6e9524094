package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ThresholdParameterDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.ThresholdParameterType;

import java.sql.Date;

/**
 * Read-only view of a threshold parameter; no setter is shown, so every slot is filled only
 * through the base object.
 */
public class ThresholdParameter extends BusinessObject {
    public ThresholdParameter() throws PhoenixException {
        super(ThresholdParameterDef.THRESHOLDPARAMETER_DEF, null);
    }

    public ThresholdParameter(ObjectId objID) throws PhoenixException {
        super(ThresholdParameterDef.THRESHOLDPARAMETER_DEF, objID);
    }

    public ObjectId getThresholdParameterId() throws PhoenixException {
        return this.getIdField(0);
    }

    public int getSequenceNumber() throws PhoenixException {
        return this.getInt(1);
    }

    /**
     * The three flag slots are YesNo values, not booleans, unlike the flags in Timesheet and
     * TemplateCategory.
     */
    public YesNo getWbsFlag() throws PhoenixException {
        return this.getYesNo(2);
    }

    public YesNo getActivityFlag() throws PhoenixException {
        return this.getYesNo(3);
    }

    public YesNo getResourceFlag() throws PhoenixException {
        return this.getYesNo(4);
    }

    public String getThresholdParameterType() throws PhoenixException {
        return this.getString(5);
    }

    public String getThresholdParameterName() throws PhoenixException {
        return this.getString(6);
    }

    /**
     * Slot 7 is stored as a string and converted to a ThresholdParameterType on each call; the
     * result depends on how that lookup treats an unknown or empty string.
     */
    public ThresholdParameterType getThresholdFieldName() throws PhoenixException {
        String sType = this.getString(7);
        return ThresholdParameterType.getThresholdParameterType(sType);
    }

    public String getThresholdShortName() throws PhoenixException {
        return this.getString(8);
    }

    public Date getCreateDate() throws PhoenixException {
        return this.getDate(9);
    }

    public Date getLastUpdateDate() throws PhoenixException {
        return this.getDate(10);
    }

    public String getCreateUser() throws PhoenixException {
        return this.getString(11);
    }

    public String getLastUpdateUser() throws PhoenixException {
        return this.getString(12);
    }
}
