/*
 * Passes when the first field's value, read with getValue, parses as an int strictly greater than
 * the int in the first argument; reasonParams returns those same two strings.
 */
package com.pelsavia.database.tools.dbmt.actions.tests;

import com.pelsavia.database.tools.dbmti.actions.InteractorData;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.InvalidDialogField;
import com.pelsavia.database.tools.dbmti.actions.tests.TestOp;

import java.util.List;

/**
 * Test to determine whether the integer value of the 1st field is greater
 * than the integer given as the 1st argument.
 */
public class IntegerGreaterThanTestOp
  implements TestOp
{
  public boolean validate(Object owner, InteractorData data,
                          List<String> fields, List<String> arguments)
    throws InteractorDataError
  {
    String value = data.getValue(fields.get(0));
    String greatercolumn = arguments.get(0);
    if (value == null)
      return false;

    // Neither string is trimmed, so a value of " 5" or an argument of "10.5" fails the parse and
    // the test fails; for example "12" against "10" passes, while "10" against "10" fails.
    try
    {
      int ivalue = Integer.parseInt(value);
      int igreatervalue = Integer.parseInt(greatercolumn);
      return ivalue > igreatervalue;
    }
    catch (NumberFormatException _e)
    {
      return false;
    }
  }

  @Override
  public String[] reasonParams(InteractorData data,
                               List<String> fields, List<String> arguments)
    throws InvalidDialogField
  {
    return new String[] {
      data.getValue(fields.get(0)),
      arguments.get(0)
    };
  }
}
