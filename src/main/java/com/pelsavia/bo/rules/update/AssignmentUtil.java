/*
 * Copies values between the planned and remaining forms of the same quantities on an assignment or
 * an activity. Each method pairs entries of two arrays by index and works through getValue,
 * setValue and isFieldChanged on the record. The sync methods copy only pairs whose change flag is
 * set, and when both sides of a pair changed the planned value ends up in both; the copy methods
 * overwrite every pair they cover. On assignments the cost pair at index 0 is left alone when
 * actual cost is above zero and sync-units-from-cost is NO.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.Assignment;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.YesNo;

/**
 * Utility methods for use in assignment business rules.
 */
class AssignmentUtil
{
    /**
     * Synchronizes the planned and remaining values in this assignment.
     */
    static void syncPlannedAndRemaining(Assignment assignment)
      throws PhoenixException
    {
        // Entry i pairs with remainingFields[i]; cost has to stay at index 0 because the
        // actual-cost check skips pairs by starting the loops at 1.
        int[] plannedFields = new int[] {
          AssignmentDef.ID_PlannedCost,
          AssignmentDef.ID_PlannedDuration,
          AssignmentDef.ID_PlannedFinish,
          AssignmentDef.ID_PlannedLag,
          AssignmentDef.ID_PlannedStart,
          AssignmentDef.ID_PlannedUnits,
          AssignmentDef.ID_PlannedUnitsPerTime,
          AssignmentDef.ID_PlannedCurve
        };

        int[] remainingFields = new int[] {
          AssignmentDef.ID_RemainingCost,
          AssignmentDef.ID_RemainingDuration,
          AssignmentDef.ID_RemainingFinish,
          AssignmentDef.ID_DBRemainingLag,
          AssignmentDef.ID_RemainingStart,
          AssignmentDef.ID_RemainingUnits,
          AssignmentDef.ID_RemainingUnitsPerTime,
          AssignmentDef.ID_RemainingCurve
        };

        int iStartField = 0;

        // If the assignment has actual cost and does not sync units
        // from cost, the first field pair is not synced
        Cost actualCost = assignment.getActualCost();
        // Only a positive actual cost together with sync-units-from-cost NO skips the cost pair; a
        // null, zero or negative actual cost keeps it.
        if (  actualCost != null && actualCost.compareTo(0.0) > 0 && 
                 assignment.getSyncUnitsFromCost().compareTo(YesNo.NO) == 0 )
        {
            iStartField = 1;
        }

        // Remaining is copied to planned first; a pair where both sides changed is passed over
        // here and then handled by the planned-to-remaining loop below, so the planned value wins.
        for (int i = iStartField; i < remainingFields.length; i++)
        {
            // Do not sync if the corresponding planned field was also
            // updated, else the client value for the planned field
            // would get overwritten.
            if (assignment.isFieldChanged(remainingFields[i]))
            {
                if (!assignment.isFieldChanged(plannedFields[i]))
                {
                    assignment.setValue(plannedFields[i],
                                        assignment.getValue(remainingFields[i]));
                }
            }
        }

        // Copies each changed planned value to remaining. Example: with actual cost 5 and sync NO,
        // a changed planned cost is not copied because the loop starts at index 1.
        for (int i = iStartField; i < plannedFields.length; i++)
        {
            if (assignment.isFieldChanged(plannedFields[i]))
            {                
                assignment.setValue(remainingFields[i],
                                    assignment.getValue(plannedFields[i]));
            }
        }
    }

    /**
     * Copy all planned values to remaining values.
     */
    static void copyPlannedToRemaining(Assignment assignment)
      throws PhoenixException
    {
        // Change flags are ignored, so a remaining value set in the same update is overwritten by
        // its planned value.
        int[] plannedFields = new int[] {
          AssignmentDef.ID_PlannedCost,
          AssignmentDef.ID_PlannedDuration,
          AssignmentDef.ID_PlannedFinish,
          AssignmentDef.ID_PlannedLag,
          AssignmentDef.ID_PlannedStart,
          AssignmentDef.ID_PlannedUnits,
          AssignmentDef.ID_PlannedUnitsPerTime,
          AssignmentDef.ID_PlannedCurve
        };

        int[] remainingFields = new int[] {
          AssignmentDef.ID_RemainingCost,
          AssignmentDef.ID_RemainingDuration,
          AssignmentDef.ID_RemainingFinish,
          AssignmentDef.ID_DBRemainingLag,
          AssignmentDef.ID_RemainingStart,
          AssignmentDef.ID_RemainingUnits,
          AssignmentDef.ID_RemainingUnitsPerTime,
          AssignmentDef.ID_RemainingCurve
        };

		// If the assignment has actual cost and does not sync units
		// from cost, the first field pair is not copied
        int startSyncField = 0;

		Cost actualCost = assignment.getActualCost();
		if (  actualCost != null && actualCost.compareTo(0.0) > 0 && 
                 assignment.getSyncUnitsFromCost().compareTo(YesNo.NO) == 0 )
		{
			startSyncField = 1;
		}
		
        for (int i = startSyncField; i < plannedFields.length; i++)
        {
            assignment.setValue(remainingFields[i],
                                assignment.getValue(plannedFields[i]));
        }
    }

    /**
     * Copy all remaining values to planned values.
     */
    static void copyRemainingToPlanned(Assignment assignment)
      throws PhoenixException
    {
        // Change flags are ignored, so a planned value set in the same update is overwritten by
        // its remaining value.
        int[] plannedFields = new int[] {
          AssignmentDef.ID_PlannedCost,
          AssignmentDef.ID_PlannedDuration,
          AssignmentDef.ID_PlannedFinish,
          AssignmentDef.ID_PlannedLag,
          AssignmentDef.ID_PlannedStart,
          AssignmentDef.ID_PlannedUnits,
          AssignmentDef.ID_PlannedUnitsPerTime,
          AssignmentDef.ID_PlannedCurve
        };

        int[] remainingFields = new int[] {
          AssignmentDef.ID_RemainingCost,
          AssignmentDef.ID_RemainingDuration,
          AssignmentDef.ID_RemainingFinish,
          AssignmentDef.ID_DBRemainingLag,
          AssignmentDef.ID_RemainingStart,
          AssignmentDef.ID_RemainingUnits,
          AssignmentDef.ID_RemainingUnitsPerTime,
          AssignmentDef.ID_RemainingCurve
        };

		// If the assignment has actual cost and does not sync units
		// from cost, the first field pair is not copied
        int startSyncField = 0;

		Cost actualCost = assignment.getActualCost();
		if (  actualCost != null && actualCost.compareTo(0.0) > 0 && 
                 assignment.getSyncUnitsFromCost().compareTo(YesNo.NO) == 0 )
		{
			startSyncField = 1;
		}
		
        for (int i = startSyncField; i < plannedFields.length; i++)
        {
            assignment.setValue(plannedFields[i],
                                assignment.getValue(remainingFields[i]));
        }
    }

    /**
     * Synchronizes the planned and remaining values in this activity.
     */
    static void syncActivityPlannedAndRemaining(Activity activity)
      throws PhoenixException
    {
        // Activities have no actual-cost exception, and here planned is copied first; a pair with
        // both sides changed gets the planned value in remaining and the second loop then leaves
        // it alone.
        int[] plannedFields = new int[] {
          ActivityDef.ID_PlannedStart,
          ActivityDef.ID_PlannedFinish,
          ActivityDef.ID_PlannedDuration,
          ActivityDef.ID_PlannedCost,
          ActivityDef.ID_PlannedUnits,
          ActivityDef.ID_PlannedLaborCost,
          ActivityDef.ID_PlannedLaborUnits,
          ActivityDef.ID_PlannedNonLaborCost,
          ActivityDef.ID_PlannedNonLaborUnits
        };

        int[] remainingFields = new int[] {
          ActivityDef.ID_RemainingStart,
          ActivityDef.ID_RemainingFinish,
          ActivityDef.ID_RemainingDuration,
          ActivityDef.ID_RemainingCost,
          ActivityDef.ID_RemainingUnits,
          ActivityDef.ID_RemainingLaborCost,
          ActivityDef.ID_RemainingLaborUnits,
          ActivityDef.ID_RemainingNonLaborCost,
          ActivityDef.ID_RemainingNonLaborUnits
        };

        for (int i = 0; i < plannedFields.length; i++)
        {
            if (activity.isFieldChanged(plannedFields[i]))
            {
                activity.setValue(remainingFields[i],
                                  activity.getValue(plannedFields[i]));
            }
        }

        // Runs after the planned values were already copied to remaining, so only pairs whose
        // planned side is unchanged take the remaining value.
        for (int i = 0; i < remainingFields.length; i++)
        {
            if (activity.isFieldChanged(remainingFields[i]))
            {
                if (!activity.isFieldChanged(plannedFields[i]))
                {
                    activity.setValue(plannedFields[i],
                                      activity.getValue(remainingFields[i]));
                }
            }
        }
    }

    /**
     * Copy activity planned values to remaining values.
     */
    static void copyActivityPlannedToRemaining(Activity activity)
      throws PhoenixException
    {
        // Covers only start, finish, duration and labor and non-labor units; cost pairs and total
        // units are not copied by this method.
        int[] plannedFields = new int[] {
          ActivityDef.ID_PlannedStart,
          ActivityDef.ID_PlannedFinish,
          ActivityDef.ID_PlannedDuration,
          ActivityDef.ID_PlannedLaborUnits,
          ActivityDef.ID_PlannedNonLaborUnits
        };

        int[] remainingFields = new int[] {
          ActivityDef.ID_RemainingStart,
          ActivityDef.ID_RemainingFinish,
          ActivityDef.ID_RemainingDuration,
          ActivityDef.ID_RemainingLaborUnits,
          ActivityDef.ID_RemainingNonLaborUnits
        };

        for (int i = 0; i < plannedFields.length; i++)
        {
            activity.setValue(remainingFields[i],
                              activity.getValue(plannedFields[i]));
        }
    }
}
