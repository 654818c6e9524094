/*
 * Pairs a database name with the server that holds it and an optional suite; equality and hashing
 * use only the server and the name, and the username is always read through the server.
 */
package com.pelsavia.database.tools.dbmt;

import com.pelsavia.database.tools.dbmti.DatabaseInfo;
import com.pelsavia.database.tools.dbmti.ServerInfo;
import com.pelsavia.database.tools.dbmti.SuiteInfo;

/**
 * Common code for DBMTI Database Info classes
 */
public class DatabaseInfoImpl implements DatabaseInfo
{
    private ServerInfo m_server;
    private String m_name;
    /**
     * Stays null until a setter runs; getSuite and getApplicationSuite read this one field, so
     * either setter changes what both return.
     */
    private SuiteInfo m_suite;

    
    /**
     * Constructor.
     *
     * @param server
     * @param name
     */
    public DatabaseInfoImpl(ServerInfo server, String name)
    {
        super();
        m_server = server;
        m_name = name;
    }

    public final String getUsername()
    {
        return m_server.getUsername();
    }

    /** {@inheritDoc}    */
    public ServerInfo getServer()
    {
        return m_server;
    }


    /** {@inheritDoc}    */
    public String getName()
    {
        return m_name;
    }

    public SuiteInfo getApplicationSuite()
    {
        return m_suite;
    }

    public void setApplicationSuite(SuiteInfo suite)
    {
        m_suite = suite;
    }


    public SuiteInfo getSuite()
    {
        return m_suite;
    }
    
    
    public void setSuite(SuiteInfo suite)
    {
        m_suite = suite;
    }
    

    /** {@inheritDoc}    */
    @Override
    public String toString()
    {
        return m_server.toString() + " (" + m_name + ")";
    }
    
    /** {@inheritDoc}    */
    @Override
    public boolean equals(Object object)
    {
        if ( object instanceof DatabaseInfo )
        {
            DatabaseInfo other = (DatabaseInfo) object;
            
            // The suite is not compared, so two infos naming the same database on equal servers
            // count as equal even with different suites.
            if ( !m_server.equals(other.getServer()) )
            {
                return false;
            }
            
            if ( !other.getName().equals(getName()) )
            {
                return false;
            }
            
            return true;
        }
        
        return false;
    }

    /** {@inheritDoc}    */
    @Override
    public int hashCode()
    {
        // Uses the same two fields as equals, so equal infos hash alike; an overflowing negative
        // sum stays negative, as -5 % Integer.MAX_VALUE gives -5.
        return (m_server.hashCode() + m_name.hashCode()) % Integer.MAX_VALUE;
    }
}
