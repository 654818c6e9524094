package com.pelsavia.pvapplets.common.formula;

import com.pelsavia.bo.common.BaseDataProvider;

import java.util.Map;

/**
 * Supplies variable data types to formula evaluation; a variable missing from the map reports type
 * 0.
 */
public class FormulaDataProvider extends BaseDataProvider 
{

	private static final long serialVersionUID = -1222106194183996964L;
	private final Map<String, Integer> m_dataTypeMap;

	/**
	 * The map is kept by reference, so later changes to it by the caller show up in lookups.
	 */
	public FormulaDataProvider(Map<String, Integer> dataTypeMap, String decimalSeparator, String groupingSeparator)
	{
		m_dataTypeMap = dataTypeMap;
		m_decimalSeparator = decimalSeparator;
		m_groupingSeparator = groupingSeparator;
	}

	/**
	 * Returns the data type of the variable.
	 * @param variableName The name of the variable.
	 * @return The data type of the variable, or 0 if it is unknown.
	 */
	public int getObjectType(String variableName)
	{
		Integer dataType = m_dataTypeMap.get(variableName);
		if (dataType != null) {
			return dataType.intValue();					
		}
		else
			return 0;
	}


}
