package com.pelsavia.database.tools.dbmt.actions.tests;

import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmti.actions.InteractorData;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.InvalidDialogField;
import com.pelsavia.database.tools.dbmti.actions.tests.TestOp;

import java.util.List;

/**
 * FALSE_OR_HAS_VALUE
 * This is a combination of EQUALS and NONE_EMPTY for servers. If the first
 * attribute evaluates to false, return true. If it evaluates to true, then
 * return whether or not the second has some value (not empty, must have a
 * value).
 */
public class FalseOrHasValue
  implements TestOp
{
  public boolean validate(Object owner, InteractorData data,
                          List<String> fields, List<String> arguments)
    throws InteractorDataError
  {
    // A wrong field count is logged and the test passes instead of blocking the user.
    if (fields.size() != 2)
    {
      DBMTLogger.warn(Channel.DEV, "Invalid number of arguments to "
                      + getClass().getSimpleName() + ", expected 2 fields, was passed "
                      + fields.size());
      return true;
    }
    String first = data.getString(fields.get(0));
    String second = data.getString(fields.get(1));
    // The first field matches "true" in any case, so "True" and "TRUE" both require the second
    // field to have a value.
    if (first != null && Boolean.TRUE.toString().toUpperCase().equals(first.toUpperCase()))
      return second != null && second.trim().length() > 0;
    // A missing or non-true first field passes whatever the second field holds.
    return true;
  }

  @Override
  public String[] reasonParams(InteractorData data,
                               List<String> fields, List<String> arguments)
    throws InvalidDialogField
  {
    return new String[] {
      data.getTitle(fields.get(0)),
      data.getTitle(fields.get(1))
    };
  }
}
