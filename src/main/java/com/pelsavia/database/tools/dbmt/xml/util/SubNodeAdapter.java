package com.pelsavia.database.tools.dbmt.xml.util;

import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public abstract class SubNodeAdapter
  implements NodeHandler
{
  private final String m_elemName;

  public SubNodeAdapter(String elemName, Attributes attributes)
  {
    // The attributes are not kept; subclasses must read them in their own constructors.
    m_elemName = elemName;
  }

  public void onContent(char[] buf, int start, int end)
  {
    //Generally... This class does not care about content, so we can safely
    //ignore the content.  If it tries to go to a child node, it will just fail.
  }

  public void onEnd() throws SAXException
  {
    //NoOp by default.  Sub Nodes do not need a close.
  }

  public void onStart() throws SAXException
  {
    //NoOp -- so far, we don't need anything here.
  }

  /**
   * Returning null makes SimpleHandler reject any child element.
   */
  public NodeHandler nextNode(String elementName, Attributes attr)
  {
    //By default, we do not support sub-nodes, and nextNode will fail.
    return null;
  }

  public final String getElemName()
  {
    return m_elemName;
  }
}
