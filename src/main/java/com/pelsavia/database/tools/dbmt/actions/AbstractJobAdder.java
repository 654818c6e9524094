/*
 * Base for wizard transition steps that queue jobs on a WizardRunner under one fixed page id.
 * process asks the subclass to fill a fresh list through getJobsToAdd, then adds every non-null
 * entry to the runner in list order. unProcess removes all jobs the runner holds for that page id,
 * which undoes process. The static helpers read the schema info list and the server type from the
 * job properties for subclasses to use.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.SchemaInfo;
import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.common.job.Job;
import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.DBMTException;
import com.pelsavia.database.tools.dbmti.ActionClass;
import com.pelsavia.database.tools.dbmti.ActionType;
import com.pelsavia.database.tools.dbmti.JobPropertyNotFound;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractJobAdder implements TransitionMap.TransitionOperation {
    
    /**
     * Page id the jobs are filed under; process ignores its own pageId argument so that unProcess,
     * which receives none, clears the same group.
     */
    private final String m_pageId;
    
    public AbstractJobAdder(String pageId) {
        m_pageId = pageId;
    }
    
    public final String process(WizardRunner runner, WizardInteractorData wid, String pageId, JobProperties jp)
            throws InteractorDataError, 
                   ValueNotFound, 
                   ConnectionNotFoundException, 
                   DBMTException {
        List<Job> jobs = new ArrayList<Job>();
        // If getJobsToAdd throws, the exception leaves before any job reaches the runner.
        getJobsToAdd(wid, jp, jobs);
        DBMTLogger.info(Channel.DEV, "About to add " + jobs.size() + " jobs");
        for (Job j : jobs) {
            // A subclass may put nulls in the list, for example when a schema lookup finds
            // nothing; they are skipped, but the logged counts still include them.
            if (j == null) {
                continue;
            }
            DBMTLogger.info(Channel.DEV, "\tAdding job " + j.getClass().getSimpleName() + " (" + j.toString() + ")");
            runner.addJob(m_pageId, j);
        }
        DBMTLogger.info(Channel.DEV, "Finished adding " + jobs.size() + " jobs");
        // Always null here; sibling operations return a message string only when something fails.
        return null;
    }
    
    public final void unProcess(WizardRunner runner, JobProperties jp)
            throws InteractorDataError {
        runner.removePageJobs(m_pageId);
    }
    
    /**
     * Given the parameters return the job(s) to add to the runner.
     */
    protected abstract void getJobsToAdd(WizardInteractorData wid, JobProperties jps, 
                 List<Job> jobs)
                 throws ValueNotFound, ConnectionNotFoundException, InteractorDataError, 
                 DBMTException;
    
    /**
     * Returns a new list that is empty when the property is absent or is not a List; elements that
     * are not SchemaInfo are dropped, so [si1, "x", si2] yields [si1, si2].
     */
    public static List<SchemaInfo> getSchemaInfo(JobProperties jp) throws DBMTException {
        List<SchemaInfo> schemaInfoList = new ArrayList<SchemaInfo>();
        
        Object prop = jp.getJobProperty(InstallSuiteOptionKeys.SCHEMA_INFO_LIST_KEY);
        if (prop != null && prop instanceof List) {
            List<?> fromProps = (List<?>)prop;
            for (Object o : fromProps) {
                if (o instanceof SchemaInfo) {
                    schemaInfoList.add((SchemaInfo)o);
                }
            }
        }
        
        return schemaInfoList;
    }
    
    public static ActionClass getActionClass(ActionType type, JobProperties jp) 
                   throws JobPropertyNotFound {
        Object prop = jp.getJobProperty(InstallSuiteOptionKeys.SERVER_TYPE_KEY);
        if (prop instanceof ServerType) {
            ServerType servertype = (ServerType)prop;
            return new ActionClass(type, servertype);
        }
        // An absent or non-ServerType property gives null rather than an exception, and callers
        // pass that null on to getSchemaSteps.
        return null;
    }
}
