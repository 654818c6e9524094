/*
 * Node of a match-rule tree: a field leaf or an And/Or compound, with builders that combine
 * elements.
 */
package com.pelsavia.integration.client.xml.sync.match;

import java.util.List;

public interface Element
{
  public ElementType getElementType();
  public String getFieldName();
  public List<Element> getChildElements() throws MatchRuleException;
  public String getUDFTypeTitle() throws MatchRuleException;
  public Element and(String fieldName);
  public Element and(Element element);
  public Element or(String fieldName);
  public Element or(Element element);
}
