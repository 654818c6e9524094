/*
 * Handles a save by passing the data store to ActivitiesSessionConstants.storeInSession when a
 * server session exists. It then opens any projects listed under projectsToOpen through
 * ProjectSetDelegate.
 */
package com.pelsavia.guisupport.activities.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.guisupport.activities.ActivitiesSessionConstants;
import com.pelsavia.guisupport.gantt.ProjectSetDelegate;
import com.pelsavia.guisupport.remoting.AbstractTransactionHandlingDataSaver;

import java.io.Serializable;
import java.util.Map;

public class DependentProjectDataSaver
extends AbstractTransactionHandlingDataSaver
implements Serializable
{
	private static final long serialVersionUID = -835314698289040241L;
	/**
	 * Key of the data store property that lists the projects to open.
	 */
	public static final String PROJS_TO_OPEN = "projectsToOpen"; //$NON-NLS-1$

	/**
	 * "save" the objects in the remote data store
	 * @param remoteDataStore the remote data store to be saved
	 * @param remoteTXId the Transaction id
	 */
	@Override
	protected void saveObjects(RemoteDataStore remoteDataStore, RemoteTXId remoteTXId)
	throws PhoenixException, RemoteDataException
	{
		if(m_serverSession != null)
		{
			ActivitiesSessionConstants.storeInSession(remoteDataStore,
			                                          m_serverSession);
		}
		
		// The property must hold a Map<String, String>, since it is cast unchecked; when it is
		// absent, no projects are opened.
		Map<String, String> projectsToOpen = (Map<String, String>)remoteDataStore.getProperty(PROJS_TO_OPEN);
		
		if(projectsToOpen != null)
		{
			ProjectSetDelegate psd = new ProjectSetDelegate(this.m_serverSession);
			psd.openAdditionalItems(projectsToOpen);
		}
	}
}
