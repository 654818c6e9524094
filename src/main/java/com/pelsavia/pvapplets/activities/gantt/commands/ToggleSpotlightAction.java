/*
 * Turns the spotlight on or off when the action fires, by casting the context's gantt container to
 * ActionContainer and calling its toggleSpotlight method. The constructor only sets the action
 * key, the context and the icon.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.ActionContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Toggle Spotlight action. See ActionContainer.toggleSpotlight().
 */
public class ToggleSpotlightAction extends BaseAction
{
  public ToggleSpotlightAction(
    GanttContext        context)
  {
    super("gantt.action.togglespotlight", context);

    setIcon("/icons/toggle_spotlight.gif");
  }


  public void actionPerformed(
    ActionEvent  event)
  {
    // Looked up on every call, and the cast throws ClassCastException if the container is not an
    // ActionContainer.
    ActionContainer acontainer = (ActionContainer)m_context.getGanttContainer();

    acontainer.toggleSpotlight();
  }
}
