/*
 * Classifies a JDBC URL as Oracle, SQL Server or mock and extracts the host, port, database name,
 * thin/oci flag and SSL flag. The constructor tries four patterns in a fixed order and fills the
 * fields from the first full match. A URL matching none throws IllegalArgumentException, so every
 * constructed instance has a driver type. getDriverName then maps that type to a JDBC driver class
 * name.
 */
package com.pelsavia.pr.infr;

import com.pelsavia.pr.common.utils.ToString;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses a JDBC url String to extract driver type, connection method (thin vs oci), SSL (true or false), host, port and
 * database name
 */
public class DatabaseURLParser
{
	/**
	 * Enumeration of DBMS driver classes
	 */
	enum DriverType
	{
		ORACLE,
		SQLSERVER,
		MOCK
	};
	
	private static final String ORACLE_DRIVER_CLASS = "oracle.jdbc.driver.OracleDriver";
	
	private static final String SQLSERVER_DRIVER_CLASS = "com.microsoft.sqlserver.jdbc.SQLServerDriver";
	
	private static final String MOCK_DRIVER_CLASS = "com.mockrunner.mock.jdbc.MockDriver";
	
	// valid url examples
	// TCP (no SSL): jdbc:oracle:thin:@(DESCRIPTION=(ADDRESS=(PROTOCOL=tcp)(HOST= <host>)(PORT= 1521))(CONNECT_DATA=(SERVICE_NAME= orcl11g)))
    // TCPS (SSL): jdbc:oracle:thin:@(description=(address=(protocol=tcps)(host= <host>)(port=1522))(connect_data=(sid=orcl11g)))
    
	private static final Pattern oracleUrlPattern = Pattern.compile("jdbc:oracle:((?:thin)|(?:oci)):.*PROTOCOL\\s*=\\s*(.*)\\)\\(HOST\\s*=\\s*(.*)\\)\\(PORT\\s*=\\s*(\\d*).*(?:(?:SID)|(?:SERVICE_NAME))\\s*=\\s*([^)\\s]*).*\\)\\)\\)", Pattern.CASE_INSENSITIVE);
	
	private static final Pattern oracleThinUrlPattern = Pattern.compile("jdbc:oracle:thin:@([^:]*):([^:]*):(.*)", Pattern.CASE_INSENSITIVE);
	
	/**
	 * Captures the host, a numeric port and the database name, plus an optional tail after the
	 * next semicolon that holds further parameters.
	 */
	private static final Pattern sqlServerUrlPattern = Pattern.compile("jdbc:sqlserver://([^:]*):([0-9]*);database=([^;]*)(?:;(.*))?", Pattern.CASE_INSENSITIVE);
	
	private static final Pattern mockUrlPattern = Pattern.compile("jdbc:mock://([^:]*):([0-9]*)/database=(.*)", Pattern.CASE_INSENSITIVE);

	// fields
	private DriverType driverType;
	
	private boolean thin;
	
	private boolean ssl;
	
	private String server;
	
	private int port;
	
	private String databaseName;
	
	// constructor
	public DatabaseURLParser(String url)
	{
		Matcher oracleUrlMatcher = oracleUrlPattern.matcher(url);

		if (oracleUrlMatcher.matches() && oracleUrlMatcher.groupCount() == 5)
		{
			this.driverType = DriverType.ORACLE;
			// Any driver text other than "oci" counts as thin; SSL is set only when the protocol
			// is "tcps" in any case.
			this.thin = ! "oci".equalsIgnoreCase(oracleUrlMatcher.group(1));
			this.ssl = "tcps".equalsIgnoreCase(oracleUrlMatcher.group(2));
			this.server = oracleUrlMatcher.group(3);
			// The port group may be empty, in which case parseInt throws NumberFormatException out
			// of the constructor.
			this.port = Integer.parseInt(oracleUrlMatcher.group(4));
			this.databaseName = oracleUrlMatcher.group(5);
			return;
		}
		
		Matcher oracleUrlThinMatcher = oracleThinUrlPattern.matcher(url);

		if (oracleUrlThinMatcher.matches() && oracleUrlThinMatcher.groupCount() == 3)
		{
			this.driverType = DriverType.ORACLE;
			this.thin = true;
			this.ssl = false;
			this.server = oracleUrlThinMatcher.group(1);
			// The thin pattern accepts any non-colon text as the port, so a non-numeric port also
			// throws NumberFormatException here.
			this.port = Integer.parseInt(oracleUrlThinMatcher.group(2));
			this.databaseName = oracleUrlThinMatcher.group(3);
			return;
		}
		
		Matcher sqlServerUrlMatcher = sqlServerUrlPattern.matcher(url);
		
		if (sqlServerUrlMatcher.matches() && sqlServerUrlMatcher.groupCount() >= 3)
		{
			this.driverType = DriverType.SQLSERVER;
			this.thin = true;
			this.ssl = false;
			this.server = sqlServerUrlMatcher.group(1);
			this.port = Integer.parseInt(sqlServerUrlMatcher.group(2));
			this.databaseName = sqlServerUrlMatcher.group(3);
			
			// groupCount reports the pattern's four capture groups, so this block runs on every
			// SQL Server match; group 4 is null when no ";..." tail exists.
			if(sqlServerUrlMatcher.groupCount() == 4)
			{
				String extraParameters = sqlServerUrlMatcher.group(4);
				
				if(extraParameters != null)
				{
					this.ssl = extraParameters.contains("encrypt=true");
				}
			}
			
			return;
		}
		
		Matcher mockUrlMatcher = mockUrlPattern.matcher(url); 
		
		if(mockUrlMatcher.matches() && mockUrlMatcher.groupCount() == 3)
		{
			this.driverType = DriverType.MOCK;
			this.thin = false;
			this.ssl = false;
			this.server = mockUrlMatcher.group(1);
			this.port = Integer.parseInt(mockUrlMatcher.group(2));
			this.databaseName = mockUrlMatcher.group(3);
			return;
		}
		
		throw new IllegalArgumentException("Unsupported url format: " + url);
	}
	
	// query methods
	public boolean isOracle()
	{
		// True for both Oracle URL forms; SQL Server and mock give false.
		return this.driverType == DriverType.ORACLE ? true : false;
	}
	
	public boolean isThin()
	{
		return this.thin;
	}
	
	public boolean isSSL()
	{
		return this.ssl;
	}
	
	public String getServer()
	{
		return this.server;
	}
	
	public int getPort()
	{
		return this.port;
	}
	
	public String getName()
	{
		return this.databaseName;
	}
	
	/**
	 * The result is passed to setDriverClassName by the data source builders in
	 * ConfigurationAccessorImpl and DataSourceFacadeImpl.
	 */
	public String getDriverName()
	{
		switch(driverType)
		{
			case ORACLE:
				return ORACLE_DRIVER_CLASS;
			
			case SQLSERVER:
				return SQLSERVER_DRIVER_CLASS;
                
            case MOCK:
                return MOCK_DRIVER_CLASS;
		}
		
		throw new IllegalStateException("Unable to determine driver name for type: " + driverType);
	}
	
	@Override
	public String toString()
	{
		return ToString.toString(this);
	}
}
