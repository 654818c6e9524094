/*
 * Job that opens a connection from its connect string and hands it, with the privileged and public
 * user names, to the shared RunSchemaVal. It then runs the transform against the temporary compare
 * file. Progress is indeterminate; a DatabaseToolException from runTransform propagates out of
 * doJob, and otherwise the job returns true.
 */
package com.pelsavia.database.tools.dbmt.schemaval;

import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.common.job.JobListener;
import com.pelsavia.database.common.job.JobWatcher;
import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.AbstractJob;

public class SchemaValidationTransformJob extends AbstractJob {

	private final String m_connectString;
	private final String m_privilegedUser;
	private final String m_publicUser;
	
	/**
	 * The three strings are stored as given and used only when doJob runs.
	 */
	public SchemaValidationTransformJob(String c_string, String privilegedUser, String publicUser) {
		m_connectString = c_string;
		m_privilegedUser = privilegedUser;
		m_publicUser = publicUser;
	}
	
	@Override
	public boolean isIndeterminateProgress() {
		return true;
	}

	@Override
	protected boolean doJob(JobListener listener, JobWatcher watcher) throws Exception {

		DBMTLogger.info(Channel.USER, toString());

		DatabaseConnection c = new DatabaseConnection(m_connectString);
		
		RunSchemaVal sv = RunSchemaVal.getRunSchemaVal();
		
		sv.setConnection(c);

		sv.setPrivilegedUser(m_privilegedUser);
		sv.setPublicUser(m_publicUser);
		
		sv.runTransform();

		return true;
	}

	@Override
	public String toString() {
		return StringLocalizer.get("dbmt.schemavalidation.jobs.transform.name");
	}

}
