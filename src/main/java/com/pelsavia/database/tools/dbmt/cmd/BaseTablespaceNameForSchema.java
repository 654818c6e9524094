package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.common.SchemaType;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

/**
 * Resolves the tablespace name for a schema flag. Sub-classes provide the tablespace name that
 * corresponds to each schema type.
 */
public abstract class BaseTablespaceNameForSchema implements FieldProcessor
  {
  private static final SchemaType DEFAULT_SCHEMA = SchemaType.EXP;

  /**
   * The parameter carries the schema flag, not a table name. Matching is case-insensitive, and
   * "GROUP" and "ADMIN" map to EXP and EXPADM.
   */
  public String processFieldData(WizardInteractorData data, String baseTableName, JobProperties properties) throws Exception
    {
    return getBaseTablename(getProductSuiteTypeFromSchemaFlag(baseTableName));
    }


  /**
   * Returns the schema type for a given schema flag, or the default schema if the flag is not recognized.
   */
  private SchemaType getProductSuiteTypeFromSchemaFlag(String baseTableName)
    {
    if (baseTableName == null)
      {
      return DEFAULT_SCHEMA;
      }

    if (baseTableName.equals(""))
      {
      return DEFAULT_SCHEMA;
      }

    if (baseTableName.toUpperCase().equals("PM"))
      {
      return SchemaType.PM;
      }

    if (baseTableName.toUpperCase().equals("MM"))
      {
      return SchemaType.MM;
      }

    if (baseTableName.toUpperCase().equals("GROUP"))
      {
      return SchemaType.EXP;
      }

    if (baseTableName.toUpperCase().equals("ADMIN"))
      {
      return SchemaType.EXPADM;
      }

    // Unrecognised flags fall back silently to EXP rather than failing. Only validateValue rejects
    // them.
    return DEFAULT_SCHEMA;
    }


  protected abstract String getBaseTablename(SchemaType productSuiteType);


  /**
   * This method throws on null, while processing treats null as the default. The accepted set must
   * stay in step with the flags matched above.
   */
  public boolean validateValue(String schemaId)
    {
    String upper = schemaId.toUpperCase();

    if (upper.isEmpty())
      {
      return true;
      }

    if (upper.equals("MM"))
      {
      return true;
      }

    if (upper.equals("PM"))
      {
      return true;
      }

    if (upper.equals("GROUP"))
      {
      return true;
      }

    if (upper.equals("ADMIN"))
      {
      return true;
      }

    return false;
    }
  }
