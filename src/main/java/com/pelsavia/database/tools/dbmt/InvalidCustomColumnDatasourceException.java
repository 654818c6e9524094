package com.pelsavia.database.tools.dbmt;

/**
 * Thrown when the columns for custom columns cannot be retrieved from the
 * given datasource connection string.
 */
public class InvalidCustomColumnDatasourceException extends DBMTException
{
	private static final long serialVersionUID = 1177912901594848058L;
	
	/**
	 * The connection string appears in both the English message and the localized parameters.
	 */
	private final String m_connection;
	
	public InvalidCustomColumnDatasourceException(String connectionString)
	{
		m_connection = connectionString;
	}
	
	@Override
	protected String getEnglishMessage()
	{
		// A null connection string comes out as the text "null".
		return "Unable to retrieve columns from " +
			m_connection;
	}
	
	@Override
	protected String getMessageKey()
	{
		return "dbmt.job.customcolumns.invalidconnection";
	}
	
	@Override
	protected String[] getMessageParams()
	{
		// The single parameter is the connection string given to the constructor.
		return new String[]{m_connection};
	}
}
