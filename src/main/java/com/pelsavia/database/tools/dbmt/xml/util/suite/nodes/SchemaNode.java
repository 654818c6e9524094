/*
 * Handles a schema element inside a suite: the constructor reads the name (upper-cased), version
 * and required flag from the attributes, and onStart builds schema info from them and hands it to
 * the parent suite node for its required or optional set.
 */
package com.pelsavia.database.tools.dbmt.xml.util.suite.nodes;

import com.pelsavia.database.common.SchemaInfoImpl;
import com.pelsavia.database.tools.dbmt.xml.util.SubNode;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class SchemaNode extends SubNode<SuiteNode> {

    public SchemaNode(SuiteNode parent, Attributes attrs) {
        super(parent, "schema", attrs);
        // A missing name attribute makes getValue return null, so toUpperCase throws here.
        m_type = attrs.getValue("name").toUpperCase();
        m_version = attrs.getValue("version");
        // a schema is required unless explicitly marked required="false"
        m_required = !Boolean.toString(false).equalsIgnoreCase(attrs.getValue("required"));
    }

    @Override
    public void onStart() throws SAXException {
        SchemaInfoImpl schema = SchemaInfoImpl.create(m_type, m_version);

        getParent().addSchema(m_required, schema);
    }

    private final String m_type;
    private final String m_version;
    private final boolean m_required;
}
