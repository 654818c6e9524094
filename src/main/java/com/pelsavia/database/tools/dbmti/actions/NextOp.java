package com.pelsavia.database.tools.dbmti.actions;

/**
 * Chooses the next wizard page from the current data, so navigation can branch on what the user
 * entered.
 */
public interface NextOp {
    /**
     * Identifies the next page to proceed to when the next button on a
     * panel is pressed depending on the wizard data.
     * @param data the wizard data that can be used to identify the next page to proceed to.
     * @return the id of the next page that is to be loaded in the interactor wizard.
     */
    public String findNextPage(WizardInteractorData data);
}
