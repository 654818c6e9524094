package com.pelsavia.database.tools.dbmt.actions.tests;

import com.pelsavia.database.tools.dbmti.actions.InteractorData;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.tests.TestOp;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * NONE_ARE_DUPLICATES
 * Makes sure that no two of the given fields have the same value
 * (ignoring case and surrounding whitespace) and that none are unset.
 */
public class NoneAreDuplicates
  implements TestOp
{
  public boolean validate(Object owner, InteractorData data,
                          List<String> fields, List<String> arguments)
    throws InteractorDataError
  {
    // It holds the normalized values seen so far; a repeat ends the test at once.
    Set<String> set = new HashSet<String>();
 
    for (String field : fields)
    {
      String value = data.getString(field);

      // An unset field fails the test before any duplicate check.
      if (value == null)
        return false;

      // " abc" and "ABC" normalize to the same value and so count as duplicates.
      value = value.trim().toUpperCase();
      if (set.contains(value))
        return false;

      set.add(value);
    }

    return true;
  }

  public String[] reasonParams(InteractorData data,
                               List<String> fields, List<String> arguments)
  {
    return new String[] { "(" + TestUtil.getCommaSeparatedFieldTitles(data, fields) + ")" };
  }
}
