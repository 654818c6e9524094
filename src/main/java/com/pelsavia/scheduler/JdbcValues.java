package com.pelsavia.scheduler;

import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * JDBC read/write methods that handle null values.
 * 
 * JDBC has awkward conventions for null values. This code simplifies the job
 * of reading and writing values in database tables.
 * 
 */
public class JdbcValues {

    /**
     * Read an integer value from JDBC.
     * 
     * @param rs
     *            result set
     * @param fieldID
     *            index of column to read
     * @return value or null if value is SQL null
     * @throws SQLException
     */
    public static Integer readInteger(ResultSet rs, int fieldID)
            throws SQLException {
        // getInt returns 0 for SQL null, so wasNull must be checked right after the read to tell a
        // stored zero from null.
        final int i = rs.getInt(fieldID);
        if (rs.wasNull()) {
            return null;
        }
        return Integer.valueOf(i);
    }

    /**
     * Read a number value from JDBC.
     * 
     * @param rs
     *            result set
     * @param fieldID
     *            index of column to read
     * @return value or null if value is SQL null
     * @throws SQLException
     */
    public static Double readDouble(ResultSet rs, int fieldID)
            throws SQLException {
        // getDouble returns 0.0 for SQL null; wasNull separates a stored zero from null.
        final double d = rs.getDouble(fieldID);
        if (rs.wasNull()) {
            return null;
        }
        return Double.valueOf(d);
    }

    /**
     * Read a date value from JDBC.
     * 
     * @param rs
     *            result set
     * @param fieldID
     *            index of column to read
     * @return value or null if value is SQL null
     * @throws SQLException
     */
    public static Date readDate(ResultSet rs, int fieldID) throws SQLException {
        // Read as a timestamp so the time of day is kept; a java.sql.Date from getDate would carry
        // only the day.
        final Timestamp ts = rs.getTimestamp(fieldID);
        if (rs.wasNull()) {
            return null;
        }
        return new Date(ts.getTime());
    }

    /**
     * Write an integer value to JDBC.
     * 
     * If the value is null, this method writes a SQL null value.
     * 
     * @param pstmt
     *            prepared statement
     * @param fieldID
     *            position of value in prepared statement
     * @param value
     *            value to store: integer or null
     * @throws SQLException
     */
    public static void writeInteger(PreparedStatement pstmt, int fieldID,
            Integer value) throws SQLException {
        if (value == null) {
            // setNull needs a SQL type, and each writer passes the type matching the value it
            // writes.
            pstmt.setNull(fieldID, Types.INTEGER);
        } else {
            pstmt.setInt(fieldID, value.intValue());
        }
    }

    /**
     * Write a double value to JDBC.
     * 
     * If the value is null, this method writes a SQL null value.
     * 
     * @param pstmt
     *            prepared statement
     * @param fieldID
     *            position of value in prepared statement
     * @param value
     *            value to store: double or null
     * @throws SQLException
     */
    public static void writeDouble(PreparedStatement pstmt, int fieldID,
            Double value) throws SQLException {
        if (value == null) {
            pstmt.setNull(fieldID, Types.DOUBLE);
        } else {
            pstmt.setDouble(fieldID, value.doubleValue());
        }
    }

    /**
     * Write a date value to JDBC.
     * 
     * If the value is null, this method writes a SQL null value.
     * 
     * @param pstmt
     *            prepared statement
     * @param fieldID
     *            position of value in prepared statement
     * @param value
     *            value to store: date or null
     * @throws SQLException
     */
    public static void writeDate(PreparedStatement pstmt, int fieldID,
            Date value) throws SQLException {
        if (value == null) {
            pstmt.setNull(fieldID, Types.TIMESTAMP);
        } else {
            // Written as a timestamp so the time part of the date reaches the database.
            pstmt.setTimestamp(fieldID, new Timestamp(value
                    .getTime()));
        }
    }

    /**
     * Write a String value to JDBC.
     * 
     * If the value is null, this method writes a SQL null value.
     * 
     * @param pstmt
     *            prepared statement
     * @param fieldID
     *            position of value in prepared statement
     * @param value
     *            value to store: String or null
     * @throws SQLException
     */
    public static void writeString(PreparedStatement pstmt, int fieldID,
            String value) throws SQLException {
        if (value == null) {
            pstmt.setNull(fieldID, Types.VARCHAR);
        } else {
            pstmt.setString(fieldID, value);
        }
    }

}
