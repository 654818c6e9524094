/*
 * Queries an Oracle server over the job's administrative connection for existing tablespace names
 * and stores them as script properties for an upgrade. Depending on a job property, it records
 * either the data, index and LOB tablespaces under exp.* keys or a single data tablespace under
 * expadm.data_tablespace. A connection is opened for each call and closed in finally. SQL errors
 * and missing-tablespace errors are returned as text rather than thrown.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.SchemaType;
import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmt.DBMTException;
import com.pelsavia.database.tools.dbmt.dbservers.TablespaceNotFoundException;
import com.pelsavia.database.tools.dbmt.dbservers.oracle.OracleLogic;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

import java.sql.SQLException;
import java.util.Properties;

public class SetOracleTablespacesForExpUpgrade implements TransitionMap.TransitionOperation
{
    /**
     * Constructor for SetOracleTablespacesForExpUpgrade.
     */
    public SetOracleTablespacesForExpUpgrade()
    {
        super();
    }

    public String process( 
        WizardRunner runner, 
        WizardInteractorData data, 
        String oldPage, 
        JobProperties jobProps ) 
    throws InteractorDataError, ValueNotFound, ConnectionNotFoundException, DBMTException {
        DatabaseConnection dbConn = null;
        try {
            // Uses the ADMINISTRATIVE connect string that an earlier step stored on the job.
            final String connectString = jobProps.getConnection( ConnectionClass.ADMINISTRATIVE );
            dbConn = new DatabaseConnection( connectString );
            final Properties script = jobProps.getScriptProperties();
            
            // Compares by reference with SchemaType.EXP: only that exact value selects the three
            // exp tablespaces, and any other value takes the expadm branch.
            if(jobProps.getJobProperty(InstallSuiteOptionKeys.EXP_SCHEMA_NAME_STRING_KEY) == SchemaType.EXP)
            {
                final OracleLogic.TablespaceSet exp = OracleLogic.getExpTablespaces( dbConn );
                script.setProperty( "exp.data_tablespace", exp.getDataTablespaceName() );
                script.setProperty( "exp.index_tablespace", exp.getIndexTablespaceName() );
                script.setProperty( "exp.lob_tablespace", exp.getLobTablespaceName() );
            }
            else
            {
            	final String expadm = OracleLogic.getExpAdminTablespace( dbConn );
            	script.setProperty( "expadm.data_tablespace", expadm );
            }
        }
        catch (SQLException e) {
            // The returned text is the simple class name followed by the message and, in
            // parentheses, the localized message.
            return e.getClass().getSimpleName() + ": " + e.getMessage() + " (" + e.getLocalizedMessage() + ")";
        }
        catch (TablespaceNotFoundException e) {
            return e.getClass().getSimpleName() + ": " + e.getLocalizedMessage();
        }
        finally {
            // Closing happens on both the success and the error paths; a failure to close is only
            // logged as a warning, so it cannot replace the result already being returned.
            if( dbConn != null ) try { dbConn.close(); } catch( SQLException ignore ) {
                DBMTLogger.warn( Channel.USER, ignore.getClass().getSimpleName() + ": " + ignore.getMessage() + " (" + ignore.getLocalizedMessage() + ")" );
            }
        }
        
        return null;
    }
    
    /**
     * Properties written by process are not removed when the wizard steps back; a later run
     * overwrites only the keys of the branch it takes.
     */
    public void unProcess( WizardRunner runner, JobProperties jobProps ) throws InteractorDataError
    {
        // do nothing
    }
}
