/*
 * Runs a Dataloader that pumps data from a source connection to a target connection as a job.
 * doJob configures the loader with both connect strings, the commit point and a listener. It can
 * limit the loader to tables named in the dataloader.tables system property, then runs it only if
 * the watcher still allows continuing. The listener turns loader events into job start, progress
 * and finish notifications and into user log messages. Connect strings are logged and displayed
 * with the password replaced by asterisks when they parse as database connections.
 */
package com.pelsavia.database.tools.dbmt.workflow;

import com.pelsavia.database.common.connection.ConnectStringParse;
import com.pelsavia.database.common.connection.DSType;
import com.pelsavia.database.common.job.JobFinishedEvent;
import com.pelsavia.database.common.job.JobListener;
import com.pelsavia.database.common.job.JobStartingEvent;
import com.pelsavia.database.common.job.JobWatcher;
import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.common.logging.Log;
import com.pelsavia.database.tools.Dataloader.Dataloader;
import com.pelsavia.database.tools.Dataloader.DataloaderEvent;
import com.pelsavia.database.tools.Dataloader.DataloaderListener;
import com.pelsavia.database.tools.dbmt.AbstractJob;

/**
 * Extension of the JobTool AbstractJob class which executes a data pump
 */
public class DatapumpJob extends AbstractJob 
{
	private final String m_connectSourceString;
	private final String m_connectTargetString;
	/**
	 * Passed unchanged to the loader as its commit point; DatapumpJobFactory defaults it to 512.
	 */
	private final int m_commitRows;
	
	public DatapumpJob(String connectSourceString, String connectTargetString, int commitRows)
	{
		this.m_connectSourceString = connectSourceString;
		this.m_connectTargetString = connectTargetString;
		this.m_commitRows = commitRows;
		// The connect strings are logged here at construction and again each time doJob runs.
		DBMTLogger.info(Channel.DEV, "Datapump: Source = " + maskPassword(this.m_connectSourceString));
		DBMTLogger.info(Channel.DEV, "Datapump: Target = " + maskPassword(this.m_connectTargetString));
	}
	
	// Hides the password of a database connect string before it is logged
	private static String maskPassword(String connectString)
	{
		if (connectString == null)
			return null;
		ConnectStringParse parse = new ConnectStringParse(connectString);
		if (parse.getConnectionType() == DSType.DATABASE)
			return parse.getUsername() + "/******@" + parse.getDbtype() + ":" + parse.getServer() + ":" + parse.getPort() + ":" + parse.getDatabase();
		return connectString;
	}
	
	@Override
    protected boolean doJob(final JobListener jl, JobWatcher jw) throws Exception 
    {
		DBMTLogger.info(Channel.DEV, "Datapump: Source = " + maskPassword(this.m_connectSourceString));
		DBMTLogger.info(Channel.DEV, "Datapump: Target = " + maskPassword(this.m_connectTargetString));
		
		// create an instance of Dataloader and run it.
		Dataloader dataloader = new Dataloader();
	    dataloader.setTargetConnectString(this.m_connectTargetString);
	    dataloader.setSourceConnectString(this.m_connectSourceString);
	    // The listener is attached before run, so begin, progress and completion events reach the
	    // job listener.
	    dataloader.addListener(getDataloaderListener(jl));
	    dataloader.setCommitPoint(this.m_commitRows);
	    
	    // Add tables here...
	    String tablesString = System.getProperty("dataloader.tables");
	    
	    //
	    // Add the tables to the DataLoader here if the tables list has been set,
	    // so that only those tables are pumped.
	    //
	    if ((tablesString != null) && (tablesString.length() > 0)) 
	    {
	    	DBMTLogger.info(Channel.DEV, "Tables to pump: " + tablesString.toLowerCase());
	    	// The list is upper-cased and split on commas without trimming, so "emp, dept" adds
	    	// EMP and " DEPT"; it is logged in lower case but passed upper-cased.
	    	String [] tables = tablesString.toUpperCase().split(",");
	    	for (int i = 0; i < tables.length; i++) 
	    	{
	    	    dataloader.addTable(tables[i]);
	    	}
	    }
	    
	    // Cancellation is checked once, before the load starts; a cancelled job returns false
	    // without running the loader.
	    if(jw.isContinue())
	    	dataloader.run();
	    else
	    	return false;
	    
	    // Returns true once run returns; load errors reach the user through dataLoadError, not
	    // through this return value.
	    return true;
    }
	
    @Override
    public boolean isIndeterminateProgress() 
    {
        // Progress is determinate because tableLoadComplete reports tables processed out of the
        // total.
        return false;
    }
    
    private DataloaderListener getDataloaderListener(final JobListener jl)
    {
    	return new DataloaderListener() {
		    public void dataLoadBegin(DataloaderEvent e)
		    {
		    	jl.jobStarting(new JobStartingEvent(DatapumpJob.this), true);
		    }
		    public void dataLoadComplete(DataloaderEvent e)
		    {
		    	// The job is marked finished before the elapsed-time message is logged.
		    	jl.jobFinished(new JobFinishedEvent(DatapumpJob.this));
		    	DBMTLogger.info(Channel.USER, StringLocalizer.get("dbmt.dataloader.progress.complete.elapsed", new String [] {String.valueOf(e.getElapsedSeconds())}));
		    }
		    public void dataLoadError(DataloaderEvent e)
		    {
		    	// Load errors are logged at info level on the user channel, with the exception
		    	// attached.
		    	DBMTLogger.info(Channel.USER, StringLocalizer.get("dbmt.dataloader.progress.error", new String [] {e.getException().getLocalizedMessage()}), e.getException());
		    }
		    public void rowBegin(DataloaderEvent e)
		    {
		    }
		    public void rowComplete(DataloaderEvent e)
		    {
		    }
		    public void tableLoadBegin(DataloaderEvent e)
		    {
		    	Log.info( StringLocalizer.get("dbmt.dataloader.progress.tableloading.begin", new String [] {e.getTableName()}));
		    }
		    public void tableLoadComplete(DataloaderEvent e)
		    {
		    	// Progress advances one table at a time, for example 3 of 10 after the third table
		    	// completes.
		    	jl.jobProgressed(e.getTablesProcessed(), e.getTotalTables());
		    	DBMTLogger.info(Channel.USER, StringLocalizer.get("dbmt.dataloader.progress.tableloading.complete", new String [] {e.getTableName(), String.valueOf(e.getRowsProcessed()), String.valueOf(e.getElapsedSeconds())}));
		    }
		    public void tableProgress(DataloaderEvent e)
		    {
		    	// Reports the running row count of the current table.
		    	DBMTLogger.info(Channel.USER, StringLocalizer.get("dbmt.dataloader.progress.tableloading.progress", new String [] {String.valueOf(e.getRowsProcessed())}));
		    }
    	};
    }
    
    @Override
    public String toString()
    {
    	// Applies the same masking as maskPassword, so the job's display title never shows the
    	// source password of a database connection.
    	ConnectStringParse sourceParse = new ConnectStringParse(this.m_connectSourceString);
    	String connection = this.m_connectSourceString;
    	if(sourceParse.getConnectionType() == DSType.DATABASE)
    		connection = sourceParse.getUsername() + "/******@" + sourceParse.getDbtype() + ":" + sourceParse.getServer() + ":" + sourceParse.getPort() + ":" + sourceParse.getDatabase();
    	
    	return StringLocalizer.get("dbmt.dataloader.display.title", new String[] { connection });
    }
}
