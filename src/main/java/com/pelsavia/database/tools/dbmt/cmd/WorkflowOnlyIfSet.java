/*
 * Maps the flag to "workflow_only" when set and "same_instance" when clear.
 */
package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

/**
 * Maps the flag to "workflow_only" or "same_instance".
 *
 */
public class WorkflowOnlyIfSet extends BooleanFlag {

  /**
   * @{inheritDoc
   */
  @Override
  protected String formatValueFromBoolean(boolean flag, WizardInteractorData inputFields, JobProperties properties)
  {
    return flag ? "workflow_only" : "same_instance";
  }

}
