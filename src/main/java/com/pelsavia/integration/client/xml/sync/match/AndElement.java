/*
 * Match-rule AND node whose toString wraps its children's XML in And tags, e.g.
 * <And><Field>A</Field></And>.
 */
package com.pelsavia.integration.client.xml.sync.match;

public class AndElement extends CompoundElement
{
  public AndElement()
  {
    super(ElementType.And);
  }
  
  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("<And>").append(super.toString()).append("</And>");
    return sb.toString();
  }
}
