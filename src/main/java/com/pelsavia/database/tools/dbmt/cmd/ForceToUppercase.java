/*
 * Uppercases a field value and accepts every value; null passes through as null.
 */
package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

public class ForceToUppercase implements FieldProcessor
  {
    public String processFieldData(final WizardInteractorData wizBean, String value, JobProperties jobprops) throws InvalidCommandLineArgument
      {
        if (value == null)
          {
            return null;
          }
        return value.toUpperCase();
      }

    public boolean validateValue(String value)
      {
        return true;
      }
  }
