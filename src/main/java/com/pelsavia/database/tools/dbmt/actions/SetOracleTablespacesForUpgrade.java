/*
 * Looks up the PMDB data, index and LOB tablespace names on an Oracle server over the job's
 * administrative connection. It stores them under keys prefixed with the lowercased PM product
 * value; for example a product value of X gives x.data_tablespace. SQL errors, a missing
 * tablespace and an unknown suite come back as a text result, and the connection is closed in
 * finally either way.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.ProductSuiteType;
import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmt.DBMTException;
import com.pelsavia.database.tools.dbmt.dbservers.TablespaceNotFoundException;
import com.pelsavia.database.tools.dbmt.dbservers.oracle.OracleLogic;
import com.pelsavia.database.tools.dbmti.JobPropertyNotFound;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

import java.sql.SQLException;
import java.util.Properties;

/**
 * This action retrieves the PMDB tablespace names and stores them as
 * script properties, keyed by the lower-case PM product name.
 *
 */
public class SetOracleTablespacesForUpgrade implements TransitionMap.TransitionOperation
{
    public SetOracleTablespacesForUpgrade()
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
            // The prefix is computed before the connection is opened, so a non-PM suite fails
            // without touching the database.
            String appName = getApplicationAbreviation(jobProps);
            final String connectString = jobProps.getConnection( ConnectionClass.ADMINISTRATIVE );
            dbConn = new DatabaseConnection( connectString );
            final Properties script = jobProps.getScriptProperties();

            // get the pmdb tablespaces and set them to their tokens
            final OracleLogic.TablespaceSet pmdb = OracleLogic.getPmdbTablespaces( dbConn );
            // Keys are built by concatenation; an abbreviation of pm gives pm.data_tablespace,
            // pm.index_tablespace and pm.lob_tablespace.
            script.setProperty( appName + ".data_tablespace", pmdb.getDataTablespaceName() );
            script.setProperty( appName + ".index_tablespace", pmdb.getIndexTablespaceName() );
            script.setProperty( appName + ".lob_tablespace", pmdb.getLobTablespaceName() );
        }
        catch (SQLException e) {
            return e.getClass().getSimpleName() + ": " + e.getMessage() + " (" + e.getLocalizedMessage() + ")";
        }
        catch (TablespaceNotFoundException e) {
            return e.getClass().getSimpleName() + ": " + e.getLocalizedMessage();
        }
        catch (UnknownProductSuiteException e) {
            return e.getClass().getSimpleName() + ": " + e.getLocalizedMessage();
        }
        finally {
            if( dbConn != null ) try { dbConn.close(); } catch( SQLException ignore ) {
                DBMTLogger.warn( Channel.USER, ignore.getClass().getSimpleName() + ": " + ignore.getMessage() + " (" + ignore.getLocalizedMessage() + ")" );
            }
        }

        return null;
    }

    /**
     * Only the PM suite, compared by reference, is accepted: its product property is converted
     * with toString and lowercased. Any other suite value is read again and carried in
     * UnknownProductSuiteException.
     */
    private String getApplicationAbreviation(JobProperties jobProps) throws JobPropertyNotFound, UnknownProductSuiteException {
        if (jobProps.getJobProperty(InstallSuiteOptionKeys.PRODUCT_SUITE_KEY) == ProductSuiteType.PM) {
            return jobProps.getJobProperty(InstallSuiteOptionKeys.PM_PRODUCT_KEY).toString().toLowerCase();
        }
        throw new UnknownProductSuiteException(jobProps.getJobProperty(InstallSuiteOptionKeys.PRODUCT_SUITE_KEY));
    }

    /**
     * Nothing is undone, so the tablespace properties stay in the script properties after the
     * wizard steps back.
     */
    public void unProcess( WizardRunner runner, JobProperties jobProps ) throws InteractorDataError {
        // do nothing
    }
}
