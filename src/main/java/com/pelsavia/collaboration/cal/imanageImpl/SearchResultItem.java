/*
 * Presents one workteam search result through the Context interface by mapping each getter onto a
 * result field. The description is the library name, the id is the server name, the name is the
 * app name and the relevance is the language. The result's item and sub-item are wrapped as the
 * root and current resources. Each getter logs any failure and returns an empty string or null
 * instead of throwing.
 */
package com.pelsavia.collaboration.cal.imanageImpl;

import com.imanage.cms.api.workteam.SearchResult;
import com.pelsavia.collaboration.model.Context;
import com.pelsavia.collaboration.model.Resource2;
import com.pelsavia.infr.SysServicesFactory;

public class SearchResultItem implements Context
{
	/**
	 * Package-visible, set once by the constructor and only read afterwards.
	 */
	SearchResult searchResult;
	
	protected SearchResultItem(SearchResult searchResult)
	{
		this.searchResult = searchResult;
	}
	

	public String getLibraryName() 
	{
		String libraryName = "";
		try
		{
			// On failure the empty-string default is returned after logging.
			libraryName = this.searchResult.getDescription();
		}
		catch (Exception ex)
		{
			SysServicesFactory.getSysServices().error("CollaborationSearchResultItemImpl:getDescription  Exception occurred while attempting to close library.", ex);
		}
		return libraryName;
	}

	public String getServerName()
	{
		String serverName = "";
		try
		{
			serverName = this.searchResult.getId();
		}
		catch (Exception ex)
		{
			SysServicesFactory.getSysServices().error("CollaborationSearchResultItemImpl:getID  Exception occurred while attempting to close library.", ex);			
		}
		return serverName;
	}		

	public Resource2 getRootResource()
	{
		Resource2 resource = null;
		try
		{
			// The result's item goes through CollaborationItemImpl.wrap. On any failure, null is
			// returned after logging.
			resource = CollaborationItemImpl.wrap(this.searchResult.getItem());
		}
		catch (Exception ex)
		{
			SysServicesFactory.getSysServices().error("CollaborationSearchResultItemImpl:getID  Exception occurred while attempting to close library.", ex);			
		}
		return resource;
	}

	public String getAppName()
	{
		String appName = "";
		try
		{
			appName = this.searchResult.getName();
		}
		catch (Exception ex)
		{
			SysServicesFactory.getSysServices().error("CollaborationSearchResultItemImpl:getID  Exception occurred while attempting to close library.", ex);			
		}
		return appName;
	}

	public String getLanguage() 
	{
		String language = "";
		try
		{
			// Relevance becomes text through toString, so a null relevance throws
			// NullPointerException, which is caught and leaves the empty string.
			language = this.searchResult.getRelevance().toString();
		}
		catch (Exception ex)
		{
			SysServicesFactory.getSysServices().error("CollaborationSearchResultItemImpl:getRelevance  Exception occurred while attempting to close library.", ex);			
		}
		return language;
	}

	public Resource2 getCurrentResource() 
	{
		Resource2 resource = null;
		try
		{
			// Works like getRootResource, but uses the result's sub-item.
			resource = CollaborationItemImpl.wrap(this.searchResult.getSubItem());
		}
		catch (Exception ex)
		{
			SysServicesFactory.getSysServices().error("CollaborationSearchResultItemImpl:getID  Exception occurred while attempting to close library.", ex);			
		}
		return resource;
	}

	
}
