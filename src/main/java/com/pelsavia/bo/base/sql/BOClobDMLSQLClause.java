package com.pelsavia.bo.base.sql;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.infr.db.PrmRowSet;

/**
 * The class represents a parameterized DML statement and its related meta data
 * to perform updates on business objects persistent data with BLOB/CLOB data.
 */
public class BOClobDMLSQLClause extends BODMLSQLClause
{
   /** The total number of blob/clob fields affected by this DML statement. */
   private int clobFieldCount = 0;
   
   /** 
    * The indexes in the PrmRowSet of the key fields that will be bound to the
    * corresponding '?'s in the WHERE clause.
    */
   private int[] keyFieldIndexes = null;
   
   /** The number of key fields represented by keyFieldIndexes. */
   private int keyFieldCount = 0;
   
   /**
    * Stored only for callers reading getSkipWhenTooSmall; this class does not act on it.
    */
   private boolean skipWhenTooSmall = false;
   
   public BOClobDMLSQLClause(BusinessObjectDef boDef, String sSQL, PrmRowSet prs,
      int iPrmRowIndex, int[] fieldIndexes, int iClobFieldCount, int[] keyFieldIndexes,
      int iKeyFieldCount, boolean bSkipWhenTooSmall, int sourceIndex)
   {
      // No old-value row set (null, index -1) and create is false for this kind of clause.
      super(boDef, sSQL, prs, iPrmRowIndex, fieldIndexes, sourceIndex, null, -1, false);
      clobFieldCount = iClobFieldCount;
      this.keyFieldIndexes = keyFieldIndexes;
      keyFieldCount = iKeyFieldCount;
      skipWhenTooSmall = bSkipWhenTooSmall;

      // Overrides the UPDATE_BO type set by the superclass constructor.
      setUpdateType(UPDATE_BO_CLOB);
   }
   
   public int getClobFieldCount()
   {
      return clobFieldCount;
   }
   
   public int[] getKeyFieldIndexes()
   {
      return keyFieldIndexes;
   }
   
   public int getKeyFieldCount()
   {
      return keyFieldCount;
   }
      
   public boolean getSkipWhenTooSmall()
   {
      return skipWhenTooSmall;
   }

}
