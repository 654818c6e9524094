package com.pelsavia.pr.infr;

import java.util.Properties;

/**
 * Allows for the verification of the database connection and the application server connection
 */
public interface ConfigurationVerifier
{
	/**
	 * Verifies the database connection. Returns true if verification passes. Returns false otherwise.
	 */
	public boolean testDatabaseConnection(Properties props);
	
	
	/**
	 * Verifies the connection to the application server. Returns true if verification passes. Returns false otherwise.
	 */
	public boolean testApplicationServer(Properties props);
}
