/*
 * Disjunction node of a match rule, rendered as its children inside Or tags.
 */
package com.pelsavia.integration.client.xml.xmlimporter.matchrule;

public class OrElement extends CompoundElement
{
  public OrElement()
  {
    super(ElementType2.Or);
  }

  public String toString()
  {
    return "<Or>" + super.toString() + "</Or>";
  }
}
