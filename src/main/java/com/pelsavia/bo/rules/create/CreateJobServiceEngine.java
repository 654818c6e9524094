package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.server.JobService;
import com.pelsavia.common.value.LongString;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.SQLConnectionPoolMgr;

import java.sql.Date;

/**
 * Default BO values for a job.
 */
public class CreateJobServiceEngine
	extends CreateEngineImpl
{
//===========================================================================
// Constructor
//===========================================================================
	public CreateJobServiceEngine(PTransaction pTran)
	{
		// Defaults for a new job are its name, submitted date and empty job data.
		super(pTran);
	}

//===========================================================================
// Methods
//===========================================================================
	/**
	 * Provides default submitted date, name and empty job data for job service objects.
	 */
	@Override
	protected void adjustDefaults(
		BusinessObject defaultBO,
		BusinessObject newBO) throws PhoenixException
	{
		JobService defaultJobService = (JobService)defaultBO;

		// Get the current Database date
		String sql;
		// The database clock is read so that every server gets the same time base.
		if (getDBType() == SQLConnectionPoolMgr.DBTYPE_ORACLE)
		{
			sql = "select sysdate from dual";
		}
		else
			if (getDBType() == SQLConnectionPoolMgr.DBTYPE_SQLSERVER)
			{
				sql = "select GETDATE()";
			}
			else
			{
				// Any other database type stops the create, since no date query exists for it.
				throw new PhoenixException("Invalid db type.");
			}

		Date dbDate = null;
		try
		{
			PrmRowSet dateRs = executeSelect(sql);
			// The cursor is moved to the first row before it is read, and only one row is
			// expected.
			dateRs.beforeFirst();
			dateRs.next();
			dbDate = dateRs.getDate(1);
		}
		catch (Exception e)
		{
			// Any failure in the query or the read, including an empty result, comes out as a
			// PhoenixException.
			throw new PhoenixException("Couldn't get Db Date", e);
		}
        java.util.Date todate = new java.util.Date(dbDate.getTime());        
        // The name is WEB plus whole seconds since the epoch, e.g. 1700000000123 ms gives
        // "WEB1700000000". Two jobs created in the same second get the same name.
        defaultJobService.setName("WEB"+ (todate.getTime()/1000));
		defaultJobService.setSubmittedDate(dbDate);

		// Set job data to an empty value.
		defaultJobService.setJobData(new LongString(""));
	}
}
