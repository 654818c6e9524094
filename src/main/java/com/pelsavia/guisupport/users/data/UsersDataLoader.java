/*
 * Loads every user assigned to one profile into a RemoteDataStore, sorted by UserId. Call
 * setProfileId before load, because the stored id is bound as the filter's only parameter. A null
 * or empty result leaves the store empty, and any failure is rethrown as a localized
 * RemoteDataException.
 */
package com.pelsavia.guisupport.users.data;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;

import java.sql.Types;
import java.util.Properties;

public class UsersDataLoader extends AbstractRemoteDataLoader {
	private static final long serialVersionUID = -6125851575581437764L;

	protected final Properties properties;
	protected PSessionCommands session = null;
	private String profileId = "";

	public UsersDataLoader(final Properties properties) {
		this.properties = properties;
	}

	public UsersDataLoader(final PSessionCommands session) {
		this.properties = null;
		this.session = session;
	}

	public void setProfileId(String profileId) {
		this.profileId = profileId;
	}

	@SuppressWarnings("static-access")
	public RemoteDataStore load() throws RemoteDataException {
		final DefaultRemoteDataStore ds = new DefaultRemoteDataStore(session);

		ds.setLoadedFields(
				User.class,
				"UserId, ProfileName, ResourceId,ResourceShortName,ResourceName, "
						+ "ResourceAccessId, ResourceAccessName, UserLicenses, "
						+ "ObsNames, UserName,ActualName,ProfileId,SelectedColumns,"
						+ "ColumnsWidthInfo,SelectedPanels");

		try {
			// Filter and sort clause in one string; its single ? is filled by the bind parameter
			// added below, so any new placeholder needs a matching addBindParam call in the same
			// order.
			StringBuilder filter = new StringBuilder("ProfileId = ? ");
			filter.append("order by UserId");

			PRequestOptions opts = new PRequestOptions();
			opts.addBindParam(Types.VARCHAR, profileId);

			// This field list repeats the one given to setLoadedFields above; changing one without
			// the other would make the fields the store declares differ from the fields fetched.
			final User[] users = ClientDAOFactory.getInstance().getDAO(User.class).load(session,
					"UserId, ProfileName, ResourceId,ResourceShortName,ResourceName, "
							+ "ResourceAccessId, ResourceAccessName, UserLicenses, "
							+ "ObsNames, UserName,ActualName,ProfileId,SelectedColumns,"
							+ "ColumnsWidthInfo,SelectedPanels", filter.toString(), opts);

			if (users != null && users.length > 0) {
				ds.addBusinessObjects(users);
			}
		} catch (final Exception cause) {
			// Wraps any DAO or bind failure with a localized message and keeps the original
			// exception as the cause.
			throw new RemoteDataException(session.getStringLocalizer().getLocalString(
					"users.exception.users.cantloaddata"), cause);
		}

		return ds;
	}
}
