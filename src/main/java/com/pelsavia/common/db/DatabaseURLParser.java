/*
 * Classifies a JDBC URL by trying five regular expressions in a fixed order, and the first full
 * match sets the driver type, thin and SSL flags, server, port and database name. If none match,
 * the constructor throws SQLException. The getters then return those fields, and getDriverName
 * maps the driver type to a driver class name.
 */
package com.pelsavia.common.db;

import java.sql.SQLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A collection of utilities for parsing JDBC URLs
 * Note: does not support JDBC-ODBC URLs yet
 *
 */

public class DatabaseURLParser {

    /**
     * getDriverName maps each of these to a driver class name.
     */
    private enum DriverType {
        ORACLE, SQLSERVER, MOCK
    }

    // jdbc:oracle:oci:@(DESCRIPTION=(ADDRESS=(PROTOCOL=tcps)(HOST=myhost)(PORT=1234))(CONNECT_DATA=(SID=nbrtest))(SECURITY=(MY_WALLET_DIRECTORY=/u01/app/oracle/product/11.2.0/dbhome_1/ssl_wallet)))
    private static final Pattern oraclePattern =
            Pattern.compile("jdbc:oracle:((?:thin)|(?:oci)):.*PROTOCOL\\s*=\\s*(.*)\\)\\(HOST\\s*=\\s*(.*)\\)\\(PORT\\s*=\\s*(\\d*).*(?:(?:SID)|(?:SERVICE_NAME))\\s*=\\s*([^)\\s]*).*\\)\\)\\)",
                    Pattern.CASE_INSENSITIVE);

    // jdbc:oracle:thin:@server:port:sid
    private static final Pattern oracleThinPattern =
            Pattern.compile("jdbc:oracle:thin:@([^:]*):([^:]*):(.*)",
                    Pattern.CASE_INSENSITIVE);

    // jdbc:oracle:oci:@sid
    private static final Pattern ociPattern =
            Pattern.compile("jdbc:oracle:oci:@(.*)",
                    Pattern.CASE_INSENSITIVE);

    // jdbc:sqlserver://server:port;database=name;...
    private static final Pattern sqlServerPattern =
            Pattern.compile("jdbc:sqlserver://([^:]*):([0-9]*);database=([^;]*)(?:;(.*))?",
                    Pattern.CASE_INSENSITIVE);

    // jdbc:mock://server:port/database=database-name
    private static final Pattern mockPattern =
            Pattern.compile("jdbc:mock://([^:]*):([0-9]*)/database=(.*)",
                    Pattern.CASE_INSENSITIVE);

    /**
     * All fields are set once by the constructor, which returns as soon as one pattern matches.
     */
    private DriverType driverType;
    private boolean thin;
    private boolean ssl;
    private String server;
    private int port;
    private String name;

    public DatabaseURLParser(String url) throws SQLException {
        // The descriptor form is tried before ociPattern because an OCI descriptor URL would also
        // match "jdbc:oracle:oci:@(.*)" and leave the whole descriptor as the name.
        Matcher matcher = oraclePattern.matcher(url);
        // groupCount depends only on the pattern, so it is always 5 here and the match alone
        // decides.
        if (matcher.matches() && matcher.groupCount() == 5) {
            driverType = DriverType.ORACLE;
            thin = !"oci".equalsIgnoreCase(matcher.group(1));
            // Group 2 runs up to ")(HOST", so "PROTOCOL=tcps" gives ssl true and "PROTOCOL=tcp"
            // gives false.
            ssl = "tcps".equalsIgnoreCase(matcher.group(2));
            server = matcher.group(3);
            // Group 4 is \d*, so an empty port makes parseInt throw NumberFormatException rather
            // than SQLException.
            port = Integer.parseInt(matcher.group(4));
            // Group 5 follows either SID or SERVICE_NAME and stops at the first ')' or whitespace,
            // so the builder's SSL output for service "svc" parses back with name "svc".
            name = matcher.group(5);
            return;
        }
        matcher = oracleThinPattern.matcher(url);
        if (matcher.matches() && matcher.groupCount() == 3) {
            driverType = DriverType.ORACLE;
            thin = true;
            ssl = false;
            server = matcher.group(1);
            // The port group accepts any non-colon text, so a non-numeric port throws
            // NumberFormatException.
            port = Integer.parseInt(matcher.group(2));
            name = matcher.group(3);
            return;
        }
        matcher = ociPattern.matcher(url);
        if (matcher.matches() && matcher.groupCount() == 1) {
            driverType = DriverType.ORACLE;
            thin = false;
            ssl = false;
            server = ""; // OCI urls do not contain server
            port = 0; // OCI urls do not contain port
            // Everything after "@" becomes the name, matching the builder's plain OCI output.
            name = matcher.group(1);
            return;
        }
        matcher = sqlServerPattern.matcher(url);
        // This pattern has four groups, so this test and the check for 4 below always hold; when
        // the optional suffix is absent, group 4 is null and ssl stays false.
        if (matcher.matches() && matcher.groupCount() >= 3) {
            driverType = DriverType.SQLSERVER;
            thin = true; // sql server has no oci driver
            ssl = false;
            server = matcher.group(1);
            port = Integer.parseInt(matcher.group(2));
            name = matcher.group(3);
            if (matcher.groupCount() == 4) {
                String options = matcher.group(4);
                // This is a plain substring test on everything after the database segment.
                ssl = options != null && options.contains("encrypt=true");
            }
            return;
        }
        matcher = mockPattern.matcher(url);
        if (matcher.matches() && matcher.groupCount() == 3) {
            driverType = DriverType.MOCK;
            thin = false;
            ssl = false;
            server = matcher.group(1);
            port = Integer.parseInt(matcher.group(2));
            name = matcher.group(3);
            return;
        }
        // Reached only when none of the five patterns matched the whole URL.
        throw new SQLException("Unsupported url format: " + url);

    }

    public boolean isOracle() {
        return driverType == DriverType.ORACLE;
    }

    public boolean isThin() {
        return thin;
    }

    public boolean isSSL() {
        return ssl;
    }

    public String getServer() {
        return server;
    }

    public int getPort() {
        return port;
    }

    public String getName() {
        return name;
    }

    public String getDriverName() {
        switch (driverType) {
            case ORACLE:
                // The driver is returned as a class name string and is not loaded here.
                return "oracle.jdbc.driver.OracleDriver";
            case SQLSERVER:
                return "com.microsoft.sqlserver.jdbc.SQLServerDriver";
            case MOCK:
                return "com.mockrunner.mock.jdbc.MockDriver";
            default:
                throw new IllegalStateException("Unable to determine driver name for type: " + driverType);
        }
    }
}
