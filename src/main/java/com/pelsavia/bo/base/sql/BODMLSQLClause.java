package com.pelsavia.bo.base.sql;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.infr.db.PrmRowSet;

/**
 * The class wraps a DML PreparedStatement sql string and its associated
 * binding information. The binding information is represented by a PrmRowSet
 * row that points at the newest modified data and its field indices. 
 * This class also permits pointing at a row in another PrmRowSet
 * that holds the original old data values.
 */
public class BODMLSQLClause extends DMLSQLClause
{

   /** 
    * It points the BO definition related to the PrmRowSet and it
    * may be null.
    */
   private BusinessObjectDef boDef = null;

   /** It points at the PrmRowSet that has the binding information. */
   private PrmRowSet prmRowSet = null;

   /**
    * The row in the PrmRowSet that has all the binding information:
    * SQL column and binding values.
    */
   private int prmRowSetRowIndex = 1;

   /** The indices of each PreparedStatement '?' parameter. */
   private int[] bindFieldIndexes = null;
   
   /** The row in the PrmRowSet that has the original values.*/
   private int oldValueRowIndex = 1;
   
   /** Pointer to the PrmRowSet with the original values. */
   private PrmRowSet oldValueRowSet;
   
   /** 
    * The value 0, or a positive value denotes the relationship of this
    * clause and a certain source group (a table).
    * A value of -1 suggests that no relationship with any table was set.
    */
   private int sourceIndex = -1;
   
   /**
    * Kept only for callers through isCreate; this class does not use it.
    */
   private boolean create;

   public BODMLSQLClause(BusinessObjectDef boDef, String sSQL, PrmRowSet prs, 
     int iPrmRowIndex, int[] fieldIndexes, int sourceIndex, 
     PrmRowSet oldValuesRowSet, int oldValuesRowIndex, boolean create)
   {
      super(sSQL);
      this.boDef = boDef;
      prmRowSet = prs;
      prmRowSetRowIndex = iPrmRowIndex;
      bindFieldIndexes = fieldIndexes;
      this.sourceIndex = sourceIndex;
      this.oldValueRowSet = oldValuesRowSet;
      this.oldValueRowIndex = oldValuesRowIndex;
      this.create = create;
      
      // Subclasses call setUpdateType after this to replace the type.
      setUpdateType(UPDATE_BO);
   }
   
   public BusinessObjectDef getBODef()
   {
      return boDef;
   }
   
   public PrmRowSet getPrmRowSet()
   {
      return prmRowSet;
   }
   
   public int getPrmRowSetRowIndex()
   {
      return prmRowSetRowIndex;
   }
   
   public int getSourceIndex()
   {
      return sourceIndex;
   }
   
   public PrmRowSet getOldValueRowSet()
   {
      return oldValueRowSet;
   }
   
   public int getOldValueRowIndex()
   {
      return oldValueRowIndex;
   }
   
   public int[] getBindFieldIndexes()
   {
      return bindFieldIndexes;
   }
   
   public boolean isCreate()
   {
      return create;
   }
  
}
