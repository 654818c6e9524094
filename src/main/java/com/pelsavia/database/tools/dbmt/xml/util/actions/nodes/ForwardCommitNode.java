/*
 * Handles the forward element of a commit page. A nested switch or static element stores its
 * forward logic here through setForward, and at element end that logic is passed to the
 * CommitNode, which applies it to the wizard in its own onEnd. Property roots are the commit
 * page's own, and the current page id reported to nested logic is the commit node's getId().
 */
package com.pelsavia.database.tools.dbmt.xml.util.actions.nodes;

import com.pelsavia.database.tools.dbmt.actions.ForwardLogic;
import com.pelsavia.database.tools.dbmt.xml.util.PropertyRoot;
import com.pelsavia.database.tools.dbmt.xml.util.SubNode;
import com.pelsavia.database.tools.dbmt.xml.util.actions.ForwardLogicNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ForwardCommitNode extends SubNode<CommitNode> implements PropertyRoot, ForwardLogicNode
{
  private ForwardLogic m_forward;

  public ForwardCommitNode(CommitNode parent, Attributes attrs)
  {
    super(parent, "forward", attrs);
  }

  @Override
  public String getPropertyRoot()
  {
    return getParent().getPropertyRoot();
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
    getParent().setForward(m_forward);
  }

  @Override
  public ForwardLogic getForward()
  {
    return m_forward;
  }

  @Override
  public void setForward(ForwardLogic forward)
  {
    m_forward = forward;
  }

  @Override
  public String getCurrentPageId()
  {
    return getParent().getId();
  }

}
