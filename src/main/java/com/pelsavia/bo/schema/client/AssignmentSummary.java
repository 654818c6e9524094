package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.AssignmentSummaryDef;
import com.pelsavia.common.value.FormattedSpread;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.enm.StatusCode;

import java.io.Serializable;

/**
 * The AssignmentSummary class holds summarized assignment values of a resource or role
 * together with their unit and cost spreads.
*/
public class AssignmentSummary extends BusinessObject implements Serializable
{

  /**
   * Creates a new AssignmentSummary object.
   *
   * @param sessionCommands - The session commands.
   * @exception PhoenixException - An exception error.
   */
  public AssignmentSummary (PSessionCommands sessionCommands) throws PhoenixException
  {
    // Passing a null object id builds an empty object with no stored record behind it. Use the
    // two-argument constructor to load an existing summary.
    super (sessionCommands, AssignmentSummaryDef.ASSIGNMENTSUMMARY_DEF, null);
  }

  /**
   * Creates a new AssignmentSummary object and retrieves its data.
   *
   * @param sessionCommands - The session commands.
   * @param objID - The AssignmentSummary object id.
   * @exception PhoenixException - An exception error.
   */
  public AssignmentSummary (PSessionCommands sessionCommands, ObjectId objID) throws PhoenixException
  {
    // The definition constant picks which field table the numeric indices in the setters below
    // refer to.
    super (sessionCommands, AssignmentSummaryDef.ASSIGNMENTSUMMARY_DEF, objID);
  }

 /**
  * A public method that returns the field names for the icon fields of the AssignmentSummary business object.
  * For internal use only.
  */
 public static String addIconFieldNames (String fieldNames) throws PhoenixException
 {
     // Delegates with this class's definition so the icon fields come from the assignment summary
     // schema and not from another business object.
     return BusinessObject.addIconFieldNames (AssignmentSummaryDef.ASSIGNMENTSUMMARY_DEF, fieldNames);
 }
/**
   * Object id of the assignment summary.
 */
  public void setAssignmentSummaryId (String assignmentSummaryId) throws PhoenixException
  {
      // The setters address fields by numeric position, while the getters use the named FLD_
      // constants. Each literal index here must stay in step with the field order in
      // AssignmentSummaryDef, or a value lands in the wrong field.
      setObjectId (0, assignmentSummaryId);
  }
  /**
   * Project object id of the baseline project.
 */
  public void setProjectId (String projectId) throws PhoenixException
  {
      // Position 1 holds the baseline project id. setProjectOriginalId writes to a separate
      // position, 16.
      setObjectId (1, projectId);
  }
  /**
   * Resource object id of the assigned resource.
 */
  public void setResourceId (String resourceId) throws PhoenixException
  {
      // Resource and role ids sit in separate positions, 2 and 3, so a summary row can carry
      // either one.
      setObjectId (2, resourceId);
  }
  /**
   * Role object id of the assigned role.
 */
  public void setRoleId (String roleId) throws PhoenixException
  {
      setObjectId (3, roleId);
  }
  /**
   * Resource name.
 */
  public void setResourceName (String resourceName) throws PhoenixException
  {
      setStringValue (4, resourceName);
  }
  /**
   * Resource name, all uppercase letters.
 */
  public void setUpperResourceName (String upperResourceName) throws PhoenixException
  {
      // The uppercase name is stored as its own field. It is not derived from setResourceName, so
      // callers set both when the name changes.
      setStringValue (5, upperResourceName);
  }
  /**
   * Logical type of Resource.
 */
  public void setResourceType (String resourceType) throws PhoenixException
  {
      // The incoming text is passed through ResourceType and stored as that enum's toString. A
      // value that ResourceType cannot map is handled, or rejected, inside getResourceType before
      // anything is stored.
      setStringValue (6, ResourceType.getResourceType (resourceType).toString());
  }
  /**
   * Abbreviation of Unit of Time for Resource.
 */
  public void setUnitAbbrev (String unitAbbrev) throws PhoenixException
  {
      setStringValue (7, unitAbbrev);
  }
  /**
   * Name of Unit of Time for Resource.
 */
  public void setUnitName (String unitName) throws PhoenixException
  {
      setStringValue (8, unitName);
  }
  /**
   * Skill level assigned to Resource or Role.
 */
  public void setSkillLevel (String skillLevel) throws PhoenixException
  {
      // The skill level is parsed and stored as an integer value at position 9.
      setIntValue (9, skillLevel);
  }
  /**
   * The earliest finish date of the overallocated remaining units.
 */
  public void setOverallocationDate (String overallocationDate) throws PhoenixException
  {
      // The value is stored through setBeginDate, so date parsing follows the begin-date rules.
      setBeginDate (10, overallocationDate);
  }
  /**
   * Role name.
 */
  public void setRoleName (String roleName) throws PhoenixException
  {
      setStringValue (11, roleName);
  }
  /**
   * Role name, all uppercase letters.
 */
  public void setUpperRoleName (String upperRoleName) throws PhoenixException
  {
      // Like the resource name, the uppercase role name is a separate field and is not kept in
      // sync automatically.
      setStringValue (12, upperRoleName);
  }
  /**
   * A comma separated list of roles assigned to the Resource.
 */
  public void setRoles (String roles) throws PhoenixException
  {
      // The roles list is stored as one plain string. No splitting on commas happens here.
      setStringValue (13, roles);
  }
  /**
   * Project name.
 */
  public void setProjectName (String projectName) throws PhoenixException
  {
      setStringValue (14, projectName);
  }
  /**
   * Project WBS object id.
 */
  public void setProjectWbsId (String projectWbsId) throws PhoenixException
  {
      setObjectId (15, projectWbsId);
  }
  /**
   * Project original id of the baseline project.
 */
  public void setProjectOriginalId (String projectOriginalId) throws PhoenixException
  {
      // The original project id is kept apart from position 1, so the baseline project and its
      // original can both be recorded.
      setObjectId (16, projectOriginalId);
  }

  /**
   * Object id of the assignment summary.
   *
   * @return assignmentSummaryId - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getAssignmentSummaryId () throws PhoenixException
  {
      // Object ids are returned as strings, formatted from their integer form.
      return formatIntAsString (AssignmentSummaryDef.FLD_AssignmentSummaryId);
  }

  /**
   * Project object id of the baseline project.
   *
   * @return projectId - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getProjectId () throws PhoenixException
  {
      return formatIntAsString (AssignmentSummaryDef.FLD_ProjectId);
  }

  /**
   * Resource object id of the assigned resource.
   *
   * @return resourceId - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getResourceId () throws PhoenixException
  {
      return formatIntAsString (AssignmentSummaryDef.FLD_ResourceId);
  }

  /**
   * Role object id of the assigned role.
   *
   * @return roleId - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getRoleId () throws PhoenixException
  {
      return formatIntAsString (AssignmentSummaryDef.FLD_RoleId);
  }

  /**
   * Resource name.
   *
   * @return resourceName - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getResourceName () throws PhoenixException
  {
      return getStringArray (AssignmentSummaryDef.FLD_ResourceName);
  }

  /**
   * Resource name, all uppercase letters.
   *
   * @return upperResourceName - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getUpperResourceName () throws PhoenixException
  {
      return getStringArray (AssignmentSummaryDef.FLD_UpperResourceName);
  }

  /**
   * Logical type of Resource, as a localized description.
   *
   * @return resourceType - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getResourceType () throws PhoenixException
  {
      // Position 6 is read raw here, unlike the other getters, so it can be mapped back through
      // ResourceType. The result is a localized description, not the stored code, so feeding it
      // straight back into setResourceType may not give the same value.
      String sType = formatDefault (6);
      ResourceType type = ResourceType.getResourceType(sType);
      // The description language follows the session's string localizer, so the same record can
      // read differently in different sessions.
      return type.getDescription(sessionCommands.getStringLocalizer());
  }

  /**
   * Abbreviation of Unit of Time for Resource.
   *
   * @return unitAbbrev - field value.
   * @exception PhoenixException - An exception error.
 */
  @Override
  public String getUnitAbbrev () throws PhoenixException
  {
      return getStringArray (AssignmentSummaryDef.FLD_UnitAbbrev);
  }

  /**
   * Name of Unit of Time for Resource.
   *
   * @return unitName - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getUnitName () throws PhoenixException
  {
      return getStringArray (AssignmentSummaryDef.FLD_UnitName);
  }

  /**
   * Skill level assigned to Resource or Role.
   *
   * @return skillLevel - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getSkillLevel () throws PhoenixException
  {
      // This reads the field that setSkillLevel writes at position 9.
      return formatInt (AssignmentSummaryDef.FLD_SkillLevel);
  }

  /**
   * The earliest finish date of the overallocated remaining units.
   *
   * @return overallocationDate - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getOverallocationDate () throws PhoenixException
  {
      // The date is returned through formatTime, while setOverallocationDate writes it through
      // setBeginDate.
      return formatTime (AssignmentSummaryDef.FLD_OverallocationDate);
  }

  /**
   * Role name.
   *
   * @return roleName - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getRoleName () throws PhoenixException
  {
      return getStringArray (AssignmentSummaryDef.FLD_RoleName);
  }

  /**
   * Role name, all uppercase letters.
   *
   * @return upperRoleName - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getUpperRoleName () throws PhoenixException
  {
      return getStringArray (AssignmentSummaryDef.FLD_UpperRoleName);
  }

  /**
   * A comma separated list of roles assigned to the Resource.
   *
   * @return roles - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getRoles () throws PhoenixException
  {
      return getStringArray (AssignmentSummaryDef.FLD_Roles);
  }

  /**
   * Project name.
   *
   * @return projectName - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getProjectName () throws PhoenixException
  {
      return getStringArray (AssignmentSummaryDef.FLD_ProjectName);
  }

  /**
   * Project WBS object id.
   *
   * @return projectWbsId - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getProjectWbsId () throws PhoenixException
  {
      return formatIntAsString (AssignmentSummaryDef.FLD_ProjectWbsId);
  }

  /**
   * Project original id of the baseline project.
   *
   * @return projectOriginalId - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getProjectOriginalId () throws PhoenixException
  {
      return formatIntAsString (AssignmentSummaryDef.FLD_ProjectOriginalId);
  }

  /**
   * Status, as a localized description.
   *
   * @return statusCode - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getStatusCode () throws PhoenixException
  {
      // Position 17 has no setter in this class. The status is read-only here and is converted to
      // a localized description in the same way as the resource type.
      String sType = formatDefault (17);
      StatusCode type = StatusCode.getStatusCode(sType);
      return type.getDescription(sessionCommands.getStringLocalizer());
  }

  /**
   * 
   *
   * @return remainingUnitsSpread - field value.
   * @exception PhoenixException - An exception error.
 */
  public FormattedSpread getRemainingUnitsSpread () throws PhoenixException
  {
      // Every spread getter returns a FormattedSpread for its own named field. This class has no
      // setters for the spreads, so they can only be read.
      return formatSpread(AssignmentSummaryDef.FLD_RemainingUnitsSpread);
  }

  /**
   * 
   *
   * @return plannedUnitsSpread - field value.
   * @exception PhoenixException - An exception error.
 */
  public FormattedSpread getPlannedUnitsSpread () throws PhoenixException
  {
      return formatSpread(AssignmentSummaryDef.FLD_PlannedUnitsSpread);
  }

  /**
   * 
   *
   * @return actualOvertimeUnitsSpread - field value.
   * @exception PhoenixException - An exception error.
 */
  public FormattedSpread getActualOvertimeUnitsSpread () throws PhoenixException
  {
      return formatSpread(AssignmentSummaryDef.FLD_ActualOvertimeUnitsSpread);
  }

  /**
   * 
   *
   * @return actualRegularUnitsSpread - field value.
   * @exception PhoenixException - An exception error.
 */
  public FormattedSpread getActualRegularUnitsSpread () throws PhoenixException
  {
      return formatSpread(AssignmentSummaryDef.FLD_ActualRegularUnitsSpread);
  }

  /**
   * 
   *
   * @return plannedCostSpread - field value.
   * @exception PhoenixException - An exception error.
 */
  public FormattedSpread getPlannedCostSpread () throws PhoenixException
  {
      return formatSpread(AssignmentSummaryDef.FLD_PlannedCostSpread);
  }

  /**
   * 
   *
   * @return actualRegularCostSpread - field value.
   * @exception PhoenixException - An exception error.
 */
  public FormattedSpread getActualRegularCostSpread () throws PhoenixException
  {
      return formatSpread(AssignmentSummaryDef.FLD_ActualRegularCostSpread);
  }

  /**
   * 
   *
   * @return actualOvertimeCostSpread - field value.
   * @exception PhoenixException - An exception error.
 */
  public FormattedSpread getActualOvertimeCostSpread () throws PhoenixException
  {
      return formatSpread(AssignmentSummaryDef.FLD_ActualOvertimeCostSpread);
  }

  /**
   * 
   *
   * @return remainingCostSpread - field value.
   * @exception PhoenixException - An exception error.
 */
  public FormattedSpread getRemainingCostSpread () throws PhoenixException
  {
      return formatSpread(AssignmentSummaryDef.FLD_RemainingCostSpread);
  }

  /**
   * 
   *
   * @return actualUnitsSpread - field value.
   * @exception PhoenixException - An exception error.
 */
  public FormattedSpread getActualUnitsSpread () throws PhoenixException
  {
      // The actual units spread is a separate field from the actual regular and actual overtime
      // units spreads.
      return formatSpread(AssignmentSummaryDef.FLD_ActualUnitsSpread);
  }

  /**
   * 
   *
   * @return pastPeriodActualUnitsSpread - field value.
   * @exception PhoenixException - An exception error.
 */
  public FormattedSpread getPastPeriodActualUnitsSpread () throws PhoenixException
  {
      return formatSpread(AssignmentSummaryDef.FLD_PastPeriodActualUnitsSpread);
  }

  /**
   * 
   *
   * @return actualCostSpread - field value.
   * @exception PhoenixException - An exception error.
 */
  public FormattedSpread getActualCostSpread () throws PhoenixException
  {
      return formatSpread(AssignmentSummaryDef.FLD_ActualCostSpread);
  }

  /**
   * 
   *
   * @return pastPeriodActualCostSpread - field value.
   * @exception PhoenixException - An exception error.
 */
  public FormattedSpread getPastPeriodActualCostSpread () throws PhoenixException
  {
      return formatSpread(AssignmentSummaryDef.FLD_PastPeriodActualCostSpread);
  }

  /**
   * 
   *
   * @return staffedRemainingUnitsSpread - field value.
   * @exception PhoenixException - An exception error.
 */
  public FormattedSpread getStaffedRemainingUnitsSpread () throws PhoenixException
  {
      // The remaining units are split into staffed and unstaffed spreads, each read from its own
      // field.
      return formatSpread(AssignmentSummaryDef.FLD_StaffedRemainingUnitsSpread);
  }

  /**
   * 
   *
   * @return unstaffedRemainingUnitsSpread - field value.
   * @exception PhoenixException - An exception error.
 */
  public FormattedSpread getUnstaffedRemainingUnitsSpread () throws PhoenixException
  {
      return formatSpread(AssignmentSummaryDef.FLD_UnstaffedRemainingUnitsSpread);
  }

  /**
   * 
   *
   * @return staffedRemainingCostSpread - field value.
   * @exception PhoenixException - An exception error.
 */
  public FormattedSpread getStaffedRemainingCostSpread () throws PhoenixException
  {
      return formatSpread(AssignmentSummaryDef.FLD_StaffedRemainingCostSpread);
  }

  /**
   * 
   *
   * @return unstaffedRemainingCostSpread - field value.
   * @exception PhoenixException - An exception error.
 */
  public FormattedSpread getUnstaffedRemainingCostSpread () throws PhoenixException
  {
      return formatSpread(AssignmentSummaryDef.FLD_UnstaffedRemainingCostSpread);
  }

  /**
   * 
   *
   * @return atCompletionUnitsSpread - field value.
   * @exception PhoenixException - An exception error.
 */
  public FormattedSpread getAtCompletionUnitsSpread () throws PhoenixException
  {
      return formatSpread(AssignmentSummaryDef.FLD_AtCompletionUnitsSpread);
  }

  /**
   * 
   *
   * @return atCompletionCostSpread - field value.
   * @exception PhoenixException - An exception error.
 */
  public FormattedSpread getAtCompletionCostSpread () throws PhoenixException
  {
      return formatSpread(AssignmentSummaryDef.FLD_AtCompletionCostSpread);
  }

  /**
   * 
   *
   * @return staffedLateRemainingUnitsSpread - field value.
   * @exception PhoenixException - An exception error.
 */
  public FormattedSpread getStaffedLateRemainingUnitsSpread () throws PhoenixException
  {
      // The late variants are distinct fields from the plain remaining spreads above.
      return formatSpread(AssignmentSummaryDef.FLD_StaffedLateRemainingUnitsSpread);
  }

  /**
   * 
   *
   * @return unstaffedLateRemainingUnitsSpread - field value.
   * @exception PhoenixException - An exception error.
 */
  public FormattedSpread getUnstaffedLateRemainingUnitsSpread () throws PhoenixException
  {
      return formatSpread(AssignmentSummaryDef.FLD_UnstaffedLateRemainingUnitsSpread);
  }

  /**
   * 
   *
   * @return staffedLateRemainingCostSpread - field value.
   * @exception PhoenixException - An exception error.
 */
  public FormattedSpread getStaffedLateRemainingCostSpread () throws PhoenixException
  {
      return formatSpread(AssignmentSummaryDef.FLD_StaffedLateRemainingCostSpread);
  }

  /**
   * 
   *
   * @return unstaffedLateRemainingCostSpread - field value.
   * @exception PhoenixException - An exception error.
 */
  public FormattedSpread getUnstaffedLateRemainingCostSpread () throws PhoenixException
  {
      return formatSpread(AssignmentSummaryDef.FLD_UnstaffedLateRemainingCostSpread);
  }

  /**
   * 
   *
   * @return lateRemainingUnitsSpread - field value.
   * @exception PhoenixException - An exception error.
 */
  public FormattedSpread getLateRemainingUnitsSpread () throws PhoenixException
  {
      return formatSpread(AssignmentSummaryDef.FLD_LateRemainingUnitsSpread);
  }

  /**
   * 
   *
   * @return lateRemainingCostSpread - field value.
   * @exception PhoenixException - An exception error.
 */
  public FormattedSpread getLateRemainingCostSpread () throws PhoenixException
  {
      return formatSpread(AssignmentSummaryDef.FLD_LateRemainingCostSpread);
  }

}
