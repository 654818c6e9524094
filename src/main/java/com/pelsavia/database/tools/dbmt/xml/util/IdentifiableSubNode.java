/*
 * Sub-node that reads the element's id attribute once, at construction; getId returns null when
 * the element has no id attribute.
 */
package com.pelsavia.database.tools.dbmt.xml.util;

import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;

public abstract class IdentifiableSubNode<T extends NodeHandler>
  extends SubNode<T>
  implements PropertyRoot
{
  private final String m_id;

  public IdentifiableSubNode(T parent, String elemName,
    Attributes attributes)
  {
    super(parent, elemName, attributes);

    m_id = attributes.getValue("id");
  }

  public final String getId()
  {
    return m_id;
  }
}
