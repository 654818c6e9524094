/*
 * Holds the set of field names to load for one named object, optionally tied to a UDF type and its
 * data type.
 */
package com.pelsavia.integration.client.xml.sync.def;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.enm.UDFDataType;

import java.util.HashSet;
import java.util.Set;

public class LoadFields
{
  private String objectName;
  /**
   * A hash set drops duplicate names and keeps no order, so getLoadFields returns them in no fixed
   * order.
   */
  private Set<String> loadFieldSet = new HashSet<String>();
  private ObjectId udfTypeObjectId = null;
  UDFDataType udfDataType = null;
  
  public LoadFields(String objectName)
  {
    this.objectName = objectName;
  }
  
  public String getObjectName()
  {
    return objectName;
  }
  
  public Set<String> getLoadFieldSet()
  {
    return loadFieldSet;
  }
  
  public String[] getLoadFields()
  {
    // Copies into a new array; later changes to the set do not affect it, unlike getLoadFieldSet
    // which returns the live set.
    return loadFieldSet.toArray(new String[loadFieldSet.size()]);
  }
  
  public void addField(String field)
  {
    if (field == null) return;
    loadFieldSet.add(field);
  }
  
  public void addFields(String[] fields)
  {
    if (fields == null) return;
    for (String field : fields)
    {
      loadFieldSet.add(field);
    }
  }
  
  public void setUDFType(ObjectId udfTypeObjectId, UDFDataType udfDataType)
  {
    this.udfTypeObjectId = udfTypeObjectId;
    this.udfDataType = udfDataType;
  }
  
  public ObjectId getUDFTypeObjectId()
  {
    return udfTypeObjectId;
  }
  
  public UDFDataType getUDFDataType()
  {
    return udfDataType;
  }
}
