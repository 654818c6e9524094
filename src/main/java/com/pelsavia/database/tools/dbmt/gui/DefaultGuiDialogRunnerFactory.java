/*
 * Supplies dialog runners through DialogRunnerFactory, building a new DefaultGuiDialogRunner, with
 * its own dialog, on every call.
 */
package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.tools.dbmti.actions.DialogRunner;
import com.pelsavia.database.tools.dbmti.actions.DialogRunnerFactory;
import com.pelsavia.database.tools.dbmti.actions.InteractorData;

/**
 * Default implementation that creates an
 * instance of {@link DialogRunner}.
 * 
 */
public class DefaultGuiDialogRunnerFactory implements DialogRunnerFactory
{
    public DefaultGuiDialogRunnerFactory()
    {
    }

    public DialogRunner createDialogRunner(InteractorData data,String title)
    {
        // The data and title go straight to the runner's constructor.
        return new DefaultGuiDialogRunner(data,title);
    }
}
