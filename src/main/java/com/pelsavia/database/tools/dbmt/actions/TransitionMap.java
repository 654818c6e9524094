package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.job.Job;
import com.pelsavia.database.common.job.JobFailedEvent;
import com.pelsavia.database.common.job.JobFinishedEvent;
import com.pelsavia.database.common.job.JobListenerAdaptor;
import com.pelsavia.database.common.job.JobStartingEvent;
import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.DBMTException;
import com.pelsavia.database.tools.dbmti.actions.CommitPageDataDef;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorData;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.InvalidWizardPageData;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.JobTreeTypeDef;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Operations that happen to go from one page in a wizard to another.
 */
public class TransitionMap
{  
  public static interface TransitionOperation
  {
    /**
     * Does some operation.  May run jobs.
     * 
     * @param runner The current state running of the interactor.
     * @param data The data for this interactor.
     * @param targetPage The ID of the target page.
     * @param props The properties, usually from side files and the command line.
     * @return An error string that blocks the operation, or null if everything is OK.
     * @throws DBMTException 
     * @throws ValueNotFound 
     * @throws ConnectionNotFoundException 
     * @throws InteractorDataError 
     */
    public abstract String process(WizardRunner runner, WizardInteractorData data, String targetPage, JobProperties props) 
      throws InteractorDataError,
             ValueNotFound,
             ConnectionNotFoundException,
             DBMTException;
    
    /**
     * Does an undo of the {@link #process(WizardRunner, WizardInteractorData, String, JobProperties)}
     * operation.
     * 
     * @param runner The current state running of the interactor.
     * @param props The properties, usually from side files and the command line.
     * @throws InteractorDataError 
     */
    public abstract void unProcess(WizardRunner runner, JobProperties props) throws InteractorDataError;
  }
  
  public static interface PageInitializer
  {
    /**
     * Does something to initialize the page based on prior actions.
     * 
     * @param props The {@link JobProperties} object used to store additional information.
     * @param data The data of the wizard.
     * @param targetPageId The ID of the page under initialization.
     * @return A string describing a warning or an error.  Null if everything is OK. 
     * @throws Exception
     */
    public abstract String initializePage(
      JobProperties props,
      WizardInteractorData data,
      String targetPageId) throws Exception;
  }
  
  /**
   * Performs some validation at the time of a transition.
   */
  public static interface TransitionValidator
  {
    /**
     * Validates something having to do with the transition.
     * 
     * @param data The entire wizard data.
     * @param props The properties, usually from side files and the command line.
     * @param targetPage The id of the target page being transitioned to.
     * @return An error string or null if everything is OK.
     * @throws ConnectionNotFoundException
     * @throws InteractorDataError
     */
    public abstract String validate(WizardInteractorData data, JobProperties props, String targetPage)
      throws ConnectionNotFoundException,
             InteractorDataError;
  }
  
  /** targetId->transition->operations */
  private final Map<String, Map<String, List<TransitionOperation>>> m_operationMap =
    new HashMap<String, Map<String, List<TransitionOperation>>>();
  
  /** targetId->transition->validators */
  private final Map<String, Map<String, List<TransitionValidator>>> m_validatorMap =
    new HashMap<String, Map<String, List<TransitionValidator>>>();
  
  /** targetId->initializers */
  private final Map<String, List<PageInitializer>> m_pageInitializers =
    new HashMap<String, List<PageInitializer>>();
  
  /**
   * Page IDs of the commit pages.
   */
  private final Set<String> m_commitPages = new HashSet<String>();
  
  /**
   * targetId->post-processors; kept apart from the per-transition operations in m_operationMap.
   */
  private final Map<String, List<TransitionOperation>> m_processors =
    new HashMap<String, List<TransitionOperation>>();
  
  /**
   * Indicates whether a page is a commit page and as such needs to be handled differently.
   * @param targetPage The ID of the page.
   */
  public void addCommitPage(String targetPage)
  {
    m_commitPages.add(targetPage);
  }
  
  /**
   * @param targetPage The ID of the page.
   * @return true if this page is a commit page.
   */
  public boolean isCommitPage(String targetPage)
  {
    return m_commitPages.contains(targetPage);
  }
  
  /**
   * Adds a {@link TransitionOperation} for the given page. 
   * 
   * @param targetPage The page to which the operation applies.
   * @param op The operation.
   */
  public void addPostProcessor(String targetPage, TransitionOperation op)
  {
    List<TransitionOperation> list = m_processors.get(targetPage);
    if(list == null)
    {
      list = new ArrayList<TransitionOperation>();
      m_processors.put(targetPage, list);
    }
    
    list.add(op);
  }
  
  
  
  /**
   * Adds a {@link TransitionValidator} for the given transition.
   * 
   * @param targetPage The ID of the page to which the transition goes.
   * @param transition The transition.
   * @param validator The validator.
   */
  public void addValidator(String targetPage, String transition, TransitionValidator validator)
  {
    Map<String, List<TransitionValidator>> helper = m_validatorMap.get(targetPage);
    if(helper == null)
    {
      helper = new HashMap<String, List<TransitionValidator>>();
      m_validatorMap.put(targetPage, helper);
    }
    List<TransitionValidator> list = helper.get(transition);
    if(list == null)
    {
      list = new ArrayList<TransitionValidator>();
      helper.put(transition, list);
    }
    list.add(validator);
  }
  
  /**
   * An unknown page gets a new empty set; a known page gets the live list, so changes by the
   * caller stay in the map.
   */
  public Collection<TransitionOperation> getPagePostProcessors(String targetPage)
  {
    Collection<TransitionOperation> processors = m_processors.get(targetPage);
    if(processors == null)
      return new HashSet<TransitionOperation>();
    return processors;
  }
  
  /**
   * Adds a {@link TransitionOperation} for the given transition.
   * 
   * @param targetPage The ID of the page.
   * @param transition The transition.
   * @param op The operation.
   */
  public void addOperation(String targetPage, String transition, TransitionOperation op)
  {
    Map<String, List<TransitionOperation>> helper = m_operationMap.get(targetPage);
    if(helper == null)
    {
      helper = new HashMap<String, List<TransitionOperation>>();
      m_operationMap.put(targetPage, helper);
    }
    List<TransitionOperation> list = helper.get(transition);
    if(list == null)
    {
      list = new ArrayList<TransitionOperation>();
      helper.put(transition, list);
    }
    list.add(op);
  }
  
  
  /**
   * Adds a {@link PageInitializer} for the given target page.
   * 
   * @param targetPage The ID of the target page.
   * @param initializer The initializer.
   */
  public void addInitializer(String targetPage, PageInitializer initializer)
  {
    List<PageInitializer> list = m_pageInitializers.get(targetPage);
    if(list == null)
    {
      list = new ArrayList<PageInitializer>();
      m_pageInitializers.put(targetPage, list);
    }
    
    list.add(initializer);
  }

  /**
   * Does the initialization of a page.
   * 
   * @param targetPage The ID of the target page.
   * @param props The {@link JobProperties} object used to store additional information.
   * @param runner The current state running of the interactor.
   * @param data The data of the wizard.
   * @param errors An output variable, to which are added errors.
   * @throws Exception 
   */
  public void initialize(String targetPage, JobProperties props, WizardRunner runner, WizardInteractorData data, Set<String> errors)
    throws Exception
  {
    // Commit pages skip the registered initializers and the inializePages flag; they always
    // rebuild the job tree and start running the current jobs.
    if(isCommitPage(targetPage))
    {
      initializeCommitPage(targetPage, runner, data);
      return;
    }
    
    if(!runner.inializePages())
      return;
    
    for(PageInitializer initializer : getInitializers(targetPage))
    {
      DBMTLogger.info(Channel.DEV, "Calling initializer " + initializer.getClass().getSimpleName());
      String message = initializer.initializePage(props, data, targetPage);
      if(message != null)
        errors.add(message);
    }
  }
  
  private List<PageInitializer> getInitializers(String targetPage)
  {
    List<PageInitializer> list = m_pageInitializers.get(targetPage);
    if(list == null)
      return new ArrayList<PageInitializer>();
    return list;
  }
  
  /**
   * Executes all {@link TransitionValidator}s for the given transition.
   * 
   * @param targetPage The ID of the target page to which you're transitioning.
   * @param transition A transition ID.
   * @param data The wizard data.
   * @param props Job properties.
   * @param errors An output parameters to which are added the string errors.
   * @return true if there are no errors.
   */
  
  public boolean validate(String targetPage, String transition, WizardInteractorData data, JobProperties props, Set<String> errors)
  {    
      // Every validator runs even after one fails, so all messages for the transition are
      // collected together.
      for(TransitionValidator op : getValidators(targetPage, transition))
      {
        DBMTLogger.info(Channel.DEV, "Calling validator " + op.getClass().getSimpleName());
        String message = null;
        try
        {
          message = op.validate(data, props, targetPage);
        } 
        catch(ConnectionNotFoundException e)
        {
          DBMTLogger.info(Channel.DEV, "Validator " + op.getClass().getSimpleName() + " threw exception", e);
          errors.add(e.getLocalizedMessage());
        } 
        catch(InteractorDataError e)
        {
          DBMTLogger.info(Channel.DEV, "Validator " + op.getClass().getSimpleName() + " threw exception", e);
          errors.add(e.getLocalizedMessage());
        }
        if(message != null)
          errors.add(message);
      }
    
    
    // Returns false when errors was already non-empty on entry, even if every validator here
    // passes.
    return errors.isEmpty();
  }
  
  /**
   * Cleans up the commit page.  Clears all jobs and the job stack and resets the job tree.
   * 
   * @param targetId The ID of the commit page.
   * @param runner The state of the interactor.
   * @param data The wizard data.
   * @return An error string or null if everything is OK.
   */
  private String cleanUpCommitPage(String targetId, WizardRunner runner, WizardInteractorData data)
  {
    runner.clearAllJobs();
    runner.stack().clear();
    
    JobTreeTypeDef typeDef;
    try
    {
      // Any failure, including a page without a JobTreeTypeDef "job-tree" type, comes back as an
      // error string rather than an exception.
      typeDef = (JobTreeTypeDef) data.getPageData(targetId).getDef().getTypeDef("job-tree");
      
      typeDef.reset();
      return null;
    }
    catch(Throwable e)
    {
      return e.getClass().getSimpleName() + ": " + e.getLocalizedMessage();
    }
  }
  
  /**
   * Performs the actual transitions.
   * 
   * @param targetPage The ID of the target page.
   * @param transition The transition to perform.
   * @param runner The runner for running jobs.
   * @param data Interactor data.
   * @param props Job properties, command line properties, etc.
   * @param errors An output parameter which contains error messages after this method is complete.
   * @return true if there are no errors.
   * @throws InteractorDataError 
   * @throws DBMTException 
   * @throws ConnectionNotFoundException 
   * @throws ValueNotFound 
   */
  
  public boolean perform(String targetPage, String transition, WizardRunner runner, WizardInteractorData data, JobProperties props, Set<String> errors) 
    throws InteractorDataError,
           ValueNotFound,
           ConnectionNotFoundException,
           DBMTException
  {
    // A commit page is cleared before its operations run, so jobs queued by earlier pages are
    // dropped and the operations rebuild the job stack from scratch.
    if(isCommitPage(targetPage))
    {
      String errorString = cleanUpCommitPage(targetPage, runner, data);
      if(errorString != null)
      {
        errors.add(errorString);
        return false;
      }
    }
    
    // Stops at the first operation that returns an error, so later operations for this transition
    // are skipped; operations already run are not undone here.
    for(TransitionOperation processor : getOperations(targetPage, transition))
    {
      DBMTLogger.info(Channel.DEV, "Calling operator " + processor.getClass().getSimpleName());
      String errorString = processor.process(runner, data, targetPage, props);
      if(errorString != null)
      {
        errors.add(errorString);
        return false;
      }
    }
    
    return true;
  }

  
  private List<TransitionValidator> getValidators(String targetPage, String transition)
  {
    Map<String, List<TransitionValidator>> helper = m_validatorMap.get(targetPage);
    if(helper == null)
      return new ArrayList<TransitionValidator>();
    List<TransitionValidator> list = helper.get(transition);
    if(list == null)
      return new ArrayList<TransitionValidator>();
    return list;
  }
  
  

  private List<TransitionOperation> getOperations(String targetPage, String transition)
  {
    Map<String, List<TransitionOperation>> helper = m_operationMap.get(targetPage);
    if(helper == null)
      return new ArrayList<TransitionOperation>();
    List<TransitionOperation> list = helper.get(transition);
    if(list == null)
      return new ArrayList<TransitionOperation>();
    return list;
  }
  
  /**
   * Undoes previous actions.
   * 
   * @param runner The job runner and state holder for the interactor.
   * @param transition The current transition.
   * @param targetPage The current target page.
   * @param props Job properties.
   */
  public void undo(WizardRunner runner, String targetPage, String transition, JobProperties props)
  {
    // Undo uses the same operation list that perform ran, in the same order, and calls unProcess
    // even on operations that perform never reached.
    List<TransitionOperation> operations = getOperations(targetPage, transition);
    for(TransitionOperation operation : operations)
    {
      try
      {
        operation.unProcess(runner, props);
      }
      catch(InteractorDataError e)
      {
        DBMTLogger.warn(Channel.USER, 
          StringLocalizer.get(
            "dbmt.warn.unprocessing.action",
            new String[]{
              e.getClass().getSimpleName(),
              e.getLocalizedMessage()
            }
          )
        );
      }
    }
  }
  
  /**
   * Mirrors job events into the commit page's "job-pct" and "commit-status" values; job-pct is a
   * fraction from 0.0 to 1.0, or NaN when progress is indeterminate.
   */
  private class CommitJobListener extends JobListenerAdaptor
  {  
    private boolean alreadyFailed = false;
    
    private final WizardInteractorData m_data;
    private final String m_pageId;
    
    private CommitJobListener(WizardInteractorData data, String pageId)
    {
      m_data = data;
      m_pageId = pageId;
    }
    
    @Override
    public void jobStarting(JobStartingEvent event, boolean indeterminate)
    {
      try
      {
        if(indeterminate)
          m_data.getPageData(m_pageId).setValue("job-pct", Double.toString(Double.NaN));
        else
          m_data.getPageData(m_pageId).setValue("job-pct", Double.toString(0.0));
      } 
      catch(InvalidWizardPageData e)
      {
        DBMTLogger.error(Channel.USER, e.getLocalizedMessage());
      }
    }

    @Override
    public void jobFinished(JobFinishedEvent event)
    {
      try
      {
        m_data.getPageData(m_pageId).setValue("job-pct", Double.toString(1.0));
      } 
      catch(InvalidWizardPageData e)
      {
        DBMTLogger.error(Channel.USER, e.getLocalizedMessage());
      }
    }

    @Override
    public void jobFailed(JobFailedEvent event)
    {
      try
      {
        // Only the first failure sets the status message, so a later failure cannot overwrite the
        // first cause.
        if(!alreadyFailed)
        {
          m_data.getPageData(m_pageId).setValue("status-msg", event.toString());
          m_data.getPageData(m_pageId).setValue("commit-status", CommitPageDataDef.CommitStatus.FAILED.toString()); // STATUS = FAILED
        }
        
        alreadyFailed = true;
        // An indeterminate bar that failed is shown at half, 0.5, so it no longer reads as NaN.
        if(m_data.getPageData(m_pageId).getValue("job-pct").equals(Double.toString(Double.NaN)))
          m_data.getPageData(m_pageId).setValue("job-pct", Double.toString(0.5));
      } 
      catch (InteractorDataError e)
      {
        DBMTLogger.error(Channel.USER, e.getLocalizedMessage());
      }
    }

    @Override
    public void jobProgressed(int current, int total)
    {
      try
      {
        // A total of zero would make the ratio NaN or infinite, so those updates are skipped.
        if(total == 0)
          return; // Don't set anything on indeterminate jobs.
        
        // For example, current 3 of total 4 stores "0.75".
        m_data.getPageData(m_pageId).setValue("job-pct", Double.toString(((double) current) / ((double) total)));
      }
      catch(InteractorDataError e)
      {
        e.printStackTrace();
      }
      catch(Throwable e)
      {
        e.printStackTrace();
      }
    }
  }
  
  
  private class CommitFinishInformer
  {
    public CommitFinishInformer(final JobTreeTypeDef.JobRunnerInterface runner, final InteractorData pageData)
    {
      runner.doThread(new Thread(new Runnable()
      {
        @Override
        public void run()
        {
          if(runner.waitForFinish())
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
  
  private void initializeCommitPage(String targetPage, WizardRunner runner, WizardInteractorData data) throws InvalidWizardPageData
  {
    JobTreeTypeDef typeDef = (JobTreeTypeDef) data.getPageData(targetPage).getDef().getTypeDef("job-tree");
    data.getPageData(targetPage).setValue("commit-status", "NOTSTART");
    
    // Reset, filling and starting the run happen under the type def's lock, so nothing else
    // locking on it sees a half-built tree.
    synchronized(typeDef)
    {
      typeDef.reset();
      
      List<JobTreeTypeDef.JobNode> nodes = new ArrayList<JobTreeTypeDef.JobNode>();
      // currentJobs is called twice on the same stack, once for the tree nodes and once for the
      // run list; both must give the same jobs, or the tree shows jobs that never run.
      for(Job node : runner.currentJobs(runner.stack()))
        nodes.add(new JobTreeTypeDef.JobNode(node));
      typeDef.getTopLevel().addAll(nodes);
      typeDef.addListener(new CommitJobListener(data, targetPage));

      List<Job> jobs = new ArrayList<Job>();
      for(Job job : runner.currentJobs(runner.stack()))
        jobs.add(job);
      
      typeDef.getJobRunner().runJobs(runner, jobs);
      // The informer starts a watcher thread that sets commit-status to FINISHED or FAILED once
      // the runner's waitForFinish returns.
      new CommitFinishInformer(typeDef.getJobRunner(), data.getPageData(targetPage));
    }
  } 
}
