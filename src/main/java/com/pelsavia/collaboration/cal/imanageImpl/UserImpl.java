/*
 * Wraps a workteam User as an Identity, routing each profile getter and setter to one user field
 * and turning WorkteamException into CollaborationException. The name comes from the numeric SID
 * property and the email getter reads the logon name. Phone and display name both read and write
 * the full name, and location reads the last name. The worklist is built from the user's document
 * worklist, while the other worklist methods return null or do nothing.
 */
package com.pelsavia.collaboration.cal.imanageImpl;

import com.imanage.cms.api.workteam.User;
import com.imanage.cms.exceptions.workteam.WorkteamException;
import com.pelsavia.PhoenixException;
import com.pelsavia.collaboration.model.CollaborationException;
import com.pelsavia.collaboration.model.Identity;
import com.pelsavia.collaboration.model.Worklist2;

public class UserImpl implements Identity
{
	User user;
	
	protected UserImpl(User user)
	{
		super();
		this.user = user;
	}
	
	public void setName(String name) throws CollaborationException
	{
		try
		{
			// Writes the logon name, which getEmail reads back. getName reads the SID instead, so
			// a name set here is not what getName returns.
			user.setLogonName(name);
		}
		catch (WorkteamException e)
		{
			throw new CollaborationException(e.getMessage(), e);
		}
	}
	
	public User getUser()
	{
		return user;
	}

	public String getName() throws PhoenixException 
	{
		try
		{
			// The SID property is cast to Integer. A missing value throws NullPointerException and
			// a non-Integer throws ClassCastException, and neither is caught here.
			return ((Integer)user.getPropertyValue("BASE::SID")).toString();
		}
		catch (WorkteamException e)
		{
			throw new CollaborationException(e.getMessage(), e);
		}
	}

	public String getEmail() throws PhoenixException 
	{
		try
		{
			// Returns the logon name, the same field setName writes.
			return user.getLogonName();
		}
		catch (WorkteamException e)
		{
			throw new CollaborationException(e.getMessage(), e);
		}
	}

	/**
	 * Writes the value to the user's email address.
	 */
	public void setEmail(String email) throws PhoenixException 
	{
		try
		{
			user.setEmail1(email);
		}
		catch (WorkteamException e)
		{
			throw new CollaborationException(e.getMessage(), e);
		}
	}

	public void setPhone(String phone) throws PhoenixException 
	{
		try
		{
			// Phone shares the full-name field with the display name, so setPhone overwrites the
			// display name and getPhone returns it.
			user.setFullName(phone);
		}
		catch (WorkteamException e)
		{
			throw new CollaborationException(e.getMessage(), e);
		}
	}

	/**
	 * Writes the value to the full name, which is what getDisplayName reads.
	 */
	public void setDisplayName(String displayName) throws PhoenixException
	{
		try
		{
			user.setFullName(displayName);
		}
		catch (WorkteamException e)
		{
			throw new CollaborationException(e.getMessage(), e);
		}
	}

	public String getDisplayName() throws PhoenixException 
	{
		try
		{
			return user.getFullName();
		}
		catch (WorkteamException e)
		{
			throw new CollaborationException(e.getMessage(), e);
		}
	}

	public String getPhone() throws PhoenixException 
	{
		try
		{
			return user.getFullName();
		}
		catch (WorkteamException e)
		{
			throw new CollaborationException(e.getMessage(), e);
		}
	}

	public String getLocation() throws PhoenixException 
	{
		try
		{
			// Location is read from the last name, and no setter here writes it.
			return user.getLastName();		
		}
		catch (WorkteamException e)
		{
			throw new CollaborationException(e.getMessage(), e);
		}
	}

	public Worklist2 getWorklist() throws PhoenixException 
	{
		
		try
		{
			// Each call builds a new ImanageWorklist wrapper.
			return new ImanageWorklist(user.getDocumentWorklist());
		}
		catch (WorkteamException e)
		{
			String userId = "";
			// The UID is added to the message to identify the user. If reading it fails too, it
			// stays empty and the original error is still thrown.
			try { userId = (String)user.getPropertyValue("BASE::UID"); } catch (Exception ex) {}
			String msg = e.getMessage()+" acme user id="+userId;
			throw new CollaborationException(msg, e);
		}
	}
		
	/**
	 * Returns null, and so does getDefaultWorklist. Only getWorklist gives a worklist.
	 */
	public Worklist2 getWorklists() throws PhoenixException { return null; }

	public Worklist2 getDefaultWorklist() throws PhoenixException { return null; }

	/**
	 * Does nothing: the workteam user has only its document worklist, which is its default.
	 */
	public void setDefaultWorklist(Worklist2 defworklist) throws PhoenixException
	{
	}


}
