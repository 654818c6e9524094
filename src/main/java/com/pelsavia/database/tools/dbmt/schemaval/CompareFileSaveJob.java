/*
 * Job that logs its localized name and then asks the shared RunSchemaVal instance to save the
 * compare file. Progress is indeterminate, and an exception from saveCompareFile propagates out of
 * doJob; otherwise the job returns true.
 */
package com.pelsavia.database.tools.dbmt.schemaval;

import com.pelsavia.database.common.job.JobListener;
import com.pelsavia.database.common.job.JobWatcher;
import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.AbstractJob;

public class CompareFileSaveJob extends AbstractJob {

	@Override
    protected boolean doJob(JobListener jobListener, JobWatcher jobWatcher) throws Exception {
		DBMTLogger.info(Channel.USER, toString());

        RunSchemaVal.getRunSchemaVal().saveCompareFile();

        return true;
	}

	@Override
	public boolean isIndeterminateProgress() {
		return true;
	}

	@Override
	public String toString() {
		return StringLocalizer.get("dbmt.schemavalidation.jobs.saveschema.name");
	}

}
