package com.pelsavia.pvapplets.rsrcplanning.guisupport.actions;

import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplicationFactory;
import com.pelsavia.to.treetable.data.RPGridModel;

import java.util.List;

/**
 * This class acts as an adapter between the GUI and the internal
 * model(RPGridModel).
 */
public class AssignProjectAction
{
  private static final String JS_FUNCTION_NAME = "assignProject";
  private RPGridModel m_currentResourceRow;

  /**
   * Record the resource row whose children are used for the filter
   * construction.
   * @param currentResourceRow 
   */
  public void setCurrentResourceRow(RPGridModel currentResourceRow)
  {
    m_currentResourceRow = currentResourceRow;
  }

  /**
   * Show the Assign Project Window
   */
  public void showProjectPopup()
  {
    // This throws a NullPointerException unless setCurrentResourceRow was called first.
    Object[] params =
    {
      m_currentResourceRow.getId(),
      constructPopupFilter()
    };
    RsrcPlanApplicationFactory.getInstance().callJSMethod(JS_FUNCTION_NAME,
                                                          params);
  }

  /**
   * Method used to construct a filter from the ids of the children of the
   * resource row.
   * @return  Comma separated list of the child row ids.
   */
  private String constructPopupFilter()
  {
    List<RPGridModel> rows = m_currentResourceRow.getRows();
    int size = rows.size();
    StringBuilder list = new StringBuilder(32);
    for (int i = 0; i < size; i++)
    {
      list.append(rows.get(i).getId());
      // The comma goes only between ids; a row with no children gives an empty filter.
      if (i < size - 1)
        list.append(",");
    }
    return list.toString();
  }

}
