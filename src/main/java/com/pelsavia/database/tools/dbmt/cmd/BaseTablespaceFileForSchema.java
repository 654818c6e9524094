package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.common.SchemaType;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

/**
 * Resolves the filename value for an Oracle tablespace based on schema type. Generally, you will want to
 * provide the logic to resolve the tablespace name that corresponds to a schema, and then the logic to
 * resolve the oracle file path to corresponds to the same database name.
 */
public class BaseTablespaceFileForSchema implements FieldProcessor
  {
  private final OracleDatapathFromTablespaceName m_oracleTablespaceResolver = new OracleDatapathFromTablespaceName();

  private final BaseTablespaceNameForSchema m_tablespaceResolver;

  /**
   * Constructor
   *
   * @param tablespaceResolver The logic that resolves schema IDs to a tablespace name.
   */
  public BaseTablespaceFileForSchema(final BaseTablespaceNameForSchema tablespaceResolver)
    {
    this.m_tablespaceResolver = tablespaceResolver;
    }

  /**
   * Constructor, where any given schema maps to the same tablespace name.
   *
   * @param defaultTablespaceName The default tablespace name to use.
   */
  public BaseTablespaceFileForSchema(final String defaultTablespaceName)
    {
    // The anonymous resolver ignores the schema type, so every flag, including unrecognised ones,
    // resolves to the same tablespace name.
    this(new BaseTablespaceNameForSchema()
      {
      protected String getBaseTablename(SchemaType productSuite)
        {
        return defaultTablespaceName;
        }
      });
    }

  /**
   * Any schema id is accepted here. Unknown flags still resolve, through the name resolver's
   * default schema.
   */
  public boolean validateValue(String schemaId)
    {
    return true;
    }

  /**
   * This works in two steps. The schema flag becomes a tablespace name, and that name is then
   * passed on as the input for resolving the Oracle data file path.
   */
  public String processFieldData(WizardInteractorData data, String schemaId, JobProperties properties) throws Exception
    {
    String tablespaceName = getTablespaceNameFromSchemaId(data, schemaId, properties);

    return m_oracleTablespaceResolver.processFieldData(data, tablespaceName, properties);
    }


  private String getTablespaceNameFromSchemaId(WizardInteractorData data, String schemaId, JobProperties properties) throws Exception
    {
    return m_tablespaceResolver.processFieldData(data, schemaId, properties);
    }
  }
