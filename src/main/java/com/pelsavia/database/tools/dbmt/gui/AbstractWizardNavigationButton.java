/*
 * Swing action base for wizard navigation buttons that takes its label and tooltip from a
 * WizardNavigationAction's name and description.
 */
package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.tools.dbmti.actions.WizardNavigationAction;

import javax.swing.AbstractAction;

public abstract class AbstractWizardNavigationButton extends AbstractAction {
    
    AbstractWizardNavigationButton(WizardNavigationAction wizardAction) {
        super(wizardAction.getName());
        putValue(SHORT_DESCRIPTION, wizardAction.getDesc());
    }
  
}
