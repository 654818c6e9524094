/*
 * Shared string and numeric constants for the collaboration layer, plus one static SessionSettings
 * slot. SessionFactory.initialize fills the slot through setSettings, and getSettings reads it.
 * Until a non-null value has been stored, getSettings throws CollaborationException, so any code
 * that reads settings must run after initialization.
 */
package com.pelsavia.collaboration.model;

import com.pelsavia.collaboration.session.SessionSettings;

public class Constants
{
	/**
	 * Static, so one settings object is shared by every caller of this class.
	 */
	private static SessionSettings settings;
	
	public static final String IMANAGE_WORKTEAM_PACKAGE = "com.imanage.cms.api.workteam.";
	public static final String COLLABORATION_IMPL_PACKAGE = "com.pelsavia.collaboration.collaborationImpl.";
	
	public static final String IMANAGE_NAME = "imanage";
	public static final String APP_NAME = "PrimaveraApp";
	public static final String PROXY_USER_NAME = "PROXYUSER";
	public static final String PROXY_USER_LOGON = "PROXYUSER";
	
	public static final String DOMAIN_ADMIN_USER = "DomainAdmin";
	public static final String EMPTY_STRING = "";
	
	public static final Integer DEFAULT_CONNECTIONS = 4;
	
	public static final String WORKTEAM_DOCS_FOLDER = "WPDOCS";
	
	public static final String DISCUSSIONS_FOLDER = "DISCUSSIONS";
	public static final String DISCUSSION_FOLDER_KEY = "discussionFolder";
	public static final String DISCUSSION_FOLDER_NAME = "DiscussionFolder";
	
	public static final String NEWS_FOLDER = "NEWS";
	public static final String NEWS_FOLDER_KEY = "newsFolder";
	public static final String NEWS_FOLDER_NAME = "NewsFolder";
	
	/**
	 * Property names that carry the EXT:: prefix, used for the pvpkid and project id values.
	 */
	public static final String PVPK_ID_PROPERTY = "EXT::pvpkid";
	public static final String PROJECT_ID_PROPERTY = "EXT::projectid";
	
	public static final String PUBLIC_GROUP_NAME = "PrimaveraPublic";
	public static final String READ_ONLY_ACCESS = "Read Only";
	
	public static final String PERSONAL_SCOPE = "Personal";
	public static final String SHARED_SCOPE = "Shared";

	/** Trustee type of the users the application creates: a person. */
	public static final String TRUSTEE_TYPE = "PERSON";
	
	public static void setSettings(SessionSettings sessionSettings)
	{
		settings = sessionSettings;
	}
	
	/**
	 * Returns the stored settings or throws. Passing null to setSettings puts the class back into
	 * the throwing state.
	 */
	public static SessionSettings getSettings()
	throws CollaborationException
	{
		if (settings != null)
		{
			return settings;
		}
		else
		{
			throw new CollaborationException("Need to call CollaborationConstants.initialize() before calling CollaborationConstants.getCollabSysServices()");
		}
	}
}
