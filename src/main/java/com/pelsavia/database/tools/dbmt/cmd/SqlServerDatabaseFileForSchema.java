/*
 * Builds a full SqlServer file path by joining the master file directory, read over the sysadmin
 * connection, with a file name made from a database name. Subclasses decide where the database
 * name comes from, and the constructor fixes the sub extension and extension used for every call.
 * For example, directory "C:\Data", database "sales", sub extension "DAT" and extension "MDF" give
 * "C:\Data\sales_DAT.MDF".
 */
package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmt.dbservers.mssql.SqlServerLogic;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

/**
 * Builds the path of a SqlServer database file inside the master file directory.
 *
 *         <p>
 *         The file name is the database name, followed by "_", the sub extension, "." and the file extension.
 *         </p>
 */
public abstract class SqlServerDatabaseFileForSchema implements FieldProcessor
{

  /**
   * Placed between the underscore and the dot of the file name.
   */
  private final String m_subExtention;
  /**
   * Placed after the dot, with no dot of its own.
   */
  private final String m_extention;

  public SqlServerDatabaseFileForSchema(String subExtention, String extention)
  {
    m_subExtention = subExtention;
    m_extention = extention;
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
   * @{inheritDoc
   */
  @Override
  public String processFieldData(WizardInteractorData inputFields, String value, JobProperties jobProperties)
      throws Exception
  {
    String sysadminConnection = jobProperties.getConnection(ConnectionClass.SYSADMIN);
    // The directory is fetched before the database name, so a connection failure surfaces before
    // any name lookup.
    String directoryPath = getDatabaseFileDirectory(sysadminConnection) + "\\";

    String databaseName = getDatabaseName(inputFields, value, jobProperties);

    String fileName = getFileName(databaseName);

    return directoryPath + fileName;
  }

  private String getFileName(String databaseName)
  {
    // Joins without validation, so a null database name gives "null_DAT.MDF".
    String fileName = databaseName + '_' + m_subExtention + "." + m_extention;
    return fileName;
  }

  /**
   * Supplies the database name from the field value or its context; subclasses may throw
   * InteractorDataError when none can be found.
   */
  protected abstract String getDatabaseName(WizardInteractorData inputFields, String value, JobProperties jobProperties)
      throws InteractorDataError;

  /**
   * Each call opens and closes its own connection, so two calls mean two round trips.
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
      if (dbs != null)
      {
        dbs.close();
      }
    }
  }
}
