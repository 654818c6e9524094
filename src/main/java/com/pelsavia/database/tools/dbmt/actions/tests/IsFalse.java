package com.pelsavia.database.tools.dbmt.actions.tests;

import com.pelsavia.database.tools.dbmti.actions.InteractorData;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.InvalidDialogField;
import com.pelsavia.database.tools.dbmti.actions.tests.TestOp;

import java.util.List;

/**
 * IS_FALSE
 * Returns true if the specified attribute is false.
 *
 * Contrary to standard practice with validators, this
 * routine will return true if the value hasn't been
 * specified yet.
 */
public class IsFalse
  implements TestOp
{
  public boolean validate(Object owner, InteractorData data,
                          List<String> fields, List<String> arguments)
    throws InteractorDataError
  {
    String value = data.getString(fields.get(0));
    // An unset value passes, the reverse of IsTrue.
    if (value == null)
      return true;
    
    // The comparison is case-sensitive against "FALSE" only, so "false" or "False" fails.
    return value.equals(Boolean.FALSE.toString().toUpperCase());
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
