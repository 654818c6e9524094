/*
 * Requires every listed field to hold a value that ProductCodeInfo.isValid accepts after trimming;
 * the failure message reports only the first field's value.
 */
package com.pelsavia.database.tools.dbmt.actions.tests;

import com.pelsavia.database.tools.ProductCodeInfo;
import com.pelsavia.database.tools.dbmti.actions.InteractorData;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.InvalidDialogField;
import com.pelsavia.database.tools.dbmti.actions.tests.TestOp;

import java.util.List;

/**
 * IS_VALID_PRODUCT_KEY
 * Ensures that the given values are valid product keys.
 */
public class IsValidProductKeyTestOp
  implements TestOp
{
  public boolean validate(Object owner, InteractorData data,
                          List<String> fields, List<String> arguments)
    throws InteractorDataError
  {
    // Checking stops at the first unset or rejected value; an empty field list passes.
    for (String field : fields)
    {
      String value = data.getString(field);

      if (value == null)
        return false;

      if (ProductCodeInfo.isValid(value.trim()) == false)
        return false;
    }

    return true;
  }

  public String[] reasonParams(InteractorData data,
                               List<String> fields,
                               List<String> arguments)
    throws InvalidDialogField
  {
    // Reads with getValue rather than the getString used in validate, and names no later field
    // even when that one failed.
    return new String[] { data.getValue(fields.get(0)) };
  }
}
