/*
 * Stores a server type fixed at construction in the job properties, together with the fixed
 * privileged and public user names PRIVUSER and PUBUSER under the schema validation keys. process
 * returns null.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

/**
 * This transition operation sets server type in the job properties.
 * 
 */
public class SetServerTypeTransOp implements TransitionMap.TransitionOperation
{

  /**
   * Server type written on every process call; it is not read from any wizard page.
   */
  private final ServerType m_type;

  public SetServerTypeTransOp(ServerType type)
  {
    m_type = type;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String process(WizardRunner runner,
                        WizardInteractorData data,
                        String currentPageId,
                        JobProperties jobProperties) throws InteractorDataError,
                                                            ValueNotFound,
                                                            ConnectionNotFoundException
  {
    jobProperties.setJobProperty(InstallSuiteOptionKeys.SERVER_TYPE_KEY, m_type);
    // The user names are literals, not values read from the page.
    jobProperties.setJobProperty(SchemaValidationOptionKeys.PRIVILEGED_USER_NAME_KEY, "PRIVUSER");
    jobProperties.setJobProperty(SchemaValidationOptionKeys.PUBLIC_USER_NAME_KEY, "PUBUSER");    
    return null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void unProcess(WizardRunner runner, JobProperties jobProperties) throws InteractorDataError
  {
    // Only the server type is cleared; the two user name properties set in process stay in the job
    // properties.
    jobProperties.clearJobProperty(InstallSuiteOptionKeys.SERVER_TYPE_KEY);
  }

}
