package com.pelsavia.infr.admin;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.admin.common.FolderNode;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/**
 * Interface for administration tasks on the configurations and
 * the business logic environment.
 *
 * @see com.pelsavia.infr.admin.BREAdministratorFactory
 * 
 * 
 */
public interface BREAdministrator {

    //Get the configuration names.
    Map<String, String> getConfigurationNames() throws PhoenixException, SQLException;

    //update a configuration.
    void updateConfiguration(String name, String value, String type) throws SQLException, IOException, PhoenixException;

    //delete one or more configurations in a list.
    void deleteConfigurations(List<String> configurationList) throws SQLException, PhoenixException;
    //get a specific configuration
    FolderNode getConfiguration(String datatype, boolean includeDocumentation) throws SQLException, IOException, PhoenixException;

    //test a DB connection
    void testConnection(Map<String, String> connectInfo) throws SQLException, PhoenixException;

    /**
     * Some methods here have no comment describing what they do; the names state their purpose.
     */
    void ocmCollection() throws PhoenixException;

    //clear sessions
    void clearSessions(Map<String,String> connectInfo) throws SQLException, PhoenixException;
    
    //reset login failures for user accounts
    void resetLoginFailures(Map<String,String> configElements) throws SQLException, PhoenixException;
    
    
    /**
     * This follows the same pattern as testConnection, but declares only PhoenixException.
     */
    void testDirectoryConnection(Map<String, String> connectInfo) throws PhoenixException;

    /**
     * @param connectInfo jndi connection properties
     * @param jmsQueues a map of queues, where the key is the queue's jndi name
     *                  and the value its general name.
     * @param clustered whether this is a clustered environment
     * @exception PhoenixException
     */
    public void testEventQueueConnection(Map<String, String> connectInfo, Map<String, String> jmsQueues, boolean clustered) throws PhoenixException;
}
