/*
 * Marks the enclosing page as finishable when a finish element starts, then collects nested tests
 * and hands them to the page as finish validators when it ends.
 */
package com.pelsavia.database.tools.dbmt.xml.util.actions.nodes;

import com.pelsavia.database.tools.dbmt.xml.util.actions.TestContainer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class FinishNode extends TestContainer<PageNode>
{

  public FinishNode(PageNode parent, Attributes attrs)
  {
    super(parent, "finish", attrs);
  }

  @Override
  public void onStart() throws SAXException
  {
    getParent().setFinishable(true);
  }

  @Override
  public void onEnd() throws SAXException
  {
    getParent().addFinishValidators(getTests());
  }

}
