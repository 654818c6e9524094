/*
 * Picks the LOB tablespace base name for a schema type. EXPADM and any other unlisted type return
 * an empty string.
 */
package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.common.SchemaType;

public class LOBTablespaceNameForSchema extends BaseTablespaceNameForSchema
  {
    protected String getBaseTablename(SchemaType schemaType)
      {
        if (schemaType == SchemaType.MM)
          {
            return "MMDB_LOB1";
          }
        else if (schemaType == SchemaType.PM)
          {
            return "PMDB_LOB1";
          }
        else if (schemaType == SchemaType.EXP)
          {
            return "EXPBLOBS";
          }
        return "";
      }
  }
