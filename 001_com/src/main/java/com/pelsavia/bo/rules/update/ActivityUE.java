package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAO;
import com.pelsavia.bo.base.server.ServerDAOFactory;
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
import java.util.ArrayList;
import java.util.BitSet;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class ActivityUE extends ActivityAssignmentCommonUE
{
  // Field ids whose modification requires loading the full watched field set
  static final int[] watchedFieldIds =
  {
    48, 49, 50, 51, 52, 55, 56, 57, 53, 58,
    59, 60, 62, 63, 64, 66, 67, 68, 65, 69,
    163, 164, 73, 74, 77, 79, 81, 84, 86, 88,
    83, 90, 0, 25, 119, 26, 29, 15, 4, 14,
    121, 18, 28, 124, 239, 125, 133, 111, 114, 112,
    115, 116, 110, 103, 104, 99, 100, 34, 35, 128,
    107, 151, 108, 109, 37, 47
  };
  static BitSet fieldFlags = new BitSet();
  static Set<String> fieldNames = new TreeSet();
  
  static DurationType defaultDurationType = DurationType.FIXED_DURATION;
  
  static Map<ConstraintType, Set<ConstraintType>> compatibleConstraintTypes = new EnumMap<>(ConstraintType.class);
  
  static {
	  // Each watched id sets its flag bit and adds its field name. The TreeSet keeps the names
	  // sorted and without duplicates.
	  for (int i : watchedFieldIds)
	    {
	      fieldFlags.set(i);
	      fieldNames.add(ActivityDef.ACTIVITY_DEF.getFieldName(i));
	    }
  	  
  	  Set<ConstraintType> constraitsSetBase = EnumSet.noneOf(ConstraintType.class);
	  constraitsSetBase.add(ConstraintType.NULL);
	  constraitsSetBase.add(ConstraintType.START_ON_OR_BEFORE);
	  constraitsSetBase.add(ConstraintType.FINISH_ON_OR_BEFORE);
	  Set<ConstraintType> constraitsSetAfter = EnumSet.noneOf(ConstraintType.class);
	  constraitsSetAfter.add(ConstraintType.NULL);
	  constraitsSetAfter.add(ConstraintType.START_ON_OR_AFTER);
	  constraitsSetAfter.add(ConstraintType.FINISH_ON_OR_AFTER);
	  // Each "before" constraint pairs only with NULL or an "after" type, and each "after" type
	  // pairs only with NULL or a "before" type. AS_LATE_AS_POSSIBLE shares the set of "before"
	  // types. Other constraint types have no key, so a lookup for them returns null.
	  compatibleConstraintTypes.put(ConstraintType.START_ON_OR_BEFORE, constraitsSetAfter);
	  compatibleConstraintTypes.put(ConstraintType.START_ON_OR_AFTER, constraitsSetBase);
	  compatibleConstraintTypes.put(ConstraintType.FINISH_ON_OR_BEFORE, constraitsSetAfter);
	  compatibleConstraintTypes.put(ConstraintType.FINISH_ON_OR_AFTER, constraitsSetBase);
	  compatibleConstraintTypes.put(ConstraintType.AS_LATE_AS_POSSIBLE, constraitsSetBase);
  }
  
  public ActivityUE(PTransaction pTran)
  {
    super(pTran);
  }
  
  public void setActivityDataChanged()
  {
    // Marks flags 1 to 3 as changed together.
    this.dataChangedFlags.set(1);
    this.dataChangedFlags.set(2);
    this.dataChangedFlags.set(3);
  }
  
  @Override
  protected void addExtraFields(BusinessObject parm1, Set<String> parm2)
  {
    // The modified-field set is cloned so that the and() leaves the object's own set unchanged.
    BitSet bs = (BitSet)parm1.getModifiedFields().clone();
    bs.and(fieldFlags);
    
    parm2.add(ActivityDef.FLD_ProjectId);
    parm2.add(ActivityDef.FLD_ActivityCode);
    parm2.add(ActivityDef.FLD_ActivityName);
    parm2.add(ActivityDef.FLD_WbsId);
    // A length above zero means at least one watched field was modified. In that case every
    // watched field name is loaded.
    if (bs.length() > 0) {
      parm2.addAll(fieldNames);
    }
    if (parm1.isFieldChanged(268)) {
      parm2.add(ActivityDef.FLD_TotalPastPeriodLaborUnits);
    }
    if (parm1.isFieldChanged(269)) {
      parm2.add(ActivityDef.FLD_TotalPastPeriodNonLaborUnits);
    }
    if (parm1.isFieldChanged(121)) {
      parm2.add(ActivityDef.FLD_DurationTypeAssigned);
    }
    if (parm1.isFieldChanged(124)) {
      parm2.add(ActivityDef.FLD_ConstraintType2);
    }
    if ((parm1.isFieldChanged(239)) || (parm1.isFieldChanged(125)))
    {
      parm2.add(ActivityDef.FLD_ConstraintType);
      parm2.add(ActivityDef.FLD_ConstraintDate2);
    }
    if (parm1.isFieldChanged(77))
    {
      parm2.add(ActivityDef.FLD_SuspendDate);
      parm2.add(ActivityDef.FLD_ResumeDate);
    }
    if (parm1.isFieldChanged(119))
    {
      parm2.add(ActivityDef.FLD_SuspendDate);
      parm2.add(ActivityDef.FLD_ResumeDate);
    }
    if ((parm1.isFieldChanged(108)) || 
      (parm1.isFieldChanged(109)) || 
      (parm1.isFieldChanged(59)))
    {
      parm2.add(ActivityDef.FLD_ActivityType);
      parm2.add(ActivityDef.FLD_ActualStart);
      parm2.add(ActivityDef.FLD_ActualFinish);
      parm2.add(ActivityDef.FLD_SuspendDate);
      parm2.add(ActivityDef.FLD_ResumeDate);
    }
  }
  
  @Override
  public List<? extends BusinessObject> performBizRule(BusinessObject bo)
    throws PhoenixException
  {
    Activity activity = (Activity)bo;
    setActivity(activity);
    getAssignments(activity);
    
    trimDatesToWorkingDays(activity);
    processChangedFields(activity);
    Assignment[] assignments;
    // A new object takes its own id and project id as the note reference. An existing one has its
    // child table rows updated instead.
    if (bo.isFieldChanged(240)) {
      if (this.creatingObject) {
        activity.setTaskNotesToResourcesId(activity.getObjectId());
        activity.setTaskNotesToResourcesProjectId(activity.getProjectId());
      }
      else {
        updateChildTable("tasknote", "task_id", activity.getObjectId(), activity.getProjectId());
      }
    }
    if (bo.isFieldChanged(245)) {
      if (this.creatingObject) {
        activity.setTaskFeedbackId(activity.getObjectId());
        activity.setTaskFeedbackProjectId(activity.getProjectId());
      }
      else {
        updateChildTable("taskfdbk", "task_id", activity.getObjectId(), activity.getProjectId());
      }
    }
    // Milestones only have their status dates synced. No assignment, unit or recalculation work is
    // done, and null is returned.
    if (isMilestone(activity))
    {
      
      syncStatusDates(activity);
    }
    else
    {
      if (isActivityLinkRemainingToPlanned(activity)) {
        AssignmentUtil.syncActivityPlannedAndRemaining(activity);
      }
      assignments = getAssignments(activity);
      if ((assignments != null) && (assignments.length > 0))
      {
        if (activity.isFieldChanged(121)) {
          validateCurveAssignments(activity, assignments);
        }
        synchronizeAssignments(activity, assignments);
      }
      // Units may be reset only when field 151 changed and the helper allows it for this
      // transaction.
      boolean bAllowResetActivityUnits = (activity.isFieldChanged(151)) && (this.ruleHelper.allowResetActivityUnits(getPTransaction()));
      // Labor and nonlabor are handled the same way. Without assignments of the type, the activity
      // values are either zeroed and synced or synced and then their this-period value is updated.
      // With assignments, only the this-period value is updated.
      if (!hasAssignmentsOfType(activity, ResourceType.LABOR))
      {
        if ((bAllowResetActivityUnits) && (this.laborUnitsResettable))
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
      if (!hasAssignmentsOfType(activity, ResourceType.NONLABOR))
      {
        if ((bAllowResetActivityUnits) && (this.nonLaborUnitsResettable))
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
      recalcActivity(activity);
      
      // The cached assignments are returned so the caller can save any changes made to them. When
      // there are none, the list is empty.
      List<Assignment> l = new ArrayList();
      if ((this.cachedAssignments != null) && (this.cachedAssignments.length > 0))
      {
        for (Assignment m_assignment : this.cachedAssignments) {
          l.add(m_assignment);
        }
      }
      return l;
    }
    return null;
  }
  
  @Override
  public void performUpdatesWithinTransaction(BusinessObject bo)
    throws PhoenixException
  {
    Activity activity = (Activity)bo;
    if ((activity.isFieldChanged(119)) && (ActivityStatus.NOT_STARTED == activity.getActivityStatus())) {
      try
      {
        int task_id = activity.getActivityId().getPrimaryKeyValue();
        int[] ints = { 4 };
        Object[] oldObjs = { Integer.valueOf(task_id) };
        
        // The three statements share one parameter and run in order. First the resource financial
        // rows go. Then the taskfin rows whose performance, schedule and expense values are all
        // zero are deleted. The update's where clause is the exact opposite of that delete, so
        // every remaining taskfin row keeps those values and only has its actual quantities and
        // costs set to zero.
        String sqlDelete = "delete from trsrcfin where task_id = ?";
        executeSql(sqlDelete, ints, oldObjs);
        
        sqlDelete = "delete from taskfin where task_id = ? and perfm_work_qty = 0 and bcwp = 0 and sched_work_qty = 0 and bcws = 0 and act_expense_cost = 0";
        executeSql(sqlDelete, ints, oldObjs);
        
        String sqlUpdate = "update taskfin set act_work_qty=0, act_work_cost=0, act_equip_qty=0, act_equip_cost=0, act_mat_cost=0 where task_id = ? and (perfm_work_qty <> 0 or bcwp <> 0 or sched_work_qty <> 0 or bcws <> 0 or act_expense_cost <> 0)";
        executeSql(sqlUpdate, ints, oldObjs);
      }
      catch (MultipartObjectIdException ex) {}
    }
    // This runs when field 18 changed on a non-milestone, or when the activity stops being a
    // milestone. In either case the primary resource gets an assignment unless it already has one.
    if ((((activity.isFieldChanged(18)) && (!isMilestone(activity))) || ((wasMilestone(activity)) && (!isMilestone(activity)))))
    {
      ObjectId resourceId = activity.getPrimaryResourceId();
      if (resourceId == null) {
        // This return leaves the whole method; nothing follows this block.
        return;
      }
      Assignment[] assignments = getAssignments(activity);
      if ((assignments != null) && (assignments.length > 0))
      {
        for (Assignment assignment : assignments)
        {
          ObjectId Id = assignment.getResourceId();
          if ((Id != null) && (Id.equals(resourceId))) {
            return;
          }
        }
      }
      // This is reached only when no existing assignment has the primary resource id, so the
      // resource is never assigned twice from here.
      Assignment newAssgnmt = new Assignment();
      newAssgnmt.setActivityId(activity.getActivityId());
      newAssgnmt.setResourceId(resourceId);
      ServerDAO assgnDAO = ServerDAOFactory.getInstance().getDAO(Assignment.class);
      assgnDAO.create(this.dbConnection, newAssgnmt);
    }
  }
  
  private void updateActivityCodeAssignments(BusinessObject bo)
    throws PhoenixException
  {
    if (!bo.getBOName().equals(ActivityDef.ACTIVITY_BO_NAME)) {
      return;
    }
    PrmRowSet inputRS = bo.getUDFPrmRowSet();
    try
    {
      if ((inputRS == null) || (inputRS.size() == 0)) {
        return;
      }
      Map<String, String> udfActivityCodes = getActivityCodeUdfValues(bo);
      if (udfActivityCodes.isEmpty()) {
        return;
      }
      String activityId = bo.getString(0);
      StringBuilder whereClause = new StringBuilder("ActivityId=").append(activityId).append(" AND ").append(SQLStatementUtil.getKeyORClause("ActivityCodeTypeId", udfActivityCodes.keySet()));
      
      ServerDAO activityCodeDAO = ServerDAOFactory.getInstance().getDAO(ActivityActivityCode.class);
      ActivityActivityCode[] activityActivityCodes = (ActivityActivityCode[])activityCodeDAO.load(this.dbConnection, "ActivityCodeTypeId,ActivityId", whereClause.toString());
      
      Object activityCodeId;
      if ((activityActivityCodes != null) && (activityActivityCodes.length > 0)) {
        for (ActivityActivityCode bo2 : activityActivityCodes)
        {
          ObjectId oldObjectId = bo2.getObjectId();
          ActivityActivityCode delBo = new ActivityActivityCode(oldObjectId);
          String typeId = bo2.getActivityCodeTypeId().toString();
          if (udfActivityCodes.get(typeId) != null) {
            activityCodeId = new ObjectId(Integer.parseInt((String)udfActivityCodes.get(typeId)));
          } else {
            activityCodeId = null;
          }
          // A null code value removes the existing code row; any other value replaces its code id.
          if (activityCodeId == null) {
            activityCodeDAO.delete(this.dbConnection, oldObjectId);
          } else {
            delBo.setActivityCodeId((ObjectId)activityCodeId);
            activityCodeDAO.update(this.dbConnection, delBo);
          }
          // Handled types are removed so the next loop creates rows only for types that had no
          // existing row.
          udfActivityCodes.remove(typeId);
        }
      }
      // Codes left in the map have no existing row and are created
      for (Map.Entry<String, String> e : udfActivityCodes.entrySet()) {
        // A null code for a type with no existing row creates nothing.
        if (e.getValue() != null)
        {
          ActivityActivityCode newBo = new ActivityActivityCode();
          newBo.setActivityCodeTypeId(ObjectId.fromString((String)e.getKey()));
          newBo.setActivityCodeId(ObjectId.fromString((String)e.getValue()));
          newBo.setActivityId(ObjectId.fromString(activityId));
          ServerDAO addCodeDAO = ServerDAOFactory.getInstance().getDAO(ActivityActivityCode.class);
          addCodeDAO.create(this.dbConnection, newBo);
        }
      }
    }
    catch (Exception e)
    {
      // Every failure, including row-set and number-parsing errors, is rethrown as
      // PhoenixException with the cause kept.
      throw new PhoenixException(e.getMessage(), e);
    }
  }
  
  private Map<String, String> getActivityCodeUdfValues(BusinessObject bo)
    throws PhoenixException, PrmRowSetException
  {
    Map<String, String> udfActivityCodes = new HashMap();
    PrmRowSetMetaData metadata = (PrmRowSetMetaData)bo.getUDFPrmRowSet().getMetaData();
    for (int i = 1; i <= metadata.getColumnCount(); i++)
    {
      String field = metadata.getColumnName(i);
      // This matches names such as ActivityCodeTypeId_12, and the text after the underscore
      // becomes the key, here "12".
      if (field.matches("((ActivityCodeType)|(EPSActivityCodeType)|(ProjectActivityCodeType))Id[:_][0-9]+"))
      {
        int pos = field.indexOf('_');
        String typeId = field.substring(pos + 1);
        String codeId = bo.getUDFPrmRowSet().getString(field);
        udfActivityCodes.put(typeId, codeId);
      }
    }
    return udfActivityCodes;
  }
  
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
      // With remaining linked to planned, one side is adjusted and copied to the other. When the
      // project copies planned to remaining, planned is the source; otherwise remaining is. Dates
      // and duration are copied for either resource type.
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
  
  private void validateCurveAssignments(Activity activity, Assignment[] assignments)
    throws PhoenixException
  {
    DurationType durType = activity.getDurationType();
    if ((durType == DurationType.FIXED_UNITS_PER_TIME) || (durType == DurationType.FIXED_UNITS))
    {
      // For fixed-units types, an empty assigned value rejects any assignment that has a curve.
      // "A" clears the curves instead. Any other value leaves the assignments alone.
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
  
  private void updateNonLaborThisPeriodUnits(Activity activity)
    throws PhoenixException
  {
    Projwbs project = getProjectWbs(activity);
    // Linked projects derive the this-period units from the actuals. Unlinked projects sync the
    // cost with the units, and only when field 71 or 164 changed.
    if (project.getLinkActualThisPeriod().compareTo(YesNo.YES) == 0)
    {
      Unit actualNonLaborUnits = activity.getActualNonLaborUnits();
      Unit origActualNonLaborUnits = (Unit)activity.getOriginalValue(64);
      Unit origThisPeriodNonLaborUnits = (Unit)activity.getOriginalValue(164);
      double actualNonLaborUnitsVal = actualNonLaborUnits != null ? actualNonLaborUnits.doubleValue() : 0.0D;
      double origActualNonLaborUnitsVal = origActualNonLaborUnits != null ? origActualNonLaborUnits.doubleValue() : 0.0D;
      double origThisPeriodNonLaborUnitsVal = origThisPeriodNonLaborUnits != null ? origThisPeriodNonLaborUnits.doubleValue() : 0.0D;
      // Derived this-period units are the current actual, less the original actual, plus the
      // original this-period value. For example, 10 - 6 + 2 = 6. Null units count as 0.
      double dThisNonLaborPeriod = actualNonLaborUnitsVal - origActualNonLaborUnitsVal + origThisPeriodNonLaborUnitsVal;
      if (activity.isFieldChanged(269))
      {
        double thisPeriodAdjustment = actualNonLaborUnitsVal - origActualNonLaborUnitsVal;
        
        Unit originalTotalPastPeriodLaborUnits = this.ruleHelper.getSafeUnit((Unit)activity.getOriginalValue(269));
        
        Unit currentTotalPastPeriodLaborUnits = this.ruleHelper.getSafeUnit((Unit)activity.getValue(269));
        
        double pastPeriodAdjustment = currentTotalPastPeriodLaborUnits.doubleValue() - originalTotalPastPeriodLaborUnits.doubleValue();
        // The this-period value is adjusted only when the actual change differs from the
        // past-period change. When the two are equal, the stored value stays as it is.
        if (DoubleType.NE(thisPeriodAdjustment, pastPeriodAdjustment)) {
          activity.setActualThisPeriodNonLaborUnits(new Unit(dThisNonLaborPeriod - pastPeriodAdjustment));
        }
      }
      else if (activity.isFieldChanged(271))
      {
        double thisPeriodAdjustment = actualNonLaborUnitsVal - origActualNonLaborUnitsVal;
        
        Cost originalTotalPastPeriodNonLaborCost = this.ruleHelper.getSafeCost((Cost)activity.getOriginalValue(271));
        
        Cost currentTotalPastPeriodNonLaborCost = this.ruleHelper.getSafeCost((Cost)activity.getValue(271));
        
        Cost cpq = getProjectWbs(activity).getProjectDefaultCostPerQty();
        // A missing or zero cost per quantity ends the method with no update, because the cost
        // delta could not be turned into units.
        if ((cpq == null) || (!DoubleType.NE(cpq.doubleValue(), 0.0D))) {
          return;
        }
        // This turns a cost delta into units. For example, a past-period cost rise of 50 at 10 per
        // quantity gives 5 units.
        double pastPeriodAdjustment = (currentTotalPastPeriodNonLaborCost.doubleValue() - originalTotalPastPeriodNonLaborCost.doubleValue()) / cpq.doubleValue();
        if (DoubleType.NE(thisPeriodAdjustment, pastPeriodAdjustment)) {
          activity.setActualThisPeriodNonLaborUnits(new Unit(dThisNonLaborPeriod - pastPeriodAdjustment));
        }
      }
      else
      {
        activity.setActualThisPeriodNonLaborUnits(new Unit(dThisNonLaborPeriod));
      }
    }
    else if ((activity.isFieldChanged(71)) || (activity.isFieldChanged(164)))
    {
      syncCostWithUnits(activity, 71, 164);
      Assignment[] assignments = getAssignments(activity);
      if ((assignments != null) && (assignments.length > 0)) {
          // A cost change is spread across the assignments by cost; otherwise the change was to
          // units, and units are spread instead.
          if (activity.isFieldChanged(71)) {
              distributeCost(activity, 71, assignments, 118, ResourceType.NONLABOR);
          } else {
              distributeUnits(activity, 164, this.cachedAssignments, 117, ResourceType.NONLABOR);
          }
      }
    }
  }

}
