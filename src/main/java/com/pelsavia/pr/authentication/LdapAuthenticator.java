package com.pelsavia.pr.authentication;

import java.util.Hashtable;

import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

/**
 * Generic authentication utility for LDAP users
 * 
 * 
 */
public class LdapAuthenticator {

    /**
     * JNDI environment key naming the class that creates the LDAP sockets.
     */
    private static final String SOCKET_FACTORY_KEY = "java.naming.ldap.factory.socket";

    private static final String SSL_PROTOCOL = "ssl";

    private static final String LDAP_PREFIX = "ldap://";

    private static final String LDAPS_PREFIX = "ldaps://";

    private final LdapDetails details;

    /**
     * Creates a LdapAuthenticator object
     * 
     * @param details the details to use for the LDAP authentication
     */
    public LdapAuthenticator(LdapDetails details) {
        this.details = details;
    }

    /**
     * Authenticates a username and password from an LDAP server using the
     * details that were passed into the class constructor. An
     * AuthenticationException is thrown if authentication fails.
     * 
     * @param username   the username to authenticate with
     * @param password   the password to authenticate with
     * 
     * @return the user id
     */
    @SuppressWarnings("nls")
    public String authenticate(String username, String password) throws AuthenticationException {
        DirContext conn = null;
        try {
            // Open directory context.
            conn = openAdminContext();

            // Search to get DN of the user to authenticate
            SearchControls controls = new SearchControls();
            // The search time limit is in milliseconds: 30000 is 30 seconds.
            controls.setTimeLimit(30000);
            // Subtree scope finds the user at any depth below the configured search base.
            controls.setSearchScope(SearchControls.SUBTREE_SCOPE);

            // The username is passed as a filter argument so that it gets escaped
            String filter = details.getUserKey() + "={0}";
            NamingEnumeration<SearchResult> entries = conn.search(details.getContext(), filter,
                    new Object[] { username }, controls);

            // An empty result does not throw here; it ends the loop below and reaches the same
            // exception.
            if (entries == null) {
                throw new AuthenticationException("Cannot find user in LDAP server " + details);
            }

            // Each matching entry is tried in turn until one accepts the password.
            while (entries.hasMoreElements()) {
                SearchResult result = entries.nextElement();
                String url = details.getUrl();
                // Relative names are joined to the search base; for example cn=u under dc=x gives
                // cn=u,dc=x.
                String distinguishedName = result.isRelative() ? (result.getName() + "," + details.getContext()) : result.getName();

                // Clean up the distinguished name for use with an LDAP agent and
                // extract server information from it if necessary
                if (distinguishedName.indexOf('\\') != -1) {
                    // With a backslash present, each backslash-quote pair becomes a bare quote;
                    // otherwise every quote is removed.
                    distinguishedName = distinguishedName.replaceAll("\\\\\"", "\\\"");
                }
                else {
                    distinguishedName = distinguishedName.replaceAll("\"", "");
                }

                if (distinguishedName.startsWith(LDAP_PREFIX)) {
                    int ind = distinguishedName.indexOf('/', LDAP_PREFIX.length() + 1);
                    url = distinguishedName.substring(0, ind);
                    distinguishedName = distinguishedName.substring(ind + 1);
                }
                else if (distinguishedName.startsWith(LDAPS_PREFIX)) {
                    // Same split as above for an ldaps URL.
                    int ind = distinguishedName.indexOf('/', LDAPS_PREFIX.length() + 1);
                    url = distinguishedName.substring(0, ind);
                    distinguishedName = distinguishedName.substring(ind + 1);
                }

                DirContext authContext = null;

                try {
                    // Authenticate using the required server...
                    authContext = openContext(password, distinguishedName, url);

                    // if userkey is null or empty return username
                    if (details.getUserKey() == null || details.getUserKey().length() <= 0) {
                        return username;
                    }

                    // getting the user id to return
                    Attributes attributes = authContext.getAttributes(new CompositeName().add(distinguishedName));
                    Attribute idAttr = attributes.get(details.getUserKey());
                    if (idAttr != null) {
                        // Returns the attribute's first value, which must be a String.
                        return (String) idAttr.get();
                    }

                    return username;
                }
                catch (NamingException ex) {
                    // Just keep trying the next entry
                    ex.printStackTrace();
                }
                finally {
                    try {
                        // Close this context if we've still got one.
                        if (authContext != null) {
                            authContext.close();
                        }
                    }
                    catch (NamingException ignore) {
                    }
                }
            }

            // If we got here, it means that none of the entries worked
            throw new AuthenticationException("Cannot find user in LDAP server " + details);
        }
        catch (NamingException ex) {
            // Failures of the admin bind or the search are wrapped with the original as the cause.
            AuthenticationException newEx = new AuthenticationException("Exception occured when authenticating user " + username + "  details " + details);
            newEx.initCause(ex);
            throw newEx;
        }
        finally {
            try {
                // Close the directory context.
                if (conn != null) {
                    conn.close();
                }
            }
            catch (NamingException ignore) {
            }
        }
    }

    /**
     * @param password the password to bind with
     * @param dn the distinguished name to bind as
     * @param url the LDAP server url
     * @return the context - remember to close it
     */
    @SuppressWarnings("nls")
    private DirContext openContext(String password, String dn, String url) throws NamingException {
        // A simple bind with an empty password is an unauthenticated bind, so it is refused before
        // connecting; the caller then tries the next entry.
        if (password == null || password.length() == 0) {
            throw new NamingException("Empty password is not allowed for " + dn);
        }

        Hashtable<String, String> env = new Hashtable<String, String>();

        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");

        // The URL may be the server taken from the entry's name instead of the configured one.
        env.put(Context.PROVIDER_URL, url);

        if (details.getSecure()) {
            env.put(Context.SECURITY_PROTOCOL, SSL_PROTOCOL);
        }

        if (details.getSecure() && !details.getUseCertificate()) {
            // Trust all certs
            env.put(SOCKET_FACTORY_KEY, TrustAllCertificatesSocketFactory.class.getName());
        }
        env.put(Context.SECURITY_PRINCIPAL, dn);
        env.put(Context.SECURITY_CREDENTIALS, password);

        // Referrals are followed only when chasing is configured; otherwise they are ignored.
        env.put(Context.REFERRAL, details.getChaseReferral() ? "follow" : "ignore");

        return new InitialDirContext(env);
    }

    /**
     * Opens the context used for the user search, bound as the admin name when one is configured.
     */
    @SuppressWarnings("nls")
    private DirContext openAdminContext() throws NamingException {

        Hashtable<String, String> env = new Hashtable<String, String>();

        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        env.put(Context.PROVIDER_URL, details.getUrl());
        env.put(Context.REFERRAL, details.getChaseReferral() ? "follow" : "ignore");

        if (details.getSecure()) {
            env.put(Context.SECURITY_PROTOCOL, SSL_PROTOCOL);
        }

        // The enum constant's name is passed as the authentication mechanism, so names must be
        // values the provider accepts.
        env.put(Context.SECURITY_AUTHENTICATION, details.getSecurityLevel().name());

        // Without an admin name no principal or credentials are set, and the search binds with
        // only the configured mechanism.
        if (details.getAdminDN() != null && details.getAdminDN().length() > 0) {
            env.put(Context.SECURITY_PRINCIPAL, details.getAdminDN());
            env.put(Context.SECURITY_CREDENTIALS, details.getAdminPass());
        }

        if (details.getSecure() && !details.getUseCertificate()) {
            // Trust all certs
            env.put(SOCKET_FACTORY_KEY, TrustAllCertificatesSocketFactory.class.getName());
        }

        env.put(Context.REFERRAL, details.getChaseReferral() ? "follow" : "ignore");

        return new InitialDirContext(env);
    }
}
