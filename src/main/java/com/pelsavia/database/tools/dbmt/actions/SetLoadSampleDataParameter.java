/*
 * Stores under InstallSuitePropertyAction.EMPTY_KEY an empty string when the sample-data field of
 * the current page reads true, and _empty otherwise; unProcess removes the property.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

/**
 * Sets the empty-data suffix property from the load sample data field
 */
public class SetLoadSampleDataParameter implements TransitionMap.TransitionOperation
{
    /**
     * Uses the field id sample when none is given.
     */
    public SetLoadSampleDataParameter()
    {
        this("sample");
    }
    
    public SetLoadSampleDataParameter(final String sampleDataFieldName)
    {
        m_sampleDataFieldName = sampleDataFieldName;
    }
    
    public String process(final WizardRunner r,
        final WizardInteractorData d,
        final String pageId,
        final JobProperties jobProperties) throws InteractorDataError,
        ValueNotFound,
        ConnectionNotFoundException
    {
        jobProperties.setJobProperty(InstallSuitePropertyAction.EMPTY_KEY, getSampleDataSuffix(pageId, d));
    
        return null;
    }
    
    private Object getSampleDataSuffix(String pageId, WizardInteractorData d) throws InteractorDataError
    {
        // The check against true ignores case: True or TRUE give an empty suffix, while false, yes
        // or any other text give _empty.
        if(d.getValue(pageId, m_sampleDataFieldName).toUpperCase().equals(Boolean.TRUE.toString().toUpperCase()))
        {
            return "";
        }
    
        return "_empty";
    }
    
    public void unProcess(final WizardRunner r, final JobProperties opts) throws
        InteractorDataError
    {
        opts.clearJobProperty(InstallSuitePropertyAction.EMPTY_KEY);
    }

    private final String m_sampleDataFieldName;
}
