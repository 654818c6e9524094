/*
 * Maps formula variable and unit names through two lookup maps given at construction. A variable
 * with no mapping comes back as null, while a unit with no mapping is returned unchanged.
 */
package com.pelsavia.pvapplets.common.formula;

import com.pelsavia.common.formulaparser.ITranslator;

import java.util.Map;

public class FormulaTranslator implements ITranslator 
{

	private Map<String, String> m_fieldMap;
	private Map<String, String> m_unitsMap;

	public FormulaTranslator(Map<String, String> fieldMap, Map<String, String> unitsMap)
	{
		m_fieldMap = fieldMap;
		m_unitsMap = unitsMap;
	}
	
	public String getVarName(String varName) 
	{
		return m_fieldMap.get(varName);
	}

	public String getUnitName(String inputUnitName) 
	{
		String unitName = m_unitsMap.get(inputUnitName);
		
		if (unitName== null)
			return inputUnitName;
		else
			return unitName;
	}

}
