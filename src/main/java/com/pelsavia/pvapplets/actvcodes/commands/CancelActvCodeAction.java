/*
 * Discards unsaved activity code changes once the user confirms. confirmCancel asks only when the
 * context is dirty. On Yes, the container rebuilds its GUI, the dirty flag is cleared and cell
 * editing is cancelled.
 */
package com.pelsavia.pvapplets.actvcodes.commands;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

public class CancelActvCodeAction extends BaseAction
{

  private static final long serialVersionUID = -3590549649549748693L;

  public CancelActvCodeAction()
  {
    super(ActivityCodesContext.getInstance().getLocalizer(),
      "activitycodes.action.cancelactivitycode");
    setIcon("cancel.gif");
  }

  public void actionPerformed(ActionEvent e)
  {

    if (confirmCancel())
    {
      ActivityCodesContext.getInstance().getContainer().reinitGUI();
      ActivityCodesContext.getInstance().setDirty(false);
      ActivityCodesContext.getInstance().getContainer().cancelCellEditing();
    }
  }

  /**
   * Returns true only for a Yes answer. When nothing is dirty, no dialog appears and option stays
   * NO_OPTION, so the cancel does nothing. Closing the dialog without choosing also yields false.
   */
  private boolean confirmCancel()
  {
    boolean isDirty = ActivityCodesContext.getInstance().isDirty();
    int option = JOptionPane.NO_OPTION;
    if (isDirty)
    {
      StringLocalizer localizer = ActivityCodesContext.getInstance()
        .getLocalizer();
      option = JOptionPane
        .showConfirmDialog(
          null,
          localizer.getLocalString("activitycodes.msg.cancelchanges"),
          localizer.getLocalString("title.primavera"),
          JOptionPane.YES_NO_OPTION);
    }
    if (option == JOptionPane.YES_OPTION)
      return true;
    return false;
  }

}
