package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.tools.dbmti.actions.NextOp;

/**
 * Interface that providers forward in wizard functionality.
 */
public interface ForwardLogic
{
    /**
     * Returns an operation object that specifies what should occur when the
     * forward operation is performed.
     * 
     * @return The next operation
     */
    public NextOp createNextOp();

}
