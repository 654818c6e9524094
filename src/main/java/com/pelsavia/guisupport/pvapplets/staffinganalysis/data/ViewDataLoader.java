package com.pelsavia.guisupport.pvapplets.staffinganalysis.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.enm.ScenarioType;
import com.pelsavia.guisupport.pmapp.common.session.AppletSession;
import com.pelsavia.guisupport.portfolios.scenarios.ScenarioHelper;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;

import java.util.Properties;

/**
 * Loads the view of a scenario in the staffing analysis applet from the
 * remote server.
 * 
 */
public class ViewDataLoader extends AbstractRemoteDataLoader
{
	private static final long serialVersionUID = 3235488918473924050L;

	public static final String SCENARIO_TYPE = "scenario_type";

	/**
	 * Supplies the session settings plus view_id and the ScenarioType object under SCENARIO_TYPE.
	 */
	private Properties properties;

	/**
	 * Initializes the loader.
	 * 
	 * @param properties -
	 *            properties required for creating a PSessionCommands object.
	 */
	public ViewDataLoader(Properties properties)
	{
		this.properties = properties;
	}

	/**
	 * Loads the view for the given view id and scenario type from the server.
	 * 
	 */
	public RemoteDataStore load() throws RemoteDataException
	{
		try
		{
			PSessionCommands session = createSession(properties);
			DefaultRemoteDataStore rds = new DefaultRemoteDataStore(session);

			// Load the user and attach it to the session.
			User user = loadUser(session);
			((AppletSession) session).setUserObject(user);
			
			String viewId = properties.getProperty("view_id");
			// Read with get rather than getProperty because the value is a ScenarioType object,
			// not a string.
			ScenarioType type = (ScenarioType) properties.get(SCENARIO_TYPE);
			
			ScenarioHelper scenarioHelper = new ScenarioHelper(session);

			// The store holds only the loaded view.
			rds.addBusinessObject(scenarioHelper.loadView(type, viewId));

			return rds;
		}
		catch (PhoenixException pe)
		{
			throw new RemoteDataException("Error loading view for scenario", pe);
		}
	}

}
