/*
 * Holds Oracle JDBC connection property names and values as constants; the private constructor
 * blocks instances.
 */
package com.pelsavia.infr.db;

public final class OracleProperties {

	private OracleProperties() {
		
	}
	
	public static final String ORACLE_V8_COMPATIBLE = "oracle.jdbc.V8Compatible";
	// Oracle SSL cipher suites connection property
	public static final String ORACLE_ENCRYPTION_NAME = "oracle.net.ssl_cipher_suites";
	/**
	 * Value set under the ORACLE_ENCRYPTION_NAME property, a parenthesised list of cipher suites.
	 */
	public static final String ORACLE_ENCRYPTION_VALUE = "(SSL_DH_anon_WITH_3DES_EDE_CBC_SHA, SSL_DH_anon_WITH_RC4_128_MD5, SSL_DH_anon_WITH_DES_CBC_SHA)";
}
