/*
 * Holds the settings for one import or export run, filled from system properties or through
 * setters, plus static tables that translate option codes and object names to API values.
 * readInfoFromSystemProperty should run before isExport or getParamInfo, because both call methods
 * on importExportType and it is null until that method or its setter assigns it. The read fills
 * defaults in a chain: the working directory defaults to ".", and the bootstrap home and file path
 * default to that directory. The import option fields are read only when the type is not "export".
 * getImportOption, isInvalidCreateNewObject and isNoUpdateOrCreate answer per-object questions
 * from the static tables, so they need no instance state.
 */
package com.pelsavia.integration.app.importexport;

import com.pelsavia.integration.client.xml.importer.ImportOption;

import java.util.HashMap;
import java.util.Map;

public class ImportExportInfo
{
    // property for app info
    public static final String APP_BOOTSTRAP_HOME = "primavera.bootstrap.home";
    public static final String APP_BOOTSTRAP_CONFIG = "primavera.bootstrap.config";

    public static final String APP_LOGIN_DB = "login.dbName";
    public static final String APP_LOGIN_NAME = "login.username";
    public static final String APP_LOGIN_PASSWORD = "login.password";

    public static final String CONFIG_XML = "dbconfig.xml";

    // application system properties
    public static final String USER_REGION = "user.region";
    public static final String USER_LANGUAGE = "user.language";
    public static final String USER_DIR = "user.dir";

    // default values
    public static final String DEFAULT_COUNTRY = "US";
    public static final String DEFAULT_LANGUAGE = "en";
    public static final String DEFAULT_BRAND = "ECE";
    public static final String DEFAULT_USER_DIR = ".";

    public static final String APPLICATION_GIF = "app.gif";
    public static final String APP_PRODUCT_CODE_PROPERTY = "primavera.product.code";
    // importexport info
    public static final String DEFAULT_IMPORTEXPORT_TYPE = "export";

    public static final String IMPORTEXPORT_PATH = "importexport.filepath";
    public static final String IMPORTEXPORT_TYPE = "importexport.type";
    public static final String LOG_FILE_PATH = "importexport.logpath";

    public static final String GLOBAL_IMPORT_OPTION = "importexport.globaloption";
    public static final String PROJECT_IMPORT_OPTION = "importexport.projectoption";

    // export project id
    public static final String EXPORT_PROJECT_ID = "export.projectid";

    // System property flag for PMInterAction
    public static final String PMINTERACTION = "importexport.PMInterAction";
  
    // import options
    public static final String IMPORT_OPTION_KEEP_EXISTING = "K";
    public static final String IMPORT_OPTION_UPDATE_EXISTING = "U";
    public static final String IMPORT_OPTION_INSERT_NEW = "N";
    public static final String IMPORT_OPTION_DO_NOT_IMPORT = "X";

    // import options
    public static final String IMPORT_PROJECT_LEVEL = "P";
    public static final String IMPORT_DELETE_UNREF = "Y";

    // import object
    public static final String IMPORT_PROJECT_OBJECT = "Project";
    // Mapping Between old DB and API
    public static final Map s_DBToAPINames = new HashMap();

    // Mapping Between old CS Import option and API one
    public static final Map s_CSToAPIImportOption = new HashMap();

    /**
     * Gives OBS and FinancialPeriod a fixed KEEP_EXISTING import option.
     */
    public static final Map s_GlobalObjectImportOption = new HashMap();

    public static final String[] s_APiAdminCategoryObjects = { "UnitOfMeasure", "ExpenseCategory",
            "RiskType", "NotebookTopic", "WBSCategory", "ProjectResourceCategory" };

    public static final String[] s_ResourceObjects = { "Resource", "ResourceRate", "ResourceRole" };

    public static final String[] s_RoleObjects = { "Role", "RoleRate", "RoleLimit" };

    public static final String[] s_ProjectObjects = { "ProjectBudgetChangeLog", "ProjectNote",
            "ProjectSpendingPlan", "ProjectEstimate", "ProjectFunding" };

    public static final String[] s_ActivityObjects = { "Activity", "ActivityNote", "ActivityStep",
            "ActivityPeriodActual", "ResourceAssignmentPeriodActual" };

    public static final String[] s_ProjectResourceObjects = { "ProjectResource",
            "ProjectResourceQuantity" };

    public static final String[] s_WBSObjects = { "WBS", "WBSMilestone" };

    public static final String[] s_ResourceCodeTypeObjects = { "ResourceCodeType", "ResourceCode" };

    public static final String[] s_ProjectCodeTypeObjects = { "ProjectCodeType", "ProjectCode" };

    public static final String[] s_ActivityCodeTypeObjects = { "ActivityCodeType", "ActivityCode" };

    public static final String[] s_UDFCodeTypeObjects = { "UDFType", "UDFCode" };

    // comma-delimited lists of object names, searched as ",Name,"
    private static final String INVALID_CREATE_NEW_OBJECTS = ",ActivityNote,ActivityPeriodActual,FinancialPeriod,ProjectFunding,ProjectThreshold,ProjectResource,ProjectResourceQuantity,Relationship,ResourceAssignmentPeriodActual,ResourceRate,ResourceRole,RoleLimit,RoleRate,ShiftPeriod,ProjectNote,EPSNote,";
    /**
     * Searched the same way as INVALID_CREATE_NEW_OBJECTS, by isNoUpdateOrCreate, with a leading
     * and trailing comma around each name.
     */
    private static final String NO_UPDATE_OR_CREATE_OBJECTS = ",FinancialPeriod,OBS,ThresholdParameter,";

    // instance fields
    private String userName;
    private String passWord;
    private String dbName;
    private String appName;
    private String filePath;
    private String logFilePath;
    private String importOptionsPath;
    private String projectImportType;
    private String country;
    private String language;
    private String bootStrapHome;
    private String currentDir;
    private String importExportType;
    private String exportProjectIds;

    /**
     * Not read from any system property; it changes only through setAutoLogin and defaults to
     * false.
     */
    private boolean autoLogin;

    // static initialization section;
    static
    {

        // Keys are the upper-case names from the old database and values are the API class names;
        // for example, "TASKPRED" maps to "Relationship".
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

        // Maps each of the four single-letter codes to its ImportOption; getImportOption treats
        // any other code as DO_NOT_IMPORT.
        s_CSToAPIImportOption.put(IMPORT_OPTION_DO_NOT_IMPORT, ImportOption.DO_NOT_IMPORT);
        s_CSToAPIImportOption.put(IMPORT_OPTION_INSERT_NEW, ImportOption.CREATE_NEW);
        s_CSToAPIImportOption.put(IMPORT_OPTION_KEEP_EXISTING, ImportOption.KEEP_EXISTING);
        s_CSToAPIImportOption.put(IMPORT_OPTION_UPDATE_EXISTING, ImportOption.UPDATE_EXISTING);

        s_GlobalObjectImportOption.put("OBS", ImportOption.KEEP_EXISTING);
        s_GlobalObjectImportOption.put("FinancialPeriod", ImportOption.KEEP_EXISTING);
    }

    // read information from system property
    public void readInfoFromSystemProperty()
    {

        // Read first because bootStrapHome and filePath below use it as their default; with no
        // user.dir set, all three become ".".
        currentDir = System.getProperty(USER_DIR, DEFAULT_USER_DIR);
        country = System.getProperty(USER_REGION, DEFAULT_COUNTRY);
        language = System.getProperty(USER_LANGUAGE, DEFAULT_LANGUAGE);
        dbName = System.getProperty(APP_LOGIN_DB);
        userName = System.getProperty(APP_LOGIN_NAME);
        passWord = System.getProperty(APP_LOGIN_PASSWORD);
        bootStrapHome = System.getProperty(APP_BOOTSTRAP_HOME, currentDir);
        filePath = System.getProperty(IMPORTEXPORT_PATH, currentDir);
        importExportType = System.getProperty(IMPORTEXPORT_TYPE, DEFAULT_IMPORTEXPORT_TYPE);

        exportProjectIds = System.getProperty(EXPORT_PROJECT_ID);

        logFilePath = System.getProperty(LOG_FILE_PATH);
        // The comparison ignores case, so a type of "EXPORT" also skips the import option
        // properties and leaves both fields as they were.
        if (!importExportType.equalsIgnoreCase(DEFAULT_IMPORTEXPORT_TYPE))
        {
            importOptionsPath = System.getProperty(GLOBAL_IMPORT_OPTION);
            projectImportType = System.getProperty(PROJECT_IMPORT_OPTION);
        }

        // Written on every read, whichever type is chosen; clearSystemProperty sets it back to an
        // empty string.
        System.setProperty(PMINTERACTION, "true");

    }

    // clear the system properties
    public void clearSystemProperty()
    {
        // Each key is set to an empty string rather than removed, so a later getProperty with a
        // default returns "" and not the default.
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

    // getter and setter methods
    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setPassWord(String passWord)
    {
        this.passWord = passWord;
    }

    public String getPassWord()
    {
        return passWord;
    }

    public void setDbName(String dbName)
    {
        this.dbName = dbName;
    }

    public String getDbName()
    {
        return dbName;
    }

    public void setAppName(String appName)
    {
        this.appName = appName;
    }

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

    public void setCountry(String country)
    {
        this.country = country;
    }

    public String getCountry()
    {
        return country;
    }

    public void setLanguage(String language)
    {
        this.language = language;
    }

    public String getLanguage()
    {
        return language;
    }

    public void setBootStrapHome(String bootStrapHome)
    {
        this.bootStrapHome = bootStrapHome;
    }

    public String getBootStrapHome()
    {
        return bootStrapHome;
    }

    public void setCurrentDir(String currentDir)
    {
        this.currentDir = currentDir;
    }

    public String getCurrentDir()
    {
        return currentDir;
    }

    public void setImportExportType(String importExportType)
    {
        this.importExportType = importExportType;
    }

    public String getImportExportType()
    {
        return importExportType;
    }

    public void setAutoLogin(boolean autoLogin)
    {
        this.autoLogin = autoLogin;
    }

    public boolean isAutoLogin()
    {
        return autoLogin;
    }

    public boolean isExport()
    {
        // Uses the same case-insensitive test as readInfoFromSystemProperty and getParamInfo, so
        // all three agree on which runs are exports.
        return importExportType.equalsIgnoreCase(DEFAULT_IMPORTEXPORT_TYPE);
    }

    public void setExportProjectIds(String exportProjectIds)
    {
        this.exportProjectIds = exportProjectIds;
    }

    public String getExportProjectIds()
    {
        return exportProjectIds;
    }

    /**
     * Returns the same field as getExportProjectIds.
     */
    public String getImportId()
    {
        return exportProjectIds;
    }

    public Map getParamInfo()
    {
        // Builds a new map on each call; the keys are lower-case labels, not the system property
        // names.
        Map map = new HashMap();
        map.put("workingdir", currentDir);
        map.put("country", country);
        map.put("language", language);
        map.put("dbname", dbName);
        map.put("username", userName);
        map.put("password", passWord);
        map.put("bootstraphome", bootStrapHome);
        map.put("filepath", filePath);
        map.put("type", importExportType);
        // Export runs add only the project ids; any other type adds the log path and both import
        // option values instead.
        if (importExportType.equalsIgnoreCase(DEFAULT_IMPORTEXPORT_TYPE))
        {
            map.put("projectids", exportProjectIds);
        }
        else
        {
            map.put("logfilepath", logFilePath);
            map.put("globalimportoption", importOptionsPath);
            map.put("projectimportoption", projectImportType);

        }
        return map;
    }

    public void setLogFilePath(String logFilePath)
    {
        this.logFilePath = logFilePath;
    }

    public String getLogFilePath()
    {
        return logFilePath;
    }

    public void setImportOptionsPath(String importOptionsPath)
    {
        this.importOptionsPath = importOptionsPath;
    }

    public String getImportOptionsPath()
    {
        return importOptionsPath;
    }

    public void setProjectImportType(String projectImportType)
    {
        this.projectImportType = projectImportType;
    }

    public String getProjectImportType()
    {
        return projectImportType;
    }

    public ImportOption getImportOption(String optionCode)
    {
        // An unknown code gives null from the map, and so does a null code, because HashMap
        // accepts null keys; both cases fall through to DO_NOT_IMPORT. For example, "U" gives
        // UPDATE_EXISTING and "Z" gives DO_NOT_IMPORT.
        ImportOption option = (ImportOption) s_CSToAPIImportOption.get(optionCode);
        if (option == null)
            option = ImportOption.DO_NOT_IMPORT;
        return option;
    }

    public boolean isInvalidCreateNewObject(String objectName)
    {
        // The commas on both sides stop partial matches: "Role" builds ",Role,", which is not in
        // the list, even though ",RoleLimit," and ",RoleRate," are.
        return INVALID_CREATE_NEW_OBJECTS.indexOf("," + objectName + ",") >= 0;
    }

    public boolean isNoUpdateOrCreate(String objectName)
    {
        // "OBS" builds ",OBS,", which matches, while "OB" builds ",OB,", which does not.
        return NO_UPDATE_OR_CREATE_OBJECTS.indexOf("," + objectName + ",") >= 0;
    }

    private void printInfo()
    {
        System.out.println("m_currentDir--" + currentDir);
        System.out.println("\n m_country --" + country);
        System.out.println("\n m_language --" + language);
        System.out.println("\n m_dbName --" + dbName);
        System.out.println("\n m_userName --" + userName);
        // The password value is replaced by asterisks when it is set and printed as null
        // otherwise.
        System.out.println("\n m_passWord --" + (passWord != null ? "********" : null));
        System.out.println("\n m_bootStrapHome --" + bootStrapHome);
        System.out.println("\n m_filePath --" + filePath);
        System.out.println("\n m_importExportType --" + importExportType);
        System.out.println("\n m_exportProjectIds --" + exportProjectIds);
        System.out.println("\n m_logFilePath --" + logFilePath);
        System.out.println("\n m_globalImportType --" + importOptionsPath);
        System.out.println("\n m_projectImportType --" + projectImportType);

    }

}
