/*
 * Reports a field id missing from a named wizard page; toString gives the English text that
 * getMessage returns, and the localized text comes from the message key filled with both ids.
 */
package com.pelsavia.database.tools.dbmti.actions;

/**
 * An exception that occurs when an error related to a field in the wizard data occurs.
 */
public class InvalidWizardField extends InteractorDataError {
    private static final long serialVersionUID = 816257667042487574L;

    private static final String MESSAGE_KEY = "dbmt.action.error.interactor.wiz.invalidfield";
    private final String m_pageId;
    private final String m_fieldId;
    
    public InvalidWizardField(String pageId, String fieldId) {
        m_pageId = pageId;
        m_fieldId = fieldId;
    }
    
    public String toString() {
        return "There is no field named " + m_fieldId + " in the page " + m_pageId;
    }

    public final String getPageId() {
        return m_pageId;
    }

    public final String getFieldId() {
        return m_fieldId;
    }

    @Override
    public String getMessageKey() {
        return MESSAGE_KEY;
    }

    @Override
    public String[] getMessageParams() {
        // The field id fills index 0 and the page id index 1, the reverse of the constructor's
        // order.
        return new String[] {m_fieldId, m_pageId};
    }
}
