/*
 * Callback that gets the interactor data and the id of the changed field.
 */
package com.pelsavia.database.tools.dbmti.actions;

public interface DataChangedListener
{
    public void onDataChanged(InteractorData data, String changedFieldId);
    
}
