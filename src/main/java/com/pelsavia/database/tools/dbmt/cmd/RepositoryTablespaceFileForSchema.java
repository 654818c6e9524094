/*
 * Maps the flag to an Oracle data file path for the REPO_DAT1 tablespace: when set, the default
 * directory is read over a sysadmin connection and REPO_DAT1.DBF is appended, otherwise an empty
 * string results.
 */
package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmt.dbservers.oracle.OracleLogic;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

import java.sql.SQLException;

public class RepositoryTablespaceFileForSchema extends BooleanFlag
{

  /**
   * @{inheritDoc
   */
  @Override
  protected String formatValueFromBoolean(boolean flag, WizardInteractorData inputFields, JobProperties properties)
      throws SQLException,ConnectionNotFoundException
  {
    String path = "";

    // No connection is opened when the flag is clear.
    if(flag)
    {
      DatabaseConnection dbs = null;
      try
      {
        dbs = new DatabaseConnection(properties.getConnection(ConnectionClass.SYSADMIN));
        // No separator is added, so a directory "/u01/data/" gives "/u01/data/REPO_DAT1.DBF".
        path = OracleLogic.getDefaultDirectory(dbs);
        path += "REPO_DAT1";
        path += ".DBF";
      }
      finally
      {
        // dbs stays null if the constructor throws.
        if(dbs != null)
        {
          dbs.close();
        }
      }
    }
    return path;
  }

}
