/*
 * Root handler for the menu element that feeds item and submenu factories straight into a
 * MenuDefinition. An optional context attribute is applied to the definition at construction.
 * "menu" is the property-key prefix that nested submenus build their keys from.
 */
package com.pelsavia.database.tools.dbmt.xml.util.menu.nodes;

import com.pelsavia.database.tools.dbmt.gui.MenuDefinition;
import com.pelsavia.database.tools.dbmt.xml.util.RootNodeAdapter;
import com.pelsavia.database.tools.dbmt.xml.util.menu.MenuContainer;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;

public class MenuNode extends RootNodeAdapter implements MenuContainer
{
  private final MenuDefinition m_menuDef;
  private final String         m_context;

  public MenuNode(final MenuDefinition menuDef, final Attributes attributes)
  {
    super("menu");
    
    m_menuDef = menuDef;
    
    m_context = attributes.getValue("context");

    // An absent context attribute leaves the definition's context untouched.
    if (m_context != null)
    {
      m_menuDef.setContext(m_context);
    }
  }

  @Override
  public String path() { return "menu"; }

  @Override
  public NodeHandler nextNode(final String path, final Attributes attributes)
  {
    // Only submenu and item children are dispatched; other names fall to the base adapter.
    if (path.equals("submenu"))
    {
      return new SubMenuNode(this, attributes);
    }
    else if (path.equals("item"))
    {
      return new ItemNode(this, attributes);
    }

    return super.nextNode(path, attributes);
  }

  @Override
  public void addItem(final MenuDefinition.MenuItemFactory item)
  {
    // Top-level entries go directly into the definition in the order they arrive.
    m_menuDef.add(item);
  }

  @Override
  public String getPropertyRoot()
  {
    return "menu";
  }
  
  public final String getContext() { return m_context; }
}
