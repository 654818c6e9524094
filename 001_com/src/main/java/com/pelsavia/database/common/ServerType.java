package com.pelsavia.database.common;

/**
 * The database servers the tools work with: short name, default port and administrator login.
 */
public enum ServerType
{
    ORACLE("or", 1521, "system"),
    SQLSERVER("ss", 1433, "sa"),
    SYBASE("asa", 2638, "dba");

    private final String m_shortName;
    private final int m_port;
    private final String m_admin;

    private ServerType(String shortName, int port, String admin)
    {
        m_shortName = shortName;
        m_port = port;
        m_admin = admin;
    }

    public String getShortName()
    {
        return m_shortName;
    }

    public int getDefaultPortNumber()
    {
        return m_port;
    }

    public String getAdministratorName()
    {
        return m_admin;
    }
}
