package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.AssignmentSummaryDef;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Spread;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.enm.StatusCode;

/**
 * Typed accessors over the AssignmentSummary definition; slots 0 to 16 can be set, while slot 17
 * and the spread slots 22 to 45 are read-only here. Slots 18 to 21 are not exposed by this class.
 */
public class AssignmentSummary extends BusinessObject
{
  public AssignmentSummary()
    throws PhoenixException
  {
    // A null id builds a new object; the one-argument constructor binds to an existing id.
    super(AssignmentSummaryDef.ASSIGNMENTSUMMARY_DEF, null);
  }

  public AssignmentSummary(ObjectId objID)
    throws PhoenixException
  {
    super(AssignmentSummaryDef.ASSIGNMENTSUMMARY_DEF, objID);
  }

  public void setAssignmentSummaryId(ObjectId assignmentSummaryId)
    throws PhoenixException
  {
    setIdField(0, assignmentSummaryId);
  }
  public void setProjectId(ObjectId projectId)
    throws PhoenixException
  {
    setIdField(1, projectId);
  }
  public void setResourceId(ObjectId resourceId)
    throws PhoenixException
  {
    setIdField(2, resourceId);
  }
  public void setRoleId(ObjectId roleId)
    throws PhoenixException
  {
    setIdField(3, roleId);
  }
  public void setResourceName(String resourceName)
    throws PhoenixException
  {
    setStringField(4, resourceName);
  }
  /**
   * The upper-case name is a separate slot and is not derived from setResourceName, so callers set
   * both to keep them in step.
   */
  public void setUpperResourceName(String upperResourceName)
    throws PhoenixException
  {
    setStringField(5, upperResourceName);
  }
  /**
   * The enum is stored by its toString form, which getResourceType parses back; a null argument
   * throws NullPointerException before anything is stored.
   */
  public void setResourceType(ResourceType resourceType)
    throws PhoenixException
  {
    setStringField(6, resourceType.toString());
  }
  public void setUnitAbbrev(String unitAbbrev)
    throws PhoenixException
  {
    setStringField(7, unitAbbrev);
  }
  public void setUnitName(String unitName)
    throws PhoenixException
  {
    setStringField(8, unitName);
  }
  public void setSkillLevel(int skillLevel)
    throws PhoenixException
  {
    setInt(9, skillLevel);
  }
  public void setOverallocationDate(BeginDate overallocationDate)
    throws PhoenixException
  {
    setBeginDate(10, overallocationDate);
  }
  public void setRoleName(String roleName)
    throws PhoenixException
  {
    setStringField(11, roleName);
  }
  /**
   * Like the resource name, the upper role name is a separate slot that callers keep in step with
   * setRoleName.
   */
  public void setUpperRoleName(String upperRoleName)
    throws PhoenixException
  {
    setStringField(12, upperRoleName);
  }
  public void setRoles(String roles)
    throws PhoenixException
  {
    setStringField(13, roles);
  }
  public void setProjectName(String projectName)
    throws PhoenixException
  {
    setStringField(14, projectName);
  }
  public void setProjectWbsId(ObjectId projectWbsId)
    throws PhoenixException
  {
    setIdField(15, projectWbsId);
  }
  public void setProjectOriginalId(ObjectId projectOriginalId)
    throws PhoenixException
  {
    setIdField(16, projectOriginalId);
  }

  public ObjectId getAssignmentSummaryId()
    throws PhoenixException
  {
    return getIdField(0);
  }
  public ObjectId getProjectId()
    throws PhoenixException
  {
    return getIdField(1);
  }
  public ObjectId getResourceId()
    throws PhoenixException
  {
    return getIdField(2);
  }
  public ObjectId getRoleId()
    throws PhoenixException
  {
    return getIdField(3);
  }
  public String getResourceName()
    throws PhoenixException
  {
    return getString(4);
  }
  public String getUpperResourceName()
    throws PhoenixException
  {
    return getString(5);
  }
  public ResourceType getResourceType()
    throws PhoenixException
  {
    // Reads the string written by setResourceType and maps it back to the enum.
    String sType = getString(6);
    return ResourceType.getResourceType(sType);
  }
  public String getUnitAbbrev()
    throws PhoenixException
  {
    return getString(7);
  }
  public String getUnitName()
    throws PhoenixException
  {
    return getString(8);
  }
  public int getSkillLevel()
    throws PhoenixException
  {
    return getInt(9);
  }
  public BeginDate getOverallocationDate()
    throws PhoenixException
  {
    return getBeginDate(10);
  }
  public String getRoleName()
    throws PhoenixException
  {
    return getString(11);
  }
  public String getUpperRoleName()
    throws PhoenixException
  {
    return getString(12);
  }
  public String getRoles()
    throws PhoenixException
  {
    return getString(13);
  }
  public String getProjectName()
    throws PhoenixException
  {
    return getString(14);
  }
  public ObjectId getProjectWbsId()
    throws PhoenixException
  {
    return getIdField(15);
  }
  public ObjectId getProjectOriginalId()
    throws PhoenixException
  {
    return getIdField(16);
  }
  /**
   * Slot 17 has no setter here; the status is only read and parsed into a StatusCode.
   */
  public StatusCode getStatusCode()
    throws PhoenixException
  {
    String sType = getString(17);
    return StatusCode.getStatusCode(sType);
  }
  /**
   * Spread slots 22 to 45 are read-only through this class, each returned as a whole Spread.
   */
  public Spread getRemainingUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(22);
  }
  public Spread getPlannedUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(23);
  }
  public Spread getActualOvertimeUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(24);
  }
  public Spread getActualRegularUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(25);
  }
  public Spread getPlannedCostSpread()
    throws PhoenixException
  {
    return getSpreadField(26);
  }
  public Spread getActualRegularCostSpread()
    throws PhoenixException
  {
    return getSpreadField(27);
  }
  public Spread getActualOvertimeCostSpread()
    throws PhoenixException
  {
    return getSpreadField(28);
  }
  public Spread getRemainingCostSpread()
    throws PhoenixException
  {
    return getSpreadField(29);
  }
  public Spread getActualUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(30);
  }
  public Spread getPastPeriodActualUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(31);
  }
  public Spread getActualCostSpread()
    throws PhoenixException
  {
    return getSpreadField(32);
  }
  public Spread getPastPeriodActualCostSpread()
    throws PhoenixException
  {
    return getSpreadField(33);
  }
  public Spread getStaffedRemainingUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(34);
  }
  public Spread getUnstaffedRemainingUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(35);
  }
  public Spread getStaffedRemainingCostSpread()
    throws PhoenixException
  {
    return getSpreadField(36);
  }
  public Spread getUnstaffedRemainingCostSpread()
    throws PhoenixException
  {
    return getSpreadField(37);
  }
  public Spread getAtCompletionUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(38);
  }
  public Spread getAtCompletionCostSpread()
    throws PhoenixException
  {
    return getSpreadField(39);
  }
  /**
   * Slots 40 to 43 are the staffed and unstaffed late-remaining spreads, separate from the
   * combined late spreads in 44 and 45.
   */
  public Spread getStaffedLateRemainingUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(40);
  }
  public Spread getUnstaffedLateRemainingUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(41);
  }
  public Spread getStaffedLateRemainingCostSpread()
    throws PhoenixException
  {
    return getSpreadField(42);
  }
  public Spread getUnstaffedLateRemainingCostSpread()
    throws PhoenixException
  {
    return getSpreadField(43);
  }
  public Spread getLateRemainingUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(44);
  }
  public Spread getLateRemainingCostSpread()
    throws PhoenixException
  {
    return getSpreadField(45);
  }
}
