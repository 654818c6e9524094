/*
 * Schedules the projects when the action fires, by casting the context's gantt container to
 * ActionContainer and calling its schedule method. The constructor only sets the action key, the
 * context and the icon.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.ActionContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Schedules the projects in the gantt container.
 */
public class ScheduleAction extends BaseAction
{
  public ScheduleAction(
    GanttContext gc)
  {
    super("gantt.action.schedule", gc);

    setIcon("/icons/schedule.gif");
  }


  public void actionPerformed(
    ActionEvent  event)
  {
    // The container is read from the context on each call, so whatever container the context holds
    // at that moment is used; if it is not an ActionContainer the cast throws ClassCastException.
    ActionContainer actionContainer = (ActionContainer)m_context.getGanttContainer();

    actionContainer.schedule();
  }
}
