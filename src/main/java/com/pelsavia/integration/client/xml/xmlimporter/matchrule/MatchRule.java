/*
 * A match rule is a mutable holder of one root node.
 */
package com.pelsavia.integration.client.xml.xmlimporter.matchrule;

public interface MatchRule
{
  public MatchElement getRootElement();

  public void setRootElement(MatchElement rootElement);
}
