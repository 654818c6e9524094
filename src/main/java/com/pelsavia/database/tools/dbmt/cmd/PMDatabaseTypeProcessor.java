/*
 * Checks that a field holds one of the database types PM or MM, in any letter case, and passes the
 * accepted value on in lower case.
 */
package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

/**
 * Parses user input to ensure it is a valid database type
 */
public class PMDatabaseTypeProcessor implements FieldProcessor
{

  private final static String[] VALID_OPTIONS = { "PM", "MM" };
  /**
   * @{inheritDoc
   */
  @Override
  public String processFieldData(WizardInteractorData inputFields, String value, JobProperties properties)
      throws Exception
  {
    return value.toLowerCase();
  }

  /**
   * @{inheritDoc
   */
  @Override
  public boolean validateValue(String input)
  {
    // Upper-casing first makes the check case-insensitive, so "mm" matches "MM".
    input = input.toUpperCase();
    for(String next : VALID_OPTIONS)
    {
      if(input.equals(next))
      {
        return true;
      }
    }
    return false;
  }

}
