/*
 * Joins the values of an ordered list of ScriptStringValue parts into one string, evaluating each
 * part against the same Properties. Only the joined result is trimmed, so spaces between parts
 * remain. A ValueNotFound from any part propagates, and an empty list yields an empty string.
 */
package com.pelsavia.database.tools.dbmt.workflow;

import com.pelsavia.database.common.job.ValueNotFound;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class CompositeScriptStringValue implements ScriptStringValue 
{
	private final List<ScriptStringValue> m_values = new ArrayList<ScriptStringValue>();
	
	public CompositeScriptStringValue()
	{	
	}

	@Override
	public String getValue(Properties val) throws ValueNotFound 
	{
		StringBuffer compositeValue = new StringBuffer();
		
		for(ScriptStringValue value : m_values)
		{
			compositeValue.append(value.getValue(val));
		}
		
		return compositeValue.toString().trim();
	}

	public void addStringValue(ScriptStringValue value)
	{
		m_values.add(value);
	}
}
