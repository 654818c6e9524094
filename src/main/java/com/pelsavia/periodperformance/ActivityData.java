/*
 * Carries one activity's this-period work and equipment quantities and turns them into a
 * parameterized update of the matching task row; the store handlers set both quantities to zero.
 */
package com.pelsavia.periodperformance;

import com.pelsavia.bo.base.update.DMLClause;
import com.pelsavia.services.helper.Persistable;

import java.sql.Types;

public class ActivityData implements Persistable
{
  @Override
  public DMLClause persist() 
  {
    // Type codes and values are positional: DOUBLE, DOUBLE, INTEGER line up with the two
    // quantities and then the id.
    return new DMLClause("update task " +
                         "set act_this_per_work_qty = ?, " +
                         "act_this_per_equip_qty = ? " +
                         "where task_id = ?",
                         new int[] {Types.DOUBLE, Types.DOUBLE, Types.INTEGER},
                         new Object[] {workUnits, equipUnits, activityId});
  }

  void setActivityId(int activityId)
  {
    this.activityId = activityId;
  }

  void setWorkUnits(double units)
  {
    this.workUnits = units;
  }

  void setEquipUnits(double units)
  {
    this.equipUnits = units;
  }

  private int activityId;
  private double workUnits;
  private double equipUnits;
}
