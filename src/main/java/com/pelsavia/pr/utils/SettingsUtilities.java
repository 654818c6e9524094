/*
 * Holds string constants for two settings namespaces and for setting names covering
 * authentication, LDAP, connection pooling, caching, search limits and editing permissions. It
 * also offers a linear lookup that finds a Setting by name within a list. The class is final with
 * a private constructor, so it serves only as a static holder.
 */
package com.pelsavia.pr.utils;

import com.pelsavia.pr.model.Setting;

import java.util.Iterator;
import java.util.List;

public final class SettingsUtilities {

    /**
     * These two constants name namespaces, and the constants below name individual settings.
     */
    public static final String DATABASE_SETTINGS_NAMESPACE = "pr.database";

    public static final String APPLICATION_SETTINGS_NAMESPACE = "pr.application";
    
    public static final String AUTHENTICATION_MODE = "authenticationMode";

    public static final String SSO_USER_HEADER = "userHeader";

    public static final String LDAP_SSL = "ldapSSL";

    public static final String LDAP_PORT = "ldapPort";

    public static final String LDAP_SERVER = "ldapServer";

    public static final String LDAP_BASEDN = "ldapBaseDN";

    public static final String LDAP_USERNAME = "ldapUserName";

    public static final String LDAP_PASSWORD = "ldapPassword";

    public static final String LDAP_USERKEY = "ldapUserKey";

    public static final String LDAP_SECURITYLEVEL = "ldapSecurityLevel";

    public static final String MIN_IDLE_CONNECTIONS = "minIdleConnections";

    public static final String MAX_IDLE_CONNECTIONS = "maxIdleConnections";

    public static final String MAX_ACTIVE_CONNECTIONS = "maxActiveConnections";

    public static final String INITIAL_POOL_SIZE = "initialPoolSize";

    public static final String CACHE_REFRESH_INTERVAL = "cacheRefreshInterval";
    
    public static final String MAX_SEARCH_RESULTS = "maxSearchResults";
    
    public static final String ALLOW_NEGATIVE_ACTUALS = "allowNegativeActuals";
    
    public static final String EDIT_WP_AND_DOC_DETAILS = "editWPAndDocDetails";
    
    public static final String EDIT_SUBORDINATE_TIMESHEETS = "editSubordinateTimesheets";
    
    public static final String EDIT_STEP_UDF_VALUES_BY_PRIMARY_RESOURCE = "editStepUDFValuesByPrimaryResource";
   
    /**
     * Prevent instantiation of this class.
     */
    private SettingsUtilities() {}

    /**
     * Scans the list in order and returns the first Setting whose id's settingName equals the
     * requested name, so when names repeat the earliest entry wins. settingName must be non-null,
     * because equals is called on it.
     */
    public static Setting getSettingWithName(String settingName, List settings) {
        for (Iterator iterator = settings.iterator(); iterator.hasNext();) {
            Setting setting = (Setting) iterator.next();
            if (settingName.equals(setting.getId().getSettingName())) {
                return setting;
            }
        }

        // An empty list or a name with no match ends here with an unchecked exception instead of
        // null. Callers therefore never get null back but must expect this failure for absent
        // settings.
        throw new IllegalStateException("Setting " + settingName + " not available");
    }

}
