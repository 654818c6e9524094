package com.pelsavia.database.tools.dbmt.xml.util;

import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;

/**
 * A top-level handler that accepts no children unless nextNode is overridden.
 */
public class RootNodeAdapter
  implements NodeHandler
{
  private final String m_elemName;
  
  public RootNodeAdapter(String elementName)
  {
    m_elemName = elementName;
  }
  
  public final String getElemName()
  {
    return m_elemName;
  }

  public void onContent(char[] buf, int start, int end)
  {
    //Nop NodeLink -- Since this node is always at the top of the root,
    //there are no parents you need to pass characters to, and it will never
    //ask you to return to anything.
  }

  public void onEnd()
  {
    //NoOp NodeLink -- Since this node is always at the top of the root,
    //it can never end, and parsing is complete.
  }

  public NodeHandler nextNode(String elementName, Attributes attr)
  {
    //No sub-nodes are supported by default.
    return null;
  }

  public void onStart()
  {
    //NoOp because it's too early to do anything.  
  }

  public String path()
  {
    // Gives "/name", and child paths are built on this.
    return "/" + m_elemName;
  }
}
