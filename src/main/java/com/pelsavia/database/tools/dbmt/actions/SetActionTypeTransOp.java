/*
 * Records which ActionType the wizard is performing, as a job property that later steps can read.
 * Taking the transition stores the type, and reversing it removes the property again.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.tools.dbmti.ActionType;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

public class SetActionTypeTransOp
    implements TransitionMap.TransitionOperation
{
    /**
     * The key is matched by object identity, so only this exact instance finds the value; toString
     * just gives the key a readable name.
     */
    public static final Object ACTION_TYPE_KEY = new Object()
        { public String toString() { return "ACTION.TYPE.KEY";}};

    private final ActionType m_type;

    public SetActionTypeTransOp(ActionType type)
    {
        m_type = type;
    }

    public String process(WizardRunner runner, WizardInteractorData data,
                          String page, JobProperties jobProperties)
        throws InteractorDataError, ValueNotFound, ConnectionNotFoundException
    {
        // Returning null means the transition succeeded; any later call overwrites the stored
        // type.
        jobProperties.setJobProperty(ACTION_TYPE_KEY, m_type);
        return null;
    }

    public void unProcess(WizardRunner runner, JobProperties jobProperties)
        throws InteractorDataError
    {
        jobProperties.clearJobProperty(ACTION_TYPE_KEY);
    }
}
