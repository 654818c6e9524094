/*
 * Conjunction node of a match rule, rendered as its children inside And tags.
 */
package com.pelsavia.integration.client.xml.xmlimporter.matchrule;

public class AndElement extends CompoundElement
{
  public AndElement()
  {
    super(ElementType2.And);
  }

  public String toString()
  {
    return "<And>" + super.toString() + "</And>";
  }
}
