/*
 * Runs as one link in a chain of store handlers and rolls each activity's this-period values into
 * its financial period record. For every project in the job it loads the project's activities and
 * the period-actual rows for that project and the job's period, then walks the activities. Each
 * activity with any nonzero this-period value queues two persistables: one that zeroes the
 * activity's this-period quantities and one that inserts or updates its period record, adding the
 * this-period amounts to any stored ones. Persistables are only queued on the job data here, and
 * the successor runs after all projects are processed.
 */
package com.pelsavia.periodperformance;

import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityPeriodActualDef;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetKeyColumn;
import com.pelsavia.services.helper.PersistenceStoreException;

import java.sql.Types;

/**
 * Inherits successor handling; this class adds only the activity roll-up before delegating.
 */
public class ActivityStoreHandler extends BaseStoreHandler
{
  public ActivityStoreHandler()
  {
    super();
  }

  public ActivityStoreHandler(StoreHandler successor)
  {
    super(successor);
  }

  /**
   * Works through projectIds in array order; an empty array queues nothing and goes straight to
   * the successor.
   */
  @Override
  public void handleStoreRequest(StoreJobData storeJobData)
    throws StoreException,
           PersistenceStoreException
  {
    int projectIds[] = storeJobData.getProjectIds();
    int financialPeriodId = storeJobData.getFinancialPeriodId();

    for (int i = 0; i < projectIds.length; i++)
    {
      // load the activity data from the database
      String activityBOName = ActivityDef.ACTIVITY_BO_NAME;
      String activityColumns =    "ActivityId"
                                + ",ProjectId"
                                + ",WbsId"
                                + ",ActualThisPeriodLaborCost"
                                + ",ActualThisPeriodNonLaborCost"
                                + ",ActualThisPeriodMaterialCost"
                                + ",ActualThisPeriodLaborUnits"
                                + ",ActualThisPeriodNonLaborUnits"
                                + ",PeriodBasedThisPeriodValues";
      // Bound positionally to the single parameter below, so each load returns only the current
      // project's activities.
      String filter =  "ProjectId = ?";
      PrmBindParam[] paramValues = new PrmBindParam[]
      {
        new PrmBindParam(Types.INTEGER, projectIds[i])
      };
      
      PrmRowSet existingActivities = storeJobData.getPersistenceProvider().
        load(activityBOName, activityColumns, filter, paramValues);

      // load the activity period actual data from the database
      activityBOName = ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_BO_NAME;
      activityColumns =   "FinancialPeriodId"
                        + ",ActivityId"
                        + ",ActualWorkUnits"
                        + ",ActualWorkCost"
                        + ",ActualNonLaborUnits"
                        + ",ActualNonLaborCost"
                        + ",ActualMaterialCost"
                        + ",ActualExpenseCost"
                        + ",EarnedValueCostBCWP"
                        + ",EarnedValueLaborUnits"
                        + ",PlannedValueCost"
                        + ",PlannedValueLaborUnits";
      // The two placeholders take the project id and then the job's period id in that order,
      // limiting actuals to the current project and period.
      filter =  "ProjectId = ? and "
              + "FinancialPeriodId = ?";
      paramValues = new PrmBindParam[]
      {
        new PrmBindParam(Types.INTEGER, projectIds[i]),
        new PrmBindParam(Types.INTEGER, financialPeriodId)
      };

      PrmRowSet activityPeriodActuals = storeJobData.getPersistenceProvider().
        load(activityBOName, activityColumns, filter, paramValues);

      processActivities(storeJobData, existingActivities, activityPeriodActuals);
    }

    // Called only after every project has been processed, so a later handler sees all persistables
    // queued by this one.
    super.handleStoreRequest(storeJobData);
  }

  /**
   * Pairs each loaded activity with its period row by activity id and queues the persistables; a
   * row set error is rethrown as a StoreException carrying the same message and the original as
   * cause.
   */
  private void processActivities(StoreJobData storeJobData,
                                 PrmRowSet existingActivities,
                                 PrmRowSet activityPeriodActuals)
    throws StoreException
  {
    try
    {
      // Both cursors are reset before the key column is built and the walk begins.
      existingActivities.beforeFirst();
      activityPeriodActuals.beforeFirst();
      // Wraps the actuals so a row can be found from its ActivityId value.
      PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(activityPeriodActuals);
      keyColumn.setKeyColumn("ActivityId");

      while (existingActivities.next())
      {
        // Activities whose this-period values are all zero are skipped and produce no
        // persistables.
        if (hasThisPeriodValues(existingActivities))
        {
          int activityId = existingActivities.getInt("ActivityId");
          int row = keyColumn.findRowByKey(activityId);

          // A result above zero is used as the row position of the existing record; anything else
          // takes the insert branch.
          if (row > 0)
          {
            // this activity is already in the activity period actuals so there are
            // existing values.

            activityPeriodActuals.absolute(row);

            // Queued before the period record in both branches, so each rolled-up activity
            // contributes the zeroing update first and the period write second.
            storeJobData.addPersistable(createActivityData(activityId));
            // Created in update mode with only the two key ids; the project id is not set because
            // the update does not write it.
            ActivityPeriodActualData actual =
              createLoadedActual(activityId, storeJobData.getFinancialPeriodId());
            // Reads the current actuals row, so the cursor must already sit on the found row.
            // Example: stored ActualWorkUnits 8 plus ActualThisPeriodLaborUnits 5 sets 13.
            accumulateValues(actual, existingActivities, activityPeriodActuals);
            storeJobData.addPersistable(actual);
          }
          else
          {
            // this activity is not yet in the activity period actuals. We need to
            // create a new record.

            storeJobData.addPersistable(createActivityData(activityId));

            // Insert mode, so the project id from the activity row is carried for the proj_id
            // column.
            ActivityPeriodActualData actual = createNewActual(activityId,
              storeJobData.getFinancialPeriodId(), existingActivities.getInt("ProjectId"));
            // With no stored row there is nothing to add, so the this-period values are copied as
            // they stand.
            loadThisPeriodValues(actual, existingActivities);
            storeJobData.addPersistable(actual);
          }
        }
      }
    }
    catch (PrmRowSetException e)
    {
      throw new StoreException(e.getMessage(), e);
    }
  }

  /**
   * Builds an insert-mode period record holding the three ids; the amounts stay zero until a
   * loader sets them.
   */
  private ActivityPeriodActualData createNewActual(int activityId,
                                                   int financialPeriodId,
                                                   int projectId)
  {
    ActivityPeriodActualData actual = new ActivityPeriodActualData(true);
    actual.setActivityId(activityId);
    actual.setFinancialPeriodId(financialPeriodId);
    actual.setProjectId(projectId);

    return actual;
  }

  /**
   * Builds an update-mode period record holding only the keys used by the update's where clause.
   */
  private ActivityPeriodActualData createLoadedActual(int activityId,
                                                      int financialPeriodId)
    throws PrmRowSetException
  {
    ActivityPeriodActualData actual = new ActivityPeriodActualData();
    actual.setActivityId(activityId);
    actual.setFinancialPeriodId(financialPeriodId);

    return actual;
  }

  /**
   * Copies each this-period column of the current activity row into the matching period field; the
   * cursor must be on the activity being processed.
   */
  private void loadThisPeriodValues(ActivityPeriodActualData actual,
                                    PrmRowSet existingActivities)
    throws PrmRowSetException
  {
    actual.setActualWorkUnits (
        existingActivities.getDouble("ActualThisPeriodLaborUnits"));
    actual.setActualWorkCost(
        existingActivities.getDouble("ActualThisPeriodLaborCost"));
    actual.setActualNonLaborUnits (
        existingActivities.getDouble("ActualThisPeriodNonLaborUnits"));
    actual.setActualNonLaborCost(
        existingActivities.getDouble("ActualThisPeriodNonLaborCost"));
    actual.setActualExpenseCost(
        existingActivities.getDouble("ActualThisPeriodExpenseCost"));
    actual.setActualMaterialCost(
        existingActivities.getDouble("ActualThisPeriodMaterialCost"));
    actual.setEarnedValueCost(
        existingActivities.getDouble("ThisPeriodEarnedValueCost"));
    actual.setEarnedValueUnits(
        existingActivities.getDouble("ThisPeriodEarnedValueLaborUnits"));
    actual.setPlannedValueCost(
        existingActivities.getDouble("ThisPeriodPlannedValueCost"));
    actual.setPlannedValueUnits(
        existingActivities.getDouble("ThisPeriodPlannedValueLaborUnits"));
  }

  /**
   * Sets each period field to the stored period value plus the this-period value, reading both row
   * sets at their current cursor positions; it relies on the caller having positioned the actuals
   * cursor with absolute.
   */
  private void accumulateValues(ActivityPeriodActualData actual,
                                PrmRowSet existingActivities,
                                PrmRowSet activityPeriodActuals)
    throws PrmRowSetException
    {
      actual.setActualWorkUnits(
        activityPeriodActuals.getDouble("ActualWorkUnits")
        + existingActivities.getDouble("ActualThisPeriodLaborUnits"));
      actual.setActualWorkCost(
        activityPeriodActuals.getDouble("ActualWorkCost")
        + existingActivities.getDouble("ActualThisPeriodLaborCost"));
      actual.setActualNonLaborUnits(
        activityPeriodActuals.getDouble("ActualNonLaborUnits")
        + existingActivities.getDouble("ActualThisPeriodNonLaborUnits"));
      actual.setActualNonLaborCost(
        activityPeriodActuals.getDouble("ActualNonLaborCost")
        + existingActivities.getDouble("ActualThisPeriodNonLaborCost"));
      actual.setActualExpenseCost(
        activityPeriodActuals.getDouble("ActualExpenseCost")
        + existingActivities.getDouble("ActualThisPeriodExpenseCost"));
      actual.setActualMaterialCost(
        activityPeriodActuals.getDouble("ActualMaterialCost")
        + existingActivities.getDouble("ActualThisPeriodMaterialCost"));
      actual.setEarnedValueCost(
        activityPeriodActuals.getDouble("EarnedValueCostBCWP")
        + existingActivities.getDouble("ThisPeriodEarnedValueCost"));
      actual.setEarnedValueUnits(
        activityPeriodActuals.getDouble("EarnedValueLaborUnits")
        + existingActivities.getDouble("ThisPeriodEarnedValueLaborUnits"));
      actual.setPlannedValueCost(
        activityPeriodActuals.getDouble("PlannedValueCost")
        + existingActivities.getDouble("ThisPeriodPlannedValueCost"));
      actual.setPlannedValueUnits(
        activityPeriodActuals.getDouble("PlannedValueLaborUnits")
        + existingActivities.getDouble("ThisPeriodPlannedValueLaborUnits"));
    }

 /**
  * True if any of the ten this-period columns of the current row differs from 0.0 under
  * DoubleType.NE; all ten at zero means there is nothing to roll up.
  */
 private boolean hasThisPeriodValues(PrmRowSet existingActivities)
   throws PrmRowSetException
 {
   if (   DoubleType.NE(existingActivities.getDouble("ActualThisPeriodLaborUnits"), 0.0)
       || DoubleType.NE(existingActivities.getDouble("ActualThisPeriodLaborCost"), 0.0)
       || DoubleType.NE(existingActivities.getDouble("ActualThisPeriodNonLaborUnits"), 0.0)
       || DoubleType.NE(existingActivities.getDouble("ActualThisPeriodNonLaborCost"), 0.0)
       || DoubleType.NE(existingActivities.getDouble("ActualThisPeriodExpenseCost"), 0.0)
       || DoubleType.NE(existingActivities.getDouble("ActualThisPeriodMaterialCost"), 0.0)
       || DoubleType.NE(existingActivities.getDouble("ThisPeriodEarnedValueCost"), 0.0)
       || DoubleType.NE(existingActivities.getDouble("ThisPeriodEarnedValueLaborUnits"), 0.0)
       || DoubleType.NE(existingActivities.getDouble("ThisPeriodPlannedValueCost"), 0.0)
       || DoubleType.NE(existingActivities.getDouble("ThisPeriodPlannedValueLaborUnits"), 0.0))
   {
     return true;
   }

   return false;
 }

 /**
  * Both quantities are set to 0.0, so persisting it writes zero to the work and equipment
  * this-period columns of the activity's task row.
  */
 private ActivityData createActivityData(int activityId)
 {
   ActivityData activity = new ActivityData();
   activity.setActivityId(activityId);
   activity.setWorkUnits(0.0);
   activity.setEquipUnits(0.0);

   return activity;
 }
}
