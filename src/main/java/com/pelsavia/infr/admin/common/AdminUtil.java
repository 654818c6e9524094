package com.pelsavia.infr.admin.common;

public class AdminUtil
{
    /**
     * Pulls the database name out of a JDBC URL, trying the Oracle SID, ODBC, mssqlserver4 and SQL
     * Server forms in that order; returns null if none match.
     */
    public static String getDBName(String strURL)
    {
        if (strURL == null)
        {
            return null;
        }

        char[] url = strURL.toCharArray();
        StringBuilder sb = new StringBuilder();
        // Spaces are removed and the text is lowercased, so the name that comes back is always
        // lowercase.
        for (int i = 0; i < url.length; i++)
        {
            if (url[i] != ' ')
            {
                sb.append(url[i]);
            }
        }
        strURL = sb.toString().toLowerCase();
        String strURLCopy = strURL;

        // jdbc ORACLE url with SID
        int iSID = strURL.indexOf("(sid=");

        if (iSID != -1)
        {
            strURL = strURL.substring(iSID + 5);

            iSID = strURL.indexOf(')');
            if (iSID != -1)
            {
                return strURL.substring(0, iSID);
            }
        }

        // The SID search cut strURL down, so the full text is restored before the next pattern is
        // tried.
        strURL = strURLCopy;
        int iStart = strURL.indexOf("jdbc:odbc:");
        if (iStart != -1)
        {
            return strURL.substring(iStart + 10);
        }

        // mssqlserver4 url: database name precedes '@'
        int iAt = strURL.indexOf('@');

        if (iAt != -1)
        {
            // Only the part before '@' is searched for the prefix.
            strURL = strURL.substring(0, iAt);
            iStart = strURL.indexOf("mssqlserver4:");
            if (iStart != -1)
            {
                return strURL.substring(iStart + 13);
            }
        }

        // Microsoft SQL Server url: database name is the databaseName property, up to the next ';',
        // or without it follows the last '='
        iAt = strURL.indexOf("jdbc:sqlserver");
        if (iAt != -1)
        {
            int iName = strURL.indexOf("databasename=");
            int iEQ = iName != -1 ? iName + 12 : strURL.lastIndexOf("=");
            int iEnd = strURL.indexOf(';', iEQ + 1);
            if (iEnd == -1)
            {
                iEnd = strURL.length();
            }
            if (iEQ > 0)
            {
                // An empty value gives null instead of an empty name.
                if (iEQ + 1 < iEnd)
                {
                    return strURL.substring(iEQ + 1, iEnd);
                }
            }
        }

        return null;
    }
}
