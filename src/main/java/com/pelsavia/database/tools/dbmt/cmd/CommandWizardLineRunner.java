/*
 * Deprecated wizard runner whose wizard action does nothing and reports false; its messages are
 * printed to standard error, one per line.
 */
package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.tools.dbmti.actions.BaseWizardRunner;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

@Deprecated
public class CommandWizardLineRunner extends BaseWizardRunner {



    public CommandWizardLineRunner(WizardInteractorData wizardInteractorData, String title) {
        super(wizardInteractorData,title);
    }

    @Override
    public boolean performWizardAction() {
        return false;
    }

	@Override
	public void displayMessage(String message) 
	{
		System.err.println(message);		
	}

}
