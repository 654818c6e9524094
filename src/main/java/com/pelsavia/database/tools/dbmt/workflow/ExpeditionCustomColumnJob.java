/*
 * Generates a custom column DDL script and runs it against a target database as a job. The
 * constructor parses the target connect string once to fix the server type. doJob loads the
 * ddl_generator.xsl stylesheet from the class path into an XSLT Transformer. CustomColumnUtil
 * builds the script text from the retriever, creator, server type and transformer. That text goes
 * to a ScriptRunner through an in-memory stream, and the run stops on the first failing statement.
 * A listener turns statement counts into job progress, and the connection opened for the run is
 * closed in a finally block.
 */
package com.pelsavia.database.tools.dbmt.workflow;

import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.common.connection.ConnectStringParse;
import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.common.job.JobListener;
import com.pelsavia.database.common.job.JobWatcher;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.common.logging.Log;
import com.pelsavia.database.tools.CustomColumnUtil;
import com.pelsavia.database.tools.RetrieveExpCustomFieldInfo;
import com.pelsavia.database.tools.ScriptRunner.ScriptEvent;
import com.pelsavia.database.tools.ScriptRunner.ScriptFile;
import com.pelsavia.database.tools.ScriptRunner.ScriptListener;
import com.pelsavia.database.tools.ScriptRunner.ScriptRunner;
import com.pelsavia.database.tools.dbmt.AbstractJob;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamSource;

public abstract class ExpeditionCustomColumnJob<T> extends AbstractJob
{
	private final String m_targetConnection;
	private final ServerType m_dbType;
	private final CustomColumnUtil.WorklistCreator<T> m_creator;
	private final RetrieveExpCustomFieldInfo<T> m_customColumnRetriever;
	
	public ExpeditionCustomColumnJob(RetrieveExpCustomFieldInfo<T> customColumnRetriever, CustomColumnUtil.WorklistCreator<T> creator, String targetConnection)
	{
		ConnectStringParse targetConnParse = new ConnectStringParse(targetConnection);
		// The server type is read once here and later selects the dialect of the generated script.
		this.m_dbType = targetConnParse.getDbtype();
		m_creator = creator;
		m_targetConnection = targetConnection;
		m_customColumnRetriever = customColumnRetriever;
	}

	@Override
    protected boolean doJob(JobListener listener, final JobWatcher watcher) throws Exception
    {
		CustomColumnUtil customColumnUtil = new CustomColumnUtil();

		final String updateScript;
		
		// The stylesheet is looked up on the system class loader's path, just like the localizer's
		// properties resource.
		InputStream inputStream = ClassLoader.getSystemClassLoader().getResourceAsStream("ddl_generator.xsl");
		Transformer transformer = TransformerFactory.newInstance().newTransformer(new StreamSource(inputStream));

		updateScript = customColumnUtil.createCustomColumnScript(m_customColumnRetriever, m_creator, m_dbType, transformer);

		DBMTLogger.info(Channel.DEV, "The script file to run is " + updateScript );

		ScriptRunner runner = new ScriptRunner();
		// With continue-on-error off, the first failing statement ends the run.
		runner.setContinueOnError(false);
    	// The connection is opened before the try block, so a failure here propagates and no close
    	// is needed.
    	DatabaseConnection scriptConnection = new DatabaseConnection(m_targetConnection);
		runner.setDbconn(scriptConnection);
		
		ScriptFile.InputStreamFactory inputStreamFactory = new ScriptFile.InputStreamFactory() {
        	public InputStream createInputStream() throws IOException
            {
            	// Each call returns a fresh stream over the same script text, encoded with the
            	// platform default charset.
            	return new ByteArrayInputStream(updateScript.getBytes());
            }
            public String getLocation()
            {
            	// Fixed text, because the script exists only in memory.
            	return "No Location";
            }
            
        };
        
        runner.setScriptInputStreamFactory(inputStreamFactory);
        runner.addListener(getScriptListener(listener));
        
        try
        {
        	// Make the call to check for a cancel request
    	    if(watcher.isContinue())
    	    	runner.run();
    	    else
    	    	return false;
        }
        finally
        {
        	// Runs whether the script succeeds, throws or is skipped by cancellation.
        	scriptConnection.close();
        	scriptConnection = null;
        }
        
	    return true;
    }
	
	private ScriptListener getScriptListener(final JobListener listener)
	{
		return new ScriptListener()
		{
            public void scriptBegin(ScriptEvent event)
            {
            	// Progress starts at 0 of the total, for example 0 of 12.
            	listener.jobProgressed(0, event.getTotalStatements());
            }
            public void scriptComplete(ScriptEvent event)
            {
            	// Completion reports total of total, so the progress always reaches full even if
            	// the last statement event is missed.
            	listener.jobProgressed(event.getTotalStatements(), event.getTotalStatements());
            }
            public void scriptError(ScriptEvent event)
            {
            }
            public void scriptEvent(ScriptEvent event)
            {
            }
            public void statementBegin(ScriptEvent event)
            {
            	// Reports statements already processed, so starting the fifth of 12 gives 4 of 12.
            	listener.jobProgressed(event.getProcessedStatements(), event.getTotalStatements());
            	// The SQL of each statement is logged to the general log as it starts.
            	Log.info(event.getScriptStatement().getLastSQL());
            }
            public void statementComplete(ScriptEvent event)
            {
            }
        };
	}
	
    @Override
    public boolean isIndeterminateProgress()
    {
        return true;
    }
}
