package com.pelsavia.database.tools.dbmt;

import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.tools.dbmti.ServerInfo;

import java.sql.SQLException;
import java.util.Properties;

/**
 * Abstract class that is the common code for DBMTI Server Info classes
 */
public abstract class BaseServerInfo implements ServerInfo
{
    private String m_name;
    private String m_host;
    private int m_port;
    private String m_user;
    private String m_password;
    private String m_database;
    
    private DatabaseConnection m_connection;
    
    protected BaseServerInfo(String name, String host)
    {
        super();
        m_name = name;
        m_host = host;
        // getType() is abstract and is called while the object is still being built. Subclass
        // fields are not set yet at that point, so getType() must not depend on them.
        m_port = getType().getDefaultPortNumber();
        m_user = getType().getAdministratorName();
        m_password = "";
        m_database = getType().getDefaultDb();
    }

    
    protected final static String quote(String value, char quoteChar)
    {
        return Character.toString(quoteChar) + value 
            + Character.toString(quoteChar);
    }

    public final String createConnectString(String password, String db)
    {
        final String user = getType().getUsername(getUsername());
        final String host = getHost();
        // The port goes through the type's getPort, so the number in the string may differ from
        // the stored m_port.
        final String port = Integer.toString(getType().getPort(getPort()));

        // Builds a string of the form user/password@type:host:port:db, for example
        // "sa/pw@T:h1:1433:mydb". None of the parts is escaped, so a '/', '@' or ':' inside a
        // value makes the string ambiguous.
        return user + "/" + password + "@" + getType().getConnectionTypeName() 
            + ":" + host + ":" + port + ":" + db;
    }
    
    public final String createConnectString(String password)
    {
        return createConnectString(password, m_database);
    }


    /**
     * Returns the connection.
     * 
     * @return the connection 
     */
    public final DatabaseConnection getConnection()
    {
        return m_connection;
    }


    /**
     * Returns the host.
     * 
     * @return the host 
     */
    public final String getHost()
    {
        return m_host;
    }


    /**
     * Returns the name.
     * 
     * @return the name 
     */
    public final String getName()
    {
        return m_name;
    }


    /**
     * Returns the port.
     * 
     * @return the port 
     */
    public final int getPort()
    {
        return m_port;
    }


    /**
     * Returns the user.
     * 
     * @return the user 
     */
    public final String getUsername()
    {
        return m_user;
    }


    /**
     * Sets the host.
     *
     * @param host the host to set 
     */
    public final void setHost(String host)
    {
        m_host = host;
    }


    /**
     * Sets the name.
     *
     * @param name the name to set 
     */
    public final void setName(String name)
    {
        m_name = name;
    }


    /**
     * Sets the port.
     *
     * @param port the port to set 
     */
    public final void setPort(int port)
    {
        m_port = port;
    }


    /**
     * Sets the user.
     *
     * @param user the user to set 
     */
    public final void setUsername(String user)
    {
        m_user = user;
    }


    /** {@inheritDoc}   */
    public final boolean isConnected()
    {
        return m_connection != null;
    }


    /** {@inheritDoc}    */
    @Override
    public int hashCode()
    {
        // Uses the same fields as equals (type, host, port and user), so the name, database and
        // password do not affect identity. Overflow can make the sum negative, and % leaves it
        // negative.
        return (getType().hashCode() + m_host.hashCode() 
            + m_port + m_user.hashCode()) % Integer.MAX_VALUE;
    }


    /** {@inheritDoc}    */
    public final void connect(String password) throws SQLException
    {
        setConnection(createConnectString(password));
    }


    /**
     * Closes any open connection and opens a new one.
     *
     * @param connectString the connect string for the new connection
     */
    private void setConnection(String connectString) throws SQLException
    {
        if ( m_connection != null )
        {
            // If close throws, m_connection still refers to the old connection and no new one is
            // opened.
            m_connection.close();
            m_connection = null;
        }
         
        m_connection = new DatabaseConnection(connectString);
    }

    
    /** {@inheritDoc}   */
    public final void connect(String password, String database)
        throws SQLException
    {
        setConnection(createConnectString(password, database));
    }


    /** {@inheritDoc}    */
    public void disconnect()
    {
        if ( m_connection == null )
        {
            return;
        }
        
        try
        {
            // The field is cleared only after close succeeds. If close fails, isConnected() keeps
            // returning true.
            m_connection.close();
            m_connection = null;
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
    }


    /** {@inheritDoc}    */
    @Override
    public boolean equals(Object object)
    {
        if ( object instanceof ServerInfo )
        {
            ServerInfo other = (ServerInfo) object;
            
            // Types are compared by reference, which only works if getType() returns shared
            // constant instances.
            if ( getType() != other.getType() )
            {
                return false;
            }
            
            if ( !m_host.equals(other.getHost()) )
            {
                return false;
            }
            
            if ( m_port != other.getPort() )
            {
                return false;
            }
            
            if ( !m_user.equals(other.getUsername()) )
            {
                return false;
            }
            
            return true;
        }
        
        return false;
    }


    /** {@inheritDoc}    */
    @Override
    public String toString()
    {
        return m_name + " (" + m_user + "@" + m_host + ":" + m_port + ")";
    }
    
    /** {@inheritDoc}    */
    public Properties serverProperties()
    {
        Properties prop = new Properties();
        prop.put("name", m_name);
        prop.put("host", m_host);
        prop.put("port", Integer.toString(m_port));
        prop.put("user", m_user);
        // Password does not persist.
        prop.put("database", m_database);
        
        return prop;
    }


    /**
     * Returns the database.
     * 
     * @return the database 
     */
    public String getDatabase()
    {
        return m_database;
    }


    /**
     * Sets the database.
     *
     * @param database the database to set 
     */
    public final void setDatabase(String database)
    {
        m_database = database;
    }


    /** {@inheritDoc}    */
    public String getPassword()
    {
        return m_password;
    }
    
    /** Sets the Password so server can be connected to without a user prompt */
    public void setPassword(String password)
    {
        m_password = password;
    }
}
