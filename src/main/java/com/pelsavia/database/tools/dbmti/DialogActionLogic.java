package com.pelsavia.database.tools.dbmti;

import com.pelsavia.database.tools.dbmti.actions.InteractorData;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;

/**
 * Logic behind a dialog.
 */
public interface DialogActionLogic
{
    /** @return why the dialog data cannot be accepted, or null when it can */
    String canAccept(InteractorData data) throws InteractorDataError;
}
