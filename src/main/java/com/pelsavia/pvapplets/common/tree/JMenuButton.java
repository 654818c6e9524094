package com.pelsavia.pvapplets.common.tree;

import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JButton;


/**
 * Special button without border.
 */
public class JMenuButton extends JButton 
{
  //******************************************************************************
  /**
   * Constructor. Putting into button to make a button to be without border.
   * 
   * @param text a <code>String</code> text which will be displayed into button.
   * @param icon a <code>Icon</code> icon which will be added to a button.
   */
  //------------------------------------------------------------------------------
  public JMenuButton(String text, Icon icon)
  {
    super(text, icon);
    // Border starts hidden; processMouseEvent toggles it on hover.
    setBorderPainted(false);
    setFocusPainted(false);
  } // constructor

  //******************************************************************************
  /**
   * Constructor. Calls JButton constructor and set boarderPainted as false.
   * 
   * @param icon a <code>Icon</code> icon which will be added to a button.
   */
  //------------------------------------------------------------------------------
  public JMenuButton(Icon icon)
  {
    super(icon);
    setBorderPainted(false);
    setFocusPainted(false);
  } // constructor

  //******************************************************************************
  protected void processMouseEvent(MouseEvent e)
  {
    super.processMouseEvent(e);
    // Disabled buttons never toggle the border, so entering a disabled button leaves it
    // borderless.
    if(isEnabled())
    {
      int id = e.getID();
      if(id == MouseEvent.MOUSE_ENTERED || id == MouseEvent.MOUSE_EXITED)
      {
        // add a border to the menu button when mouse enters/exits
        setBorderPainted(!isBorderPainted());
      }
    }
  } // processMouseEvent
} // JMenuButton
