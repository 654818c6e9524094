/*
 * Saves the current Gantt chart view when the action fires, by casting the context's gantt
 * container to ToolbarGanttContainer and calling its saveViewAction. The constructor only sets the
 * action key, the context and the icon.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.ToolbarGanttContainer;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Saves the Gantt Chart view.
 */
public class SaveViewAction extends BaseAction
{
  public SaveViewAction(
    GanttContext gc)
  {
    super("gantt.action.saveview", gc);

    setIcon("/icons/view_save.gif");
  }


  public void actionPerformed(
    ActionEvent  event)
  {
    // The cast throws ClassCastException if the context holds any other kind of container, so this
    // action only works with a ToolbarGanttContainer.
    ToolbarGanttContainer ganttContainer = (ToolbarGanttContainer)m_context.getGanttContainer();

    ganttContainer.saveViewAction();
  }
}
