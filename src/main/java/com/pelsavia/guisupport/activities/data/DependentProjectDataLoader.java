/*
 * Loads the projects linked to a given project by dependencies in either direction, each as a
 * Projwbs business object in a new remote data store.
 */
package com.pelsavia.guisupport.activities.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;
import java.sql.Types;

public class DependentProjectDataLoader extends AbstractRemoteDataLoader
{
	private static final long serialVersionUID = -2479338913926188159L;
	private String projectId;
	private String loadFields = "ProjectId,WbsId,ShortName,Name,ProjwbsType, StatusCode, ProjectCheckoutFlag,"+
		" ProjectMSPManagedFlag, HasOBSAccess, IsInvited, IsProjectOwner, IsProjectMember";

	protected PSessionCommands session;

	public DependentProjectDataLoader(String objectId, PSessionCommands session)
	{
		projectId = objectId;
		this.session = session;
	}

	public RemoteDataStore load() throws RemoteDataException
	{
		RemoteDataStore remoteDataStore = null;
		try
		{

		PRequestOptions requestOptions = new PRequestOptions();

		requestOptions.removeBindParams();

		// The same project id is bound four times because the where clause has four ? marks: the
		// project and its exclusion in each half of the UNION.
		requestOptions.addBindParam(Types.INTEGER,
									Integer.valueOf(projectId));

		requestOptions.addBindParam(Types.INTEGER,
				Integer.valueOf(projectId));

		requestOptions.addBindParam(Types.INTEGER,
				Integer.valueOf(projectId));

		requestOptions.addBindParam(Types.INTEGER,
				Integer.valueOf(projectId));

		// projects linked to this one by relationships in either direction
		StringBuilder whereClause = new StringBuilder();
		whereClause.append("ProjectId in (");
		// The first select finds projects this one depends on, and the second finds those that
		// depend on it. The <> tests drop links within the project itself, and UNION removes
		// duplicates.
		whereClause.append("((SELECT pred_proj_id from taskpred WHERE proj_id = ? AND pred_proj_id <> ?)");
		whereClause.append(" UNION ");
		whereClause.append("(SELECT proj_id from taskpred WHERE pred_proj_id = ? AND proj_id <> ?))");

		// ProjectFlag = 'Y' keeps only project nodes and drops other WBS nodes.
		whereClause.append(") AND ProjectFlag = 'Y'");
		
		remoteDataStore = new DefaultRemoteDataStore();
		Projwbs[] projects = ClientDAOFactory.getInstance().getDAO(Projwbs.class)
		.load(this.session, loadFields, whereClause.toString(), requestOptions);
		for(Projwbs p: projects)
		{
			remoteDataStore.addBusinessObject(p);
		}
		return remoteDataStore;
		}
		catch (PhoenixException e)
		{
			// Only PhoenixException is wrapped, with its own message; a non-numeric project id
			// propagates as NumberFormatException.
			throw new RemoteDataException(e.getMessage(), e);
		}
	}
}
