/*
 * Formats field titles and field values as comma-separated text for the reason parameters of
 * several test operations.
 */
package com.pelsavia.database.tools.dbmt.actions.tests;

import com.pelsavia.database.tools.dbmti.actions.InteractorData;
import com.pelsavia.database.tools.dbmti.actions.InvalidDialogField;

import java.util.List;

/**
 * Static utility methods used by multiple TestOps.
 */
public class TestUtil
{
  public static String getCommaSeparatedFieldTitles(InteractorData data,
                                                    List<String> fields)
  {
    StringBuffer buffer = new StringBuffer();
    // The separator starts empty and becomes ", " after the first item, so titles Host and Port
    // give "Host, Port" and an empty list gives "".
    String sep = "";

    for (String field : fields)
    {
      buffer.append(sep + data.getTitle(field));
        
      sep = ", ";
    }

    return buffer.toString();
  }

  public static String getCommaSeparatedAndQuotedValues(InteractorData data,
                                                        List<String> fields)
    throws InvalidDialogField
  {
    StringBuffer buffer = new StringBuffer();
    String sep = "";

    for (String field : fields)
    {
      String value = data.getValue(field);

      // A null value prints as an empty pair of quotes, so values db1 and null give "db1", "".
      if (value == null)
        value = "";

      buffer.append(sep + "\"" + value + "\"");
        
      sep = ", ";
    }

    return buffer.toString();
  }
}
