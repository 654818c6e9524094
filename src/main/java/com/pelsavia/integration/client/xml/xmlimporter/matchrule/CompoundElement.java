/*
 * Node that keeps child nodes in insertion order and has a null name; its text form concatenates
 * the children's text forms, so a node without children renders as nothing.
 */
package com.pelsavia.integration.client.xml.xmlimporter.matchrule;

import java.util.ArrayList;
import java.util.List;

public class CompoundElement extends BaseElement
{
  private List<MatchElement> children = new ArrayList<MatchElement>();

  protected CompoundElement(ElementType2 type)
  {
    super(type, null);
  }

  /**
   * Returns the live list itself, so a caller's edits change this node.
   */
  public List<MatchElement> getChildren()
    throws MatchRuleException2
  {
    return children;
  }

  public void addChild(MatchElement child)
  {
    children.add(child);
  }

  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    for (MatchElement child : children)
    {
      sb.append(child.toString());
    }
    return sb.toString();
  }
}
