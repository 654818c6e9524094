/*
 * Contract for menu handlers that accept item factories from their children and supply a
 * property-key prefix. This lets items and submenus nest under either the menu root or another
 * submenu.
 */
package com.pelsavia.database.tools.dbmt.xml.util.menu;

import com.pelsavia.database.tools.dbmt.gui.MenuDefinition;
import com.pelsavia.database.tools.dbmt.xml.util.PropertyRoot;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

public interface MenuContainer extends NodeHandler, PropertyRoot
{
  public void addItem(final MenuDefinition.MenuItemFactory item);
}
