/*
 * Supplies the SQL Server specific hooks of SetUpgradeVersionFileString: the SQLSERVER server
 * type, and schema type detection through SqlServerLogic on a connection the caller provides.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.ProductSuiteType;
import com.pelsavia.database.common.SchemaType;
import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.tools.dbmt.dbservers.SchemaTypeNotFoundError;
import com.pelsavia.database.tools.dbmt.dbservers.mssql.SqlServerLogic;
import com.pelsavia.database.tools.dbmti.ApplicationContextLogic;

/**
 * This action implements SQLServer specific parts of {@link SetUpgradeVersionFileString}
 * 
 * 
 */
public class SetSSUpgradeVersionFileString extends SetUpgradeVersionFileString
{

  public SetSSUpgradeVersionFileString(ApplicationContextLogic context)
  {
    // The context is handed unchanged to the base class.
    super(context);
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.pelsavia.database.tools.dbmt.actions.SetUpgradeVersionFileString#getServerType()
   */
  @Override
  protected ServerType getServerType()
  {
    return ServerType.SQLSERVER;
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.pelsavia.database.tools.dbmt.actions.SetUpgradeVersionFileString#getSchemaTypefromDatabase(com.pelsavia.database.common.connection.DatabaseConnection,
   *      com.pelsavia.database.common.ProductSuiteType)
   */
  @Override
  protected SchemaType getSchemaTypefromDatabase(DatabaseConnection connection, ProductSuiteType productSuiteType) throws SchemaTypeNotFoundError
  {
    // Uses the caller's connection directly and does not close it, unlike SetSSUpgradeSchemaType,
    // which opens and closes its own.
    return SqlServerLogic.getSchemaType(connection, productSuiteType);
  }

}
