package com.pelsavia.database.tools.dbmti;

import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;

/**
 * An action failed because its interactor data could not be read.
 */
public class DataAccessFailureFailed extends ActionFailed
{
    private static final long serialVersionUID = 1L;

    /**
     * The read error becomes the cause of this action failure.
     */
    public DataAccessFailureFailed(ActionOperation action, InteractorDataError cause)
    {
        super(action, cause);
    }
}
