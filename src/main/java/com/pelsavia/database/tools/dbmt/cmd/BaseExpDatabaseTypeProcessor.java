/*
 * Maps a schema flag to one of two values that subclasses supply. A null or empty flag, or any
 * flag other than ADMIN, goes to returnExpGroupValue, and ADMIN in any letter case goes to
 * returnExpAdminValue. validateValue accepts only an empty flag, GROUP or ADMIN, in any letter
 * case.
 */
package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

public abstract class BaseExpDatabaseTypeProcessor implements FieldProcessor
  {
  static final Object DBTYPE_EXP_GROUP = "GROUP";
  static final Object DBTYPE_EXP_ADMIN = "ADMIN";

  public String processFieldData(WizardInteractorData data, String schemaFlag, JobProperties properties) throws Exception
    {
    if (schemaFlag == null || schemaFlag.isEmpty())
      {
      return returnExpGroupValue(data, properties);
      }

    // Uppercasing first lets "admin" and "Admin" match; equals still compares strings even though
    // the constant is typed as Object.
    if (schemaFlag.toUpperCase().equals(DBTYPE_EXP_ADMIN))
      {
      return returnExpAdminValue(data, properties);
      }

    return returnExpGroupValue(data, properties);
    }

  protected abstract String returnExpGroupValue(WizardInteractorData data, JobProperties properties);

  protected abstract String returnExpAdminValue(WizardInteractorData data, JobProperties properties);

  public boolean validateValue(String schemaFlag)
    {
    if (schemaFlag.isEmpty())
      {
      return true;
      }

    String schemaFlagUpper = schemaFlag.toUpperCase();

    if (schemaFlagUpper.equals(DBTYPE_EXP_GROUP) || schemaFlagUpper.equals(DBTYPE_EXP_ADMIN))
      {
      return true;
      }

    return false;
    }
  }
