/*
 * Compares the first field's string value with the first argument after the field's type
 * definition normalizes that argument, and reports both values for the failure message.
 */
package com.pelsavia.database.tools.dbmt.actions.tests;

import com.pelsavia.database.tools.dbmti.actions.InteractorData;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.InvalidDialogField;
import com.pelsavia.database.tools.dbmti.actions.tests.TestOp;

import java.util.List;

/**
 * EQUALS
 * Compare the field to the given value. If same, return true.
 * <p/>
 * attributes="ATTR" value="VALUE"
 */
public class Equals
  implements TestOp
{
  public boolean validate(Object owner, InteractorData data,
                          List<String> fields, List<String> arguments)
    throws InteractorDataError
  {
    String value = data.getString(fields.get(0));
    // An unset field never matches.
    if (value == null)
      return false;
    // The comparison is exact and case-sensitive, and only the argument is normalized, not the
    // stored value.
    return value.equals(
      data.getDef().getTypeDef(fields.get(0)).getNomalizedString(arguments.get(0))
      );
  }

  @Override
  public String[] reasonParams(InteractorData data,
                               List<String> fields, List<String> arguments)
    throws InvalidDialogField
  {
    // The first entry is the raw field value and may be null.
    return new String[] {
      data.getString(fields.get(0)),
      data.getDef().getTypeDef(fields.get(0)).getNomalizedString(arguments.get(0)),
    };
  }
}
