/*
 * Minimal view of a match-rule node: its kind and its name.
 */
package com.pelsavia.integration.client.xml.xmlimporter.matchrule;

public interface MatchElement
{
  public ElementType2 getElementType();

  public String getName();
}
