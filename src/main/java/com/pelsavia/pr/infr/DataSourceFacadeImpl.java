/*
 * Builds a pooled Commons DBCP data source from string settings injected through the setters and
 * exposes it through the DataSource interface. Spring calls afterPropertiesSet once all setters
 * have run. It creates the pool, proves it by opening one connection, and only then keeps it. Any
 * failure is logged and swallowed, so the bean still starts but initialized() stays false.
 */
package com.pelsavia.pr.infr;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

import org.apache.commons.dbcp.BasicDataSource;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;

/** Wrapper for a data source bean. Keeps the reference to the data source if initialized or doesn't do anything if not.*/
public class DataSourceFacadeImpl implements DataSourceFacade, InitializingBean
{
	// properties
	private DataSource dataSource;
	
	private String url;
	
	private String username;
	
	private String password;
	
	private String initialPoolSize;
	
	private String maxActiveConnections;
	
	private String maxIdleConnections;
	
	private String minIdleConnections;
	
	private String poolPreparedStatements;
	
	// public API
	
	@Override
	public boolean initialized()
	{
		// True only after validateDataSource has stored a pool that produced a connection.
		return dataSource != null? true : false;
	}
	
	@Override
	public Connection getConnection() throws SQLException
	{
		// Delegates directly to the stored pool, which is null when creation failed, so
		// initialized() should be checked first.
		return this.dataSource.getConnection();
	}
	

	@Override
	public Connection getConnection(String username, String password) throws SQLException
	{
		return this.dataSource.getConnection(username, password);
	}
	
	
	@Override
	public PrintWriter getLogWriter() throws SQLException
	{
		return this.dataSource.getLogWriter();
	}
	
	
	@Override
	public int getLoginTimeout() throws SQLException
	{
		return this.dataSource.getLoginTimeout();
	}
	
	
	@Override
	public void setLogWriter(PrintWriter out) throws SQLException
	{
		this.dataSource.setLogWriter(out);
	}
	
	
	@Override
	public void setLoginTimeout(int seconds) throws SQLException
	{
		this.dataSource.setLoginTimeout(seconds);
	}
	

	public void setUrl(String url)
	{
		this.url = url;
	}
	
	
	public void setUsername(String username)
	{
		this.username = username;
	}
	
	public void setPassword(String password)
	{
		this.password = password;
	}
	
	public void setInitialPoolSize(String initialPoolSize)
	{
		this.initialPoolSize = initialPoolSize;
	}
	
	public void setMaxActiveConnections(String maxActiveConnections)
	{
		this.maxActiveConnections = maxActiveConnections;
	}
	
	public void setMaxIdleConnections(String maxIdleConnections)
	{
		this.maxIdleConnections = maxIdleConnections;
	}
	
	public void setMinIdleConnections(String minIdleConnections)
	{
		this.minIdleConnections = minIdleConnections;
	}
	
	public void setPoolPreparedStatements(String poolPreparedStatements)
	{
		this.poolPreparedStatements = poolPreparedStatements;
	}

	/**
	 * Never rethrows: a bad URL, an unparsable pool size or a failed test connection each ends
	 * here as an error log.
	 */
	@Override
	public void afterPropertiesSet() throws Exception
	{
		try
		{
			DataSource dataSource = createDataSource();
			validateDataSource(dataSource);
		}
		catch(Exception ex)
		{
			LoggerFactory.getLogger(DataSourceFacade.class).error("Failed creating datasource for " + this.url, ex);
		}
	}

	/**
	 * The driver class comes from the URL through DatabaseURLParser. Pool sizes use
	 * Integer.parseInt, so a null or non-numeric value such as "ten" throws NumberFormatException.
	 * poolPreparedStatements is true only for "true" in any case and false otherwise, including
	 * null.
	 */
	protected DataSource createDataSource() throws IOException
	{
		BasicDataSource ds = new BasicDataSource();
		ds.setDriverClassName(new DatabaseURLParser(this.url).getDriverName());
		ds.setUrl(url);
		ds.setUsername(username);
		ds.setPassword(password);
		ds.setInitialSize(Integer.parseInt(initialPoolSize));
		ds.setMaxActive(Integer.parseInt(maxActiveConnections));
		ds.setMaxIdle(Integer.parseInt(maxIdleConnections));
		ds.setMinIdle(Integer.parseInt(minIdleConnections));
		ds.setPoolPreparedStatements(Boolean.parseBoolean(poolPreparedStatements));
		
		return ds;
	}
	
	protected void validateDataSource(DataSource ds) throws SQLException
	{
		// the test connection is only opened to validate the data source and is given back right away
		Connection connection = ds.getConnection();
		connection.close();
		// Assigned only after the test connection opened and closed, so a failed check leaves the
		// facade uninitialized.
		this.dataSource = ds;
	}
	
	@Override
	public boolean isWrapperFor(Class iface) throws SQLException
	{
		// No unwrapping is supported: isWrapperFor reports false and unwrap returns null for every
		// interface.
		return false;
	}

	@Override
	public Object unwrap(Class iface) throws SQLException
	{
		return null;
	}

	@Override
	public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException
	{
		throw new java.sql.SQLFeatureNotSupportedException();
	}
}
