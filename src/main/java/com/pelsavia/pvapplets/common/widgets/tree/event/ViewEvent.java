package com.pelsavia.pvapplets.common.widgets.tree.event;

/**
 * Holds data describing an event where a specific node view has been selected.
 * 
 */
public class ViewEvent
{
  /**
   * The name is fixed once the event is built.
   */
  private String m_viewName;

  /**
   * Constructor.
   * 
   * @param viewName the name of the view that was selected to be displayed in
   * the user interface.
   */
  public ViewEvent(String viewName)
  {
    m_viewName = viewName;
  }

  /**
   * Returns the name of the view that was selected.
   * 
   * @return the view name being selected.
   */
  public String getViewName()
  {
    return m_viewName;
  }

}
