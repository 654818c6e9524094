/*
 * Yields "true" for any field value, and accepts any input, so the flag is set whenever this
 * processor runs.
 */
package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

/**
 * Sets boolean flag for interactor; always yields true.
 */
public class TrueIfParamSet implements FieldProcessor{
  /**
   * @{inheritDoc
   */
  @Override
  public String processFieldData(WizardInteractorData inputFields, String value, JobProperties properties)
    throws Exception
  {
    // The value is ignored, so even an empty value gives "true".
    return "true";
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
