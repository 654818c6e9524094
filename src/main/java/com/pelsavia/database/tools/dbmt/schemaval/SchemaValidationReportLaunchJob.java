/*
 * Job that logs its localized name, then has the shared RunSchemaVal write the HTML report to its
 * fixed file and open it in a browser. Progress is indeterminate, and failures from launchReport
 * propagate out of doJob.
 */
package com.pelsavia.database.tools.dbmt.schemaval;

import com.pelsavia.database.common.job.JobListener;
import com.pelsavia.database.common.job.JobWatcher;
import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.AbstractJob;

public class SchemaValidationReportLaunchJob extends AbstractJob {

	@Override
    protected boolean doJob(JobListener jobListener, JobWatcher jobWatcher) throws Exception {
		DBMTLogger.info(Channel.USER, toString());

        RunSchemaVal.getRunSchemaVal().launchReport();

        return true;
	}

	@Override
	public boolean isIndeterminateProgress() {
		return true;
	}

	@Override
	public String toString() {
		return StringLocalizer.get("dbmt.schemavalidation.jobs.launch.name");
	}
	
}
