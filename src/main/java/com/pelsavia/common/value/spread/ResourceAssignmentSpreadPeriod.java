/*
 * Extends the read-only period view with setters for planned and remaining units; each setter
 * declares SpreadFieldNotFoundException and SpreadNonEditableException.
 */
package com.pelsavia.common.value.spread;

import com.pelsavia.common.value.Unit;

public interface ResourceAssignmentSpreadPeriod
  extends ResourceAssignmentSpreadPeriodBase
{
  public void setPlannedUnits(Unit units)
    throws SpreadFieldNotFoundException, SpreadNonEditableException;

  public void setRemainingUnits(Unit units)
    throws SpreadFieldNotFoundException, SpreadNonEditableException;
}
