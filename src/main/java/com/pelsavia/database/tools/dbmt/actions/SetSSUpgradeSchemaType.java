/*
 * Finds the schema type of a SQL Server database for a product suite. It opens a connection from
 * the admin connection string and delegates to SqlServerLogic.getSchemaType. The connection is
 * closed whatever the outcome.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.ProductSuiteType;
import com.pelsavia.database.common.SchemaType;
import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.dbservers.SchemaTypeNotFoundError;
import com.pelsavia.database.tools.dbmt.dbservers.mssql.SqlServerLogic;

import java.sql.SQLException;

/**
 * This class is used to get the schema type of a SQL Server database by sending a query to the database.
 * 
 */
public class SetSSUpgradeSchemaType extends AbstractSetUpgradeSchemaType
{

  @Override
  protected SchemaType getSchemaType(String adminConnectionString, ProductSuiteType productSuiteType) throws SQLException,
                                                                                                                      SchemaTypeNotFoundError
  {
    DatabaseConnection admindc = null;
    try
    {
      admindc = new DatabaseConnection(adminConnectionString);
      // The result is computed before the finally block closes the connection.
      return SqlServerLogic.getSchemaType(admindc, productSuiteType);

    }
    finally
    {
      // admindc stays null when the DatabaseConnection constructor throws, so there is nothing to
      // close.
      if (admindc != null)
      {
        try
        {
          admindc.close();
        }
        catch (SQLException e)
        {
          // A close failure is only logged as a warning, so it does not replace the returned
          // schema type or an exception already in flight.
          DBMTLogger.warn(Channel.USER, e.getLocalizedMessage());
        }
      }
    }
  }

}
