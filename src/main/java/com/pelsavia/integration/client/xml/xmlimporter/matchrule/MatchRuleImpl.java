/*
 * Holds the root node of a rule and renders it inside MatchRule tags; the no-argument constructor
 * starts with an empty And node, giving <MatchRule><And></And></MatchRule>.
 */
package com.pelsavia.integration.client.xml.xmlimporter.matchrule;

public class MatchRuleImpl implements MatchRule
{
  private MatchElement rootElement;

  public MatchRuleImpl()
  {
    this.rootElement = new AndElement();
  }

  public MatchRuleImpl(MatchElement rootElement)
  {
    this.rootElement = rootElement;
  }

  public MatchElement getRootElement()
  {
    return rootElement;
  }

  public void setRootElement(MatchElement rootElement)
  {
    this.rootElement = rootElement;
  }

  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("<MatchRule>");
    // A null root, possible through either constructor or the setter, makes this throw
    // NullPointerException.
    sb.append(rootElement.toString());
    sb.append("</MatchRule>");
    return sb.toString();
  }
}
