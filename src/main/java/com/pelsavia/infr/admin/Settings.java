/*
 * Holds the string keys that other code uses to name configuration settings, plus one default
 * group ID value. The class has no methods and no changing state, only public constants. Many keys
 * exist in two forms. One is a full dotted path such as Database.Instance.URL. The other is a
 * short leaf such as URL, which rebuilds the full key when appended with a dot to its parent path.
 * Every field is a static final String set from a literal, so it is a compile-time constant that
 * the Java compiler copies into each class that reads it. A changed value therefore reaches those
 * classes only after they are recompiled.
 */
package com.pelsavia.infr.admin;

/*
 * Keys of the configuration settings.
 */
public final class Settings
{
  /**
   * Private and empty, so no code outside the class can create an instance. With final on the
   * class, the type serves only as a holder of static constants, which callers read as
   * Settings.NAME.
   */
  private Settings()
  {
    // not used
  }

  // The ID of the default PublicGroup.
  public static final String DEFAULT_GROUP_ID = "1";

  // general
  public static final String GEN_SHOWCONSOLE = "General.ShowConsole";

  // authentication, authorization, security settings
  public static final String AUTH_MODE = "Authentication.Mode";
  /**
   * Like every key in the Authentication group, this one has no short form, so callers pass the
   * full dotted path. It shares the Authentication.WebSSO prefix with the two override keys below,
   * and none of the three is built from another. Renaming that prefix means editing all three
   * literals.
   */
  public static final String WEBSSO_USERNAME_HEADER_KEY = "Authentication.WebSSO.UserNameHeaderKey";
  /**
   * Together with the header key above and the server-and-port key below, this is one of the three
   * keys in the WebSSO group.
   */
  public static final String WEBSSO_CONTEXTPATH_OVERRIDE = "Authentication.WebSSO.ContextPathOverride";
  public static final String WEBSSO_SERVER_AND_PORT_OVERRIDE = "Authentication.WebSSO.ServerAndPortOverride";
  /**
   * The two LDAP keys share the Authentication.LDAP prefix only as literal text. Moving the group
   * means editing both strings.
   */
  public static final String LDAP_SSLCERTIFICATE_STORE = "Authentication.LDAP.SSLCertificateStore";
  public static final String LDAP_SSLSTORE_PASSWORD = "Authentication.LDAP.SSLStorePassword";

  // localization settings
  public static final String LOC_SYSTEMLANGUAGE = "Localization.SystemLanguage";
  /**
   * Read alongside LOC_SYSTEMLANGUAGE. The two keys differ only in their last segment,
   * SystemCountry against SystemLanguage.
   */
  public static final String LOC_SYSTEMCOUNTRY = "Localization.SystemCountry";

  // DatabaseInstance keys
  public static final String DB_ID = "id";

  // JDBC driver keys
  public static final String DB_DRV_USER = "user";
  /**
   * With DB_DRV_USER, these lower-case names match the property names that
   * java.sql.DriverManager.getConnection(String, Properties) reads for the login. A Properties
   * object filled under these two keys can therefore be handed to the driver as it is. They are
   * distinct from the DB_USERNAME and DB_PASSWORD keys below, whose leaves are capitalized.
   */
  public static final String DB_DRV_PASSWORD = "password";

  /**
   * Root path for per-database settings. Each full key below equals this value, a dot and the
   * matching _SHORT leaf. For example, Database.Instance plus a dot plus URL gives DB_URL,
   * Database.Instance.URL.
   */
  public static final String DB_DATABASEINSTANCE = "Database.Instance";
  public static final String DB_DESCRIPTION = "Database.Instance.Description";
  /**
   * Each full and short pair in this block is two separate literals. Changing one without the
   * other breaks the rule that the full key equals DB_DATABASEINSTANCE, a dot and the leaf.
   */
  public static final String DB_DESCRIPTION_SHORT = "Description";
  public static final String DB_NAME = "Database.Instance.Name";
  public static final String DB_NAME_SHORT = "Name";
  public static final String DB_URL = "Database.Instance.URL";
  /**
   * The text URL is reused by other leaf constants, such as AIA_URL_SHORT, DB_CR_URL_SHORT and
   * DB_WF_URL. The same string therefore names a different setting depending on the parent path it
   * is resolved against.
   */
  public static final String DB_URL_SHORT = "URL";
  public static final String DB_USERNAME = "Database.Instance.UserName";
  public static final String DB_USERNAME_SHORT = "UserName";
  public static final String DB_PASSWORD = "Database.Instance.Password";
  /**
   * Password is also the text of AIA_PASSWORD_SHORT and DB_WF_PASSWORD. Only the parent node tells
   * these settings apart.
   */
  public static final String DB_PASSWORD_SHORT = "Password";
  public static final String DB_GROUPID = "Database.Instance.PublicGroupId";
  /**
   * DB_MM_GROUPID_SHORT holds the same text, PublicGroupId, under the MethodologyManagement node.
   * The two resolve to different full keys only through their parents.
   */
  public static final String DB_GROUPID_SHORT = "PublicGroupId";
  /**
   * From here down to the timesheet entry, the keys exist only as leaf names with no full-path
   * constant. Following the pattern of the pairs above, a full path would be DB_DATABASEINSTANCE
   * plus a dot plus the leaf, giving Database.Instance.LoginLockoutCount for the lockout count.
   */
  public static final String DB_USERSECURITY_SHORT = "UserSecurity";
  public static final String DB_LOGLOGINATTEMPTS_SHORT = "LogLoginAttempts";
  /**
   * Unlike its neighbours, this constant's name has no _SHORT suffix. Its value is still a bare
   * leaf like theirs rather than a dotted path.
   */
  public static final String DB_ALLOWMULTISESSIONUSER = "AllowMultiSessionUser";
  public static final String DB_LOGINLOCKOUTCOUNT_SHORT = "LoginLockoutCount";
  public static final String DB_LOGINLOCKOUTDURATION_SHORT = "LoginLockoutDuration";
  public static final String DB_TIMESHEET_URL_SHORT = "TimesheetURL";

// directory services
  public static final String DIRECTORY_SERVICES = "DirectoryServices";
  /**
   * The full paths in this group start at the top-level DirectoryServices node, not under
   * Database.Instance. Each equals DIRECTORY_SERVICES, a dot and the paired _SHORT leaf, so
   * DirectoryServices plus Principal gives DirectoryServices.Principal.
   */
  public static final String DIRECTORY_SERVICES_CONTEXT_PROVIDER_URL = "DirectoryServices.ContextProviderURL";
  public static final String DIRECTORY_SERVICES_CONTEXT_PROVIDER_URL_SHORT = "ContextProviderURL";
  public static final String DIRECTORY_SERVICES_CONTEXT_FACTORY = "DirectoryServices.ContextFactory";
  public static final String DIRECTORY_SERVICES_CONTEXT_FACTORY_SHORT = "ContextFactory";
  public static final String DIRECTORY_SERVICES_PRINCIPAL = "DirectoryServices.Principal";
  public static final String DIRECTORY_SERVICES_PRINCIPAL_SHORT = "Principal";
  public static final String DIRECTORY_SERVICES_CREDENTIALS = "DirectoryServices.Credentials";
  public static final String DIRECTORY_SERVICES_CREDENTIALS_SHORT = "Credentials";
  /**
   * SecurityLevel and Lookup are separate leaves. The class does not relate them beyond their
   * shared DirectoryServices prefix.
   */
  public static final String DIRECTORY_SERVICES_SECURITYLEVEL = "DirectoryServices.SecurityLevel";
  public static final String DIRECTORY_SERVICES_SECURITYLEVEL_SHORT = "SecurityLevel";
  public static final String DIRECTORY_SERVICES_LOOKUP = "DirectoryServices.Lookup";
  public static final String DIRECTORY_SERVICES_LOOKUP_SHORT = "Lookup";

  // Eventing

  public static final String EVENTING = "Database.Instance.Eventing";
  /**
   * EVENTING is DB_DATABASEINSTANCE plus a dot plus this leaf, so eventing keys sit three levels
   * deep. Database.Instance is the root, then Eventing, then a leaf such as Enabled, which gives
   * EVENTING_ENABLED.
   */
  public static final String EVENTING_SHORT = "Eventing";
  public static final String EVENTING_ENABLED = "Database.Instance.Eventing.Enabled";
  /**
   * AIA_ENABLED_SHORT holds the same text, Enabled. Resolved under the AIA node, it names a
   * different setting.
   */
  public static final String EVENTING_ENABLED_SHORT = "Enabled";
  /**
   * The node is named Eventing and the leaf is EventingConfig, so the full path repeats the word:
   * Database.Instance.Eventing.EventingConfig.
   */
  public static final String EVENTING_CONFIG = "Database.Instance.Eventing.EventingConfig";
  public static final String EVENTING_CONFIG_SHORT = "EventingConfig";
  public static final String EVENTING_INTERVAL = "Database.Instance.Eventing.Interval";
  public static final String EVENTING_INTERVAL_SHORT = "Interval";
  public static final String EVENTING_QUEUE_CONNECTION_FACTORY = "Database.Instance.Eventing.QueueConnectionFactory";
  public static final String EVENTING_QUEUE_CONNECTION_FACTORY_SHORT = "QueueConnectionFactory";
  public static final String EVENTING_QUEUE_DESTINATION = "Database.Instance.Eventing.QueueDestination";
  public static final String EVENTING_QUEUE_DESTINATION_SHORT = "QueueDestination";
  /**
   * The wait and monitor intervals for job events are two separate keys. Their full paths differ
   * only in the last segment, JobEventsWaitInterval against JobEventsMonitorInterval.
   */
  public static final String EVENTING_JOB_EVENTS_WAIT_INTERVAL = "Database.Instance.Eventing.JobEventsWaitInterval";
  public static final String EVENTING_JOB_EVENTS_WAIT_INTERVAL_SHORT = "JobEventsWaitInterval";
  public static final String EVENTING_JOB_EVENTS_MONITOR_INTERVAL = "Database.Instance.Eventing.JobEventsMonitorInterval";
  public static final String EVENTING_JOB_EVENTS_MONITOR_INTERVAL_SHORT = "JobEventsMonitorInterval";
  public static final String EVENTING_MAX_QUEUE_SIZE = "Database.Instance.Eventing.MaxQueueSize";
  public static final String EVENTING_MAX_QUEUE_SIZE_SHORT = "MaxQueueSize";
 public static final String EVENTING_SHOWCOSTS = "Database.Instance.Eventing.EventingShowCosts"; // toggles display of cost events
 /**
  * As with the config key, this leaf carries the word Eventing again, so the full key reads
  * Database.Instance.Eventing.EventingShowCosts.
  */
 public static final String EVENTING_SHOWCOSTS_SHORT = "EventingShowCosts";

  // AIA Integration

  public static final String AIA = "Database.Instance.AIA";
  /**
   * The AIA node follows the same layout as the eventing node. AIA is DB_DATABASEINSTANCE plus a
   * dot plus AIA_SHORT, and each full AIA key is AIA plus a dot plus its leaf. For example, AIA
   * and QueueName give Database.Instance.AIA.QueueName.
   */
  public static final String AIA_SHORT = "AIA";
  public static final String AIA_ENABLED = "Database.Instance.AIA.Enabled";
  public static final String AIA_ENABLED_SHORT = "Enabled";
  public static final String AIA_URL = "Database.Instance.AIA.URL";
  public static final String AIA_URL_SHORT = "URL";
  public static final String AIA_USERNAME = "Database.Instance.AIA.UserName";
  public static final String AIA_USERNAME_SHORT = "UserName";
  public static final String AIA_PASSWORD = "Database.Instance.AIA.Password";
  public static final String AIA_PASSWORD_SHORT = "Password";
  public static final String AIA_QUEUE_NAME = "Database.Instance.AIA.QueueName";
  public static final String AIA_QUEUE_NAME_SHORT = "QueueName";
  public static final String AIA_SYSTEM_ID = "Database.Instance.AIA.SystemId";
  public static final String AIA_SYSTEM_ID_SHORT = "SystemId";
  /**
   * TargetSystemId is a sibling of SystemId, not a child of it. Both hang directly off the AIA
   * node.
   */
  public static final String AIA_TARGET_SYSTEM_ID = "Database.Instance.AIA.TargetSystemId";
  public static final String AIA_TARGET_SYSTEM_ID_SHORT = "TargetSystemId";

  /**
   * Schema is a direct child of Database.Instance. The keys after it, up to
   * DB_OPTIMAL_REFRESH_SHORT, exist only as leaves.
   */
  public static final String DB_SCHEMA = "Database.Instance.Schema";
  public static final String DB_SCHEMA_SHORT = "Schema";
  /**
   * DB_CR_TYPE_SHORT holds the same text, Type, under the ContentRepository node.
   */
  public static final String DB_TYPE_SHORT = "Type";
  /**
   * The constant is named for an authentication mode, but its value is the bare word
   * Authentication. AUTH_MODE, whose text is Authentication.Mode, is a separate top-level key.
   */
  public static final String DB_AUTHENTICATION_MODE_SHORT = "Authentication";
  public static final String DB_ENCODING_SHORT = "Encoding";
  public static final String DB_TABLEOWNER_SHORT = "TableOwner";
  public static final String DB_OPTIMAL_REFRESH_SHORT = "OptimalRefresh";

  /**
   * Holds id, the same text as DB_ID. Because two constants share one value, either can be used
   * where the other is expected, and a lookup cannot tell them apart.
   */
  public static final String DB_CONNPOOL_ID = "id";
  /**
   * Pool settings nest one level under Database.Instance. Each full key is DB_CONNPOOL, a dot and
   * the leaf, so ConnectionPool plus MaxConnections gives
   * Database.Instance.ConnectionPool.MaxConnections.
   */
  public static final String DB_CONNPOOL = "Database.Instance.ConnectionPool";
  public static final String DB_CONNPOOL_SHORT = "ConnectionPool";
  /**
   * The leaf repeats the node name inside itself, so the full key reads
   * ConnectionPool.ConnectionPoolResizeRate.
   */
  public static final String DB_CONNPOOL_RESIZERATE = "Database.Instance.ConnectionPool.ConnectionPoolResizeRate";
  public static final String DB_CONNPOOL_RESIZERATE_SHORT = "ConnectionPoolResizeRate";
  public static final String DB_CONNPOOL_MAINTENANCEFREQ = "Database.Instance.ConnectionPool.MaintenanceFrequency";
  public static final String DB_CONNPOOL_MAINTENANCEFREQ_SHORT = "MaintenanceFrequency";
  public static final String DB_CONNPOOL_RENEWABLELEASES = "Database.Instance.ConnectionPool.RenewableLeases";
  public static final String DB_CONNPOOL_RENEWABLELEASES_SHORT = "RenewableLeases";
  public static final String DB_CONNPOOL_RENEWABLEFREELIMIT = "Database.Instance.ConnectionPool.RenewableFreeLimit";
  public static final String DB_CONNPOOL_RENEWABLEFREELIMIT_SHORT = "RenewableFreeLimit";
  public static final String DB_CONNPOOL_LEASEREQUESTWAITTIMEOUT = "Database.Instance.ConnectionPool.LeaseRequestWaitTimeout";
  public static final String DB_CONNPOOL_LEASEREQUESTWAITTIMEOUT_SHORT = "LeaseRequestWaitTimeout";
  /**
   * DB_CR_CP_MAX_CONN and DB_WF_CP_MAX_CONN hold the same text, MaxConnections. Only the parent
   * path tells these three limits apart.
   */
  public static final String DB_CONNPOOL_MAXCONNECTIONS = "Database.Instance.ConnectionPool.MaxConnections";
  public static final String DB_CONNPOOL_MAXCONNECTIONS_SHORT = "MaxConnections";
  public static final String DB_CONNPOOL_MAXLEASEDURATION = "Database.Instance.ConnectionPool.MaxLeaseDuration";
  public static final String DB_CONNPOOL_MAXLEASEDURATION_SHORT = "MaxLeaseDuration";
  /**
   * CS_FETCH_SIZE, a separate top-level CompressionServer key, also ends in FetchSize. It is a
   * different setting from this one.
   */
  public static final String DB_CONNPOOL_FETCHSIZE = "Database.Instance.ConnectionPool.FetchSize";
  public static final String DB_CONNPOOL_FETCHSIZE_SHORT = "FetchSize";
  public static final String DB_CONNPOOL_TRACESQL = "Database.Instance.ConnectionPool.TraceSQL";
  public static final String DB_CONNPOOL_TRACESQL_SHORT = "TraceSQL";

  /**
   * The name has no _SHORT suffix, yet the value is the single segment Cache. The short forms
   * below already include this segment, so DB_DATABASEINSTANCE plus a dot plus
   * DB_GQC_ENABLED_SHORT gives Database.Instance.Cache.Enabled directly.
   */
  public static final String DB_GQC_SETTINGS = "Cache";
  public static final String DB_GQC_ENABLED = "Database.Instance.Cache.Enabled";
  /**
   * This short form contains a dot. Appending it to DB_GQC_SETTINGS would give
   * Cache.Cache.Enabled, so it is resolved against Database.Instance, not against the cache node.
   */
  public static final String DB_GQC_ENABLED_SHORT = "Cache.Enabled";
  public static final String DB_GQC_LIFETIME = "Database.Instance.Cache.Lifetime";
  public static final String DB_GQC_LIFETIME_SHORT = "Cache.Lifetime";

  /**
   * The constant name is singular, but its value ends in SessionSettings, the same text as
   * DB_SESSION_SETTINGS_SHORT. Each numbered child below is this path, a dot and a leaf such as
   * Settings1.
   */
  public static final String DB_SESSION_SETTING = "Database.Instance.SessionSettings";
  public static final String DB_SESSION_SETTINGS_SHORT = "SessionSettings";
  /**
   * The five numbered slots are separate keys. A sixth would need both a full and a short constant
   * here.
   */
  public static final String DB_SESSION_SETTINGS1 = "Database.Instance.SessionSettings.Settings1";
  public static final String DB_SESSION_SETTINGS1_SHORT = "Settings1";
  public static final String DB_SESSION_SETTINGS2 = "Database.Instance.SessionSettings.Settings2";
  public static final String DB_SESSION_SETTINGS2_SHORT = "Settings2";
  public static final String DB_SESSION_SETTINGS3 = "Database.Instance.SessionSettings.Settings3";
  public static final String DB_SESSION_SETTINGS3_SHORT = "Settings3";
  public static final String DB_SESSION_SETTINGS4 = "Database.Instance.SessionSettings.Settings4";
  public static final String DB_SESSION_SETTINGS4_SHORT = "Settings4";
  public static final String DB_SESSION_SETTINGS5 = "Database.Instance.SessionSettings.Settings5";
  public static final String DB_SESSION_SETTINGS5_SHORT = "Settings5";

  /**
   * The node has only a short name. Its full path,
   * Database.Instance.CostBasedOptimizationSettings, appears only as the prefix written into the
   * two full keys below.
   */
  public static final String DB_CBO_SETTINGS = "CostBasedOptimizationSettings";
  public static final String DB_CBO_ENABLECBO = "Database.Instance.CostBasedOptimizationSettings.EnableCBO";
  public static final String DB_CBO_ENABLECBO_SHORT = "EnableCBO";
  /**
   * The constant name speaks of a matching-query log, but the key text ends in DumpMatchingSQL.
   * Lookups use the text, so DB_CBO_MATCHINGQUERY_LOG_SHORT must stay equal to that last segment.
   */
  public static final String DB_CBO_MATCHINGQUERY_LOG = "Database.Instance.CostBasedOptimizationSettings.DumpMatchingSQL";
  public static final String DB_CBO_MATCHINGQUERY_LOG_SHORT = "DumpMatchingSQL";

  /**
   * The node's full keys for Description, URL, UserName and Password have no short forms here.
   * Only Name, DBAlias and PublicGroupId do.
   */
  public static final String DB_MM = "Database.Instance.MethodologyManagement";
  public static final String DB_MM_SHORT = "MethodologyManagement";
  public static final String DB_MM_DESCRIPTION = "Database.Instance.MethodologyManagement.Description";
  public static final String DB_MM_NAME = "Database.Instance.MethodologyManagement.Name";
  /**
   * This short form is MethodologyManagement, the same text as DB_MM_SHORT, not Name. DB_MM plus a
   * dot plus this value gives Database.Instance.MethodologyManagement.MethodologyManagement, which
   * is not DB_MM_NAME.
   */
  public static final String DB_MM_NAME_SHORT = "MethodologyManagement";
  public static final String DB_MM_URL = "Database.Instance.MethodologyManagement.URL";
  public static final String DB_MM_USERNAME = "Database.Instance.MethodologyManagement.UserName";
  public static final String DB_MM_PASSWORD = "Database.Instance.MethodologyManagement.Password";
  public static final String DB_MM_DBALIAS = "Database.Instance.MethodologyManagement.DBAlias";
  public static final String DB_MM_DBALIAS_SHORT = "DBAlias";
  public static final String DB_MM_GROUPID = "Database.Instance.MethodologyManagement.PublicGroupId";
  public static final String DB_MM_GROUPID_SHORT = "PublicGroupId";

  /**
   * DB_ER is DB_DATABASEINSTANCE plus a dot plus DB_ER_NAME_SHORT. The three leaves that follow
   * have no full-path constant.
   */
  public static final String DB_ER = "Database.Instance.EnterpriseReportingStage";
  public static final String DB_ER_NAME_SHORT = "EnterpriseReportingStage";
  /**
   * The leaf text StageDatabaseInstanceID differs from STAGEDBNAME and APIDBINSTANCE below. Those
   * are separate camelCase keys.
   */
  public static final String DB_ER_STAGEDBID = "StageDatabaseInstanceID";
  public static final String DB_ER_APIUSERNAME = "APIUserName";
  public static final String DB_ER_APIPASSWORD = "APIPassword";

  /**
   * This block uses camelCase texts with no dots, unlike the Database.Instance tree. No constant
   * in this class places them under a parent path.
   */
  public static final String DBUSERNAME = "dbUserName";
  public static final String DBPASSWORD = "dbPassword";
  public static final String DBDRIVER = "dbDriver";
  public static final String DBURL = "dbURL";
  public static final String APIUSERNAME = "apiUserName";
  public static final String APIPASSWORD = "apiPassword";
  public static final String APIDBINSTANCE = "apiDatabaseInstance";
  /**
   * The constant name and its text, stageDatabaseAPIAlias, differ. Only the text takes part in a
   * lookup.
   */
  public static final String APIDBINSTANCEALIAS = "stageDatabaseAPIAlias";
  public static final String STAGEDBNAME = "stageDatabaseName";
  public static final String DBTYPE = "databaseType";
  /**
   * Unlike the keys around them, these two constants hold upper-case words. Nothing in this class
   * ties them to DBTYPE.
   */
  public static final String DBTYPEORACLE = "ORACLE";
  public static final String DBTYPESQLSERVER = "SQLSERVER";
  public static final String ETLOBJECTNAMES = "etlObjectNames";

  // Content Repository settings
  public static final String DB_CR_SHORT = "ContentRepository";
  /**
   * Under DB_CR_SHORT, this leaf forms ContentRepository.Type, which shares its text with
   * DB_TYPE_SHORT at the database level.
   */
  public static final String DB_CR_TYPE_SHORT = "Type";

  /**
   * Each of the three repository prefixes is DB_CR_SHORT, a dot and a kind name. Each is relative
   * to Database.Instance: DB_CR_URL equals Database.Instance, a dot, the first prefix and then
   * .URL.
   */
  public static final String DB_CR_JACKRABBIT_SHORT = "ContentRepository.JackRabbit";
  public static final String DB_CR_ORACLE_SHORT = "ContentRepository.Oracle";
  public static final String DB_CR_SHAREPOINT_SHORT = "ContentRepository.SharePoint";

  /**
   * The constant name mentions no kind, yet DB_CR_URL and the full keys below it all sit under the
   * first repository kind's node. The other two kinds have only leaf constants.
   */
  public static final String DB_CR_URL = "Database.Instance.ContentRepository.JackRabbit.URL";
  public static final String DB_CR_URL_SHORT = "URL";
  public static final String DB_CR_DBUSERNAME = "Database.Instance.ContentRepository.JackRabbit.UserName";
  /**
   * The short forms DatabaseUserName and DatabasePassword do not match the last segments of their
   * full keys, which end in UserName and Password. Appending these leaves to the node path
   * therefore does not rebuild those full keys. The other pairs in this group, such as
   * WorkspaceName and AdminUserName, do match.
   */
  public static final String DB_CR_DBUSERNAME_SHORT = "DatabaseUserName";
  public static final String DB_CR_DBPASSWORD = "Database.Instance.ContentRepository.JackRabbit.Password";
  public static final String DB_CR_DBPASSWORD_SHORT = "DatabasePassword";
  public static final String DB_CR_WORKSPACE_NAME = "Database.Instance.ContentRepository.JackRabbit.WorkspaceName";
  public static final String DB_CR_WORKSPACE_NAME_SHORT = "WorkspaceName";
  public static final String DB_CR_REPOSITORY_HOME = "Database.Instance.ContentRepository.JackRabbit.RepositoryHome";
  public static final String DB_CR_REPOSITORY_HOME_SHORT = "RepositoryHome";
  /**
   * RepositoryName exists only as a leaf, with no full-path constant.
   */
  public static final String DB_CR_REPOSITORY_NAME_SHORT = "RepositoryName";
  public static final String DB_CR_SUPERUSERNAME = "Database.Instance.ContentRepository.JackRabbit.AdminUserName";
  public static final String DB_CR_SUPERUSERNAME_SHORT = "AdminUserName";
  public static final String DB_CR_SUPERPASSWORD = "Database.Instance.ContentRepository.JackRabbit.AdminPassword";
  public static final String DB_CR_SUPERPASSWORD_SHORT = "AdminPassword";

  // Connection pooling parameters
  public static final String DB_CR_CP_ENABLED = "EnableConnectionPooling";
  /**
   * These pooling leaves carry the same texts as the DB_WF_CP_ constants for the workflow
   * repository. The node a value is read under decides which pool it applies to.
   */
  public static final String DB_CR_CP_MAX_CONN = "MaxConnections";
  public static final String DB_CR_CP_TIMEOUT = "Timeout";
  public static final String DB_CR_CP_TESTPERIOD = "ConnectionTestPeriod";

  // autovue settings
  public static final String DB_CR_AUTOVUE = "ContentRepository.JackRabbit.Autovue";
  /**
   * The viewer node sits one level under the first repository prefix, and URL and the enabled flag
   * are leaves beneath it. The same two leaf texts are defined again for the other two repository
   * kinds.
   */
  public static final String DB_CR_AUTOVUE_URL = "URL";
  public static final String DB_CR_AUTOVUE_ENABLED = "AutovueEnabled";

  // Oracle Content Server params
  public static final String DB_CR_ORACLE_HOST_SHORT = "Host";
  /**
   * These leaves belong to the second repository kind and have no full-path constants. Each is
   * resolved relative to that kind's prefix constant.
   */
  public static final String DB_CR_ORACLE_PORT_SHORT = "Port";
  public static final String DB_CR_ORACLE_HOME_SHORT = "OracleHome";
  public static final String DB_CR_ORACLE_SECURITYGROUP_SHORT = "SecurityGroup";
  public static final String DB_CR_ORACLE_SECURITYACCOUNT_SHORT = "SecurityAccount";
  public static final String DB_CR_ORACLE_DOCUMENTTYPE_SHORT = "DocumentType";
  public static final String DB_CR_ORACLE_PREFIX_SHORT = "Prefix";
  public static final String DB_CR_ORACLE_ADMIN_USER_SHORT = "AdminUser";
  /**
   * The third kind's authentication-mode leaf holds the same text, AuthenticationMode. Each is
   * read under its own repository node.
   */
  public static final String DB_CR_ORACLE_AUTHENTICATION_MODE_SHORT = "AuthenticationMode";

  // autovue settings
  public static final String DB_CR_ORACLE_AUTOVUE = "ContentRepository.Oracle.Autovue";
  /**
   * These have the same leaf texts as DB_CR_AUTOVUE_URL and DB_CR_AUTOVUE_ENABLED. Only the parent
   * node constant above tells them apart.
   */
  public static final String DB_CR_ORACLE_AUTOVUE_URL = "URL";
  public static final String DB_CR_ORACLE_AUTOVUE_ENABLED = "AutovueEnabled";

  // SharePoint params
  public static final String DB_CR_SHAREPOINT_LOGIN_NAME_SHORT = "LoginName";
  /**
   * DB_PASSWORD_SHORT holds the same text. Resolved under the third repository kind's prefix, this
   * leaf names a different setting.
   */
  public static final String DB_CR_SHAREPOINT_PASSWORD_SHORT = "Password";
  public static final String DB_CR_SHAREPOINT_HOST_NAME_SHORT = "HostName";
  public static final String DB_CR_SHAREPOINT_DOMAIN_SHORT = "Domain";
  /**
   * ExternalLibraryURL is a separate leaf, not derived from LibraryURL.
   */
  public static final String DB_CR_SHAREPOINT_LIBRARY_URL_SHORT = "LibraryURL";
  public static final String DB_CR_SHAREPOINT_EXTERNAL_LIBRARY_URL_SHORT = "ExternalLibraryURL";
  public static final String DB_CR_SHAREPOINT_WS_URL_SHORT = "WebServiceURL";
  public static final String DB_CR_SHAREPOINT_AUTH_MODE_SHORT = "AuthenticationMode";

  // autovue settings
  public static final String DB_CR_SHAREPOINT_AUTOVUE = "ContentRepository.SharePoint.Autovue";
  public static final String DB_CR_SHAREPOINT_AUTOVUE_URL = "URL";
  public static final String DB_CR_SHAREPOINT_AUTOVUE_ENABLED = "AutovueEnabled";

  // Workflow Explorer settings
  public static final String DB_WF = "WorkflowRepository";
  /**
   * The workflow repository leaves have no full-path constants. They reuse the texts URL, UserName
   * and Password, which also name database-instance leaves.
   */
  public static final String DB_WF_URL = "URL";
  public static final String DB_WF_USERNAME = "UserName";
  public static final String DB_WF_PASSWORD = "Password";

  /**
   * These hold the same four texts as the DB_CR_CP_ constants. The workflow and repository pool
   * settings differ only by their parent node.
   */
  public static final String DB_WF_CP_ENABLED = "EnableConnectionPooling";
  public static final String DB_WF_CP_MAX_CONN = "MaxConnections";
  public static final String DB_WF_CP_TIMEOUT = "Timeout";
  public static final String DB_WF_CP_TESTPERIOD = "ConnectionTestPeriod";

  // thread settings
  public static final String THRD_NUMTHREADS = "ThreadPool.NumThreads";
  /**
   * The LongRunning key's text extends MaxTaskDuration with a suffix, but it is a separate sibling
   * key, not a child path.
   */
  public static final String THRD_MAXDURATION = "ThreadPool.MaxTaskDuration";
  public static final String THRD_MAXDURATION_LONGRUNNING = "ThreadPool.MaxTaskDurationLongRunning";
  public static final String THRD_MAINTENANCEFREQ = "ThreadPool.MaintenanceFrequency";

  // general Queue settings
  public static final String Q_QPROXYOBJECTCLASS = "Queue.QProxyObjectClass";
  public static final String Q_QSERVERTYPE = "Queue.QServerType";
  /**
   * The text QproxyAskName writes proxy with a lower-case p, while QProxyObjectClass uses an
   * upper-case P. String comparison in Java is case-sensitive, so callers should use these
   * constants rather than retype the text.
   */
  public static final String Q_QPROXYASKNAME = "Queue.QproxyAskName";
  public static final String Q_QPROXYANSWERNAME = "Queue.QproxyAnswerName";

  // server side Queue settings
  public static final String Q_QHOST = "Queue.QServerHost";

  // client side Queue settings
  public static final String Q_CLIENT_QHOST = "Queue.QClientHost";
  /**
   * The constant name speaks of a check period, while the key text is Queue.QPeekAlivePeriod.
   * Lookups go by the text.
   */
  public static final String Q_CLIENT_CHECK_PERIOD = "Queue.QPeekAlivePeriod";
  public static final String Q_CLIENT_MSG_TTL = "Queue.ClientMsgTTL";
  public static final String Q_BRE_MSG_TTL = "Queue.BreMsgTTL";
  public static final String Q_BRE_RECONNECT_TIME = "Queue.BreReconnectTime";
  public static final String Q_GROUP = "Queue.Group";
  public static final String Q_LOCATOR = "Queue.Locator";

  // logging settings
  public static final String LOG_CONSOLE_SEVERITYLEVEL = "Log.ConsoleLogger.SeverityLevel";
  /**
   * The console, file and email loggers each have their own Enabled key under Log.ConsoleLogger,
   * Log.FileLogger or Log.EmailLogger. LOG_ASYNCHRONOUS sits directly under Log, outside any
   * logger node.
   */
  public static final String LOG_CONSOLE_ENABLED = "Log.ConsoleLogger.Enabled";
  public static final String LOG_CONSOLE_FORMAT = "Log.ConsoleLogger.LogFormatString";
  /**
   * The size and archive-count keys exist only for the file logger. The console logger has no such
   * keys.
   */
  public static final String LOG_FILE_SIZE = "Log.FileLogger.LogFileSize";
  public static final String LOG_FILE_SEVERITYLEVEL = "Log.FileLogger.SeverityLevel";
  public static final String LOG_FILE_ENABLED = "Log.FileLogger.Enabled";
  public static final String LOG_FILE_ARCHIVENUMBER = "Log.FileLogger.ArchiveNumber";
  public static final String LOG_FILE_HTML = "Log.FileLogger.HTML";
  public static final String LOG_FILE_FORMAT = "Log.FileLogger.LogFormatString";
  public static final String LOG_ASYNCHRONOUS = "Log.Asynchronous";
  public static final String LOG_EMAIL_SMTPHOST = "Log.EmailLogger.SMTPHost";
  public static final String LOG_EMAIL_FROMEMAILADDRESS = "Log.EmailLogger.FromEmailAddress";
  public static final String LOG_EMAIL_TOEMAILADDRESS = "Log.EmailLogger.ToEmailAddress";
  public static final String LOG_EMAIL_EMAILSUBJECT = "Log.EmailLogger.EmailSubject";
  public static final String LOG_EMAIL_ENABLED = "Log.EmailLogger.Enabled";

  // coalesce settings
  public static final String COAL_MAXPENLIFETIME = "Coalesce.MaxPenLifetime";
  public static final String COAL_MAXPENSIZE = "Coalesce.MaxPenSize";
  /**
   * The key text reads BusyClientThreshold. The constant name is spelled differently, and lookups
   * go by the text.
   */
  public static final String COAL_BUSYTHRESHHOLD = "Coalesce.BusyClientThreshold";

  // performance monitoring settings
  public static final String PERF_ENABLED = "PerfMon.Enabled";
  /**
   * Host and port are separate keys under PerfMon, so a monitor address needs both values.
   */
  public static final String PERF_MONITORHOST = "PerfMon.MonitorHost";
  public static final String PERF_MONITORPORT = "PerfMon.MonitorPort";
  public static final String PERF_UPDATEINTERVAL = "PerfMon.UpdateInterval";

  // license service settings
  public static final String LIC_UPDATERATE = "Services.LicenseService.UpdateRate";
  public static final String LIC_EXPIRECHECKRATE = "Services.LicenseService.ExpirationCheckRate";
  public static final String LIC_WAITPERIOD = "Services.LicenseService.WaitPeriod";

  // timestamp service settings
  public static final String TSS_REFRESHRATE = "Services.TimestampService.RefreshRate";

  // registry service settings
  public static final String RGS_REFRESHRATE = "Services.RegistryService.RefreshRate";
  /**
   * RefreshRate is the last segment for the timestamp, registry and next-key services. Only the
   * service segment tells these three keys apart.
   */
  public static final String RGS_STALEPERIOD = "Services.RegistryService.StalePeriod";
  public static final String RGS_PORT = "Services.RegistryService.Port";

  // nextkey service settings
  public static final String NKS_REFRESHRATE = "Services.NextKeyService.RefreshRate";
  public static final String NKS_MAXKEYS = "Services.NextKeyService.MaxCachedKeys";

  // scheduler settings
  public static final String SS_ENABLED = "Services.WebScheduler.Enabled";
  /**
   * The scheduler and summarizer keys have parallel shapes under Services.WebScheduler and
   * Services.WebSummarizer. Each has an Enabled flag, an interval, a concurrency count, an active
   * mode and ASAPCleanupRate.
   */
  public static final String SS_SCHEDULINGINTERVAL = "Services.WebScheduler.SchedulingInterval";
  public static final String SS_CONCURRENTSCHEDULERS = "Services.WebScheduler.ConcurrentSchedulers";
  public static final String SS_ACTIVESCHEDULERMODE = "Services.WebScheduler.ActiveSchedulerMode";
  public static final String SS_ASAPCLEANUPRATE = "Services.WebScheduler.ASAPCleanupRate";

  // web-summarizer settings
  public static final String SUM_ENABLED = "Services.WebSummarizer.Enabled";
  public static final String SUM_SUMMARIZINGINTERVAL = "Services.WebSummarizer.SummarizingInterval";
  public static final String SUM_CONCURRENTSUMMARIZERS = "Services.WebSummarizer.ConcurrentSummarizers";
  public static final String SUM_ACTIVESUMMARIZERMODE = "Services.WebSummarizer.ActiveSummarizerMode";
  public static final String SUM_ASAPCLEANUPRATE = "Services.WebSummarizer.ASAPCleanupRate";

  // ETL Service settings
  public static final String ETL_SVC_ENABLED                    = "Application.EnterpriseReporting.Enabled";
  /**
   * These keys sit under Application.EnterpriseReporting rather than Services. They still follow
   * the same shape as the scheduler keys: an enabled flag, an interval, a concurrency count and a
   * cleanup rate.
   */
  public static final String ETL_SVC_RUNNER_INTERVAL            = "Application.EnterpriseReporting.ETLRunnerInterval";
  public static final String ETL_SVC_CONCURRENT_RUNNERS         = "Application.EnterpriseReporting.ConcurrentETLRunners";
  public static final String ETL_SVC_ETLRUNNER_CLEANUPRATE      = "Application.EnterpriseReporting.ETLRunnerCleanupRate";

  // indexing service settings
  public static final String IS_INDEXINGINTERVAL = "Services.Indexer.IndexingInterval";
  public static final String IS_INDEXINGBATCHSIZE = "Services.Indexer.IndexingBatchSize";

  // transaction monitoring settings
  public static final String TRANSACTIONMONITOR_EXECUTIONINTERVAL = "Application.TransactionMonitorExecutionInterval";
  /**
   * The short form is the whole last segment of the full key, which sits directly under
   * Application.
   */
  public static final String TRANSACTIONMONITOR_EXECUTIONINTERVAL_SHORT = "TransactionMonitorExecutionInterval";

  // period performance calculation service settings
  public static final String PPS_ENABLED = "Services.PeriodPerformance.Enabled";
  /**
   * The period-performance and sync-actual keys share the leaves Enabled, ExecutionInterval and
   * ConcurrentThreads. Each set sits under its own service node.
   */
  public static final String PPS_EXECUTIONINTERVAL = "Services.PeriodPerformance.ExecutionInterval";
  public static final String PPS_CONCURRENTTHREADS = "Services.PeriodPerformance.ConcurrentThreads";

  // sync actual this period service settings
  public static final String SATP_ENABLED = "Services.SyncActualThisPeriod.Enabled";
  public static final String SATP_EXECUTIONINTERVAL = "Services.SyncActualThisPeriod.ExecutionInterval";
  public static final String SATP_CONCURRENTTHREADS = "Services.SyncActualThisPeriod.ConcurrentThreads";

  //settings for project hierarchy cache
  public static final String PHC_CACHEPOLICY = "Services.ProjectHierarchyCache.CachePolicy";
  public static final String PHC_CACHELIMIT = "Services.ProjectHierarchyCache.CacheLimit";
  public static final String PHC_MAINTENANCEFREQUENCY = "Services.ProjectHierarchyCache.MaintenanceFrequency";

  // collaboration sync service settings
  public static final String CSS_SYNCHRONIZATIONINTERVAL = "Services.CollaborationSyncService.SynchronizationInterval";

  // collaboration recycler service settings
  public static final String CRS_AUTOMATIC = "Services.CollaborationRecyclerService.Automatic";
  public static final String CRS_RECYCLEINTERVAL = "Services.CollaborationRecyclerService.RecycleInterval";

  // other
  public static final String CUSTOM_PORTLET_URL_ENCRYPTION_KEY = "Application.CustomPortletURLUserInfoEncryptionKey";
  public static final String DLST_IGNORETIMECHANGE              = "Application.IgnoreDaylightSavingsTime";

  // tracer
  public static final String TR_ENABLED = "Tracer.Enabled";
  public static final String TR_SERVERNAME = "Tracer.ServerName";
  /**
   * The constant name says server port, while the key text ends in SocketPort.
   */
  public static final String TR_SERVERPORT = "Tracer.SocketPort";
  /**
   * The key text abbreviates background as BackGrnd. Callers must match it exactly.
   */
  public static final String TR_USESENDTHREAD = "Tracer.UseBackGrndSendThread";
  public static final String TR_SHOWTIMESTAMP = "Tracer.ShowTimeStamp";

  // Additional configurations
  public static final String PLUGIN_IE_URL                              = "Application.JavaPluginURL_IE";
  public static final String PLUGIN_IE_VERID                            = "Application.JavaPluginVersionID_IE";
  public static final String PLUGIN_FF_URL                              = "Application.JavaPluginURL_FF";
  public static final String PLUGIN_FF_VERID                            = "Application.JavaPluginVersionID_FF";
  public static final String JNLP_JRE_VERSION                           = "Application.JnlpJreVersion";
  public static final String EXCEL_IMPORT_MAX_TRANSACTIONS              = "Application.ExcelImportMaxTransactions";
  public static final String EXCEL_IMPORT_MAX_FILE_SIZE                 = "Application.ExcelImportMaxFileSize";
  public static final String AUTO_SUMMARIZE                             = "Application.AllowAutoSummarizeOption";
  public static final String CALC_GROUP_LIMIT                           = "Application.AllowCalcLimitForGroups";
  public static final String CAL_TYPE                                   = "Application.Calendar.Type";
  public static final String SEC_DISABLED                               = "Security.Disabled"; // disables security
  public static final String OBJECT_CACHING_ENABLED                     = "ObjectCaching.Enabled"; // object caching
  public static final String REQMGR_PERF_ENABLED                        = "ReqMgrPerf.Enabled"; // ReqMgr performance

  public static final String USE_P3E_NOMENCLATURE                     = "Application.Nomenclature.UseP3eClassicNomenclature"; // whether to use the "P3e Classic" nomenclature
  public static final String PROTOTYPE_USER                           = "Application.PrototypeUser"; // user for prototype actions
  public static final String NOTIFICATIONS_ENABLEISSUE                = "Application.Notifications.EnableIssueNotifications";         // for Issue Notifications
  public static final String NOTIFICATIONS_ENABLEEVENT                = "Application.Notifications.EnableEventNotifications";          // for Event Notifications
  public static final String NOTIFICATIONS_ENABLEINVITATION           = "Application.Notifications.EnableInvitationNotifications";    // for Invitation Notifications
  public static final String NOTIFICATIONS_ENABLEINITIATION           = "Application.Notifications.EnableInitiationNotifications";    // for Initiation Notifications
  public static final String NOTIFICATIONS_FROMEMAILOVERRIDE          = "Application.Notifications.NotificationsFromEmailOverride";   // for overriding email notifications from address
  public static final String NOTIFICATIONS_FROMEMAIL                  = "Application.Notifications.NotificationsFromEmail";           // contains email address used to override notifications

  public static final String MAIL_HOST_FOR_TSA                        = "Services.MailService.EmailNotificationServer"; // host for sending emails
  public static final String MAIL_SMTP_PORT                           = "Services.MailService.SmtpPort"; // port for sending emails

  public static final String COLLECTION_ENABLED                       = "Services.ConfigurationManagement.CollectionEnabled";         // Is configuration management enabled
  public static final String COLLECTION_TIME                          = "Services.ConfigurationManagement.CollectionTime";         // configuration collection time

  public static final String PERFORM_USE_ENTERPRISE_SUMMARY           = "Services.Performance.UseEnterpriseSummary";
  public static final String PERFORM_MAX_SUMMARY_NODE_COUNT           = "Services.Performance.MaxSummaryNodeCount";

  public static final String DB_DROPDOWN_KEYWORD                      = "Application.DBDropdownKeyword";  // Controls which dbs appear in the login dropdowns based on keyword

  public static final String APPLICATION_LOGOUTURL                    = "Application.LogoutURL";  // external URL the user is directed to after logout

  public static final String COMPRESS_APPLET_COMMUNICATION            = "Application.CompressAppletCommunication";       // Should content compressions be used between WUI and applets
  public static final String COMPRESS_HTML_CONTENT                    = "Application.CompressHtmlContent";               // Should content compressions be used from WUI to the browser

  public static final String MAX_PROJECTS_IN_PORTFOLIO                = "Application.MaxProjectsInPortfolio";
  public static final String MAX_ACTIVITIES_PER_ACTIVITY_VIEW         = "Application.MaxActivitiesPerActivityView";
  public static final String MAX_APPLET_MEMORY                        = "Application.MaxAppletMemory"; // maximum amount of memory the applets will allocate
  public static final String SET_MAX_RPSS_PORTFOLIO_PROJECTS_LOADED   = "Application.MaxRPSpreadsheetProjects"; // maximum number of projects the portfolio spreadsheet will load
  public static final String MAX_PORTLETS_PER_DASHBOARD               = "Application.MaxPortletsPerDashboard";

  public static final String MAX_PROJECTS_PER_PORTFOLIO_VIEW          = "Application.MaxProjectsPerPortfolioView";  // number of objects per portfolio view
  public static final String MAX_MRU_LIST_ITEMS                       = "Application.MaxMRUListItems"; //mru list maximum items

  // project activitycode limits
  public static final String MAX_PROJECT_ACTIVITYCODES                = "Application.MaxProjectActivityCodes";       // The maximum amount of activity codes a project can have
  public static final String MAX_ACTIVITYCODEVALUES                   = "Application.MaxActivityCodeValues";         // The maximum amount of activity code values a global activity code can hold

  public static final String ENABLE_XSS_FILTER                        = "Application.EnableXSSFilter";

  // asynch job service settings
  public static final String ASYNC_JOBRECORD_PURGE_INTERVAL           = "Services.AsynchJobs.PurgeInterval";
  /**
   * The purge interval and grace time are separate keys under Services.AsynchJobs. The key text
   * spells Asynch with an h.
   */
  public static final String ASYNC_JOBRECORD_GRACE_TIME               = "Services.AsynchJobs.GraceTime";

  // mail service settings
  public static final String MAIL_SERIVICE_SEND_INTERVAL              = "Services.MailService.SendInterval";
  /**
   * All six MailService keys in this class share the Services.MailService node, including
   * MAIL_HOST_FOR_TSA and MAIL_SMTP_PORT above. They are declared in two places but live under one
   * path.
   */
  public static final String MAIL_SERVICE_MAX_QUEUE_LENGTH            = "Services.MailService.MaxQueueLength";
  public static final String MAIL_SERVICE_AUTHORIZED_USER             = "Services.MailService.AuthorizedUser";      // Set this and PASSWORD if a server can only send emails when the user has been authenticated
  public static final String MAIL_SERVICE_AUTHORIZED_PASSWORD         = "Services.MailService.AuthorizedPassword";

  // compression server settings
  public static final String CS_TELEMETRY_USERNAME                    = "CompressionServer.TelemetryUserName";

  public static final String CS_TELEMETRY_PASSWORD                    = "CompressionServer.TelemetryPassword";

  public static final String CS_DEFAULT_PORT                          = "CompressionServer.DefaultPort";

  public static final String CS_DEFAULT_JOB_DELAY                     = "CompressionServer.DefaultJobDelay";

  public static final String CS_COMPRESSION_BUFFER_SIZE               = "CompressionServer.CompressionBufferSize";

  public static final String CS_IP_BUFFER_SIZE                        = "CompressionServer.IpBufferSize";

  public static final String CS_FETCH_SIZE                            = "CompressionServer.FetchSize";

  public static final String CS_JOB_MAX_TIME                          = "CompressionServer.JobMaxTime";

  public static final String CS_TASK_MAX_TIME                         = "CompressionServer.TaskMaxTime";

  /**
   * The constant name says reap interval, while the key text ends in SessionReapTime.
   */
  public static final String CS_SESSION_REAP_INTERVAL                 = "CompressionServer.SessionReapTime";

  public static final String CS_SESSION_MAX_INACTIVE_INTERVAL         = "CompressionServer.SessionMaxInactiveInterval";

  public static final String CS_TRANSACTION_MAX_INACTIVE_INTERVAL     = "CompressionServer.TransactionMaxInactiveInterval";

  /**
   * The request and response thread-pool flags are two separate keys, so each can be set without
   * the other.
   */
  public static final String CS_USE_THREADPOOL_FOR_REQUESTS           = "CompressionServer.UseThreadPoolForRequests";

  public static final String CS_USE_THREADPOOL_FOR_RESPONSES          = "CompressionServer.UseThreadPoolForResponses";

  public static final String CS_SOCKET_LINGER_TIME                    = "CompressionServer.SocketLingerTime";

  // integration server settings
  public static final String INTEGRATION_RMI_REGISTRY_PORT             = "IntegrationServer.RMI.RegistryPort";
  /**
   * Under IntegrationServer.RMI, each service has a port key and a matching enable key, paired by
   * service name: Compression, Standard, SSL, HTTP and HTTPs. The node also has a registry port
   * and an overall Enable key.
   */
  public static final String INTEGRATION_RMI_COMPRESSION_SERVICE_PORT  = "IntegrationServer.RMI.CompressionServicePort";
  public static final String INTEGRATION_RMI_STANDARD_SERVICE_PORT     = "IntegrationServer.RMI.StandardServicePort";
  public static final String INTEGRATION_RMI_SSL_SERVICE_PORT          = "IntegrationServer.RMI.SSLServicePort";
  public static final String INTEGRATION_RMI_HTTP_SERVICE_PORT         = "IntegrationServer.RMI.HTTPServicePort";
  /**
   * The key text spells HTTPs with a lower-case s in both the port key and the enable key.
   */
  public static final String INTEGRATION_RMI_HTTPS_SERVICE_PORT        = "IntegrationServer.RMI.HTTPsServicePort";
  public static final String INTEGRATION_RMI_ENABLE                    = "IntegrationServer.RMI.Enable";
  public static final String INTEGRATION_RMI_COMPRESSION_ENABLE        = "IntegrationServer.RMI.CompressionServiceEnable";
  public static final String INTEGRATION_RMI_STANDARD_ENABLE           = "IntegrationServer.RMI.StandardServiceEnable";
  public static final String INTEGRATION_RMI_SSL_ENABLE                = "IntegrationServer.RMI.SSLServiceEnable";
  public static final String INTEGRATION_RMI_HTTP_ENABLE               = "IntegrationServer.RMI.HTTPServiceEnable";
  public static final String INTEGRATION_RMI_HTTPS_ENABLE              = "IntegrationServer.RMI.HTTPsServiceEnable";
  /**
   * This key sits directly under IntegrationServer, outside the RMI node, and its text ends in
   * SessionTimeOut with a capital O.
   */
  public static final String INTEGRATION_SSESSION_TIMEOUT              = "IntegrationServer.SessionTimeOut";

  // import project settings
  public static final String IMPORT_FILE_QUEUE_LOCATION         = "Services.ImportProject.QueueLocation";
  public static final String IMPORT_MAX_FILE_SIZE               = "Services.ImportProject.ImportMaxFileSize";
  /**
   * Under Services.ImportProject, the key text ends in ASAPCleanupRate, the same leaf as the
   * scheduler and summarizer cleanup keys.
   */
  public static final String IMPORT_JOB_CLEANUP_RATE            = "Services.ImportProject.ASAPCleanupRate";

  public static final String CM_ENCRYPTION_KEY                  = "Application.CMEncryptionKey";

  /**
   * This is a lower-case dotted key, unlike the capitalized segments of the other dotted keys in
   * this class.
   */
  public static final String PRIMAVERA_JMX_PARA = "primavera.jmx.para";
}
