/*
 * Runs a two-page wizard whose work happens while its pages advance, since performWizardAction
 * does nothing. The "application" page accepts any input. The "connect_or" page fills in the local
 * host name, then on proceed connects to Oracle with the host, instance, port, username and
 * password the user entered. On success it stores the resulting OracleServerInfo in the wizard's
 * m_serverInfo.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.dbservers.oracle.OracleServerInfo;
import com.pelsavia.database.tools.dbmti.ActionFailed;
import com.pelsavia.database.tools.dbmti.ApplicationContextLogic;
import com.pelsavia.database.tools.dbmti.ServerInfo;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.SQLException;
import java.util.Properties;

/**
 * A wizard for schema validation.
 */
public class SchemaValidationWizardAction 
    extends NavigationalWizardAction<ApplicationContextLogic>
    implements SchemaValidationPages
{
    /**
     * Pages are added in this order. Each page name is also the key under which its field values
     * are read, for example "connect_or" in getConnectionString.
     */
    public SchemaValidationWizardAction(
        ApplicationContextLogic actionContextLogic)
    {
        super(actionContextLogic);

        this.addPage(new ProductChooseApplicationPage(this, 
            "application"));
        this.addPage(new CreateOracleServerConnectionPageForSource(this,
            "connect_or"));
    }
    
    /**
     * Empty because the connection is made and stored by the page's proceed, not here.
     */
    @Override
    public void performWizardAction(WizardInteractorData userChoices)
        throws ActionFailed, InteractorDataError
    {
        // nothing needed
    }



    /**
     * Base class for connection pages. proceed calls createServer and then doPostConnectionLogic,
     * and subclasses supply both steps.
     */
    private static abstract class CreateServerConnectionPage 
        extends BaseWizardProgressor<SchemaValidationWizardAction>
    {

        public CreateServerConnectionPage(SchemaValidationWizardAction action, 
                String page)
        {
            super(action, page);
        }
        
        /**
         * Fills in the host only while it is unset, so a value the user typed survives revisiting
         * the page. If the local name cannot be resolved, a warning is logged, the field stays
         * empty and the page still opens.
         */
        @Override
        public void prepare(WizardRunner runner, WizardInteractorData data, 
            JobProperties properties) throws InteractorDataError
        {
            String thisHost = data.getValue(this.getPage(), "host");
            
            if(thisHost != null)
            {
                // keep a host value that is already set
                return;
            }
            
            try
            {
                InetAddress localhost = InetAddress.getLocalHost();
                
                data.getPageData(this.getPage()).setValue("host", localhost.getHostName());
            }
            catch (UnknownHostException e)
            {
                DBMTLogger.warn(Channel.DEV, "Unable to get hostname?  " +
                    e.getClass().getSimpleName() + ": " + e.getMessage());
            }
        }
        
        /**
         * Returns null on success, or "SimpleName: message" on failure. Because Throwable is
         * caught, a non-numeric port becomes a page message: "abc" gives NumberFormatException:
         * For input string: "abc".
         */
        public String proceed(WizardRunner runner, WizardInteractorData data, 
            JobProperties properties)
        {
            try
            {
                this.createServer(data);
                
                // Reached only after createServer returned without throwing.
                this.doPostConnectionLogic();
        
                return null;
            }
            catch(Throwable e)
            {
                return e.getClass().getSimpleName() + ": " +
                    e.getLocalizedMessage();
            }
       }
        
        protected abstract void doPostConnectionLogic()
            throws Exception;
        
        protected abstract ServerInfo createServer(WizardInteractorData data)
            throws InteractorDataError, NumberFormatException, SQLException;

        /**
         * Going back does not reset m_serverInfo; the last successful connection stays stored.
         */
        public final void undo(WizardRunner runner, WizardInteractorData data, 
            JobProperties properties)
        {
            // nothing needed
        }
    }
    
    private static class CreateOracleServerConnectionPageForSource
        extends CreateServerConnectionPage
    {
        public CreateOracleServerConnectionPageForSource(SchemaValidationWizardAction action, 
                String page)
        {
            super(action, page);
        }

        /**
         * Adds nothing; it delegates straight to the base proceed.
         */
        @Override
        public String proceed(WizardRunner runner, WizardInteractorData data, 
            JobProperties properties)
        {
            return super.proceed(runner, data, properties);
        }

        @Override
        protected void doPostConnectionLogic() 
            throws Exception
        {
            // nothing here
            return;
        }
        
        /**
         * Builds a new Properties on each call, holding one fixed entry; st and data are not read.
         */
        protected Properties getScriptProperties(ServerType st, 
            WizardInteractorData data)
            throws InteractorDataError
        {
            Properties result = new Properties();
            
            result.put("pm.ss.privileged_user", "privuser");
            
            return result;
        }
        
        /**
         * The server type is upper-cased before comparison, so "ss" and "SS" both take the first
         * branch. Both branches read m_serverInfo, so createServer must have succeeded first, and
         * servertype must be non-null. Otherwise a temporary Oracle descriptor is built on the
         * stored host, and its connect string uses this page's admuser value.
         */
        protected String getConnectionString(SchemaValidationWizardAction action, 
            WizardInteractorData data)
            throws InteractorDataError, SQLException
        {
            String serverType = data.getValue("select_server_type_source", 
                                    "servertype");
 
            if(serverType.toUpperCase().equals("SS"))
                return action.m_serverInfo.createConnectString(
                    action.m_serverInfo.getPassword(),
                    data.getValue("select_server_type_source", "database"));
            else    
                return new OracleServerInfo("temp",
                           action.m_serverInfo.getHost(),
                           data.getValue("select_server_type_source", "database")).
                                   createConnectString(
                                       data.getValue("connect_or", "admuser"),
                                       data.getValue("select_server_type_source", 
                                           "database"));
        }

        /**
         * The instance value serves as both instance and database name. A null or non-numeric port
         * makes Integer.parseInt throw before any connection is attempted.
         */
        protected ServerInfo createServer(WizardInteractorData data)
            throws InteractorDataError, NumberFormatException, SQLException
        {
            OracleServerInfo osi;
            String host, instance, port, username, password;
            
            host = data.getValue(this.getPage(), "host");  
            instance = data.getValue(this.getPage(), "instance");
            port = data.getValue(this.getPage(), "port");
            username = data.getValue(this.getPage(), "username");
            password = data.getValue(this.getPage(), "password");
            
            osi = new OracleServerInfo("temp", host, instance);
            osi.setPort(Integer.parseInt(port));
            osi.setUsername(username);
            osi.setPassword(password);
            osi.setDatabase(instance);
            // The connection is made before the result is published, so a failed connect leaves
            // m_serverInfo holding its previous value.
            osi.connect(data.getValue(this.getPage(), "password"), 
                data.getValue(this.getPage(), "instance"));
            
            // Publishes the connection to the enclosing wizard through getAction.
            this.getAction().
                m_serverInfo = osi;
            
            return osi;
        }
    }
    
    
    /**
     * proceed always returns null, so this page never blocks advancing, and undo has nothing to
     * reverse.
     */
    private static class ProductChooseApplicationPage
        extends BaseWizardProgressor<SchemaValidationWizardAction>
    {

        public ProductChooseApplicationPage(SchemaValidationWizardAction action, 
                String page)
        {
            super(action, page);
        }
        
        public String proceed(WizardRunner runner, WizardInteractorData data, 
            JobProperties properties)
        {
    
            return null;
        }
        
        public void undo(WizardRunner runner, WizardInteractorData data, 
            JobProperties properties)
        {
            //nothing needed
        }
    }
    
    /**
     * Null until a connection page's createServer succeeds; it is written only by the inner page
     * through getAction.
     */
    private ServerInfo m_serverInfo;
}
