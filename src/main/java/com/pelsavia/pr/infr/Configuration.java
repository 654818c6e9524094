/*
 * Holds connection and environment settings as plain strings, each with a getter and a setter that
 * apply no validation or conversion.
 */
package com.pelsavia.pr.infr;

public class Configuration {

  /**
   * No field has a default, so every getter returns null until its setter has been called.
   */
  private String publicGroupId;
  private String configurationHome;
  private String databaseUrl;
  private String username;
  private String password;
  /**
   * usingBurlap and ignoreDaylightSavingsTime are kept as text, not booleans, so whatever reads
   * them decides which values count as true.
   */
  private String usingBurlap;
  private String ignoreDaylightSavingsTime;
  /**
   * The certificate store location and its password are set independently, and nothing here checks
   * that they belong together.
   */
  private String sslCertificateStore;
  private String sslStorePassword;

  /**
   * The URL is returned exactly as it was set; nothing here checks that it is a well-formed JDBC
   * URL.
   */
  public String getDatabaseUrl( ) {
    return this.databaseUrl;
  }

  public void setDatabaseUrl(final String databaseUrl) {
    this.databaseUrl = databaseUrl;
  }

  public String getUsername() {
    return this.username;
  }

  public void setUsername(final String username) {
    this.username = username;
  }

  public String getPassword() {
    return this.password;
  }

  public void setPassword(final String password) {
    this.password = password;
  }

  public String getConfigurationHome() {
    return this.configurationHome;
  }

  public void setConfigurationHome(final String configurationHome) {
    this.configurationHome = configurationHome;
  }

  public String getPublicGroupId() {
    return this.publicGroupId;
  }

  public void setPublicGroupId(final String publicGroupId) {
    this.publicGroupId = publicGroupId;
  }

  public String getUsingBurlap() {
    return this.usingBurlap;
  }

  public void setUsingBurlap(final String usingBurlap) {
    this.usingBurlap = usingBurlap;
  }

  public String getIgnoreDaylightSavingsTime() {
    return this.ignoreDaylightSavingsTime;
  }

  public void setIgnoreDaylightSavingsTime(final String ignoreDaylightSavingsTime) {
    this.ignoreDaylightSavingsTime = ignoreDaylightSavingsTime;
  }

  public String getSslCertificateStore() {
    return sslCertificateStore;
  }

  public void setSslCertificateStore(final String sslCertificateStore) {
    this.sslCertificateStore = sslCertificateStore;
  }

  public String getSslStorePassword() {
    return sslStorePassword;
  }

  public void setSslStorePassword(final String sslStorePassword) {
    this.sslStorePassword = sslStorePassword;
  }
}
