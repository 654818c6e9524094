/*
 * Drives the wizard's commit page. When the page is prepared, it rebuilds the page's job tree from
 * the runner's current jobs, attaches a listener, starts the jobs and hands a waiting thread to
 * the job runner. The listener and that thread write progress into the page's "job-pct",
 * "status-msg" and "commit-status" values as jobs start, progress, finish or fail. Proceeding
 * clears the runner's jobs and stack and resets the tree.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.job.Job;
import com.pelsavia.database.common.job.JobFailedEvent;
import com.pelsavia.database.common.job.JobFinishedEvent;
import com.pelsavia.database.common.job.JobListenerAdaptor;
import com.pelsavia.database.common.job.JobStartingEvent;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmti.actions.CommitPageDataDef;
import com.pelsavia.database.tools.dbmti.actions.InteractorData;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.JobTreeTypeDef;
import com.pelsavia.database.tools.dbmti.actions.WizardActionOperation;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

import java.util.ArrayList;
import java.util.List;

public class CommitPageProgressor<T extends WizardActionOperation> extends BaseWizardProgressor<T>
{
   public CommitPageProgressor(T action, String page)
   {
      super(action, page);
   }

   @Override
   protected boolean shouldPreparePage(WizardRunner runner)
   {
      // The commit page is always prepared, whatever the runner's page-initialization setting.
      return true;
   }

   @Override
   public void prepare(WizardRunner runner, WizardInteractorData data,
                       JobProperties prop) throws InteractorDataError
   {
      // The page definition must contain a "job-tree" entry of type JobTreeTypeDef, or the cast
      // fails.
      JobTreeTypeDef jobTreeDef = (JobTreeTypeDef)data.getPageData(getPage())
                                                      .getDef()
                                                      .getTypeDef("job-tree");

      // Locking the tree definition keeps the reset, refill and job start from interleaving with
      // another prepare on the same tree.
      synchronized (jobTreeDef)
      {
         {
            // First store the jobs
            jobTreeDef.reset();
            // Top-level nodes are built from the jobs currently queued for the runner's stack, in
            // the order the runner returns them.
            List<JobTreeTypeDef.JobNode> nodes = new ArrayList<JobTreeTypeDef.JobNode>();
            // The raw Iterable cast lets the runner's collection be read as jobs without a checked
            // conversion.
            for (Job job : (Iterable<Job>)(Iterable)runner.currentJobs(runner.stack()))
               nodes.add(new JobTreeTypeDef.JobNode(job));
            jobTreeDef.getTopLevel().addAll(nodes);

            // Then start running
            jobTreeDef.addListener(new CommitJobListener(data));
            // The jobs are gathered again into a plain list for the job runner.
            List<Job> jobs = new ArrayList<Job>();
            for (Job job : (Iterable<Job>)(Iterable)runner.currentJobs(runner.stack()))
               jobs.add(job);

            // The listener is attached before this call, so the start of the first job is also
            // reported.
            jobTreeDef.getJobRunner().runJobs(runner, jobs);

            // The informer is built only for the side effect of its constructor, which hands the
            // job runner a thread that writes the final status.
            new CommitFinishInformer(jobTreeDef.getJobRunner(), data.getPageData(getPage()));
         }
      }
   }

   @Override
   public String proceed(WizardRunner runner, WizardInteractorData data,
                         JobProperties prop)
   {
      // Only clean up and clear the jobs here.
      runner.clearAllJobs();
      runner.stack().clear();

      try
      {
         // Any error while resetting is returned as "SimpleName: message" rather than thrown; null
         // means success.
         JobTreeTypeDef jobTreeDef = (JobTreeTypeDef)data.getPageData(getPage())
                                                         .getDef()
                                                         .getTypeDef("job-tree");
         jobTreeDef.reset();
      }
      catch (Throwable e)
      {
         return e.getClass().getSimpleName() + ": " + e.getLocalizedMessage();
      }
      
      return null;
   }

   @Override
   public void undo(WizardRunner runner, WizardInteractorData data,
                    JobProperties prop)
   {
   }

   private class CommitJobListener extends JobListenerAdaptor
   {
      /**
       * Ensures only the first failure's details are written to the page.
       */
      private boolean alreadyFailed = false;
      
      private CommitJobListener(WizardInteractorData data)
      {
         m_data = data;    
      }

      @Override
      public void jobStarting(JobStartingEvent startingEvent, boolean isTotalKnown)
      {
         try
         {
            // When the total is known the percentage is set to NaN; otherwise it is set to "0".
            if(isTotalKnown)
            {
               m_data.getPageData(getPage()).setValue("job-pct",Double.toString(Double.NaN));
            }
            else
            {
               m_data.getPageData(getPage()).setValue("job-pct","0");
            }
         }
         catch (InteractorDataError e)
         {
            e.printStackTrace();
         }
      }

      @Override
      public void jobFinished(JobFinishedEvent finishedEvent)
      {
         try
         {
            // A finished job writes "100.0", since Double.toString(100) formats the int as a
            // double.
            m_data.getPageData(getPage()).setValue("job-pct", Double.toString(100));
         }
         catch (InteractorDataError e)
         {
            e.printStackTrace();
         }
      }

      @Override
      public void jobFailed(JobFailedEvent failedEvent)
      {
         try
         {
            // Later failures only keep the flag set, so status message and state reflect the first
            // failed job.
            if(!alreadyFailed)
            {
               m_data.getPageData(getPage()).setValue("status-msg", failedEvent.toString());
               m_data.getPageData(getPage()).setValue("commit-status", CommitPageDataDef.CommitStatus.FAILED.toString());
               // The percentage is set to "0.5" together with the FAILED status.
               m_data.getPageData(getPage()).setValue("job-pct", Double.toString(.5));
            }
            alreadyFailed = true;
         }
         catch (InteractorDataError e)
         {
            DBMTLogger.error(Channel.USER,e.getLocalizedMessage());
         }
      }

      @Override
      public void jobProgressed(int finishedTasks, int totalTasks)
      {
         try
         {
            // A zero total would make the division 0/0 (NaN), so the update is skipped; for 3 of 4
            // tasks the stored value is "0.75".
            if (totalTasks == 0)
               return;
            m_data.getPageData(getPage())
                  .setValue("job-pct", Double.toString(finishedTasks / (double)totalTasks));
         }
         catch (InteractorDataError e)
         {
            e.printStackTrace();
         }
         catch (Throwable e)
         {
            // Any other throwable is printed as well, so a progress callback never propagates an
            // error.
            e.printStackTrace();
         }
      }

      private final WizardInteractorData m_data;
   }

   private class CommitFinishInformer
   {
      public CommitFinishInformer(final JobTreeTypeDef.JobRunnerInterface runner,
                                  final InteractorData pageData)
      {
         // The thread blocks on waitForFinish; a true result marks the page FINISHED, and false
         // marks it FAILED.
         runner.doThread(new Thread(new Runnable()
         {
            public void run()
            {
               if (runner.waitForFinish())
               {
                  pageData.setValue("commit-status", CommitPageDataDef.CommitStatus.FINISHED.toString());
               }
               else
               {
                  pageData.setValue("commit-status", CommitPageDataDef.CommitStatus.FAILED.toString());
               }
            }
         }));
      }
   }
}
