package com.pelsavia.bo.base.sql;

import java.util.List;

/**
 * The class represents several SQL clauses, to allow all of them to be executed in one batch.
 *
 */
public class BatchDMLSQLClause extends DMLSQLClause
{
   /**
    * The list is kept as given, not copied.
    */
   private List<String> sqlList = null;
   public BatchDMLSQLClause(List<String> sqlList)
   {
      // Null SQL: the statements are held in sqlList instead.
      super(null);
      this.sqlList = sqlList;
      setUpdateType(UPDATE_BATCH);
   }

   public List<String> getSQLList()
   {
      return sqlList;
   }
}
