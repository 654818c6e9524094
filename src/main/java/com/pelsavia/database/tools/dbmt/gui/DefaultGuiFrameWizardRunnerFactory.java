/*
 * Creates wizard runners that show their pages in a JFrame, one new DefaultFrameGuiWizardRunner
 * per call.
 */
package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunnerFactory;

/**
 * Default implementation to create a {@link WizardRunner}.
 */
public class DefaultGuiFrameWizardRunnerFactory implements WizardRunnerFactory
{

    /**
     * The narrower return type lets callers reach the frame runner's own methods without a cast.
     */
    public DefaultFrameGuiWizardRunner createWizardRunner(WizardInteractorData data, String title)
    {
        return new DefaultFrameGuiWizardRunner(data,title);
    }	
}
