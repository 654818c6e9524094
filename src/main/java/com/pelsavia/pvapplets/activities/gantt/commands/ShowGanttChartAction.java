package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;

import java.awt.event.ActionEvent;

/**
 * Action to show the gantt view and to show or hide the gantt chart
 * depending on the key.
 */
public class ShowGanttChartAction extends ShowChartAction
{

  private static final long serialVersionUID = 6919358270305759105L;

  public ShowGanttChartAction(
    GanttContext  context,
    String        key,
    String        icon)
  {
    // The key sets the action's name and icon but actionPerformed always selects the gantt view.
    super(context, key, icon);
  }


  public void actionPerformed(
    ActionEvent  event)
  {
    ActivitiesContainer container = (ActivitiesContainer)m_context.getGanttContainer();

    // Always "ganttview", whatever the key, so every variant shows the gantt view first.
    container.setChartVisible("ganttview");

    // If we were in the middle of shuttling the day view then we remove it when another tab is Selected.
    m_context.getDockingManager().removeFrame("dayview");

    // Only the "ganttview" key shows the chart; any other key shows the gantt view with the chart
    // hidden.
    boolean showChart = m_key.equals("ganttview");

    ((ActivitiesContainer)this.m_context.getGanttContainer()).showGanttChart(showChart);
  }
}
