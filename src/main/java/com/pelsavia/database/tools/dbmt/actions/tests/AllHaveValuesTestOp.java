/*
 * Checks that every listed field has a non-blank string value, and builds the failure-message
 * parameters from the field titles and their quoted values. validate stops at the first missing
 * field, while reasonParams lists all fields through TestUtil.
 */
package com.pelsavia.database.tools.dbmt.actions.tests;

import com.pelsavia.database.tools.dbmti.actions.InteractorData;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.tests.TestOp;

import java.util.List;

/**
 * ALL_HAVE_VALUES
 * Every attribute listed must have a value, 0 and false is a value.
 */
public class AllHaveValuesTestOp
  implements TestOp
{
  public boolean validate(Object owner, InteractorData data,
                          List<String> fields, List<String> arguments)
    throws InteractorDataError
  {
    // An empty field list passes. A null or whitespace-only value fails, so "  " counts as
    // missing.
    for (String field : fields)
    {
      String value = data.getString(field);

      if (value == null)
        return false;
      
      if (value.trim().length() == 0)
         return false;
    }

    return true;
  }

  public String[] reasonParams(InteractorData data,
                               List<String> fields, List<String> arguments)
    throws InteractorDataError
  {
    return new String[]
      {
        "(" + TestUtil.getCommaSeparatedFieldTitles(data, fields) + ")",
        "[" + TestUtil.getCommaSeparatedAndQuotedValues(data, fields) + "]"
      };
  }
}
