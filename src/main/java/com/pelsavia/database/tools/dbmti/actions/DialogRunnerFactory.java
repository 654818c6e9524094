/*
 * Creates a dialog runner for the given interactor data and action path.
 */
package com.pelsavia.database.tools.dbmti.actions;

public interface DialogRunnerFactory
{
    public DialogRunner createDialogRunner(InteractorData wizardDef, String path);
}
