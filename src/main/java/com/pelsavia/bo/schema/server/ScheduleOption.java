/*
 * Holds the scheduling options stored for a user and a project as a BusinessObject bound to
 * ScheduleOptionDef. Plain values (ids, strings, booleans, an int and a Duration) go straight
 * through the inherited typed helpers. The four enum-valued options are stored as the string from
 * toString(), and each is read back by passing that string to the enum's static lookup method, so
 * an enum's string form and its lookup must agree. Three of the enum setters reject null and their
 * NULL constant with a PhoenixException. The audit fields and the key activity name can only be
 * read.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ScheduleOptionDef;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.CriticalActivityPathType;
import com.pelsavia.enm.SchedProgActType;
import com.pelsavia.enm.ScheduleFloatType;
import com.pelsavia.enm.ScheduleRelationshipLagCalendar;

import java.sql.Date;

public class ScheduleOption extends BusinessObject
{
  /**
   * Constructor
   */
  public ScheduleOption() throws PhoenixException
  { 
    super(ScheduleOptionDef.SCHEDULEOPTION_DEF, null);
  } 

  /**
   * Constructor
   */
  public ScheduleOption(ObjectId objID) throws PhoenixException
  { 
    super(ScheduleOptionDef.SCHEDULEOPTION_DEF, objID);
  } 

  public void setUserId(ObjectId userId) throws PhoenixException
  { 
    setIdField(ScheduleOptionDef.ID_UserId, userId);
  }

  public void setProjectId(ObjectId projectId) throws PhoenixException
  { 
    setIdField(ScheduleOptionDef.ID_ProjectId, projectId);
  }

  /**
   * UserName and ProjectShortName are stored as plain strings next to UserId and ProjectId, and
   * nothing here keeps each name in step with its id.
   */
  public void setUserName(String userName) throws PhoenixException
  { 
    setStringField(ScheduleOptionDef.ID_UserName, userName);
  }

  public void setProjectShortName(String projectShortName) throws PhoenixException
  { 
    setStringField(ScheduleOptionDef.ID_ProjectShortName, projectShortName);
  }

  /**
   * ProjPropData and UserData are opaque strings to this class; nothing here parses or checks
   * their content.
   */
  public void setProjPropData(String projPropData) throws PhoenixException
  { 
    setStringField(ScheduleOptionDef.ID_ProjPropData, projPropData);
  }

  public void setUserData(String userData) throws PhoenixException
  { 
    setStringField(ScheduleOptionDef.ID_UserData, userData);
  }

  public void setScheduleLevelAuto(boolean scheduleLevelAuto) throws PhoenixException
  { 
    // The boolean options use setBooleanField and getBooleanField, so each reads back as a
    // primitive boolean.
    setBooleanField(ScheduleOptionDef.ID_ScheduleLevelAuto, scheduleLevelAuto);
  }

  public void setScheduleSyncResourcePrices(boolean scheduleSyncResourcePrices) throws PhoenixException
  { 
    setBooleanField(ScheduleOptionDef.ID_ScheduleSyncResourcePrices, scheduleSyncResourcePrices);
  }

  public void setScheduleIgnoreOuterDepend(boolean scheduleIgnoreOuterDepend) throws PhoenixException
  { 
    setBooleanField(ScheduleOptionDef.ID_ScheduleIgnoreOuterDepend, scheduleIgnoreOuterDepend);
  }

  public void setSchedProgActType(SchedProgActType schedProgActType) throws PhoenixException
  { 
    // Writes schedProgActType.toString() with no null guard, unlike the three enum setters below,
    // so a null argument ends in a NullPointerException from toString() rather than a
    // PhoenixException.
    setStringField(ScheduleOptionDef.ID_SchedProgActType, schedProgActType.toString());
  }

  public void setScheduleOpenCritical(boolean scheduleOpenCritical) throws PhoenixException
  { 
    setBooleanField(ScheduleOptionDef.ID_ScheduleOpenCritical, scheduleOpenCritical);
  }

  public void setScheduleUseExpectedFinish(boolean scheduleUseExpectedFinish) throws PhoenixException
  { 
    setBooleanField(ScheduleOptionDef.ID_ScheduleUseExpectedFinish, scheduleUseExpectedFinish);
  }

  public void setScheduleLagEarlyStart(boolean scheduleLagEarlyStart) throws PhoenixException
  { 
    setBooleanField(ScheduleOptionDef.ID_ScheduleLagEarlyStart, scheduleLagEarlyStart);
  }

  public void setCriticalActivityFloatThreshold(Duration criticalActivityFloatThreshold) throws PhoenixException
  { 
    // Stored with setDuration, so getCriticalActivityFloatThreshold returns it as a Duration; no
    // range check is made here.
    setDuration(ScheduleOptionDef.ID_CriticalActivityFloatThreshold, criticalActivityFloatThreshold);
  }

  public void setScheduleFloatType(ScheduleFloatType scheduleFloatType) throws PhoenixException
  { 
    // Both a Java null and the enum's own NULL constant are rejected, so this field can only be
    // given a real float type. On rejection nothing is written and the caller gets a
    // PhoenixException.
    if (scheduleFloatType != null && scheduleFloatType != ScheduleFloatType.NULL)
    {
      setStringField(ScheduleOptionDef.ID_ScheduleFloatType, scheduleFloatType.toString());
    }
    else
    {
      throw new PhoenixException("ScheduleFloatType cannot be null.");
    }
  }

  public void setScheduleRelationshipLagCalendar(ScheduleRelationshipLagCalendar scheduleRelationshipLagCalendar) throws PhoenixException
  { 
    // Uses the same guard as setScheduleFloatType: null or ScheduleRelationshipLagCalendar.NULL
    // throws before the field is touched.
    if (scheduleRelationshipLagCalendar != null && scheduleRelationshipLagCalendar != ScheduleRelationshipLagCalendar.NULL)
    {
      setStringField(ScheduleOptionDef.ID_ScheduleRelationshipLagCalendar, scheduleRelationshipLagCalendar.toString());
    }
    else
    {
      throw new PhoenixException("ScheduleRelationshipLagCalendar cannot be null.");
    }
  }

  public void setCriticalActivityPathType(CriticalActivityPathType criticalActivityPathType) throws PhoenixException
  { 
    // Uses the same guard again, for the critical path type.
    if (criticalActivityPathType != null && criticalActivityPathType != CriticalActivityPathType.NULL)
    {
      setStringField(ScheduleOptionDef.ID_CriticalActivityPathType, criticalActivityPathType.toString());
    }
    else
    {
      throw new PhoenixException("CriticalActivityPathType cannot be null.");
    }
  }

  public void setEnableMultipleFloatPaths(boolean enableMultipleFloatPaths) throws PhoenixException
  { 
    setBooleanField(ScheduleOptionDef.ID_EnableMultipleFloatPaths, enableMultipleFloatPaths);
  }

  public void setUseTotalFloatForMultipleFloatPaths(boolean useTotalFloatForMultipleFloatPaths) throws PhoenixException
  { 
    setBooleanField(ScheduleOptionDef.ID_UseTotalFloatForMultipleFloatPaths, useTotalFloatForMultipleFloatPaths);
  }

  public void setMultipleFloatPathsKeyActivityId(ObjectId multipleFloatPathsKeyActivityId) throws PhoenixException
  { 
    // Only the key activity id can be set. The matching name field has no setter here and is read
    // only through getMultipleFloatPathsKeyActivityName.
    setIdField(ScheduleOptionDef.ID_MultipleFloatPathsKeyActivityId, multipleFloatPathsKeyActivityId);
  }

  public void setLimitMultipleFloatPaths(boolean limitMultipleFloatPaths) throws PhoenixException
  { 
    setBooleanField(ScheduleOptionDef.ID_LimitMultipleFloatPaths, limitMultipleFloatPaths);
  }

  public void setMaximumMultipleFloatPaths(int maximumMultipleFloatPaths) throws PhoenixException
  { 
    // The count is passed on as given with no lower or upper bound here, so zero or negative
    // values reach the field unchanged.
    setInt(ScheduleOptionDef.ID_MaximumMultipleFloatPaths, maximumMultipleFloatPaths);
  }

  public void setUseProjectEndDateForFloat(boolean useProjectEndDateForFloat) throws PhoenixException
  { 
    setBooleanField(ScheduleOptionDef.ID_UseProjectEndDateForFloat, useProjectEndDateForFloat);
  }

  public ObjectId getUserId() throws PhoenixException
  { 
    return getIdField(ScheduleOptionDef.ID_UserId);
  }

  public ObjectId getProjectId() throws PhoenixException
  { 
    return getIdField(ScheduleOptionDef.ID_ProjectId);
  }

  public String getUserName() throws PhoenixException
  { 
    return getString(ScheduleOptionDef.ID_UserName);
  }

  public String getProjectShortName() throws PhoenixException
  { 
    return getString(ScheduleOptionDef.ID_ProjectShortName);
  }

  public String getProjPropData() throws PhoenixException
  { 
    return getString(ScheduleOptionDef.ID_ProjPropData);
  }

  public String getUserData() throws PhoenixException
  { 
    return getString(ScheduleOptionDef.ID_UserData);
  }

  public boolean getScheduleLevelAuto() throws PhoenixException
  { 
    return getBooleanField(ScheduleOptionDef.ID_ScheduleLevelAuto);
  }

  public boolean getScheduleSyncResourcePrices() throws PhoenixException
  { 
    return getBooleanField(ScheduleOptionDef.ID_ScheduleSyncResourcePrices);
  }

  public boolean getScheduleIgnoreOuterDepend() throws PhoenixException
  { 
    return getBooleanField(ScheduleOptionDef.ID_ScheduleIgnoreOuterDepend);
  }

  public SchedProgActType getSchedProgActType() throws PhoenixException
  { 
    // The stored string is the one written from toString() in setSchedProgActType, and the enum's
    // lookup maps it back to a constant. Changing a constant's string form therefore changes what
    // values already stored map to.
    String sType = getString(ScheduleOptionDef.ID_SchedProgActType);
    return SchedProgActType.getSchedProgActType(sType);
  }

  public boolean getScheduleOpenCritical() throws PhoenixException
  { 
    return getBooleanField(ScheduleOptionDef.ID_ScheduleOpenCritical);
  }

  public boolean getScheduleUseExpectedFinish() throws PhoenixException
  { 
    return getBooleanField(ScheduleOptionDef.ID_ScheduleUseExpectedFinish);
  }

  public boolean getScheduleLagEarlyStart() throws PhoenixException
  { 
    return getBooleanField(ScheduleOptionDef.ID_ScheduleLagEarlyStart);
  }

  public Duration getCriticalActivityFloatThreshold() throws PhoenixException
  { 
    return getDuration(ScheduleOptionDef.ID_CriticalActivityFloatThreshold);
  }

  public ScheduleFloatType getScheduleFloatType() throws PhoenixException
  { 
    // Reverses setScheduleFloatType: it reads the stored string, then maps it through
    // ScheduleFloatType.getScheduleFloatType.
    String sType = getString(ScheduleOptionDef.ID_ScheduleFloatType);
    return ScheduleFloatType.getScheduleFloatType(sType);
  }

  public ScheduleRelationshipLagCalendar getScheduleRelationshipLagCalendar() throws PhoenixException
  { 
    String sType = getString(ScheduleOptionDef.ID_ScheduleRelationshipLagCalendar);
    // Reverses setScheduleRelationshipLagCalendar in the same way, through the enum's static
    // lookup.
    return ScheduleRelationshipLagCalendar.getScheduleRelationshipLagCalendar(sType);
  }

  public CriticalActivityPathType getCriticalActivityPathType() throws PhoenixException
  { 
    String sType = getString(ScheduleOptionDef.ID_CriticalActivityPathType);
    // Reverses setCriticalActivityPathType in the same way, through
    // CriticalActivityPathType.getCriticalActivityPathType.
    return CriticalActivityPathType.getCriticalActivityPathType(sType);
  }

  public boolean getEnableMultipleFloatPaths() throws PhoenixException
  { 
    return getBooleanField(ScheduleOptionDef.ID_EnableMultipleFloatPaths);
  }

  public boolean getUseTotalFloatForMultipleFloatPaths() throws PhoenixException
  { 
    return getBooleanField(ScheduleOptionDef.ID_UseTotalFloatForMultipleFloatPaths);
  }

  public ObjectId getMultipleFloatPathsKeyActivityId() throws PhoenixException
  { 
    return getIdField(ScheduleOptionDef.ID_MultipleFloatPathsKeyActivityId);
  }

  /**
   * This field is read only; no setter in this class writes it.
   */
  public String getMultipleFloatPathsKeyActivityName() throws PhoenixException
  { 
    return getString(ScheduleOptionDef.ID_MultipleFloatPathsKeyActivityName);
  }

  public boolean getLimitMultipleFloatPaths() throws PhoenixException
  { 
    return getBooleanField(ScheduleOptionDef.ID_LimitMultipleFloatPaths);
  }

  public int getMaximumMultipleFloatPaths() throws PhoenixException
  { 
    return getInt(ScheduleOptionDef.ID_MaximumMultipleFloatPaths);
  }

  public boolean getUseProjectEndDateForFloat() throws PhoenixException
  { 
    return getBooleanField(ScheduleOptionDef.ID_UseProjectEndDateForFloat);
  }

  public Date getCreateDate() throws PhoenixException
  { 
    // The audit fields from here down have getters only.
    return getDate(ScheduleOptionDef.ID_CreateDate);
  }

  public Date getLastUpdateDate() throws PhoenixException
  { 
    return getDate(ScheduleOptionDef.ID_LastUpdateDate);
  }

  public String getCreateUser() throws PhoenixException
  { 
    return getString(ScheduleOptionDef.ID_CreateUser);
  }

  public String getLastUpdateUser() throws PhoenixException
  { 
    return getString(ScheduleOptionDef.ID_LastUpdateUser);
  }
}
