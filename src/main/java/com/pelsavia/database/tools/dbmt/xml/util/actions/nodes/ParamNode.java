/*
 * Passes the "value" attribute of a param element to its parent test as soon as the element opens.
 * This appends it to the test's parameter list in document order.
 */
package com.pelsavia.database.tools.dbmt.xml.util.actions.nodes;

import com.pelsavia.database.tools.dbmt.xml.util.SubNode;

import org.xml.sax.Attributes;

public class ParamNode extends SubNode<TestNode> {

    public ParamNode(TestNode tci, Attributes attrs) {
        super(tci, "param", attrs);

        m_value = attrs.getValue("value");
    }

    @Override
    public void onStart() {
        getParent().addParam(m_value);
    }



    private final String m_value;

}
