package com.pelsavia.bo.common;

/**
 * Constants to be Used by APM Classes 
 * 
 */
public abstract class PrmConst {

    /** Text for Database True */
    public static final String   DB_YES                   = "Y";
    
    /** Text for Database False */
    public static final String   DB_NO                    = "N";

    /**Text for Java True */
    public static final String   TRUE                     = "true";    
    
    /**Text for Java False */    
    public static final String   FALSE                    = "false";

    /** List of Resource Delete list */
    public static final String   ResourceDeleteList       = "Assignment,EstimateHistory,ProjectRisk,ProjectIssue,Timesheet";
    
    /** List of PV engine types */
    public static final String   PVEngineTypes = "WU,TS,WEB_PM,WEB_RM,PM_LICONLY,INT_API";
        
    /**
     * This list differs from PVEngineTypes: it has 'PM' and 'WS' but not PM_LICONLY, so the two
     * are not interchangeable.
     */
    public static final String   Quoted_PVEngineTypes = "'WU','TS','WEB_PM','WEB_RM','PM','INT_API','WS'";

}
