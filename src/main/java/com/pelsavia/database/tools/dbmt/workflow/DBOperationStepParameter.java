/*
 * Pairs a parameter name with its ParameterType; both are fixed at construction.
 */
package com.pelsavia.database.tools.dbmt.workflow;

public class DBOperationStepParameter 
{
	private final String m_name;
	private final ParameterType m_type;
	
	public DBOperationStepParameter(String name, ParameterType type)
	{
		m_name = name;
		m_type = type;
	}

	public final String getName() 
	{
		return m_name;
	}

	public final ParameterType getType() 
	{
		return m_type;
	}
}
