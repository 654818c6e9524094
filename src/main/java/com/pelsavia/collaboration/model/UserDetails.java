/*
 * Read-only user profile: logon, full, first and last names, email, title and a numeric user type.
 */
package com.pelsavia.collaboration.model;

public interface UserDetails
{
	String getLogonName();

	String getFullName();

	String getEmail();

	String getFirstName();

	String getLastName();

	int getUserType();

	String getTitle();
}
