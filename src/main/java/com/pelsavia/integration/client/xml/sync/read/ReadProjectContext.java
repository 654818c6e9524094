/*
 * Parses a read-project request into the context. From the root element's children it takes
 * ProjectObjectId and WBSLevel, each read from the name of the child's first node, and it hands
 * BusinessObjectOptions to loadBoOptions. Other children are ignored, and if a tag repeats, the
 * last one wins.
 */
package com.pelsavia.integration.client.xml.sync.read;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.xml.io.Node;

import java.util.Iterator;

import org.w3c.dom.Document;

public class ReadProjectContext extends ReadContextBase {
    /**
     * Stays 0 when the request has no WBSLevel element or the element is empty.
     */
    private int wbsLevel = 0;

    public ReadProjectContext(Session session, String rootTag, Document request) {
        super(session, rootTag);

        parseRequest(request);
    }

    public int getWBSLevel() { return this.wbsLevel; }

    public void parseRequest(Document request) {
        Node readProjectNode = toNode(request.getDocumentElement());

        // Iterate over the child elements of the request node
        Iterator<Node> iter = readProjectNode.getChildrenIterator();
        while (iter.hasNext()) {
            Node child = iter.next();
            String childName = child.getName();

            if ("ProjectObjectId".equals(childName)) {
                Node projObjIdNode = child.getFirstChildNode();
                if (null != projObjIdNode) {
                    this.projectObjectId = ObjectId.fromString(projObjIdNode.getName());
                }
            } else if ("WBSLevel".equals(childName)) {
                Node wbsLevelNode = child.getFirstChildNode();
                if (null != wbsLevelNode) {
                    // Integer.valueOf throws NumberFormatException for non-numeric text, which
                    // ends construction.
                    this.wbsLevel = Integer.valueOf(wbsLevelNode.getName());
                }
            } else if ("BusinessObjectOptions".equals(childName)) {
                loadBoOptions(child);
            }
        }

        // Checked after the loop, so ProjectObjectId may appear anywhere among the children; a
        // missing or empty element makes the constructor throw.
        if (null == this.projectObjectId) {
            throw new IllegalArgumentException("Project ObjectId may not be null.");
        }
    }

}
