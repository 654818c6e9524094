package com.pelsavia.pr.authentication;

/**
 * Utility class that stores the details needed for authenticating an LDAP user
 * 
 * 
 */
public class LdapDetails {

    /**
     * getUrl picks this prefix when secure is false and the one below when it is true.
     */
    private static final String LDAP_PREFIX = "ldap://";

    private static final String LDAPS_PREFIX = "ldaps://";

    private String server;

    /**
     * Stays 0 until setPort is called, and getUrl would then end in ":0".
     */
    private int port;

    private boolean secure;

    private String context;

    private String adminDN;

    private String adminPass;

    private String userKey;

    /**
     * False unless set. Per the getter's contract, false means all server certificates are
     * trusted.
     */
    private boolean useCertificate;

    private String sslCertificateStore;

    private String sslStorePassword;
    
    /**
     * False unless set. Per the getter's contract, false means referrals are ignored.
     */
    private boolean chaseReferral;

    /**
     * Null until setSecurityLevel is called. Nothing here supplies a default.
     */
    private LdapSecurityLevel securityLevel;

    /**
     * Get the security level used when binding with the LDAP server
     * 
     * @return security level
     */
    public LdapSecurityLevel getSecurityLevel() {
        return securityLevel;
    }

    /**
     * Gets the server used for LDAP authentication
     * 
     * @return the server
     */
    public String getServer() {
        return this.server;
    }

    /**
     * Gets the port used in LDAP authentication
     * 
     * @return the port
     */
    public int getPort() {
        return this.port;
    }

    /**
     * Gets the secure setting used for LDAP authentication
     * 
     * @return the secure setting
     */
    public boolean getSecure() {
        return this.secure;
    }

    /**
     * Gets the context (or the search base) used for LDAP authentication
     * 
     * @return the context
     */
    public String getContext() {
        return this.context;
    }

    /**
     * Gets the dn of the admin user used for LDAP authentication
     * 
     * @return the admin dn
     */
    public String getAdminDN() {
        return this.adminDN;
    }

    /**
     * Returns the password as stored. Only toString hides it.
     */
    public String getAdminPass() {
        return this.adminPass;
    }

    /**
     * Gets the user key used for LDAP authentication
     * 
     * @return the user key
     */
    public String getUserKey() {
        return this.userKey;
    }

    /**
     * Gets the ldap url
     * 
     * @return the url
     */
    @SuppressWarnings("nls")
    public String getUrl() {
        // The URL has no path, so the context is not part of it. For example, secure with port 636
        // gives the ldaps prefix, the server, a colon and 636. A null server is concatenated as
        // the text "null".
        String prefix = this.secure ? LDAPS_PREFIX : LDAP_PREFIX;
        return prefix + this.server + ":" + this.port;
    }

    /**
     * Sets the security level used when binding with the LDAP server
     * 
     * @param securityLevel - security level
     * @return the object
     */
    public LdapDetails setSecurityLevel(LdapSecurityLevel securityLevel) {
        // Returns this so calls can be chained, e.g. new LdapDetails().setServer(..).setPort(..).
        this.securityLevel = securityLevel;
        return this;
    }

    /**
     * Sets the server used in LDAP authentication.
     * 
     * @param server the server
     */
    public LdapDetails setServer(String server) {
        this.server = server;
        return this;
    }

    /**
     * Sets the port used in LDAP authentication.
     * 
     * @param port the port
     */
    public LdapDetails setPort(int port) {
        this.port = port;
        return this;
    }

    /**
     * Sets the secure setting used in LDAP authentication.
     * 
     * @param secure the secure setting
     */
    public LdapDetails setSecure(boolean secure) {
        this.secure = secure;
        return this;
    }

    /**
     * Sets the search context (or search base) used in LDAP authentication
     * 
     * @param context the search context
     */
    public LdapDetails setContext(String context) {
        this.context = context;
        return this;
    }

    /**
     * Sets the dn of the admin user used in LDAP authentication.
     * 
     * @param adminDN the admin dn
     */
    public LdapDetails setAdminDN(String adminDN) {
        this.adminDN = adminDN;
        return this;
    }

    /**
     * Sets the password to use when binding to the LDAP server
     * 
     * @param adminPass the password
     */
    public LdapDetails setAdminPass(String adminPass) {
        this.adminPass = adminPass;
        return this;
    }

    /**
     * Sets the user key used in LDAP authentication
     * 
     * @param userKey the user key
     */
    public LdapDetails setUserKey(String userKey) {
        this.userKey = userKey;
        return this;
    }

    /**
     * Gets the useCertificate used in LDAP authentication
     * 
     * @return useCertificate true if the certificate should be used,
     *         false if all server certificates are to be trusted
     */
    public boolean getUseCertificate() {
        return useCertificate;
    }

    /**
     * Sets the useCertificate used in LDAP authentication
     * 
     * @param useCertificate true if the certificate should be used,
     *         false if all server certificates are to be trusted
     */
    public LdapDetails setUseCertificate(boolean useCertificate) {
        this.useCertificate = useCertificate;
        return this;
    }
    
    /**
     * Gets the chaseReferral used in LDAP authentication
     * 
     * @return chaseReferral true if all referrals are to be chased,
     *         false if all referrals are to be ignored
     */
    public boolean getChaseReferral() {
        return chaseReferral;
    }
    
    /**
     * Set the behaviour of the LDAP Referral chasing 
     * 
     * @param chaseReferral true if referrals are to be chased,
     *         false if all referrals are to be ignored
     */
    public LdapDetails setChaseReferral(boolean chaseReferral) {
    	this.chaseReferral = chaseReferral;
    	return this;
    }


    /**
     * Gets the object - as a string
     * 
     * @return string version of the object
     */
    @SuppressWarnings("nls")
    @Override
    public String toString() {
        // 32 is only the starting capacity. The builder grows to fit longer values.
        StringBuilder builder = new StringBuilder(32);
        builder.append("Server = ").append(server);
        builder.append("Port = ").append(port);
        builder.append("Secure = ").append(secure);
        builder.append("Context = ").append(context);
        builder.append("Admin DN = ").append(adminDN);
        // Always a fixed mask, so the admin password never reaches logs through this method. The
        // SSL store password, certificate store, certificate, referral and security level settings
        // are not included at all.
        builder.append("Admin Pass = ").append("******");
        builder.append("User Key = ").append(userKey);
        return builder.toString();
    }

    /**
     * Gets SSL trust certificate store path, if specified
     * 
     * @return String the SSL certificate store path
     */
    public String getSslCertificateStore() {
        return sslCertificateStore;
    }

    /**
     * Sets SSL trust certificate store path, if specified
     * 
     * @param sslCertificateStore the SSL certificate store path to use
     */
    public void setSslCertificateStore(String sslCertificateStore) {
        // Returns void, unlike the other setters, so it cannot be used in a chain.
        this.sslCertificateStore = sslCertificateStore;
    }

    /**
     * Gets SSL trust certificate store password
     * 
     * @return String the SSL certificate store password
     */
    public String getSslStorePassword() {
        return sslStorePassword;
    }

    /**
     * Sets SSL trust certificate store password
     * 
     * @param sslStorePassword the SSL certificate store password to use
     */
    public void setSslStorePassword(String sslStorePassword) {
        // Returns void, unlike the other setters, so it cannot be used in a chain.
        this.sslStorePassword = sslStorePassword;
    }
}
