/*
 * Builds the page navigation of a database install and upgrade wizard. The constructor puts one
 * entry into a shared static Properties and then passes the inherited transition map to
 * initializeTransitions. That method registers operations and validators on from-page/to-page
 * pairs, post-processors and initializers on single pages, and five commit pages. The create… and
 * get…Defaults helpers build a new field table, map, set or Properties on each call, while
 * getWorkflowDBNameOverride returns the one static Properties. Two public static helpers,
 * getSchemaInfo and getProductSchema, pick the newest version of a product suite and then filter
 * or search its schemas by type.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.util.EntryPoint;
import com.pelsavia.database.common.ProductSuiteType;
import com.pelsavia.database.common.ProductVersion;
import com.pelsavia.database.common.SchemaInfo;
import com.pelsavia.database.common.SchemaType;
import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmt.util.TablespaceUtil;
import com.pelsavia.database.tools.dbmti.ActionFailed;
import com.pelsavia.database.tools.dbmti.ActionType;
import com.pelsavia.database.tools.dbmti.ApplicationContextLogic;
import com.pelsavia.database.tools.dbmti.ProductInfo;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Wizard actions/pagination logic for installation/upgrade.
 */
public class InstallSuitePropertyAction extends PropertyWizardNavigationAction<ApplicationContextLogic>
    implements InstallSuitePages, InstallSuiteOptionKeys
{
    /**
     * Wires every page transition during construction, so a new instance holds its full navigation
     * table once this returns.
     */
    public InstallSuitePropertyAction(ApplicationContextLogic cxtLogic)
    {
        super(cxtLogic);
        
        // s_dbWorkflowDBNameOverrides is static, so each construction puts the same database ->
        // dbname pair into one shared Properties, and repeated puts of that pair leave it
        // unchanged. The put comes before initializeTransitions, so the object
        // getWorkflowDBNameOverride hands to the workflow SQL Server operations already holds the
        // entry when those operations are created.
        s_dbWorkflowDBNameOverrides.put("database", "dbname");
        
        // getTransitions() supplies the inherited map, and every registration below goes into that
        // map.
        initializeTransitions(getTransitions());
    }
    
    /**
     * Registers all of the wizard's wiring on the given map. A single pair can collect several
     * operations: operation_pm -> connect_upgrade_or, for example, receives a suite, an action
     * type, a server type and a license type operation. Page and field names are plain strings, so
     * a misspelled name still compiles and silently keys a different entry.
     */
    private void initializeTransitions(TransitionMap transMap)
    {
        
        // Select Product Suite PM install page -> PM database type page
        transMap.addOperation("application", "operation_pm", new SetProductSuiteTransOp(ProductSuiteType.PM));

        
        // Set the product suite type based on user selection
        transMap.addOperation("operation_exp", "exp_install",
            new SetProductSuiteTransOp(ProductSuiteType.EXP));
                
        // Both upgrade targets get the same EXP suite as exp_install, so all three exits of
        // operation_exp record one suite type.
        transMap.addOperation("operation_exp", "connect_upgrade_or",
            new SetProductSuiteTransOp(ProductSuiteType.EXP));
        
        transMap.addOperation("operation_exp", "connect_upgrade_ss",
            new SetProductSuiteTransOp(ProductSuiteType.EXP));
        
        // Exp install takes the server type from the page
        transMap.addOperation("operation_exp", "exp_install", 
            new SetServerTypeFromPageTransOp("operation_exp", "servertype"));
        
        // On the upgrade exits the target page fixes the server type. On exp_install it is read
        // instead from the servertype field of operation_exp.
        transMap.addOperation("operation_exp", "connect_upgrade_or",
                new SetServerTypeTransOp(ServerType.ORACLE));
        
        transMap.addOperation("operation_exp", "connect_upgrade_ss",
                new SetServerTypeTransOp(ServerType.SQLSERVER));
        
        // Configure the Oracle database.
        transMap.addOperation("connect_install_or", "config_or_tblsp",
            new SetOracleConnectStringTransOp(ConnectionClass.SYSADMIN, true));
        
        // the sysuser connection is treated exactly like the sysadmin dialog.
        transMap.addOperation("connect_install_or", "config_or_tblsp", 
            new SetOracleConnectStringTransOp(ConnectionClass.SYSUSER, true));
        
        // exp admin only data go here
        transMap.addOperation("connect_install_or", "config_or_tblsp_expadm",
            new SetOracleConnectStringTransOp(ConnectionClass.SYSADMIN, true));
        
        // The EXP admin tablespace page gets the same SYSADMIN and SYSUSER pair as
        // config_or_tblsp, so either exit of connect_install_or sets both connection strings.
        transMap.addOperation("connect_install_or", "config_or_tblsp_expadm",
            new SetOracleConnectStringTransOp(ConnectionClass.SYSUSER, true));
        
        // The workflow route registers the same two connection classes. Its SYSUSER operation
        // passes false where the other Oracle connect pages pass true.
        transMap.addOperation("connect_install_or_second_workflow", 
            "config_or_tblsp_workflow", new SetOracleConnectStringTransOp(
                ConnectionClass.SYSADMIN, true));
        
        transMap.addOperation("connect_install_or_second_workflow", 
            "config_or_tblsp_workflow", new SetOracleConnectStringTransOp(
                ConnectionClass.SYSUSER, false));
        
        // configure the ss db
        transMap.addOperation("connect_install_ss", "config_ss_db",
            new SetSqlServerConnectStringMasterTransOp(ConnectionClass.SYSADMIN, true));
        
        
        // upgrade connect pages.
        transMap.addOperation("ormm_upgrade_options", "upgrade_confirm",
            new AddFieldValueToPropertiesTransOp("pubusername", 
                "pubuser_username"));
        // Together with the CR job operation registered on this pair further down, leaving
        // connect_upgrade_or for upgrade_confirm adds both PM and CR upgrade jobs.
        transMap.addOperation("connect_upgrade_or", "upgrade_confirm", 
            new AddPMUpgradeJobs("connect_upgrade_or", contextLogic()));
        
        // upgrade options pages.
        transMap.addOperation("orpm_upgrade_options", "upgrade_confirm", 
            new SetPrivilegedUserName());
        
        // The orpm and ormm option pages each get both user-name operations and the pubusername
        // field copy. Whichever of them precedes upgrade_confirm, the privileged and public names
        // are set.
        transMap.addOperation("orpm_upgrade_options", "upgrade_confirm", 
            new SetPublicUserName());
        
        transMap.addOperation("ormm_upgrade_options", "upgrade_confirm", 
            new SetPrivilegedUserName());
        
        transMap.addOperation("ormm_upgrade_options", "upgrade_confirm", 
            new SetPublicUserName());
        
        // This registration names connect_upgrade_or as its source page, not ormm_upgrade_options.
        // The orpm registrations below name their own page.
        transMap.addOperation("ormm_upgrade_options", "upgrade_confirm",
                new AddPMUpgradeJobs("connect_upgrade_or", contextLogic()));
        
        // The SQL Server upgrade adds its PM and CR upgrade jobs directly on the
        // connect_upgrade_ss -> upgrade_confirm step.
        transMap.addOperation("connect_upgrade_ss", "upgrade_confirm", 
           new AddPMUpgradeJobs("connect_upgrade_ss", contextLogic()));
        
        transMap.addOperation("connect_upgrade_ss", "upgrade_confirm", 
           new AddCRUpgradeJobs("connect_upgrade_ss", contextLogic()));
        
        transMap.addOperation("orpm_upgrade_options", "upgrade_confirm", 
           new AddFieldValueToPropertiesTransOp("pubusername", 
               "pubuser_username"));
        
        // The job operations read from orpm_upgrade_options itself, the page being left.
        transMap.addOperation("orpm_upgrade_options", "upgrade_confirm",
            new AddPMUpgradeJobs("orpm_upgrade_options", contextLogic()));
        
        transMap.addOperation("orpm_upgrade_options", "upgrade_confirm",
                new AddCRUpgradeJobs("orpm_upgrade_options", contextLogic()));
            
        // This completes the connect_upgrade_or -> upgrade_confirm pair: a PM job operation and a
        // CR job operation, both reading from the same connect page.
        transMap.addOperation("connect_upgrade_or", "upgrade_confirm", 
            new AddCRUpgradeJobs("connect_upgrade_or", contextLogic()));
        
        
        
        
        
        // sql serve universal logins + exp admin logins.
        // pages go here when pm is to be installed.
        transMap.addOperation("config_ss_db", "pm_install_options", 
                new SetSSCreateParamsTransOp("config_ss_db"));
        
        // since pm universal admin + options is after this page.
        transMap.addOperation("config_ss_db", "pm_install_options",
                new SetSqlServerAdminConnectStringTransOp(ConnectionClass.ADMINISTRATIVE,
                    "connect_install_ss", false, createAdminSSDatabseOptions()));
        
        // SYSUSER gets the same connect page, flag and database option as ADMINISTRATIVE. Each
        // call to createAdminSSDatabseOptions gives the operation its own Properties object.
        transMap.addOperation("config_ss_db", "pm_install_options",
            new SetSqlServerAdminConnectStringTransOp(ConnectionClass.SYSUSER,
                "connect_install_ss", false, createAdminSSDatabseOptions()));

        // The same four operations are registered again for config_ss_db ->
        // exp_install_ss_options. Both the PM exit and the EXP exit of config_ss_db therefore set
        // create parameters, two admin connection strings and the database-creation operation.
        transMap.addOperation("config_ss_db", "pm_install_options",
            new CreateSSDatabaseTransOp(contextLogic()));
        
        
        
        // pages go here when exp is to be installed.
        transMap.addOperation("config_ss_db", "exp_install_ss_options", 
                new SetSSCreateParamsTransOp("config_ss_db"));
        
        // since pm universal admin + options is after this page.
        transMap.addOperation("config_ss_db", "exp_install_ss_options",
            new SetSqlServerAdminConnectStringTransOp(ConnectionClass.ADMINISTRATIVE,
                "connect_install_ss", false, createAdminSSDatabseOptions()));
        
        transMap.addOperation("config_ss_db", "exp_install_ss_options",
                new SetSqlServerAdminConnectStringTransOp(ConnectionClass.SYSUSER,
                "connect_install_ss", false,
                createAdminSSDatabseOptions()));

        // The EXP exit also gets SetExpSqlServerConnectStringTransOp and the
        // SSDatabaseDoesNotExist validator, both registered further down.
        transMap.addOperation("config_ss_db", "exp_install_ss_options",
            new CreateSSDatabaseTransOp(contextLogic()));
    
        
        // shared between user admin pages.
        transMap.addOperation("pm_install_options", "pm_status", 
                new SetPMSSUserScriptProperties());
        
        // The pm_install_options -> pm_status operations are keyed on the two page names alone.
        // The same set is therefore registered whether pm_install_options was reached from
        // config_ss_db or from configure_or_users.
        transMap.addOperation("pm_install_options", "pm_status", 
                new SetMMSSUserScriptProperties());
        
        transMap.addOperation("pm_install_options", "pm_status",
                new SetLoadSampleDataParameter());
                
        transMap.addOperation("pm_install_options", "pm_status",
                 new AddSSPMInstallJobs("pm_install_options", contextLogic()));
                
        // Both page arguments name pm_install_options, the page being left.
        transMap.addOperation("pm_install_options", "pm_status",
                   new AddLicenseJobTransOp("pm_install_options",
                       "pm_install_options"));
        
        // PM selected for installation
        transMap.addOperation("operation_pm", "pm_install", 
            new SetProductSuiteTransOp(ProductSuiteType.PM));

        
        // PM selected for upgrade
        transMap.addOperation(
            "operation_pm", "connect_upgrade_ss", new SetProductSuiteTransOp(ProductSuiteType.PM));       

        transMap.addOperation(
            "operation_pm", "connect_upgrade_or", new SetProductSuiteTransOp(ProductSuiteType.PM));          
        
        // set the action type in ApplicationContext
        transMap.addOperation("operation_pm", 
            "pm_install", new SetActionTypeTransOp(ActionType.INSTALL));
        
        // The target page decides install versus upgrade: pm_install records INSTALL, and both
        // connect_upgrade pages record UPGRADE.
        transMap.addOperation("operation_pm", 
            "connect_upgrade_ss", new SetActionTypeTransOp(ActionType.UPGRADE));
        
        transMap.addOperation("operation_pm", 
            "connect_upgrade_or", new SetActionTypeTransOp(ActionType.UPGRADE));
        
        // set the server type depending on page choice. 
        transMap.addOperation("operation_pm", 
            "connect_upgrade_or", new SetServerTypeTransOp(ServerType.ORACLE));
        
        transMap.addOperation("operation_pm", 
            "connect_upgrade_ss", new SetServerTypeTransOp(ServerType.SQLSERVER));
        
        transMap.addOperation("operation_pm",
            "connect_upgrade_or", new SetServerTypeTransOp(ServerType.ORACLE));
        
        // PM install needs the sever type from page
        transMap.addOperation("operation_pm", "pm_install",
            new SetServerTypeFromPageTransOp("operation_pm", "servertype"));
        
        // Every exit of pm_install builds the schema info list from the schema and schema_options
        // fields of pm_install. This holds whichever connect page follows: Oracle, SQL Server or
        // one of their workflow variants.
        transMap.addOperation("pm_install", "connect_install_or", 
            new SetPMInstallSchemaInfoListTransOp(contextLogic(), "pm_install", 
                "schema", "schema_options"));
        
        transMap.addOperation("pm_install", "connect_install_ss", 
            new SetPMInstallSchemaInfoListTransOp(contextLogic(), "pm_install", 
                "schema", "schema_options"));
        
        transMap.addOperation("pm_install", "connect_install_ss_workflow",
            new SetPMInstallSchemaInfoListTransOp(contextLogic(), "pm_install", 
                "schema", "schema_options"));
        
        transMap.addOperation("pm_install", "connect_install_or_second_workflow",
            new SetPMInstallSchemaInfoListTransOp(contextLogic(), "pm_install",
                "schema", "schema_options"));
        
        // The Oracle upgrade builds its PM schema list on the connect_upgrade_or ->
        // orpm_upgrade_options step. The SQL Server upgrade does it as a connect_upgrade_ss
        // post-processor instead.
        transMap.addOperation(        
            "connect_upgrade_or", "orpm_upgrade_options", new SetPMUpgradeSchemaInfoListTransOp(
                contextLogic(), ServerType.ORACLE));
        
        
        // license type page (coming from Install vs Upgrade decision)
        transMap.addOperation(
            "operation_pm", "pm_install", new SetLicenseTypeTransOp("operation_pm", "key"));
            
        // All three exits of operation_pm read the license type from the key field of that page.
        transMap.addOperation(
            "operation_pm", "connect_upgrade_or", new SetLicenseTypeTransOp("operation_pm", "key"));
        
        transMap.addOperation(
            "operation_pm", "connect_upgrade_ss", new SetLicenseTypeTransOp("operation_pm", "key"));
        
        
        // handle data files page
        transMap.addOperation("config_or_tblsp", "configure_or_users",
                new SetDataTablespace("config_or_tblsp", "existingDatTbsp"));

        // exp install 
        transMap.addOperation("config_or_tblsp", "exp_install_or_users",
                new SetDataTablespace("config_or_tblsp", "existingDatTbsp"));

        // The field read depends on the target page. Going to an existing-tablespace page reads
        // existingDatTbsp, while going to create_or_tblsp reads datafile.
        transMap.addOperation("config_or_tblsp",
                "create_or_tblsp", new SetDataTablespace("config_or_tblsp", "datafile"));
        
        transMap.addOperation("config_or_tblsp_workflow",
            "create_or_tblsp_workflow", new SetDataTablespace("config_or_tblsp_workflow",
                "datafile"));
        
        // Next to the datafile selection, this copies sizes (with the M suffix) and new tablespace
        // names from this page into the jr, pm, mm and exp parameter keys.
        transMap.addOperation("config_or_tblsp", "create_or_tblsp",
            new GenericScriptParamaterSetter(createOracleCreateParamFields()));
        
        // exp admin
        transMap.addOperation("config_or_tblsp_expadm",
            "create_or_tblsp_expadm", new SetDataTablespace("config_or_tblsp_expadm", 
                "datafile"));
        
        transMap.addOperation("config_or_tblsp_expadm", "create_or_tblsp_expadm",
           new GenericScriptParamaterSetter(createOracleCreateExpadminParamFields()));
        
        //combination of create tablespace files + data paths.
        transMap.addOperation("create_or_tblsp",
                "create_or_database", new GenericScriptParamaterSetter(createOracleCreateParamPathFields()));
        
        // AddORPMCreateJobs is registered from both create_or_tblsp and create_or_tblsp_expadm.
        // Both routes end at create_or_database, which is one of the commit pages.
        transMap.addOperation("create_or_tblsp", "create_or_database",
            new AddORPMCreateJobs("create_or_tblsp", contextLogic()));
        // exp admin create.
        transMap.addOperation("create_or_tblsp_expadm",
            "create_or_database", new GenericScriptParamaterSetter(
                createOracleCreateExpadmParamPathFields()));
     
        transMap.addOperation("create_or_tblsp_expadm", "create_or_database",
            new AddORPMCreateJobs("create_or_tblsp_expadm", contextLogic()));
        
        // login creation
        transMap.addOperation("configure_or_users",
                 "pm_install_options", new GenericScriptParamaterSetter(createOracleUserParamFields()));
        
        // The user-creation jobs for this pair sit beside a validator and a logon operation that
        // are registered on the same pair just below.
        transMap.addOperation("configure_or_users", "pm_install_options",
            new AddCreateOracleUsersJobs("configure_or_users", contextLogic()));
        
        // exp admin create.
        transMap.addOperation("exp_install_or_users", "exp_install_or_options",
                new AddCreateOracleUsersJobs("exp_install_or_users", contextLogic()));

        
        // verify that the logins do not exist
        transMap.addValidator("configure_or_users",
            "pm_install_options", new VerifyOracleUsersDoNotExist());
        
        // add logon data
        transMap.addOperation("configure_or_users", "pm_install_options",
            new SetOracleAdministrativeLogon("connect_install_or"));
        
        // exp admin 
        transMap.addOperation("config_or_tblsp",
                "exp_install_or_users", new GenericScriptParamaterSetter(createOracleExpUserParamFields()));
        
        // Both field tables on this pair set exp.data_tablespace from existingDatTbsp.
        // createOracleExpUserParamFields also covers the lob and index keys and the expadm keys.
        transMap.addOperation("config_or_tblsp",
                "exp_install_or_users", new GenericScriptParamaterSetter(createOracleConfigExpExistingTablespaceNames()));
        
        // The EXP administrative logon is read from connect_install_or, the Oracle connect page
        // that exp_install leads to.
        transMap.addOperation("config_or_tblsp", "exp_install_or_users",
                new SetOracleExpAdministrativeLogon("connect_install_or"));
        
       
        
        // configure sql server to use workflow
        transMap.addOperation("connect_install_ss_workflow", 
            "config_ss_db_workflow", new SetSqlServerConnectStringMasterTransOp(
                ConnectionClass.SYSADMIN, true));
        
        // configure various logins with REPO database.
        transMap.addOperation("config_ss_db_workflow", "workflow_status",
            new SetSqlServerAdminConnectStringTransOp(ConnectionClass.SYSUSER,
                "connect_install_ss_workflow", false, getWorkflowDBNameOverride()));
        
        // Both workflow logins use getWorkflowDBNameOverride, the shared static Properties. The
        // main SQL Server page operations each get a fresh Properties from
        // createAdminSSDatabseOptions, and both carry the same database -> dbname entry.
        transMap.addOperation("config_ss_db_workflow", "workflow_status",
            new SetSqlServerAdminConnectStringTransOp(ConnectionClass.ADMINISTRATIVE,
                "connect_install_ss_workflow", false, getWorkflowDBNameOverride()));
        
        transMap.addOperation("config_ss_db_workflow", "workflow_status",
            new SetCROnlySSProperties());
        
        // CR-only jobs are added twice from connect_install_ss_workflow, once as DBCREATE and once
        // as INSTALL. The Oracle workflow splits these steps across create_or_tblsp_workflow
        // (DBCREATE) and configure_or_users_workflow (DBUSERS, INSTALL).
        transMap.addOperation("config_ss_db_workflow", "workflow_status",
           new AddCROnlyInstallJobs(
               "connect_install_ss_workflow", ActionType.DBCREATE, contextLogic()));
        
        transMap.addOperation("config_ss_db_workflow", "workflow_status",
           new AddCROnlyInstallJobs(
              "connect_install_ss_workflow", ActionType.INSTALL, contextLogic()));
        
        // business as usual for oracle based installs.
        transMap.addOperation("config_or_tblsp_workflow", 
            "create_or_tblsp_workflow", new GenericScriptParamaterSetter(createOracleCreateCRNewTablespaceNames()));
        
        // On the existing-tablespace route, both the pm and jr data tablespace keys come from
        // existingDatTbsp.
        transMap.addOperation("config_or_tblsp_workflow",
            "configure_or_users_workflow", new GenericScriptParamaterSetter(createOracleConfigCRExistingTablespaceNames()));
        
        transMap.addOperation("config_or_tblsp_workflow",
            "configure_or_users_workflow", new SetDataTablespace("config_or_tblsp_workflow",
                "existingDatTbsp"));
        
        // The Oracle workflow create route adds only DBCREATE jobs and ends at run_workflow_jobs,
        // which is a commit page.
        transMap.addOperation("create_or_tblsp_workflow", "run_workflow_jobs",
            new AddCROnlyInstallJobs(
               "connect_install_or_second_workflow", ActionType.DBCREATE, contextLogic()));
        
        transMap.addOperation("configure_or_users_workflow", "workflow_status",
            new SetOracleAdministrativeLogon("connect_install_or_second_workflow"));

        // The CR user and password keys come from the admuser and admpass fields of this users
        // page.
        transMap.addOperation("configure_or_users_workflow", "workflow_status",
                new GenericScriptParamaterSetter(createOracleCROnlyUsernameParamFields()));
        
        transMap.addOperation("configure_or_users_workflow", "workflow_status",
           new AddCROnlyInstallJobs(
               "configure_or_users_workflow", ActionType.DBUSERS, contextLogic()));
        
        transMap.addOperation("configure_or_users_workflow", "workflow_status",
           new AddCROnlyInstallJobs("configure_or_users_workflow", ActionType.INSTALL, contextLogic()));
        
        // On the workflow create route, the jr data path and pm data_loc keys are both set from
        // dataloc.
        transMap.addOperation("create_or_tblsp_workflow", "run_workflow_jobs",
            new GenericScriptParamaterSetter(createORCROnlyDataPath()));
        
        
        
        // exp install operations.
        transMap.addOperation("operation_exp", "exp_install", new SetActionTypeTransOp(
            ActionType.INSTALL));
        
        // set the schema type for expedition
        transMap.addOperation("exp_install", "connect_install_ss", new SetExpSchemaTypeTransOp());
        
        // exp_install gets the same schema type, schema options and schema list operations on both
        // of its connect exits, the SQL Server one here and the Oracle one below.
        transMap.addOperation("exp_install", "connect_install_ss", new SetExpSchemaOptionsTransOp());
        
        transMap.addOperation("exp_install", "connect_install_ss", 
            new SetExpInstallSchemaInfoListTransOp(contextLogic()));
        
        // oracle
        transMap.addOperation("exp_install", "connect_install_or", new SetExpSchemaTypeTransOp());
        
        transMap.addOperation("exp_install", "connect_install_or", new SetExpSchemaOptionsTransOp());
        
        transMap.addOperation("exp_install", "connect_install_or", 
            new SetExpInstallSchemaInfoListTransOp(contextLogic()));
        
        // common.
        transMap.addOperation("exp_install", "connect_install_or", 
            new SetExpeditionDatabaseTypeTransOp());
        
        transMap.addOperation("exp_install", "connect_install_ss", 
            new SetExpeditionDatabaseTypeTransOp());
        

        // set the connection, administrative after the config db page. 
        transMap.addOperation("config_ss_db", "exp_install_ss_options", 
            new SetExpSqlServerConnectStringTransOp(ConnectionClass.ADMINISTRATIVE,
                "connect_install_ss", false));
        
        // The user check guards the same pair that copies the username and password fields into
        // the exp and expadm keys.
        transMap.addValidator("exp_install_or_users", "exp_install_or_options", new VerifyUserDoesNotExist());

        // expedition, oracle
        transMap.addOperation("exp_install_or_users", "exp_install_or_options",
                new GenericScriptParamaterSetter(createExpOrUsersFieldTable()));
        
        transMap.addOperation("exp_install_or_options", "pm_status",
                new SetLoadSampleDataParameter());
        
        // The ADMINISTRATIVE string takes both connect_install_or and exp_install_or_users, while
        // the SYSUSER string takes only connect_install_or.
        transMap.addOperation("exp_install_or_options", "pm_status",
                new SetOracleExpConnectStringFromPageTransOp("connect_install_or",
                    "exp_install_or_users", ConnectionClass.ADMINISTRATIVE));
        
        transMap.addOperation("exp_install_or_options", "pm_status",
               new SetOracleExpConnectStringFromPageTransOp("connect_install_or",
                   ConnectionClass.SYSUSER));
        // EXP install jobs are added on leaving the options page for pm_status, a commit page
        // shared with the PM install.
        transMap.addOperation("exp_install_or_options", "pm_status",
                new AddExpeditionInstallJobs("exp_install_or_options", contextLogic()));

        // expedition, sql server
        transMap.addOperation("exp_install_ss_options", "pm_status", 
                new SetUseUnicodeParameter());
        
        // Unlike the Oracle options page, the SQL Server options page also sets the unicode
        // parameter.
        transMap.addOperation("exp_install_ss_options", "pm_status", 
                new SetLoadSampleDataParameter());
        
        transMap.addOperation("exp_install_ss_options", "pm_status",
                new SetOracleExpConnectStringFromPageTransOp("connect_install_or",
                    ConnectionClass.ADMINISTRATIVE));
        
        transMap.addOperation("exp_install_ss_options", "pm_status",
               new SetOracleExpConnectStringFromPageTransOp("connect_install_or",
                   ConnectionClass.SYSUSER));
        
        transMap.addOperation("exp_install_ss_options", "pm_status",
        new AddExpeditionInstallJobs("exp_install_ss_options", contextLogic()));
        
        // Uses the SYSADMIN connection and the dbname field. It is the only SSDatabaseDoesNotExist
        // registration, and it sits on the EXP exit of config_ss_db.
        transMap.addValidator("config_ss_db", "exp_install_ss_options", 
            new SSDatabaseDoesNotExist(ConnectionClass.SYSADMIN, "dbname"));

        // Post-processors are keyed on a single page, not on a pair. The Oracle upgrade chain sets
        // the admin connection string, copies username into the pm and mm admin user keys, then
        // sets the version file string, schema type, tablespaces and the web-user page flag.
        transMap.addPostProcessor(
            "connect_upgrade_or", new SetOracleConnectStringTransOp(ConnectionClass.ADMINISTRATIVE, true));
        
        transMap.addPostProcessor(
            "connect_upgrade_or", new GenericScriptParamaterSetter(createOracleUpgradeAdminuserParamFields()));
        
        transMap.addPostProcessor(
            "connect_upgrade_or", new SetOracleUpgradeVersionFileString(contextLogic()));
        
        transMap.addPostProcessor(
            "connect_upgrade_or", new SetOracleUpgradeSchemaType());
        
        transMap.addPostProcessor(
            "connect_upgrade_or", new SetOracleTablespacesForUpgrade());
        
        transMap.addPostProcessor(
            "connect_upgrade_or", new SetUpgradeNeedsWebUserOptionsPage());

        // The SQL Server chain mirrors the Oracle one. It adds a unicode step and builds the PM
        // schema info list here rather than on a transition.
        transMap.addPostProcessor(
            "connect_upgrade_ss", new SetSqlServerConnectStringTransOp(
                ConnectionClass.ADMINISTRATIVE, true));
        
        transMap.addPostProcessor(
            "connect_upgrade_ss", new SetSSUpgradeSchemaType());
        
        transMap.addPostProcessor(
            "connect_upgrade_ss", new SetSSUpgradeVersionFileString(contextLogic()));
        
        transMap.addPostProcessor(
            "connect_upgrade_ss", new SetSSUpgradeExpUseUnicode(contextLogic()));
        
        transMap.addPostProcessor(
            "connect_upgrade_ss", new SetPMUpgradeSchemaInfoListTransOp(contextLogic(), ServerType.SQLSERVER));
        
        transMap.addPostProcessor(
            "connect_upgrade_ss", new SetUpgradeNeedsWebUserOptionsPage());
                
        // connect_upgrade_or gets three initializers: the EXP default login, a reset of its
        // password field, and the local host name.
        transMap.addInitializer("connect_upgrade_or", new SetExpDefaultLoginIfRequired());
        
        // The two SQL Server database pages set up their schema with SYSADMIN, the main page and
        // the CR page each through a different initializer class.
        transMap.addInitializer("config_ss_db", new ConfigSSDBIntializeMainSchema(ConnectionClass.SYSADMIN));
        
        transMap.addInitializer("config_ss_db_workflow", new ConfigSSDBInitializeCRSchema(ConnectionClass.SYSADMIN));
        
        // licnote here and description on finish are the only fields handed to
        // AddTextToDataInitialize.
        transMap.addInitializer("pm_install_options", new AddTextToDataInitialize(new String[] {
            "licnote" }));
        
        // SetHostnameToCurrentMachine fills the host field of all six connect pages: install and
        // upgrade for each server, plus the two workflow connect pages.
        transMap.addInitializer("connect_install_ss", new SetHostnameToCurrentMachine("host"));
        
        transMap.addInitializer("connect_install_or", new SetHostnameToCurrentMachine("host"));
        
        transMap.addInitializer("connect_upgrade_ss", new SetHostnameToCurrentMachine("host"));
        
        transMap.addInitializer("connect_upgrade_or", new ResetFields(new String[]{"password"}));
        
        transMap.addInitializer("connect_upgrade_or", new SetHostnameToCurrentMachine("host"));
        
        transMap.addInitializer("connect_install_ss_workflow", new SetHostnameToCurrentMachine("host"));
        
        transMap.addInitializer("connect_install_or_second_workflow", new SetHostnameToCurrentMachine("host"));
        
        // config_or_tblsp gets four initializers: PM suffix info, PM default names, EXP default
        // names and EXP available defaults. Its exits lead to both configure_or_users and
        // exp_install_or_users.
        transMap.addInitializer("config_or_tblsp", new SetAvailableTablespaces(
            ConnectionClass.SYSADMIN, createPMDBTablespaceInfo()));
        
        transMap.addInitializer("config_or_tblsp", new SetDefaultNewTablespaceNames(
            ConnectionClass.SYSADMIN, createPMDBTablespaceMap()));
        
        transMap.addInitializer("config_or_tblsp", new SetDefaultNewExpTablespaceNames(
            ConnectionClass.SYSADMIN, createEXPTablespaceMap()));
        
        transMap.addInitializer("config_or_tblsp", new SetAvailableExpTablespaces(
            ConnectionClass.SYSADMIN, getEXPTablespaceDefaults()));
        
        // workflow
        transMap.addInitializer("config_or_tblsp_workflow", new SetAvailableTablespaces(
            ConnectionClass.SYSADMIN, createRepoTablespaceInfo()));
        
        transMap.addInitializer("config_or_tblsp_workflow", new SetAvailableExpTablespaces(
            ConnectionClass.SYSADMIN, getEXPADMINTablespaceDefaults()));
        
        transMap.addInitializer("config_or_tblsp_workflow", new SetDefaultNewExpTablespaceNames(
            ConnectionClass.SYSADMIN, createRepoTablespaceMap()));
        
        // exp admin
        transMap.addInitializer("config_or_tblsp_expadm", new SetAvailableTablespaces(
            ConnectionClass.SYSADMIN, createPMDBTablespaceInfo()));
        
        transMap.addInitializer("config_or_tblsp_expadm", new SetAvailableExpTablespaces(
            ConnectionClass.SYSADMIN, getEXPADMINTablespaceDefaults()));
        
        transMap.addInitializer("config_or_tblsp_expadm", new SetDefaultNewTablespaceNames(
            ConnectionClass.SYSADMIN, createPMDBTablespaceMapWorkflow()));
        
        transMap.addInitializer("config_or_tblsp_expadm", new SetDefaultNewExpTablespaceNames(
            ConnectionClass.SYSADMIN, createEXPADMTablespaceMap()));
        
        // Each inner pair names a user field and its password field. The PM users page lists
        // admin, privileged and public users, while the workflow users page below lists only
        // admin.
        transMap.addInitializer("configure_or_users", new InitializeORUsersPage(
            ConnectionClass.SYSADMIN, new String[][]{
                {"admuser", "admpass"},
                {"privuser", "privpass"},
                {"pubuser", "pubpass"}
            }));
        
        // Each create page is filled from its config page through a field map built by the
        // matching create…TablespaceFieldMap method.
        transMap.addInitializer("create_or_tblsp", new PopulateTablespacesForCreateTransOp(
            ConnectionClass.SYSADMIN, createTablespaceFieldMap()));
        
        transMap.addInitializer("create_or_tblsp_workflow", new PopulateTablespacesForCreateTransOp(
            ConnectionClass.SYSADMIN, createWorkflowTablespaceFieldMap()));
        
        transMap.addInitializer("create_or_tblsp_expadm", new PopulateTablespacesForCreateTransOp(
            ConnectionClass.SYSADMIN, createExpadminTablespaceFieldMap()));
        
        // Both upgrade option pages get the same two select-option initializers.
        transMap.addInitializer("orpm_upgrade_options", new SetPrivuserSelectOptions());
        
        transMap.addInitializer("orpm_upgrade_options", new SetPubuserSelectOptions());
        
        transMap.addInitializer("ormm_upgrade_options", new SetPrivuserSelectOptions());
        
        transMap.addInitializer("ormm_upgrade_options", new SetPubuserSelectOptions());
        
        transMap.addInitializer("finish", new AddTextToDataInitialize(new String[] {
                "description" }));
        
        transMap.addInitializer("configure_or_users_workflow", new InitializeORUsersPage(
            ConnectionClass.SYSADMIN, new String[][]{
                {"admuser", "admpass"}
            }));
        
        
        transMap.addInitializer("exp_install_or_users", new InitializeORExpUsersPage());
        
        // Of these five commit pages, all but upgrade_status are the target of at least one
        // job-adding operation registered above.
        transMap.addCommitPage("workflow_status");
        transMap.addCommitPage("pm_status");
        transMap.addCommitPage("upgrade_status");
        transMap.addCommitPage("create_or_database");
        transMap.addCommitPage("run_workflow_jobs");
    }
    
    /**
     * The username and password of the EXP users page feed both the exp and expadm administrative
     * keys, so the two schemas get the same login.
     */
    private GenericScriptParamaterSetter.FieldTable createExpOrUsersFieldTable()
    {
        GenericScriptParamaterSetter.FieldTable ret = new GenericScriptParamaterSetter.FieldTable();
        
        ret.addParam("exp.or.administrative_user", "username");
        ret.addParam("exp.or.administrative_password", "password");
        
        ret.addParam("expadm.or.administrative_user", "username");
        ret.addParam("expadm.or.administrative_password", "password");
        
        return ret;
    }
    
    /**
     * The workflow create route reuses the dataloc field for the jr data_path and pm data_loc
     * keys.
     */
    private GenericScriptParamaterSetter.FieldTable createORCROnlyDataPath()
    {
        GenericScriptParamaterSetter.FieldTable ret = new GenericScriptParamaterSetter.FieldTable();
        
        ret.addParam("jr.or.data_path", "dataloc");
        ret.addParam("pm.or.data_loc", "dataloc");
        
        return ret;
    }
    
    /**
     * Returns the shared static object itself, not a copy, so any change made through it is seen
     * by every instance.
     */
    private Properties getWorkflowDBNameOverride()
    {
        return s_dbWorkflowDBNameOverrides; 
    }
    
    /**
     * Maps the three existing-tablespace fields onto both the exp and expadm keys. For example, a
     * single existingLobTbsp choice sets both exp.lob_tablespace and expadm.lob_tablespace.
     */
    private GenericScriptParamaterSetter.FieldTable createOracleExpUserParamFields()
    {
        GenericScriptParamaterSetter.FieldTable ret = new GenericScriptParamaterSetter.FieldTable();
        
        ret.addParam("exp.data_tablespace", "existingDatTbsp");
        ret.addParam("exp.lob_tablespace", "existingLobTbsp");
        ret.addParam("exp.index_tablespace", "existingNdxTbsp");
        
        // exp admin
        ret.addParam("expadm.data_tablespace", "existingDatTbsp");
        ret.addParam("expadm.lob_tablespace", "existingLobTbsp");
        ret.addParam("expadm.index_tablespace", "existingNdxTbsp");
        
        return ret;
    }
    
    /**
     * Copies the configure_or_users fields into the pm, mm and exp script keys, plus the temporary
     * and exp data tablespaces. Each privileged password is set twice: once as typed, and once
     * through stringLiteralEscape for the _encrypted key.
     */
    private GenericScriptParamaterSetter.FieldTable createOracleUserParamFields()
    {
        GenericScriptParamaterSetter.FieldTable ret = new GenericScriptParamaterSetter.FieldTable();
        
        // decodes the value and doubles single quotes for use in a string literal
        GenericScriptParamaterSetter.ParamValueProc stringLiteralEscape = new GenericScriptParamaterSetter.ParamValueProc()
        {
            public String process(String value) throws PhoenixException
            {
                // The quote handling below runs on the output of encryptToSmallPassword, not on
                // the raw field value, so any quote produced by that call is doubled too.
                String originalstring = EntryPoint.encryptToSmallPassword(value);
                
                StringBuffer ret = new StringBuffer();
                
                char[] chars = originalstring.toCharArray();
                
                for (char cur : chars)
                {
                    ret.append(cur);
                    // Each quote is appended a second time, so a''b comes from a'b; text without
                    // quotes passes through unchanged. This matters when the result is put between
                    // single quotes, where a lone quote would end the literal early.
                    if (cur == '\'') ret.append('\'');
                }
                
                return ret.toString();
            }
        };
        
        
        // the admin user is used for many jobs
        // these two are an oddity.
        ret.addParam("cr.or.password", "admuser");
        ret.addParam("cr.or.user", "admuser");
        ret.addParam("pm.or.administrative_password", "admpass");
        ret.addParam("pm.or.administrative_user", "admuser");
        ret.addParam("pm.or.privileged_password", "privpass");
        ret.addParam("pm.or.privileged_password_encrypted", "privpass", stringLiteralEscape);
        ret.addParam("pm.or.privileged_user", "privuser");
        ret.addParam("pm.or.public_password", "pubpass");
        ret.addParam("pm.or.public_user", "pubuser");
        
        ret.addParam("mm.or.administrative_password", "admpass");
        ret.addParam("mm.or.administrative_user", "admuser");
        ret.addParam("mm.or.privileged_password", "privpass");
        ret.addParam("mm.or.privileged_password_encrypted", "privpass", stringLiteralEscape);
        ret.addParam("mm.or.privileged_user", "privuser");
        ret.addParam("mm.or.public_password", "pubpass");
        ret.addParam("mm.or.public_user", "pubuser");
        
        ret.addParam("exp.or.administrative_password", "admuser");
        ret.addParam("exp.or.administrative_user", "admuser");
        ret.addParam("exp.or.privileged_password", "privuser");
        ret.addParam("exp.or.privileged_password_encrypted", "privuser", stringLiteralEscape);
        ret.addParam("exp.or.privileged_user", "privuser");
        ret.addParam("exp.or.public_password", "pubuser");
        ret.addParam("exp.or.public_user", "pubuser");
        ret.addParam("temporary_tablespace", "temptblsp");
        
        
        ret.addParam("exp.data_tablespace", "defaulttblsp");
        
        
        return ret;
    }
    
    // data file locations for the tablespaces to be created
    private GenericScriptParamaterSetter.FieldTable createOracleCreateParamPathFields()
    {
        // One location field per kind feeds every product. dataloc sets the data path of jr, pm,
        // mm, exp and expadm, and ndxloc and lobloc set the index and lob paths of every product
        // except jr.
        GenericScriptParamaterSetter.FieldTable ret = new GenericScriptParamaterSetter.FieldTable();
 
        ret.addParam("jr.or.data_path", "dataloc");
        
        ret.addParam("pm.or.data_path", "dataloc");
        ret.addParam("pm.or.index_path", "ndxloc");
        ret.addParam("pm.or.lob_path", "lobloc");
        
        ret.addParam("mm.or.data_path", "dataloc");
        ret.addParam("mm.or.index_path", "ndxloc");
        ret.addParam("mm.or.lob_path", "lobloc");
        
        ret.addParam("exp.or.data_path", "dataloc");
        ret.addParam("exp.or.index_path", "ndxloc");
        ret.addParam("exp.or.lob_path", "lobloc");
        
        ret.addParam("expadm.or.data_path", "dataloc");
        ret.addParam("expadm.or.index_path", "ndxloc");
        ret.addParam("expadm.or.lob_path", "lobloc");
        
        return ret;
    }
    
    /**
     * The EXP admin create route needs only data locations: the expadm and jr data paths, both
     * from dataloc.
     */
    private GenericScriptParamaterSetter.FieldTable createOracleCreateExpadmParamPathFields()
    {
        GenericScriptParamaterSetter.FieldTable ret = new GenericScriptParamaterSetter.FieldTable();
 
        
        ret.addParam("expadm.or.data_path", "dataloc");
        ret.addParam("jr.or.data_path", "dataloc");
        
        return ret;
    }
    
    /**
     * Used on configure_or_users_workflow, where the cr user and password come from the admuser
     * and admpass fields.
     */
    private GenericScriptParamaterSetter.FieldTable createOracleCROnlyUsernameParamFields()
    {
        GenericScriptParamaterSetter.FieldTable ret = new GenericScriptParamaterSetter.FieldTable();
        
        ret.addParam("cr.or.user", "admuser");
        ret.addParam("cr.or.password", "admpass");
        
        return ret;
    }
    
    /**
     * Sizes pass through s_addMSuffix, so a datasize of 500 becomes 500M in the jr, pm, mm and exp
     * data size keys. ndxsize and lobsize feed the pm, mm and exp index and lob sizes, and
     * datafile, ndxfile and lobfile feed their tablespace names.
     */
    private GenericScriptParamaterSetter.FieldTable createOracleCreateParamFields()
    {
        GenericScriptParamaterSetter.FieldTable ret = new GenericScriptParamaterSetter.FieldTable();
        
        ret.addParam("jr.or.data_size", "datasize", 
            s_addMSuffix);
        
        ret.addParam("pm.or.data_size", "datasize",
            s_addMSuffix);
        
        ret.addParam("pm.or.index_size", "ndxsize", 
            s_addMSuffix);
        
        ret.addParam("pm.or.lob_size", "lobsize",
            s_addMSuffix);
        
        ret.addParam("pm.data_tablespace", "datafile");
        ret.addParam("pm.index_tablespace", "ndxfile");
        ret.addParam("pm.lob_tablespace", "lobfile");
        
        ret.addParam("mm.or.data_size", "datasize",
            s_addMSuffix);

        ret.addParam("mm.or.index_size", "ndxsize",
            s_addMSuffix);

        ret.addParam("mm.or.lob_size", "lobsize",
            s_addMSuffix);
        
        ret.addParam("mm.data_tablespace", "datafile");
        ret.addParam("mm.index_tablespace", "ndxfile");
        ret.addParam("mm.lob_tablespace", "lobfile");
        
        ret.addParam("exp.or.data_size", "datasize",
            s_addMSuffix);

        ret.addParam("exp.or.index_size", "ndxsize", 
            s_addMSuffix);

        ret.addParam("exp.or.lob_size", "lobsize",
            s_addMSuffix);

        ret.addParam("exp.data_tablespace", "datafile");
        ret.addParam("exp.index_tablespace", "ndxfile");
        ret.addParam("exp.lob_tablespace", "lobfile");
        
        return ret;
    }
    
    /**
     * Used as a connect_upgrade_or post-processor: that page's username field becomes both the pm
     * and the mm administrative user.
     */
    private GenericScriptParamaterSetter.FieldTable createOracleUpgradeAdminuserParamFields()
    {
        GenericScriptParamaterSetter.FieldTable ret = new GenericScriptParamaterSetter.FieldTable();
        
        ret.addParam("pm.or.administrative_user", "username");
        ret.addParam("mm.or.administrative_user", "username");
        
        return ret;
    }
    
    /**
     * One datasize and one datafile on the EXP admin tablespace page feed several keys. The expadm
     * and jr sizes get the M suffix, and the expadm, jr and pm data tablespace names all come from
     * datafile.
     */
    private GenericScriptParamaterSetter.FieldTable createOracleCreateExpadminParamFields()
    {
        GenericScriptParamaterSetter.FieldTable ret = new GenericScriptParamaterSetter.FieldTable();
        
        ret.addParam("expadm.or.data_size", "datasize", 
            s_addMSuffix);
        
        ret.addParam("expadm.data_tablespace", "datafile");
        ret.addParam("jr.or.data_size", "datasize", 
            s_addMSuffix);

        
        ret.addParam("jr.data_tablespace", "datafile");
        ret.addParam("pm.data_tablespace", "datafile");
        
        return ret;
    }
    
    /**
     * On the workflow create route, jr and pm share the suffixed datasize field and the datafile
     * field.
     */
    private GenericScriptParamaterSetter.FieldTable createOracleCreateCRNewTablespaceNames()
    {
        GenericScriptParamaterSetter.FieldTable ret = new GenericScriptParamaterSetter.FieldTable();
        
        ret.addParam("jr.or.data_size", "datasize", s_addMSuffix);
        ret.addParam("jr.data_tablespace", "datafile");
        
        ret.addParam("pm.or.data_size", "datasize", s_addMSuffix);
        ret.addParam("pm.data_tablespace", "datafile");
        
        return ret;
    }
    
    /**
     * The existing-tablespace counterpart of the method above: pm and jr take their data
     * tablespace from one choice.
     */
    private GenericScriptParamaterSetter.FieldTable createOracleConfigCRExistingTablespaceNames()
    {
        GenericScriptParamaterSetter.FieldTable ret = new GenericScriptParamaterSetter.FieldTable();

        ret.addParam("pm.data_tablespace", "existingDatTbsp");
        ret.addParam("jr.data_tablespace", "existingDatTbsp");
        
        return ret;
    }
    
    private GenericScriptParamaterSetter.FieldTable createOracleConfigExpExistingTablespaceNames()
    {
        GenericScriptParamaterSetter.FieldTable ret = new GenericScriptParamaterSetter.FieldTable();
        
        ret.addParam("exp.data_tablespace", "existingDatTbsp");
        
        return ret;
    }
    
    /**
     * Returns a new Properties on each call, holding the same database -> dbname entry that the
     * constructor puts in the shared workflow overrides.
     */
    private Properties createAdminSSDatabseOptions()
    {
        Properties ret = new Properties();
        ret.put("database", "dbname");
        return ret;
    }
    
    /**
     * Used only for config_or_tblsp_expadm. Unlike the other default-name maps, it keys its single
     * name on dataloc.
     */
    private static Map<String, String> createPMDBTablespaceMapWorkflow()
    {
        Map<String, String> ret = new HashMap<String, String>();
        
        ret.put("dataloc", "DAT");
        
        return ret;
    }
    
    /**
     * Pairs each new-tablespace field of config_or_tblsp with the name given to
     * SetDefaultNewTablespaceNames for it.
     */
    private static Map<String, String> createPMDBTablespaceMap()
    {
        Map<String, String> ret = new HashMap<String, String>();
        
        ret.put("datafile", "DAT");
        ret.put("ndxfile", "NDX");
        ret.put("lobfile", "LOB");
        
        return ret;
    }
    
    /**
     * EXP names for the same three fields. config_or_tblsp receives both this map and the PM map,
     * through separate initializers.
     */
    private static Map<String, String> createEXPTablespaceMap()
    {
        Map<String, String> ret = new HashMap<String, String>();
        
        ret.put("datafile", "EXPDB");
        ret.put("ndxfile", "INDX");
        ret.put("lobfile", "EXPBLOBS");
        
        return ret;
    }
    
    private static Map<String, String> createEXPADMTablespaceMap()
    {
        Map<String, String> ret = new HashMap<String, String>();
        
        ret.put("datafile", "EXPADMIN");
        
        return ret;
    }
    
    private static Map<String, String> createRepoTablespaceMap()
    {
        Map<String, String> ret = new HashMap<String, String>();
        
        ret.put("datafile", "REPO_DAT1");
        
        return ret;
    }
    
    /**
     * Links the datafile choice on config_or_tblsp_workflow with the dataloc field on
     * create_or_tblsp_workflow.
     */
    private static PopulateTablespacesForCreateTransOp.TablespaceFieldMap createWorkflowTablespaceFieldMap()
    {
        PopulateTablespacesForCreateTransOp.TablespaceFieldMap ret = 
            new PopulateTablespacesForCreateTransOp.TablespaceFieldMap(
                "config_or_tblsp_workflow", "create_or_tblsp_workflow");
        
        ret.addFieldMap("datafile", "dataloc");
        
        return ret; 
    }
    
    private static PopulateTablespacesForCreateTransOp.TablespaceFieldMap createExpadminTablespaceFieldMap()
    {
        PopulateTablespacesForCreateTransOp.TablespaceFieldMap ret = 
            new PopulateTablespacesForCreateTransOp.TablespaceFieldMap(
                "config_or_tblsp_expadm", "create_or_tblsp_expadm");
        
        ret.addFieldMap("datafile", "dataloc");
        
        return ret; 
    }
    
    /**
     * The main create page gets three field links, while the workflow and expadm maps carry only
     * the datafile -> dataloc link.
     */
    private static PopulateTablespacesForCreateTransOp.TablespaceFieldMap createTablespaceFieldMap()
    {
        PopulateTablespacesForCreateTransOp.TablespaceFieldMap ret = 
            new PopulateTablespacesForCreateTransOp.TablespaceFieldMap(
                "config_or_tblsp", "create_or_tblsp");
        
        ret.addFieldMap("datafile", "dataloc");
        ret.addFieldMap("ndxfile", "ndxloc");
        ret.addFieldMap("lobfile", "lobloc");
        
        return ret;
    }
    
    /**
     * Pairs each existing-tablespace field with a name suffix, for example existingDatTbsp with
     * _DAT1. Used for config_or_tblsp and config_or_tblsp_expadm.
     */
    private static TablespaceUtil.TablespaceDefaultsInfo createPMDBTablespaceInfo()
    {
        TablespaceUtil.TablespaceDefaultsInfo ret = new TablespaceUtil.TablespaceDefaultsInfo();
        
        ret.addTablespaceSuffix("existingDatTbsp", "_DAT1");
        ret.addTablespaceSuffix("existingNdxTbsp", "_NDX1");
        ret.addTablespaceSuffix("existingLobTbsp", "_LOB1");
        
        return ret;
    }
    
    /**
     * Data suffix only, for the workflow tablespace page.
     */
    private static TablespaceUtil.TablespaceDefaultsInfo createRepoTablespaceInfo()
    {
        TablespaceUtil.TablespaceDefaultsInfo ret = new TablespaceUtil.TablespaceDefaultsInfo();
        
        ret.addTablespaceSuffix("existingDatTbsp", "_DAT1");
        
        return ret;
    }

    /**
     * Each call returns a new HashSet. This one gives a default only to the data field, while the
     * EXP set below covers all three existing-tablespace fields.
     */
    private Collection<SetAvailableExpTablespaces.FieldAndDefaultValue> getEXPADMINTablespaceDefaults()
    {
        Set<SetAvailableExpTablespaces.FieldAndDefaultValue> ret = new 
            HashSet<SetAvailableExpTablespaces.FieldAndDefaultValue>();
        
        ret.add(new SetAvailableExpTablespaces.FieldAndDefaultValue("existingDatTbsp", "EXPADMIN"));
        
        return ret;
    }
    
    private Collection<SetAvailableExpTablespaces.FieldAndDefaultValue> getEXPTablespaceDefaults()
    {
        Set<SetAvailableExpTablespaces.FieldAndDefaultValue> ret = new 
            HashSet<SetAvailableExpTablespaces.FieldAndDefaultValue>();
        
        ret.add(new SetAvailableExpTablespaces.FieldAndDefaultValue("existingDatTbsp", "EXPDB"));
        ret.add(new SetAvailableExpTablespaces.FieldAndDefaultValue("existingLobTbsp", "EXPBLOBS"));
        ret.add(new SetAvailableExpTablespaces.FieldAndDefaultValue("existingNdxTbsp", "INDX"));
        
        return ret;
    }

    // return a list of schema info objects for an action
    public static List<SchemaInfo> getSchemaInfo(
        ApplicationContextLogic context, 
        JobProperties actionProperties,
        SchemaType schemaType,
        ProductSuiteType selectedProductSuite)
        throws ConnectionNotFoundException
    {
        // schema versions
        List<ProductInfo> items = context.getApp().getSuiteInfo(selectedProductSuite);

        // find the newest product/version in the list
        ProductInfo latestVersion = null;
        // A linear scan for the highest version. The comparison is strict, so among equal versions
        // the earliest entry wins: for 8.0, 8.5, 8.5 the first 8.5 entry is kept. The list needs
        // at least one entry, or latestVersion is still null when getAllSchemas is called on it.
        ProductVersion maxVersion = null;

        for(ProductInfo item : items)
        {
            ProductVersion curVersion = item.getVersion();
            // find the latest version
            if (maxVersion == null || curVersion.compareTo(maxVersion) > 0)
            {
                maxVersion = curVersion;
                latestVersion = item;
            }
        }

        // get all schemas for this latest product/verion
        Set<SchemaInfo> schemaInfo = new HashSet<SchemaInfo>();
        // Schemas come only from the newest version; every older entry in the suite list is
        // ignored.
        schemaInfo = latestVersion.getAllSchemas();
        
        List<SchemaInfo> schemaList = new ArrayList<SchemaInfo>();
        
        // The requested type is a single value, so each item matches at most one of the
        // independent checks below. JR schemas are added for a PM or EXPADM request. For schemas
        // PM, JR and MM: a PM request returns PM and JR, an MM request returns only MM, and any
        // other type returns an empty list. Order follows the set's iteration.
        for(SchemaInfo item : schemaInfo)
        {
            if (schemaType == SchemaType.PM
                && (item.getSchemaType() == SchemaType.PM
                    || item.getSchemaType() == SchemaType.JR))
            {
                schemaList.add(item);
            }

            if (schemaType == SchemaType.MM)
            {
                if (item.getSchemaType() == SchemaType.MM)
                {
                    schemaList.add(item);
                }
            }
            
            if (schemaType == SchemaType.EXP)
            {
                if (item.getSchemaType() == SchemaType.EXP)
                {
                    schemaList.add(item);
                }
            }
            
            if (schemaType == SchemaType.EXPADM)
            {
                if (item.getSchemaType() == SchemaType.EXPADM
                    || item.getSchemaType() == SchemaType.JR)
                {
                    schemaList.add(item);
                }
            }
        }

        return schemaList;
    }
    
    /**
     * Returns the first schema, in list order, whose type equals the given type by ==. Returns
     * null when nothing matches, which includes an empty list.
     */
    public static SchemaInfo getProductSchema(List<SchemaInfo> schemaInfoList, SchemaType type)
    {
        for (SchemaInfo schemas : schemaInfoList)
        {
            if (schemas.getSchemaType() == type)
            {
                return schemas;
            }
        }
        return null;
    }
    
    public void performWizardAction(WizardInteractorData interactor)
        throws ActionFailed, InteractorDataError
    {
    }

    public static final String PRODUCT_PM = "PM";
    public static final String PRODUCT_MM = "MM";

    public static final String OPTION_WF_ONLY = "WORKFLOW_ONLY";
    public static final String OPTION_SAME = "PM_SAME_INSTANCE";
    public static final String OPTION_SEPARATE = "PM_DIFF_INSTANCE";

    /**
     * One instance shared by all wizard instances. It is created in the static block below and
     * filled by the constructor.
     */
    private static final Properties s_dbWorkflowDBNameOverrides;
    
    static
    {
        s_dbWorkflowDBNameOverrides = new Properties();
    }
    
    /**
     * Appends a literal M to a size field, for example 500 -> 500M. The value is not inspected, so
     * 500M would become 500MM, and a null value gives nullM through Java string concatenation.
     */
    private static final GenericScriptParamaterSetter.ParamValueProc s_addMSuffix =
        new GenericScriptParamaterSetter.ParamValueProc()
    {
        public String process(String original)
        {
            return original + "M";
        }
    };
    
    public static String EMPTY_KEY = "empty";
    public static String UNICODE_KEY = "unicode";
    public static String USERENG_KEY = "usereng";

}
