/*
 * Describes one workflow step: a localization key for its name, an optional condition key, a
 * connection class parsed from its name, and the ordered job factories that build the step's
 * sub-jobs.
 */
package com.pelsavia.database.tools.dbmt.workflow;

import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmti.actions.ParameterizedJobFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains the basic data that defines a step in the workflow.
 */
public class StepData
{
    private final String m_nameKey;
    /**
     * Null means the step has no condition.
     */
    private String m_conditionKey = null;
    private final List<ParameterizedJobFactory> m_subJobs = new ArrayList<ParameterizedJobFactory>();
    private final ConnectionClass m_connectionType;

    public StepData(String cctname, String nameKey)
    {
        m_nameKey = nameKey;

        ConnectionClass tempConnectionType = null;

        // A connection class name that cannot be parsed is printed to standard output and leaves
        // the type null, so construction never fails and getConnectionType may return null.
        try
        {
            tempConnectionType = ConnectionClass.fromString(cctname);
        }
        catch (Throwable e)
        {
            System.out.println(e.toString());
        }
        m_connectionType = tempConnectionType;
    }

    public String getConditionKey()
    {
        return m_conditionKey;
    }

    public void setConditionKey(String key)
    {
        m_conditionKey = key;
    }

    /**
     * Looks up the localized text on every call rather than storing it.
     */
    public final String getName()
    {
        return StringLocalizer.get(m_nameKey);
    }

    /**
     * Returns the live list, in the order the factories were added.
     */
    public Iterable<ParameterizedJobFactory> getJobs()
    {
        return m_subJobs;
    }

    public void addJob(ParameterizedJobFactory job)
    {
        m_subJobs.add(job);
    }

    public int getJobCount()
    {
        return m_subJobs.size();
    }

    public final ConnectionClass getConnectionType()
    {
        return m_connectionType;
    }

}
