package com.pelsavia.pvapplets.common.widgets.tree;

/**
 * Simple factory used for getting main panel.
 */
public class MainPanelFactory 
{

  /**
   * One static main panel for the JVM. MoveButtonsBar reads it, so it must be set before any tree
   * selection event.
   */
  private static MainPanel s_mainPanel;
  
  public static MainPanel getMainPanel()
  {
    return s_mainPanel;
  }
  
  public static void setMainPanel(MainPanel mainPanel)
  {
    s_mainPanel = mainPanel;
  }
}
