package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

import java.util.Properties;

/**
 * This transition operation sets the connect string to the master database in the job properties.
 * <p>
 * 
 */
public class SetSqlServerConnectStringMasterTransOp extends SetSqlServerConnectStringTransOp
{
  /**
   * The connect string always targets the system database, whatever the wizard page holds.
   */
  private static final String SQLSEVER_MASTER_DB_NAME = "master";

  /**
   * Creates a new instance.
   * 
   * @param connectionClass the {@link ConnectionClass} associated with this instance
   */
  public SetSqlServerConnectStringMasterTransOp(ConnectionClass connectionClass, boolean returnDecrypted, Properties odbcDriverProperties)
  {
    super(connectionClass, returnDecrypted, odbcDriverProperties);
  }

  /**
   * Creates a new instance.
   * 
   * @param connectionClass the {@link ConnectionClass} associated with this instance
   */
  public SetSqlServerConnectStringMasterTransOp(ConnectionClass connectionClass, boolean returnDecrypted)
  {
    super(connectionClass, returnDecrypted);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected String getDatabaseName(WizardInteractorData data, String currentPageId)
  {
    // Ignores page data so the connection reaches the server before the target database exists.
    return SQLSEVER_MASTER_DB_NAME;
  }
}
