/*
 * Opens the ERP dialog when the action fires, by calling launchERPDialog on an ActivitiesContainer
 * supplied at construction. Unlike the actions that look the container up in the context, this one
 * keeps its own reference.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Launches the ERP dialog.
 */
public class SendProjectsToERPAction extends BaseAction
{
  /**
   * serial version id
   */
  private static final long serialVersionUID = 2791911916535829407L;

  //Instance of ActivitiesContainer
  private ActivitiesContainer    m_ac;

  public SendProjectsToERPAction(
    GanttContext          gc,
    ActivitiesContainer ac)
  {
    super("gantt.action.erpdialog", gc);

    setIcon("/icons/send_ERP_icon1.gif");

    // Kept for the action's lifetime; actionPerformed uses this instance, not the context's
    // current gantt container.
    m_ac = ac;
  }


  public void actionPerformed(
    ActionEvent  e)
  {
    // A null container passed to the constructor only fails here, with a NullPointerException when
    // the action fires.
    m_ac.launchERPDialog();
  }
}
