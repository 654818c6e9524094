/*
 * Wraps an EnumInfo together with a current value and its display text, and builds choice lists
 * from it. getEnumValues and getEnumDescriptions both pass the raw values through the ignore list,
 * then prepend a blank slot when the type is nullable, so the two arrays stay aligned index by
 * index. getValueAt reads the unfiltered values, so once ignore values are set its indexes can
 * differ from those arrays.
 */
package com.pelsavia.pvapplets.common.pmapp.view.columnTypes;

import com.pelsavia.bo.common.EnumInfo;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.util.EncodingUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Simple class for containing an EnumInfo
 */
public class EnumType
{  
	private EnumInfo			m_enumInfo;
	private String				m_currentDisplayValue;
	private String				m_currentValue;
	private StringLocalizer		m_localizer;
	private boolean				m_isNullable;
	private List<String>		m_ignoreValues;

	public EnumType(EnumInfo enumInfo, String currentValue, String currentDisplayValue, 
           StringLocalizer localizer)
	{
		m_enumInfo				= enumInfo;
		m_currentValue			= currentValue;
		m_currentDisplayValue	= currentDisplayValue;
		m_localizer				= localizer;
		
		m_ignoreValues			= new ArrayList<String>();
	}	
	
	public String getValueAt(int index)
	{
	    // Any failure, such as an index out of range or a null EnumInfo, yields an empty string
	    // instead of an exception.
	    try {
			return m_enumInfo.getEnumValues()[index];
	    }
	    catch(Exception e) {
	    	return "";
	    }
	}
	
	public String getCurrentValue()
	{
		return m_currentValue;
	}
	
	public void setCurrentValue(String value)
	{
		m_currentValue = value;
	}

	public String getCurrentDisplayValue()
	{
		return m_currentDisplayValue;
	}
	
	public void setCurrentDisplayValue(String displayValue)
	{
		m_currentDisplayValue = displayValue;
	}
	
	public String[] getEnumValues()
	{
		String[] enumValues = null;
		
		try {
			enumValues = filterValues(m_enumInfo.getEnumValues());
			
			if (isNullable())
			{
			    // The blank slot is added only if the first value is not already empty: [A,B]
			    // becomes [null,A,B], while ["",A] is left as it is.
			    if (enumValues[0] != null && enumValues[0].length() > 0)
			    {
					String[] temp = new String[enumValues.length + 1];
					System.arraycopy(enumValues, 0, temp, 1, enumValues.length);
					enumValues = temp;
			    }
			}
		}
		catch(Exception e) {
			// If every value is ignored, enumValues[0] throws, so a nullable type returns null
			// here.
			return null;
		}
		
		return (enumValues);
		
	}
	
	public String[] getEnumDescriptions()
	{
		String[] descriptions 	= null;
		String[] enumValues		= null;
		
		try {
			enumValues		= filterValues(m_enumInfo.getEnumValues());
			
			descriptions = new String[enumValues.length];
			for (int i = 0; i < enumValues.length; i++)
			{
				String enumValue = enumValues[i];
				// Each description is looked up with the localizer and HTML-decoded before
				// display.
				descriptions[i] = EncodingUtil.decodeHTML(m_enumInfo.getDescription(enumValue, m_localizer));
			}
			
			if (isNullable())
			{
			    if (enumValues[0] != null && enumValues[0].length() > 0)
			    {
					String[] temp = new String[descriptions.length + 1];
					temp[0] = "";
					System.arraycopy(descriptions, 0, temp, 1, descriptions.length);
					descriptions = temp;
			    }
			}
		}
		catch(Exception e) { }
		
		// After a failure this is null if the failure happened before allocation, otherwise the
		// partly filled array without the blank slot.
		return (descriptions);
		
	}
	
	public void setIsNullable(boolean value)
	{
		m_isNullable = value;
	}
	
	public boolean isNullable()
	{
		return m_isNullable;
	}
	
	public String toString()
	{
		return m_currentDisplayValue;
	}
	
	public List<String> getIgnoreValues()
	{
		return m_ignoreValues;
	}
	
	public void setIgnoreValues(List<String> ignoreValues)
	{
		m_ignoreValues = ignoreValues;
	}
	
	private String[] filterValues(String[] originalValues)
	{
		// With no ignore values, the original array itself is returned, not a copy.
		if (m_ignoreValues.size() < 1)
			return originalValues;
		
		List<String> values = Arrays.asList(originalValues);
		List<String> filteredValues = new ArrayList<String>();
		for (String value : values)
		{
			// The match uses equals, so every duplicate of an ignored value is dropped.
			if (!m_ignoreValues.contains(value))
				filteredValues.add(value);
		}
		
		return filteredValues.toArray(new String[filteredValues.size()]);
	}
}
