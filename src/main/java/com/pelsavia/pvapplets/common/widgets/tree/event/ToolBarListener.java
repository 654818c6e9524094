package com.pelsavia.pvapplets.common.widgets.tree.event;

import com.pelsavia.guisupport.tree.TreeViewEditButtonConfig;

import java.util.EventListener;

/**
 * Implement this listener to be notified when buttons are clicked on the tree applet
 * toolbar.
 * 
 */
public interface ToolBarListener extends EventListener
{
  /**
   * Implement this method to handle the event when a custom toolbar button
   * is clicked.
   * 
   * @param buttonConfig the <code>TreeViewEditButtonConfig</code> class containing
   * the settings for the custom tool bar button that was clicked.
   */
  public void customButtonClicked(TreeViewEditButtonConfig buttonConfig);
  
  /**
   * Implement this method to handle events for all buttons.
   * 
   * @param commandKey the command key value associated with the button that was 
   * clicked.
   */
  public void buttonClicked(String commandKey);
}
