/*
 * Client-side business object holding scheduling options for a user and a project, bound to
 * ScheduleOptionDef.SCHEDULEOPTION_DEF through BusinessObject. Every setter takes a string and
 * routes it to a typed writer keyed by an ID_ constant, and most getters read the matching FLD_
 * constant through a formatter. The four enum-backed settings work differently. Their setters
 * resolve the input through the enum's lookup and store its toString form. Their getters read the
 * raw value with formatDefault under the ID_ constant, resolve it again and return a description
 * localized through the session's string localizer. The audit fields and the key activity name can
 * only be read.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ScheduleOptionDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.CriticalActivityPathType;
import com.pelsavia.enm.SchedProgActType;
import com.pelsavia.enm.ScheduleFloatType;
import com.pelsavia.enm.ScheduleRelationshipLagCalendar;

import java.io.Serializable;

public class ScheduleOption extends BusinessObject implements Serializable
{


    /**
     * Passes null instead of an ObjectId; the other constructor forwards the caller's id to the
     * same definition.
     */
    public ScheduleOption(PSessionCommands sessionCommands) throws PhoenixException
    {
        super( sessionCommands, ScheduleOptionDef.SCHEDULEOPTION_DEF, null );
    }


    public ScheduleOption(PSessionCommands sessionCommands, ObjectId objId) throws PhoenixException
    {
        super( sessionCommands, ScheduleOptionDef.SCHEDULEOPTION_DEF, objId );
    }


    /**
     * Static, so it can be called without an instance; it forwards the selection with this class's
     * definition to BusinessObject.addIconFieldNames and returns that result.
     */
    public static String addIconFieldNames( String selection ) throws PhoenixException
    {
        return BusinessObject.addIconFieldNames(ScheduleOptionDef.SCHEDULEOPTION_DEF,selection);
    }


    /**
     * User and project ids go in through setObjectId and come back through formatIntAsString,
     * while their names go in through setStringValue and come back through getStringArray.
     */
    public void setUserId( String UserId ) throws PhoenixException
    {
        setObjectId(ScheduleOptionDef.ID_UserId, UserId);
    }

    public void setProjectId( String ProjectId ) throws PhoenixException
    {
        setObjectId(ScheduleOptionDef.ID_ProjectId, ProjectId);
    }

    public void setUserName( String UserName ) throws PhoenixException
    {
        setStringValue(ScheduleOptionDef.ID_UserName, UserName);
    }

    public void setProjectShortName( String ProjectShortName ) throws PhoenixException
    {
        setStringValue(ScheduleOptionDef.ID_ProjectShortName, ProjectShortName);
    }

    /**
     * Boolean options are written with setBoolean from their string form, and their getters read
     * them through formatEnum, so the text a getter returns comes from that formatter, not from
     * the string passed in.
     */
    public void setScheduleLevelAuto( String ScheduleLevelAuto ) throws PhoenixException
    {
        setBoolean(ScheduleOptionDef.ID_ScheduleLevelAuto, ScheduleLevelAuto);
    }

    public void setScheduleSyncResourcePrices( String ScheduleSyncResourcePrices ) throws PhoenixException
    {
        setBoolean(ScheduleOptionDef.ID_ScheduleSyncResourcePrices, ScheduleSyncResourcePrices);
    }

    public void setScheduleIgnoreOuterDepend( String ScheduleIgnoreOuterDepend ) throws PhoenixException
    {
        setBoolean(ScheduleOptionDef.ID_ScheduleIgnoreOuterDepend, ScheduleIgnoreOuterDepend);
    }

    /**
     * The input is first resolved with SchedProgActType.getSchedProgActType, and what is stored is
     * that enum's toString rather than the caller's text; getSchedProgActType later resolves the
     * stored text with the same lookup.
     */
    public void setSchedProgActType( String schedProgActType ) throws PhoenixException
    {
        setStringValue(ScheduleOptionDef.ID_SchedProgActType, (SchedProgActType.getSchedProgActType(schedProgActType).toString()));
    }

    public void setScheduleOpenCritical( String ScheduleOpenCritical ) throws PhoenixException
    {
        setBoolean(ScheduleOptionDef.ID_ScheduleOpenCritical, ScheduleOpenCritical);
    }

    public void setScheduleUseExpectedFinish( String ScheduleUseExpectedFinish ) throws PhoenixException
    {
        setBoolean(ScheduleOptionDef.ID_ScheduleUseExpectedFinish, ScheduleUseExpectedFinish);
    }

    public void setScheduleLagEarlyStart( String ScheduleLagEarlyStart ) throws PhoenixException
    {
        setBoolean(ScheduleOptionDef.ID_ScheduleLagEarlyStart, ScheduleLagEarlyStart);
    }

    /**
     * Written with setDuration and read back with formatDuration; changing the writer here needs a
     * matching change in getCriticalActivityFloatThreshold.
     */
    public void setCriticalActivityFloatThreshold( String CriticalActivityFloatThreshold ) throws PhoenixException
    {
        setDuration(ScheduleOptionDef.ID_CriticalActivityFloatThreshold, CriticalActivityFloatThreshold);
    }

    /**
     * Same pattern as setSchedProgActType: ScheduleFloatType resolves the input, and its toString
     * is the value stored.
     */
    public void setScheduleFloatType( String scheduleFloatType ) throws PhoenixException
    {
        setStringValue(ScheduleOptionDef.ID_ScheduleFloatType, (ScheduleFloatType.getScheduleFloatType(scheduleFloatType).toString()));
    }

    /**
     * Same pattern: the ScheduleRelationshipLagCalendar lookup resolves the input before its
     * toString is stored.
     */
    public void setScheduleRelationshipLagCalendar( String scheduleRelationshipLagCalendar ) throws PhoenixException
    {
        setStringValue(ScheduleOptionDef.ID_ScheduleRelationshipLagCalendar, (ScheduleRelationshipLagCalendar.getScheduleRelationshipLagCalendar(scheduleRelationshipLagCalendar).toString()));
    }

    /**
     * Same pattern: the CriticalActivityPathType lookup resolves the input before its toString is
     * stored.
     */
    public void setCriticalActivityPathType( String criticalActivityPathType ) throws PhoenixException
    {
        setStringValue(ScheduleOptionDef.ID_CriticalActivityPathType, (CriticalActivityPathType.getCriticalActivityPathType(criticalActivityPathType).toString()));
    }

    public void setEnableMultipleFloatPaths( String EnableMultipleFloatPaths ) throws PhoenixException
    {
        setBoolean(ScheduleOptionDef.ID_EnableMultipleFloatPaths, EnableMultipleFloatPaths);
    }

    public void setUseTotalFloatForMultipleFloatPaths( String UseTotalFloatForMultipleFloatPaths ) throws PhoenixException
    {
        setBoolean(ScheduleOptionDef.ID_UseTotalFloatForMultipleFloatPaths, UseTotalFloatForMultipleFloatPaths);
    }

    /**
     * The key activity is stored by id with setObjectId; its name can only be read, through
     * getMultipleFloatPathsKeyActivityName.
     */
    public void setMultipleFloatPathsKeyActivityId( String MultipleFloatPathsKeyActivityId ) throws PhoenixException
    {
        setObjectId(ScheduleOptionDef.ID_MultipleFloatPathsKeyActivityId, MultipleFloatPathsKeyActivityId);
    }

    public void setLimitMultipleFloatPaths( String LimitMultipleFloatPaths ) throws PhoenixException
    {
        setBoolean(ScheduleOptionDef.ID_LimitMultipleFloatPaths, LimitMultipleFloatPaths);
    }

    public void setMaximumMultipleFloatPaths( String MaximumMultipleFloatPaths ) throws PhoenixException
    {
        // Written as an integer; the getter reads it back with formatInt.
        setIntValue(ScheduleOptionDef.ID_MaximumMultipleFloatPaths, MaximumMultipleFloatPaths);
    }

    public void setUseProjectEndDateForFloat( String UseProjectEndDateForFloat ) throws PhoenixException
    {
        setBoolean(ScheduleOptionDef.ID_UseProjectEndDateForFloat, UseProjectEndDateForFloat);
    }


    public String getUserId() throws PhoenixException
    {
        return formatIntAsString(ScheduleOptionDef.FLD_UserId);
    }


    public String getProjectId() throws PhoenixException
    {
        return formatIntAsString(ScheduleOptionDef.FLD_ProjectId);
    }


    public String getUserName() throws PhoenixException
    {
        return getStringArray(ScheduleOptionDef.FLD_UserName);
    }


    public String getProjectShortName() throws PhoenixException
    {
        return getStringArray(ScheduleOptionDef.FLD_ProjectShortName);
    }


    public String getScheduleLevelAuto() throws PhoenixException
    {
        return formatEnum(ScheduleOptionDef.FLD_ScheduleLevelAuto);
    }


    public String getScheduleSyncResourcePrices() throws PhoenixException
    {
        return formatEnum(ScheduleOptionDef.FLD_ScheduleSyncResourcePrices);
    }


    public String getScheduleIgnoreOuterDepend() throws PhoenixException
    {
        return formatEnum(ScheduleOptionDef.FLD_ScheduleIgnoreOuterDepend);
    }


    /**
     * Reads the stored text with formatDefault under the ID_ constant rather than an FLD_ one and
     * resolves it with the lookup the setter used. It returns the description from the session's
     * localizer, so the result is display text, not the stored value.
     */
    public String getSchedProgActType() throws PhoenixException
    {
        String sType = formatDefault(ScheduleOptionDef.ID_SchedProgActType);
        SchedProgActType type = SchedProgActType.getSchedProgActType(sType);
        return type.getDescription(sessionCommands.getStringLocalizer());
    }


    public String getScheduleOpenCritical() throws PhoenixException
    {
        return formatEnum(ScheduleOptionDef.FLD_ScheduleOpenCritical);
    }


    public String getScheduleUseExpectedFinish() throws PhoenixException
    {
        return formatEnum(ScheduleOptionDef.FLD_ScheduleUseExpectedFinish);
    }


    public String getScheduleLagEarlyStart() throws PhoenixException
    {
        return formatEnum(ScheduleOptionDef.FLD_ScheduleLagEarlyStart);
    }


    public String getCriticalActivityFloatThreshold() throws PhoenixException
    {
        return formatDuration(ScheduleOptionDef.FLD_CriticalActivityFloatThreshold, false);
    }


    /**
     * Follows getSchedProgActType: stored text, ScheduleFloatType lookup, localized description.
     */
    public String getScheduleFloatType() throws PhoenixException
    {
        String sType = formatDefault(ScheduleOptionDef.ID_ScheduleFloatType);
        ScheduleFloatType type = ScheduleFloatType.getScheduleFloatType(sType);
        return type.getDescription(sessionCommands.getStringLocalizer());
    }


    /**
     * Follows getSchedProgActType: stored text, ScheduleRelationshipLagCalendar lookup, localized
     * description.
     */
    public String getScheduleRelationshipLagCalendar() throws PhoenixException
    {
        String sType = formatDefault(ScheduleOptionDef.ID_ScheduleRelationshipLagCalendar);
        ScheduleRelationshipLagCalendar type = ScheduleRelationshipLagCalendar.getScheduleRelationshipLagCalendar(sType);
        return type.getDescription(sessionCommands.getStringLocalizer());
    }


    /**
     * Follows getSchedProgActType: stored text, CriticalActivityPathType lookup, localized
     * description.
     */
    public String getCriticalActivityPathType() throws PhoenixException
    {
        String sType = formatDefault(ScheduleOptionDef.ID_CriticalActivityPathType);
        CriticalActivityPathType type = CriticalActivityPathType.getCriticalActivityPathType(sType);
        return type.getDescription(sessionCommands.getStringLocalizer());
    }


    public String getEnableMultipleFloatPaths() throws PhoenixException
    {
        return formatEnum(ScheduleOptionDef.FLD_EnableMultipleFloatPaths);
    }


    public String getUseTotalFloatForMultipleFloatPaths() throws PhoenixException
    {
        return formatEnum(ScheduleOptionDef.FLD_UseTotalFloatForMultipleFloatPaths);
    }


    public String getMultipleFloatPathsKeyActivityId() throws PhoenixException
    {
        return formatIntAsString(ScheduleOptionDef.FLD_MultipleFloatPathsKeyActivityId);
    }


    /**
     * No setter pairs with this getter; the name is read from its own FLD_ field, apart from the
     * id written by setMultipleFloatPathsKeyActivityId.
     */
    public String getMultipleFloatPathsKeyActivityName() throws PhoenixException
    {
        return getStringArray(ScheduleOptionDef.FLD_MultipleFloatPathsKeyActivityName);
    }


    public String getLimitMultipleFloatPaths() throws PhoenixException
    {
        return formatEnum(ScheduleOptionDef.FLD_LimitMultipleFloatPaths);
    }


    public String getMaximumMultipleFloatPaths() throws PhoenixException
    {
        // Read as an integer, matching what setMaximumMultipleFloatPaths stores.
        return formatInt(ScheduleOptionDef.FLD_MaximumMultipleFloatPaths);
    }


    public String getUseProjectEndDateForFloat() throws PhoenixException
    {
        return formatEnum(ScheduleOptionDef.FLD_UseProjectEndDateForFloat);
    }


    /**
     * The four audit getters have no setters in this class; dates come through formatDate and user
     * names through getStringArray.
     */
    public String getCreateDate() throws PhoenixException
    {
        return formatDate(ScheduleOptionDef.FLD_CreateDate);
    }


    public String getLastUpdateDate() throws PhoenixException
    {
        return formatDate(ScheduleOptionDef.FLD_LastUpdateDate);
    }


    public String getCreateUser() throws PhoenixException
    {
        return getStringArray(ScheduleOptionDef.FLD_CreateUser);
    }


    public String getLastUpdateUser() throws PhoenixException
    {
        return getStringArray(ScheduleOptionDef.FLD_LastUpdateUser);
    }

}
