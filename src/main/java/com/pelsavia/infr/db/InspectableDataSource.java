package com.pelsavia.infr.db;

/**
 * This is the interface for inspectable data sources. It can be used to inspect what is going on inside an implementation
 *          of DataSource.
 */
public interface InspectableDataSource
{
	/** Name of the {@code PMDB} database. */
	public static final String PMDB = "PMDB";
	/** Name of the {@code MMDB} database. */
	public static final String MMDB = "MMDB";

	/**
	 * The URL of the database a connection will connect to.
	 * @return connection URL
	 */
	public String getURL();

	/**
	 * The name of the schema a connection will connect to.
	 * @return connection schema
	 */
	public String getSchema();
}
