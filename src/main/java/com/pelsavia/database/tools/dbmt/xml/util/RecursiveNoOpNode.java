/*
 * Consumes a whole element subtree: every nested element is handed to this same node, whose
 * inherited callbacks ignore content, start and end.
 */
package com.pelsavia.database.tools.dbmt.xml.util;

import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;

public class RecursiveNoOpNode
  extends SubNode<NodeHandler>
{
  public RecursiveNoOpNode(NodeHandler parent, String elemName, Attributes attributes)
  {
    super(parent, elemName, attributes);
  }

  @Override
  public SubNodeAdapter nextNode(String elemName, Attributes attributes)
  {
    return this;
  }
}
