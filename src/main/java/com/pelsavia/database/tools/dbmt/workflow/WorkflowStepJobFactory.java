package com.pelsavia.database.tools.dbmt.workflow;

import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.tools.dbmt.WorkflowStepJob;
import com.pelsavia.database.tools.dbmti.JobPropertyNotFound;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.ParameterizedJobFactory;

import java.util.ArrayList;
import java.util.List;

public class WorkflowStepJobFactory implements ParameterizedJobFactory<WorkflowStepJob>
{
    private final StepData m_stepData;

    public WorkflowStepJobFactory(StepData sd)
    {
        m_stepData = sd;
    }

    /**
     * During job creation, the condition key is checked for a True value to decide at runtime if the job should be
     * run.  If the property is missing, the job will not be added to the job list.
     */
    public WorkflowStepJob createJob(JobProperties properties) throws ValueNotFound, ConnectionNotFoundException
    {
        try
        {
            if (m_stepData.getConditionKey() != null)
            {
                String condition = (String) properties.getJobProperty(m_stepData.getConditionKey());
                // Matched without regard to case, so "TRUE" and "True" also enable the step; any
                // other value skips it.
                if (!condition.equalsIgnoreCase(Boolean.TRUE.toString()))
                {
                    return null;
                }
            }

            List jobList = new ArrayList();
            for (ParameterizedJobFactory factory : m_stepData.getJobs())
            {
                // A factory may itself return null, and that null is added to the list as is.
                jobList.add(factory.createJob(properties));
            }

            return new WorkflowStepJob(m_stepData.getName(), jobList);
        }
        catch (JobPropertyNotFound e)
        {
        }
        return null;
    }

}
