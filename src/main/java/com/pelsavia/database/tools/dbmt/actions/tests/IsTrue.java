/*
 * Passes only when the first field's string value is exactly "TRUE", and reports that value for
 * the failure message.
 */
package com.pelsavia.database.tools.dbmt.actions.tests;

import com.pelsavia.database.tools.dbmti.actions.InteractorData;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.InvalidDialogField;
import com.pelsavia.database.tools.dbmti.actions.tests.TestOp;

import java.util.List;

/**
 * IS_TRUE
 * Returns true if the specified attribute is true.
 *
 * Returns false if the value hasn't been specified yet.
 */
public class IsTrue
  implements TestOp
{
  public boolean validate(Object owner, InteractorData data,
                          List<String> fields, List<String> arguments)
    throws InteractorDataError
  {
    String value = data.getString(fields.get(0));
    if (value == null)
      return false;

    // Boolean.TRUE.toString() is "true", upper-cased here to "TRUE"; the match is case-sensitive
    // and untrimmed, so "true" or " TRUE" fail, and a null value has already failed above.
    return value.equals(Boolean.TRUE.toString().toUpperCase());
  }

  @Override
  public String[] reasonParams(InteractorData data,
                               List<String> fields, List<String> arguments)
    throws InvalidDialogField
  {
    return new String[] {
      data.getString(fields.get(0))
    };
  }
}
