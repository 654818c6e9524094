package com.pelsavia.infr.admin.common;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

/**
 * BooleanLeaf are custom PhoenixNodes that allow human to only specify
 * false or true; there entries are translated to unchecked and checked
 * widgets in a GUI table interface such as the Admin Console.
 */
public class BooleanLeaf extends StringLeaf
{
  /**
   * Default constructor.
   */
  public BooleanLeaf() 
  {
    super();
  }

  /**
   * Constructor for a new Boolean leaf.
   * @param strActualValue Actual boolean value in this node
   */
  public BooleanLeaf(String strActualValue) 
  {
    super();
    setActualValue(strActualValue);
  }

  /**
   * What type of value does this class represent?
   * @return java.lang.Boolean
   */
  public String getType()
  {
    return "java.lang.Boolean";
  }

  /**
   * Checkboxes can only be true or false; everything else is negative.
   * @return New JCheckBox instance for the table cell
   */
  public JComponent getCellEditor()
  {
    return new JCheckBox();
  }

  /**
   * Set the String representation of this boolean leaf; any string is
   * accepted but it will only store "true" (if it starts with 't') or
   * "false" otherwise.
   * @param strValue Value that is ambiguous
   */
  public void setActualValue(String strValue)
  {
    // A null value throws NullPointerException here.
    strValue = strValue.trim();
    if (strValue.length() == 0) {
      // empty string is treated as false
      super.setActualValue("false");
      return;
    }
    strValue = strValue.toLowerCase();
    // Only the first letter counts, so "Tomorrow" becomes true and "yes" becomes false.
    if(strValue.charAt(0) == 't') {
      strValue = "true";
    } else {
      strValue = "false";   
    }
    super.setActualValue(strValue);
  }
  
  /**
   * Clone a BooleanLeaf node
   * @return Clone of this BooleanLeaf node
   * @throws CloneNotSupportedException If the superclass StringLeaf can not be
   *	cloned
   */
  public Object clone() throws CloneNotSupportedException
  {
    return super.clone();
  }

}
