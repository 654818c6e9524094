/*
 * Runs one SQL script for a schema as a job. The constructor resolves the script's resource path
 * once. doJob opens a connection, feeds the script to a ScriptRunner that reads it through the
 * system class loader, and reports statement progress to the job listener. The runner stops at the
 * first failing statement, and the connection is closed on every exit from doJob.
 */
package com.pelsavia.database.tools.dbmt.workflow;

import com.pelsavia.database.common.SchemaInfo;
import com.pelsavia.database.common.SchemaJarUtil;
import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.common.job.JobListener;
import com.pelsavia.database.common.job.JobWatcher;
import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.common.logging.Log;
import com.pelsavia.database.tools.ScriptRunner.ScriptEvent;
import com.pelsavia.database.tools.ScriptRunner.ScriptFile;
import com.pelsavia.database.tools.ScriptRunner.ScriptListener;
import com.pelsavia.database.tools.ScriptRunner.ScriptRunner;
import com.pelsavia.database.tools.dbmt.AbstractJob;
import com.pelsavia.database.tools.dbmti.ActionClass;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class SqlScriptJob extends AbstractJob
{
    private final ActionClass m_actionClass;
    private final SchemaInfo m_schema;
    private final String m_connectString;
    /**
     * Extended properties handed to the ScriptRunner; they are kept separate from the properties
     * used to compute the script name.
     */
    private final Properties m_scriptProperies;
    private final String m_resource;
    private final String m_scriptName;

    public SqlScriptJob(ActionClass actionClass, SchemaInfo schema, String scriptName, String scriptdir, String connectString, Properties scriptProperies)
    {
    	m_scriptName=scriptName;
        m_actionClass = actionClass;
        m_schema = schema;
        m_connectString = connectString;
        m_scriptProperies = scriptProperies;
        DBMTLogger.info(Channel.DEV, "Create script job with connect string = " + m_connectString +
                ", script = " + m_scriptName);
        // When no script directory is given, the resource path of the action's type is used
        // instead.
        String actualdir = scriptdir;
        if(actualdir == null )
        {
            actualdir = m_actionClass.getActionType().getResourcePath();
        }
        // Resolved once here, so every run of this job reads the same resource no matter how the
        // inputs change later.
        m_resource = SchemaJarUtil.getResource(m_schema, actualdir, m_scriptName);
    }

    @Override
    public boolean isIndeterminateProgress()
    {
        // Progress is determinate because the script listener reports processed and total
        // statement counts.
        return false;
    }

    @Override
    protected boolean doJob(JobListener listener, JobWatcher watcher) throws Exception
    {
        ScriptRunner runner = new ScriptRunner();
        // Stop at the first failing statement.
        runner.setContinueOnError(false);
        DatabaseConnection dbconn = new DatabaseConnection(m_connectString);
        runner.setDbconn(dbconn);
        runner.setScriptInputStreamFactory(new ResourceInputStreamFactory(m_resource));
        runner.setExtendedProperties(m_scriptProperies);
        runner.addListener(getScriptListener(listener));
        // done stays false if the watcher says to stop, so a cancelled job returns false without
        // running the script.
        boolean done = false;
        try
        {
            // The watcher is checked only once, before the run starts, not between statements.
            if (watcher.isContinue())
            {
                // If run throws, the exception propagates after the finally block closes the
                // connection, so done is never returned.
                runner.run();
                done = true;
            }
        }
        finally
        {
            dbconn.close();
            dbconn = null;
        }
        return done;
    }

    private ScriptListener getScriptListener(final JobListener listener)
    {
        return new ScriptListener()
        {
            // Reports 0 of the total when the script starts, which resets the progress display.
            public void scriptBegin(ScriptEvent event)
            {
                // Pick something to indicate start.
                listener.jobProgressed(0, event.getTotalStatements());
            }

            // Reports total of total, so progress shows as full once the script completes.
            public void scriptComplete(ScriptEvent event)
            {
                // Pick something to indicate done.
                listener.jobProgressed(event.getTotalStatements(), event.getTotalStatements());
            }

            public void scriptError(ScriptEvent event)
            {
                // NOOP
            }

            public void scriptEvent(ScriptEvent event)
            {
                // NOOP
            }

            // Reports the processed count the event gives as each statement starts, then logs that
            // statement's SQL to the DBMT log.
            public void statementBegin(ScriptEvent event)
            {
                listener.jobProgressed(event.getProcessedStatements(), event.getTotalStatements());
                // Log detailed progress info to DBMT logs.
                Log.info(event.getScriptStatement().getLastSQL());
            }

            public void statementComplete(ScriptEvent event)
            {
                // NOOP
            }
        };
    }

    /**
     * Opens a new stream on the resolved resource each time one is requested;
     * ClassLoader.getSystemResourceAsStream returns null when the resource is absent.
     */
    private class ResourceInputStreamFactory implements ScriptFile.InputStreamFactory
    {
        private final String m_resource;

        public ResourceInputStreamFactory(String resource)
        {
            m_resource = resource;
        }

        public InputStream createInputStream() throws IOException
        {
            return ClassLoader.getSystemResourceAsStream(m_resource);
        }

        public String getLocation()
        {
            return m_resource;
        }
    }

	public final ActionClass getActionClass() 
	{
		return m_actionClass;
	}

	public final SchemaInfo getSchema() 
	{
		return m_schema;
	}
	
	@Override
	public String toString() 
	{
	    // The localized job name takes the script name as its argument.
	    return StringLocalizer.get("dbmt.sql.job.scriptname", new String[]{m_scriptName});
	}

}
