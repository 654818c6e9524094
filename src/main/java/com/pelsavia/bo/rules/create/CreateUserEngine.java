package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.util.GuidHelper;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.bo.schema.server.User;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.value.ObjectId;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Fills in the defaults for a new user: a new guid, the global default profile, the actual name
 * and the default UI view.
 */
public class CreateUserEngine extends CreateEngineImpl
{
	/**
	 * Creates an instance of CreateUserEngine.
	 * @param pTran PTransaction
	 */
	public CreateUserEngine( PTransaction pTran )
	{
		super( pTran );
	}


	@Override
	protected void adjustDefaults(BusinessObject defaultBO,
								  BusinessObject      newBO)
		throws PhoenixException
	{
		User defaultUser = (User) defaultBO;
		User newUser     = (User) newBO;

		// Every new user gets a freshly generated guid.
		defaultUser.setGuid( GuidHelper.getEncodedGuid() );

		// If the profile id was not set, the user gets the global profile whose default flag is 'Y'.
		// Only the first returned row is used, and if the lookup fails the profile is left unchanged.
		if ( !newUser.isFieldChanged( UserDef.ID_ProfileId ) )
		{
			String sSql = "select profile.prof_id from profile "
							  + "where profile.scope_type = ? "
							  + "and profile.default_flag = ?";

			PrmBindParam pbp[] = { new PrmBindParam(Types.VARCHAR, "ST_Global"),
								   new PrmBindParam(Types.CHAR,    'Y') };

			try
			{
				ResultSet rs = executeSelect(sSql, pbp);
				if (rs != null && rs.next())
				{
					defaultUser.setProfileId( new ObjectId(rs.getInt(1)) );
				}
			}
			catch (SQLException e)
			{}
			catch (IOException ioe) {}
		}

		// Set ActualUserName to the same as UserName.
		if ( !newUser.isFieldChanged( UserDef.ID_ActualName ) )
		{
		  // Copies the user name into the actual name only when it was not supplied.
		  defaultUser.setActualName(newUser.getUserName());
		}
        /*
        Set the default UIView from the default view id stored in the settings.
        */
        if (!newUser.isFieldChanged(UserDef.ID_UIViewId)) {

            // Reads the default view id stored under the VT_UIVIEW namespace. It is applied only
            // when the UI view id was not set, and errors are swallowed.
            String sSql = "SELECT setting_value FROM settings  WHERE namespace = ? and setting_name = ?";
            
            PrmBindParam[] bindParam = { 
                new PrmBindParam(Types.VARCHAR, "VT_UIVIEW"),
                new PrmBindParam(Types.VARCHAR, "UIView.DefaultViewId") };
            
            try {
                ResultSet rs = executeSelect(sSql, bindParam);
                if (rs != null && rs.next()) {
                    // The setting value is read as an int to build the ObjectId.
                    defaultUser.setUIViewId(new ObjectId(rs.getInt(1)));
                }
            } catch (SQLException e) {} catch (IOException ioe) {}
        }
	}
}
