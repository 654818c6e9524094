/*
 * Swing toolbar of flat, non-floating buttons drawn in the look-and-feel toolbar colours and font.
 * addButton builds each button and attaches one shared listener that shows a hand cursor while the
 * pointer is over it. It then adds the button with a separator and returns it so the caller can
 * wire up actions.
 */
package com.pelsavia.pvapplets.gantt.pmapp.actlist;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JToolBar;
import javax.swing.UIManager;

public class PmAppToolbar extends JToolBar
{

  
  private static final long serialVersionUID = -5030398889436785185L;
  
  /**
   * One listener instance, shared by every button added.
   */
  private final MouseListener buttonListener;
  
  public PmAppToolbar()
  {
    setBackground(UIManager.getColor("ToolBar.background"));
    setBorderPainted(false);
    setFloatable(false);
    buttonListener = new ButtonMouseAdapter();
  }
  
  public JButton addButton(String label, String toolTipText, String actionCommand)
  {
    JButton b = new JButton(label);
    b.setToolTipText(toolTipText);

    // A null command leaves the button's default, so its events carry the label text as the
    // command.
    if(actionCommand != null)
    {
      b.setActionCommand(actionCommand);
    }

    b.setToolTipText(toolTipText);
    b.setBackground(UIManager.getColor("ToolBar.background"));
    b.setFont(UIManager.getFont("ToolBar.font"));
    b.setForeground(UIManager.getColor("ToolBar.foreground"));
    b.setBorderPainted(false);
    b.addMouseListener(buttonListener);
    add(b);
    // A separator follows every button, including the last one added.
    addSeparator();
    return b;
  }
  
  /**
   * Static and stateless; it switches the cursor on whichever component raised the event.
   */
  private static class ButtonMouseAdapter extends MouseAdapter
  {
    @Override
    public void mouseEntered(MouseEvent e)
    {
      Component c = (Component) e.getSource();
      c.setCursor(new Cursor(Cursor.HAND_CURSOR));
    }
    @Override
    public void mouseExited(MouseEvent e)
    {
      Component c = (Component) e.getSource();
      c.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
  }
  

}
