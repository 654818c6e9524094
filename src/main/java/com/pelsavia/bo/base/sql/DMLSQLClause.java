package com.pelsavia.bo.base.sql;

import java.util.Arrays;

/**
 * The class wraps a DML PreparedStatement sql string and its associated
 * binding information.
 */
public class DMLSQLClause
{

   /**
    * A constant identifying a regular update. This is the default value
    * of the updateType field.
    */
   public static final int UPDATE_STANDARD = 0;

   /** 
    * A constant identifying updates that are generated automatically for 
    * business objects.
    */
   public static final int UPDATE_BO = 1;

   /**
    * A constant identifying updates generated for BOs which have a BLOB/CLOB
    * field.
    */
   public static final int UPDATE_BO_CLOB = 2;

   /**
    * A constant identifying updates generated in batch mode. In this case, the updateType
    * field will be assigned this value.<br>
    */
   public static final int UPDATE_BATCH = 3;

   /**
    * A constant identifying updates generated that are specific to Oracle.
    * In this case, the updateType field will be assigned this value.<br>
    */
   public static final int UPDATE_ORACLE_CLOB = 4;

   /**
    * The value of the updateType field for instances of DMLSQLClause. By default, it uses
    * the UPDATE_STANDARD value.
    */
   protected int updateType = UPDATE_STANDARD;

   /** 
    * This field represents the SQL string associated with the PreparedStatement.
    * If the update type is UPDATE_BATCH then this field will be null.
    */
   private String sql = null;

   /** 
    * The PreparedStatement bind parameter types.
    * If the update type is UPDATE_BATCH then this field will be null.
    */
   private int[] bindParamTypes = null;

   /** 
    * The PreparedStatement bind parameter values.
    * If the update type is UPDATE_BATCH then this field will be null.
    */
   private Object[] bindParams = null;

   /**
    * Leaves bind types and values null.
    */
   public DMLSQLClause(String sSQL)
   {
      sql = sSQL;
   }
   
   public DMLSQLClause(String sSQL, int[] bindParamTypes, Object[] bindParams)
   {
      sql = sSQL;
      this.bindParamTypes = bindParamTypes;
      this.bindParams = bindParams;
   }
   
   public String toString()
   {
      StringBuilder sb = new StringBuilder(200);
      sb.append("DMLSQLClause[Sql=");
      sb.append(sql);
      sb.append(" Binds=");
      // Arrays.toString prints "null" when no binds were given.
      sb.append(Arrays.toString(bindParams));
      sb.append("]");
      
      return sb.toString();
   }
   
   protected void setUpdateType(int updateType)
   {
      this.updateType = updateType;
   }

   public int getUpdateType()
   {
      return updateType;
   }

   public String getSQL()
   {
      return sql;
   }

   public int[] getBindParamTypes()
   {
      return bindParamTypes;
   }
   
   public Object[] getBindParams()
   {
      return bindParams;
   }
   
}
