/*
 * Turns the relationship lines on or off when the action fires, by casting the context's gantt
 * container to ActionContainer and calling its toggleRelationshipLines method, which holds the
 * toggle state.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.ActionContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Toggles the relationship lines.
 * See ActionContainer.toggleRelationshipLines().
 *
 */
public class ToggleRelationshipLinesAction extends BaseAction
{
  public ToggleRelationshipLinesAction(
    GanttContext  context)
  {
    super("gantt.action.togglerelationship", context);

    setIcon("/icons/toggle_relationships.gif");
  }

  public void actionPerformed(
    ActionEvent  event)
  {
    // Looked up on every call, and the cast throws ClassCastException if the container is not an
    // ActionContainer.
    ActionContainer acontainer = (ActionContainer)m_context.getGanttContainer();

    acontainer.toggleRelationshipLines();
  }
}
