package com.pelsavia.infr.admin.common;

/**
 * Handles parsing the connection strings for the different databases, and
 * extracting the database name.
 */
public class JdbcUrlParser
{
  /** 
   * Extracts the database name from the connection url.
   * @param strURL The connection URL
   * @return The database name. Returns null if unknown.
   */
  public static String extractDatabaseName(String strURL) 
  {
    if (strURL == null) {
      return null;
    }

    // Make sure to strip out all spaces from the url
    char[] url = strURL.toCharArray();
    StringBuilder sb = new StringBuilder();
    for (int i=0; i<url.length; i++) {
      if (url[i] != ' ') {  // Skip any spaces
        sb.append(url[i]);
      }
    }
    
    // All spaces are removed and the URL is lowercased, so the name returned is always lowercase.
    strURL = sb.toString().toLowerCase();

    // Parse out the SID from a (sid=...) descriptor
    String strURLCopy = strURL;
    // A (sid=...) descriptor wins over every other format; when it has no closing parenthesis the
    // remaining checks run on the full URL.
    int iSID = strURL.indexOf("(sid=");
    if (iSID != -1) {
      strURL = strURL.substring(iSID + 5);
      iSID = strURL.indexOf(')');
      if (iSID != -1)
        return strURL.substring(0, iSID);
    }

    // first trying jdbc-odbc bridge url
    strURL = strURLCopy;
    int iStart = strURL.indexOf("jdbc:odbc:");
    if (iStart != -1) {
      // Everything after jdbc:odbc: is returned, including any trailing properties.
      return strURL.substring(iStart + 10);
    }

    // mssqlserver4 urls have the form ://<username>:<password>@<computerName>/dbName
    int iAt = strURL.indexOf('@');
    if (iAt != -1) {
      // Only the text before the first @ is kept, and the later sqlserver check also sees this
      // cut-down string.
      strURL = strURL.substring(0, iAt);
      iStart = strURL.indexOf("mssqlserver4:");
      if (iStart != -1)
        return strURL.substring(iStart + 13);
    }

    //  SQL Server
    //  jdbc:sqlserver://localhost;databaseName=dbName
    if (strURL.indexOf("jdbc:sqlserver") != -1) {
      // We want the value from the databaseName property
      int iName = strURL.indexOf("databasename=");
      int iEQ = iName != -1 ? iName + 12 : strURL.lastIndexOf("=");
      int iEnd = strURL.indexOf(';', iEQ + 1);
      if (iEnd == -1) {
        iEnd = strURL.length();
      }
      // The value runs up to the next ; and without databaseName the last = in the URL is used;
      // an empty value gives null.
      if (iEQ > 0 && iEQ + 1 < iEnd) {
        return strURL.substring(iEQ+1, iEnd);
      }
    }
    return null;
  }
  
}
