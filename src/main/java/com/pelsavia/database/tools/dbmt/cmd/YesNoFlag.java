/*
 * Maps the flag to "yes" when set and "no" when clear.
 */
package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

import java.sql.SQLException;

/**
 * Maps the flag to "yes" or "no".
 * 
 * 
 */
public class YesNoFlag extends BooleanFlag
{

  /**
   * @{inheritDoc
   */
  @Override
  protected String formatValueFromBoolean(boolean flag, WizardInteractorData inputFields, JobProperties properties)
      throws SQLException, ConnectionNotFoundException
  {
    // The words are lower case, and the field data and properties do not affect the result.
    return(flag ? "yes" : "no");
  }

}
