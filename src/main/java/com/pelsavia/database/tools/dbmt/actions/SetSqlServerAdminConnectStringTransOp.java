package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

import java.util.Properties;

/**
 * This transition operation sets the administrative connect string in the job properties.
 * <p>
 * 
 */
public class SetSqlServerAdminConnectStringTransOp extends SetSqlServerConnectStringTransOp
{
  /**
   * The connection info is always read from this page, whatever page the wizard is currently on.
   */
  private final String m_connectionInfoPage;

  /**
   * Creates a new instance.
   * 
   * @param connectionClass the {@link ConnectionClass} associated with this instance
   */
  public SetSqlServerAdminConnectStringTransOp(ConnectionClass connectionClass, String connectionInfoPage, boolean returnDecrypted, Properties odbcDriverProperties)
  {
    super(connectionClass, returnDecrypted, odbcDriverProperties);
    m_connectionInfoPage = connectionInfoPage;
  }

  /**
   * Creates a new instance.
   * 
   * @param connectionClass the {@link ConnectionClass} associated with this instance
   */
  public SetSqlServerAdminConnectStringTransOp(ConnectionClass connectionClass, String connectionInfoPage, boolean returnDecrypted)
  {
    this(connectionClass, connectionInfoPage, returnDecrypted, new Properties());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String process(WizardRunner runner,
                        WizardInteractorData data,
                        String currentPageId,
                        JobProperties jobProperties) throws InteractorDataError
  {
    // Only delegates; the page change comes from getPageId.
    return super.process(runner, data, currentPageId, jobProperties);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected String getPageId(String currentPageId)
  {
    return m_connectionInfoPage;
  }
}
