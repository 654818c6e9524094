/*
 * Loads the activity views a user may see, sorted by name. These are views with no owner, views
 * the user owns, and views shared with the user through vwprefuser for the activity view type. The
 * session is built from the connection values in the Properties bag.
 */
package com.pelsavia.guisupport.activities.data;

import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataLoader;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ActivityView;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.enm.ViewType;
import com.pelsavia.guisupport.pmapp.common.session.AppletSession;

import java.sql.Types;
import java.util.Properties;

public class ActivityViewDataLoader implements RemoteDataLoader
{
	private final Properties properties;

	public ActivityViewDataLoader(Properties properties)
	{
		this.properties = properties;
	}

	public RemoteDataStore load() throws RemoteDataException
	{

		try
		{
			// Each entry is read with getProperty, so a missing key gives null, which is passed on
			// to AppletSession unchanged. UserId must hold a number because it is bound as an
			// INTEGER.
			String userId = properties.getProperty("UserId");
			String dbName = properties.getProperty("DBId");
			String language = properties.getProperty("Language");
			String country = properties.getProperty("Country");
			String variant = properties.getProperty("Variant");
			String brand = properties.getProperty("Brand");
			String requestorLocale = properties.getProperty("RequestorLocale");
			String uSessionId = properties.getProperty("USessionId");

			AppletSession session = new AppletSession(userId, dbName, uSessionId,
			                                                  language, country, variant,
			                                                  brand, requestorLocale);

			DefaultRemoteDataStore rds = new DefaultRemoteDataStore();

			PRequestOptions options = new PRequestOptions();
			// The binds follow the order of the ? marks in the filter: user id, view type as a
			// string, then user id again.
			options.addBindParam(Types.INTEGER, Integer.valueOf(userId));
			options.addBindParam(Types.VARCHAR, ViewType.ACTIVITY_VIEW.toString());
			options.addBindParam(Types.INTEGER, Integer.valueOf(userId));

			ClientDAOFactory factory = ClientDAOFactory.getInstance();
			ActivityView[] views = factory.getDAO(ActivityView.class).load(session, ActivityViewDef.ACTIVITYVIEW_DEF.getQueryFields(),
					 "((UserId is NULL) or (UserId = ?) or (ActivityViewId in " +
					 "(select vpu.view_pref_id from vwprefuser vpu, viewpref vp " +
					 "where vp.view_pref_type = ? and vp.view_pref_id = vpu.view_pref_id " +
					 "and vpu.user_id = ?))) Order By ActivityViewName", options);
			// When no views come back, the store is returned empty rather than null.
			if(views != null && views.length>0)
			{
				rds.addBusinessObjects(views);
			}
			return rds;
		}
		catch(Exception e)
		{
			// Any failure, including a missing or non-numeric UserId, is printed and rethrown as
			// RemoteDataException carrying its own message.
			e.printStackTrace();
			throw new RemoteDataException(e.getMessage(),e);
		}
	}
}
