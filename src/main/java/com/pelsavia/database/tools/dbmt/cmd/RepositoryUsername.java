package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

public class RepositoryUsername extends BooleanFlag
{

  /**
   * @{inheritDoc
   */
  @Override
  protected String formatValueFromBoolean(boolean flag, WizardInteractorData inputFields, JobProperties properties)
  {
    // The result is "cruser" whatever the flag, field data or properties hold.
    return("cruser");
  }

}
