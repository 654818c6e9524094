/*
 * Builds an Oracle connect string, but only when the job's server type is ServerType.ORACLE. Host,
 * port and instance come from the page passed as currentPageId, while the user name and password
 * come from a users page, which defaults to the connection page. Before returning either
 * credential, the getters check that the job's expedition schema type is EXP or EXPADM and throw
 * InvalidSchemaType otherwise. getPage reports the connection page whatever page state is passed.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.SchemaType;
import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmt.DBMTException;
import com.pelsavia.database.tools.dbmti.InvalidSchemaType;
import com.pelsavia.database.tools.dbmti.JobPropertyNotFound;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

import java.util.Properties;

public class SetOracleExpConnectStringFromPageTransOp extends SetOracleConnectStringTransOp
{
    private final String m_connectionPage;
    private final String m_usersPage;

    public SetOracleExpConnectStringFromPageTransOp( 
        String connectionPage, 
        ConnectionClass connClass )
    {
        // With one page argument, the credentials are read from the same page that is given as the
        // connection page.
        this( connectionPage, connectionPage, connClass );
    }

    public SetOracleExpConnectStringFromPageTransOp( 
        String connectionPage, 
        String usersPage, 
        ConnectionClass connClass ) 
    {
        // Validation is switched off and an empty Properties object is passed as the extra
        // properties.
        super( connClass, false, new Properties() );
        m_connectionPage = connectionPage;
        m_usersPage = usersPage;
    }

    public String process(
        WizardRunner runner,
        WizardInteractorData data,
        String currentPageId,
        JobProperties jobProps ) throws InteractorDataError
    {
        try {
            // Compares by reference: for any server type other than ServerType.ORACLE the
            // operation returns null without building a connect string.
            if( jobProps.getJobProperty( InstallSuitePropertyAction.SERVER_TYPE_KEY ) != ServerType.ORACLE ) return null;
            return super.process( runner, data, currentPageId, jobProps );
        }
        catch (JobPropertyNotFound e) {
            // A missing server-type property is returned as its localized message instead of being
            // thrown.
            return e.getLocalizedMessage();
        }
    }


    protected String getUsername( String currentPageId, WizardInteractorData data, JobProperties jobProps ) throws DBMTException, InteractorDataError
    {
        // The schema type is checked on each credential read; because the user name is read first,
        // an unsupported type stops here before the password is read.
        Object schemaType = jobProps.getJobProperty( InstallSuiteOptionKeys.EXPEDITION_SCHEMA_KEY );
        if( schemaType != SchemaType.EXP && schemaType != SchemaType.EXPADM ) {
            throw new InvalidSchemaType( schemaType );
        }

        // Reads from m_usersPage with the literal field id "username", not through getFieldId as
        // the superclass does.
        return data.getValue( m_usersPage, "username" );
    }

    protected String getPassword( String currentPageId, WizardInteractorData data, JobProperties jobProps ) throws DBMTException, InteractorDataError
    {
        Object schemaType = jobProps.getJobProperty( InstallSuiteOptionKeys.EXPEDITION_SCHEMA_KEY );
        if( schemaType != SchemaType.EXP && schemaType != SchemaType.EXPADM ) {
            throw new InvalidSchemaType( schemaType );
        }

        return data.getValue( m_usersPage, "password" );
    }

    /**
     * Ignores pageState and always returns the connection page.
     */
    public String getPage( String pageState )
    {
        return m_connectionPage;
    }
}
