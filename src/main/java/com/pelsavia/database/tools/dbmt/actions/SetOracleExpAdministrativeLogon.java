/*
 * Variant of the Oracle administrative logon that keeps reading host, port and instance from the
 * connection page. Its getters return the fixed credentials exp and sql instead of the current
 * page's user name and password fields.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

public class SetOracleExpAdministrativeLogon extends SetOracleAdministrativeLogon
{
	public SetOracleExpAdministrativeLogon( String connectionPageId )
	{
		super( connectionPageId );
	}

	protected String getUsername( 
			String currentPageId,
			WizardInteractorData data )
		throws InteractorDataError
	{
		return "exp";
	}

	protected String getPassword(
			String currentPageId,
			WizardInteractorData data )
		throws InteractorDataError
	{
		return "sql";
	}
}
