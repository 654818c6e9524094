// Stands in for the Sybase jConnect driver, which no registry serves.
package com.sybase.jdbc2.jdbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

/** Takes jdbc:sybase: URLs but cannot reach a server: the jConnect wire protocol is not here. */
public class SybDataSource implements Driver {
    public boolean acceptsURL(String url) { return url != null && url.startsWith("jdbc:sybase:"); }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) return null;
        // Every jdbc:sybase: URL fails here with SQLState 08001, where jConnect would open a
        // connection.
        throw new SQLException("Sybase jConnect driver is not installed: cannot open " + url, "08001");
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) { return new DriverPropertyInfo[0]; }
    public int getMajorVersion() { return 0; }
    public int getMinorVersion() { return 0; }
    public boolean jdbcCompliant() { return false; }
    public Logger getParentLogger() throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
}
