/*
 * When a new user OBS entry has no profile id supplied, this engine loads the project-scope
 * profiles whose default flag is 'Y' and copies the first one's id onto the default object. If no
 * such profile exists, it fails with a localized error.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.def.UserObsDef;
import com.pelsavia.bo.schema.server.Profile;
import com.pelsavia.bo.schema.server.UserObs;

/**
 * When the profile id was not supplied, the new OBS entry gets the default project-scope profile.
 */
public class CreateUserObsEngine extends CreateEngineImpl
{
	/**
	 * Creates an instance of CreateUserObsEngine.
	 * @param pTran PTransaction
	 */
	public CreateUserObsEngine( PTransaction pTran )
	{
		super( pTran );
	}


	@Override
	protected void adjustDefaults(BusinessObject defaultBO,
								  BusinessObject      newBO)
		throws PhoenixException
	{
		UserObs newObj = (UserObs) newBO;

		if ( !newObj.isFieldChanged( UserObsDef.ID_ProfileId ) ) {
			// Only ProfileId is loaded. If several profiles match, element 0 is used, in whatever
			// order the load returns them.
			Profile[] projProfiles = ServerDAOFactory.getInstance().getDAO(Profile.class)
			.load(this.transaction, "ProfileId", 
			      "ScopeType = 'ST_Project' and DefaultFlag = 'Y'");

			// A null result and an empty one are both treated as "no default profile", and
			// creation stops with the localized message.
			if ( projProfiles == null || projProfiles.length == 0 ) {

				String localString =  getPTransaction().getStringLocalizer().getLocalString("err.CantFindDefaultProjectProfile");
				throw new PhoenixException(localString);
			
			}
			((UserObs) defaultBO).setProfileId(projProfiles[0].getProfileId());
		}
	}
}
