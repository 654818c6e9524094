/*
 * Wizard transition that builds and runs the SQL Server database jobs for every schema in the job.
 * A first pass collects the jobs from each schema's DBCREATE steps, and a second pass collects the
 * jobs from the DBUSERS steps. The combined list is committed through the runner in one call. A
 * listener converts any job failure into an unchecked exception instead of returning error text.
 * unProcess does nothing, so stepping back undoes nothing.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.SchemaInfo;
import com.pelsavia.database.common.job.JobFailedEvent;
import com.pelsavia.database.common.job.JobListenerAdaptor;
import com.pelsavia.database.common.job.JobWatcher;
import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.tools.dbmt.DBMTException;
import com.pelsavia.database.tools.dbmti.ActionClass;
import com.pelsavia.database.tools.dbmti.ActionType;
import com.pelsavia.database.tools.dbmti.ApplicationContextLogic;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.ParameterizedJobFactory;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

import java.util.ArrayList;
import java.util.List;

public class CreateSSDatabaseTransOp
    implements TransitionMap.TransitionOperation
{
    private final ApplicationContextLogic m_contextLogic;

    public CreateSSDatabaseTransOp(ApplicationContextLogic contextLogic)
    {
        m_contextLogic = contextLogic;
    }

    public String process(WizardRunner runner,
                          WizardInteractorData data,
                          String pageInstId,
                          JobProperties jobProps)
        throws InteractorDataError,
               ValueNotFound,
               ConnectionNotFoundException, DBMTException
    {
        // Both action classes are resolved once from the job properties and reused for every
        // schema.
        ActionClass dbCreate = AbstractJobAdder.getActionClass(ActionType.DBCREATE, jobProps);

        ActionClass dbUsers = AbstractJobAdder.getActionClass(ActionType.DBUSERS, jobProps);

        // Holds the jobs in list order: every creation job for all schemas, then every user-wiring
        // job.
        List jobs = new ArrayList<>();
                
        // Get db creation steps for each schema.
        for(SchemaInfo schemaInfo : AbstractJobAdder.getSchemaInfo(jobProps))
        {
            // Unchecked cast: getSchemaSteps is taken to return ParameterizedJobFactory elements;
            // any other element type fails with ClassCastException during iteration.
            for(ParameterizedJobFactory jobFactory :
                    (List<ParameterizedJobFactory>) m_contextLogic.getApp().getSchemaSteps(schemaInfo, dbCreate))
            {
                jobs.add(jobFactory.createJob(jobProps));
            }
        }

        // Wire the accounts to the database
        for(SchemaInfo schemaInfo : AbstractJobAdder.getSchemaInfo(jobProps))
        {
            for(ParameterizedJobFactory jobFactory :
                    (List<ParameterizedJobFactory>) m_contextLogic.getApp().getSchemaSteps(schemaInfo, dbUsers))
            {
                jobs.add(jobFactory.createJob(jobProps));
            }
        }

        runner.commit(new ThrowingJobListener(),
                      jobs,
                      new JobWatcher());

        // Null means the transition succeeded; job failures come out as exceptions from the
        // listener.
        return null;

    }


    public void unProcess(WizardRunner runner,
                          JobProperties jobProps)
        throws InteractorDataError
    {
    }

    /**
     * Turns a job failure event into a RuntimeException that carries the event's text.
     */
    private final class ThrowingJobListener
        extends JobListenerAdaptor
    {
        @Override
        public void jobFailed(JobFailedEvent event)
        {
            throw new RuntimeException(event.toString());
        }
    }

}
