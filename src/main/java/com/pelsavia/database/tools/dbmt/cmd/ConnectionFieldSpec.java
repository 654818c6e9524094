/*
 * Names five parts of a connection string, each carrying a default field name as text.
 */
package com.pelsavia.database.tools.dbmt.cmd;

enum ConnectionFieldSpec 
{
	USER("username"),
	PASS("password"),
	HOST("host"),
	PORT("port"),
	NAME("instance");
	
	public final String m_defaultFieldName;
	private ConnectionFieldSpec(String defaultFieldName)
	{
		m_defaultFieldName=defaultFieldName;
	}
}
