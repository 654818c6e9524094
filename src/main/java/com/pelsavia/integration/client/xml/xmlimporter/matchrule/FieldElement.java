/*
 * Leaf node naming a plain field, rendered as the name inside Field tags.
 */
package com.pelsavia.integration.client.xml.xmlimporter.matchrule;

public class FieldElement
  extends BaseElement
{
  public FieldElement(String fieldName)
  {
    super(ElementType2.Field, fieldName);
  }

  public String toString()
  {
    return "<Field>" + getName() + "</Field>";
  }
}
