/*
 * Type definition over a list of tree values that reports List as its value class.
 */
package com.pelsavia.database.tools.dbmti.actions;

import java.util.List;

public class TreeTypeDef<T>
extends TypedTypeDef<List<T>>
{
  public TreeTypeDef() {
    super(List.class);
  }

  @Override
  protected List<T> readValue(String o)
  throws InvalidValueString
  {
    return null;
  }

  @Override
  public String getNomalizedString(String s) {
    return null;
  }
}
