/*
 * Loads the dependencies that match a caller-supplied filter and builds a UserAccessControl for
 * every project they touch. load collects the dependencies and their predecessor and successor
 * project ids, always including the current project. It then fetches all WBS nodes of those
 * projects, keeps the project nodes, and passes both lists to applyProjectAccess and
 * applyWbsPrivileges. The finished UserAccessControl, which also holds the full WBS hierarchy, is
 * stored in the data store under user_privileges.
 */
package com.pelsavia.guisupport.activities.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.PrivilegeHdlr;
import com.pelsavia.bo.PrivilegeHdlrFactory;
import com.pelsavia.bo.ReqMgr;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.ganttdata.UserAccessControl;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Dependency;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.DependencyDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This is the remote loader to fetch the Dependency objects of an activity from the server, together with the
 * user's access control for the involved projects.
 */
public class DependencyDataLoader extends AbstractEasyEditDataLoader
{
	private static final long serialVersionUID = -6517363567574417927L;

	/**
	 * The filter is expected to hold one ? mark, which load binds to the activity id as an
	 * INTEGER.
	 */
	public String m_filter;

	private String activityId;
	
	private String projectId;
	
	/*
	 * Privileges to be checked on WBS are maintained in this collection.
	 */
	private static Collection<String> privilegeIds = new HashSet<String>();

	/**
	 * The static set is shared by all instances and holds the privilege ids checked on WBS nodes;
	 * it is filled once here with "19".
	 */
	static
	{
		privilegeIds.add("19");
	}

	public DependencyDataLoader(PSessionCommands session, String filter, String activityId, String projectId,
			String[] udfLoadFields)
	{
		super(udfLoadFields, session);
		m_filter = filter;
		this.activityId = activityId;
		this.projectId =  projectId;
	}

	/**
	 * Loads the dependencies and the user privileges on the involved projects.
	 *
	 * @return the remote data store to be used in the GUI.
	 */
	public RemoteDataStore load() throws RemoteDataException
	{
		try
		{
			PRequestOptions requestOptions = new PRequestOptions();
			requestOptions.addBindParam(Types.INTEGER,
			                            Integer.valueOf(activityId));
			
			RemoteDataStore remoteDataStore = new DefaultRemoteDataStore(m_session);

			String fields = "DISTINCT DependencyId,SuccessorActivityId,SuccessorActivityCode,SuccessorActivityName," +
				"PredecessorActivityId,PredecessorActivityCode,PredecessorActivityName,SuccessorProjectName," +
				"SuccessorProjectShortName,PredecessorProjectName,SuccessorProjectId,PredecessorProjectId," +
				"PredecessorProjectShortName,PredecessorActivityWbsId,SuccessorActivityWbsId," +
				"PredecessorActivityType,SuccessorActivityType,DependencyType,Lag";
				
			fields = getLoadFields(fields);
			
			Dependency[] dependencies = ClientDAOFactory.getInstance()
				.getDAO(Dependency.class)
				.load(m_session, fields, m_filter, requestOptions);
			
			Set<String> projectIds = new HashSet<String>();
			//Always add the current activities projectId.
			projectIds.add(projectId);
			
			// Each dependency adds both of its end projects to the set, so a project that is
			// linked many times is still looked up only once.
			for (Dependency dependency : dependencies)
			{
				remoteDataStore.addBusinessObject(dependency);
				projectIds.add(dependency.getRawString(DependencyDef.FLD_SuccessorProjectId));
				projectIds.add(dependency.getRawString(DependencyDef.FLD_PredecessorProjectId));
			}
			
			//Get the WBS nodes of the involved projects.
			Projwbs[] projects = ClientDAOFactory.getInstance().getDAO(Projwbs.class).load(this.m_session,
					"ProjectId,WbsId,ProjectFlag,ProjectMSPManagedFlag,ParentWbsId",
					SQLStatementUtil.getKeyORClause("ProjectId", projectIds));
			
			List<Projwbs> projectList = new ArrayList<Projwbs>();
			// Only nodes whose ProjectFlag is "Y" count as projects. The other nodes stay in the
			// projects array for the privilege pass and the hierarchy.
			for(Projwbs p: projects)
			{
				if("Y".equals(p.getProjectFlag()))
				{
					projectList.add(p);
				}
			}			

			//Create the user privileges holder & apply checks.
			PRequest request = m_session.getRequest();
			PrivilegeHdlr privilegeHdlr = PrivilegeHdlrFactory.getPrivilegeHdlr();
			ReqMgr reqMgr = ReqMgrFactory.getReqMgr();
			// The super user flag set here decides whether applyWbsPrivileges does any work.
			UserAccessControl uac = new UserAccessControl(String.valueOf(m_session.getUserId()),
					reqMgr.isSuperUser(request));

			//Set project locked, msp managed flag.
			applyProjectAccess(m_session, uac, projectList, reqMgr);

			//Apply WBS privileges for projects and parent wbs nodes.
			applyWbsPrivileges(request, uac, projectList, projects, privilegeHdlr);

			//Carry the wbs hierarchy too.
			uac.setWbsHierarchy(Arrays.asList(projects));
			remoteDataStore.setProperty("user_privileges", uac);

			return remoteDataStore;
		}
		catch (PhoenixException e)
		{
			// Only PhoenixException is wrapped; a non-numeric activity id escapes as
			// NumberFormatException.
			throw new RemoteDataException("Unable to load dependency for selected activity ", e);
		}

	}
	
	/**
	 * For each project node, records its MSP managed flag and whether ReqMgr reports the project
	 * locked for the session's request, both keyed by project id.
	 */
	protected void applyProjectAccess(PSessionCommands session, UserAccessControl uac, List<Projwbs> projects, ReqMgr reqMgr) throws PhoenixException
	{
		for(Projwbs p: projects)
		{
			String projId = p.getProjectId();
			uac.setMSProjectManaged(projId, p.getRawBoolean(ProjwbsDef.FLD_ProjectMSPManagedFlag));
			uac.setProjectLocked(projId,reqMgr.isProjectLocked(session.getRequest(), projId));
		}
	}
	
	private void applyWbsPrivileges(PRequest request, UserAccessControl uac,  List<Projwbs> projectList, Projwbs[] allWbses, PrivilegeHdlr privHandler) throws PhoenixException
	{
		// Super users get no WBS privilege sets at all, because the whole check is skipped.
		if(!uac.isSuperUser())
		{
			for(Projwbs wbs: allWbses)
			{
				Set<String> userPrivilegeSet = new HashSet<String>();
				String wbsId = wbs.getWbsId();
				// Project nodes are tested one privilege at a time with userHasPrivOnWbs, and an
				// empty set is stored when none is held.
				if(projectList.contains(wbs))
				{
					//for project, check all the privileges.
					for (String privId : privilegeIds)
					{
						if (privHandler.userHasPrivOnWbs(request, wbsId, privId))
						{
							userPrivilegeSet.add(privId);
						}
					}
					uac.setWbsPrivilegeSet(wbsId, userPrivilegeSet);
				}
				else
				{
					// Other nodes take the user's full privilege collection on the node and keep
					// only the ids in privilegeIds, so {5, 19} becomes {19} and {5} becomes an
					// empty set. A null collection leaves the node without an entry.
					Collection<String> privSet = privHandler.getUserPrivOnWbs(request, wbsId);
					if (privSet != null)
					{
						userPrivilegeSet.addAll(privSet);
						userPrivilegeSet.retainAll(privilegeIds);
						uac.setWbsPrivilegeSet(wbsId, userPrivilegeSet);
					}
				}
			}
		}
	}	
}
