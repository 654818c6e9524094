/*
 * Handler for an item element that gives its parent container an action-based item factory built
 * from the action attribute.
 */
package com.pelsavia.database.tools.dbmt.xml.util.menu.nodes;

import com.pelsavia.database.tools.dbmt.gui.MenuDefinition;
import com.pelsavia.database.tools.dbmt.xml.util.SubNode;
import com.pelsavia.database.tools.dbmt.xml.util.menu.MenuContainer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ItemNode extends SubNode<MenuContainer>
{
  private final String m_action;
  
  public ItemNode(final MenuContainer parent, final Attributes attributes)
  {
    super(parent, "item", attributes);
    
    m_action = attributes.getValue("action");
  }

  @Override
  public void onStart() throws SAXException
  {
    // Adding the item at start keeps document order, because a sibling submenu is added at its own
    // end, which comes before any later item starts.
    getParent().addItem(new MenuDefinition.ActionMenuItemFactory(m_action));
  }
}
