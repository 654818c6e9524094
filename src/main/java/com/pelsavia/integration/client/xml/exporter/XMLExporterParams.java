package com.pelsavia.integration.client.xml.exporter;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * A container object that holds the information about the parameters
 * specified by entity listeners during XML export.
 * It gives you the name of the Business Object about to be exported,
 * the fields that will be exported for that Business Object, and a
 * Boolean that when true, indicates whether or not all the data
 * associated with the Business Object should be exported to the file.
 *
 */
public class XMLExporterParams
implements Serializable
{
  /**
   * The name of the Business Object.
   */
  private String  className;
  /**
   * The fields of the Business Object that will be exported to file.
   */
  private String  [] fields;
  /**
   * The Boolean value that indicates whether or not all the Business
   * Object data should be exported to the file.
   */
  private boolean included = true;


  /**
   * Constructs a holder for the Business Object parameters.
   * 
   *
   * @param sClassName The name of the Business Object.
   */
  XMLExporterParams(
    String sClassName)
  {
    this.className = sClassName;
    // Starts empty rather than null, so getFields and getFieldSet never fail before a listener
    // sets fields.
    fields         = new String[0];
  }



  /**
   * Returns the name of the Business Object about to be exported.
   *
   * @return The name of the Business Object.
   */
  public String getClassName()
  {
    return this.className;
  }



  /**
   * Returns the default exported fields for that Business Object.
   * This method returns a copy of the array, so modifying the
   * returned array will not affect the fields returned by later calls
   * to this method.
   * 
   *
   * @return The default exported fields.
   */
  public String [] getFields()
  {
    // Defensive copy; the internal array is never exposed to callers.
    String[] fields = new String[this.fields.length];

    System.arraycopy(this.fields, 0, fields, 0, this.fields.length);
    
    return fields;
  }


  /**
   * Returns the default exported fields for that Business Object.
   * This method returns a new set, so modifying the
   * returned set will not affect the fields returned by later calls
   * to this method.
   * 
   *
   * @return The default exported fields.
   */
  public Set getFieldSet()
  {
    // Duplicate names in the array collapse to one entry here, so the set may be smaller than
    // getFields.
    Set<String>fields = new HashSet<String>();

    for (int i = 0; i < this.fields.length; i++)
      fields.add(this.fields[i]);
    
    return fields;
  }


  /**
   * Sets the list of fields that will be exported for the Business Object.
   * 
   *
   * @param fields The fields for export.
   */
  public void setFields(
    String [] fields)
  {
    // Null is treated as "no fields" and stored as an empty array, keeping the field never null.
    if (fields == null)
      {
        this.fields = new String[0];

        return;
      }

    this.fields = new String[fields.length];

    // Copies the caller's array so later changes to it do not alter what is exported.
    System.arraycopy(fields, 0, this.fields, 0, fields.length);
  }



  /**
   * Sets the list of fields that will be exported for the Business Object.
   * 
   *
   * @param fields The fields for export.
   */
  public void setFields(
    Set<String> fields)
  {
    if (fields == null)
      {
        this.fields = new String[0];

        return;
      }

    // Sized to the set so toArray fills this array in place; its order follows the set's iteration
    // order.
    this.fields = new String[fields.size()];

    fields.toArray(this.fields);
  }
  


  /**
   * Returns whether the data for the Business Object will also be
   * exported. The default value is true which means that all the
   * data for the Business Object will be exported to the XML file.
   * 
   *
   * @return The Boolean value that should be true if all the data
   *          for the Business Object is to be exported to the XML file.
   */
  public boolean isIncluded()
  {
    return this.included;
  }



  /**
   * Sets the value that specifies whether or not all the data related
   * to this Business Object should be exported to the XML file.
   * 
   *
   * @param included The Boolean value that should be true if all the data
   *          for the Business Object is to be exported to the XML file.
   */
  public void setIncluded(
    boolean included)
  {
    // False makes the exporter skip this object type.
    this.included = included;
  }
}
