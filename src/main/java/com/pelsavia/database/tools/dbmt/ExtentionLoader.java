package com.pelsavia.database.tools.dbmt;

import com.pelsavia.database.tools.dbmt.xml.util.extentions.nodes.ExtentionNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;

/**
 * This is responsible for providing an NodeHandler for the extention
 * mechanism.
 */
public interface ExtentionLoader
{
    /**
     * Returns the handler for one extention element's contents; parent is the enclosing node.
     */
    public NodeHandler createHandler(ExtentionNode parent, 
        Attributes attributes);

}
