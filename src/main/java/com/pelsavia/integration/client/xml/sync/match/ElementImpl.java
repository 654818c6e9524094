/*
 * Shared base for match-rule nodes. It stores type and field name, and throws MatchRuleException
 * for children and UDF title unless a subclass overrides them. The and/or builders grow an
 * existing compound of the same kind in place and otherwise wrap both operands in a new one.
 */
package com.pelsavia.integration.client.xml.sync.match;

import java.util.List;

public class ElementImpl implements Element
{
  private final ElementType elementType;
  private final String fieldName;

  protected ElementImpl(ElementType elementType, String fieldName)
  {
    this.elementType = elementType;
    this.fieldName = fieldName;
  }
  
  @Override
  public ElementType getElementType()
  {
    return this.elementType;
  }

  @Override
  public String getFieldName()
  {
    return this.fieldName;
  }

  @Override
  public List<Element> getChildElements() throws MatchRuleException
  {
    // CompoundElement overrides this; field leaves throw.
    throw new MatchRuleException("Not supported.");
  }
  
  @Override
  public String getUDFTypeTitle() throws MatchRuleException
  {
    throw new MatchRuleException("Not supported.");
  }

  @Override
  public Element and(String fieldName)
  {
    return and(new FieldElement(fieldName));
  }

  @Override
  public Element and(Element element)
  {
    // Chaining flattens: new FieldElement("A").and("B") gives And[A, B], and calling .and("C") on
    // that result appends C to the same And and returns it, giving And[A, B, C].
    if (getElementType() == ElementType.And)
    {
      ((CompoundElement)this).addChildElement(element);
      return this;
    }
    else
    {
      AndElement andElement = new AndElement();
      andElement.addChildElement(this);
      andElement.addChildElement(element);
      return andElement;
    }
  }

  @Override
  public Element or(String fieldName)
  {
    return or(new FieldElement(fieldName));
  }

  @Override
  public Element or(Element element)
  {
    if (getElementType() == ElementType.Or)
    {
      ((CompoundElement)this).addChildElement(element);
      return this;
    }
    else
    {
      // An Or called on an And is not merged: And[A, B].or("C") yields Or[And[A, B], C].
      OrElement orElement = new OrElement();
      orElement.addChildElement(this);
      orElement.addChildElement(element);
      return orElement;
    }
  }
}
