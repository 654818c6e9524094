package com.pelsavia.guisupport.obs.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.OBSDictionaryView;
import com.pelsavia.bo.schema.client.Obs;
import com.pelsavia.bo.schema.client.Profile;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.client.UserObs;
import com.pelsavia.bo.schema.def.ObsDef;
import com.pelsavia.bo.schema.def.ProfileDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.bo.schema.def.UserObsDef;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Loads OBS nodes together with their users and WBS elements on demand.
 * 
 */ 
public class OBSDelayedDataLoader extends AbstractRemoteDataLoader 
{
	private static final long serialVersionUID = -3078010374494046979L;

	/**
	 * Column list for UserObs loads. loadObsMembers reads FLD_UserId from these rows to build the
	 * User query, so that column must stay in the list.
	 */
	private static final String userObsColumns =
		UserObsDef.FLD_UserId
		+ "," + UserObsDef.FLD_ObsId
		+ "," + UserObsDef.FLD_UserName
		+ "," + UserObsDef.FLD_ActualName
		+ "," + UserObsDef.FLD_ProfileName
	;

	/**
	 * Column list for the WBS elements loaded for each OBS node.
	 */
	private static final String projwbsColumns =
		ProjwbsDef.FLD_ObsId
		+ "," + ProjwbsDef.FLD_ProjectWbsId
		+ "," + ProjwbsDef.FLD_Name
		+ "," + ProjwbsDef.FLD_ShortName
		+ "," + ProjwbsDef.FLD_ProjectShortName
		+ "," + ProjwbsDef.FLD_ProjectFlag
		+ "," + ProjwbsDef.FLD_ProjectProjectFlag
		+ "," + ProjwbsDef.FLD_ProjectNameSepChar
	;

	/**
	 * Column list for OBS nodes. FLD_ObsId must stay because loadObsMembers and the child query
	 * bind on it.
	 */
	private static final String obsColumns =
		ObsDef.FLD_ObsId
		+ "," + ObsDef.FLD_ParentObsId
		+ "," + ObsDef.FLD_SequenceNum
		+ "," + ObsDef.FLD_ObsName
		+ "," + ObsDef.FLD_ObsDescription
	;

	private static final String profileColumns =
		ProfileDef.FLD_ProfileId
		+ "," + ProfileDef.FLD_ProfileName
	;

	private static final String userColumns =
		UserDef.FLD_UserId
		+ "," + UserDef.FLD_UserName
		+ "," + UserDef.FLD_ActualName
		+ "," + UserDef.FLD_ProfileId
	;

	/**
	 * When null or empty, load() starts at the root of the OBS tree. Otherwise it must parse as an
	 * integer OBS id.
	 */
	private String parentId;

	/**
	 * Convenience String for where clause construction.
	 */
	private String whereClause;

	/**
	 * Convenience options for reuse.
	 */
	private PRequestOptions requestOptions;

	/**
	 * Convenience array for reuse.
	 */
	private BusinessObject[] loadedObjects;

	/**
	 * Session to use.
	 */
	private PSessionCommands session;

	/**
	 * Store collecting all loaded objects.
	 */
	private DefaultRemoteDataStore dataStore;

	/**
	 * Constructor.
	 * 
	 * @param properties used to create the session
	 * @param parentId	Used in calls to OBS.load().
	 */
	public OBSDelayedDataLoader(Properties properties, String parentId)
	{
		this(properties);
		this.parentId = parentId;
	}
		
	/**
	 * Constructor.
	 * 
	 * @param properties used to create the session
	 */
	public OBSDelayedDataLoader(Properties properties)
	{
		super();
		session = createSession(properties);
	}
	
	/**
	 * Main method of interface.
	 */
	public RemoteDataStore load() throws RemoteDataException
	{
		// A fresh store and options object on every call, so repeated load() calls do not carry
		// over objects or bind parameters.
		dataStore = new DefaultRemoteDataStore();
		requestOptions = new PRequestOptions();
		
		try
		{
			// Integer.valueOf throws NumberFormatException for a non-numeric parentId. That
			// exception is not a PhoenixException, so the catch below does not wrap it.
			if (parentId != null && !parentId.equals("")) {
				whereClause = ObsDef.FLD_ParentObsId + "= ? ";
				requestOptions.addBindParam(Types.INTEGER, Integer.valueOf(parentId));
			}
			else {
				// The root branch also loads profiles and the user's OBS dictionary, which only
				// the first load needs.
				whereClause = ObsDef.FLD_ParentObsId + " is null ";

				/*
				 * load the profiles
				 */
				Profile[] profileObjects = ClientDAOFactory.getInstance().getDAO(Profile.class).load(session, profileColumns, "");
				if (profileObjects != null && profileObjects.length > 0) {
					dataStore.addBusinessObjects(profileObjects);
				}

				/*
				 * load user accessible parts of obs dictionary 
				 */
				requestOptions.removeBindParams();
				// Binds the current session user to the single placeholder in "UserId =? ".
				requestOptions.addBindParam(Types.INTEGER, Integer.valueOf(session.getUserId()));
				OBSDictionaryView[] obsDictViewObjects = ClientDAOFactory.getInstance().getDAO(OBSDictionaryView.class).load(
					session,
					"OBSDictionaryColumns",
					"UserId =? ",
					requestOptions
				);
				if(obsDictViewObjects != null && obsDictViewObjects.length > 0)
				{
					dataStore.addBusinessObjects(obsDictViewObjects);
				}

				/*
				 * load initial obs structure
				 */
				requestOptions.removeBindParams();
				loadedObjects = ClientDAOFactory.getInstance().getDAO(Obs.class).load(session, obsColumns, whereClause, requestOptions);
				dataStore.addBusinessObjects(loadedObjects);
				// The first returned row is treated as the root. Its members are loaded here, and
				// its children are loaded by the shared query below.
				Obs rootObs = (Obs)loadedObjects[0];
				loadObsMembers(rootObs, ObsDef.FLD_ObsId);
								
				// Switches the filter to children of the root, so the query after this block
				// serves both branches.
				whereClause = ObsDef.FLD_ParentObsId + "= ? ";
				requestOptions.removeBindParams();
				requestOptions.addBindParam(Types.INTEGER, Integer.valueOf(rootObs.getFieldValue(ObsDef.FLD_ObsId)));
			}								

			// Loads the child nodes of parentId, or of the root, and then their users and WBS
			// elements.
			loadedObjects = ClientDAOFactory.getInstance().getDAO(Obs.class).load(session, obsColumns, whereClause, requestOptions);
			if (loadedObjects != null) {
				dataStore.addBusinessObjects(loadedObjects);
				for (Obs obs : (Obs[])loadedObjects) {
					loadObsMembers(obs, ObsDef.FLD_ObsId);
				}
			}
		}
		catch(PhoenixException e)
		{
			// Only PhoenixException is wrapped, with a localized message. The cause is kept.
			throw new RemoteDataException(session.getStringLocalizer().getLocalString("obs.exception.cantloaddata"), e);
		}

		return dataStore;
	}

	/**
	 * Gets and adds to the data store the user list and WBS list for the
	 * given OBS object, the user list and WBS list is based on the obsId
	 * field.
	 */
	private void loadObsMembers(BusinessObject obs, String obsIdFieldName)
		throws PhoenixException
	{
		/*
		 * load user obs and users
		 */
		requestOptions.removeBindParams();
		// requestOptions is shared across queries, so its bind parameters are cleared first. A
		// stale parameter would be bound to the wrong placeholder.
		requestOptions.addBindParam(Types.INTEGER, Integer.valueOf(obs.getFieldValue(obsIdFieldName)));
		loadedObjects = ClientDAOFactory.getInstance().getDAO(UserObs.class).load(
			session,
			userObsColumns,
			UserObsDef.FLD_ObsId + "= ? ",
			requestOptions
		);
		if (loadedObjects != null && loadedObjects.length > 0) {
			dataStore.addBusinessObjects(loadedObjects);

			// The user ids from the UserObs rows become an OR clause on UserId. This only runs
			// when at least one UserObs row exists.
			whereClause = SQLStatementUtil.getKeyORClause(
				UserDef.FLD_UserId,
				collectFieldValues(loadedObjects, UserObsDef.FLD_UserId)
			);
			loadedObjects = ClientDAOFactory.getInstance().getDAO(User.class).load(session, userColumns, whereClause);
			dataStore.addBusinessObjects(loadedObjects);
		}

		// bypass the security check when loading the WBS
		requestOptions.setOption(
			PRequestOptionItem.BYPASS_SECURITY_CHECK_ON_LOAD,
			"Projwbs"
		);
		// load the WBS assigned to this obs
		requestOptions.removeBindParams();
		whereClause =
			ProjwbsDef.FLD_ProjectOriginalId + " is null "
			+ " and " + ProjwbsDef.FLD_ObsId + " = " + obs.getFieldValue(obsIdFieldName);
		// Only WBS rows whose ProjectOriginalId is null are loaded. The bypass option set above
		// stays on the shared requestOptions for the rest of this load() call.
		loadedObjects = ClientDAOFactory.getInstance().getDAO(Projwbs.class).load(
			session,
			projwbsColumns,
			whereClause,
			requestOptions
		);
		if (loadedObjects != null && loadedObjects.length > 0)
			dataStore.addBusinessObjects(loadedObjects);
	}

	/**
	 * Collects field values from the specified array of business objects.
	 *
	 * @param objects the array of business objects
	 * @param fieldName the name of field whose values must be collected
	 * @return a List of all field values
	 */
	private List<String> collectFieldValues(
		BusinessObject[] objects,
		String fieldName
	) {
		// Returns an empty list for a null array. Values keep the array order.
		List<String> values = new ArrayList<String>();
		if (objects != null)
		{
			for (int i = 0; i < objects.length; i++)
			{
				values.add(objects[i].getFieldValue(fieldName));
			}
		}
		return values;
	}
}
