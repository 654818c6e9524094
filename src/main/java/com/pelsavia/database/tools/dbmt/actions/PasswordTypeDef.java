package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.tools.dbmti.actions.InvalidValueString;
import com.pelsavia.database.tools.dbmti.actions.TypedTypeDef;

/**
 * Type of password fields: a string told apart by its own value class, so it can be masked.
 */
public class PasswordTypeDef extends TypedTypeDef<String> {

  /**
   * Used only for its Class object, which is passed to the base as this type's value class. That
   * class is what tells password fields apart.
   */
  private class PasswordClass {
  }

  private static final PasswordTypeDef s_instance = new PasswordTypeDef();
  public static PasswordTypeDef inst() {return s_instance;}

  private PasswordTypeDef() {
    super(PasswordClass.class);
  }

  @Override
  protected String readValue(String o)
  throws InvalidValueString
  {
    // Any string is accepted as is, so this type never throws InvalidValueString.
    return o;
  }

  @Override
  public String getNomalizedString(String s) {
    return s;
  }
}
