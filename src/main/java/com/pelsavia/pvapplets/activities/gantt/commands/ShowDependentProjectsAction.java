/*
 * Shows the dependent projects when the action fires, by asking the context's gantt container,
 * cast to ActivitiesContainer, to display them. The component that fired the event is handed on
 * only when it is a button.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JButton;

public class ShowDependentProjectsAction extends BaseAction
{
  /**
   * serial version id
   */
  private static final long serialVersionUID = -7696101672545992995L;

  public ShowDependentProjectsAction(
    GanttContext gc)
  {
    super("gantt.action.dependentprojects", gc);

    setIcon("/icons/dependent_proj.png");
  }


  public void actionPerformed(
    ActionEvent  event)
  {
    // The event source must be a Component or this cast throws ClassCastException. Below, a
    // JButton source is passed on and any other component becomes null, so a menu item, for
    // example, passes null.
    Component c = (Component)event.getSource();

    ((ActivitiesContainer)m_context.getGanttContainer()).displayDependentProjects(c instanceof JButton? c : null);
  }
}
