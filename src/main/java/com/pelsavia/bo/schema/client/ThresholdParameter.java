/*
 * Read-only client wrapper for one threshold parameter record, built on BusinessObject. Both
 * constructors bind the base object to ThresholdParameterDef.THRESHOLDPARAMETER_DEF. Each getter
 * passes a FLD_ field constant to an inherited formatter and returns the resulting String. The
 * threshold field name is the one enum-backed value: it is read with an ID_ constant through
 * formatDefault and returned as localized text. No setters are declared in this class.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ThresholdParameterDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ThresholdParameterType;

import java.io.Serializable;

/**
 * This class manages the value objects for ThresholdParameter.
 */
public class ThresholdParameter extends BusinessObject implements Serializable
{
    public ThresholdParameter(PSessionCommands sessionCommands)
        throws PhoenixException {
        // Passes a null ObjectId to the base constructor. The two-argument constructor below
        // passes the caller's objID instead. Both give the base class the same definition
        // constant.
        super(sessionCommands, ThresholdParameterDef.THRESHOLDPARAMETER_DEF, null);
    }

    public ThresholdParameter(PSessionCommands sessionCommands, ObjectId objID)
        throws PhoenixException {
        super(sessionCommands, ThresholdParameterDef.THRESHOLDPARAMETER_DEF, objID);
    }

    public static String addIconFieldNames (String existingFieldNames)
            throws PhoenixException
    {
        // Static, so no instance or session is needed. It only supplies this type's definition to
        // the shared BusinessObject helper and returns that helper's String unchanged.
        return BusinessObject.addIconFieldNames(ThresholdParameterDef.THRESHOLDPARAMETER_DEF,
                existingFieldNames);
    }
    
    /*
     * Simple Getters
     */
    public String getThresholdParameterId() throws PhoenixException
    {
        return formatIntAsString(ThresholdParameterDef.FLD_ThresholdParameterId);
    }

    public String getSequenceNumber() throws PhoenixException
    {
        return formatInt(ThresholdParameterDef.FLD_SequenceNumber);
    }

    public String getWbsFlag() throws PhoenixException
    {
        // The three flag fields here use formatYesNo, whereas the flag getters in the timesheet
        // classes use formatEnum.
        return formatYesNo(ThresholdParameterDef.FLD_WbsFlag);
    }

    public String getActivityFlag() throws PhoenixException
    {
        return formatYesNo(ThresholdParameterDef.FLD_ActivityFlag);
    }

    public String getResourceFlag() throws PhoenixException
    {
        return formatYesNo(ThresholdParameterDef.FLD_ResourceFlag);
    }

    public String getThresholdParameterType() throws PhoenixException
    {
        // Although an enum named ThresholdParameterType is imported, this field is read as a plain
        // string through getStringArray. Only getThresholdFieldName resolves a value through that
        // enum.
        return getStringArray(ThresholdParameterDef.FLD_ThresholdParameterType);
    }

    public String getThresholdParameterName() throws PhoenixException
    {
        return getStringArray(ThresholdParameterDef.FLD_ThresholdParameterName);
    }

    public String getThresholdFieldName() throws PhoenixException
    {
        // Unlike the other getters, this one reads by the ID_ constant through formatDefault
        // instead of a FLD_ constant. It resolves the stored value with
        // ThresholdParameterType.getThresholdParameterType and returns that entry's description
        // from the session's string localizer. The caller therefore gets display text, not the
        // stored code.
        String defaultValue = formatDefault(ThresholdParameterDef.ID_ThresholdFieldName);
        ThresholdParameterType thresholdParameterType = ThresholdParameterType.getThresholdParameterType(defaultValue);
        return thresholdParameterType.getDescription(sessionCommands.
                                                   getStringLocalizer());
    }

    public String getThresholdShortName() throws PhoenixException
    {
        return getStringArray(ThresholdParameterDef.FLD_ThresholdShortName);
    }

    public String getCreateDate() throws PhoenixException
    {
        return formatDate(ThresholdParameterDef.FLD_CreateDate);
    }

    public String getLastUpdateDate() throws PhoenixException
    {
        return formatDate(ThresholdParameterDef.FLD_LastUpdateDate);
    }

    public String getCreateUser() throws PhoenixException
    {
        return getStringArray(ThresholdParameterDef.FLD_CreateUser);
    }

    public String getLastUpdateUser() throws PhoenixException
    {
        return getStringArray(ThresholdParameterDef.FLD_LastUpdateUser);
    }

}
