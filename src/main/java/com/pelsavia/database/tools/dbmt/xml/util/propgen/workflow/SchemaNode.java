/*
 * Acts as the root handler for a workflow schema document. Its property root is 'schema.' plus the
 * name and version attributes, and the nested operation and create nodes extend that prefix
 * through getPropertyRoot. Names and values passed to addProperty are kept in a map, and when the
 * schema element ends they are printed to the given stream as name=value lines. Children other
 * than the operation and create elements are skipped by a recursive no-op handler.
 */
package com.pelsavia.database.tools.dbmt.xml.util.propgen.workflow;

import com.pelsavia.database.tools.dbmt.xml.util.PropNode;
import com.pelsavia.database.tools.dbmt.xml.util.PropertyRoot;
import com.pelsavia.database.tools.dbmt.xml.util.RecursiveNoOpNode;
import com.pelsavia.database.tools.dbmt.xml.util.SubNodeAdapter;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class SchemaNode extends SubNodeAdapter implements PropertyRoot, PropNode
{
    private final String m_name;
    private final String m_version;
    private final PrintStream m_out;
    private final Map<String,String> m_propertyMap = new HashMap<String,String>();

    public SchemaNode(Attributes atts, PrintStream out)
    {
        super("schema", atts);
        m_name = atts.getValue("name");
        m_version = atts.getValue("version");
        m_out = out;
    }

    @Override
    public NodeHandler nextNode(String elemName, Attributes atts)
    {
        if(elemName.equals("install") || elemName.equals("upgrade") ||
                elemName.equals("pre-migrate") || elemName.equals("post-migrate"))
        {
            return new DatabaseOperationNode(this, elemName, atts);
        }
        else if(elemName.equals("create"))
        {
            return new DatabaseCreationNode(this, atts);
        }
        return new RecursiveNoOpNode(this, elemName, atts);
    }

    @Override
    public String getPropertyRoot()
    {
        // Example: name 'app' and version '2' give 'schema.app.2'. A missing attribute appears as
        // 'null' in the key.
        return "schema." + m_name + "." + m_version;
    }

    public PrintStream getOut()
    {
        return m_out;
    }

    @Override
    public String path() {
        return "/schema";
    }

    @Override
    public void addProperty(String name, String value)
    {
        // A later value for the same name replaces the earlier one, and the map's HashMap order
        // decides the print order.
        m_propertyMap.put(name, value);
    }

    @Override
    public void onEnd() throws SAXException
    {
        for(Map.Entry<String,String> e: m_propertyMap.entrySet())
        {
            m_out.println(e.getKey() + "=" + e.getValue());
        }
    }
}
