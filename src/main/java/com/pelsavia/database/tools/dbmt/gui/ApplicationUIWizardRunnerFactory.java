/*
 * Hands out a new DefaultDialogGuiWizardRunner for each data and name passed to
 * createWizardRunner, acting as the application's WizardRunnerFactory; the ApplicationUI given to
 * the constructor is kept in m_ui.
 */
package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;
import com.pelsavia.database.tools.dbmti.actions.WizardRunnerFactory;

public class ApplicationUIWizardRunnerFactory implements WizardRunnerFactory
{
    public ApplicationUIWizardRunnerFactory( final ApplicationUI ui )
    {
        m_ui = ui;
    }

    
    public WizardRunner createWizardRunner( 
                   final WizardInteractorData data,
                   final String name )
    {
        return new DefaultDialogGuiWizardRunner( data, name );
    }

    private final ApplicationUI m_ui;
}
