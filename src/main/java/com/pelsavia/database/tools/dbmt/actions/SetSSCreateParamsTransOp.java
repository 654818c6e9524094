/*
 * Copies the database name, data file path, log file path and codepage entered on one wizard page
 * into the job's script properties. The key prefix is chosen from the product suite and schema
 * type job properties. process picks the branch and reads each value through gatMappedFieldId, so
 * a caller-supplied field map can rename page fields. It normalises the codepage through
 * getDatabaseCodepage. It returns null after writing values, and a localized message when the
 * schema property is unset or unrecognised, while unProcess removes the PM and MM keys.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.ProductSuiteType;
import com.pelsavia.database.common.SchemaType;
import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.tools.dbmt.DBMTException;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * This action sets create params like data file, codepage to the parameter file
 * 
 */
public class SetSSCreateParamsTransOp implements TransitionMap.TransitionOperation
{

  /**
   * Script property keys written for the PM schema; the EXPADM branch of the EXP suite also writes
   * these same keys.
   */
  private static final String PM_PARAM_DATABASE_NAME = "pm.ss.database_name";
  private static final String PM_PARAM_DATAFILE = "pm.ss.data_path";
  private static final String PM_PARAM_LOGFILE = "pm.ss.log_path";
  private static final String PM_PARAM_CODEPAGE = "pm.ss.codepage";

  /**
   * Keys written for the MM schema of the PM suite.
   */
  private static final String MM_PARAM_DATABASE_NAME = "mm.ss.database_name";
  private static final String MM_PARAM_DATAFILE = "mm.ss.data_path";
  private static final String MM_PARAM_LOGFILE = "mm.ss.log_path";
  private static final String MM_PARAM_CODEPAGE = "mm.ss.codepage";

  /**
   * Keys written for the EXP schema of the EXP suite.
   */
  private static final String EXP_PARAM_DATABASE_NAME = "exp.ss.database_name";
  private static final String EXP_PARAM_DATAFILE = "exp.ss.data_path";
  private static final String EXP_PARAM_LOGFILE = "exp.ss.log_path";
  private static final String EXP_PARAM_CODEPAGE = "exp.ss.codepage";

  /**
   * Keys written alongside the PM keys when the EXP suite uses the EXPADM schema.
   */
  private static final String EXPADMIN_PARAM_DATABASE_NAME = "expadm.ss.database_name";
  private static final String EXPADMIN_PARAM_DATAFILE = "expadm.ss.data_path";
  private static final String EXPADMIN_PARAM_LOGFILE = "expadm.ss.log_path";
  private static final String EXPADMIN_PARAM_CODEPAGE = "expadm.ss.codepage";

  /**
   * Shared empty map used by the one-argument constructor, so every field id resolves to its
   * default name.
   */
  private static final Map<String, String> EMPTY_FIELD_MAP = new HashMap<String, String>();

  /**
   * Default page field ids; each can be renamed per instance through the field map.
   */
  private static final String DBNAME_FIELD = "dbname";
  private static final String DATAFILE_FIELD = "datafile";
  private static final String LOGFILE_FIELD = "logfile";
  private static final String CODEPAGE_FIELD = "dbcodepage";

  private final String m_pageId;
  /**
   * Instance copy of the field renames, keyed by default field id; a lookup with no entry falls
   * back to the key itself.
   */
  private final Map<String, String> m_fieldMap;

  public SetSSCreateParamsTransOp(String pageId, Map<String, String> fieldMap)
  {
    // A fresh map is filled by putAll, so later changes to the caller's map or to the shared empty
    // map do not alter this instance.
    m_fieldMap = new HashMap<String, String>();
    m_pageId = pageId;
    m_fieldMap.putAll(fieldMap);
  }

  /**
   * Uses the shared empty map, so every field is read under its default id.
   */
  public SetSSCreateParamsTransOp(String pageId)
  {
    this(pageId, EMPTY_FIELD_MAP);
  }

  @Override
  public String process(WizardRunner runner,
                        WizardInteractorData data,
                        String currentPageId,
                        JobProperties jobProperties) throws InteractorDataError,
                                                            ValueNotFound,
                                                            ConnectionNotFoundException,
                                                            DBMTException
  {
    // Suite and schema values are compared by identity against the constant instances, so only
    // those exact objects select a branch.
    Object value = jobProperties.getJobProperty(InstallSuiteOptionKeys.PRODUCT_SUITE_KEY);
    if (value == ProductSuiteType.PM)
    {
      Object pmType = jobProperties.getJobProperty(InstallSuiteOptionKeys.PM_PRODUCT_KEY);
      // A missing PM schema choice stops the transition with a localized message before any script
      // property is written.
      if (pmType == null)
      {
        return StringLocalizer.get("dmbt.job.uset.schema.pm");
      }
      else if (pmType == SchemaType.PM)
      {
        // Values are read from the page fixed at construction, not from currentPageId, so this
        // operation can run while another page is current.
        jobProperties.getScriptProperties().put(PM_PARAM_DATABASE_NAME,
                                                data.getValue(m_pageId, gatMappedFieldId(DBNAME_FIELD)));
        jobProperties.getScriptProperties().put(PM_PARAM_DATAFILE,
                                                data.getValue(m_pageId, gatMappedFieldId(DATAFILE_FIELD)));
        jobProperties.getScriptProperties().put(PM_PARAM_LOGFILE,
                                                data.getValue(m_pageId, gatMappedFieldId(LOGFILE_FIELD)));

        // A null or DATABASE_DEFAULT codepage is written as an empty string.
        jobProperties.getScriptProperties().put(PM_PARAM_CODEPAGE, getDatabaseCodepage(data));

        return null;
      }
      else if (pmType == SchemaType.MM)
      {
        jobProperties.getScriptProperties().put(MM_PARAM_DATABASE_NAME,
                                                data.getValue(m_pageId, gatMappedFieldId(DBNAME_FIELD)));
        jobProperties.getScriptProperties().put(MM_PARAM_DATAFILE,
                                                data.getValue(m_pageId, gatMappedFieldId(DATAFILE_FIELD)));
        jobProperties.getScriptProperties().put(MM_PARAM_LOGFILE,
                                                data.getValue(m_pageId, gatMappedFieldId(LOGFILE_FIELD)));

        jobProperties.getScriptProperties().put(MM_PARAM_CODEPAGE, getDatabaseCodepage(data));

        return null;
      }
      else
      {
        return StringLocalizer.get("dmbt.job.unknown.schema.pm",
                                   new String[]{value.getClass().getSimpleName(), value.toString()});
      }
    }
    else if (value == ProductSuiteType.EXP)
    {
      // The EXP suite reads its schema from a separate key, not from the PM suite's
      // PM_PRODUCT_KEY.
      Object expSchema = jobProperties.getJobProperty(InstallSuiteOptionKeys.EXPEDITION_SCHEMA_KEY);
      if (expSchema == null)
      {
        return StringLocalizer.get("dmbt.job.uset.schema.exp");
      }
      // The EXP schema writes the exp keys. The EXPADM branch below instead fills both the PM keys
      // and the expadm keys with the same page values.
      if (expSchema == SchemaType.EXP)
      {
        jobProperties.getScriptProperties().put(EXP_PARAM_DATABASE_NAME,
                                                data.getValue(m_pageId, gatMappedFieldId(DBNAME_FIELD)));
        jobProperties.getScriptProperties().put(EXP_PARAM_DATAFILE,
                                                data.getValue(m_pageId, gatMappedFieldId(DATAFILE_FIELD)));
        jobProperties.getScriptProperties().put(EXP_PARAM_LOGFILE,
                                                data.getValue(m_pageId, gatMappedFieldId(LOGFILE_FIELD)));

        jobProperties.getScriptProperties().put(EXP_PARAM_CODEPAGE, getDatabaseCodepage(data));

        return null;
      }
      else if (expSchema == SchemaType.EXPADM)
      {
        //copied to pm parameters
        jobProperties.getScriptProperties().put(PM_PARAM_DATABASE_NAME,
                                                data.getValue(m_pageId, gatMappedFieldId(DBNAME_FIELD)));
        jobProperties.getScriptProperties().put(PM_PARAM_DATAFILE,
                                                data.getValue(m_pageId, gatMappedFieldId(DATAFILE_FIELD)));
        jobProperties.getScriptProperties().put(PM_PARAM_LOGFILE,
                                                data.getValue(m_pageId, gatMappedFieldId(LOGFILE_FIELD)));

        jobProperties.getScriptProperties().put(PM_PARAM_CODEPAGE, getDatabaseCodepage(data));

        //copied to admin parameters
        jobProperties.getScriptProperties().put(EXPADMIN_PARAM_DATABASE_NAME,
                                                data.getValue(m_pageId, gatMappedFieldId(DBNAME_FIELD)));
        jobProperties.getScriptProperties().put(EXPADMIN_PARAM_DATAFILE,
                                                data.getValue(m_pageId, gatMappedFieldId(DATAFILE_FIELD)));
        jobProperties.getScriptProperties().put(EXPADMIN_PARAM_LOGFILE,
                                                data.getValue(m_pageId, gatMappedFieldId(LOGFILE_FIELD)));

        jobProperties.getScriptProperties().put(EXPADMIN_PARAM_CODEPAGE, getDatabaseCodepage(data));

        return null;
      }
      else
      {
        return StringLocalizer.get("dmbt.job.unknown.schema.exp", new String[]{expSchema.toString()});
      }
    }
    return StringLocalizer.get("dmbt.job.unknown.product.type",
                               new String[]{value.getClass().getSimpleName(), value.toString()});
  }

  /**
   * Reads the codepage field and turns null or DATABASE_DEFAULT in any letter case into "". For
   * example, "database_default" gives "" and "Latin1_General_CI_AS" passes through unchanged.
   */
  private String getDatabaseCodepage(WizardInteractorData data) throws InteractorDataError
  {
    String rv = data.getValue(m_pageId, gatMappedFieldId(CODEPAGE_FIELD));
    if (rv == null || rv.equalsIgnoreCase("DATABASE_DEFAULT"))
      rv = "";

    return rv;
  }
  
  /**
   * Resolves a default field id to the page's actual id. With a field map of dbname to targetDb,
   * "dbname" yields "targetDb", while "logfile" has no entry and yields "logfile".
   */
  private String gatMappedFieldId(String key)
  {
    String rv = m_fieldMap.get(key);
    if (rv == null)
      rv = key;
    
    return rv;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void unProcess(WizardRunner runner, JobProperties jobProperties) throws InteractorDataError
  {
    // Removes the four PM keys and the four MM keys that process can write.
    jobProperties.getScriptProperties().remove(PM_PARAM_DATABASE_NAME);
    jobProperties.getScriptProperties().remove(PM_PARAM_DATAFILE);
    jobProperties.getScriptProperties().remove(PM_PARAM_LOGFILE);
    jobProperties.getScriptProperties().remove(PM_PARAM_CODEPAGE);

    jobProperties.getScriptProperties().remove(MM_PARAM_DATABASE_NAME);
    jobProperties.getScriptProperties().remove(MM_PARAM_DATAFILE);
    jobProperties.getScriptProperties().remove(MM_PARAM_LOGFILE);
    jobProperties.getScriptProperties().remove(MM_PARAM_CODEPAGE);
  }

}
