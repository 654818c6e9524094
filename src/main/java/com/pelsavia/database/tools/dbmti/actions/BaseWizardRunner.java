/*
 * Base for wizard runners, keeping the wizard data, the action path, a list of pending jobs for
 * each page, and a stack of visited page ids. runWizard checks that the wizard data has a start,
 * stores the action and hands off to the subclass's performWizardAction. Pages add jobs through
 * addJob, and currentJobs gathers them for a set of pages. commit runs a job list in order and
 * empties that list only when every job succeeds. Localized messages go through StringLocalizer
 * before displayMessage.
 */
package com.pelsavia.database.tools.dbmti.actions;

import com.pelsavia.database.common.job.Job;
import com.pelsavia.database.common.job.JobListener;
import com.pelsavia.database.common.job.JobWatcher;
import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseWizardRunner implements WizardRunner
{
    /**
     * Pending jobs keyed by page id; a page with no entry has no jobs.
     */
    private final Map<String, List<Job>> m_jobMap = new HashMap<String, List<Job>>();
    private final WizardInteractorData m_wizardData;
    private final String m_actionPath;
    private WizardActionOperation m_action = null;
    
    /**
     * Page ids in visit order; the last element is the top of the stack.
     */
    private List<String> m_pageStack = new ArrayList<String>();
    
    public BaseWizardRunner(WizardInteractorData wizardData, String actionPath)
    {
        m_wizardData = wizardData;
        m_actionPath = actionPath;
    }
    
    @Override
    public boolean commitAsync()
    {
        return true;
    }
    
    public boolean inializePages()
    {
        return true;
    }
    
    
    

    public final String getActionPath()
    {
        return m_actionPath;
    }
    

    public final WizardInteractorData getData()
    {
        return m_wizardData;
    }
    
    public final WizardActionOperation getAction()
    {
        return m_action;
    }
    
    
    public final boolean runWizard(WizardActionOperation action)
    {
        // A wizard with no start is logged to the DEV channel and refused before the action is
        // stored, so getAction keeps its earlier value in that case.
        if(!getData().hasStart())
        {
            DBMTLogger.error(Channel.DEV, "The Wizard Data " + getData().getName() + " does not have a start");
            return false;
        }
        m_action = action;
        return performWizardAction();
    }
    
    protected abstract boolean performWizardAction();
    
    

    @Override
    public void addJob(String pageId, Job job)
    {
       // Null jobs are ignored, so job lists never hold null.
       if(job == null)
       {
           return;
       }
       List<Job> pageJobs = m_jobMap.get(pageId);
       
       if(pageJobs == null)
       {
           pageJobs = new ArrayList<Job>();
           m_jobMap.put(pageId, pageJobs);
       }
       
       // The log is written before the add, so the count shown is the number of jobs already
       // queued: a second job logs "(1)".
       DBMTLogger.info(Channel.DEV, "Adding job " + job.toString() 
                                    + " to job list (" + pageJobs.size() +")"
                                    + " for page " + pageId + ": "
                                    + createPrintableJobList(pageJobs));
       pageJobs.add(job);
    }

    @Override
    public void clearAllJobs()
    {
        m_jobMap.clear();
    }

    /**
     * Jobs come out in the order of the given pages and, within a page, in the order they were
     * added; pages with no entry add nothing.
     */
    @Override
    public Iterable<Job> currentJobs(Iterable<String> pages)
    {
        List<Job> jobs = new ArrayList<Job>();
        for(String page : pages)
        {
            List<Job> pageJobs = m_jobMap.get(page);
            if(pageJobs != null)
            {
                jobs.addAll(pageJobs);
            }
        }
        return jobs;
    }

    @Override
    public void removePageJobs(String pageId)
    {
        // A page with no entry is logged as having 0 jobs rather than failing.
        List<Job> currentJobs = m_jobMap.get(pageId);
        if(currentJobs == null)
        {
            currentJobs = new ArrayList<Job>();
        }
        
        DBMTLogger.info(Channel.DEV, "Removing " + currentJobs.size() + " jobs from page " + pageId
                + ": " + createPrintableJobList(currentJobs));
        
        // The page's entry is replaced by an empty list rather than removed from the map.
        m_jobMap.put(pageId, new ArrayList<Job>());
    }

    
    
    private String createPrintableJobList(List<Job> jobs)
    {
        if(jobs.isEmpty())
        {
            return "";
        }
        // Joins the jobs with ", ": jobs A, B and C give "A, B, C".
        StringBuffer sbuf = new StringBuffer(jobs.get(0).toString());
        for( int i = 1 ; i < jobs.size() ; i++)
        {
            sbuf.append(", " + jobs.get(i).toString());
        }
        return sbuf.toString();
    }

    protected void pushPage(String pageId)
    {
        m_pageStack.add(pageId);
    }
    
    protected void popPage()
    {
        // Calling this on an empty stack throws IndexOutOfBoundsException from the list.
        m_pageStack.remove(m_pageStack.size() - 1);
    }
    
    protected String topPage()
    {
        if(m_pageStack.isEmpty())
        {
            return null;
        }
        return m_pageStack.get(m_pageStack.size() - 1);
    }
    
    /**
     * True only when exactly one page is on the stack, not when it is empty.
     */
    protected boolean firstPage()
    {
        return m_pageStack.size() == 1;
    }
    
    /**
     * Returns the live stack list itself, so changes made through it change the runner's stack.
     */
    public List<String> stack()
    {
        return m_pageStack;
    }

    @Override
    public void displayLocalizedMessage(String message)
    {
        displayMessage(StringLocalizer.get(message));
    }

    
    
    


    protected boolean runJob(Job job, JobListener jobListener, JobWatcher watcher)
    {
        return job.execute(jobListener, watcher);
    }


    /**
     * Runs the jobs in list order with the same listener and watcher for each.
     */
    public void commit(JobListener listener, List<Job> jobs, JobWatcher watcher)
    {
        for(Job job : jobs)
        {
            if(! runJob(job, listener, watcher))
            {
                // When a job fails, the jobs after it do not run and the list is left unchanged.
                return;
            }
        }
        // The list is cleared only after every job has succeeded.
        jobs.clear();
    }

}
