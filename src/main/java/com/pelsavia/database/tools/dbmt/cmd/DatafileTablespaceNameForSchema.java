/*
 * Picks the data-file tablespace base name for a schema type. Types not listed, including null,
 * fall back to the same name as EXP.
 */
package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.common.SchemaType;

public class DatafileTablespaceNameForSchema extends BaseTablespaceNameForSchema
  {
    protected String getBaseTablename(SchemaType schemaType)
      {
        if (schemaType == SchemaType.MM)
          {
            return "MMDB_DAT1";
          }
        else if (schemaType == SchemaType.PM)
          {
            return "PMDB_DAT1";
          }
        else if (schemaType == SchemaType.EXP)
          {
            return "EXPDB";
          }
        else if (schemaType == SchemaType.EXPADM)
          {
            return "EXPADMN";
          }
        return "EXPDB";
      }
  }
