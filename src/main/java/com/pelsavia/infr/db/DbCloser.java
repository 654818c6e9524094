package com.pelsavia.infr.db;

import com.pelsavia.infr.log.LogMgrRegistry;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * Utility class that simplifies closing database resources.
 */
public class DbCloser
{
   /**
    * Closes the connection, logging any failure.
    *
    * @param conn the connection to close, may be null
    *
    **/
   public static void closeConnection(Connection conn)
   {
      try
      {
         if (conn != null)
         {
            conn.close();
         }
      }
      catch (Exception e)
      {
         // Close failures are logged and swallowed so cleanup in finally blocks never masks an
         // earlier exception.
         LogMgrRegistry.getLogger2(DbCloser.class).warn("SQL Exception attempting to close a Connection", e);
      }
   }

   /**
    * Closes statements passed in as function paremeters.
    * @param statement the statement to close, may be null
    */
   public static void closeStatement(Statement statement)
   {
      try
      {
         if (statement != null)
         {
            statement.close();
         }
      }
      catch (Exception e)
      {
         // Statement close failures are logged at info without the exception, and never thrown, so
         // callers can close later resources.
         LogMgrRegistry.getLogger2(DbCloser.class).info("SQL Exception attempting to close a Statement");
      }
   }

   /**
    * Closes ResultSets passed in as function parameters.
    * @param resultSet the result set to close, may be null
    */
   public static void closeResultSet(ResultSet resultSet)
   {
      try
      {
         if (resultSet != null)
         {
            resultSet.close();
         }
      }
      catch (Exception e)
      {
         // Result set close failures are logged at info without the exception and never thrown.
         LogMgrRegistry.getLogger2(DbCloser.class).info("SQL Exception attempting to close a ResultSet");
      }
   }
}
