package com.pelsavia.pvapplets.common.widgets.treetable.ilog;

import com.pelsavia.pvapplets.common.widgets.treetable.BOGroupTreeTableNode;
import com.pelsavia.pvapplets.common.widgets.treetable.BOTreeTableNode;

/**
 * Wrapper for the BOTreeTableNode for the ILOG API
 * 
 *
 */
public class IlogBOTreeTableNode extends IlogTreeTableNode<BOTreeTableNode>
{
  private String m_idField;
  private String m_nameField;

  public IlogBOTreeTableNode(final BOTreeTableNode node, String idField, String nameField)
  {
    setNode(node);
    this.m_idField = idField;
    this.m_nameField = nameField;
  }

  public String getID()
  {
    // The ID field must hold a non-null value, or toString() throws NullPointerException.
    return getNode().getValue(m_idField).toString();
  }

  public String getName()
  {
    Object val = null;
    BOTreeTableNode node = getNode();

    // The root row has no parent and is not displayed, so it always gets an empty name.
    if (node.getParent() == null)
      return "";
    // check if this is a group node. If so, get the group value
    if (node.isGroup())
      val = ((BOGroupTreeTableNode) getNode()).getGroupDisplayValue();
    else
      val = node.getValue(m_nameField);
    // A null group value or name value becomes an empty string, so toString() of the wrapper never
    // returns null.
    return (val != null) ? val.toString() : "";

  }
}
