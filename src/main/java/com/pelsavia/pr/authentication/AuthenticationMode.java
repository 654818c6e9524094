package com.pelsavia.pr.authentication;

/**
 * Authentication modes supported by PR
 * 
 * 
 */
public enum AuthenticationMode {
    /**
     * valueOf and name() use these names exactly, including the mixed-case WebSSO.
     */
    NATIVE, // PR internal authentication - e.g. user name and password
    LDAP, // LDAP authentication
    WebSSO; // Web single sign-on
}
