/*
 * Deprecated dialog runner whose dialog action does nothing and reports false; its messages are
 * printed to standard error, one per line.
 */
package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.tools.dbmti.actions.BaseDialogRunner;
import com.pelsavia.database.tools.dbmti.actions.InteractorData;

@Deprecated
public class CommandDialogRunner extends BaseDialogRunner {



    public CommandDialogRunner(InteractorData interactorData, String title) {
        super(interactorData,title);
    }

    @Override
    protected boolean performDialogAction() {
        return false;
    }

	@Override
	public void displayMessage(String message) 
	{
		System.err.println(message);		
	}

}
