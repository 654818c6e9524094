/*
 * Drives a wizard that installs or upgrades a product suite's database schemas on Oracle or SQL
 * Server, turning the user's page answers into server connections, script properties and jobs
 * handed to a WizardRunner. The constructor registers named pages, and each nested page reads
 * answers with data.getValue(pageName, field). A page fills defaults in prepare, validates input
 * and adds jobs in proceed, and reverses its own state in undo. The static nested pages share
 * state only through the outer action's fields, reached with getAction(): product, action class,
 * open connection, selected schemas, known users, databases, tablespaces and upgrade versions. A
 * page that reads one of these fields needs an earlier page to have set it, so a connection page
 * must precede any page that uses m_serverInfo.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.util.EntryPoint;
import com.pelsavia.database.PrimaveraDatabaseException;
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
import com.pelsavia.database.tools.DatabaseToolException;
import com.pelsavia.database.tools.dbmt.ProductUpgradeVersionInfo;
import com.pelsavia.database.tools.dbmt.ProductUpgradeVersionMap;
import com.pelsavia.database.tools.dbmt.SchemaUpgradeVersionInfoMap;
import com.pelsavia.database.tools.dbmt.ServerOperationHelper;
import com.pelsavia.database.tools.dbmt.dbservers.SchemaTypeNotFoundError;
import com.pelsavia.database.tools.dbmt.dbservers.mssql.MSSqlServerInfo;
import com.pelsavia.database.tools.dbmt.dbservers.mssql.SqlServerLogic;
import com.pelsavia.database.tools.dbmt.dbservers.oracle.OracleLogic;
import com.pelsavia.database.tools.dbmt.dbservers.oracle.OracleServerInfo;
import com.pelsavia.database.tools.dbmti.ActionClass;
import com.pelsavia.database.tools.dbmti.ActionFailed;
import com.pelsavia.database.tools.dbmti.ActionType;
import com.pelsavia.database.tools.dbmti.Application;
import com.pelsavia.database.tools.dbmti.ApplicationContextLogic;
import com.pelsavia.database.tools.dbmti.DatabaseInfo;
import com.pelsavia.database.tools.dbmti.LicenseType;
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

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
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
 * Each nested page holds this instance and reads or writes its fields directly, so one instance
 * carries the state of a whole wizard run. contextLogic(), inherited from the superclass, supplies
 * the Application whose getSchemaSteps turns a schema and an ActionClass into the job factories
 * that every job-building page uses.
 */
public class InstallSuiteAction extends NavigationalWizardAction<ApplicationContextLogic>
    implements InstallSuitePages
{
    /**
     * Tablespace name suffixes. The tablespace configuration pages join the same literal suffixes
     * to a "PMDB" or "MMDB" prefix, so "PMDB" with "_DAT1" gives the proposed data tablespace
     * "PMDB_DAT1".
     */
    public static final String DEFAULT_INDEX_TABLESPACE_NAME = "_NDX1";

    public static final String DEFAULT_LOB_TABLESPACE_NAME = "_LOB1";

    public static final String DEFAULT_DATA_TABLESPACE_NAME = "_DAT1";

    /**
     * Script property key suffixes. Callers prefix them with a lower-cased schema name, so schema
     * "PM" turns ".ss.database_name" into the key "pm.ss.database_name".
     */
    private static final String PARAM_NAME_SS_DATABASE_NAME =
        ".ss.database_name";

    private static final String PARAM_NAME_SS_DATA_PATH = ".ss.data_path";

    private static final String PARAM_NAME_SS_LOG_PATH = ".ss.log_path";

    private static final String PARAM_NAME_SS_CODEPAGE = ".ss.codepage";

    /**
     * The tablespace-name keys have no ".or." part, while the path and size keys do. Schema "pm"
     * therefore yields "pm.data_tablespace" next to "pm.or.data_path". The same suffixes are also
     * combined with the fixed prefix "jr" for the workflow schema.
     */
    private static final String PARAM_NAME_OR_DATA_TABLESPACE =
        ".data_tablespace";

    private static final String PARAM_NAME_OR_DATA_PATH = ".or.data_path";

    private static final String PARAM_NAME_OR_INDEX_TABLESPACE =
        ".index_tablespace";

    private static final String PARAM_NAME_OR_INDEX_PATH = ".or.index_path";

    private static final String PARAM_NAME_OR_LOB_TABLESPACE =
        ".lob_tablespace";

    private static final String PARAM_NAME_OR_LOB_PATH = ".or.lob_path";

    /**
     * The values stored under the three size keys are the number the user entered followed by "M",
     * so an entry of 500 is stored as "500M".
     */
    private static final String PARAM_NAME_OR_DATA_TABLESPACE_SIZE =
        ".or.data_size";

    private static final String PARAM_NAME_OR_INDEX_TABLESPACE_SIZE =
        ".or.index_size";

    private static final String PARAM_NAME_OR_LOB_TABLESPACE_SIZE =
        ".or.lob_size";

    public static final ProductVersion m_minimumPmVersionRequiringWorkflow =
        new ProductVersion(6, 0, 2);

    /**
     * Product chosen for the run. ProductInfoPage and OperationPMPage set it to the last
     * ProductInfo listed for the selected suite. Schema selection reads its suite and schema set.
     * Only ProductInfoPage.undo clears it.
     */
    private ProductInfo m_product;

    /**
     * Operation and server type for the run, built by OperationPMPage. Its action type decides
     * between the INSTALL and UPGRADE branches of schema selection. It is also the step class
     * passed to getSchemaSteps for the main schema jobs.
     */
    private ActionClass m_actionClass;

    /**
     * The open server connection every query and connect string is built from. The connection
     * pages replace it; CreateServerConnectionPage disconnects the old one first.
     * performWizardAction and CreateServerConnectionPage.undo disconnect it and reset it to null.
     */
    private ServerInfo m_serverInfo;

    /**
     * SQL Server databases found on the connected server. They are used to propose a free database
     * name and to reject a name already in use. The Oracle upgrade connection page resets this
     * field to an empty set.
     */
    private Set<DatabaseInfo> m_existingMsSqlDatabases;

    /**
     * Oracle user names read from the server, refreshed by resetOracleUsers before free names are
     * proposed. Entered names are lower-cased before they are looked up here.
     */
    private Set<String> m_existingOracleUsers;

    /**
     * Parsed from the first two characters of the product key by OperationPMPage. Its asId(),
     * prefixed with "_", becomes the "lictype" job property of the install jobs.
     */
    private LicenseType m_licType = LicenseType.IT;

    /**
     * Schemas that receive jobs. Several pages recompute it from the answers.
     * resetUpgradeInformation builds the version map from it, so it must be set before upgrade job
     * properties are requested.
     */
    private List<SchemaInfo> m_selectedSchemas;

    /**
     * Maps each Oracle tablespace name to its location and is refilled by
     * resetOracleTablespacesMap. Being a TreeMap, its keys iterate in ascending order, so the
     * selection lists built from them are sorted and their first entry is the smallest name.
     * Lookups upper-case the tablespace name first.
     */
    private Map<String, String> m_oracleTablespaceMap = new TreeMap<String, String>();

    /**
     * Latest upgrade target known for the detected schema, set by resetUpgradeInformation.
     * PmUpgradeConfirmationPage.prepare dereferences it and the two fields below, so upgrade
     * information must already have been computed when that page is prepared.
     */
    ProductUpgradeVersionInfo m_currentVersion = null;

    /**
     * Version entry matching the version string read from the database. It supplies the upgrade
     * file placed under the "version" job property.
     */
    ProductUpgradeVersionInfo m_installedVersion = null;

    /**
     * Schema type detected in the connected database while upgrade information is computed. The
     * confirmation page shows its name.
     */
    private SchemaType m_upgradeSchemaType;

    /**
     * Names of the existing data, index and LOB tablespaces, read by the Oracle upgrade connection
     * page. They feed the tablespace keys of the Oracle upgrade script properties.
     */
    public OracleLogic.TablespaceSet m_tablespaceSet;

    /**
     * Each page registers under a name that is also the key other code passes to getValue to read
     * that page's answers. One class can serve several names.
     * CreateMSSqlServerConnectionPageForInstall, for example, backs both "connect_install_ss" and
     * "connect_install_ss_workflow", and reads the answers of whichever page it is through
     * getPage().
     */
    public InstallSuiteAction(ApplicationContextLogic logic)
    {
        super(logic);

        addPage(new ProductInfoPage(this, "application"));

        // Separate connection pages exist for upgrade and install on each server type. The install
        // variants share CreateServerConnectionPage, which disconnects any previous connection
        // before opening a new one.
        addPage(new CreateOracleServerConnectionPageForUpgrade(this,
                                      "connect_upgrade_or"));
        addPage(new CreateOracleServerConnectionPageForInstall(this,
                                      "connect_install_or"));
        addPage(new CreateMSSqlServerConnectionPageForUpgrade(this,
                                      "connect_upgrade_ss"));
        addPage(new CreateMSSqlServerConnectionPageForInstall(this,
                                      "connect_install_ss"));

        // The Oracle page adds tablespace-creation jobs. The SQL Server page creates the database
        // and its users through runner.commit rather than addJob.
        addPage(new CreateOracleDatabasePage(this, "create_or_tblsp"));
        addPage(new CreateMSSqlDatabasePage(this, "config_ss_db"));

        addPage(new OperationPMPage(this, "operation_pm"));

        // The four CommitPageProgressor pages, and the one named "workflow_status", carry no logic
        // in this class; only their names are registered here.
        addPage(new CommitPageProgressor<InstallSuiteAction>(this, "pm_status"));

        addPage(new CommitPageProgressor<InstallSuiteAction>(this, "upgrade_status"));

        addPage(new CommitPageProgressor<InstallSuiteAction>(this, "create_or_database"));

        addPage(new CommitPageProgressor<InstallSuiteAction>(this, "run_workflow_jobs"));

        // These pages derive from AddCurrentJobsPage, whose undo removes every job added under the
        // page's name.
        addPage(new AddCurrentPMInstallJobsPage(this, "pm_install_options"));

        addPage(new AddCurrentPMUpgradeJobsPage(this, "orpm_upgrade_options"));

        addPage(new CommitPageProgressor<InstallSuiteAction>(this, "workflow_status"));

        // Workflow-only path on SQL Server: its own database page, plus a second install
        // connection page whose password field the workflow database page reads.
        addPage(new AddCurrentSSWorkflowInstallJobsPage(this, "config_ss_db_workflow"));
        addPage(new CreateMSSqlServerConnectionPageForInstall(this,
                                      "connect_install_ss_workflow"));

        // Recomputes the selected schemas once the "pm_install" answers (schema and schema
        // options) are known.
        addPage(new PmOptionsProgressor(this, "pm_install"));

        // The tablespace and user configuration pages only propose defaults in prepare. Later
        // pages read their answers through the getDataTablespace family of methods and the
        // getScriptProperties overrides.
        addPage(new OracleTablespaceConfigurationPage(this,
                                      "config_or_tblsp"));

        addPage(new OracleTablespaceConfigurationForWorkflowPage(this,
                "config_or_tblsp_workflow"));

        addPage(new OracleConfigureUsersPage(this,
                                             "configure_or_users"));

        // Oracle workflow path: it creates the workflow admin user, connects a second time, and
        // then creates the workflow tablespace.
        addPage(new AddOrUsersWorkflowInstallJobs(this, "configure_or_users_workflow"));

        addPage(new CreateOracleServerConnectionPageForInstall(this,
                "connect_install_or_second_workflow"));

        addPage(new CreateOracleTablespaceForWorkflowPage(this, "create_or_tblsp_workflow"));

        // Shows the detected and target versions before an upgrade. The versions must have been
        // computed by an earlier getUpgradeJobProperties call.
        addPage(new PmUpgradeConfirmationPage(this, "upgrade_confirm"));

        // The finish page clears the SQL Server database name so that a new run can propose a
        // fresh one.
        addPage(new FinishPage(this, "finish"));
    }

    /**
     * Jobs are added by the pages, not here; at the end this method only releases the connection.
     * Nulling the field after disconnect means that a repeated call, or a later undo, finds
     * nothing left to disconnect.
     */
    public void performWizardAction(WizardInteractorData actionData)
        throws ActionFailed, InteractorDataError
    {
        if(m_serverInfo != null) {
            m_serverInfo.disconnect();
            m_serverInfo = null;
        }
    }

    /**
     * Returns a one-element list holding the schema of type JR, which is used for the workflow
     * jobs. When several schemas share a type, the last one put into the map wins. When no JR
     * schema exists, the list holds a single null element.
     */
    private static List<SchemaInfo> getWorkflowSchemas(Set<SchemaInfo> allSchemas)
    {
        Map<SchemaType,SchemaInfo> allSchemasMap = new HashMap<SchemaType, SchemaInfo>();
        for (SchemaInfo schema : allSchemas) {
            allSchemasMap.put(schema.getSchemaType(), schema);
        }

        List<SchemaInfo> retVal = new ArrayList<SchemaInfo>();

        // The array lists the workflow schema types; each type listed adds one entry, in array
        // order, to the result.
        SchemaType[] schemaTypes = new SchemaType[] {SchemaType.JR};

        for (SchemaType st : schemaTypes) {
            retVal.add(allSchemasMap.get(st));
        }

        return retVal;
    }

    /**
     * Maps the wizard answers to the schemas that receive the main product jobs. For an install
     * with schema "PM", "PM_SAME_INSTANCE" gives [PM, JR], "PM_DIFF_INSTANCE" gives [PM], and any
     * other option gives an empty list. Schema "MM" gives [MM]. An upgrade gives the type detected
     * in the connected database. A suite other than PM always yields an empty list. A type absent
     * from allSchemas produces a null element.
     */
    private static List<SchemaInfo> getSelectedPMSchemas(InstallSuiteAction action,
                                                         WizardInteractorData data,
                                                         Set<SchemaInfo> allSchemas)
        throws InteractorDataError, SchemaTypeNotFoundError
    {
        ProductSuiteType product = action.m_product.getSuite();
        ActionClass actionClass = action.m_actionClass;

        List<SchemaType> schemaTypes = new ArrayList<SchemaType>();

        Map<SchemaType,SchemaInfo> allSchemasMap = new HashMap<SchemaType, SchemaInfo>();
        for (SchemaInfo schema : allSchemas) {
            allSchemasMap.put(schema.getSchemaType(), schema);
        }

        // The map is keyed by schema type, so lookups below find at most one schema per type.
        if (product == ProductSuiteType.PM) {
            if (actionClass.getActionType() == ActionType.INSTALL) {

                String productSchema = data.getValue("pm_install", "schema");

                if(productSchema.equals(SchemaType.MM.toString())) {
                    schemaTypes.add(SchemaType.MM);
                }
                else if(productSchema.equals(SchemaType.PM.toString())) {
                    String schemaOptions = data.getValue("pm_install", "schema_options");

                    // The two checks are independent. "WORKFLOW_ONLY" matches neither, so in that
                    // case no PM schema is selected here and getSelectedWorkflowSchemas supplies
                    // JR instead.
                    if(schemaOptions.equals("PM_SAME_INSTANCE")) {
                        schemaTypes.add(SchemaType.PM);
                        schemaTypes.add(SchemaType.JR);
                    }

                    if(schemaOptions.equals("PM_DIFF_INSTANCE")) {
                        schemaTypes.add(SchemaType.PM);
                    }
                }
            }

            // An upgrade queries the open connection, so m_serverInfo must already be connected to
            // the database being upgraded.
            if (actionClass.getActionType() == ActionType.UPGRADE) {
                SchemaType type = getSchemaTypefromDatabase(data, action);
                schemaTypes.add(type);
            }
        }

        List<SchemaInfo> retVal = new ArrayList<SchemaInfo>();
        for (SchemaType st : schemaTypes) {
            retVal.add(allSchemasMap.get(st));
        }

        return retVal;
    }

    /**
     * Counterpart of getSelectedPMSchemas for the workflow jobs. For schema "PM", JR is selected
     * only for "PM_DIFF_INSTANCE" or "WORKFLOW_ONLY". "PM_SAME_INSTANCE" yields nothing, because
     * that option already puts JR in the main list. An "MM" install and an upgrade yield the same
     * single type as the main selection.
     */
    private static List<SchemaInfo> getSelectedWorkflowSchemas(InstallSuiteAction action,
                                                         WizardInteractorData data,
                                                         Set<SchemaInfo> allSchemas)
        throws InteractorDataError, SchemaTypeNotFoundError
    {
        ProductSuiteType product = action.m_product.getSuite();
        ActionClass actionClass = action.m_actionClass;

        List<SchemaType> schemaTypes = new ArrayList<SchemaType>();

        Map<SchemaType,SchemaInfo> allSchemasMap = new HashMap<SchemaType, SchemaInfo>();
        for (SchemaInfo schema : allSchemas) {
            allSchemasMap.put(schema.getSchemaType(), schema);
        }

        if (product == ProductSuiteType.PM) {
            if (actionClass.getActionType() == ActionType.INSTALL) {
                String productSchema = data.getValue("pm_install", "schema");

                if(productSchema.equals(SchemaType.MM.toString())) {
                    schemaTypes.add(SchemaType.MM);
                }
                else if(productSchema.equals(SchemaType.PM.toString())) {
                    String schemaOptions = data.getValue("pm_install", "schema_options");

                    if(schemaOptions.equals("PM_DIFF_INSTANCE")) {
                        schemaTypes.add(SchemaType.JR);
                    }

                    if(schemaOptions.equals("WORKFLOW_ONLY")) {
                        schemaTypes.add(SchemaType.JR);
                    }
                }
            }

            if (actionClass.getActionType() == ActionType.UPGRADE) {
                SchemaType type = getSchemaTypefromDatabase(data, action);
                schemaTypes.add(type);
            }
        }

        List<SchemaInfo> retVal = new ArrayList<SchemaInfo>();
        for (SchemaType st : schemaTypes) {
            retVal.add(allSchemasMap.get(st));
        }

        return retVal;
    }

    /**
     * Upper-cases the "selectapp" answer and looks it up as an enum constant, so "pm" maps to PM.
     * A name with no matching constant throws IllegalArgumentException, which the callers'
     * Throwable handlers turn into the page's error text.
     */
    private ProductSuiteType getProductSuiteType(WizardInteractorData data)
        throws InteractorDataError
    {
        String selectedProduct = data.getValue("application", "selectapp");

        ProductSuiteType product = ProductSuiteType.valueOf(selectedProduct.toUpperCase());
        return product;
    }

    /**
     * Takes the last entry of the suite's product list; with three entries, index 2 is returned.
     * An empty list throws NoProductAvailable, so the caller never receives null from this method.
     */
    private ProductInfo getProductInfo(WizardInteractorData data)
        throws NoProductAvailable,
               InteractorDataError
    {
        Application application = contextLogic().getApp();

        ProductSuiteType product = getProductSuiteType(data);
        List<ProductInfo> products = application.getSuiteInfo(product);

        if (products.isEmpty()) {
            throw new NoProductAvailable(product);
        }

        return products.get(products.size() - 1);
    }

    /**
     * The page name is a parameter so that both SQL Server database pages ("config_ss_db" and
     * "config_ss_db_workflow") can use this method. The key prefix always comes from the
     * "pm_install" schema answer, however. With schema "PM" and database name "PMDB1", the key
     * "pm.ss.database_name" receives "PMDB1". Properties is a Hashtable, so a field without a
     * value makes put throw NullPointerException.
     */
    private Properties getCreateSSDBScriptProperties(WizardInteractorData data, String pageName) throws InteractorDataError, InvalidValueString
    {
        Properties properties = new Properties();

        String schemaName = data.getValue("pm_install", "schema").toLowerCase();
        properties.put(schemaName + InstallSuiteAction.PARAM_NAME_SS_DATABASE_NAME,
                       data.getValue(pageName, "dbname"));
        properties.put(schemaName + PARAM_NAME_SS_DATA_PATH,
                       data.getValue(pageName, "datafile"));
        properties.put(schemaName + PARAM_NAME_SS_LOG_PATH,
                       data.getValue(pageName, "logfile"));
        // The codepage choice "DATABASE_DEFAULT", in any letter case, is stored as a blank value;
        // any other choice is stored as entered.
        properties.put(schemaName + PARAM_NAME_SS_CODEPAGE,
                       data.getValue(pageName, "dbcodepage").equalsIgnoreCase("DATABASE_DEFAULT")? "" : data.getValue(pageName, "dbcodepage"));
        return properties;
    }

    /**
     * Locations come from "create_or_tblsp"; names and sizes come from "config_or_tblsp", with "M"
     * appended to each size. The names written here are always the new-tablespace fields, whatever
     * the "useexisting" flag says, unlike getDataTablespace.
     */
    private Properties getCreateORDBScriptProperties(WizardInteractorData data)
        throws InteractorDataError
    {
        Properties properties = new Properties();

        String schemaName = data.getValue("pm_install", "schema").toLowerCase();
        properties.put(schemaName + PARAM_NAME_OR_DATA_PATH,
                       data.getValue("create_or_tblsp", "dataloc"));
        properties.put(schemaName + PARAM_NAME_OR_DATA_TABLESPACE,
                       data.getValue("config_or_tblsp", "datafile"));
        properties.put(schemaName + PARAM_NAME_OR_DATA_TABLESPACE_SIZE,
                       data.getValue("config_or_tblsp", "datasize") + "M");

        properties.put(schemaName + PARAM_NAME_OR_INDEX_PATH,
                data.getValue("create_or_tblsp", "ndxloc"));
        properties.put(schemaName + PARAM_NAME_OR_INDEX_TABLESPACE,
                data.getValue("config_or_tblsp", "ndxfile"));
        properties.put(schemaName + PARAM_NAME_OR_INDEX_TABLESPACE_SIZE,
                data.getValue("config_or_tblsp", "ndxsize") + "M");

        properties.put(schemaName + PARAM_NAME_OR_LOB_PATH,
                data.getValue("create_or_tblsp", "lobloc"));
        properties.put(schemaName + PARAM_NAME_OR_LOB_TABLESPACE,
                data.getValue("config_or_tblsp", "lobfile"));
        properties.put(schemaName + PARAM_NAME_OR_LOB_TABLESPACE_SIZE,
                data.getValue("config_or_tblsp", "lobsize") + "M");

        // The JR schema gets the same data path and size as the product schema, so its tablespace
        // is placed like the product's data tablespace.
        properties.put("jr" + PARAM_NAME_OR_DATA_PATH, getDataTablespacePath(data));
        properties.put("jr" + PARAM_NAME_OR_DATA_TABLESPACE_SIZE, getDataTablespaceSize(data));

        return properties;
    }

    /**
     * Both the user and the password property receive the workflow admin user name. This matches
     * how OracleConfigureUsersPage fills password fields from user names.
     */
    public Properties getCreateORWorkflowDBScriptProperties(WizardInteractorData data)
        throws InteractorDataError
    {
        Properties properties = new Properties();

        String adminUser = data.getValue("configure_or_users_workflow", "admuser");

        properties.put("cr.or.user", adminUser);
        properties.put("cr.or.password", adminUser);

        return properties;
    }

    // Returns the lower-cased default name, or, if taken, the name without its
    // trailing digits followed by the first free numeric suffix.
    private static String getDefaultOracleUserName(Set<String> existingUsers,
                                                   String defaultName)
    {
        String name = defaultName.toLowerCase();

        // Comparison is exact, so a hit requires existingUsers to hold the name in lower case.
        if (!existingUsers.contains(name)) {
            return name;
        }

        int tailLength;
        int i;
        // Walks back from the last character while it is a digit. For "admuser12" (length 9), i
        // moves from 8 to 7 and stops at index 6 ('r'), leaving tailLength 7 and the base
        // "admuser".
        for (tailLength = name.length(), i = tailLength - 1;
             Character.isDigit(name.charAt(i));
             --tailLength, --i);

        if (tailLength < name.length()) {
            name = name.substring(0, tailLength);
        }

        // Suffixes start at 1 and go up until one is free. If "admuser1" is taken and "admuser2"
        // is not, the result is "admuser2". The loop ends because existingUsers is finite.
        i = 1;
        String testName;
        do {
            testName = name + i;

            if (!existingUsers.contains(testName)) {
                name = testName;
                break;
            }

            ++i;
        } while (true);

        return name;
    }

    /**
     * Proposes "MMDB" or "PMDB" when that name is free, otherwise the prefix with the first free
     * number from 1 upward. Existing names are upper-cased before comparison, so the check ignores
     * case: with "pmdb" and "PMDB1" present, a PM schema gets "PMDB2". Any other schema type gets
     * a blank prefix.
     */
    public static String getDefaultDbName(SchemaType schemaType, WizardInteractorData data,
                                          Set<DatabaseInfo> existingMsSqlDatabases)
        throws InteractorDataError
    {
        String prefix;
        if(schemaType == SchemaType.MM) {
            prefix = "MMDB";
        }
        else if(schemaType == SchemaType.PM) {
            prefix = "PMDB";
        }
        else {
            prefix = "";
        }

        Set<String> names = new HashSet<String>();
        for (DatabaseInfo db : existingMsSqlDatabases) {
            names.add(db.getName().toUpperCase());
        }

        if(!names.contains(prefix)) {
            return prefix;
        }

        int i = 1;
        while (true) {
            String name = prefix + i;
            if (!names.contains(name)) {
                return name;
            }
            i++;
        }
    }

    /**
     * Gets the server logic for the connection's server type, lists its databases and casts each
     * element to DatabaseInfo. Collecting them in a HashSet drops entries that are equal under
     * DatabaseInfo's equality.
     */
    private Set<DatabaseInfo> getDatabaseInfoSet(ServerInfo serverInfo)
    {
        Set<DatabaseInfo> all = new HashSet<DatabaseInfo>();
        for (Object databaseInfo : ServerOperationHelper.getServerLogic(serverInfo.getType()).getDatabases(serverInfo)) {
            all.add((DatabaseInfo) databaseInfo);
        }

        return all;
    }

    /**
     * A single JobProperties carries the administrative connection, the job properties and the
     * merged script properties, and it is shared by every job created here. For each schema, in
     * list order, the steps registered for actionClass become jobs added under pageName. That page
     * name is what AddCurrentJobsPage.undo later uses to remove them.
     */
    void addSchemaJobsToRunner(WizardRunner runner,
                                       WizardInteractorData data,
                                       List<SchemaInfo> schemas,
                                       String pageName,
                                       Properties scriptProps,
                                       Properties jobProps,
                                       String connection,
                                       ActionClass actionClass)
        throws InteractorDataError, ValueNotFound, ConnectionNotFoundException
    {
        JobProperties jp = new JobProperties();
        jp.setConnection(ConnectionClass.ADMINISTRATIVE, connection);
        jp.setJobProperties(jobProps);
        jp.getScriptProperties().putAll(scriptProps);

        for (SchemaInfo schema : schemas) {
            List<ParameterizedJobFactory> jobFactories = new ArrayList<ParameterizedJobFactory>();
            ApplicationContextLogic logic = contextLogic();
            Application application = logic.getApp();
            // A fresh list per schema keeps jobs grouped by schema, in the order getSchemaSteps
            // returns them.
            jobFactories.addAll(application.getSchemaSteps(schema, actionClass));

            for (ParameterizedJobFactory factory : jobFactories) {
                runner.addJob(pageName, factory.createJob(jp));
            }
        }
    }

    /**
     * Builds a connect string from the current server's settings with the given password and
     * instance, opens a separate connection, and returns the VERSION column of the first row the
     * query returns. An empty result throws DatabaseToolException. The finally block closes the
     * connection and statement on every path, including when the query fails.
     */
    private String getInstalledVersion(WizardInteractorData data, String query, String password, String instance)
        throws InteractorDataError, SQLException, PrimaveraDatabaseException
    {
        DatabaseConnection dbConnection = null;
        PreparedStatement installedVersionQuery = null;

        String connectString = m_serverInfo.createConnectString(password, instance);

        try {
            dbConnection = new DatabaseConnection(connectString);
            installedVersionQuery = dbConnection.getConnection().prepareStatement(query);
            installedVersionQuery.execute();
            ResultSet rs = installedVersionQuery.getResultSet();
            if(rs.next()) {
                String installedVersionStringName = rs.getString("VERSION");
                return installedVersionStringName;
            }
            else {
                throw new DatabaseToolException("Version string Not found");
            }
        }
        finally {
            if(dbConnection != null) {
                dbConnection.close();
            }
            if(installedVersionQuery != null) {
                installedVersionQuery.close();
            }
        }
    }

    /**
     * Returns the selected existing tablespace when "useexisting" is true, otherwise the name
     * typed for a new tablespace. getLobTablespace and getIndexTablespace apply the same choice to
     * their own fields.
     */
    public String getDataTablespace(WizardInteractorData data)
        throws InteractorDataError
    {
        if(getUsingExistingTablespaces(data)) {
            return data.getValue("config_or_tblsp", "existingDatTbsp");
        }
        else {
            return data.getValue("config_or_tblsp", "datafile");
        }
    }

    /**
     * The workflow-only page always returns its new-tablespace name; its existing-tablespace
     * choice is not consulted here.
     */
    public String getWorkflowOnlyDataTablespace(WizardInteractorData data)
        throws InteractorDataError
    {
        return data.getValue("config_or_tblsp_workflow", "datafile");
    }

    /**
     * The three path getters read the location fields that CreateOracleDatabasePage.prepare fills
     * in on "create_or_tblsp".
     */
    public String getDataTablespacePath(WizardInteractorData data)
            throws InteractorDataError
    {
        return data.getValue("create_or_tblsp", "dataloc");
    }

    public String getIndexTablespacePath(WizardInteractorData data)
            throws InteractorDataError
    {
        return data.getValue("create_or_tblsp", "ndxloc");
    }

    public String getLobTablespacePath(WizardInteractorData data)
            throws InteractorDataError
    {
        return data.getValue("create_or_tblsp", "lobloc");
    }

    /**
     * Each size getter appends "M" to the typed number, so 200 becomes "200M".
     */
    public String getDataTablespaceSize(WizardInteractorData data)
            throws InteractorDataError
    {
        return data.getValue("config_or_tblsp", "datasize") + "M";
    }

    public String getIndexTablespaceSize(WizardInteractorData data)
            throws InteractorDataError
    {
        return data.getValue("config_or_tblsp", "ndxsize") + "M";
    }

    public String getLobTablespaceSize(WizardInteractorData data)
            throws InteractorDataError
    {
        return data.getValue("config_or_tblsp", "lobsize") + "M";
    }

    public String getLobTablespace(WizardInteractorData data)
            throws InteractorDataError
    {
        if(getUsingExistingTablespaces(data)) {
            return data.getValue("config_or_tblsp", "existingLobTbsp");
        }
        else {
            return data.getValue("config_or_tblsp", "lobfile");
        }
    }

    /**
     * Upper-cases the answer and compares it with "TRUE", so "true" and "True" both count. Any
     * other text counts as false.
     */
    private boolean getUsingExistingTablespaces(WizardInteractorData data)
        throws InteractorDataError
    {
        return data.getValue("config_or_tblsp", "useexisting").
            toUpperCase().equals(Boolean.TRUE.toString().toUpperCase());
    }

    public String getIndexTablespace(WizardInteractorData data)
            throws InteractorDataError
    {
        if(getUsingExistingTablespaces(data)) {
            return data.getValue("config_or_tblsp", "existingNdxTbsp");
        }
        else {
            return data.getValue("config_or_tblsp", "ndxfile");
        }
    }

    /**
     * Recomputes the upgrade information on every call, so each call may throw
     * NoUpgradePathFromVersion or UpgradeSchemaIsSameAsCurrentSchema. On success the installed
     * version's upgrade file is placed under the "version" job property.
     */
    protected Properties getUpgradeJobProperties(WizardInteractorData data,
                                                 InstallSuiteAction action,
                                                 String password,
                                                 String instance) throws Exception
    {
        Properties jobProperties = new Properties();

        resetUpgradeInformation(data, action);

        String file = m_installedVersion.getUpgradeFile();
        jobProperties.put("version", file);

        return jobProperties;
    }

    /**
     * The map is cleared before refilling so that tablespaces no longer on the server drop out.
     * Each name is then registered through StringLocalizer.setAsOwnTranslation before the pages
     * offer it as a selectable value.
     */
    private void resetOracleTablespacesMap()
    {
        m_oracleTablespaceMap.clear();
        m_oracleTablespaceMap.putAll(OracleLogic.getTablespaceMap(m_serverInfo.getConnection()));

        for(String tablespace : m_oracleTablespaceMap.keySet()) {
            StringLocalizer.setAsOwnTranslation(tablespace);
        }
    }

    /**
     * An existing tablespace keeps its known location. A new one is placed in the server's default
     * directory under its own name with ".DBF", so "PMDB_DAT1" becomes that directory followed by
     * "PMDB_DAT1.DBF". Nothing is inserted between the two parts, so the separator, if any, comes
     * from the directory string itself.
     */
    private String getTablespaceLocation(String tablespace,
                                         String location,
                                         DatabaseConnection connection)
    {
        if(location != null && !location.isEmpty()) {
            return location;
        }

        String defaultDirectory = OracleLogic.getDefaultDirectory(connection);
        return defaultDirectory + tablespace + ".DBF";
    }

    /**
     * Replaces the cached user set with a fresh read from the current connection, so each proposal
     * and collision check sees users created since the last read.
     */
    private static void resetOracleUsers(InstallSuiteAction action)
    {
        action.m_existingOracleUsers = OracleLogic.getExistingUsers(action.m_serverInfo.getConnection());
    }

    /**
     * Returns the first schema of the requested type, or null when the list has none.
     */
    private SchemaInfo getProductSchema(List<SchemaInfo> schemas, SchemaType schemaType)
    {
        for (SchemaInfo schema : schemas) {
            if (schema.getSchemaType() == schemaType) {
                return schema;
            }
        }
        return null;
    }

    private SchemaType getUpgradeSchemaType(WizardInteractorData data, InstallSuiteAction action)
        throws InteractorDataError, SchemaTypeNotFoundError
    {
        return getSchemaTypefromDatabase(data, action);
    }

    /**
     * The server type answer is compared in upper case. Only "SS" selects the SQL Server database
     * field; any other value reads the Oracle instance field.
     */
    private String getDatabaseForUpgrade(WizardInteractorData data)
        throws InteractorDataError
    {
        if(data.getValue("operation_pm", "servertype").toUpperCase().equals("SS")) {
            return data.getValue("connect_upgrade_ss", "database");
        }
        return data.getValue("connect_upgrade_or", "instance");
    }

    /**
     * Here only "OR", in any case, selects the Oracle detection; any other value uses SQL Server
     * detection. This is the reverse of the checks in getDatabaseForUpgrade and
     * getPasswordForUpgrade, which test for "SS". Both detections use the open connection and the
     * product's suite.
     */
    private static SchemaType getSchemaTypefromDatabase(WizardInteractorData data, InstallSuiteAction action)
        throws SchemaTypeNotFoundError, InteractorDataError
    {
        if(data.getValue("operation_pm", "servertype").toUpperCase().equals("OR")) {
            return OracleLogic.getSchemaType(action.m_serverInfo.getConnection(), action.m_product.getSuite());
        }
        return SqlServerLogic.getSchemaType(action.m_serverInfo.getConnection(), action.m_product.getSuite());
    }

    /**
     * Same "SS" test as getDatabaseForUpgrade, so the password and the database or instance always
     * come from the same connection page.
     */
    private String getPasswordForUpgrade(WizardInteractorData data)
        throws InteractorDataError
    {
        if(data.getValue("operation_pm", "servertype").toUpperCase().equals("SS")) {
            return data.getValue("connect_upgrade_ss", "password");
        }
        return data.getValue("connect_upgrade_or", "password");
    }

    // Reads the installed schema version and looks up the upgrade path to the latest version.
    private void resetUpgradeInformation(WizardInteractorData data, InstallSuiteAction action)
        throws Exception
    {
        // The version map is built from the currently selected schemas, and the detected type must
        // be among them for the lookups below to find a map and a schema.
        List<SchemaInfo> selectedSchemas = m_selectedSchemas;
        SchemaUpgradeVersionInfoMap schemaVersionMap = SchemaUpgradeVersionInfoMap.create(selectedSchemas);
        m_upgradeSchemaType = getUpgradeSchemaType(data, action);
        ProductUpgradeVersionMap versionMap = schemaVersionMap.get(m_upgradeSchemaType);

        // The version query is specific to the server type and is run over a separate connection
        // opened with the upgrade page's password, against the upgrade database or instance.
        String installedVersion = getInstalledVersion(data,
                getProductSchema(selectedSchemas, m_upgradeSchemaType).getVersionQuery(m_serverInfo.getType()),
                getPasswordForUpgrade(data),
                getDatabaseForUpgrade(data));

        // The order of the checks matters. An installed version missing from the map means no
        // upgrade path exists. A version that matches the latest one means there is nothing to
        // upgrade. Only when both checks pass is the from/to message logged.
        m_currentVersion = versionMap.getLastest();
        m_installedVersion = versionMap.get(installedVersion);

        if(m_installedVersion == null) {
            throw new NoUpgradePathFromVersion(m_currentVersion.getSchemaVersion(), installedVersion);
        }

        if(installedVersion.equals(m_currentVersion.getSchemaVersion())) {
            throw new UpgradeSchemaIsSameAsCurrentSchema(m_currentVersion.getVersionName());
        }

        String message = StringLocalizer.get("dbmt.info.upgrade.version.fromandto",
                new String[]{m_installedVersion.getSchemaVersion(), m_currentVersion.getSchemaVersion()});
        DBMTLogger.info(Channel.USER, message);
    }

    /**
     * Resolves the product as soon as the application is chosen. Like every page here, proceed
     * returns null on success and error text otherwise, so each catch block turns an exception
     * into that text.
     */
    private static class ProductInfoPage extends BaseWizardProgressor<InstallSuiteAction>
    {
        public ProductInfoPage(InstallSuiteAction action, String pageName)
        {
            super(action, pageName);
        }

        @Override
        public String proceed(WizardRunner runner,
                              WizardInteractorData pageData,
                              JobProperties overview)
        {
            try {
                getAction().m_product = getAction().getProductInfo(pageData);
            }
            catch (Throwable err) {
                return err.toString();
            }

            return null;
        }

        @Override
        public void undo(WizardRunner runner,
                         WizardInteractorData pageData,
                         JobProperties overview)
        {
            getAction().m_product = null;
        }
    }

    /**
     * Unlike the install connection pages, this class extends BaseWizardProgressor directly. Its
     * proceed therefore opens the new connection without disconnecting a previous one, and its
     * undo keeps the connection open.
     */
    private static class CreateOracleServerConnectionPageForUpgrade
        extends BaseWizardProgressor<InstallSuiteAction>
    {
        public CreateOracleServerConnectionPageForUpgrade(InstallSuiteAction action,
                                                   String pageName)
        {
            super(action, pageName);
        }

        @Override
        public void prepare(WizardRunner runner,
                            WizardInteractorData pageData,
                            JobProperties overview)
            throws InteractorDataError
        {
            // A host already present is left alone, so a value the user typed survives a revisit.
            // Only a missing host is filled with the local machine's name. A lookup failure is
            // only logged, which leaves the field empty.
            super.prepare(runner, pageData, overview);

            String host = pageData.getValue(getPage(), "host");
            if(host != null) {
                return;
            }

            try {
                InetAddress addr = InetAddress.getLocalHost();
                pageData.getPageData(getPage()).setValue("host", addr.getHostName());
            }
            catch (UnknownHostException err) {
                DBMTLogger.warn(Channel.DEV, "Unable to get hostname?  " +
                                err.getClass().getSimpleName()+ ": " +
                                err.getMessage());
            }
        }

        @Override
        public String proceed(WizardRunner runner,
                              WizardInteractorData pageData,
                              JobProperties overview)
        {
            ProductInfo product = getAction().m_product;

            try {
                // The connection has to be opened first: the upgrade branch of
                // getSelectedPMSchemas and getPmdbTablespaces both query the connection that this
                // call opens.
                getAction().m_serverInfo = createServer(pageData);
                getAction().m_selectedSchemas = getSelectedPMSchemas(
                                                   getAction(),
                                                   pageData,
                                                   product.getAllSchemas());
                // An Oracle upgrade has no SQL Server databases, so an empty set replaces whatever
                // an earlier SQL Server connection left.
                getAction().m_existingMsSqlDatabases = new HashSet<DatabaseInfo>();

                getAction().m_tablespaceSet = OracleLogic.getPmdbTablespaces(getAction().m_serverInfo.getConnection());
            }
            catch (SchemaTypeNotFoundError err) {
                return err.getLocalizedMessage();
            }
            catch (Throwable err) {
                return err.toString();
            }

            return null;
        }

        @Override
        public void undo(WizardRunner runner,
                         WizardInteractorData pageData,
                         JobProperties overview)
        {
        }

        /**
         * Reads the page's own fields via getPage(). A non-numeric port throws
         * NumberFormatException, which proceed's Throwable handler turns into text. The server is
         * named "temp" and is connected to the given instance immediately.
         */
        protected ServerInfo createServer(WizardInteractorData pageData)
            throws SQLException,
                   NumberFormatException,
                   InteractorDataError
        {
            String instance = pageData.getValue(getPage(), "instance");
            String host = pageData.getValue(getPage(), "host");
            int port =
                Integer.parseInt(pageData.getValue(getPage(), "port"));
            String password = pageData.getValue(getPage(), "password");
            String username = pageData.getValue(getPage(), "username");

            OracleServerInfo server =
                new OracleServerInfo("temp", host, instance);
            server.setPort(port);
            server.setUsername(username);
            server.connect(password, instance);
            return server;
        }
    }

    /**
     * Install variant: CreateServerConnectionPage handles disconnecting and connecting, and this
     * class adds the Oracle connection details.
     */
    private static class CreateOracleServerConnectionPageForInstall extends CreateServerConnectionPage
    {
        public CreateOracleServerConnectionPageForInstall(InstallSuiteAction action, String pageName)
        {
            super(action, pageName);
        }

        @Override
        protected ServerInfo createServer(WizardInteractorData pageData)
                throws SQLException, NumberFormatException, InteractorDataError
        {
            String instance = pageData.getValue(getPage(), "instance");
            String host = pageData.getValue(getPage(), "host");
            int port = Integer.parseInt(pageData.getValue(getPage(), "port"));
            String password = pageData.getValue(getPage(), "password");
            String username = pageData.getValue(getPage(), "username");

            OracleServerInfo server = new OracleServerInfo("temp", host, instance);
            server.setPort(port);
            server.setUsername(username);
            server.connect(password, instance);

            return server;
        }

        /**
         * Caches the server's user names right after connecting, so that user name proposals and
         * collision checks refer to this server.
         */
        @Override
        protected void doPostConnectionLogic()
            throws Exception
        {
            getAction().m_existingOracleUsers = OracleLogic.getExistingUsers(getAction().m_serverInfo.getConnection());
        }
    }

    /**
     * Opening the connection is only the first step here. proceed then detects the installed
     * schema, computes upgrade properties and adds the upgrade jobs, all within this page.
     */
    private static class CreateMSSqlServerConnectionPageForUpgrade extends CreateServerConnectionPage
    {
        public CreateMSSqlServerConnectionPageForUpgrade(InstallSuiteAction action, String pageName)
        {
            super(action, pageName);
        }

        @Override
        public String proceed(WizardRunner runner,
                              WizardInteractorData pageData,
                              JobProperties overview)
        {
            // The parent disconnects any old connection, connects to the named database and loads
            // the database list. Any error text it returns stops the work before upgrade
            // information is computed.
            String SUPER_proceed_reslt =
                super.proceed(runner, pageData, overview);
            if(SUPER_proceed_reslt != null) {
                return SUPER_proceed_reslt;
            }

            ProductInfo product = getAction().m_product;

            try {
                getAction().m_selectedSchemas = getSelectedPMSchemas(getAction(),
                                                             pageData,
                                                             product.getAllSchemas());
                // May throw when no upgrade path exists or the database is already current; the
                // Throwable handler turns either into error text.
                Properties prop =
                        getAction().getUpgradeJobProperties(pageData, getAction(), getPassword(pageData), getDatabase(pageData));

                Properties scriptProperties =
                    getScriptProperties(getAction().m_serverInfo.getType(),
                                        pageData);

                String connection = getConnectionString(getAction(), pageData);

                getAction().addSchemaJobsToRunner(runner,
                                      pageData,
                                      getAction().m_selectedSchemas,
                                      getPage(),
                                      scriptProperties,
                                      prop, connection,
                                      getAction().m_actionClass);

                // A PM database also gets the workflow schema's INSTALL steps, added under this
                // page with the same script properties, job properties and connection as the
                // upgrade jobs.
                if(getSchemaTypefromDatabase(pageData, getAction()) == SchemaType.PM) {
                    List<SchemaInfo> workflowSchemas = getWorkflowSchemas(getAction().m_product.getAllSchemas());

                    getAction().addSchemaJobsToRunner(runner,
                            pageData,
                            workflowSchemas,
                            getPage(),
                            scriptProperties,
                            prop, connection,
                            new ActionClass(ActionType.INSTALL,getAction().m_serverInfo.getType()));
                }

            }
            catch (InteractorDataError e) {
                return e.getLocalizedMessage();
            }
            catch(SchemaTypeNotFoundError e) {
                return e.getLocalizedMessage();
            }
            catch (ValueNotFound err) {
                return err.getClass().getSimpleName()+ ": " + err.getLocalizedMessage();
            }
            catch (Throwable err) {
                return err.getClass().getSimpleName()+ ": " + err.getLocalizedMessage();
            }

            return null;
        }

        @Override
        protected void doPostConnectionLogic()
            throws Exception
        {
            getAction().m_existingMsSqlDatabases =
                getAction().getDatabaseInfoSet(getAction().m_serverInfo);
        }

        /**
         * Returns the single key "pm.ss.privileged_user" with the fixed value "privuser", whatever
         * the server type or detected schema.
         */
        protected Properties getScriptProperties(ServerType serverType,
                                                 WizardInteractorData pageData)
                throws InteractorDataError
        {
            Properties properties = new Properties();

            properties.put("pm" + ".ss.privileged_user", "privuser");

            return properties;
        }

        /**
         * For SQL Server, connects to the upgrade database with the upgrade password. Any other
         * server type builds an Oracle connect string on the same host, with the
         * "configure_or_users" admin user as the user name and also as the password argument.
         */
        protected String getConnectionString(InstallSuiteAction action,
                                               WizardInteractorData pageData)
            throws InteractorDataError,
                   SQLException
        {
            String ret_val;

            if(pageData.getValue("operation_pm", "servertype").toUpperCase().equals("SS")) {
                ret_val =
                        action.m_serverInfo.createConnectString(getPassword(pageData), getDatabase(pageData));
            }
            else {
                OracleServerInfo serverInfo = new OracleServerInfo("temp", action.m_serverInfo.getHost(), getDatabase(pageData));
                serverInfo.setUsername(pageData.getValue("configure_or_users", "admuser"));
                ret_val = serverInfo.createConnectString(pageData.getValue("configure_or_users", "admuser"), getDatabase(pageData));
            }
            return ret_val;
        }

        private String getDatabase(WizardInteractorData pageData)
            throws InteractorDataError
        {
            return pageData.getValue("connect_upgrade_ss", "database");
        }

        private String getPassword(WizardInteractorData pageData)
            throws InteractorDataError
        {
            return pageData.getValue("connect_upgrade_ss", "password");
        }

        /**
         * Connects to the named database rather than to the server alone, so the version query and
         * schema detection run inside the database being upgraded.
         */
        @Override
        protected ServerInfo createServer(WizardInteractorData pageData)
            throws InteractorDataError, NumberFormatException, SQLException
        {
            String host = pageData.getValue(getPage(), "host");
            int port =
                Integer.parseInt(pageData.getValue(getPage(), "port"));
            String password = pageData.getValue(getPage(), "password");
            String username = pageData.getValue(getPage(), "username");
            String database = pageData.getValue(getPage(), "database");

            MSSqlServerInfo server =
                new MSSqlServerInfo("temp", host);

            server.setPort(port);
            server.setUsername(username);
            server.connect(password, database);

            return server;
        }
    }

    private static class CreateMSSqlServerConnectionPageForInstall extends CreateServerConnectionPage
    {
        public CreateMSSqlServerConnectionPageForInstall(InstallSuiteAction action, String pageName)
        {
            super(action, pageName);
        }

        /**
         * Connects at server level without a database, because the target database is created
         * later by CreateMSSqlDatabasePage.
         */
        @Override
        protected ServerInfo createServer(WizardInteractorData pageData)
            throws InteractorDataError, NumberFormatException, SQLException
        {
            String host = pageData.getValue(getPage(), "host");
            int port =
                Integer.parseInt(pageData.getValue(getPage(), "port"));
            String password = pageData.getValue(getPage(), "password");
            String username = pageData.getValue(getPage(), "username");

            MSSqlServerInfo server =
                new MSSqlServerInfo("temp", host);

            server.setPort(port);
            server.setUsername(username);
            server.connect(password);

            return server;
        }

        @Override
        protected void doPostConnectionLogic()
            throws Exception
        {
            getAction().m_existingMsSqlDatabases =
                getAction().getDatabaseInfoSet(getAction().m_serverInfo);
        }
    }

    private static class FinishPage extends BaseWizardProgressor<InstallSuiteAction>
    {
        public FinishPage(InstallSuiteAction action, String pageName)
        {
            super(action, pageName);
        }

        /**
         * Renders the "description" text of this page from the values accumulated in the shared
         * JobProperties.
         */
        @Override
        public void prepare(WizardRunner runner,
                            WizardInteractorData pageData,
                            JobProperties overview)
            throws InteractorDataError
        {
            List<String> list = new ArrayList<String>();
            list.add("description");

            pageData.getPageData(getPage()).setText(list, overview);
        }

        @Override
        public String proceed(WizardRunner runner,
                              WizardInteractorData pageData,
                              JobProperties overview)
        {
            try {
                resetWizardData(pageData);
            }
            catch (InteractorDataError err) {
                return err.getLocalizedMessage();
            }

            return null;
        }

        @Override
        public void undo(WizardRunner runner,
                         WizardInteractorData pageData,
                         JobProperties overview)
        {
        }

        /**
         * Clearing "dbname" lets CreateMSSqlDatabasePage.prepare propose a free name on a later
         * pass, but only when that field has no declared default; with a default, a null value
         * matches neither branch of its check.
         */
        private static void resetWizardData(WizardInteractorData pageData)
            throws InteractorDataError
        {
            pageData.getPageData("config_ss_db").setValue(
                         "dbname",
                         null);
        }
    }

    private static class CreateMSSqlDatabasePage extends BaseWizardProgressor<InstallSuiteAction>
    {
        public CreateMSSqlDatabasePage(InstallSuiteAction action, String pageName)
        {
            super(action, pageName);
        }

        @Override
        public void prepare(WizardRunner runner,
                            WizardInteractorData pageData,
                            JobProperties overview)
            throws InteractorDataError
        {
            String dataFile = "";
            String logFile = "";

            // Unlike other readers of this answer, the value is not case-converted. It must match
            // a SchemaType constant name exactly, or valueOf throws IllegalArgumentException out
            // of prepare.
            SchemaType schema = SchemaType.valueOf(pageData.getPageData("pm_install").getValue("schema"));

            String placeholder = pageData.getValue("config_ss_db", "dbname");

            String placeholderDefValue = pageData.getPageData("config_ss_db").getDef().get("dbname").getDefaultValue();

            // Only propose a free database name while the user has not changed the default.
            if((placeholder == null && placeholderDefValue == null) ||
               (placeholder != null &&
                placeholderDefValue != null &&
                placeholder.equals(placeholderDefValue))) {
                // With "PMDB" already taken on the server, a PM schema gets "PMDB1" here. A name
                // the user typed over the default is kept untouched.
                placeholder =
                    InstallSuiteAction.getDefaultDbName(schema, pageData, getAction().m_existingMsSqlDatabases);

                if (placeholder != null) {
                    pageData.getPageData("config_ss_db").setValue("dbname",
                                            placeholder);
                }
            }

            logFile = "";

            // The file paths are rebuilt from the current name on every prepare, overwriting edits
            // to them. With directory "C:\Data" and name "PMDB1", they become
            // "C:\Data\PMDB1_DAT.MDF" and "C:\Data\PMDB1_LOG.LDF".
            String masterFile = SqlServerLogic.getMasterFileDirectory(getAction().m_serverInfo.getConnection());
            dataFile = masterFile + "\\" + pageData.getPageData("config_ss_db").getValue(
                "dbname") + "_DAT.MDF";

            logFile = masterFile + "\\" + pageData.getPageData("config_ss_db").getValue(
                "dbname") + "_LOG.LDF";

            pageData.getPageData("config_ss_db").setValue("datafile",dataFile);
            pageData.getPageData("config_ss_db").setValue("logfile",logFile);
        }

        @Override
        public String proceed(WizardRunner runner,
                              WizardInteractorData pageData,
                              JobProperties overview)
        {
            try {
                String database = getDatabase(pageData);

                // Two connect strings are built: one at server level for creating the database,
                // and one naming the new database for the jobs that run inside it.
                String adminConnection =
                    getAction().m_serverInfo.createConnectString(getPassword(pageData));
                String privContection =
                    getAction().m_serverInfo.createConnectString(getPassword(pageData),
                                                         database);

                // The name check ignores case and runs before any job is built, so an existing
                // database is never passed to the creation steps.
                for (DatabaseInfo db : getAction().m_existingMsSqlDatabases) {
                    if (db.getName().equalsIgnoreCase(database)) {
                        return StringLocalizer.get("dbmt.error.install.databaseexists",
                                                   new String[]{database});
                    }
                }

                for (SchemaInfo selectedSchema : getAction().m_selectedSchemas) {
                    Application app = getAction().contextLogic().getApp();

                    ActionClass dbCreateClass =
                        new ActionClass(ActionType.DBCREATE,
                                        getAction().m_serverInfo.getType());
                    List<ParameterizedJobFactory> dbCreateFactories =
                        app.getSchemaSteps(selectedSchema, dbCreateClass);

                    ActionClass dbUsersClass =
                        new ActionClass(ActionType.DBUSERS,
                                        getAction().m_serverInfo.getType());
                    List<ParameterizedJobFactory> dbUserFactories =
                        app.getSchemaSteps(selectedSchema, dbUsersClass);

                    Properties script =
                        getAction().getCreateSSDBScriptProperties(pageData, "config_ss_db");

                    // This aliases the shared overview rather than copying it. Script properties
                    // therefore accumulate in it, and the two connections set here stay in it for
                    // later pages.
                    JobProperties jobProperties = overview;
                    jobProperties.getScriptProperties().putAll(script);
                    jobProperties.setConnection(ConnectionClass.SYSADMIN,
                                                adminConnection);
                    jobProperties.setConnection(ConnectionClass.SYSUSER,
                                                privContection);

                    // DBCREATE jobs go into the list before DBUSERS jobs, so the database creation
                    // steps precede the user steps for each schema.
                    List jobs = new ArrayList();
                    for (ParameterizedJobFactory factory : dbCreateFactories) {
                        jobs.add(factory.createJob(jobProperties));
                    }

                    for (ParameterizedJobFactory factory : dbUserFactories) {
                        jobs.add(factory.createJob(jobProperties));
                    }

                    // The listener turns a job failure into a RuntimeException. If that exception
                    // reaches this method, the Throwable handler returns it as the page's error
                    // text.
                    JobListenerAdaptor listener = new JobListenerAdaptor() {
                        @Override
                        public void jobFailed(JobFailedEvent event)
                        {
                            throw new RuntimeException(event.toString());
                        }
                    };
                    JobWatcher watcher = new JobWatcher();
                    // Unlike other pages, this one hands its jobs to runner.commit, not addJob,
                    // and does so once per selected schema.
                    runner.commit(listener, jobs, watcher);
                }
            }
            catch (Throwable err) {
                return err.toString();
            }

            return null;
        }

        @Override
        public void undo(WizardRunner runner,
                         WizardInteractorData pageData,
                         JobProperties overview)
        {}

        private String getDatabase(WizardInteractorData pageData)
            throws InteractorDataError
        {
            return pageData.getValue("config_ss_db", "dbname");
        }

        private String getPassword(WizardInteractorData pageData)
            throws InteractorDataError
        {
            return pageData.getValue("connect_install_ss", "password");
        }
    }

    private static class OperationPMPage extends BaseWizardProgressor<InstallSuiteAction>
    {
        public OperationPMPage(InstallSuiteAction action, String pageName)
        {
            super(action, pageName);
        }

        @Override
        public String proceed(WizardRunner runner,
                              WizardInteractorData pageData,
                              JobProperties overview)
        {
            try {
                // The product is resolved again from the application answer, so this page works
                // even if ProductInfoPage's result was undone.
                getAction().m_product = getAction().getProductInfo(pageData);

                ActionType action = getActionType(getAction().m_product.getSuite(), pageData);
                ServerType server = getServerType(getAction().m_product.getSuite(), action, pageData);
                getAction().m_actionClass = new ActionClass(action, server);

                String licenseKey = getLicenseType(pageData);
                LicenseType lic;

                // The license type is given by the first two characters of the product key.
                try {
                    // A key starting with " it" is trimmed to "it", upper-cased to "IT" and mapped
                    // to LicenseType.IT. An unknown prefix throws IllegalArgumentException, which
                    // gives the localized invalid-key message. A key shorter than two characters
                    // throws StringIndexOutOfBoundsException instead, which the outer handler
                    // reports as class name and message.
                    lic = LicenseType.valueOf(licenseKey.trim().substring(0, 2).toUpperCase());
                }
                catch (IllegalArgumentException err) {

                    return StringLocalizer.get(
                            "dbmt.error.install.invlalidproductkey",
                            new String[]{licenseKey});
                }

                getAction().m_licType = lic;
            }
            catch (Throwable err) {
                err.printStackTrace();
                return err.getClass().getSimpleName() + ": " +
                    err.getLocalizedMessage();
            }

            return null;
        }

        private String getLicenseType(WizardInteractorData pageData)
            throws InteractorDataError
        {
            return pageData.getValue("operation_pm", "key");
        }

        /**
         * Clears only the action class and schema selection; the product and license type keep
         * their values.
         */
        @Override
        public void undo(WizardRunner runner,
                         WizardInteractorData pageData,
                         JobProperties overview)
        {
            getAction().m_actionClass = null;
            getAction().m_selectedSchemas = null;
        }

        /**
         * Compares the exact text "OR" or "SS", with no case conversion. Any other value, a
         * missing value, or a suite other than PM gives null, and that null becomes the
         * ActionClass's server type.
         */
        private ServerType getServerType(ProductSuiteType product,ActionType actionType,
                                         WizardInteractorData pageData)
            throws InteractorDataError
        {
            if(product == ProductSuiteType.PM) {

                String operationType = pageData.getValue("operation_pm", "servertype");
                if(operationType == null) {
                    return null;
                }

                if(operationType.equals("OR")) {
                    return ServerType.ORACLE;
                }
                else if(operationType.equals("SS")) {
                    return ServerType.SQLSERVER;
                }
                else {
                    return null;
                }
            }
            else {
                return null;
            }

        }

        /**
         * The "operation" answer must be an exact ActionType constant name. Other text throws
         * IllegalArgumentException, which proceed's outer handler reports.
         */
        private ActionType getActionType(ProductSuiteType product,
                                         WizardInteractorData pageData)
            throws InteractorDataError
        {
            if (product == ProductSuiteType.PM) {
                String value = pageData.getValue("operation_pm", "operation");

                ActionType actionType = ActionType.valueOf(value);
                return actionType;
            }

            return null;
        }
    }

    private static class PmOptionsProgressor
        extends BaseWizardProgressor<InstallSuiteAction>
    {
        public PmOptionsProgressor(InstallSuiteAction action, String pageName)
        {
            super(action, pageName);
        }

        @Override
        public String proceed(WizardRunner runner,
                              WizardInteractorData pageData,
                              JobProperties overview)
        {
            // Only InteractorDataError and SchemaTypeNotFoundError are caught here; any other
            // exception propagates to the caller of proceed.
            ProductInfo product = getAction().m_product;

            try {
                getAction().m_selectedSchemas =
                        getSelectedPMSchemas(getAction(),
                                                             pageData,
                                                             product.getAllSchemas());
            }
            catch (InteractorDataError err) {
                return err.getLocalizedMessage();
            }
            catch (SchemaTypeNotFoundError err) {
                return err.getLocalizedMessage();
            }

            return null;
        }

        @Override
        public void undo(WizardRunner runner,
                         WizardInteractorData pageData,
                         JobProperties overview)
        {}
    }

    private static class CreateOracleDatabasePage extends BaseWizardProgressor<InstallSuiteAction>
    {
        public CreateOracleDatabasePage(InstallSuiteAction action, String pageName)
        {
            super(action, pageName);
        }

        @Override
        public void prepare(WizardRunner runner,
                            WizardInteractorData pageData,
                            JobProperties overview)
            throws InteractorDataError
        {
            // The three names honour the "useexisting" choice. An existing tablespace's location
            // is found in the map under its upper-cased name; a new name falls through to the
            // default directory.
            String datatablespace = getAction().getDataTablespace(pageData);
            String indextablespace = getAction().getIndexTablespace(pageData);
            String lobtablespace = getAction().getLobTablespace(pageData);

            String locationValue = getAction().m_oracleTablespaceMap.get(
                datatablespace.toUpperCase());
            pageData.getPageData(getPage()).setValue("dataloc",
                                            getAction().getTablespaceLocation(datatablespace,
                                                                locationValue,
                                                                getAction().m_serverInfo.getConnection()));
            locationValue = getAction().m_oracleTablespaceMap.get(indextablespace.toUpperCase());
            pageData.getPageData(getPage()).setValue("ndxloc",
                                            getAction().getTablespaceLocation(indextablespace,
                                                                locationValue,
                                                                getAction().m_serverInfo.getConnection()));

            locationValue = getAction().m_oracleTablespaceMap.get(lobtablespace.toUpperCase());
            pageData.getPageData(getPage()).setValue("lobloc",
                                            getAction().getTablespaceLocation(lobtablespace,
                                                                locationValue,
                                                                getAction().m_serverInfo.getConnection()));
        }

        @Override
        public String proceed(WizardRunner runner,
                              WizardInteractorData pageData,
                              JobProperties overview)
        {
            // The schema selection is recomputed here so that jobs follow the latest "pm_install"
            // answers.
            try {
                ProductInfo product = getAction().m_product;
                getAction().m_selectedSchemas = getSelectedPMSchemas(getAction(),
                                                             pageData,
                                                             product.getAllSchemas());

                // Script properties are merged into the shared overview before any job is created,
                // so each job created below gets the tablespace names, paths and sizes.
                Properties script = getScriptProperties(getAction(), pageData);
                overview.getScriptProperties().putAll(script);

                for (SchemaInfo schema : getAction().m_selectedSchemas) {
                    ActionClass actionClass =
                        new ActionClass(ActionType.DBCREATE,
                                        getAction().m_serverInfo.getType());

                    List<ParameterizedJobFactory> jobFactories =
                        new ArrayList<ParameterizedJobFactory>();
                    ApplicationContextLogic logic = getAction().contextLogic();
                    Application application = logic.getApp();
                    jobFactories.addAll(application.getSchemaSteps(schema, actionClass));

                    String instance = getDatabase(pageData);
                    String password = getPassword(pageData);

                    // Every DBCREATE job connects as SYSADMIN to the install instance with the
                    // install password. The connection is set again for each schema, with the same
                    // value each time.
                    String conn = getAction().m_serverInfo.createConnectString(password, instance);
                    overview.setConnection(ConnectionClass.SYSADMIN, conn);

                    for (ParameterizedJobFactory factory : jobFactories) {
                        try {
                            runner.addJob(getPage(), factory.createJob(overview));
                        }
                        catch (ValueNotFound err) {
                            return err.getLocalizedMessage();
                        }
                    }
                }
            }
            catch (Throwable err) {
                return err.getLocalizedMessage();
            }

            return null;
        }

        private String getDatabase(WizardInteractorData pageData) throws InteractorDataError
        {
            return pageData.getValue("connect_install_or", "instance");
        }

        private String getPassword(WizardInteractorData pageData) throws InteractorDataError
        {
            return pageData.getValue("connect_install_or", "password");
        }

        private Properties getScriptProperties(InstallSuiteAction action,
                                               WizardInteractorData pageData)
        throws InteractorDataError
        {
            Properties properties = action.getCreateORDBScriptProperties(pageData);
            return properties;
        }

        @Override
        public void undo(WizardRunner runner,
                         WizardInteractorData pageData,
                         JobProperties overview)
        {}
    }

    /**
     * Workflow-only Oracle path: it places the workflow tablespace and adds the JR schema's
     * DBCREATE jobs, using the admin user created by the earlier workflow users page.
     */
    private static class CreateOracleTablespaceForWorkflowPage extends BaseWizardProgressor<InstallSuiteAction> {

        public CreateOracleTablespaceForWorkflowPage(InstallSuiteAction action, String pageName) {
            super(action, pageName);
        }

        @Override
        public void prepare(WizardRunner runner,
                            WizardInteractorData pageData,
                            JobProperties overview)
            throws InteractorDataError
        {
            // The location is looked up under the upper-cased name. A tablespace already known on
            // the server keeps its location; otherwise the default directory plus "<name>.DBF" is
            // proposed.
            String dataTablespace = this.getAction().getWorkflowOnlyDataTablespace(pageData);
            String datapath = getAction().m_oracleTablespaceMap.get(dataTablespace.toUpperCase());
            pageData.getPageData(getPage()).setValue("dataloc",
                                           getAction().getTablespaceLocation(dataTablespace,
                                                                             datapath,
                                                                             getAction().m_serverInfo.getConnection()));
        }

        @Override
        public String proceed(WizardRunner runner,
                              WizardInteractorData pageData,
                              JobProperties overview)
        {
            try {
                String adminUser = pageData.getValue("configure_or_users_workflow", "admuser");
                // Script and connection details come from the workflow users page and from the
                // second workflow connection page, which must both have been answered.
                Properties scriptProps = getScriptProperties(pageData, adminUser);

                String connection = getConnectString(pageData, adminUser);
                List<SchemaInfo> workflowSchemas = InstallSuiteAction.getWorkflowSchemas(getAction().m_product.getAllSchemas());
                // The step class is always DBCREATE on Oracle, and the job properties are empty,
                // so only script properties and the connection reach these jobs.
                getAction().addSchemaJobsToRunner(
                        runner,
                        pageData,
                        workflowSchemas,
                        getPage(),
                        scriptProps,
                        new Properties(),
                        connection,
                        new ActionClass(ActionType.DBCREATE, ServerType.ORACLE)
                );
            }
            catch (Throwable err) {
                return err.getClass().getSimpleName() + ": " + err.getLocalizedMessage();
            }

            return null;
        }

        /**
         * Builds the connect string on the current server, using the password and instance from
         * the second workflow connection page.
         */
        private String getConnectString(WizardInteractorData pageData, String adminUser)
            throws InteractorDataError, SQLException
        {
            String passwordAfterDBSetup = pageData.getValue("connect_install_or_second_workflow", "password");
            String instanceForWorkflow =  pageData.getValue("connect_install_or_second_workflow", "instance");
            String databaseConnStr = getAction().m_serverInfo.createConnectString(passwordAfterDBSetup, instanceForWorkflow);
            return databaseConnStr;
        }

        private Properties getScriptProperties(WizardInteractorData pageData, String adminUser)
                throws InteractorDataError
        {
            Properties props = new Properties();

            props.put("cr.or.user", adminUser);
            props.put("cr.or.password", adminUser);

            String workflowTablespaceName = getTablespaceName(pageData);

            // The "pm" and "jr" data tablespace keys both name the workflow tablespace. The JR
            // path and size come from this page and the workflow tablespace page.
            props.put("pm" + PARAM_NAME_OR_DATA_TABLESPACE, workflowTablespaceName);
            props.put("jr" + PARAM_NAME_OR_DATA_TABLESPACE, workflowTablespaceName);
            props.put("jr" + PARAM_NAME_OR_DATA_PATH, getDatafileName(pageData));
            props.put("jr" + PARAM_NAME_OR_DATA_TABLESPACE_SIZE, getTablespaceSize(pageData));

            return props;
        }

        private String getDatafileName(WizardInteractorData pageData) throws InteractorDataError {
            return pageData.getValue("create_or_tblsp_workflow", "dataloc");
        }

        private String getTablespaceName(WizardInteractorData pageData) throws InteractorDataError {
            return pageData.getValue("config_or_tblsp_workflow", "datafile");
        }

        private String getTablespaceSize(WizardInteractorData pageData) throws InteractorDataError {
            return pageData.getValue("config_or_tblsp_workflow", "datasize") + "M";
        }

        @Override
        public void undo(WizardRunner runner, WizardInteractorData pageData, JobProperties overview) {

        }
    }

    private static class AddOrUsersWorkflowInstallJobs extends BaseWizardProgressor<InstallSuiteAction>
    {
        public AddOrUsersWorkflowInstallJobs(InstallSuiteAction action,
                                            String pageName)
        {
            super(action, pageName);
        }

        /**
         * Refreshes tablespaces and users from the current connection, fills both selection lists
         * and proposes a free admin user name. If "admuser" is already taken, "admuser1" is
         * proposed.
         */
        @Override
        public void prepare(WizardRunner runner,
                            WizardInteractorData pageData,
                            JobProperties overview)
                throws InteractorDataError
        {
            getAction().resetOracleTablespacesMap();
            Set<String> tempTablespaceSet = new HashSet<String>();
            tempTablespaceSet.addAll(OracleLogic.getTemporaryTablespaces(getAction().m_serverInfo.getConnection()));

            SelectTypeDef tsp_type_def = (SelectTypeDef)
                pageData.getPageData(getPage()).getDef().
                    getTypeDef("defaulttblsp");
            tsp_type_def.reset();
            for(String tablespace : getAction().m_oracleTablespaceMap.keySet()) {
                tsp_type_def.addValue(new EnumDataEntry(tablespace, tablespace, tablespace, ""));
            }
            // The first sorted tablespace is preselected, then replaced by the one chosen on the
            // workflow tablespace page. That value is set even when it names a new tablespace not
            // yet in the list.
            if(tsp_type_def.getValues().size() > 0) {
                pageData.getPageData(getPage()).setValue("defaulttblsp",
                                                       tsp_type_def.getValues().get(0).getId());
                String val = getSelectedDataTablespace(pageData);
                if(val != null) {
                    pageData.getPageData(getPage()).setValue("defaulttblsp", val);
                }
            }
            SelectTypeDef temp_tsp_type_def = (SelectTypeDef)
                    pageData.getPageData(getPage()).getDef().
                    getTypeDef("temptblsp");
            temp_tsp_type_def.reset();
            // Temporary tablespaces come from a HashSet, so the entry preselected first follows
            // the set's iteration order rather than any sorting.
            Iterator<String> tspI = tempTablespaceSet.iterator();
            while (tspI.hasNext()) {
                String tablespace = tspI.next();
                temp_tsp_type_def.addValue(new EnumDataEntry(tablespace, tablespace, tablespace, ""));
            }
            if(temp_tsp_type_def.getValues().size() > 0) {
                pageData.getPageData(getPage()).setValue("temptblsp",
                        temp_tsp_type_def.getValues().get(0).getId());
            }
            InstallSuiteAction.resetOracleUsers(getAction());

            // The current field value is the starting point, so a name the user typed is kept when
            // free, or gets a numeric suffix when taken.
            String useradminDefaultVal = getDefaultOracleUserName(
                                             getAction().m_existingOracleUsers,
                                             pageData.getValue(getPage(), "admuser"));
            pageData.getPageData(getPage()).setValue("admuser",
                                                  useradminDefaultVal);
        }

        private String getSelectedDataTablespace(WizardInteractorData pageData)
                throws InteractorDataError {
            if(pageData.getValue("config_or_tblsp_workflow", "useexisting").
                    toString().toUpperCase().equals(Boolean.TRUE.toString().toUpperCase())) {
                return pageData.getValue("config_or_tblsp_workflow", "existingDatTbsp");
            } else {
                return pageData.getValue("config_or_tblsp_workflow", "datafile");
            }
        }

        @Override
        public String proceed(WizardRunner runner,
                              WizardInteractorData pageData,
                              JobProperties overview)
        {
            try {
                try {
                    String admu_user = pageData.getValue(getPage(), "admuser").
                                    toLowerCase();

                    // Compared in lower case against the cached users, which were refreshed in
                    // prepare. A collision names the second workflow connection's instance in the
                    // message.
                    if (getAction().m_existingOracleUsers.contains(admu_user)) {
                        return StringLocalizer.get("dbmt.error.install.oracle.userexists",
                                                   new String[]{
                                                       pageData.getValue("connect_install_or_second_workflow", "instance"),
                                                       admu_user});
                    }
                }
                catch (Throwable err) {
                    return err.getClass().getSimpleName() + ": " + err.getLocalizedMessage();
                }

                Properties scriptProperties = getAction().getCreateORWorkflowDBScriptProperties(pageData);
                overview.getScriptProperties().putAll(scriptProperties);

                // DBUSERS jobs for the workflow schemas connect as SYSADMIN at the server level.
                // If getServerConnectionString fails, it logs the error and a null connect string
                // is set.
                String serverConnectionString = getServerConnectionString(getAction(), pageData);

                overview.setConnection(ConnectionClass.SYSADMIN, serverConnectionString);

                ProductInfo product = getAction().m_product;
                List<SchemaInfo> selectedWorkflowSchemas =
                        getSelectedWorkflowSchemas(getAction(), pageData, product.getAllSchemas());
                ActionClass ac = new ActionClass(ActionType.DBUSERS, getAction().m_actionClass.getServerType());
                for(SchemaInfo schema : selectedWorkflowSchemas) {
                    List<ParameterizedJobFactory> jobFactories = new ArrayList<ParameterizedJobFactory>();
                    Application application = getAction().contextLogic().getApp();
                    jobFactories.addAll(application.getSchemaSteps(schema, ac));

                    for (ParameterizedJobFactory factory : jobFactories) {
                        try {
                            runner.addJob(getPage(), factory.createJob(overview));
                        }
                        catch (ValueNotFound err) {
                            return err.getLocalizedMessage();
                        }
                    }
                }
                // After the user jobs are added, the ADMINISTRATIVE connection is set to the
                // instance as the new admin user. The jobs for the run's action class are added
                // next, in that order, using the same shared overview.
                String databaseConnectionString = getDatabaseConnectionString(getAction(), pageData);
                overview.setConnection(ConnectionClass.ADMINISTRATIVE, databaseConnectionString);

                for(SchemaInfo schema : selectedWorkflowSchemas) {
                    List<ParameterizedJobFactory> jobFactories = new ArrayList<ParameterizedJobFactory>();
                    Application application = getAction().contextLogic().getApp();
                    jobFactories.addAll(application.getSchemaSteps(schema, getAction().m_actionClass));
                    for (ParameterizedJobFactory pjf : jobFactories) {
                        try {
                            runner.addJob(getPage(), pjf.createJob(overview));
                        }
                        catch(ValueNotFound err) {
                            return err.getLocalizedMessage();
                        }
                    }
                }

            }
            catch (InteractorDataError err) {
                return err.getLocalizedMessage();
            }
            catch (Throwable ex) {
                ex.printStackTrace();
                return ex.getLocalizedMessage();
            }

            return null;
        }

        /**
         * Builds a new Oracle server description on the same host and workflow instance. The admin
         * user name serves as both the user name and the password argument.
         */
        private String getDatabaseConnectionString(InstallSuiteAction action,
                                                 WizardInteractorData pageData) throws InteractorDataError {
            String adminUser = pageData.getValue("configure_or_users_workflow", "admuser");
            OracleServerInfo oracleInfo = new OracleServerInfo("temp", action.m_serverInfo.getHost(), getDatabase(pageData));
            oracleInfo.setUsername(adminUser);
            return oracleInfo.createConnectString(adminUser, getDatabase(pageData));
        }

        /**
         * An SQLException is logged to the user channel instead of being thrown, and the method
         * then returns null.
         */
        private String getServerConnectionString(InstallSuiteAction action,
                                                 WizardInteractorData pageData)
        throws InteractorDataError
        {
            String passwordAfterDBSetup = pageData.getValue("connect_install_or_second_workflow", "password");
            String instanceForWorkflow =  pageData.getValue("connect_install_or_second_workflow", "instance");
            try {
                return action.m_serverInfo.createConnectString(passwordAfterDBSetup, instanceForWorkflow);
            } catch (SQLException e) {
                DBMTLogger.error(Channel.USER, StringLocalizer.get("dbmt.error.sqlerror", new String[]{e.getLocalizedMessage()}));
            }
            return null;
        }


        @Override
        public void undo(WizardRunner runner,
                         WizardInteractorData pageData,
                         JobProperties overview)
        {}

        private String getDatabase(WizardInteractorData pageData) throws InteractorDataError
        {
            return pageData.getValue("connect_install_or_second_workflow", "instance");
        }

    }

    private static class OracleConfigureUsersPage extends BaseWizardProgressor<InstallSuiteAction>
    {
        public OracleConfigureUsersPage(InstallSuiteAction action,
                                            String pageName)
        {
            super(action, pageName);
        }

        /**
         * Prepares the product's Oracle users page: it lists tablespaces and temporary
         * tablespaces, preselects the data tablespace chosen on "config_or_tblsp", and proposes
         * free names for the admin, privileged and public users.
         */
        @Override
        public void prepare(WizardRunner runner,
                            WizardInteractorData pageData,
                            JobProperties overview)
                throws InteractorDataError
        {
            Set<String> temp_tsp_set = new HashSet<String>();
            temp_tsp_set.addAll(OracleLogic.getTemporaryTablespaces(getAction().m_serverInfo.getConnection()));
            getAction().resetOracleTablespacesMap();
            SelectTypeDef tsp_type_def = (SelectTypeDef)
                pageData.getPageData(getPage()).getDef().
                    getTypeDef("defaulttblsp");
            tsp_type_def.reset();
            Iterator<String> tspI = getAction().m_oracleTablespaceMap.keySet().iterator();
            while (tspI.hasNext()) {
                String tablespace = tspI.next();
                tsp_type_def.addValue(new EnumDataEntry(tablespace, tablespace, tablespace, ""));
            }
            if(tsp_type_def.getValues().size() > 0) {
                pageData.getPageData(getPage()).setValue("defaulttblsp",tsp_type_def.getValues().get(0).getId());
                String val = getSelectedDataTablespace(pageData);
                if(val != null) {
                    pageData.getPageData(getPage()).setValue("defaulttblsp",val);
                }
            }
            SelectTypeDef temp_tsp_type_def = (SelectTypeDef)
                    pageData.getPageData(getPage()).getDef().
                    getTypeDef("temptblsp");
            temp_tsp_type_def.reset();
            Iterator<String> tempTspI = temp_tsp_set.iterator();
            while (tempTspI.hasNext()) {
                String tablespace = tempTspI.next();
                temp_tsp_type_def.addValue(new EnumDataEntry(tablespace, tablespace, tablespace, ""));
            }
            if(temp_tsp_type_def.getValues().size() > 0) {
                pageData.getPageData(getPage()).setValue("temptblsp",temp_tsp_type_def.getValues().get(0).getId());
            }

            // Users are re-read first, so each proposal checks against the server's current user
            // list. Each name is suffixed independently, for example "privuser" becoming
            // "privuser1" when taken.
            InstallSuiteAction.resetOracleUsers(getAction());
            String[] userTypes = new String[] {"adm", "priv", "pub"};
            for (String userType : userTypes) {
                String key = userType + "user";
                String defaultVal = getDefaultOracleUserName(
                                                    getAction().m_existingOracleUsers,
                                                    pageData.getValue(getPage(), key));
                pageData.getPageData(getPage()).setValue(key,
                                      defaultVal);
            }
        }

        private String getSelectedDataTablespace(WizardInteractorData pageData)
                throws InteractorDataError {
            if(pageData.getValue("config_or_tblsp", "useexisting").
                    toString().toUpperCase().equals(Boolean.TRUE.toString().toUpperCase())) {
                return pageData.getValue("config_or_tblsp", "existingDatTbsp");
            } else {
                return pageData.getValue("config_or_tblsp", "datafile");
            }
        }

        @Override
        public String proceed(WizardRunner runner,
                              WizardInteractorData pageData,
                              JobProperties overview)
        {
            // Checks all three names before reporting, so a single message lists every collision.
            // ["privuser", "pubuser"] is reported as "privuser, pubuser".
            List<String> errorUserNames = new ArrayList<String>();
            try {
                String[] userTypes = new String[] {"adm", "priv", "pub"};
                for (String userType : userTypes) {
                    String key = userType + "user";
                    String username = pageData.getValue(getPage(), key).
                        toLowerCase();

                    if (getAction().m_existingOracleUsers.contains(username)) {
                        errorUserNames.add(username);
                    }
                }

                if (!errorUserNames.isEmpty()) {
                    StringBuffer buff = new StringBuffer(errorUserNames.get(0));
                    for (int i = 1; i < errorUserNames.size(); ++i) {
                        buff.append(", " + errorUserNames.get(i));
                    }

                    return StringLocalizer.get(
                               "dbmt.error.install.oracle.usersexist",
                               new String[]{
                                   pageData.getValue("connect_install_or", "instance"),
                                   buff.toString()});
                }

                // The passwords of the new users are initialised to their user names.
                for(String userType : userTypes) {
                   // The "pass" fields are written only after all three names are known to be
                   // free, so a failed check leaves them unchanged.
                   String key = userType + "user";
                   String password_param = userType + "pass";
                   String value = pageData.getValue(getPage(), key);
                   pageData.getPageData(getPage()).setValue(password_param,
                                         value);
                }
            }
            catch (Throwable err) {
                return err.getClass().getSimpleName() + ": " +
                    err.getLocalizedMessage();
            }

            return null;
        }

        @Override
        public void undo(WizardRunner runner,
                         WizardInteractorData pageData,
                         JobProperties overview)
        {}
    }

    /**
     * Proposes names for new data, index and LOB tablespaces, and preselects existing ones from
     * the server. Its proceed accepts any answers; other pages read the choices later.
     */
    private static class OracleTablespaceConfigurationPage
        extends BaseWizardProgressor<InstallSuiteAction>
    {
        /**
         * Maps each existing-tablespace field to the suffix whose prefixed name is preselected
         * when present. It is built once, in the static initializer.
         */
        private static final Map<String,String> s_defaultTablespaceMap;

        static {
            s_defaultTablespaceMap = createDefaultTablespaceMap();
        }

        public OracleTablespaceConfigurationPage(InstallSuiteAction action, String pageName) {
            super(action, pageName);
        }

        @Override
        public void prepare(WizardRunner runner,
                            WizardInteractorData pageData,
                            JobProperties overview)
                throws InteractorDataError
        {
            String schemaType = pageData.getValue("pm_install", "schema");

            String defaultPrefix = "PMDB";
            // The prefix is "MMDB" when the schema answer is "MM" in any case, and "PMDB"
            // otherwise, giving new names such as "MMDB_DAT1".
            if(schemaType.toUpperCase().equals("MM")) {
                defaultPrefix = "MMDB";
            }

            pageData.getPageData(getPage()).setValue("datafile",
                                                                   defaultPrefix +
                                                                   "_DAT1");

            pageData.getPageData(getPage()).setValue("ndxfile",
                                                                   defaultPrefix +
                                                                   "_NDX1");

            pageData.getPageData(getPage()).setValue("lobfile",
                                                                   defaultPrefix +
                                                                   "_LOB1");

            getAction().resetOracleTablespacesMap();
            String[] paramNames =
                {"existingDatTbsp", "existingNdxTbsp",
                 "existingLobTbsp"};
            for(String param : paramNames) {
                SelectTypeDef tsp_type_def = (SelectTypeDef)
                    pageData.getPageData(getPage()).getDef().
                        getTypeDef(param);
                tsp_type_def.reset();
                Iterator<String> tspI = getAction().m_oracleTablespaceMap.keySet().
                                            iterator();
                while (tspI.hasNext()) {
                    String tablespace = tspI.next();
                    tsp_type_def.addValue(
                        new EnumDataEntry(tablespace, tablespace, tablespace, ""));
                }

                // The prefixed default is preselected when the server has it, compared without
                // regard to case; otherwise the first sorted tablespace is. With schema "mm" and a
                // tablespace "MMDB_NDX1" on the server, existingNdxTbsp becomes "MMDB_NDX1". The
                // value stored is the built name, not the list entry's own spelling.
                if(tsp_type_def.getValues().size() > 0) {
                    String defaultTablespaceName =
                            s_defaultTablespaceMap.get(param);

                    if(defaultTablespaceName != null) {
                        defaultTablespaceName = defaultPrefix +
                                                defaultTablespaceName;
                        boolean found = false;
                        for(EnumDataEntry entry : tsp_type_def.getValues()) {
                            if(entry.getId().equalsIgnoreCase(defaultTablespaceName)) {
                                found = true;
                                break;
                            }
                        }

                        if(found) {
                            pageData.getPageData(getPage()).setValue(param,
                                                   defaultTablespaceName);
                        }
                        else {
                            if(tsp_type_def.getValues().size() > 0) {
                                pageData.getPageData(getPage()).setValue(param,
                                                       tsp_type_def.getValues().get(0).getId());
                            }
                        }
                    }
                    else {
                        pageData.getPageData(getPage()).setValue(param,
                                               tsp_type_def.getValues().get(0).getId());
                    }
                }
            }
        }

        @Override
        public String proceed(WizardRunner runner,
                              WizardInteractorData pageData,
                              JobProperties overview)
        {
            return null;
        }

        private static Map<String,String> createDefaultTablespaceMap()
        {
            Map<String,String> map = new HashMap<String, String>();
            map.put("existingDatTbsp", "_DAT1");
            map.put("existingNdxTbsp", "_NDX1");
            map.put("existingLobTbsp", "_LOB1");
            return map;
        }

        @Override
        public void undo(WizardRunner runner,
                         WizardInteractorData pageData,
                         JobProperties overview)
        {}
    }


    /**
     * Workflow counterpart: only the data tablespace, always with the "PMDB" prefix.
     */
    private static class OracleTablespaceConfigurationForWorkflowPage
            extends BaseWizardProgressor<InstallSuiteAction>
    {
        private static final Map<String,String> s_defaultTablespaceMap;

        static {
            s_defaultTablespaceMap = createDefaultTablespaceMap();
        }

        public OracleTablespaceConfigurationForWorkflowPage(InstallSuiteAction action, String pageName) {
            super(action, pageName);
        }

        @Override
        public void prepare(WizardRunner runner,
                            WizardInteractorData pageData,
                            JobProperties overview)
                throws InteractorDataError {
            String defaultPrefix = "PMDB";

            pageData.getPageData(getPage()).setValue("datafile",
                    defaultPrefix + "_DAT1");

            getAction().resetOracleTablespacesMap();
            String[] paramNames =  {"existingDatTbsp"};
            for(String param : paramNames) {
                SelectTypeDef tsp_type_def = (SelectTypeDef)
                        pageData.getPageData(getPage()).getDef().getTypeDef(param);
                tsp_type_def.reset();
                Iterator<String> tspI = getAction().m_oracleTablespaceMap.keySet().iterator();
                while (tspI.hasNext()) {
                    String tablespace = tspI.next();
                    tsp_type_def.addValue(
                            new EnumDataEntry(tablespace, tablespace, tablespace, ""));
                }

                if(tsp_type_def.getValues().size() > 0) {
                    String defaultTablespaceName = s_defaultTablespaceMap.get(param);

                    // If "PMDB_DAT1" is not on the server, nothing is preselected here, unlike the
                    // product page, which falls back to the first entry.
                    if(defaultTablespaceName != null) {
                        defaultTablespaceName = defaultPrefix + defaultTablespaceName;
                        boolean found = false;
                        for(EnumDataEntry entry : tsp_type_def.getValues()) {
                            if(entry.getId().equalsIgnoreCase(defaultTablespaceName)) {
                                found = true;
                                break;
                            }
                        }
                        if(found) {
                            pageData.getPageData(getPage()).setValue(param,
                                    defaultTablespaceName);
                        }
                    }
                    else {
                            pageData.getPageData(getPage()).setValue(param,
                                    tsp_type_def.getValues().get(0).getId());
                    }
                }
            }

        }

        @Override
        public String proceed(WizardRunner runner,
                              WizardInteractorData pageData,
                              JobProperties overview)
        {
            return null;
        }

        private static Map<String,String> createDefaultTablespaceMap()
        {
            Map<String,String> map = new HashMap<String, String>();
            map.put("existingDatTbsp", "_DAT1");
            return map;
        }

        @Override
        public void undo(WizardRunner runner,
                         WizardInteractorData pageData,
                         JobProperties overview)
        {
        }

    }


    /**
     * Adds the install jobs: Oracle user creation, the schema install steps and an optional
     * license load, all under this page so that undo can remove them together.
     */
    private static class AddCurrentPMInstallJobsPage extends AddCurrentJobsPage
    {
        public AddCurrentPMInstallJobsPage(InstallSuiteAction action, String pageName)
        {
            super(action, pageName);
        }

        /**
         * Renders the "licnote" text of this page from the shared JobProperties.
         */
        @Override
        public void prepare(WizardRunner runner,
                            WizardInteractorData pageData,
                            JobProperties overview)
            throws InteractorDataError
        {
            List<String> list = new ArrayList<String>();
            list.add("licnote");
            pageData.getPageData(getPage()).setText(list,
                                                     overview);
        }

        /**
         * A "loadlic" answer of false, in any case, skips the file check and reports success. Any
         * other answer requires the named license file to exist.
         */
        private boolean licenseFileExists(
                            WizardInteractorData pageData)
            throws InteractorDataError
        {
            String createLicense = pageData.getValue(
                                            getPage(),
                                            "loadlic");
            if(createLicense.toUpperCase().equals(Boolean.FALSE.toString().toUpperCase())) {
                return true;
            }

            String licenseFileName = pageData.getValue(
                                                  getPage(),
                                                  "licfile");
            File licFile = new File(licenseFileName);
            return licFile.exists();
        }

        @Override
        public void addJobs(WizardRunner runner,
                               WizardInteractorData pageData)
                throws Exception
        {
            // The license file is checked before any job is added, so a missing file adds no jobs
            // at all.
            if(!licenseFileExists(pageData)) {
                throw new LicenseFileNotFoundError(
                              pageData.getValue(getPage(),
                                                "licfile"));
            }

            Properties jobProperties = getJobProperties(pageData);
            Properties scriptProperties = getScriptProperties(getAction().m_serverInfo.getType(), pageData);
            // User jobs are added before the schema jobs, because the schema jobs connect as the
            // admin user that those jobs set up on Oracle.
            addOracleUsers(scriptProperties, jobProperties, getAction(), pageData, runner);

            String connection = getConnectionString(getAction(), pageData);
            getAction().addSchemaJobsToRunner(runner,
                                      pageData,
                                      getAction().m_selectedSchemas,
                                      getPage(),
                                      scriptProperties,
                                      jobProperties,
                                      connection,
                                      getAction().m_actionClass);
            extraJobs(runner, pageData, scriptProperties, jobProperties, connection);
        }

        @Override
        public void extraJobs(WizardRunner runner,
                              WizardInteractorData pageData,
                              Properties scriptProperties,
                              Properties jobProperties,
                              String connection)
            throws Exception
        {
            JobProperties jobProps = new JobProperties();
            jobProps.getScriptProperties().putAll(scriptProperties);
            jobProps.setJobProperties(jobProperties);
            jobProps.setConnection(ConnectionClass.ADMINISTRATIVE, connection);

            String loadLicense =
                pageData.getValue("pm_install_options", "loadlic");

            // Only the exact answer "TRUE" adds the license job, whereas licenseFileExists ignores
            // case. The job reuses the script properties, the job properties and the
            // administrative connection.
            if(loadLicense.equals(Boolean.TRUE.toString().toUpperCase())) {
                String licFilename =
                    pageData.getValue("pm_install_options",
                                      "licfile");
                runner.addJob(getPage(),
                              new LoadLicenseFileJobFactory(licFilename,
                                                            getAction().m_serverInfo.getType()).createJob(jobProps));
            }
        }

        @Override
        protected void addOracleUsers(Properties scriptProperties, Properties jobProperties, InstallSuiteAction action, WizardInteractorData pageData, WizardRunner runner) throws Exception
        {
            // SQL Server installs add no separate user jobs here, because CreateMSSqlDatabasePage
            // already handled its DBUSERS steps.
            if(pageData.getValue("operation_pm", "servertype").toUpperCase().equals("SS")) {
                return;
            }
            List<ParameterizedJobFactory> jobFactories = new ArrayList<ParameterizedJobFactory>();
            for(SchemaInfo schema : action.m_selectedSchemas) {
                ApplicationContextLogic logic = getAction().contextLogic();
                Application application = logic.getApp();
                ActionClass ac = new ActionClass(ActionType.DBUSERS, getAction().m_serverInfo.getType());
                jobFactories.addAll(application.getSchemaSteps(schema, ac));
            }


            JobProperties dbUsersJobProperties = new JobProperties();
            dbUsersJobProperties.getScriptProperties().putAll(scriptProperties);

            dbUsersJobProperties.setJobProperties(jobProperties);
            // The user creation jobs connect as SYSUSER with the install connection's password to
            // the install instance.
            String oraSysConnection = getOracleSystemConnectionString(getAction(), pageData);
            dbUsersJobProperties.setConnection(ConnectionClass.SYSUSER, oraSysConnection);

            for (ParameterizedJobFactory factory : jobFactories) {
                runner.addJob(getPage(), factory.createJob(dbUsersJobProperties));
            }
        }

        private String getOracleSystemConnectionString(InstallSuiteAction action,
                                                       WizardInteractorData pageData) throws Exception {
            return action.m_serverInfo.createConnectString(getPassword(pageData), getDatabase(pageData));
        }

        /**
         * "lictype" is "_" followed by the license type's id. "empty" is blank when sample data is
         * requested and "_empty" otherwise.
         */
        @Override
        protected Properties getJobProperties(WizardInteractorData pageData)
                throws InteractorDataError
        {
            Properties properties = new Properties();

            String licenseType = getLicenseType();
            properties.put("lictype", "_" + licenseType);

            String suffix = getSampleDataSuffix(pageData);
            properties.put("empty", suffix);

            return properties;
        }

        private String getLicenseType()
        {
            return getAction().m_licType.asId();
        }

        @Override
        protected Properties getScriptProperties(ServerType serverType,
                                                 WizardInteractorData pageData)
            throws InteractorDataError,
                   PhoenixException
        {
            Properties properties = new Properties();

            String operationParam = pageData.getValue("operation_pm", "servertype");
            String schemaName = pageData.getValue("pm_install", "schema").toLowerCase();
            properties.put("pm.currency",
                           pageData.getValue("pm_install_options",
                                             "currency").toUpperCase());

            // SQL Server uses the fixed user names "pubuser" and "privuser", and the encrypted
            // form of "privuser" as the privileged password. Oracle takes users and passwords from
            // "configure_or_users" and tablespace names from the configuration pages.
            if(operationParam.toUpperCase().equals("SS")) {
                String encryptedPassword = encryptAndEscapePassword("privuser");

                properties.put(schemaName + ".ss.public_user", "pubuser");
                properties.put(schemaName + ".ss.privileged_user", "privuser");
                properties.put(schemaName + ".ss.privileged_password_encrypted", encryptedPassword);
            }
            else {
                String admin_user = pageData.getValue("configure_or_users", "admuser");
                String admin_pwd = pageData.getValue("configure_or_users", "admpass");
                properties.put(schemaName + ".or.administrative_user",admin_user);
                properties.put(schemaName + ".or.administrative_password",admin_pwd);
                properties.put("cr.or.user",admin_user);
                properties.put("cr.or.password",admin_user);

                String user = pageData.getValue("configure_or_users", "privuser");
                String password = pageData.getValue("configure_or_users", "privpass");
                properties.put(schemaName + ".or.privileged_user",user);
                properties.put(schemaName + ".or.privileged_password",password);

                user = pageData.getValue("configure_or_users", "pubuser");
                password = pageData.getValue("configure_or_users", "pubpass");
                properties.put(schemaName + ".or.public_user",user);
                properties.put(schemaName + ".or.public_password",password);

                String privPassword = pageData.getValue("configure_or_users", "privpass");
                String pwe = encryptAndEscapePassword(privPassword);
                properties.put(schemaName + ".or.privileged_password_encrypted", pwe);

                // The data tablespace name is upper-cased and reused for the "jr" key, but the
                // index and LOB names are passed as entered.
                String tablespaceName = this.getAction().getDataTablespace(pageData).toUpperCase();
                properties.put(schemaName + PARAM_NAME_OR_DATA_TABLESPACE,
                               tablespaceName);

                properties.put(schemaName + PARAM_NAME_OR_INDEX_TABLESPACE, this.getAction().getIndexTablespace(pageData));
                properties.put(schemaName + PARAM_NAME_OR_LOB_TABLESPACE, this.getAction().getLobTablespace(pageData));

                properties.put("jr" + PARAM_NAME_OR_DATA_TABLESPACE, tablespaceName);

                // Paths are written only when new tablespaces are being created; with existing
                // tablespaces, their locations are not passed on.
                if(!getAction().getUsingExistingTablespaces(pageData)) {
                    String path = this.getAction().getDataTablespacePath(pageData);
                    properties.put(schemaName + PARAM_NAME_OR_DATA_PATH, path);
                    properties.put(schemaName + PARAM_NAME_OR_INDEX_PATH, this.getAction().getIndexTablespacePath(pageData));
                    properties.put(schemaName + PARAM_NAME_OR_LOB_PATH, this.getAction().getLobTablespacePath(pageData));
                    properties.put("jr" + PARAM_NAME_OR_DATA_PATH, path);
                }
            }

            return properties;
        }

        // Encrypts the password and doubles single quotes so it can be embedded in SQL literals.
        private String encryptAndEscapePassword(String password)
            throws PhoenixException
        {
            // Doubling happens after encryption, so an encrypted value such as ab'c is returned as
            // ab''c.
            String encrypted = EntryPoint.encryptToSmallPassword(password);
            StringBuffer escaped = new StringBuffer();

            for(char c : encrypted.toCharArray()) {
                escaped.append(c);
                if(c == '\'') {
                    escaped.append(c);
                }
            }

            return escaped.toString();
        }

        private String getSampleDataSuffix(WizardInteractorData pageData)
            throws InteractorDataError
        {
            String suffix;

            String importSampleData =
                pageData.getValue("pm_install_options",
                                  "sample");
            if(importSampleData.toUpperCase().equals(Boolean.TRUE.toString().toUpperCase())) {
                suffix = "";
            }
            else {
                suffix = "_empty";
            }

            return suffix;
        }

        /**
         * On SQL Server, connects to the new database with the install password. On Oracle,
         * connects as the new admin user, with its name as the password argument, to the install
         * instance on the port given on the install connection page.
         */
        @Override
        protected String getConnectionString(InstallSuiteAction action,
                                               WizardInteractorData pageData)
            throws InteractorDataError, SQLException
        {
            String ret_val;

            if(pageData.getValue("operation_pm", "servertype").toUpperCase().equals("SS")) {
                ret_val = action.m_serverInfo.createConnectString(getPassword(pageData), getDatabase(pageData));
            }
            else {
                OracleServerInfo serverInfo = new OracleServerInfo("temp", action.m_serverInfo.getHost(), getDatabase(pageData));
                serverInfo.setUsername(pageData.getValue("configure_or_users", "admuser"));
                serverInfo.setPort(Integer.parseInt(pageData.getValue("connect_install_or", "port")));
                ret_val = serverInfo.createConnectString(pageData.getValue("configure_or_users", "admuser"), getDatabase(pageData));
            }
            return ret_val;
        }

        /**
         * The database name comes from the SQL Server database page; the Oracle instance comes
         * from the install connection page.
         */
        private String getDatabase(WizardInteractorData pageData)
            throws InteractorDataError
        {
            String ret_val;

            if(pageData.getValue("operation_pm", "servertype").toUpperCase().equals("SS")) {
                ret_val = pageData.getValue("config_ss_db",
                                         "dbname");
            }
            else {
                ret_val = pageData.getValue("connect_install_or",
                                            "instance");
            }
            return ret_val;
        }

        private String getPassword(WizardInteractorData pageData)
            throws InteractorDataError
        {
            String ret_val;

            if(pageData.getValue("operation_pm", "servertype").toUpperCase().equals("SS")) {
                ret_val = pageData.getValue("connect_install_ss",
                                         "password");
            }
            else {
                ret_val = pageData.getValue("connect_install_or",
                                            "password");
            }
            return ret_val;
        }
    }

    /**
     * Adds the upgrade jobs, plus the workflow install jobs when the database holds a PM schema.
     * It inherits the no-op user and extra-job hooks.
     */
    private static class AddCurrentPMUpgradeJobsPage
        extends AddCurrentJobsPage
    {
        public AddCurrentPMUpgradeJobsPage(InstallSuiteAction action, String pageName)
        {
            super(action, pageName);
        }

        @Override
        public void prepare(WizardRunner runner,
                            WizardInteractorData pageData,
                            JobProperties overview)
            throws InteractorDataError
        {
            // Lists candidate privileged and public users from the connection, and preselects the
            // first of each.
            List<String> pubusers;
            pubusers = OracleLogic.getPossiblePubusers(getAction().m_serverInfo.getConnection());

            List<String> privusers;
            privusers = OracleLogic.getPossiblePrivusers(getAction().m_serverInfo.getConnection());


            SelectTypeDef privuser_type_def = (SelectTypeDef)
                pageData.getPageData(getPage()).getDef().
                    getTypeDef("privusername");
            privuser_type_def.reset();
            for(String trusteduser : privusers) {
                privuser_type_def.addValue(new EnumDataEntry(trusteduser, trusteduser, trusteduser, ""));
            }
            if(privuser_type_def.getValues().size() > 0) {
                pageData.getPageData(getPage()).setValue("privusername",privuser_type_def.getValues().get(0).getId());
            }

            SelectTypeDef pubuser_type_def = (SelectTypeDef)
                pageData.getPageData(getPage()).getDef().
                    getTypeDef("pubusername");
            pubuser_type_def.reset();
            for(String trusteduser : pubusers) {
                pubuser_type_def.addValue(new EnumDataEntry(trusteduser, trusteduser, trusteduser, ""));
            }
            if(pubuser_type_def.getValues().size() > 0) {
                pageData.getPageData(getPage()).setValue("pubusername", pubuser_type_def.getValues().get(0).getId());
            }
        }

        @Override
        public void addJobs(WizardRunner runner,
                               WizardInteractorData pageData)
                throws Exception
        {
            // Job properties come first: they recompute the upgrade information, so a database
            // with no upgrade path or already current stops the page before any job is added.
            Properties jobProperties = getJobProperties(pageData);
            Properties scriptProperties = getScriptProperties(getAction().m_serverInfo.getType(), pageData);

            addOracleUsers(scriptProperties, jobProperties, getAction(), pageData, runner);

            String connection = getConnectionString(getAction(), pageData);
            getAction().addSchemaJobsToRunner(runner,
                                      pageData,
                                      getAction().m_selectedSchemas,
                                      getPage(),
                                      scriptProperties,
                                      jobProperties,
                                      connection,
                                      getAction().m_actionClass);
            extraJobs(runner, pageData, scriptProperties, jobProperties, connection);

            // Schema detection runs again on the open connection. A PM database also gets the JR
            // schema's INSTALL steps, with the upgrade's properties and connection.
            if(getSchemaTypefromDatabase(pageData, getAction()) == SchemaType.PM) {
                List<SchemaInfo> workflowSchemas = getWorkflowSchemas(getAction().m_product.getAllSchemas());

                getAction().addSchemaJobsToRunner(runner,
                        pageData,
                        workflowSchemas,
                        getPage(),
                        scriptProperties,
                        jobProperties, connection,
                        new ActionClass(ActionType.INSTALL,getAction().m_serverInfo.getType()));
            }
        }

        @Override
        protected Properties getJobProperties(WizardInteractorData pageData)
            throws Exception
        {
            return getAction().getUpgradeJobProperties(pageData,
                                                       getAction(),
                                                       getPassword(pageData),
                                                       getDatabase(pageData));
        }

        @Override
        protected Properties getScriptProperties(ServerType serverType,
                                                 WizardInteractorData pageData)
                throws InteractorDataError
        {
            Properties properties = new Properties();

            // A SchemaTypeNotFoundError is logged rather than thrown, and the properties collected
            // so far, none in that case, are returned.
            try {
                SchemaType schemaType =
                    getSchemaTypefromDatabase(pageData, getAction());
                String schemaName = schemaType.toString().toLowerCase();

                // SQL Server gets only the fixed "privuser" user and password keys. Oracle gets
                // the user names from the upgrade options and connection pages, and the existing
                // tablespace names read at connection time.
                if (serverType == ServerType.SQLSERVER) {
                    properties.put("cr.or.user", "privuser");
                    properties.put("cr.or.password", "privuser");
                }
                else if (serverType == ServerType.ORACLE) {
                    properties.put(schemaName + ".or.privileged_user",
                                   pageData.getValue("orpm_upgrade_options", "privusername"));
                    properties.put(schemaName + ".or.public_user",
                                   pageData.getValue("orpm_upgrade_options", "pubusername"));
                    properties.put(schemaName + ".or.administrative_user", pageData.getValue("connect_upgrade_or", "username"));

                    properties.put(schemaName + PARAM_NAME_OR_INDEX_TABLESPACE,
                                    getAction().m_tablespaceSet.getIndexTablespaceName());
                    properties.put(schemaName + PARAM_NAME_OR_DATA_TABLESPACE,
                                   getAction().m_tablespaceSet.getDataTablespaceName());
                    properties.put(schemaName + PARAM_NAME_OR_LOB_TABLESPACE,
                                   getAction().m_tablespaceSet.getLobTablespaceName());

                    properties.put("cr.or.user", pageData.getValue("connect_upgrade_or", "username"));
                    properties.put("cr.or.password", pageData.getValue("connect_upgrade_or", "username"));

                    properties.put(schemaName + ".or.privileged_user",
                                   pageData.getValue("orpm_upgrade_options", "privusername"));
                    properties.put(schemaName + ".or.public_user",
                                   pageData.getValue("orpm_upgrade_options", "pubusername"));
                }
            }
            catch(SchemaTypeNotFoundError e) {
                DBMTLogger.error(Channel.USER, StringLocalizer.get("dbmt.error.schematypeinvalid",
                                                                   new String[]{e.getLocalizedMessage()}));
            }

            return properties;
        }

        /**
         * Connects to the database or instance being upgraded, with the upgrade connection's
         * password.
         */
        @Override
        protected String getConnectionString(InstallSuiteAction action,
                                               WizardInteractorData pageData)
            throws InteractorDataError,
                   SQLException
        {
            return action.m_serverInfo.createConnectString(getPassword(pageData),
                                                           getDatabase(pageData));
        }

        private String getDatabase(WizardInteractorData pageData)
            throws InteractorDataError
        {
            String ret_val;

            if(pageData.getValue("operation_pm", "servertype").toUpperCase().equals("SS")) {
                ret_val = pageData.getValue("connect_upgrade_ss", "database");
            }
            else {
                ret_val = pageData.getValue("connect_upgrade_or", "instance");
            }
            return ret_val;
        }

        private String getPassword(WizardInteractorData pageData)
            throws InteractorDataError
        {
            String ret_val;

            if(pageData.getValue("operation_pm", "servertype").toUpperCase().equals("SS")) {
                ret_val = pageData.getValue("connect_upgrade_ss", "password");
            }
            else {
                ret_val = pageData.getValue("connect_upgrade_or", "password");
            }
            return ret_val;
        }
    }

    private static class PmUpgradeConfirmationPage
        extends BaseWizardProgressor<InstallSuiteAction>
    {
        public PmUpgradeConfirmationPage(InstallSuiteAction action, String pageName)
        {
            super(action, pageName);
        }

        @Override
        public void prepare(WizardRunner runner,
                            WizardInteractorData pageData,
                            JobProperties overview)
                throws InteractorDataError
        {
            List<String> list = new ArrayList<String>();
            // The product name and both version names are exposed as job properties, which the
            // "information" text of this page is rendered from.
            overview.setJobProperty("product", getAction().m_upgradeSchemaType.getName());
            overview.setJobProperty("current", getAction().m_currentVersion.getVersionName());
            overview.setJobProperty("installed", getAction().m_installedVersion.getVersionName());
            list.add("information");

            pageData.getPageData(getPage()).setText(list, overview);
        }

        @Override
        public String proceed(WizardRunner runner,
                              WizardInteractorData pageData,
                              JobProperties overview)
        {
            return null;
        }

        @Override
        public void undo(WizardRunner runner,
                         WizardInteractorData pageData,
                         JobProperties overview)
        {
        }
    }

    /**
     * Workflow-only SQL Server path: it creates the workflow database, its users and the workflow
     * schema, using the database page answers and the second SQL Server connection page.
     */
    private static class AddCurrentSSWorkflowInstallJobsPage extends BaseWizardProgressor<InstallSuiteAction> {
        public AddCurrentSSWorkflowInstallJobsPage(InstallSuiteAction action,
                String pageName) {
            super(action, pageName);

        }

        @Override
        public void prepare(WizardRunner runner,
                            WizardInteractorData pageData,
                            JobProperties overview)
                throws InteractorDataError {
            String dataFile = "";
            String logFile = "";

            // The file paths are derived from this page's database name, for example
            // "C:\Data\JRDB_DAT.MDF". No free name is proposed, so "dbname" must already have a
            // value.
            String masterFile = SqlServerLogic.getMasterFileDirectory(getAction().m_serverInfo.getConnection());
            dataFile = masterFile + "\\" +
                       pageData.getPageData(getPage()).getValue("dbname") + "_DAT.MDF";

            logFile = masterFile + "\\" +
                      pageData.getPageData(getPage()).getValue("dbname") + "_LOG.LDF";

            pageData.getPageData(getPage()).setValue("datafile", dataFile);
            pageData.getPageData(getPage()).setValue("logfile", logFile);
        }

        @Override
        public String proceed(WizardRunner runner,
                              WizardInteractorData pageData,
                              JobProperties overview) {
            try {
                Properties scriptProperties = getAction().getCreateSSDBScriptProperties(pageData, "config_ss_db_workflow");
                overview.getScriptProperties().putAll(scriptProperties);

                // Phase one: DBCREATE steps run as SYSADMIN against the server with no database,
                // because the database does not exist yet.
                String serverConnectionString = getServerConnectionString(getAction(), pageData);

                overview.setConnection(ConnectionClass.SYSADMIN, serverConnectionString);
                ActionClass ac = new ActionClass(ActionType.DBCREATE, getAction().m_actionClass.getServerType());
                ProductInfo product = getAction().m_product;
                List<SchemaInfo> selectedWorkflowSchemas =
                        getSelectedWorkflowSchemas(getAction(), pageData, product.getAllSchemas());

                for(SchemaInfo schema : selectedWorkflowSchemas) {
                    List<ParameterizedJobFactory> jobFactories = new ArrayList<ParameterizedJobFactory>();
                    Application application = getAction().contextLogic().getApp();
                    jobFactories.addAll(application.getSchemaSteps(schema, ac));
                    for (ParameterizedJobFactory factory : jobFactories) {
                        try {
                            runner.addJob(getPage(), factory.createJob(overview));
                        }
                        catch (ValueNotFound err) {
                            return err.getLocalizedMessage();
                        }
                    }
                }

                // After creation, all three connection classes point at the new database for the
                // user steps and then the action-class steps, which are added in that order.
                String databaseConnectionString = getDatabaseConnectionString(getAction(), pageData);
                overview.setConnection(ConnectionClass.SYSADMIN, databaseConnectionString);
                overview.setConnection(ConnectionClass.SYSUSER, databaseConnectionString);
                overview.setConnection(ConnectionClass.ADMINISTRATIVE, databaseConnectionString);
                ActionClass dbUsersClass = new ActionClass(ActionType.DBUSERS, getAction().m_actionClass.getServerType());
                for(SchemaInfo schema : selectedWorkflowSchemas) {
                    List<ParameterizedJobFactory> jobFactories = new ArrayList<ParameterizedJobFactory>();
                    Application application = getAction().contextLogic().getApp();
                    jobFactories.addAll(application.getSchemaSteps(schema, dbUsersClass));
                    for (ParameterizedJobFactory factory : jobFactories) {
                        try {
                            runner.addJob(getPage(), factory.createJob(overview));
                        }
                        catch (ValueNotFound err) {
                            return err.getLocalizedMessage();
                        }
                    }
                }

                for(SchemaInfo schema : selectedWorkflowSchemas) {
                    List<ParameterizedJobFactory> jobFactories = new ArrayList<ParameterizedJobFactory>();
                    Application application = getAction().contextLogic().getApp();
                    jobFactories.addAll(application.getSchemaSteps(schema, getAction().m_actionClass));
                    for (ParameterizedJobFactory pjf : jobFactories) {
                        try {
                            runner.addJob(getPage(), pjf.createJob(overview));
                        }
                        catch(ValueNotFound err) {
                            return err.getLocalizedMessage();
                        }
                    }
                }

            }
            catch (InteractorDataError err) {
                return err.getLocalizedMessage();
            }
            catch (Throwable ex) {
                ex.printStackTrace();
                return ex.getLocalizedMessage();
            }

            return null;
        }

        @Override
        public void undo(WizardRunner runner,
                         WizardInteractorData pageData,
                         JobProperties overview) {

        }

        /**
         * Server-level connect string, with the password of the workflow connection page and no
         * database.
         */
        protected String getServerConnectionString(InstallSuiteAction action,
                                                 WizardInteractorData pageData)
                throws InteractorDataError, SQLException
        {
            return action.m_serverInfo.createConnectString(getPassword(pageData));
        }

        protected String getDatabaseConnectionString(InstallSuiteAction action,
                                                 WizardInteractorData pageData)
                throws InteractorDataError, SQLException
        {
            return action.m_serverInfo.createConnectString(getPassword(pageData), getDatabase(pageData));
        }

        private String getDatabase(WizardInteractorData pageData) throws InteractorDataError
        {
            return pageData.getValue("config_ss_db_workflow",
                                         "dbname");
        }

        private String getPassword(WizardInteractorData pageData) throws InteractorDataError
        {
            return pageData.getValue("connect_install_ss_workflow",
                                         "password");
        }

    }

    /**
     * Shared base for the pages that add schema jobs. proceed turns every exception from addJobs
     * into error text, and undo removes all jobs added under this page's name, so a revisit does
     * not add them twice.
     */
    private static abstract class AddCurrentJobsPage
        extends BaseWizardProgressor<InstallSuiteAction>
    {
        public AddCurrentJobsPage(InstallSuiteAction action, String pageName)
        {
            super(action, pageName);
        }

        protected abstract String getConnectionString(InstallSuiteAction action, WizardInteractorData pageData) throws InteractorDataError, SQLException;

        /**
         * proceed is final, so subclasses change only addJobs and the hooks. SQL, data, missing
         * value and same-version errors give their localized message; anything else adds the class
         * name and prints the stack trace.
         */
        @Override
        public final String proceed(WizardRunner runner,
                              WizardInteractorData pageData,
                              JobProperties overview)
        {
            String retVal;

            try {
                addJobs(runner, pageData);

                retVal = null;
            }
            catch (SQLException err) {
                retVal = err.getLocalizedMessage();
            }
            catch (InteractorDataError err) {
                retVal = err.getLocalizedMessage();
            }
            catch (ValueNotFound err) {
                retVal = err.getLocalizedMessage();
            }
            catch (UpgradeSchemaIsSameAsCurrentSchema err) {
                retVal = err.getLocalizedMessage();
            }
            catch (Throwable err) {
                err.printStackTrace();
                retVal = err.getClass().getSimpleName() + ": " +
                    err.getLocalizedMessage();
            }

            return retVal;
        }

        /**
         * Hook run after the schema jobs; by default it adds nothing.
         */
        protected void extraJobs(WizardRunner runner,
                                       WizardInteractorData pageData,
                                       Properties scriptProperties,
                                       Properties jobProperties,
                                       String connection)
            throws Exception
        {}

        /**
         * Hook for user creation jobs; by default it adds nothing.
         */
        protected void addOracleUsers(Properties scriptProperties, Properties jobProperties, InstallSuiteAction action, WizardInteractorData pageData, WizardRunner runner)
            throws Exception
        {

        }

        protected abstract void addJobs(WizardRunner runner,
                                        WizardInteractorData pageData)
            throws Exception;

        protected abstract Properties getJobProperties(WizardInteractorData pageData)throws Exception;

        protected abstract Properties getScriptProperties(ServerType serverType,
                                                 WizardInteractorData pageData)
            throws InteractorDataError,
                   PhoenixException;

        @Override
        public void undo(WizardRunner runner,
                         WizardInteractorData pageData,
                         JobProperties overview)
        {
            runner.removePageJobs(getPage());
        }
    }

    /**
     * Base for the install connection pages and the SQL Server upgrade page. It defaults the host,
     * swaps the connection and runs a post-connection hook.
     */
    private static abstract class CreateServerConnectionPage extends BaseWizardProgressor<InstallSuiteAction>
    {
        public CreateServerConnectionPage(InstallSuiteAction action, String pageName)
        {
            super(action, pageName);
        }

        @Override
        public void prepare(WizardRunner runner,
                            WizardInteractorData pageData,
                            JobProperties overview)
            throws InteractorDataError
        {
            // A host already entered is kept. Only a missing host is filled with the local host
            // name, and a lookup failure only logs a warning.
            String host = pageData.getValue(getPage(), "host");
            if(host != null) {
                return;
            }

            try {
                InetAddress addr = InetAddress.getLocalHost();
                pageData.getPageData(getPage()).setValue("host", addr.getHostName());
            }
            catch (UnknownHostException err) {
                DBMTLogger.warn(Channel.DEV, "Unable to get hostname?  " +
                                err.getClass().getSimpleName()+ ": " +
                                err.getMessage());
            }
        }

        @Override
        public String proceed(WizardRunner runner,
                              WizardInteractorData pageData,
                              JobProperties overview)
        {
            try {
                // The old connection is closed and cleared before the new one is made. If
                // connecting fails, m_serverInfo is left null and the error is returned as text.
                if(getAction().m_serverInfo != null) {
                    getAction().m_serverInfo.disconnect();
                    getAction().m_serverInfo = null;
                }
                getAction().m_serverInfo = createServer(pageData);

                // The hook runs only after a connection succeeds, so it can query the server
                // through m_serverInfo.
                doPostConnectionLogic();
            }
            catch (Throwable err) {
                return err.getClass().getSimpleName()+ ": " + err.getLocalizedMessage();
            }

            return null;
        }

        protected abstract void doPostConnectionLogic() throws Exception;

        protected abstract ServerInfo createServer(WizardInteractorData pageData)
            throws InteractorDataError,
                   NumberFormatException,
                   SQLException;

        /**
         * Final, so every subclass closes the connection when the page is undone; a null field
         * means there is nothing to close.
         */
        @Override
        public final void undo(WizardRunner runner,
                         WizardInteractorData pageData,
                         JobProperties overview)
        {
            if(getAction().m_serverInfo == null) {
                return;
            }

            getAction().m_serverInfo.disconnect();
            getAction().m_serverInfo = null;
        }
    }
}
