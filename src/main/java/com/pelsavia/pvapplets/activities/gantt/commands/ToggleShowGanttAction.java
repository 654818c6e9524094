/*
 * Shows or hides the project gantt sheet through the ActionContainer held by the context. The
 * constructor chooses the icon and text from the sheet's starting visibility. Each action resets
 * the icon from the chart's visibility before it toggles, so the icon matches the state the toggle
 * leads to.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.ActionContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Toggle action to show or hide the project gantt chart.
 * See ActionContainer.toggleGanttViewAction().
 */
public class ToggleShowGanttAction extends BaseAction
{
  public ToggleShowGanttAction(
    GanttContext   gc,
    boolean        ganttSheetVisible)
  {
    super("gantt.action.togglegantt", gc);

    // A visible sheet gets the user_scorecard icon and the "gantt.hide_gantt" text; a hidden one
    // gets the scorecard_gantt icon and the action's own name text.
    setIcon(ganttSheetVisible ? "/icons/user_scorecard.gif" : "/icons/scorecard_gantt.gif");

    String text = ganttSheetVisible ? gc.getLocalizer().getLocalString("gantt.hide_gantt") : gc.getLocalizer().getLocalString("gantt.action.togglegantt.name");

    // One localized string serves as the name and as both descriptions.
    setLongDescription(text);
    setShortDescription(text);
    setName(text);
  }


  public void actionPerformed(
    ActionEvent  event)
  {
    // Reads visibility before the toggle call below: if the sheet is visible now, it will be
    // hidden, so the hidden-state icon, scorecard_gantt, is set. Swapping these two steps would
    // invert the icon.
    setIcon(m_context.getGanttContainer().getChart().isGanttSheetVisible() ? "/icons/scorecard_gantt.gif" : "/icons/user_scorecard.gif");

    ActionContainer acontainer = (ActionContainer)m_context.getGanttContainer();

    acontainer.toggleGanttViewAction();
  }
}
