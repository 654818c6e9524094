package com.pelsavia.pvapplets.projstat.common;

import com.pelsavia.bo.base.UDFCalculations;
import com.pelsavia.bo.common.BODataProvider;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.UDFFieldDefs;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.common.formulaparser.Formula;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * StatisiticsUDFHelper helps in the collection and calculation of the Project scorecard UDF fields. It lists all UDF fields
 * to query and the calculation info for the calculated ones.
 * 
 */

public class StatisiticsUDFHelper {

    /**
     * Constant string for Uesr defined fields
     */
    public static final String UDF_PREFIX = "UDF_";
    
	/**
	 * Populates a map with UDF fields obtained from a UDFFieldDefs object based on field rollup type,
	 * and adds the UDF fields and their dependent fields to the field list.
	 * 
	 * @param boDP The business object data provider.
	 * @param udfFieldDefs The udf definitions
	 * @param udfFieldList The UDF field list
	 * @return A Map of the UDF fields
	 */

	public static Map<String, UDFCalculations.UDFTypeCalcInfo> setUDFCalcInfoMap(BODataProvider boDP, UDFFieldDefs udfFieldDefs, List<String> udfFieldList) {
				
		Map<String, UDFCalculations.UDFTypeCalcInfo> udfFieldRollupTypeMap = new HashMap<String, UDFCalculations.UDFTypeCalcInfo>();
		
		// With no UDF definitions the result is an empty map and the field list is left unchanged.
		if(udfFieldDefs == null) {
		    return udfFieldRollupTypeMap;
		}
		
		FieldDef[] udfList = udfFieldDefs.getFieldDefs();
		
		for(FieldDef fd : udfList) {
			
			String rawUDFName = fd.getName();
			
            if (rawUDFName.startsWith("UDF_") == false) {
                continue; // we only want the ones starting with UDF_
            }

            // Every underscore is replaced, not just the first one. For example, "UDF_12" becomes
            // "UDF:12".
            String cleanName = rawUDFName.replace('_', ':'); // need to get it in the right format: UDF:neg id
            // The list is changed in place, and duplicates are skipped.
            if (udfFieldList.contains(cleanName) == false) {
                udfFieldList.add(cleanName);
            }

			FieldRollupType fieldRollupType = fd.getFieldRollupType();            

			// Only CALC fields get an entry in the map. The map keys keep the raw underscore form,
			// while the list holds the colon form.
			if(fieldRollupType == FieldRollupType.CALC) {
			    UDFCalculations.UDFTypeCalcInfo udfInfo = new UDFCalculations.UDFTypeCalcInfo();
			    udfInfo.rollupType = fieldRollupType;
			    udfInfo.logicDataType = fd.getLogicalType();
			    String formula = fd.getFormula();
			    
                // A blank formula leaves parser null in the calc info.
                if (formula != null && formula.trim().length() > 0) {
                    udfInfo.parser = new Formula(formula);
                    udfInfo.parser.setDataProvider(boDP);
                }

			    udfFieldRollupTypeMap.put(rawUDFName, udfInfo);
			}
			
		}
		
		// Also add the dependent UDF fields to the field list
	    Set<String> aggFieldSet = udfFieldDefs.getDependentUDFFieldSet();
	    // Dependent fields are added even when they do not start with UDF_.
	    for (String value: aggFieldSet) {
	        // need to get it in the right format: UDF:neg id
	        String rawUDFName = value.replace('_', ':'); 

	        if (udfFieldList.contains(rawUDFName) == false) {
	            udfFieldList.add(rawUDFName);
	        }
	    }

		
		return (udfFieldRollupTypeMap);
	}
}
