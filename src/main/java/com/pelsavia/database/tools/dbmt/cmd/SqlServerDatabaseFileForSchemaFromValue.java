/*
 * Uses the field value directly as the database name for the file path.
 */
package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

/**
 * This constructs the file name given the database name
 */
public class SqlServerDatabaseFileForSchemaFromValue extends SqlServerDatabaseFileForSchema
{

  public SqlServerDatabaseFileForSchemaFromValue(String subExtention, String extention)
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
    // The value is not trimmed or checked, so "sales" yields a file named "sales_" plus the sub
    // extension and extension.
    return value;
  }

}
