package com.pelsavia.bo.base.sql;

/**
 * This class represents a SQL clause of an UPDATE or INSERT statement
 * that is specific to Oracle.
 *
 */
public class OracleClobDMLSQLClause extends DMLSQLClause
{
   public OracleClobDMLSQLClause(String sSQL, int[] bindParamTypes, Object[] bindParams)
   {
      super(sSQL, bindParamTypes, bindParams);
      // Set after the superclass constructor, which leaves UPDATE_STANDARD.
      setUpdateType(UPDATE_ORACLE_CLOB);
   }
}
