/*
 * Static helpers that move nullable Integer, Double and date values between JDBC and Java objects.
 * Each read method calls the primitive or Timestamp getter and then ResultSet.wasNull, returning
 * null for SQL NULL. Each bind method calls setNull with a java.sql.Types code when given null,
 * and otherwise calls the matching setter. Dates travel as TIMESTAMP in both directions.
 */
package com.pelsavia.scheduler;

import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

public class JdbcUtil
{
  public static Integer readInteger(ResultSet rs, int colIndex) throws SQLException
  {
    int val = rs.getInt(colIndex);
    // wasNull must directly follow the getter, because getInt returns 0 for SQL NULL; without this
    // check a NULL column would read as 0.
    if (rs.wasNull())
    {
      return null;
    }
    return Integer.valueOf(val);
  }

  public static Integer readInteger(ResultSet rs, String colName) throws SQLException
  {
    int val = rs.getInt(colName);
    if (rs.wasNull())
    {
      return null;
    }
    return Integer.valueOf(val);
  }

  public static Double readDouble(ResultSet rs, int colIndex) throws SQLException
  {
    double val = rs.getDouble(colIndex);
    if (rs.wasNull())
    {
      return null;
    }
    return Double.valueOf(val);
  }

  public static Double readDouble(ResultSet rs, String colName) throws SQLException
  {
    double val = rs.getDouble(colName);
    if (rs.wasNull())
    {
      return null;
    }
    return Double.valueOf(val);
  }

  public static Date readDate(ResultSet rs, int colIndex) throws SQLException
  {
    // The value is read as a Timestamp rather than with getDate so the time of day survives, and
    // its milliseconds are copied into the returned java.sql.Date.
    Timestamp val = rs.getTimestamp(colIndex);
    if (rs.wasNull())
    {
      return null;
    }
    return new Date(val.getTime());
  }

  public static Date readDate(ResultSet rs, String colName) throws SQLException
  {
    Timestamp val = rs.getTimestamp(colName);
    if (rs.wasNull())
    {
      return null;
    }
    return new Date(val.getTime());
  }

  public static void bindInteger(PreparedStatement stmt, int colIndex, Integer val) throws SQLException
  {
    if (val == null)
    {
      stmt.setNull(colIndex, Types.INTEGER);
    }
    else
    {
      stmt.setInt(colIndex, val.intValue());
    }
  }

  public static void bindDouble(PreparedStatement stmt, int colIndex, Double val) throws SQLException
  {
    if (val == null)
    {
      stmt.setNull(colIndex, Types.DOUBLE);
    }
    else
    {
      stmt.setDouble(colIndex, val.doubleValue());
    }
  }

  public static void bindDate(PreparedStatement stmt, int colIndex, Date val) throws SQLException
  {
    if (val == null)
    {
      // A null value binds with Types.TIMESTAMP, the same SQL type that the non-null branch uses
      // through setTimestamp.
      stmt.setNull(colIndex, Types.TIMESTAMP);
    }
    else
    {
      stmt.setTimestamp(colIndex, new Timestamp(val.getTime()));
    }
  }
}
