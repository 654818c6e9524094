/*
 * Lists table names in a fixed order: TimestampServiceImpl.applyChangeBits walks it by index,
 * pairing entry i with character i of the change-bit string from the GLOBAL_TABLE_CHANGE
 * procedure, and reports tables whose bit is '1' and that have listeners.
 */
package com.pelsavia.infr.srvcs;

/**
 * Order is the contract: inserting, removing or reordering a name shifts every later index and
 * misreports tables, which is why the empty entries hold their places. Entries are matched against
 * listener keys that addTimestampListener upper-cases, so a name not in upper case never matches.
 * The change-bit string must reach the index of every listened name, or charAt throws.
 */
public class TableNames 
{
	// Position in this array matches the position in the table change bits.
	static final String[] tableNames =
	{
	    "ACCOUNT",  "ACTVCODE", "ACTVTYPE", "ADMIN_CONFIG", "BASETYPE", "BRE_REGISTRY",
	    "BUDGCHNG", "CALENDAR", "COSTTYPE", "CURRTYPE", "DOCCATG", "DOCSTAT", "DOCUMENT","EXTAPP", "FACTOR",
	    "FACTVAL",  "FILTPROP", "FUNDSRC","GCHANGE", "ISSUHIST", "JOBSVC", "MEMOTYPE", "NEXTKEY", "NONWORK", "OBS",
	    "PCATTYPE", "PCATUSER", "PCATVAL", "PFOLIO", "PHASE","PKXREF", "PREFER", "PROFILE","PROFPRIV", "PROJCOST",
	    "PROJECT", "PROJEST", "PROJFUND", "PROJISSU", "PROJPCAT", "PROJPROP", "PROJRISK", "PROJSHAR", "PROJTHRS",
	    "PROJWBS", "PRPFOLIO", "PUBUSER", "RCATTYPE", "RCATVAL", "REITTYPE", "RELITEMS","RFOLIO", "RISKCTRL",
	    "RISKTYPE","RLFOLIO", "ROLFOLIO", "ROLES", "RPT","RPTBATCH", "RPTGROUP", "RPTLIST","RSRC", "RSRCCURV",
	    "RSRCHOUR", "RSRCPROP", "RSRCRATE", "RSRCRCAT", "RSRCROLE", "RSRFOLIO", "SHIFT", "SHIFTPER", "TASK",
	    "TASKACTV", "TASKDOC", "TASKFDBK","TASKMEMO","TASKNOTE", "TASKPRED", "TASKPROC", "TASKRSRC", "TASKSUM",
	    "TASKWKSP", "TBLSYNC", "THRSPARM","TIMESHT","TRAKVIEW", "TRSRCSUM", "TSDATES", "UACCESS", "UDFTYPE",
	    "UDFVALUE", "UMEASURE", "UPKLIST","USERCOL","USERDATA", "USERENG", "USEROBS", "USERS",	"USERWKSP",
	    "USESSION",	"VIEWPROP",	"WBSBUDG", "WBSMEMO","WBSSTEP","WKFLUSER","WORKFLOW", "WORKSPACE","REFRDEL",
	    "WBSRSRC", "WBSRSRC_QTY", "UDFCODE", "RSRCSEC", "PROCGROUP", "PROCITEM", "FINDATES", "TASKFIN", "TRSRCFIN", 
		"SPIDMAP",
		
		"QUERYLIB",
		"HQUERY",
		"ITERDAYS",
		"HQDATA",
		"RELEASE",
		"FORMCATG",
		"FORMTMPL",
		"ROLERATE",
		"ITERGOAL",
		"FORMPROJ",
		"EXPPROJ",
		"JOBRPT",
		"PROJWSRPT",
		"POBS",
		"DASHUSER",
		"SETTINGS",
		"DLTOBS",
		"DLTROLE",
		"DLTRSRC",
		"DLTRSRL",
		"DLTACCT",
		"DLTUSER",
		"DLTACTV",
		"", // unused slot
		"SCENARIO",
		"", // unused slot
		"SCENPROJ",
		"BGPLOG",
		"DASHBOARD",
		"PRMAUDIT",
		"RSRCANVIEW",
		"NAVIVIEW",
		"RSRCANDASH",
		"NAVIDASH",
		"VWPREFDATA",
		"VWPREFUSER", 
		"VIEWPREF", 
		"NOTE", 
		"SCENUSER",
		"TPROJMAP", 
		"WBRSCAT",
		"USERSET",
		"OBSPROJ",
		"TEMPKEYS",
		"PRMQUEUE",
		"TASKUSER",
		"SCENROLE",
		"UEVNTREG",
		"JOBLOGUSESSAUD",
	    "VWPREFDASH",  
	    "TASKSUMFIN", 
	    "TRSRCSUMFN",

	    "TSDELEGATE", 
	    "TSAUDIT",  

         };
}
