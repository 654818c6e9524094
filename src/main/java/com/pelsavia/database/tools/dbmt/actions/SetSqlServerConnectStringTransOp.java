package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmt.BaseServerInfo;
import com.pelsavia.database.tools.dbmt.dbservers.mssql.MSSqlServerInfo;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

import java.util.Properties;

/**
 * Builds the SQL Server connect string from the values entered in the
 * wizard pages.
 */
public class SetSqlServerConnectStringTransOp extends SetConnectStringTransOp {

    /**
     * @param connectionClass {@link ConnectionClass} to be used
     * @param upgrading flag passed on to the base class
     * @param props Properties
     */
    public SetSqlServerConnectStringTransOp(ConnectionClass connectionClass, boolean upgrading, Properties props) {
        super(connectionClass, upgrading, props);
    }

    public SetSqlServerConnectStringTransOp(ConnectionClass connectionClass, boolean upgrading) {
        super(connectionClass, upgrading);
    }

    /**
     * Get the sql server database name.
     * 
     * @param wid the current wizard interator data
     * @param currentPage the current page in the wizard
     * 
     * @return the database name
     */
    protected String getDatabaseName(WizardInteractorData wid, String currentPage ) throws InteractorDataError {
        // Reads the database field from the given page
        return wid.getValue(currentPage, getFieldId("database"));
    }

    /**
     * Create the connect string.
     * 
     * @param data the wizard data
     * @param currentPage the current wizard page
     * @param job the current job properties
     *
     * @return The connect string to the data set
     * 
     */
    @Override
    protected String createConnectString(WizardInteractorData data, String currentPage, JobProperties job) throws InteractorDataError {
        // The page id may differ from the current page when a subclass overrides getPageId, but
        // the database name is still read from currentPage itself.
        String pageId = getPageId(currentPage);
        String hostFieldId = getFieldId("host");
        String portFieldId = getFieldId("port");
        String userNameFieldId = getUsername();
        String passwordFieldId = getPassword();

        // Empty placeholders are passed to the constructor because every connection value is set
        // from the wizard fields below.
        BaseServerInfo bsi = new MSSqlServerInfo( "", "" );

        // Set the host server
        String host = data.getValue(pageId, hostFieldId);
        bsi.setHost(host);

        // Set the port
        String portStr = data.getValue(pageId, portFieldId);
        // The port field must hold a whole number; an empty or non-numeric value throws
        // NumberFormatException, which is not an InteractorDataError.
        int portNum = Integer.parseInt(portStr);
        bsi.setPort(portNum);

        // Set the username
        String userName = data.getValue(pageId, userNameFieldId);
        bsi.setUsername(userName);

        // Set the database name
        String databaseName = getDatabaseName(data, currentPage);
        bsi.setDatabase(databaseName);

        // Create url; use password
        String password = data.getValue(pageId, passwordFieldId);
        // The password is passed only to createConnectString and is never stored on the server
        // info object.
        String url = bsi.createConnectString(password);
        
        return url;
    }

    /**
     * Returns the field id of the password field, not the password itself.
     */
    protected String getPassword()
    {
        return getFieldId("password");
    }

    /**
     * Return the user name field id.
     * 
     * @return the user name id
     */
    protected String getUsername() {
        // Returns the field id of the username field, not the user name itself.
        return getFieldId("username");
    }

    /**
     * Return the page id to read the connection fields from. Subclasses
     * may override it.
     *
     * @return the page id
     */
    protected String getPageId( String currentPageId )
    {
        // By default the connection fields are read from the page being processed.
        return currentPageId;
    }
}
