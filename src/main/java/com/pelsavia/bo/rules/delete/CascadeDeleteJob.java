package com.pelsavia.bo.rules.delete;

import com.pelsavia.bo.base.BOEngineFactory;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.common.sql.PrmStoredProcParam;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.threadpool.Executable;

import java.sql.Types;

/**
 * Runs a cascade delete of a project as a background job.
 */
class CascadeDeleteJob implements Executable
{
  /**
   * Constructor.
   * 
   * @param request the request to create the transaction from
   * @param projId id of the project to delete
   */
  CascadeDeleteJob( PRequest request, int projId )
  {
    projectId = projId;
    this.request = request;
  }

  /**
   * Execute.
   */
  @Override
  public void execute()
  {
    try
    {
      // The first two entries name the object kind and its id as text; the procedure writes its
      // return code into slot 2 and error text into slot 3.
      PrmStoredProcParam[] out = {
        new PrmStoredProcParam(Types.VARCHAR, "PROJECT"), 
        new PrmStoredProcParam(Types.VARCHAR, String.valueOf(projectId)), 
        new PrmStoredProcParam(Types.INTEGER), // return code, < 0 if error
        new PrmStoredProcParam(Types.VARCHAR)  // error text
      };

      BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(request, true, false))
        .executeStatement("cascade_delete", out);
      // A negative return code is only logged; the job never throws, so a failed delete leaves no
      // trace beyond the log.
      if (out[2].getInt() < 0)
      {
        LogMgrRegistry.getLogger(CascadeDeleteJob.class)
          .error("Cascade Delete failure with error code "+out[3].getString()+" for project "+projectId);
      }
    }
    catch (Exception e)
    {
      // Any exception, including transaction creation failure, is caught here so the worker thread
      // is not ended by this job.
      LogMgrRegistry.getLogger(CascadeDeleteJob.class).error("Cascade Delete failure for project "+projectId, e);
    }

  }

  
  /** 
   * This will not be rescheduled
   * 
   * @return boolean - always false
   */
  @Override
  public boolean reschedule()
  {
    // Runs once; a failed delete is not retried.
    return false;
  }

  /** 
   * This job needs to run as soon as possible
   * 
   * @return long - zero
   */
  @Override
  public long delay()
  {
    return 0;
  }

  PRequest request;
  int projectId;
}
