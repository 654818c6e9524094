/*
 * Provides administrative operations. It reads, updates and deletes stored configurations through
 * a CfgAccessMgr that each call builds from a MetaCfg and releases in a finally block. It tests
 * JDBC connections and, using privileged credentials from PrivUserResolver, clears session rows
 * and resets login-failure counts. It also checks that a JNDI directory and a JMS queue can be
 * reached. The class keeps no state, so every method stands alone; the JDBC methods call isSslUrl
 * before buildConnectionProperties because that check also loads the driver class.
 */
package com.pelsavia.infr.admin;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.db.DatabaseURLParser;
import com.pelsavia.infr.admin.common.FolderNode;
import com.pelsavia.infr.db.DbCloser;
import com.pelsavia.infr.db.PrivUserResolver;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Session;
import javax.naming.Context;

import org.springframework.jms.core.JmsTemplate;
import org.springframework.jms.core.MessageCreator;
import org.springframework.jndi.JndiTemplate;
import org.springframework.util.StringUtils;

/**
 * Utility class to encapsulate operations that manipulate configurations.
 * 
 */
public final class ConfigManipulator
{
    /**
     * Holds no fields, so any instance behaves the same as any other.
     */
    public ConfigManipulator()
    {

    }

    /**
     * Returns a Map of the configuration names known to the admin database.
     * 
     */
    public Map<String, String> getConfigurationNames(MetaCfg metaCfg)
            throws PhoenixException, SQLException
    {
        Map<String, String> names = null;
        // Starts as null so the finally block can tell whether the constructor below succeeded
        // before releasing.
        CfgAccessMgr access = null;

        try
        {
            access = new CfgAccessMgr(metaCfg);
            names = access.getConfigurationNames();
        }
        finally
        {
            if (access != null)
            {
                // Runs even when getConfigurationNames throws, so the access manager is released
                // on every path after construction.
                access.release();
            }
        }

        return names;
    }

    /**
     * Returns the configuration for the given name, or the factory
     * configuration if requested.
     * 
     */
    public FolderNode getConfiguration(MetaCfg metaCfg, String configName,
            boolean isFactory) throws IOException, PhoenixException,
            SQLException
    {
        CfgAccessMgr access = null;

        try
        {
            access = new CfgAccessMgr(metaCfg);
            // When isFactory is true, configName is ignored.
            if (isFactory)
            {
                // The finally block still releases the manager before this value reaches the
                // caller.
                return access.getFactoryConfiguration();
            }
            else
            {
                return access.getConfiguration(configName);
            }
        }
        finally
        {
            if (access != null)
            {
                access.release();
            }
        }
    }

    /**
     * Delete the given configuration(s).
     * 
     * @param list
     *            a collection of configs to delete
     * 
     * @throws PhoenixException
     *             if any of the specified configurations could not be deleted.
     */
    public void deleteConfigurations(List<String> list, MetaCfg cfg)
            throws PhoenixException, SQLException
    {
        CfgAccessMgr mgr = null;
        // Collects the names whose delete threw SQLException, so one failure does not stop the
        // remaining deletions.
        List failedNames = new ArrayList();

        try
        {
            mgr = new CfgAccessMgr(cfg);
            for (Iterator iterator = list.iterator(); iterator.hasNext();)
            {
                String configName = (String) iterator.next();

                try
                {
                    // Progress goes to standard output in addition to any logging.
                    System.out.println("Deleting \"" + configName + "\" configuration");
                    mgr.deleteLocalConfig(configName);
                    // On success the loop skips the add below, so only failed names are recorded.
                    continue;
                }
                // oops...add it to the error list
                catch (SQLException e)
                {
                    LogMgrRegistry
                            .getLogger2(com.pelsavia.infr.admin.ConfigManipulator.class)
                            .error(
                            "Failure deleting administration configuration",
                            e);
                }
                // Reached only after the catch ran; any exception other than SQLException leaves
                // the loop and the method at once.
                failedNames.add(configName);
            }

        }
        finally
        {
            if (mgr != null)
            {
                mgr.release();
            }
        }
        mgr.release();
        // With failures "A" and "B" the message becomes "Unable to delete configurations: A, B";
        // with only "A" it is "Unable to delete configuration: A".
        if (failedNames.size() > 0)
        {
            String prefix = "Unable to delete ";
            String message;
            if (failedNames.size() == 1)
                message = prefix + "configuration: ";
            else
                message = prefix + "configurations: ";
            for (int i = 0; i < failedNames.size(); i++)
            {
                String failedName = (String) failedNames.get(i);
                // Puts a separator before every name except the first.
                if (i > 0)
                    message = message + ", ";
                message = message + failedName;
            }

            // Thrown only after every name was tried, so deletions that succeeded stay in effect.
            throw new PhoenixException(message);
        }
    }

    /**
     * Updates a configuration.
     * 
     * @param config
     *            the new configuration
     * @param configName
     *            the name of the configuration to update
     * @param version
     *            the configuration version
     * @throws PhoenixException
     *             if the configuration is invalid or if an error occurs
     *             accessing the admin database.
     */
    public void updateConfiguration(String configName, String config,
            String version, MetaCfg metaCfg) throws PhoenixException, SQLException, IOException
    {

        CfgAccessMgr access = null;

        try
        {
            access = new CfgAccessMgr(metaCfg);
            // Name, XML text and version are passed through unchanged; validation happens inside
            // CfgAccessMgr.
            access.updateConfiguration(configName, config, version);
        }
        finally
        {
            if (access != null)
            {
            	access.release();
            }
        }
    }

    /**
     * Tests the specified database connection by attempting to obtain a
     * connection using the specified parameters.
     * 
     * @param strURL
     *            the database URL
     * @param strUser
     *            the database user
     * @param strPassword
     *            the database password
     * 
     * @throws PhoenixException
     *             if the driver for the specified URL cannot be loaded
     * @throws SQLException
     *             if the test connection attempt fails
     */
    public void testConnection(String strURL, String strUser, String strPassword)
            throws SQLException, PhoenixException
    {

        // Runs before any connection attempt, so an unloadable driver fails with PhoenixException
        // instead of SQLException.
        boolean isSSL = isSslUrl(strURL);

        Connection conn = null;
        Statement st = null;
        try
        {
            Properties properties = buildConnectionProperties(strUser,
                    strPassword, isSSL);

            // Obtain a connection to the database.
            conn = DriverManager.getConnection(strURL, properties);
            // Creating a statement exercises the connection beyond getConnection; nothing is
            // executed, and returning without an exception means the test passed.
            st = conn.createStatement();
        }
        finally
        {
            // The statement is closed before the connection it came from.
            DbCloser.closeStatement(st);
            DbCloser.closeConnection(conn);
        }
    }

    private Properties buildConnectionProperties(String strUser,
            String strPassword, boolean isSSL)
    {
        Properties properties = new Properties();
        // Properties is a Hashtable, so a null user or password throws NullPointerException here.
        properties.setProperty("user", strUser);
        properties.setProperty("password", strPassword);
        // For SSL, specify the cipher suites to use.
        if (isSSL)
        {
            // Only SSL URLs, as judged by DatabaseURLParser, get this driver-specific cipher-suite
            // property.
            properties
                    .put("oracle.net.ssl_cipher_suites",
                            "(SSL_DH_anon_WITH_3DES_EDE_CBC_SHA, SSL_DH_anon_WITH_RC4_128_MD5, SSL_DH_anon_WITH_DES_CBC_SHA)");
        }
        return properties;
    }

    /**
     * Parses the URL to find the driver class and loads it with Class.forName, which registers
     * older drivers with DriverManager; a missing class becomes a PhoenixException carrying the
     * URL.
     */
    private boolean isSslUrl(String strURL) throws SQLException,
            PhoenixException
    {
        boolean isSSL = false;
        try
        {
            // Test if this is a simple SSL url
            DatabaseURLParser parser = new DatabaseURLParser(strURL);
            Class.forName(parser.getDriverName());
            isSSL = parser.isSSL();
        }
        catch (ClassNotFoundException e)
        {
            throw new PhoenixException("Invalid driver: " + strURL, e);
        }
        return isSSL;
    }

    
    /**
     * Deletes every usession row of each user who has a session under any of the six application
     * names below. The outer filter is only on user_id, so those users' sessions under other
     * applications are deleted too.
     */
    public void clearSessions(String url, String userName, String password, String groupId) throws PhoenixException, SQLException
    {
        boolean isSSL = isSslUrl(url);
        
        // The connection uses the privileged user and password this resolver returns, not the
        // userName and password passed in.
        PrivUserResolver resolver = new PrivUserResolver(url, userName, password, groupId);
        
        // The application names are fixed literals built into the SQL, so the prepared statement
        // has no parameters to bind.
        StringBuilder usessionclear = new StringBuilder(100);
        usessionclear.append("delete from usession where user_id in "); 
        usessionclear.append("(select DISTINCT u.user_id from usession us, users u ");
        usessionclear.append("where u.user_id = us.user_id and us.app_name in ('");
    	usessionclear.append("P6 Web Access Portfolios");
    	usessionclear.append("','");
    	usessionclear.append("P6 Web Access Projects");
    	usessionclear.append("','");
    	usessionclear.append("P6 Web Access Resources");
    	usessionclear.append("','");
    	usessionclear.append("P6 Web Access Timesheets");
    	usessionclear.append("','");
    	usessionclear.append("Integration API");
    	usessionclear.append("','");
    	usessionclear.append("Web Services");
    	    	
    	
    	usessionclear.append("'))");
    	
    	Connection conn = null;
        PreparedStatement ps = null;
        
        try
        {
            Properties properties = buildConnectionProperties(
            		resolver.getPriviledgedUser(),
            		resolver.getPriviledgedPassword(), isSSL);

            // Obtain a connection to the database.
            conn = DriverManager.getConnection(url, properties);
            ps = conn.prepareStatement(usessionclear.toString());
            // No explicit commit is issued; the delete relies on the connection's auto-commit
            // mode, which JDBC turns on for new connections.
            ps.execute();
        }
        catch (SQLException e)
        {
        	// The trace is printed and the same exception is rethrown, so callers still receive
        	// it; finally closes the statement and the connection.
        	e.printStackTrace();
        	throw e;
        }        
        finally
        {
            DbCloser.closeStatement(ps);
            DbCloser.closeConnection(conn);
        }
    }

    public void resetLoginFailures(String url, String userName, String password, String groupId) throws PhoenixException, SQLException
    {
        boolean isSSL = isSslUrl(url);
        
        PrivUserResolver resolver = new PrivUserResolver(url, userName, password, groupId);
    	
    	Connection conn = null;
        PreparedStatement ps = null;
        
        try
        {
            Properties properties = buildConnectionProperties(
            		resolver.getPriviledgedUser(),
            		resolver.getPriviledgedPassword(), isSSL);

            // Obtain a connection to the database.
            conn = DriverManager.getConnection(url, properties);
            
            // Has no WHERE clause, so the failed-login counter drops to zero for every row in
            // users.
            ps = conn.prepareStatement("update users set users.failed_login_attempts_cnt = 0");
            ps.execute();
            
        }
        catch (SQLException e)
        {
        	e.printStackTrace();
        	throw e;
        }        
        finally
        {
            DbCloser.closeStatement(ps);
            DbCloser.closeConnection(conn);
        }
    }
    
    
    public void testDirectoryConnection(String connectionFactory, String contextProviderUrl, String principal, String credentials, String securityLevel, String lookup) throws PhoenixException
    {
    	// StringUtils.hasText is false for null, empty or whitespace-only strings; all three
    	// required values share one message.
    	if(!StringUtils.hasText(connectionFactory))
    		throw new PhoenixException("Directory Connection Factory, context provider and lookup must be specified");
    	
    	if(!StringUtils.hasText(contextProviderUrl))
    		throw new PhoenixException("Directory Connection Factory, context provider and lookup must be specified");

    	if(!StringUtils.hasText(lookup))
    		throw new PhoenixException("Directory Connection Factory, context provider and lookup must be specified");

    	Properties env = new Properties();
    	env.put(Context.INITIAL_CONTEXT_FACTORY, connectionFactory);
    	env.put(Context.PROVIDER_URL, contextProviderUrl);
    	// Optional security entries are added only when non-blank, so missing values leave the
    	// JNDI provider's defaults in place.
    	if(StringUtils.hasText(principal))
    		env.put(Context.SECURITY_PRINCIPAL, principal);
    	if(StringUtils.hasText(credentials))
    		env.put(Context.SECURITY_CREDENTIALS, credentials);
    	if(StringUtils.hasText(securityLevel))
    		env.put(Context.SECURITY_AUTHENTICATION, securityLevel);
    	
    	JndiTemplate jndiTemplate = new JndiTemplate(env);
    	
    	try
    	{
    		// Success means the lookup returned without an exception; the object found is
    		// discarded.
    		jndiTemplate.lookup(lookup);
    	}
    	catch(Exception ex)
    	{
    		// Only the message of the underlying exception is kept; its cause is not chained.
    		throw new PhoenixException("Unable to connect to directory service. Original message " + ex.getMessage());
    	}
    }    
    
    
    /**
     * Builds the same JNDI environment as testDirectoryConnection but does not check for blanks; a
     * null factory or provider URL makes Properties.put throw NullPointerException before the try,
     * unwrapped.
     */
    public void testEventQueueConnection(String connectionFactory, String contextProviderUrl, String principal, String credentials, String securityLevel, String eventQueueConnectionFactory, String eventQueueDestination, boolean sendTestMessage) throws PhoenixException
    {
    	Properties env = new Properties();
    	env.put(Context.INITIAL_CONTEXT_FACTORY, connectionFactory);
    	env.put(Context.PROVIDER_URL, contextProviderUrl);
    	if(StringUtils.hasText(principal))
    		env.put(Context.SECURITY_PRINCIPAL, principal);
    	if(StringUtils.hasText(credentials))
    		env.put(Context.SECURITY_CREDENTIALS, credentials);
    	if(StringUtils.hasText(securityLevel))
    		env.put(Context.SECURITY_AUTHENTICATION, securityLevel);
    	
    	JndiTemplate jndiTemplate = new JndiTemplate(env);
    	
    	try
    	{
    		// An object of the wrong type fails the cast inside the try, and is reported as a
    		// connection failure.
    		ConnectionFactory cf = (ConnectionFactory)jndiTemplate.lookup(eventQueueConnectionFactory);
    		Destination destination = (Destination)jndiTemplate.lookup(eventQueueDestination);
    		
    		// Without sendTestMessage only the two lookups are tested, and no JMS connection is
    		// opened.
    		if(sendTestMessage)
    		{
    			// JmsTemplate.send opens a connection and session, asks the creator for the
    			// message, sends it to the destination and closes what it opened.
    			JmsTemplate jmsTemplate = new JmsTemplate(cf);
    			// At this point, we send some message...
    			jmsTemplate.send(destination, new MessageCreator(){

    				// Called back by JmsTemplate with the session it opened; the message is a
    				// fixed text.
    				public Message createMessage(Session session)
    						throws JMSException
    				{    	       				
    					return session.createTextMessage("Oracle Primavera Eventing - Test Message");
    				}});
    		}
    	}
    	catch(Exception ex)
    	{
    		// Wraps any lookup, cast or send failure, keeping only the original message.
    		throw new PhoenixException("Unable to connect to message queue. Original message " + ex.getMessage());
    	}
    }    
    
    
}
