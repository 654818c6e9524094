/*
 * Read-only access to scorecard gantt settings: title band, waterline filter and its two sort
 * levels, column widths and sort, rollup, and the checkbox column with the projects that are
 * checked or charted.
 */
package com.pelsavia.pvapplets.projstat.scorecard;

import java.util.List;

public interface ScorecardGanttPropertiesWrapper
{
  public boolean getShowTitleBand();
 
  public boolean isWaterlineEnabled();
  
  public boolean getChartAllProjects();
  
  public String getWaterlineFilerValue();
  
  public String getWaterlineFilterType();
  
  public String getWaterlineFilter();
  
  public String getCheckedProjectsString();
  
  /**
   * Takes the column names whose widths are wanted and returns the widths as strings.
   */
  public List<String> getColumnWidths(final List<String> columnNames);
  
  public boolean isShowRollup();
  
  public String getColumnSortOrder();
  
  public String getColumnSortBy();
  
  public String getWaterlineSortOrder1();
  
  public String getWaterlineSortBy1();
  
  public String getWaterlineSortOrder2();
  
  public String getWaterlineSortBy2();
  
  public boolean useCheckedProjects();
  
  public boolean isShowCheckbox();
}
