package com.pelsavia.integration.app.updatebaseline;

import com.pelsavia.integration.app.common.ApplicationContextHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Decides which BOs are filtered out from processing by the baseline
 * services.
 */
public class BaselineBoFilter
{
    /**
     * Kept only so the class has an instance; all callers use the static methods.
     */
    private static BaselineBoFilter instance = new BaselineBoFilter();

    private static List boNames = new ArrayList();

    private static String productCode = null;
   
    static
    {
        // Names are compared exactly, so a spelling here must match the BO name passed to
        // isSupported.
        boNames.add("BudgetChangeLogs");
        boNames.add("DocumentAssignments");
        boNames.add("Issues");
        boNames.add("IssuesUDF");
        boNames.add("ProjectCodeAssisgnment");
        boNames.add("ProjectFundingSource");
        boNames.add("ProjectNotes");
        boNames.add("ProjectUDF");
        boNames.add("Risk");
        boNames.add("RiskUDF");
        boNames.add("SpendingPlan");
        boNames.add("Thresholds");
        boNames.add("WorkProductDocuments");
        boNames.add("WorkProductDocumentUDF");
    }

    /**
     * Not externally instantiable class.
     */
    private BaselineBoFilter()
    {
    }
    
    /**
     * Helper method for getting product code and caching it.
     */
    private static String getProductCode()
    {
    	// Cached on first use and never refreshed, so the context must be set before the first
    	// call.
    	if (productCode == null) 
    	{
    		productCode = ApplicationContextHolder.getContext().getProductCode();
    		
    	}
    	return productCode;
    }

    
    /**
     * Is this BO supported for processing by baseline update process?
     * 
     * @param boName
     *            Name of BO.
     * @return True in the case where baseline supports this BO, false
     *         otherwise.
     */
    public static boolean isSupported(String boName)
    {
        boolean retval = true;

        // Only product code PCON excludes the listed BOs; every BO is supported under any other
        // code.
        if ("PCON".equals(getProductCode()))
        {
            if (boNames.contains(boName))
            {
                retval = false;
            }
        }

        return retval;
    }
}
