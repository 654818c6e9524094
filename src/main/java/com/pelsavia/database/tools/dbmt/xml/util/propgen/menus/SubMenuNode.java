/*
 * Handles a submenu element that acts as a container for item children, while other children go to
 * the base class. When it starts, it writes its identification properties under a key prefix made
 * by appending its id to the parent's container path.
 */
package com.pelsavia.database.tools.dbmt.xml.util.propgen.menus;

import com.pelsavia.database.tools.dbmt.xml.util.propgen.Container;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.Identification;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.PropSubNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class SubMenuNode extends PropSubNode<Container> implements Container
{
    private final String m_id;
    private final Identification m_ident;

    public SubMenuNode(Container parent, Attributes atts)
    {
        super(parent, "submenu", atts);
        m_id = atts.getValue("id");
        m_ident = new Identification(atts);
    }

    @Override
    public String containerPath()
    {
        // Example: a submenu with id 'file' under the menu root yields 'menu.file'. A missing id
        // gives 'menu.null'.
        return getParent().containerPath() + "." + m_id;
    }

    @Override
    public NodeHandler nextNode(String elemName, Attributes atts)
    {
        if(elemName.equals("item"))
        {
            return new ItemNode(this, atts);
        }
        return super.nextNode(elemName, atts);
    }

    @Override
    public void onStart() throws SAXException
    {
        m_ident.addProperties(containerPath(), this);
    }
}
