/*
 * Handles a tablespaces or users element under a database-specific create operation. When it
 * starts, it records its description attribute under the operation's property root plus the
 * element name and '.desc'.
 */
package com.pelsavia.database.tools.dbmt.xml.util.propgen.workflow;

import com.pelsavia.database.tools.dbmt.xml.util.PropertyRoot;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.PropSubNode;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DatabaseCreateComponentNode extends PropSubNode<DatabaseCreateOperationNode>
    implements PropertyRoot
{
    private final String m_description;

    public DatabaseCreateComponentNode(DatabaseCreateOperationNode parent, String elemName, Attributes atts)
    {
        super(parent, elemName, atts);
        m_description = atts.getValue("description");
    }

    @Override
    public String getPropertyRoot()
    {
        return getParent().getPropertyRoot() + "." + getElemName();
    }

    @Override
    public void onStart() throws SAXException
    {
        // Example: root 'schema.s.1.create.oracle' and element 'users' give
        // 'schema.s.1.create.oracle.users.desc'.
        getParent().addProperty(getPropertyRoot() + ".desc", m_description);
    }
}
