/*
 * Applies the update rules for activity records: it widens the set of fields loaded for a change,
 * validates and normalizes changed fields, derives dependent dates, durations, units, costs and
 * status, and pushes activity changes down to the activity's assignments. prepareRowValidation and
 * performFieldValidationRow repair and check values, collecting errors in one BOFieldException.
 * performBizRule trims dates, runs processChangedFields in a fixed order, then synchronizes
 * assignments and totals. performUpdatesWithinTransaction queues SQL and may create an assignment,
 * and doPostCommit rewrites activity code rows. The methods share the inherited
 * activityAssignments array, recalcFlags and check-suppression flags, plus static lookup tables
 * built once.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAO;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.rules.CurveHelper;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.ActivityActivityCode;
import com.pelsavia.bo.schema.server.Assignment;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.ConstraintType;
import com.pelsavia.enm.DurationType;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetMetaData;
import java.sql.Types;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import com.pelsavia.bo.calendar.ActivityAssignmentDatesUtil;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.infr.log.LogMgrRegistry;
import java.sql.Date;
import com.pelsavia.bo.calendar.ServerSideCalendarFacade;
import com.pelsavia.bo.schema.server.Resource;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.enm.CalendarType;
import com.pelsavia.bo.schema.server.ActivityStep;
import com.pelsavia.common.value.Percent;
import com.pelsavia.enm.PercentCompleteType;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.common.value.PrmNumber;
import com.pelsavia.bo.base.SimpleFormatter;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.bo.base.BOEngineFactory;
import com.pelsavia.bo.base.BusinessRuleException;

public class ActivityUE extends ActivityAssignmentCommonUE
{
  // Field ids whose modification requires loading the full watched field set
  static final int[] watchedFieldIds =
  {
    ActivityDef.ID_PlannedStart, ActivityDef.ID_PlannedFinish, ActivityDef.ID_PlannedDuration,
    ActivityDef.ID_PlannedLaborUnits, ActivityDef.ID_PlannedNonLaborUnits,
    ActivityDef.ID_PlannedLaborCost, ActivityDef.ID_PlannedNonLaborCost,
    ActivityDef.ID_PlannedMaterialCost, ActivityDef.ID_PlannedUnits, ActivityDef.ID_PlannedCost,
    ActivityDef.ID_ActualStart, ActivityDef.ID_ActualFinish, ActivityDef.ID_ActualDuration,
    ActivityDef.ID_ActualLaborUnits, ActivityDef.ID_ActualNonLaborUnits,
    ActivityDef.ID_ActualLaborCost, ActivityDef.ID_ActualNonLaborCost,
    ActivityDef.ID_ActualMaterialCost, ActivityDef.ID_ActualUnits, ActivityDef.ID_ActualCost,
    ActivityDef.ID_ActualThisPeriodLaborUnits, ActivityDef.ID_ActualThisPeriodNonLaborUnits,
    ActivityDef.ID_RemainingStart, ActivityDef.ID_RemainingFinish, ActivityDef.ID_RemainingDuration,
    ActivityDef.ID_RemainingLaborUnits, ActivityDef.ID_RemainingNonLaborUnits,
    ActivityDef.ID_RemainingLaborCost, ActivityDef.ID_RemainingNonLaborCost,
    ActivityDef.ID_RemainingMaterialCost, ActivityDef.ID_RemainingUnits,
    ActivityDef.ID_RemainingCost, ActivityDef.ID_ActivityId, ActivityDef.ID_ActivityName,
    ActivityDef.ID_ActivityStatus, ActivityDef.ID_ActivityType, ActivityDef.ID_EstimatedWeight,
    ActivityDef.ID_CalendarId, ActivityDef.ID_ProjectId, ActivityDef.ID_ProjectWbsId,
    ActivityDef.ID_DurationType, ActivityDef.ID_PrimaryResourceId, ActivityDef.ID_ActivityCode,
    ActivityDef.ID_ConstraintType, ActivityDef.ID_ConstraintType2, ActivityDef.ID_ConstraintDate,
    ActivityDef.ID_PercentComplete, ActivityDef.ID_AtCompletionLaborUnits,
    ActivityDef.ID_AtCompletionLaborCost, ActivityDef.ID_AtCompletionNonLaborUnits,
    ActivityDef.ID_AtCompletionNonLaborCost, ActivityDef.ID_AtCompletionMaterialCost,
    ActivityDef.ID_AtCompletionDuration, ActivityDef.ID_StartDate, ActivityDef.ID_FinishDate,
    ActivityDef.ID_LateStart, ActivityDef.ID_LateFinish, ActivityDef.ID_ReviewStatus,
    ActivityDef.ID_ReviewFinishDate, ActivityDef.ID_PercentCompleteType,
    ActivityDef.ID_ExpectFinishDate, ActivityDef.ID_AssignmentChanged, ActivityDef.ID_SuspendDate,
    ActivityDef.ID_ResumeDate, ActivityDef.ID_ProjectPhysicalPctCptUseSteps,
    ActivityDef.ID_HasManualCurveAssignment
  };

    /**
     * One bit per watched field id, set once in the static block. addExtraFields ANDs a copy of
     * the record's modified-field bits with it, so a non-empty result means at least one watched
     * field changed and the whole watched name set must be loaded. Being static, it is shared by
     * every engine instance and is only read after class initialization.
     */
    static BitSet fieldFlags = new BitSet();

     /**
      * Field names matching watchedFieldIds, filled in the same static loop. The TreeSet keeps
      * them sorted and drops duplicates, and addExtraFields adds the whole set at once when any
      * watched field is modified.
      */
     static Set<String> fieldNames = new TreeSet<String>();

	/**
	 * The single duration type milestones may carry. syncStatusDates, getPlannedFinishForDriving
	 * and prepareRowValidation set a milestone back to it, and validateMilestoneDuration reports
	 * any other value on a milestone.
	 */
	static DurationType defaultDurationType = DurationType.FIXED_DURATION;
    /**
     * For each primary constraint, the secondary constraints allowed with it. Only the five keys
     * set in the static block have entries; any other primary, such as START_ON or the mandatory
     * types, gets null from get(), which validateSecondaryConstraint reports and which
     * validateConstraintType and prepareRowValidation treat as allowing no secondary. Example:
     * primary START_ON_OR_AFTER allows NULL, START_ON_OR_BEFORE and FINISH_ON_OR_BEFORE.
     */
    static Map<ConstraintType, Set<ConstraintType> > compatibleConstraintTypes = new EnumMap<ConstraintType, Set<ConstraintType> >(ConstraintType.class);
  
  static {
	  // Each watched id is registered twice, as a bit for fast testing against modified fields and
	  // as a name for the load set, so adding an id to the array updates both structures.
	  for (int i : watchedFieldIds)
	    {
	      fieldFlags.set(i);
	      fieldNames.add(ActivityDef.ACTIVITY_DEF.getFieldName(i));
	    }
  	  
  	  // Two value sets are built: one holding NULL plus the two on-or-before constraints, one
  	  // holding NULL plus the two on-or-after constraints. Each on-or-before primary maps to the
  	  // on-or-after set and each on-or-after primary to the on-or-before set, so the secondary
  	  // bounds the other side; AS_LATE_AS_POSSIBLE maps to the on-or-before set. NULL is in both,
  	  // so clearing the secondary always passes the whitelist test. The same set objects are
  	  // shared by several keys.
  	  Set<ConstraintType> constraitsSetBase = EnumSet.noneOf(ConstraintType.class);
	  constraitsSetBase.add(ConstraintType.NULL);
	  constraitsSetBase.add(ConstraintType.START_ON_OR_BEFORE);
	  constraitsSetBase.add(ConstraintType.FINISH_ON_OR_BEFORE);
	  Set<ConstraintType> constraitsSetAfter = EnumSet.noneOf(ConstraintType.class);
	  constraitsSetAfter.add(ConstraintType.NULL);
	  constraitsSetAfter.add(ConstraintType.START_ON_OR_AFTER);
	  constraitsSetAfter.add(ConstraintType.FINISH_ON_OR_AFTER);
	  // Example: primary START_ON_OR_BEFORE with secondary FINISH_ON_OR_AFTER is allowed, while
	  // FINISH_ON_OR_BEFORE with it is not, because only the on-or-after set is mapped to this
	  // key.
	  compatibleConstraintTypes.put(ConstraintType.START_ON_OR_BEFORE, constraitsSetAfter);
	  compatibleConstraintTypes.put(ConstraintType.START_ON_OR_AFTER, constraitsSetBase);
	  compatibleConstraintTypes.put(ConstraintType.FINISH_ON_OR_BEFORE, constraitsSetAfter);
	  compatibleConstraintTypes.put(ConstraintType.FINISH_ON_OR_AFTER, constraitsSetBase);
	  compatibleConstraintTypes.put(ConstraintType.AS_LATE_AS_POSSIBLE, constraitsSetBase);
  }
  
  /**
   * The transaction goes to the superclass, which serves getPTransaction and the this.transaction
   * used for DAO calls. The three relaxation flags declared below start false.
   */
  public ActivityUE(PTransaction pTran)
  {
    super(pTran);
  }

  /* Relaxed checks: stepped percent edits, flexible remaining dates, null remaining dates; off by default */
  boolean skipStepValidation, flexibleDateMode, nullRemainingDatesAllowed;

  /**
   * Protected, so a subclass can return a different value. When true, getRemainingFinishForDriving
   * accepts a remaining start after the derived finish in one case, and
   * syncRemainingStartToAssignment pulls an assignment's remaining start up to its actual start.
   */
  protected boolean isFlexibleDateMode() { return flexibleDateMode; }

  /**
   * Read by checkRemainingStart and checkRemainingFinish: when true and the remaining date is
   * null, they return right after the status checks and skip the ordering, data date and
   * constraint checks that need a date.
   */
  protected boolean allowsNullRemainingDates() { return nullRemainingDatesAllowed; }
  
  /**
   * Called by synchronizeAssignments after the assignments have been updated, so all three kinds
   * of activity totals are flagged on the inherited recalcFlags set; it is public, so other code
   * holding this engine can request the same.
   */
  public void setActivityDataChanged()
  {
    // Marks planned, actual and remaining as changed together.
    this.recalcFlags.set(ActivityDataChangeType.PLAN);
    this.recalcFlags.set(ActivityDataChangeType.ACTUAL);
    this.recalcFlags.set(ActivityDataChangeType.REMAIN);
  }
  
  /**
   * Decides which extra fields are loaded with the record before the rules run. Four identity
   * fields are always added. Any watched field change pulls in the whole watched set, and specific
   * changes pull in the partner fields their rules read: a ConstraintType change needs
   * ConstraintType2 for the compatibility check, and a remaining duration change needs the suspend
   * and resume dates used in date arithmetic.
   */
  @Override
  protected void addExtraFields(BusinessObject bo, Set<String> fieldSet)
  {
    // The modified-field bits are cloned before the AND because BitSet.and changes its receiver in
    // place and would otherwise clear the record's own change flags.
    BitSet bs = (BitSet)bo.getModifiedFields().clone();
    bs.and(fieldFlags);
    
    fieldSet.add(ActivityDef.FLD_ProjectId);
    fieldSet.add(ActivityDef.FLD_ActivityCode);
    fieldSet.add(ActivityDef.FLD_ActivityName);
    fieldSet.add(ActivityDef.FLD_WbsId);
    // BitSet.length() is the index of the highest set bit plus one, so it is above zero exactly
    // when at least one watched field is modified.
    if (bs.length() > 0) {
      fieldSet.addAll(fieldNames);
    }
    // The past-period totals are read through both their original and current values by
    // updateActualLaborThisPeriod and updateNonLaborThisPeriodUnits, so they are loaded only when
    // changed.
    if (bo.isFieldChanged(ActivityDef.ID_TotalPastPeriodLaborUnits)) {
      fieldSet.add(ActivityDef.FLD_TotalPastPeriodLaborUnits);
    }
    if (bo.isFieldChanged(ActivityDef.ID_TotalPastPeriodNonLaborUnits)) {
      fieldSet.add(ActivityDef.FLD_TotalPastPeriodNonLaborUnits);
    }
    // validateCurveAssignments reads DurationTypeAssigned when the duration type changes, to
    // choose between rejecting and clearing assignment curves.
    if (bo.isFieldChanged(ActivityDef.ID_DurationType)) {
      fieldSet.add(ActivityDef.FLD_DurationTypeAssigned);
    }
    if (bo.isFieldChanged(ActivityDef.ID_ConstraintType)) {
      fieldSet.add(ActivityDef.FLD_ConstraintType2);
    }
    // A change of the secondary constraint type or of the primary constraint date needs the
    // primary type for the compatibility and date checks, and the secondary date so it can be
    // cleared when the secondary becomes invalid.
    if ((bo.isFieldChanged(ActivityDef.ID_ConstraintType2)) || (bo.isFieldChanged(ActivityDef.ID_ConstraintDate)))
    {
      fieldSet.add(ActivityDef.FLD_ConstraintType);
      fieldSet.add(ActivityDef.FLD_ConstraintDate2);
    }
    // Remaining duration and status changes lead to date computations and checks that take the
    // suspend and resume dates, so both are loaded.
    if (bo.isFieldChanged(ActivityDef.ID_RemainingDuration))
    {
      fieldSet.add(ActivityDef.FLD_SuspendDate);
      fieldSet.add(ActivityDef.FLD_ResumeDate);
    }
    if (bo.isFieldChanged(ActivityDef.ID_ActivityStatus))
    {
      fieldSet.add(ActivityDef.FLD_SuspendDate);
      fieldSet.add(ActivityDef.FLD_ResumeDate);
    }
    // validateSuspendResume runs for these changes and compares the activity type, both actual
    // dates and the suspend and resume dates.
    if ((bo.isFieldChanged(ActivityDef.ID_SuspendDate)) || 
      (bo.isFieldChanged(ActivityDef.ID_ResumeDate)) || 
      (bo.isFieldChanged(ActivityDef.ID_ActualStart)))
    {
      fieldSet.add(ActivityDef.FLD_ActivityType);
      fieldSet.add(ActivityDef.FLD_ActualStart);
      fieldSet.add(ActivityDef.FLD_ActualFinish);
      fieldSet.add(ActivityDef.FLD_SuspendDate);
      fieldSet.add(ActivityDef.FLD_ResumeDate);
    }
  }
  
  /**
   * Main update rule. It records the activity, fetches its assignments, trims dates to working
   * time, then applies the per-field rules of processChangedFields. Milestones only get their
   * dates aligned and the method returns null. Other activities get planned and remaining linked
   * when the project asks for it, their assignments updated from the activity, labor and nonlabor
   * totals synchronized and recalculated, and the activity's assignment array is returned as a
   * list, empty when there are none.
   */
  @Override
  public List<? extends BusinessObject> performBizRule(BusinessObject bo)
    throws PhoenixException
  {
    Activity activity = (Activity)bo;
    setActivity(activity);
    // getAssignments is called before trimming; trimDatesToWorkingDays reads the
    // activityAssignments field directly instead of calling it, so its resource dependent test
    // relies on that field being filled for this activity.
    getAssignments(activity);
    
    // Trimming runs before processChangedFields, so finishes, durations and statuses are derived
    // from start and finish values already moved onto working time.
    trimDatesToWorkingDays(activity);
    processChangedFields(activity);
    Assignment[] assignments;
    // When the notes or feedback text changes, its child row is linked: during creation the
    // activity's own ids are written into the link fields; on update checkAndInsertRow is called
    // with the table and key column names, the activity id and the project id.
    if (bo.isFieldChanged(ActivityDef.ID_NotesToResources)) {
      if (this.calledByCreateEngine) {
        activity.setTaskNotesToResourcesId(activity.getObjectId());
        activity.setTaskNotesToResourcesProjectId(activity.getProjectId());
      }
      else {
        checkAndInsertRow("tasknote", "task_id", activity.getObjectId(), activity.getProjectId());
      }
    }
    if (bo.isFieldChanged(ActivityDef.ID_Feedback)) {
      if (this.calledByCreateEngine) {
        activity.setTaskFeedbackId(activity.getObjectId());
        activity.setTaskFeedbackProjectId(activity.getProjectId());
      }
      else {
        checkAndInsertRow("taskfdbk", "task_id", activity.getObjectId(), activity.getProjectId());
      }
    }
    // Milestones take a short path: only syncStatusDates runs, no assignment or total
    // synchronization happens, and the method falls through to return null instead of a list.
    if (isMilestone(activity))
    {
      
      syncStatusDates(activity);
    }
    else
    {
      // Planned and remaining are linked before the assignments are synchronized, so the values
      // pushed down already reflect the link when isActivityLinkRemainingToPlanned holds.
      if (isActivityLinkRemainingToPlanned(activity)) {
        AssignmentUtil.syncActivityPlannedAndRemaining(activity);
      }
      assignments = getAssignments(activity);
      if ((assignments != null) && (assignments.length > 0))
      {
        // Curves are checked only when the duration type changed in this update;
        // validateCurveAssignments may throw and end the rule, or clear the assignments' curves
        // before they are synchronized.
        if (activity.isFieldChanged(ActivityDef.ID_DurationType)) {
          validateCurveAssignments(activity, assignments);
        }
        synchronizeAssignments(activity, assignments);
      }
      // Units may be reset only when AssignmentChanged changed and the helper allows it for this
      // transaction.
      boolean bAllowResetActivityUnits = (activity.isFieldChanged(ActivityDef.ID_AssignmentChanged)) && (this.engineUtils.allowResetActivityUnits(getPTransaction()));
      // Without labor assignments the activity's own labor values stand alone. If a reset is
      // allowed and the inherited hasLaborAssignments flag is set, the four labor unit fields are
      // zeroed before synchronizing and the this-period update is skipped; otherwise the values
      // are synchronized and the this-period units updated. With labor assignments only the
      // this-period update runs here.
      if (!hasAssignmentsOfType(activity, ResourceType.LABOR))
      {
        if ((bAllowResetActivityUnits) && (this.hasLaborAssignments))
        {
          activity.setRemainingLaborUnits(Unit.ZERO_UNIT);
          activity.setPlannedLaborUnits(Unit.ZERO_UNIT);
          activity.setActualLaborUnits(Unit.ZERO_UNIT);
          activity.setActualThisPeriodLaborUnits(Unit.ZERO_UNIT);
          synchronize(activity, ResourceType.LABOR);
        }
        else
        {
          synchronize(activity, ResourceType.LABOR);
          updateActualLaborThisPeriod(activity);
        }
      }
      else {
        updateActualLaborThisPeriod(activity);
      }
      // Same choice for nonlabor values, using the hasNonLaborAssignments flag and the nonlabor
      // this-period update.
      if (!hasAssignmentsOfType(activity, ResourceType.NONLABOR))
      {
        if ((bAllowResetActivityUnits) && (this.hasNonLaborAssignments))
        {
          activity.setRemainingNonLaborUnits(Unit.ZERO_UNIT);
          activity.setPlannedNonLaborUnits(Unit.ZERO_UNIT);
          activity.setActualNonLaborUnits(Unit.ZERO_UNIT);
          activity.setActualThisPeriodNonLaborUnits(Unit.ZERO_UNIT);
          synchronize(activity, ResourceType.NONLABOR);
        }
        else
        {
          synchronize(activity, ResourceType.NONLABOR);
          updateNonLaborThisPeriodUnits(activity);
        }
      }
      else {
        updateNonLaborThisPeriodUnits(activity);
      }
      // Recalculation follows both synchronizations so it sees the final labor and nonlabor
      // values.
      recalcActivity(activity);
      
      // The assignments, which the rules above changed in place, are copied into a new list for
      // the caller; with no assignments the list is empty, not null.
      List<Assignment> l = new ArrayList();
      if ((this.activityAssignments != null) && (this.activityAssignments.length > 0))
      {
        for (Assignment m_assignment : this.activityAssignments) {
          l.add(m_assignment);
        }
      }
      return l;
    }
    return null;
  }
  
  /**
   * Runs inside the transaction and does two independent things: resetting stored financial rows
   * when the status returns to not started, and creating an assignment for a primary resource that
   * has none on this activity.
   */
  @Override
  public void performUpdatesWithinTransaction(BusinessObject bo)
    throws PhoenixException
  {
    Activity activity = (Activity)bo;
    // Only a change to NOT_STARTED in this update triggers the cleanup; the three statements share
    // one integer parameter, the activity's primary key.
    if ((activity.isFieldChanged(ActivityDef.ID_ActivityStatus)) && (ActivityStatus.NOT_STARTED == activity.getActivityStatus())) {
      try
      {
        // getPrimaryKeyValue can throw MultipartObjectIdException, which is caught and ignored;
        // because it is thrown before any addParameterizedSQL call, none of the three statements
        // is queued in that case.
        int task_id = activity.getActivityId().getPrimaryKeyValue();
        int[] ints = { Types.INTEGER };
        Object[] oldObjs = { Integer.valueOf(task_id) };
        
        // Every trsrcfin row of the task is removed.
        String sqlDelete = "delete from trsrcfin where task_id = ?";
        addParameterizedSQL(sqlDelete, ints, oldObjs);
        
        // taskfin rows whose five listed measures are all zero are deleted outright; the next
        // statement handles rows where any of them is non-zero.
        sqlDelete = "delete from taskfin where task_id = ? and perfm_work_qty = 0 and bcwp = 0 and sched_work_qty = 0 and bcws = 0 and act_expense_cost = 0";
        addParameterizedSQL(sqlDelete, ints, oldObjs);
        
        // Its condition is the negation of the delete's, so apart from rows holding nulls each
        // taskfin row of the task is either deleted or keeps its other measures with only actual
        // quantities and costs zeroed.
        String sqlUpdate = "update taskfin set act_work_qty=0, act_work_cost=0, act_equip_qty=0, act_equip_cost=0, act_mat_cost=0 where task_id = ? and (perfm_work_qty <> 0 or bcwp <> 0 or sched_work_qty <> 0 or bcws <> 0 or act_expense_cost <> 0)";
        addParameterizedSQL(sqlUpdate, ints, oldObjs);
      }
      catch (MultipartObjectIdException ex) {}
    }
    // This runs when the primary resource changed on a non-milestone, or when the activity stops being a
    // milestone. In either case the primary resource gets an assignment unless it already has one.
    if ((((activity.isFieldChanged(ActivityDef.ID_PrimaryResourceId)) && (!isMilestone(activity))) || ((wasMilestone(activity)) && (!isMilestone(activity)))))
    {
      // A null primary resource returns from the whole method; nothing follows this block, so no
      // other work is skipped by it.
      ObjectId resourceId = activity.getPrimaryResourceId();
      if (resourceId == null) {
        return;
      }
      // An existing assignment for the primary resource, matched with ObjectId.equals, also
      // returns, so no second assignment is created for the same resource.
      Assignment[] assignments = getAssignments(activity);
      if ((assignments != null) && (assignments.length > 0))
      {
        for (Assignment assignment : assignments)
        {
          ObjectId assignedResourceId = assignment.getResourceId();
          if ((assignedResourceId != null) && (assignedResourceId.equals(resourceId))) {
            return;
          }
        }
      }
      // The new assignment carries only the activity and resource ids and is created through the
      // assignment DAO in this engine's transaction.
      Assignment newAssgnmt = new Assignment();
      newAssgnmt.setActivityId(activity.getActivityId());
      newAssgnmt.setResourceId(resourceId);
      ServerDAO assgnDAO = ServerDAOFactory.getInstance().getDAO(Assignment.class);
      assgnDAO.create(this.transaction, newAssgnmt);
    }
  }
  
  /**
   * Writes activity code values supplied as UDF columns into activity code rows. Existing rows for
   * the supplied code types are updated with the new code id or deleted when the value is null,
   * and types left over get new rows. Called from doPostCommit before the superclass post-commit
   * step.
   */
  private void updateActivityCodeAssignments(BusinessObject bo)
    throws PhoenixException
  {
    // Only records whose BO name is the activity BO name are handled; any other business object
    // passed here is left alone.
    if (!bo.getBOName().equals(ActivityDef.ACTIVITY_BO_NAME)) {
      return;
    }
    PrmRowSet inputRS = bo.getUDFPrmRowSet();
    try
    {
      // No UDF row set, or an empty one, means no codes were supplied.
      if ((inputRS == null) || (inputRS.size() == 0)) {
        return;
      }
      Map<String, String> udfActivityCodes = getActivityCodeUdfValues(bo);
      if (udfActivityCodes.isEmpty()) {
        return;
      }
      String activityId = bo.getString(ActivityDef.ID_ActivityId);
      // The where clause limits the load to this activity and the supplied code types. Example:
      // activity 57 with types 12 and 15 gives ActivityId=57 AND an OR clause over
      // ActivityCodeTypeId built by SQLStatementUtil.getKeyORClause.
      StringBuilder whereClause = new StringBuilder("ActivityId=").append(activityId).append(" AND ").append(SQLStatementUtil.getKeyORClause("ActivityCodeTypeId", udfActivityCodes.keySet()));
      
      ServerDAO activityCodeDAO = ServerDAOFactory.getInstance().getDAO(ActivityActivityCode.class);
      ActivityActivityCode[] activityActivityCodes = (ActivityActivityCode[])activityCodeDAO.load(this.transaction, "ActivityCodeTypeId,ActivityId", whereClause.toString());
      
      Object activityCodeId;
      if ((activityActivityCodes != null) && (activityActivityCodes.length > 0)) {
        for (ActivityActivityCode bo2 : activityActivityCodes)
        {
          // delBo is a fresh object carrying only the existing row's id, so the update writes just
          // the new code id onto that row.
          ObjectId oldObjectId = bo2.getObjectId();
          ActivityActivityCode delBo = new ActivityActivityCode(oldObjectId);
          String typeId = bo2.getActivityCodeTypeId().toString();
          // A null UDF value for the type deletes the row; otherwise the string is parsed as an
          // integer code id, and a non-numeric value raises NumberFormatException, which the catch
          // below wraps.
          if (udfActivityCodes.get(typeId) != null) {
            activityCodeId = new ObjectId(Integer.parseInt(udfActivityCodes.get(typeId)));
          } else {
            activityCodeId = null;
          }
          if (activityCodeId == null) {
            activityCodeDAO.delete(this.transaction, oldObjectId);
          } else {
            delBo.setActivityCodeId((ObjectId)activityCodeId);
            activityCodeDAO.update(this.transaction, delBo);
          }
          // Removing the handled type leaves in the map only types without an existing row, which
          // the loop below creates.
          udfActivityCodes.remove(typeId);
        }
      }
      // Codes left in the map have no existing row and are created
      for (Map.Entry<String, String> e : udfActivityCodes.entrySet()) {
        // Null values for types without a row are skipped, since there is no row to delete.
        if (e.getValue() != null)
        {
          ActivityActivityCode newBo = new ActivityActivityCode();
          newBo.setActivityCodeTypeId(ObjectId.fromString(e.getKey()));
          newBo.setActivityCodeId(ObjectId.fromString(e.getValue()));
          newBo.setActivityId(ObjectId.fromString(activityId));
          ServerDAO addCodeDAO = ServerDAOFactory.getInstance().getDAO(ActivityActivityCode.class);
          addCodeDAO.create(this.transaction, newBo);
        }
      }
    }
    catch (Exception e)
    {
      // Every failure, including DAO and parse errors, is rethrown as a PhoenixException carrying
      // the message and the cause.
      throw new PhoenixException(e.getMessage(), e);
    }
  }
  
  /**
   * Collects code type id to code id pairs from the UDF row set's column names. Only columns named
   * ActivityCodeTypeId, EPSActivityCodeTypeId or ProjectActivityCodeTypeId followed by '_' or ':'
   * and digits are used; every other UDF column is ignored.
   */
  private Map<String, String> getActivityCodeUdfValues(BusinessObject bo)
    throws PhoenixException, PrmRowSetException
  {
    Map<String, String> udfActivityCodes = new HashMap();
    PrmRowSetMetaData metadata = (PrmRowSetMetaData)bo.getUDFPrmRowSet().getMetaData();
    // Row set metadata columns are numbered from 1, hence the inclusive upper bound.
    for (int i = 1; i <= metadata.getColumnCount(); i++)
    {
      String field = metadata.getColumnName(i);
      // This matches names such as ActivityCodeTypeId_12, and the text after the separator
      // becomes the key, here "12".
      if (field.matches("((ActivityCodeType)|(EPSActivityCodeType)|(ProjectActivityCodeType))Id[:_][0-9]+"))
      {
        // lastIndexOf returns -1 for an absent separator, so Math.max picks whichever separator is
        // present. Example: ProjectActivityCodeTypeId:7 gives the position of ':' and the key 7.
        int pos = Math.max(field.lastIndexOf('_'), field.lastIndexOf(':'));
        String typeId = field.substring(pos + 1);
        String codeId = bo.getUDFPrmRowSet().getString(field);
        // The same type id under two prefixes maps to one key, so the later column overwrites the
        // earlier one in the HashMap. The stored code id may be null.
        udfActivityCodes.put(typeId, codeId);
      }
    }
    return udfActivityCodes;
  }
  
  /**
   * Keeps one resource type's values consistent. Actuals are always synchronized first. Without
   * the remaining-to-planned link, planned and remaining each reconcile their own dates, duration,
   * cost and units. With the link, one side is synchronized and copied to the other: planned into
   * remaining when shouldProjectCopyPlannedToRemaining says so, otherwise remaining into planned.
   * For a type other than LABOR or NONLABOR only the dates and duration are copied.
   */
  public void synchronize(BusinessObject bo, ResourceType resourceType)
    throws PhoenixException
  {
    Activity activity = (Activity)bo;
    adjustActualsByType(activity, resourceType);
    if (!isActivityLinkRemainingToPlanned(activity))
    {
      adjustPlannedByType(activity, resourceType);
      adjustRemainingByType(activity, resourceType);
    }
    else
    {
      if (shouldProjectCopyPlannedToRemaining(activity))
      {
        adjustPlannedByType(activity, resourceType);
        if (resourceType == ResourceType.LABOR)
        {
          activity.setRemainingLaborUnits(activity.getPlannedLaborUnits());
          activity.setRemainingLaborCost(activity.getPlannedLaborCost());

        }
        else if (resourceType == ResourceType.NONLABOR)
        {
          activity.setRemainingNonLaborUnits(activity.getPlannedNonLaborUnits());
          activity.setRemainingNonLaborCost(activity.getPlannedNonLaborCost());
        }
        activity.setRemainingStart(activity.getPlannedStart());
        activity.setRemainingFinish(activity.getPlannedFinish());
        activity.setRemainingDuration(activity.getPlannedDuration());
      }
      else
      {
        adjustRemainingByType(activity, resourceType);
        if (resourceType == ResourceType.LABOR)
        {
          activity.setPlannedLaborUnits(activity.getRemainingLaborUnits());
          activity.setPlannedLaborCost(activity.getRemainingLaborCost());

        }
        else if (resourceType == ResourceType.NONLABOR)
        {
          activity.setPlannedNonLaborUnits(activity.getRemainingNonLaborUnits());
          activity.setPlannedNonLaborCost(activity.getRemainingNonLaborCost());
        }
        activity.setPlannedStart(activity.getRemainingStart());
        activity.setPlannedFinish(activity.getRemainingFinish());
        activity.setPlannedDuration(activity.getRemainingDuration());
      }
    }
  }
  
  /**
   * Checks resource curves when the duration type is FIXED_UNITS_PER_TIME or FIXED_UNITS. With an
   * empty DurationTypeAssigned, the first assignment holding a curve throws a BOFieldException
   * naming the duration type; with the value A every curve id is cleared instead; any other value
   * leaves curves alone. Other duration types are not checked here.
   */
  private void validateCurveAssignments(Activity activity, Assignment[] assignments)
    throws PhoenixException
  {
    DurationType durType = activity.getDurationType();
    if ((durType == DurationType.FIXED_UNITS_PER_TIME) || (durType == DurationType.FIXED_UNITS))
    {
      if (activity.getDurationTypeAssigned().equals(""))
      {
        for (Assignment assignment : assignments)
        {
          if (assignment.getCurveId() != null) {
            throw new BOFieldException("CurveAssigned", durType.getDescription(getPTransaction().getStringLocalizer()));
          }
        }
      }
      else if (activity.getDurationTypeAssigned().equals("A"))
      {
        for (Assignment assignment : assignments)
        {
          if (assignment.getCurveId() != null) {
            assignment.setCurveId(null);
          }
        }
      }
    }
  }
  
  /**
   * Keeps the actual this-period nonlabor units in step with the actual nonlabor units. The base
   * figure adds the change in actual units to the original this-period units; when the past-period
   * total also changed, the part of the change that went to the past period is taken out.
   */
  private void updateNonLaborThisPeriodUnits(Activity activity)
    throws PhoenixException
  {
    Projwbs project = getProjectWbs(activity);
    // Linked projects derive the this-period units from the actuals. Unlinked projects sync the
    // cost with the units, and only when the this-period nonlabor cost or units changed.
    if (project.getLinkActualThisPeriod().compareTo(YesNo.YES) == 0)
    {
      Unit actualNonLaborUnits = activity.getActualNonLaborUnits();
      Unit origActualNonLaborUnits = (Unit)activity.getOriginalValue(ActivityDef.ID_ActualNonLaborUnits);
      Unit origThisPeriodNonLaborUnits = (Unit)activity.getOriginalValue(ActivityDef.ID_ActualThisPeriodNonLaborUnits);
      double actualNonLaborUnitsVal = actualNonLaborUnits != null ? actualNonLaborUnits.doubleValue() : 0.0D;
      double origActualNonLaborUnitsVal = origActualNonLaborUnits != null ? origActualNonLaborUnits.doubleValue() : 0.0D;
      double origThisPeriodNonLaborUnitsVal = origThisPeriodNonLaborUnits != null ? origThisPeriodNonLaborUnits.doubleValue() : 0.0D;
      // Example: actual 40 raised to 50 with 5 this-period units originally gives 50 - 40 + 5 = 15
      // this-period units. Null values count as zero.
      double dThisNonLaborPeriod = actualNonLaborUnitsVal - origActualNonLaborUnitsVal + origThisPeriodNonLaborUnitsVal;
      // When the past-period units changed too, the this-period value is adjusted only if the two
      // changes differ. Example: actual 40 to 50 and past period 100 to 104 give adjustments 10
      // and 4, so this period becomes 15 - 4 = 11. Equal changes leave this period as it was, the
      // whole change having gone to the past period.
      if (activity.isFieldChanged(ActivityDef.ID_TotalPastPeriodNonLaborUnits))
      {
        double thisPeriodAdjustment = actualNonLaborUnitsVal - origActualNonLaborUnitsVal;
        
        Unit originalTotalPastPeriodNonLaborUnits = this.engineUtils.getSafeUnit((Unit)activity.getOriginalValue(ActivityDef.ID_TotalPastPeriodNonLaborUnits));
        
        Unit currentTotalPastPeriodNonLaborUnits = this.engineUtils.getSafeUnit((Unit)activity.getValue(ActivityDef.ID_TotalPastPeriodNonLaborUnits));
        
        double pastPeriodAdjustment = currentTotalPastPeriodNonLaborUnits.doubleValue() - originalTotalPastPeriodNonLaborUnits.doubleValue();
        if (DoubleType.NE(thisPeriodAdjustment, pastPeriodAdjustment)) {
          activity.setActualThisPeriodNonLaborUnits(new Unit(dThisNonLaborPeriod - pastPeriodAdjustment));
        }
      }
      else if (activity.isFieldChanged(ActivityDef.ID_TotalPastPeriodNonLaborCost))
      {
        double thisPeriodAdjustment = actualNonLaborUnitsVal - origActualNonLaborUnitsVal;
        
        Cost originalTotalPastPeriodNonLaborCost = this.engineUtils.getSafeCost((Cost)activity.getOriginalValue(ActivityDef.ID_TotalPastPeriodNonLaborCost));
        
        Cost currentTotalPastPeriodNonLaborCost = this.engineUtils.getSafeCost((Cost)activity.getValue(ActivityDef.ID_TotalPastPeriodNonLaborCost));
        
        // Past-period cost is turned into units with the project default cost per quantity. A null
        // or zero rate returns from the method with this period unchanged. Example: past-period
        // cost up by 80 at 20 per unit is a 4-unit adjustment.
        Cost cpq = getProjectWbs(activity).getProjectDefaultCostPerQty();
        if ((cpq == null) || (!DoubleType.NE(cpq.doubleValue(), 0.0D))) {
          return;
        }
        double pastPeriodAdjustment = (currentTotalPastPeriodNonLaborCost.doubleValue() - originalTotalPastPeriodNonLaborCost.doubleValue()) / cpq.doubleValue();
        if (DoubleType.NE(thisPeriodAdjustment, pastPeriodAdjustment)) {
          activity.setActualThisPeriodNonLaborUnits(new Unit(dThisNonLaborPeriod - pastPeriodAdjustment));
        }
      }
      else
      {
        // With no past-period change the whole change in actual units lands in this period.
        activity.setActualThisPeriodNonLaborUnits(new Unit(dThisNonLaborPeriod));
      }
    }
    else if ((activity.isFieldChanged(ActivityDef.ID_ActualThisPeriodNonLaborCost)) || (activity.isFieldChanged(ActivityDef.ID_ActualThisPeriodNonLaborUnits)))
    {
      // Without the link, the this-period cost and units are made consistent and then spread over
      // the nonlabor assignments; a changed cost takes priority over changed units when choosing
      // what to spread.
      syncCostWithUnits(activity, ActivityDef.ID_ActualThisPeriodNonLaborCost, ActivityDef.ID_ActualThisPeriodNonLaborUnits);
      Assignment[] assignments = getAssignments(activity);
      if ((assignments != null) && (assignments.length > 0)) {
          if (activity.isFieldChanged(ActivityDef.ID_ActualThisPeriodNonLaborCost)) {
              distributeCost(activity, ActivityDef.ID_ActualThisPeriodNonLaborCost, assignments, AssignmentDef.ID_ActualThisPeriodCost, ResourceType.NONLABOR);
          } else {
              distributeUnits(activity, ActivityDef.ID_ActualThisPeriodNonLaborUnits, this.activityAssignments, AssignmentDef.ID_ActualThisPeriodUnits, ResourceType.NONLABOR);
          }
      }
    }
  }
   
    /**
     * Labor version of updateNonLaborThisPeriodUnits, with the same formulas on labor fields. One
     * difference: with a null or zero default cost per quantity the cost branch simply does
     * nothing instead of returning.
     */
    private void updateActualLaborThisPeriod(Activity activity)
    throws PhoenixException
    {
        Projwbs project = getProjectWbs(activity);

        if (project.getLinkActualThisPeriod().compareTo(YesNo.YES) == 0)
        {
            final Unit actualLaborUnits = activity.getActualLaborUnits();
            final Unit origActualLaborUnits = (Unit)activity.getOriginalValue(ActivityDef.ID_ActualLaborUnits);
            final Unit origThisPeriodLaborUnits = (Unit)activity.getOriginalValue(ActivityDef.ID_ActualThisPeriodLaborUnits);
            double actualLaborUnitsVal = actualLaborUnits != null ? actualLaborUnits.doubleValue() : 0D;
            double origActualLaborUnitsVal =  origActualLaborUnits != null ? origActualLaborUnits.doubleValue() : 0D;
            double origThisPeriodLaborUnitsVal = origThisPeriodLaborUnits != null ? origThisPeriodLaborUnits.doubleValue() : 0D;
            // Example: actual labor 120 raised to 130 with 8 this-period hours originally gives
            // 130 - 120 + 8 = 18.
            double dThisLaborPeriod = actualLaborUnitsVal - origActualLaborUnitsVal + origThisPeriodLaborUnitsVal;

            if (activity.isFieldChanged(ActivityDef.ID_TotalPastPeriodLaborUnits))
            {
                double thisPeriodAdjustment = actualLaborUnitsVal - origActualLaborUnitsVal;
                
                Unit originalTotalPastPeriodLaborUnits = engineUtils.getSafeUnit((Unit)activity.getOriginalValue(ActivityDef.ID_TotalPastPeriodLaborUnits));
                Unit currentTotalPastPeriodLaborUnits = engineUtils.getSafeUnit((Unit)activity.getValue(ActivityDef.ID_TotalPastPeriodLaborUnits));
                
                double pastPeriodAdjustment = currentTotalPastPeriodLaborUnits.doubleValue() - originalTotalPastPeriodLaborUnits.doubleValue();
                
                if (DoubleType.NE(thisPeriodAdjustment, pastPeriodAdjustment))
                {
                    activity.setActualThisPeriodLaborUnits(new Unit(dThisLaborPeriod - pastPeriodAdjustment));
                }
            }
            else if (activity.isFieldChanged(ActivityDef.ID_TotalPastPeriodLaborCost))
            {
                double thisPeriodAdjustment = actualLaborUnitsVal - origActualLaborUnitsVal;

                Cost originalTotalPastPeriodLaborCost = engineUtils.getSafeCost((Cost)activity.getOriginalValue(ActivityDef.ID_TotalPastPeriodLaborCost));
                Cost currentTotalPastPeriodLaborCost = engineUtils.getSafeCost((Cost)activity.getValue(ActivityDef.ID_TotalPastPeriodLaborCost));
                
                // Example: past-period labor cost rising by 300 at 50 per unit is a past-period
                // adjustment of 6 units.
                Cost cpq = getProjectWbs(activity).getProjectDefaultCostPerQty();

                if (cpq != null && DoubleType.NE(cpq.doubleValue(), 0.0))
                {
                    double pastPeriodAdjustment =  (currentTotalPastPeriodLaborCost.doubleValue() 
                    		     - originalTotalPastPeriodLaborCost.doubleValue()) / cpq.doubleValue();

                    if (DoubleType.NE(thisPeriodAdjustment, pastPeriodAdjustment))
                    {
                        activity.setActualThisPeriodLaborUnits(new Unit(dThisLaborPeriod - pastPeriodAdjustment));
                    }
                }
            }
            else
            {
                activity.setActualThisPeriodLaborUnits(new Unit(dThisLaborPeriod));
            }
        }
        else
        {
            // Same unlinked path as for nonlabor: sync the this-period cost with the units, then
            // spread the changed value over the labor assignments.
            if (activity.isFieldChanged(ActivityDef.ID_ActualThisPeriodLaborCost) || activity.isFieldChanged(ActivityDef.ID_ActualThisPeriodLaborUnits))
            {
                syncCostWithUnits(activity, ActivityDef.ID_ActualThisPeriodLaborCost, ActivityDef.ID_ActualThisPeriodLaborUnits);

                Assignment[] assignments = getAssignments(activity);

                if (assignments != null && assignments.length > 0)
                {                   
                    if (activity.isFieldChanged(ActivityDef.ID_ActualThisPeriodLaborCost))
                    {
                        distributeCost(activity, ActivityDef.ID_ActualThisPeriodLaborCost, assignments, AssignmentDef.ID_ActualThisPeriodCost, ResourceType.LABOR);
                    }
                    else
                    {
                        distributeUnits(activity, ActivityDef.ID_ActualThisPeriodLaborUnits, activityAssignments, AssignmentDef.ID_ActualThisPeriodUnits, ResourceType.LABOR);
                    }
                }
            }
        }
    }

    /**
     * Actual dates and duration are reconciled only for completed activities; other statuses go
     * straight to the cost and unit sync. A resource type other than LABOR or NONLABOR gets only
     * the date step.
     */
    private void adjustActualsByType(Activity activity, ResourceType type)
    throws PhoenixException
    {
        if (activity.getActivityStatus() == ActivityStatus.COMPLETED)
        {
            syncDatesAndDuration(activity, ActivityDef.ID_ActualStart,
                                 ActivityDef.ID_ActualFinish,
                                 ActivityDef.ID_ActualDuration);
        }

        if (type == ResourceType.LABOR)
        {
            syncCostWithUnits(activity, ActivityDef.ID_ActualLaborCost,
                              ActivityDef.ID_ActualLaborUnits);
        }
        else if (type == ResourceType.NONLABOR)
        {
            syncCostWithUnits(activity, ActivityDef.ID_ActualNonLaborCost,
                              ActivityDef.ID_ActualNonLaborUnits);
        }
    }

    /**
     * Planned dates and duration are always reconciled, then planned cost and units for the given
     * type.
     */
    private void adjustPlannedByType(Activity activity, ResourceType type)
    throws PhoenixException
    {
        syncDatesAndDuration(activity, ActivityDef.ID_PlannedStart,
                             ActivityDef.ID_PlannedFinish,
                             ActivityDef.ID_PlannedDuration);

        if (type == ResourceType.LABOR)
        {
            syncCostWithUnits(activity, ActivityDef.ID_PlannedLaborCost,
                              ActivityDef.ID_PlannedLaborUnits);
        }
        else if (type == ResourceType.NONLABOR)
        {
            syncCostWithUnits(activity, ActivityDef.ID_PlannedNonLaborCost,
                              ActivityDef.ID_PlannedNonLaborUnits);
        }
    }

    /**
     * Remaining counterpart of adjustPlannedByType, with the same steps on the remaining fields.
     */
    private void adjustRemainingByType(Activity activity, ResourceType type)
    throws PhoenixException
    {
        syncDatesAndDuration(activity, ActivityDef.ID_RemainingStart,
                             ActivityDef.ID_RemainingFinish,
                             ActivityDef.ID_RemainingDuration);

        if (type == ResourceType.LABOR)
        {
            syncCostWithUnits(activity, ActivityDef.ID_RemainingLaborCost,
                              ActivityDef.ID_RemainingLaborUnits);
        }
        else if (type == ResourceType.NONLABOR)
        {
            syncCostWithUnits(activity, ActivityDef.ID_RemainingNonLaborCost,
                              ActivityDef.ID_RemainingNonLaborUnits);
        }
    }

    /**
     * Derives cost from units, or units from cost, with the project default cost per quantity.
     * When both changed, units win and the cost is recomputed. A null or zero rate returns without
     * changes. Example: rate 25, units changed to 8 gives cost 200; cost changed to 150 gives 6
     * units. A null value in the changed field is left as it is.
     */
    private void syncCostWithUnits(Activity activity, int cost, int units)
    throws PhoenixException
    {
        //Check for the case where the project default cost per quantity
        //is null or zero before one does the calculation
        double dDefCostPerQty = 0.0;
        if (activity.isFieldChanged(units) || activity.isFieldChanged(cost))
        {
            Cost cpq = getProjectWbs(activity).getProjectDefaultCostPerQty();
            if (cpq == null)
            {
                return;
            }
            dDefCostPerQty = cpq.doubleValue();

            if (DoubleType.EQ(dDefCostPerQty, 0.0))
            {
                return;
            }
        }

        // When neither field changed, dDefCostPerQty stays 0 and neither branch runs, so no
        // division by zero happens.
        if (activity.isFieldChanged(units))
        {
            if (activity.getUnit(units) != null)
            {
                activity.setCost(cost, new Cost(activity.getUnit(units).doubleValue() * dDefCostPerQty));
            }
        }
        else
        if (activity.isFieldChanged(cost))
        {
            if (activity.getCost(cost) != null)
            {
                activity.setUnit(units, new Unit(activity.getCost(cost).doubleValue() / dDefCostPerQty));
            }
        }
    }

    /**
     * Reconciles one start/finish/duration triple on the activity's calendar. If start and
     * duration changed, or finish did not change, the finish is derived. If duration and finish
     * changed without start, the start is derived. If the finish changed but not the duration, the
     * duration is measured between the dates. Status, suspend and resume dates go into every
     * calculation.
     */
    private void syncDatesAndDuration(Activity activity,
                                      int start,
                                      int finish,
                                      int duration)
    throws PhoenixException
    {
        if (activity.isFieldChanged(start) ||
            activity.isFieldChanged(duration) ||
            activity.isFieldChanged(finish))
        {
            // Example: a new start with the same duration moves the finish; a new duration alone
            // also moves the finish, since the finish did not change.
            if ((activity.isFieldChanged(start) && activity.isFieldChanged(duration)) ||
                !activity.isFieldChanged(finish))
            {
                // Actual finish is never derived from start and duration here.
                if (finish != ActivityDef.ID_ActualFinish)
                {
                    CalendarFacade calendar = getCalendar2(activity);

                    // The last argument is 2 for the remaining start field and 1 otherwise.
                    activity.setDate(finish, ActivityAssignmentDatesUtil.getFinishDate(calendar, activity.getActivityStatus(),
                                     activity.getDate(start), activity.getDuration(duration), activity.getSuspendDate(),
                                     activity.getResumeDate(), (start == ActivityDef.ID_RemainingStart ? ActivityAssignmentDatesUtil.REMAINING : ActivityAssignmentDatesUtil.PLANNED)));
                }
            }
            else
            {
                if (activity.isFieldChanged(duration) && activity.isFieldChanged(finish))
                {
                    // Actual start is never moved back from finish. For other pairs, start is
                    // recomputed only when start plus duration would not land exactly on the given
                    // finish, so a consistent start is kept.
                    if (start != ActivityDef.ID_ActualStart)
                    {
                        BeginDate startDate = new BeginDate(activity.getDate(start));
                        EndDate endDate = new EndDate(activity.getDate(finish));

                        CalendarFacade calendar = getCalendar2(activity);
                        
                        EndDate testEnd = new EndDate(ActivityAssignmentDatesUtil.getFinishDate(calendar, activity.getActivityStatus(),
                                                             startDate, activity.getDuration(duration),
                                                             activity.getSuspendDate(), activity.getResumeDate(), 
                                                             (start == ActivityDef.ID_RemainingStart ? ActivityAssignmentDatesUtil.REMAINING : ActivityAssignmentDatesUtil.PLANNED)));

                        // Exact millisecond comparison: any difference between the given finish
                        // and start plus duration moves the start back from the finish.
                        if (testEnd.getTime() != endDate.getTime())
                        {
                            activity.setDate(start, ActivityAssignmentDatesUtil.getStartDate(calendar, activity.getActivityStatus(),
                                    activity.getDate(finish), activity.getDuration(duration),
                                    activity.getSuspendDate(), activity.getResumeDate(), 
                                    (start == ActivityDef.ID_RemainingStart ? ActivityAssignmentDatesUtil.REMAINING : ActivityAssignmentDatesUtil.PLANNED)));
                        }
                    }
                }
                else // duration is not changed
                {
                    // Reached when the finish changed but the duration did not; the start may or
                    // may not have changed, and the duration is measured between the two dates.
                    CalendarFacade calendar = getCalendar2(activity);

                    // Note the mode flag here is 1 only for planned start, unlike the other calls,
                    // which use 2 only for remaining start.
                    activity.setDuration(duration, ActivityAssignmentDatesUtil.getDuration(calendar, activity.getActivityStatus(),
                                             activity.getDate(start), activity.getDate(finish), activity.getSuspendDate(),
                                             activity.getResumeDate(), (start != ActivityDef.ID_PlannedStart ? ActivityAssignmentDatesUtil.REMAINING : ActivityAssignmentDatesUtil.PLANNED)));
                }
            }
        }
    }

    /**
     * Date rules for milestones, where start and finish coincide and durations are zero. Only the
     * first matching change is applied, in the order planned start, actual start (not for finish
     * milestones), actual finish, remaining start, remaining finish. A set actual date completes
     * the milestone and a cleared one makes it not started; a set remaining date makes it not
     * started and a cleared one completes it.
     */
    private void syncStatusDates(Activity activity)
    throws PhoenixException
    {
        // A changed duration type is put back to defaultDurationType, the only type milestones
        // keep.
        if (activity.isFieldChanged(ActivityDef.ID_DurationType))
        {
            activity.setDurationType(defaultDurationType);
        }

        if (activity.isFieldChanged(ActivityDef.ID_PlannedStart))
        {
            BeginDate date = activity.getPlannedStart();
            activity.setPlannedFinish(new EndDate(date));
           
            // A completed milestone keeps its remaining dates; otherwise the remaining dates
            // follow the new planned start.
            if (activity.getActivityStatus() != ActivityStatus.COMPLETED)
            {
                activity.setRemainingStart(date);
                activity.setRemainingFinish(new EndDate(date));
            }

            activity.setPlannedDuration(Duration.ZERO_DURATION);
            activity.setRemainingDuration(Duration.ZERO_DURATION);
        }
        else
        if (activity.isFieldChanged(ActivityDef.ID_ActualStart) &&
            ActivityType.FINISH_MILESTONE != activity.getActivityType())
        {
            Date date = activity.getActualStart();

            // Example: clearing the actual start also clears the actual finish and returns the
            // milestone to not started.
            if (date == null)
            {
                activity.setActualFinish(null);
                changeActivityStatus(activity, ActivityStatus.NOT_STARTED);
            }
            else
            {
                activity.setActualFinish(new EndDate(date));
                changeActivityStatus(activity, ActivityStatus.COMPLETED);
            }

            activity.setActualDuration(Duration.ZERO_DURATION);
        }
        else
        if (activity.isFieldChanged(ActivityDef.ID_ActualFinish))
        {
            Date date = activity.getActualFinish();

            if (date == null)
            {
                activity.setActualStart(null);
                changeActivityStatus(activity, ActivityStatus.NOT_STARTED);
            }
            else
            {
                activity.setActualStart(new BeginDate(date));
                changeActivityStatus(activity, ActivityStatus.COMPLETED);
            }

            activity.setActualDuration(Duration.ZERO_DURATION);
        }
        else
        if (activity.isFieldChanged(ActivityDef.ID_RemainingStart))
        {
            Date date = activity.getRemainingStart();

            // A remaining date moves the planned dates with it, so a not started milestone has the
            // same planned and remaining position.
            if (date != null)
            {
                activity.setPlannedStart(new BeginDate(date));
                activity.setPlannedFinish(new EndDate(date));
                activity.setRemainingFinish(new EndDate(date));

                changeActivityStatus(activity, ActivityStatus.NOT_STARTED);
            }
            else
            {
                activity.setRemainingFinish(null);
                changeActivityStatus(activity, ActivityStatus.COMPLETED);
            }

            activity.setPlannedDuration(Duration.ZERO_DURATION);
            activity.setRemainingDuration(Duration.ZERO_DURATION);
        }
        else
        if (activity.isFieldChanged(ActivityDef.ID_RemainingFinish))
        {
            Date date = activity.getRemainingFinish();

            if (date != null)
            {
                activity.setPlannedStart(new BeginDate(date));
                activity.setPlannedFinish(new EndDate(date));
                activity.setRemainingStart(new BeginDate(date));
                
                changeActivityStatus(activity, ActivityStatus.NOT_STARTED);
            }
            else
            {
                activity.setRemainingStart(null);
                changeActivityStatus(activity, ActivityStatus.COMPLETED);
            }

            activity.setPlannedDuration(Duration.ZERO_DURATION);
            activity.setRemainingDuration(Duration.ZERO_DURATION);
        }
    }

    /**
     * Moves a finish back to the previous working finish on the activity's calendar. If that lands
     * before the start, the finish is set equal to the start when the start changed in this update
     * or when the calendar duration from the moved finish to the start is zero; otherwise the
     * moved finish is stored as computed. A null start or finish leaves both alone.
     */
    private void adjustFinishToPrevWorking(Activity activity,
                                           int start,
                                           int finish)
    throws PhoenixException
    {
        Date startDate = activity.getDate(start);
        Date finishDate = activity.getDate(finish);

        if (startDate == null || finishDate == null)
        {
            return;
        }

        CalendarFacade calendar = getCalendar2(activity);

        finishDate = new EndDate(CalendarUtil.getPrevWorkingFinishDate(calendar, finishDate));

        if (compareDates(finishDate, startDate) < 0)
        {
            if (activity.isFieldChanged(start) || 
                (ActivityAssignmentDatesUtil.getDuration(calendar, activity.getActivityStatus(), finishDate, startDate, 
                                          activity.getSuspendDate(), activity.getResumeDate(), 
                                          (start == ActivityDef.ID_RemainingStart ? ActivityAssignmentDatesUtil.REMAINING : ActivityAssignmentDatesUtil.PLANNED)).compareTo(0.0) == 0))
            {
                finishDate = new EndDate(startDate);
            }
        }

        activity.setDate(finish, finishDate);
    }

    /**
     * Moves changed dates onto working time before other rules run. A changed expected finish is
     * pulled back to a working finish first. Resource dependent activities with assignments, and
     * resource dependent activities being imported, stop there. Otherwise planned and remaining
     * starts move forward to the next working start, finishes move back, and an actual finish is
     * kept no earlier than the actual start. The actual start itself is not moved.
     */
    private void trimDatesToWorkingDays(Activity activity)
    throws PhoenixException
    {
        CalendarFacade calendar = getCalendar2(activity);

        if (activity.isFieldChanged(ActivityDef.ID_ExpectFinishDate) && activity.getExpectFinishDate() != null)
        {
            activity.setExpectFinishDate(new EndDate(CalendarUtil.getPrevWorkingFinishDate(calendar, activity.getExpectFinishDate())));
        }

        // The test reads the activityAssignments field, so it depends on the assignments having
        // been fetched into it for this activity.
        if (activity.getActivityType() == ActivityType.RESOURCE_DEPENDENT && activityAssignments != null && activityAssignments.length > 0)
        {
            return;
        }

        // needTrimDates is false only when importing a resource dependent activity; together with
        // the test above, resource dependent activities are trimmed only when not imported and
        // without assignments.
        boolean needTrimDates = !isImporting() || ActivityType.RESOURCE_DEPENDENT != activity.getActivityType();

        if (!needTrimDates)
        {
            return;
        }

        if (activity.isFieldChanged(ActivityDef.ID_PlannedStart) && activity.getPlannedStart() != null)
        {
            activity.setPlannedStart(new BeginDate(CalendarUtil.getNextWorkingStartDate(calendar, activity.getPlannedStart())));
        }

        if (activity.isFieldChanged(ActivityDef.ID_PlannedFinish) && activity.getPlannedFinish() != null)
        {
            adjustFinishToPrevWorking(activity, ActivityDef.ID_PlannedStart, ActivityDef.ID_PlannedFinish);
        }

        if (activity.isFieldChanged(ActivityDef.ID_ActualFinish) && activity.getActualFinish() != null)
        {
            Date newActFinish = activity.getActualFinish();
            Date actStart = activity.getActualStart();

            if (newActFinish != null
                && actStart != null
                && compareDates(newActFinish, actStart) < 0)
            {
                // A finish milestone keeps an actual finish earlier than the actual start; every
                // other type has the finish moved onto the start time. The finish is then stored
                // as an EndDate either way, without moving it to working time.
                if (activity.getActivityType() != ActivityType.FINISH_MILESTONE)
                {
                    newActFinish.setTime(actStart.getTime());
                }
            }            
            
            activity.setActualFinish(new EndDate(newActFinish));
        }

        if (activity.isFieldChanged(ActivityDef.ID_RemainingStart) && activity.getRemainingStart() != null)
        {
            BeginDate startDate = new BeginDate(CalendarUtil.getNextWorkingStartDate(calendar, activity.getRemainingStart()));

            // During import the remaining start is written with setValue and a true flag instead
            // of the setter; otherwise the setter is used.
            if (!isImporting())
            {
                activity.setRemainingStart(startDate);
            }
            else
            {
                activity.setValue(ActivityDef.ID_RemainingStart, startDate, true);
            }
        }

        if (activity.isFieldChanged(ActivityDef.ID_RemainingFinish) && activity.getRemainingFinish() != null)
        {
            adjustFinishToPrevWorking(activity, ActivityDef.ID_RemainingStart, ActivityDef.ID_RemainingFinish);
        }
    }

    /**
     * Records a "no price, no cost" error against fieldName and returns the accumulated exception.
     * During import it only logs a warning and returns e unchanged, so imports don't fail on this
     * rule.
     */
    private BOFieldException addNoPriceNoCostError(String fieldName, BOFieldException e)
    {
        // The message is looked up first because both the field error and the import warning use
        // it.
        String sErr = getPTransaction().getStringLocalizer().getLocalString("err.NoPriceNoCost");
        
        if(!getPTransaction().doingImport()){
            e = BOFieldException.addFieldError(e, fieldName, sErr);
        } else{
            LogMgrRegistry.getLogger2(ActivityUE.class).warn(sErr);
        }
        return e;
    }

    /**
     * Field validation after the superclass checks. Each changed field runs its own validator,
     * each adding to one accumulated BOFieldException rather than stopping. Some steps do more:
     * checkPlannedDuration throws on an over-long duration, checkRemainingStart can zero remaining
     * units, and StartDate and FinishDate changes are applied to the activity before the planned
     * and remaining date checks, which then see the applied values. The WBS and project pairing is
     * checked on every call.
     */
    @Override
    protected BOFieldException performFieldValidationRow(BusinessObject bo,
                                                         boolean bNoFailError, 
                                                         BOFieldException originalBoe)
         throws PhoenixException
     {
        BOFieldException boe = super.performFieldValidationRow(bo, bNoFailError, originalBoe);
        
        Activity activity = (Activity)bo;

         // Each validator takes the errors so far and returns them with any new field errors
         // appended, so all problems of one record are reported together.
         if (activity.isFieldChanged(ActivityDef.ID_ActivityCode))
            boe = validateActivityCode(activity, boe);

        if (activity.isFieldChanged(ActivityDef.ID_ActivityName))
            boe = validateActivityName(activity, boe);

        if (activity.isFieldChanged(ActivityDef.ID_EstimatedWeight))
            boe = validateEstimatedWeight(activity, boe);

        if (activity.isFieldChanged(ActivityDef.ID_PrimaryResourceId))
            boe = validatePrimaryResource(activity, boe);

        // The duration type has two checks: negative values when switching to a fixed-units type,
        // and the milestone rule further down.
        if (activity.isFieldChanged(ActivityDef.ID_DurationType))
             boe = validateDurationType(activity, boe);

        if (activity.isFieldChanged(ActivityDef.ID_ActivityType))
            boe = validateActivityType(activity, boe);

        if (activity.isFieldChanged(ActivityDef.ID_DurationType))
            boe = validateMilestoneDuration(activity, boe);

        if (activity.isFieldChanged(ActivityDef.ID_CalendarId))
            boe = validateCalendar(activity, boe);

        // Constraint checks use the stored value of a partner field that did not change in this
        // update, so a single-field edit is checked against the stored partner.
        if (activity.isFieldChanged(ActivityDef.ID_ConstraintType))
            boe = validateConstraintCombination(activity, boe);

        if (activity.isFieldChanged(ActivityDef.ID_ConstraintType2))
            boe = validateSecondaryConstraint(activity, boe);

        if (activity.isFieldChanged(ActivityDef.ID_ConstraintDate))
            boe = validatePrimaryConstraintDate(activity, boe);

        if (activity.isFieldChanged(ActivityDef.ID_ConstraintDate2))
            boe = validateSecondaryConstraintDate(activity, boe);

        // The percent validators also write zero back when the value is null, then test the range
        // 0 to 1.
        if (activity.isFieldChanged(ActivityDef.ID_PercentComplete))
            boe = validatePercentComplete(activity, boe);

        if (activity.isFieldChanged(ActivityDef.ID_DurationPercentComplete))
            boe = validateDurationPercentComplete(activity, boe);

        if (activity.isFieldChanged(ActivityDef.ID_UnitsPercentComplete))
            boe = validateUnitsPercentComplete(activity, boe);

        if (activity.isFieldChanged(ActivityDef.ID_PhysicalPercentComplete))
            boe = validatePhysicalPercentComplete(activity, boe);

        // Non-zero this-period units are accepted only on in-progress or completed activities.
        if (activity.isFieldChanged(ActivityDef.ID_ActualThisPeriodLaborUnits))
            boe = validateActualThisPeriodLaborUnits(activity, boe);

        if (activity.isFieldChanged(ActivityDef.ID_ActualThisPeriodNonLaborUnits))
            boe = validateActualThisPeriodNonLaborUnits(activity, boe);

        if (activity.isFieldChanged(ActivityDef.ID_AtCompletionLaborUnits))
            boe = validateAtCompletionLaborUnits(activity, boe);

        if (activity.isFieldChanged(ActivityDef.ID_AtCompletionLaborCost))
            boe = validateAtCompletionLaborCost(activity, boe);

        if (activity.isFieldChanged(ActivityDef.ID_AtCompletionNonLaborUnits))
            boe = validateAtCompletionNonLaborUnits(activity, boe);

        if (activity.isFieldChanged(ActivityDef.ID_AtCompletionNonLaborCost))
            boe = validateAtCompletionNonLaborCost(activity, boe);

        // Planned, remaining and actual value checks: non-negative for fixed-units types, and for
        // fixed-duration types no mixed signs across the matching assignments.
        if (activity.isFieldChanged(ActivityDef.ID_PlannedLaborUnits))
            boe = validatePlannedLaborUnits(activity, boe);

        if (activity.isFieldChanged(ActivityDef.ID_PlannedLaborCost))
            boe = validateBudgetedLaborUnits(activity, boe);

        if (activity.isFieldChanged(ActivityDef.ID_PlannedNonLaborUnits))
            boe = validatePlannedNonLaborUnits(activity, boe);

        if (activity.isFieldChanged(ActivityDef.ID_PlannedNonLaborCost))
            boe = validateBudgetedNonLaborUnits(activity, boe);

        if (activity.isFieldChanged(ActivityDef.ID_PlannedMaterialCost))
            boe = validatePlannedMaterialUnits(activity, boe);

        if (activity.isFieldChanged(ActivityDef.ID_RemainingLaborUnits))
            boe = validateRemainingLaborUnits(activity, boe);

        if (activity.isFieldChanged(ActivityDef.ID_RemainingLaborCost))
            boe = validateRemainingLaborCost(activity, boe);

        if (activity.isFieldChanged(ActivityDef.ID_RemainingNonLaborUnits))
            boe = validateRemainingNonLaborUnits(activity, boe);

        if (activity.isFieldChanged(ActivityDef.ID_RemainingNonLaborCost))
            boe = validateRemainingNonLaborCost(activity, boe);

        if (activity.isFieldChanged(ActivityDef.ID_RemainingMaterialCost))
            boe = validateRemainingMaterialCost(activity, boe);

        if (activity.isFieldChanged(ActivityDef.ID_ActualLaborUnits))
            boe = validateActualLaborUnitsSigns(activity, boe);

        if (activity.isFieldChanged(ActivityDef.ID_ActualLaborCost))
            boe = validateActualLaborCostSigns(activity, boe);

        if (activity.isFieldChanged(ActivityDef.ID_ActualNonLaborUnits))
            boe = validateActualNonLaborUnitsSigns(activity, boe);

        if (activity.isFieldChanged(ActivityDef.ID_ActualNonLaborCost))
            boe = validateActualNonLaborCostSigns(activity, boe);

        if (activity.isFieldChanged(ActivityDef.ID_ActualMaterialCost))
            boe = validateActualMaterialCostSigns(activity, boe);

        // Suspend and resume rules run whenever one of the dates they compare, or the status,
        // changes.
        if (activity.isFieldChanged(ActivityDef.ID_SuspendDate) || activity.isFieldChanged(ActivityDef.ID_ResumeDate)
            || activity.isFieldChanged(ActivityDef.ID_ActualStart)
            || activity.isFieldChanged(ActivityDef.ID_ActivityStatus))
            boe = validateSuspendResume(activity, boe);

        Projwbs projwbs = getProjectWbs(activity);

        // without a project default price per unit, costs can only come from assignments
        if ((projwbs.getProjectDefaultCostPerQty() == null) 
            || projwbs.getProjectDefaultCostPerQty().compareTo(Cost.ZERO_COST) == 0)
        {
            
            // Only activities without labor assignments are checked. Each changed labor cost that
            // is not zero adds a no-price error, or only a log warning during import; zero costs
            // pass.
            if (!hasAssignmentsOfType(activity, ResourceType.LABOR))
            {
                if (activity.isFieldChanged(ActivityDef.ID_PlannedLaborCost)
                    && activity.getPlannedLaborCost().compareTo(Cost.ZERO_COST) != 0)
                    boe = addNoPriceNoCostError("PlannedLaborCost", boe);

                if (activity.isFieldChanged(ActivityDef.ID_ActualLaborCost)
                    && activity.getActualLaborCost().compareTo(Cost.ZERO_COST) != 0)
                    boe = addNoPriceNoCostError("ActualLaborCost", boe);

                if (activity.isFieldChanged(ActivityDef.ID_ActualThisPeriodLaborCost)
                    && activity.getActualThisPeriodLaborCost().compareTo(Cost.ZERO_COST) != 0)
                    boe = addNoPriceNoCostError("ActualThisPeriodLaborCost", boe);
                
                if (activity.isFieldChanged(ActivityDef.ID_AtCompletionLaborCost)
                    && activity.getAtCompletionLaborCost().compareTo(Cost.ZERO_COST) != 0)
                    boe = addNoPriceNoCostError("AtCompletionLaborCost", boe);

                if (activity.isFieldChanged(ActivityDef.ID_RemainingLaborCost)
                    && activity.getRemainingLaborCost().compareTo(Cost.ZERO_COST) != 0)
                    boe = addNoPriceNoCostError("RemainingLaborCost", boe);
            }

            if (!hasAssignmentsOfType(activity, ResourceType.NONLABOR))
            {
                if (activity.isFieldChanged(ActivityDef.ID_PlannedNonLaborCost)
                    && activity.getPlannedNonLaborCost().compareTo(Cost.ZERO_COST) != 0)
                    boe = addNoPriceNoCostError("PlannedNonLaborCost", boe);

                if (activity.isFieldChanged(ActivityDef.ID_ActualNonLaborCost)
                    && activity.getActualNonLaborCost().compareTo(Cost.ZERO_COST) != 0)
                    boe = addNoPriceNoCostError("ActualNonLaborCost", boe);

                if (activity.isFieldChanged(ActivityDef.ID_ActualThisPeriodNonLaborCost)
                    && activity.getActualThisPeriodNonLaborCost().compareTo(Cost.ZERO_COST) != 0)
                    boe = addNoPriceNoCostError("ActualThisPeriodNonLaborCost", boe);

                if (activity.isFieldChanged(ActivityDef.ID_AtCompletionNonLaborCost)
                    && activity.getAtCompletionNonLaborCost().compareTo(Cost.ZERO_COST) != 0)
                    boe = addNoPriceNoCostError("AtCompletionNonLaborCost", boe);

                if (activity.isFieldChanged(ActivityDef.ID_RemainingNonLaborCost)
                    && activity.getRemainingNonLaborCost().compareTo(Cost.ZERO_COST) != 0)
                    boe = addNoPriceNoCostError("RemainingNonLaborCost", boe);
            }

            // Material costs are checked again inside the no-price block through the same
            // validators.
            if (activity.isFieldChanged(ActivityDef.ID_PlannedMaterialCost))
                boe = validatePlannedMaterialUnits(activity, boe);

            if (activity.isFieldChanged(ActivityDef.ID_RemainingMaterialCost))
                boe = validateRemainingMaterialCost(activity, boe);

            if (activity.isFieldChanged(ActivityDef.ID_ActualMaterialCost))
                boe = validateActualMaterialCostSigns(activity, boe);

        }

        // A null planned duration is set to zero here, and one above Duration.MAX_DURATION throws.
        if (activity.isFieldChanged(ActivityDef.ID_PlannedDuration))
        {
            boe = checkPlannedDuration(activity,boe);
        }

        if (activity.isFieldChanged(ActivityDef.ID_RemainingDuration))
        {
            boe = checkRemainingDuration(activity, true, boe);
        }

        // These two are not checks: a changed StartDate or FinishDate is copied onto the planned,
        // remaining or actual dates before the date checks below run.
        if (activity.isFieldChanged(ActivityDef.ID_StartDate))
            updateStartDates(activity);

        if (activity.isFieldChanged(ActivityDef.ID_FinishDate))
            propagateFinishDate(activity);

        if (activity.isFieldChanged(ActivityDef.ID_PlannedStart))
        {
            boe = checkPlannedStart(activity, boe);
        }

        if (activity.isFieldChanged(ActivityDef.ID_PlannedFinish))
        {
            boe = checkPlannedFinish(activity, boe);
        }

        if (activity.isFieldChanged(ActivityDef.ID_ActualFinish))
        {
            boe = checkActualFinish(activity, boe);
        }

        if (activity.isFieldChanged(ActivityDef.ID_RemainingStart))
        {
            boe = checkRemainingStart(activity, boe);
        }

        if (activity.isFieldChanged(ActivityDef.ID_RemainingFinish))
        {
            boe = checkRemainingFinish(activity,  boe);
        }

        if (activity.isFieldChanged(ActivityDef.ID_ExpectFinishDate))
        {
            boe = checkExpectFinishDate(activity, boe);
        }
        
        if (activity.isFieldChanged(ActivityDef.ID_ActualDuration))
        {
            boe = checkActualDuration(activity, boe);
        }

        // The project and WBS ids are checked together on every call, whether changed or not.
        boe = this.engineUtils.validateWbsIdProjId(getPTransaction(), bo, ActivityDef.ID_ProjectId,
                                                           ActivityDef.ID_WbsId, boe);
        return boe;
     }

    /**
     * Validates Suspend and Resume date
     * 1 - Suspend can only be set in Task and Resource Dependent acitivty
     * 2 - Suspend needs an Actual start unless the activity has started
     * 3 - Suspend can't earlier than existing Actual start
     * 4 - Suspend must be set if Resume is defined
     * 5 - Resume earlier than Suspend
     * 6 - Resume later than Actual finish
     * @throws PhoenixException
     */
    private BOFieldException validateSuspendResume(Activity pActivity,
                                                BOFieldException pBOFE)
        throws PhoenixException
    {
        BeginDate actualStart;
        EndDate actualFinish;
        java.util.Date suspend = pActivity.getSuspendDate();

        // Checks 1 to 3 apply only when a suspend date is set, and all of them add errors on
        // SuspendDate.
        if(suspend != null)
        {
            //1
            ActivityType at = pActivity.getActivityType();
            if(at != ActivityType.TASK_DEPENDENT &&
               at != ActivityType.RESOURCE_DEPENDENT)
            {
                pBOFE =
                        BOFieldException.addFieldError(pBOFE,
                                                       "SuspendDate",
                                                       getPTransaction().
                                                           getStringLocalizer().
                                                           getLocalString(
                                "err.invalid_suspend_context"));
            }

            actualStart = pActivity.getActualStart();
            if (actualStart == null &&
                                       pActivity.getActivityStatus() ==
                                       ActivityStatus.NOT_STARTED )
            {
                pBOFE =
                        BOFieldException.addFieldError(pBOFE,
                                                       "SuspendDate",
                                                       getPTransaction().
                                                           getStringLocalizer().
                                                           getLocalString(
                                "err.suspend_requires_actual"));


            }
            // Example: actual start on the 10th with suspend on the 8th fails check 3.
            if(actualStart != null &&  suspend.before(actualStart))
            {
                pBOFE =
                        BOFieldException.addFieldError(pBOFE,
                                                       "SuspendDate",
                                                       getPTransaction().
                                                           getStringLocalizer().
                                                           getLocalString(
                                "err.suspend_earlier_than_actual"));
            }
        }
        else
        {
            // When there is no suspend date and the suspend date changed, the resume date is cleared
            // so a resume is never left without a suspend. If the suspend date did not change, an
            // existing resume is kept and reported by check 4 below.
            if(pActivity.isFieldChanged(ActivityDef.ID_SuspendDate))
            {
                pActivity.setResumeDate(null);
            }
        }


        java.util.Date resume = pActivity.getResumeDate();
        actualFinish = pActivity.getActualFinish();
        // Checks 4 and 5 exclude each other; check 6 runs whenever resume and actual finish are
        // both set. Example: suspend on the 12th and resume on the 11th fails check 5.
        if(resume != null)
        {
            //4
            if(suspend == null)
            {
                pBOFE =
                        BOFieldException.addFieldError(pBOFE,
                                                       "SuspendDate",
                                                       getPTransaction().
                                                           getStringLocalizer().
                                                           getLocalString(
                                "err.resume_required_suspend"));
            }
            //5
            else if(resume.before(suspend))
            {
                pBOFE =
                        BOFieldException.addFieldError(pBOFE,
                                                       "SuspendDate",
                                                       getPTransaction().
                                                           getStringLocalizer().
                                                           getLocalString(
                                "err.resume_earlier_than_suspend"));
            }

            //6
            if(actualFinish != null)
            {
                if (resume.after(actualFinish))
                {
                  pBOFE =
                          BOFieldException.addFieldError(pBOFE,
                                                         "ResumeDate",
                                                         getPTransaction().
                                                         getStringLocalizer().
                                                                 getLocalString(
                                  "err.resume_later_than_actualfinish"));
                }
            }
        }

        return pBOFE;
    }

    /**
     * Checks the fields of the activity to see if any of them have changes.
     * If they have it calls appropriate rules
     * to either calculate some dependent field(s) or to resolve the concurrency
     * dependencies among the fields.
     *
     * @param pActivity The activity object to be processed.
     * @throws PhoenixException
     */
    private void processChangedFields(Activity pActivity) throws PhoenixException
    {
      // The order of these blocks matters because later rules read values earlier ones set.
      // Primary resource and status come first, then type, calendar and constraints, percent
      // fields, duration type and at-completion values, then dates and durations, and last the
      // this-period, actual and remaining amounts.
      if(pActivity.isFieldChanged(ActivityDef.ID_AssignmentChanged))
      {
        clearMissingPrimaryResource(pActivity);
      }
      if (pActivity.isFieldChanged(ActivityDef.ID_ActivityStatus))
      {
        // Status is handled early so every later rule sees the status produced by
        // changeActivityStatus.
        revertActivityStatus(pActivity);
      }

      if(pActivity.isFieldChanged(ActivityDef.ID_ActivityType))
      {
          handleMilestoneToggle(pActivity);
      }

      // A calendar change recalculates the dates of the assignments, or of the activity itself
      // when it has none.
      if (pActivity.isFieldChanged(ActivityDef.ID_CalendarId))
      {
          adjustActivityDates(pActivity);
      }
      // The constraint rules may throw a BOFieldException, which ends processing of this record.
      if (pActivity.isFieldChanged(ActivityDef.ID_ConstraintType))
      {
          validateConstraintType(pActivity);
      }

      if (pActivity.isFieldChanged(ActivityDef.ID_ConstraintType2))
      {
          validateSecondaryConstraint(pActivity);
      }

      if (pActivity.isFieldChanged(ActivityDef.ID_ConstraintDate))
      {
          validateConstraintDate(pActivity);
      }

      // Each percent rule updates the status through updateStatusFromPercent before deriving
      // remaining values.
      if (pActivity.isFieldChanged(ActivityDef.ID_PercentComplete))
      {
          syncPercentCompleteFields(pActivity);
      }

      if (pActivity.isFieldChanged(ActivityDef.ID_PhysicalPercentComplete))
      {
          syncPhysicalPercentComplete(pActivity);
      }

      if(pActivity.isFieldChanged(ActivityDef.ID_DurationPercentComplete))
      {
          updateRemainingFromDurationPercent(pActivity);
      }
      if(pActivity.isFieldChanged(ActivityDef.ID_UnitsPercentComplete))
      {
          updateRemainingUnitsFromPercent(pActivity);
      }
      if(pActivity.isFieldChanged(ActivityDef.ID_DurationType))
      {
          handleDurationTypeChange(pActivity);
      }
      // Each changed at-completion value derives the matching remaining value as at-completion
      // minus actual.
      if(pActivity.isFieldChanged(ActivityDef.ID_AtCompletionLaborUnits))
      {
          computeRemainingLaborUnits(pActivity);
      }
      if(pActivity.isFieldChanged(ActivityDef.ID_AtCompletionLaborCost))
      {
          computeRemainingLaborCost(pActivity);
      }
      if(pActivity.isFieldChanged(ActivityDef.ID_AtCompletionNonLaborUnits))
      {
          computeRemainingNonLaborUnits(pActivity);
      }
      if(pActivity.isFieldChanged(ActivityDef.ID_AtCompletionNonLaborCost))
      {
          computeRemainingNonLaborCost(pActivity);
      }

      if(pActivity.isFieldChanged(ActivityDef.ID_AtCompletionDuration))
      {
          // The finish is derived from the at-completion duration only when the remaining duration
          // was not also changed in this update; otherwise the rule for the remaining duration
          // further down derives the dates.
          if(!pActivity.isFieldChanged(ActivityDef.ID_RemainingDuration))
          {
              getRemainingFinishForDriving(pActivity);
          }
      }

      // Start changes derive finishes before the duration rules, so a duration change in the same
      // update works from the new start.
      if(pActivity.isFieldChanged(ActivityDef.ID_ActualStart))
        adjustActualStart(pActivity);
      if(pActivity.isFieldChanged(ActivityDef.ID_PlannedStart))
        computePlannedFinish(pActivity);

      if(pActivity.isFieldChanged(ActivityDef.ID_RemainingStart))
      {
          // The finish is computed here only when the remaining finish did not also change,
          // leaving the dates to the rule for the remaining finish below.
          if(!pActivity.isFieldChanged(ActivityDef.ID_RemainingFinish))
              computeRemainingFinish(pActivity);
      }

      // Duration changes recompute the paired date; a positive remaining duration also reopens a
      // completed activity.
      if(pActivity.isFieldChanged(ActivityDef.ID_PlannedDuration))
        derivePlannedDates(pActivity);
      if(pActivity.isFieldChanged(ActivityDef.ID_RemainingDuration))
        deriveRemainingDates(pActivity);

      // A planned finish change updates actuals for in-progress activities linked to percent, or
      // moves a milestone's planned start onto its planned finish.
      if(pActivity.isFieldChanged(ActivityDef.ID_PlannedFinish))
          deriveMilestoneStart(pActivity);

      // A remaining finish change sets actuals from the percent when the activity is now in
      // progress or completed, was not completed before the update, and the project links percent
      // to actuals.
      if(pActivity.isFieldChanged(ActivityDef.ID_RemainingFinish))
          updateActualsOnStatusChange(pActivity);
      if(pActivity.isFieldChanged(ActivityDef.ID_ActualFinish))
          adjustActualFinish(pActivity);
      if(pActivity.isFieldChanged(ActivityDef.ID_ActualDuration))
          deriveActualDates(pActivity);

      if(pActivity.isFieldChanged(ActivityDef.ID_ExpectFinishDate))
        clearFinishDateIfCompleted(pActivity);

      // The this-period rules add the this-period change to the actuals before the rules below
      // derive remaining values from the actuals.
      if(pActivity.isFieldChanged(ActivityDef.ID_ActualThisPeriodLaborCost))
          updateActualLaborCost(pActivity);
      if(pActivity.isFieldChanged(ActivityDef.ID_ActualThisPeriodLaborUnits))
          updateActualLaborUnits(pActivity);
      if(pActivity.isFieldChanged(ActivityDef.ID_ActualThisPeriodNonLaborCost))
          updateActualNonLaborCost(pActivity);
      if(pActivity.isFieldChanged(ActivityDef.ID_ActualThisPeriodNonLaborUnits))
          adjustActualNonLaborUnits(pActivity);

      if(pActivity.isFieldChanged(ActivityDef.ID_ActualLaborCost))
          updateRemainingLaborCost(pActivity);
      if(pActivity.isFieldChanged(ActivityDef.ID_ActualLaborUnits))
          updateRemainingLaborUnits(pActivity);
      if(pActivity.isFieldChanged(ActivityDef.ID_ActualNonLaborCost))
          updateRemainingNonLaborCost(pActivity);
      if(pActivity.isFieldChanged(ActivityDef.ID_ActualNonLaborUnits))
          updateRemainingNonLaborUnits(pActivity);
      if(pActivity.isFieldChanged(ActivityDef.ID_ActualMaterialCost))
          updateRemainingMaterialCost(pActivity);
    }

    /**
    * Validates Activity ID field.
    * - Not null check
    * - Max length check
    */
    private BOFieldException validateActivityCode(Activity pActivity,
                                                  BOFieldException pBOFE)
        throws PhoenixException
    {
        String aid = pActivity.getActivityCode();
        if (aid == null || aid.trim().length() == 0)
        {
            pBOFE =
        		BOFieldException.addFieldError(pBOFE,
                                           "ActivityCode",
                                           getPTransaction().getStringLocalizer().
                                               getLocalString("err.actcode"));

        }
        else
        {
            // The limit comes from the global preferences. Example: limit 20 and a 25-character
            // code add err.actcodelong with the limit and the code as arguments. The length counts
            // surrounding spaces, while the emptiness test above trims them.
            long max = getGlobalPreferences().getMaxActivityIDLength();

            if(aid.length() > max)
            {
                pBOFE = BOFieldException.addFieldError(pBOFE,
                                                       "ActivityCode",
                                                       getPTransaction().getStringLocalizer().
                                                           getFormattedLocalString("err.actcodelong",
                    new Object[] {String.valueOf(max), aid}));
            }
        }

        return pBOFE;
    }

    /**
     * Validates Activity Name field.
     * - Not null check
     */
    private BOFieldException validateActivityName(Activity pActivity,
            										  BOFieldException pBOFE)
			throws PhoenixException
	{
        String name = pActivity.getActivityName();
        // A name of only spaces counts as empty.
        if (name == null || name.trim().length() == 0)
        {
            pBOFE =
            	BOFieldException.addFieldError(pBOFE,
                                           "ActivityName",
                                           getPTransaction().getStringLocalizer().
                                               getLocalString("err.actname"));

        }

		return pBOFE;
	}

    /**
     * Validates Primary Resource field.
     * - Primary resource should be labor
     */
    private BOFieldException validatePrimaryResource(Activity pActivity,
                                                     BOFieldException pBOFE)
        throws PhoenixException
    {
        Resource prmRsrc =
            getResource(pActivity.getPrimaryResourceId());

        // No primary resource, or one getResource does not return, passes; only a found resource
        // of a type other than LABOR is reported.
        if (prmRsrc == null)
        {
            return pBOFE;
        }
        if(prmRsrc != null)
        {
            ResourceType rsrcType = prmRsrc.getResourceType();
            if ( rsrcType != ResourceType.LABOR)
            {
                pBOFE =
                        BOFieldException.
                            addFieldError(pBOFE,
                                          "PrimaryResourceId",
                                          getPTransaction().
                                              getStringLocalizer().
                                              getLocalString("err.nonlaborprimrsrc"));
            }
        }

        return pBOFE;
    }

    /**
     * Restrict negative numbers to fields that participate in ETC computation.
     * - Not allowed in durationType in Fixed Unit, Fixed Unit Time for labor,
     *   Non Labor, Material when changed from Fixed Duration or
     *   Fixed Duration and Units
     */
    private BOFieldException validateDurationType(Activity pActivity,
                                                  BOFieldException pBOFE)
        throws PhoenixException
    {

        // The stored duration type matters: only a move from FIXED_DURATION or
        // FIXED_DURATION_AND_UNITS to FIXED_UNITS or FIXED_UNITS_PER_TIME is checked. A single
        // error is added when any of the four negative tests holds, whichever one it is.
        DurationType originalDurType =
                (DurationType)pActivity.getOriginalValue(ActivityDef.ID_DurationType);
        DurationType durType = pActivity.getDurationType();

        if (durType == DurationType.FIXED_UNITS ||
                durType == DurationType.FIXED_UNITS_PER_TIME)
        {
            if (originalDurType == DurationType.FIXED_DURATION ||
                    originalDurType == DurationType.FIXED_DURATION_AND_UNITS)
            {

                if (hasNegativeUnits(pActivity) ||
                    hasNegativeValues(pActivity, ResourceType.LABOR) ||
                    hasNegativeValues(pActivity, ResourceType.NONLABOR) ||
                    hasNegativeValues(pActivity, ResourceType.MATERIAL))
                {

                    pBOFE =
                            BOFieldException.
                                addFieldError(pBOFE,
                                              "DurationType",
                                              getPTransaction().
                                                  getStringLocalizer().
                                                  getLocalString(
                                "err.notallownegative"));
                }
            }
        }
        return pBOFE;
    }


    /**
     * Milestone activities can only have Fixed Duration type
     */
    private BOFieldException validateMilestoneDuration(Activity pActivity,
                                                       BOFieldException pBOFE)
        throws PhoenixException
    {

        // If Activity is milestone then DurationType
        // should be Fixed Duration
        if(isMilestone(pActivity))
        {
            // Compared with defaultDurationType; the message takes the field title twice, once
            // plain and once inside a string array.
            if(pActivity.getDurationType() != defaultDurationType)
            {
                pBOFE =
                        BOFieldException.
                            addFieldError(pBOFE,
                                          "DurationType",
                                          getPTransaction().getStringLocalizer().
                                              getFormattedLocalString("err.acttypemilestone",
                                                new Object[] {
                                                getPTransaction().
                                                getFieldTitle(ActivityDef.ACTIVITY_BO_NAME,
                                                    "DurationType"),
                                                new String[] {
                                                getPTransaction().
                                                getFieldTitle(ActivityDef.ACTIVITY_BO_NAME,
                                                    "DurationType")
                                                }}));
            }
        }
        return pBOFE;
    }


    /**
     * Validates ActivityType field
     * - LOE cannot have a Primary Constraint
     * - WBS Summary cannot have a Primary Constraint
     * - Finish Milestones can't have a start constraint
     * - Start Milestones can't have a finish constraint
     * - Milestone can't have actual units
     * - Milestone can't have resource assignment
     * - Suspend date only for Task and Resource Dependent activities
     */
    private BOFieldException validateActivityType(Activity pActivity,
                                                  BOFieldException pBOFE)
        throws PhoenixException
    {
        String localString;

        ActivityType type     = pActivity.getActivityType();
        ConstraintType cTyp = pActivity.getConstraintType();

        // Only the first matching type or constraint rule in this chain adds an error; the
        // expected finish, milestone and suspend checks below run independently of it.
        if(type == null  || type == ActivityType.NULL)
        {
            localString =
                    getPTransaction().getStringLocalizer().getLocalString(
                    "err.acttypenone");
            pBOFE  =
                    BOFieldException.
                        addFieldError(pBOFE,
                                      ActivityDef.FLD_ActivityType,
                                      localString);
        }
        else if(type == ActivityType.LEVEL_OF_EFFORT &&
                cTyp != null && cTyp != ConstraintType.NULL)
        {
            localString =
                    getPTransaction().getStringLocalizer().getLocalString(
                    "err.acttypeloe");
            pBOFE  =
                    BOFieldException.
                        addFieldError(pBOFE,
                                      ActivityDef.FLD_ActivityType,
                                      localString);
        }
        else if (type == ActivityType.WBS_SUMMARY &&
                 cTyp != null && cTyp != ConstraintType.NULL)
        {
            localString =
                    getPTransaction().getStringLocalizer().getLocalString(
                    "err.acttypewbs");
            pBOFE  =
                    BOFieldException.
                        addFieldError(pBOFE,
                                      ActivityDef.FLD_ActivityType,
                                      localString);
        }
        else if (type == ActivityType.FINISH_MILESTONE &&
                 isStartConstraint(cTyp))
        {
            localString =
                    getPTransaction().getStringLocalizer().getLocalString(
                    "err.acttypefinmile");
            pBOFE  =
                    BOFieldException.
                        addFieldError(pBOFE,
                                      ActivityDef.FLD_ActivityType,
                                      localString);
        }
        else if (type == ActivityType.MILESTONE &&
                 isFinishConstraint(cTyp))
        {
            localString =
                    getPTransaction().getStringLocalizer().getLocalString(
                    "err.acttypestartmile");
            pBOFE  =
                    BOFieldException.
                        addFieldError(pBOFE,
                                      ActivityDef.FLD_ActivityType,
                                      localString);
        }

        // LOE, WBS Summary and Milestone activities can't have Expect Finish Date
        if(pActivity.getExpectFinishDate() != null)
        {
            if( isMilestone(pActivity) ||
                pActivity.getActivityType() == ActivityType.LEVEL_OF_EFFORT ||
                pActivity.getActivityType() == ActivityType.WBS_SUMMARY) {

                pBOFE  =
                        BOFieldException.
                            addFieldError(pBOFE,
                                          "ExpectFinishDate",
                                          getPTransaction().getStringLocalizer().
                                              getFormattedLocalString("err.MilestoneLevelOfEffortWBSSummaryNoExpectFinish",
                                              new String[] { getPTransaction().
                                                             getFieldTitle(ActivityDef.ACTIVITY_BO_NAME,
                                              "ExpectFinishDate")}));
            }
        }

        //  Milestone can't have actual units
        if( !wasMilestone(pActivity)   //not a previous milestone
              && isMilestone(pActivity) )  //is a current milestone
        {

          // These two checks run only when the activity becomes a milestone in this update, so an
          // existing milestone is not reported again.
          if(hasActualUnits(pActivity, false))
          {
            localString =
                    getPTransaction().getStringLocalizer().getLocalString(
                                                  "err.acttypemileact");
            pBOFE  =
                    BOFieldException.
                        addFieldError(pBOFE,
                                      ActivityDef.FLD_ActivityType,
                                      localString);
          }

          // Milestone can't have resource assignment
          Assignment[] asgns = getAssignments(pActivity);
          if(asgns != null && asgns.length > 0)
          {
            localString =
                    getPTransaction().getStringLocalizer().getLocalString(
                    "err.acttypemileassign");
            pBOFE  =
                    BOFieldException.
                        addFieldError(pBOFE,
                                      ActivityDef.FLD_ActivityType,
                                      localString);
          }
      }

      // The suspend rule from validateSuspendResume is repeated here so that a type change alone
      // reports it.
      if (pActivity.getSuspendDate() != null  )
      {
          if(   type != ActivityType.TASK_DEPENDENT &&
                type != ActivityType.RESOURCE_DEPENDENT)
          {
              pBOFE =
                      BOFieldException.addFieldError(pBOFE,
                                                     "SuspendDate",
                                                     getPTransaction().
                                                         getStringLocalizer().
                                                         getLocalString(
                              "err.invalid_suspend_context"));
          }




      }

        return pBOFE;
    }

    /**
     * When the activity turns into a milestone, this rule derives its planned finish.
     * When it stops being a milestone, it resets the weight and actual units and,
     * for not started or in progress activities, the planned and remaining units,
     * durations and the actual finish that were not changed.
     * Otherwise it clears the Expect Finish Date where it is not allowed and
     * updates the dates of all assignments of the activity.
     * @throws PhoenixException
     */
    private void handleMilestoneToggle(Activity pActivity)
      throws PhoenixException
    {
      if (!wasMilestone(pActivity) && isMilestone(pActivity))
      {
        getPlannedFinishForDriving(pActivity);
      }
      else if (wasMilestone(pActivity) && !isMilestone(pActivity))
      {
        // A former milestone gets weight 1.0 and zero actual labor and nonlabor units, whatever
        // its status.
        pActivity.setEstimatedWeight(1.0);

        pActivity.setActualLaborUnits(Unit.ZERO_UNIT);
        pActivity.setActualNonLaborUnits(Unit.ZERO_UNIT);

        ActivityStatus status = pActivity.getActivityStatus();
        if( status == ActivityStatus.NOT_STARTED ||
            status == ActivityStatus.IN_PROGRESS)
        {
          // Not started and in-progress activities get 40 planned and remaining labor units, zero
          // nonlabor units and the preferred default duration, but only for fields not changed in
          // this update, so edits in the same update are kept.
          Unit dPlannedUnits = new Unit(40.0);
          if(!pActivity.isFieldChanged(ActivityDef.ID_PlannedLaborUnits))
            pActivity.setPlannedLaborUnits(dPlannedUnits);
          if(!pActivity.isFieldChanged(ActivityDef.ID_RemainingLaborUnits))
            pActivity.setRemainingLaborUnits(dPlannedUnits);
            if(!pActivity.isFieldChanged(ActivityDef.ID_PlannedNonLaborUnits))
            pActivity.setPlannedNonLaborUnits(Unit.ZERO_UNIT);
          if(!pActivity.isFieldChanged(ActivityDef.ID_RemainingNonLaborUnits))
            pActivity.setRemainingNonLaborUnits(Unit.ZERO_UNIT);

          Duration dPlannedDrtn = getGlobalPreferences().getActivityDefaultDuration();
          if(!pActivity.isFieldChanged(ActivityDef.ID_PlannedDuration))
            pActivity.setPlannedDuration(dPlannedDrtn);
          if(!pActivity.isFieldChanged(ActivityDef.ID_RemainingDuration))
            pActivity.setRemainingDuration(dPlannedDrtn);

          // The actual finish is cleared unless it was edited in this update.
          if(!pActivity.isFieldChanged(ActivityDef.ID_ActualFinish))
            pActivity.setActualFinish(null);
        }
      }
      else
      {
          // LOE, WBS Summary and Milestone can't have Expect Finish Date
          if( isMilestone(pActivity) ||
              pActivity.getActivityType() == ActivityType.LEVEL_OF_EFFORT ||
              pActivity.getActivityType() == ActivityType.WBS_SUMMARY)
          {
              pActivity.setExpectFinishDate(null);
          }

          // For other type changes the assignment dates are recomputed from the activity's planned
          // and remaining starts.
          updateAssignmentDates(pActivity);
      }
    }

    private void updateAssignmentDates(Activity pActivity)
        throws PhoenixException
    {
       // Iterates the activityAssignments field, not getAssignments, so it depends on that field
       // being filled for this activity beforehand.
       for(Assignment asgn : activityAssignments)
       {
           // Each assignment uses its own calendar from getCalendar3.
           CalendarFacade cal = getCalendar3(asgn);

                // The planned start moves to the next working start and the finish follows from
                // the assignment's planned duration, with NULL status and no suspend or resume.
                // When the computed start is null, the assignment's planned dates are left
                // unchanged.
                Date plannedStartDate =
                    CalendarUtil.getNextWorkingStartDate(cal,
                                               pActivity.getPlannedStart());
                if (plannedStartDate != null)
                {
                  asgn.setPlannedStart(new BeginDate(plannedStartDate));
                  asgn.setPlannedFinish(new EndDate(ActivityAssignmentDatesUtil.
                                      getFinishDate(cal,
                                                    ActivityStatus.NULL,
                                                    plannedStartDate,
                                                    asgn.getPlannedDuration(),
                                                    null, null,
                                                    ActivityAssignmentDatesUtil.PLANNED)));
                }
                // The remaining dates follow the same pattern with the assignment's remaining
                // duration, but pass the activity's status and its suspend and resume dates.
                Date remainingStartDate =
                    CalendarUtil.getNextWorkingStartDate(cal,
                                               pActivity.getRemainingStart());
                if (remainingStartDate != null)
                {
                  asgn.setRemainingStart(new BeginDate(remainingStartDate));
                  asgn.setRemainingFinish(new EndDate(ActivityAssignmentDatesUtil.
                                     getFinishDate(cal,
                                                   pActivity.getActivityStatus(),
                                                   remainingStartDate,
                                                   asgn.getRemainingDuration(),
                                                   pActivity.getSuspendDate(),
                                                   pActivity.getResumeDate(),
                                                   ActivityAssignmentDatesUtil.REMAINING)));
                }
        }
    }

    /**
     * Clear the primary resource when the corresponding
     * assignment is not there.
     */
    private void clearMissingPrimaryResource(Activity pActivity)
      throws PhoenixException
    {
      // With no primary resource there is nothing to check.
      ObjectId prmRsrcId = pActivity.getPrimaryResourceId();
      if(prmRsrcId != null)
      {
        Assignment[] asgns = getAssignments(pActivity);
        if(asgns != null && asgns.length > 0)
        {
          for(Assignment asgn : asgns)
          {
            ObjectId rsrcId = asgn.getResourceId();
            if(rsrcId != null &&
               prmRsrcId.equals(rsrcId))
            {
                //No need to clear primary resouce id
                return;
            }
          }
        }
        // Reached when no assignment uses the primary resource, including when the activity has no
        // assignments at all.
        pActivity.setPrimaryResourceId(null);
      }
    }

    /**
     * Restores the original activity status and then applies the
     * new status through the status change rule.
     *
     * @param pActivity Activity
     * @throws PhoenixException
     */
   private void revertActivityStatus(Activity pActivity)
        throws PhoenixException
   {
      ActivityStatus newStatus = pActivity.getActivityStatus();
      ActivityStatus oldStatus =
          (ActivityStatus) pActivity.getOriginalValue(ActivityDef.ID_ActivityStatus);
      // The original status is put back first so that changeActivityStatus sees the transition from
      // the stored status to the requested one rather than a change that has already happened.
      pActivity.setActivityStatus(oldStatus);
      changeActivityStatus(pActivity, newStatus);
   }

    /**
     * Rejects a calendar owned by another project or of resource type; a calendar with no project
     * id, or owned by this project, that is not a resource calendar passes. The facade from
     * getCalendar4 is cast to ServerSideCalendarFacade to reach the stored calendar record.
     */
    private BOFieldException validateCalendar(Activity pActivity, BOFieldException pBOFE)  throws PhoenixException
    {
        ServerSideCalendarFacade cal =
                (ServerSideCalendarFacade)getCalendar4(pActivity.getCalendarId());

        boolean error = false;
        ObjectId pCalendarProjectId = cal.getBOCalendar().getProjectId();
        CalendarType pCalendar = cal.getBOCalendar().getCalendarType();

        if (pCalendarProjectId != null && !pCalendarProjectId.equals(pActivity.getProjectId()))
            //inter-project
            error = true;
        if (CalendarType.RESOURCE == pCalendar)
            //resource calendar
            error = true;

        if (error)
        {
            pBOFE = BOFieldException.
                addFieldError(pBOFE,
                              "CalendarId",
                              getPTransaction().getStringLocalizer().getLocalString("err.calendarid"));
        }

        return pBOFE;
    }

    /**
     * True only for a null reference or ConstraintType.NULL, that is when no constraint is set;
     * every caller uses it that way.
     */
    private boolean isFixedDateConstraint(ConstraintType ct)
    {
	return (ct == null || 
		ct == ConstraintType.NULL);
    }

    /**
     * Checks a changed secondary constraint against the primary, taking the current primary when
     * it changed in this update and the stored one otherwise. Rules in order: a primary must
     * exist, the two must differ, and the primary's entry in compatibleConstraintTypes must
     * contain the secondary. Messages here are fixed English text, not localized keys. Example:
     * primary FINISH_ON_OR_AFTER with secondary START_ON_OR_AFTER fails the whitelist test.
     */
    private BOFieldException validateSecondaryConstraint(Activity pActivity, BOFieldException pBOFE)
	throws PhoenixException
    {
	ConstraintType type2 = pActivity.getConstraintType2();
        if (!isFixedDateConstraint(type2))
	{
	    ConstraintType type1 = null;
	    if (pActivity.isFieldChanged(ActivityDef.ID_ConstraintType))
		type1 = pActivity.getConstraintType();
	    else
		type1 = (ConstraintType)pActivity.getOriginalValue(ActivityDef.ID_ConstraintType);

	    if (isFixedDateConstraint(type1))
	    {
		pBOFE = BOFieldException.addFieldError(
		    pBOFE,
		    "ConstraintType",
		    "Primary constraint must be set before Secondary constraint can be used.");
	    }
	    else if (type2 == type1)
	    {
		pBOFE = BOFieldException.addFieldError(
		    pBOFE,
		    "ConstraintType",
		    "Primary and Secondary constraint can not be the same.");
	    }
	    else
	    {
		StringLocalizer sl = getPTransaction().getStringLocalizer();
		Set whiteList = compatibleConstraintTypes.get(type1);
		// A primary without an entry, such as START_ON or MANDATORY_START, allows no secondary at
		// all.
		if (whiteList == null)
		{
		    String msg;
                    msg = "If the primary constraint is '" +
			type1.getDescription(sl) +
			"', " +
			"the secondary constraint can not be set.";
		    pBOFE = BOFieldException.addFieldError(pBOFE, "ConstraintType", msg);
		}
		else if (! whiteList.contains(type2))
		{
		    String msg;
		    msg =
			"The secondary constraint '" +
			type2.getDescription(sl) +
			"' is not allowed to set for the primary constraint '" + 
			type1.getDescription(sl) +
			"'";

		    pBOFE = BOFieldException.addFieldError(pBOFE, "ConstraintType", msg);
		}
	    }
	}
	return pBOFE;
    }

    /**
     * A primary constraint date is rejected when there is no primary constraint or when it is
     * AS_LATE_AS_POSSIBLE; a null date always passes.
     */
    private BOFieldException validatePrimaryConstraintDate(Activity pActivity, BOFieldException pBOFE)
	throws PhoenixException
    {
	if (pActivity.getConstraintDate() != null)
	{
	    ConstraintType type1 = null;
	    if (pActivity.isFieldChanged(ActivityDef.ID_ConstraintType))
		type1 = pActivity.getConstraintType();
	    else
		type1 = (ConstraintType)pActivity.getOriginalValue(ActivityDef.ID_ConstraintType);

	    if (isFixedDateConstraint(type1))
	    {
		pBOFE = BOFieldException.addFieldError(
		    pBOFE,
		    "ConstraintDate",
		    "When Primary constraint is not defined, constraint date can not be set.");
	    }
	    else if (type1 == ConstraintType.AS_LATE_AS_POSSIBLE)
	    {
		pBOFE = BOFieldException.addFieldError(
		    pBOFE,
		    "ConstraintDate",
		    "When Primary constraint is 'As Late As Possible', no primary constraint date can be set.");
	    }
	    
	}
	return pBOFE;
    }

    /**
     * A secondary constraint date is rejected when there is no secondary constraint or when the
     * secondary is MANDATORY_FINISH or MANDATORY_START. The secondary type is the current one if
     * changed, the stored one otherwise.
     */
    private BOFieldException validateSecondaryConstraintDate(Activity pActivity, BOFieldException pBOFE)
	throws PhoenixException
    {
	if (pActivity.getConstraintDate2() != null)
	{
	    ConstraintType type2 = null;
	    if (pActivity.isFieldChanged(ActivityDef.ID_ConstraintType2))
		type2 = pActivity.getConstraintType2();
	    else
		type2 = (ConstraintType)pActivity.getOriginalValue(ActivityDef.ID_ConstraintType2);

	    if (isFixedDateConstraint(type2))
	    {
		pBOFE = BOFieldException.addFieldError(
		    pBOFE,
		    "ConstraintDate2",
		    "When Secondary constraint is not defined, constraint date can not be set.");
	    }
	    else if (type2 == ConstraintType.MANDATORY_FINISH || type2 == ConstraintType.MANDATORY_START)
	    {
		pBOFE = BOFieldException.addFieldError(
		    pBOFE,
		    "ConstraintDate2",
		    "When Primary constraint is 'Mandatory Start' or 'Mandatory Finish', secondar constraint date can not be set.");
	    }
	}
	return pBOFE;
    }

    /**
     * Checks a changed primary constraint. With no primary, a changed secondary that is set is an
     * error. With a primary, it must differ from the effective secondary, and then at most one of
     * these errors is added: an ALAP primary with a newly set date, any primary on level of effort
     * or WBS summary activities, a start constraint on a finish milestone, or a finish constraint
     * on a MILESTONE activity.
     */
    private BOFieldException validateConstraintCombination(Activity pActivity, BOFieldException pBOFE)
	throws PhoenixException
    {
	ConstraintType type1 = pActivity.getConstraintType();
	ConstraintType type2 = pActivity.getConstraintType2();

	if (isFixedDateConstraint(type1))
	{
	    if (pActivity.isFieldChanged(ActivityDef.ID_ConstraintType2) && !isFixedDateConstraint(type2))
	    {
		pBOFE = BOFieldException.addFieldError(
		    pBOFE,
		    "ConstraintType",
		    "Primary constraint must be set before the Secondary constraint can be used.");
	    }
	}
	else
	{
	    if (!pActivity.isFieldChanged(ActivityDef.ID_ConstraintType2))
		type2 = (ConstraintType)pActivity.getOriginalValue(ActivityDef.ID_ConstraintType2);

	    // Example: primary and effective secondary both START_ON_OR_AFTER add the same-constraint
	    // error.
	    if (type1 == type2)
	    {
		pBOFE = BOFieldException.addFieldError(
		    pBOFE,
		    "ConstraintType",
		    "Primary and Secondary constraint can not be the same.");
	    }
	    
	    ActivityType actType = pActivity.getActivityType();
	    
	    if (type1 == ConstraintType.AS_LATE_AS_POSSIBLE && pActivity.isFieldChanged(ActivityDef.ID_ConstraintDate))
	    {
		if (pActivity.getConstraintDate() != null)
		{
		    pBOFE = BOFieldException.addFieldError(
			pBOFE,
			"ConstraintType",
			"When Primary constraint is 'As Late As Possible', no primary constraint date can be set.");
		}
	    }
	    else if (actType == ActivityType.LEVEL_OF_EFFORT)
	    {
		pBOFE = BOFieldException.addFieldError(pBOFE,
						       "ConstraintType",
						       getPTransaction().getStringLocalizer().getLocalString("err.constraintloe"));
	    }
	    else if (actType == ActivityType.WBS_SUMMARY)
	    {
		pBOFE = BOFieldException.addFieldError(pBOFE,
						       "ConstraintType",
						       getPTransaction().getStringLocalizer().getLocalString("err.constraintwbs"));
	    }
	    else if (actType == ActivityType.FINISH_MILESTONE &&
		     isStartConstraint(type1))
	    {
		pBOFE = BOFieldException.addFieldError(pBOFE,
						       "ConstraintType",
						       getPTransaction().getStringLocalizer().getLocalString("err.constraintstart"));
	    }
	    else if (actType == ActivityType.MILESTONE &&
		     isFinishConstraint(type1))
	    {
		pBOFE = BOFieldException.addFieldError(pBOFE,
						       "ConstraintType",
						       getPTransaction().getStringLocalizer().getLocalString("err.constraintfinish"));
	    }
	}
	return pBOFE;
    }

  /**
   * Check the activity estimated weight field.
   *
   * @param activity  The activity being updated.
   * @param error     The BOFieldException to add errors to.
   *
   * @exception PhoenixException
   */
  private BOFieldException validateEstimatedWeight(Activity activity,
                                                  BOFieldException error)
                                                    throws PhoenixException
  {
    if (DoubleType.GT(activity.getEstimatedWeight(), 0.0) &&
        isMilestone(activity)) {
      error = BOFieldException.addFieldError(error,
                      "EstimatedWeight",
                      getPTransaction().getStringLocalizer().
                                        getLocalString("err.estwght"));
    }
    return error;
  }

  /**
   * Recalculate a start/duration/finish field triple of the given
   * assignment/activity.  startField is the start field, durationField the duration
   * field and finishField the finish field.
   */
  private void recalcDatePair(BusinessObject obj, int startField, int durationField,
                              int finishField) throws PhoenixException
  {
    // For an activity the stored start is used as is. For an assignment the start comes from the
    // activity, shifted forward by the planned lag or by what is left of the remaining lag;
    // duration here holds that lag, not the triple's duration.
    Duration duration = Duration.ZERO_DURATION;
    Activity activity = null;
    Assignment assignment = null;
    boolean isActvRec = false;
    CalendarFacade calendar = null;

    BeginDate startDate = (BeginDate)obj.getValue(startField);
    // The value passed to the date utilities defaults to REMAINING. For an activity it is PLANNED only when
    // recalculating the planned start. For an assignment it is PLANNED only for the planned start.
    int extFinCalcType = ActivityAssignmentDatesUtil.REMAINING;
    if (obj instanceof Activity) {
      activity = (Activity)obj;
      calendar = getCalendar2(activity);
      extFinCalcType = (startField == ActivityDef.ID_PlannedStart ? ActivityAssignmentDatesUtil.PLANNED : ActivityAssignmentDatesUtil.REMAINING);
      isActvRec = true;
    }
    else {
      assignment = (Assignment)obj;
      activity = getActivity(assignment);
      calendar = getCalendar3(assignment);
      if(startField == AssignmentDef.ID_PlannedStart) { // Planned start
        extFinCalcType = ActivityAssignmentDatesUtil.PLANNED;
      }
      else if(startField == AssignmentDef.ID_RemainingStart) { // Remaining start
        extFinCalcType = ActivityAssignmentDatesUtil.REMAINING;
      }

      if(startField == AssignmentDef.ID_PlannedStart) { // Planned start
        startDate = activity.getPlannedStart();
        duration = assignment.getPlannedLag();
      }
      else if (startField == AssignmentDef.ID_RemainingStart) { // Remaining start
        startDate = activity.getRemainingStart();
        Duration remLag = assignment.getDBRemainingLag();
        // Only the part of the remaining lag not yet covered by the activity's elapsed actual time
        // is applied. Example: a lag of 5 days with 3 days from actual start to restart gives a
        // 2-day shift; with 6 days elapsed the shift stays zero and the stored remaining lag
        // becomes zero.
        if (remLag != null && remLag.compareTo(0.0) > 0) {
          CalendarFacade cal = getCalendar3(assignment);
          Duration remDur = ActivityAssignmentDatesUtil.getDuration(cal,
            activity.getActivityStatus(), activity.getActualStart(),
            getRestartDate(activity, true), activity.getSuspendDate(),
            activity.getResumeDate(), ActivityAssignmentDatesUtil.ACTUAL);
          if (remDur.compareTo(remLag.doubleValue()) < 0) {
            duration = new Duration(remLag.doubleValue() - remDur.doubleValue());
          }

          // Keep only the part of the remaining lag that has not elapsed yet.
          assignment.setRemainingLag(new Duration(duration));
        }
      }
    }

    if (startDate != null) {

      // A positive lag moves the start by that much working time on the calendar.
      if (duration.compareTo(0.0) > 0) {
        startDate = new BeginDate(
                          CalendarUtil.getFinishDate(calendar, startDate,
                                                     duration));
      }

      BeginDate adjustedStart = startDate;
      // The activity and assignment actual start fields are not moved to the
      // next working time.
      if ((isActvRec && startField == ActivityDef.ID_ActualStart) ||
          (!isActvRec && startField == AssignmentDef.ID_ActualStart)) {
      }
      else {
        // The adjusted start is written back to the record before the finish is reconciled against
        // it.
        adjustedStart = new BeginDate(CalendarUtil.getNextWorkingStartDate(calendar,
                                                                  startDate));
        obj.setValue(startField, adjustedStart);
      }
      EndDate givenFinish = (EndDate)obj.getValue(finishField);
      // Dates are reconciled only when a finish exists and neither the duration nor the start
      // changed in this update; otherwise this triple is left as it is.
      if (givenFinish != null && !obj.isFieldChanged(durationField) &&
          !obj.isFieldChanged(startField)) {
        EndDate newFinish = null;
        // The duration is derived from start and finish when the finish itself was changed, or
        // when it is the actual finish (ActualFinish of the activity or the assignment). Otherwise
        // the finish is derived from start and duration.
        if (obj.isFieldChanged(finishField) ||
           (isActvRec && finishField == ActivityDef.ID_ActualFinish) ||
           (!isActvRec && finishField == AssignmentDef.ID_ActualFinish)) {
          newFinish = new EndDate(CalendarUtil.getPrevWorkingFinishDate(calendar,
                             givenFinish));
          // When moving the finish back to working time puts it before the adjusted start although
          // the given finish was not before the start, the finish collapses onto the start with
          // zero duration. Example on a Monday-to-Friday calendar: start Saturday 09:00 becomes
          // Monday 08:00, finish Saturday 17:00 moves back to Friday, so both end on Monday 08:00.
          if (newFinish.before(adjustedStart) && !givenFinish.before(startDate)) {
            obj.setValue(finishField, adjustedStart);
            obj.setValue(durationField, new Duration(0.0));
          }
          else {
            obj.setValue(finishField, newFinish);
            // Status, suspend and resume are read by field name, so the same code serves
            // activities and assignments.
            duration = ActivityAssignmentDatesUtil.getDuration(calendar,
                           (ActivityStatus)obj.getValue("ActivityStatus"),
                           adjustedStart, newFinish, (Date)obj.getValue("SuspendDate"),
                           (Date)obj.getValue("ResumeDate"), extFinCalcType);
            obj.setValue(durationField, duration);
          }
        }
        else {
          // Otherwise the finish follows from the adjusted start and the stored duration.
          newFinish = new EndDate(ActivityAssignmentDatesUtil.getFinishDate(calendar,
                       (ActivityStatus)obj.getValue("ActivityStatus"), adjustedStart,
                       (Duration)obj.getValue(durationField),
                       (Date)obj.getValue("SuspendDate"),
                       (Date)obj.getValue("ResumeDate"), extFinCalcType));
          obj.setValue(finishField, newFinish);
        }
      }
    }
  }

  /**
   * Adjust activity dates.  Goes through all assignments of this activity and
   * updates their dates.  Without assignments the activity's own dates are
   * adjusted, unless a resource dependent activity is being imported.
   *
   * @param activity
   *
   * @exception PhoenixException
   */
  private void adjustActivityDates(Activity activity) throws PhoenixException
  {
    Assignment[] assns = null;
    assns = getAssignments(activity);
    // With assignments, only the assignment dates are recalculated, in the order planned, then
    // actual, then remaining. The activity's own dates are left alone.
    if (assns != null && assns.length != 0) {
      for (int i = 0; i < assns.length; i++) {
        recalcDatePair(assns[i], AssignmentDef.ID_PlannedStart, AssignmentDef.ID_PlannedDuration, AssignmentDef.ID_PlannedFinish);
        recalcDatePair(assns[i], AssignmentDef.ID_ActualStart, AssignmentDef.ID_ActualDuration, AssignmentDef.ID_ActualFinish);
        recalcDatePair(assns[i], AssignmentDef.ID_RemainingStart, AssignmentDef.ID_RemainingDuration, AssignmentDef.ID_RemainingFinish);
      }
    }
    else {
      boolean trimDates = true;
      // Without assignments the activity's own triples are recalculated, except for a resource
      // dependent activity being imported.
      if (isImporting() &&
          ActivityType.RESOURCE_DEPENDENT == activity.getActivityType()) {
        trimDates = false;
      }
      if (trimDates) {
        recalcDatePair(activity, ActivityDef.ID_PlannedStart, ActivityDef.ID_PlannedDuration, ActivityDef.ID_PlannedFinish);
        recalcDatePair(activity, ActivityDef.ID_ActualStart, ActivityDef.ID_ActualDuration, ActivityDef.ID_ActualFinish);
        recalcDatePair(activity, ActivityDef.ID_RemainingStart, ActivityDef.ID_RemainingDuration, ActivityDef.ID_RemainingFinish);
      }
    }
  }

  /**
   * Validate the constraint type.
   *
   * @param activity  The activity being created/updated.
   */
  private void validateConstraintType(Activity activity)
    throws PhoenixException
  {
    // Normalizes a changed primary constraint. No primary clears the secondary and both dates;
    // ALAP clears only the primary date. Otherwise a secondary, current or stored, that is not in
    // the primary's whitelist is cleared with its date, a missing primary date is filled from the
    // forward-pass start or finish, and validateConstraint may throw.
    ConstraintType constraintType = activity.getConstraintType();
    ConstraintType constraintType2 ;

    if( isFixedDateConstraint(constraintType) ) {
      // A fixed date constraint allows no secondary constraint.
      activity.setConstraintType2(ConstraintType.NULL);
      activity.setConstraintDate(null);
      activity.setConstraintDate2(null);
      return;
    }

    if (constraintType == ConstraintType.AS_LATE_AS_POSSIBLE) {
      activity.setConstraintDate(null);
      return;
    }

    constraintType2 = activity.getConstraintType2();
    if( !activity.isFieldChanged(ActivityDef.ID_ConstraintType2) ) {
      constraintType2 = (ConstraintType)activity.getOriginalValue(ActivityDef.ID_ConstraintType2);
    }

    // If the constraint type is valid per above then we need to check
    // if the secondary constraint is valid for this constraint type.

    Set validSecondaries = compatibleConstraintTypes.get(constraintType);
    // Example: primary START_ON has no whitelist, so any secondary is cleared; primary
    // START_ON_OR_AFTER keeps a stored FINISH_ON_OR_BEFORE secondary.
    if (validSecondaries == null || !validSecondaries.contains(constraintType2)){
       activity.setConstraintType2( ConstraintType.NULL );
       activity.setConstraintDate2(null);
    }

    // Auto-populate constraint date
    if (activity.getConstraintDate() == null) {
      // Start constraints take the remaining start of a not started activity or the actual start
      // otherwise; finish constraints take the actual finish of a completed activity or the
      // remaining finish otherwise.
      if (isStartConstraint(constraintType))
        activity.setConstraintDate(pickForwardStart(activity));
      else if (isFinishConstraint(constraintType))
        activity.setConstraintDate(pickForwardFinish(activity));
    }

    if (!validateConstraint(activity)) {
      String errMsg = getPTransaction().getStringLocalizer().
                                        getLocalString("err.constrainttype");
      throw new BOFieldException("ConstraintType", errMsg);
    }
  }

  /**
   * Validate the secondary constraint type.
   *
   * @param activity  The activity being created/updated.
   */
  private void validateSecondaryConstraint(Activity activity)
    throws PhoenixException
  {
    // No secondary clears its date and returns without checking the primary. Otherwise a missing
    // secondary date is filled like the primary's, and validateConstraintType runs, which clears
    // the secondary again if it does not fit the primary.
    ConstraintType constraintType2 = activity.getConstraintType2();

    if( isFixedDateConstraint(constraintType2) ) {
      // We can only have one fixed date constraint.
      activity.setConstraintDate2(null);
      return;
    }

    // Auto-populate constraint date
    if (activity.getConstraintDate2() == null) {
      if (isStartConstraint(constraintType2))
        activity.setConstraintDate2(pickForwardStart(activity));
      else if (isFinishConstraint(constraintType2))
        activity.setConstraintDate2(pickForwardFinish(activity));
    }

    // Call validation of normal constraint to see if there is a dependency
    validateConstraintType(activity);

    //since there might be a dependency between constraints validate both.
    if (!validateConstraint(activity)) {
      String errMsg = getPTransaction().getStringLocalizer().
                                        getLocalString("err.constrainttype");
      throw new BOFieldException("ConstraintType", errMsg);
    }
  }

  /**
   * Validate the constraint date.
   *
   * @param activity  The activity being created/updated.
   */
  private void validateConstraintDate(Activity activity)
    throws PhoenixException
  {
    // Clearing the date of a dated primary constraint removes the constraint by setting the type
    // to NULL. Otherwise the date is checked against the data date and may throw.
    if (activity.getConstraintDate() == null &&
        activity.getConstraintType() != ConstraintType.AS_LATE_AS_POSSIBLE &&
        activity.getConstraintType() != ConstraintType.NULL) {
      activity.setConstraintType(ConstraintType.NULL);
    }
    else {
      if (!validateConstraint(activity)) {
        String errMsg = getPTransaction().getStringLocalizer().
                                          getLocalString("err.constraintdate");
        throw new BOFieldException("ConstraintDate", errMsg);
      }
    }
  }

  /**
   * Validate the specified percent field.
   *
   * @param pctPercent  The percent value to be validated.
   * @param error       The BOFieldException to add errors to.
   * @param fieldName   The name of the field being validated.
   *
   * @return The given BOFieldException, with potential additional errors added
   *         to it.
   */
  private BOFieldException validatePercent(Percent pctPercent,
                                          BOFieldException error,
                                          String fieldName)
  {
    // Percent values are fractions, so 0 to 1 inclusive passes under DoubleType's comparisons.
    // Example: 1.2 or -0.1 add err.percompl on the given field.
    double value = pctPercent.doubleValue();
    if (DoubleType.LT(value, 0.0) || DoubleType.GT(value, 1.0)) {
      error = BOFieldException.addFieldError(error,
                      fieldName,
                      getPTransaction().getStringLocalizer().
                                        getLocalString("err.percompl"));
    }
    return error;
  }

  /**
   * Add an error if the activity has steps, since its physical percent
   * complete cannot be modified directly then.
   *
   * @param  activity  The activity being created/updated.
   * @param  error     The BOFieldException to add errors to.
   *
   * @return The given BOFieldException, with potential additional errors added
   *         to it.
   */
  private BOFieldException checkPhysicalPercentSteps(Activity activity,
                                                    BOFieldException error)
    throws PhoenixException
  {
    // Steps are loaded through the ActivityStep join of the activity; any step at all makes a
    // direct edit an error.
    ActivityStep[] actvSteps = ServerDAOFactory.getInstance().
                                  getDAO(ActivityStep.class).
                                  loadJoinedObjects(activity, getPTransaction(),
                                                    "ActivityStep",
                                                    "ActivityStepId");

    if ( actvSteps != null && actvSteps.length > 0 ) {
      error = BOFieldException.addFieldError(error,
                                  "PhysicalPercentComplete",
                                  getPTransaction().getStringLocalizer().
                                  getLocalString("err.cannotModifypercompl"));
    }

    return error;
  }

  /**
   * Validate the percent complete.
   * Percent complete must be between 0 and 1.
   *
   * @param activity  The activity being created/updated.
   * @param error     The BOFieldException to add errors to.
   *
   * @return The given BOFieldException, with potential additional errors added
   *         to it.
   *
   * @exception PhoenixException
   */
  private BOFieldException validatePercentComplete(Activity activity,
                                                  BOFieldException error)
                                                    throws PhoenixException
  {
    // A null percent is stored back as zero before the changed test.
    Percent percent = activity.getPercentComplete();

    if (percent == null) {
      percent = new Percent(0.0);
    }
    activity.setPercentComplete(percent);

    if (!activity.isFieldChanged(ActivityDef.ID_PercentComplete)) {
      return error;
    }

    // The step check applies only when skipStepValidation is off, the project uses steps and the
    // percent complete type is PHYSICAL.
    if( !skipStepValidation && activity.getProjectPhysicalPctCptUseSteps() &&
        activity.getPercentCompleteType() == PercentCompleteType.PHYSICAL ) {
      error = checkPhysicalPercentSteps(activity, error);
    }

    error = validatePercent(percent, error, "PercentComplete");
    return error;
  }

  /**
   * Validate the duration percent complete.
   *
   * @param activity  The activity being created/updated.
   * @param error     The BOFieldException to add errors to.
   *
   * @return The given BOFieldException, with potential additional errors added
   *         to it.
   *
   * @exception PhoenixException
   */
  private BOFieldException validateDurationPercentComplete(Activity activity,
                                                          BOFieldException error)
                                                            throws PhoenixException
  {
    // Same pattern as validatePercentComplete, without the step check.
    Percent percent = activity.getDurationPercentComplete();

    if (percent == null) {
      percent = new Percent(0.0);
    }
    activity.setDurationPercentComplete(percent);

    if (!activity.isFieldChanged(ActivityDef.ID_DurationPercentComplete)) {
      return error;
    }

    error = validatePercent(percent, error, "DurationPercentComplete");
    return error;
  }

  /**
   * Validate the Units percent complete.
   *
   * @param activity  The activity being created/updated.
   * @param error     The BOFieldException to add errors to.
   *
   * @return The given BOFieldException, with potential additional errors added
   *         to it.
   *
   * @exception PhoenixException
   */
  private BOFieldException validateUnitsPercentComplete(Activity activity,
                                                        BOFieldException error)
                                                          throws PhoenixException
  {
    Percent percent = activity.getUnitsPercentComplete();

    if (percent == null) {
      percent = new Percent(0.0);
    }
    activity.setUnitsPercentComplete(percent);

    if (!activity.isFieldChanged(ActivityDef.ID_UnitsPercentComplete)) {
      return error;
    }

    error = validatePercent(percent, error, "UnitsPercentComplete");
    return error;
  }

  /**
   * Validate the Physical percent complete.
   *
   * @param activity  The activity being created/updated.
   * @param error     The BOFieldException to add errors to.
   *
   * @return The given BOFieldException, with potential additional errors added
   *         to it.
   *
   * @exception PhoenixException
   */
  private BOFieldException validatePhysicalPercentComplete(Activity activity,
                                                          BOFieldException error)
                                                            throws PhoenixException
  {
    Percent percent = activity.getPhysicalPercentComplete();

    if (percent == null) {
      percent = new Percent(0.0);
    }
    activity.setPhysicalPercentComplete(percent);

    if (!activity.isFieldChanged(ActivityDef.ID_PhysicalPercentComplete)) {
      return error;
    }

    error = validatePercent(percent, error, "PhysicalPercentComplete");
    return error;
  }

  /**
   * Sync the activity status with the given percent complete.  At zero
   * percent a milestone becomes not started and a completed activity in
   * progress.  Above zero a not started activity, or one that was and still
   * is completed, becomes in progress.
   *
   * @param activity The activity being created/updated.
   * @param percent The new percent value used for syncing with status.
   * @exception PhoenixException
   */
  private void updateStatusFromPercent(Activity activity, double percent)
    throws PhoenixException
  {
    if (DoubleType.EQ(percent, 0.0)) {
      if (isMilestone(activity)) {
        changeActivityStatus(activity, ActivityStatus.NOT_STARTED);
      }
      else if (activity.getActivityStatus() == ActivityStatus.COMPLETED) {
        changeActivityStatus(activity, ActivityStatus.IN_PROGRESS);
      }
    }
    else {
      // && binds tighter than ||, so the test is NOT_STARTED, or COMPLETED with a stored status of
      // COMPLETED. Example: an activity completed before this update goes back in progress on a
      // 60% entry, while one completed in this same update keeps its new status.
      if (activity.getActivityStatus() == ActivityStatus.NOT_STARTED ||
          activity.getActivityStatus() == ActivityStatus.COMPLETED &&
          (ActivityStatus)activity.
                getOriginalValue(ActivityDef.ID_ActivityStatus) ==
                                              ActivityStatus.COMPLETED){
        changeActivityStatus(activity, ActivityStatus.IN_PROGRESS);
      }
    }
    return;
  }

  /**
   * This method will ensure that the different percent complete fields get
   * synchronized with the main percent complete field.
   */
  private void syncPercentCompleteFields(Activity activity)
    throws PhoenixException
  {
    // After the status update, the main percent is routed to the field its percent complete type
    // uses: DURATION to the duration percent, UNITS to the units percent, anything else to the
    // stored physical percent.
    double percent = 0.0;
    Percent pctComplete = activity.getPercentComplete();
    if (pctComplete == null) {
      pctComplete = Percent.ZERO_PERCENT;
    }

    percent = pctComplete.doubleValue();
    updateStatusFromPercent(activity, percent);

    PercentCompleteType pctType = activity.getPercentCompleteType();
    if (pctType == PercentCompleteType.DURATION) {
      activity.setDurationPercentComplete(pctComplete);
    }
    else {
      // The PhysicalPct update rule will further process the non-stepped
      // physical percentage to determine activity status.
      if (pctType == PercentCompleteType.UNITS) {
        activity.setUnitsPercentComplete(pctComplete);
      }
      else {
        activity.setDBPhysicalPercentComplete(pctComplete);
      }
    }
  }

  /**
   * The update of activity status is handled based on
   * whether the project is set for stepped/non-stepped percentage.
   */
  private void syncPhysicalPercentComplete(Activity activity)
    throws PhoenixException
  {
    // Only activities whose percent type is PHYSICAL are handled. The status follows the percent
    // only when the project does not use steps; the value is stored either way.
    PercentCompleteType pctType = activity.getPercentCompleteType();
    if (pctType != PercentCompleteType.PHYSICAL) {
      return;
    }

    double percent = 0.0;
    Percent pctComplete = activity.getPhysicalPercentComplete();
    if (pctComplete == null) {
      pctComplete = Percent.ZERO_PERCENT;
    }

    Projwbs projwbs = getProjectWbs(activity);
    boolean usesSteps = projwbs.getProjectPhysicalPctCptUseSteps();
    if (!usesSteps) {
      percent = pctComplete.doubleValue();
      updateStatusFromPercent(activity, percent);
    }

    activity.setDBPhysicalPercentComplete(pctComplete);
  }

  /**
   * This method will update the remaining duration field based on the duration
   * % complete. Remaining duration = (planned duration * (1.0 - %complete));
   */
  private void updateRemainingFromDurationPercent(Activity activity)
    throws PhoenixException
  {
    // Example: planned duration 10 days at 30% gives remaining duration 7 days, and the remaining
    // finish is recomputed from the remaining start unless it was also edited. At 100%,
    // FIXED_UNITS and FIXED_DURATION_AND_UNITS activities also get zero remaining labor and
    // nonlabor units.
    double percent = 0.0;
    Percent pctComplete = activity.getDurationPercentComplete();
    if (pctComplete == null) {
      pctComplete = Percent.ZERO_PERCENT;
    }

    percent = pctComplete.doubleValue();
    updateStatusFromPercent(activity, percent);

    // Unless the activity is completed or its remaining duration was changed
    // directly, derive the remaining values from the duration percent.
    if (activity.getActivityStatus() != ActivityStatus.COMPLETED &&
        !activity.isFieldChanged(ActivityDef.ID_RemainingDuration)) {

      // At 100% fixed units activities get zero remaining units.
      if (DoubleType.EQ(percent, 1.0)) {
        DurationType durType = activity.getDurationType();
        if (durType == DurationType.FIXED_UNITS ||
            durType == DurationType.FIXED_DURATION_AND_UNITS) {
          activity.setRemainingLaborUnits(new Unit(0.0));
          activity.setRemainingNonLaborUnits(new Unit(0.0));
        }
      }

      Duration dur = activity.getPlannedDuration();
      if (dur != null) {
        activity.setRemainingDuration(new Duration(dur.doubleValue() *
                                                   (1 - percent)));
      }
      // If the remaining finish date is also not changed, calculate it
      // based on remaining start and remaining duration.
      if (!activity.isFieldChanged(ActivityDef.ID_RemainingFinish)) {
        CalendarFacade cal = getCalendar2(activity);
        activity.setRemainingFinish(new EndDate(
          ActivityAssignmentDatesUtil.getFinishDate(cal,
          activity.getActivityStatus(), activity.getRemainingStart(),
          activity.getRemainingDuration(), activity.getSuspendDate(),
          activity.getResumeDate(), ActivityAssignmentDatesUtil.REMAINING)));
      }
    }
  }

  /**
   * This method calculates the remaining units based on percent complete.
   * The following is the formula to calculate remaining units given a percent
   * complete value:
   *
   *  (actualUnits * (1-pct)) / pct
   */
  private void updateRemainingUnitsFromPercent(Activity activity)
    throws PhoenixException
  {
    double percent = 0.0;
    Percent pctComplete = activity.getUnitsPercentComplete();
    if (pctComplete == null) {
      pctComplete = Percent.ZERO_PERCENT;
    }

    percent = pctComplete.doubleValue();
    updateStatusFromPercent(activity, percent);

    // At 0% the actual units are zeroed first, so the total read next equals the current remaining
    // units, which are stored back unless remaining was edited. A negative percent changes no
    // units.
    if (DoubleType.EQ(percent, 0.0)) {

      // If activity percentage is set to 0, then set actual units to zero,
      // and set remaining units to budget units.
      // Labor units.
      activity.setActualLaborUnits(Unit.ZERO_UNIT);
      if (!activity.isFieldChanged(ActivityDef.ID_RemainingLaborUnits)) {
        Unit dCurTotalQty = getTotalLaborUnits(activity);
        activity.setRemainingLaborUnits(dCurTotalQty);
      }
      // NonLabor units.
      activity.setActualNonLaborUnits(Unit.ZERO_UNIT);
      if (!activity.isFieldChanged(ActivityDef.ID_RemainingNonLaborUnits)) {
        Unit dCurTotalNLQty = getTotalNonLaborUnits(activity);
        activity.setRemainingNonLaborUnits(dCurTotalNLQty);
      }
    }
    else if (DoubleType.GT(percent, 0.0)) {
      // Calculate Labor units.
      if (activity.getActualLaborUnits().compareTo(0.0) == 0) {
        // With no actual labor yet, positive remaining units are split by the percent. Example:
        // remaining 40 at 25% gives actual 10 and remaining 30. With actuals, remaining follows
        // the formula above: actual 20 at 40% gives 20 x 0.6 / 0.4 = 30.
        Unit dCurRemainQty = activity.getRemainingLaborUnits();
        if (dCurRemainQty.compareTo(0.0) > 0) {
          if (!activity.isFieldChanged(ActivityDef.ID_ActualLaborUnits)) {
            activity.setActualLaborUnits(new Unit(
              (dCurRemainQty.doubleValue() * percent)));
          }
          if (!activity.isFieldChanged(ActivityDef.ID_RemainingLaborUnits)) {
            activity.setRemainingLaborUnits(new Unit(
              (dCurRemainQty.doubleValue() * (1.0 - percent))));
          }
        }
      }
      else {
        if (!activity.isFieldChanged(ActivityDef.ID_RemainingLaborUnits)) {
          activity.setRemainingLaborUnits(new Unit(
            (activity.getActualLaborUnits().doubleValue() *
            (1.0 - percent)) / percent));
        }
      }

      // Calculate NonLabor units.
      if (activity.getActualNonLaborUnits().
                                      compareTo(0.0) == 0) {

        // Nonlabor units follow the same two cases with the nonlabor fields.
        Unit dCurRemainNLQty = activity.getRemainingNonLaborUnits();
        if (dCurRemainNLQty.compareTo(0.0) > 0) {
          if (!activity.isFieldChanged(ActivityDef.ID_ActualNonLaborUnits)) {
            activity.setActualNonLaborUnits(new Unit(
              (dCurRemainNLQty.doubleValue() * percent)));
          }
          if (!activity.isFieldChanged(ActivityDef.ID_RemainingNonLaborUnits)) {
            activity.setRemainingNonLaborUnits(new Unit(
              (dCurRemainNLQty.doubleValue() * (1.0 - percent))));
          }
        }
      }
      else {
        if (!activity.isFieldChanged(ActivityDef.ID_RemainingNonLaborUnits)) {
          activity.setRemainingNonLaborUnits(new Unit(
            (activity.getActualNonLaborUnits().doubleValue() *
            (1.0 - percent)) / percent));
        }
      }
    }
  }

  /**
   * Handle a change of the duration type.  Going from fixed units to fixed
   * duration on an in progress activity linked to actuals updates the
   * assignments' actual units; going from fixed duration to fixed units
   * removes the assignments' resource curves.
   */
  private void handleDurationTypeChange(Activity activity)
    throws PhoenixException
  {
    // Two independent parts. Leaving a fixed-units type for a fixed-duration type on an
    // in-progress activity linked to actuals recomputes actuals from the percent. Entering a
    // fixed-units type from a fixed-duration type drops every assignment's curve id, clearing the
    // curve data first unless it is the manual curve.
    DurationType oldDur = (DurationType)activity.getOriginalValue(ActivityDef.ID_DurationType);
    if (oldDur == DurationType.FIXED_UNITS ||
        oldDur == DurationType.FIXED_UNITS_PER_TIME) {
      DurationType newDur = activity.getDurationType();
      if ((newDur == DurationType.FIXED_DURATION ||
           newDur == DurationType.FIXED_DURATION_AND_UNITS)) {
        // LinkPercentToActual(Project) && IN Progress.
        if (isActivityLinkPctToActual(activity) &&
            activity.getActivityStatus() == ActivityStatus.IN_PROGRESS) {
          updateAssignmentActualUnits(activity);
        }
      }
    }

    DurationType newDurType = activity.getDurationType();
    if ((newDurType == DurationType.FIXED_UNITS ||
         newDurType == DurationType.FIXED_UNITS_PER_TIME)) {
      if ((oldDur == DurationType.FIXED_DURATION ||
           oldDur == DurationType.FIXED_DURATION_AND_UNITS)) {
        Assignment[] assns = getAssignments(activity);
        for (int i = 0; i < assns.length; i++) {
          ObjectId setId = assns[i].getCurveId();
          if (setId != null) {
            // The manual curve needs no clearing; the curve id is reset in any case.
            if (setId.toInteger().intValue() != CurveHelper.MANUAL_CURVE_ID) {
              clearCurves(assns[i]);
            }
            assns[i].setCurveId(null);
          }
        }
      }
    }
  }

  private BOFieldException validateActualThisPeriodLaborUnits(Activity activity,
                                                   BOFieldException error)
                                                       throws PhoenixException
  {
    // Non-zero this-period labor units need an in-progress or completed activity; zero or null
    // always passes.
    Unit thisPeriodQty = activity.getActualThisPeriodLaborUnits();
    if (thisPeriodQty != null && thisPeriodQty.compareTo(0.0) != 0) {
      ActivityStatus status = activity.getActivityStatus();
      if (status != ActivityStatus.IN_PROGRESS &&
          status != ActivityStatus.COMPLETED) {
        error = BOFieldException.addFieldError(error,
                               "ActualThisPeriodLaborUnits",
                               getPTransaction().getStringLocalizer().
                               getLocalString("err.cannotModifyActThisPeriodUnits"));
      }
    }

    return error;
  }

  private BOFieldException validateActualThisPeriodNonLaborUnits(Activity activity,
                                                      BOFieldException error)
                                                           throws PhoenixException
  {
    Unit thisPeriodNonLabor = activity.getActualThisPeriodNonLaborUnits();
    if (thisPeriodNonLabor != null && thisPeriodNonLabor.compareTo(0.0) != 0) {
      ActivityStatus status = activity.getActivityStatus();
      if (status != ActivityStatus.IN_PROGRESS &&
          status != ActivityStatus.COMPLETED) {
        error = BOFieldException.addFieldError(error,
                             "ActualThisPeriodNonLaborUnits",
                             getPTransaction().getStringLocalizer().
                             getLocalString("err.cannotModifyActThisPeriodNonlaborUnits"));
      }
    }

    return error;
  }

  /**
   * With a linked project and an actual labor cost not edited directly, the this-period change is
   * added to the actual cost. Example: actual 1,000 with this period 200 changed to 250 gives
   * 1,050. Null this-period values count as zero.
   */
  private void updateActualLaborCost(Activity activity) throws PhoenixException
  {
    Cost actlCost, tpCost, oldTpCost;
    Projwbs projwbs = getProjectWbs(activity);
    YesNo linkActThisPeriod = projwbs.getLinkActualThisPeriod();
    if (linkActThisPeriod.compareTo(YesNo.YES) == 0 &&
        !activity.isFieldChanged(ActivityDef.ID_ActualLaborCost)) {
      tpCost = activity.getActualThisPeriodLaborCost();
      if (tpCost == null) {
        tpCost = Cost.ZERO_COST;
      }
      oldTpCost = (Cost)activity.getOriginalValue(ActivityDef.ID_ActualThisPeriodLaborCost);
      if (oldTpCost == null) {
        oldTpCost = Cost.ZERO_COST;
      }
      actlCost = activity.getActualLaborCost();
      actlCost = new Cost(actlCost.doubleValue() + tpCost.doubleValue() -
                          oldTpCost.doubleValue());
      activity.setActualLaborCost(actlCost);
    }
  }

  /**
   * Units version: actual 100 hours with this period 8 changed to 12 gives 104.
   */
  private void updateActualLaborUnits(Activity activity) throws PhoenixException
  {
    Unit tpUnits, actlUnits, oldTpUnits;
    Projwbs projwbs = getProjectWbs(activity);
    YesNo linkActThisPeriod = projwbs.getLinkActualThisPeriod();
    if (linkActThisPeriod.compareTo(YesNo.YES) == 0 && 
        !activity.isFieldChanged(ActivityDef.ID_ActualLaborUnits)) {
      tpUnits = activity.getActualThisPeriodLaborUnits();
      if (tpUnits == null) {
        tpUnits = Unit.ZERO_UNIT;
      }
      oldTpUnits = (Unit)activity.getOriginalValue(ActivityDef.ID_ActualThisPeriodLaborUnits);
      if (oldTpUnits == null) {
        oldTpUnits = Unit.ZERO_UNIT;
      }
      actlUnits = activity.getActualLaborUnits();
      actlUnits = new Unit(actlUnits.doubleValue() + tpUnits.doubleValue() -
                           oldTpUnits.doubleValue());
      activity.setActualLaborUnits(actlUnits);
    }
  }

  /**
   * Nonlabor cost version of the same rule, skipped when the actual nonlabor cost was edited
   * directly.
   */
  private void updateActualNonLaborCost(Activity activity) throws PhoenixException
  {
    Cost actlCost, tpCost, oldTpCost;
    Projwbs projwbs = getProjectWbs(activity);
    YesNo linkActThisPeriod = projwbs.getLinkActualThisPeriod();
    if (linkActThisPeriod.compareTo(YesNo.YES) == 0 &&
        !activity.isFieldChanged(ActivityDef.ID_ActualNonLaborCost)) {
      tpCost = activity.getActualThisPeriodNonLaborCost();
      if (tpCost == null) {
        tpCost = Cost.ZERO_COST;
      }
      oldTpCost = (Cost)activity.getOriginalValue(ActivityDef.ID_ActualThisPeriodNonLaborCost);
      if (oldTpCost == null) {
        oldTpCost = Cost.ZERO_COST;
      }
      actlCost = activity.getActualNonLaborCost();
      actlCost = new Cost(actlCost.doubleValue() + tpCost.doubleValue() -
                          oldTpCost.doubleValue());
      activity.setActualNonLaborCost(actlCost);
    }
  }

	/*
	 * If the project links actuals to this period and the actual non-labor
	 * units were not changed directly, add the change in this period's
	 * non-labor units (new value minus original value, null counting as zero)
	 * to the activity's actual non-labor units.
	 */
	private void adjustActualNonLaborUnits(Activity activity)
			throws PhoenixException {
		Projwbs project = getProjectWbs(activity);
		if (project.getLinkActualThisPeriod().compareTo(YesNo.YES) == 0) {
			if (!activity.isFieldChanged(ActivityDef.ID_ActualNonLaborUnits)) {
				Unit actThisPeriodUnits = activity
						.getActualThisPeriodNonLaborUnits();
				if (actThisPeriodUnits == null)
					actThisPeriodUnits = Unit.ZERO_UNIT;

				// The original value of ActualThisPeriodNonLaborUnits is the this-period amount
				// before the edit, so only the change is added. Example: actual 40, this period 5
				// changed to 8, gives 40 + 8 - 5 = 43.
				Unit oldActThisPeriodUnits = (Unit) activity
						.getOriginalValue(ActivityDef.ID_ActualThisPeriodNonLaborUnits);
				if (oldActThisPeriodUnits == null)
					oldActThisPeriodUnits = Unit.ZERO_UNIT;

				Unit actUnits = activity.getActualNonLaborUnits();
				activity.setActualNonLaborUnits(new Unit(actUnits.doubleValue()
						+ actThisPeriodUnits.doubleValue()
						- oldActThisPeriodUnits.doubleValue()));
			}
		}
	}

	/*
	 * The at completion labor units must be non-negative and not less than the
	 * actual labor units if the activity is not completed and the duration type
	 * of the activity is FIXED UNITS or FIXED UNITS PER TIME.
	 */
	private BOFieldException validateAtCompletionLaborUnits(Activity activity,
			BOFieldException bfe) throws PhoenixException {
		// The non-negative check applies for any status; only the not-less-than-actual check skips
		// completed activities.
		bfe = validateNonNegativeForFixedUnits(activity, ActivityDef.ID_AtCompletionLaborUnits, bfe);
		return validateAtCompletionNotLessThanActual(activity, ActivityDef.ID_AtCompletionLaborUnits, ActivityDef.ID_ActualLaborUnits, bfe);
	}

	/*
	 * Recompute the remaining labor units if the remaining labor units have not
	 * been modified and the activity status is NOT STARTED or IN PROGRESS.
	 */
	private void computeRemainingLaborUnits(Activity activity)
			throws PhoenixException {
		// Example: at-completion 100 with actual 30 gives remaining 70; an at-completion of 20
		// gives -10 here.
		if (activity.getActivityStatus() == ActivityStatus.NOT_STARTED
				|| activity.getActivityStatus() == ActivityStatus.IN_PROGRESS) {
			if (!activity.isFieldChanged(ActivityDef.ID_RemainingLaborUnits)) {
				Unit aclu = activity.getAtCompletionLaborUnits();
				Unit alu = activity.getActualLaborUnits();
				activity.setRemainingLaborUnits(new Unit(aclu.doubleValue()
						- alu.doubleValue()));
			}
		}
	}

	/*
	 * The at completion labor cost must be non-negative and not less than the
	 * actual labor cost if the activity is not completed and the duration type
	 * of the activity is FIXED UNITS or FIXED UNITS PER TIME.
	 */
	private BOFieldException validateAtCompletionLaborCost(Activity activity,
			BOFieldException bfe) throws PhoenixException {
		bfe = validateNonNegativeForFixedUnits(activity, ActivityDef.ID_AtCompletionLaborCost, bfe);
		return validateAtCompletionNotLessThanActual(activity, ActivityDef.ID_AtCompletionLaborCost, ActivityDef.ID_ActualLaborCost, bfe);
	}

	/*
	 * Recompute the remaining labor cost if the remaining labor cost has not
	 * been modified and the activity status is NOT STARTED or IN PROGRESS.
	 */
	private void computeRemainingLaborCost(Activity activity)
			throws PhoenixException {
		// Cost version: at-completion 5,000 with actual 1,200 gives remaining 3,800.
		if (activity.getActivityStatus() == ActivityStatus.NOT_STARTED
				|| activity.getActivityStatus() == ActivityStatus.IN_PROGRESS) {
			if (!activity.isFieldChanged(ActivityDef.ID_RemainingLaborCost)) {
				Cost aclc = activity.getAtCompletionLaborCost();
				Cost alc = activity.getActualLaborCost();
				activity.setRemainingLaborCost(new Cost(aclc.doubleValue()
						- alc.doubleValue()));
			}
		}
	}

	/*
	 * The at completion non-labor units must be non-negative and not less than
	 * the actual non-labor units if the activity is not completed and the
	 * duration type of the activity is FIXED UNITS or FIXED UNITS PER TIME.
	 */
	private BOFieldException validateAtCompletionNonLaborUnits(
			Activity activity, BOFieldException bfe) throws PhoenixException {
		bfe = validateNonNegativeForFixedUnits(activity, ActivityDef.ID_AtCompletionNonLaborUnits, bfe);
		return validateAtCompletionNotLessThanActual(activity, ActivityDef.ID_AtCompletionNonLaborUnits, ActivityDef.ID_ActualNonLaborUnits, bfe);
	}

	/*
	 * Recompute the remaining non-labor units if the remaining non-labor units
	 * have not been modified and the activity status is NOT STARTED or IN
	 * PROGRESS.
	 */
	private void computeRemainingNonLaborUnits(Activity activity)
			throws PhoenixException {
		if (activity.getActivityStatus() == ActivityStatus.NOT_STARTED
				|| activity.getActivityStatus() == ActivityStatus.IN_PROGRESS) {
			if (!activity.isFieldChanged(ActivityDef.ID_RemainingNonLaborUnits)) {
				Unit acnlu = activity.getAtCompletionNonLaborUnits();
				Unit anlu = activity.getActualNonLaborUnits();
				activity.setRemainingNonLaborUnits(new Unit(acnlu.doubleValue()
						- anlu.doubleValue()));
			}
		}
	}

	/*
	 * The at completion non-labor cost must be non-negative and not less than
	 * the actual non-labor cost if the activity is not completed and the
	 * duration type of the activity is FIXED UNITS or FIXED UNITS PER TIME.
	 */
	private BOFieldException validateAtCompletionNonLaborCost(
			Activity activity, BOFieldException bfe) throws PhoenixException {
		bfe = validateNonNegativeForFixedUnits(activity, ActivityDef.ID_AtCompletionNonLaborCost, bfe);
		return validateAtCompletionNotLessThanActual(activity, ActivityDef.ID_AtCompletionNonLaborCost, ActivityDef.ID_ActualNonLaborCost, bfe);
	}

	/*
	 * Recompute the remaining non-labor cost if the remaining non-labor cost
	 * has not been modified and the activity status is NOT STARTED or IN
	 * PROGRESS.
	 */
	private void computeRemainingNonLaborCost(Activity activity)
			throws PhoenixException {
		if (activity.getActivityStatus() == ActivityStatus.NOT_STARTED
				|| activity.getActivityStatus() == ActivityStatus.IN_PROGRESS) {
			if (!activity.isFieldChanged(ActivityDef.ID_RemainingNonLaborCost)) {
				Cost acnlc = activity.getAtCompletionNonLaborCost();
				Cost anlc = activity.getActualNonLaborCost();
				activity.setRemainingNonLaborCost(new Cost(acnlc.doubleValue()
						- anlc.doubleValue()));
			}
		}
	}

	/*
	 * The remaining cost must be zero if the activity is completed.
	 */
	private BOFieldException validateNoValueWhenCompleted(Activity activity,
			int fieldId, BOFieldException error) throws PhoenixException {
		// Uses deriveActivityStatus, so a record that becomes completed through this update's
		// changes is checked as well. Only cost fields are passed in, as the value is cast to
		// Cost.
		if (deriveActivityStatus(activity) == ActivityStatus.COMPLETED) {
			Cost value = (Cost) activity.getValue(fieldId);
			if (value != null && value.compareTo(0.0) != 0) {
				String localString = getPTransaction().getStringLocalizer()
						.getLocalString("err.cannotModifyRemainingCost");
				error = BOFieldException.addFieldError(error,
						ActivityDef.ACTIVITY_DEF.getFieldName(fieldId),
						localString);
			}
		}
		return error;
	}

	/*
	 * Figure out what the activity status should be from the first changed
	 * field among the status, the percent complete fields, the remaining
	 * start/finish dates, the actual start/finish dates, and the actual or
	 * remaining labor and non-labor units.
	 */
	private ActivityStatus deriveActivityStatus(Activity activity)
			throws PhoenixException {
		// Works out the status this update leads to, without changing the record. The first
		// changed field in this order decides: status, activity percent, percent, duration
		// percent, units percent, remaining start, remaining finish, actual start, actual finish,
		// then actual units for a not started activity or remaining units for a completed one.
		// Percent fields reopen a completed activity below 100% and start a not started one above
		// 0%.
		ActivityStatus activityStatus = activity.getActivityStatus();
		if (activity.isFieldChanged(ActivityDef.ID_ActivityStatus)) {
			activityStatus = activity.getActivityStatus();
		} else {
			if (activity.isFieldChanged(ActivityDef.ID_ActivityPercentComplete)) {
				/*
				 * Based on the percent complete value, set the status of the
				 * activity.
				 */
				PercentCompleteType pctCompType = activity
						.getPercentCompleteType();
				if (pctCompType == PercentCompleteType.DURATION
						|| pctCompType == PercentCompleteType.UNITS) {
					Percent pct = activity.getActivityPercentComplete();
					if ((pct.compareTo(Percent.HUNDRED_PERCENT) < 0 && activityStatus == ActivityStatus.COMPLETED)
							|| (pct.compareTo(Percent.ZERO_PERCENT) > 0 && activityStatus == ActivityStatus.NOT_STARTED)) {
						activityStatus = ActivityStatus.IN_PROGRESS;
					}
				}
			} else {
				if (activity.isFieldChanged(ActivityDef.ID_PercentComplete)) {
					PercentCompleteType pctCompType = activity
							.getPercentCompleteType();
					if (pctCompType == PercentCompleteType.DURATION
							|| pctCompType == PercentCompleteType.UNITS) {
						Percent pct = activity.getPercentComplete();
						if ((pct.compareTo(Percent.HUNDRED_PERCENT) < 0 && activityStatus == ActivityStatus.COMPLETED)
								|| (pct.compareTo(Percent.ZERO_PERCENT) > 0 && activityStatus == ActivityStatus.NOT_STARTED)) {
							activityStatus = ActivityStatus.IN_PROGRESS;
						}
					}
				} else {
					if (activity
							.isFieldChanged(ActivityDef.ID_DurationPercentComplete)) {
						Percent pct = activity
								.getDurationPercentComplete();
						if ((pct.compareTo(Percent.HUNDRED_PERCENT) < 0 && activityStatus == ActivityStatus.COMPLETED)
								|| (pct.compareTo(Percent.ZERO_PERCENT) > 0 && activityStatus == ActivityStatus.NOT_STARTED)) {
							activityStatus = ActivityStatus.IN_PROGRESS;
						}
					} else {
						if (activity
								.isFieldChanged(ActivityDef.ID_UnitsPercentComplete)) {
							Percent pct = activity
									.getUnitsPercentComplete();
							if ((pct
									.compareTo(Percent.HUNDRED_PERCENT) < 0 && activityStatus == ActivityStatus.COMPLETED)
									|| (pct.compareTo(Percent.ZERO_PERCENT) > 0 && activityStatus == ActivityStatus.NOT_STARTED)) {
								activityStatus = ActivityStatus.IN_PROGRESS;
							}
						} else {
							if (activity
									.isFieldChanged(ActivityDef.ID_RemainingStart)) {
								Date remainingStart = activity.getRemainingStart();

								/*
								 * No remaining start date means the activity
								 * is completed
								 */
								if (remainingStart == null) {
									// Example: a completed activity whose remaining start is
									// cleared stays completed; one given a remaining start becomes
									// in progress.
									activityStatus = ActivityStatus.COMPLETED;
								} else {
									if (activityStatus == ActivityStatus.COMPLETED) {
										activityStatus = ActivityStatus.IN_PROGRESS;
									}
								}
							} else {
								if (activity
										.isFieldChanged(ActivityDef.ID_RemainingFinish)) {
									Date remainingFinish = activity
											.getRemainingFinish();

									/*
									 * No remaining finish date means the
									 * activity is completed
									 */
									if (remainingFinish == null) {
										activityStatus = ActivityStatus.COMPLETED;
									} else {
										if (activityStatus == ActivityStatus.COMPLETED) {
											activityStatus = ActivityStatus.IN_PROGRESS;
										}
									}
								} else {
									if (activity
											.isFieldChanged(ActivityDef.ID_ActualStart)) {
										Date actualStart = activity
												.getActualStart();

										/*
										 * No actual start date means the
										 * activity is not started
										 */
										if (actualStart == null) {
											activityStatus = ActivityStatus.NOT_STARTED;
										} else {
											if (activityStatus == ActivityStatus.NOT_STARTED) {
												activityStatus = ActivityStatus.IN_PROGRESS;
											}
										}
									} else {
										if (activity
												.isFieldChanged(ActivityDef.ID_ActualFinish)) {
											Date actualFinish = activity
													.getActualFinish();
											if (actualFinish != null) {
												activityStatus = ActivityStatus.COMPLETED;
											} else {
												if (activityStatus == ActivityStatus.COMPLETED) {
													activityStatus = ActivityStatus.IN_PROGRESS;
												}
											}
										} else {
											if (activityStatus == ActivityStatus.NOT_STARTED) {
												/*
												 * Non-zero actual labor units
												 * start the activity
												 */
												if (activity
														.isFieldChanged(ActivityDef.ID_ActualLaborUnits)) {
													Unit alu = activity
															.getActualLaborUnits();
													if (alu.compareTo(0.0) != 0) {
														activityStatus = ActivityStatus.IN_PROGRESS;
													}
												} else {
													/*
													 * Non-zero actual
													 * non-labor units start
													 * the activity
													 */
													if (activity
															.isFieldChanged(ActivityDef.ID_ActualNonLaborUnits)) {
														Unit anlu = activity
																.getActualNonLaborUnits();
														if (anlu.compareTo(0.0) != 0) {
															activityStatus = ActivityStatus.IN_PROGRESS;
														}
													}
												}
											} else {
												if (activityStatus == ActivityStatus.COMPLETED) {
													/*
													 * Non-zero remaining labor
													 * units reopen the
													 * activity
													 */
													if (activity
															.isFieldChanged(ActivityDef.ID_RemainingLaborUnits)) {
														Unit rlu = activity
																.getRemainingLaborUnits();
														if (rlu
																.compareTo(0.0) != 0) {
															activityStatus = ActivityStatus.IN_PROGRESS;
														}
													} else {
														/*
														 * Non-zero remaining
														 * non-labor units
														 * reopen the activity
														 */
														if (activity
																.isFieldChanged(ActivityDef.ID_RemainingNonLaborUnits)) {
															Unit rnlu = activity
																	.getRemainingNonLaborUnits();
															if (rnlu
																	.compareTo(0.0) != 0) {
																activityStatus = ActivityStatus.IN_PROGRESS;
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return activityStatus;
	}

	/*
	 * The value of the specified field cannot be negative if the activity's
	 * duration type is FIXED UNITS or FIXED UNITS PER TIME.
	 */
	private BOFieldException validateNonNegativeForFixedUnits(
			Activity activity, int fieldId, BOFieldException error)
			throws PhoenixException {
		// isNegative decides the sign; the error uses the field's display title and is keyed by
		// the field name.
		if (isNegative(activity, fieldId)) {
			DurationType durationType = activity.getDurationType();
			if (durationType == DurationType.FIXED_UNITS
					|| durationType == DurationType.FIXED_UNITS_PER_TIME) {
				String formattedLocalString = getPTransaction()
						.getStringLocalizer()
						.getFormattedLocalString(
								"err.negativevalue",
								new String[] { getPTransaction().getFieldTitle(
										ActivityDef.ACTIVITY_BO_NAME,
										ActivityDef.ACTIVITY_DEF
												.getFieldName(fieldId)) });
				error = BOFieldException.addFieldError(error,
						ActivityDef.ACTIVITY_DEF.getFieldName(fieldId),
						formattedLocalString);
			}
		}
		return error;
	}

	/*
	 * The value of the specified field must not be less than the value of
	 * actualFieldId if the status of the activity is not completed and its
	 * duration type is FIXED UNITS or FIXED UNITS PER TIME.
	 */
	private BOFieldException validateAtCompletionNotLessThanActual(
			Activity activity, int fieldId, int actualFieldId,
			BOFieldException error) throws PhoenixException {
		// Null values count as zero. Example: at-completion 20 with actual 30 on an in-progress
		// fixed-units activity adds err.atcompletionlessthanactual with both field titles.
		if (activity.getActivityStatus() != ActivityStatus.COMPLETED) {
			DurationType durationType = activity.getDurationType();
			if (durationType == DurationType.FIXED_UNITS
					|| durationType == DurationType.FIXED_UNITS_PER_TIME) {
				Number value = (Number) activity.getValue(fieldId);
				Number actualValue = (Number) activity.getValue(actualFieldId);
				if (DoubleType
						.LT((value == null) ? 0 : value.doubleValue(),
								(actualValue == null) ? 0 : actualValue
										.doubleValue())) {
					String formattedLocalString = getPTransaction()
							.getStringLocalizer()
							.getFormattedLocalString(
									"err.atcompletionlessthanactual",
									new Object[] {
											getPTransaction()
													.getFieldTitle(
															ActivityDef.ACTIVITY_BO_NAME,
															ActivityDef.ACTIVITY_DEF
																	.getFieldName(fieldId)),
											getPTransaction()
													.getFieldTitle(
															ActivityDef.ACTIVITY_BO_NAME,
															ActivityDef.ACTIVITY_DEF
																	.getFieldName(actualFieldId)) });
					error = BOFieldException.addFieldError(error,
							ActivityDef.ACTIVITY_DEF.getFieldName(fieldId),
							formattedLocalString);
				}
			}
		}
		return error;
	}

	/*
	 * The values for the following fields must be non-negative if the duration
	 * type of the activity is FIXED UNITS or FIXED UNITS PER TIME. For FIXED
	 * DURATION types, the matching assignment values must not mix signs.
	 */
	private BOFieldException validatePlannedLaborUnits(Activity activity,
			BOFieldException bfe) throws PhoenixException {
		// Planned labor units must be non-negative for fixed-units types, and for FIXED_DURATION
		// or FIXED_DURATION_AND_UNITS the labor assignments' planned units may not mix signs. The
		// validators below follow the same shape for other fields.
		bfe = validateNonNegativeForFixedUnits(activity, ActivityDef.ID_PlannedLaborUnits, bfe);
		DurationType durType = activity.getDurationType();
		if (durType == DurationType.FIXED_DURATION
				|| durType == DurationType.FIXED_DURATION_AND_UNITS) {
			bfe = validateAssignmentSigns(activity, ActivityDef.ID_PlannedLaborUnits, AssignmentDef.ID_PlannedUnits,
					ResourceType.LABOR, bfe);
		}
		return bfe;
	}

	private BOFieldException validateBudgetedLaborUnits(Activity activity,
			BOFieldException bfe) throws PhoenixException {
		// Checks the planned labor cost, against the labor assignments' planned cost.
		bfe = validateNonNegativeForFixedUnits(activity, ActivityDef.ID_PlannedLaborCost, bfe);
		DurationType durType = activity.getDurationType();
		if (durType == DurationType.FIXED_DURATION
				|| durType == DurationType.FIXED_DURATION_AND_UNITS) {
			bfe = validateAssignmentSigns(activity, ActivityDef.ID_PlannedLaborCost, AssignmentDef.ID_PlannedCost,
					ResourceType.LABOR, bfe);
		}
		return bfe;
	}

	private BOFieldException validatePlannedNonLaborUnits(Activity activity,
			BOFieldException bfe) throws PhoenixException {
		bfe = validateNonNegativeForFixedUnits(activity, ActivityDef.ID_PlannedNonLaborUnits, bfe);
		DurationType durType = activity.getDurationType();
		if (durType == DurationType.FIXED_DURATION
				|| durType == DurationType.FIXED_DURATION_AND_UNITS) {
			bfe = validateAssignmentSigns(activity, ActivityDef.ID_PlannedNonLaborUnits, AssignmentDef.ID_PlannedUnits,
					ResourceType.NONLABOR, bfe);
		}
		return bfe;
	}

	private BOFieldException validateBudgetedNonLaborUnits(Activity activity,
			BOFieldException bfe) throws PhoenixException {
		bfe = validateNonNegativeForFixedUnits(activity, ActivityDef.ID_PlannedNonLaborCost, bfe);
		DurationType durType = activity.getDurationType();
		if (durType == DurationType.FIXED_DURATION
				|| durType == DurationType.FIXED_DURATION_AND_UNITS) {
			bfe = validateAssignmentSigns(activity, ActivityDef.ID_PlannedNonLaborCost, AssignmentDef.ID_PlannedCost,
					ResourceType.NONLABOR, bfe);
		}
		return bfe;
	}

	private BOFieldException validatePlannedMaterialUnits(Activity activity,
			BOFieldException bfe) throws PhoenixException {
		// Checks the planned material cost, against the material assignments' planned cost.
		bfe = validateNonNegativeForFixedUnits(activity, ActivityDef.ID_PlannedMaterialCost, bfe);
		DurationType durType = activity.getDurationType();
		if (durType == DurationType.FIXED_DURATION
				|| durType == DurationType.FIXED_DURATION_AND_UNITS) {
			bfe = validateAssignmentSigns(activity, ActivityDef.ID_PlannedMaterialCost, AssignmentDef.ID_PlannedCost,
					ResourceType.MATERIAL, bfe);
		}
		return bfe;
	}

	private BOFieldException validateRemainingLaborUnits(Activity activity,
			BOFieldException bfe) throws PhoenixException {
		bfe = validateNonNegativeForFixedUnits(activity, ActivityDef.ID_RemainingLaborUnits, bfe);
		DurationType durType = activity.getDurationType();
		if (durType == DurationType.FIXED_DURATION
				|| durType == DurationType.FIXED_DURATION_AND_UNITS) {
			bfe = validateAssignmentSigns(activity, ActivityDef.ID_RemainingLaborUnits, AssignmentDef.ID_RemainingUnits,
					ResourceType.LABOR, bfe);
		}
		return bfe;
	}

	private BOFieldException validateRemainingLaborCost(Activity activity,
			BOFieldException bfe) throws PhoenixException {
		// Remaining costs must also be zero when the activity is or becomes completed.
		bfe = validateNoValueWhenCompleted(activity, ActivityDef.ID_RemainingLaborCost, bfe);
		bfe = validateNonNegativeForFixedUnits(activity, ActivityDef.ID_RemainingLaborCost, bfe);
		DurationType durType = activity.getDurationType();
		if (durType == DurationType.FIXED_DURATION
				|| durType == DurationType.FIXED_DURATION_AND_UNITS) {
			bfe = validateAssignmentSigns(activity, ActivityDef.ID_RemainingLaborCost, AssignmentDef.ID_RemainingCost,
					ResourceType.LABOR, bfe);
		}
		return bfe;
	}

	private BOFieldException validateRemainingNonLaborUnits(Activity activity,
			BOFieldException bfe) throws PhoenixException {
		bfe = validateNonNegativeForFixedUnits(activity, ActivityDef.ID_RemainingNonLaborUnits, bfe);
		DurationType durType = activity.getDurationType();
		if (durType == DurationType.FIXED_DURATION
				|| durType == DurationType.FIXED_DURATION_AND_UNITS) {
			bfe = validateAssignmentSigns(activity, ActivityDef.ID_RemainingNonLaborUnits, AssignmentDef.ID_RemainingUnits,
					ResourceType.NONLABOR, bfe);
		}
		return bfe;
	}

	private BOFieldException validateRemainingNonLaborCost(Activity activity,
			BOFieldException bfe) throws PhoenixException {
		bfe = validateNoValueWhenCompleted(activity, ActivityDef.ID_RemainingNonLaborCost, bfe);
		bfe = validateNonNegativeForFixedUnits(activity, ActivityDef.ID_RemainingNonLaborCost, bfe);
		DurationType durType = activity.getDurationType();
		if (durType == DurationType.FIXED_DURATION
				|| durType == DurationType.FIXED_DURATION_AND_UNITS) {
			bfe = validateAssignmentSigns(activity, ActivityDef.ID_RemainingNonLaborCost, AssignmentDef.ID_RemainingCost,
					ResourceType.NONLABOR, bfe);
		}
		return bfe;
	}

	private BOFieldException validateRemainingMaterialCost(Activity activity,
			BOFieldException bfe) throws PhoenixException {
		bfe = validateNoValueWhenCompleted(activity, ActivityDef.ID_RemainingMaterialCost, bfe);
		bfe = validateNonNegativeForFixedUnits(activity, ActivityDef.ID_RemainingMaterialCost, bfe);
		DurationType durType = activity.getDurationType();
		if (durType == DurationType.FIXED_DURATION
				|| durType == DurationType.FIXED_DURATION_AND_UNITS) {
			bfe = validateAssignmentSigns(activity, ActivityDef.ID_RemainingMaterialCost, AssignmentDef.ID_RemainingCost,
					ResourceType.MATERIAL, bfe);
		}
		return bfe;
	}

	/*
	 * Adds an error on the activity field when the activity's assignments of
	 * the given resource type have both negative and positive values in the
	 * given assignment field.
	 */
	private BOFieldException validateAssignmentSigns(Activity activity,
			int fieldId, int assignmentFieldId, ResourceType type,
			BOFieldException error) throws PhoenixException {
		// Scans assignments of the given resource type; zero and null values count as neither
		// sign. The first time both signs have been seen, one error is added and the scan stops.
		// Example: planned units +8, 0 and -2 report at the third assignment.
		boolean hasNegative = false;
		boolean hasPositive = false;
		Assignment[] assignments = getAssignments(activity);
		if (assignments != null && assignments.length > 0) {
			for (Assignment assignment : assignments) {
				if (assignment.getResourceType() == type) {
					PrmNumber value = (PrmNumber) assignment
							.getValue(assignmentFieldId);
					if (value != null) {
						if (value.compareTo(0.0) < 0) {
							hasNegative = true;
						} else if (value.compareTo(0.0) > 0) {
							hasPositive = true;
						}
					}
					if (hasNegative && hasPositive) {
						String formattedLocalString = getPTransaction()
								.getStringLocalizer()
								.getFormattedLocalString(
										"err.mixedsigns",
										new Object[] {
												getPTransaction()
														.getFieldTitle(
																ActivityDef.ACTIVITY_BO_NAME,
																ActivityDef.ACTIVITY_DEF
																		.getFieldName(fieldId)),
												getPTransaction()
														.getFieldTitle(
																AssignmentDef.ASSIGNMENT_BO_NAME,
																AssignmentDef.ASSIGNMENT_DEF
																		.getFieldName(assignmentFieldId)) });
						error = BOFieldException.addFieldError(error,
								ActivityDef.ACTIVITY_DEF.getFieldName(fieldId),
								formattedLocalString);
						break;
					}
				}
			}
		}
		return error;
	}

	/*
	 * Validates that the actual units of the LABOR assignments belonging to
	 * the activity do not mix signs.
	 */
	private BOFieldException validateActualLaborUnitsSigns(Activity activity,
			BOFieldException bfe) throws PhoenixException {
		return validateAssignmentSigns(activity, ActivityDef.ID_ActualLaborUnits, AssignmentDef.ID_ActualUnits, ResourceType.LABOR,
				bfe);
	}

	/*
	 * Validates that the actual cost of the LABOR assignments belonging to the
	 * activity does not mix signs.
	 */
	private BOFieldException validateActualLaborCostSigns(Activity activity,
			BOFieldException bfe) throws PhoenixException {
		return validateAssignmentSigns(activity, ActivityDef.ID_ActualLaborCost, AssignmentDef.ID_ActualCost, ResourceType.LABOR,
				bfe);
	}

	/*
	 * Validates that the actual units of the NON_LABOR assignments belonging
	 * to the activity do not mix signs.
	 */
	private BOFieldException validateActualNonLaborUnitsSigns(
			Activity activity, BOFieldException bfe) throws PhoenixException {
		return validateAssignmentSigns(activity, ActivityDef.ID_ActualNonLaborUnits, AssignmentDef.ID_ActualUnits,
				ResourceType.NONLABOR, bfe);
	}

	/*
	 * Validates that the actual cost of the NON_LABOR assignments belonging to
	 * the activity does not mix signs.
	 */
	private BOFieldException validateActualNonLaborCostSigns(
			Activity activity, BOFieldException bfe) throws PhoenixException {
		return validateAssignmentSigns(activity, ActivityDef.ID_ActualNonLaborCost, AssignmentDef.ID_ActualCost,
				ResourceType.NONLABOR, bfe);
	}

	/*
	 * Validates that the actual cost of the MATERIAL assignments belonging to
	 * the activity does not mix signs.
	 */
	private BOFieldException validateActualMaterialCostSigns(
			Activity activity, BOFieldException bfe) throws PhoenixException {
		return validateAssignmentSigns(activity, ActivityDef.ID_ActualMaterialCost, AssignmentDef.ID_ActualCost,
				ResourceType.MATERIAL, bfe);
	}

	/*
	 * If the activity has not started, then update the activity's remaining
	 * start date from its start date. Also update the activity's planned start
	 * date from its start date. Otherwise, update the activity's actual start
	 * date from its start date.
	 */
	private void updateStartDates(Activity activity) throws PhoenixException {
		// A not started activity moves its remaining and planned starts; otherwise the start date
		// becomes the actual start.
		BeginDate startDate = activity.getStartDate();
		if (activity.getActivityStatus() == ActivityStatus.NOT_STARTED) {
			activity.setRemainingStart(startDate);
			activity.setPlannedStart(startDate);
		} else {
			activity.setActualStart(startDate);
		}
	}

	/*
	 * Applies the activity's finish date to the activity.
	 */
	private void propagateFinishDate(Activity activity) throws PhoenixException {
		// The finish date is applied through applyFinishDate, which getRemainingFinishForDriving
		// also uses.
		applyFinishDate(activity, activity.getFinishDate());
	}

	/*
	 * If the activity is not started, then its remaining start date is that of
	 * its planned start date. Based on the activity's planned duration,
	 * planned start and its calendar, compute the planned finish date. If
	 * "Link Remaining to Planned" is set and the activity is not started, the
	 * remaining finish date takes the same value.
	 */
	private void computePlannedFinish(Activity activity) throws PhoenixException {
		// Without driving assignments, the finish is computed from the planned start and duration
		// with NULL status and no suspend or resume; with them, only the remaining start of a not
		// started activity is set here.
		if (activity.getActivityStatus() == ActivityStatus.NOT_STARTED) {
			activity.setRemainingStart(activity.getPlannedStart());
		}
		if (!hasDrivingAssignments(activity)) {
			CalendarFacade calendar = getCalendar2(activity);
			EndDate finishDate = new EndDate(
					com.pelsavia.bo.calendar.ActivityAssignmentDatesUtil
							.getFinishDate(calendar,
									com.pelsavia.enm.ActivityStatus.NULL,
									activity.getPlannedStart(),
									activity.getPlannedDuration(), null, null,
									ActivityAssignmentDatesUtil.PLANNED));
			activity.setPlannedFinish(finishDate);

			/*
			 * If "Link Remaining to Planned" set to true and activity is not
			 * started.
			 */
			if (isActivityLinkRemainingToPlanned(activity)
					&& activity.getActivityStatus() == ActivityStatus.NOT_STARTED) {
				activity.setRemainingFinish(finishDate);
			}
		}
	}

	/*
	 * If the activity is not started, then its planned start date is that of
	 * its remaining start date. Based on the activity's remaining duration and
	 * remaining start date, activity status, suspend and resume dates, and its
	 * calendar, the remaining finish date is computed.
	 */
	private void computeRemainingFinish(Activity activity)
			throws PhoenixException {
		// Remaining counterpart: unlike the planned version it also needs a remaining start and
		// passes the activity's status and suspend and resume dates.
		if (activity.getActivityStatus() == ActivityStatus.NOT_STARTED) {
			activity.setPlannedStart(activity.getRemainingStart());
		}
		Date startDate = activity.getRemainingStart();
		if (!hasDrivingAssignments(activity) && startDate != null) {
			CalendarFacade calendar = getCalendar2(activity);
			EndDate finishDate = new EndDate(
					com.pelsavia.bo.calendar.ActivityAssignmentDatesUtil
							.getFinishDate(calendar,
									activity.getActivityStatus(), startDate,
									activity.getRemainingDuration(),
									activity.getSuspendDate(),
									activity.getResumeDate(), ActivityAssignmentDatesUtil.REMAINING));
			activity.setRemainingFinish(finishDate);

			/*
			 * If "Link Remaining to Planned" set to true and activity is not
			 * started.
			 */
			if (isActivityLinkRemainingToPlanned(activity)
					&& activity.getActivityStatus() == ActivityStatus.NOT_STARTED) {
				activity.setPlannedFinish(finishDate);
			}
		}
	}

	/*
	 * A non-zero actual labor cost moves a not started activity to in
	 * progress. If the remaining labor cost has not been modified, the
	 * "Add Actual to Remaining" option is not in effect and the activity is in
	 * progress, recompute the remaining labor cost from the original actual
	 * labor cost and the current actual, remaining and at completion labor
	 * costs.
	 */
	private void updateRemainingLaborCost(Activity activity)
			throws PhoenixException {
		// A non-zero actual labor cost starts a not started activity. The remaining cost is then
		// derived only for in-progress activities, when remaining was not edited directly and the
		// add-actual-to-remaining option is off.
		if (activity.getActualLaborCost() != null
				&& activity.getActualLaborCost().compareTo(0.0) != 0
				&& activity.getActivityStatus() == ActivityStatus.NOT_STARTED) {
			changeActivityStatus(activity, ActivityStatus.IN_PROGRESS);
		}

		if (!activity.isFieldChanged(ActivityDef.ID_RemainingLaborCost)
				&& !isActivityAddActualToRemaining(activity)
				&& activity.getActivityStatus() == ActivityStatus.IN_PROGRESS) {
			// The original actual labor cost (ActualLaborCost) goes in alongside the current
			// values, so the recompute can take the change in actual into account.
			Cost remCost = new Cost(
					computeRemainingValue(activity,
							(Cost) activity
									.getOriginalValue(ActivityDef.ID_ActualLaborCost),
							activity.getActualLaborCost(),
							activity.getRemainingLaborCost(),
							activity.getAtCompletionLaborCost()));
			activity.setRemainingLaborCost(remCost);
		}
	}

    /**
     * Update remaining labor units
     */
    private void updateRemainingLaborUnits(Activity activity) throws PhoenixException {

        // If user entered Actual Labor Hours when Activity NOT_STARTED,
        // change activity status to IN_PROGRESS
        if ((activity.getActualLaborUnits() != null) && (activity.getActualLaborUnits().compareTo(0d) != 0)
                && (activity.getActivityStatus() == ActivityStatus.NOT_STARTED)) {
            changeActivityStatus(activity, ActivityStatus.IN_PROGRESS);
        }

        // Remaining is derived only when the user did not edit it directly and actuals are not
        // being added on top of remaining; the pre-edit actual labor units are the baseline.
        if (!activity.isFieldChanged(ActivityDef.ID_RemainingLaborUnits) && !isActivityAddActualToRemaining(activity)
                && (activity.getActivityStatus() == ActivityStatus.IN_PROGRESS)) {
            Unit remUnits = new Unit(computeRemainingValue(activity, (Unit) activity.getOriginalValue(ActivityDef.ID_ActualLaborUnits),
                    activity.getActualLaborUnits(), activity.getRemainingLaborUnits(),
                    activity.getAtCompletionLaborUnits()));
            activity.setRemainingLaborUnits(remUnits);
        }
    }

    /**
     * Update remaining non labor cost
     */
    private void updateRemainingNonLaborCost(Activity activity) throws PhoenixException {

        // If user entered Actual Non Labor Cost when Activity NOT_STARTED,
        // change status to IN_PROGRESS
        if ((activity.getActualNonLaborCost() != null) && (activity.getActualNonLaborCost().compareTo(0d) != 0)
                && (activity.getActivityStatus() == ActivityStatus.NOT_STARTED)) {
            changeActivityStatus(activity, ActivityStatus.IN_PROGRESS);
        }

        // Same derivation as for labor units, using the remaining nonlabor cost as the edited flag
        // and the original actual nonlabor cost as the baseline.
        if (!activity.isFieldChanged(ActivityDef.ID_RemainingNonLaborCost) && !isActivityAddActualToRemaining(activity)
                && (activity.getActivityStatus() == ActivityStatus.IN_PROGRESS)) {

            Cost remCost = new Cost(computeRemainingValue(activity, (Cost) activity.getOriginalValue(ActivityDef.ID_ActualNonLaborCost),
                    activity.getActualNonLaborCost(), activity.getRemainingNonLaborCost(),
                    activity.getAtCompletionNonLaborCost()));

            activity.setRemainingNonLaborCost(remCost);
        }
    }

    /**
     * Update remaining nonlabor units
     */
    private void updateRemainingNonLaborUnits(Activity activity) throws PhoenixException {

        // If user entered Actual Non Labor Hours when Activity NOT_STARTED,
        // change activity status to IN_PROGRESS
        if ((activity.getActualNonLaborUnits() != null) && (activity.getActualNonLaborUnits().compareTo(0d) != 0)
                && (activity.getActivityStatus() == ActivityStatus.NOT_STARTED)) {
            changeActivityStatus(activity, ActivityStatus.IN_PROGRESS);
        }

        // Same derivation as for labor units, using the remaining nonlabor units as the edited flag
        // and the original actual nonlabor units as the baseline.
        if (!activity.isFieldChanged(ActivityDef.ID_RemainingNonLaborUnits) && !isActivityAddActualToRemaining(activity)
                && (activity.getActivityStatus() == ActivityStatus.IN_PROGRESS)) {
            Unit remUnits = new Unit(computeRemainingValue(activity, 
                    (Unit) activity.getOriginalValue(ActivityDef.ID_ActualNonLaborUnits),
                    activity.getActualNonLaborUnits(), 
                    activity.getRemainingNonLaborUnits(), 
                    activity.getAtCompletionNonLaborUnits()));
            activity.setRemainingNonLaborUnits(remUnits);
        }
    }

    /**
     * Update remaining Material Cost
     */
    private void updateRemainingMaterialCost(Activity activity) throws PhoenixException {

        // If user entered Actual Material Cost when Activity NOT_STARTED,
        // change status to IN_PROGRESS
        if ((activity.getActualMaterialCost() != null) && (activity.getActualMaterialCost().compareTo(0d) != 0)
                && (activity.getActivityStatus() == ActivityStatus.NOT_STARTED)) {
            changeActivityStatus(activity, ActivityStatus.IN_PROGRESS);
        }

        // Same derivation as for labor units, using the remaining material cost as the edited flag
        // and the original actual material cost as the baseline.
        if (!activity.isFieldChanged(ActivityDef.ID_RemainingMaterialCost) && !isActivityAddActualToRemaining(activity)
                && (activity.getActivityStatus() == ActivityStatus.IN_PROGRESS)) {

            Cost remCost = new Cost(computeRemainingValue(activity, (Cost) activity.getOriginalValue(ActivityDef.ID_ActualMaterialCost),
                    activity.getActualMaterialCost(), activity.getRemainingMaterialCost(),
                    activity.getAtCompletionMaterialCost()));

            activity.setRemainingMaterialCost(remCost);
        }
    }

    /**
     * Get the total labor units for this activity. An empty ActualLaborUnits or RemainingLaborUnits counts as 0.
     * 
     * @param activity
     *            the activity
     * @throws PhoenixException
     *             on error
     */
    private Unit getTotalLaborUnits(Activity activity) throws PhoenixException {
        // ActualLaborUnits may be null
        Unit alu = activity.getActualLaborUnits();
        Unit rlu = activity.getRemainingLaborUnits();

        if (alu == null) {
            alu = Unit.ZERO_UNIT;
        }
        if (rlu == null) {
            rlu = Unit.ZERO_UNIT;
        }

        return new Unit(alu.doubleValue() + rlu.doubleValue());
    }

    /**
     * Get the total nonlabor units for this activity. An empty ActualNonLaborUnits or RemainingNonLaborUnits
     * counts as 0.
     * 
     * @param activity
     *            the activity
     * @throws PhoenixException
     *             on error
     */
    private Unit getTotalNonLaborUnits(Activity activity) throws PhoenixException {
        // ActualNonLaborUnits may be null
        Unit anlu = activity.getActualNonLaborUnits();
        Unit rnlu = activity.getRemainingNonLaborUnits();

        if (anlu == null) {
            anlu = Unit.ZERO_UNIT;
        }
        if (rnlu == null) {
            rnlu = Unit.ZERO_UNIT;
        }

        return new Unit(anlu.doubleValue() + rnlu.doubleValue());

    }

    private BOFieldException checkPlannedStart(Activity activity, BOFieldException e) throws PhoenixException {
        BeginDate plannedStart = activity.getPlannedStart();

        // A null planned start adds an error; the project start comparison still runs afterwards
        // unless date checks are suppressed.
        if (plannedStart == null) {
            e = BOFieldException.addFieldError(e, "PlannedStart", getPTransaction().getStringLocalizer()
                    .getLocalString("err.planstartnull"));
        }

        // The planned start may not precede the project's planned start from getProjectWbs.
        if (!suppressDateChecks && (compareDates(plannedStart, getProjectWbs(activity).getProjectPlannedStart()) < 0)) {
            e = BOFieldException.addFieldError(e, "PlannedStart", getPTransaction().getStringLocalizer()
                    .getLocalString("err.planstartproj"));
        }
        return e;
    }

    private BOFieldException checkPlannedDuration(Activity activity, BOFieldException e) throws PhoenixException {
        Duration val = activity.getPlannedDuration();
        // A null duration is replaced by zero without an error. A value above
        // Duration.MAX_DURATION throws at once, under the field name Original Duration, with the
        // range from zero to the maximum formatted by SimpleFormatter.
        if (val == null) {
            activity.setPlannedDuration(new Duration(0D));
        } else if (val.compareTo(Duration.MAX_DURATION) > 0) {
            Formatter formatter = new SimpleFormatter();
            String upperLimit = formatter.durationToString(Duration.MAX_DURATION);
            String lowerLimit = formatter.durationToString(new Duration(0D));
            String[] extra = new String[] { lowerLimit, upperLimit };
            throw BOFieldException.addFieldError(e, "Original Duration",
                    getPTransaction().getStringLocalizer().getFormattedLocalString("err.orgduration",
                            new Object[] { extra[0], extra[1] }));
        }
        return e;
    }

    private BOFieldException checkRemainingDuration(Activity activity, boolean durChanged, BOFieldException e)
            throws PhoenixException {
        Duration val = activity.getRemainingDuration();

        // durChanged is true from the call in performFieldValidationRow, so the checks always run
        // there.
        if (!durChanged) {
            return e;
        }

        // A null remaining duration is accepted only for completed activities.
        if (val == null) {
            // if activity status IS completed, then remaining duration can be
            // null
            if (activity.getActivityStatus() != ActivityStatus.COMPLETED) {
                e = BOFieldException.addFieldError(e, "RemainingDuration", getPTransaction().getStringLocalizer()
                        .getLocalString("err.remdurationtonull"));
            }
        } else if ((val.compareTo(0D) == 0) && (activity.getActivityStatus() == ActivityStatus.IN_PROGRESS)) {
            // a zero remaining duration is not allowed for fixed units or
            // fixed duration and units, unless remaining units are zero too
            DurationType dt = activity.getDurationType();
            // Example: an in-progress FIXED_UNITS activity with zero remaining duration and 16
            // remaining units is reported; with zero remaining units it passes. Other duration
            // types accept zero.
            if ((dt == DurationType.FIXED_UNITS) || (dt == DurationType.FIXED_DURATION_AND_UNITS)) {
                if ((activity.getRemainingUnits().compareTo(0D) == 0) && (val.compareTo(0D) == 0)) {
                    return e;
                }
                StringLocalizer sl = getPTransaction().getStringLocalizer();
                e = BOFieldException.addFieldError(e, "RemainingDuration", sl.getFormattedLocalString(
                        "err.remduration", new String[] { dt.getDescription(sl) }));
            }
        } else if (activity.isFieldChanged(ActivityDef.ID_AtCompletionDuration)) {
            // Only when the at-completion duration also changed is the remaining duration compared
            // with it; a larger remaining duration is an error.
            if (val.compareTo(activity.getAtCompletionDuration()) > 0) {
                e = BOFieldException.addFieldError(e, "RemainingDuration", getPTransaction().getStringLocalizer()
                        .getLocalString("err.remdurationgreaterthentotalduration"));
            }
        }

        return e;
    }

    private BOFieldException checkPlannedFinish(Activity activity, BOFieldException e) throws PhoenixException {
        EndDate plannedFinish = activity.getPlannedFinish();
        // Three rules: a planned finish must exist, must not precede the project's planned start
        // unless date checks are suppressed, and, except for milestones, must not precede the
        // planned start.
        if (plannedFinish == null) {
            e = BOFieldException.addFieldError(e, "PlannedFinish", getPTransaction().getStringLocalizer()
                    .getLocalString("err.planfinishnull"));
        }
        if (!suppressDateChecks && (compareDates(plannedFinish, getProjectWbs(activity).getProjectPlannedStart()) < 0)) {
            e = BOFieldException.addFieldError(e, "PlannedFinish", getPTransaction().getStringLocalizer()
                    .getLocalString("err.planfinishproj"));
        }
        if (!isMilestone(activity) && (compareDates(plannedFinish, activity.getPlannedStart()) < 0)) {
            e = BOFieldException.addFieldError(e, "PlannedFinish", getPTransaction().getStringLocalizer()
                    .getLocalString("err.planfinishplannedstart"));
        }
        return e;
    }

    private void adjustActualStart(Activity activity) throws PhoenixException {

        // Finish milestones ignore actual start changes here.
        if (ActivityType.FINISH_MILESTONE == activity.getActivityType()) {
            return;
        }

        BeginDate actStart = activity.getActualStart();
        // if actual start is null then activity is not started
        if (actStart == null) {
            changeActivityStatus(activity, ActivityStatus.NOT_STARTED);
            activity.setSuspendDate(null);
            activity.setResumeDate(null);
        } else {
            // actual start and actual finish for start milestones are always
            // equal
            if (isMilestone(activity)) {
                activity.setActualStart(new BeginDate(actStart));
                activity.setActualFinish(new EndDate(actStart));
                changeActivityStatus(activity, ActivityStatus.COMPLETED);
                return;
            }
            EndDate actFinish = activity.getActualFinish();
            // An actual start after an existing actual finish throws, naming the activity id.
            if ((actFinish != null) && !isMilestone(activity)) {
                if (compareDates(actStart, actFinish) > 0) {
                    String errMsg = getPTransaction().getStringLocalizer().getFormattedLocalString("err.actstart",
                            new Object[] { activity.getActivityId() });
                    throw new BOFieldException("ActualStart", errMsg);
                }
            }
            // if activity was completed and the actual finish wasn't updated,
            // then recompute the actual duration
            if (activity.getActivityStatus() == ActivityStatus.COMPLETED && actFinish != null
                    && !activity.isFieldChanged(ActivityDef.ID_ActualDuration)) {
                if (compareDates(actStart, actFinish) > 0) {
                    activity.setActualFinish(new EndDate(actStart));
                }
                activity.setActualDuration(ActivityAssignmentDatesUtil.getDuration(getCalendar2(activity),
                        activity.getActivityStatus(), activity.getActualStart(), activity.getActualFinish(),
                        activity.getSuspendDate(), activity.getResumeDate(), ActivityAssignmentDatesUtil.ACTUAL));
            }

            // Entering an actual start on a not started activity without an actual finish starts
            // it.
            if (activity.getActivityStatus() == ActivityStatus.NOT_STARTED && activity.getActualFinish() == null) {
                changeActivityStatus(activity, ActivityStatus.IN_PROGRESS);
            }
            if ((activity.getRemainingStart() != null) && (compareDates(actStart, activity.getRemainingStart()) > 0)) {
                // remaining start must not be before actual start: make them equal
                activity.setRemainingStart(new BeginDate(actStart));
            }
        }

    }

    private BOFieldException checkActualFinish(Activity activity, BOFieldException e) throws PhoenixException {
        Object resume = null;
        EndDate actFinish = activity.getActualFinish();
        if (actFinish != null) {
            BeginDate actStart = activity.getActualStart();
            if ((actStart != null) && !isMilestone(activity)) {
                if (compareDates(actFinish, actStart) < 0) {
                    e = BOFieldException.addFieldError(e, "ActualFinish", getPTransaction().getStringLocalizer()
                            .getFormattedLocalString("err.actfinish", new Object[] { activity.getActivityId() }));
                }
            }

            BeginDate suspend = activity.getSuspendDate();
            java.util.Date resumeDate = activity.getResumeDate();

            // With a suspend date, an actual finish needs a resume date no later than itself.
            // Example: resume on the 20th with actual finish on the 18th fails.
            if (suspend != null) { // check if resume is also provided
                if (resumeDate == null) {
                    e = BOFieldException.addFieldError(e, "ActualFinish", getPTransaction().getStringLocalizer()
                            .getLocalString("err.actualfinish_requires_resume"));
                } else if (resumeDate.after(actFinish)) {
                    e = BOFieldException.addFieldError(e, "ActualFinish", getPTransaction().getStringLocalizer()
                            .getLocalString("err.resume_later_than_actualfinish"));
                }
            }
        }
        return e;
    }

    private void adjustActualFinish(Activity activity) throws PhoenixException {

        // Activities of type MILESTONE return at once, so the isMilestone branches below only see
        // the other milestone types.
        if (ActivityType.MILESTONE == activity.getActivityType()) {
            return;
        }
        Date actFinishDt = activity.getActualFinish();
        if (actFinishDt == null) {
            if (isMilestone(activity)) {
                activity.setActualStart(null);
                activity.setActualFinish(null);
                changeActivityStatus(activity, ActivityStatus.NOT_STARTED);
            } else {
                // clearing the actual finish of a completed activity puts it back in progress
                if (activity.getActivityStatus() == ActivityStatus.COMPLETED) {
                    changeActivityStatus(activity, ActivityStatus.IN_PROGRESS);
                }
            }
        } else {
            if (isMilestone(activity)) {
                activity.setActualStart(new BeginDate(actFinishDt));
                activity.setActualFinish(new EndDate(actFinishDt));
                changeActivityStatus(activity, ActivityStatus.COMPLETED);
            } else if (activity.getActivityStatus() != ActivityStatus.COMPLETED) {
                Date actualStart = activity.getActualStart();
                Date remainingStart = activity.getRemainingStart();
                // If there is no actual start and remaining start is later than
                // actual finish, set actual start to the value of actual finish
                if ((actualStart == null) && (remainingStart != null)) {
                    if (compareDates(remainingStart, actFinishDt) > 0) {
                        activity.setActualStart(new BeginDate(actFinishDt));
                    }
                }

                // Setting an actual finish completes an activity that was not completed; an
                // already completed one just keeps the new date.
                changeActivityStatus(activity, ActivityStatus.COMPLETED);
            }
        }
    }

    private BOFieldException checkRemainingStart(Activity activity, BOFieldException e) throws PhoenixException {
        ActivityStatus status = activity.getActivityStatus();
        BeginDate remStart = activity.getRemainingStart();
        // Not started and in-progress activities need a remaining start; completed ones may not
        // have one.
        if ((status == ActivityStatus.NOT_STARTED) || (status == ActivityStatus.IN_PROGRESS)) {
            if (remStart == null) {
                e = BOFieldException.addFieldError(e, "RemainingStart",
                        getPTransaction().getStringLocalizer().getLocalString("err.remstartnull"));
            }
        } else {
            if (remStart != null) {
                e = BOFieldException.addFieldError(e, "RemainingStart", getPTransaction().getStringLocalizer()
                        .getLocalString("err.CannotSetRemstartWhenActivityCompleted"));
            }
        }
        if ((remStart == null) && allowsNullRemainingDates()) {
            return e;
        }
        // Ordering against the actual start applies to in-progress work, and to completed work only
        // while ActivityStatus is unchanged.
        if (!isMilestone(activity) && ((status == ActivityStatus.IN_PROGRESS) || (!activity
                .isFieldChanged(ActivityDef.ID_ActivityStatus) && (status == ActivityStatus.COMPLETED)))) {
            // A remaining start before the actual start zeroes the activity's remaining labor and
            // nonlabor units, and the assignments' remaining units too when the sum of their
            // intValue results is positive.
            if (compareDates(remStart, activity.getActualStart()) < 0) {
                // if new remaining start is less than the existing actual start
                // then clear all the remaining units of each resource and the
                // activities remaining units.
                int remUnits = 0;
                Assignment[] assignments = null;
                // The assignments are loaded fresh with only RemainingUnits, filtered by the
                // activity id in the where clause.
                assignments = ServerDAOFactory.getInstance().getDAO(Assignment.class).load(
                        getPTransaction(), "RemainingUnits", "ActivityId=" + activity.getActivityId());
                if (assignments != null) {
                    for (Assignment assignment : assignments) {
                        remUnits += assignment.getRemainingUnits().intValue();
                    }
                    if (remUnits > 0) {
                        for (Assignment assignment : assignments) {
                            assignment.setRemainingUnits(new Unit(0D));
                        }
                    }
                }
                activity.setRemainingLaborUnits(new Unit(0D));
                activity.setRemainingNonLaborUnits(new Unit(0D));
            }
        }

        Date dd = getDataDate(activity);
        // A remaining start before the data date is an error unless date checks are suppressed,
        // which also skips the constraint window below.
        if (!suppressDateChecks && (dd != null) && (compareDates(remStart, dd) < 0)) {
            e = BOFieldException.addFieldError(e, "RemainingStart",
                    getPTransaction().getStringLocalizer().getLocalString("err.remstartproj"));
        }
        if (suppressDateChecks) {
            return e;
        }
        // The remaining start must lie within the earliest and latest dates returned by
        // getMinConstraintDate and getMaxConstraintDate; a null bound is not checked.
        Date early = getMinConstraintDate(activity);
        Date late = getMaxConstraintDate(activity);
        if ((early != null) && (compareDates(remStart, early) < 0)) {
            e = BOFieldException.addFieldError(e, "RemainingStart", getPTransaction().getStringLocalizer()
                    .getLocalString("err.remstartearlyrem"));
        }
        if ((late != null) && (compareDates(remStart, late) > 0)) {
            e = BOFieldException.addFieldError(e, "RemainingStart", getPTransaction().getStringLocalizer()
                    .getLocalString("err.remstartlaterem"));
        }
        return e;
    }

    private BOFieldException checkRemainingFinish(Activity activity, BOFieldException e) throws PhoenixException {
        ActivityStatus status = activity.getActivityStatus();
        ConstraintType constraintType = activity.getConstraintType();

        EndDate remFinish = activity.getRemainingFinish();
        // Not started and in-progress activities need a remaining finish, not before the remaining
        // start unless a milestone; completed ones may not have one.
        if ((status == ActivityStatus.NOT_STARTED) || (status == ActivityStatus.IN_PROGRESS)) {
            if (remFinish == null) {
                e = BOFieldException.addFieldError(e, "RemainingFinish",
                        getPTransaction().getStringLocalizer().getLocalString("err.remfinishnull"));
            } else if (!isMilestone(activity) && (compareDates(remFinish, activity.getRemainingStart()) < 0)) {
                e = BOFieldException.addFieldError(e, "RemainingFinish", getPTransaction().getStringLocalizer()
                        .getLocalString("err.remfinishearlystart"));
            }
        } else {
            if (remFinish != null) {
                e = BOFieldException.addFieldError(e, "RemainingFinish", getPTransaction().getStringLocalizer()
                        .getLocalString("err.CannotSetRemfinishWhenActivityCompleted"));
            }
        }
        if ((remFinish == null) && allowsNullRemainingDates()) {
            return e;
        }
        if (!isMilestone(activity) && ((status == ActivityStatus.IN_PROGRESS) || (!activity
                .isFieldChanged(ActivityDef.ID_ActivityStatus) && (status == ActivityStatus.COMPLETED)))) {

            // With an actual start, the remaining finish may not precede it for in-progress
            // activities, or for completed ones whose status did not change in this update.
            if ((activity.getActualStart() != null) && (compareDates(remFinish, activity.getActualStart()) < 0)) {
                e = BOFieldException.addFieldError(e, "RemainingFinish",
                        getPTransaction().getStringLocalizer().getLocalString("err.remfinishactstart"));
            }
        }

        Date dd = getDataDate(activity);
        if (!suppressDateChecks && (dd != null) && (compareDates(remFinish, dd) < 0)) {
            e = BOFieldException.addFieldError(e, "RemainingFinish",
                    getPTransaction().getStringLocalizer().getLocalString("err.remfinishprojplanstart"));
        }

        if (suppressDateChecks) {
            return e;
        }

        // No constraint or ALAP ends the checks. Otherwise only not started or in-progress
        // activities compare the remaining finish with the constraint date: equal for FINISH_ON,
        // START_ON and MANDATORY_FINISH, not after for FINISH_ON_OR_BEFORE, not before for
        // FINISH_ON_OR_AFTER and START_ON_OR_AFTER. Other constraint types add nothing.
        if ((constraintType == ConstraintType.NULL) || (constraintType == ConstraintType.AS_LATE_AS_POSSIBLE)) {
            return e;
        }
        if ((status == ActivityStatus.NOT_STARTED) || (status == ActivityStatus.IN_PROGRESS)) {
            if (constraintType == ConstraintType.FINISH_ON) {
                // The constraint date is copied into a java.sql.Date before comparing. Example:
                // FINISH_ON the 15th with a remaining finish on the 16th adds
                // err.remfinishmustend.
                Date cd = new Date(activity.getConstraintDate().getTime());
                if (compareDates(remFinish, new Date(cd.getTime())) != 0) {
                    e = BOFieldException.addFieldError(e, "RemainingFinish", getPTransaction().getStringLocalizer()
                            .getLocalString("err.remfinishmustend"));
                }
            } else if (constraintType == ConstraintType.FINISH_ON_OR_BEFORE) {
                Date cd = new Date(activity.getConstraintDate().getTime());
                if (compareDates(remFinish, new Date(cd.getTime())) > 0) {
                    // end date > constraint date? Rem Finish must be on or
                    // before
                    // constraint date
                    e = BOFieldException.addFieldError(e, "RemainingFinish",
                            getPTransaction().getStringLocalizer().getLocalString("err.remfinishmustendbefore"));
                }
            } else if (constraintType == ConstraintType.FINISH_ON_OR_AFTER) {
                Date cd = new Date(activity.getConstraintDate().getTime());
                if (compareDates(remFinish, new Date(cd.getTime())) < 0) {
                    // end date < constraint? Rem Finish must be on or after
                    // constraint date
                    e = BOFieldException.addFieldError(e, "RemainingFinish",
                            getPTransaction().getStringLocalizer().getLocalString("err.remfinishmustendafter"));
                }
            } else if (constraintType == ConstraintType.START_ON) {
                if (compareDates(remFinish, activity.getConstraintDate()) != 0) {
                    // Rem Finish must be on the constraint date
                    e = BOFieldException.addFieldError(e, "RemainingFinish",
                            getPTransaction().getStringLocalizer().getLocalString("err.remfinishmuststart"));
                }
            } else if (constraintType == ConstraintType.START_ON_OR_AFTER) {
                if (compareDates(remFinish, activity.getConstraintDate()) < 0) {
                    // Rem Finish must be on or after the constraint date
                    e = BOFieldException.addFieldError(e, "RemainingFinish",
                            getPTransaction().getStringLocalizer().getLocalString("err.remfinishmuststartbefore"));
                }
            } else if (constraintType == ConstraintType.MANDATORY_FINISH) {
                if (compareDates(remFinish, activity.getConstraintDate()) != 0) {
                    // finish date != constraint? Must equal constraint
                    e = BOFieldException.addFieldError(e, "RemainingFinish",
                            getPTransaction().getStringLocalizer().getLocalString("err.remfinishmandatory"));
                }
            }
        }
        return e;
    }

    private BOFieldException checkExpectFinishDate(Activity activity, BOFieldException e)
            throws PhoenixException {
        // A null expected finish is always accepted.
        if (activity.getExpectFinishDate() == null) {
            return e;
        }

        if ((isMilestone(activity)) || (activity.getActivityType() == ActivityType.LEVEL_OF_EFFORT)
                || (activity.getActivityType() == ActivityType.WBS_SUMMARY)) {
            e = BOFieldException.addFieldError(
                    e,
                    "ExpectFinishDate",
                    getPTransaction().getStringLocalizer().getFormattedLocalString(
                            "err.MilestoneLevelOfEffortWBSSummaryNoExpectFinish",
                            new String[] { getPTransaction().getFieldTitle(ActivityDef.ACTIVITY_BO_NAME,
                                    "ExpectFinishDate") }));
        }
        return e;
    }

    private BOFieldException checkActualDuration(Activity activity, BOFieldException e)
            throws PhoenixException {
        // There shouldn't be an Actual Duration if the Activity is Milestone,
        // of type
        // Level of Effort, or of type WBS Summary.
        if (activity.getActualDuration() == null) {
            return e;
        }
        if ((isMilestone(activity)) || (activity.getActivityType() == ActivityType.LEVEL_OF_EFFORT)
                || (activity.getActivityType() == ActivityType.WBS_SUMMARY)) {
            e = BOFieldException
                    .addFieldError(
                            e,
                            "ActualDuration",
                            getPTransaction().getStringLocalizer().getLocalString(
                                    "err.MilestoneLevelOfEffortWBSSummaryEditActualDurationNotAllowed"));
        }

        // An actual duration on an activity that is neither completed nor has an actual finish is
        // reported on the ActualFinish field.
        if ((activity.getActivityStatus() != ActivityStatus.COMPLETED)
                && (activity.getActualFinish() == null)) {
            e = BOFieldException.addFieldError(
                    e,
                    "ActualFinish",
                    getPTransaction().getStringLocalizer().getLocalString(
                            "err.EditActualDurationForNotCompletedActivitynotAllowed"));
        }
        return e;
    }

	static BitSet fieldBits = new BitSet();

	private void clearFinishDateIfCompleted(Activity activity)
		throws PhoenixException
	{
		// A completed activity drops its expected finish date.
		if (activity.getExpectFinishDate() != null 
				&& activity.getActivityStatus() == ActivityStatus.COMPLETED)
		{
			activity.setExpectFinishDate(null);
		}
		
	}

	

	/**
	 * Gives the activity a milestone's shape: all unit and duration totals and the estimated
	 * weight become zero, the expected finish is cleared, each changed start sets its matching
	 * finish to the same moment, an in-progress activity becomes completed, and the duration type
	 * returns to the default.
	 */
	protected void getPlannedFinishForDriving(Activity activity) throws PhoenixException
	{
		// set all values to zero
		activity.setPlannedLaborUnits(Unit.ZERO_UNIT);
		activity.setPlannedNonLaborUnits(Unit.ZERO_UNIT);
		activity.setPlannedDuration(Duration.ZERO_DURATION);
		activity.setActualLaborUnits(Unit.ZERO_UNIT);
		activity.setActualNonLaborUnits(Unit.ZERO_UNIT);
		activity.setRemainingLaborUnits(Unit.ZERO_UNIT);
		activity.setRemainingNonLaborUnits(Unit.ZERO_UNIT);
		activity.setRemainingDuration(Duration.ZERO_DURATION);
		activity.setEstimatedWeight(0.0);
		
		// finish dates		
		activity.setExpectFinishDate(null);

		if (activity.isFieldChanged(ActivityDef.ID_PlannedStart))
		{
			BeginDate startdate = activity.getPlannedStart();
			if (startdate != null)
			{
				EndDate finishdate = startdate.toEndDate();
				activity.setPlannedFinish(finishdate);
			}
		}

		if (activity.isFieldChanged(ActivityDef.ID_EarlyStart))
		{
			BeginDate startdate = activity.getEarlyStart();
			if (startdate != null)
			{
				activity.setEarlyFinish(startdate.toEndDate());
			}
		}

		if (activity.isFieldChanged(ActivityDef.ID_LateStart))
		{
			BeginDate startdate = activity.getLateStart();
			if (startdate != null)
			{
				activity.setLateFinish(startdate.toEndDate());
			}
		}

		// set actual finish date if the actual start is changed
		if (activity.isFieldChanged(ActivityDef.ID_ActualStart))
		{
			BeginDate startdate = activity.getActualStart();
			if (startdate != null)
			{
				activity.setActualFinish(startdate.toEndDate());
			}
		}

		// set remaining finish date if the remaining start is changed
		if (activity.isFieldChanged(ActivityDef.ID_RemainingStart))
		{
			BeginDate startdate = activity.getRemainingStart();
			if (startdate != null)
			{
				activity.setRemainingFinish(startdate.toEndDate());
			}
		}

		// The status is written with the setter directly, not through changeActivityStatus.
		if (activity.getActivityStatus() == ActivityStatus.IN_PROGRESS)
		{
			activity.setActivityStatus(ActivityStatus.COMPLETED);	
		}
		
		// restore the default duration type
		activity.setDurationType(defaultDurationType);
	}


	
	/**
	 * Pushes activity changes to its assignments in two passes: totals are first redistributed
	 * with pushdownAssignmentValues, then each assignment receives the changed dates and, if
	 * anything changed, is synchronized by an assignment update engine given this activity and the
	 * whole assignment array. The activity totals are then flagged for recalculation.
	 */
	private void synchronizeAssignments(Activity activity,
			Assignment[] assignments) throws PhoenixException
	{
		// apply changes from the activity to the assignments
		pushdownAssignmentValues(activity, assignments);

		// now get the update engine so we can update assignments
		//
		final AssignmentUE ueAssignment = (AssignmentUE) BOEngineFactory
				.createUpdateEngine(getPTransaction(), AssignmentDef.ASSIGNMENT_DEF, false);
		ueAssignment.setActivity(activity);
		ueAssignment.setActivityAssignments(assignments);

		// apply changes from the activity
		int count = assignments.length;
		for (int i = 0; i < count; i++)
		{
			final Assignment asgn = assignments[i];
			updateAssignmentFromActivity(activity, asgn);

			// Unchanged assignments are not passed to the assignment engine.
			if (asgn.isChanged())
			{
				// synchronize the changes
				ueAssignment.synchronize(asgn, false);
			}
		}

		// request the activity data to be updated
		setActivityDataChanged();
	}

	/**
	 * Derives dates from a changed at-completion duration. The start is the remaining start for a
	 * not started activity and the actual start otherwise; the finish is that start plus the
	 * at-completion duration in ACTUAL mode. Example: a computed finish on the 12th with a
	 * remaining start on the 14th throws, unless flexible mode is on, the remaining finish was
	 * also edited and the activity is not completed, in which case nothing is applied.
	 */
	protected void getRemainingFinishForDriving(Activity activity)
			throws PhoenixException
	{
		CalendarFacade calFacade = getCalendar2(activity);
		Object startDate = null;
		Date remStartDate = activity.getRemainingStart();
		if (activity.getActivityStatus() == ActivityStatus.NOT_STARTED)
		{
			startDate = remStartDate;
		}
		else
		{
			startDate = activity.getActualStart();
		}
		Date finishDate = ActivityAssignmentDatesUtil.getFinishDate(
				calFacade, activity.getActivityStatus(),
				(BeginDate) startDate,
				activity.getAtCompletionDuration(),
				activity.getSuspendDate(), activity.getResumeDate(),
				ActivityAssignmentDatesUtil.ACTUAL);
		if (remStartDate != null && finishDate != null
				&& remStartDate.compareTo(finishDate) > 0)
		{
			// an edited at-completion duration of an unfinished activity is accepted as it is
			if (isFlexibleDateMode()
					&& activity.isFieldChanged(ActivityDef.ID_RemainingFinish)
					&& ActivityStatus.COMPLETED != activity.getActivityStatus())
			{
				return;
			}

			String error = getPTransaction().getStringLocalizer()
					.getLocalString("err.EditAtCompletionDurationRemainFinishBeforeRemainStart");
			throw new BOFieldException("AtCompletionDuration", error);
		}
		// A finish that passed the test is applied through applyFinishDate.
		applyFinishDate(activity, finishDate);
	}

	/**
	 * Derives the planned finish from start and duration, unless only the finish changed, in which
	 * case the start is derived backwards. Status NULL and no suspend or resume dates are used for
	 * planned dates.
	 */
	protected void derivePlannedDates(Activity activity) throws PhoenixException
	{
		final CalendarFacade calFacade = getCalendar2(activity);

		if (activity.isFieldChanged(ActivityDef.ID_PlannedStart)
				|| !activity.isFieldChanged(ActivityDef.ID_PlannedFinish))
		{
			// start changed, or finish unchanged: derive finish
			Date newFinishDate = ActivityAssignmentDatesUtil.getFinishDate(
                calFacade, 
                ActivityStatus.NULL,
                activity.getPlannedStart(),
                activity.getPlannedDuration(),
                null,
                null,
                ActivityAssignmentDatesUtil.PLANNED);

			activity.setPlannedFinish(new EndDate(newFinishDate));
		}
		else
		{
			// start unchanged, finish changed: derive start
			BeginDate newStartDate = new BeginDate(ActivityAssignmentDatesUtil.getStartDate(
                calFacade, 
                ActivityStatus.NULL,
                activity.getPlannedFinish(),
                activity.getPlannedDuration(),
                null,
                null,
                ActivityAssignmentDatesUtil.PLANNED));

			activity.setPlannedStart(newStartDate);
		}
	}

	/**
	 * Derives the actual start or the actual finish date from the other one and the actual duration.
	 * @param activity
	 * @throws PhoenixException
	 */
	protected void deriveActualDates(Activity activity)
			throws PhoenixException
	{
		// do only, if completed, or with an actual finish date
		if (activity.getActivityStatus() != ActivityStatus.COMPLETED
				&& activity.getActualFinish() == null)
		{
			return;
		}

		final CalendarFacade calFacade = getCalendar2(activity);

		// The variable is named remainingDuration but holds the actual duration; a null actual
		// duration ends the method.
		final Duration remainingDuration = activity.getActualDuration();
		if (remainingDuration == null)
		{
			return;
		}

		// When both actual dates changed, nothing is derived.
		if (!activity.isFieldChanged(ActivityDef.ID_ActualStart)
				&& activity.isFieldChanged(ActivityDef.ID_ActualFinish))
		{

			// start is unchanged; finish is changed: derive start only!

			final EndDate finishDate = activity.getActualFinish();
			if (finishDate == null)
			{
				return;
			}

			BeginDate newStartDate = new BeginDate(
                ActivityAssignmentDatesUtil.getStartDate(
					calFacade, 
                    activity.getActivityStatus(),
					 finishDate, 
                     remainingDuration,
                      activity.getSuspendDate(),
                      activity.getResumeDate(),
                      ActivityAssignmentDatesUtil.ACTUAL));

			activity.setActualStart(newStartDate);

		}
		else if (!activity.isFieldChanged(ActivityDef.ID_ActualFinish))

		{

			// derive finish only!

			final BeginDate startDate = activity.getActualStart();
			if (startDate == null)
			{
				return;
			}

			Date newfinishDate = ActivityAssignmentDatesUtil.getFinishDate(
                calFacade, 
                activity.getActivityStatus(),
				startDate, 
                activity.getActualDuration(),
                activity.getSuspendDate(),
                activity.getResumeDate(),
                ActivityAssignmentDatesUtil.ACTUAL);

			activity.setActualFinish(new EndDate(newfinishDate));
		}
	}

	/**
	 * Compute the remaining start or finish date from the other one and the remaining duration.
	 * 
	 * @param activity
	 * @throws PhoenixException
	 */
	protected void deriveRemainingDates(Activity activity)
			throws PhoenixException
	{
		// Runs on a remaining duration change. A positive duration reopens a completed activity.
		// If only the remaining finish changed, the start is derived backwards when empty or when
		// the finish does not match start plus duration, and a derived start before the actual
		// start throws BusinessRuleException. Otherwise the finish is derived from the remaining
		// start.
		final Duration remainingDuration = activity.getRemainingDuration();
		// do nothing, if the remaining duration is not set
		if (remainingDuration != null)
		{
			final CalendarFacade calFacade = getCalendar2(activity);

			final ActivityStatus origStatus = activity.getActivityStatus();

			if (remainingDuration.compareTo(0.0) > 0)
			{
				// if remaining again > 0 and status = completed reset to in progress.
				if (origStatus == ActivityStatus.COMPLETED)
				{
					changeActivityStatus(activity, ActivityStatus.IN_PROGRESS);
				}
			}
			if (!activity.isFieldChanged(ActivityDef.ID_RemainingStart)
					&& activity.isFieldChanged(ActivityDef.ID_RemainingFinish))
			{

				// start is unchanged; finish is changed: derive start only!

				final EndDate finishDate = activity.getRemainingFinish();
				if (finishDate == null)
				{
					return;
				}
				final BeginDate startDate = activity.getRemainingStart();
				if (startDate == null)
				{

					final BeginDate newStartDate = new BeginDate(
							ActivityAssignmentDatesUtil.getStartDate(
                                calFacade, 
                                activity.getActivityStatus(),
								finishDate, 
                                remainingDuration,
                                activity.getSuspendDate(),
                                activity.getResumeDate(),
                                ActivityAssignmentDatesUtil.REMAINING));

					activity.setRemainingStart(newStartDate);
					return;
				}

				// verify whether modification of the finish date affects start date 
				final Date newFinishDate = new EndDate(ActivityAssignmentDatesUtil
						.getFinishDate(
								calFacade,
								activity.getActivityStatus(),
								startDate,
								remainingDuration,
                                activity.getSuspendDate(),
                                activity.getResumeDate(),
                                ActivityAssignmentDatesUtil.REMAINING));

				// A remaining finish that does not match start plus duration moves the start
				// instead; a new start earlier than an existing actual start is rejected.
				if (newFinishDate.getTime() != finishDate.getTime())
				{

					// if the finish date has changed, derive start date
					final BeginDate newStartDate = new BeginDate(
							ActivityAssignmentDatesUtil.getStartDate(
                                calFacade, 
                                activity.getActivityStatus(),
								finishDate, 
                                remainingDuration,
                                activity.getSuspendDate(),
                                activity.getResumeDate(),
                                ActivityAssignmentDatesUtil.REMAINING));

					final BeginDate actualstart = activity.getActualStart();
					if (actualstart != null)
					{
						if (ActivityAssignmentCommonUE.compareDates(
								newStartDate, actualstart) < 0)
						{
							// remaining start may not be earlier than the actual start
							String error = getPTransaction().getStringLocalizer()
									.getLocalString("err.remstartearlyactstart");
							throw new BusinessRuleException(error);
						}
					}

					activity.setRemainingStart(newStartDate);
				}
				return;

			}

			else
			{

				// finish is unchanged; either start changed, or neither changed - recompute finish
				// from start

				final BeginDate startDate = activity.getRemainingStart();
				if (startDate == null)
				{
					return;
				}

				final BeginDate suspendDate = activity.getSuspendDate();
				final EndDate resumeDate = activity.getResumeDate();
				final Date finishDate = ActivityAssignmentDatesUtil
						.getFinishDate(
							calFacade, 
                        	activity.getActivityStatus(),
							startDate, 
                            remainingDuration, 
							suspendDate, 
                            resumeDate,
							ActivityAssignmentDatesUtil.REMAINING);
				activity.setRemainingFinish(new EndDate(finishDate));
			}
		}
	}

	protected void deriveMilestoneStart(Activity activity)
			throws PhoenixException
	{
		// For in-progress activities linked to percent the actuals follow the percent; otherwise a
		// milestone's planned start is set to its planned finish.
		if (activity.getActivityStatus() == ActivityStatus.IN_PROGRESS)
		{
			if (isActivityLinkPctToActual(activity))
			{
				setActivityActualsOnPctChange(activity);
			}
		}
		else
		{

			// a milestone starts where it finishes
			if (isMilestone(activity))
			{
				final BeginDate resultdate = activity.getPlannedFinish()
						.toBeginDate();
				activity.setPlannedStart(resultdate);
			}
		}

	}
	
	protected void updateActualsOnStatusChange(Activity activity) throws PhoenixException
	{
		// Acts when the status is now in progress or completed and the stored status was not
		// completed, and only for projects that link percent to actuals.
		ActivityStatus originalStatus = (ActivityStatus) activity.getOriginalValue(ActivityDef.ID_ActivityStatus);
		if( (activity.getActivityStatus() == ActivityStatus.IN_PROGRESS && originalStatus != ActivityStatus.COMPLETED) ||
			(activity.getActivityStatus() == ActivityStatus.COMPLETED  && originalStatus != ActivityStatus.COMPLETED) )	
		{
			if (isActivityLinkPctToActual(activity))
			{
				setActivityActualsOnPctChange(activity);
			}
		}
	}



	/*
	 * Pushes changed activity costs and units down to the activity's assignments
	 * of the matching resource type.
	 */
	private void pushdownAssignmentValues(Activity activity,
			Assignment[] assignmentList) throws PhoenixException
	{
		// should we redistribute the planned and remaining units
		//
		boolean autoLaborCompute = needsUnitRecalc(activity,
				ResourceType.LABOR);
		// needsUnitRecalc decides per type whether planned and remaining units are spread even
		// when unchanged; actual units are spread only when edited. Within each group the cost is
		// spread before the units.
		boolean autoNonLaborCompute = needsUnitRecalc(activity,
				ResourceType.NONLABOR);

		// planned labor cost and units
		if (activity.isFieldChanged(ActivityDef.ID_PlannedLaborCost))
		{
			distributeCost(activity, ActivityDef.ID_PlannedLaborCost,
					assignmentList,
					AssignmentDef.ID_PlannedCost,
					ResourceType.LABOR);
		}
		if (activity.isFieldChanged(ActivityDef.ID_PlannedLaborUnits)
				|| autoLaborCompute)
		{
			distributeUnits(activity, ActivityDef.ID_PlannedLaborUnits,
					assignmentList,
					AssignmentDef.ID_PlannedUnits,
					ResourceType.LABOR);
		}
		// planned non-labor cost and units
		if (activity.isFieldChanged(ActivityDef.ID_PlannedNonLaborCost))
		{
			distributeCost(activity,
					ActivityDef.ID_PlannedNonLaborCost,
					assignmentList,
					AssignmentDef.ID_PlannedCost,
					ResourceType.NONLABOR);
		}
		if (activity.isFieldChanged(ActivityDef.ID_PlannedNonLaborUnits)
				|| autoNonLaborCompute)
		{
			distributeUnits(activity,
					ActivityDef.ID_PlannedNonLaborUnits,
					assignmentList,
					AssignmentDef.ID_PlannedUnits,
					ResourceType.NONLABOR);
		}

		// actual labor cost and units
		if (activity.isFieldChanged(ActivityDef.ID_ActualLaborCost))
		{
			distributeCost(activity, ActivityDef.ID_ActualLaborCost,
					assignmentList, AssignmentDef.ID_ActualCost,
					ResourceType.LABOR);
		}
		if (activity.isFieldChanged(ActivityDef.ID_ActualLaborUnits))
		{
			distributeUnits(activity, ActivityDef.ID_ActualLaborUnits,
					assignmentList, AssignmentDef.ID_ActualUnits,
					ResourceType.LABOR);
		}
		// actual non-labor cost and units
		if (activity.isFieldChanged(ActivityDef.ID_ActualNonLaborCost))
		{
			distributeCost(activity,
					ActivityDef.ID_ActualNonLaborCost, assignmentList,
					AssignmentDef.ID_ActualCost,
					ResourceType.NONLABOR);
		}
		if (activity.isFieldChanged(ActivityDef.ID_ActualNonLaborUnits))
		{
			distributeUnits(activity,
					ActivityDef.ID_ActualNonLaborUnits, assignmentList,
					AssignmentDef.ID_ActualUnits,
					ResourceType.NONLABOR);
		}

		// remaining labor cost and units
		if (activity.isFieldChanged(ActivityDef.ID_RemainingLaborCost))
		{
			distributeCost(activity,
					ActivityDef.ID_RemainingLaborCost,
					assignmentList, AssignmentDef.ID_RemainingCost,
					ResourceType.LABOR);
		}
		if (activity.isFieldChanged(ActivityDef.ID_RemainingLaborUnits)
				|| autoLaborCompute)
		{
			distributeUnits(activity,
					ActivityDef.ID_RemainingLaborUnits, assignmentList,
					AssignmentDef.ID_RemainingUnits,
					ResourceType.LABOR);
		}
		// remaining non-labor cost and units
		if (activity.isFieldChanged(ActivityDef.ID_RemainingNonLaborCost))
		{
			distributeCost(activity,
					ActivityDef.ID_RemainingNonLaborCost,
					assignmentList,
					AssignmentDef.ID_RemainingCost,
					ResourceType.NONLABOR);
		}
		if (activity.isFieldChanged(ActivityDef.ID_RemainingNonLaborUnits)
				|| autoNonLaborCompute)
		{
			distributeUnits(activity,
					ActivityDef.ID_RemainingNonLaborUnits,
					assignmentList,
					AssignmentDef.ID_RemainingUnits,
					ResourceType.NONLABOR);
		}

	}


	/**
	 * Spreads one activity cost over the assignments of one resource type. The sum and count cover
	 * only that type; with no such assignment nothing happens, and a gap under 0.5 between the
	 * activity cost and the sum changes nothing. A zero sum splits the cost evenly. Example: 300
	 * over three labor assignments gives 100 each.
	 */
	private void distributeCost(Activity activity, int activityDataId,
			Assignment[] assignments, int assignmentDataId, ResourceType sel)
			throws PhoenixException
	{
		double assCostSum = 0.0;
		int assignCount = 0;
		// get the sum of all assignment costs

		for (Assignment assignment : assignments)
		{
			if (assignment.getResourceType() != sel)
			{
				continue;
			}
			Cost cost = assignment.getCost(assignmentDataId);
			if (cost != null)
			{
				assCostSum += cost.doubleValue();
			}
			assignCount++;
		}

		// No assignments! Nothing to do.
		if (assignCount == 0)
		{
			return;
		}

		double activityCost = 0.0;
		Cost cost = activity.getCost(activityDataId);
		if (cost != null)
		{
			activityCost = cost.doubleValue();
		}

		//if the diff between the activity cost and the total assignment 
		//costs is smaller than .5 then don't change anything.
		double delta = java.lang.Math.abs(assCostSum - activityCost);
		if (delta < 0.5)
		{
			return;
		}

		// do the cost change...
		for (Assignment assignment : assignments)
		{
			if (assignment.getResourceType() != sel)
			{
				continue;
			}
			Cost newValue = null;
			if (DoubleType.NE(assCostSum, 0.0))
			{
				// spread the activity cost in proportion to the assignment's units
                Unit units = assignment.getUnit(assignmentDataId);
				if (units != null)
				{
					newValue = new Cost((activityCost * units.doubleValue())
							/ assCostSum);
				}
			}
			else
			{
				//When the existing sum is zero, then spread the cost evenly between each resource assignment.
				newValue = new Cost(activityCost / assignCount);
			}
			assignment.setCost(assignmentDataId, newValue);
		}
	}

	/**
	 * Units counterpart. Only non-zero assignment values count toward the sum. Nothing changes
	 * when the non-zero values cancel to zero, when the activity has zero units it did not edit,
	 * or when the gap is under 0.5. Example: activity 60 with assignments 10 and 20 gives 20 and
	 * 40; with all assignments at zero, 60 over three gives 20 each.
	 */
	private void distributeUnits(Activity activity, int activityDataId,
			Assignment[] assignments, int assignmentDataId, ResourceType sel)
			throws PhoenixException
	{
		double assUnitsSum = 0.0;
		int assignCount = 0;
		// get the sum of all assignment units
		boolean unitsSet = false; // set if at least one assignment has non-zero units
		for (Assignment assignment : assignments)
		{
			if (assignment.getResourceType() != sel)
			{
				continue;
			}
			Unit unit = assignment.getUnit(assignmentDataId);
			if (unit != null && unit.compareTo(0.0) != 0)
			{
				unitsSet = true;
				assUnitsSum += unit.doubleValue();
			}
			assignCount++;
		}

		// No assignments! Nothing to do.
		if (assignCount == 0)
		{
			return;
		}

		double activityUnits = 0.0;
		if (activity.getUnit(activityDataId) != null)
		{
			activityUnits = activity.getUnit(activityDataId)
					.doubleValue();
		}

		if ((DoubleType.EQ(assUnitsSum, 0.0) && unitsSet)
				|| (DoubleType.EQ(activityUnits, 0.0) && !activity
						.isFieldChanged(activityDataId)))
			return;

		//if the diff between the activity units and the total assignment 
		//units is smaller than .5 then don't change anything.
		double delta = Math.abs(assUnitsSum - activityUnits);
		if (delta < 0.5)
		{
			return;
		}

		// unless the activity units were changed directly, don't spread a
		// change that goes against the sign of the assignment total.
		if (!activity.isFieldChanged(activityDataId)
				&& ((DoubleType.GT(assUnitsSum, 0.0) && (DoubleType.LT(
						activityUnits, assUnitsSum) || hasNegativeValues(
						activity, sel))) || (DoubleType.LT(assUnitsSum, 0.0) && (DoubleType
						.GT(activityUnits, assUnitsSum) || hasPositiveValues(
						activity, sel)))))
		{
			// Example of this guard: assignments summing to 30 with an unedited activity total of
			// 20 are left alone, while the same 20 typed in directly is spread.
			return;
		}

		// do the unit change...
		for (Assignment assignment : assignments)
		{
			if (assignment.getResourceType() != sel)
			{
				continue;
			}
			Unit newValue = null;
			if (DoubleType.NE(assUnitsSum, 0.0))
			{
				Unit u = assignment.getUnit(assignmentDataId);
				if (u != null)
				{
					newValue = new Unit((activityUnits * u.doubleValue())
							/ assUnitsSum);
				}
			}
			else
			{
				//When the existing sum is zero, then spread the unit evenly
				//between each resource assignment.
				newValue = new Unit(activityUnits / assignCount);
			}
			assignment.setUnit(assignmentDataId, newValue);
		}
	}

	private void updateAssignmentFromActivity(final Activity activity,
			final Assignment assignment) throws PhoenixException
	{
		// recalc forces the start and finish syncs when the assignments changed on a
		// FIXED_DURATION_AND_UNITS activity. Starts are synced before finishes because the finish
		// sync derives the assignment's duration from its start. A duration change is pushed only
		// when the matching finish was not synced.
		boolean recalc = activity.getAssignmentChanged()
				&& activity.getDurationType() == DurationType.FIXED_DURATION_AND_UNITS;

		// push the changed activity dates down to the assignment.
		// do this in this order in order to observe dependencies.

		// start date is changed => set the planned start... also if assignments
		// changed

		if (activity.isFieldChanged(ActivityDef.ID_PlannedStart)
				|| recalc)
		{

			syncPlannedStartToAssignment(activity, assignment);

			// finish date is changed => set the planned finish, also if
			// assignments changed
			//
		}
		if (activity.isFieldChanged(ActivityDef.ID_PlannedFinish)
				|| recalc)
		{

			syncPlannedFinishToAssignment(activity, assignment);

			// otherwise sync the planned duration when it is changed
		}
		else if (activity.isFieldChanged(ActivityDef.ID_PlannedDuration))
		{

			syncAssignmentDuration(activity,
					ActivityDef.ID_PlannedDuration, assignment,
					AssignmentDef.ID_PlannedDuration);
		}

		// actual start date changed => set the actual start date
		if (activity.isFieldChanged(ActivityDef.ID_ActualStart))
		{

			syncActualStartToAssignment(activity, assignment);
		}

		// actual finish date changed => set the actual finish date
		if (activity.isFieldChanged(ActivityDef.ID_ActualFinish))
		{

			syncAssignmentActualFinish(activity, assignment);
		}

		// the same as above, but for remaining dates

		if (activity.isFieldChanged(ActivityDef.ID_RemainingStart) || recalc)
		{

			syncRemainingStartToAssignment(activity, assignment);
		}
		if (activity.isFieldChanged(ActivityDef.ID_RemainingFinish)
				|| recalc)
		{

			syncRemainingFinishToAssignment(activity, assignment);
			// same as planned dates above
		}
		else if (activity.isFieldChanged(ActivityDef.ID_RemainingDuration))
		{

			syncAssignmentDuration(activity,
					ActivityDef.ID_RemainingDuration, assignment,
					AssignmentDef.ID_RemainingDuration);
		}
	}

	/**
	 * Applies a changed activity duration to the assignment duration.
	 * 
	 * @param activity
	 * @param activityfield
	 * @param assignment
	 * @param assignmentfield
	 * @throws PhoenixException
	 */
	private void syncAssignmentDuration(Activity activity,
			int activityfield, Assignment assignment, int assignmentfield)
			throws PhoenixException
	{
		// Example: an activity duration cut from 10 to 6 days shortens an 8-day assignment to 6
		// and leaves a 4-day one; lengthened from 10 to 12, an assignment of 10 days or more
		// becomes 12 and an 8-day one stays. Equal values change nothing.
		Duration originalactivitydata = (Duration) activity
				.getOriginalValue(activityfield);
		Duration newactivitydata = activity
				.getDuration(activityfield);

		if (originalactivitydata.compareTo(newactivitydata) > 0)
		{
			// shortened: cut the assignment duration if it is longer
			Duration assignmentdur = assignment.getDuration(assignmentfield);
			if (newactivitydata.compareTo(assignmentdur) < 0)
			{
				assignment.setDuration(assignmentfield, newactivitydata);
			}
		}
		else if (originalactivitydata.compareTo(newactivitydata) < 0)
		{ 
			// lengthened: extend the assignment if it spanned the old duration
			if (originalactivitydata.compareTo(assignment.getDuration(assignmentfield)) <= 0)
			{
				assignment.setDuration(assignmentfield, newactivitydata);
			}
		}
	}

	//
	// Below are the logic for syncronizing activity dates to the assignments.
	//
	private void syncPlannedStartToAssignment(Activity activity,
			Assignment assignment) throws PhoenixException
	{
		syncAssignmentStartDate(activity, ActivityDef.ID_PlannedStart,
				assignment, AssignmentDef.ID_PlannedLag, AssignmentDef.ID_PlannedStart);
	}

	private void syncRemainingStartToAssignment(Activity activity,
			Assignment assignment) throws PhoenixException
	{
		syncAssignmentStartDate(activity, ActivityDef.ID_RemainingStart,
				assignment, AssignmentDef.ID_RemainingLag,
				AssignmentDef.ID_RemainingStart);
		// keep the remaining start from falling before the actual start
		if (isFlexibleDateMode() && assignment.isFieldChanged(AssignmentDef.ID_RemainingStart))
		{
		    BeginDate remStart = assignment.getRemainingStart();
		    BeginDate actualStart = assignment.getActualStart();
			if (remStart != null
					&& actualStart != null
					&& remStart.before(actualStart))
			{
			    assignment.setRemainingStart(actualStart);
		    }
		}
	}

	private void syncAssignmentStartDate(Activity activity,
			int activitystartindex, Assignment assignment,
			int asgnlagindex, int assignmentstartindex) throws PhoenixException
	{
		// A positive lag shifts the start by that much time on the assignment's calendar, in
		// remaining or planned mode, then onto the next working start; no lag copies the activity
		// date; a null activity date clears the assignment's date.
		Date activitystartdate = activity.getDate(activitystartindex);
		if (activitystartdate != null)
		{
			Duration lag = assignment.getDuration(asgnlagindex);
			if (lag != null && lag.compareTo(0.0) > 0)
			{
				CalendarFacade cal = this.getCalendar3(assignment);

				// shift the start by the assignment's lag
				Date adjustedStartDate = ActivityAssignmentDatesUtil
						.getFinishDate(cal, 
                                activity.getActivityStatus(),
							    activitystartdate, 
                                lag, 
								activity.getSuspendDate(),
								activity.getResumeDate(),
								(assignmentstartindex == AssignmentDef.ID_RemainingStart) ? ActivityAssignmentDatesUtil.REMAINING : ActivityAssignmentDatesUtil.PLANNED);

				Date ready = CalendarUtil.getNextWorkingStartDate(cal,
						adjustedStartDate);
				assignment.setDate(assignmentstartindex, new BeginDate(ready));
			}
			else
			{
				assignment.setDate(assignmentstartindex, activitystartdate);
			}
		}
		else
		{
			assignment.setDate(assignmentstartindex, null);
		}
	}

	private void syncPlannedFinishToAssignment(Activity activity,
			Assignment assignment) throws PhoenixException
	{
		syncAssignmentFinishDate(activity, ActivityDef.ID_PlannedFinish,
				assignment, AssignmentDef.ID_PlannedStart,
                AssignmentDef.ID_PlannedDuration,
				AssignmentDef.ID_PlannedFinish
				);
	}

	private void syncRemainingFinishToAssignment(Activity activity,
			Assignment assignment) throws PhoenixException
	{
		syncAssignmentFinishDate(activity, ActivityDef.ID_RemainingFinish,
				assignment, AssignmentDef.ID_RemainingStart,
                AssignmentDef.ID_RemainingDuration,
				AssignmentDef.ID_RemainingFinish
				);
	}

	private void syncAssignmentFinishDate(Activity activity, int aparam,
			Assignment assignment, int asgnstartaparam, int durationfieldId, int asgnfinishaparam) throws PhoenixException
	{
		// An assignment follows the activity finish only if it ended with the activity before,
		// both lacked a finish, or it drives the activity dates. When the finish moves later, an
		// assignment that ended at or after the activity's previous working finish moves with it;
		// otherwise only an assignment finishing after the new date is pulled in. The duration is
		// then derived when start is not after finish.
		Date activityfinishdate = activity.getDate(aparam);
		if (activityfinishdate != null)
		{
			// the original finish date of the activity
			Date assignmentfinishdate = (Date) activity.getOriginalValue(aparam);
			// the original finish date of the assignment
			Date originalassignmentfinishdate = (Date) assignment
					.getOriginalValue(asgnfinishaparam);
			// only follow the activity if the assignment finished with it, or drives the activity dates
			if (((originalassignmentfinishdate != null) && (assignmentfinishdate != null) &&
				(compareDates(originalassignmentfinishdate, assignmentfinishdate) == 0)) ||
				(originalassignmentfinishdate == null && assignmentfinishdate == null)||
                    assignment.getDriveActivityDates())
			{
				CalendarFacade cal = this.getCalendar3(assignment);
                // Example: the activity finish moves from the 10th to the 14th; an assignment that
                // also finished on the 10th now finishes on the 14th.
                if (assignmentfinishdate != null && 
                     compareDates(activityfinishdate, assignmentfinishdate) > 0)
                {
                    assignmentfinishdate = CalendarUtil.getPrevWorkingFinishDate(cal, assignmentfinishdate);
                    if (originalassignmentfinishdate == null || 
                            compareDates(originalassignmentfinishdate, assignmentfinishdate) >=0)
                    {
                        assignment.setDate(asgnfinishaparam, activityfinishdate);
                    }
                }
                else 
                {
                    if (originalassignmentfinishdate == null || 
                        compareDates(originalassignmentfinishdate, activityfinishdate) > 0)
                    {
                        assignment.setDate(asgnfinishaparam, activityfinishdate);
                    }
                }
				
                Date assignmentstartdate = assignment.getDate(asgnstartaparam);
				Date assignmentfinishdate_ = assignment.getDate(asgnfinishaparam);
				if (compareDates(assignmentstartdate, assignmentfinishdate_)
						<= 0)
				{
					// derive duration
					Duration duration = ActivityAssignmentDatesUtil
							.getDuration(cal, activity.getActivityStatus(),
									assignmentstartdate,
									assignmentfinishdate_,
									activity.getSuspendDate(),
									activity.getResumeDate(), 
                                    (asgnstartaparam == AssignmentDef.ID_RemainingStart) ? ActivityAssignmentDatesUtil.REMAINING : ActivityAssignmentDatesUtil.PLANNED);					
					assignment.setDuration(durationfieldId, duration);
				}
			}
		}
		else
		{
			assignment.setDate(asgnfinishaparam, null);
		}
	}

	/**
	 * Keeps an assignment's actual start in step. A first actual start is copied when the
	 * assignment's remaining start is empty or earlier, and its remaining start becomes that date,
	 * or empty if completed. A start moved earlier reaches assignments that started no later than
	 * the old date; one moved later reaches assignments that started before it or whose remaining
	 * start it passes. Clearing it clears both actual dates.
	 */
	private void syncActualStartToAssignment(Activity activity,
			Assignment assignment) throws PhoenixException
	{

		Date activitystartdate = activity.getActualStart();
		Date originalactivityactualstart = (Date) activity.getOriginalValue(ActivityDef.ID_ActualStart);
		if (activitystartdate != null)
		{
			ActivityStatus newstatus = activity.getActivityStatus();

			if (originalactivityactualstart == null)
			{
				Date assignmentremstartdate = assignment.getRemainingStart();
				if ((assignmentremstartdate == null)
				|| (compareDates(assignmentremstartdate, activitystartdate) < 0))
				{
					assignment.setActualStart(new BeginDate(activitystartdate));
					if (newstatus == ActivityStatus.COMPLETED)
					{
						assignment.setRemainingStart(null);
					}
					else
					{
						assignment.setRemainingStart(new BeginDate(activitystartdate));
					}
				}
			}
			else
			{
				if (compareDates(activitystartdate, originalactivityactualstart) < 0)
				{ 
					// actual start moved earlier
					Date assignmentactualstart = assignment.getActualStart();
					if ((assignmentactualstart != null)
							&& (compareDates(assignmentactualstart, originalactivityactualstart) <= 0))
					{
						assignment.setActualStart(new BeginDate(activitystartdate));
					}
				}
				else
				{ 
					// move the actual start forward if the assignment's actual start is earlier than the new one, or if the remaining start is earlier than the new actual start
					Date assignmentactualstart = assignment.getActualStart();
					if (
							(
									(assignmentactualstart != null)
									&& (compareDates(assignmentactualstart, activitystartdate) < 0)
		                    ))
					{
						assignment.setActualStart(new BeginDate(activitystartdate));
					}
					else
					{
						Date assignmentremstart = assignment.getRemainingStart();
						if (
								(
										(assignmentremstart != null)
										&& (compareDates(activitystartdate, assignmentremstart) > 0)
								))
						{
							assignment.setActualStart(new BeginDate(activitystartdate));
							if (newstatus == ActivityStatus.COMPLETED)
							{
								assignment.setRemainingStart(null);
							}
							else
							{
								assignment.setRemainingStart(new BeginDate(activitystartdate));
							}
						}
					}
				} 
			} 
		} 
		else 
		{
			assignment.setActualStart(null);
			assignment.setActualFinish(null);
		}
	}

	/**
	 * Keeps the assignment's actual finish in step with the activity's
	 * actual finish. A null activity actual finish clears the assignment's
	 * actual finish; otherwise the assignment follows the activity only when
	 * it matched the activity before or drives the activity dates, and it
	 * never ends after the activity's actual finish.
	 *
	 * @param activity  activity whose actual finish is followed.
	 * @param assignment The assignment to sync actualFinish.
	 */
	private void syncAssignmentActualFinish(Activity activity, Assignment assignment) throws PhoenixException {
        Date newActualFinish = activity.getActualFinish();

        if (newActualFinish != null) {
        	Date oldAssignmentActualFinish = (Date) assignment.getOriginalValue(AssignmentDef.ID_ActualFinish);
        	Date oldActualFinish = (Date) activity.getOriginalValue(ActivityDef.ID_ActualFinish);
        	if ((oldAssignmentActualFinish != null && oldActualFinish != null &&
        		 compareDates(oldAssignmentActualFinish, oldActualFinish) == 0) ||
        		(oldAssignmentActualFinish == null && oldActualFinish == null) ||
        		assignment.getDriveActivityDates())
        	{
	        	// Example: the activity actual finish moves from the 10th to the 12th; an
	        	// assignment whose actual finish was also the 10th now finishes on the 12th.
	        	if (oldActualFinish != null &&
	            	compareDates(newActualFinish, oldActualFinish) > 0)
	        	{
	        		if (oldAssignmentActualFinish == null ||
	        			compareDates(oldAssignmentActualFinish, oldActualFinish) >= 0)
	        		{
	        			assignment.setActualFinish(new EndDate(newActualFinish));
	        		}
	        	} else {
		        	// When neither had an actual finish before, the assignment takes the new one
		        	// only if its stored remaining finish matched the activity's; the test after
		        	// that keeps it from ending after the activity's actual finish.
		        	if (oldAssignmentActualFinish == null && oldActualFinish == null)
		        	{
		        		Date oldAssignmentRemainingFinish = (Date) assignment.getOriginalValue(AssignmentDef.ID_RemainingFinish);
		        		Date oldActivityRemainingFinsih = (Date) activity.getOriginalValue(ActivityDef.ID_RemainingFinish);
		        		if (compareDates(oldAssignmentRemainingFinish, oldActivityRemainingFinsih) == 0) {
		        			assignment.setActualFinish(new EndDate(newActualFinish));
		        		}
		        	}

	        		Date newAssignmentActualFinish = assignment.getActualFinish();
		        	if (newAssignmentActualFinish == null ||
		        		compareDates(newAssignmentActualFinish, newActualFinish) > 0)
		        	{
		        		assignment.setActualFinish(new EndDate(newActualFinish));
		        	}
	        	}
        	}
        } else {
            assignment.setActualFinish(null);
        }
	}

	/**
	 * Pick start date to use in forward pass
	 * @param activity  Forward Pass computation data
	 */
    private Date pickForwardStart(Activity activity) throws PhoenixException {
		// Only the forward pass is used here, so start constraints are filled from the remaining
		// or actual start.
		return pickStart(activity, true);
	}

	/**
	 * Pick start date to use in forward or backward pass
	 *
	 */
	private Date pickStart(Activity activity, boolean bForwardPass) throws PhoenixException {
		// Not started activities use the late start (backward) or remaining start (forward);
		// others use their actual start.
		if (activity.getActivityStatus() == ActivityStatus.NOT_STARTED) {
			if (!bForwardPass)
				return activity.getLateStart();
			return activity.getRemainingStart();
		} else {
			return activity.getActualStart();
		}
	}

    private Date pickForwardFinish(Activity activity) throws PhoenixException {
        return pickFinish(activity, true);
	}

	/**
	 * Pick finish date to use in forward or backward pass
	 *
	 * @param activity  Forward Pass computation data
	 * @returns End time to use
	 */
	private Date pickFinish(Activity activity, boolean bForwardPass) throws PhoenixException {
		// Completed activities use the actual finish whatever the pass; others the late finish
		// (backward) or remaining finish (forward).
		if (activity.getActivityStatus() == ActivityStatus.COMPLETED) {
			return activity.getActualFinish();
		}
		if (!bForwardPass) return activity.getLateFinish();
		return activity.getRemainingFinish();
	}

	/**
	 * Verify that the activity and constraint data agree.
	 */
	private boolean validateConstraint(Activity activity) throws PhoenixException {
		// Compares the constraint date with the project data date and throws a BOFieldException
		// with a type-specific message when it is earlier. Suppressed checks, no constraint or
		// ALAP pass at once. Not started activities check every dated type except the on-or-after
		// ones, in-progress activities only the finish types, completed ones nothing. A null data
		// date passes.
		if (suppressDateChecks) return true;
        ConstraintType constraintType = activity.getConstraintType();
        if (constraintType == ConstraintType.NULL ||
            constraintType == ConstraintType.AS_LATE_AS_POSSIBLE) {
			return true;
		}
		Date date = getDataDate(activity);
		Date constraintDate = activity.getConstraintDate();

		// Example: a FINISH_ON date on the 3rd with a data date on the 5th throws
		// err.constrainttypemustend for a not started activity.
		Date date1 = new Date(constraintDate.getTime());

        ActivityStatus activityStatus = activity.getActivityStatus();
        if (activityStatus == ActivityStatus.NOT_STARTED) {
            if (constraintType == ConstraintType.START_ON) {
                if (date != null &&
                		compareDates(constraintDate, date) < 0) {
                    String localString = getPTransaction().getStringLocalizer().getLocalString("err.constrainttypemuststart");
                    throw new BOFieldException("ConstraintType", localString);
                }
            } else if (constraintType == ConstraintType.START_ON_OR_BEFORE) {
                if (date != null &&
                		compareDates(constraintDate, date) < 0) {
                    String localString = getPTransaction().getStringLocalizer().getLocalString("err.constrainttypemuststartbefore");
                    throw new BOFieldException("ConstraintType", localString);
                }
            } else if (constraintType == ConstraintType.FINISH_ON) {
                if (date != null &&
                		compareDates(date1, date) < 0) {
                    String localString = getPTransaction().getStringLocalizer().getLocalString("err.constrainttypemustend");
                    throw new BOFieldException("ConstraintType", localString);
                }
            } else if (constraintType == ConstraintType.FINISH_ON_OR_BEFORE) {
                if (date != null &&
                		compareDates(date1, date) < 0) {
                    String localString = getPTransaction().getStringLocalizer().getLocalString("err.constrainttypemustendbefore");
                    throw new BOFieldException("ConstraintType", localString);
                }
            } else if (constraintType == ConstraintType.MANDATORY_START) {
                if (date != null &&
                		compareDates(constraintDate, date) < 0) {
                    String localString = getPTransaction().getStringLocalizer().getLocalString("err.constrainttypemandatory");
                    throw new BOFieldException("ConstraintType", localString);
                }
            } else if (constraintType == ConstraintType.MANDATORY_FINISH) {
                if (date != null &&
                		compareDates(date1, date) < 0) {
                    String localString = getPTransaction().getStringLocalizer().getLocalString("err.constrainttypemandatoryearly");
                    throw new BOFieldException("ConstraintType", localString);
                }
            }
        } else if (activityStatus == ActivityStatus.IN_PROGRESS) {
            if (constraintType == ConstraintType.FINISH_ON) {
                if (date != null &&
                		compareDates(date1, date) < 0) {
                    String localString = getPTransaction().getStringLocalizer().getLocalString("err.constrainttypeendearly");
                    throw new BOFieldException("ConstraintType", localString);
                }
            } else if (constraintType == ConstraintType.FINISH_ON_OR_BEFORE) {
                if (date != null &&
                		compareDates(date1, date) < 0) {
                    String localString = getPTransaction().getStringLocalizer().getLocalString("err.constrainttypemustendbefore");
                    throw new BOFieldException("ConstraintType", localString);
                }
            } else if (constraintType == ConstraintType.MANDATORY_FINISH) {
                if (date != null &&
                		compareDates(date1, date) < 0) {
                    String localString = getPTransaction().getStringLocalizer().getLocalString("err.constrainttypemandatoryearly");
                    throw new BOFieldException("ConstraintType", localString);
                }
            }
        }

		return true;
    }

    /**
     * Set actuals on percentage change
     *
     * @param activity  Activity to set actuals on
     */
    public void setActivityActualsOnPctChange(Activity activity)
        throws PhoenixException {
        // Applies only when the project links percent to actuals. On a status change to completed,
        // resource types without assignments get their actuals set to the planned values. For an
        // in-progress activity, actuals not edited directly become planned times the computed
        // percent. Example: 80 planned labor hours at 25% give 20 actual hours.
        if (isActivityLinkPctToActual(activity)) {
        	if (activity.isFieldChanged(ActivityDef.ID_ActivityStatus) &&
        		activity.getActivityStatus() == ActivityStatus.COMPLETED) {
        		if (!hasResourceType(ResourceType.LABOR)) {
        			activity.setActualLaborUnits(activity.getPlannedLaborUnits());
        			activity.setActualLaborCost(activity.getPlannedLaborCost());
        		}
        		if (!hasResourceType(ResourceType.NONLABOR)) {
        			activity.setActualNonLaborUnits(activity.getPlannedNonLaborUnits());
        			activity.setActualNonLaborCost(activity.getPlannedNonLaborCost());
        		}
            	if (!hasResourceType(ResourceType.MATERIAL)) {
            		activity.setActualMaterialCost(activity.getPlannedMaterialCost());
            	}
        	} else if (activity.getActivityStatus() == ActivityStatus.IN_PROGRESS) {
                Percent p = computePercentComplete(activity);
        		if (p == null) p = Percent.ZERO_PERCENT;
        		    // Compute actual units/costs.
                if (!hasResourceType(ResourceType.LABOR)) {
                    if (!activity.isFieldChanged(ActivityDef.ID_ActualLaborUnits)) {
                	    activity.setActualLaborUnits(new Unit(activity.getPlannedLaborUnits().doubleValue() * p.doubleValue()));
                    }
                    if (!activity.isFieldChanged(ActivityDef.ID_ActualLaborCost)) {
                	    activity.setActualLaborCost(new Cost(activity.getPlannedLaborCost().doubleValue() * p.doubleValue()));
                    }
        		}
                if (!hasResourceType(ResourceType.NONLABOR)) {
                    if (!activity.isFieldChanged(ActivityDef.ID_ActualNonLaborUnits)) {
                	    activity.setActualNonLaborUnits(new Unit(activity.getPlannedNonLaborUnits().doubleValue() * p.doubleValue()));
                    }
                    if (!activity.isFieldChanged(ActivityDef.ID_ActualNonLaborCost)) {
                	    activity.setActualNonLaborCost(new Cost(activity.getPlannedNonLaborCost().doubleValue() * p.doubleValue()));
                    }
        		}
                if (!hasResourceType(ResourceType.NONLABOR)) {
                    if (!activity.isFieldChanged(ActivityDef.ID_ActualMaterialCost)) {
                        activity.setActualMaterialCost(new Cost(activity.getPlannedMaterialCost().doubleValue() * p.doubleValue()));
                    }
                }
        	}
        }
    }

    private void updateAssignmentActualUnits(Activity activity) throws PhoenixException {
        setActivityActualsOnPctChange(activity);
        
        // After the activity's own actuals, each assignment's actual units become its planned
        // units times the same percent. Example: 16 planned units at 50% give 8, and null planned
        // units give 0.
        Percent p = computePercentComplete(activity);
        if (p == null) {
        	p = Percent.ZERO_PERCENT;
        }      
            
        Unit plannedUnits;
        for (Assignment assignment : activityAssignments) {
            plannedUnits = assignment.getPlannedUnits();
            if (plannedUnits == null) {
                plannedUnits = Unit.ZERO_UNIT;
            }
            
            assignment.setActualUnits(new Unit(plannedUnits.doubleValue() * p.doubleValue()));
        }
    }

	// Any type other than labor is matched against nonlabor assignments
	private boolean hasResourceType(ResourceType type) throws PhoenixException {
		// Scans the activityAssignments field, so it relies on that field being filled for this
		// activity.
		for (Assignment assignment : activityAssignments) {
			if (type == ResourceType.LABOR) {
				if (assignment.getResourceType() == ResourceType.LABOR) return true;
			} else {
				if (assignment.getResourceType() == ResourceType.NONLABOR) return true;
			}
		}
		return false;
	}

	/**
	 * Used to pick which date fills a missing constraint date and which milestone types reject a
	 * constraint; null, NULL and ALAP are neither start nor finish constraints.
	 */
	private static boolean isStartConstraint(ConstraintType ct) {
		return (ct == ConstraintType.START_ON ||
                ct == ConstraintType.START_ON_OR_AFTER ||
                ct == ConstraintType.START_ON_OR_BEFORE ||
                ct == ConstraintType.MANDATORY_START);
	}

	private static boolean isFinishConstraint(ConstraintType ct) {
		return (ct == ConstraintType.FINISH_ON ||
				ct == ConstraintType.FINISH_ON_OR_AFTER ||
                ct == ConstraintType.FINISH_ON_OR_BEFORE ||
                ct == ConstraintType.MANDATORY_FINISH);
	}

	/**
	 * Normalizes the record before validation so many conflicts are repaired rather than reported:
	 * milestone weight, cleared remaining values on completed activities, zeroed actuals on a
	 * return to not started, date pairs put in order, constraint fields reset where the type
	 * forbids them, and, unless suppressDefaultRules is set, cost, milestone, duration type and
	 * remaining start defaults. fieldExists lets a rule run when the field is merely loaded.
	 */
	@Override
	protected void prepareRowValidation(BusinessObject bo) throws PhoenixException {
		Activity activity = (Activity)bo;

		// The weight is forced to zero only when the estimated weight changed on a milestone. An existing
		// weight on an unchanged record stays as it is.
		if (activity.isFieldChanged(ActivityDef.ID_EstimatedWeight) &&
		    isMilestone(activity) && DoubleType.GT(activity.getEstimatedWeight(), 0d))
		{
			// Milestones cannot have an estimated weight > 0
			activity.setEstimatedWeight(0d);
		}

        // Whenever a loaded status is COMPLETED, remaining dates and amounts are cleared and the
        // four percent fields reset, whether or not the status changed.
        if (activity.fieldExists(ActivityDef.FLD_ActivityStatus)) {
            if (activity.getActivityStatus() == ActivityStatus.COMPLETED) {
        		activity.setRemainingStart(null);
        		activity.setRemainingFinish(null);
        		activity.setRemainingLaborCost(Cost.ZERO_COST);
        		activity.setRemainingLaborUnits(Unit.ZERO_UNIT);
        		activity.setRemainingNonLaborCost(Cost.ZERO_COST);
        		activity.setRemainingNonLaborUnits(Unit.ZERO_UNIT);
        		activity.setRemainingMaterialCost(Cost.ZERO_COST);

        		activity.resetField(ActivityDef.ID_PercentComplete);
        		activity.resetField(ActivityDef.ID_DurationPercentComplete);
        		activity.resetField(ActivityDef.ID_UnitsPercentComplete);
        		activity.resetField(ActivityDef.ID_PhysicalPercentComplete);
      		}
        }

		// Returning to not started zeroes the actual labor and nonlabor units, not their costs.
		if (activity.isFieldChanged(ActivityDef.ID_ActivityStatus) &&
			activity.getActivityStatus() == ActivityStatus.NOT_STARTED)
		{
			activity.setActualLaborUnits(Unit.ZERO_UNIT);
			activity.setActualNonLaborUnits(Unit.ZERO_UNIT);
		}

		// Only a completed activity may carry an actual duration. For other statuses it is reset on every
		// validation.
		if (activity.getActivityStatus() != ActivityStatus.COMPLETED) {
			activity.resetField(ActivityDef.ID_ActualDuration);
			if (activity.isFieldChanged(ActivityDef.ID_RemainingDuration) &&
				activity.getRemainingDuration() == null)
			{
				activity.resetField(ActivityDef.ID_RemainingDuration);
			}
		}

		// Make sure that actual finish is not before actual start
		if ((activity.isFieldChanged(ActivityDef.ID_ActualStart) ||
			 activity.fieldExists(ActivityDef.FLD_ActualStart)) &&
		    (activity.isFieldChanged(ActivityDef.ID_ActualFinish) ||
			 activity.fieldExists(ActivityDef.FLD_ActualFinish)) &&
		    activity.getActualStart() != null &&
		    activity.getActualFinish() != null &&
		    compareDates(activity.getActualFinish(), activity.getActualStart()) < 0)
		{
			activity.setActualFinish(new EndDate(activity.getActualStart()));
		}

		// Make sure planned finish is not before planned start
		if ((activity.isFieldChanged(ActivityDef.ID_PlannedStart) ||
			 activity.fieldExists(ActivityDef.FLD_PlannedStart)) &&
		    (activity.isFieldChanged(ActivityDef.ID_PlannedFinish) ||
			 activity.fieldExists(ActivityDef.FLD_PlannedFinish)) &&
		    activity.getPlannedStart() != null &&
		    activity.getPlannedFinish() != null &&
		    compareDates(activity.getPlannedFinish(), activity.getPlannedStart()) < 0)
		{
			activity.setPlannedFinish(new EndDate(activity.getPlannedStart()));
		}

		// Make sure remaining finish is not before remaining start
		if ((activity.isFieldChanged(ActivityDef.ID_RemainingStart) ||
			 activity.fieldExists(ActivityDef.FLD_RemainingStart)) &&
		    (activity.isFieldChanged(ActivityDef.ID_RemainingFinish) ||
			 activity.fieldExists(ActivityDef.FLD_RemainingFinish)) &&
		    activity.getRemainingStart() != null &&
		    activity.getRemainingFinish() != null &&
		    compareDates(activity.getRemainingFinish(), activity.getRemainingStart()) < 0)
		{
			activity.setRemainingFinish(new EndDate(activity.getRemainingStart()));
		}

		// Make sure finish date is not before start date
		if ((activity.isFieldChanged(ActivityDef.ID_StartDate) ||
			 activity.fieldExists(ActivityDef.FLD_StartDate)) &&
		    (activity.isFieldChanged(ActivityDef.ID_FinishDate) ||
			 activity.fieldExists(ActivityDef.FLD_FinishDate)) &&
		    activity.getStartDate() != null &&
		    activity.getFinishDate() != null &&
		    compareDates(activity.getFinishDate(), activity.getStartDate()) < 0)
		{
			activity.setFinishDate(new EndDate(activity.getStartDate()));
		}

		// Ignore at completion duration when remaining duration is greater
		if ((activity.isFieldChanged(ActivityDef.ID_AtCompletionDuration) ||
			 activity.fieldExists(ActivityDef.FLD_AtCompletionDuration)) &&
			(activity.isFieldChanged(ActivityDef.ID_RemainingDuration) ||
			 activity.fieldExists(ActivityDef.FLD_RemainingDuration)) &&
			activity.getAtCompletionDuration() != null &&
			activity.getRemainingDuration() != null &&
			activity.getRemainingDuration().doubleValue() > activity.getAtCompletionDuration().doubleValue())
		{
			activity.resetField(ActivityDef.ID_AtCompletionDuration);
		}

		// For WBS summary, level of effort and non-completed activities the actual duration
		// becomes null when type and actual duration are both loaded or changed.
		if ((activity.isFieldChanged(ActivityDef.ID_ActivityType) ||
			 activity.fieldExists(ActivityDef.FLD_ActivityType)) &&
			(activity.isFieldChanged(ActivityDef.ID_ActualDuration) ||
		     activity.fieldExists(ActivityDef.FLD_ActualDuration)))
		{
			ActivityType actType = activity.getActivityType();
			if (actType == ActivityType.WBS_SUMMARY ||
				actType == ActivityType.LEVEL_OF_EFFORT)
			{
				activity.setActualDuration(null);
			}

			if (activity.getActivityStatus() != ActivityStatus.COMPLETED) {
				activity.setActualDuration(null);
			}
		}

		// These type rules reset the fields that validateActivityType and
		// validateConstraintCombination would otherwise report.
		if (activity.fieldExists(ActivityDef.FLD_ActivityType)) {
			ActivityType at = activity.getActivityType();
			if (at == ActivityType.LEVEL_OF_EFFORT ||
				at == ActivityType.WBS_SUMMARY)
			{
				// Clear constraints on level of effort and WBS summary activities
				activity.resetField(ActivityDef.ID_ConstraintType);
				activity.resetField(ActivityDef.ID_ConstraintDate);
				activity.resetField(ActivityDef.ID_ConstraintType2);
				activity.resetField(ActivityDef.ID_ConstraintDate2);
			}

			// Start constraints are not allowed on finish milestones, nor finish
			// constraints on start milestones
			if (activity.isFieldChanged(ActivityDef.ID_ConstraintType)) {
				ConstraintType ct = activity.getConstraintType();
				if (at == ActivityType.FINISH_MILESTONE &&
					isStartConstraint(ct) ||
					at == ActivityType.MILESTONE &&
					isFinishConstraint(ct))
				{
					activity.resetField(ActivityDef.ID_ConstraintType);
					activity.resetField(ActivityDef.ID_ConstraintDate);
				}
			}

			if (activity.isFieldChanged(ActivityDef.ID_ConstraintType2)) {
				ConstraintType ct = activity.getConstraintType2();
				if (at == ActivityType.FINISH_MILESTONE &&
					isStartConstraint(ct) ||
					at == ActivityType.MILESTONE &&
					isFinishConstraint(ct))
				{
					activity.resetField(ActivityDef.ID_ConstraintType2);
					activity.resetField(ActivityDef.ID_ConstraintDate2);
				}
			}

			if (activity.isFieldChanged(ActivityDef.ID_ExpectFinishDate) &&
				(at == ActivityType.LEVEL_OF_EFFORT || at == ActivityType.WBS_SUMMARY ||
				 at == ActivityType.FINISH_MILESTONE || at == ActivityType.MILESTONE))
			{
				activity.resetField(ActivityDef.ID_ExpectFinishDate);
			}
		}

        // Milestones should not have an actual duration
		if (activity.isFieldChanged(ActivityDef.ID_ActualDuration) &&
			isMilestone(activity))
        {
			activity.resetField(ActivityDef.ID_ActualDuration);
        }

		// Milestones keep the default duration type
		if (activity.isFieldChanged(ActivityDef.ID_DurationType) &&
			isMilestone(activity) &&
			activity.getDurationType() != defaultDurationType)
		{
			activity.setDurationType(defaultDurationType);
		}

		// Discard expected finish dates before the calendar base date.
		// Note that nulls are allowed.
		if (activity.isFieldChanged(ActivityDef.ID_ExpectFinishDate) &&
			activity.getExpectFinishDate() != null &&
			compareDates(activity.getExpectFinishDate(), CalendarUtil.DELPHI_BASE_TIME_CAL.getTime()) < 0)
		{
			activity.resetField(ActivityDef.ID_ExpectFinishDate);
		}

		// The secondary constraint is invalid if a fixed date constraint is
		// in the primary, if it equals the primary, or if it is not allowed
		// together with the primary.
		if (activity.isFieldChanged(ActivityDef.ID_ConstraintType2)) {
			ConstraintType ct2 = activity.getConstraintType2();
			if (!isFixedDateConstraint(ct2)) {
		        ConstraintType ct = null;

		        if (activity.isFieldChanged(ActivityDef.ID_ConstraintType)) {
		        	ct = activity.getConstraintType();
		        } else {
		        	ct = (ConstraintType) activity.getOriginalValue(ActivityDef.ID_ConstraintType);
		        }

		        if (isFixedDateConstraint(ct) || ct2 == ct) {
					activity.setConstraintType2(ConstraintType.NULL);
		        } else {
		        	// Same whitelist as validateSecondaryConstraint, but an unfit secondary is
		        	// reset to NULL here instead of reported.
		        	Set<ConstraintType> allowedTypes = compatibleConstraintTypes.get(ct);
		        	if (allowedTypes == null || !allowedTypes.contains(ct2)) {
		        		activity.setConstraintType2(ConstraintType.NULL);
		        	}
		        }
			}
		}

		if (activity.isFieldChanged(ActivityDef.ID_ConstraintDate)) {
			ConstraintType ct = activity.getConstraintType();
			// The primary constraint date is dropped for a fixed-date or as-late-as-possible primary.
			// The secondary constraint date is dropped for fixed-date and both mandatory types.
			if (isFixedDateConstraint(ct) || 
				ConstraintType.AS_LATE_AS_POSSIBLE == ct)
			{
				activity.resetField(ActivityDef.ID_ConstraintDate);
			}
        }

		if (activity.isFieldChanged(ActivityDef.ID_ConstraintDate2)) {
			ConstraintType ct2 = activity.getConstraintType2();
			if (isFixedDateConstraint(ct2) || 
				ConstraintType.MANDATORY_START == ct2 ||
				ConstraintType.MANDATORY_FINISH == ct2)
			{
				activity.resetField(ActivityDef.ID_ConstraintDate2);
		     }
		}

		// suppressDefaultRules skips the cost zeroing, the milestone guard, the curve guard and
		// the remaining start precompute below.
		if (!suppressDefaultRules) {
			// Reset costs to zero when the project's default cost per quantity is zero
			Projwbs projwbs = getProjectWbs(activity);
			// Without a project price per unit, an activity with no assignments of a type has all
			// five costs of that type zeroed, for labor and nonlabor separately.
			if (projwbs.getProjectDefaultCostPerQty() == null ||
				projwbs.getProjectDefaultCostPerQty().compareTo(Cost.ZERO_COST) == 0)
		    {
				if (!hasAssignmentsOfType(activity, ResourceType.NONLABOR)) {
			    	activity.setActualNonLaborCost(Cost.ZERO_COST); // Actual Non Labor Cost
			    	activity.setActualThisPeriodNonLaborCost(Cost.ZERO_COST);
			   	    activity.setPlannedNonLaborCost(Cost.ZERO_COST); // Planned Non Labor Cost
			   	    activity.setAtCompletionNonLaborCost(Cost.ZERO_COST); // Non Labor At Completion Cost
			   	    activity.setRemainingNonLaborCost(Cost.ZERO_COST);	// Non labor Remaining Cost
				}
				
				if (!hasAssignmentsOfType(activity, ResourceType.LABOR)) {
			    	activity.setActualLaborCost(Cost.ZERO_COST); // Actual Labor Cost
			    	activity.setActualThisPeriodLaborCost(Cost.ZERO_COST);
				    activity.setPlannedLaborCost(Cost.ZERO_COST); // Planned Labor Cost
				    activity.setAtCompletionLaborCost(Cost.ZERO_COST); // Labor At Completion Cost
		            activity.setRemainingLaborCost(Cost.ZERO_COST); // Labor Remaining Cost
				}
			}
			
			// An activity with actuals or assignments cannot become a milestone;
			// it keeps its previous type.
			if (!wasMilestone(activity) && isMilestone(activity)) {
				// Example: an activity with actual units or any assignment that is changed to a
				// milestone gets its stored type back instead of being reported.
				Assignment[] assignments = getAssignments(activity);
				if (hasActualUnits(activity, false) ||
					assignments != null && assignments.length > 0)
				{
					ActivityType at = (ActivityType) activity.getOriginalValue(ActivityDef.ID_ActivityType);					
					activity.setActivityType(at);
				}		            			            
			}			
		}

		if (!suppressDefaultRules) {
			DurationType dt = activity.getDurationType();
			// A move to a fixed-units type is undone when any assignment has a curve;
			// FIXED_DURATION and FIXED_DURATION_AND_UNITS are always allowed.
			if (activity.isFieldChanged(ActivityDef.ID_DurationType) &&
				dt != DurationType.FIXED_DURATION &&
				dt != DurationType.FIXED_DURATION_AND_UNITS &&
				hasResourceCurve(activity))
			{
				// If resource curve is present disallow duration type to
				// be changed
				DurationType oldDT = (DurationType) activity.getOriginalValue(ActivityDef.ID_DurationType);
				activity.setDurationType(oldDT);
			}

	        // Pre-compute the remaining start.
		    if (activity.fieldExists(ActivityDef.FLD_RemainingStart) &&
		    	activity.getRemainingStart() != null)
		    {
		    	BeginDate remainingStart = activity.getRemainingStart();
		    	BeginDate actualStart = activity.getActualStart();

				// Actual start takes precedence
				if (actualStart != null && remainingStart.before(actualStart)) {
					// Example: remaining start on the 3rd with actual start on the 5th is stored
					// as the 5th.
					remainingStart = actualStart;
				}

				// Written with setValue and a true flag, and StartDate is reset afterwards.
				activity.setValue(ActivityDef.ID_RemainingStart, remainingStart, true);
				activity.resetField(ActivityDef.ID_StartDate);
				// When the remaining start is set but the remaining finish is unchanged and the remaining
				// duration is null, the duration becomes zero.
				if (!activity.isFieldChanged(ActivityDef.ID_RemainingFinish) &&
					activity.fieldExists(ActivityDef.FLD_RemainingDuration) &&
				    activity.getRemainingDuration() == null)
				{
					activity.setRemainingDuration(Duration.ZERO_DURATION);
				}
		    }
		}

		// Discard a remaining finish that lies before the actual start
		if (activity.isFieldChanged(ActivityDef.ID_RemainingFinish) && 
			activity.getRemainingFinish() != null)
		{
        	EndDate remainingFinish = activity.getRemainingFinish();
        	
        	BeginDate actualStart = activity.getActualStart();
        	// A remaining finish before the actual start is reset rather than reported.
        	if (actualStart != null && remainingFinish.before(actualStart)) {
       			activity.resetField(ActivityDef.ID_RemainingFinish);
       		}
        }
	}

	/**
	 * Does curve assigned to any assignments?
	 *
	 * @param activity Activity
	 * @return True if curve is present
	 */
	private boolean hasResourceCurve(Activity activity) throws PhoenixException {
		// Stops at the first assignment with a curve id.
		boolean hasCurve = false;
		Assignment[] assignments = getAssignments(activity);
		for (Assignment assign : assignments) {
			if (assign.getCurveId() != null) {
				hasCurve = true;
				break;
			}
		}

		return hasCurve;
	}

	/**
	 * Activity code rows are written first, then the superclass post-commit step runs; a failure
	 * while writing the codes is thrown as a PhoenixException before the superclass step.
	 */
	@Override
	public void doPostCommit(BusinessObject bo) throws PhoenixException {
		updateActivityCodeAssignments(bo);

		super.doPostCommit(bo);
	}
}
