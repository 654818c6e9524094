package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Action to show the chart identified by the given key.
 */
public class ShowChartAction extends BaseAction
{
  private static final long serialVersionUID = 6095310232794414160L;
  protected String  m_key;


  public ShowChartAction(
    GanttContext  context,
    String        key,
    String        icon)
  {
    // The key both builds the action's resource name and selects the chart, so "x" maps to
    // "gantt.action.x".
    super("gantt.action." + key, context);
    setIcon(icon);

    // Kept for actionPerformed and read by ShowGanttChartAction to decide chart visibility.
    m_key = key;
  }


  public void actionPerformed(
    ActionEvent  event)
  {
    ActivitiesContainer container = (ActivitiesContainer)m_context.getGanttContainer();

    // The chart is shown before the day view frame is removed below.
    container.setChartVisible(m_key);

    // If we were in the middle of shuttling the day view then we remove it when another tab is Selected.
    m_context.getDockingManager().removeFrame("dayview");
  }
}
