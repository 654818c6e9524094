/*
 * Returns the SqlServer master file directory, read over the sysadmin connection from the job
 * properties, with a trailing backslash. The returned path does not depend on the field value.
 */
package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.common.connection.ConnectStringParse;
import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmt.dbservers.mssql.SqlServerLogic;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

/**
 * Appends the directory to hold all the database files for the SqlServer datafiles.
 * 
 * @see SqlServerDatabaseFileForSchema for more details.
 */
public class SqlServerDatabaseFileDirectoryPath implements FieldProcessor
{

  /**
   * @{inheritDoc
   */
  @Override
  public String processFieldData(WizardInteractorData inputFields, String value, JobProperties jobProperties)
      throws Exception
  {
    new ConnectStringParse(value).getDatabase();
    String sysadminConnection = jobProperties.getConnection(ConnectionClass.SYSADMIN);

    // The backslash lets a file name be appended directly, so "C:\Data" becomes "C:\Data\".
    return (getDatabaseFileDirectory(sysadminConnection) + "\\");
  }

  /**
   * @{inheritDoc
   */
  @Override
  public boolean validateValue(String input)
  {
    return true;
  }

  /**
   * Opens its own connection from the connect string, asks SqlServerLogic for the master file
   * directory and closes the connection in the finally block even if the lookup throws.
   */
  public String getDatabaseFileDirectory(String sysadminConnection) throws Exception
  {
    DatabaseConnection dbs = null;
    String directory;
    try
    {
      dbs = new DatabaseConnection(sysadminConnection);
      directory = SqlServerLogic.getMasterFileDirectory(dbs);
      return (directory);
    }
    finally
    {
      // dbs is still null when the DatabaseConnection constructor throws, so only an opened
      // connection is closed.
      if (dbs != null)
      {
        dbs.close();
      }
    }
  }

}
