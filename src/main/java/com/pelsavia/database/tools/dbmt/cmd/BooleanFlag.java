package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

import java.sql.SQLException;

/**
 * Returns a true or false flag back to a caller, in case one is required. System properties are usually
 * of the form "true" or "false", so this service converts a variety of values into either of those terms.
 * You can override the final result that is returned.
 */
public class BooleanFlag implements FieldProcessor
  {
  private final static String[] VALID_TRUE_VALUES = new String[]{"TRUE", "1", "T", "YES", "Y", "ON"};
  private final static String[] VALID_FALSE_VALUES = new String[]{"FALSE", "0", "F", "NO", "N", "OFF"};

  private boolean isTrueValue(String s)
    {
    // Null, empty or whitespace-only input counts as false. Other text not in the true list, such
    // as "maybe", also yields false rather than an error.
    if (s == null || (s.trim().length() <= 0))
      {
      return false;
      }

    s = s.toUpperCase();

    for (String v: VALID_TRUE_VALUES)
      {
      if (s.equals(v))
        {
        return true;
        }
      }

    return false;
    }

  /**
   * Allows sub-classes to format how a True/False value will be presented.
   */
  protected String formatValueFromBoolean(final boolean isTrue, final WizardInteractorData data, final JobProperties properties) throws SQLException, ConnectionNotFoundException
    {
    return isTrue ? "true" : "false";
    }

  /**
   * This method is final, so subclasses can change only the output format, not how input is
   * interpreted. Only formatValueFromBoolean is meant to be overridden.
   */
  public final String processFieldData(WizardInteractorData data, String in, JobProperties properties) throws Exception
    {
    boolean isTrue = isTrueValue(in);

    return formatValueFromBoolean(isTrue, data, properties);
    }

  /**
   * Empty is accepted and is later treated as false. Null throws here, even though
   * processFieldData accepts it.
   */
  public boolean validateValue(String flag)
    {
    String f = flag.toUpperCase();

    if (f.isEmpty())
      {
      return true;
      }

    for (String v: VALID_FALSE_VALUES)
      {
      if (v.equals(f))
        {
        return true;
        }
      }

    for (String v: VALID_TRUE_VALUES)
      {
      if (v.equals(f))
        {
        return true;
        }
      }

    return false;
    }
  }
