package com.pelsavia.database.common;

/**
 * The database servers the tools work with: short name, default port and administrator login.
 */
public enum ServerType
{
    /**
     * Arguments in order: short name, connect-string type name, default port, administrator login
     * and default database.
     */
    ORACLE("or", "oracle", 1521, "system", ""),
    SQLSERVER("ss", "sqlserver", 1433, "sa", "master"),
    SYBASE("asa", "sybase", 2638, "dba", "");

    private final String m_shortName;
    private final String m_typeName;
    private final int m_port;
    private final String m_admin;
    private final String m_defaultDb;

    private ServerType(String shortName, String typeName, int port, String admin, String defaultDb)
    {
        m_defaultDb = defaultDb;
        m_shortName = shortName;
        m_typeName = typeName;
        m_port = port;
        m_admin = admin;
    }

    public String getShortName()
    {
        return m_shortName;
    }

    /** The type name of connect strings, e.g. "oracle" in user/pass@oracle:host:sid. */
    public String getConnectionTypeName()
    {
        return m_typeName;
    }

    public int getDefaultPortNumber()
    {
        return m_port;
    }

    public String getAdministratorName()
    {
        return m_admin;
    }

    /** The database an administrator connects to when none is chosen. */
    public String getDefaultDb()
    {
        return m_defaultDb;
    }

    /** The login to put in a connect string for the given user name. */
    public String getUsername(String user)
    {
        // Every type returns the user name unchanged.
        return user;
    }

    /** The port to connect to: the given one, or the default when none (0 or less) is set. */
    public int getPort(int port)
    {
        // On SQLSERVER a port of 0 or -1 gives 1433, while 1500 stays 1500.
        return port > 0 ? port : m_port;
    }
}
