/*
 * Returns the user from the activity codes view to the activities applet. The action is localized
 * and carries an icon; when fired, it closes any open cell edit, resets the page title through a
 * JavaScript call, removes the factory's action and hands control back to the applet.
 */
package com.pelsavia.pvapplets.activities.actvcodes.commands;

import com.pelsavia.pvapplets.activities.ActivitiesApplet;
import com.pelsavia.pvapplets.actvcodes.ActivityCodesContainer;
import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.actvcodes.commands.ActvCodesActionFactory;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Action to return from the Activity Codes view back to the Activities Applet.
 */
public class BackToActivitiesAction extends BaseAction
{
  private static final long serialVersionUID = 8315531153363863122L;

  /**
   * Constructor
   */
  public BackToActivitiesAction()
  {
    super(ActivityCodesContext.getInstance().getLocalizer(), "activitycodes.action.backtoactivities");
    this.setIcon("back_arrow.png");
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void actionPerformed(ActionEvent ev)
  {
    // Cell editing is cancelled first, so an unfinished cell value is dropped rather than
    // committed before the view is left.
    ActivityCodesContainer container = ActivityCodesContext.getInstance().getContainer();
    ActivitiesApplet applet = (ActivitiesApplet)(ActivityCodesContext.getInstance().getActivityCodesApplet());
    container.cancelCellEditing();
    applet.callJSMethod("updatePageTitle", null);
    ActvCodesActionFactory.removeAction();
    applet.returnToActivitiesApplet();
  }
}
