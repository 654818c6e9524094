/*
 * Leaf node for a user-defined field identified by its title; its name is derived from the title,
 * so title Cost gives name UDF(Cost). The type id and data type start null and are set later,
 * together, through setTypeInfo.
 */
package com.pelsavia.integration.client.xml.xmlimporter.matchrule;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.enm.UDFDataType;

public class UdfElement extends BaseElement
{
  private String title;
  private ObjectId typeObjectId;
  private UDFDataType dataType;

  public UdfElement(String title)
  {
    super(ElementType2.UDF, formatName(title));
    this.title = title;
  }

  public String getTitle()
    throws MatchRuleException2
  {
    return title;
  }

  public String toString()
  {
    return "<UDF><Title>" + title + "</Title></UDF>";
  }

  /**
   * A null title yields the name UDF(null).
   */
  public static String formatName(String title)
  {
    return "UDF(" + title + ")";
  }

  public ObjectId getTypeObjectId()
  {
    return typeObjectId;
  }

  public UDFDataType getDataType()
  {
    return dataType;
  }

  public void setTypeInfo(ObjectId typeObjectId, UDFDataType dataType)
  {
    this.typeObjectId = typeObjectId;
    this.dataType = dataType;
  }
}
