/*
 * Accepts "upgrade" or "install" in any letter case and normalizes the value to the lower-case
 * word, using the same mapping from a flag as the boolean variant.
 */
package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

import java.sql.SQLException;

public class UpgradeOrInstallFlag implements FieldProcessor
{

  /**
   * Maps the flag to "upgrade" or "install".
   */
  protected String formatValueFromBoolean(boolean flag, WizardInteractorData inputFields, JobProperties properties)
      throws SQLException , ConnectionNotFoundException
  {
    return flag ? "upgrade" : "install";
  }

  /**
   * @{inheritDoc
   */
  @Override
  public boolean validateValue(String input)
  {
    input = input.toUpperCase();
    // Compares against the upper-cased input, so "Install" and "INSTALL" both pass.
    return(input.equals("UPGRADE") || input.equals("INSTALL"));
  }

  /**
   * @{inheritDoc
   */
  @Override
  public String processFieldData(WizardInteractorData inputFields, String value, JobProperties properties)
      throws Exception
  {
    // Any value other than "upgrade" in some case maps to "install", so validation is what keeps
    // other words out; "Upgrade" becomes "upgrade".
    return formatValueFromBoolean(value.toUpperCase().equals("UPGRADE"), inputFields, properties);
  }
  
}
