package com.pelsavia.infr.admin.form;

/**
 * Extracts the database name from a connect string.
 *
 */

public class DatabaseNameParser {

    /**
     * Gets the database name from a connect string.
     */
    public static String extractDatabaseName(String connectString) {
        if (connectString == null) {
            return null;
        }

        // strip out whitespace
        char[] chars = connectString.toCharArray();
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] != ' ') {
                buffer.append(chars[i]);
            }
        }
        connectString = buffer.toString();

        // lowercase
        connectString = connectString.toLowerCase();

        // Oracle connect string
        // (sid=dbName)
        String sidPrefix = "(sid=";
        int prefixIndex = connectString.indexOf(sidPrefix);
        if (prefixIndex != -1) {
            // Example: "(description=...(sid=orcl))" yields "orcl"; if no ')' follows, later
            // formats are tried.
            String s = connectString.substring(prefixIndex + sidPrefix.length());
            int endIndex = s.indexOf(')');
            if (endIndex != -1) {
                return s.substring(0, endIndex);
            }
        }

        // ODBC connect string
        // jdbc:odbc:dbName
        String odbcPrefix = "jdbc:odbc:";
        prefixIndex = connectString.indexOf(odbcPrefix);
        if (prefixIndex != -1) {
            // Everything after the prefix is returned, including any trailing options.
            return connectString.substring(prefixIndex + odbcPrefix.length());
        }

        // cut off at '@' and take the text after "mssqlserver4:"
        int atIndex = connectString.indexOf('@');
        if (atIndex != -1) {
            // Truncates the string for all later checks too, so a SQL Server string containing '@'
            // loses its tail before the last step.
            connectString = connectString.substring(0, atIndex);
            String mssPrefix = "mssqlserver4:";
            int mssPrefixIndex = connectString.indexOf(mssPrefix);
            if (mssPrefixIndex != -1) {
                return connectString.substring(mssPrefixIndex + mssPrefix.length());
            }
        }

        // SQL server jdbc connect string:
        // jdbc:sqlserver://<server>:<port>;databaseName=<dbName>
        // the databaseName value up to the next ';' is taken, or without it the text after the last '='
        String sqlPrefix = "jdbc:sqlserver";
        if (connectString.indexOf(sqlPrefix) != -1) {
            // e.g. "...;databasename=hr;user=x" gives "hr"; an empty value gives null.
            int nameIndex = connectString.indexOf("databasename=");
            int prefixIndex1 = nameIndex != -1 ? nameIndex + 12 : connectString.lastIndexOf("=");
            int endIndex = connectString.indexOf(';', prefixIndex1 + 1);
            if (endIndex == -1) {
                endIndex = connectString.length();
            }
            if ((prefixIndex1 > 0)  &&
                ((prefixIndex1 + 1) < endIndex))  {
                return connectString.substring(prefixIndex1 + 1, endIndex);
            }
        }

        return null;
    } // extractDatabaseName()

} // DatabaseNameParser
