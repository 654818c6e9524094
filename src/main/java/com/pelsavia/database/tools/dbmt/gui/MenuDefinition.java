package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.xml.MenuActionMap;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * A definition for a set of menus
 */
public class MenuDefinition
{
  private final List<MenuItemFactory> m_topLevelItems = new ArrayList<MenuItemFactory>();
  private final MenuActionMap m_actionMgr;
  /**
   * Stays null for the root menu, and also when the named class cannot be loaded.
   */
  private Class m_context = null;
  private boolean m_main = true;

  /**
   * Create a new top level menu context 
   * 
   * @param mgr
   */
  public MenuDefinition(MenuActionMap mgr)
  {
    m_actionMgr = mgr;
  }

  /**
   * The context of the menu - or null if it is the root of all menus
   * 
   * @param context
   */
  public void setContext(String context)
  {
    // Cleared before the class lookup, so a definition with a context that fails to load is still
    // not main.
    m_main = false;
    try
    {
      m_context = Class.forName(context);
    }
    catch(ClassNotFoundException e)
    {
      DBMTLogger.error(Channel.DEV, "Cannot load class " + context + " for menu context"); 
    }
  }

  /**
   * Add a new top level menu item to an existing menu (if any)
   * 
   * @param factory
   */
  public void add(MenuItemFactory factory)
  {
    m_topLevelItems.add(factory);
  }

  /**
   * Add the menu definition to an existing menu bar
   * 
   * @param menuBar
   */
  public void addToMenuBar(JMenuBar menuBar)
  {
    for (MenuItemFactory factory : m_topLevelItems) {
      // Items are built fresh on every call, so the same definition can fill several menus without
      // sharing Swing components.
      JMenuItem[] items = factory.createMenuItems(m_actionMgr);
      for (JMenuItem item : items)
        menuBar.add(item);
    }
  }

  /**
   * Add the menu definition to an existing pop up menu
   * 
   * @param popupMenu
   */
  public void addToPopupMenu(JPopupMenu popupMenu)
  {
    for (MenuItemFactory factory : m_topLevelItems) {
      JMenuItem[] items = factory.createMenuItems(m_actionMgr);
      for (JMenuItem item : items)
        popupMenu.add(item);
    }
  }

  /**
   * Merge the passed menu definition in to this one
   * 
   * @param def
   */
  public final void merge(MenuDefinition def)
  {
    // Appends the other definition's factories after this one's, sharing the factory objects; the
    // context and main flag here are unchanged.
    m_topLevelItems.addAll(def.m_topLevelItems);
  }

  public final boolean isMain()
  {
    return m_main;
  }

  public final Class getContext()
  {
    return m_context;
  }

  /**
   * Interface to an object that can create a menu item at passed offset in the
   * menu
   */
  public static interface MenuItemFactory
  {
    /**
     * Create all top level menu items that he needs to create
     * 
     * @param actionMgr
     *          the manager of all of the actions that he might need
     * @return the set of actions that he wants to add at his offset off of the
     *         menus parent
     */
    public javax.swing.JMenuItem[] createMenuItems(MenuActionMap actionMgr);
  }


  /**
   * A sub menu item
   */
  public static class SubMenuItemFactory
      implements MenuItemFactory
  {
    private final String m_nameKey;
    private final String m_descKey;

    List<MenuItemFactory> m_children = new ArrayList<MenuItemFactory>();

    public SubMenuItemFactory(String nameKey, String descKey)
    {
      m_nameKey = nameKey;
      m_descKey = descKey;
    }

    public void addChild(MenuItemFactory child)
    {
      m_children.add(child);
    }

    @Override
    public JMenuItem[] createMenuItems(MenuActionMap actionMgr)
    {
      // The name and description keys are resolved through StringLocalizer each time the menu is
      // built.
      JMenu result = new JMenu(StringLocalizer.get(m_nameKey));
      result.setToolTipText(StringLocalizer.get(m_descKey));
      for (MenuItemFactory child : m_children) {
        JMenuItem[] items = child.createMenuItems(actionMgr);

        for (JMenuItem item : items)
          result.add(item);
      }

      // Always exactly one item: the submenu holding all children, even when it has no children.
      return new JMenuItem[] { result };
    }
  }
  
  /**
   * A menu object that represents action
   */
  public static class ActionMenuItemFactory
      implements
        MenuItemFactory
  {
    private final String m_actionPath;

    public ActionMenuItemFactory(String path)
    {
      m_actionPath = path;
    }

    @Override
    public JMenuItem[] createMenuItems(MenuActionMap actionMgr)
    {
      JMenuItem result = null;

      // An unknown action path yields an empty array, so the entry is just left out of its parent
      // after the error is logged.
      JMenuItem[] rc = {};
      ActionLogicAction action = actionMgr.findAction(m_actionPath);
      if (action != null) {
        result = new JMenuItem(action);
        rc = new JMenuItem[] { result };
      }
      else
        DBMTLogger.error(Channel.DEV, "Unable to find menu action object at "
            + m_actionPath);
      return rc;
    }
  }

}
