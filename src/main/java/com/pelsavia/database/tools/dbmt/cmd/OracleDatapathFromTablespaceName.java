package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmt.dbservers.oracle.OracleLogic;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

/**
 * Constructs a full database file path given the name of the database file and the typical directory in which the file
 * would reside.
 */
public class OracleDatapathFromTablespaceName implements FieldProcessor
{

  /**
   * @{inheritDoc
   */
  @Override
  public String processFieldData(WizardInteractorData inputFields, String value, JobProperties jobProperties)
      throws Exception
  {
    String directory;
    DatabaseConnection dbs = null;
    try
    {
      dbs = new DatabaseConnection(jobProperties.getConnection(ConnectionClass.SYSADMIN));
      directory = OracleLogic.getDefaultDirectory(dbs);
      // The result is the default directory followed directly by the value and ".DBF", with no
      // separator added, so the directory must already end with one. For example, a value of USERS
      // gives the default directory plus "USERS.DBF".
      return (directory + value + ".DBF");
    }
    finally
    {
      // The connection is closed whether or not reading the directory fails.
      if (dbs != null)
      {
        dbs.close();
      }
    }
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
