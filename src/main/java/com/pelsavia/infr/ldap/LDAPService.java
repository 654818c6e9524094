package com.pelsavia.infr.ldap;

    /**
     * Authentication contract for one database; a null result means the login is rejected.
     */
    public interface LDAPService {
    /**
     * authenticate a user
     * @param username - the user name
     * @param password - password required for LDAP binding
     * @return the user name to use, or null if authentication failed
     */
    public String authenticate(String username, String password);
}
