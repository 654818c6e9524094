/*
 * Job that opens a connection from its connect string, gives it to the shared RunSchemaVal
 * together with a listener, and builds the schema document with determinate progress. The listener
 * logs each builder event and forwards table counts to the JobListener: zero of the total at the
 * start, then processed of total after each table and at completion. A cancelled watcher makes the
 * job return false before building, and the connection is closed whether the build finishes or
 * throws.
 */
package com.pelsavia.database.tools.dbmt.schemaval;

import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.common.connection.DatabaseMetaData;
import com.pelsavia.database.common.job.JobListener;
import com.pelsavia.database.common.job.JobWatcher;
import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.SchemaValidation.SchemaBuilderEvent;
import com.pelsavia.database.tools.SchemaValidation.SchemaBuilderListener;
import com.pelsavia.database.tools.dbmt.AbstractJob;

public class SchemaBuilderJob extends AbstractJob {
	
	private final String m_connectString;
	
	public SchemaBuilderJob(String connectString) {
		m_connectString = connectString;
	}

	@Override
	public boolean isIndeterminateProgress() {
		return false;
	}

	@Override
	protected boolean doJob(final JobListener listener, final JobWatcher watcher) throws Exception {
	    
		DatabaseConnection dbc = new DatabaseConnection(m_connectString);
		
		DatabaseMetaData dbmd = new DatabaseMetaData();
		
		dbmd.setDatabaseConnection(dbc);
		
		RunSchemaVal sv = RunSchemaVal.getRunSchemaVal();

		sv.setConnection(dbc);
		
		// The listener is set on the shared instance before building, so this build's events reach
		// this job's JobListener.
		sv.setBuildListener(getSchemaBuilderListener(listener));

		try {
			// Cancellation is checked only once, before the build starts; the finally block still
			// closes the connection in that case.
			if (watcher.isContinue() == false) {
			    return false;
			}
		
			sv.buildSchemaDocument();

		} finally {
			dbc.close();
			dbc = null;
		}

		return true;
	}

	private SchemaBuilderListener getSchemaBuilderListener(final JobListener listener) {

		return new SchemaBuilderListener() {

			@Override
			public void schemaBuilderBegin(SchemaBuilderEvent e) {
				DBMTLogger.info(Channel.USER, "Schema Builder Start");
				listener.jobProgressed(0, e.getTotalTables());
			}

			@Override
			public void tableBegin(SchemaBuilderEvent e) {
				DBMTLogger.info(Channel.USER, "SchemaBuilder: Begin table "+e.getTableName());
			}

			@Override
			public void tableComplete(SchemaBuilderEvent e) {
				DBMTLogger.info(Channel.USER, "SchemaBuilder: Completed table "+e.getTableName());
				listener.jobProgressed(e.getProcessedTables(), e.getTotalTables());
			}

			@Override
			public void schemaBuilderError(SchemaBuilderEvent e) {
				// Builder errors are logged with the exception's message; progress is not updated
				// for them.
				DBMTLogger.error(Channel.USER, e.getException().getMessage());
			}

			@Override
			public void schemaBuilderComplete(SchemaBuilderEvent e) {
				DBMTLogger.info(Channel.USER, "Schema Builder Complete");
				listener.jobProgressed(e.getProcessedTables(), e.getTotalTables());
			}
		};
	}

	@Override
	public String toString() {
		return StringLocalizer.get("dbmt.schemavalidation.jobs.buildschema.name");
	}
}
