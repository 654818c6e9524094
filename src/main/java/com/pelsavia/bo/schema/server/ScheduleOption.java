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

/**
 * Typed accessor over ScheduleOptionDef. Indexes 14 and 24 have no accessor, and 21 and 26 to 29
 * are read only, so new fields must use the positions the definition assigns.
 */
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
    setIdField(0, userId);
  }

  public void setProjectId(ObjectId projectId) throws PhoenixException
  { 
    setIdField(1, projectId);
  }

  public void setUserName(String userName) throws PhoenixException
  { 
    setStringField(2, userName);
  }

  public void setProjectShortName(String projectShortName) throws PhoenixException
  { 
    setStringField(3, projectShortName);
  }

  public void setProjPropData(String projPropData) throws PhoenixException
  { 
    setStringField(4, projPropData);
  }

  public void setUserData(String userData) throws PhoenixException
  { 
    setStringField(5, userData);
  }

  public void setScheduleLevelAuto(boolean scheduleLevelAuto) throws PhoenixException
  { 
    setBooleanField(6, scheduleLevelAuto);
  }

  public void setScheduleSyncResourcePrices(boolean scheduleSyncResourcePrices) throws PhoenixException
  { 
    setBooleanField(7, scheduleSyncResourcePrices);
  }

  public void setScheduleIgnoreOuterDepend(boolean scheduleIgnoreOuterDepend) throws PhoenixException
  { 
    setBooleanField(8, scheduleIgnoreOuterDepend);
  }

  /**
   * Unlike the setters below, this one has no null guard: a null argument throws
   * NullPointerException from toString().
   */
  public void setSchedProgActType(SchedProgActType schedProgActType) throws PhoenixException
  { 
    setStringField(9, schedProgActType.toString());
  }

  public void setScheduleOpenCritical(boolean scheduleOpenCritical) throws PhoenixException
  { 
    setBooleanField(10, scheduleOpenCritical);
  }

  public void setScheduleUseExpectedFinish(boolean scheduleUseExpectedFinish) throws PhoenixException
  { 
    setBooleanField(11, scheduleUseExpectedFinish);
  }

  public void setScheduleLagEarlyStart(boolean scheduleLagEarlyStart) throws PhoenixException
  { 
    setBooleanField(12, scheduleLagEarlyStart);
  }

  public void setCriticalActivityFloatThreshold(Duration criticalActivityFloatThreshold) throws PhoenixException
  { 
    setDuration(13, criticalActivityFloatThreshold);
  }

  /**
   * Enum values are stored as their toString() text and parsed back by the getter, so that text
   * must round-trip through getScheduleFloatType.
   */
  public void setScheduleFloatType(ScheduleFloatType scheduleFloatType) throws PhoenixException
  { 
    // Both Java null and the enum's NULL constant are rejected, so this field can never be cleared
    // through this setter.
    if (scheduleFloatType != null && scheduleFloatType != ScheduleFloatType.NULL)
    {
      setStringField(15, scheduleFloatType.toString());
    }
    else
    {
      throw new PhoenixException("ScheduleFloatType cannot be null.");
    }
  }

  /**
   * Same rule as the float type: null and NULL are refused with a PhoenixException.
   */
  public void setScheduleRelationshipLagCalendar(ScheduleRelationshipLagCalendar scheduleRelationshipLagCalendar) throws PhoenixException
  { 
    if (scheduleRelationshipLagCalendar != null && scheduleRelationshipLagCalendar != ScheduleRelationshipLagCalendar.NULL)
    {
      setStringField(16, scheduleRelationshipLagCalendar.toString());
    }
    else
    {
      throw new PhoenixException("ScheduleRelationshipLagCalendar cannot be null.");
    }
  }

  /**
   * Same rule as the float type: null and NULL are refused with a PhoenixException.
   */
  public void setCriticalActivityPathType(CriticalActivityPathType criticalActivityPathType) throws PhoenixException
  { 
    if (criticalActivityPathType != null && criticalActivityPathType != CriticalActivityPathType.NULL)
    {
      setStringField(17, criticalActivityPathType.toString());
    }
    else
    {
      throw new PhoenixException("CriticalActivityPathType cannot be null.");
    }
  }

  public void setEnableMultipleFloatPaths(boolean enableMultipleFloatPaths) throws PhoenixException
  { 
    setBooleanField(18, enableMultipleFloatPaths);
  }

  public void setUseTotalFloatForMultipleFloatPaths(boolean useTotalFloatForMultipleFloatPaths) throws PhoenixException
  { 
    setBooleanField(19, useTotalFloatForMultipleFloatPaths);
  }

  public void setMultipleFloatPathsKeyActivityId(ObjectId multipleFloatPathsKeyActivityId) throws PhoenixException
  { 
    setIdField(20, multipleFloatPathsKeyActivityId);
  }

  public void setLimitMultipleFloatPaths(boolean limitMultipleFloatPaths) throws PhoenixException
  { 
    setBooleanField(22, limitMultipleFloatPaths);
  }

  /**
   * The value is stored as given; this setter does not check it against
   * getLimitMultipleFloatPaths.
   */
  public void setMaximumMultipleFloatPaths(int maximumMultipleFloatPaths) throws PhoenixException
  { 
    setInt(23, maximumMultipleFloatPaths);
  }

  public void setUseProjectEndDateForFloat(boolean useProjectEndDateForFloat) throws PhoenixException
  { 
    setBooleanField(25, useProjectEndDateForFloat);
  }

  public ObjectId getUserId() throws PhoenixException
  { 
    return getIdField(0);
  }

  public ObjectId getProjectId() throws PhoenixException
  { 
    return getIdField(1);
  }

  public String getUserName() throws PhoenixException
  { 
    return getString(2);
  }

  public String getProjectShortName() throws PhoenixException
  { 
    return getString(3);
  }

  public String getProjPropData() throws PhoenixException
  { 
    return getString(4);
  }

  public String getUserData() throws PhoenixException
  { 
    return getString(5);
  }

  public boolean getScheduleLevelAuto() throws PhoenixException
  { 
    return getBooleanField(6);
  }

  public boolean getScheduleSyncResourcePrices() throws PhoenixException
  { 
    return getBooleanField(7);
  }

  public boolean getScheduleIgnoreOuterDepend() throws PhoenixException
  { 
    return getBooleanField(8);
  }

  public SchedProgActType getSchedProgActType() throws PhoenixException
  { 
    // Converts the stored text back into the enum through the enum's own lookup.
    String sType = getString(9);
    return SchedProgActType.getSchedProgActType(sType);
  }

  public boolean getScheduleOpenCritical() throws PhoenixException
  { 
    return getBooleanField(10);
  }

  public boolean getScheduleUseExpectedFinish() throws PhoenixException
  { 
    return getBooleanField(11);
  }

  public boolean getScheduleLagEarlyStart() throws PhoenixException
  { 
    return getBooleanField(12);
  }

  public Duration getCriticalActivityFloatThreshold() throws PhoenixException
  { 
    return getDuration(13);
  }

  public ScheduleFloatType getScheduleFloatType() throws PhoenixException
  { 
    String sType = getString(15);
    return ScheduleFloatType.getScheduleFloatType(sType);
  }

  public ScheduleRelationshipLagCalendar getScheduleRelationshipLagCalendar() throws PhoenixException
  { 
    String sType = getString(16);
    return ScheduleRelationshipLagCalendar.getScheduleRelationshipLagCalendar(sType);
  }

  public CriticalActivityPathType getCriticalActivityPathType() throws PhoenixException
  { 
    String sType = getString(17);
    return CriticalActivityPathType.getCriticalActivityPathType(sType);
  }

  public boolean getEnableMultipleFloatPaths() throws PhoenixException
  { 
    return getBooleanField(18);
  }

  public boolean getUseTotalFloatForMultipleFloatPaths() throws PhoenixException
  { 
    return getBooleanField(19);
  }

  public ObjectId getMultipleFloatPathsKeyActivityId() throws PhoenixException
  { 
    return getIdField(20);
  }

  /**
   * Field 21 has a getter only; setting the key activity id does not update this name here.
   */
  public String getMultipleFloatPathsKeyActivityName() throws PhoenixException
  { 
    return getString(21);
  }

  public boolean getLimitMultipleFloatPaths() throws PhoenixException
  { 
    return getBooleanField(22);
  }

  public int getMaximumMultipleFloatPaths() throws PhoenixException
  { 
    return getInt(23);
  }

  public boolean getUseProjectEndDateForFloat() throws PhoenixException
  { 
    return getBooleanField(25);
  }

  public Date getCreateDate() throws PhoenixException
  { 
    return getDate(26);
  }

  public Date getLastUpdateDate() throws PhoenixException
  { 
    return getDate(27);
  }

  public String getCreateUser() throws PhoenixException
  { 
    return getString(28);
  }

  public String getLastUpdateUser() throws PhoenixException
  { 
    return getString(29);
  }
}
