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

    void setName(String name);

    String getHost();

    void setHost(String host);

    int getPort();

    void setPort(int port);

    String getUsername();

    void setUsername(String user);

    String getPassword();

    void setPassword(String password);

    String getDatabase();

    void setDatabase(String database);

    String createConnectString(String password);

    String createConnectString(String password, String db) throws SQLException;

    DatabaseConnection getConnection();

    boolean isConnected();

    void connect(String password) throws SQLException;

    void connect(String password, String database) throws SQLException;

    void disconnect();

    Properties serverProperties();
}
