/*
 * Read-only view of where a resource lives: library, server, app, language, root resource and
 * current resource.
 */
package com.pelsavia.collaboration.model;

public interface Context
{
	String getLibraryName();
	
	String getServerName();
	
	Resource2 getRootResource();
	
	String getAppName();
	
	String getLanguage();
	
	Resource2 getCurrentResource(); 
}
