/*
 * Builds the administrative connect string for an Oracle server. Host, port and instance come from
 * a fixed connection page given at construction, while the user name and password come from the
 * page passed as currentPageId. getUsername and getPassword are the hooks a subclass overrides to
 * supply other credentials, and createConnectString calls both of them.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmt.BaseServerInfo;
import com.pelsavia.database.tools.dbmt.dbservers.oracle.OracleServerInfo;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

public class SetOracleAdministrativeLogon extends SetConnectStringTransOp
{
	private final String m_connectionPageId;
	
	public SetOracleAdministrativeLogon( String connectionPageId )
	{
		// Fixes the connection class to ADMINISTRATIVE; the second argument is the flag that
		// SetOracleConnectStringTransOp's constructor names validate.
		super( ConnectionClass.ADMINISTRATIVE, false );
		m_connectionPageId = connectionPageId;
	}

	protected String createConnectString(
        WizardInteractorData data,
        String currentPageId,
        JobProperties jobProps )
		throws InteractorDataError
	{
        String host = data.getValue( m_connectionPageId, "host" );
        String port = data.getValue( m_connectionPageId, "port" );
        String instance = data.getValue( m_connectionPageId, "instance" );
        
        BaseServerInfo serverInfo = new OracleServerInfo( "", "", "" );
        serverInfo.setHost( host );
        // Integer.parseInt throws NumberFormatException for a blank or non-numeric port such as
        // "1521a", and that exception is not caught here.
        serverInfo.setPort( Integer.parseInt( port ) );
        serverInfo.setDatabase( instance );
        
		// Credentials are read through the overridable getters, so a subclass can replace them
		// without changing how host, port and instance are read.
		serverInfo.setUsername( getUsername( currentPageId, data ) );
        
        return serverInfo.createConnectString( getPassword( currentPageId, data ) );
	}
	
	protected String getUsername( 
			String currentPageId,
			WizardInteractorData data ) throws InteractorDataError
	{
		// Reads from currentPageId rather than the connection page, so the credentials and the
		// server details may come from different pages.
		return data.getValue( currentPageId, "admuser" );
	}

	protected String getPassword(
			String currentPageId,
			WizardInteractorData data ) throws InteractorDataError
	{
		return data.getValue( currentPageId, "admpass" );
	}

}
