/*
 * Reports a page id that the wizard interactor data lacks; toString gives the English text
 * returned by getMessage, and the localized text fills the message key with the page id.
 */
package com.pelsavia.database.tools.dbmti.actions;

public class InvalidWizardPageData extends InteractorDataError {
    private static final long serialVersionUID = 1331131571321498006L;

    private static final String MESSAGE_KEY = "dbmt.action.error.interactor.wiz.invalidpage";
    private final String m_pageId;
    
    public InvalidWizardPageData(String pageId) {
        m_pageId = pageId;
    }
    
    public String toString() {
        return "The page " + m_pageId + " does not exist in the Wizard Interactor Data";
    }

    @Override
    public String getMessageKey() {
        return MESSAGE_KEY;
    }

    @Override
    public String[] getMessageParams() {
        return new String [] {m_pageId};
    }
}
