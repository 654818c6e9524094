package com.pelsavia.database.tools.dbmti;

import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.tools.dbmt.DBMTException;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

/**
 * Logic behind the pages of a wizard; a returned message tells the user why a step is refused.
 */
public interface WizardActionLogic
{
    String tryToFinish(WizardRunner runner, WizardInteractorData data, JobProperties jobProps, String pageId);

    String tryToLeavePage(WizardRunner runner, WizardInteractorData data, JobProperties jobProps, String fromPageId, String toPageId)
        throws InteractorDataError, ValueNotFound, ConnectionNotFoundException, DBMTException;

    void preparePage(WizardRunner runner, WizardInteractorData data, JobProperties jobProps, String pageId) throws InteractorDataError;

    void undoPage(WizardRunner runner, WizardInteractorData data, JobProperties jobProps, String fromPageId, String backTo) throws InteractorDataError;

    String postProcess(WizardRunner runner, WizardInteractorData data, JobProperties jobProps, String postPage);
}
