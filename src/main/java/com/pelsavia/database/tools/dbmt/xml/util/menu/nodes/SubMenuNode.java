/*
 * Buffers the items and nested submenus of a submenu element. When the element ends, it wraps them
 * in a SubMenuItemFactory and hands that to its parent container. A submenu is itself a
 * MenuContainer, so nesting recurses: children add to this node's list, and the finished submenu
 * reaches the parent only after its closing tag.
 */
package com.pelsavia.database.tools.dbmt.xml.util.menu.nodes;

import com.pelsavia.database.tools.dbmt.gui.MenuDefinition;
import com.pelsavia.database.tools.dbmt.xml.util.SubNode;
import com.pelsavia.database.tools.dbmt.xml.util.menu.MenuContainer;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class SubMenuNode extends SubNode<MenuContainer> implements MenuContainer
{
  /**
   * Filled in document order while the element is open and read in onEnd.
   */
  private final List<MenuDefinition.MenuItemFactory> m_items = new ArrayList<MenuDefinition.MenuItemFactory>();

  private final String m_id;

  public SubMenuNode(final MenuContainer parent, final Attributes attributes)
  {
    super(parent, "subnode", attributes);

    m_id = attributes.getValue("id");
  }

  @Override
  public void addItem(final MenuDefinition.MenuItemFactory item)
  {
    m_items.add(item);
  }

  @Override
  public NodeHandler nextNode(final String path, final Attributes attributes)
  {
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
  public void onEnd() throws SAXException
  {
    // Keys follow the chain of ids. An id "file" under the root menu gives menu.file.name and
    // menu.file.desc, and a nested id "recent" gives menu.file.recent.name.
    final MenuDefinition.SubMenuItemFactory subMenu = new MenuDefinition.SubMenuItemFactory(getNameKey(), getDescKey());

    for (final MenuDefinition.MenuItemFactory item : m_items)
    {
      subMenu.addChild(item);
    }

    getParent().addItem(subMenu);
  }

  private String getNameKey()
  {
    return getPropertyRoot() + ".name";
  }

  private String getDescKey()
  {
    return getPropertyRoot() + ".desc";
  }

  @Override
  public String getPropertyRoot()
  {
    // Recurses through the parents and ends at MenuNode's fixed "menu". A null id puts the text
    // "null" into the key.
    return getParent().getPropertyRoot() + "." + m_id;
  }
}
