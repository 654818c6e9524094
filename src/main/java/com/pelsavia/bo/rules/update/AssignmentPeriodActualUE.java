package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BONotFoundException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.def.ActivityPeriodActualDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.AssignmentPeriodActualDef;
import com.pelsavia.bo.schema.server.ActivityPeriodActual;
import com.pelsavia.bo.schema.server.Assignment;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Business rules and constraints associated to the AssignmentPeriodActual business object.
 * <p>
 * Business Rules:
 * <ul>
 * <li>As the actual values of an AssignmentPeriodActual change, the approprate ActivityPeriodActual and
 * Assignment actual values must be adjusted accordingly. For example, if ActualCosts in an
 * AssignmentPeriodActual change for a labor resource, then the ActualWorkCost in the associated
 * ActivityPeriodActual must be adjusted but ActualNonLaborCost must not be.
 * <li>The actual values of an AssignmentPeriodActual cannot be modified if the associated activity is not
 * started.</li>
 * </ul>
 */
public class AssignmentPeriodActualUE extends UpdateEngineImpl
{
  /**
   * Field IDs that are always loaded and that are checked for a non-zero value.
   */
  private static final int[] watchedFieldIds =
  {
    AssignmentPeriodActualDef.ID_ActualCost,
    AssignmentPeriodActualDef.ID_ActualUnits,
    AssignmentPeriodActualDef.ID_ResourceType,
    AssignmentPeriodActualDef.ID_ProjectId,
  };

  /**
   * Caches the start date row set per activity, so several period actuals on the same activity
   * query the task table only once for the lifetime of this engine.
   */
  Map<ObjectId, PrmRowSet> activityStartDateRowSets = new HashMap<ObjectId, PrmRowSet>();

  public AssignmentPeriodActualUE(PTransaction pTran)
  {
    super(pTran);
  }

  @Override
  protected void addExtraFields(BusinessObject bo, Set<String> fieldSet)
    throws PhoenixException
  {
    // Fields the caller did not change are added to the load set so that later rules can read
    // their current values.
    if(!bo.isFieldChanged(AssignmentPeriodActualDef.ID_ActivityId))
    {
        fieldSet.add(AssignmentPeriodActualDef.FLD_ActivityId);
    }

    // Each watched field is loaded so that the non-zero check in performBizRule sees the stored
    // value of every watched field, not only the changed ones.
    for(int i = 0; i < watchedFieldIds.length; i++)
    {
      if(!bo.isFieldChanged(watchedFieldIds[i]))
      {
        fieldSet.add(bo.getFieldName(watchedFieldIds[i]));
      }
    }
  }

  @Override
  public List<? extends BusinessObject> performBizRuleBatch(BusinessObject[] bos) throws
    PhoenixException
  {
    // Given the list of modified AssignmentPeriodActuals.
    List<BusinessObject> relatedObjects = new ArrayList();
    // Update the modified activity aggregates
    // Group the modified AssignmentPeriodActuals by ActivityPeriodActual
    Map<ObjectId, List<BusinessObject>> activityPeriodActualMap = groupByActivityPeriod(bos);
    // Activity period actuals are adjusted first, and only those that survive are returned for
    // saving; deleted or newly inserted ones are handled inside processActivityPeriodActual.
    Iterator<Map.Entry<ObjectId, List<BusinessObject>>> activityPeriodActuals = activityPeriodActualMap.
      entrySet().iterator();
    // For each relevant ActivityPeriodActual
    while (activityPeriodActuals.hasNext())
    {
      Map.Entry<ObjectId, List<BusinessObject>> entry = activityPeriodActuals.next();
      // Adjust activity actuals using the set of related modified AssignmentPeriodActuals
      ActivityPeriodActual actual = processActivityPeriodActual(entry.getKey(), entry.getValue());
      if(actual != null)
      {
        relatedObjects.add(actual);
      }
    }

    // Update the modified assignment aggregates
    // Group the modified AssignmentPeriodActuals by Assignment
    Map<ObjectId, List<BusinessObject>> assignmentMap = groupByAssignment(bos);
    // For each relevant Assignment
    Iterator<Map.Entry<ObjectId, List<BusinessObject>>> assignments = assignmentMap.entrySet().iterator();
    while (assignments.hasNext())
    {
      Map.Entry<ObjectId, List<BusinessObject>> entry = assignments.next();
      ObjectId assignmentId = entry.getKey();
      // Adjust assignment actuals using the set of related modified AssignmentPeriodActuals
      Assignment assignment = updateAssignmentTotals(assignmentId, entry.getValue());
      // The assignment update engine runs only when a total actually moved, so unchanged
      // assignments are not rewritten.
      if(assignment.isChanged())
      {
        AssignmentUE updateEngine = new AssignmentUE(getPTransaction());
        updateEngine.performUpdate(updateEngine.processRequiredFields(assignment));
      }
    }
    return relatedObjects;
  }

  /**
   * Applies the changes of the specified assignment period actuals to the work, nonlabor and
   * material actuals of the activity period actual, deleting it when it is no longer needed and
   * inserting it when it does not exist yet.
   */
  private ActivityPeriodActual processActivityPeriodActual(ObjectId id, List<BusinessObject> list)
    throws PhoenixException
  {
    try
    {
      // fetch the activity period actual
      ActivityPeriodActual actual = ServerDAOFactory.getInstance()
        .getDAO(ActivityPeriodActual.class)
        .load(getPTransaction(),
        "ActivityId," +
        "FinancialPeriodId," +
        "ActualWorkCost,ActualWorkUnits," +
        ",ActualNonLaborCost,ActualNonLaborUnits," +
        "ActualMaterialCost,ActualExpenseCost,EarnedValueCostBCWP,EarnedValueLaborUnits,PlannedValueCost,PlannedValueLaborUnits",
        id);

      // For each assignment period actual...
      for (BusinessObject object : list)
      {
        // figure out the assignment/activity period's resourcetype
        ResourceType originalValue = (ResourceType)object.getOriginalValue(AssignmentPeriodActualDef.ID_ResourceType);

        // When inserting there is no meaningful original resource type, so it is read from the
        // assignment record instead.
        if(calledByCreateEngine)
        {
          originalValue = getAssignmentResourceType(object);
        }
        applyActualDelta(object, actual, originalValue);
      }
      // Once the deltas are applied the row may have no values left; in that case it is deleted
      // and null is returned so that it is not saved.
      if(this.engineUtils.doesActivityPeriodActualRequireDelete(actual, true))
      {
        ServerDAOFactory.getInstance().getDAO(ActivityPeriodActual.class)
          .delete(getPTransaction(), actual.getObjectId());
        return null;
      }
      else
      {
        return actual;
      }
    }
    catch (BONotFoundException e)
    {
      // A missing activity period actual is created only on insert; on update the exception is
      // swallowed and nothing is created.
      if (calledByCreateEngine)
      {
        ActivityPeriodActual actual = new ActivityPeriodActual(id);
        actual.setProjectId((ObjectId)list.get(0).getValue(AssignmentPeriodActualDef.ID_ProjectId));
        for (BusinessObject object : list)
        {
          // The first object sets the material cost directly, which marks that field as changed;
          // every later object is then added as a material delta.
          if(actual.isFieldChanged(ActivityPeriodActualDef.ID_ActualMaterialCost))
          {
            applyActualDelta(object, actual, ResourceType.MATERIAL);
          }
          else
          {
            actual.setActualMaterialCost(engineUtils.
                                         getSafeCost((Cost)object.getValue(AssignmentPeriodActualDef.ID_ActualCost)));
          }
        }
        // The row is inserted only if some cost was actually set on it.
        if(actual.isFieldChanged(ActivityPeriodActualDef.ID_ActualMaterialCost))
        {
          insertObjects(ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF, actual.getPrmRowSet());
        }
      }
    }
    // Reached only from the not-found path, whether or not a row was inserted there.
    return null;
  }

  /**
   * Adjusts the actual and total past period units and cost of the assignment specified based on the
   * specified assignmentPeriodActuals.
   */
  private Assignment updateAssignmentTotals(ObjectId id, List<BusinessObject> list) throws
    PhoenixException
  {
    Assignment assignment =
      ServerDAOFactory.getInstance().getDAO(Assignment.class)
      .load(getPTransaction(),
            "AssignmentId,ActivityId,ActualCost,ActualUnits,TotalPastPeriodUnits,TotalPastPeriodCost", id);
    if (assignment == null)
    {
      throw new BONotFoundException(AssignmentDef.ASSIGNMENT_DEF,
                                    "Update of Assignment Period Actual failed");
    }
    // Set the totals if and only if they have changed
    double unitsDelta = 0.0;
    // unitsDelta collects unit deltas and costDelta cost deltas across all period actuals of one assignment; e.g.
    // units going 3 to 5 and 2 to 1 give unitsDelta = 1.
    double costDelta = 0.0;
    for (BusinessObject object : list)
    {
      if (object.isFieldChanged(AssignmentPeriodActualDef.ID_ActualUnits))
      {
        Unit safeUnit = engineUtils.getSafeUnit((Unit)object.getOriginalValue(AssignmentPeriodActualDef.ID_ActualUnits));
        unitsDelta += engineUtils.getSafeUnit((Unit)object.getValue(AssignmentPeriodActualDef.ID_ActualUnits)).doubleValue() -
          safeUnit.doubleValue();
      }
      if (object.isFieldChanged(AssignmentPeriodActualDef.ID_ActualCost))
      {
        Cost safeCost = engineUtils.getSafeCost((Cost)object.getOriginalValue(AssignmentPeriodActualDef.ID_ActualCost));
        costDelta += engineUtils.getSafeCost((Cost)object.getValue(AssignmentPeriodActualDef.ID_ActualCost)).doubleValue() - safeCost.
          doubleValue();
      }
    }
    // DoubleType.NE is used so that tiny floating-point differences do not produce an update.
    if (DoubleType.NE(unitsDelta, 0.0))
    {
      // The same delta is applied to both the actual and the total past-period values so the two
      // stay in step.
      assignment.setActualUnits(new Unit(assignment.getActualUnits().doubleValue() + unitsDelta));
      assignment.setTotalPastPeriodUnits(new Unit(assignment.getTotalPastPeriodUnits().doubleValue() + unitsDelta));
    }
    if (DoubleType.NE(costDelta, 0.0))
    {
      assignment.setActualCost(new Cost(assignment.getActualCost().doubleValue() + costDelta));
      assignment.setTotalPastPeriodCost(new Cost(assignment.getTotalPastPeriodCost().doubleValue() + costDelta));
    }
    return assignment;
  }

  /**
   * Groups an array of AssignmentPeriodActuals into a map keyed by AssignmentId
   */
  private Map<ObjectId, List<BusinessObject>> groupByAssignment(BusinessObject[]
                                                                actuals) throws
    PhoenixException
  {
    Map<ObjectId, List<BusinessObject>> assignmentMap = new HashMap();
    for (int i = 0; i < actuals.length; i++)
    {
      ObjectId assignmentId = (ObjectId)actuals[i].getValue(AssignmentPeriodActualDef.ID_AssignmentId);
      // If the assignment id exists, then add to the list
      if (assignmentMap.containsKey(assignmentId))
      {
        List<BusinessObject> actualList = assignmentMap.get(assignmentId);
        actualList.add(actuals[i]);
      }
      else // create a list, and add the assignment period actual
      {
        // create an empty list, store it in the map, then add the assignment period actual
        List<BusinessObject> actualList = new ArrayList<BusinessObject>();
        assignmentMap.put(assignmentId, actualList);
        actualList.add(actuals[i]);
      }
    }
    return assignmentMap;
  }

  /**
   * Groups an array of AssignmentPeriodActuals into a map keyed by Activity Period
   */
  private Map<ObjectId, List<BusinessObject>> groupByActivityPeriod(
    BusinessObject[] actuals) throws PhoenixException
  {
    Map<ObjectId, List<BusinessObject>> activityPeriodActualMap = new HashMap<ObjectId,
      List<BusinessObject>>();
    for (int i = 0; i < actuals.length; i++)
    {
      int activityId = actuals[i].getInt(AssignmentPeriodActualDef.ID_ActivityId);
      int periodId = actuals[i].getInt(AssignmentPeriodActualDef.ID_FinancialPeriodId);
      // The key is built from both the period and the activity, so actuals for the same activity
      // in different periods fall into separate groups.
      ObjectId activityPeriodActualObjectId = new ObjectId(periodId, activityId);
      if (activityPeriodActualMap.containsKey(activityPeriodActualObjectId))
      {
        List<BusinessObject> activityPeriodActuals = activityPeriodActualMap.get(
          activityPeriodActualObjectId);
        activityPeriodActuals.add(actuals[i]);
      }
      else
      {
        List<BusinessObject> activityPeriodActuals = new ArrayList<BusinessObject>();
        activityPeriodActualMap.put(activityPeriodActualObjectId, activityPeriodActuals);
        activityPeriodActuals.add(actuals[i]);
      }
    }
    return activityPeriodActualMap;
  }

  /**
   * Validates that the assignment period actual has a non-zero value in one of the watched
   * fields and that its activity has been started.
   */
  @Override
  public List<? extends BusinessObject> performBizRule(BusinessObject bo) throws
    PhoenixException
  {
    // A result of -1 means every watched field is zero, and such a row is rejected.
    if (this.engineUtils.hasNonZeroValueForAnyField(bo, watchedFieldIds) == -1)
    {
      if (calledByCreateEngine)
        throw new BusinessRuleException("Cannot create assignment period actual with no actual values");
      else
        throw new BusinessRuleException("Cannot update assignment period actual to have no actuals");
    }
    try
    {
      ObjectId activityId = (ObjectId)bo.getValue(AssignmentPeriodActualDef.ID_ActivityId);
      PrmRowSet rs = activityStartDateRowSets.get(activityId);
      if(rs == null)
      {
        rs = executeSelect("select act_start_date from task where task_id = ?",
                           Types.INTEGER, activityId);
        activityStartDateRowSets.put(activityId, rs);
      }
      // The cached row set is rewound before reading, because an earlier call may have already
      // moved its cursor.
      rs.first();
      // A null actual start date means the activity has not started, and actuals are rejected for
      // both create and update.
      if(rs.getObject("act_start_date") == null)
      {
        throw new BusinessRuleException("Cannot create assignment period actuals when activity is not started");
      }
    }
    catch (IOException ex)
    {
      throw new PhoenixException(ex.getMessage(), ex);
    }
    catch (PrmRowSetException ex)
    {
      throw new PhoenixException(ex.getMessage(), ex);
    }


    return null;
  }

  private ResourceType getAssignmentResourceType(BusinessObject object) throws PhoenixException,
    BONotFoundException
  {
    Assignment assignment =
      ServerDAOFactory.getInstance().getDAO(Assignment.class)
      .load(getPTransaction(), "ResourceType",
              (ObjectId)object.getValue(AssignmentPeriodActualDef.ID_AssignmentId));
    if(assignment == null)
    {
      throw new BONotFoundException(AssignmentDef.ASSIGNMENT_DEF,
                                    "Associated Assignment not found.");
    }
    return assignment.getResourceType();
  }

  private void applyActualDelta(BusinessObject bo,
                                ActivityPeriodActual actual,
                                ResourceType type) throws PhoenixException
  {
    // A type that matches none of the branches, including null, leaves the activity period actual
    // unchanged.
    if (ResourceType.LABOR == type)
    {
      if(bo.isFieldChanged(AssignmentPeriodActualDef.ID_ActualCost))
      {
        Cost newCost = engineUtils.getSafeCost((Cost)bo.getValue(AssignmentPeriodActualDef.ID_ActualCost));
        Cost oldCost = engineUtils.getSafeCost((Cost)bo.getOriginalValue(AssignmentPeriodActualDef.ID_ActualCost));
        double delta = newCost.doubleValue() - oldCost.doubleValue();
        if(DoubleType.NE(delta, 0.0))
        {
          actual.setActualWorkCost(new Cost(engineUtils.getSafeCost(actual.getActualWorkCost()).doubleValue() + delta));
        }
      }
      if(bo.isFieldChanged(AssignmentPeriodActualDef.ID_ActualUnits))
      {
        Unit newUnits = engineUtils.getSafeUnit((Unit)bo.getValue(AssignmentPeriodActualDef.ID_ActualUnits));
        Unit oldUnits = engineUtils.getSafeUnit((Unit)bo.getOriginalValue(AssignmentPeriodActualDef.ID_ActualUnits));
        double delta = newUnits.doubleValue() - oldUnits.doubleValue();
        if(DoubleType.NE(delta, 0.0))
        {
          actual.setActualWorkUnits(new Unit(engineUtils.getSafeUnit(actual.getActualWorkUnits()).doubleValue() + delta));
        }
      }
    }
    else if (ResourceType.NONLABOR == type)
    {
      if(bo.isFieldChanged(AssignmentPeriodActualDef.ID_ActualCost))
      {
        Cost newCost = engineUtils.getSafeCost((Cost)bo.getValue(AssignmentPeriodActualDef.ID_ActualCost));
        Cost oldCost = engineUtils.getSafeCost((Cost)bo.getOriginalValue(AssignmentPeriodActualDef.ID_ActualCost));
        double delta = newCost.doubleValue() - oldCost.doubleValue();
        if(DoubleType.NE(delta, 0.0))
        {
          actual.setActualNonLaborCost(new Cost(engineUtils.getSafeCost(actual.getActualNonLaborCost()).doubleValue() + delta));
        }
      }
      if(bo.isFieldChanged(AssignmentPeriodActualDef.ID_ActualUnits))
      {
        Unit newUnits = engineUtils.getSafeUnit((Unit)bo.getValue(AssignmentPeriodActualDef.ID_ActualUnits));
        Unit oldUnits = engineUtils.getSafeUnit((Unit)bo.getOriginalValue(AssignmentPeriodActualDef.ID_ActualUnits));
        double delta = newUnits.doubleValue() - oldUnits.doubleValue();
        if(DoubleType.NE(delta, 0.0))
        {
          actual.setActualNonLaborUnits(new Unit(engineUtils.getSafeUnit(actual.getActualNonLaborUnits()).doubleValue() + delta));
        }
      }
    }
    else if (ResourceType.MATERIAL == type)
    {
      if(bo.isFieldChanged(AssignmentPeriodActualDef.ID_ActualCost))
      {
        Cost newCost = engineUtils.getSafeCost((Cost)bo.getValue(AssignmentPeriodActualDef.ID_ActualCost));
        Cost oldCost = engineUtils.getSafeCost((Cost)bo.getOriginalValue(AssignmentPeriodActualDef.ID_ActualCost));
        double delta = newCost.doubleValue() - oldCost.doubleValue();
        if(DoubleType.NE(delta, 0.0))
        {
          actual.setActualMaterialCost(new Cost(engineUtils.getSafeCost(actual.getActualMaterialCost()).doubleValue() + delta));
        }
      }
    }
  }
}
