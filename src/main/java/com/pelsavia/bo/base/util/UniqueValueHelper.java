package com.pelsavia.bo.base.util;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.DBEngine;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.infr.db.DBCloserUtils;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

/**
 * Finds a value for a field not yet used in its table by appending "-1", "-2", and so on to the
 * desired value.
 */
public class UniqueValueHelper
{
        
   /**
    * Creates a unique field value for a specified business object field.
    * @param dbEngine DatabaseEngine instance
    * @param boDef business object definition
    * @param fieldIndexToCheck business object field to search for
    * @param fieldValueToCheck desired field value
    * @return unique field value.
    * @throws PhoenixException
    */
   public static String getUniqueFieldValue(DBEngine dbEngine, BusinessObjectDef boDef, int fieldIndexToCheck, String fieldValueToCheck)
      throws PhoenixException 
   {  
      // -1 means no scope field is added to the WHERE clause.
      return getUniqueFieldValue(dbEngine, boDef, fieldIndexToCheck, fieldValueToCheck, -1, null);
   }

   /**
    * Creates a unique field value for a specified business object field, in case-insensitive way.
    * 
    * @param dbEngine DatabaseEngine instance
    * @param boDef business object definition
    * @param fieldIndexToCheck business object field to search for
    * @param fieldValueToCheck desired field value
    * @return unique field value.
    * @throws PhoenixException
    */
   public static String getUniqueFieldValueCaseInsensitive(DBEngine dbEngine, BusinessObjectDef boDef, int fieldIndexToCheck, String fieldValueToCheck)
      throws PhoenixException 
   {  
      // One-element arrays with -1 so no scope field is added.
      return getUniqueFieldValueCaseInsensitive(dbEngine, boDef, fieldIndexToCheck, fieldValueToCheck, new int[] {-1} , new Object[] {null});
   }

   /**
    * Creates a unique field value for a specified business object field.
    * It starts with the desired value and adds a sequential number until the value is unique.
    * @param dbEngine DatabaseEngine instance
    * @param boDef business object definition
    * @param fieldIndexToCheck business object field to search for
    * @param fieldValueToCheck desired field value
    * @param whereFieldIndex business object field to be added to the where clause, -1 means no field to be added.
    * @param whereFieldValue the business object field value to be attached to sql. If it is null, then sql will have 'whereField IS NULL', 
    *                        if whereFieldIndex is -1, ignore it.
    * @return unique field value.
    * @throws PhoenixException
    */
   public static String getUniqueFieldValue(DBEngine dbEngine, BusinessObjectDef boDef, int fieldIndexToCheck, String fieldValueToCheck, int whereFieldIndex, Object whereFieldValue)
      throws PhoenixException 
   {  
      PreparedStatement pstmt = null;
      String uniqueFieldVal = "";

      // Released in the outer finally only if this call did the leasing.
      boolean bLeasedConn = dbEngine.leaseConnection(true);

      String tablename = boDef.getTableName();
      String fieldname = boDef.getPhysicalFieldName(fieldIndexToCheck);
      String wherefieldname = null;

      if (whereFieldIndex >= 0)
         wherefieldname = boDef.getPhysicalFieldName(whereFieldIndex);

      try 
      {
         while (true)
         {
            uniqueFieldVal = fieldValueToCheck;  
            // The LIKE prefix search fetches every value starting with the desired text, so all
            // numbered variants are checked in one query.
            String sql = "select " + fieldname + " from " + tablename + " where " + fieldname + " like ?";

            if (wherefieldname != null)
            {
               if (whereFieldValue == null)
               {
                  sql = sql + " AND " + wherefieldname + " IS NULL";
               }
               else
               {
                  sql +=  " AND " + wherefieldname + "=?";
               }
            }

            // '%' and '_' inside the desired value also act as LIKE wildcards.
            String strFieldValue = fieldValueToCheck + "%";

            pstmt = null;
            ResultSet rs = null;
            try 
            {
               // Execute the SQL statement
               pstmt = dbEngine.prepareStatement(sql);
               pstmt.setString(1,strFieldValue);
               if (wherefieldname != null && whereFieldValue != null)
                  pstmt.setObject(2, whereFieldValue, boDef.getFieldSQLType(whereFieldIndex));
               rs = dbEngine.executeQuery(pstmt);
               
               int incr = 0;
               if (rs != null)
               {
                  ResultSetMetaData rsmd = rs.getMetaData();
                  int columnSize = rsmd.getColumnDisplaySize(1);

                  Set<String> rsset = new HashSet<String>(25);
                  
                  while(rs.next())
                  {
                     String str = rs.getString(1);
                     rsset.add(str);
                  }
                  
                  // Picks the first free suffix, e.g. with "Task" and "Task-1" taken it returns
                  // "Task-2".
                  while(rsset.contains(uniqueFieldVal))
                  {
                     incr++;
                     uniqueFieldVal = fieldValueToCheck + "-" + Integer.toString(incr);
                  }
                  
                  // When the suffixed value exceeds the column width, the base is shortened to
                  // leave room for '-' and the digits, and the search repeats; e.g. width 10, incr
                  // 3: base cut to 10-1-1 = 8 characters.
                  if (uniqueFieldVal.length() > columnSize) //if unique fieldval is too long, start changing the substring of desired fieldval
                  {
                     fieldValueToCheck = fieldValueToCheck.substring(0, (columnSize - 1 - String.valueOf(incr).length()));
                     continue;
                  }
               }
               else
               {
                  // A null result set retries the same query with no change.
                  continue;
               }

            }
            finally
            {
               DBCloserUtils.close(rs);
               DBCloserUtils.close(pstmt);
            }

            break;
         }
      }
      catch (SQLException e)
      {
         throw new PhoenixException("OriCreateEngine.makeUniqueFieldStr: " + e.getMessage(), e);
      }
      finally
      {
         try
         {
            // pstmt was already closed in the inner finally; closing again is done defensively.
            if (pstmt != null)
               pstmt.close();
         }
         catch(SQLException se)
         {
         }

         if (bLeasedConn)
            dbEngine.releaseConnection();        
      }

      return uniqueFieldVal;
   }



  /**
    * Creates a unique field value for a specified business object field, in case-insensitive way.
    * It starts with the desired value and adds a sequential number until the value is unique.
    * @param dbEngine DatabaseEngine instance
    * @param boDef business object definition
    * @param fieldIndexToCheck business object field to search for
    * @param fieldValueToCheck desired field value
    * @param whereFieldIndex business object field to be added to the where clause, -1 means no field to be added.
    * @param whereFieldValue the business object field value to be attached to sql. If it is null, then sql will have 'whereField IS NULL', 
    *                        if whereFieldIndex is -1, ignore it.
    * @return unique field value.
    * @throws PhoenixException
    */
   public static String getUniqueFieldValueCaseInsensitive(DBEngine dbEngine, BusinessObjectDef boDef, int fieldIndexToCheck, String fieldValueToCheck, int whereFieldIndex, Object whereFieldValue)
      throws PhoenixException 
   {
      return getUniqueFieldValueCaseInsensitive(dbEngine, boDef, fieldIndexToCheck, fieldValueToCheck,
         new int[] {whereFieldIndex}, new Object[] { whereFieldValue });
   }

  /**
    * Creates a unique field value for a specified business object field, in case-insensitive way.
    * It starts with the desired value and adds a sequential number until the value is unique.
    * @param dbEngine DatabaseEngine instance
    * @param boDef business object definition
    * @param fieldIndexToCheck business object field to search for
    * @param fieldValueToCheck desired field value
    * @param whereFieldIndexes business object field indexes to be added to the where clause, 
    *    -1 in any position means no field to be added at the position.
    * @param whereFieldValues values of the business object fields to be attached to the query. If a value at any 
    *    position in the array is null, then the query will have 'whereField IS NULL' clause for the position, 
    *    if the field index at that position is -1 ignore it.
    * @return unique field value.
    * @throws PhoenixException
    */
   public static String getUniqueFieldValueCaseInsensitive(DBEngine dbEngine, BusinessObjectDef boDef, 
      int fieldIndexToCheck, String fieldValueToCheck, int[] whereFieldIndexes, Object[] whereFieldValues)
      throws PhoenixException 
   {  
      // Both arrays must be null or both present with equal length; otherwise the call fails
      // before any connection is leased.
      if ((whereFieldIndexes == null && whereFieldValues != null) ||
          (whereFieldIndexes != null && whereFieldValues == null) ||
          (whereFieldIndexes != null && whereFieldValues != null && whereFieldIndexes.length != whereFieldValues.length))
      {
         throw new PhoenixException("UniqueValueHelper.getUniqueFieldValueCaseInsensitive: incorrect parameters, number of scope fields and values mismatch.");
      }
      
      PreparedStatement pstmt = null;
      String uniqueFieldVal = "";

      boolean bLeasedConn = dbEngine.leaseConnection(true);

      String tablename = boDef.getTableName();
      String fieldname = boDef.getPhysicalFieldName(fieldIndexToCheck);
      String[] wherefieldnames = null;

      if (whereFieldIndexes != null)
      {
         wherefieldnames = new String[whereFieldIndexes.length];
         for (int i = 0; i < whereFieldIndexes.length; i++)
         {
            if (whereFieldIndexes[i] >= 0)
               wherefieldnames[i] = boDef.getPhysicalFieldName(whereFieldIndexes[i]);
            else
               wherefieldnames[i] = null;
         }
      }

      try 
      {
         while (true)
         {
            uniqueFieldVal = fieldValueToCheck;  
            // The column is compared upper-cased against an upper-cased pattern so letter case
            // does not matter.
            String sql = "select " + fieldname + " from " + tablename + " where UPPER( " + fieldname + " )  like ?";

            if (wherefieldnames != null)
            {
               for (int i = 0; i < wherefieldnames.length; i++)
               {
                  if (wherefieldnames[i] != null)
                  {
                     if (whereFieldValues[i] == null)
                     {
                        sql += (" AND " + wherefieldnames[i] + " IS NULL");
                     }
                     else
                     {
                        sql += (" AND " + wherefieldnames[i] + "=?");
                     }
                  }
               }
            }

            String strFieldValue = fieldValueToCheck.toUpperCase() + "%";

            pstmt = null;
            ResultSet rs = null;
            try 
            {
               // Execute the SQL statement
               pstmt = dbEngine.prepareStatement(sql);
               pstmt.setString(1,strFieldValue);
               for (int i = 0, iParam = 2; wherefieldnames != null && i < wherefieldnames.length; i++)
               {
                  if (wherefieldnames[i] != null && whereFieldValues[i] != null)
                     pstmt.setObject(iParam++, whereFieldValues[i], boDef.getFieldSQLType(whereFieldIndexes[i]));
               }
               rs = dbEngine.executeQuery(pstmt);
               
               int incr = 0;
               if (rs != null)
               {
                  ResultSetMetaData rsmd = rs.getMetaData();
                  int columnSize = rsmd.getColumnDisplaySize(1);

                  Set<String> rsset = new HashSet<String>(25);
                  
                  while(rs.next())
                  {
                     // Stored upper-cased so the membership test below ignores case; a null column
                     // value would throw here.
                     String str = rs.getString(1).toUpperCase();
                     rsset.add(str);
                  }
                  
                  while(rsset.contains(uniqueFieldVal.toUpperCase()))
                  {
                     incr++;
                     // The returned value keeps the caller's original case; only the comparison is
                     // upper-cased.
                     uniqueFieldVal = fieldValueToCheck + "-" + Integer.toString(incr);
                  }
                  
                  if (uniqueFieldVal.length() > columnSize) //if unique fieldval is too long, start changing the substring of desired fieldval
                  {
                     // Same shortening rule as the case-sensitive version.
                     fieldValueToCheck = fieldValueToCheck.substring(0, (columnSize - 1 - String.valueOf(incr).length()));
                     continue;
                  }
               }
               else
               {
                  continue;
               }

            }
            finally
            {
               DBCloserUtils.close(rs);
               DBCloserUtils.close(pstmt);
            }

            break;
         }
      }
      catch (SQLException e)
      {
         throw new PhoenixException("UniqueValueHelper.getUniqueFieldValueCaseInsensitive: " + e.getMessage(), e);
      }
      finally
      {
         try
         {
            if (pstmt != null)
               pstmt.close();
         }
         catch(SQLException se)
         {
         }

         if (bLeasedConn)
            dbEngine.releaseConnection();
      }

      return uniqueFieldVal;
   }

}
