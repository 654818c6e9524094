/*
 * Names the page identifiers of the database migration wizard as string constants. Pages are
 * matched by value, and values such as application, finish, config_ss_db and create_or_database
 * equal those in InstallSuitePages.
 */
package com.pelsavia.database.tools.dbmt.actions;

public interface MigrateDatabasePages {
   /**
    * Interface fields are implicitly public static final, so these declarations without modifiers
    * are constants just like the ones below.
    */
   String PAGE_CHOOSE_APPLICATION = "application"; 
   
   String PAGE_SELECT_PUMP_SOURCE_TYPE = "select_pump_source";
   String PAGE_SELECT_PUMP_TARGET_TYPE = "select_pump_target";
    
   /**
    * PAGE_CONFIGURE_OR_USERS and PAGE_CONFIG_OR_USERS below both hold configure_or_users, so
    * either name refers to the same page.
    */
   String PAGE_CONFIGURE_OR_USERS = "configure_or_users";
   
   String PAGE_CONNECT_SOURCE_OR = "connect_source_or";
   String PAGE_CONNECT_SOURCE_SS = "connect_source_ss";
   String PAGE_CONNECT_SOURCE_ASA = "connect_source_asa";
   
   String PAGE_CONNECT_TARGET_OR = "connect_target_or";
   String PAGE_CONNECT_TARGET_SS = "connect_target_ss";
   String PAGE_CONNECT_TARGET_ASA = "connect_target_asa";
   
    public static final String PAGE_CONFIG_SS_DB = "config_ss_db";
    public static final String PAGE_CONFIG_OR_TBLSP = "config_or_tblsp";
    public static final String PAGE_CONFIG_OR_TBLSP_WORKFLOW = "config_or_tblsp_workflow";
    /**
     * This expadmin value differs from the config_or_tblsp_expadm id in InstallSuitePages, while
     * PAGE_CREATE_OR_TBLSP_EXPADM below keeps the expadm spelling that InstallSuitePages also
     * uses.
     */
    public static final String PAGE_CONFIG_OR_TBLSP_EXPADMIN = "config_or_tblsp_expadmin";
    public static final String PAGE_CONFIG_OR_TBLSP_LOC = "config_or_tblsp_loc";
    public static final String PAGE_CREATE_OR_TBLSP_EXPADM = "create_or_tblsp_expadm";
    public static final String PAGE_CONFIG_OR_TBLSP_LOC_WORKFLOW = "config_or_tblsp_loc_workflow";
    
    public static final String PAGE_CONFIG_OR_USERS = "configure_or_users";
    public static final String PAGE_CONFIG_OR_USERS_EXP = "configure_or_users_exp";
    public static final String PAGE_CONFIG_OR_USERS_EXPADMIN = "configure_or_users_expadmin";
    public static final String PAGE_CONFIG_OR_USERS_WORKFLOW = "configure_or_users_workflow";
    
    public static final String PAGE_CREATE_OR_DB = "create_or_database";
    public static final String PAGE_PM_SCHEMA = "pm_schema";
    public static final String PAGE_EXP_SCHEMA = "exp_schema";
    
    public static final String PAGE_MIGRATE_OPTIONS = "migrate_options";    
    public static final String PAGE_MIGRATE_OPTIONS_EXP = "migrate_options_exp";    
   
    public static final String PAGE_RUN_MIGRATE_JOBS = "run_migrate_jobs";
    public static final String PAGE_FINISH = "finish";
}
