package com.pelsavia.collaboration.initiation.metadata;

import java.sql.Timestamp;

/**
 * Value holder for one person in a review stage. Logon name and domain are kept upper-cased so
 * they can be matched against template users without regard to case.
 */
public class ReviewParticipant 
{
	/** domain prefix to identify the domain of this user, can be left null */
	private String domain = null;
	/** review participant's status */
	private String status = "";
	/** review participants logon name */
	private String logonName = null;
	/** timestamp of participation */
	private Timestamp timestamp = null;
	
	/** status constant for participant approving document */
	public static final String APPROVED = "approved"; 
	/** status constant for participant rejecting document */
	public static final String REJECTED = "rejected";
	
	public void setLogonName(String logonName)
	{
		// A null logon name leaves the previous value in place rather than clearing it.
		if (logonName != null)
		{
			this.logonName = logonName.toUpperCase();
		}
	}

	public String getLogonName()
	{
		return (logonName);
	}

	/**
	 * As with the logon name, null is ignored and any other value is upper-cased.
	 */
	public void setDomain(String domain)
	{
		if (domain != null)
		{
			this.domain = domain.toUpperCase();
		}
	}

	public String getDomain()
	{
		return (domain);
	}

	/** 
	 * sets timestamp of participation 
	 * @param timestamp
	 */
	public void setTimestamp(Timestamp timestamp)
	{
		this.timestamp = timestamp;
	}
	
	/**
	 * returns timestamp of participation
	 * @return
	 */
	public Timestamp getTimestamp() 
	{
		return (timestamp);
	}
		
	public String getStatus()
	{
		return status;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}
}
