/*
 * Collects one case of a switch. The value attribute is read at start, and a nested switch or
 * static element supplies the forward logic through setForward. At element end, the value and that
 * forward are handed to the enclosing SwitchNode via addCase.
 */
package com.pelsavia.database.tools.dbmt.xml.util.actions.nodes;

import com.pelsavia.database.tools.dbmt.actions.ForwardLogic;
import com.pelsavia.database.tools.dbmt.xml.util.SubNode;
import com.pelsavia.database.tools.dbmt.xml.util.actions.ForwardLogicNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CaseNode extends SubNode<SwitchNode> implements ForwardLogicNode
{

  private final String      m_value;
  private ForwardLogic m_forward;

  public CaseNode(SwitchNode parent, Attributes attrs)
  {
    super(parent, "case", attrs);
    m_value = attrs.getValue("value");
  }

  @Override
  public NodeHandler nextNode(String elemName, Attributes attrs)
  {
    if (elemName.equals("switch"))
      return new SwitchNode(this, attrs);
    else if (elemName.equals("static"))
      return new StaticNode(this, attrs);

    return super.nextNode(elemName, attrs);
  }

  @Override
  public void onEnd() throws SAXException
  {
    // If no switch or static child set a forward, m_forward is still null here and null is passed
    // to addCase.
    getParent().addCase(m_value, m_forward);
  }

  @Override
  public final ForwardLogic getForward()
  {
    return m_forward;
  }

  @Override
  public final void setForward(ForwardLogic forward)
  {
    m_forward = forward;
  }

  @Override
  public String getCurrentPageId()
  {
    // A case belongs to the page of its enclosing switch
    return getParent().getCurrentPageId();
  }

}
