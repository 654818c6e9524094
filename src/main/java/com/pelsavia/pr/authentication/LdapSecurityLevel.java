package com.pelsavia.pr.authentication;

/**
 * Enum used to set the level of security when binding with the LDAP server
 * 
 */
public enum LdapSecurityLevel {
	/**
	 * Java allows the trailing comma. Reordering constants changes their ordinal values.
	 */
	NONE, SIMPLE,
}
