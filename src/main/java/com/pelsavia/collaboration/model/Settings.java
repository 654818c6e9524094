/*
 * Property subtype that adds a timeout and setters attaching an Identity and UserDetails.
 */
package com.pelsavia.collaboration.model;

import com.pelsavia.PhoenixException;

public interface Settings extends Property
{
	Integer getTimeout() throws PhoenixException;
	public void setIdentity(Identity ident) throws PhoenixException;
	public void setUserDetails(UserDetails userDetails) throws PhoenixException;
}
