/*
 * Gives field-by-field typed access to one business object laid out by ProjwbsDef.PROJWBS_DEF,
 * with all values kept in state inherited from UdfBO. Each setter passes its argument, keyed by an
 * ID_ constant, to the inherited typed setter chosen for that field: object id, string, cost,
 * unit, percent, integer, date, duration, boolean, yes/no, list or spread. Most getters read the
 * field through an FLD_ constant and an inherited formatter, so callers get display text rather
 * than the stored value. Enum-valued fields work differently in both directions: the setter stores
 * the toString() of the constant the enum lookup resolves, and the getter reads the raw string
 * back, resolves it again and returns a description built with the session's string localizer. A
 * getter returns whatever the inherited state holds for that field at the time of the call, and
 * every method here declares PhoenixException.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.common.value.Spread;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.enm.CriticalActivityPathType;
import com.pelsavia.enm.DiscountApplicationPeriod;
import com.pelsavia.enm.DurationType;
import com.pelsavia.enm.EarnedValueComputeType;
import com.pelsavia.enm.EarnedValueETCComputeType;
import com.pelsavia.enm.IntegratedProjectType;
import com.pelsavia.enm.PercentCompleteType;
import com.pelsavia.enm.ProjectRiskLevel;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.enm.RateTypeDefault;
import com.pelsavia.enm.StatusCode;
import com.pelsavia.enm.SummaryAssignmentLevel;

/**
 * Declares no fields of its own, so serializing an instance carries only what UdfBO and its
 * ancestors hold. The one inherited member used directly is sessionCommands, which every enum
 * getter uses to get a string localizer.
 */
public class Projwbs extends com.pelsavia.bo.base.client.UdfBO implements java.io.Serializable
{
  /**
   * Binds the object to the caller's session commands and the PROJWBS_DEF layout, and passes null
   * as the id. The two-argument constructor differs only in handing over a caller-supplied
   * ObjectId instead.
   */
  public Projwbs(PSessionCommands sessionCmds)
    throws PhoenixException
  {
    super(sessionCmds, com.pelsavia.bo.schema.def.ProjwbsDef.PROJWBS_DEF, null);
  }

  /**
   * Same as the one-argument form, except that the given ObjectId goes to the superclass in place
   * of null. Both constructors fix the definition to PROJWBS_DEF, so a caller cannot bind this
   * accessor to another layout.
   */
  public Projwbs(PSessionCommands sessionCmds, com.pelsavia.common.value.ObjectId id)
    throws PhoenixException
  {
    super(sessionCmds, com.pelsavia.bo.schema.def.ProjwbsDef.PROJWBS_DEF, id);
  }

  /**
   * Static, so it can be called before any instance or session exists. It forwards the caller's
   * field string and this class's definition to BusinessObject.addIconFieldNames and returns that
   * result unchanged, with nothing added here.
   */
  public static String addIconFieldNames(String fields) throws PhoenixException
  {
    return BusinessObject.addIconFieldNames(com.pelsavia.bo.schema.def.ProjwbsDef.PROJWBS_DEF, fields);
  }

  // Field Setters
  public void setWbsId(String arg) throws PhoenixException
  {
    // Id setters like this one take the id as a String and hand it to setObjectId under the ID_
    // constant. The matching getter reads the FLD_ constant through formatIntAsString, so the text
    // read back comes from that formatter rather than being echoed from the argument.
    setObjectId(com.pelsavia.bo.schema.def.ProjwbsDef.ID_WbsId, arg);
  }
  /**
   * Writes only the parent link. Nothing here compares the value with the object's own WbsId or
   * checks that it names an existing element before setObjectId receives it.
   */
  public void setParentWbsId(String arg) throws PhoenixException
  {
    setObjectId(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ParentWbsId, arg);
  }
  /**
   * Each of these id setters writes one field and leaves the related id fields alone. For example,
   * setting ProjectWbsId does not change ProjectId or ParentWbsId.
   */
  public void setProjectWbsId(String arg) throws PhoenixException
  {
    setObjectId(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectWbsId, arg);
  }
  public void setProjectId(String arg) throws PhoenixException
  {
    setObjectId(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectId, arg);
  }
  /**
   * PhaseId and PhaseName, set just below, are separate fields. Nothing here keeps the name in
   * step with the id, so a caller that changes one must also set the other if the two are to
   * agree.
   */
  public void setPhaseId(String arg) throws PhoenixException
  {
    setObjectId(com.pelsavia.bo.schema.def.ProjwbsDef.ID_PhaseId, arg);
  }
  /**
   * Plain string fields go straight to setStringValue with no normalizing in this class. The
   * getter reads them back through formatString.
   */
  public void setPhaseName(String arg) throws PhoenixException
  {
    setStringValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_PhaseName, arg);
  }
  /**
   * Writes the base-type id. Unlike BaselineType, which this class only reads, this field has a
   * setter.
   */
  public void setBasetypeId(String arg) throws PhoenixException
  {
    setObjectId(com.pelsavia.bo.schema.def.ProjwbsDef.ID_BasetypeId, arg);
  }
  /**
   * Boolean flags arrive as Strings and go through setBoolean, while their getters read the same
   * field through formatEnum. What comes back is therefore that formatter's rendering of the
   * stored flag, not the caller's original text.
   */
  public void setProjectAddActualToRemaining(String arg) throws PhoenixException
  {
    setBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectAddActualToRemaining, arg);
  }
  /**
   * Another independent boolean. Nothing in this class ties it to ProjectAddActualToRemaining or
   * to the other project flags, so each flag has to be set on its own.
   */
  public void setProjectActualPercentLinkFlag(String arg) throws PhoenixException
  {
    setBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectActualPercentLinkFlag, arg);
  }
  /**
   * Writes only this flag. getLinkActualThisPeriod reads a different field,
   * FLD_LinkActualThisPeriod, through formatYesNo, and this class has no setter for it.
   */
  public void setProjectActualThisPeriod(String arg) throws PhoenixException
  {
    setBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectActualThisPeriod, arg);
  }
  /**
   * Normalizes before storing: ActivityType.getActivityType(arg) resolves the argument to a
   * constant, and that constant's toString() is what setStringValue writes. If the lookup ever
   * returned null, the chained toString() would throw NullPointerException before anything was
   * stored.
   */
  public void setProjectDefaultActivityType(String arg) throws PhoenixException
  {
    setStringValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectDefaultActivityType, ActivityType.getActivityType(arg).toString());
  }
  /**
   * Uses the same normalize-then-store path as the activity-type setter, here with
   * SummaryAssignmentLevel. getProjectSummaryAssignmentLevel later sends the stored text back
   * through the same lookup.
   */
  public void setProjectSummaryAssignmentLevel(String arg) throws PhoenixException
  {
    setStringValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectSummaryAssignmentLevel, SummaryAssignmentLevel.getSummaryAssignmentLevel(arg).toString());
  }
  /**
   * Stores the canonical string of the resolved CriticalActivityPathType constant. The enum's name
   * differs from the field's name, but the lookup method matches the enum, not the field.
   */
  public void setProjectCriticalPathType(String arg) throws PhoenixException
  {
    setStringValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectCriticalPathType, CriticalActivityPathType.getCriticalActivityPathType(arg).toString());
  }
  /**
   * This flag is separate from the prefix text written by setProjectTaskCodePrefix and from the
   * integer base and step fields. Setting any one of them leaves the others as they were.
   */
  public void setProjectTaskCodePrefixFlag(String arg) throws PhoenixException
  {
    setBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectTaskCodePrefixFlag, arg);
  }
  /**
   * Only the resource id and short name can be set here. getResourceName and getResourceUserId
   * read fields that this class never writes.
   */
  public void setResourceId(String arg) throws PhoenixException
  {
    setObjectId(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ResourceId, arg);
  }
  /**
   * Written as a plain string. Nothing here checks that it matches the resource named by
   * ResourceId.
   */
  public void setResourceShortName(String arg) throws PhoenixException
  {
    setStringValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ResourceShortName, arg);
  }
  /**
   * A pair of related-looking booleans, this one and the next, each stored on its own through
   * setBoolean. Setting one does not set, clear or check the other.
   */
  public void setProjectLinkRemainingToPlanned(String arg) throws PhoenixException
  {
    setBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectLinkRemainingToPlanned, arg);
  }
  public void setProjectSetPlannedToRemaining(String arg) throws PhoenixException
  {
    setBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectSetPlannedToRemaining, arg);
  }
  /**
   * Written as a boolean from a String. It is read back through formatEnum, like the other
   * setBoolean fields.
   */
  public void setDriveActivityDatesDefault(String arg) throws PhoenixException
  {
    setBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.ID_DriveActivityDatesDefault, arg);
  }
  /**
   * Sets only the summary baseline's id. getSummaryBaselineProjectName and
   * getSummaryBaselineDataDate read fields that this class has no setters for.
   */
  public void setSummaryBaselineProjectId(String arg) throws PhoenixException
  {
    setObjectId(com.pelsavia.bo.schema.def.ProjwbsDef.ID_SummaryBaselineProjectId, arg);
  }
  /**
   * The three project-id setters here, for ProjectProjectId, ProjectOriginalId and
   * SourceProjectId, each write a distinct field through setObjectId. None of them copies its
   * value into the others.
   */
  public void setProjectProjectId(String arg) throws PhoenixException
  {
    setObjectId(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectProjectId, arg);
  }
  public void setProjectOriginalId(String arg) throws PhoenixException
  {
    setObjectId(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectOriginalId, arg);
  }
  /**
   * Like the other id setters, it passes the raw String to setObjectId. Parsing and validation, if
   * any, happen there and not in this method.
   */
  public void setSourceProjectId(String arg) throws PhoenixException
  {
    setObjectId(com.pelsavia.bo.schema.def.ProjwbsDef.ID_SourceProjectId, arg);
  }
  /**
   * Name and ShortName, set next, are stored separately. Changing one does not derive or update
   * the other.
   */
  public void setName(String arg) throws PhoenixException
  {
    setStringValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_Name, arg);
  }
  /**
   * getShortNamePath reads a separate field, FLD_ShortNamePath, which this class never writes.
   * Setting ShortName here does not write that path field directly.
   */
  public void setShortName(String arg) throws PhoenixException
  {
    setStringValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ShortName, arg);
  }
  /**
   * Only the id is settable here. getObsName and getObsUserIds read fields that this class offers
   * no setters for.
   */
  public void setObsId(String arg) throws PhoenixException
  {
    setObjectId(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ObsId, arg);
  }
  /**
   * Stored through setStringValue rather than setBoolean. Unlike the boolean flags, this text
   * reaches the field as given and is read back through formatString.
   */
  public void setProjectFlag(String arg) throws PhoenixException
  {
    setStringValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectFlag, arg);
  }
  /**
   * Uses the same plain-string path as setProjectFlag, but writes its own separate field.
   */
  public void setProjectProjectFlag(String arg) throws PhoenixException
  {
    setStringValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectProjectFlag, arg);
  }
  /**
   * Stores the toString() of the ProjwbsType constant that the lookup resolves from arg.
   * getProjwbsType resolves it again and returns the localized description, not the stored string.
   */
  public void setProjwbsType(String arg) throws PhoenixException
  {
    setStringValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjwbsType, ProjwbsType.getProjwbsType(arg).toString());
  }
  /**
   * Only the calendar id can be set here. getProjectCalendarName reads a field that this class
   * never writes.
   */
  public void setProjectCalendarId(String arg) throws PhoenixException
  {
    setObjectId(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectCalendarId, arg);
  }
  public void setProjectCostAccountId(String arg) throws PhoenixException
  {
    setObjectId(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectCostAccountId, arg);
  }
  /**
   * Cost fields take their amount as a String and go through setCost. Every cost getter in this
   * class reads its field with formatCost and the second argument false.
   */
  public void setOriginalBudget(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_OriginalBudget, arg);
  }
  /**
   * Resolved through EarnedValueComputeType before storing. The next setter does the same with the
   * separate ETC compute-type enum, and the two fields are independent.
   */
  public void setEarnedValueComputeType(String arg) throws PhoenixException
  {
    setStringValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_EarnedValueComputeType, EarnedValueComputeType.getEarnedValueComputeType(arg).toString());
  }
  public void setEarnedValueETCComputeType(String arg) throws PhoenixException
  {
    setStringValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_EarnedValueETCComputeType, EarnedValueETCComputeType.getEarnedValueETCComputeType(arg).toString());
  }
  /**
   * Written as a unit value and read back through formatUnit with false, the same pairing that
   * every unit field here uses.
   */
  public void setEarnedValueETCUserValue(String arg) throws PhoenixException
  {
    setUnit(com.pelsavia.bo.schema.def.ProjwbsDef.ID_EarnedValueETCUserValue, arg);
  }
  /**
   * Percent setters use setPercent, but the getters read these fields through formatDouble, not a
   * percent-specific formatter. The text read back is that formatter's output for the stored
   * number.
   */
  public void setEarnedValueUserPercent(String arg) throws PhoenixException
  {
    setPercent(com.pelsavia.bo.schema.def.ProjwbsDef.ID_EarnedValueUserPercent, arg);
  }
  /**
   * Integer fields take their value as a String through setIntValue. Any parsing, range check or
   * rejection of non-numeric text happens there, not here.
   */
  public void setSequenceNum(String arg) throws PhoenixException
  {
    setIntValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_SequenceNum, arg);
  }
  /**
   * Written independently of SequenceNum. Nothing here keeps SequenceNum at or below
   * MaxSequenceNum.
   */
  public void setMaxSequenceNum(String arg) throws PhoenixException
  {
    setIntValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_MaxSequenceNum, arg);
  }
  /**
   * Written as an ordinary string. Nothing in this class generates a value or checks its form.
   */
  public void setGuid(String arg) throws PhoenixException
  {
    setStringValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_Guid, arg);
  }
  /**
   * Stores the canonical StatusCode string for arg. getStatusCode later turns it into a localized
   * description rather than returning it unchanged.
   */
  public void setStatusCode(String arg) throws PhoenixException
  {
    setStringValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_StatusCode, StatusCode.getStatusCode(arg).toString());
  }
  /**
   * Written as a unit quantity, not a percent or a plain double, and read back with formatUnit.
   */
  public void setEstimatedWeight(String arg) throws PhoenixException
  {
    setUnit(com.pelsavia.bo.schema.def.ProjwbsDef.ID_EstimatedWeight, arg);
  }
  /**
   * Boolean written from text through setBoolean. The getter renders it with formatEnum.
   */
  public void setSummaryDataFlag(String arg) throws PhoenixException
  {
    setBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.ID_SummaryDataFlag, arg);
  }
  /**
   * Plain date fields go through setDate and are read back with formatDate. The start and finish
   * fields below use other helpers in both directions.
   */
  public void setProjectLastRecalcDate(String arg) throws PhoenixException
  {
    setDate(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectLastRecalcDate, arg);
  }
  /**
   * Start-type dates go through setBeginDate, and finish-type dates, such as the next two, go
   * through setEndDate2. Their getters pair them with formatTime and formatDateTime respectively,
   * so the start and finish of one span pass through different helpers each way.
   */
  public void setProjectPlannedStart(String arg) throws PhoenixException
  {
    setBeginDate(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectPlannedStart, arg);
  }
  /**
   * A finish-type date, written with setEndDate2 and read back with formatDateTime.
   */
  public void setProjectPlannedFinish(String arg) throws PhoenixException
  {
    setEndDate2(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectPlannedFinish, arg);
  }
  /**
   * Uses the same end-date path as ProjectPlannedFinish. Nothing here orders the two, so either
   * can be set later than the other.
   */
  public void setProjectMustFinish(String arg) throws PhoenixException
  {
    setEndDate2(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectMustFinish, arg);
  }
  /**
   * Price per unit is written from text through setStrCostPerUnit and read back through the
   * matching formatStrCostPerUnit. It takes neither the plain cost path nor the unit path.
   */
  public void setProjectActivityPrice(String arg) throws PhoenixException
  {
    setStrCostPerUnit(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectActivityPrice, arg);
  }
  /**
   * These three cost values, this one and the next two, are stored independently. This class does
   * not derive any of them from the others or from the index fields below.
   */
  public void setActualCostACWP(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ActualCostACWP, arg);
  }
  public void setPlannedValueCostBCWS(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_PlannedValueCostBCWS, arg);
  }
  public void setEarnedValueCostBCWP(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_EarnedValueCostBCWP, arg);
  }
  /**
   * Index values are written with setFormattedDouble, and their getters use formatDefault rather
   * than formatDouble. They follow a different pair of helpers from the percent fields.
   */
  public void setCostPerformanceIndex(String arg) throws PhoenixException
  {
    setFormattedDouble(com.pelsavia.bo.schema.def.ProjwbsDef.ID_CostPerformanceIndex, arg);
  }
  /**
   * Same formatted-double path. Nothing here derives it from the cost fields; it holds whatever
   * string the caller supplies.
   */
  public void setCostVarianceIndex(String arg) throws PhoenixException
  {
    setFormattedDouble(com.pelsavia.bo.schema.def.ProjwbsDef.ID_CostVarianceIndex, arg);
  }
  public void setScheduleVarianceIndex(String arg) throws PhoenixException
  {
    setFormattedDouble(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ScheduleVarianceIndex, arg);
  }
  /**
   * Actual and remaining finish dates are separate end-date fields written with setEndDate2.
   * Setting one does not clear or move the other.
   */
  public void setActualFinish(String arg) throws PhoenixException
  {
    setEndDate2(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ActualFinish, arg);
  }
  public void setRemainingFinish(String arg) throws PhoenixException
  {
    setEndDate2(com.pelsavia.bo.schema.def.ProjwbsDef.ID_RemainingFinish, arg);
  }
  /**
   * This cost setter and the next two each write a separate cost field. None of them updates the
   * others.
   */
  public void setBaselineCost(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_BaselineCost, arg);
  }
  public void setBudgetAtCompletion(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_BudgetAtCompletion, arg);
  }
  public void setEstimateToComplete(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_EstimateToComplete, arg);
  }
  /**
   * Labor and nonlabor unit quantities all use setUnit. The getters read them with formatUnit and
   * false, keeping unit fields apart from cost fields, which share no helper with them.
   */
  public void setBLLaborUnits(String arg) throws PhoenixException
  {
    setUnit(com.pelsavia.bo.schema.def.ProjwbsDef.ID_BLLaborUnits, arg);
  }
  public void setPlannedValueLaborUnits(String arg) throws PhoenixException
  {
    setUnit(com.pelsavia.bo.schema.def.ProjwbsDef.ID_PlannedValueLaborUnits, arg);
  }
  public void setEarnedValueLaborUnits(String arg) throws PhoenixException
  {
    setUnit(com.pelsavia.bo.schema.def.ProjwbsDef.ID_EarnedValueLaborUnits, arg);
  }
  public void setActualLaborUnits(String arg) throws PhoenixException
  {
    setUnit(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ActualLaborUnits, arg);
  }
  /**
   * At-completion labor and nonlabor units are stored apart, and neither is computed from actual
   * plus remaining in this class.
   */
  public void setAtCompletionLaborUnits(String arg) throws PhoenixException
  {
    setUnit(com.pelsavia.bo.schema.def.ProjwbsDef.ID_AtCompletionLaborUnits, arg);
  }
  public void setAtCompletionNonlaborUnits(String arg) throws PhoenixException
  {
    setUnit(com.pelsavia.bo.schema.def.ProjwbsDef.ID_AtCompletionNonlaborUnits, arg);
  }
  public void setBLBudgetedNonlaborUnits(String arg) throws PhoenixException
  {
    setUnit(com.pelsavia.bo.schema.def.ProjwbsDef.ID_BLBudgetedNonlaborUnits, arg);
  }
  /**
   * The two variance unit fields, this and the next, are stored values. This class does not
   * compute them from the baseline and at-completion units.
   */
  public void setNonlaborUnitsVariance(String arg) throws PhoenixException
  {
    setUnit(com.pelsavia.bo.schema.def.ProjwbsDef.ID_NonlaborUnitsVariance, arg);
  }
  public void setLaborUnitsVariance(String arg) throws PhoenixException
  {
    setUnit(com.pelsavia.bo.schema.def.ProjwbsDef.ID_LaborUnitsVariance, arg);
  }
  public void setPlannedLaborUnits(String arg) throws PhoenixException
  {
    setUnit(com.pelsavia.bo.schema.def.ProjwbsDef.ID_PlannedLaborUnits, arg);
  }
  /**
   * The this-period actuals group mixes cost and unit fields. Each setter picks setCost or setUnit
   * to match its own field, so a caller must use the specific setter, not just one with a similar
   * name.
   */
  public void setActualThisPeriodLaborCost(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ActualThisPeriodLaborCost, arg);
  }
  public void setActualThisPeriodLaborUnits(String arg) throws PhoenixException
  {
    setUnit(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ActualThisPeriodLaborUnits, arg);
  }
  public void setActualThisPeriodNonLaborCost(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ActualThisPeriodNonLaborCost, arg);
  }
  public void setActualThisPeriodMaterialCost(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ActualThisPeriodMaterialCost, arg);
  }
  public void setActualThisPeriodNonLaborUnits(String arg) throws PhoenixException
  {
    setUnit(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ActualThisPeriodNonLaborUnits, arg);
  }
  /**
   * The period total cost is a field of its own. It is not summed here from the labor, nonlabor
   * and material period costs set just above.
   */
  public void setActualThisPeriodCost(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ActualThisPeriodCost, arg);
  }
  /**
   * Like the other percent setters, it goes through setPercent. Nothing here checks that the value
   * lies in any particular range.
   */
  public void setLaborUnitsPercentComplete(String arg) throws PhoenixException
  {
    setPercent(com.pelsavia.bo.schema.def.ProjwbsDef.ID_LaborUnitsPercentComplete, arg);
  }
  public void setCostPercentComplete(String arg) throws PhoenixException
  {
    setPercent(com.pelsavia.bo.schema.def.ProjwbsDef.ID_CostPercentComplete, arg);
  }
  /**
   * Written as free text. getFundingSource returns it through formatString.
   */
  public void setFundingSource(String arg) throws PhoenixException
  {
    setStringValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_FundingSource, arg);
  }
  /**
   * SpreadData takes the long-string path and is read back with formatLongString. TaskSpreadData,
   * just below, goes through the ordinary string setter even though the names are alike.
   */
  public void setSpreadData(String arg) throws PhoenixException
  {
    setLongString(com.pelsavia.bo.schema.def.ProjwbsDef.ID_SpreadData, arg);
  }
  /**
   * Written with setStringValue, not setLongString, so any length limit is that of the ordinary
   * string path.
   */
  public void setTaskSpreadData(String arg) throws PhoenixException
  {
    setStringValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_TaskSpreadData, arg);
  }
  /**
   * Start and finish of the main span, here and next, take the begin-date and end-date helpers.
   */
  public void setStartDate(String arg) throws PhoenixException
  {
    setBeginDate(com.pelsavia.bo.schema.def.ProjwbsDef.ID_StartDate, arg);
  }
  public void setFinishDate(String arg) throws PhoenixException
  {
    setEndDate2(com.pelsavia.bo.schema.def.ProjwbsDef.ID_FinishDate, arg);
  }
  /**
   * Baseline start and finish follow the same begin/end pairing as the main start and finish.
   */
  public void setBLStart(String arg) throws PhoenixException
  {
    setBeginDate(com.pelsavia.bo.schema.def.ProjwbsDef.ID_BLStart, arg);
  }
  public void setBLFinish(String arg) throws PhoenixException
  {
    setEndDate2(com.pelsavia.bo.schema.def.ProjwbsDef.ID_BLFinish, arg);
  }
  /**
   * Duration fields go through setDuration and are read back with formatDuration and false.
   */
  public void setRemainingDuration(String arg) throws PhoenixException
  {
    setDuration(com.pelsavia.bo.schema.def.ProjwbsDef.ID_RemainingDuration, arg);
  }
  /**
   * Finish-date variance is stored as a duration. Its percent form, set next, is a separate
   * percent field that this class does not derive from it.
   */
  public void setFinishDateVariance(String arg) throws PhoenixException
  {
    setDuration(com.pelsavia.bo.schema.def.ProjwbsDef.ID_FinishDateVariance, arg);
  }
  public void setFinishDateVariancePercent(String arg) throws PhoenixException
  {
    setPercent(com.pelsavia.bo.schema.def.ProjwbsDef.ID_FinishDateVariancePercent, arg);
  }
  /**
   * The baseline duration is stored independently of BLStart and BLFinish, and nothing here checks
   * that it agrees with them.
   */
  public void setBLDuration(String arg) throws PhoenixException
  {
    setDuration(com.pelsavia.bo.schema.def.ProjwbsDef.ID_BLDuration, arg);
  }
  /**
   * A percent field. Nothing here computes it from durations.
   */
  public void setDurationPercentComplete(String arg) throws PhoenixException
  {
    setPercent(com.pelsavia.bo.schema.def.ProjwbsDef.ID_DurationPercentComplete, arg);
  }
  /**
   * Another end-date field, written with setEndDate2 and read with formatDateTime.
   */
  public void setProgressFinishDate(String arg) throws PhoenixException
  {
    setEndDate2(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProgressFinishDate, arg);
  }
  /**
   * Uses plain setDate, not the begin or end variants, so it is read back with formatDate.
   */
  public void setProjectDataDate(String arg) throws PhoenixException
  {
    setDate(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectDataDate, arg);
  }
  /**
   * Stored as plain text with no URL checking in this class.
   */
  public void setProjectWebsiteURL(String arg) throws PhoenixException
  {
    setStringValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectWebsiteURL, arg);
  }
  /**
   * A plain date, written through setDate.
   */
  public void setProjectLastSummarizedDate(String arg) throws PhoenixException
  {
    setDate(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectLastSummarizedDate, arg);
  }
  /**
   * An integer field, passed as a String to setIntValue.
   */
  public void setProjectMaxWBSSumLevel(String arg) throws PhoenixException
  {
    setIntValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectMaxWBSSumLevel, arg);
  }
  /**
   * Nothing here computes a checksum. The caller's string goes to setIntValue as it is.
   */
  public void setLastChecksum(String arg) throws PhoenixException
  {
    setIntValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_LastChecksum, arg);
  }
  /**
   * Labor-unit form of estimate-to-complete, stored apart from the cost field EstimateToComplete.
   */
  public void setEstimateToCompleteLaborUnits(String arg) throws PhoenixException
  {
    setUnit(com.pelsavia.bo.schema.def.ProjwbsDef.ID_EstimateToCompleteLaborUnits, arg);
  }
  /**
   * Labor-unit index, using the same formatted-double path as the cost indices.
   */
  public void setCostPerformanceIndexLaborUnits(String arg) throws PhoenixException
  {
    setFormattedDouble(com.pelsavia.bo.schema.def.ProjwbsDef.ID_CostPerformanceIndexLaborUnits, arg);
  }
  /**
   * Schedule variance is stored in cost, percent and labor-unit forms, one field per form. Each is
   * written separately and none is derived here.
   */
  public void setScheduleVariance(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ScheduleVariance, arg);
  }
  public void setScheduleVariancePercent(String arg) throws PhoenixException
  {
    setPercent(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ScheduleVariancePercent, arg);
  }
  public void setScheduleVarianceLaborUnits(String arg) throws PhoenixException
  {
    setUnit(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ScheduleVarianceLaborUnits, arg);
  }
  public void setScheduleVarianceLUPercent(String arg) throws PhoenixException
  {
    setPercent(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ScheduleVarianceLUPercent, arg);
  }
  /**
   * Cost variance comes in the same four forms as schedule variance, each with its own setter and
   * helper.
   */
  public void setCostVariance(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_CostVariance, arg);
  }
  public void setCostVariancePercent(String arg) throws PhoenixException
  {
    setPercent(com.pelsavia.bo.schema.def.ProjwbsDef.ID_CostVariancePercent, arg);
  }
  public void setCostVarianceLaborUnits(String arg) throws PhoenixException
  {
    setUnit(com.pelsavia.bo.schema.def.ProjwbsDef.ID_CostVarianceLaborUnits, arg);
  }
  public void setCostVarianceLaborUnitsPercent(String arg) throws PhoenixException
  {
    setPercent(com.pelsavia.bo.schema.def.ProjwbsDef.ID_CostVarianceLaborUnitsPercent, arg);
  }
  /**
   * Index fields take their value from the caller as text, through setFormattedDouble, and are
   * never calculated in this class.
   */
  public void setSchedulePerformanceIndex(String arg) throws PhoenixException
  {
    setFormattedDouble(com.pelsavia.bo.schema.def.ProjwbsDef.ID_SchedulePerformanceIndex, arg);
  }
  public void setSchedPerfIndexLaborUnits(String arg) throws PhoenixException
  {
    setFormattedDouble(com.pelsavia.bo.schema.def.ProjwbsDef.ID_SchedPerfIndexLaborUnits, arg);
  }
  /**
   * The estimate, its low and its high bounds are three cost fields. This class does not enforce
   * low ≤ estimate ≤ high.
   */
  public void setEstimateAtCompletion(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_EstimateAtCompletion, arg);
  }
  public void setEstimateAtCompletionLow(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_EstimateAtCompletionLow, arg);
  }
  public void setEstimateAtCompletionHigh(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_EstimateAtCompletionHigh, arg);
  }
  /**
   * The high/low total cost pair and its percent forms, here and in the next three setters, are
   * independent fields.
   */
  public void setTotalCostHigh(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_TotalCostHigh, arg);
  }
  public void setTotalCostLow(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_TotalCostLow, arg);
  }
  public void setTotalCostHighPercent(String arg) throws PhoenixException
  {
    setPercent(com.pelsavia.bo.schema.def.ProjwbsDef.ID_TotalCostHighPercent, arg);
  }
  public void setTotalCostLowPercent(String arg) throws PhoenixException
  {
    setPercent(com.pelsavia.bo.schema.def.ProjwbsDef.ID_TotalCostLowPercent, arg);
  }
  /**
   * The labor-unit high/low totals mirror the cost ones, using setUnit and setPercent.
   */
  public void setTotalLaborUnitsHigh(String arg) throws PhoenixException
  {
    setUnit(com.pelsavia.bo.schema.def.ProjwbsDef.ID_TotalLaborUnitsHigh, arg);
  }
  public void setTotalLaborUnitsLow(String arg) throws PhoenixException
  {
    setUnit(com.pelsavia.bo.schema.def.ProjwbsDef.ID_TotalLaborUnitsLow, arg);
  }
  public void setTotalLaborUnitsHighPercent(String arg) throws PhoenixException
  {
    setPercent(com.pelsavia.bo.schema.def.ProjwbsDef.ID_TotalLaborUnitsHighPercent, arg);
  }
  public void setTotalLaborUnitsLowPercent(String arg) throws PhoenixException
  {
    setPercent(com.pelsavia.bo.schema.def.ProjwbsDef.ID_TotalLaborUnitsLowPercent, arg);
  }
  /**
   * The labor-unit estimate-at-completion fields repeat the cost trio in units, again with no
   * ordering check between low and high.
   */
  public void setEstimateAtCompletionLaborUnits(String arg) throws PhoenixException
  {
    setUnit(com.pelsavia.bo.schema.def.ProjwbsDef.ID_EstimateAtCompletionLaborUnits, arg);
  }
  public void setEstimateAtCompletionLaborUnitsLow(String arg) throws PhoenixException
  {
    setUnit(com.pelsavia.bo.schema.def.ProjwbsDef.ID_EstimateAtCompletionLaborUnitsLow, arg);
  }
  public void setEstimateAtCompletionLaborUnitsHigh(String arg) throws PhoenixException
  {
    setUnit(com.pelsavia.bo.schema.def.ProjwbsDef.ID_EstimateAtCompletionLaborUnitsHigh, arg);
  }
  /**
   * The to-complete index, cost form here and labor-unit form next, uses setFormattedDouble.
   */
  public void setToCompletePerformanceIndex(String arg) throws PhoenixException
  {
    setFormattedDouble(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ToCompletePerformanceIndex, arg);
  }
  public void setToCompletePerformanceIndexLU(String arg) throws PhoenixException
  {
    setFormattedDouble(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ToCompletePerformanceIndexLU, arg);
  }
  /**
   * A unit field, passed through setUnit like the other labor-unit values.
   */
  public void setVACLaborUnits(String arg) throws PhoenixException
  {
    setUnit(com.pelsavia.bo.schema.def.ProjwbsDef.ID_VACLaborUnits, arg);
  }
  /**
   * Actual and remaining start dates both take the begin-date path.
   */
  public void setActualStart(String arg) throws PhoenixException
  {
    setBeginDate(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ActualStart, arg);
  }
  public void setRemainingStart(String arg) throws PhoenixException
  {
    setBeginDate(com.pelsavia.bo.schema.def.ProjwbsDef.ID_RemainingStart, arg);
  }
  /**
   * Written with setDate. getForecastStartDate and getForecastFinishDate read other fields, which
   * this class never writes.
   */
  public void setForecastDates(String arg) throws PhoenixException
  {
    setDate(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ForecastDates, arg);
  }
  /**
   * The actual and remaining cost setters that follow store labor, nonlabor, material and expense
   * parts separately. None of them recomputes RemainingCost or ActualCostACWP.
   */
  public void setActualNonlaborUnits(String arg) throws PhoenixException
  {
    setUnit(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ActualNonlaborUnits, arg);
  }
  public void setActualLaborCost(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ActualLaborCost, arg);
  }
  public void setActualNonLaborCost(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ActualNonLaborCost, arg);
  }
  public void setActualMaterialCost(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ActualMaterialCost, arg);
  }
  public void setRemainingCost(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_RemainingCost, arg);
  }
  public void setRemainingNonlaborUnits(String arg) throws PhoenixException
  {
    setUnit(com.pelsavia.bo.schema.def.ProjwbsDef.ID_RemainingNonlaborUnits, arg);
  }
  public void setActualExpenseCost(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ActualExpenseCost, arg);
  }
  public void setRemainingLaborUnits(String arg) throws PhoenixException
  {
    setUnit(com.pelsavia.bo.schema.def.ProjwbsDef.ID_RemainingLaborUnits, arg);
  }
  /**
   * Estimated total cost and projected budget variance are stored values, not computed here.
   */
  public void setEstimatedTotalCostAC(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_EstimatedTotalCostAC, arg);
  }
  public void setProjectedBudgetVariance(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectedBudgetVariance, arg);
  }
  public void setRemainingLaborCost(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_RemainingLaborCost, arg);
  }
  public void setRemainingNonLaborCost(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_RemainingNonLaborCost, arg);
  }
  public void setRemainingMaterialCost(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_RemainingMaterialCost, arg);
  }
  public void setRemainingExpenseCost(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_RemainingExpenseCost, arg);
  }
  /**
   * The four base cost parts, expense, labor, nonlabor and material, each go to their own cost
   * field. Nothing totals them in this class.
   */
  public void setBaseExpenseCost(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_BaseExpenseCost, arg);
  }
  public void setBaseLaborCost(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_BaseLaborCost, arg);
  }
  public void setBaseNonLaborCost(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_BaseNonLaborCost, arg);
  }
  public void setBaseMaterialCost(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_BaseMaterialCost, arg);
  }
  /**
   * Only the flag is written. The checkout date, user id and user name are set by the separate
   * setters further down.
   */
  public void setProjectCheckoutFlag(String arg) throws PhoenixException
  {
    setBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectCheckoutFlag, arg);
  }
  /**
   * The separator character is passed as a plain string, and nothing here checks that it is one
   * character long.
   */
  public void setProjectNameSepChar(String arg) throws PhoenixException
  {
    setStringValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectNameSepChar, arg);
  }
  /**
   * The following group of project booleans each go through setBoolean on their own field. Setting
   * one never touches another.
   */
  public void setProjectChngEffCmpPctFlag(String arg) throws PhoenixException
  {
    setBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectChngEffCmpPctFlag, arg);
  }
  /**
   * The two resource-permission flags, this one and the next, are ordinary stored booleans that
   * are read back with formatEnum.
   */
  public void setRsrcCanMarkAssgAsCompleted(String arg) throws PhoenixException
  {
    setBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.ID_RsrcCanMarkAssgAsCompleted, arg);
  }
  public void setRsrcCanViewInactiveActv(String arg) throws PhoenixException
  {
    setBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.ID_RsrcCanViewInactiveActv, arg);
  }
  /**
   * A project permission flag, stored and read like the other boolean fields.
   */
  public void setProjectAllowCompleteFlag(String arg) throws PhoenixException
  {
    setBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectAllowCompleteFlag, arg);
  }
  public void setProjectAllowNegActUnitsFlag(String arg) throws PhoenixException
  {
    setBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectAllowNegActUnitsFlag, arg);
  }
  public void setProjectRsrcSelfAddFlag(String arg) throws PhoenixException
  {
    setBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectRsrcSelfAddFlag, arg);
  }
  public void setProjectRsrcMultiAssignFlag(String arg) throws PhoenixException
  {
    setBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectRsrcMultiAssignFlag, arg);
  }
  /**
   * Another independent boolean. Whether steps drive physical percent complete is not acted on in
   * this class.
   */
  public void setProjectPhysicalPctCptUseSteps(String arg) throws PhoenixException
  {
    setBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectPhysicalPctCptUseSteps, arg);
  }
  public void setProjectCostQtyRecalcFlag(String arg) throws PhoenixException
  {
    setBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectCostQtyRecalcFlag, arg);
  }
  /**
   * Stored as a duration, not as an integer, so it goes through setDuration despite counting
   * hours.
   */
  public void setProjectCriticalDrtnHrCnt(String arg) throws PhoenixException
  {
    setDuration(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectCriticalDrtnHrCnt, arg);
  }
  /**
   * At-completion duration, duration variance and start-date variance are three separate duration
   * fields.
   */
  public void setAtCompletionDuration(String arg) throws PhoenixException
  {
    setDuration(com.pelsavia.bo.schema.def.ProjwbsDef.ID_AtCompletionDuration, arg);
  }
  public void setDurationVariance(String arg) throws PhoenixException
  {
    setDuration(com.pelsavia.bo.schema.def.ProjwbsDef.ID_DurationVariance, arg);
  }
  public void setStartDateVariance(String arg) throws PhoenixException
  {
    setDuration(com.pelsavia.bo.schema.def.ProjwbsDef.ID_StartDateVariance, arg);
  }
  /**
   * The task-code step is an integer, written through setIntValue. The prefix, flag and base are
   * set by their own methods.
   */
  public void setProjectTaskCodeStep(String arg) throws PhoenixException
  {
    setIntValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectTaskCodeStep, arg);
  }
  /**
   * The activity-count setters that follow all use setIntValue. This class does not check that the
   * completed, in-progress and not-started counts add up to ActivityCount.
   */
  public void setActivityCount(String arg) throws PhoenixException
  {
    setIntValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ActivityCount, arg);
  }
  public void setActualCompletedActCount(String arg) throws PhoenixException
  {
    setIntValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ActualCompletedActCount, arg);
  }
  public void setActualInProgressActCount(String arg) throws PhoenixException
  {
    setIntValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ActualInProgressActCount, arg);
  }
  public void setActualNotStartedActCount(String arg) throws PhoenixException
  {
    setIntValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ActualNotStartedActCount, arg);
  }
  /**
   * Baseline counts are a second set, independent of the actual counts above.
   */
  public void setBaselineCompletedActCount(String arg) throws PhoenixException
  {
    setIntValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_BaselineCompletedActCount, arg);
  }
  public void setBaselineInProgressActCount(String arg) throws PhoenixException
  {
    setIntValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_BaselineInProgressActCount, arg);
  }
  public void setBaselineNotStartedActCount(String arg) throws PhoenixException
  {
    setIntValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_BaselineNotStartedActCount, arg);
  }
  /**
   * The at-completion cost parts for labor, nonlabor and material are separate cost fields.
   * getAtCompletionExpenseCost reads a further field that this class does not write.
   */
  public void setAtCompletionLaborCost(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_AtCompletionLaborCost, arg);
  }
  public void setAtCompletionNonlaborCost(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_AtCompletionNonlaborCost, arg);
  }
  public void setAtCompletionMaterialCost(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_AtCompletionMaterialCost, arg);
  }
  /**
   * Variance total cost is written directly. getTotalCostVariance reads a different field,
   * FLD_TotalCostVariance, which this class has no setter for.
   */
  public void setVarianceTotalCost(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_VarianceTotalCost, arg);
  }
  /**
   * Total float is stored as a duration.
   */
  public void setTotalFloat(String arg) throws PhoenixException
  {
    setDuration(com.pelsavia.bo.schema.def.ProjwbsDef.ID_TotalFloat, arg);
  }
  /**
   * The prefix text is independent of ProjectTaskCodePrefixFlag, so storing a prefix does not
   * switch the flag on.
   */
  public void setProjectTaskCodePrefix(String arg) throws PhoenixException
  {
    setStringValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectTaskCodePrefix, arg);
  }
  /**
   * An integer field, passed as a String through setIntValue.
   */
  public void setProjectTaskCodeBase(String arg) throws PhoenixException
  {
    setIntValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectTaskCodeBase, arg);
  }
  /**
   * Written as a plain string. The add date is set separately through setDate.
   */
  public void setProjectAddedBy(String arg) throws PhoenixException
  {
    setStringValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectAddedBy, arg);
  }
  public void setProjectAddDate(String arg) throws PhoenixException
  {
    setDate(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectAddDate, arg);
  }
  /**
   * Stores the canonical PercentCompleteType string. The next setter does the same for
   * DurationType.
   */
  public void setProjectDefaultPctCptType(String arg) throws PhoenixException
  {
    setStringValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectDefaultPctCptType, PercentCompleteType.getPercentCompleteType(arg).toString());
  }
  public void setProjectDefaultDurationType(String arg) throws PhoenixException
  {
    setStringValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectDefaultDurationType, DurationType.getDurationType(arg).toString());
  }
  /**
   * Passed to setIntValue as it is, with no month-range check here.
   */
  public void setProjectFiscalYearStartMonthNum(String arg) throws PhoenixException
  {
    setIntValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectFiscalYearStartMonthNum, arg);
  }
  /**
   * Priority and strategic priority, set further down, are two separate integer fields.
   */
  public void setProjectPriority(String arg) throws PhoenixException
  {
    setIntValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectPriority, arg);
  }
  /**
   * Stores the canonical ProjectRiskLevel string that the enum lookup resolves.
   */
  public void setProjectRiskLevel(String arg) throws PhoenixException
  {
    setStringValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectRiskLevel, ProjectRiskLevel.getProjectRiskLevel(arg).toString());
  }
  public void setProjectStrategicPriority(String arg) throws PhoenixException
  {
    setIntValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectStrategicPriority, arg);
  }
  /**
   * A finish-type date, so it takes the setEndDate2 path.
   */
  public void setProjectScheduledFinish(String arg) throws PhoenixException
  {
    setEndDate2(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectScheduledFinish, arg);
  }
  /**
   * The project GUID is separate from the object's own Guid field written by setGuid.
   */
  public void setProjectGuid(String arg) throws PhoenixException
  {
    setStringValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectGuid, arg);
  }
  /**
   * A start-type date, written through setBeginDate.
   */
  public void setProjectForecastStart(String arg) throws PhoenixException
  {
    setBeginDate(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectForecastStart, arg);
  }
  /**
   * A plain date, written with setDate.
   */
  public void setSummarizedDataDate(String arg) throws PhoenixException
  {
    setDate(com.pelsavia.bo.schema.def.ProjwbsDef.ID_SummarizedDataDate, arg);
  }
  /**
   * Written as a plain string with no path checking.
   */
  public void setWebsiteRootDirectory(String arg) throws PhoenixException
  {
    setStringValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_WebsiteRootDirectory, arg);
  }
  /**
   * The performance, schedule and units percent-complete setters that follow all use setPercent,
   * and their getters use formatDouble.
   */
  public void setPerformancePercentComplete(String arg) throws PhoenixException
  {
    setPercent(com.pelsavia.bo.schema.def.ProjwbsDef.ID_PerformancePercentComplete, arg);
  }
  public void setPerformancePercentCompleteLU(String arg) throws PhoenixException
  {
    setPercent(com.pelsavia.bo.schema.def.ProjwbsDef.ID_PerformancePercentCompleteLU, arg);
  }
  public void setSchedulePercentComplete(String arg) throws PhoenixException
  {
    setPercent(com.pelsavia.bo.schema.def.ProjwbsDef.ID_SchedulePercentComplete, arg);
  }
  public void setUnitsPercentComplete(String arg) throws PhoenixException
  {
    setPercent(com.pelsavia.bo.schema.def.ProjwbsDef.ID_UnitsPercentComplete, arg);
  }
  public void setSchedulePercentCompleteLU(String arg) throws PhoenixException
  {
    setPercent(com.pelsavia.bo.schema.def.ProjwbsDef.ID_SchedulePercentCompleteLU, arg);
  }
  /**
   * Cost-over-budget comes in cost, labor-unit and two percent forms, each with its own field.
   */
  public void setCostOverBudget(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_CostOverBudget, arg);
  }
  public void setCostOverBudgetLaborUnits(String arg) throws PhoenixException
  {
    setUnit(com.pelsavia.bo.schema.def.ProjwbsDef.ID_CostOverBudgetLaborUnits, arg);
  }
  public void setCostOverBudgetPercent(String arg) throws PhoenixException
  {
    setPercent(com.pelsavia.bo.schema.def.ProjwbsDef.ID_CostOverBudgetPercent, arg);
  }
  public void setCostOverBudgetLUPercent(String arg) throws PhoenixException
  {
    setPercent(com.pelsavia.bo.schema.def.ProjwbsDef.ID_CostOverBudgetLUPercent, arg);
  }
  /**
   * The actual progress date is an end-date field, so setEndDate2 handles it.
   */
  public void setActualProgressDate(String arg) throws PhoenixException
  {
    setEndDate2(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ActualProgressDate, arg);
  }
  /**
   * The actual duration and the behind-schedule durations that follow are stored as durations,
   * with their percent forms kept separately.
   */
  public void setActualDuration(String arg) throws PhoenixException
  {
    setDuration(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ActualDuration, arg);
  }
  public void setDurationBehindSchedule(String arg) throws PhoenixException
  {
    setDuration(com.pelsavia.bo.schema.def.ProjwbsDef.ID_DurationBehindSchedule, arg);
  }
  public void setDurationBehindScheduleLU(String arg) throws PhoenixException
  {
    setDuration(com.pelsavia.bo.schema.def.ProjwbsDef.ID_DurationBehindScheduleLU, arg);
  }
  public void setDurationPercentOfPlanned(String arg) throws PhoenixException
  {
    setPercent(com.pelsavia.bo.schema.def.ProjwbsDef.ID_DurationPercentOfPlanned, arg);
  }
  /**
   * The percent complete for each cost type, expense, labor, material and nonlabor, is written on
   * its own.
   */
  public void setExpenseCostPercentComplete(String arg) throws PhoenixException
  {
    setPercent(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ExpenseCostPercentComplete, arg);
  }
  public void setLaborCostPercentComplete(String arg) throws PhoenixException
  {
    setPercent(com.pelsavia.bo.schema.def.ProjwbsDef.ID_LaborCostPercentComplete, arg);
  }
  public void setMaterialCostPercentComplete(String arg) throws PhoenixException
  {
    setPercent(com.pelsavia.bo.schema.def.ProjwbsDef.ID_MaterialCostPercentComplete, arg);
  }
  public void setNonlaborCostPercentComplete(String arg) throws PhoenixException
  {
    setPercent(com.pelsavia.bo.schema.def.ProjwbsDef.ID_NonlaborCostPercentComplete, arg);
  }
  public void setDurationBehindSchedulePercent(String arg) throws PhoenixException
  {
    setPercent(com.pelsavia.bo.schema.def.ProjwbsDef.ID_DurationBehindSchedulePercent, arg);
  }
  public void setDurationBehindScheduleLUPercent(String arg) throws PhoenixException
  {
    setPercent(com.pelsavia.bo.schema.def.ProjwbsDef.ID_DurationBehindScheduleLUPercent, arg);
  }
  /**
   * Schedule-to-date variance and projected completion variance are durations.
   */
  public void setScheduleToDateVariance(String arg) throws PhoenixException
  {
    setDuration(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ScheduleToDateVariance, arg);
  }
  public void setProjectedCompletionVariance(String arg) throws PhoenixException
  {
    setDuration(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectedCompletionVariance, arg);
  }
  /**
   * The forecast-at-completion schedule variance is a duration, while the cost variance forms
   * below are costs or units. Each field uses the helper that matches its own type.
   */
  public void setForecastAtCompletionSV(String arg) throws PhoenixException
  {
    setDuration(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ForecastAtCompletionSV, arg);
  }
  public void setForecastAtCompletionSVPercent(String arg) throws PhoenixException
  {
    setPercent(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ForecastAtCompletionSVPercent, arg);
  }
  public void setForecastAtCompletionCV(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ForecastAtCompletionCV, arg);
  }
  public void setForecastAtCompletionCVLU(String arg) throws PhoenixException
  {
    setUnit(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ForecastAtCompletionCVLU, arg);
  }
  public void setForecastAtCompletionCVPercent(String arg) throws PhoenixException
  {
    setPercent(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ForecastAtCompletionCVPercent, arg);
  }
  public void setForecastAtCompCVLUPercent(String arg) throws PhoenixException
  {
    setPercent(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ForecastAtCompCVLUPercent, arg);
  }
  /**
   * Here the schedule variance is a cost, unlike ForecastAtCompletionSV above, which is a
   * duration. A caller must match each setter's expected type.
   */
  public void setEVForecastAtCompletionSV(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_EVForecastAtCompletionSV, arg);
  }
  public void setEVForecastAtCompletionSVLU(String arg) throws PhoenixException
  {
    setUnit(com.pelsavia.bo.schema.def.ProjwbsDef.ID_EVForecastAtCompletionSVLU, arg);
  }
  public void setEVForecastAtCompletionCV(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_EVForecastAtCompletionCV, arg);
  }
  public void setEVForecastAtCompletionCVLU(String arg) throws PhoenixException
  {
    setUnit(com.pelsavia.bo.schema.def.ProjwbsDef.ID_EVForecastAtCompletionCVLU, arg);
  }
  /**
   * Budget start and finish take the begin-date and end-date paths respectively.
   */
  public void setBudgetStartDate(String arg) throws PhoenixException
  {
    setBeginDate(com.pelsavia.bo.schema.def.ProjwbsDef.ID_BudgetStartDate, arg);
  }
  public void setBudgetFinishDate(String arg) throws PhoenixException
  {
    setEndDate2(com.pelsavia.bo.schema.def.ProjwbsDef.ID_BudgetFinishDate, arg);
  }
  /**
   * The discount rate is written with setFormattedDouble and read back through formatDefault.
   */
  public void setAnnualDiscountRate(String arg) throws PhoenixException
  {
    setFormattedDouble(com.pelsavia.bo.schema.def.ProjwbsDef.ID_AnnualDiscountRate, arg);
  }
  /**
   * Stores the canonical DiscountApplicationPeriod string for arg.
   */
  public void setDiscountApplicationPeriod(String arg) throws PhoenixException
  {
    setStringValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_DiscountApplicationPeriod, DiscountApplicationPeriod.getDiscountApplicationPeriod(arg).toString());
  }
  /**
   * Present-value totals are cost fields, apart from the Spread-valued present-value series set
   * below.
   */
  public void setTotalSpendingPlanPV(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_TotalSpendingPlanPV, arg);
  }
  public void setTotalBenefitPlanPV(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_TotalBenefitPlanPV, arg);
  }
  public void setNetPresentValue(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_NetPresentValue, arg);
  }
  /**
   * Return on investment is written through setPercent.
   */
  public void setReturnOnInvestment(String arg) throws PhoenixException
  {
    setPercent(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ReturnOnInvestment, arg);
  }
  /**
   * An integer field written through setIntValue.
   */
  public void setPaybackPeriod(String arg) throws PhoenixException
  {
    setIntValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_PaybackPeriod, arg);
  }
  /**
   * Stores the canonical RateTypeDefault string. The rate-type title beside it is plain text.
   */
  public void setRateTypeDefault(String arg) throws PhoenixException
  {
    setStringValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_RateTypeDefault, RateTypeDefault.getRateTypeDefault(arg).toString());
  }
  public void setRateTypeTitle(String arg) throws PhoenixException
  {
    setStringValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_RateTypeTitle, arg);
  }
  /**
   * Spread fields take a Spread object, not a String, and go through setSpread. Their getters
   * return a FormattedSpread from formatSpread, a different type from the one passed in.
   */
  public void setSpendingPlan(Spread arg) throws PhoenixException
  {
    setSpread(com.pelsavia.bo.schema.def.ProjwbsDef.ID_SpendingPlan, arg);
  }
  public void setBenefitPlan(Spread arg) throws PhoenixException
  {
    setSpread(com.pelsavia.bo.schema.def.ProjwbsDef.ID_BenefitPlan, arg);
  }
  /**
   * The present-value spreads are fields of their own. Setting SpendingPlan does not recompute
   * SpendingPlanPV here.
   */
  public void setSpendingPlanPV(Spread arg) throws PhoenixException
  {
    setSpread(com.pelsavia.bo.schema.def.ProjwbsDef.ID_SpendingPlanPV, arg);
  }
  public void setBenefitPlanPV(Spread arg) throws PhoenixException
  {
    setSpread(com.pelsavia.bo.schema.def.ProjwbsDef.ID_BenefitPlanPV, arg);
  }
  /**
   * The NPV spread is separate from the NetPresentValue cost field set above.
   */
  public void setNetPresentValueSpread(Spread arg) throws PhoenixException
  {
    setSpread(com.pelsavia.bo.schema.def.ProjwbsDef.ID_NetPresentValueSpread, arg);
  }
  /**
   * An integer field written through setIntValue.
   */
  public void setProjectScore(String arg) throws PhoenixException
  {
    setIntValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectScore, arg);
  }
  /**
   * A boolean written through setBoolean.
   */
  public void setSelectedCodesAssigned(String arg) throws PhoenixException
  {
    setBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.ID_SelectedCodesAssigned, arg);
  }
  /**
   * The anticipated finish takes the end-date path, and the anticipated start, next, the
   * begin-date path.
   */
  public void setAnticipatedFinish(String arg) throws PhoenixException
  {
    setEndDate2(com.pelsavia.bo.schema.def.ProjwbsDef.ID_AnticipatedFinish, arg);
  }
  public void setAnticipatedStart(String arg) throws PhoenixException
  {
    setBeginDate(com.pelsavia.bo.schema.def.ProjwbsDef.ID_AnticipatedStart, arg);
  }
  /**
   * Independent estimate-to-complete values, in cost and labor-unit forms.
   */
  public void setIndependentETCTotalCost(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_IndependentETCTotalCost, arg);
  }
  public void setIndependentETCLaborUnits(String arg) throws PhoenixException
  {
    setUnit(com.pelsavia.bo.schema.def.ProjwbsDef.ID_IndependentETCLaborUnits, arg);
  }
  /**
   * Current and undistributed current variance are separate cost fields.
   */
  public void setCurrentVariance(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_CurrentVariance, arg);
  }
  public void setUndistributedCurrentVariance(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_UndistributedCurrentVariance, arg);
  }
  /**
   * Unallocated and proposed budgets are stored values, not derived in this class.
   */
  public void setUnallocatedBudget(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_UnallocatedBudget, arg);
  }
  public void setProposedBudget(String arg) throws PhoenixException
  {
    setCost(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProposedBudget, arg);
  }
  /**
   * The assigned-types setters that follow store their lists as single plain strings. No list
   * splitting or joining happens here.
   */
  public void setProjectCodeTypesAssigned(String arg) throws PhoenixException
  {
    setStringValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectCodeTypesAssigned, arg);
  }
  public void setActivityCodeTypesAssigned(String arg) throws PhoenixException
  {
    setStringValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ActivityCodeTypesAssigned, arg);
  }
  public void setUDFTypesAssigned(String arg) throws PhoenixException
  {
    setStringValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_UDFTypesAssigned, arg);
  }
  public void setProjectUDFTypesAssigned(String arg) throws PhoenixException
  {
    setStringValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectUDFTypesAssigned, arg);
  }
  public void setActivityUDFTypesAssigned(String arg) throws PhoenixException
  {
    setStringValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ActivityUDFTypesAssigned, arg);
  }
  /**
   * Deprecated single-string form. It writes ID_InvitedUserIdList, a different field id from the
   * array accessors below, and nothing in this class copies values between the two.
   */
  @Deprecated
  public void setInvitedUserIdList(String arg) throws PhoenixException
  {
    setStringValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_InvitedUserIdList, arg);
  }
  /**
   * Replaces one item by position through setListItem. For example, setInvitedUserIdArray(0, id)
   * writes the first item. What happens for an index beyond the current list is left to
   * setListItem.
   */
  public void setInvitedUserIdArray(int index, String arg) throws PhoenixException
  {
    setListItem(com.pelsavia.bo.schema.def.ProjwbsDef.ID_InvitedUserIdArray, index, arg);
  }
  /**
   * Replaces the whole list in one call through setStringArray, whereas the indexed overload above
   * changes a single item.
   */
  public void setInvitedUserIdArray(String[] arg) throws PhoenixException
  {
    setStringArray(com.pelsavia.bo.schema.def.ProjwbsDef.ID_InvitedUserIdArray, arg);
  }
  /**
   * Uses the same per-item and whole-array pairing as the invited-user list, on its own field id.
   */
  public void setIssueFormIdArray(int index, String arg) throws PhoenixException
  {
    setListItem(com.pelsavia.bo.schema.def.ProjwbsDef.ID_IssueFormIdArray, index, arg);
  }
  public void setIssueFormIdArray(String[] arg) throws PhoenixException
  {
    setStringArray(com.pelsavia.bo.schema.def.ProjwbsDef.ID_IssueFormIdArray, arg);
  }
  /**
   * A boolean written through setBoolean.
   */
  public void setProjectMSPManagedFlag(String arg) throws PhoenixException
  {
    setBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectMSPManagedFlag, arg);
  }
  /**
   * Checkout date, user id and user name are three independent fields. Setting the user id does
   * not fill in the name, so a caller recording a checkout must set all three.
   */
  public void setCheckedOutDate(String arg) throws PhoenixException
  {
    setDate(com.pelsavia.bo.schema.def.ProjwbsDef.ID_CheckedOutDate, arg);
  }
  public void setCheckedOutUserId(String arg) throws PhoenixException
  {
    setObjectId(com.pelsavia.bo.schema.def.ProjwbsDef.ID_CheckedOutUserId, arg);
  }
  public void setCheckedOutUserName(String arg) throws PhoenixException
  {
    setStringValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_CheckedOutUserName, arg);
  }
  /**
   * The view value is stored as a plain string.
   */
  public void setActivitiesView(String arg) throws PhoenixException
  {
    setStringValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ActivitiesView, arg);
  }
  /**
   * A boolean written through setBoolean.
   */
  public void setUseProjectBaselineForEV(String arg) throws PhoenixException
  {
    setBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.ID_UseProjectBaselineForEV, arg);
  }
  /**
   * A plain date written with setDate.
   */
  public void setLastBaselineUpdateDate(String arg) throws PhoenixException
  {
    setDate(com.pelsavia.bo.schema.def.ProjwbsDef.ID_LastBaselineUpdateDate, arg);
  }
  /**
   * The access flags here and in the next three setters are ordinary stored booleans. Setting them
   * neither consults nor changes ObsId or the invited-user list.
   */
  public void setHasOBSAccess(String arg) throws PhoenixException
  {
    setBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.ID_HasOBSAccess, arg);
  }
  public void setIsInvited(String arg) throws PhoenixException
  {
    setBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.ID_IsInvited, arg);
  }
  public void setIsProjectOwner(String arg) throws PhoenixException
  {
    setBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.ID_IsProjectOwner, arg);
  }
  public void setIsProjectMember(String arg) throws PhoenixException
  {
    setBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.ID_IsProjectMember, arg);
  }
  /**
   * Uses setYesNo rather than setBoolean, and the getter pairs it with formatYesNo. This flag has
   * its own encoding path, unlike the formatEnum-read flags.
   */
  public void setIsBaseline(String arg) throws PhoenixException
  {
    setYesNo(com.pelsavia.bo.schema.def.ProjwbsDef.ID_IsBaseline, arg);
  }
  /**
   * Stored as a plain string.
   */
  public void setExternalCRKey(String arg) throws PhoenixException
  {
    setStringValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ExternalCRKey, arg);
  }
  public void setIntegratedProjectType(String arg) throws PhoenixException
  {
    // Stores the canonical IntegratedProjectType string that the enum lookup resolves from arg.
    setStringValue(com.pelsavia.bo.schema.def.ProjwbsDef.ID_IntegratedProjectType, IntegratedProjectType.getIntegratedProjectType(arg).toString());
  }

  // Field Getters
  public String getWbsId() throws PhoenixException
  {
    // Setters name fields by ID_ constants, while most getters, including this one, use the FLD_
    // constants of ProjwbsDef and pass them to a formatter.
    return formatIntAsString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_WbsId);
  }
  public String getParentWbsId() throws PhoenixException
  {
    return formatIntAsString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ParentWbsId);
  }
  public String getProjectWbsId() throws PhoenixException
  {
    return formatIntAsString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectWbsId);
  }
  /**
   * Read-only through this class: no setter writes FLD_ParentWbsName, and setParentWbsId does not
   * update it here.
   */
  public String getParentWbsName() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ParentWbsName);
  }
  public String getProjectId() throws PhoenixException
  {
    return formatIntAsString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectId);
  }
  public String getPhaseId() throws PhoenixException
  {
    return formatIntAsString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PhaseId);
  }
  public String getPhaseName() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PhaseName);
  }
  public String getBasetypeId() throws PhoenixException
  {
    return formatIntAsString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BasetypeId);
  }
  /**
   * Read-only here. No method in this class writes FLD_ParentNames.
   */
  public String getParentNames() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ParentNames);
  }
  /**
   * Read-only string, separate from the BasetypeId field that this class can set.
   */
  public String getBaselineType() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BaselineType);
  }
  public String getProjectAddActualToRemaining() throws PhoenixException
  {
    // Boolean fields stored with setBoolean are read through formatEnum, so the text returned is
    // that formatter's rendering.
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectAddActualToRemaining);
  }
  public String getProjectActualPercentLinkFlag() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectActualPercentLinkFlag);
  }
  public String getProjectActualThisPeriod() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectActualThisPeriod);
  }
  public String getProjectDefaultActivityType() throws PhoenixException
  {
    // getRawString takes the ID_ constant rather than an FLD_ descriptor. It returns the stored
    // string that setProjectDefaultActivityType put there, before any formatting.
    String sType = getRawString(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectDefaultActivityType);
    // The same lookup that the setter applies, so a stored value resolves back to the constant the
    // setter chose.
    ActivityType type = ActivityType.getActivityType(sType);
    // sessionCommands is inherited. The description is built on every call with the session's
    // localizer, so the text depends on that localizer, not only on the stored value.
    return type.getDescription(sessionCommands.getStringLocalizer());
  }
  public String getProjectSummaryAssignmentLevel() throws PhoenixException
  {
    // Follows the same raw-read, lookup and localized-description path as the activity-type
    // getter.
    String sType = getRawString(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectSummaryAssignmentLevel);
    SummaryAssignmentLevel type = SummaryAssignmentLevel.getSummaryAssignmentLevel(sType);
    return type.getDescription(sessionCommands.getStringLocalizer());
  }
  public String getProjectCriticalPathType() throws PhoenixException
  {
    // Reads and resolves the CriticalActivityPathType string stored by setProjectCriticalPathType.
    String sType = getRawString(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectCriticalPathType);
    CriticalActivityPathType type = CriticalActivityPathType.getCriticalActivityPathType(sType);
    return type.getDescription(sessionCommands.getStringLocalizer());
  }
  public String getProjectTaskCodePrefixFlag() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectTaskCodePrefixFlag);
  }
  public String getResourceId() throws PhoenixException
  {
    // An id getter, read with formatIntAsString.
    return formatIntAsString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ResourceId);
  }
  public String getResourceUserId() throws PhoenixException
  {
    // Read-only here. No setter writes FLD_ResourceUserId.
    return formatIntAsString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ResourceUserId);
  }
  public String getResourceShortName() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ResourceShortName);
  }
  public String getResourceName() throws PhoenixException
  {
    // Read-only. Only ResourceId and ResourceShortName can be set in this class.
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ResourceName);
  }
  public String getProjectLinkRemainingToPlanned() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectLinkRemainingToPlanned);
  }
  public String getProjectSetPlannedToRemaining() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectSetPlannedToRemaining);
  }
  public String getDriveActivityDatesDefault() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_DriveActivityDatesDefault);
  }
  public String getSummaryBaselineProjectId() throws PhoenixException
  {
    // Reads the summary baseline id. Its name and data date, just below, have no setters.
    return formatIntAsString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_SummaryBaselineProjectId);
  }
  public String getSummaryBaselineProjectName() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_SummaryBaselineProjectName);
  }
  public String getSummaryBaselineDataDate() throws PhoenixException
  {
    // Read with formatTime, the same formatter that the start-type dates use.
    return formatTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_SummaryBaselineDataDate);
  }
  public String getProjectProjectId() throws PhoenixException
  {
    return formatIntAsString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectProjectId);
  }
  public String getProjectOriginalId() throws PhoenixException
  {
    return formatIntAsString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectOriginalId);
  }
  public String getSourceProjectId() throws PhoenixException
  {
    return formatIntAsString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_SourceProjectId);
  }
  public String getProjectCodeId() throws PhoenixException
  {
    // Read-only id with no matching setter.
    return formatIntAsString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectCodeId);
  }
  public String getName() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_Name);
  }
  public String getShortName() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ShortName);
  }
  public String getShortNamePath() throws PhoenixException
  {
    // Read-only path string, distinct from ShortName.
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ShortNamePath);
  }
  public String getObsId() throws PhoenixException
  {
    return formatIntAsString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ObsId);
  }
  public String getObsUserIds() throws PhoenixException
  {
    // Returned as one formatted string, with no splitting into separate ids here.
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ObsUserIds);
  }
  public String getProjectFlag() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectFlag);
  }
  public String getProjectProjectFlag() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectProjectFlag);
  }
  public String getProjwbsType() throws PhoenixException
  {
    // Reads the raw ProjwbsType string and returns its localized description.
    String sType = getRawString(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjwbsType);
    ProjwbsType type = ProjwbsType.getProjwbsType(sType);
    return type.getDescription(sessionCommands.getStringLocalizer());
  }
  public String getProjectCalendarId() throws PhoenixException
  {
    return formatIntAsString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectCalendarId);
  }
  public String getProjectCalendarName() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectCalendarName);
  }
  public String getProjectCostAccountId() throws PhoenixException
  {
    return formatIntAsString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectCostAccountId);
  }
  public String getObsName() throws PhoenixException
  {
    // Read-only. It comes from a field that setObsId does not write here.
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ObsName);
  }
  public String getOriginalBudget() throws PhoenixException
  {
    // Cost getters all pass false as formatCost's second argument.
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_OriginalBudget, false);
  }
  public String getEarnedValueComputeType() throws PhoenixException
  {
    String sType = getRawString(com.pelsavia.bo.schema.def.ProjwbsDef.ID_EarnedValueComputeType);
    EarnedValueComputeType type = EarnedValueComputeType.getEarnedValueComputeType(sType);
    // Returns the localized description of the stored EarnedValueComputeType.
    return type.getDescription(sessionCommands.getStringLocalizer());
  }
  public String getEarnedValueETCComputeType() throws PhoenixException
  {
    String sType = getRawString(com.pelsavia.bo.schema.def.ProjwbsDef.ID_EarnedValueETCComputeType);
    EarnedValueETCComputeType type = EarnedValueETCComputeType.getEarnedValueETCComputeType(sType);
    // Returns the localized description of the stored EarnedValueETCComputeType.
    return type.getDescription(sessionCommands.getStringLocalizer());
  }
  public String getEarnedValueETCUserValue() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EarnedValueETCUserValue, false);
  }
  public String getEarnedValueUserPercent() throws PhoenixException
  {
    // A percent field written with setPercent, read here through formatDouble.
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EarnedValueUserPercent);
  }
  public String getSequenceNum() throws PhoenixException
  {
    return formatBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_SequenceNum);
  }
  public String getMaxSequenceNum() throws PhoenixException
  {
    return formatBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_MaxSequenceNum);
  }
  public String getGuid() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_Guid);
  }
  public String getStatusCode() throws PhoenixException
  {
    // Resolves the stored StatusCode string and returns its localized description.
    String sType = getRawString(com.pelsavia.bo.schema.def.ProjwbsDef.ID_StatusCode);
    StatusCode type = StatusCode.getStatusCode(sType);
    return type.getDescription(sessionCommands.getStringLocalizer());
  }
  public String getEstimatedWeight() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EstimatedWeight, false);
  }
  public String getSummaryDataFlag() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_SummaryDataFlag);
  }
  public String getProjectLastRecalcDate() throws PhoenixException
  {
    return formatDate(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectLastRecalcDate);
  }
  public String getProjectPlannedStart() throws PhoenixException
  {
    // Start-type fields are formatted with formatTime, matching the setBeginDate writes.
    return formatTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectPlannedStart);
  }
  public String getProjectPlannedFinish() throws PhoenixException
  {
    // Finish-type fields are formatted with formatDateTime, matching the setEndDate2 writes.
    return formatDateTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectPlannedFinish);
  }
  public String getProjectMustFinish() throws PhoenixException
  {
    return formatDateTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectMustFinish);
  }
  public String getProjectActivityPrice() throws PhoenixException
  {
    // Uses the string cost-per-unit formatter that pairs with setStrCostPerUnit.
    return formatStrCostPerUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectActivityPrice);
  }
  public String getActualCostACWP() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualCostACWP, false);
  }
  public String getPlannedValueCostBCWS() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PlannedValueCostBCWS, false);
  }
  public String getEarnedValueCostBCWP() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EarnedValueCostBCWP, false);
  }
  public String getTotalFunding() throws PhoenixException
  {
    // Read-only cost. No setter writes FLD_TotalFunding.
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_TotalFunding, false);
  }
  public String getCostPerformanceIndex() throws PhoenixException
  {
    // Index values are read with formatDefault, the pair of setFormattedDouble.
    return formatDefault(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CostPerformanceIndex);
  }
  public String getCostVarianceIndex() throws PhoenixException
  {
    return formatDefault(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CostVarianceIndex);
  }
  public String getScheduleVarianceIndex() throws PhoenixException
  {
    return formatDefault(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ScheduleVarianceIndex);
  }
  public String getActualFinish() throws PhoenixException
  {
    return formatDateTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualFinish);
  }
  public String getRemainingFinish() throws PhoenixException
  {
    return formatDateTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RemainingFinish);
  }
  public String getBaselineCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BaselineCost, false);
  }
  public String getBudgetAtCompletion() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BudgetAtCompletion, false);
  }
  /**
   * The plan totals and their Tally counterparts, here and in the next three getters, are
   * read-only in this class. The plan values it does write are the Spread fields and the
   * present-value totals.
   */
  public String getTotalBenefitPlan() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_TotalBenefitPlan, false);
  }
  public String getTotalBenefitPlanTally() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_TotalBenefitPlanTally, false);
  }
  public String getTotalSpendingPlan() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_TotalSpendingPlan, false);
  }
  public String getTotalSpendingPlanTally() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_TotalSpendingPlanTally, false);
  }
  public String getCurrentBudget() throws PhoenixException
  {
    // Read-only here; OriginalBudget and ProposedBudget are the budget values this class can set.
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CurrentBudget, false);
  }
  public String getEstimateToComplete() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EstimateToComplete, false);
  }
  public String getBLLaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BLLaborUnits, false);
  }
  public String getPlannedValueLaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PlannedValueLaborUnits, false);
  }
  public String getEarnedValueLaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EarnedValueLaborUnits, false);
  }
  public String getActualLaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualLaborUnits, false);
  }
  public String getAtCompletionLaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_AtCompletionLaborUnits, false);
  }
  public String getAtCompletionNonlaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_AtCompletionNonlaborUnits, false);
  }
  public String getBLBudgetedNonlaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BLBudgetedNonlaborUnits, false);
  }
  public String getNonlaborUnitsVariance() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_NonlaborUnitsVariance, false);
  }
  public String getLaborUnitsVariance() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_LaborUnitsVariance, false);
  }
  public String getPlannedLaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PlannedLaborUnits, false);
  }
  public String getActualThisPeriodLaborCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualThisPeriodLaborCost, false);
  }
  public String getActualThisPeriodLaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualThisPeriodLaborUnits, false);
  }
  public String getActualThisPeriodNonLaborCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualThisPeriodNonLaborCost, false);
  }
  public String getActualThisPeriodMaterialCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualThisPeriodMaterialCost, false);
  }
  public String getActualThisPeriodNonLaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualThisPeriodNonLaborUnits, false);
  }
  public String getActualThisPeriodCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualThisPeriodCost, false);
  }
  public String getLaborUnitsPercentComplete() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_LaborUnitsPercentComplete);
  }
  /**
   * Read-only. Only the labor-unit percent complete has a setter.
   */
  public String getNonLaborUnitsPercentComplete() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_NonLaborUnitsPercentComplete);
  }
  /**
   * Read-only percent with no setter in this class.
   */
  public String getCostPercentOfBudget() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CostPercentOfBudget);
  }
  public String getCostPercentComplete() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CostPercentComplete);
  }
  public String getDistributedCurrentBudget() throws PhoenixException
  {
    // Read-only cost with no matching setter.
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_DistributedCurrentBudget, false);
  }
  public String getFundingSource() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_FundingSource);
  }
  public String getSpreadData() throws PhoenixException
  {
    // Uses formatLongString, the pair of the setLongString write in setSpreadData.
    return formatLongString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_SpreadData);
  }
  public String getTaskSpreadData() throws PhoenixException
  {
    // Read with the plain string formatter, unlike SpreadData.
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_TaskSpreadData);
  }
  public String getStartDate() throws PhoenixException
  {
    return formatTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_StartDate);
  }
  public String getFinishDate() throws PhoenixException
  {
    return formatDateTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_FinishDate);
  }
  public String getBLStart() throws PhoenixException
  {
    return formatTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BLStart);
  }
  public String getBLFinish() throws PhoenixException
  {
    return formatDateTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BLFinish);
  }
  public String getRemainingDuration() throws PhoenixException
  {
    // Durations are read with formatDuration and false.
    return formatDuration(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RemainingDuration, false);
  }
  public String getFinishDateVariance() throws PhoenixException
  {
    return formatDuration(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_FinishDateVariance, false);
  }
  public String getFinishDateVariancePercent() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_FinishDateVariancePercent);
  }
  public String getBLDuration() throws PhoenixException
  {
    return formatDuration(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BLDuration, false);
  }
  public String getDurationPercentComplete() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_DurationPercentComplete);
  }
  public String getProgressFinishDate() throws PhoenixException
  {
    return formatDateTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProgressFinishDate);
  }
  public String getProjectDataDate() throws PhoenixException
  {
    // A plain date, read with formatDate.
    return formatDate(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectDataDate);
  }
  public String getProjectWebsiteURL() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectWebsiteURL);
  }
  public String getProjectLastSummarizedDate() throws PhoenixException
  {
    return formatDate(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectLastSummarizedDate);
  }
  public String getProjectMaxWBSSumLevel() throws PhoenixException
  {
    return formatBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectMaxWBSSumLevel);
  }
  public String getLastChecksum() throws PhoenixException
  {
    return formatBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_LastChecksum);
  }
  public String getEstimateToCompleteLaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EstimateToCompleteLaborUnits, false);
  }
  public String getCostPerformanceIndexLaborUnits() throws PhoenixException
  {
    // Labor-unit index, read with formatDefault.
    return formatDefault(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CostPerformanceIndexLaborUnits);
  }
  public String getScheduleVariance() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ScheduleVariance, false);
  }
  public String getScheduleVariancePercent() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ScheduleVariancePercent);
  }
  public String getScheduleVarianceLaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ScheduleVarianceLaborUnits, false);
  }
  public String getScheduleVarianceLUPercent() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ScheduleVarianceLUPercent);
  }
  public String getCostVariance() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CostVariance, false);
  }
  public String getCostVariancePercent() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CostVariancePercent);
  }
  public String getCostVarianceLaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CostVarianceLaborUnits, false);
  }
  public String getCostVarianceLaborUnitsPercent() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CostVarianceLaborUnitsPercent);
  }
  public String getSchedulePerformanceIndex() throws PhoenixException
  {
    return formatDefault(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_SchedulePerformanceIndex);
  }
  public String getSchedPerfIndexLaborUnits() throws PhoenixException
  {
    return formatDefault(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_SchedPerfIndexLaborUnits);
  }
  public String getEstimateAtCompletion() throws PhoenixException
  {
    // Read back with no ordering check against the low and high estimates.
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EstimateAtCompletion, false);
  }
  public String getEstimateAtCompletionLow() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EstimateAtCompletionLow, false);
  }
  public String getEstimateAtCompletionHigh() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EstimateAtCompletionHigh, false);
  }
  public String getTotalCostHigh() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_TotalCostHigh, false);
  }
  public String getTotalCostLow() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_TotalCostLow, false);
  }
  public String getTotalCostHighPercent() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_TotalCostHighPercent);
  }
  public String getTotalCostLowPercent() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_TotalCostLowPercent);
  }
  public String getTotalLaborUnitsHigh() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_TotalLaborUnitsHigh, false);
  }
  public String getTotalLaborUnitsLow() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_TotalLaborUnitsLow, false);
  }
  public String getTotalLaborUnitsHighPercent() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_TotalLaborUnitsHighPercent);
  }
  public String getTotalLaborUnitsLowPercent() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_TotalLaborUnitsLowPercent);
  }
  public String getEstimateAtCompletionLaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EstimateAtCompletionLaborUnits, false);
  }
  public String getEstimateAtCompletionLaborUnitsLow() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EstimateAtCompletionLaborUnitsLow, false);
  }
  public String getEstimateAtCompletionLaborUnitsHigh() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EstimateAtCompletionLaborUnitsHigh, false);
  }
  public String getToCompletePerformanceIndex() throws PhoenixException
  {
    // The to-complete index in cost form. The labor-unit form follows.
    return formatDefault(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ToCompletePerformanceIndex);
  }
  public String getToCompletePerformanceIndexLU() throws PhoenixException
  {
    return formatDefault(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ToCompletePerformanceIndexLU);
  }
  public String getVACLaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_VACLaborUnits, false);
  }
  public String getActualStart() throws PhoenixException
  {
    return formatTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualStart);
  }
  public String getRemainingStart() throws PhoenixException
  {
    return formatTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RemainingStart);
  }
  public String getForecastDates() throws PhoenixException
  {
    // ForecastDates is a plain date and is settable, while the forecast start and finish getters
    // below read other fields that this class never writes.
    return formatDate(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ForecastDates);
  }
  public String getForecastStartDate() throws PhoenixException
  {
    // Read-only start-type date, formatted with formatTime.
    return formatTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ForecastStartDate);
  }
  public String getForecastFinishDate() throws PhoenixException
  {
    // Read-only finish-type date, formatted with formatDateTime.
    return formatDateTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ForecastFinishDate);
  }
  public String getActualNonlaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualNonlaborUnits, false);
  }
  public String getActualLaborCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualLaborCost, false);
  }
  public String getActualNonLaborCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualNonLaborCost, false);
  }
  public String getActualMaterialCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualMaterialCost, false);
  }
  public String getRemainingCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RemainingCost, false);
  }
  public String getRemainingNonlaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RemainingNonlaborUnits, false);
  }
  public String getActualExpenseCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualExpenseCost, false);
  }
  public String getRemainingLaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RemainingLaborUnits, false);
  }
  public String getEstimatedTotalCostAC() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EstimatedTotalCostAC, false);
  }
  public String getProjectedBudgetVariance() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectedBudgetVariance, false);
  }
  public String getRemainingLaborCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RemainingLaborCost, false);
  }
  public String getRemainingNonLaborCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RemainingNonLaborCost, false);
  }
  public String getRemainingMaterialCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RemainingMaterialCost, false);
  }
  public String getRemainingExpenseCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RemainingExpenseCost, false);
  }
  public String getBaseExpenseCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BaseExpenseCost, false);
  }
  public String getBaseLaborCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BaseLaborCost, false);
  }
  public String getBaseNonLaborCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BaseNonLaborCost, false);
  }
  public String getBaseMaterialCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BaseMaterialCost, false);
  }
  public String getProjectCheckoutFlag() throws PhoenixException
  {
    // Read with formatEnum, like the other setBoolean flags.
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectCheckoutFlag);
  }
  public String getProjectNameSepChar() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectNameSepChar);
  }
  public String getProjectChngEffCmpPctFlag() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectChngEffCmpPctFlag);
  }
  public String getRsrcCanMarkAssgAsCompleted() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RsrcCanMarkAssgAsCompleted);
  }
  public String getRsrcCanViewInactiveActv() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RsrcCanViewInactiveActv);
  }
  public String getProjectAllowCompleteFlag() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectAllowCompleteFlag);
  }
  public String getProjectAllowNegActUnitsFlag() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectAllowNegActUnitsFlag);
  }
  public String getProjectRsrcSelfAddFlag() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectRsrcSelfAddFlag);
  }
  public String getProjectRsrcMultiAssignFlag() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectRsrcMultiAssignFlag);
  }
  public String getProjectPhysicalPctCptUseSteps() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectPhysicalPctCptUseSteps);
  }
  public String getProjectSumOnlyFlag() throws PhoenixException
  {
    // Read-only flag. No setter writes FLD_ProjectSumOnlyFlag.
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectSumOnlyFlag);
  }
  public String getProjectBatchSumFlag() throws PhoenixException
  {
    // Read-only flag with no matching setter.
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectBatchSumFlag);
  }
  public String getProjectCostQtyRecalcFlag() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectCostQtyRecalcFlag);
  }
  public String getProjectCriticalDrtnHrCnt() throws PhoenixException
  {
    return formatDuration(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectCriticalDrtnHrCnt, false);
  }
  public String getAtCompletionDuration() throws PhoenixException
  {
    return formatDuration(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_AtCompletionDuration, false);
  }
  public String getDurationVariance() throws PhoenixException
  {
    return formatDuration(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_DurationVariance, false);
  }
  public String getStartDateVariance() throws PhoenixException
  {
    return formatDuration(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_StartDateVariance, false);
  }
  public String getProjectTaskCodeStep() throws PhoenixException
  {
    return formatBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectTaskCodeStep);
  }
  public String getTotalActivityCount() throws PhoenixException
  {
    // Read-only. ActivityCount, just below, is the count field that this class can set.
    return formatBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_TotalActivityCount);
  }
  public String getActivityCount() throws PhoenixException
  {
    return formatBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActivityCount);
  }
  public String getActualCompletedActCount() throws PhoenixException
  {
    return formatBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualCompletedActCount);
  }
  public String getActualInProgressActCount() throws PhoenixException
  {
    return formatBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualInProgressActCount);
  }
  public String getActualNotStartedActCount() throws PhoenixException
  {
    return formatBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualNotStartedActCount);
  }
  public String getBaselineCompletedActCount() throws PhoenixException
  {
    return formatBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BaselineCompletedActCount);
  }
  public String getBaselineInProgressActCount() throws PhoenixException
  {
    return formatBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BaselineInProgressActCount);
  }
  public String getBaselineNotStartedActCount() throws PhoenixException
  {
    return formatBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BaselineNotStartedActCount);
  }
  public String getAtCompletionLaborCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_AtCompletionLaborCost, false);
  }
  public String getAtCompletionNonlaborCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_AtCompletionNonlaborCost, false);
  }
  public String getAtCompletionMaterialCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_AtCompletionMaterialCost, false);
  }
  public String getVarianceTotalCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_VarianceTotalCost, false);
  }
  public String getTotalFloat() throws PhoenixException
  {
    return formatDuration(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_TotalFloat, false);
  }
  public String getProjectTaskCodePrefix() throws PhoenixException
  {
    // The prefix text, read as a plain string.
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectTaskCodePrefix);
  }
  public String getProjectTaskCodeBase() throws PhoenixException
  {
    return formatBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectTaskCodeBase);
  }
  public String getProjectAddedBy() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectAddedBy);
  }
  public String getProjectAddDate() throws PhoenixException
  {
    return formatDate(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectAddDate);
  }
  public String getProjectDefaultPctCptType() throws PhoenixException
  {
    String sType = getRawString(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectDefaultPctCptType);
    PercentCompleteType type = PercentCompleteType.getPercentCompleteType(sType);
    // Resolves the stored PercentCompleteType string and returns its localized description.
    return type.getDescription(sessionCommands.getStringLocalizer());
  }
  public String getProjectDefaultDurationType() throws PhoenixException
  {
    String sType = getRawString(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectDefaultDurationType);
    DurationType type = DurationType.getDurationType(sType);
    // Resolves the stored DurationType string and returns its localized description.
    return type.getDescription(sessionCommands.getStringLocalizer());
  }
  public String getProjectFiscalYearStartMonthNum() throws PhoenixException
  {
    return formatBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectFiscalYearStartMonthNum);
  }
  public String getProjectPriority() throws PhoenixException
  {
    return formatBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectPriority);
  }
  public String getProjectRiskLevel() throws PhoenixException
  {
    String sType = getRawString(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectRiskLevel);
    ProjectRiskLevel type = ProjectRiskLevel.getProjectRiskLevel(sType);
    // Resolves the stored ProjectRiskLevel string and returns its localized description.
    return type.getDescription(sessionCommands.getStringLocalizer());
  }
  public String getProjectStrategicPriority() throws PhoenixException
  {
    return formatBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectStrategicPriority);
  }
  public String getProjectScheduledFinish() throws PhoenixException
  {
    return formatDateTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectScheduledFinish);
  }
  public String getProjectGuid() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectGuid);
  }
  public String getProjectForecastStart() throws PhoenixException
  {
    return formatTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectForecastStart);
  }
  public String getSummarizedDataDate() throws PhoenixException
  {
    return formatDate(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_SummarizedDataDate);
  }
  public String getWebsiteRootDirectory() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_WebsiteRootDirectory);
  }
  public String getActivityPrimaryResoures() throws PhoenixException
  {
    // Read-only string, named as in ProjwbsDef.
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActivityPrimaryResoures);
  }
  public String getLinkActualThisPeriod() throws PhoenixException
  {
    // Read-only and formatted with formatYesNo. It is a different field from
    // ProjectActualThisPeriod, which is set through setBoolean.
    return formatYesNo(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_LinkActualThisPeriod);
  }
  public String getPerformancePercentComplete() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PerformancePercentComplete);
  }
  public String getPerformancePercentCompleteLU() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PerformancePercentCompleteLU);
  }
  public String getSchedulePercentComplete() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_SchedulePercentComplete);
  }
  public String getUnitsPercentComplete() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_UnitsPercentComplete);
  }
  public String getSchedulePercentCompleteLU() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_SchedulePercentCompleteLU);
  }
  public String getCostOverBudget() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CostOverBudget, false);
  }
  public String getCostOverBudgetLaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CostOverBudgetLaborUnits, false);
  }
  public String getCostOverBudgetPercent() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CostOverBudgetPercent);
  }
  public String getCostOverBudgetLUPercent() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CostOverBudgetLUPercent);
  }
  public String getActualProgressDate() throws PhoenixException
  {
    // The actual progress date uses the finish-date formatter.
    return formatDateTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualProgressDate);
  }
  public String getActualDuration() throws PhoenixException
  {
    return formatDuration(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualDuration, false);
  }
  public String getDurationBehindSchedule() throws PhoenixException
  {
    return formatDuration(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_DurationBehindSchedule, false);
  }
  public String getDurationBehindScheduleLU() throws PhoenixException
  {
    return formatDuration(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_DurationBehindScheduleLU, false);
  }
  public String getDurationPercentOfPlanned() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_DurationPercentOfPlanned);
  }
  public String getExpenseCostPercentComplete() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ExpenseCostPercentComplete);
  }
  public String getLaborCostPercentComplete() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_LaborCostPercentComplete);
  }
  public String getMaterialCostPercentComplete() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_MaterialCostPercentComplete);
  }
  public String getNonlaborCostPercentComplete() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_NonlaborCostPercentComplete);
  }
  public String getDurationBehindSchedulePercent() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_DurationBehindSchedulePercent);
  }
  public String getDurationBehindScheduleLUPercent() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_DurationBehindScheduleLUPercent);
  }
  public String getScheduleToDateVariance() throws PhoenixException
  {
    return formatDuration(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ScheduleToDateVariance, false);
  }
  public String getProjectedCompletionVariance() throws PhoenixException
  {
    return formatDuration(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectedCompletionVariance, false);
  }
  public String getForecastAtCompletionSV() throws PhoenixException
  {
    return formatDuration(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ForecastAtCompletionSV, false);
  }
  public String getForecastAtCompletionSVPercent() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ForecastAtCompletionSVPercent);
  }
  public String getForecastAtCompletionCV() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ForecastAtCompletionCV, false);
  }
  public String getForecastAtCompletionCVLU() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ForecastAtCompletionCVLU, false);
  }
  public String getForecastAtCompletionCVPercent() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ForecastAtCompletionCVPercent);
  }
  public String getForecastAtCompCVLUPercent() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ForecastAtCompCVLUPercent);
  }
  public String getEVForecastAtCompletionSV() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EVForecastAtCompletionSV, false);
  }
  public String getEVForecastAtCompletionSVLU() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EVForecastAtCompletionSVLU, false);
  }
  public String getEVForecastAtCompletionCV() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EVForecastAtCompletionCV, false);
  }
  public String getEVForecastAtCompletionCVLU() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EVForecastAtCompletionCVLU, false);
  }
  public String getBudgetStartDate() throws PhoenixException
  {
    return formatTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BudgetStartDate);
  }
  public String getBudgetFinishDate() throws PhoenixException
  {
    return formatDateTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BudgetFinishDate);
  }
  public String getAnnualDiscountRate() throws PhoenixException
  {
    // The discount rate is read with formatDefault.
    return formatDefault(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_AnnualDiscountRate);
  }
  public String getDiscountApplicationPeriod() throws PhoenixException
  {
    String sType = getRawString(com.pelsavia.bo.schema.def.ProjwbsDef.ID_DiscountApplicationPeriod);
    DiscountApplicationPeriod type = DiscountApplicationPeriod.getDiscountApplicationPeriod(sType);
    // Resolves the stored DiscountApplicationPeriod string and returns its localized description.
    return type.getDescription(sessionCommands.getStringLocalizer());
  }
  public String getTotalSpendingPlanPV() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_TotalSpendingPlanPV, false);
  }
  public String getTotalBenefitPlanPV() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_TotalBenefitPlanPV, false);
  }
  public String getNetPresentValue() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_NetPresentValue, false);
  }
  public String getReturnOnInvestment() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ReturnOnInvestment);
  }
  public String getPaybackPeriod() throws PhoenixException
  {
    return formatBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PaybackPeriod);
  }
  public String getRateTypeDefault() throws PhoenixException
  {
    String sType = getRawString(com.pelsavia.bo.schema.def.ProjwbsDef.ID_RateTypeDefault);
    RateTypeDefault type = RateTypeDefault.getRateTypeDefault(sType);
    // Resolves the stored RateTypeDefault string and returns its localized description.
    return type.getDescription(sessionCommands.getStringLocalizer());
  }
  public String getRateTypeTitle() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RateTypeTitle);
  }
  public com.pelsavia.common.value.FormattedSpread getSpendingPlan() throws PhoenixException
  {
    // Returns a FormattedSpread, not the Spread object that setSpendingPlan takes.
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_SpendingPlan);
  }
  public com.pelsavia.common.value.FormattedSpread getBenefitPlan() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BenefitPlan);
  }
  public com.pelsavia.common.value.FormattedSpread getSpendingPlanPV() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_SpendingPlanPV);
  }
  public com.pelsavia.common.value.FormattedSpread getBenefitPlanPV() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BenefitPlanPV);
  }
  public com.pelsavia.common.value.FormattedSpread getNetPresentValueSpread() throws PhoenixException
  {
    // The last of the spreads that this class can both write and read. The spread getters from
    // here down to the past-period group read fields that no setter here writes.
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_NetPresentValueSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getActualLaborUnitsSpread() throws PhoenixException
  {
    // Read-only spread. Labor and nonlabor, actual, remaining and planned series are each kept in
    // a field of their own.
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualLaborUnitsSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getRemainingLaborUnitsSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RemainingLaborUnitsSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getPlannedLaborUnitsSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PlannedLaborUnitsSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getPlannedNonLaborUnitsSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PlannedNonLaborUnitsSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getActualNonlaborUnitsSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualNonlaborUnitsSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getRemainingNonlaborUnitsSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RemainingNonlaborUnitsSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getPlannedLaborCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PlannedLaborCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getPlannedNonlaborCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PlannedNonlaborCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getPlannedExpenseCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PlannedExpenseCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getActualLaborCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualLaborCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getActualNonLaborCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualNonLaborCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getActualExpenseCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualExpenseCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getRemainingLaborCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RemainingLaborCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getRemainingNonLaborCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RemainingNonLaborCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getRemainingExpenseCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RemainingExpenseCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getPlannedCostSpread() throws PhoenixException
  {
    // Total cost spreads are read on their own. Nothing here sums them from the labor, nonlabor
    // and expense spreads.
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PlannedCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getActualCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getRemainingCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RemainingCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getAtCompletionLaborUnitsSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_AtCompletionLaborUnitsSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getAtCompletionNonlaborUnitsSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_AtCompletionNonlaborUnitsSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getACWPSpread() throws PhoenixException
  {
    // Earned-value spreads, read-only through this class.
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ACWPSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getBCWSSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BCWSSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getBCWPSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BCWPSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getEstimateToCompleteSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EstimateToCompleteSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getETCLaborUnitsSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ETCLaborUnitsSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getBaseNonlaborUnitsSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BaseNonlaborUnitsSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getBaseLaborUnitsSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BaseLaborUnitsSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getBaseCostSpread() throws PhoenixException
  {
    // Baseline spreads, read-only and formatted like the others.
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BaseCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getBaseNonLaborCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BaseNonLaborCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getBaseLaborCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BaseLaborCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getBaseExpenseCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BaseExpenseCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getEarnedValueLaborUnitsSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EarnedValueLaborUnitsSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getPlannedValueLaborUnitsSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PlannedValueLaborUnitsSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getEstimateAtCompletionSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EstimateAtCompletionSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getEACLaborUnitsSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EACLaborUnitsSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getAtCompletionLaborCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_AtCompletionLaborCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getAtCompletionNonlaborCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_AtCompletionNonlaborCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getAtCompletionExpenseCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_AtCompletionExpenseCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getAtCompletionCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_AtCompletionCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getPlannedMaterialCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PlannedMaterialCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getActualMaterialCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualMaterialCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getRemainingMaterialCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RemainingMaterialCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getAtCompletionMaterialCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_AtCompletionMaterialCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getBaseMaterialCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BaseMaterialCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getPastPeriodActualLaborUnitsSpread() throws PhoenixException
  {
    // The past-period spreads, here and in the next seven getters, are read-only and come back as
    // FormattedSpread.
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PastPeriodActualLaborUnitsSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getPastPeriodActualCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PastPeriodActualCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getPastPeriodBCWPLaborUnitsSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PastPeriodBCWPLaborUnitsSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getPastPeriodBCWPSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PastPeriodBCWPSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getPastPeriodBCWSLaborUnitsSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PastPeriodBCWSLaborUnitsSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getPastPeriodBCWSSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PastPeriodBCWSSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getPastPeriodEACLaborUnitsSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PastPeriodEACLaborUnitsSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getPastPeriodEACSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PastPeriodEACSpread);
  }
  public String getProjectScore() throws PhoenixException
  {
    // Reads the score field, which setProjectScore writes through setIntValue.
    return formatBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectScore);
  }
  public String getSelectedCodesAssigned() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_SelectedCodesAssigned);
  }
  public com.pelsavia.common.value.spread.WBSSpread getWBSSpread() throws PhoenixException
  {
    // Casts the result of getSpread to WBSSpread. If the stored spread is of another class, the
    // cast throws ClassCastException.
    return (com.pelsavia.common.value.spread.WBSSpread)getSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_WBSSpread);
  }
  public com.pelsavia.common.value.spread.ProjectResourceSpread getProjectResourceSpread(int index) throws PhoenixException
  {
    // Reads the item at index through getBaseSpreadAt, using the ID_ constant, and casts it to
    // ProjectResourceSpread. Both the index handling and the cast can fail.
    return (com.pelsavia.common.value.spread.ProjectResourceSpread)getBaseSpreadAt(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectResourceSpread, index);
  }
  public com.pelsavia.common.value.spread.ProjectResourceSpread[] getProjectResourceSpread() throws PhoenixException
  {
    // This array cast succeeds only if getBaseSpreads returns an array whose runtime type is
    // ProjectResourceSpread[] or a subtype. An Object[] holding such elements would still throw
    // ClassCastException.
    return (com.pelsavia.common.value.spread.ProjectResourceSpread[])getBaseSpreads(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectResourceSpread);
  }
  public com.pelsavia.common.value.spread.ProjectRoleSpread getProjectRoleSpread(int index) throws PhoenixException
  {
    // Reads one role spread by index and casts it, as the resource variant does.
    return (com.pelsavia.common.value.spread.ProjectRoleSpread)getBaseSpreadAt(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectRoleSpread, index);
  }
  public com.pelsavia.common.value.spread.ProjectRoleSpread[] getProjectRoleSpread() throws PhoenixException
  {
    // The same runtime array-type rule applies here, for ProjectRoleSpread[].
    return (com.pelsavia.common.value.spread.ProjectRoleSpread[])getBaseSpreads(com.pelsavia.bo.schema.def.ProjwbsDef.ID_ProjectRoleSpread);
  }
  public String getAnticipatedFinish() throws PhoenixException
  {
    // The anticipated finish uses the finish-date formatter, and the anticipated start, next,
    // formatTime.
    return formatDateTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_AnticipatedFinish);
  }
  public String getAnticipatedStart() throws PhoenixException
  {
    return formatTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_AnticipatedStart);
  }
  public String getIndependentETCTotalCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_IndependentETCTotalCost, false);
  }
  public String getIndependentETCLaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_IndependentETCLaborUnits, false);
  }
  public String getCurrentVariance() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CurrentVariance, false);
  }
  public String getUndistributedCurrentVariance() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_UndistributedCurrentVariance, false);
  }
  public String getUnallocatedBudget() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_UnallocatedBudget, false);
  }
  public String getProposedBudget() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProposedBudget, false);
  }
  public String getProjectCodeTypesAssigned() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectCodeTypesAssigned);
  }
  public String getActivityCodeTypesAssigned() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActivityCodeTypesAssigned);
  }
  public String getUDFTypesAssigned() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_UDFTypesAssigned);
  }
  public String getProjectUDFTypesAssigned() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectUDFTypesAssigned);
  }
  public String getActivityUDFTypesAssigned() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActivityUDFTypesAssigned);
  }
  public String getActualValueByLaborUnits() throws PhoenixException
  {
    // The labor-unit measures here and in the following getters are read-only in this class.
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualValueByLaborUnits, false);
  }
  public String getAccountingVarianceByLaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_AccountingVarianceByLaborUnits, false);
  }
  public String getAccountingVarianceByCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_AccountingVarianceByCost, false);
  }
  public String getBudgetAtCompletionByLaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BudgetAtCompletionByLaborUnits, false);
  }
  public String getCostVarianceIndexByLaborUnits() throws PhoenixException
  {
    return formatDefault(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CostVarianceIndexByLaborUnits);
  }
  public String getSVIByLaborUnits() throws PhoenixException
  {
    return formatDefault(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_SVIByLaborUnits);
  }
  public String getEACLowPercentByLaborUnits() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EACLowPercentByLaborUnits);
  }
  public String getEACHighPercentByLaborUnits() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EACHighPercentByLaborUnits);
  }
  public String getPPCByLaborUnits() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PPCByLaborUnits);
  }
  public String getSPCByLaborUnits() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_SPCByLaborUnits);
  }
  public String getActualTotalCost() throws PhoenixException
  {
    // The actual total cost and the cost-variance breakdown below are read-only. VarianceTotalCost
    // is the settable variance field.
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualTotalCost, false);
  }
  public String getAtCompletionExpenseCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_AtCompletionExpenseCost, false);
  }
  public String getTotalCostVariance() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_TotalCostVariance, false);
  }
  public String getLaborCostVariance() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_LaborCostVariance, false);
  }
  public String getMaterialCostVariance() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_MaterialCostVariance, false);
  }
  public String getNonLaborCostVariance() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_NonLaborCostVariance, false);
  }
  public String getExpenseCostVariance() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ExpenseCostVariance, false);
  }
  @Deprecated
  public String getInvitedUserIdList() throws PhoenixException
  {
    // Deprecated reader of the single-string list field, which is separate from the array field
    // read below.
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_InvitedUserIdList);
  }
  public String getInvitedUserIdArray(int index) throws PhoenixException
  {
    // Returns one item by position through getListItem, from the same field that the indexed
    // setter writes.
    return getListItem(com.pelsavia.bo.schema.def.ProjwbsDef.ID_InvitedUserIdArray, index);
  }
  public String[] getInvitedUserIdArray() throws PhoenixException
  {
    // Returns the whole list as a String[] through getStringArray.
    return getStringArray(com.pelsavia.bo.schema.def.ProjwbsDef.ID_InvitedUserIdArray);
  }
  public String getIssueFormIdArray(int index) throws PhoenixException
  {
    // Returns one issue-form id by index.
    return getListItem(com.pelsavia.bo.schema.def.ProjwbsDef.ID_IssueFormIdArray, index);
  }
  public String[] getIssueFormIdArray() throws PhoenixException
  {
    return getStringArray(com.pelsavia.bo.schema.def.ProjwbsDef.ID_IssueFormIdArray);
  }
  public String getProjectMSPManagedFlag() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectMSPManagedFlag);
  }
  public String getCheckedOutDate() throws PhoenixException
  {
    return formatDate(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CheckedOutDate);
  }
  public String getCheckedOutUserId() throws PhoenixException
  {
    // The checked-out user id is read with formatIntAsString, although setCheckedOutUserId writes
    // it through setObjectId.
    return formatIntAsString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CheckedOutUserId);
  }
  public String getCheckedOutUserName() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CheckedOutUserName);
  }
  public String getActivitiesView() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActivitiesView);
  }
  public String getLastFinancialPeriodId() throws PhoenixException
  {
    // Read-only id with no setter in this class.
    return formatIntAsString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_LastFinancialPeriodId);
  }
  public String getCreateDate() throws PhoenixException
  {
    // The create and update dates and users, here and in the next three getters, are read-only
    // audit fields.
    return formatDate(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CreateDate);
  }
  public String getLastUpdateDate() throws PhoenixException
  {
    return formatDate(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_LastUpdateDate);
  }
  public String getCreateUser() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CreateUser);
  }
  public String getLastUpdateUser() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_LastUpdateUser);
  }
  public String getUseProjectBaselineForEV() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_UseProjectBaselineForEV);
  }
  public String getLastBaselineUpdateDate() throws PhoenixException
  {
    return formatDate(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_LastBaselineUpdateDate);
  }
  public String getHasOBSAccess() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_HasOBSAccess);
  }
  public String getIsInvited() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_IsInvited);
  }
  public String getIsProjectOwner() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_IsProjectOwner);
  }
  public String getIsProjectMember() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_IsProjectMember);
  }
  public String getIsBaseline() throws PhoenixException
  {
    // Read with formatYesNo, the pair of setYesNo in setIsBaseline.
    return formatYesNo(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_IsBaseline);
  }
  public String getIsScenario() throws PhoenixException
  {
    // Read-only yes/no field with no matching setter.
    return formatYesNo(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_IsScenario);
  }
  public String getProjectHasManualCurveAssignment() throws PhoenixException
  {
    // Read-only flag formatted with formatEnum.
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectHasManualCurveAssignment);
  }
  public String getExternalCRKey() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ExternalCRKey);
  }
  public String getLastApplyActualsDate() throws PhoenixException
  {
    // Read-only date, formatted with formatDate.
    return formatDate(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_LastApplyActualsDate);
  }
  public String getIntegratedProjectType() throws PhoenixException
  {
    // Reads the IntegratedProjectType string stored by setIntegratedProjectType and resolves it.
    // The next line returns its localized description.
    String sType = getRawString(com.pelsavia.bo.schema.def.ProjwbsDef.ID_IntegratedProjectType);
    IntegratedProjectType type = IntegratedProjectType.getIntegratedProjectType(sType);
    return type.getDescription(sessionCommands.getStringLocalizer());
  }
}
