/*
 * Maps the flag to the tablespace name REPO_DAT1 when set and to an empty string when clear,
 * matching the name used for the repository data file.
 */
package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

public class RepositoryTablespaceNameForSchema extends BooleanFlag
{

  /**
   * @{inheritDoc
   */
  @Override
  protected String formatValueFromBoolean(boolean flag, WizardInteractorData inputFields, JobProperties properties)
  {
    String tsName ="";
    if( flag )
    {
      tsName = "REPO_DAT1";
    }

    return(tsName);
  }

}
