/*
 * Reports that no version query is known for a pair of server type and schema type, keeping both
 * so the inherited getMessage and getLocalizedMessage can build English and localized text from
 * them.
 */
package com.pelsavia.database.tools.dbmt;

import com.pelsavia.database.common.SchemaType;
import com.pelsavia.database.common.ServerType;

/**
 * Thrown when the version query for the related server and schema type
 * is not found.
 */
public class VersionQueryNotFound extends DBMTException
{
	private static final long serialVersionUID = -7778876485301034234L;
	
	private final ServerType m_server;
	private final SchemaType m_schema;
	
	public VersionQueryNotFound(ServerType type, SchemaType schemaType)
	{
		m_server = type;
		m_schema = schemaType;
	}

	@Override
	protected String getEnglishMessage()
	{
		return "Could not find version string for schema " + m_schema + " and server " + m_server;
	}

	@Override
	protected String getMessageKey()
	{
		return "dbmt.error.versuiquerynotfound";
	}

	@Override
	protected String[] getMessageParams()
	{
		// String.valueOf gives "null" for a missing type instead of throwing, and schema comes
		// before server, as in the English message.
		return new String[]{String.valueOf(m_schema), String.valueOf(m_server)};
	}
}
