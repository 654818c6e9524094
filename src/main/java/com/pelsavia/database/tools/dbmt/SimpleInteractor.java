package com.pelsavia.database.tools.dbmt;

/**
 * A dialog that edits one data object: query the user, then apply.
 */
public interface SimpleInteractor<T>
{
    /** @return true when the user accepted the dialog */
    boolean query();

    /**
     * Second step: called to write the dialog's values into the given object.
     */
    void apply(T element);
}
