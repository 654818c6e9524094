/*
 * Yields "true" when the value has any non-blank character and "false" otherwise, accepting every
 * input.
 */
package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

public class TrueIfSet implements FieldProcessor
{

  /**
   * @{inheritDoc
   */
  @Override
  public String processFieldData(WizardInteractorData inputFields, String value, JobProperties jobProperties)
      throws InvalidCommandLineArgument
  {
    // Trimming makes a value of spaces only count as unset, as does null.
    if(value != null && value.trim().length() > 0)
    {
      return "true";
    }
    return "false";
  }

  /**
   * @{inheritDoc
   */
  @Override
  public boolean validateValue(String input)
  {
    return true;
  }

}
