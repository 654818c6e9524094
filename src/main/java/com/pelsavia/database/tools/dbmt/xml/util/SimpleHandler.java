/*
 * SAX handler that passes parse events to a stack of NodeHandler objects. Each start element asks
 * the current link, the stack top or the root NodeLink when the stack is empty, for a child
 * handler, then pushes it and calls onStart. Each end element pops and calls onEnd, and character
 * data goes to the top handler. An element with no handler stops the parse with a SAXException
 * giving the parent's path.
 */
package com.pelsavia.database.tools.dbmt.xml.util;

import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;
import com.pelsavia.database.tools.dbmti.xml.util.NodeLink;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SimpleHandler
  extends DefaultHandler
{
  private NodeLink m_rootLink;
  private List<NodeHandler> m_currentPath = new ArrayList<NodeHandler>();

  public SimpleHandler(NodeLink rootLink)
  {
    m_rootLink = rootLink;
  }

  private NodeLink currentLink()
  {
    if ( m_currentPath.isEmpty())
    {
      return m_rootLink;
    }
    else
    {
      // The top handler is cast to NodeLink, so every pushed handler must implement NodeLink to
      // hand out child handlers.
      return (NodeLink)m_currentPath.get(m_currentPath.size() - 1);
    }
  }

  private NodeHandler currentNode()
  {
    if ( m_currentPath.isEmpty())
    {
      return null;
    }
    else
    {
      return m_currentPath.get(m_currentPath.size() - 1);
    }
  }

  private final void pushNode(NodeHandler node)
  {
    m_currentPath.add(node);
  }

  private final NodeHandler popNode()
  {
    if (m_currentPath.isEmpty())
    {
      return null;
    }
    else
    {
      int last = m_currentPath.size() - 1;
      NodeHandler ret = m_currentPath.get(last);

      m_currentPath.remove(last);
      return ret;
    }
  }

  @Override
  public void startElement(String uri, String localName, String qName,
    Attributes attributes)
    throws SAXException
  {
    super.startElement(uri, localName, qName, attributes);

    NodeHandler nextNode = currentLink().nextNode(qName, attributes);

    if (nextNode == null)
    {
      throw new SAXException("Node " + qName + " not found under " +
        currentLink().path());
    }
    else
    {
      pushNode(nextNode);
      currentNode().onStart();
    }
  }

  @Override
  public void endElement(String uri, String localName, String qName)
    throws SAXException
  {
    // The handler is removed before onEnd runs, so during onEnd the stack top is already its
    // parent.
    NodeHandler childNode = popNode();

    childNode.onEnd();
  }

  @Override
  public void characters(char[] ch, int start, int length)
    throws SAXException
  {
    NodeHandler curNode = currentNode();

    curNode.onContent(ch, start, length);
  }

}
