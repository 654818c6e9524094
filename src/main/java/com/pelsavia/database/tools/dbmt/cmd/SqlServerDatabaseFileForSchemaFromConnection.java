/*
 * Takes the database name for the file path from a connect string given as the field value.
 */
package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.common.connection.ConnectStringParse;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

/**
 * This constructs a sqlserver database file path given the connection
 */
public class SqlServerDatabaseFileForSchemaFromConnection extends SqlServerDatabaseFileForSchema
{

  public SqlServerDatabaseFileForSchemaFromConnection(String subExtention, String extention)
  {
    super(subExtention, extention);
  }

  /**
   * @{inheritDoc
   */
  @Override
  protected String getDatabaseName(WizardInteractorData inputFields, String value, JobProperties jobProperties)
      throws InteractorDataError
  {
    // ConnectStringParse extracts the database part of the connect string, which then becomes the
    // file name's prefix.
    return new ConnectStringParse(value).getDatabase();
  }

}
