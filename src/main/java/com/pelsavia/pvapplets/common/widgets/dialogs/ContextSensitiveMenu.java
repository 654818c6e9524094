package com.pelsavia.pvapplets.common.widgets.dialogs;

import com.pelsavia.pvapplets.common.widgets.ContextMenuHelper;

import java.awt.Component;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * A JPopupMenu is used to show context sensitive menus.  These menus
 * may contain MenuItems that will be selectively shown or hidden at runtime.
 * This JPopupMenu checks all of its child components prior to showing, and
 * consults its ContextMenuHelper to determine whether the JMenuItem
 * should be visible or not.
 */
public class ContextSensitiveMenu extends JPopupMenu
{
   private static final long   serialVersionUID = -4936547195955896847L;
   private ContextMenuHelper   m_helper;
   
   public ContextSensitiveMenu(ContextMenuHelper helper)
   {
      m_helper = helper;
   }
   
   /**
    * Visibility is recomputed on every show, so items follow the current context. Only JMenuItems
    * are checked; separators and other components are left alone.
    */
   public void show(Component invoker, int x, int y)
   {
      Component[] comps = getComponents();
      for(Component c : comps)
      {
         if(c instanceof JMenuItem)
         {
            JMenuItem jmi = (JMenuItem)c;
            jmi.setVisible(m_helper.isItemVisible(jmi.getAction()));
         }
      }
      
      super.show(invoker, x, y);
   }
}
