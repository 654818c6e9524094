/*
 * Shows or hides the trace logic view when the action fires, by casting the context's gantt
 * container to ActivitiesContainer and calling toggleTraceLogic. The constructor only sets the
 * action key, the context and the icon.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Toggles the trace logic view.
 */
public class ToggleTraceLogicAction extends BaseAction
{
  /**
   * serial version id
   */
  private static final long serialVersionUID = -2530545923510606811L;

  public ToggleTraceLogicAction(
    GanttContext gc)
  {
    super("gantt.action.tracelogic", gc);

    setIcon("/icons/tracelogic_Icon.gif");
  }


  public void actionPerformed(
    ActionEvent  event)
  {
    // The cast is to ActivitiesContainer, not ActionContainer, so any other container type throws
    // ClassCastException here.
    ActivitiesContainer actionContainer = (ActivitiesContainer)m_context.getGanttContainer();

    actionContainer.toggleTraceLogic();
  }
}
