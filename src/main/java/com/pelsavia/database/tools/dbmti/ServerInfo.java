/*
 * Contract for a database server the tools know: its type, address and login details, connect
 * strings, and connecting and disconnecting.
 */
package com.pelsavia.database.tools.dbmti;

import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.common.connection.DatabaseConnection;

import java.sql.SQLException;
import java.util.Properties;

/**
 * A database server the tools know, and its connection.
 */
public interface ServerInfo
{
    ServerType getType();

    String getName();

    String getHost();

    int getPort();

    String getUsername();

    String getPassword();

    String getDatabase();

    String createConnectString(String password);

    /**
     * Unlike the password-only form, this one declares SQLException.
     */
    String createConnectString(String password, String db) throws SQLException;

    DatabaseConnection getConnection();

    boolean isConnected();

    /**
     * Declares SQLException, so a failed connection reaches the caller.
     */
    void connect(String password) throws SQLException;

    void disconnect();

    Properties serverProperties();
}
