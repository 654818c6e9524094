/*
 * Shows four arrow buttons in a fixed vertical toolbar and sends each click, as a JTreeConst
 * direction, to every registered MoveListener. The buttons start disabled. They are enabled or
 * disabled together when a tree selection event reports a node, depending on whether that node's
 * type config is movable. The config is found through the panel held by MainPanelFactory, so
 * MainPanelFactory must hold a MainPanel before selections arrive.
 */
package com.pelsavia.pvapplets.common.widgets.tree;

import com.pelsavia.guisupport.tree.TreeNodeTypeConfig;
import com.pelsavia.pvapplets.common.tree.JTreeConst;
import com.pelsavia.pvapplets.common.tree.pvtree.PVTreeNode;
import com.pelsavia.pvapplets.common.tree.pvtree.PVTreeSelectionEvent;
import com.pelsavia.pvapplets.common.tree.pvtree.PVTreeSelectionListener;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.widgets.tree.event.MoveListener;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

/**
 * Buttons which handle moving nodes around in the tree
 */
public class MoveButtonsBar extends JToolBar 
                            implements PVTreeSelectionListener, ActionListener
{
  private static final long serialVersionUID = -1844130049946549554L;
  
  /**
   * HashSet drops duplicate registrations, and listeners are called in no fixed order.
   */
  private Set<MoveListener> m_listeners = new HashSet<MoveListener>();
  
  public MoveButtonsBar()
  {
    super(SwingConstants.VERTICAL);
    this.setFloatable(false);
    initGUI();
  }
  
  public void addMoveListener(MoveListener listener)
  {
    m_listeners.add(listener);
  }
  
  public void removeMoveListener(MoveListener listener)
  {
    m_listeners.remove(listener);
  }

  private void initGUI()
  {
    try
    {
      // The action command of each button is the move direction
      // passed on to the move listeners.
      JButton button = new JButton(
          ImageIconFactory.getInstance().getImageIcon("ArrowUp.gif"));
      // The action command is the JTreeConst move direction handed to listeners. actionPerformed
      // parses it back with Integer.parseInt.
      button.setActionCommand(String.valueOf(JTreeConst.directionUP));
      button.addActionListener(this);
      // Stays disabled until treeValueChanged sees a selected node whose type is movable.
      button.setEnabled(false);
      this.add(button);

      button = new JButton(ImageIconFactory.getInstance().getImageIcon("ArrowLt.gif"));
      button.setActionCommand(String.valueOf(JTreeConst.directionLEFT));
      button.addActionListener(this);
      button.setEnabled(false);
      this.add(button);
      
      button = new JButton(ImageIconFactory.getInstance().getImageIcon("ArrowRt.gif"));
      button.setActionCommand(String.valueOf(JTreeConst.directionRIGHT));
      button.addActionListener(this);
      button.setEnabled(false);
      this.add(button);
    
      button = new JButton(ImageIconFactory.getInstance().getImageIcon("ArrowDn.gif"));
      button.setActionCommand(String.valueOf(JTreeConst.directionDOWN));
      button.addActionListener(this);
      button.setEnabled(false);
      this.add(button);
    }
    catch (Exception e)
    {
      // Any exception stops the remaining buttons from being added; only the trace is printed.
      e.printStackTrace();
    }
  }

  public void actionPerformed(ActionEvent e)
  {
    // initGUI sets numeric strings as the commands, so parseInt recovers the direction.
    int direction = Integer.parseInt(e.getActionCommand());

    fireMoveButtonClicked(direction);
  }

  private void fireMoveButtonClicked(int direction)
  {
    Iterator<MoveListener> iter = m_listeners.iterator();
    MoveListener listener;
    while(iter.hasNext())
    {
      listener = iter.next();
      listener.moveClicked(direction);
    }
  }
  
  private void enableButtons(boolean enable)
  {
    // Walks all child components so every button is toggled at once; children that are not buttons
    // are skipped.
    Component[] components = this.getComponents();     
    for(int i = 0; i < components.length; i++)
    {
      Component comp = components[i];
      if(comp instanceof JButton)
      {
        comp.setEnabled(enable);
      }
    }
  }
  
  public void treeValueChanged(PVTreeSelectionEvent e)
  {
    PVTreeNode node = e.getNewSelectedNode();
    // A null selection leaves the buttons in their previous state.
    if(node != null)
    {
      // The node type is looked up in the current view's node types; an unknown type gives null
      // and disables the buttons.
      TreeNodeTypeConfig config = MainPanelFactory.getMainPanel().getNodeTypes().get(node.getNodeType());
      if(config != null && config.isMovable())
        enableButtons(true);
      else
        enableButtons(false);
    }
  }
}
