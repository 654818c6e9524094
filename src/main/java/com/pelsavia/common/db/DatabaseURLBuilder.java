/*
 * Builds JDBC URLs by filling fixed templates with MessageFormat, one static method per driver
 * form, with SSL choosing between templates or adding options.
 */
package com.pelsavia.common.db;

import java.text.MessageFormat;

/**
 * A collection of utilities for building JDBC url for various
 * database vendors
 *
 */


public class DatabaseURLBuilder {

    public static final String ORACLE_THIN_SSL_URL_FORMAT =
            "jdbc:oracle:thin:@(DESCRIPTION=" +
                "(ADDRESS=(PROTOCOL=tcps)(HOST={0})(PORT={1}))" +
                "(CONNECT_DATA=(SERVICE_NAME={2})))";

    public static final String ORACLE_OCI_SSL_URL_FORMAT =
            "jdbc:oracle:oci:@(DESCRIPTION=" +
                "(ADDRESS=(PROTOCOL=tcps)(HOST={0})(PORT={1}))" +
                "(CONNECT_DATA=(SERVICE_NAME={2})))";

    public static final String ORACLE_THIN_URL_FORMAT =
            "jdbc:oracle:thin:@{0}:{1}:{2}";

    public static final String ORACLE_OCI_URL_FORMAT =
            "jdbc:oracle:oci:@{0}";

    public static final String SQLSERVER_URL_FORMAT =
            "jdbc:sqlserver://{0}:{1};database={2};";

    public static final String ODBC_URL_FORMAT =
            "jdbc:odbc:{0}";

    private DatabaseURLBuilder() {
    }

    public static String getOracleThinURL(String host, String port, String sid, boolean isSSL) {
        if (isSSL) {
            // Port is passed as a String, so MessageFormat inserts it as given instead of
            // formatting a number with locale grouping such as "1,521".
            return MessageFormat.format(ORACLE_THIN_SSL_URL_FORMAT, host, port, sid);
        } else {
            return MessageFormat.format(ORACLE_THIN_URL_FORMAT, host, port, sid);
        }
    }

    public static String getOracleOciURL(String host, String port, String sid, boolean isSSL) {
        if (isSSL) {
            return MessageFormat.format(ORACLE_OCI_SSL_URL_FORMAT, host, port, sid);
        } else {
            // The plain OCI form takes only the sid, so host and port are ignored here.
            return MessageFormat.format(ORACLE_OCI_URL_FORMAT, sid);
        }
    }

    public static String getSqlServerURL(String host, String port, String name, boolean isSSL) {
        String url;
        url = MessageFormat.format(SQLSERVER_URL_FORMAT, host, port, name);
        if (isSSL) {
            url += "encrypt=true;trustServerCertificate=false;";
        }
        return url;
    }

    public static String getOdbcURL(String name) {
        // The name is put straight after "jdbc:odbc:".
        return MessageFormat.format(ODBC_URL_FORMAT, name);
    }
}
