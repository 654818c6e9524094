/*
 * Reports a field id that has no definition on the page, as thrown by InteractorData.getValue;
 * toString gives the English text that getMessage returns.
 */
package com.pelsavia.database.tools.dbmti.actions;

public class InvalidDialogField extends InteractorDataError {
    private static final long serialVersionUID = 5327604420234173741L;
    private static final String MESSAGE_KEY = "dbmt.action.error.interactor.dlg.invalidfield";
    private final String m_fieldId;
    
    public InvalidDialogField(String valueId) {
        m_fieldId = valueId;
    }
    
    public String toString() {
        return "The field " + m_fieldId + " does not exist in the wizard data";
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
        // The field id is the only argument, filling index 0 of the localized pattern.
        return new String[] {m_fieldId};
    }
}
