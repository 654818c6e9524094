package com.pelsavia.pvapplets.rsrcplanning.guisupport.actions;

import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplication;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplicationFactory;

/**
 * Encapsulates the mode switching between full screen and window mode. 
 * GUI elements are removed from one parent container and added to another
 * and validate is called for the container.
 */
public class FullScreenAction
{
  /**
   * Constructor 
   *
   */
  public FullScreenAction()
  {
    super();
  }
  
  /**
   * Moving to window mode takes the content pane off the applet and puts it in the window; moving
   * back reverses this and lays the applet out again. The toolbar is set up for the new mode
   * first.
   */
  public void setWindowMode(boolean p_toWindowMode)
  {
    RsrcPlanApplication main = RsrcPlanApplicationFactory.getInstance();
    main.getToolbar().initToolbar(p_toWindowMode);
    if (p_toWindowMode)
    {
      // Remove from here and add to our window.
      main.getApplet().remove(main.getContentPane());
      main.getWindow().add(main.getContentPane());
      main.getWindow().setVisible(true);
    }
    else
    {
      // The window is hidden before the pane is moved back, so it is never shown empty.
      if (main.getWindow().isVisible())
      {
        main.getWindow().setVisible(false);
      }
      
      // Call JS to restore screen mode
      main.callJSMethod(
        "restoreScreenMode",
        new Object[0]);
      
      main.getWindow().remove(main.getContentPane());
      main.getApplet().add(main.getContentPane());
      
      // Tell the applet to re-layout
      main.getApplet().validate();
    }   
  }
}
