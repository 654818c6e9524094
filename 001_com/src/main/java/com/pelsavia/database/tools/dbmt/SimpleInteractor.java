package com.pelsavia.database.tools.dbmt;


/**
 * A dialog that edits one data object: initialize, query the user, then apply.
 */
public interface SimpleInteractor<T>
{
    void initialize(InteractorInitData<T> context);

    void initializeDialogData(T element);

    /** @return true when the user accepted the dialog */
    boolean query();

    void apply(T element);
}
