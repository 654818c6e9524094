/*
 * Prepares a target database and migrates product schemas into it from a source server, through a
 * sequence of wizard pages. The constructor registers the pages under names that other pages use
 * to read their values. Pages fill defaults in prepare and, in proceed, validate, record choices
 * and return an error string or null. They share the action's fields (live source and target
 * connections, chosen product and schema, selected schemas) and the static migrateJobProps table,
 * which collects script parameters across pages. The database and tablespace pages run or queue
 * creation jobs. The migrate-options page then queues, in order, optional user jobs, pre-migrate
 * steps, one data-copy job and post-migrate steps.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.util.EntryPoint;
import com.pelsavia.database.common.ProductSuiteType;
import com.pelsavia.database.common.ProductVersion;
import com.pelsavia.database.common.SchemaInfo;
import com.pelsavia.database.common.SchemaType;
import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.common.job.JobFailedEvent;
import com.pelsavia.database.common.job.JobListenerAdaptor;
import com.pelsavia.database.common.job.JobWatcher;
import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmt.DBMTException;
import com.pelsavia.database.tools.dbmt.ServerOperationHelper;
import com.pelsavia.database.tools.dbmt.dbservers.SchemaTypeNotFoundError;
import com.pelsavia.database.tools.dbmt.dbservers.mssql.MSSqlServerInfo;
import com.pelsavia.database.tools.dbmt.dbservers.mssql.SqlServerLogic;
import com.pelsavia.database.tools.dbmt.dbservers.oracle.OracleLogic;
import com.pelsavia.database.tools.dbmt.dbservers.oracle.OracleServerInfo;
import com.pelsavia.database.tools.dbmt.workflow.DatapumpJob;
import com.pelsavia.database.tools.dbmti.ActionClass;
import com.pelsavia.database.tools.dbmti.ActionType;
import com.pelsavia.database.tools.dbmti.Application;
import com.pelsavia.database.tools.dbmti.ApplicationContextLogic;
import com.pelsavia.database.tools.dbmti.DatabaseInfo;
import com.pelsavia.database.tools.dbmti.ProductInfo;
import com.pelsavia.database.tools.dbmti.ServerInfo;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.EnumDataEntry;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.InvalidValueString;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.ParameterizedJobFactory;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

/**
 * Page names given to addPage are also the keys of each page's values in WizardInteractorData.
 * Many pages read other pages' values by literal name, for example "connect_target_or" or
 * "config_or_tblsp", so renaming a page means renaming every such lookup too.
 */
public class MigrateDatabaseWizardAction
extends NavigationalWizardAction<ApplicationContextLogic>
implements MigrateDatabasePages
{
  /**
   * Suffixes for the default tablespace names offered on the Oracle tablespace pages. The prefix
   * "PMDB" or "MMDB" is joined to a suffix, so "PMDB" + DEFAULT_DATA_TABLESPACE_NAME gives
   * "PMDB_DAT1".
   */
  public static final String DEFAULT_INDEX_TABLESPACE_NAME = "_NDX1";
  public static final String DEFAULT_DATA_TABLESPACE_NAME = "_DAT1";
  public static final String DEFAULT_LOB_TABLESPACE_NAME = "_LOB1";
  /**
   * Script property key suffixes. Each is appended to a lower-cased schema name, so "pm" +
   * PARAM_NAME_SS_DATABASE_NAME gives the key "pm.ss.database_name". getCreateSSDBScriptProperties
   * writes the four .ss keys.
   */
  private static final String PARAM_NAME_SS_DATABASE_NAME =
    ".ss.database_name";
  private static final String PARAM_NAME_SS_DATA_PATH =
    ".ss.data_path";
  private static final String PARAM_NAME_SS_LOG_PATH =
    ".ss.log_path";
  private static final String PARAM_NAME_SS_CODEPAGE =
    ".ss.codepage";
  /**
   * The three tablespace-name suffixes have no ".or" segment, unlike the path and size suffixes.
   * For schema "pm" the keys are therefore "pm.data_tablespace", but "pm.or.data_path" and
   * "pm.or.data_size".
   */
  private static final String PARAM_NAME_OR_DATA_TABLESPACE =
    ".data_tablespace";
  private static final String PARAM_NAME_OR_DATA_PATH =
    ".or.data_path";
  private static final String PARAM_NAME_OR_INDEX_TABLESPACE =
    ".index_tablespace";
  private static final String PARAM_NAME_OR_INDEX_PATH =
    ".or.index_path";
  private static final String PARAM_NAME_OR_LOB_TABLESPACE =
    ".lob_tablespace";
  private static final String PARAM_NAME_OR_LOB_PATH =
    ".or.lob_path";
  /**
   * Size keys receive the entered number with "M" appended, for example "pm.or.data_size" ->
   * "500M".
   */
  private static final String PARAM_NAME_OR_DATA_TABLESPACE_SIZE =
    ".or.data_size";
  private static final String PARAM_NAME_OR_INDEX_TABLESPACE_SIZE =
    ".or.index_size";
  private static final String PARAM_NAME_OR_LOB_TABLESPACE_SIZE =
    ".or.lob_size";

  public static final ProductVersion m_minimumPmVersionRequiringWorkflow =
    new ProductVersion(6, 0, 2);

  // Script properties collected across the wizard pages; every addition is logged
  private static Properties migrateJobProps = new Properties()
  {
    private static final long serialVersionUID = -3634680305466962513L;

    // A Properties table rejects null keys and values. A field that getValue returns as null
    // therefore makes this put throw NullPointerException after the entry is logged. Callers that
    // catch Throwable turn this into a page error.
    @Override
    public synchronized Object put(Object key, Object value)
    {
      logPut(key, value);
      return super.put(key, value);
    }

    // Each entry is logged on its own, then the whole map is handed to the superclass in one call.
    @Override
    public synchronized void putAll(Map<? extends Object, ? extends Object> map)
    {
      for(Map.Entry<?, ?> entry : map.entrySet())
      {
        logPut(entry.getKey(), entry.getValue());
      }
      super.putAll(map);
    }

    // Masking is a case-sensitive check for "password" anywhere in the key. So "cr.or.password"
    // and "pm.or.privileged_password_encrypted" are both shown as asterisks.
    private void logPut(Object key, Object value)
    {
      // Password values are not written to the log
      Object shown = String.valueOf(key).contains("password") ? "********" : value;
      DBMTLogger.info(Channel.DEV, "Adding " + key + " -> " + shown + " to migrateJobProps");
    }
  };

  /**
   * Product whose schemas are migrated. The application page sets it from the chosen suite, and
   * the PM and EXP schema pages then replace it with the last product of their own suite.
   * getSelectedSchemas branches on its suite.
   */
  private ProductInfo m_product;
  /**
   * Schema value as entered on the "pm_schema" or "exp_schema" page, set inside
   * getSelectedSchemas. Lower-cased, it is the prefix of most script property keys, e.g. "EXPADM"
   * becomes "expadm".
   */
  private String m_schema;
  /**
   * Target type chosen on the target selection page. It is null when the code is missing or is not
   * "OR", "SS" or "ASA". It selects the PRE_MIGRATE and POST_MIGRATE steps and the branch taken in
   * OracleExpUsersConfigurationPage.
   */
  private ServerType m_targetServerType;
  /**
   * Live source connection created by a source connection page. The source type page disconnects
   * and clears it, so at most one source connection is held.
   */
  private ServerInfo m_sourceServerInfo;
  /**
   * Live target connection. The target connection pages set it and the target type page clears it.
   * The database and tablespace pages replace it with a connection opened after their create jobs.
   * Later pages read its type, host, port, password and database.
   */
  private ServerInfo m_targetServerInfo;
  /**
   * Schemas to process, in order. getSelectedSchemas computes the list on the schema pages and
   * again on the tablespace location and creation pages. Jobs are queued per entry in this order.
   */
  private List<SchemaInfo> m_selectedSchemas;
  /**
   * Databases already on the server, snapshot when an MSSql connection page proceeds. Whichever of
   * the two such pages proceeded last decides which server's names the database page checks
   * against.
   */
  private Set<DatabaseInfo> m_existingMsSqlDatabases;
  /**
   * Existing user names on the target. The target connection page and the users pages' prepare
   * refresh it, and proceed compares lower-cased entered names against it.
   */
  private Set<String> m_existingOracleUsers;
  /**
   * Maps tablespace name to file path on the target. A TreeMap keeps the names sorted, so every
   * select box built from it lists them in the same order and the "first item" fallbacks are
   * repeatable. The paths serve as default locations for tablespaces that already exist.
   */
  private Map<String, String> m_oracleTablespaceMap;

  public MigrateDatabaseWizardAction(ApplicationContextLogic context)
  {
    super(context);
    // Created once here and afterwards only cleared and refilled, so pages can read it without a
    // null check even before any tablespace page has run.
    m_oracleTablespaceMap = new TreeMap<String, String>();

    // The three opening pages choose the application, the source type and the target type. Their
    // values are read later as "application"/"selectapp", "select_pump_source" and
    // "select_pump_target"/"targettype".
    this.addPage(new ProductChooseApplicationPage(this,
      "application"));
    this.addPage(new SelectSourceTypePage(this,
      "select_pump_source"));
    this.addPage(new SelectTargetTypePage(this,
      "select_pump_target"));

    // Source and target connection pages for each server kind. On proceed each stores its live
    // connection in m_sourceServerInfo or m_targetServerInfo.
    this.addPage(new CreateMSSqlServerConnectionPageForSource(
      this, "connect_source_ss"));
    this.addPage(new CreateMSSqlServerConnectionPageForTarget(
      this, "connect_target_ss"));

    this.addPage(new CreateOracleServerConnectionPageForSource(
      this, "connect_source_or"));
    this.addPage(new CreateOracleServerConnectionPageForTarget(
      this, "connect_target_or"));
    // Schema pages. Each sets m_product to its own suite and computes m_selectedSchemas from it.
    this.addPage(new PmSchemaPage(this, "pm_schema"));

    this.addPage(new ExpSchemaPage(this, "exp_schema"));

    // Database and tablespace pages. The workflow and expadmin variants read and write only the
    // data tablespace.
    this.addPage(new CreateMSSqlDatabasePage(this, "config_ss_db"));
    this.addPage(new OracleTablespaceConfigurationPage(this,
      "config_or_tblsp"));
    this.addPage(new OracleTablespaceConfigurationPageWorkflowPage(this,
      "config_or_tblsp_workflow"));
    this.addPage(new OracleTablespaceLocationConfigurationPage(this,
      "config_or_tblsp_loc"));
    this.addPage(new OracleTablespaceLocationConfigurationWorkflowPage(
      this, "config_or_tblsp_loc_workflow"));
    this.addPage(new OracleTablespaceConfigurationPageExpadmin(this,
      "config_or_tblsp_expadmin"));
    this.addPage(new OracleTablespaceCreatePageExpadmin(this,
      "create_or_tblsp_expadm"));
    this.addPage(new CommitPageProgressor<>(
      this, "create_or_database"));
    this.addPage(new OracleUsersConfigurationPage(this,
      "configure_or_users"));
    // One class serves both "configure_or_users_exp" and "configure_or_users_expadmin". It reads
    // its fields under its own page name, so each registration keeps separate values.
    this.addPage(new OracleExpUsersConfigurationPage(this,
      "configure_or_users_exp"));
    this.addPage(new OracleExpUsersConfigurationPage(this,
      "configure_or_users_expadmin"));
    this.addPage(new OracleUsersConfigurationWorkflowPage(this,
      "configure_or_users_workflow"));
    // Two registrations of the job-adding page. addSchemaJobsToRunner chooses which page's
    // "commitpoint" to use by application and target type, not by which registration runs.
    this.addPage(new AddMigrateDatabaseJobsPage(this, "migrate_options"));
    this.addPage(new AddMigrateDatabaseJobsPage(this,
      "migrate_options_exp"));
    this.addPage(new CommitPageProgressor<>(
      this, "run_migrate_jobs"));
    this.addPage(new FinishPage(this, "finish"));
  }

  public void performWizardAction(WizardInteractorData data)
  {
    // Nothing to do here; the pages queue and run the jobs themselves.
  }

  /**
   * Converts the application page's "selectapp" value to a suite, asks the application for that
   * suite's products and returns the last one. An empty list raises NoProductAvailable, and a
   * value that names no suite makes valueOf throw IllegalArgumentException.
   */
  private ProductInfo getProductInfo(WizardInteractorData data)
  throws NoProductAvailable, InteractorDataError
  {
    Application app = this.contextLogic().getApp();
    ProductSuiteType prodType = getProductSuiteType(data);
    @SuppressWarnings("unchecked")
    List<ProductInfo> prodInfos = app.getSuiteInfo(prodType);

    if(prodInfos.isEmpty())
    {
      throw new NoProductAvailable(prodType);
    }

    // Take the last entry in the list
    return prodInfos.get(prodInfos.size() - 1);
  }

  /**
   * Copies the databases the server logic reports for the server's type into a HashSet, so entries
   * equal under DatabaseInfo.equals collapse into one. Each element is cast, so an element that is
   * not a DatabaseInfo throws ClassCastException.
   */
  private Set<DatabaseInfo> getDatabaseInfoSet(ServerInfo serverInfo)
  {
    Set<DatabaseInfo> databaseInfoSet = new HashSet<DatabaseInfo>();

    for(Iterator<?> itrDatabaseInfoList = ServerOperationHelper.getServerLogic(serverInfo.getType())
          .getDatabases(serverInfo).iterator(); itrDatabaseInfoList.hasNext();)
    {
      DatabaseInfo databaseInfo = (DatabaseInfo) itrDatabaseInfoList.next();
      databaseInfoSet.add(databaseInfo);
    }
    return databaseInfoSet;
  }

  /**
   * Builds a fresh Properties of database settings from the given page and does not touch
   * migrateJobProps; callers merge the result. Keys take the lower-cased schema as prefix, so
   * schema "PM" yields "pm.ss.database_name", "pm.ss.data_path", "pm.ss.log_path" and
   * "pm.ss.codepage".
   */
  private Properties getCreateSSDBScriptProperties(
    WizardInteractorData data, String page, String schemaName)
  throws InteractorDataError, InvalidValueString
  {
    schemaName = schemaName.toLowerCase();
    Properties properties = new Properties();
    properties.put(
      schemaName + PARAM_NAME_SS_DATABASE_NAME,
      data.getValue(page, "dbname"));
    properties.put(
      schemaName + PARAM_NAME_SS_DATA_PATH,
      data.getValue(page, "datafile"));
    properties.put(
      schemaName + PARAM_NAME_SS_LOG_PATH,
      data.getValue(page, "logfile"));
    // The value "DATABASE_DEFAULT", in any letter case, is stored as an empty codepage, and any
    // other value is stored as entered. A missing codepage value throws NullPointerException at
    // equalsIgnoreCase.
    properties.put(
      schemaName + PARAM_NAME_SS_CODEPAGE,
      data.getValue(page, "dbcodepage").
        equalsIgnoreCase("DATABASE_DEFAULT") ?
        "" : data.getValue(page, "dbcodepage"));

    // The test runs on the lower-cased name, so "EXPADM" qualifies. The same four values are then
    // also stored under the "pm" prefix.
    if (schemaName.equals("expadm"))
    {
      properties.put(
        "pm" + PARAM_NAME_SS_DATABASE_NAME,
        data.getValue(page, "dbname"));
      properties.put(
        "pm" + PARAM_NAME_SS_DATA_PATH,
        data.getValue(page, "datafile"));
      properties.put(
        "pm" + PARAM_NAME_SS_LOG_PATH,
        data.getValue(page, "logfile"));
      properties.put(
        "pm" + PARAM_NAME_SS_CODEPAGE,
        data.getValue(page, "dbcodepage").
          equalsIgnoreCase("DATABASE_DEFAULT") ?
          "" : data.getValue(page, "dbcodepage"));
    }
    return properties;
  }

  /**
   * Upper-cases the chosen application, so "pm" maps to ProductSuiteType.PM. A null value throws
   * NullPointerException and an unknown name throws IllegalArgumentException.
   */
  private ProductSuiteType getProductSuiteType(WizardInteractorData data)
  throws InteractorDataError
  {
    String productSuite =
      data.getValue("application", "selectapp");
    productSuite = productSuite.toUpperCase();

    ProductSuiteType productSuiteType =
      ProductSuiteType.valueOf(productSuite);
    return productSuiteType;
  }

  /**
   * Returns the selected existing tablespace when the page's "useexisting" flag is true, otherwise
   * the new name typed in "datafile". The index and lob getters below follow the same rule with
   * their own fields.
   */
  public String getDataTablespace(WizardInteractorData data, String page)
  throws InteractorDataError
  {
    String tblspName = null;
    if(this.getUsingExistingTablespaces(data, page))
    {
      tblspName = data.getValue(page, "existingDatTbsp");
    }
    else
    {
      tblspName = data.getValue(page, "datafile");
    }
    return tblspName;
  }

  /**
   * Location fields are read verbatim from the given location page. The location pages' prepare
   * fills them with getTablespaceLocation defaults.
   */
  public String getDataTablespacePath(WizardInteractorData data, String page)
  throws InteractorDataError
  {
    String path = data.getValue(page, "dataloc");
    return path;
  }

  public String getIndexTablespacePath(WizardInteractorData data, String page)
  throws InteractorDataError
  {
    String path = data.getValue(page, "ndxloc");
    return path;
  }

  public String getLobTablespacePath(WizardInteractorData data, String page)
  throws InteractorDataError
  {
    String path = data.getValue(page, "lobloc");
    return path;
  }

  /**
   * Sizes are entered in megabytes and returned with "M" appended, e.g. "200" -> "200M". String
   * concatenation turns a missing value into "nullM" instead of failing.
   */
  public String getDataTablespaceSize(WizardInteractorData data, String page)
  throws InteractorDataError
  {
    String size = data.getValue(page, "datasize")+"M";
    return size;
  }

  public String getIndexTablespaceSize(WizardInteractorData data, String page)
  throws InteractorDataError
  {
    String size = data.getValue(page, "ndxsize")+"M";
    return size;
  }

  public String getLobTablespaceSize(WizardInteractorData data, String page)
  throws InteractorDataError
  {
    String size = data.getValue(page, "lobsize")+"M";
    return size;
  }

  public String getLobTablespace(WizardInteractorData data, String page)
  throws InteractorDataError
  {
    String tblspName = null;
    if(this.getUsingExistingTablespaces(data, page))
    {
      tblspName = data.getValue(page, "existingLobTbsp");
    }
    else
    {
      tblspName = data.getValue(page, "lobfile");
    }
    return tblspName;
  }

  /**
   * True only when "useexisting" equals "TRUE" ignoring case, so "true" and "True" count and
   * anything else is false. A null value throws NullPointerException.
   */
  private boolean getUsingExistingTablespaces(
    WizardInteractorData data, String page)
  throws InteractorDataError
  {
    String useExisting =
      data.getValue(page, "useexisting");
    return useExisting.toUpperCase().equals(Boolean.TRUE.toString().toUpperCase());
  }

  public String getIndexTablespace(WizardInteractorData data, String page)
  throws InteractorDataError
  {
    String tblspName = null;
    if(this.getUsingExistingTablespaces(data, page))
    {
      tblspName = data.getValue(page, "existingNdxTbsp");
    }
    else
    {
      tblspName = data.getValue(page, "ndxfile");
    }
    return tblspName;
  }

  /**
   * A non-empty location, i.e. the recorded path of an existing tablespace, is returned as is.
   * Otherwise the path is the server's default directory followed directly by the tablespace name
   * and ".DBF", with nothing inserted between them: "D:\ORADATA\" + "PMDB_DAT1" gives
   * "D:\ORADATA\PMDB_DAT1.DBF".
   */
  private String getTablespaceLocation(
    String tablespace, String location, DatabaseConnection conn)
  {
    String path = null;
    if ((location != null) && (!location.isEmpty()))
    {
      path = location;
    }
    else
    {
      String systemPath = OracleLogic.getDefaultDirectory(conn);
      path = systemPath + tablespace + ".DBF";
    }
    return path;
  }

  /**
   * Needs a connected m_targetServerInfo. Clearing before refilling drops tablespaces the server
   * no longer reports, so select boxes never keep names from an earlier visit.
   */
  private void resetOracleTablespacesMap()
  {
    m_oracleTablespaceMap.clear();
    m_oracleTablespaceMap.putAll(
      OracleLogic.getTablespaceMap(m_targetServerInfo.getConnection()));
    // Tablespace names are shown as they are, without translation
    for (String key : m_oracleTablespaceMap.keySet())
    {
      StringLocalizer.setAsOwnTranslation(key);
    }
  }

  /**
   * Obtains a default user name: the given name in lower case if it is not
   * taken yet, otherwise the name without trailing digits followed by the
   * first number that gives an unused user name.
   */
  private static String getDefaultOracleUserName(
    Set<String> existingUsers, String userName)
  {
    // Example with existing {"adm", "adm1", "adm2"}: "ADM" lower-cases to "adm", which is taken
    // and has no trailing digits. So "adm1" and "adm2" are tried and "adm3" is returned.
    String dbName = userName.toLowerCase();
    if(!existingUsers.contains(dbName))
    {
      // We're fine, no need to generate new name
      return dbName;
    }

    // See if it ends in numbers
    int newNameLen = dbName.length();
    // Walks back over trailing digits; e.g. "priv12" stops at length 4, which leaves the base
    // "priv".
    while(Character.isDigit(dbName.charAt(newNameLen - 1)))
    {
      --newNameLen;
    }

    if(newNameLen < dbName.length())
    {
      // The user name ended in numbers, let's chop those off
      dbName = dbName.substring(0, newNameLen);
    }

    // Numbering restarts at 1 instead of continuing from the stripped number, so a taken "priv12"
    // may yield "priv1". The loop ends because the existing set is finite.
    int offset = 1;
    while(true)
    {
      String dbNameToTest = dbName + offset;
      if(!existingUsers.contains(dbNameToTest))
      {
        return dbNameToTest;
      }
      ++offset;
    }
  }

  /**
   * Encrypts with EntryPoint, then doubles each single quote so the result can sit inside a quoted
   * SQL string; an encrypted value a'b becomes a''b. Encryption failures surface as
   * PhoenixException.
   */
  private static String encryptAndEscapePassword(String password)
  throws PhoenixException
  {
    String encrypted = EntryPoint.encryptToSmallPassword(password);
    StringBuffer escaped = new StringBuffer();
    for(char c : encrypted.toCharArray())
    {
      escaped.append(c);
      // Single quotes are doubled for use inside an SQL string literal
      if(c == '\'')
      {
        escaped.append('\'');
      }
    }
    return escaped.toString();
  }

  // -------------------------------------------------------------------------
  // Pages
  // -------------------------------------------------------------------------

  private static class SelectTargetTypePage
  extends BaseWizardProgressor<MigrateDatabaseWizardAction>
  {
    public SelectTargetTypePage(
      MigrateDatabaseWizardAction action, String pageName)
    {
      super(action, pageName);
    }

    /**
     * On proceed, any earlier target connection is dropped before the new type is recorded, so the
     * target connection page that follows opens one for the chosen type.
     */
    @Override
    public String proceed(WizardRunner runner, WizardInteractorData data,
                          JobProperties properties)
    {
      try
      {
        // Requires m_product from the application page. Without it this line throws
        // NullPointerException, which the outer catch prints and returns as "NullPointerException:
        // ...". The type stored below may be null, so an unknown code clears an earlier choice.
        ProductSuiteType prodSuite = this.getAction().m_product.getSuite();
        ServerType serverType = this.getServerType(prodSuite, data);

        try
        {
          // Disconnect previously-connected server (if any)
          if(this.getAction().m_targetServerInfo != null)
          {
            // If disconnect throws, its message is returned and the old connection object stays in
            // the field, because the null assignment is skipped.
            this.getAction().m_targetServerInfo.disconnect();
            this.getAction().m_targetServerInfo = null;
          }
        }
        catch(Throwable e)
        {
          return e.getClass().getSimpleName() + ": " + e.getLocalizedMessage();
        }

        // Set the master target servertype
        this.getAction().m_targetServerType = serverType;

        return null;
      }
      catch(Throwable e)
      {
        e.printStackTrace();
        return e.getClass().getSimpleName() + ": " + e.getLocalizedMessage();
      }
    }

    /**
     * Maps the "targettype" code: "OR" to ORACLE, "SS" to SQLSERVER and "ASA" to SYBASE. Any other
     * code, like a missing one, gives null. The suite argument is not consulted.
     */
    private ServerType getServerType(
      ProductSuiteType prodSuite, WizardInteractorData data)
    throws InteractorDataError
    {
      String serverTypeName =
        data.getValue("select_pump_target", "targettype");

      // Nothing selected yet
      if (serverTypeName == null)
      {
        return null;
      }

      if (serverTypeName.equals("OR"))
      {
        return ServerType.ORACLE;
      }
      if (serverTypeName.equals("SS"))
      {
        return ServerType.SQLSERVER;
      }
      if (serverTypeName.equals("ASA"))
      {
        return ServerType.SYBASE;
      }
      return null;
    }

    @Override
    public void undo(WizardRunner runner, WizardInteractorData data,
                     JobProperties properties)
    {
    }
  }

  /**
   * Only releases an earlier source connection. The source connection page opens the new one.
   */
  private static class SelectSourceTypePage
  extends BaseWizardProgressor<MigrateDatabaseWizardAction>
  {
    public SelectSourceTypePage(
      MigrateDatabaseWizardAction action, String pageName)
    {
      super(action, pageName);
    }

    @Override
    public String proceed(WizardRunner runner, WizardInteractorData data,
                          JobProperties properties)
    {
      try
      {
        try
        {
          // Disconnect previously-connected server (if any)
          if(this.getAction().m_sourceServerInfo != null)
          {
            this.getAction().m_sourceServerInfo.disconnect();
            this.getAction().m_sourceServerInfo = null;
          }
        }
        catch(Throwable e)
        {
          return e.getClass().getSimpleName() + ": " + e.getLocalizedMessage();
        }
        return null;
      }
      catch(Throwable e)
      {
        e.printStackTrace();
        return e.getClass().getSimpleName() + ": " + e.getLocalizedMessage();
      }
    }

    @Override
    public void undo(WizardRunner runner, WizardInteractorData data,
                     JobProperties properties)
    {
    }
  }

  /**
   * Stores the product of the chosen suite; undo clears it, so a revisit starts without a product.
   * Failures are returned as e.toString(), which includes the exception class.
   */
  private static class ProductChooseApplicationPage
  extends BaseWizardProgressor<MigrateDatabaseWizardAction>
  {
    public ProductChooseApplicationPage(
      MigrateDatabaseWizardAction action, String pageName)
    {
      super(action, pageName);
    }

    @Override
    public String proceed(
      WizardRunner runner, WizardInteractorData data, JobProperties properties)
    {
      try
      {
        this.getAction().m_product = this.getAction().getProductInfo(data);
      }
      catch(Throwable e)
      {
        return e.toString();
      }

      return null;
    }

    @Override
    public void undo(WizardRunner runner, WizardInteractorData data,
                     JobProperties properties)
    {
      this.getAction().m_product = null;
    }
  }

  /**
   * Replaces m_product with the last PM product even if the application page chose another suite,
   * then selects schemas from it, so getSelectedSchemas runs its PM branch. Only the three listed
   * exceptions become messages; a runtime exception, such as one from a missing schema value,
   * propagates out of proceed.
   */
  private static class PmSchemaPage
  extends BaseWizardProgressor<MigrateDatabaseWizardAction>
  {
    public PmSchemaPage(
      MigrateDatabaseWizardAction action, String pageName)
    {
      super(action, pageName);
    }

    @Override
    public String proceed(
      WizardRunner runner, WizardInteractorData data, JobProperties properties)
    {
      try
      {
        this.getAction().m_product =
           this.getProductInfo(this.getAction().contextLogic().getApp());
        Set<SchemaInfo> allSchemas =
          this.getAction().m_product.getAllSchemas();
        this.getAction().m_selectedSchemas =
          MigrateDatabaseWizardAction.getSelectedSchemas(this.getAction(), data, allSchemas);
      }
      catch(InteractorDataError e)
      {
        return e.getLocalizedMessage();
      }
      catch (SchemaTypeNotFoundError e)
      {
        return e.getLocalizedMessage();
      }
      catch (NoProductAvailable e)
      {
        return e.getLocalizedMessage();
      }

      return null;
    }

    /**
     * Same lookup as the action's getProductInfo, but the suite is fixed to PM instead of being
     * read from the application page.
     */
    private ProductInfo getProductInfo(Application app)
    throws NoProductAvailable
    {
      ProductSuiteType prodType = ProductSuiteType.PM;
      @SuppressWarnings("unchecked")
      List<ProductInfo> prodInfos = app.getSuiteInfo(prodType);

      if(prodInfos.isEmpty())
      {
        throw new NoProductAvailable(prodType);
      }

      // Take the last entry in the list
      return prodInfos.get(prodInfos.size() - 1);
    }

    @Override
    public void undo(WizardRunner runner, WizardInteractorData data,
                     JobProperties properties)
    {
    }
  }

  /**
   * Counterpart of PmSchemaPage for the EXP suite: m_product becomes the last EXP product, and
   * getSelectedSchemas runs its EXP branch.
   */
  private static class ExpSchemaPage
  extends BaseWizardProgressor<MigrateDatabaseWizardAction>
  {
    public ExpSchemaPage(
      MigrateDatabaseWizardAction action, String pageName)
    {
      super(action, pageName);
    }

    @Override
    public String proceed(
      WizardRunner runner, WizardInteractorData data, JobProperties properties)
    {
      try
      {
        this.getAction().m_product =
           this.getProductInfo(this.getAction().contextLogic().getApp());
        Set<SchemaInfo> allSchemas =
          this.getAction().m_product.getAllSchemas();
        this.getAction().m_selectedSchemas =
          MigrateDatabaseWizardAction.getSelectedSchemas(this.getAction(), data, allSchemas);
      }
      catch(InteractorDataError e)
      {
        return e.getLocalizedMessage();
      }
      catch (SchemaTypeNotFoundError e)
      {
        return e.getLocalizedMessage();
      }
      catch (NoProductAvailable e)
      {
        return e.getLocalizedMessage();
      }

      return null;
    }

    /**
     * Same lookup as the action's getProductInfo, with the suite fixed to EXP.
     */
    private ProductInfo getProductInfo(Application app)
    throws NoProductAvailable
    {
      ProductSuiteType prodType = ProductSuiteType.EXP;
      @SuppressWarnings("unchecked")
      List<ProductInfo> prodInfos = app.getSuiteInfo(prodType);

      if(prodInfos.isEmpty())
      {
        throw new NoProductAvailable(prodType);
      }

      // Take the last entry in the list
      return prodInfos.get(prodInfos.size() - 1);
    }

    @Override
    public void undo(WizardRunner runner, WizardInteractorData data,
                     JobProperties properties)
    {
    }
  }

  /**
   * Sets action.m_schema from the schema page of the product's suite and returns the matching
   * SchemaInfo objects in a fixed order. PM suite: "PM" with "SAME_INSTANCE" gives [PM, JR], "PM"
   * with "WORKFLOW_ONLY" gives [JR], and "MM" gives [MM]. EXP suite: "EXPADM" with "DIFF_INSTANCE"
   * gives [EXPADM]. An unlisted option, or the CMGR suite, gives an empty list.
   */
  private static List<SchemaInfo> getSelectedSchemas(
    MigrateDatabaseWizardAction action,
    WizardInteractorData data, Set<SchemaInfo> allSchemas)
  throws InteractorDataError, SchemaTypeNotFoundError
  {
    ProductSuiteType prodType = action.m_product.getSuite();
    List<SchemaType> selectedSchemaTypes = new ArrayList<SchemaType>();

    // Indexes the product's schemas by type. If two schemas share a type, the one iterated last
    // wins.
    Map<SchemaType, SchemaInfo> map = new HashMap<SchemaType, SchemaInfo>();
    for(SchemaInfo schema : allSchemas)
    {
      map.put(schema.getSchemaType(), schema);
    }

    if(prodType == ProductSuiteType.PM)
    {
      // Values are compared exactly with the SchemaType names, so the page must supply codes such
      // as "PM" in that exact case. A null schema value throws NullPointerException.
      action.m_schema = data.getValue(
        "pm_schema", "schema");
      if (action.m_schema.equals(SchemaType.MM.toString()))
      {
        selectedSchemaTypes.add(SchemaType.MM);
      }
      else if (action.m_schema.equals(SchemaType.PM.toString()))
      {
        // The option checks are separate ifs, but the option strings differ, so at most one of
        // them adds types.
        String schemaOption =
          data.getValue("pm_schema", "schema_options");
        if (schemaOption.equals("SAME_INSTANCE"))
        {
          selectedSchemaTypes.add(SchemaType.PM);
          selectedSchemaTypes.add(SchemaType.JR);
        }
        if (schemaOption.equals("WORKFLOW_ONLY"))
        {
          selectedSchemaTypes.add(SchemaType.JR);
        }
      }
    }
    else if(prodType == ProductSuiteType.EXP)
    {
      action.m_schema =
        data.getValue("exp_schema", "schema");
      if (action.m_schema.equals(SchemaType.EXP.toString()))
      {
        selectedSchemaTypes.add(SchemaType.EXP);
      }
      else if (action.m_schema.equals(SchemaType.EXPADM.toString()))
      {
        String schemaOption =
          data.getValue(
            "exp_schema", "schema_options");
        if (schemaOption.equals("SAME_INSTANCE"))
        {
          selectedSchemaTypes.add(SchemaType.EXPADM);
          selectedSchemaTypes.add(SchemaType.JR);
        }
        if (schemaOption.equals("DIFF_INSTANCE"))
        {
          selectedSchemaTypes.add(SchemaType.EXPADM);
        }
        if (schemaOption.equals("WORKFLOW_ONLY"))
        {
          selectedSchemaTypes.add(SchemaType.JR);
        }
      }
    }
    else if(prodType == ProductSuiteType.CMGR)
    {
      // No schemas are selected for CMGR
    }

    // The list follows the order of selectedSchemaTypes, which becomes the per-schema order in
    // which jobs are queued later.
    List<SchemaInfo> selectedSchemas = new ArrayList<SchemaInfo>();
    for(SchemaType type : selectedSchemaTypes)
    {
      selectedSchemas.add(map.get(type));
    }
    return selectedSchemas;
  }

  /**
   * Base of the Oracle users pages. prepare refreshes the tablespace and user lists from the
   * target and fills two select boxes. proceed accepts without checks;
   * OracleUsersConfigurationPage overrides it to validate and record users.
   */
  private abstract static class OracleUsersConfigurationBasePage
  extends BaseWizardProgressor<MigrateDatabaseWizardAction>
  {
    public OracleUsersConfigurationBasePage(
      MigrateDatabaseWizardAction action, String pageName)
    {
      super(action, pageName);
    }

    @Override
    public void prepare(
      WizardRunner runner, WizardInteractorData data, JobProperties properties)
    throws InteractorDataError
    {
      // Temporary tablespaces go through a HashSet, which drops duplicates but has no specified
      // order. The preselected temp tablespace is therefore whichever entry the set yields first,
      // unlike the sorted default-tablespace list.
      Set<String> tempTablespaces = new HashSet<String>();
      tempTablespaces.addAll(OracleLogic.getTemporaryTablespaces(
        this.getAction().m_targetServerInfo.getConnection()));
      this.getAction().resetOracleTablespacesMap();

      // Offer all tablespaces as the default tablespace
      SelectTypeDef defaultTypeDef = (SelectTypeDef)
        data.getPageData(this.getPage()).getDef().getTypeDef("defaulttblsp");
      // reset empties the box before it is refilled, so returning to the page does not duplicate
      // entries.
      defaultTypeDef.reset();
      for(String item : this.getAction().m_oracleTablespaceMap.keySet())
      {
        defaultTypeDef.addValue(new EnumDataEntry(item, item, item, ""));
      }
      // With at least one tablespace, the first sorted name is preselected. It is then replaced by
      // the data tablespace chosen on the paired tablespace page, if there is one. That choice is
      // set even when it is not in the list, as with a new tablespace not created yet.
      if(defaultTypeDef.getValues().size() > 0)
      {
        data.getPageData(this.getPage()).setValue(
          "defaulttblsp", defaultTypeDef.getValues().get(0).getId());
        String selectedDataTablespace = this.getSelectedDataTablespace(data);
        if(selectedDataTablespace != null)
        {
          data.getPageData(this.getPage()).setValue(
            "defaulttblsp", selectedDataTablespace);
        }
      }

      // Offer the temporary tablespaces
      SelectTypeDef tempTypeDef = (SelectTypeDef)
        data.getPageData(this.getPage()).getDef().getTypeDef("temptblsp");
      tempTypeDef.reset();
      for(String item : tempTablespaces)
      {
        tempTypeDef.addValue(new EnumDataEntry(item, item, item, ""));
      }
      // Without temporary tablespaces the field keeps its previous value.
      if(tempTypeDef.getValues().size() > 0)
      {
        data.getPageData(this.getPage()).setValue(
          "temptblsp", tempTypeDef.getValues().get(0).getId());
      }

      // Refreshed on each visit, so proceed checks against users created since the connection page
      // ran.
      this.getAction().m_existingOracleUsers =
        OracleLogic.getExistingUsers(this.getAction().m_targetServerInfo.getConnection());
    }

    /**
     * Names the data tablespace to preselect as the default tablespace, read from whichever
     * tablespace page the subclass pairs with.
     */
    protected abstract String getSelectedDataTablespace(WizardInteractorData data)
    throws InteractorDataError;

    /**
     * The base accepts the page unconditionally.
     */
    @Override
    public String proceed(
      WizardRunner runner, WizardInteractorData data, JobProperties properties)
    {
      return null;
    }

    @Override
    public void undo(
      WizardRunner runner, WizardInteractorData data, JobProperties properties)
    {
    }
  }

  /**
   * Users page for three schema users. It suggests free names, rejects names that already exist,
   * then records the user names and passwords in migrateJobProps.
   */
  private static class OracleUsersConfigurationPage
  extends OracleUsersConfigurationBasePage
  {
    public OracleUsersConfigurationPage(
      MigrateDatabaseWizardAction action, String pageName)
    {
      super(action, pageName);
    }

    @Override
    public void prepare(
      WizardRunner runner, WizardInteractorData data, JobProperties properties)
    throws InteractorDataError
    {
      // super.prepare must run first because it refreshes m_existingOracleUsers, which the
      // suggestions are checked against.
      super.prepare(runner, data, properties);
      // Suggest user names that don't exist yet
      for(String prefix : new String[] { "adm", "priv", "pub" })
      {
        // The fields are "admuser", "privuser" and "pubuser". Each current value is replaced by
        // getDefaultOracleUserName's suggestion, so a free name stays as typed but lower-cased.
        String userKey = prefix + "user";
        data.getPageData(this.getPage()).setValue(userKey,
          MigrateDatabaseWizardAction.getDefaultOracleUserName(
            this.getAction().m_existingOracleUsers,
            data.getValue(this.getPage(), userKey)));
      }
    }

    /**
     * Gives the same result as getDataTablespace(data, "config_or_tblsp"): the existing tablespace
     * when "useexisting" is true, otherwise the new name.
     */
    @Override
    protected String getSelectedDataTablespace(WizardInteractorData data)
    throws InteractorDataError
    {
      if(data.getValue("config_or_tblsp", "useexisting").toString().toUpperCase()
          .equals(Boolean.TRUE.toString().toUpperCase()))
      {
        return data.getValue("config_or_tblsp", "existingDatTbsp");
      }
      return data.getValue("config_or_tblsp", "datafile");
    }

    /**
     * Writes into the static migrateJobProps rather than the page's JobProperties, so the values
     * stay available to later pages. For short name "SS", fixed user names and an encrypted value
     * are stored. Otherwise the page's three users and passwords go under the schema prefix, the
     * administrative pair is also stored as "cr.or.user"/"cr.or.password", and the "jr"
     * administrative pair is copied from "configure_or_users_workflow" as it stands at this point.
     */
    protected void getScriptProperties(
      ServerType serverType, WizardInteractorData data, String schemaName)
    throws InteractorDataError, PhoenixException
    {
      Properties scriptProperties = MigrateDatabaseWizardAction.migrateJobProps;
      schemaName = schemaName.toLowerCase();
      String page = this.getPage();

      if(serverType.getShortName().toUpperCase().equals("SS"))
      {
        String encryptedPassword =
          MigrateDatabaseWizardAction.encryptAndEscapePassword("privuser");
        scriptProperties.put(schemaName + ".ss.public_user", "pubuser");
        scriptProperties.put(schemaName + ".ss.privileged_user", "privuser");
        scriptProperties.put(
          schemaName + ".ss.privileged_password_encrypted", encryptedPassword);
      }
      else
      {
        scriptProperties.put(schemaName + ".or.administrative_user",
          data.getValue(page, "admuser"));
        scriptProperties.put(schemaName + ".or.administrative_password",
          data.getValue(page, "admpass"));
        scriptProperties.put("cr.or.user", data.getValue(page, "admuser"));
        scriptProperties.put("cr.or.password", data.getValue(page, "admpass"));
        scriptProperties.put("jr.or.administrative_user",
          data.getValue("configure_or_users_workflow", "admuser"));
        scriptProperties.put("jr.or.administrative_password",
          data.getValue("configure_or_users_workflow", "admpass"));
        scriptProperties.put(schemaName + ".or.privileged_user",
          data.getValue(page, "privuser"));
        scriptProperties.put(schemaName + ".or.privileged_password",
          data.getValue(page, "privpass"));
        scriptProperties.put(schemaName + ".or.public_user",
          data.getValue(page, "pubuser"));
        scriptProperties.put(schemaName + ".or.public_password",
          data.getValue(page, "pubpass"));
        // Stored next to the plain password, encrypted and quote-escaped by
        // encryptAndEscapePassword.
        String encryptedPassword = MigrateDatabaseWizardAction.encryptAndEscapePassword(
          data.getValue(page, "privpass"));
        scriptProperties.put(
          schemaName + ".or.privileged_password_encrypted", encryptedPassword);
      }
    }

    /**
     * Refuses to go on when any of the three entered names, lower-cased, already exists on the
     * target, and reports all taken names together. Only when no name is taken are the script
     * properties written.
     */
    @Override
    public String proceed(
      WizardRunner runner, WizardInteractorData data, JobProperties properties)
    {
      List<String> takenUsers = new ArrayList<String>();
      try
      {
        for(String userKey : new String[] { "admuser", "privuser", "pubuser" })
        {
          String userName = data.getValue(this.getPage(), userKey).toLowerCase();
          if(this.getAction().m_existingOracleUsers.contains(userName))
          {
            takenUsers.add(userName);
          }
        }
        if(!takenUsers.isEmpty())
        {
          // Joins the names with ", ", so ["pmadm", "pmpub"] becomes "pmadm, pmpub". The message
          // gets this list together with the target's database name.
          StringBuffer userList = new StringBuffer(takenUsers.get(0));
          for(int i = 1; i < takenUsers.size(); i++)
          {
            userList.append(", " + takenUsers.get(i));
          }
          return StringLocalizer.get("dbmt.error.install.oracle.usersexist",
            new String[] {
              this.getAction().m_targetServerInfo.getDatabase(),
              userList.toString() });
        }

        // Uses the live target's type, not m_targetServerType, to pick the branch in
        // getScriptProperties.
        this.getScriptProperties(
          this.getAction().m_targetServerInfo.getType(), data,
          this.getAction().m_schema);
        return null;
      }
      catch(Throwable e)
      {
        // Any failure, including a password encryption error, is returned as "ClassName: message".
        return e.getClass().getSimpleName() + ": " + e.getLocalizedMessage();
      }
    }

    @Override
    public void undo(
      WizardRunner runner, WizardInteractorData data, JobProperties properties)
    {
    }
  }

  /**
   * Workflow-only users page. It works like the full users page but handles just the
   * administrative user.
   */
  private static class OracleUsersConfigurationWorkflowPage
  extends OracleUsersConfigurationBasePage
  {
    public OracleUsersConfigurationWorkflowPage(
      MigrateDatabaseWizardAction action, String pageName)
    {
      super(action, pageName);
    }

    @Override
    public void prepare(
      WizardRunner runner, WizardInteractorData data, JobProperties properties)
    throws InteractorDataError
    {
      // super.prepare refreshes the user list that the suggestion depends on, so it must run
      // first.
      super.prepare(runner, data, properties);
      // Suggest a user name that doesn't exist yet
      for(String prefix : new String[] { "adm" })
      {
        String userKey = prefix + "user";
        data.getPageData(this.getPage()).setValue(userKey,
          MigrateDatabaseWizardAction.getDefaultOracleUserName(
            this.getAction().m_existingOracleUsers,
            data.getValue(this.getPage(), userKey)));
      }
    }

    /**
     * Reads the workflow tablespace page: the existing tablespace when "useexisting" is true,
     * otherwise the new name.
     */
    @Override
    protected String getSelectedDataTablespace(WizardInteractorData data)
    throws InteractorDataError
    {
      if(data.getValue("config_or_tblsp_workflow", "useexisting").toString().toUpperCase()
          .equals(Boolean.TRUE.toString().toUpperCase()))
      {
        return data.getValue("config_or_tblsp_workflow", "existingDatTbsp");
      }
      return data.getValue("config_or_tblsp_workflow", "datafile");
    }

    /**
     * Records the administrative user and password in migrateJobProps under the schema prefix and
     * again as "cr.or.user"/"cr.or.password". serverType is not consulted.
     */
    protected void getScriptProperties(
      ServerType serverType, WizardInteractorData data, String schemaName)
    throws InteractorDataError, PhoenixException
    {
      Properties scriptProperties = MigrateDatabaseWizardAction.migrateJobProps;
      schemaName = schemaName.toLowerCase();
      String page = this.getPage();

      scriptProperties.put(schemaName + ".or.administrative_user",
        data.getValue(page, "admuser"));
      scriptProperties.put(schemaName + ".or.administrative_password",
        data.getValue(page, "admpass"));
      scriptProperties.put("cr.or.user", data.getValue(page, "admuser"));
      scriptProperties.put("cr.or.password", data.getValue(page, "admpass"));
    }

    public String proceed(WizardRunner runner, WizardInteractorData data)
    {
      List<String> takenUsers = new ArrayList<String>();
      try
      {
        for(String userKey : new String[] { "admuser" })
        {
          String userName = data.getValue(this.getPage(), userKey).toLowerCase();
          if(this.getAction().m_existingOracleUsers.contains(userName))
          {
            takenUsers.add(userName);
          }
        }
        if(!takenUsers.isEmpty())
        {
          StringBuffer userList = new StringBuffer(takenUsers.get(0));
          for(int i = 1; i < takenUsers.size(); i++)
          {
            userList.append(", " + takenUsers.get(i));
          }
          return StringLocalizer.get("dbmt.error.install.oracle.usersexist",
            new String[] {
              this.getAction().m_targetServerInfo.getDatabase(),
              userList.toString() });
        }

        this.getScriptProperties(
          this.getAction().m_targetServerInfo.getType(), data,
          this.getAction().m_schema);
        return null;
      }
      catch(Throwable e)
      {
        return e.getClass().getSimpleName() + ": " + e.getLocalizedMessage();
      }
    }

    public void undo(WizardRunner runner, WizardInteractorData data)
    {
    }
  }

  /**
   * Users page with one user name and password, registered twice. It checks the entered user
   * against the target and records it as the schema's administrative user.
   */
  private static class OracleExpUsersConfigurationPage
  extends BaseWizardProgressor<MigrateDatabaseWizardAction>
  {
    public OracleExpUsersConfigurationPage(
      MigrateDatabaseWizardAction action, String pageName)
    {
      super(action, pageName);
    }

    /**
     * For short name "SS", fixed names and an encrypted value are stored. Otherwise "username" and
     * "password" become the schema's administrative user and password in migrateJobProps.
     */
    protected void getScriptProperties(
      ServerType serverType, WizardInteractorData data, String schemaName)
    throws InteractorDataError, PhoenixException
    {
      Properties scriptProperties = MigrateDatabaseWizardAction.migrateJobProps;
      schemaName = schemaName.toLowerCase();
      String page = this.getPage();

      if(serverType.getShortName().toUpperCase().equals("SS"))
      {
        String encryptedPassword =
          MigrateDatabaseWizardAction.encryptAndEscapePassword("privuser");
        scriptProperties.put(schemaName + ".ss.public_user", "pubuser");
        scriptProperties.put(schemaName + ".ss.privileged_user", "privuser");
        scriptProperties.put(
          schemaName + ".ss.privileged_password_encrypted", encryptedPassword);
      }
      else
      {
        scriptProperties.put(schemaName + ".or.administrative_user",
          data.getValue(page, "username"));
        scriptProperties.put(schemaName + ".or.administrative_password",
          data.getValue(page, "password"));
      }
    }

    /**
     * Queries the target's users again instead of using m_existingOracleUsers, so the check
     * reflects the server at this moment. The name is compared lower-cased but reported as typed.
     */
    @Override
    public String proceed(
      WizardRunner runner, WizardInteractorData data, JobProperties properties)
    {
      try
      {
        Set<String> existingUsers = OracleLogic.getExistingUsers(
          this.getAction().m_targetServerInfo.getConnection());
        String page = this.getPage();
        if(existingUsers.contains(data.getValue(page, "username").toLowerCase()))
        {
          return StringLocalizer.get("dbmt.error.install.oracle.usersexist",
            new String[] {
              this.getAction().m_targetServerInfo.getDatabase(),
              data.getValue(page, "username") });
        }
        // The branch in getScriptProperties follows the type chosen on the target selection page.
        this.getScriptProperties(
          this.getAction().m_targetServerType, data, this.getAction().m_schema);
        return null;
      }
      catch(Throwable e)
      {
        // The returned message carries both the localized and the plain exception message.
        return e.getClass().getSimpleName() + ": " + e.getLocalizedMessage() +
          " (" + e.getMessage() + ")";
      }
    }

    @Override
    public void undo(
      WizardRunner runner, WizardInteractorData data, JobProperties properties)
    {
    }
  }

  /**
   * Location page for the data, index and lob tablespaces named on "config_or_tblsp". The base
   * proceed records their names, paths and sizes and queues the create jobs.
   */
  private static class OracleTablespaceLocationConfigurationPage
  extends OracleTablespaceLocationConfigurationBasePage
  {
    public OracleTablespaceLocationConfigurationPage(
      MigrateDatabaseWizardAction action, String pageName)
    {
      super(action, pageName);
    }

    /**
     * Each tablespace name is upper-cased to look up its recorded path, so only keys stored in
     * upper case are found. A tablespace that is found keeps its file path; any other name gets a
     * default path from getTablespaceLocation. For example, a new "PMDB_NDX1" becomes the default
     * directory + "PMDB_NDX1.DBF".
     */
    @Override
    public void prepare(WizardRunner runner, WizardInteractorData data,
        JobProperties properties)
    throws InteractorDataError
    {
      // First figure out the data path
      String dataTblspName = this.getAction().getDataTablespace(
        data, "config_or_tblsp");
      String indexTblspName = this.getAction().getIndexTablespace(
        data, "config_or_tblsp");
      String lobTblspName =
        this.getAction().getLobTablespace
          (data, "config_or_tblsp");
      // A null result means the server has no tablespace under this name yet.
      String dataTblspDefaultPath = this.getAction().m_oracleTablespaceMap.get(
        dataTblspName.toUpperCase());
     String val = this.getAction().getTablespaceLocation(
        dataTblspName, dataTblspDefaultPath,
        this.getAction().m_targetServerInfo.getConnection());
      data.getPageData(this.getPage()).setValue(
        "dataloc", val);

      // Next, figure out the index path
      String indexTblspDefaultPath =
        this.getAction().m_oracleTablespaceMap.get(
          indexTblspName.toUpperCase());
      val = this.getAction().getTablespaceLocation(
        indexTblspName, indexTblspDefaultPath,
        this.getAction().m_targetServerInfo.getConnection());
      data.getPageData(this.getPage()).setValue(
        "ndxloc", val);

      // Next, figure out the lob path
      String lobTblspDefaultPath = this.getAction().m_oracleTablespaceMap.get(
        lobTblspName.toUpperCase());
      val = this.getAction().getTablespaceLocation(
        lobTblspName, lobTblspDefaultPath,
        this.getAction().m_targetServerInfo.getConnection());
      data.getPageData(this.getPage()).setValue(
        "lobloc", val);
    }

    /**
     * Delegates to the base, which recomputes schemas, records script properties, queues creation
     * jobs and reconnects.
     */
    @Override
    public String proceed(WizardRunner runner, WizardInteractorData data,
        JobProperties properties)
    {
      String errMessage = super.proceed(runner, data, properties);
      return errMessage;
    }

    /**
     * For each tablespace kind, stores the path from this page and the name and size from
     * "config_or_tblsp", e.g. for schema "pm": "pm.or.data_path", "pm.data_tablespace" and
     * "pm.or.data_size". Sizes are built here with "M" appended, the same way
     * getDataTablespaceSize builds them.
     */
    @Override
    protected void getScriptProperties(
      MigrateDatabaseWizardAction action,
      WizardInteractorData data, String schemaName)
    throws InteractorDataError
    {
      Properties scriptProperties = MigrateDatabaseWizardAction.migrateJobProps;

      schemaName = schemaName.toLowerCase();
      scriptProperties.put(
        schemaName + PARAM_NAME_OR_DATA_PATH,
        data.getValue(this.getPage(), "dataloc"));
      scriptProperties.put(schemaName + PARAM_NAME_OR_DATA_TABLESPACE,
        this.getAction().getDataTablespace(data, "config_or_tblsp"));
      scriptProperties.put(
        schemaName + PARAM_NAME_OR_DATA_TABLESPACE_SIZE,
        data.getValue(
          "config_or_tblsp", "datasize") + "M");

      scriptProperties.put(
        schemaName + PARAM_NAME_OR_INDEX_PATH,
        data.getValue(this.getPage(), "ndxloc"));
      scriptProperties.put(schemaName + PARAM_NAME_OR_INDEX_TABLESPACE,
        this.getAction().getIndexTablespace(data, "config_or_tblsp"));
      scriptProperties.put(
        schemaName + PARAM_NAME_OR_INDEX_TABLESPACE_SIZE,
        data.getValue(
          "config_or_tblsp", "ndxsize") + "M");

      scriptProperties.put(
        schemaName + PARAM_NAME_OR_LOB_PATH,
        data.getValue(this.getPage(), "lobloc"));
      scriptProperties.put(schemaName + PARAM_NAME_OR_LOB_TABLESPACE,
        this.getAction().getLobTablespace(data, "config_or_tblsp"));
      scriptProperties.put(
        schemaName + PARAM_NAME_OR_LOB_TABLESPACE_SIZE,
        data.getValue(
          "config_or_tblsp", "lobsize") + "M");

      // The workflow (jr and jbpm) tablespaces use the data tablespace's
      // location and size
      String jrPath = this.getAction().getDataTablespacePath(data, this.getPage());
      // A data location X and data size "500" give "jr.or.data_path" = "jbpm.or.data_path" = X,
      // and both data-size keys "500M".
      scriptProperties.put("jr" + PARAM_NAME_OR_DATA_PATH, jrPath);
      scriptProperties.put("jbpm" + PARAM_NAME_OR_DATA_PATH, jrPath);

      String jrsize = this.getAction().getDataTablespaceSize(data, "config_or_tblsp");
      scriptProperties.put("jr" + PARAM_NAME_OR_DATA_TABLESPACE_SIZE, jrsize);
      scriptProperties.put("jbpm" + PARAM_NAME_OR_DATA_TABLESPACE_SIZE, jrsize);
    }

    @Override
    public void undo(
      WizardRunner runner, WizardInteractorData data, JobProperties properties)
    {
    }
  }

  /**
   * Location page for the workflow schema's single data tablespace, which is named on
   * "config_or_tblsp_workflow".
   */
  private static class OracleTablespaceLocationConfigurationWorkflowPage
    extends OracleTablespaceLocationConfigurationBasePage
  {
    public OracleTablespaceLocationConfigurationWorkflowPage(
      MigrateDatabaseWizardAction action, String pageName)
    {
      super(action, pageName);
    }

    @Override
    public void prepare(
      WizardRunner runner, WizardInteractorData data, JobProperties properties)
    throws InteractorDataError
    {
      // First figure out the data path
      String dataTblspName = this.getAction().getDataTablespace(
        data, "config_or_tblsp_workflow");
      // Upper-cased lookup: an existing tablespace gets its recorded file path, a new one a
      // default path under the server's default directory.
      String dataTblspDefaultPath =
        this.getAction().m_oracleTablespaceMap.get(
          dataTblspName.toUpperCase());
      String val = this.getAction().getTablespaceLocation(
        dataTblspName, dataTblspDefaultPath,
        this.getAction().m_targetServerInfo.getConnection());
      data.getPageData(this.getPage()).setValue(
        "dataloc", val);
    }

    @Override
    public String proceed(
      WizardRunner runner, WizardInteractorData data, JobProperties properties)
    {
      String errMessage = super.proceed(runner, data, properties);
      return errMessage;
    }

    /**
     * Stores the workflow tablespace name under both "jr" and "pm", the path read from
     * "config_or_tblsp_loc_workflow" (this page's registered name), and the size with "M"
     * appended.
     */
    @Override
    protected void getScriptProperties(
      MigrateDatabaseWizardAction action,
      WizardInteractorData data, String schemaName)
    throws InteractorDataError
    {
      Properties scriptProperties = MigrateDatabaseWizardAction.migrateJobProps;

      scriptProperties.put(
          "jr" + PARAM_NAME_OR_DATA_TABLESPACE,
          this.getAction().getDataTablespace(data, "config_or_tblsp_workflow"));
      scriptProperties.put(
          "pm" + PARAM_NAME_OR_DATA_TABLESPACE,
          this.getAction().getDataTablespace(data, "config_or_tblsp_workflow"));
      String val = this.getAction().getDataTablespacePath(
        data, "config_or_tblsp_loc_workflow");
      scriptProperties.put("jr" + PARAM_NAME_OR_DATA_PATH, val);

      String jrsize = this.getAction().getDataTablespaceSize(
        data, "config_or_tblsp_workflow");
      scriptProperties.put("jr" + PARAM_NAME_OR_DATA_TABLESPACE_SIZE, jrsize);
    }

    @Override
    public void undo(
      WizardRunner runner, WizardInteractorData data, JobProperties properties)
    {
    }
  }

  /**
   * Target Oracle connection page. The base proceed calls createServer and then
   * doPostConnectionLogic.
   */
  private static class CreateOracleServerConnectionPageForTarget
  extends CreateServerConnectionPage
  {
    public CreateOracleServerConnectionPageForTarget(
      MigrateDatabaseWizardAction action, String pageName)
    {
      super(action, pageName);
    }

    /**
     * Builds the server description from the page fields. A non-numeric port throws
     * NumberFormatException before any connection is tried. connect runs before m_targetServerInfo
     * is assigned, so a failed connect leaves the previous value in place.
     */
    @Override
    protected ServerInfo createServer(WizardInteractorData data)
    throws InteractorDataError, NumberFormatException, SQLException
    {
      OracleServerInfo serverInfo = new OracleServerInfo(
        "temp",
        data.getValue(this.getPage(), "host"),
        data.getValue(this.getPage(), "instance"));
      serverInfo.setPort(Integer.parseInt(
        data.getValue(this.getPage(), "port")));
      serverInfo.setUsername(data.getValue(
        this.getPage(), "username"));
      serverInfo.setPassword(data.getValue(this.getPage(), "password"));
      serverInfo.setDatabase(data.getValue(this.getPage(), "instance"));

      serverInfo.connect(data.getValue(this.getPage(), "password"), data.getValue(this.getPage(), "instance"));
      // Let's save this, so we may disconnect if the user leaves this page
      this.getAction().m_targetServerInfo = serverInfo;

      return serverInfo;
    }

    /**
     * Sets the SYSADMIN connection of the wizard's JobProperties to this target, for jobs created
     * from those properties later.
     */
    @Override
    protected void doPostConnectionLogic(JobProperties properties)
    throws Exception
    {
      // Fill in the existing user names so we can tell if the wizard attempts
      // to use any of those user names to create our schemas.
      this.getAction().m_existingOracleUsers =
        OracleLogic.getExistingUsers(this.getAction().m_targetServerInfo.getConnection());

      properties.setConnection(ConnectionClass.SYSADMIN,
        this.getAction().m_targetServerInfo.getConnection().getConnectionString());
    }
  }

  /**
   * Source Oracle connection page. prepare prefills its fields from the chosen application and
   * schema, and createServer stores the connection as the source.
   */
  private static class CreateOracleServerConnectionPageForSource
  extends CreateServerConnectionPage
  {
    public CreateOracleServerConnectionPageForSource(
      MigrateDatabaseWizardAction action, String pageName)
    {
      super(action, pageName);
    }


    @Override
    public String proceed(WizardRunner runner, WizardInteractorData data,
        JobProperties properties)
    {
      String errMessage = super.proceed(runner, data, properties);
      return errMessage;
    }

    protected Properties getScriptProperties(
      ServerType serverType, WizardInteractorData data)
    throws InteractorDataError
    {
      Properties scriptProperties = new Properties();
      scriptProperties.put(
        "pm.ss.privileged_user",
        "privuser");
      return scriptProperties;
    }

    protected String getConnectionString(
      MigrateDatabaseWizardAction action, WizardInteractorData data)
    throws InteractorDataError, SQLException
    {
      String sourceConnection = null;
      if(data.getValue("select_pump_source", "servertype").
          toUpperCase().equals("SS"))
      {
        sourceConnection = action.m_sourceServerInfo.createConnectString(
          action.m_sourceServerInfo.getPassword(),
          data.getValue("select_pump_source", "database"));
      }
      else
      {
        String host = action.m_sourceServerInfo.getHost();
        String instance =
          data.getValue("select_pump_source", "database");

        OracleServerInfo oracleSource =
          new OracleServerInfo("temp", host, instance);
        String admuser = data.getValue(
          "configure_or_users", "admuser");
        oracleSource.setUsername(admuser);
        sourceConnection = oracleSource.createConnectString(
          admuser,
          data.getValue("select_pump_source", "database"));
      }
      return sourceConnection;
    }

    /**
     * Same as the target variant, but the connection goes into m_sourceServerInfo. A failed
     * connect leaves the previous source in place.
     */
    @Override
    protected ServerInfo createServer(WizardInteractorData data)
    throws InteractorDataError, NumberFormatException, SQLException
    {
      OracleServerInfo serverInfo = new OracleServerInfo(
        "temp",
        data.getValue(this.getPage(), "host"),
        data.getValue(this.getPage(), "instance"));
      serverInfo.setPort(Integer.parseInt(
        data.getValue(this.getPage(), "port")));
      serverInfo.setUsername(data.getValue(
        this.getPage(), "username"));
      serverInfo.setPassword(data.getValue(
        this.getPage(), "password"));
      serverInfo.setDatabase(data.getValue(
        this.getPage(), "instance"));

      serverInfo.connect(
        data.getValue(this.getPage(), "password"),
        data.getValue(this.getPage(), "instance"));
      // Let's save this, so we may disconnect if the user leaves this page
      this.getAction().m_sourceServerInfo = serverInfo;

      return serverInfo;
    }

    @Override
    protected void doPostConnectionLogic(JobProperties properties)
    throws Exception
    {
      // Nothing to do...any setup we need to do will be done for later options pages
    }

    /**
     * Prefills "connect_source_or" by application. For "exp", the user name and password depend on
     * the "exp_schema" choice; for any other application, the instance field follows the
     * "pm_schema" choice. Unlike the base prepare, the host is overwritten with the local host
     * name whenever that name resolves, replacing a value typed earlier.
     */
    @Override
    public void prepare(WizardRunner runner, WizardInteractorData data,
        JobProperties properties)
    throws InteractorDataError
    {
      // Prefill the source connection with the defaults for the chosen schema
      if (data.getValue("application", "selectapp").
          equalsIgnoreCase("exp"))
      {
        // Read only for the "exp" application, so "exp_schema" must hold a value then. "exp" in
        // any case selects the first user/password pair, and anything else the second.
        if (data.getValue("exp_schema", "schema").
            equalsIgnoreCase("exp"))
        {
          data.getPageData("connect_source_or").
            setValue("username", "exp");
          data.getPageData("connect_source_or").
            setValue("password", "sql");
        }
        else
        {
          data.getPageData("connect_source_or").
            setValue("username", "expadmin");
          data.getPageData("connect_source_or").
            setValue("password", "expadmin");
        }
      }
      else if (data.getValue("pm_schema", "schema").
                equalsIgnoreCase("pm"))
      {
        // A "pm" choice in any case presets instance "PMDB"; any other schema gets "MMDB".
        data.getPageData("connect_source_or").
          setValue("instance", "PMDB");
      }
      else
      {
        data.getPageData("connect_source_or").
          setValue("instance", "MMDB");
      }
      String localHost = "";
      try
      {
        localHost = InetAddress.getLocalHost().getHostName();
        data.getPageData("connect_source_or").
          setValue("host", localHost);
      }
      catch (UnknownHostException e)
      {
        // On failure the host field keeps its previous value, and the user has to enter it.
        DBMTLogger.warn(Channel.DEV, "Unable to retrive localhost host name", e);
      }
    }
  }

  /**
   * Last page. It shows the description text and clears the database name, so the database page
   * proposes a fresh name on a later run.
   */
  private static class FinishPage
  extends BaseWizardProgressor<MigrateDatabaseWizardAction>
  {
    public FinishPage(MigrateDatabaseWizardAction action, String pageName)
    {
      super(action, pageName);
    }

    @Override
    public void prepare(
      WizardRunner runner, WizardInteractorData data, JobProperties properties)
    throws InteractorDataError
    {
      List<String> keys = new ArrayList<String>();
      keys.add("description");
      // Only the "description" text key is filled, from the wizard's JobProperties.
      data.getPageData(this.getPage()).setText(keys, properties);
    }

    @Override
    public String proceed(
      WizardRunner runner, WizardInteractorData data, JobProperties properties)
    {
      try
      {
        // Clear the database name so a following run of the wizard does not
        // re-use it.
        MigrateDatabaseWizardAction.FinishPage.resetWizardData(data);
      }
      catch(InteractorDataError e)
      {
        return e.getLocalizedMessage();
      }
      return null;
    }

    @Override
    public void undo(
      WizardRunner runner, WizardInteractorData data, JobProperties properties)
    {
    }

    /**
     * With "dbname" null, CreateMSSqlDatabasePage.prepare takes the branch that generates an
     * unused default name.
     */
    private static void resetWizardData(WizardInteractorData data)
    throws InteractorDataError
    {
      data.getPageData("config_ss_db").setValue
      ("dbname",
        null);
    }
  }

  /**
   * Target MSSql connection page. It connects to the server without choosing a database, records
   * the server's existing databases and sets the SYSADMIN connection for later jobs.
   */
  private static class CreateMSSqlServerConnectionPageForTarget
  extends CreateServerConnectionPage
  {
    public CreateMSSqlServerConnectionPageForTarget(
      MigrateDatabaseWizardAction action, String pageName)
    {
      super(action, pageName);
    }

    /**
     * No database is set here, unlike the source variant; CreateMSSqlDatabasePage later reconnects
     * to the database it creates. A non-numeric port ends in NumberFormatException, which is
     * returned as the page error.
     */
    @Override
    protected ServerInfo createServer(WizardInteractorData data)
    throws InteractorDataError, NumberFormatException, SQLException
    {
      MSSqlServerInfo serverInfo = new MSSqlServerInfo(
        "temp",
        data.getValue(this.getPage(), "host"));
      serverInfo.setPort(Integer.parseInt(
        data.getValue(this.getPage(), "port")));
      serverInfo.setUsername(data.getValue(
        this.getPage(), "username"));
      serverInfo.setPassword(data.getValue(
        this.getPage(), "password"));

      serverInfo.connect(data.getValue(this.getPage(), "password"));

      // Let's save this, so we may disconnect if the user leaves this page
      this.getAction().m_targetServerInfo = serverInfo;

      return serverInfo;
    }

    /**
     * The snapshot taken here is what CreateMSSqlDatabasePage uses to propose and reject database
     * names.
     */
    @Override
    protected void doPostConnectionLogic(JobProperties properties)
    throws Exception
    {
      // Remember the existing databases so a new database name can be checked
      // against them.
      this.getAction().m_existingMsSqlDatabases =
        this.getAction().getDatabaseInfoSet(this.getAction().m_targetServerInfo);

      // Set the database
      properties.setConnection(ConnectionClass.SYSADMIN,
        this.getAction().m_targetServerInfo.getConnection().getConnectionString());
    }

    /**
     * Overrides the base prepare, so the host is reset to the local host name on every visit, even
     * if a host was entered before. If the name cannot be resolved, the field is left as it was.
     */
    @Override
    public void prepare(WizardRunner runner, WizardInteractorData data, JobProperties properties)
    throws InteractorDataError
    {
      String localHost = "";
      try
      {
        localHost = InetAddress.getLocalHost().getHostName();
        data.getPageData("connect_target_ss").
          setValue("host", localHost);
      }
      catch (UnknownHostException e)
      {
        DBMTLogger.warn(Channel.DEV, "Could not get localhost host name");
      }
    }
  }

  /**
   * Source MSSql connection page. It connects to the chosen database and, on success, publishes
   * that connection's string as the "datasource" job property.
   */
  private static class CreateMSSqlServerConnectionPageForSource
    extends CreateServerConnectionPage
  {
    public CreateMSSqlServerConnectionPageForSource(
      MigrateDatabaseWizardAction action, String pageName)
    {
      super(action, pageName);
    }

    @Override
    public String proceed(WizardRunner runner, WizardInteractorData data,
        JobProperties properties)
    {
      String errMessage = super.proceed(runner, data, properties);
      // The base returns an error string on failure. "datasource" is set only after a successful
      // connect, when m_sourceServerInfo holds the new connection.
      if (errMessage != null)
      {
        return errMessage;
      }
      properties.setJobProperty("datasource",
        this.getAction().m_sourceServerInfo.getConnection().getConnectionString());

      return null;
    }

    protected Properties getScriptProperties(
      ServerType serverType, WizardInteractorData data)
    throws InteractorDataError
    {
      Properties scriptProperties = new Properties();
      scriptProperties.put(
        "pm.ss.privileged_user", "privuser");
      return scriptProperties;
    }

    protected String getConnectionString(
      MigrateDatabaseWizardAction action, WizardInteractorData data)
    throws InteractorDataError, SQLException
    {
      String sourceConnection = null;
      if(data.getValue(
          "select_pump_source", "servertype").
          toUpperCase().equals("SS"))
      {
        sourceConnection = action.m_sourceServerInfo.createConnectString(
          action.m_sourceServerInfo.getPassword(),
          data.getValue("select_pump_source", "database"));
      }
      else
      {
        String host = action.m_sourceServerInfo.getHost();
        String instance =
          data.getValue("select_pump_source", "database");

        OracleServerInfo oracleSource =
          new OracleServerInfo("temp", host, instance);
        String admuser =
          data.getValue(
            "configure_or_users", "admuser");
        oracleSource.setUsername(admuser);
        sourceConnection =
          oracleSource.createConnectString(
            admuser,
            data.getValue(
              "select_pump_source", "database"));
      }
      return sourceConnection;
    }

    /**
     * Unlike the target variant, the database field is set, so the connection points at the source
     * database.
     */
    @Override
    protected ServerInfo createServer(WizardInteractorData data)
    throws InteractorDataError, NumberFormatException, SQLException
    {
      MSSqlServerInfo serverInfo = new MSSqlServerInfo(
        "temp",
        data.getValue(this.getPage(), "host"));
      serverInfo.setPort(Integer.parseInt(
        data.getValue(this.getPage(), "port")));
      serverInfo.setUsername(data.getValue(
        this.getPage(), "username"));
      serverInfo.setPassword(data.getValue(
        this.getPage(), "password"));
      serverInfo.setDatabase(data.getValue(
        this.getPage(), "database"));

      serverInfo.connect(data.getValue(this.getPage(), "password"));

      // Let's save this, so we may disconnect if the user leaves this page
      this.getAction().m_sourceServerInfo = serverInfo;

      return serverInfo;
    }

    /**
     * Replaces m_existingMsSqlDatabases with the source server's databases. If the target page
     * proceeds afterwards, its own snapshot replaces this one.
     */
    @Override
    protected void doPostConnectionLogic(JobProperties properties)
    throws Exception
    {
      this.getAction().m_existingMsSqlDatabases =
        this.getAction().getDatabaseInfoSet(this.getAction().m_sourceServerInfo);
    }
  }

  /**
   * Template for connection pages. prepare proposes the local host name, and proceed runs
   * createServer then doPostConnectionLogic, turning any Throwable into "ClassName: message".
   */
  private abstract static class CreateServerConnectionPage
  extends BaseWizardProgressor<MigrateDatabaseWizardAction>
  {
    public CreateServerConnectionPage(
      MigrateDatabaseWizardAction action, String pageName)
    {
      super(action, pageName);
    }

    @Override
    public void prepare(
      WizardRunner runner, WizardInteractorData data, JobProperties properties)
    throws InteractorDataError
    {
      // A host already present, typed or prefilled, is kept when the page is shown again.
      if(data.getValue(this.getPage(), "host") != null)
      {
        // Return if a value has already been assigned to this parameter
        return;
      }

      try
      {
        InetAddress host = InetAddress.getLocalHost();
        data.getPageData(this.getPage()).setValue(
          "host", host.getHostName());
      }
      catch(UnknownHostException e)
      {
        DBMTLogger.warn(Channel.DEV, "Unable to get hostname?  " +
          e.getClass().getSimpleName() + ": " + e.getMessage());
        // Just leave the field set to null...user will probably have to enter
        // their server name.
      }
    }

    @Override
    public String proceed(
      WizardRunner runner, WizardInteractorData data, JobProperties properties)
    {
      try
      {
        // The order matters: doPostConnectionLogic reads the server info that createServer has
        // just stored on the action.
        this.createServer(data);
        this.doPostConnectionLogic(properties);
        return null;
      }
      catch(Throwable e)
      {
        return e.getClass().getSimpleName() + ": " + e.getLocalizedMessage();
      }
    }

    /**
     * Perform logic that applies to the specific type of connection after it
     * has been created.
     *
     * @param properties Properties that may be updated with connection
     * information
     * @throws Exception If anything goes wrong with this method
     */
    protected abstract void doPostConnectionLogic(JobProperties properties)
    throws Exception;

    /**
     * Contains the logic for setting up and using a new ServerInfo object.
     */
    protected abstract ServerInfo createServer(WizardInteractorData data)
    throws InteractorDataError, NumberFormatException, SQLException;

    /**
     * final with an empty body, so subclasses cannot add undo logic. Earlier connections are
     * released by the type selection pages.
     */
    @Override
    public final void undo(
      WizardRunner runner, WizardInteractorData data, JobProperties properties)
    {
    }
  }


  /**
   * Database page. prepare proposes a database name and file paths on the target. proceed creates
   * the database and its users at once and reconnects into the new database.
   */
  private static class CreateMSSqlDatabasePage
  extends BaseWizardProgressor<MigrateDatabaseWizardAction>
  {
    public CreateMSSqlDatabasePage(
      MigrateDatabaseWizardAction action, String pageName)
    {
      super(action, pageName);
    }

    @Override
    public void prepare(
      WizardRunner runner, WizardInteractorData data, JobProperties properties)
    throws InteractorDataError
    {
      // m_schema must already be set by a schema page; a null value throws NullPointerException at
      // equalsIgnoreCase.
      String schemaName = this.getAction().m_schema;
      // The default name starts as the "pm_schema" schema type plus "DB", e.g. "PM" -> "PMDB".
      // valueOf needs that field to hold a SchemaType name even on the EXP path, or it throws
      // IllegalArgumentException. The checks below override the default in order, so
      // "WORKFLOW_ONLY" wins with "REPO".
      SchemaType schemaType = SchemaType.valueOf(data.getValue(
        "pm_schema", "schema"));
      String defaultSsDatabaseName = schemaType.toString() + "DB";

      if (schemaName.equalsIgnoreCase("EXP"))
      {
        defaultSsDatabaseName = "CMPROJ";
      }
      if (schemaName.equalsIgnoreCase("EXPADM"))
      {
        defaultSsDatabaseName = "EXPADMIN";
      }
      if (data.getValue(
          "exp_schema", "schema_options").
          equals("WORKFLOW_ONLY"))
      {
        defaultSsDatabaseName = "REPO";
      }

      String targetDatabaseName =
        (data.getValue("config_ss_db",
          "dbname"));
      // An empty name falls back to the default name
      if(targetDatabaseName != null &&
          targetDatabaseName.equals(""))
      {
        targetDatabaseName = defaultSsDatabaseName;
      }
      // A new unused name is only generated when the user kept the default, or when no name is
      // set. A name the user typed is left alone here and is rejected later in proceed if it
      // already exists.
      if(targetDatabaseName == null ||
          (targetDatabaseName != null && defaultSsDatabaseName != null &&
          targetDatabaseName.equals(defaultSsDatabaseName)))
      {
        // Example: with existing databases "PMDB" and "PMDB1" and a default of "PMDB", the result
        // is "PMDB2", which is written back to the page.
        targetDatabaseName = this.getDefaultDbName(schemaType,
          defaultSsDatabaseName, data,
          this.getAction().m_existingMsSqlDatabases);
        if(targetDatabaseName != null)
        {
          data.getPageData("config_ss_db").setValue(
            "dbname", targetDatabaseName);
        }
      }

      // The data and log file paths join the server's master file directory and the database name
      // with a backslash: "C:\DATA" and "PMDB2" give "C:\DATA\PMDB2_DAT.MDF" and
      // "C:\DATA\PMDB2_LOG.LDF". They use the name now on the page, including a generated one.
      String path =
        SqlServerLogic.
          getMasterFileDirectory(this.getAction().m_targetServerInfo.getConnection());
      String datafile =
        path + "\\" + data.getPageData("config_ss_db").
          getValue("dbname") + "_DAT.MDF";
      String logfile =
        path + "\\" + data.getPageData("config_ss_db").
          getValue("dbname") + "_LOG.LDF";

     data.getPageData("config_ss_db").
       setValue("datafile", datafile);
     data.getPageData("config_ss_db").
       setValue("logfile", logfile);
    }

    /**
     * Rejects a name that already exists on the server, ignoring case. For each selected schema it
     * then builds that schema's create and user jobs and commits them right away instead of
     * queueing them. Finally it reconnects to the new database. Any failure is returned as
     * e.toString().
     */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public String proceed(
      WizardRunner runner, WizardInteractorData data, JobProperties properties)
    {
      try
      {
        String databaseName = (data.getValue("config_ss_db",
          "dbname"));
        // The server-level string is used for the create steps; the database-level string,
        // pointing at the new database, is used for the user steps.
        String connectionString =
          this.getAction().m_targetServerInfo.createConnectString(
            this.getAction().m_targetServerInfo.getPassword());
        String dbConnectionString =
          this.getAction().m_targetServerInfo.createConnectString(
            this.getAction().m_targetServerInfo.getPassword(),
            databaseName);

        // The name is compared against the snapshot from the connection page, so a database
        // created after that snapshot is not seen.
        for(DatabaseInfo databaseInfo : this.getAction().m_existingMsSqlDatabases)
        {
          if(databaseInfo.getName().equalsIgnoreCase(databaseName))
          {
            return StringLocalizer.get(
              "dbmt.error.install.databaseexists",
              new String[] { databaseName });
          }
        }

        for(SchemaInfo schema : this.getAction().m_selectedSchemas)
        {
          ActionClass actionClass = new ActionClass(ActionType.DBCREATE,
            this.getAction().m_targetServerInfo.getType());
          List<ParameterizedJobFactory> schemaSteps =
            this.getAction().contextLogic().getApp().getSchemaSteps(schema, actionClass);

          ActionClass usersActionClass = new ActionClass(ActionType.DBUSERS,
            this.getAction().m_targetServerInfo.getType());
          List<ParameterizedJobFactory> userSteps =
            this.getAction().contextLogic().getApp().getSchemaSteps(schema, usersActionClass);

          // The database settings are merged into the page's script properties on every pass. The
          // values are the same each time, since they come from the same page.
          properties.getScriptProperties().putAll(
            this.getAction().getCreateSSDBScriptProperties(
              data, "config_ss_db", this.getAction().m_schema));

          List runJobs = new ArrayList();
          // SYSADMIN is set before the create-step jobs are built and SYSUSER before the user-step
          // jobs, so each group is created with the connection it needs.
          properties.setConnection(ConnectionClass.SYSADMIN, connectionString);
          for(ParameterizedJobFactory factory : schemaSteps)
          {
            runJobs.add(factory.createJob(properties));
          }
          properties.setConnection(ConnectionClass.SYSUSER, dbConnectionString);
          for(ParameterizedJobFactory factory : userSteps)
          {
            runJobs.add(factory.createJob(properties));
          }

          // Run the create and user jobs right away
          runner.commit(
            new JobListenerAdaptor()
            {
              // A failed job becomes a RuntimeException that carries the event's text.
              @Override
              public void jobFailed(JobFailedEvent event)
              {
                throw new RuntimeException(event.toString());
              }
            },
            runJobs,
            new JobWatcher()
          );
        }

        // The replacement connection copies host, port and credentials from the current target and
        // adds the new database. Later pages read its getDatabase() for their connection strings.
        MSSqlServerInfo serverInfo = new MSSqlServerInfo(
          "temp",
          this.getAction().m_targetServerInfo.getHost());
        serverInfo.setPort(this.getAction().m_targetServerInfo.getPort());
        serverInfo.setUsername(this.getAction().m_targetServerInfo.getUsername());
        serverInfo.setPassword(this.getAction().m_targetServerInfo.getPassword());
        // Now, let's use the pointer to the database we created.
        serverInfo.setDatabase(databaseName);
        serverInfo.connect(this.getAction().m_targetServerInfo.getPassword());
        // Let's save this, so we may disconnect if the user leaves this page
        this.getAction().m_targetServerInfo = serverInfo;

        return null;
      }
      catch(Throwable e)
      {
        return e.toString();
      }
    }

    /**
     * Existing names are upper-cased, but the default is compared as given, so the match ignores
     * case only for upper-case defaults like those set in prepare. Numbering starts at 1: with
     * "REPO" taken and "REPO1" free, the result is "REPO1".
     */
    public String getDefaultDbName(
      SchemaType type, String defaultSsDatabaseName,
      WizardInteractorData data,
      Set<DatabaseInfo> existingMsSqlDatabases)
    throws InteractorDataError
    {
      Set<String> existingDbNames = new HashSet<String>();
      for(DatabaseInfo dbInfo : existingMsSqlDatabases)
      {
        existingDbNames.add(dbInfo.getName().toUpperCase());
      }

      String newDbName = defaultSsDatabaseName;
      if(existingDbNames.contains(newDbName))
      {
        int dbNameToken = 1;
        while(true)
        {
          // Post-increment: the first candidate uses 1, the next 2, and so on.
          String nextPotentialName = defaultSsDatabaseName + dbNameToken++;
          if(!existingDbNames.contains(nextPotentialName))
          {
            newDbName = nextPotentialName;
            break;
          }
        }
      }
      return (newDbName);
    }

    @Override
    public void undo(
      WizardRunner runner, WizardInteractorData data, JobProperties properties)
    {
    }
  }

  /**
   * Tablespace page for the data, index and lob tablespaces. prepare proposes default names and
   * fills three select boxes with existing tablespaces. proceed records the selected existing
   * names in migrateJobProps.
   */
  private static class OracleTablespaceConfigurationPage
  extends BaseWizardProgressor<MigrateDatabaseWizardAction>
  {
    public OracleTablespaceConfigurationPage(
      MigrateDatabaseWizardAction action, String pageName)
    {
      super(action, pageName);
    }

    @Override
    public void prepare(
      WizardRunner runner, WizardInteractorData data, JobProperties properties)
    throws InteractorDataError
    {
      // Requires a connected target. The map is reloaded so the boxes show the target's current
      // tablespaces.
      this.getAction().resetOracleTablespacesMap();
      Map<String, String> defaultTablespaceNames = new HashMap<String, String>();

      String [] keysList = null;
      if(this.getPage().equalsIgnoreCase(this.getPage()))
      {
        // Schema "EXP" gets fixed names. Any other schema uses "PMDB", or "MMDB" for "MM", plus
        // the suffix constants, e.g. "MMDB_NDX1". The same names fill the new-tablespace fields
        // and are the wanted preselection in each existing-tablespace box.
        if (this.getAction().m_schema.equalsIgnoreCase("EXP"))
        {
          defaultTablespaceNames.put("existingDatTbsp", "EXPDB");
          defaultTablespaceNames.put("existingNdxTbsp", "INDX");
          defaultTablespaceNames.put(
            "existingLobTbsp",
            "EXPBLOBS");

          data.getPageData(this.getPage()).setValue(
            "datafile",
            "EXPDB");
          data.getPageData(this.getPage()).setValue(
            "ndxfile",
            "INDX");
          data.getPageData(this.getPage()).setValue(
            "lobfile",
            "EXPBLOBS");
        }
        else
        {
          String defaultTherapyTablespaceName = "PMDB";
          if (this.getAction().m_schema.equalsIgnoreCase("MM"))
          {
            defaultTherapyTablespaceName = "MMDB";
          }
          defaultTablespaceNames.put("existingDatTbsp",
            defaultTherapyTablespaceName + DEFAULT_DATA_TABLESPACE_NAME);
          defaultTablespaceNames.put("existingNdxTbsp",
            defaultTherapyTablespaceName + DEFAULT_INDEX_TABLESPACE_NAME);
          defaultTablespaceNames.put("existingLobTbsp",
            defaultTherapyTablespaceName + DEFAULT_LOB_TABLESPACE_NAME);

          data.getPageData(this.getPage()).setValue(
            "datafile",
            defaultTherapyTablespaceName + DEFAULT_DATA_TABLESPACE_NAME);
          data.getPageData(this.getPage()).setValue(
            "ndxfile",
            defaultTherapyTablespaceName + DEFAULT_INDEX_TABLESPACE_NAME);
          data.getPageData(this.getPage()).setValue(
            "lobfile",
            defaultTherapyTablespaceName + DEFAULT_LOB_TABLESPACE_NAME);
        }
        keysList = new String[] {
          "existingDatTbsp",
          "existingNdxTbsp",
          "existingLobTbsp"
        };
      }
      else if(this.getPage().equalsIgnoreCase(
        "config_or_tblsp_workflow"))
      {
        defaultTablespaceNames.put("existingDatTbsp",
          data.getValue(this.getPage(), "datafile"));

        keysList = new String[] {
          "existingDatTbsp"
        };
      }
      // For each box: reset, list all tablespaces in sorted order, then preselect. A server
      // without tablespaces leaves the box empty and the field untouched.
      for(String key : keysList)
      {
        // Set the items in the select box
        SelectTypeDef typeDef = (SelectTypeDef)
          data.getPageData(this.getPage()).getDef().getTypeDef(key);
        typeDef.reset();

        for(String item : this.getAction().m_oracleTablespaceMap.keySet())
        {
          typeDef.addValue(
            new EnumDataEntry(item, item, item, ""));
        }

        if(typeDef.getValues().size() <= 0)
        {
          continue;
        }

        // Preselect the default tablespace if the server has it
        String defaultName = defaultTablespaceNames.get(key);
        // The wanted name is preselected when an entry equals it ignoring case, and the wanted
        // name's own spelling is stored; otherwise the first sorted tablespace is chosen. With
        // wanted "PMDB_DAT1" and entries "INDX" and "USERS", "INDX" is selected.
        if(defaultName != null)
        {
          boolean present = false;
          String value = defaultName;
          for (EnumDataEntry entry : typeDef.getValues())
          {
            if (entry.getId().equalsIgnoreCase(value) )
            {
              present = true;
              break;
            }
          }
          if(present)
          {
            data.getPageData(this.getPage()).setValue(key, value);
          }
          else
          {
            // Just set it to the first item in the list then
            if (typeDef.getValues().size() > 0)
            {
              data.getPageData(this.getPage()).setValue(
                key,
                typeDef.getValues().get(0).getId());
            }
          }
        }
        else
        {
          // Just set it to the first item in the list then
          data.getPageData(this.getPage()).setValue(
            key,
            typeDef.getValues().get(0).getId());
        }
      }
    }

    /**
     * Stores the three existing-tablespace selections under the schema prefix, e.g.
     * "pm.data_tablespace", whether or not "useexisting" is set. The location page's proceed later
     * overwrites these keys with the values from getDataTablespace and its siblings. A null
     * selection makes put throw; the error is logged and returned as the page error.
     */
    @Override
    public String proceed(
      WizardRunner runner, WizardInteractorData data, JobProperties properties)
    {
      String schemaName = this.getAction().m_schema.toLowerCase();
      try
      {
        MigrateDatabaseWizardAction.migrateJobProps.put(
          schemaName + PARAM_NAME_OR_DATA_TABLESPACE,
          data.getValue(
            this.getPage(), "existingDatTbsp"));
        MigrateDatabaseWizardAction.migrateJobProps.put(
          schemaName + PARAM_NAME_OR_INDEX_TABLESPACE,
          data.getValue(
            this.getPage(), "existingNdxTbsp"));
        MigrateDatabaseWizardAction.migrateJobProps.put(
          schemaName + PARAM_NAME_OR_LOB_TABLESPACE,
          data.getValue(this.getPage(), "existingLobTbsp"));
      }
      catch(Throwable e)
      {
        DBMTLogger.error(Channel.USER, e.getLocalizedMessage(), e);
        return e.getClass().getSimpleName() + ": " +
          e.getLocalizedMessage() + " (" + e.getMessage() + ")";
      }
      return null;
    }

    @Override
    public void undo(
      WizardRunner runner, WizardInteractorData data, JobProperties properties)
    {
    }
  }

  /**
   * Workflow tablespace page. It uses the same select-box logic as
   * OracleTablespaceConfigurationPage, limited to the data tablespace.
   */
  private static class OracleTablespaceConfigurationPageWorkflowPage
  extends BaseWizardProgressor<MigrateDatabaseWizardAction>
  {
    public OracleTablespaceConfigurationPageWorkflowPage(
      MigrateDatabaseWizardAction action, String pageName)
    {
      super(action, pageName);
    }

    @Override
    public void prepare(
      WizardRunner runner, WizardInteractorData data, JobProperties properties)
    throws InteractorDataError
    {
      // Reloaded so the box lists the target's current tablespaces.
      this.getAction().resetOracleTablespacesMap();
      Map<String, String> defaultTablespaceNames =
        new HashMap<String, String>();

      String [] keysList = null;

      // The page is registered as "config_or_tblsp_workflow", so the second branch applies to it:
      // the wanted preselection is whatever the page's own "datafile" field holds.
      if(this.getPage().equalsIgnoreCase("config_or_tblsp"))
      {
        if (this.getAction().m_schema.equalsIgnoreCase("EXP"))
        {
          defaultTablespaceNames.put("existingDatTbsp",
            "EXPDB");


          data.getPageData(this.getPage()).setValue(
            "datafile",
            "EXPDB");

        }
        else
        {
          String defaultTherapyTableSpaceName = "PMDB";
          if (this.getAction().m_schema.equalsIgnoreCase("MM"))
          {
            defaultTherapyTableSpaceName = "MMDB";
          }
          defaultTablespaceNames.put("existingDatTbsp",
            defaultTherapyTableSpaceName + DEFAULT_DATA_TABLESPACE_NAME);


          data.getPageData(this.getPage()).setValue(
            "datafile",
            defaultTherapyTableSpaceName + DEFAULT_DATA_TABLESPACE_NAME);

        }
        keysList = new String[] {
          "existingDatTbsp"
        };
      }
      else if(this.getPage().equalsIgnoreCase(
        "config_or_tblsp_workflow"))
      {
        defaultTablespaceNames.put("existingDatTbsp",
          data.getValue(this.getPage(), "datafile"));

        keysList = new String[] {
          "existingDatTbsp"
        };
      }

      // Fills and preselects as the full tablespace page does: the wanted name if it is listed
      // (ignoring case), else the first sorted tablespace. A server without tablespaces leaves the
      // field unchanged.
      for(String key : keysList)
      {
        // Set the items in the select box
        SelectTypeDef typeDef = (SelectTypeDef)
          data.getPageData(this.getPage()).getDef().getTypeDef(key);
        typeDef.reset();

        for(String item : this.getAction().m_oracleTablespaceMap.keySet())
        {
          typeDef.addValue(
            new EnumDataEntry(item, item, item, ""));
        }

        if(typeDef.getValues().size() <= 0)
        {
          continue;
        }

        // Preselect the default tablespace if the server has it
        String defaultName = defaultTablespaceNames.get(key);
        if(defaultName != null)
        {
          boolean present = false;
          String value = defaultName;
          for (EnumDataEntry entry : typeDef.getValues())
          {
            if (entry.getId().equalsIgnoreCase(value) )
            {
              present = true;
              break;
            }
          }
          if(present)
          {
            data.getPageData(this.getPage()).setValue(key, value);
          }
          else
          {
            // Just set it to the first item in the list then
            if (typeDef.getValues().size() > 0)
            {
              data.getPageData(this.getPage()).setValue(
                key,
                typeDef.getValues().get(0).getId());
            }
          }
        }
        else
        {
          // Just set it to the first item in the list then
          data.getPageData(this.getPage()).setValue(
            key,
            typeDef.getValues().get(0).getId());
        }
      }
    }

    /**
     * Records only the existing data tablespace selection, under the schema prefix.
     */
    @Override
    public String proceed(
      WizardRunner runner, WizardInteractorData data, JobProperties properties)
    {
      String schemaName = this.getAction().m_schema.toLowerCase();
      try
      {
        MigrateDatabaseWizardAction.migrateJobProps.put(
          schemaName + PARAM_NAME_OR_DATA_TABLESPACE,
          data.getValue(
            this.getPage(), "existingDatTbsp"));
      }
      catch(Throwable e)
      {
        DBMTLogger.error(Channel.USER, e.getLocalizedMessage(), e);
        return e.getClass().getSimpleName() + ": " + e.getLocalizedMessage() +
          " (" + e.getMessage() + ")";
      }
      return null;
    }

    @Override
    public void undo(
      WizardRunner runner, WizardInteractorData data, JobProperties properties)
    {
    }
  }

  /**
   * Expadmin tablespace page. It offers the existing tablespaces with the page's own "datafile"
   * value as the wanted preselection, and records the selection.
   */
  private static class OracleTablespaceConfigurationPageExpadmin
  extends BaseWizardProgressor<MigrateDatabaseWizardAction>
  {
    public OracleTablespaceConfigurationPageExpadmin(
      MigrateDatabaseWizardAction action, String pageName)
    {
      super(action, pageName);
    }

    @Override
    public void prepare(WizardRunner runner, WizardInteractorData data,
        JobProperties properties)
    throws InteractorDataError
    {
      this.getAction().resetOracleTablespacesMap();
      Map<String, String> defaultTablespaceNames = new HashMap<String, String>();

      // The wanted default is the current "datafile" entry. If no listed tablespace matches it
      // ignoring case, the first sorted tablespace is preselected instead.
      defaultTablespaceNames.put("existingDatTbsp",
        data.getValue(this.getPage(), "datafile"));
      String [] keysList = new String[] {
        "existingDatTbsp"
      };

      for(String key : keysList)
      {
        // Set the items in the select box
        SelectTypeDef typeDef = (SelectTypeDef)
          data.getPageData(this.getPage()).getDef().getTypeDef(key);
        typeDef.reset();

        for(String item : this.getAction().m_oracleTablespaceMap.keySet())
        {
          typeDef.addValue(
            new EnumDataEntry(item, item, item, ""));
        }

        if(typeDef.getValues().size() <= 0)
        {
          continue;
        }

        // Preselect the default tablespace if the server has it
        String defaultName = defaultTablespaceNames.get(key);
        if(defaultName != null)
        {
          boolean present = false;
          String value = defaultName;
          for (EnumDataEntry entry : typeDef.getValues())
          {
            if (entry.getId().equalsIgnoreCase(value) )
            {
              present = true;
              break;
            }
          }
          if(present)
          {
            data.getPageData(this.getPage()).setValue(key, value);
          }
          else
          {
            // Just set it to the first item in the list then
            if (typeDef.getValues().size() > 0)
            {
              data.getPageData(this.getPage()).setValue(
                key,
                typeDef.getValues().get(0).getId());
            }
          }
        }
        else
        {
          // Just set it to the first item in the list then
          data.getPageData(this.getPage()).setValue(
            key,
            typeDef.getValues().get(0).getId());
        }
      }
    }

    /**
     * The selection is stored under the schema prefix and, for schema "expadm", also under "pm",
     * so both keys name the same tablespace.
     */
    @Override
    public String proceed(WizardRunner runner, WizardInteractorData data,
        JobProperties properties)
    {
      String schemaName = this.getAction().m_schema.toLowerCase();
      try
      {
        MigrateDatabaseWizardAction.migrateJobProps.put(
          schemaName + PARAM_NAME_OR_DATA_TABLESPACE,
          data.getValue("config_or_tblsp_expadmin", "existingDatTbsp"));
        if(schemaName.equals("expadm"))
        {
          MigrateDatabaseWizardAction.migrateJobProps.put(
            "pm" + PARAM_NAME_OR_DATA_TABLESPACE,
            data.getValue("config_or_tblsp_expadmin",
              "existingDatTbsp"));
        }
      }
      catch(Throwable e)
      {
        DBMTLogger.error(Channel.USER, e.getLocalizedMessage(), e);
        return e.getClass().getSimpleName() + ": " + e.getLocalizedMessage() +
          " (" + e.getMessage() + ")";
      }
      return null;
    }

    @Override
    public void undo(WizardRunner runner, WizardInteractorData data,
        JobProperties properties)
    {
    }
  }

  /**
   * Expadmin tablespace creation page. prepare computes the data file location. proceed records
   * the location, name and size, queues the DBCREATE steps of each selected schema and reconnects
   * to the target.
   */
  private static class OracleTablespaceCreatePageExpadmin
  extends BaseWizardProgressor<MigrateDatabaseWizardAction>
  {
    public OracleTablespaceCreatePageExpadmin(
      MigrateDatabaseWizardAction action, String pageName)
    {
      super(action, pageName);
    }

    @Override
    public void prepare(WizardRunner runner, WizardInteractorData data,
        JobProperties properties)
    throws InteractorDataError
    {
      // Figure out the data path
      String dataTblspName = this.getAction().getDataTablespace(
        data, "config_or_tblsp_expadmin");
      // Upper-cased lookup: an existing tablespace yields its recorded path, otherwise a default
      // path under the server's default directory.
      String dataTblspDefaultPath = this.getAction().m_oracleTablespaceMap.get(
        dataTblspName.toUpperCase());
      String val = this.getAction().getTablespaceLocation(
        dataTblspName, dataTblspDefaultPath,
        this.getAction().m_targetServerInfo.getConnection());
      data.getPageData(this.getPage()).setValue("dataloc", val);
    }

    @Override
    public String proceed(WizardRunner runner, WizardInteractorData data,
        JobProperties properties)
    {
      try
      {
        // The "expadm" data path goes straight into this page's script properties rather than into
        // migrateJobProps. The later putAll adds the shared values next to it.
        properties.getScriptProperties().put(
          "expadm" + PARAM_NAME_OR_DATA_PATH,
          data.getValue(this.getPage(), "dataloc"));

        // The name, the jr path and the sizes go into migrateJobProps, so the jr tablespace shares
        // the expadm location and size; a size of "300" is stored as "300M" under both keys.
        Properties scriptProperties = MigrateDatabaseWizardAction.migrateJobProps;
        String dataTblspName = this.getAction().getDataTablespace(
          data, "config_or_tblsp_expadmin");
        scriptProperties.put("expadm" + PARAM_NAME_OR_DATA_TABLESPACE, dataTblspName);
        scriptProperties.put("jr" + PARAM_NAME_OR_DATA_PATH,
          data.getValue(this.getPage(), "dataloc"));
        String dataSize = this.getAction().getDataTablespaceSize(
          data, "config_or_tblsp_expadmin");
        scriptProperties.put("expadm" + PARAM_NAME_OR_DATA_TABLESPACE_SIZE, dataSize);
        scriptProperties.put("jr" + PARAM_NAME_OR_DATA_TABLESPACE_SIZE, dataSize);

        ProductInfo product = this.getAction().m_product;
        // Recomputed here because m_schema and m_product may have changed since the schema page.
        this.getAction().m_selectedSchemas =
          MigrateDatabaseWizardAction.getSelectedSchemas(
            this.getAction(), data, product.getAllSchemas());

        // Populate scripts properties with global properties
        properties.getScriptProperties().putAll(
          MigrateDatabaseWizardAction.migrateJobProps);

        for(SchemaInfo schema : this.getAction().m_selectedSchemas)
        {
          ActionClass actionClass = new ActionClass(ActionType.DBCREATE,
            this.getAction().m_targetServerInfo.getType());
          List<ParameterizedJobFactory> schemaSteps =
            new ArrayList<ParameterizedJobFactory>();
          schemaSteps.addAll(this.getAction().contextLogic().getApp().getSchemaSteps(
            schema, actionClass));

          // Before each schema's jobs are created, the SYSADMIN connection is rebuilt from the
          // target using the password and instance typed on "connect_target_or".
          properties.setConnection(
            ConnectionClass.SYSADMIN,
            this.getAction().m_targetServerInfo.createConnectString(
              data.getValue("connect_target_or", "password"),
              data.getValue("connect_target_or", "instance")));

          for(ParameterizedJobFactory factory : schemaSteps)
          {
            try
            {
              // Jobs are added under this page's name. A ValueNotFound from createJob ends proceed
              // with its message, and jobs added before it stay in the runner.
              runner.addJob(this.getPage(), factory.createJob(properties));
            }
            catch(ValueNotFound e)
            {
              return e.getLocalizedMessage();
            }
          }
        }

        // Reconnect to the target with the settings of the connection page
        OracleServerInfo oracleTarget = new OracleServerInfo(
          "temp",
          data.getValue("connect_target_or", "host"),
          data.getValue("connect_target_or", "instance"));
        // Reconnects with the connection page's values. The fresh connection replaces
        // m_targetServerInfo only after connect succeeds.
        oracleTarget.setPort(Integer.parseInt(data.getValue(
          "connect_target_or", "port")));
        oracleTarget.setUsername(data.getValue(
          "connect_target_or", "username"));
        oracleTarget.setPassword(data.getValue(
          "connect_target_or", "password"));
        oracleTarget.setDatabase(data.getValue(
          "connect_target_or", "instance"));
        oracleTarget.connect(
          data.getValue("connect_target_or", "password"),
          data.getValue("connect_target_or", "instance"));
        this.getAction().m_targetServerInfo = oracleTarget;
        return null;
      }
      catch(Throwable e)
      {
        return e.toString();
      }
    }

    @Override
    public void undo(WizardRunner runner, WizardInteractorData data,
        JobProperties properties)
    {
    }
  }

  /**
   * Base of the location pages. proceed recomputes the selected schemas, lets the subclass write
   * its script properties, merges migrateJobProps into the page's script properties, queues each
   * schema's DBCREATE steps and reconnects to the target.
   */
  private abstract static class OracleTablespaceLocationConfigurationBasePage
    extends BaseWizardProgressor<MigrateDatabaseWizardAction>
  {
    public OracleTablespaceLocationConfigurationBasePage(
      MigrateDatabaseWizardAction action, String pageName)
    {
      super(action, pageName);
    }

    /**
     * No defaults are set here; the subclasses compute the location fields.
     */
    @Override
    public void prepare(
      WizardRunner runner, WizardInteractorData data, JobProperties properties)
    throws InteractorDataError
    {
    }

    @Override
    public String proceed(
      WizardRunner runner, WizardInteractorData data, JobProperties properties)
    {
      try
      {
        ProductInfo product = this.getAction().m_product;
        this.getAction().m_selectedSchemas =
          MigrateDatabaseWizardAction.getSelectedSchemas(
            this.getAction(), data, product.getAllSchemas());

        // Runs before the merge below, so the values written now are part of the properties the
        // jobs are created from.
        this.getScriptProperties(
          this.getAction(), data, this.getAction().m_schema);

        // Populate scripts properties with global properties
        Properties gui_properties = properties.getScriptProperties();
        Properties global_properties = MigrateDatabaseWizardAction.migrateJobProps;
        // putAll copies the shared table into the page's script properties, overwriting keys of
        // the same name already there.
        gui_properties.putAll(global_properties);

        // One pass per selected schema, in list order. Each pass sets a fresh SYSADMIN connection
        // string before its jobs are created.
        for(SchemaInfo schema : this.getAction().m_selectedSchemas)
        {
          ActionClass actionClass = new ActionClass(ActionType.DBCREATE,
            this.getAction().m_targetServerInfo.getType());
          List<ParameterizedJobFactory> schemaSteps =
            new ArrayList<ParameterizedJobFactory>();
          schemaSteps.addAll(this.getAction().contextLogic().getApp().getSchemaSteps(
            schema, actionClass));

          properties.setConnection(
            ConnectionClass.SYSADMIN,
            this.getAction().m_targetServerInfo.createConnectString(
              data.getValue("connect_target_or", "password"),
              data.getValue("connect_target_or", "instance")));

          for(ParameterizedJobFactory factory : schemaSteps)
          {
            try
            {
              // Jobs are keyed by this page's name. A ValueNotFound from createJob aborts with its
              // message, and jobs queued before it stay queued.
              runner.addJob(this.getPage(), factory.createJob(properties));
            }
            catch(ValueNotFound e)
            {
              return e.getLocalizedMessage();
            }
          }
        }

        // Reconnect to the target with the settings of the connection page
        OracleServerInfo oracleTarget = new OracleServerInfo(
          "temp",
          data.getValue("connect_target_or", "host"),
          data.getValue("connect_target_or", "instance"));
        // Reconnecting from the "connect_target_or" values gives later pages a live target
        // connection. A non-numeric port throws NumberFormatException, which is returned through
        // e.toString().
        oracleTarget.setPort(Integer.parseInt(data.getValue(
          "connect_target_or", "port")));
        oracleTarget.setUsername(data.getValue(
          "connect_target_or", "username"));
        oracleTarget.setPassword(data.getValue(
          "connect_target_or", "password"));
        oracleTarget.setDatabase(data.getValue(
          "connect_target_or", "instance"));
        oracleTarget.connect(
          data.getValue("connect_target_or", "password"),
          data.getValue("connect_target_or", "instance"));
        this.getAction().m_targetServerInfo = oracleTarget;
      }
      catch(Throwable e)
      {
        return e.toString();
      }

      return null;
    }

    /**
     * @param action Wizard's provided action to retrieve other stored data.
     * @param data Wizard-provided data from the page.
     * @param schemaName Name of the schema; some parameters are named after it
     *
     * @throws InteractorDataError Errors that interfere with the users
     * completing the wizard.
     */
    protected abstract void getScriptProperties(
      MigrateDatabaseWizardAction action,
      WizardInteractorData data, // the wizards GUI data object
      String schemaName)
    throws InteractorDataError;

    @Override
    public void undo(
      WizardRunner runner, WizardInteractorData data, JobProperties properties)
    {
    }
  }

  /**
   * Migrate-options page. It queues the final jobs for the selected schemas: users, pre-migrate
   * steps, data copy and post-migrate steps.
   */
  private static class AddMigrateDatabaseJobsPage
  extends AddCurrentJobsPage
  {
    public AddMigrateDatabaseJobsPage(
      MigrateDatabaseWizardAction action, String pageName)
    {
      super(action, pageName);
    }

    /**
     * The job properties hold only "sourcestring", the source connection string built with its
     * stored password. addDatapumpJob reads it as the copy source.
     */
    @Override
    protected Properties getJobProperties(WizardInteractorData data)
    throws Exception
    {
      Properties jobProps = new Properties();
      jobProps.put(
        "sourcestring",
        this.getAction().m_sourceServerInfo.createConnectString(
          this.getAction().m_sourceServerInfo.getPassword()));
      return jobProps;
    }

    @Override
    protected void getScriptProperties(
      ServerType serverType, WizardInteractorData data, String schemaName)
    throws InteractorDataError, PhoenixException
    {
      // Don't need this(!)
    }

    /**
     * For short name "SS", the target's own database is used, which is the one
     * CreateMSSqlDatabasePage reconnected to. Otherwise a new server description is built for the
     * target host and database, with the administrative user and password stored for the schema.
     * Schema "PM", for example, reads "pm.or.administrative_user" and
     * "pm.or.administrative_password".
     */
    @Override
    protected String getConnectionString(
      MigrateDatabaseWizardAction action, WizardInteractorData data,
      ServerType serverType)
    throws InteractorDataError, SQLException
    {
      if(serverType.getShortName().toUpperCase().equals("SS"))
      {
        return action.m_targetServerInfo.createConnectString(
          action.m_targetServerInfo.getPassword(),
          action.m_targetServerInfo.getDatabase());
      }
      else
      {
        OracleServerInfo oracleSource = new OracleServerInfo(
          "temp",
          action.m_targetServerInfo.getHost(),
          action.m_targetServerInfo.getDatabase());
        // If that key was never stored, getProperty returns null and the user name is null.
        oracleSource.setUsername(
          MigrateDatabaseWizardAction.migrateJobProps.getProperty(
            this.getAction().m_schema.toLowerCase() + ".or.administrative_user"));
        // The port is copied from the live target. The connect string is built with the schema's
        // administrative password, not with the target's login password.
        oracleSource.setPort(action.m_targetServerInfo.getPort());

        if(data.getPageData("application").getValue(
            "selectapp").toUpperCase().equals(
              "PM"))
        {
          return oracleSource.createConnectString(
            MigrateDatabaseWizardAction.migrateJobProps.getProperty(
              this.getAction().m_schema.toLowerCase() + ".or.administrative_password"),
            action.m_targetServerInfo.getDatabase());
        }
        else
        {
          return oracleSource.createConnectString(
            MigrateDatabaseWizardAction.migrateJobProps.getProperty(
              this.getAction().m_schema.toLowerCase() +
                ".or.administrative_password"),
            action.m_targetServerInfo.getDatabase());
        }
      }
    }

    /**
     * First collects the DBUSERS steps of every selected schema, then creates all their jobs from
     * one JobProperties. Its SYSADMIN, SYSUSER and ADMINISTRATIVE connections all point at the
     * target's current database, using the stored password.
     */
    @Override
    protected void addOracleUsers(
      Properties scriptProperties, Properties props, MigrateDatabaseWizardAction action,
      WizardInteractorData data, WizardRunner runner, ServerType serverType)
    throws Exception
    {
      List<ParameterizedJobFactory> scriptJobFactories =
        new ArrayList<ParameterizedJobFactory>();
      for(SchemaInfo schema : action.m_selectedSchemas)
      {
        ActionClass actionClass = new ActionClass(ActionType.DBUSERS,
            this.getAction().m_targetServerInfo.getType());
        scriptJobFactories.addAll(this.getAction().contextLogic().getApp().getSchemaSteps(
          schema, actionClass));
      }

      JobProperties properties = new JobProperties();
      // The shared script table and the page's job properties go into this new JobProperties
      // before any job is created.
      properties.getScriptProperties().putAll(scriptProperties);
      properties.setJobProperties(props);

      properties.setConnection(ConnectionClass.SYSADMIN,
        this.getOracleSystemConnectionString(action, data, serverType));
      properties.setConnection(ConnectionClass.SYSUSER,
        this.getOracleSystemConnectionString(action, data, serverType));
      properties.setConnection(ConnectionClass.ADMINISTRATIVE,
        this.getOracleSystemConnectionString(action, data, serverType));
      for(ParameterizedJobFactory factory : scriptJobFactories)
      {
        runner.addJob(this.getPage(), factory.createJob(properties));
      }
    }

    /**
     * All three connection classes in addOracleUsers use this string: the current target, with its
     * stored password and database.
     */
    private String getOracleSystemConnectionString(
      MigrateDatabaseWizardAction action, WizardInteractorData data,
      ServerType serverType)
    throws Exception
    {
      return action.m_targetServerInfo.createConnectString(
        action.m_targetServerInfo.getPassword(),
        action.m_targetServerInfo.getDatabase());
    }

    @Override
    public void prepare(WizardRunner runner, WizardInteractorData data,
        JobProperties properties)
    throws InteractorDataError
    {
    }

    /**
     * Order of work: job properties, extra script values for some schema choices, Oracle users
     * when the target's short name is "OR", then pre-migrate steps, one datapump job and
     * post-migrate steps. Everything is queued under this page's name.
     */
    @Override
    public void addJobs(WizardRunner runner, WizardInteractorData data,
        JobProperties properties)
    throws Exception
    {
      Properties props = this.getJobProperties(data);

      // The users step depends on the live connection's type, while the PRE_MIGRATE and
      // POST_MIGRATE classes use m_targetServerType from the target selection page.
      ServerType targetServerType = this.getAction().m_targetServerInfo.getType();

      // The checks run in order, and only the first match applies. The "pm_schema" values are read
      // first, even on the EXP path, so both of its fields must hold values; equals on null throws
      // NullPointerException.
      if(data.getValue(
        "pm_schema",
        "schema").
          equals("PM") &&
        data.getValue(
          "pm_schema",
          "schema_options").
          equals("WORKFLOW_ONLY"))
      {
        // Workflow-only PM: the workflow users page supplies both the "pm" administrative pair and
        // the "cr" pair.
        MigrateDatabaseWizardAction.migrateJobProps.put(
          "pm.or.administrative_user",
          data.getValue(
            "configure_or_users_workflow",
            "admuser"));
        MigrateDatabaseWizardAction.migrateJobProps.put(
          "pm.or.administrative_password",
          data.getValue(
            "configure_or_users_workflow",
            "admpass"));
        // used for Creating repository admin user
        MigrateDatabaseWizardAction.migrateJobProps.put(
          "cr.or.user",
          data.getValue(
            "configure_or_users_workflow",
            "admuser"));
        MigrateDatabaseWizardAction.migrateJobProps.put(
          "cr.or.password",
          data.getValue(
            "configure_or_users_workflow",
            "admpass"));
      }
      else if(data.getValue(
        "exp_schema",
        "schema").
          equalsIgnoreCase("EXPADM") &&
          data.getValue(
            "exp_schema",
            "schema_options").
            equals("WORKFLOW_ONLY"))
      {
        // Workflow-only EXPADM: the same workflow user becomes both the "expadm" administrative
        // pair and the "cr" pair.
        MigrateDatabaseWizardAction.migrateJobProps.put(
          "expadm.or.administrative_user",
          data.getValue(
            "configure_or_users_workflow",
            "admuser"));
        MigrateDatabaseWizardAction.migrateJobProps.put(
          "expadm.or.administrative_password",
          data.getValue(
            "configure_or_users_workflow",
            "admpass"));
        MigrateDatabaseWizardAction.migrateJobProps.put(
          "cr.or.user",
          data.getValue(
            "configure_or_users_workflow",
            "admuser"));
        MigrateDatabaseWizardAction.migrateJobProps.put(
          "cr.or.password",
          data.getValue(
            "configure_or_users_workflow",
            "admpass"));
      }
      else if(data.getValue(
          "exp_schema",
          "schema").
            equalsIgnoreCase("EXPADM") &&
            data.getValue(
              "select_pump_target",
              "targettype").
              equalsIgnoreCase("ss"))
      {
        // For EXPADM on SQL Server, add the database settings of the database page
        MigrateDatabaseWizardAction.migrateJobProps.putAll(
          this.getAction().getCreateSSDBScriptProperties(data,
            "config_ss_db",
            data.getValue(
              "exp_schema",
              "schema")));
      }

      // Add Oracle users, if needed
      if(targetServerType.getShortName().toUpperCase().equals(
          "OR"))
      {
        // Uses the shared table directly, so the values added just above are included.
        this.addOracleUsers(MigrateDatabaseWizardAction.migrateJobProps, props,
          super.getAction(), data, runner, targetServerType);
      }

      // One connection string serves both schema-step groups and the datapump target.
      String connectionString =
        this.getConnectionString(super.getAction(), data, targetServerType);
      this.addSchemaJobsToRunner(
        runner, data, this.getAction().m_selectedSchemas, this.getPage(),
        MigrateDatabaseWizardAction.migrateJobProps, props, connectionString,
        new ActionClass(ActionType.PRE_MIGRATE,
          this.getAction().m_targetServerType));
      // The data itself is copied by a datapump job between the pre- and
      // post-migrate steps
      this.addDatapumpJob(runner,  MigrateDatabaseWizardAction.migrateJobProps, props, connectionString);

      this.addSchemaJobsToRunner(
        runner, data, this.getAction().m_selectedSchemas, this.getPage(),
        MigrateDatabaseWizardAction.migrateJobProps, props, connectionString,
        new ActionClass(ActionType.POST_MIGRATE,
          this.getAction().m_targetServerType));
    }

    /**
     * The queue size starts at 1000 and is replaced only when the looked-up property parses as an
     * int. A missing property makes parseInt throw NumberFormatException, which keeps 1000. The
     * job copies from "sourcestring" to the given connection.
     */
    private void addDatapumpJob(WizardRunner runner, Properties scriptProperties,  Properties jobProperties, String connectionString)
    {
      int max_queue_size = 1000;
      try
      {
        max_queue_size = Integer.parseInt(scriptProperties.getProperty(""));
      }
      catch(Exception e)
      {
        // keep the default queue size
      }

      runner.addJob(getPage(), new DatapumpJob(jobProperties.getProperty(
        "sourcestring"), connectionString,  max_queue_size));
    }

    /**
     * Creates one JobProperties for the whole group: SYSADMIN and ADMINISTRATIVE both use
     * connectionString, the job properties are set and the given script table is merged in. Then
     * each schema's steps of the given action type are created and added under page.
     */
    void addSchemaJobsToRunner(
      WizardRunner runner, WizardInteractorData data,
      List<SchemaInfo> selectedSchemas, String page,
      Properties scriptProperties,  Properties jobProperties,
      String connectionString, ActionClass actionType)
    throws
      InteractorDataError, ValueNotFound, ConnectionNotFoundException,
      DBMTException
    {

      JobProperties properties = new JobProperties();
      properties.setConnection(ConnectionClass.SYSADMIN, connectionString);
      properties.setConnection(ConnectionClass.ADMINISTRATIVE, connectionString);
      properties.setJobProperties(jobProperties);
      properties.getScriptProperties().putAll(scriptProperties);

      // The commit row count comes from "migrate_options" for the PM application, from
      // "migrate_options_exp" for other applications with target "SS", and from "migrate_options"
      // otherwise. Only the "SS" branch sets "unicode": "_nvarchar" when the option is "true" in
      // any case, an empty string otherwise.
      if (data.getPageData("application").getValue(
          "selectapp").equalsIgnoreCase("PM"))
      {
        properties.setJobProperty(
          "dataloader.commit.rows",
          data.getValue(
            "migrate_options", "commitpoint"));
      }
      else if(data.getPageData("select_pump_target").getValue(
        "targettype").equalsIgnoreCase(
          "SS"))
      {
        properties.setJobProperty(
          "dataloader.commit.rows",
          data.getValue(
            "migrate_options_exp", "commitpoint"));
        properties.setJobProperty("unicode",
          data.getValue(
            "migrate_options_exp", "unicode").
            equalsIgnoreCase("true") ? "_nvarchar":"");
      }
      else
      {
        properties.setJobProperty(
          "dataloader.commit.rows",
          data.getValue(
            "migrate_options", "commitpoint"));
      }
      // Jobs are added schema by schema in list order, and within a schema in the order
      // getSchemaSteps returns them.
      for(SchemaInfo schema : selectedSchemas)
      {
        List<ParameterizedJobFactory> schemaJobFactories =
          new ArrayList<ParameterizedJobFactory>();
        schemaJobFactories.addAll(
          this.getAction().contextLogic().getApp().getSchemaSteps(schema, actionType));

        for (ParameterizedJobFactory factory : schemaJobFactories)
        {
          runner.addJob(page, factory.createJob(properties));
        }
      }
    }
  }

  /**
   * Base of the job-adding pages. proceed runs addJobs and maps failures to messages, and undo
   * removes the jobs the page added.
   */
  private abstract static class AddCurrentJobsPage
  extends BaseWizardProgressor<MigrateDatabaseWizardAction>
  {
    public AddCurrentJobsPage(
      MigrateDatabaseWizardAction action, String pageName)
    {
      super(action, pageName);
    }

    /**
     * @param action Wizard's provided action to retrieve other stored data.
     * @param data Wizard-provided data from the page.
     * @param serverType Target's server type
     * @return Returns the Connect String to use with jobs
     * @throws InteractorDataError
     * @throws SQLException
     */
    protected abstract String getConnectionString(
      MigrateDatabaseWizardAction action, WizardInteractorData data,
      ServerType serverType)
    throws InteractorDataError, SQLException;

    /**
     * Useful for adding users to Oracle.
     *
     * @param scriptProperties
     * @param props
     * @param action
     * @param data
     * @param runner
     * @param serverType The target's server type
     * @throws Exception
     */
    protected void addOracleUsers(
      Properties scriptProperties, Properties props,
      MigrateDatabaseWizardAction action, WizardInteractorData data,
      WizardRunner runner, ServerType serverType)
    throws Exception
    {
      // No default action!
    }

    /**
     * final, so subclasses only supply addJobs. The listed checked failures return just their
     * localized message. Anything else is printed and returned as "ClassName: message".
     */
    @Override
    public final String proceed(
      WizardRunner runner, WizardInteractorData data, JobProperties properties)
    {
      try
      {
        this.addJobs(runner, data, properties);
        return null;
      }
      catch(SQLException e)
      {
        return e.getLocalizedMessage();
      }
      catch(InteractorDataError e)
      {
        return e.getLocalizedMessage();
      }
      catch(ValueNotFound e)
      {
        return e.getLocalizedMessage();
      }
      catch(UpgradeSchemaIsSameAsCurrentSchema e)
      {
        return e.getLocalizedMessage();
      }
      catch(Throwable e)
      {
        e.printStackTrace();
        return e.getClass().getSimpleName() + ": " + e.getLocalizedMessage();
      }
    }

    protected abstract void addJobs(
      WizardRunner runner, WizardInteractorData data,
      JobProperties properties)
    throws Exception;

    /**
     * @return Returns non-null map with properties needed only to run jobs
     * associated with wizard
     */
    protected abstract Properties getJobProperties(WizardInteractorData data)
    throws Exception;

    /**
     * @param serverType Target's server type
     * @param data Wizard-provided data from the page.
     * @param schemaName Name of the schema
     *
     * @throws InteractorDataError
     * @throws PhoenixException
     */
    protected abstract void getScriptProperties(
      ServerType serverType, WizardInteractorData data, String schemaName)
    throws InteractorDataError, PhoenixException;

    @Override
    public void undo(
      WizardRunner runner, WizardInteractorData data, JobProperties properties)
    {
      // Asks the runner to drop the jobs registered under this page's name, which is the same key
      // the subclasses pass to addJob.
      runner.removePageJobs(this.getPage());
    }
  }
}
