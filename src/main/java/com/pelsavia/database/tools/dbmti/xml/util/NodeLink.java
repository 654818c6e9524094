/*
 * Chooses the NodeHandler for a path and its attributes; path() gives this link's own path.
 */
package com.pelsavia.database.tools.dbmti.xml.util;

import org.xml.sax.Attributes;

public interface NodeLink {
    public String path();
    public NodeHandler nextNode(String path, Attributes attr);
}
