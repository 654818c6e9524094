/*
 * Holds the run settings for import, export, conversion and unzip, plus static lookup tables that
 * translate file object codes, option letters and period letters. loadFromSystemProperties reads
 * the settings once, and the getters only return what it stored, so it must run first. In convert
 * mode the load stops after the file path, which leaves mode and most other fields null or false.
 * In import mode the load also rewrites the export project IDs and project options so they line up
 * one-to-one with the individual import project IDs. The two object-name checks match names
 * against fixed comma-delimited lists.
 */
package com.pelsavia.integration.app.importexport;

import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;

import java.util.HashMap;
import java.util.Map;

/**
 * ImportExport settings
 */
public class ImportExportSettings
{
  /**
   * Map to translate file object names to business object names
   */
  public static final Map<String, String> objectNameMap = new HashMap<String, String>();
  
  /**
   * Import option map that specifies the ImportOption based on its string 
   * representation.
   */
  public static final Map<String, ImportOption> importOptionMap = new HashMap<String, ImportOption>();
  
  /**
   * Import option map that specifies a fixed ImportOption based on the object name.
   */
  public static final Map<String, ImportOption> fixedImportOptionMap = new HashMap<String, ImportOption>();

  /**
   * Translates the single letter in spread.periodtype into a period name; the keys are lower case
   * and matched exactly.
   */
  public static final Map<String, String> periodTypeMap = new HashMap<String, String>();
  
  public static final String[] globalObjects = new String[] {"UnitOfMeasure", "ExpenseCategory", "NotebookTopic", "WBSCategory", "ProjectResourceCategory"};
  public static final String[] resourceObjects = new String[] {"Resource", "ResourceRate", "ResourceRole"};
  public static final String[] roleObjects = new String[] {"Role", "RoleRate", "RoleLimit"};
  public static final String[] projectChildObjects = new String[] {"ProjectBudgetChangeLog", "ProjectNote", "ProjectSpendingPlan", "ProjectFunding"};
  public static final String[] activityChildObjects = new String[] {"Activity", "ActivityNote", "ActivityStep", "ActivityPeriodActual", "ResourceAssignmentPeriodActual"};
  public static final String[] projectResourceObjects = new String[]{ "ProjectResource", "ProjectResourceQuantity" };
  public static final String[] wbsObjects = new String[]{ "WBS", "WBSMilestone" };
  public static final String[] resourceCodeObjects = new String[]{ "ResourceCodeType", "ResourceCode"};
  public static final String[] projectCodeObjects = new String[]{ "ProjectCodeType", "ProjectCode"};
  public static final String[] activityCodeObjects = new String[]{ "ActivityCodeType", "ActivityCode"};
  public static final String[] udfObjects = new String[]{ "UDFType", "UDFCode" };
  public static final String[] riskCategoryObjects = new String[]{"RiskCategory"};
  public static final String[] riskObjects = new String[]{"Risk", "ActivityRisk"};
  
  /**
   * Filled once when the class loads; all lookups are case-sensitive HashMap gets, so callers must
   * use the exact case shown.
   */
  static
  {
    // object name translation map
    objectNameMap.put("PCATTYPE", "ProjectCodeType");
    objectNameMap.put("PCATVAL", "ProjectCode");
    objectNameMap.put("FUNDSRC", "FundingSource");
    objectNameMap.put("ACCOUNT", "CostAccount");
    objectNameMap.put("RSRCCURV", "ResourceCurve");
    objectNameMap.put("PREFER", "GlobalPreferences");
    objectNameMap.put("RSRC", "Resource");
    objectNameMap.put("RCATTYPE", "ResourceCodeType");
    objectNameMap.put("RCATVAL", "ResourceCode");
    objectNameMap.put("ROLES", "Role");
    objectNameMap.put("SHIFT", "Shift");
    objectNameMap.put("CALENDAR", "Calendar");
    objectNameMap.put("ACTVTYPE", "ActivityCodeType");
    objectNameMap.put("ACTVCODE", "ActivityCode");
    objectNameMap.put("UDFTYPE", "UDFType");
    objectNameMap.put("TASK", "Activity");
    objectNameMap.put("TASKPRED", "Relationship");
    objectNameMap.put("TASKRSRC", "ResourceAssignment");
    objectNameMap.put("PROJCOST", "ActivityExpense");
    objectNameMap.put("PROJECT", "Project");
    objectNameMap.put("PROJRISK", "ProjectRisk");
    objectNameMap.put("PROJISSU", "ProjectIssue");
    objectNameMap.put("PROJTHRS", "ProjectThreshold");
    objectNameMap.put("PROJWBS", "WBS");
    objectNameMap.put("WBSRSRC", "ProjectResource");
    objectNameMap.put("RISKTYPE", "RiskCategory");
    objectNameMap.put("BASETYPE", "BaselineType");
    objectNameMap.put("RISK", "Risk");
    
    // getImportOption falls back to DO_NOT_IMPORT for any code not listed here.
    importOptionMap.put("X", ImportOption.DO_NOT_IMPORT);
    importOptionMap.put("N", ImportOption.CREATE_NEW);
    importOptionMap.put("K", ImportOption.KEEP_EXISTING);
    importOptionMap.put("U", ImportOption.UPDATE_EXISTING);
    
    // isFixedOptionObject checks its own string list, not this map.
    fixedImportOptionMap.put("OBS", ImportOption.KEEP_EXISTING);
    fixedImportOptionMap.put("FinancialPeriod", ImportOption.KEEP_EXISTING);
    
    periodTypeMap.put("h", "Hour");
    periodTypeMap.put("d", "Day");
    periodTypeMap.put("w", "Week");
    periodTypeMap.put("m", "Month");
    periodTypeMap.put("q", "Quarter");
    periodTypeMap.put("y", "Year");
    periodTypeMap.put("f", "FinancialPeriod");    
  }
  
  private String loginUsername;
  private String loginPassword;
  private String loginDbName;
  
  private String importFilePath;
  private String convertFlag; //signifies conversion
  private String logPath; //signifies logging
  
  private String globalOption;
  private String projectOption;
  private String region;
  private String language;
  private String bootstrapHome;
  private String userDir; //user Dir
  
  private String exportProjectIds;
  private String importProjectIds;
  /**
   * Keeps the unaltered import.projectid value; importProjectIds is rewritten in import mode, so
   * only this field keeps the original commas and colons.
   */
  private String importProjectIdsRaw;
  
  private boolean flatFormat; //set when the importexport.type system property is "f"
  private String spreadPeriodType; //the value is set at the initialization using the System property spread.periodtype
  private String mode; //export/unzip/import
  private boolean includeLayouts;  
  private boolean mspMode;  //set when the msp system property is "1"
  private boolean uncefactMode;  //set when the uncefact system property is "1"

  /**
   * Constructor
   */
  public ImportExportSettings()
  {
  }
  
  /**
   * Loads all the system properties
   */
  public void loadFromSystemProperties()
  {
    // user.dir defaults to "." and then serves as the default for both the import file path and
    // the bootstrap home.
    userDir = System.getProperty("user.dir", ".");
    importFilePath = System.getProperty("importexport.filepath", userDir);
    convertFlag = System.getProperty("convert");
    
    // With convert=Y in any case, only the user dir, file path and flag are loaded and everything
    // below, including mode, stays unset; afterwards only isConvert, isUnzipMode and
    // getImportFilePath give meaningful results.
    if ((convertFlag != null) && (convertFlag.equalsIgnoreCase("Y")))
    {
      return;
    }   
    
    // The defaults "US" and "en" apply only when a property is absent, not when it is set to an
    // empty string.
    region = System.getProperty("user.region", "US"); //$NON-NLS-1$ //$NON-NLS-2$
    language = System.getProperty("user.language", "en"); //$NON-NLS-1$ //$NON-NLS-2$
    
    loginDbName = System.getProperty("login.dbName");
    loginUsername = System.getProperty("login.username");
    loginPassword = System.getProperty("login.password");
    
    bootstrapHome = System.getProperty("primavera.bootstrap.home", userDir);
    
    exportProjectIds = System.getProperty("export.projectid");
    importProjectIds = System.getProperty("import.projectid");
    importProjectIdsRaw = System.getProperty("import.projectid");
    
    
    logPath = System.getProperty("importexport.logpath");
    
    // Defaults to export when unset; every later test compares it case-insensitively, so "IMPORT"
    // behaves like "import".
    mode = System.getProperty("importexport.mode", "export");
    
    String importExportType = System.getProperty("importexport.type");
    flatFormat = false;
    
    // Only "f" or "F" selects flat format; any other value, or none, leaves it false.
    if("f".equalsIgnoreCase(importExportType))
    {
      flatFormat = true;
    }
        
    String includeLayouts = System.getProperty("includelayouts");
    this.includeLayouts = false;
    
    // Exact match on "1"; values such as "true" or "Y" leave layouts off.
    if("1".equals(includeLayouts))
    {
      this.includeLayouts = true;
    }
    
    // In import mode, import.projectid holds comma-separated IDs inside colon-separated groups,
    // while export.projectid and importexport.projectoption hold one entry per group at the same
    // position, and all three must be set. The block expands the export IDs and options to one
    // entry per individual import ID. Example: import "A,B:C", export "X:Y" and options "U:K" give
    // exportProjectIds "X:X:Y", projectOption "U:0:K" and importProjectIds "A:B:C".
    if (mode.equalsIgnoreCase("import"))
    {
      globalOption = System.getProperty("importexport.globaloption");
      projectOption = System.getProperty("importexport.projectoption");
      // Commas become colons so the options split on a single separator, giving one option per
      // group.
      projectOption = projectOption.replace(",", ":"); 
      
      StringBuilder sb = new StringBuilder();
      StringBuilder impOptBuilder = new StringBuilder();
      
      String[] projIds = exportProjectIds.split(":");
      String[] impOpts = projectOption.split(":");
      String[] impProjIds = importProjectIds.split(":");
      Map<String, String> idsMap = new HashMap<String, String>();
      Map<String, String> optsMap = new HashMap<String, String>();
      
      // j advances once per group, so group j pairs with the j-th export ID and the j-th option.
      int i = 0, count = 0, j = 0;
      for (String key : impProjIds)
      {        
        count = key.split(",").length;      
        
        // Repeats the group's export ID once for each import ID in it, each followed by a colon,
        // e.g. "X:X:" for the group "A,B".
        for (i = 0; i < count;  i++)
        {
          sb.append(projIds[j]);
          sb.append(":");
        }
        
        impOptBuilder.append(impOpts[j]);
        impOptBuilder.append(":");
        // Only the first ID of a group carries the real option and the rest get "0", e.g. "U:0:"
        // for "A,B".
        for (i = 1; i < count;  i++)
        {
          impOptBuilder.append("0");
          impOptBuilder.append(":");          
        }      
        j++;
        
        // Segments are stored under the group text, so if a group appears twice the later segment
        // overwrites the earlier one and the second loop emits the later segment for both
        // occurrences.
        idsMap.put(key, sb.toString());
        optsMap.put(key, impOptBuilder.toString());
        
        // Fresh builders for each group keep each map value to that group's segment, and they also
        // let the second loop start from empty builders.
        sb = new StringBuilder();
        impOptBuilder = new StringBuilder();
      }
      
      // Concatenates the segments in the original group order, since the HashMap keeps no order of
      // its own.
      for (String key : impProjIds)
      {
        sb.append(idsMap.get(key));
        impOptBuilder.append(optsMap.get(key));
      }      
       
      exportProjectIds = sb.toString();
      // Drops the trailing colon left by the last segment; split always yields at least one group,
      // so the string is never empty here.
      exportProjectIds = exportProjectIds.substring(0, exportProjectIds.length()-1);      
      
      projectOption = impOptBuilder.toString();
      projectOption = projectOption.substring(0, projectOption.length()-1);      
      
      idsMap.clear();
      
      // Flattens the import IDs to match, so "A,B:C" becomes "A:B:C" and lines up position by
      // position with the expanded export IDs and options.
      importProjectIds = importProjectIds.replace(",", ":");
       
    }
    
    if (mode.equalsIgnoreCase("export"))
    {
      // Export mode accepts commas or colons as separators, so "P1,P2" becomes "P1:P2";
      // export.projectid must be set in this mode.
      exportProjectIds = exportProjectIds.replace(",", ":"); 
    }
    
    // The empty default means no spread period. A known letter is replaced by its name, e.g. "m"
    // becomes "Month", while an unlisted or upper-case letter leaves the value null.
    spreadPeriodType = System.getProperty("spread.periodtype", "");
    
    if (spreadPeriodType.length() > 0)
    {
      spreadPeriodType = periodTypeMap.get(spreadPeriodType);
    }
    
    // Set on every non-convert load; clearSystemProperties resets it to an empty string.
    System.setProperty("importexport.PMInterAction", "true");
    
    mspMode = false;
    String isMSP = System.getProperty("msp");    
    // Only an exact "1" turns MSP mode on; the uncefact flag below uses the same test.
    if ("1".equalsIgnoreCase(isMSP))
    {
      mspMode = true; //msp mode      
    }    
    
    uncefactMode = false;
    String isUNCEFACT = System.getProperty("uncefact");    
    if ("1".equalsIgnoreCase(isUNCEFACT))
    {
      uncefactMode = true; //uncefact mode      
    }    
    
  }
  
  /**
   * Sets each property to an empty string instead of removing it, so a later
   * loadFromSystemProperties reads "" rather than its defaults, e.g. user.region yields "" and not
   * "US". import.projectid, importexport.mode, convert, includelayouts, spread.periodtype, msp and
   * uncefact are left untouched.
   */
  public void clearSystemProperties()
  {
    System.setProperty("user.dir", "");
    System.setProperty("user.region", "");
    System.setProperty("user.language", "");
    
    System.setProperty("login.dbName", "");
    System.setProperty("login.username", "");
    System.setProperty("login.password", "");
    
    System.setProperty("primavera.bootstrap.home", "");
    
    System.setProperty("importexport.filepath", "");
    System.setProperty("importexport.type", "");
    System.setProperty("export.projectid", "");            
    System.setProperty("importexport.logpath", "");
    System.setProperty("importexport.globaloption", "");
    System.setProperty("importexport.projectoption", "");
    System.setProperty("importexport.PMInterAction", "");    
    
  }
  
  public String getLoginUsername()
  {
    return loginUsername;
  }
  
  public String getLoginPassword()
  {
    return loginPassword;
  }
  
  public String getLoginDbName()
  {
    return loginDbName;
  }
  
  public String getImportFilePath()
  {
    return importFilePath;
  }
  
  public boolean isConvert()
  {
    // Case-insensitive "Y" test matching the early return in loadFromSystemProperties; it gives
    // false before any load, since convertFlag is then null.
    return ((convertFlag != null) && (convertFlag.equalsIgnoreCase("Y"))); 
  }
  
  public boolean isExportMode()
  {
    // Needs a non-convert load first, because mode is null after a convert-mode load and this call
    // dereferences it.
    return mode.equalsIgnoreCase("export");
  }
 
  /**
   * Null-safe, so it works before any load and after a convert-mode load; ImportExportMain relies
   * on this by testing it first.
   */
  public boolean isUnzipMode() {
	    return (mode != null ? mode
	        .equalsIgnoreCase("unzip") : false);
	  }
  
  public boolean isIncludeLayouts()
  {
    return includeLayouts;
  }
  
  public String getImportProjectIds()
  {
    return importProjectIds;
  }
  public String getImportProjectIdsRaw()
  {
    return importProjectIdsRaw;
  }
  
  public String getExportProjectIds()
  {
    return exportProjectIds;
  }
  
  public String getExportProjectIdsCopy()
  {
    // Returns the same String reference as getExportProjectIds.
    return exportProjectIds; 
  }
  
  public String getLogPath()
  {
    return logPath;
  }
  
  public String getGlobalOption()
  {
    return globalOption;
  }
  
  public String getProjectOption()
  {
    return projectOption;
  }
  
  public boolean isFlatFormat()
  {
    return flatFormat;
  }
  
  public boolean isMspMode()
  {
    return mspMode;
  }
  
  public boolean isUncefactMode()
  {
    return uncefactMode;
  }
  
  public String getSpreadPeriodType()
  {
    return spreadPeriodType;
  }
  
  public ImportOption getImportOption(String csImportOption)
  {
    // Exact-case lookup, so "K" gives KEEP_EXISTING, while "k", null or any unknown code gives
    // DO_NOT_IMPORT.
    ImportOption io = importOptionMap.get(csImportOption);
    if (io == null)
    {
      io = ImportOption.DO_NOT_IMPORT;
    }
    return io;
  }
  
  /**
   * Is this a special import type that has import option restrictions
   */
  public boolean isSpecialImportObject(String sObjectName)
  {
    // Wrapping both the list and the name in commas makes indexOf match whole names only, so
    // "ProjectNote" matches but "Note" does not, because ",Note," is absent.
    return (",ActivityNote,ActivityPeriodActual,FinancialPeriod,ProjectFunding,ProjectThreshold,ProjectResource,ProjectResourceQuantity,Relationship,ResourceAssignmentPeriodActual,ResourceRate,ResourceRole,RoleLimit,RoleRate,ShiftPeriod,ProjectNote,EPSNote," 
            .indexOf("," + sObjectName + ",") >= 0);
  }

  /**
   * Returns true if this program ignores this import element's importOption attribute
   * in exchange for its own implied import option.
   * @param sObjectName name of the BusinessObject being imported
   * @return boolean
   */
  public boolean isFixedOptionObject(String sObjectName)
  {
    // Same whole-name comma test; this list also includes ThresholdParameter, which
    // fixedImportOptionMap does not.
    return (",FinancialPeriod,OBS,ThresholdParameter,".indexOf("," + sObjectName + ",") >= 0);
  }

}
