package com.pelsavia.infr.db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * Short names for the DbCloser calls: each closes a possibly null resource, logging and
 * swallowing any failure.
 */
public class ConnectionUtil
{
    public static void close(Connection conn)
    {
        DbCloser.closeConnection(conn);
    }

    public static void close(Statement statement)
    {
        DbCloser.closeStatement(statement);
    }

    public static void close(ResultSet resultSet)
    {
        DbCloser.closeResultSet(resultSet);
    }

    /**
     * This makes the same DbCloser call as close(Statement), so the two names behave alike.
     * closeResultSet matches close(ResultSet) in the same way.
     */
    public static void closeStatement(Statement statement)
    {
        DbCloser.closeStatement(statement);
    }

    public static void closeResultSet(ResultSet resultSet)
    {
        DbCloser.closeResultSet(resultSet);
    }
}
