/*
 * During an upgrade with the EXP suite, copies one wizard page field into the
 * expadm.ss.database_name script property, but only when the upgrade schema job property is
 * EXPADM. In every other case process changes nothing. It returns null on every path, and
 * unProcess is empty.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.ProductSuiteType;
import com.pelsavia.database.common.SchemaType;
import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.tools.dbmt.DBMTException;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

public class SetSSUpgradeExpDatabaseName implements TransitionMap.TransitionOperation
{
/**
 * Same key string as the EXPADM database name key in SetSSCreateParamsTransOp, so the upgrade and
 * create paths fill one script property.
 */
private static final String EXPADMIN_PARAM_DATABASE_NAME = "expadm.ss.database_name";
  
  private final String m_pageId;
  /**
   * Page field id, read as given with no renaming map.
   */
  private final String m_dbNameField;

  public SetSSUpgradeExpDatabaseName(String pageId, String dbNameField)
  {
    m_pageId = pageId;
    m_dbNameField = dbNameField;
  }

  @Override
  public String process(WizardRunner runner, WizardInteractorData data, String currentPageId, JobProperties jobProperties) throws InteractorDataError,
                                                                                                                          ValueNotFound,
                                                                                                                          ConnectionNotFoundException,
                                                                                                                          DBMTException
  {
    Object value = jobProperties.getJobProperty(InstallSuiteOptionKeys.PRODUCT_SUITE_KEY);
    if (value == ProductSuiteType.EXP)
    {
      // The upgrade path reads PRODUCT_UPGRADE_KEY rather than the schema key the create path
      // uses.
      Object expSchema = jobProperties.getJobProperty(InstallSuiteOptionKeys.PRODUCT_UPGRADE_KEY);

      // Only EXPADM writes the property; the EXP schema and other values leave the script
      // properties untouched.
      if (expSchema == SchemaType.EXPADM)
        jobProperties.getScriptProperties().put(EXPADMIN_PARAM_DATABASE_NAME,
                                                data.getValue(m_pageId, m_dbNameField));    }

    return null;
  }

  @Override
  public void unProcess(WizardRunner runner, JobProperties jobProperties) throws InteractorDataError
  {
    
  }

}
