/*
 * Converts a repository option given on the command line into the value the wizard expects,
 * matching case-insensitively. validateValue accepts only the three option words, and
 * processFieldData maps each word to its wizard value.
 */
package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

public class ExpRepositoryOption implements FieldProcessor
  {
    private static final String SAME = "SAME";
    private static final String DIFFERENT = "DIFFERENT";
    private static final String ONLY = "ONLY";
    private static final String[] ACCEPTABLE_VALUES = new String[] { SAME, DIFFERENT, ONLY, };
    
    public String processFieldData(WizardInteractorData wizBean, String value, JobProperties jobprops) throws Exception
      {
        // Uppercasing first lets "same", "Same" and "SAME" all match.
        value = value.toUpperCase();
        if (value.equals(SAME))
          {
            return "exp_same_instance";
          }
        if (value.equals(DIFFERENT))
          {
            return "exp_diff_instance";
          }
        if (value.equals(ONLY))
          {
            return "workflow_only";
          }
        
        // Any value other than the three words maps to the same result as SAME.
        return "exp_same_instance"; // TODO do something better than this
      }

    /**
     * Compares the uppercased value with each acceptable word; for example, "only" passes and
     * "both" fails.
     */
    public boolean validateValue(String value)
      {
        for (String acceptableValue : ACCEPTABLE_VALUES)
          {
            if (acceptableValue.equals(value.toUpperCase()))
              {
                return true;
              }
          }
        
        return false;
      }
  }
