package com.pelsavia.guisupport.remoting;

/**
 * keys of the properties passed to remote data loaders and savers
 */
public interface RemotePropertyKeys
{
    /**
     * These strings are the literal keys both sides look up, so changing a value breaks any caller
     * still using the old string. The letter case differs between keys, e.g. "server_baseurl"
     * versus "ServerURL".
     */
    String USER_ID            = "UserId";
    String DB_ID              = "DBId";
    String LANGUAGE           = "Language";
    String COUNTRY            = "Country";
    String BRAND              = "Brand";
    String EMAIL_TO           = "EmailTo";
    /** See {@link RemotePropertyKeys#EMAIL_TO} **/
    String EMAIL_CC           = "EmailCC";
    /** Phoenix server URL **/
    String SERVER_URL         = "ServerURL";
    /** Scheduler server URL **/
    String SCHEDULER_URL      = "SchedulerURL";
    /** User session id **/
    String USESSION_ID        = "USessionId";
    /** requestor locale **/
    String REQUESTOR_LOCALE   = "RequestorLocale";
    /** User is team member **/
    String IS_TEAM_MEMBER     = "IsTeamMember";
    /** True to use compression **/
    String USE_COMPRESSION    = "Compress";
    /**
     * Name of the locale variant to use.
     */
    String VARIANT             = "Variant";
    /**
      Server base URL
      */
    String SERVER_BASEURL      = "server_baseurl";
    /**
      Name of the help page
     */
    String HELP_PAGE           = "helppage"; 
}
