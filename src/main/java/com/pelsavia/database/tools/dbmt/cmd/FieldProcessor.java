package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

/**
 * An interface to allow for field data processor to be attached to a field's data
 * Used for each field if multiple occur in a command line argument spec
 */
public interface FieldProcessor
  {
    // Process the received field data and return the actual value for the field
    String processFieldData(final WizardInteractorData wizBean, String value, JobProperties jobprops) throws Exception;
    // Validate the value and return whether it is acceptable.
    boolean validateValue(String val);
  }
