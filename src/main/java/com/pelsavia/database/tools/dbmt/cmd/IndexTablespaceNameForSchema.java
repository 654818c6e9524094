/*
 * Picks the index tablespace base name for a schema type. EXPADM and any other unlisted type
 * return an empty string.
 */
package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.common.SchemaType;

public class IndexTablespaceNameForSchema extends BaseTablespaceNameForSchema
  {

    @Override
    protected String getBaseTablename(SchemaType schemaType)
      {
        if (schemaType == SchemaType.MM)
          {
            return "MMDB_NDX1";
          }
        else if (schemaType == SchemaType.PM)
          {
            return "PMDB_NDX1";
          }
        else if (schemaType == SchemaType.EXP)
          {
            return "INDX";
          }
        return "";
      }

  }
