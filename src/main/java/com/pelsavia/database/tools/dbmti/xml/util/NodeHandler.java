/*
 * Callbacks for one named element's start, character content and end, with SAXException allowed at
 * start and end.
 */
package com.pelsavia.database.tools.dbmti.xml.util;

import org.xml.sax.SAXException;

public interface NodeHandler extends NodeLink {
    public String getElemName();
    public void onContent(char[] ch, int start, int length);
    public void onStart() throws SAXException;
    public void onEnd() throws SAXException;
}
