/*
 * Callback that receives the list of selected column names.
 */
package com.pelsavia.pvapplets.common;

import java.util.List;

public interface ColumnSelectionListener
{
  
  public void columnsUpdated(List<String> selectedColumns);
  
}
