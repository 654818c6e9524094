/*
 * Supplies the two fixed strings that BaseExpDatabaseTypeProcessor asks for, one for the admin
 * case and one for the group case. The wizard data and job properties are not used.
 */
package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

public class ExpDatabaseSchemaFieldProcessor extends BaseExpDatabaseTypeProcessor
  {
    @Override
    protected String returnExpAdminValue(WizardInteractorData wizBean, JobProperties jobprops)
      {
        return "expadm";
      }
    
    @Override
    protected String returnExpGroupValue(WizardInteractorData wizBean, JobProperties jobprops)
      {
        return "exp";
      }
  }
