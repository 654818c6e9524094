/*
 * Leaf match-rule element naming one field; toString yields e.g. <Field>Code</Field>, the form
 * MatchRule parses back.
 */
package com.pelsavia.integration.client.xml.sync.match;

public class FieldElement extends ElementImpl
{
  public FieldElement(String fieldName)
  {
    super(ElementType.Field, fieldName);
  }
  
  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("<Field>").append(getFieldName()).append("</Field>" );
    return sb.toString();
  }
}
