/*
 * Singleton type definition whose reading and normalization return the given string unchanged.
 */
package com.pelsavia.database.tools.dbmti.actions;

public class ReadOnlyStringTypedef extends TypedTypeDef<String> {
  
  /**
   * Empty marker type, used only as the reported value class.
   */
  private class ReadOnlyStringClass {
    
  }
  
  private static final ReadOnlyStringTypedef s_instance = new ReadOnlyStringTypedef();
  public static ReadOnlyStringTypedef inst() {return s_instance;}

  private ReadOnlyStringTypedef() {
    super(ReadOnlyStringClass.class);
  }

  @Override
  protected String readValue(String o)
  throws InvalidValueString
  {
    return o;
  }

  @Override
  public String getNomalizedString(String s) {
    return s;
  }
}
