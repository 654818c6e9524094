/*
 * Extends ContainerImpl for a workteam Workspace. It adds a list of the workspace's projects
 * wrapped as CollaborationSpaceImpl, a trash purge, and access to the raw workspace. refresh2 and
 * onEvent have empty bodies, and search returns null.
 */
package com.pelsavia.collaboration.cal.imanageImpl;

import com.imanage.cms.api.workteam.Project;
import com.imanage.cms.api.workteam.Workspace;
import com.pelsavia.PhoenixException;
import com.pelsavia.collaboration.model.Preferences;
import com.pelsavia.collaboration.model.SearchResults;
import com.pelsavia.infr.SysServicesFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class WorkspaceImpl extends ContainerImpl
{
	/**
	 * Same object as the container held by ContainerImpl, kept with its Workspace type.
	 */
	private Workspace workspace;
	
	protected WorkspaceImpl(Workspace workspace)
	{
		super(workspace);
		this.workspace = workspace;
	}

	public void refresh2() 
	{
	}

	public void onEvent(com.pelsavia.collaboration.model.Workspace2 workspace2) 
	{
	}

	public Collection getProjects() throws PhoenixException
	{
		try
		{
			// Projects keep the collection's order and each element is cast to Project. Any
			// failure, a bad cast included, is logged and rethrown as PhoenixException.
			Collection c = workspace.getAllProjects();
			Iterator i = c.iterator();	
			List<CollaborationSpaceImpl> projectsList = new ArrayList<CollaborationSpaceImpl> (c.size());
			while (i.hasNext())
			{
				Project project = (Project) i.next();
				CollaborationSpaceImpl hiwSpace = new CollaborationSpaceImpl(project);
				projectsList.add(hiwSpace);
			}
			return projectsList;
		}
		catch (Exception iex)
		{
			SysServicesFactory.getSysServices().error("CollaborationContainer: delete", iex);
			throw new PhoenixException("CollaborationContainer: delete", iex);
		}
	}

	public SearchResults search(Preferences searchCriteria)
	{
		// Returns null rather than empty results, so callers must check for null.
		return null;
	}
	
	public void purgeTrash() throws PhoenixException 
	{
		try 
		{
			// Purges every trash item of the workspace in one call. A failure is wrapped and
			// rethrown without logging, unlike getProjects.
			workspace.purgeAllTrashItems();
		} 
		catch (Exception e) 
		{
			throw new PhoenixException("Purging the trash failed", e);
		}
	}
	
	public Workspace getWorkspace()
	{
		return workspace;
	}
	
}
