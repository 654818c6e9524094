/*
 * Wraps a workteam Workspace as a CollaborationWorkspace. The Workspace goes to the ContainerImpl
 * parent, and this class also keeps its own reference so it can list the workspace's projects and
 * empty its trash. Listing turns each Project into a CollaborationSpaceImpl, and failures in
 * listing or purging surface as PhoenixException.
 */
package com.pelsavia.collaboration.cal.imanageImpl;

import com.imanage.cms.api.workteam.Project;
import com.imanage.cms.api.workteam.Workspace;
import com.pelsavia.PhoenixException;
import com.pelsavia.collaboration.model.CollaborationWorkspace;
import com.pelsavia.collaboration.model.Preferences;
import com.pelsavia.collaboration.model.SearchResults;
import com.pelsavia.collaboration.model.Workspace2;
import com.pelsavia.infr.SysServicesFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class CollaborationWorkspaceImpl 
extends ContainerImpl 
implements CollaborationWorkspace {
	
	/**
	 * This is the same object handed to the superclass constructor, kept with its concrete
	 * Workspace type so the Workspace-only calls below need no cast.
	 */
	private Workspace workspace;
	
	protected CollaborationWorkspaceImpl(Workspace workspace) {
		super(workspace);
		
		this.workspace = workspace;
	}

	public void createCollaborationSpace() {
	}

	@SuppressWarnings("deprecation")
	public void deleteCollaborationSpace(Workspace2 space) {
	}

	@SuppressWarnings("unchecked")
	public Collection getAllCollaborationSpaces()
	throws PhoenixException {
		try {
			
			Collection coll = this.workspace.getAllProjects();
			Iterator iter  = coll.iterator();
			// The list is sized from the project collection up front, since each project yields
			// exactly one wrapper, added in iteration order.
			List list = new ArrayList(coll.size());
			
			while (iter.hasNext()) {
				Project project 
				= (Project)iter.next();
				list.add(new CollaborationSpaceImpl(project));
			}
			return list;
		}
		catch (Exception e) {
			 // Any failure is logged before it is rethrown, so the cause is recorded even if a
			 // caller swallows the PhoenixException. This includes a ClassCastException from an
			 // element that is not a Project.
			 SysServicesFactory.getSysServices()
			  .error
			  ("CollaborationContainer: delete", e);
			throw new PhoenixException
			  ("CollaborationContainer: delete", e);
		}
	}

	@SuppressWarnings("deprecation")
	public SearchResults search(Preferences prefs) {
		return null;
	}

	public void purge() 
	throws PhoenixException {
		try {
			// Any exception, checked or runtime, is wrapped in a PhoenixException, but unlike the
			// listing method nothing is logged first.
			this.workspace.purgeAllTrashItems();
		}
		catch (Exception e) {
			throw new PhoenixException("Purging the trash failed", e);
		}
	}
	
	public Workspace getWorkspace() {
		return this.workspace;
	}

}
