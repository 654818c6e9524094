/*
 * Declares property key constants and accessors for database connection and environment settings.
 * The placeholder configurer relies on isInited, the driver name, the URL, the privileged
 * credentials and the cipher-suite constants to open its settings connection.
 */
package com.pelsavia.pr.infr;

public interface ConfigurationAccessor {

  /**
   * Interface fields are implicitly public static final, so implementers and callers read them
   * without an instance.
   */
  static final String DATABASE_URL_KEY = "jdbc.url";
  static final String USERNAME_KEY = "jdbc.username";
  static final String PASSWORD_KEY = "jdbc.password";
  static final String PUBLIC_GROUP_ID_KEY = "jdbc.publicgroupid";
  static final String IGNORE_DAYLIGHT_SAVINGS_TIME = "ignoreDaylightSavingsTime";
  static final String CONFIGURATION_HOME = "primavera.configuration.home";
  static final String USING_BURLAP = "usingBurlap";
  static final String ORACLE_ENCRYPTION_KEY = "oracle.net.ssl_cipher_suites";
  static final String ORACLE_ENCRYPTION_VALUE =
    "(SSL_DH_anon_WITH_3DES_EDE_CBC_SHA, SSL_DH_anon_WITH_RC4_128_MD5, " +
      "SSL_DH_anon_WITH_DES_CBC_SHA)";
  
  static final String SSL_CERTIFICATE_STORE = "certificate.store";
  static final String SSL_STORE_PASSWORD = "certificate.password";
  

  /**
   * When isInited is false, the placeholder configurer skips the database and keeps only the
   * classpath defaults.
   */
  boolean isInited();
  boolean isDirty();

  String getUrl();

  String getPubUserName();

  String getPubUserPass();

  String getPrivUserName();

  String getPrivUserPass();

  String getGroupId();

  String getDbPlatform();

  String getDriverName();

  /**
   * The Burlap setting is offered both as a boolean and as its raw text.
   */
  boolean isUsingBurlap();

  String getUsingBurlap();

  boolean isIgnoreDaylightSavingsTime();

  String getCertificateStore();

  String getCertificatePassword();

  String getCharsetEncoding();

  String getDbProductName();
}
