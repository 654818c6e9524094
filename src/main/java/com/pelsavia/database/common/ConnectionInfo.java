package com.pelsavia.database.common;

/**
 * Class set that details info for a connection.
 */
public class ConnectionInfo
{
    /**
     * The host is fixed at construction. Every other field can be changed and stays null until its
     * setter is called.
     */
    private final String   m_host;

    /**
     * Boxed so that "no port given" can be null. Callers must check for null before unboxing.
     */
    private Integer m_port        = null;
    private String  m_userName    = null;
    private String  m_password;
    private String  m_dbName;

    /**
     * ConnectionInfo constructor
     * @param host -- servername for database.
     */
    public ConnectionInfo(String host)
    {
        m_host = host;
    }// ConnectionInfo()

    /**
     * getDbName
     * @return DBName
     */
    public final String getDbName()
    {
        return m_dbName;
    }// getDbName()

    /**
     * setDbName
     * @param dbName -- database name.
     */
    public final void setDbName(String dbName)
    {
        m_dbName = dbName;
    }// setDbName()

    /**
     * getPassword
     * @return String password for instance.
     */
    public final String getPassword()
    {
        return m_password;
    }// getPassword()

    /**
     * setPassword
     * @param password -- database password
     */
    public final void setPassword(String password)
    {
        this.m_password = password;
    }// setPassword()

    /**
     * getPort
     * @return Integer represents the database instance port.
     */
    public final Integer getPort()
    {
        return m_port;
    }// getPort()

    /**
     * setPort
     * @param port -- numeric port defined for DBMS instance.
     */
    public final void setPort(Integer port)
    {
        m_port = port;
    }// setPort()

    /**
     * getUserName
     * @return String username used for database.
     */
    public final String getUserName()
    {
        return m_userName;
    }// getUserName()

    /**
     * setUserName
     * @param userName -- DB username in database.
     */
    public final void setUserName(String userName)
    {
        m_userName = userName;
    }// setUserName()

    /**
     * getHost
     * @return String servername.
     */
    public final String getHost()
    {
        return m_host;
    }// getHost()

}// class ConnectionInfo
