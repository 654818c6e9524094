package com.pelsavia.database.tools.dbmti.actions;

import com.pelsavia.database.common.job.Job;
import com.pelsavia.database.common.job.JobListener;
import com.pelsavia.database.common.job.JobWatcher;

import java.util.List;

public interface WizardRunner {
  /**
   * Returns true when the wizard completes and the action should run.
   */
  public boolean runWizard(WizardActionOperation action);

  public void displayMessage(String message);
  
  public void displayLocalizedMessage(String key);
  
  public void addJob(String page, Job action);
  
  public void removePageJobs(String page);
  
  public Iterable<Job> currentJobs(Iterable<String> actionPages);
  
  public void clearAllJobs();

  public List<String> stack();
  
  /**
   * Runs the given jobs, reporting through the listener and watcher.
   */
  public void commit(JobListener jobListener, List<Job> jobs,
                     JobWatcher jobWatcher);
  
  /**
   * Get whether or not the pages are cached if given to them.
   * 
   * @return true if the pages will not be cached, false if they will.
   */
  public boolean inializePages();
  
  /**
   * Get whether or not commit is run after each page is commited.
   * 
   * @return true if commit is run after each page.
   */
  public boolean commitAsync();
}
