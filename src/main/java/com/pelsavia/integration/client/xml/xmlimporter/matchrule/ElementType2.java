/*
 * The four node kinds; their constant names double as the XML tag names.
 */
package com.pelsavia.integration.client.xml.xmlimporter.matchrule;

public enum ElementType2
{
  Field,
  UDF,
  And,
  Or;

  public static ElementType2[] copyValues()
  {
      return values().clone();
  }
}
