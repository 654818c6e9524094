package com.pelsavia.guisupport.activities.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.def.DependencyDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.guisupport.activities.data.filters.ActivityFilter;
import com.pelsavia.guisupport.activities.data.filters.VisitedActivitiesFilter;
import com.pelsavia.infr.db.PrmRowSetException;

import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

/**
 * A class responsible for loading the dataStore containing information for all the activities the user visits in a project.
 */
public class VisitedActivitiesDataLoader extends ActivitiesDataLoader
{

	private static final long serialVersionUID = 4444261708057189703L;
	private Set<ObjectId> activityIdList = new HashSet<ObjectId>();

	/**
	 * Creates a {@link VisitedActivitiesDataLoader} using the given {@link Properties properties}.
	 * @param props the properties to use for this data loader.
	 */
	public VisitedActivitiesDataLoader(Properties props)
	{
		super(props);
	}

	@Override
	protected Activity[] loadActivityPage(PSessionCommands session, DefaultRemoteDataStore dataStore,
			String fields, ActivityFilter filter, int maxActivities, PRequestOptions options)
			    throws PhoenixException, PrmRowSetException
	{
		// The caller's filter is wrapped, not replaced, so its conditions still apply and the
		// visited-id restriction is ANDed onto them by the decorator.
		filter = new VisitedActivitiesFilter(filter, getActivityIdList());
		return super.loadActivityPage(session, dataStore, fields, filter, maxActivities, options);
	}
	
	@Override
	protected String getDependencyWhereClause(PRequestOptions options, Set<Integer> projectIds)
	{
		// Bind params added earlier on these options are dropped because the returned clause
		// embeds the ids as literals and uses no placeholders.
		options.removeBindParams();
		// The same id set feeds both the predecessor and the successor clause, so a dependency is
		// kept when either end was visited.
		ObjectId[] activitiesIds = getActivityIdList().toArray(new ObjectId[getActivityIdList().size()]);
		StringBuilder dependFilter =  new StringBuilder(SQLStatementUtil.getORClause(DependencyDef.FLD_PredecessorActivityId, activitiesIds));
		// The two OR clauses are joined with a bare OR and no outer parentheses, so a caller that
		// ANDs this with other conditions must wrap it itself.
		dependFilter.append(" OR ").append(SQLStatementUtil.getORClause(DependencyDef.FLD_SuccessorActivityId, activitiesIds));
		
		return dependFilter.toString();
	}
	

	@Override
	public RemoteDataStore load() throws RemoteDataException
	{
		// The cast assumes the parent loader always returns a DefaultRemoteDataStore.
		DefaultRemoteDataStore store = (DefaultRemoteDataStore) super.load();
		Set businessObjects = store.getBusinessObjects(Activity.class);
		Activity[] activitys = (Activity[]) businessObjects.toArray(new Activity[businessObjects.size()]);
		try
		{
			// Every loaded activity is marked as changed on the store; a failure here is rethrown
			// as RemoteDataException with a localized message.
			setChangedObjects(store, Activity.class, activitys);
		}
		catch (PhoenixException e)
		{
			throw new RemoteDataException(store.getSession().getStringLocalizer().getLocalString("gantt.exception.cantloaddata"), e);
		}
		return store;
	}

	/**
	 * @return the list of activity ids to load into the data store.
	 */
	public Set<ObjectId> getActivityIdList()
	{
		// The live set is returned, so callers that add to it change what the next load uses.
		return activityIdList;
	}

	/**
	 * Sets the list of activity ids to load into the loader
	 * @param activityIdList the list of activity ids to load into the loader
	 */
	public void setActivityIdList(Set<ObjectId> activityIdList)
	{
		// The given set is kept by reference, not copied.
		this.activityIdList = activityIdList;
	}
}
