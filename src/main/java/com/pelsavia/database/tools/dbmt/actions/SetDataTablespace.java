package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

/**
 * Transition operation sets the name of the data tablespace
 */
public class SetDataTablespace implements TransitionMap.TransitionOperation
{
    /**
     * Constructor
     * @param page id of the page whose data provides the tablespace name
     * @param field id of the field whose value provides the tablespace name
     */
    public SetDataTablespace(String page, String field)
    {
        m_page = page;
        m_field = field;
    }

    public String process(WizardRunner r, WizardInteractorData d, String p, JobProperties opts) throws
        com.pelsavia.database.tools.dbmti.actions.InteractorDataError,
        ValueNotFound,
        ConnectionNotFoundException
    {
        // Copies the field's value into the job properties as entered, with no trimming or
        // checking; returning null lets the wizard move on.
        opts.setJobProperty(InstallSuiteOptionKeys.DATA_TABLESPACE, d.getValue(m_page, m_field));
        return null;
    }

    public void unProcess(WizardRunner r, JobProperties opts) throws
        com.pelsavia.database.tools.dbmti.actions.InteractorDataError
    {
        // Undoes process by clearing the tablespace property, so stepping back leaves no stale
        // name behind.
        opts.clearJobProperty(InstallSuiteOptionKeys.DATA_TABLESPACE);
    }

    private final String m_page;
    private final String m_field;
}
