package com.pelsavia.pvapplets.activities.widgets.table.columns;

/**
 * ERPTableRowEvent is fired from {@link ERPTableRow} and this 
 * implementation's {@link #checkBoxChange()} is called.
 * 
 *
 */
public interface ERPTableRowListener
{
 
  /**
   * State being changed calls this method so implementors can take
   * necessary action based on change
   */
  public void checkBoxChange();

}//end of interface
