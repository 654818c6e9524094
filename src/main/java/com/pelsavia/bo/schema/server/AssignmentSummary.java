/*
 * Exposes one assignment summary record of the AssignmentSummaryDef schema: resource, role and
 * project identity, display names with separate upper name fields, unit labels, skill level, an
 * overallocation date and many time-phased spreads. Every accessor forwards to an inherited typed
 * field method keyed by an AssignmentSummaryDef constant. Identity and label fields can be both
 * set and read, while the status code and all spreads are read-only here. Resource type and status
 * code are stored as text and converted to their enums on each read.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.AssignmentSummaryDef;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Spread;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.enm.StatusCode;

public class AssignmentSummary extends BusinessObject
{
  public AssignmentSummary()
    throws PhoenixException
  {
    // Passes a null id to the base class; the second constructor passes the caller's id.
    super(AssignmentSummaryDef.ASSIGNMENTSUMMARY_DEF, null);
  }

  public AssignmentSummary(ObjectId objID)
    throws PhoenixException
  {
    super(AssignmentSummaryDef.ASSIGNMENTSUMMARY_DEF, objID);
  }

  /**
   * The summary's own id is settable like any other id field; nothing in this class ties it to the
   * id given to the constructor.
   */
  public void setAssignmentSummaryId(ObjectId assignmentSummaryId)
    throws PhoenixException
  {
    setIdField(AssignmentSummaryDef.ID_AssignmentSummaryId, assignmentSummaryId);
  }
  public void setProjectId(ObjectId projectId)
    throws PhoenixException
  {
    setIdField(AssignmentSummaryDef.ID_ProjectId, projectId);
  }
  public void setResourceId(ObjectId resourceId)
    throws PhoenixException
  {
    setIdField(AssignmentSummaryDef.ID_ResourceId, resourceId);
  }
  public void setRoleId(ObjectId roleId)
    throws PhoenixException
  {
    setIdField(AssignmentSummaryDef.ID_RoleId, roleId);
  }
  public void setResourceName(String resourceName)
    throws PhoenixException
  {
    setStringField(AssignmentSummaryDef.ID_ResourceName, resourceName);
  }
  /**
   * Stores the caller's text unchanged; this class does not derive it from setResourceName, so
   * both must be set separately.
   */
  public void setUpperResourceName(String upperResourceName)
    throws PhoenixException
  {
    setStringField(AssignmentSummaryDef.ID_UpperResourceName, upperResourceName);
  }
  /**
   * Stores the enum as its toString text so getResourceType can map it back; a null resourceType
   * throws NullPointerException at toString before anything is written, unlike the explicit check
   * in BOCalendar.setCalendarType.
   */
  public void setResourceType(ResourceType resourceType)
    throws PhoenixException
  {
    setStringField(AssignmentSummaryDef.ID_ResourceType, resourceType.toString());
  }
  public void setUnitAbbrev(String unitAbbrev)
    throws PhoenixException
  {
    setStringField(AssignmentSummaryDef.ID_UnitAbbrev, unitAbbrev);
  }
  public void setUnitName(String unitName)
    throws PhoenixException
  {
    setStringField(AssignmentSummaryDef.ID_UnitName, unitName);
  }
  /**
   * Skill level is a primitive int, so there is no way to store an absent value through this
   * setter.
   */
  public void setSkillLevel(int skillLevel)
    throws PhoenixException
  {
    setInt(AssignmentSummaryDef.ID_SkillLevel, skillLevel);
  }
  /**
   * The overallocation date is a BeginDate, not a java.sql.Date, and goes through setBeginDate and
   * getBeginDate.
   */
  public void setOverallocationDate(BeginDate overallocationDate)
    throws PhoenixException
  {
    setBeginDate(AssignmentSummaryDef.ID_OverallocationDate, overallocationDate);
  }
  public void setRoleName(String roleName)
    throws PhoenixException
  {
    setStringField(AssignmentSummaryDef.ID_RoleName, roleName);
  }
  /**
   * Like the upper resource name, the upper role name is stored exactly as passed and not computed
   * from setRoleName.
   */
  public void setUpperRoleName(String upperRoleName)
    throws PhoenixException
  {
    setStringField(AssignmentSummaryDef.ID_UpperRoleName, upperRoleName);
  }
  /**
   * Roles is held as one plain string, separate from the single role id and role name fields.
   */
  public void setRoles(String roles)
    throws PhoenixException
  {
    setStringField(AssignmentSummaryDef.ID_Roles, roles);
  }
  /**
   * Project name is a plain string kept alongside projectId; setting one does not update the
   * other.
   */
  public void setProjectName(String projectName)
    throws PhoenixException
  {
    setStringField(AssignmentSummaryDef.ID_ProjectName, projectName);
  }
  public void setProjectWbsId(ObjectId projectWbsId)
    throws PhoenixException
  {
    setIdField(AssignmentSummaryDef.ID_ProjectWbsId, projectWbsId);
  }
  /**
   * The original project id is a separate id field from projectId and projectWbsId; each is set on
   * its own.
   */
  public void setProjectOriginalId(ObjectId projectOriginalId)
    throws PhoenixException
  {
    setIdField(AssignmentSummaryDef.ID_ProjectOriginalId, projectOriginalId);
  }

  public ObjectId getAssignmentSummaryId()
    throws PhoenixException
  {
    return getIdField(AssignmentSummaryDef.ID_AssignmentSummaryId);
  }
  public ObjectId getProjectId()
    throws PhoenixException
  {
    return getIdField(AssignmentSummaryDef.ID_ProjectId);
  }
  public ObjectId getResourceId()
    throws PhoenixException
  {
    return getIdField(AssignmentSummaryDef.ID_ResourceId);
  }
  public ObjectId getRoleId()
    throws PhoenixException
  {
    return getIdField(AssignmentSummaryDef.ID_RoleId);
  }
  public String getResourceName()
    throws PhoenixException
  {
    return getString(AssignmentSummaryDef.ID_ResourceName);
  }
  public String getUpperResourceName()
    throws PhoenixException
  {
    return getString(AssignmentSummaryDef.ID_UpperResourceName);
  }
  /**
   * Converts the stored text with ResourceType.getResourceType on every call, so the result
   * depends on that mapping accepting the text setResourceType wrote.
   */
  public ResourceType getResourceType()
    throws PhoenixException
  {
    String sType = getString(AssignmentSummaryDef.ID_ResourceType);
    return ResourceType.getResourceType(sType);
  }
  public String getUnitAbbrev()
    throws PhoenixException
  {
    return getString(AssignmentSummaryDef.ID_UnitAbbrev);
  }
  public String getUnitName()
    throws PhoenixException
  {
    return getString(AssignmentSummaryDef.ID_UnitName);
  }
  public int getSkillLevel()
    throws PhoenixException
  {
    return getInt(AssignmentSummaryDef.ID_SkillLevel);
  }
  public BeginDate getOverallocationDate()
    throws PhoenixException
  {
    return getBeginDate(AssignmentSummaryDef.ID_OverallocationDate);
  }
  public String getRoleName()
    throws PhoenixException
  {
    return getString(AssignmentSummaryDef.ID_RoleName);
  }
  public String getUpperRoleName()
    throws PhoenixException
  {
    return getString(AssignmentSummaryDef.ID_UpperRoleName);
  }
  public String getRoles()
    throws PhoenixException
  {
    return getString(AssignmentSummaryDef.ID_Roles);
  }
  public String getProjectName()
    throws PhoenixException
  {
    return getString(AssignmentSummaryDef.ID_ProjectName);
  }
  public ObjectId getProjectWbsId()
    throws PhoenixException
  {
    return getIdField(AssignmentSummaryDef.ID_ProjectWbsId);
  }
  public ObjectId getProjectOriginalId()
    throws PhoenixException
  {
    return getIdField(AssignmentSummaryDef.ID_ProjectOriginalId);
  }
  /**
   * Status code has no setter here; its stored text is mapped through StatusCode.getStatusCode on
   * each read.
   */
  public StatusCode getStatusCode()
    throws PhoenixException
  {
    String sType = getString(AssignmentSummaryDef.ID_StatusCode);
    return StatusCode.getStatusCode(sType);
  }
  /**
   * Each spread getter returns the Spread held under its own constant via getSpreadField; none has
   * a setter, so this class only reads spreads.
   */
  public Spread getRemainingUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(AssignmentSummaryDef.ID_RemainingUnitsSpread);
  }
  public Spread getPlannedUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(AssignmentSummaryDef.ID_PlannedUnitsSpread);
  }
  /**
   * Actual units come as regular and overtime spreads as well as a combined actual units spread;
   * each is fetched separately and nothing here adds them.
   */
  public Spread getActualOvertimeUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(AssignmentSummaryDef.ID_ActualOvertimeUnitsSpread);
  }
  public Spread getActualRegularUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(AssignmentSummaryDef.ID_ActualRegularUnitsSpread);
  }
  public Spread getPlannedCostSpread()
    throws PhoenixException
  {
    return getSpreadField(AssignmentSummaryDef.ID_PlannedCostSpread);
  }
  public Spread getActualRegularCostSpread()
    throws PhoenixException
  {
    return getSpreadField(AssignmentSummaryDef.ID_ActualRegularCostSpread);
  }
  public Spread getActualOvertimeCostSpread()
    throws PhoenixException
  {
    return getSpreadField(AssignmentSummaryDef.ID_ActualOvertimeCostSpread);
  }
  public Spread getRemainingCostSpread()
    throws PhoenixException
  {
    return getSpreadField(AssignmentSummaryDef.ID_RemainingCostSpread);
  }
  public Spread getActualUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(AssignmentSummaryDef.ID_ActualUnitsSpread);
  }
  /**
   * Past-period actual spreads are distinct fields from the current actual spreads and are not
   * derived from them in this class.
   */
  public Spread getPastPeriodActualUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(AssignmentSummaryDef.ID_PastPeriodActualUnitsSpread);
  }
  public Spread getActualCostSpread()
    throws PhoenixException
  {
    return getSpreadField(AssignmentSummaryDef.ID_ActualCostSpread);
  }
  public Spread getPastPeriodActualCostSpread()
    throws PhoenixException
  {
    return getSpreadField(AssignmentSummaryDef.ID_PastPeriodActualCostSpread);
  }
  /**
   * Remaining units and cost are also kept split into staffed and unstaffed spreads, each its own
   * field.
   */
  public Spread getStaffedRemainingUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(AssignmentSummaryDef.ID_StaffedRemainingUnitsSpread);
  }
  public Spread getUnstaffedRemainingUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(AssignmentSummaryDef.ID_UnstaffedRemainingUnitsSpread);
  }
  public Spread getStaffedRemainingCostSpread()
    throws PhoenixException
  {
    return getSpreadField(AssignmentSummaryDef.ID_StaffedRemainingCostSpread);
  }
  public Spread getUnstaffedRemainingCostSpread()
    throws PhoenixException
  {
    return getSpreadField(AssignmentSummaryDef.ID_UnstaffedRemainingCostSpread);
  }
  /**
   * At-completion spreads are read as stored; this class does not compute them from actual and
   * remaining values.
   */
  public Spread getAtCompletionUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(AssignmentSummaryDef.ID_AtCompletionUnitsSpread);
  }
  public Spread getAtCompletionCostSpread()
    throws PhoenixException
  {
    return getSpreadField(AssignmentSummaryDef.ID_AtCompletionCostSpread);
  }
  /**
   * Late remaining spreads mirror the remaining ones, with staffed, unstaffed and combined
   * variants under separate constants.
   */
  public Spread getStaffedLateRemainingUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(AssignmentSummaryDef.ID_StaffedLateRemainingUnitsSpread);
  }
  public Spread getUnstaffedLateRemainingUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(AssignmentSummaryDef.ID_UnstaffedLateRemainingUnitsSpread);
  }
  public Spread getStaffedLateRemainingCostSpread()
    throws PhoenixException
  {
    return getSpreadField(AssignmentSummaryDef.ID_StaffedLateRemainingCostSpread);
  }
  public Spread getUnstaffedLateRemainingCostSpread()
    throws PhoenixException
  {
    return getSpreadField(AssignmentSummaryDef.ID_UnstaffedLateRemainingCostSpread);
  }
  public Spread getLateRemainingUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(AssignmentSummaryDef.ID_LateRemainingUnitsSpread);
  }
  public Spread getLateRemainingCostSpread()
    throws PhoenixException
  {
    return getSpreadField(AssignmentSummaryDef.ID_LateRemainingCostSpread);
  }
}
