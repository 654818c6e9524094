/*
 * Holds the connection settings for one database, with a default port that depends on the type,
 * and renders them, without the password, as labelled lines of text.
 */
package com.pelsavia.admintool;

import java.io.Serializable;

/**
 * Structure for comprehensive connection parameters.
 */
class DbParams
    implements Serializable
{
    String dbName = "";
    String groupId = "1"; // default value
    String host = "";
    String port = "1433"; // default value
    String user = "pubuser"; // default value
    /**
     * Being transient, the password is left out of serialization and is null, not an empty array,
     * in a deserialized copy.
     */
    transient char[] passwordChars = new char[0];
    boolean ssl = false;
    boolean oracle = false;
    
    DbParams(boolean bisOracle)
    {
        oracle = bisOracle;
        
        // Only the port default depends on the type: 1521 when oracle is true, otherwise the 1433
        // set above.
        if (oracle)
            port = "1521"; // default value
    }
    
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder(64);
        sb.append( "TYPE: ").append(oracle ? "Oracle" : "SqlServer").append("\n");
        sb.append( "HOST: ").append(host).append("\n");
        sb.append( "PORT: ").append(port).append("\n");
        sb.append( "DBNAME: ").append(dbName).append("\n");
        sb.append( "USER: ").append(user).append("\n");
        sb.append( "GROUP: ").append(groupId).append("\n");
        sb.append( "SSL: ").append(String.valueOf(ssl)).append("\n");
        return sb.toString();
    }
}
