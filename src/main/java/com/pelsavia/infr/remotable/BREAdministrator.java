package com.pelsavia.infr.remotable;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.PasswordCipher;
import com.pelsavia.infr.admin.ConfigManipulator;
import com.pelsavia.infr.admin.MetaCfg;
import com.pelsavia.infr.admin.common.FolderNode;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.srvcs.AutoConfigCollectionTask;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/**
 * Administrative operations on the engine configuration and on its database, directory and event
 * queue connections. Each call builds a new ConfigManipulator, and the MetaCfg below is shared by
 * all configuration calls of this instance.
 */
public class BREAdministrator {

	public final MetaCfg m_metaCfg = new MetaCfg();

	/**
	 * This method will get a list of all configuration names and their status
	 * (i.e. active) from the database.
	 * @return Map - Contains all of the configuration names and their status.
	 * @throws PhoenixException
	 *             -> if there is a problem loading the configuration.
	 * @throws SQLException
	 *             -> if there is an error getting the configuration names and status.
	 */
	public Map<String, String> getConfigurationNames()
			throws PhoenixException, SQLException {
		ConfigManipulator configManip = new ConfigManipulator();
		return (configManip.getConfigurationNames(m_metaCfg));
	}

	/**
	 * This method will delete the configurations from the database.
	 * @param deletedConfig the configuration is to be deleted.
	 * @throws PhoenixException
	 *             -> if there is a problem loading the configuration.
	 * @throws SQLException
	 *             -> if there is an error deleting the configurations.
	 */
	public void submitDeletions(List<String> deletedConfig)
			throws PhoenixException, SQLException {

		// Identical to deleteConfigurations.
		ConfigManipulator configManip = new ConfigManipulator();
		configManip.deleteConfigurations(deletedConfig, m_metaCfg);
	}

	/**
	 * This method will update and create the configurations in the database.
	 * @param configName the name of the current configuration.
	 * @param config the configuration xml stream.
	 * @param version the configuration version.
	 * @throws PhoenixException
	 *             -> if there is a problem loading the configuration.
	 * @throws SQLException
	 *             -> if there is an error updating the configuration.
	 * @throws IOException
	 *             -> if there is an error manipulating the configuration streams.
	 */
	public void submitChanges(String configName, String config,
			String version) throws PhoenixException, SQLException,
			IOException {

		// Identical to updateConfiguration.
		ConfigManipulator configManip = new ConfigManipulator();
		configManip.updateConfiguration(configName, config, version,
				m_metaCfg);
	}

	/**
	 * This method will return a configuration from the database.
	 * @param configName name of configuration to get.
	 * @param isFactory should return the factory  default.
	 * @return the configuration.
	 * @throws PhoenixException
	 *             -> if there is a problem loading the configuration.
	 * @throws SQLException
	 *             -> if there is an error reading the configuration.
	 * @throws IOException
	 *             -> if there is an error manipulating the configuration streams.
	 */
	public FolderNode getConfiguration(String configName, boolean isFactory)
			throws PhoenixException, SQLException, IOException {

		ConfigManipulator configManip = new ConfigManipulator();
		return (configManip.getConfiguration(m_metaCfg, configName,
				isFactory));
	}

	/**
	 * This method will execute the configuration capture task.
	 * @throws PhoenixException
	 *             -> if the collection task is not initialized or the
	 *             capture fails.
	 */
	public void ocmCollection() throws PhoenixException {
		AutoConfigCollectionTask theInstance = AutoConfigCollectionTask
				.getTheInstance();
		// getTheInstance gives null when the task failed to initialize, and that is reported here
		// instead of failing with NullPointerException.
		if (theInstance == null) {
			throw new PhoenixException(
					"Unable to capture configuration because initialization of collection task had failed");
		}
		// Log any failure before passing it on as a PhoenixException.
		try {
			theInstance.doCollection();
		} catch (PhoenixException e) {
			// A PhoenixException is rethrown unchanged, keeping its code and cause; only other
			// exceptions are wrapped below.
			LogMgrRegistry.getLogger2(BREAdministrator.class).error(
					"Problem executing configuration capture", e);
			throw e;
		} catch (Exception e) {
			LogMgrRegistry.getLogger2(BREAdministrator.class).error(
					"Problem executing configuration capture", e);
			throw new PhoenixException("Problem executing configuration capture", e);
		}
	}

	/**
	 * This method will attempt to get a connection using the specified database properties.
	 * @param configProps map that contains the database properties.
	 * @throws PhoenixException
	 *             -> if the connection test fails.
	 * @throws SQLException
	 *             -> if there is an error getting connection.
	 */
	public void testConnection(Map<String, String> configProps)
			throws PhoenixException, SQLException {

		// Retrieve the configuration properties
		String url = configProps.get("URL");
		// Keys are case-sensitive, and a missing URL or UserName is passed on as null.
		String username = configProps.get("UserName");
		String encryptedPassword = configProps.get("Password");
		// The map holds the password encrypted, so it is decrypted here before being passed to the
		// connection test.
		String password = PasswordCipher.decrypt(encryptedPassword);

		try {
			// Test the connection
			ConfigManipulator configManip = new ConfigManipulator();
			configManip.testConnection(url, username, password);
		} catch (SQLException e) {
			LogMgrRegistry.getLogger2(BREAdministrator.class).info(
					"Failed testing database url: " + url);
			// The SQLException becomes a PhoenixException whose message holds the URL and the SQL
			// message. The SQLException is not attached as cause.
			throw new PhoenixException("Failed testing database url: " + url
					+ "\n" + e.getMessage());
		}
	}

	/**
	 * Clears the sessions of the public group named by PublicGroupId on the database described in
	 * configProps. Keys and error handling match testConnection.
	 */
	public void clearSessions(Map<String, String> configProps)
			throws SQLException, PhoenixException {

		// Retrieve the configuration properties
		String url = configProps.get("URL");
		String username = configProps.get("UserName");
		String encryptedPassword = configProps.get("Password");
		String password = PasswordCipher.decrypt(encryptedPassword);
		String pubGroupId = configProps.get("PublicGroupId");

		try {
			// Clear the sessions
			ConfigManipulator configManip = new ConfigManipulator();
			configManip.clearSessions(url, username, password, pubGroupId);
		} catch (SQLException e) {
			LogMgrRegistry.getLogger2(BREAdministrator.class).info(
					"Failed clear sessions on database with url: " + url);
			throw new PhoenixException(
					"Failed clear sessions on database with url: " + url + "\n"
							+ e.getMessage());
		}
	}

	/**
	 * Resets login failures for the public group named by PublicGroupId. Keys and error handling
	 * match testConnection.
	 */
	public void resetLoginFailures(Map<String, String> configProps)
			throws SQLException, PhoenixException {

		// Retrieve the configuration properties
		String url = configProps.get("URL");
		String username = configProps.get("UserName");
		String encryptedPassword = configProps.get("Password");
		String password = PasswordCipher.decrypt(encryptedPassword);
		String pubGroupId = configProps.get("PublicGroupId");

		try {
			// Reset the login failures
			ConfigManipulator configManip = new ConfigManipulator();
			configManip.resetLoginFailures(url, username, password, pubGroupId);
		} catch (SQLException e) {
			LogMgrRegistry.getLogger2(BREAdministrator.class).info(
					"Failed to reset login failures on database with url: "
							+ url);
			throw new PhoenixException(
					"Failed to reset login failures  on database with url: "
							+ url + "\n" + e.getMessage());
		}
	}

	/**
	 * This method will delete the configurations from the database.
	 * @param deletedConfig the configuration is to be deleted.
	 * @throws PhoenixException
	 *             -> if there is a problem loading the configuration.
	 * @throws SQLException
	 *             -> if there is an error deleting the configurations.
	 */
	public void deleteConfigurations(List<String> deletedConfig)
			throws PhoenixException, SQLException {

		ConfigManipulator configManip = new ConfigManipulator();
		configManip.deleteConfigurations(deletedConfig, m_metaCfg);
	}

	/**
	 * This method will update and create the configurations in the database.
	 * @param configName the name of the current configuration.
	 * @param config the configuration xml stream.
	 * @param version the configuration version.
	 * @throws PhoenixException
	 *             -> if there is a problem loading the configuration.
	 * @throws SQLException
	 *             -> if there is an error updating the configuration.
	 * @throws IOException
	 *             -> if there is an error manipulating the configuration streams.
	 */
	public void updateConfiguration(String configName, String config,
			String version) throws PhoenixException, SQLException,
			IOException {

		ConfigManipulator configManip = new ConfigManipulator();
		configManip.updateConfiguration(configName, config, version,
				m_metaCfg);
	}

	/**
	 * This method will attempt to get a connection using the specified directory
	 * properties.
	 * @param dirInfo map that contains the directory properties.
	 * @throws PhoenixException
	 *             -> if there is a problem connecting to the directory server.
	 */
	public void testDirectoryConnection(Map<String, String> dirInfo)
			throws PhoenixException {

		String contextFactory = dirInfo.get("ContextFactory");
		String providerUrl = dirInfo.get("ContextProviderURL");
		String principal = dirInfo.get("Principal");

		String credentials = dirInfo.get("Credentials");
		String lookup = dirInfo.get("Lookup");
		String securityLevel = dirInfo.get("SecurityLevel");
		
		// Test the connection
		ConfigManipulator configManip = new ConfigManipulator();
		// securityLevel is passed before lookup, the reverse of the order they are read in.
		// Exceptions from the test pass through unchanged.
		configManip.testDirectoryConnection(contextFactory, providerUrl,
				principal, credentials, securityLevel, lookup);
	}

	/**
	 * This method will attempt to get a connection using the specified
	 * event queue properties.
	 * @param dirInfo map that contains the directory properties.
	 * @param eventQueueInfo map that contains the event queue properties.
	 * @param sendTestMessage whether a test message should be sent.
	 * @throws PhoenixException
	 *             -> if there is a problem connecting to the event queue.
	 */
	public void testEventQueueConnection(Map<String, String> dirInfo,
			Map<String, String> eventQueueInfo, boolean sendTestMessage)
			throws PhoenixException {

		// Directory settings come from dirInfo and queue settings from eventQueueInfo, and both
		// maps must be non-null.
		String contextFactory 		= dirInfo.get("ContextFactory");
        String providerUrl   		= dirInfo.get("ContextProviderURL");
        String principal    		= dirInfo.get("Principal");
        
        String credentials   		= dirInfo.get("Credentials");
		String securityLevel    	= dirInfo.get("SecurityLevel");
		String connectionFactory 	= eventQueueInfo.get("QueueConnectionFactory");
		String queueDestination 	= eventQueueInfo.get("QueueDestination");
		
		// Test the connection
		ConfigManipulator configManip = new ConfigManipulator();
		// Unlike testConnection, no failure is caught or logged here, so it reaches the caller as
		// thrown.
		configManip.testEventQueueConnection(contextFactory, providerUrl, principal, credentials, securityLevel, connectionFactory, queueDestination, sendTestMessage);
	}
}
