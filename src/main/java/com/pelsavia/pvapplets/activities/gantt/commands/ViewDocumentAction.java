package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.dialogs.AbstractDocumentsPanel;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Action that when selected, opens the view the selected document.
 *
 */
public class ViewDocumentAction extends BaseAction
{
  /**
   * serial version id
   */
  private static final long serialVersionUID = -5518591230703512782L;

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
  public ViewDocumentAction(
    AbstractDocumentsPanel  panel,
    GanttContext            gc)
  {
    // Shares the "editor.action" prefix with ViewAutoVueDocumentAction.
    super("editor.action.viewdocument", gc);

    setIcon("/icons/launch.png");

    m_panel = panel;
  }


  public void actionPerformed(
    ActionEvent  event)
  {
    // false selects the plain viewer; ViewAutoVueDocumentAction passes true for AutoVue.
    m_panel.viewDocument(false);
  }
}
