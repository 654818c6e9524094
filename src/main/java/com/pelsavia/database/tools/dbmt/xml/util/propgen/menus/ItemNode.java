/*
 * Handles an item element under a menu or submenu container, with no behaviour beyond the
 * PropSubNode base given the element name item.
 */
package com.pelsavia.database.tools.dbmt.xml.util.propgen.menus;

import com.pelsavia.database.tools.dbmt.xml.util.propgen.Container;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.PropSubNode;

import org.xml.sax.Attributes;

public class ItemNode extends PropSubNode<Container>
{
    public ItemNode(Container parent, Attributes atts)
    {
        super(parent, "item", atts);
    }
}
