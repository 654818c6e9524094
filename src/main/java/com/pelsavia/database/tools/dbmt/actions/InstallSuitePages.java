/*
 * Names the page identifiers of the install suite wizard as string constants, so code that
 * registers, reads or jumps to pages uses one spelling of each id. Pages are matched by the string
 * values, not by the constant names. Several values, such as application, finish and
 * configure_or_users, are equal to values in MigrateDatabasePages and so compare as the same id.
 */
package com.pelsavia.database.tools.dbmt.actions;

public interface InstallSuitePages {
    public static final String PAGE_APPLICATION = "application";
    public static final String PAGE_OPERATION_PM = "operation_pm";
    public static final String PAGE_OPERATION_EXP = "operation_exp";
    public static final String PAGE_OPERATION_CM = "operation_cm";
    public static final String PAGE_PM_INSTALL = "pm_install";
    public static final String PAGE_CONNECT_INSTALL_SS = "connect_install_ss";
    public static final String PAGE_CONNECT_UPGRADE_SS = "connect_upgrade_ss";
    public static final String PAGE_CONNECT_INSTALL_OR = "connect_install_or";
    public static final String PAGE_CONNECT_UPGRADE_OR = "connect_upgrade_or";
    public static final String PAGE_CONFIG_SS_DB = "config_ss_db";
    public static final String PAGE_CONFIG_OR_TBLSP = "config_or_tblsp";
    public static final String PAGE_CREATE_OR_TBLSP = "create_or_tblsp";
    public static final String PAGE_CREATE_OR_TBLSP_WORKFLOW = "create_or_tblsp_workflow";       
    public static final String PAGE_CONFIGURE_OR_USERS = "configure_or_users";
    /**
     * The value differs from the constant name: it is create_or_database, the same string as
     * MigrateDatabasePages.PAGE_CREATE_OR_DB.
     */
    public static final String PAGE_COMMIT_CREATE_OR_DATABASE = "create_or_database";
    public static final String PAGE_PM_INSTALL_OPTIONS = "pm_install_options";
    public static final String PAGE_ORPM_UPGRADE_OPTIONS = "orpm_upgrade_options";
    public static final String PAGE_ORMM_UPGRADE_OPTIONS = "ormm_upgrade_options";
    public static final String PAGE_SSPM_UPGRADE_OPTIONS = "sspm_upgrade_options";
    /**
     * Here too the value, pm_status, does not follow the constant name, so search for the value
     * when tracing where this page is used.
     */
    public static final String PAGE_PM_COMMIT_FINISH = "pm_status";
    public static final String PAGE_WORKFLOW_COMMIT_FINISH = "workflow_status";
    public static final String PAGE_CONFIG_SS_DB_WORKFLOW = "config_ss_db_workflow";
    public static final String PAGE_CONNECT_INSTALL_SS_WORKFLOW = "connect_install_ss_workflow";
    public static final String PAGE_CONFIGURE_OR_USERS_WORKFLOW = "configure_or_users_workflow";
    public static final String PAGE_CONNECT_INSTALL_OR_SECOND_WORKFLOW = "connect_install_or_second_workflow";
    public static final String PAGE_CONFIG_OR_TBLSP_WORKFLOW = "config_or_tblsp_workflow";
    public static final String PAGE_RUN_WORKFLOW_JOBS = "run_workflow_jobs";
    public static final String PAGE_UPGRADE_CONFIRM = "upgrade_confirm";
    public static final String PAGE_FINISH = "finish";
    public static final String PAGE_UPGRADE_STATUS = "upgrade_status";
    
    public static final String PAGE_EXP_INSTALL = "exp_install";
    public static final String PAGE_EXP_INSTALL_SS_OPTIONS = "exp_install_ss_options";
    public static final String PAGE_EXP_INSTALL_OR_OPTIONS = "exp_install_or_options";
    public static final String PAGE_EXP_INSTALL_OR_USERS = "exp_install_or_users";
    /**
     * The expadm suffix here differs from the config_or_tblsp_expadmin value in
     * MigrateDatabasePages, so these are two distinct ids.
     */
    public static final String PAGE_CONFIG_OR_TBLSP_EXPADM = "config_or_tblsp_expadm";
    public static final String PAGE_CREATE_OR_TBLSP_EXPADM = "create_or_tblsp_expadm";
}
