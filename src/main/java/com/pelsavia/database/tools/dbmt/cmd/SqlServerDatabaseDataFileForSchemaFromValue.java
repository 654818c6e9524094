/*
 * Builds a SqlServer data file path whose name ends in "_DAT.MDF", such as "sales_DAT.MDF" for the
 * value "sales".
 */
package com.pelsavia.database.tools.dbmt.cmd;

/**
 * Constructs a SqlServer database data file
 */
public class SqlServerDatabaseDataFileForSchemaFromValue extends
    SqlServerDatabaseFileForSchemaFromValue
{

  public SqlServerDatabaseDataFileForSchemaFromValue(String subExtention, String extention)
  {
    super("DAT", "MDF");
  }

}
