package com.pelsavia.integration.common;

import com.pelsavia.integration.client.bo.enm.UDFDataType;

/**
 * Interface that provides information required to access and set
 * the values for UDF objects.
 */
public interface UDFColumnInfo 
{  
  /**
   * Gets the column name for the UDF
   * 
   * @return the column name
   */
  
  public String getColumnName();
  
  /**
   * Gets the UDF Type Id that identifies a UDF definition
   * 
   * @return the UDF Type Id 
   */
  public Integer getTypeId();
    
  /**
   * Get the UDF Data Type
   *  
   * @return the UDFDataType in enum form
   */
  public UDFDataType getUDFDataType();
  
  /**
   * Get the UDF Data Type as it is saved in the database
   * 
   * This is similar to getUDFDataType but returns the value in String form.
   * 
   * @return string constant representing the UDF data type
   */
  public String getRawUDFDataType();    
  
}
