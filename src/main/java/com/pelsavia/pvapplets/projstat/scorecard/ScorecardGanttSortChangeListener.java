package com.pelsavia.pvapplets.projstat.scorecard;

import com.pelsavia.enm.SortOrder;

/**
 * Listener notified when the scorecard gantt sort changes.
 * 
 *
 */
public interface ScorecardGanttSortChangeListener
{
  /**
   * Called with the new sort field and sort order.
   */
  public void sortChanged(String field, SortOrder order);
}
