package com.pelsavia.integration.client.xml.xmlimporter.hierarchy;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.enm.UDFDataType;

import java.util.HashSet;
import java.util.Set;

/**
 * Captures the list of field names of a business object and, optionally,
 * a UDF type and its data type.
 */
public class ObjectMetadata
{
  private String objectName;
  /**
   * A set, so adding the same field twice keeps a single entry and field order is not kept.
   */
  private Set<String> fieldNames = new HashSet<String>();

  private ObjectId udfTypeObjectId = null;
  UDFDataType udfDataType = null;

  public ObjectMetadata(String objectName)
  {
    this.objectName = objectName;
  }

  /**
   * Gets the set of field names that have been added to this object.
   */
  public Set<String> getFieldNames()
  {
    // The live set is returned; changes by callers change this metadata.
    return fieldNames;
  }

  /**
   * Gets the field names as an array.
   */
  public String[] getFieldNamesArray()
  {
    return fieldNames.toArray(new String[fieldNames.size()]);
  }

  /**
   * Adds named field to the field list on the business object.
   */
  public void addField(String field)
  {
    if( field == null )
      return;

    fieldNames.add(field);
  }

  /**
   * Adds array of field names to the field list on the business object.
   */
  public void addFields(String[] fields)
  {
    if( fields == null )
      return;

    for( String field : fields )
    {
      // Unlike addField, null entries inside the array are added to the set.
      fieldNames.add(field);
    }
  }

  public void setUdfType(ObjectId udfTypeObjectId, 
                         UDFDataType udfDataType)
  {
    this.udfTypeObjectId = udfTypeObjectId;
    this.udfDataType = udfDataType;
  }

  public ObjectId getUdfTypeObjectId()
  {
    return udfTypeObjectId;
  }

  public UDFDataType getUdfDataType()
  {
    return udfDataType;
  }

}
