package com.pelsavia.bo.common;

/**
 * This interface provides access to the group-related data that can 
 * be used in the grouping definition.
 */
public interface GroupInfo
{
  /**
   * @return the name of the current group field (one of the
   * fields the data is grouped on).
   */
  String getGroupField();
  
  /**
   * @return the current group field possible values.
   */
  String[] getGroupValues();
  
  /**
   * @return the current group values as displayed.
   */
  String[] getDisplayGroupValues();
  
  /**
   * @return true if this group fields has any null values.
   */
  boolean hasNullValues();
  
  /**
   * @return a list of additional fields that need to be included
   * in the result set, mostly for group header/footer customizations.
   */
  String[] getExtraValues();
}
