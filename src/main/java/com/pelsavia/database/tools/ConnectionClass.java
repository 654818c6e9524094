package com.pelsavia.database.tools;

/**
 * The roles in which the tools connect to a database server.
 */
public enum ConnectionClass
{
    /** the schema owner */
    ADMINISTRATIVE,
    /** the server's system administrator */
    SYSADMIN,
    /** the system user of the schema's database */
    SYSUSER;

    /** @return the connection class of that name, any case */
    public static ConnectionClass fromString(String name)
    {
        // Surrounding spaces are ignored. An unknown name throws IllegalArgumentException and null
        // throws NullPointerException.
        return valueOf(name.trim().toUpperCase());
    }
}
