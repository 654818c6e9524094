/*
 * Exception raised when a database's schema type cannot be worked out.
 */
package com.pelsavia.database.tools.dbmt.dbservers;

import com.pelsavia.database.common.locale.StringLocalizer;

public class SchemaTypeNotFoundError extends Exception
{
	private static final long serialVersionUID = 4095122910993974174L;
	private final String m_databaseName;
	
	public SchemaTypeNotFoundError( String dbname )
	{
		super();
		m_databaseName = dbname;
	}

	@Override
	public String getLocalizedMessage() 
	{
		// Builds the message on each call from the stored database name, which fills the
		// template's single argument.
		return StringLocalizer.get( "dbmt.error.schematypecannotbedetermined", new String[] { m_databaseName });
	}	

}
