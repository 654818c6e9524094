/*
 * Plays the assignment counterpart of the activity roll-up in the store handler chain. For each
 * project in the job it loads the project's assignments and the period-actual rows for that
 * project and period. For every assignment with nonzero this-period units or cost it queues a
 * persistable that zeroes those values and one that inserts them into the period record or adds
 * them to it. The successor runs once, after all projects.
 */
package com.pelsavia.periodperformance;

import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.AssignmentPeriodActualDef;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetKeyColumn;
import com.pelsavia.services.helper.PersistenceStoreException;

import java.sql.Types;

public class AssignmentStoreHandler extends BaseStoreHandler
{
  public AssignmentStoreHandler()
  {
    super();
  }

  public AssignmentStoreHandler(StoreHandler successor)
  {
    super(successor);
  }

  @Override
  public void handleStoreRequest(StoreJobData storeJobData)
    throws StoreException,
           PersistenceStoreException
  {
    int projectIds[] = storeJobData.getProjectIds();
    int financialPeriodId = storeJobData.getFinancialPeriodId();

    for (int i = 0; i < projectIds.length; i++)
    {
      // load assignments
      String boName = AssignmentDef.ASSIGNMENT_BO_NAME;
      String boColumnNames =    "AssignmentId"
                              + ",ProjectId"
                              + ",ActivityId"
                              + ",ActualThisPeriodUnits"
                              + ",ActualThisPeriodCost";

      String filter = "ProjectId = ?";

      PrmBindParam[] paramValues = new PrmBindParam[]
      {
        new PrmBindParam(Types.INTEGER, projectIds[i])
      };
      
      // Loaded with the single project-id parameter, so only the current project's assignments are
      // returned.
      PrmRowSet existingAssignments = storeJobData.getPersistenceProvider().
        load(boName, boColumnNames, filter, paramValues);

      // load the assignment period actual data from the database
      boName = AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_BO_NAME;
      boColumnNames =   "FinancialPeriodId"
                      + ",AssignmentId"
                      + ",ActualUnits"
                      + ",ActualCost";
      
      // Bound in order to the project id and the job's period id.
      filter = "ProjectId = ? and "
             + "FinancialPeriodId = ?";
      
      paramValues = new PrmBindParam[]
      {
        new PrmBindParam(Types.INTEGER, projectIds[i]),
        new PrmBindParam(Types.INTEGER, financialPeriodId)
      };
      
      PrmRowSet assignmentPeriodActuals = storeJobData.getPersistenceProvider().
        load(boName, boColumnNames, filter, paramValues);

      processAssignments(storeJobData, existingAssignments, assignmentPeriodActuals);
    }

    // Hands the job, with everything queued above, to the next handler.
    super.handleStoreRequest(storeJobData);
  }

  private void processAssignments(StoreJobData storeJobData,
                                  PrmRowSet existingAssignments,
                                  PrmRowSet assignmentPeriodActuals)
    throws StoreException
  {
    try
    {
      // Both cursors are reset before the key lookup is built over AssignmentId.
      existingAssignments.beforeFirst();
      assignmentPeriodActuals.beforeFirst();
      PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(assignmentPeriodActuals);
      keyColumn.setKeyColumn("AssignmentId");

      while (existingAssignments.next())
      {
        // Assignments with both this-period units and cost at zero are skipped.
        if (hasThisPeriodValues(existingAssignments))
        {
          int assignmentId = existingAssignments.getInt("AssignmentId");
          int row = keyColumn.findRowByKey(assignmentId);

          // A positive row is taken as the position of the existing period record, so it is
          // updated; otherwise a new one is inserted.
          if (row > 0)
          {
            // this assignment is already in the assignment period actuals so updated
            assignmentPeriodActuals.absolute(row);

            // Queued ahead of the period record, as in the insert branch.
            storeJobData.addPersistable(createAssignmentData(assignmentId));

            // Update mode needs only the assignment and period ids that key the where clause.
            AssignmentPeriodActualData actual =
              createLoadedActual(assignmentId, storeJobData.getFinancialPeriodId());
            // Example: stored ActualUnits 6 and ActualThisPeriodUnits 2 give 8; cost adds the same
            // way. Requires the actuals cursor on the found row.
            accumulateValues(actual, existingAssignments, assignmentPeriodActuals);
            storeJobData.addPersistable(actual);
          }
          else
          {
            // this assignment is not yet in the assignment period actuals so insert
            storeJobData.addPersistable(createAssignmentData(assignmentId));
            // Argument order here is assignment, activity, project, period, unlike
            // createLoadedActual which takes assignment then period; the activity and project ids
            // come from the assignment row for the insert.
            AssignmentPeriodActualData actual = createNewActual(assignmentId,
              existingAssignments.getInt("ActivityId"),
              existingAssignments.getInt("ProjectId"),
              storeJobData.getFinancialPeriodId());
            loadThisPeriodValues(actual, existingAssignments);
            storeJobData.addPersistable(actual);
          }
        }
      }
    }
    catch (PrmRowSetException e)
    {
      // Row set failures surface as a StoreException with the same message and the original as
      // cause.
      throw new StoreException(e.getMessage(), e);
    }
  }

  /**
   * Copies units and cost unchanged, used when there is no stored period value to add to.
   */
  private void loadThisPeriodValues(AssignmentPeriodActualData actual,
                                    PrmRowSet existingAssignments)
    throws PrmRowSetException
  {
    actual.setActualUnits(
        existingAssignments.getDouble("ActualThisPeriodUnits"));
    actual.setActualCost(
        existingAssignments.getDouble("ActualThisPeriodCost"));
  }

  /**
   * Each field becomes the stored period amount plus the this-period amount, read from both row
   * sets at their current rows.
   */
  private void accumulateValues(AssignmentPeriodActualData actual,
                                PrmRowSet existingAssignments,
                                PrmRowSet assignmentPeriodActuals)
    throws PrmRowSetException
  {
    actual.setActualUnits(
      assignmentPeriodActuals.getDouble("ActualUnits")
      + existingAssignments.getDouble("ActualThisPeriodUnits"));
    actual.setActualCost(
      assignmentPeriodActuals.getDouble("ActualCost")
      + existingAssignments.getDouble("ActualThisPeriodCost"));
  }

  private AssignmentPeriodActualData createNewActual(int assignmentId,
                                                     int activityId,
                                                     int projectId,
                                                     int financialPeriodId)
    throws PrmRowSetException
  {
    AssignmentPeriodActualData actual = new AssignmentPeriodActualData(true);
    actual.setAssignmentId(assignmentId);
    actual.setActivityId(activityId);
    actual.setProjectId(projectId);
    actual.setFinancialPeriodId(financialPeriodId);

    return actual;
  }

  private AssignmentPeriodActualData createLoadedActual(int assignmentId,
                                                        int financialPeriodId)
  {
    AssignmentPeriodActualData actual = new AssignmentPeriodActualData();
    actual.setAssignmentId(assignmentId);
    actual.setFinancialPeriodId(financialPeriodId);

    return actual;
  }

  /**
   * True if either this-period units or cost differs from 0.0 under DoubleType.NE.
   */
  private boolean hasThisPeriodValues(PrmRowSet existingAssignments)
    throws PrmRowSetException
  {
    if (   DoubleType.NE(existingAssignments.getDouble("ActualThisPeriodUnits"), 0.0)
        || DoubleType.NE(existingAssignments.getDouble("ActualThisPeriodCost"), 0.0))
    {
      return true;
    }

    return false;
  }

  /**
   * Zero units and cost, so persisting it clears the assignment's this-period columns.
   */
  private AssignmentData createAssignmentData(int assignmentId)
  {
    AssignmentData assignment = new AssignmentData();
    assignment.setAssignmentId(assignmentId);
    assignment.setUnits(0.0);
    assignment.setCost(0.0);

    return assignment;
  }
}
