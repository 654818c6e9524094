package com.pelsavia.database.tools.dbmti.actions;

public interface TypeDef {
  /**
   * Get the Class of the data represented
   */
  public Class getValueClass();
  
  
  public String getValueAsString(Object value);
  
  /**
   * Returns the canonical string form of a value string.
   */
  public String getNomalizedString(String value);
}
