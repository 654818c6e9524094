/*
 * Accepts the first field when it is unset or its trimmed value parses as an int, and reports the
 * raw value for the failure message.
 */
package com.pelsavia.database.tools.dbmt.actions.tests;

import com.pelsavia.database.tools.dbmti.actions.InteractorData;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.InvalidDialogField;
import com.pelsavia.database.tools.dbmti.actions.tests.TestOp;

import java.util.List;

/**
 * IS_VALID_INT
 * The attribute value must be a valid integer, or null
 */
public class IsValidIntTestOp
  implements TestOp
{
  public boolean validate(Object owner, InteractorData data,
                          List<String> fields, List<String> arguments)
    throws InteractorDataError
  {
    String value = data.getString(fields.get(0));

    // An unset value passes.
    if (value == null)
      return true;
    
    try
    {
      // Trimming lets " 42 " pass; "4.2", a blank value, or a number beyond the int range such as
      // "3000000000" throws and fails.
      Integer.parseInt(value.trim());
      return true;
    }
    catch (NumberFormatException _e) 
    { 
      return false;
    }
  }

  public String[] reasonParams(InteractorData data,
                               List<String> fields,
                               List<String> arguments)
    throws InvalidDialogField
  {
    return new String[] { data.getString(fields.get(0)) };
  }
}
