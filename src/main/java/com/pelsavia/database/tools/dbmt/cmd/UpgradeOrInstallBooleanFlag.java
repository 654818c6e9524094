/*
 * Maps the flag to "upgrade" when set and "install" when clear, as lower-case words.
 */
package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

import java.sql.SQLException;

public class UpgradeOrInstallBooleanFlag extends BooleanFlag
{

  /**
   * @{inheritDoc
   */
  @Override
  protected String formatValueFromBoolean(boolean flag, WizardInteractorData inputFields, JobProperties properties)
      throws SQLException , ConnectionNotFoundException
  {
    // The returned words are lower case, unlike the upper-case forms some checks compare against.
    return flag ? "upgrade" : "install";
  }

}
