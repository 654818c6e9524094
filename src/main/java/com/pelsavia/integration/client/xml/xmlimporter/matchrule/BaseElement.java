/*
 * Root class of the shown match-rule nodes, holding a kind and a name fixed at construction.
 * getChildren and getTitle throw MatchRuleException2 here, so only subclasses that override them,
 * CompoundElement and UdfElement, answer them.
 */
package com.pelsavia.integration.client.xml.xmlimporter.matchrule;

import java.util.List;

public class BaseElement implements MatchElement
{
  private final ElementType2 elementType;
  private final String name;

  protected BaseElement(ElementType2 type, String name)
  {
    this.elementType = type;
    this.name = name;
  }

  public ElementType2 getElementType()
  {
    return elementType;
  }

  public String getName()
  {
    return name;
  }

  public List<MatchElement> getChildren()
    throws MatchRuleException2
  {
    throw new MatchRuleException2("Not supported.");
  }

  public String getTitle()
    throws MatchRuleException2
  {
    throw new MatchRuleException2("Not supported.");
  }
}
