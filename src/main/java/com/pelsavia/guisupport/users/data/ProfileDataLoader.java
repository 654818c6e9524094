/*
 * Builds one RemoteDataStore for the profile screen from the current session. It holds the
 * session's user record, every profile whose scope type is GLOBAL, the global preferences, and two
 * flags that callers read back under ENABLE_PASSWORD_POLICY and USER_EDIT_PRIVILEGE. load reads
 * the session field, which only the PSessionCommands constructor sets. Any failure while loading
 * is rethrown as one localized RemoteDataException.
 */
package com.pelsavia.guisupport.users.data;

import com.pelsavia.bo.PrivilegeHdlrFactory;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.GlobalPreferences;
import com.pelsavia.bo.schema.client.Profile;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.enm.ScopeType;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;

import java.sql.Types;
import java.util.Properties;

public class ProfileDataLoader extends AbstractRemoteDataLoader
{
	private static final long serialVersionUID = -7784590672058824900L;
	
	/**
	 * Field list passed to the profile DAO, so each loaded Profile carries only its id, its name
	 * and the default and super-user flags.
	 */
	public static final String DEFAULT_PROFILE_FIELDS = "ProfileId,ProfileName,DefaultFlag,SuperUserFlag";
	public static final String ENABLE_PASSWORD_POLICY = "enable_password_policy";
	public static final String USER_EDIT_PRIVILEGE = "user_edit_privilege";			
	/**
	 * Filter with one bind placeholder; load fills it with the scope value, bound as a VARCHAR in
	 * the same position.
	 */
	public static final String PROFILE_FILTER = "ScopeType= ?";
	protected final Properties properties;
	
	protected PSessionCommands session = null;
	
	
	public ProfileDataLoader(final Properties properties)
	{
	    this.properties = properties;
	}

	
	public ProfileDataLoader(final PSessionCommands session)
	{
		this.properties = null;
		this.session = session;
	}
	
	public RemoteDataStore load()
	throws RemoteDataException
	{
		final DefaultRemoteDataStore ds = new DefaultRemoteDataStore(session);
				
		// Declares which User fields the store holds; the list is the same one UsersDataLoader
		// uses for its users.
		ds.setLoadedFields(User.class,
			"UserId, ProfileName, ResourceId,ResourceShortName,ResourceName, " +			
			"ResourceAccessId, ResourceAccessName, UserLicenses, " +
			"ObsNames, UserName,ActualName,ProfileId,SelectedColumns," +
			"ColumnsWidthInfo,SelectedPanels");
				
		try
		{			
			final BusinessObject user = loadUser(session);
			ds.addBusinessObject(user);
			
			//load the profile ids and names
			PRequestOptions opts = new PRequestOptions();
			opts.addBindParam(Types.VARCHAR, ScopeType.GLOBAL.toString());								
			Profile[] profiles = ClientDAOFactory.getInstance().getDAO(Profile.class).load(
				session, DEFAULT_PROFILE_FIELDS, PROFILE_FILTER, opts);							         
			// A null or empty result adds no profiles and does not fail the load.
			if (profiles != null && profiles.length > 0)
			{				
				ds.addBusinessObjects(profiles);
			}
			
			//load the global preferences
			GlobalPreferences globalPrefs = loadGlobalPreferences(session);			
			// The password-policy flag is copied into a store property, so callers can read it
			// without looking up the GlobalPreferences object.
			ds.setProperty(ENABLE_PASSWORD_POLICY, globalPrefs.getEnablePasswordPolicy());
			ds.addBusinessObject(globalPrefs);
				
			//load the privileges
			boolean hasPrivilege =  
				PrivilegeHdlrFactory.getPrivilegeHdlr().userHasGlobalPriv(session.getRequest(), "44");
			// The privilege check runs once against the session's request, and the boolean result
			// is stored for callers.
			ds.setProperty(USER_EDIT_PRIVILEGE, hasPrivilege);								
		}
		catch (final Exception cause)
		{
			// Any exception from the steps above, including those from the DAOs or the privilege
			// handler, is wrapped with a localized message and kept as the cause; the partly
			// filled store is not returned.
			throw new RemoteDataException(session.getStringLocalizer().getLocalString(
				"users.exception.profiles.cantloaddata"), cause);
		}
				
		return ds;
	}
	
}
