/*
 * Base for And and Or match-rule nodes: it keeps an ordered child list and has no field name. Its
 * toString concatenates the children's XML with no wrapping tags, which subclasses add.
 */
package com.pelsavia.integration.client.xml.sync.match;

import java.util.ArrayList;
import java.util.List;

public class CompoundElement extends ElementImpl
{
  private List<Element> children = new ArrayList<Element>();
  
  protected CompoundElement(ElementType elementType)
  {
    super(elementType, null);
  }
  
  @Override
  public List<Element> getChildElements() throws MatchRuleException
  {
    // Returns the live list itself, so callers that add to it change this element.
    return this.children;
  }
  
  public void addChildElement(Element element)
  {
    this.children.add(element);
  }
  
  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    for (Element element : children)
    {
      sb.append(element.toString());
    }
    
    return sb.toString();
  }
}
