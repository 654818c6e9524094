/*
 * Turns the host, port, instance, user name and password fields of the current wizard page into an
 * Oracle connect string by way of OracleServerInfo. Each field id is resolved through the
 * inherited getFieldId. The credential getters also receive the job properties, so subclasses can
 * take the credentials from other pages or check job settings first;
 * SetOracleExpConnectStringFromPageTransOp does both.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmt.BaseServerInfo;
import com.pelsavia.database.tools.dbmt.DBMTException;
import com.pelsavia.database.tools.dbmt.dbservers.oracle.OracleServerInfo;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

import java.util.Properties;

public class SetOracleConnectStringTransOp extends SetConnectStringTransOp
{
    public SetOracleConnectStringTransOp( ConnectionClass connClass, boolean validate, final Properties extraProps )
    {
        super( connClass, validate, extraProps );
    }

    public SetOracleConnectStringTransOp( ConnectionClass connClass, boolean validate )
    {
        super( connClass, validate );
    }

    protected String createConnectString(
        WizardInteractorData data,
        String currentPageId,
        JobProperties jobProps ) throws InteractorDataError, DBMTException
    {
        // All five values are read from the same page, currentPageId, under the ids that
        // getFieldId produces.
        final String HOST_FIELD_ID      = getFieldId( "host" );
        final String PORT_FIELD_ID      = getFieldId( "port" );
        final String INSTANCE_FIELD_ID  = getFieldId( "instance" );

        BaseServerInfo serverInfo = new OracleServerInfo( "", "", "" );

        String host = data.getValue( currentPageId, HOST_FIELD_ID );
        String port = data.getValue( currentPageId, PORT_FIELD_ID );
        String instance = data.getValue( currentPageId, INSTANCE_FIELD_ID   );

        serverInfo.setHost( host );
        // A port that is not a decimal integer makes parseInt throw NumberFormatException, which
        // is not among the declared exceptions.
        serverInfo.setPort( Integer.parseInt( port ) );
        serverInfo.setDatabase( instance );
       
        serverInfo.setUsername( getUsername( currentPageId, data, jobProps ) );
        
        // The password is handed only to createConnectString, whereas the user name is stored on
        // serverInfo.
        String password = getPassword( currentPageId, data, jobProps );
        return serverInfo.createConnectString( password );
    }
    
    /**
     * By default this reads the field mapped from "username" on the current page; jobProps goes
     * unused here but lets overrides consult the job state.
     */
    protected String getUsername(
        String currentPageId,
        WizardInteractorData data,
        JobProperties jobProps ) throws InteractorDataError, DBMTException
    {
        return data.getValue( currentPageId, getFieldId( "username" ) );
    }

    protected String getPassword(
        String currentPageId,
        WizardInteractorData data,
        JobProperties jobProps ) throws InteractorDataError, DBMTException
    {
        return data.getValue( currentPageId, getFieldId( "password" ) );
    }
}
