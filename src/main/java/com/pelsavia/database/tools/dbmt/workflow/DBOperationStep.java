/*
 * Holds a named, described operation step with its parameters keyed by name in a HashMap. It
 * exposes the parameter count, the names in no fixed order, and lookup by key, which returns null
 * for an unknown name.
 */
package com.pelsavia.database.tools.dbmt.workflow;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DBOperationStep 
{
	private final Map<String, DBOperationStepParameter> m_params = new HashMap<String, DBOperationStepParameter>();
	
	private final String m_name;
	private final String m_desc;
	
	public DBOperationStep(String name, String desc)
	{
		m_name = name;
		m_desc = desc;
	}

	public int paramCount()
	{
		return m_params.size();
	}
	
	public Iterator<String> paramNames()
	{
		return m_params.keySet().iterator();
	}
	
	public DBOperationStepParameter getParam(String key)
	{
		return m_params.get(key);
	}

	public final String getDesc() 
	{
		return m_desc;
	}

	public final String getName() 
	{
		return m_name;
	}
}
