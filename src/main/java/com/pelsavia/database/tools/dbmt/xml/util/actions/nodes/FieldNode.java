/*
 * Reads the id attribute of a field element inside a test and, as soon as the element starts, adds
 * that id to the parent TestNode.
 */
package com.pelsavia.database.tools.dbmt.xml.util.actions.nodes;

import com.pelsavia.database.tools.dbmt.xml.util.SubNode;

import org.xml.sax.Attributes;

public class FieldNode extends SubNode<TestNode>
{

  private final String m_id;

  public FieldNode(TestNode parent, Attributes attrs)
  {
    super(parent, "field", attrs);
    m_id = attrs.getValue("id");
  }

  @Override
  public void onStart()
  {
    getParent().addField(m_id);
  }

}
