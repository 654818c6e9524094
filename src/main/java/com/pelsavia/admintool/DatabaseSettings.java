package com.pelsavia.admintool;

import java.io.Serializable;

/** Holds database connection settings: server, instance, database name,
 *  port, user, password and the type of database.
 */
class DatabaseSettings
    implements Serializable
{
    static final long serialVersionUID = 4761610617942482012L;

    /**
     * Transient, so the password is never serialized. After deserialization it is null rather than
     * an empty array.
     */
    transient char password[] = new char[0];
    String server = "";
    String instance = "1";
    String database = "";
    String port = "1433";
    String user = "pubuser";
    boolean oracle = false;

    DatabaseSettings(boolean oracle)
    {
        this.oracle = oracle;
        // The default port follows the type: 1521 for Oracle, 1433 otherwise.
        if(this.oracle)
        {
            port = "1521";
        } // end if
    }
}
