package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

import java.sql.SQLException;
import java.util.Properties;

/**
 * This is a Transition Operator for creating the Connect Strings 
 * that will exist in the job properties. Also allows for connection 
 * verification.
 */
public abstract class SetConnectStringTransOp
    implements TransitionMap.TransitionOperation
{
    /**
     * Shared empty overrides, so getFieldId returns every field name unchanged.
     */
    private static final Properties EMPTY_FIELD_OVERRIDES = new Properties();

    private final ConnectionClass m_connectionClass;
    private final boolean m_verify;
    
    private final Properties m_fieldOverrides;

    public SetConnectStringTransOp(
        ConnectionClass connectClass, boolean verify)
    {
        this(connectClass, verify, EMPTY_FIELD_OVERRIDES);
    }
    
    /**
     * Allows specific connection parts to be overridden before 
     * processing occurs.
     * 
     * @param connectClass what connection to assign
     * @param verify if verification should be performed
     * @param fieldOverrides key = actual field name, value = field
     *        that should be used when creating connection string
     */
    public SetConnectStringTransOp(
        ConnectionClass connectClass, boolean verify,
        Properties fieldOverrides)
    {
        m_connectionClass = connectClass;
        m_verify = verify;
        // The overrides are kept by reference, so later changes by the caller still take effect.
        m_fieldOverrides = fieldOverrides;
    }
    
    
    protected abstract String createConnectString(WizardInteractorData data, 
        String connectStringPage, JobProperties jobProperties) 
        throws InteractorDataError, Exception;

    /**
     * Subclasses can override this to read connection fields from a different page than the
     * current one.
     */
    public String getPage(String page)
    {
        return page;
    }
    
    public String process(WizardRunner runner, WizardInteractorData data, 
                          String page, JobProperties jobProperties)
        throws InteractorDataError
    {
        String connectStringPage = this.getPage(page);
        String connectString;

        try
        {
            // Any failure while building or storing the string is turned into a message that
            // includes both the localized and the raw text.
            connectString = this.createConnectString(data, connectStringPage, 
                jobProperties);
            // This local is assigned but never used.
            Object jobProperty = null;
            
            jobProperties.setConnection(m_connectionClass, connectString);
        }
        catch(Exception e)
        {
            return e.getClass().getSimpleName() + ": " +
                e.getLocalizedMessage() + " (" + e.getMessage() + ")";
        }

        try
        {
            // Reads the string back from the job properties, so the verification uses exactly what
            // was stored.
            connectString = jobProperties.getConnection(
                m_connectionClass);
        }
        catch(ConnectionNotFoundException e)
        {
            return StringLocalizer.get("dbmt.error.connection.not.defined",
                                       new String[]{ 
                                           m_connectionClass.toString() });
        }

        // the connect string may hold credentials, so it is not logged
        DBMTLogger.info(Channel.DEV, "Connection for class " +
            m_connectionClass + " in page (" + page + ") from page (" + 
            connectStringPage + ")");

        // Without verification, storing the string counts as success.
        if(!m_verify)
            return null;
        
        try
        {
            this.verifyConnection(connectString);
        }
        catch(SQLException e)
        {
            return e.getClass().getSimpleName() + ": " + 
                e.getLocalizedMessage();
        }

        return null;
    }

    /**
     * Tests the provided connect string. Throwing an exception if 
     * the connection was not successful.
     * 
     * @param connectString The connect string to test.
     * @throws SQLException if the connection could not be made
     */
    private void verifyConnection(String connectString)
        throws SQLException
    {
        // The connection is closed even when getConnection fails; an error on close is only
        // logged, so the original exception is not hidden.
        DatabaseConnection dbConn = null;
        
        try
        {
            dbConn = new DatabaseConnection(connectString);
            
            dbConn.getConnection();
        }
        finally
        {
            try
            {
                if(dbConn != null)
                    dbConn.close();
            }
            catch(SQLException e)
            {
                DBMTLogger.warn(Channel.USER,
                                e.getLocalizedMessage());
            }
        }
    }

    public void unProcess(WizardRunner runner, JobProperties jobProperties) 
        throws InteractorDataError
    {
        // Undo removes the connection for this class, whatever page set it.
        jobProperties.clearConnection(m_connectionClass);
    }
    
    /**
     * Retrieves the name that the provided field should
     * be referenced as when injecting it into the connection
     * string field
     * @param field the field to lookup for override value
     * @return the override value with which to use or the original
     * field value if no override exists.
     */
    protected String getFieldId(String field)
    {
        // Returns the override name when one exists, otherwise the field name itself.
        String override = m_fieldOverrides.getProperty(field);
        
        if (override == null)
            return field;
        
        return override;
    }
}
