package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.dialogs.AbstractDocumentsPanel;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Action that when selected, opens the view the selected document using the
 * AutoVue application.
 *
 */
public class ViewAutoVueDocumentAction extends BaseAction
{
  /**
   * serial version id
   */
  private static final long serialVersionUID = 3262919490701573250L;

  /**
   * Final: the action stays bound to one panel for its lifetime.
   */
  private final AbstractDocumentsPanel    m_panel;


  /**
   * Constructor.
   *
   * @param  panel    The <code>DocumentsPanel</code> connected to this
   *                  action.
   * @param  gc       The <code>GanttContext</code> connected to this action.
   */
  public ViewAutoVueDocumentAction(
    AbstractDocumentsPanel  panel,
    GanttContext            gc)
  {
    // Shares the "editor.action" prefix with ViewDocumentAction.
    super("editor.action.viewautovue", gc);

    setIcon("/icons/launch_autovue.png");

    m_panel = panel;
  }


  public void actionPerformed(
    ActionEvent  event)
  {
    // true makes the panel view the document in AutoVue; ViewDocumentAction passes false.
    m_panel.viewDocument(true);
  }
}
