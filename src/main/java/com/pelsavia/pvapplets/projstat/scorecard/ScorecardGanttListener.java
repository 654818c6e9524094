package com.pelsavia.pvapplets.projstat.scorecard;

public interface ScorecardGanttListener
{

  /**
   * Called whenever the checked projects are changed in the grid
   */
  public void selectedProjectsChanged();
  
  /**
   * Called whenever the gantt data changes.
   */
  public void ganttDataChanged();
}
