/*
 * Runs a dialog for an action and shows messages, either as finished text or as localization keys.
 */
package com.pelsavia.database.tools.dbmti.actions;

public interface DialogRunner
{
    public boolean runDialog(DialogActionOperation action);
    
    public void displayMessage(String localizedMessage);
    
    public void displayLocalizedMessage(String messageKey);

}
