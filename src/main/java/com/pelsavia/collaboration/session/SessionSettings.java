/*
 * Configuration source for SessionFactory. It supplies server, library, app and workspace names,
 * the pool size, and credentials for the pool, admin and cache accounts, along with a cache limit,
 * logging methods and SettingListener registration. Only the three password getters declare
 * PhoenixException.
 */
package com.pelsavia.collaboration.session;

import com.pelsavia.PhoenixException;

public interface SessionSettings
{
	void addSettingListener(SettingListener settingListener);
	
	String getLibraryName();
	
	String getServerName();
	
	String getCollaborationWorkspaceName();
	
	int getPoolSize();
	
	String getAppName();
	
	String getConnectionPoolUserName();
	
	String getConnectionPoolUserPassword() 
	throws PhoenixException;
	
	String getAdminUserName();
	
	String getAdminUserPassword() 
	throws PhoenixException;
	
	String getCacheUserName();
	
	String getCachePassword() 
	throws PhoenixException;
	
	int getCacheLimit();
	
	void error(String message, Exception exception);
	
	void warn(String message, Exception exception);
	
	void println(String message);
}
