/*
 * Acts as the root handler for a menu document. Submenu and item children are routed to their
 * handlers, and every name and value passed to addProperty is kept in one map. When the menu
 * element ends, that map is printed to the given stream as name=value lines. Submenu keys start
 * from containerPath, which is 'menu' here.
 */
package com.pelsavia.database.tools.dbmt.xml.util.propgen.menus;

import com.pelsavia.database.tools.dbmt.xml.util.SubNodeAdapter;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.Container;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class MenuNode extends SubNodeAdapter implements Container
{
    private final PrintStream m_out;
    private final Map<String,String> m_propertyMap = new HashMap<String, String>();

    public MenuNode(Attributes atts, PrintStream out)
    {
        super("menu", atts);
        m_out = out;
    }

    @Override
    public String path() {
        return "/" + getElemName();
    }

    public final PrintStream getOut()
    {
        return m_out;
    }

    @Override
    public String containerPath() {
        return "menu";
    }

    @Override
    public NodeHandler nextNode(String elemName, Attributes atts)
    {
        if(elemName.equals("submenu"))
        {
            return new SubMenuNode(this, atts);
        }
        else if(elemName.equals("item"))
        {
            return new ItemNode(this, atts);
        }
        return super.nextNode(elemName, atts);
    }

    @Override
    public void addProperty(final String name, final String value)
    {
        // A repeated name overwrites the earlier value, so only the last one is printed.
        m_propertyMap.put(name, value);
    }

    @Override
    public void onEnd() throws SAXException
    {
        // The map is a HashMap, so lines come out in no set order.
        for(Map.Entry<String,String> e: m_propertyMap.entrySet())
        {
            m_out.println(e.getKey() + "=" + e.getValue());
        }
    }
}
