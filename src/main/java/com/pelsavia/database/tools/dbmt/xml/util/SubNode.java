/*
 * Sub-node that keeps its parent handler and builds its path by appending "/" and its element name
 * to the parent's path; for example, parent "/actions" and element "group" give "/actions/group".
 */
package com.pelsavia.database.tools.dbmt.xml.util;

import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;

public class SubNode<T extends NodeHandler>
  extends SubNodeAdapter
{
  private final T m_parent;

  public SubNode(T parent, String elemName, Attributes attributes)
  {
    super(elemName, attributes);

    m_parent = parent;
  }

  public final T getParent()
  {
    return m_parent;
  }

  @Override
  public final String path()
  {
    return m_parent.path() + "/" + getElemName();
  }
}
