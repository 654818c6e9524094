package com.pelsavia.integration.client.xml.sync.match;

/**
 * Enumeration of element types.
 */
public enum ElementType
{
  /**
   * Field and UDF are leaves; And and Or hold children.
   */
  Field, UDF, And, Or;
}
