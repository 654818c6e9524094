package com.pelsavia.integration.apiapps;

import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the settings of one import, export or unzip run, read from system properties by
 * readInfoFromSystemProperty or set through the setters, and exposes them to the import/export
 * code.
 */
public class ImportExportInfo implements Serializable
{

  //System property keys for value passed from the client application
  public static final String APP_BOOTSTRAP_HOME = "primavera.bootstrap.home";
  public static final String APP_BOOTSTRAP_CONFIG = "primavera.bootstrap.config";

  public static final String APP_LOGIN_DB       = "login.dbName";
  public static final String APP_LOGIN_NAME     = "login.username";
  public static final String APP_LOGIN_PASSWORD = "login.password";
  public static final String CONFIG_XML         = "dbconfig.xml";
  public static final String USER_REGION        = "user.region";
  public static final String USER_LANGUAGE      = "user.language";
  public static final String USER_DIR           = "user.dir";
  public static final String DEFAULT_COUNTRY    = "US";
  public static final String DEFAULT_LANGUAGE   = "en";
  public static final String DEFAULT_BRAND      = "ECE";
  public static final String DEFAULT_USER_DIR   = ".";
  public static final String APPLICATION_GIF    = "app.gif";
  public static final String APP_PRODUCT_CODE_PROPERTY = "primavera.product.code";



  //###The following are the keys for import/export project
  public static final String DEFAULT_IMPORTEXPORT_TYPE = "export";
  public static final String IMPORT_TYPE         = "import";
  public static final String EXPORT_TYPE         = "export";
  public static final String UNZIP_TYPE          = "unzip";
  public static final String EXPORT_PLUS_LAYOUTS_TYPE          = "export_plus_layouts";
  
  public static final String IMPORTEXPORT_PATH   = "importexport.filepath";
  public static final String IMPORTEXPORT_TYPE   = "importexport.type";
  public static final String IMPORTEXPORT_MODE   = "importexport.mode";
  
  //remote API URL
  public static final String APP_REMOTE_URL_PROPERTY = "api.remoteurl";
  //"1" includes layouts in the export
  public static final String INCLUDE_LAYOUTS = "includelayouts";
  
  
  public static final String LOG_FILE_PATH       = "importexport.logpath";
  public static final String GLOBAL_IMPORT_OPTION    = "importexport.globaloption";
  public static final String PROJECT_IMPORT_OPTION    = "importexport.projectoption";
  public static final String EXPORT_PROJECT_ID   = "export.projectid";
  public static final String IMPORT_PROJECT_ID   = "import.projectid";

  public static final String CONVERT_TO_FLAT     = "convert";
  public static final String CONVERT_FLAT        = "Y";
  public static final String PMINTERACTION       = "importexport.PMInterAction";
  //spread period type
  public static final String SPREAD_PERIODTYPE       = "spread.periodtype";

  //constraint for importOption CS is different which ImportOption in API is different
  //options as defined here from the caller are
  //P: project
  //X: do not import (ImportOption.DO_NOT_IMPORT)
  //N: create new (ImportOption.CREATE_NEW)
  //K: keep existing (ImportOption.KEEP_EXISTING)
  //U: update existing (ImportOption.UPDATE_EXISTING)
  public static final String IMPORT_OPTION_KEEP_EXISTING = "K";
  public static final String IMPORT_OPTION_UPDATE_EXISTING = "U";
  public static final String IMPORT_OPTION_INSERT_NEW    = "N";
  public static final String IMPORT_OPTION_DO_NOT_IMPORT = "X";
  public static final String IMPORT_PROJECT_LEVEL        = "P";
  public static final String IMPORT_DELETE_UNREF         = "Y";
  
  public static final String IMPORT_PROJECT_OBJECT       = "Project";
  
  public static final String XML_IMPORT_FLAT_TAG         = "_flat";
  
  public static final String MSP = "msp";

  //UN/CEFACT XML flag
  public static final String UNCEFACT = "uncefact";

  private String remoteURL;
  private String userName;
  private String passWord;
  private String dbName;
  private String appName;
  private String filePath;
  private String convertFlag;
  private String logFilePath;
  private String importOptionsPath;
  private String projectImportType;
  private String country;
  private String language;    
  private String bootStrapHome;
  private String currentDir;
  //we could have multiple export project, all separated by :
  private String exportProjectIds = "";
  //we could have multiple import project, all separated by :
  private String importProjectIds;
  private String unFormattedImportProjectIds;
  private boolean autoLogin;
  private boolean flatImport;
  private String spreadPeriodType;
  private String importExportMode;
  private boolean zipLayouts;
  private boolean msp ;
  private boolean uncefact; 
  
  public static final Map<String, String> s_DBToAPINames = new HashMap<String, String>();
  /**
   * Maps the single-letter option codes from the caller to ImportOption; a code not in this map is
   * treated as DO_NOT_IMPORT by getImportOption.
   */
  public static final Map<String, ImportOption> s_CSToAPIImportOption = new HashMap<String, ImportOption>();
  /**
   * Objects listed here are imported only with the option stored here, whatever the caller asked
   * for.
   */
  public static final Map<String, ImportOption> s_GlobalObjectImportOption = new HashMap<String, ImportOption>();
  /**
   * Single-letter spread period codes to period type names; a code not present here makes
   * readInfoFromSystemProperty set spreadPeriodType to null.
   */
  public static final Map<String, String> s_SpreadPeriodTypeMap = new HashMap<String, String>();
  public static final String[] s_APiAdminCategoryObjects ={"UnitOfMeasure", "ExpenseCategory", "NotebookTopic", "WBSCategory", "ProjectResourceCategory"};
  public static final String[] s_ResourceObjects ={"Resource", "ResourceRate", "ResourceRole"};
  public static final String[] s_RoleObjects ={"Role", "RoleRate", "RoleLimit"};
  public static final String[] s_ProjectObjects ={"ProjectBudgetChangeLog", "ProjectNote", "ProjectSpendingPlan", "ProjectFunding"};
  public static final String[] s_ActivityObjects ={"Activity", "ResourceAssignment", "ActivityNote", "ActivityStep", "ActivityPeriodActual", "ResourceAssignmentPeriodActual"};
  public static final String[] s_ProjectResourceObjects ={"ProjectResource", "ProjectResourceQuantity"};
  public static final String[] s_WBSObjects ={"WBS", "WBSMilestone"};
  public static final String[] s_ResourceCodeTypeObjects ={"ResourceCodeType", "ResourceCode"};
  public static final String[] s_ProjectCodeTypeObjects ={"ProjectCodeType", "ProjectCode"};
  public static final String[] s_ActivityCodeTypeObjects ={"ActivityCodeType", "ActivityCode"};
  public static final String[] s_UDFCodeTypeObjects ={"UDFType", "UDFCode"};
  public static final String[] s_RiskTypeObjects ={"RiskCategory", "RiskThreshold", "RiskThresholdLevel", "RiskMatrix", "RiskMatrixScore", "RiskMatrixThreshold"};
  public static final String[] s_ProjectRiskObjects ={"Risk", "ActivityRisk", "RiskImpact", "RiskResponsePlan", "RiskResponseAction", "RiskResponseActionImpact"}; 

  public static final String APP_NAME              = "app.name";
  //build up database to API object name
  //exclude UDFValue, DocumentProject, DocumentWBS, ProjectCodeAssignment, RiskImpact, ActivityCodeAssignment, ResourceAssignmentComment, ResourceCodeAssignment, WBSMilestone,  
  //exclude RiskResponseActionActivity,RiskResponseActionAssignment,RiskThreshold,RiskMatrixScore,RiskMatrixThreshold, UnitOfMeasure
  //exclude ActivityStep
  //exclude ResourceRole, RoleLimit, RiskMatrix
  static 
  {
    // Keys are database table names and values are API object names; tables with no entry here
    // have no API name in this map.
    s_DBToAPINames.put("PCATTYPE", "ProjectCodeType");
    s_DBToAPINames.put("PCATVAL", "ProjectCode");
    s_DBToAPINames.put("FUNDSRC", "FundingSource");
    s_DBToAPINames.put("ACCOUNT", "CostAccount");
    s_DBToAPINames.put("RSRCCURV", "ResourceCurve");
    s_DBToAPINames.put("PREFER", "GlobalPreferences");
    s_DBToAPINames.put("RSRC", "Resource");
    s_DBToAPINames.put("RCATTYPE", "ResourceCodeType");
    s_DBToAPINames.put("RCATVAL", "ResourceCode");
    s_DBToAPINames.put("ROLES", "Role");
    s_DBToAPINames.put("SHIFT", "Shift");
    s_DBToAPINames.put("CALENDAR", "Calendar");
    s_DBToAPINames.put("ACTVTYPE", "ActivityCodeType");
    s_DBToAPINames.put("ACTVCODE", "ActivityCode");
    s_DBToAPINames.put("UDFTYPE", "UDFType");
    s_DBToAPINames.put("TASK", "Activity");
    s_DBToAPINames.put("TASKPRED", "Relationship");
    s_DBToAPINames.put("TASKRSRC", "ResourceAssignment");
    s_DBToAPINames.put("PROJCOST", "ActivityExpense");
    s_DBToAPINames.put("PROJECT", "Project");
    s_DBToAPINames.put("PROJRISK", "ProjectRisk");
    s_DBToAPINames.put("PROJISSU", "ProjectIssue");
    s_DBToAPINames.put("PROJTHRS", "ProjectThreshold");
    s_DBToAPINames.put("PROJWBS", "WBS");
    s_DBToAPINames.put("WBSRSRC", "ProjectResource");
    s_DBToAPINames.put("RISKTYPE", "RiskCategory");
    s_DBToAPINames.put("BASETYPE", "BaselineType");
    s_DBToAPINames.put("RISK", "Risk");

    //CS import option codes mapped to API import options
    s_CSToAPIImportOption.put("X", ImportOption.DO_NOT_IMPORT);
    s_CSToAPIImportOption.put("N", ImportOption.CREATE_NEW);
    s_CSToAPIImportOption.put("K", ImportOption.KEEP_EXISTING);
    s_CSToAPIImportOption.put("U", ImportOption.UPDATE_EXISTING);
    
    // OBS and Financial Period can only be imported as KEEP_EXISTING
    s_GlobalObjectImportOption.put("OBS", ImportOption.KEEP_EXISTING);
    s_GlobalObjectImportOption.put("FinancialPeriod", ImportOption.KEEP_EXISTING);
    s_SpreadPeriodTypeMap.put("h", "Hour");
    s_SpreadPeriodTypeMap.put("d", "Day");
    s_SpreadPeriodTypeMap.put("w", "Week");
    s_SpreadPeriodTypeMap.put("m", "Month");
    s_SpreadPeriodTypeMap.put("q", "Quarter");
    s_SpreadPeriodTypeMap.put("y", "Year");
    s_SpreadPeriodTypeMap.put("f", "FinancialPeriod");
  }
  
  /**
   * Default constructor.
   */
  public ImportExportInfo()
  {
  }

  /**
   * 
   * @return remote API URL
   */
  public String getRemoteURL()
  {
    
    return remoteURL;
  }

  public void setRemoteURL(String m_remoteURL)
  {
    remoteURL = m_remoteURL;
  }


  /**
   * This method will be used to extract all the necessary info passed by client 
   * and saved in system properties.
   * This will be used to save those info in this class.
   */
  public void readInfoFromSystemProperty()
  {
    // Order matters: currentDir is read first because it is the default for both filePath and
    // bootStrapHome.
    currentDir = System.getProperty(USER_DIR, DEFAULT_USER_DIR);
    //default path to working directory
    filePath = System.getProperty(IMPORTEXPORT_PATH, currentDir);
    
    convertFlag = System.getProperty(CONVERT_TO_FLAT);
    // A flat-conversion run needs only the two paths above, so every other field keeps its
    // previous value and importExportMode can stay null, which makes isExport and getParamInfo
    // throw NullPointerException.
    if (convertFlag != null && convertFlag.equalsIgnoreCase(CONVERT_FLAT))
      return;    
    country = System.getProperty(USER_REGION, DEFAULT_COUNTRY);
    language = System.getProperty(USER_LANGUAGE, DEFAULT_LANGUAGE);
    dbName = System.getProperty(APP_LOGIN_DB);
    userName = System.getProperty(APP_LOGIN_NAME);
    passWord = System.getProperty(APP_LOGIN_PASSWORD);
    
    bootStrapHome = System.getProperty(APP_BOOTSTRAP_HOME, currentDir);
 
    exportProjectIds = System.getProperty(EXPORT_PROJECT_ID);
    importProjectIds = System.getProperty(IMPORT_PROJECT_ID);
    // Kept before the comma-to-colon rewrite at the end of the import branch, so
    // getUnFormattedImportProjectIds still returns the comma-separated form.
    unFormattedImportProjectIds = System.getProperty(IMPORT_PROJECT_ID);
    logFilePath = System.getProperty(LOG_FILE_PATH);
    
    importExportMode = System.getProperty(IMPORTEXPORT_MODE, DEFAULT_IMPORTEXPORT_TYPE);
    appName = System.getProperty(APP_NAME);
    
    String importExportType = System.getProperty(IMPORTEXPORT_TYPE);
    flatImport = false;
    // Only "f", in any case, marks a flat import; any other value or a missing property leaves it
    // false.
    if ("f".equalsIgnoreCase(importExportType))
      flatImport = true;
    
    String includeLayouts = System.getProperty(INCLUDE_LAYOUTS);
    zipLayouts = false;
    // Only the exact string "1" turns layouts on.
    if("1".equals(includeLayouts))
      zipLayouts = true;
    
    // The import branch expects the export ids, the import ids and the project import option to be
    // set; if any of them is missing, split or replace throws NullPointerException.
    if (importExportMode.equalsIgnoreCase(IMPORT_TYPE))
    {
      importOptionsPath = System.getProperty(GLOBAL_IMPORT_OPTION);
      projectImportType = System.getProperty(PROJECT_IMPORT_OPTION);
      // Commas and colons are both accepted between project options; after this line colons alone
      // separate them.
      projectImportType = projectImportType.replace(",", ":");
      // expand project ids and options so each comma separated import id gets its own entry
      StringBuilder sb = new StringBuilder();
      StringBuilder impOptBuilder = new StringBuilder();
      String[] projIds =  exportProjectIds.split(":");
      String[] impOpts = projectImportType.split(":");
      // Each colon-separated entry of the import ids is one group, matched by position to the
      // export id and option at the same index; a group may hold several comma-separated ids.
      String[] impProjIds = importProjectIds.split(":");
      Map<String, String> idsMap = new HashMap<String, String>();
      Map<String, String> optsMap = new HashMap<String, String>();
      int idx = 0;
      int count = 0;
      int projIdx = 0;
      for(String key: impProjIds)
      {
        // Example: import ids "a,b:c", export ids "P1:P2", options "U:K" give export ids
        // "P1:P1:P2" and options "U:0:K", one entry for each single import id.
        count = key.split(",").length;
        for(idx = 0; idx < count; idx++)
        {
          sb.append(projIds[projIdx]);
          sb.append(":");
        }
        // Only the first id of a group gets the real option; the rest get "0", which is not a key
        // in s_CSToAPIImportOption.
        impOptBuilder.append(impOpts[projIdx]);
        impOptBuilder.append(":");
        for(idx = 1; idx < count; idx++)
        {
          impOptBuilder.append("0");
          impOptBuilder.append(":");
        }
        projIdx++;
        // Keyed by group text, so a group repeated in the import ids reuses the same expansion in
        // the second loop.
        idsMap.put(key, sb.toString());
        optsMap.put(key, impOptBuilder.toString());
        sb = new StringBuilder();
        impOptBuilder =  new StringBuilder();
      }
      
      for(String key: impProjIds)
      {
        sb.append(idsMap.get(key));
        impOptBuilder.append(optsMap.get(key));
      }
      exportProjectIds = sb.toString();
      // Drops the trailing ":" that each group leaves; with no groups at all the string is empty
      // and substring throws StringIndexOutOfBoundsException.
      exportProjectIds = exportProjectIds.substring(0, exportProjectIds.length() - 1);
      projectImportType = impOptBuilder.toString();
      projectImportType = projectImportType.substring(0, projectImportType.length() - 1);
      idsMap.clear();   
      
      // Now lines up one-to-one with the expanded export ids and options above.
      importProjectIds = importProjectIds.replace(",", ":");
    }  
    if (importExportMode.equalsIgnoreCase(EXPORT_TYPE))
      exportProjectIds = exportProjectIds.replace(",", ":");
    
    spreadPeriodType = System.getProperty(SPREAD_PERIODTYPE, "");
    // An empty string means no spread period type was given, so the empty value is kept rather
    // than looked up.
    if (spreadPeriodType.length() > 0)
      spreadPeriodType = s_SpreadPeriodTypeMap.get(spreadPeriodType);
    // Set for other code that reads this property; clearSystemProperty resets it to an empty
    // string.
    System.setProperty(PMINTERACTION, "true");
    
    //MSP flag
    msp = false;
    String isMSP = System.getProperty(MSP);
    if("1".equalsIgnoreCase(isMSP))
      msp = true;
    
    //UNCEFACT flag
    uncefact = false;
    String isUNCEFACT = System.getProperty(UNCEFACT);
    if("1".equalsIgnoreCase(isUNCEFACT))
      uncefact = true;
    
    remoteURL = System.getProperty(APP_REMOTE_URL_PROPERTY, null);
  }
  
  /**
   * To clear the system property used for this program to avoid any issue
   */
  public void clearSystemProperty()
  {
    // Each property is set to an empty string rather than removed, so a later System.getProperty
    // with a default returns "" instead of the default. Properties read elsewhere but not listed
    // here keep their values.
    System.setProperty(USER_DIR, "");
    System.setProperty(USER_REGION, "");
    System.setProperty(USER_LANGUAGE, "");
    System.setProperty(APP_LOGIN_DB, "");
    System.setProperty(APP_LOGIN_NAME, "");
    System.setProperty(APP_LOGIN_PASSWORD, "");
    System.setProperty(APP_BOOTSTRAP_HOME, "");
    System.setProperty(IMPORTEXPORT_PATH, "");
    System.setProperty(IMPORTEXPORT_TYPE, "");
    System.setProperty(EXPORT_PROJECT_ID, "");
    System.setProperty(LOG_FILE_PATH, "");
    System.setProperty(GLOBAL_IMPORT_OPTION, "");
    System.setProperty(PROJECT_IMPORT_OPTION, "");
    System.setProperty(PMINTERACTION, "");
  }

  /**
   * 
   * @param userName user name
   */
  public void setUserName(String userName)
  {
    this.userName = userName;
  }

  /**
   * 
   * @return user name
   */
  public String getUserName()
  {
    return userName;
  }

  /**
   * 
   * @param passWord password
   */
  public void setPassWord(String passWord)
  {
    this.passWord = passWord;
  }

  /**
   * 
   * @return password
   */
  public String getPassWord()
  {
    return passWord;
  }

  /**
   * 
   * @param dbName database name
   */
  public void setDbName(String dbName)
  {
    this.dbName = dbName;
  }

  /**
   * 
   * @return database name
   */
  public String getDbName()
  {
    return dbName;
  }

  /**
   * Sets the client application's name.
   * @param appName    the client's application name.
   */
  public void setAppName(String appName)
  {
    this.appName = appName;
  }
  
  /**
   * Returns the client application's name string.
   * 
   * @return client application's name string
   */
  public String getAppName()
  {
    return appName;
  }

  
  public void setFilePath(String filePath)
  {
    this.filePath = filePath;
  }
  
  public String getFilePath()
  {
    return filePath;
  }

  /**
   * Whether the flat project xml is to be converted.
   */
  public boolean convertToFlat()
  {
    return (convertFlag != null && convertFlag.equalsIgnoreCase(CONVERT_FLAT));
  }
  /**
   * 
   * @param country country
   */
  public void setCountry(String country)
  {
    this.country = country;
  }

  /**
   * Getter.
   * @return country
   */
  public String getCountry()
  {
    return country;
  }
  
  /**
   * 
   * @param language language name
   */
  public void setLanguage(String language)
  {
    this.language = language;
  }

  /**
   * Getter.
   * @return language
   */
  public String getLanguage()
  {
    return language;
  }
  
  /**
   * Set bootstrap home url.
   * @param bootStrapHome bootstrap home
   */
  public void setBootStrapHome(String bootStrapHome)
  {
    this.bootStrapHome = bootStrapHome;
  }

  /**
   * Getter
   * @return bootstrap home
   */
  public String getBootStrapHome()
  {
    return bootStrapHome;
  }
  
  /**
   * Set current directory.
   * @param currentDir current directory.
   */
  public void setCurrentDir(String currentDir)
  {
    this.currentDir = currentDir;
  }

  /**
   * Getter
   * @return Current directory
   */
  public String getCurrentDir()
  {
    return currentDir;
  }
  
  /**
   * Set import/export mode.
   * @param importExportMode import/export mode.
   */
  public void setImportExportMode(String importExportMode)
  {
    this.importExportMode = importExportMode;
  }

  /**
   * Getter
   * @return Import/Export mode
   */
  public String getImportExportMode()
  {
    return importExportMode;
  }
  
  /**
   * Set a boolean value to decide withher or not the user will be logged in automatically 
   * 
   * @param flag boolean value
   */
  public void setAutoLogin(boolean flag)
  {
    this.autoLogin = flag;
  }
  /**
   * Returns a boolean value to decide withher or not the user will be logged in automatically 
   * @return Returns login flag
   */
  public boolean isAutoLogin()
  {
    return this.autoLogin;
  }

  /**
   * Whether this info has been set up for an export operation.
   * 
   * @return Returns true if this info holds parameters for exporting projects.
   */
  public boolean isExport()
  {
    // Throws NullPointerException if the mode has not been read or set; isUnzipAction checks for
    // null first.
    return importExportMode.equalsIgnoreCase(EXPORT_TYPE);
  }

  /**
   * Whether this info has been set up for an unzip operation.
   * 
   * @return Returns true if this info holds parameters for unzipping.
   */
  public boolean isUnzipAction()
  {
    return ((importExportMode != null) ? importExportMode.equalsIgnoreCase(UNZIP_TYPE) : false);
  }
  
  /**
   * Whether layouts are included in the export.
   * @return boolean value
  */
  public boolean zipLayoutsForExport()
  {
    return zipLayouts;
  }
  
  /**
   * 
   * @param exportProjectIds project id in a ":" separated list
   */
  public void setExportProjectIds(String exportProjectIds)
  {
    this.exportProjectIds = exportProjectIds;
  }
  
  /**
   * 
   * @return import project id list
   */
  public String getImportProjectIds()
  {
    return importProjectIds;
  }
  
 
  /**
   * return the unformatted (comma separated) importing project ID list
   * @return string
   */
  public String getUnFormattedImportProjectIds()
  {
    return unFormattedImportProjectIds;
  }
  /**
   * 
   * @param importProjectIds import project id list, separated by ":"
   */
  public void setImportProjectIds(String importProjectIds)
  {
    this.importProjectIds = importProjectIds;
  }
  /**
   * 
   * @return export project id list
   */
  public String getExportProjectIds()
  {
    return exportProjectIds;
  }
  /**
   * 
   * @return import id
   */
  public String getImportId()
  {
    // Returns the export project ids; after an import read these are the expanded ids, one per
    // import id.
    return exportProjectIds;
  }
  

  /**
   * To build up a map of parameters 
   * @return HashMap containing parameters of the login process.
   */
  public Map<String, String> getParamInfo()
  {
    Map<String, String> hm = new HashMap<String, String>();
    hm.put("workingdir", currentDir);
    hm.put("country", country);
    hm.put("language", language);
    hm.put("dbname", dbName);
    hm.put("username", userName);
    // The map carries the password in plain text, like the field it is read from.
    hm.put("password", passWord);
    hm.put("bootstraphome", bootStrapHome);  
    hm.put("filepath", filePath);
    hm.put("type", importExportMode);      
    // Any mode other than export, unzip included, gets the import entries and no project ids.
    if(this.importExportMode.equalsIgnoreCase(EXPORT_TYPE))
      hm.put("projectids", exportProjectIds);
    else  
    {
      hm.put("logfilepath", logFilePath);
      hm.put("globalimportoption", this.importOptionsPath);
      hm.put("projectimportoption", this.projectImportType);      
    }
    return hm;
  }

  /**
   * Set Log file path
   * @param logfile Log file path.
   */
  public void setLogFilePath(String logfile)
  {
    logFilePath = logfile;
  }
  
  /**
   * 
   * @return log file path
   */
  public String getLogFilePath()
  {
    return logFilePath;
  }

  /**
   * Set global import options path.
   * @param path Global import options path.
   */
  public void setImportOptionsPath(String path)
  {
    importOptionsPath = path;
  }
  
  /**
   * Returns global import options path.
   * 
   * @return Global import options path
   */
  public String getImportOptionsPath()
  {
    return importOptionsPath;
  }
  
  /**
   * 
   * @param type project import option
   */
  public void setProjectImportType(String type)
  {
    projectImportType = type;
  }
  
  /**
   * 
   * @return the project import option type
   */
  public String getProjectImportType()
  {
    return projectImportType;
  }  

  /**
   * Returns a matching ImportOption enumerated type when passed in a CS String.
   * 
   * @param csImportOption Import option in CS String
   * 
   * @return Import option in ImportOption enumerated type
   */
  public ImportOption getImportOption(String csImportOption)
  {
    ImportOption io = s_CSToAPIImportOption.get(csImportOption);
    // Unknown, null and "0" codes all fall back to DO_NOT_IMPORT, so an import never proceeds on
    // an unrecognized option.
    if (io == null)
      io = ImportOption.DO_NOT_IMPORT;
    return io;
  }

  /**
   * 
   * @param sObjectName object name
   * @return boolean value to indiate if the object cannot be created new
   */
  public boolean isInvalidCreateNewObject(String sObjectName)
  {
    // The name is wrapped in commas so only whole entries match: "Role" does not match "RoleRate",
    // and a name holding a comma can match nothing or span two entries.
    return ",ActivityNote,ActivityPeriodActual,FinancialPeriod,ProjectFunding,ProjectThreshold,ProjectResource,ProjectResourceQuantity,Relationship,ResourceAssignmentPeriodActual,ResourceRate,ResourceRole,RoleLimit,RoleRate,ShiftPeriod,ProjectNote,EPSNote,".indexOf("," + sObjectName + ",") >= 0;
  }
  
  /**
   * 
   * @param sObjectName input object name
   * @return true if the object is neither updated nor created
   */
  public boolean isNoUpdateOrCreate(String sObjectName)
  {
    // Same whole-entry comma match as isInvalidCreateNewObject.
    return ",FinancialPeriod,OBS,ThresholdParameter,".indexOf("," + sObjectName + ",") >= 0;
  }
  
  /**
   * Sets whether the project XML is flat.
   * @param isFlat flat import flag
   */
  public void setFlatImport(boolean isFlat)
  {
    flatImport = isFlat;
  }
  
  /**
   * 
   * @return whether the project XML is flat
   */
  public boolean isFlatImport()
  {
    return flatImport;
  }
  
  /**
   * Sets whether the import project file is a MSP one. 
   * 
   * @param isMSP Is MSP file or not
   */
  public void setMSP(boolean isMSP)
  {
    msp = isMSP;
  }
  
  /**
   * Returns true if the import project file is a MSP one.
   * 
   * @return Is MSP file or not?
   */
  public boolean isMSP()
  {
    return msp;
  }  
  
  /**
   * Sets whether the import project file is a UN/CEFACT one. 
   * 
   * @param isUNCEFACT Is UN/CEFACT file or not
   */  
  public void setUNCEFACT(boolean isUNCEFACT)
  {
    uncefact = isUNCEFACT;
  }
  
  /**
   * Returns true if the import project file is a UN/CEFACT one.
   * 
   * @return Is UN/CEFACT file or not?
   */
  public boolean isUNCEFACT()
  {
    return uncefact;
  }   

  /**
   * @param periodType spread period type
   */
  public void setSpreadPeriodType(String periodType)
  {
    spreadPeriodType = periodType;
  }
  
  /**
   * @return PeriodType
   */
  public String getSpreadPeriodType()
  {
    return spreadPeriodType;
  } 
}
